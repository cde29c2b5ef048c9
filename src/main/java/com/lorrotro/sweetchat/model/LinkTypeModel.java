/*
 * Names the integer codes for the stages of several in-room games, grouped by prefix into poker,
 * dice, ROTATE, FLAG, BOSS, PLATE, TEN, SINGLE, TURN and BOX codes, plus two MESSAGE failure
 * codes. The class holds only constants, so it has no state and no call order. Nearly every value
 * falls between 2000 and 2138. The exceptions are POKER_START_SYNC at 3333 and the MESSAGE codes
 * at 999 and 1000. Every value shown is distinct, and the groups interleave instead of sitting in
 * clean blocks, so check a new code against all of them, not just its own group.
 */
package com.lorrotro.sweetchat.model;

/**
 * Each field is a public static final int set from a literal, so Java copies its value into each
 * class that reads it at compile time. Changing a value means recompiling those readers too, or
 * they keep the old number.
 */
public class LinkTypeModel {

    // 00 玩法进入邀请
    public static final int POKER_INVITE = 2001;
    /**
     * POKER_INVITE through POKER_INVITE_SEND run from 2001 to 2003, just above POKER_START at
     * 2000, which is declared after them.
     */
    public static final int POKER_INVITE_AGREE = 2002;
    public static final int POKER_INVITE_SEND = 2003;
    /**
     * This is the lowest poker code. The poker codes skip 2008, 2013, 2016, 2018, 2020 and 2022.
     */
    public static final int POKER_START = 2000;
    //发起邀请玩法
    public static final int POKER_START_INITIATE = 2004;
    //开始荷官问候
    public static final int POKER_START_CROUPIER = 2005;
    //收到邀请最后一位
    public static final int POKER_START_LAST = 2006;
    //同意游戏
    public static final int POKER_START_AGREE = 2007;
    //开始游戏准备
    public static final int POKER_START_CONFIRM = 2009;
    //发牌
    public static final int POKER_GAME_DEAL = 2010;
    //翻牌
    public static final int POKER_GAME_SHOW = 2011;
    //显示结果
    public static final int POKER_GAME_SHOW_RESULT = 2012;
    //结束游戏
    public static final int POKER_GAME_END = 2017;
    //游戏放弃
    public static final int POKER_GAME_WAIVER = 2019;
    //游戏结束准备
    public static final int POKER_GAME_END_OK = 2015;
    //游戏结束情况
    public static final int POKER_GAME_END_DELAY = 2021;
    //游戏结束dialog
    public static final int POKER_GAME_END_DIALOG = 2026;
    //修改座位状态
    public static final int POKER_START_CLEAR = 2014;
    //二级游戏状态
    public static final int POKER_START_GAME_STATUS = 2023;
    //二级游戏结果
    public static final int POKER_START_GAME_RESULT = 2024;
    //二级游戏未入座
    public static final int POKER_INVITE_PEOPLE_NO = 2025;
    /**
     * At 3333 this is the only code far above the 2000 to 2138 band used by the other game codes.
     */
    public static final int POKER_START_SYNC = 3333;

    // 02 狄赛切入集合
    //发起邀请玩法
    public static final int DICE_START = 2090;
    //同意
    public static final int DICE_INVITE_AGREE = 2092;
    //拒绝
    public static final int DICE_INVITE_FAIL = 2093;
    //二次邀请整合
    public static final int DICE_INVITE_RESULT = 2099;
    //倒计时
    public static final int DICE_GAME_TIME = 2095;
    //游戏正式邀请
    public static final int DICE_GAME_SELECT = 2096;
    //游戏模式 主题
    public static final int DICE_GAME_LIST = 2097;
    /**
     * This is numerically second in the dice group (2090 to 2100) though declared last in it. 2094
     * and 2098 are not assigned to any constant here.
     */
    public static final int DICE_INVITE = 2091;
    //游戏结果回调
    public static final int DICE_GAME_RESULT = 2100;

    // 03  转盘
    public static final int ROTATE_INVITE = 2053;
    /**
     * The ROTATE codes cover 2050 to 2073 apart from 2059, 2069 and 2072. 2072 belongs to
     * FLAG_GAME_CLEAR, so the ROTATE and FLAG ranges overlap.
     */
    public static final int ROTATE_INVITE_GO = 2054;
    public static final int ROTATE_INVITE_AGREE = 2058;
    public static final int ROTATE_INVITE_MIC = 2056;
    //邀请信息
    public static final int ROTATE_INVITE_INFO = 2057;
    //没准备好
    public static final int ROTATE_INVITE_PEOPLE_NO = 2055;
    //游戏开始
    public static final int ROTATE_START = 2050;
    //开始游戏 选择数字
    public static final int ROTATE_START_NUMBER = 2051;
    //开始游戏信息
    public static final int ROTATE_START_INFO = 2052;
    //游戏开始
    public static final int ROTATE_START_GO = 2061;
    //开始游戏结束
    public static final int ROTATE_START_CLEAR = 2062;
    //开始游戏准备
    public static final int ROTATE_START_INITIATE = 2060;
    //游戏转动
    public static final int ROTATE_GAME = 2063;
    //游戏预告
    public static final int ROTATE_GAME_GO = 2064;
    //游戏结果
    public static final int ROTATE_GAME_RESULT = 2065;
    //转盘停止
    public static final int ROTATE_GAME_STOP = 2066;
    //游戏结果模拟
    public static final int ROTATE_END = 2067;
    //模拟结果
    public static final int ROTATE_END_RESULT = 2068;
    //游戏可以游走
    public static final int ROTATE_CAN = 2070;
    public static final int ROTATE_CAN_RESULT = 2071;
    //转盘停
    public static final int ROTATE_GAME_CANCEL = 2073;

    // 麦图
    //开始麦图
    public static final int FLAG_START = 2027;
    //消息收发
    public static final int FLAG_INViTE_RESULT = 2028;
    /**
     * The FLAG codes span 2027 to 2074 with the ROTATE block in between. FLAG_GAME_CLEAR (2072)
     * and FLAG_GAME_SHOW (2074) sit on either side of ROTATE_GAME_CANCEL (2073).
     */
    public static final int FLAG_INVITE = 2029;
    //同意玩法
    public static final int FLAG_INVITE_AGREE = 2030;
    //发起
    public static final int FLAG_START_INITIATE = 2031;
    //同意麦图下麦
    public static final int FLAG_START_CONFIRM = 2033;
    //麦图发起成功
    public static final int FlAG_START_RESULT = 2045;
    //清除麦图
    public static final int FLAG_START_CLEAR = 2034;
    public static final int FLAG_INVITE_PEOPLE_NO = 2040;
    //开始游戏
    public static final int FLAG_GAME = 2035;
    //选择类型
    public static final int FLAG_GAME_SELECT = 2036;
    //麦图展示
    public static final int FlAG_GAME_MIC = 2043;
    //麦图结果回调
    public static final int FlAG_GAME_RESULT = 2042;
    //麦图结束
    public static final int FLAG_GAME_END = 2038;
    //展示麦图板块
    public static final int FLAG_GAME_SHOW = 2074;
    //麦图取消
    public static final int FLAG_GAME_CLEAR = 2072;
    //麦图状态
    public static final int FlAG_START_STATUS = 2044;

    public static final int BOSS_CLEAR = 2077;
    public static final int BOSS_SHOW = 2076;

    // 筛子盘
    public static final int PLATE_START = 2079;
    /**
     * The PLATE codes run from 2079 to 2089, leaving 2083, 2085 and 2086 unassigned here.
     */
    public static final int PLATE_GOLD = 2080;
    public static final int PLATE_INVITE = 2081;
    public static final int PLATE_INVITE_AGREE = 2082;
    public static final int PLATE_GAME_RESULT = 2084;
    public static final int PLATE_GAME_GO = 2087;
    public static final int PLATE_INVITE_FAIL = 2088;
    public static final int PLATE_GAME_JOIN = 2089;


    // 十点半
    public static final int TEN_START = 2111;
    public static final int TEN_START_RESULT = 2112;

    /**
     * The SINGLE and TURN codes share the 2115 to 2138 range with the BOX codes below. For
     * example, SINGLE_MIC is 2115 and BOX_GAME is 2117.
     */
    public static final int SINGLE_LABEL = 2128;
    public static final int SINGLE_MIC = 2115;
    public static final int SINGLE_END = 2127;
    public static final int TURN_AGREE = 2129;
    public static final int TURN_PEOPLE_NO = 2131;
    public static final int TURN_START = 2133;
    public static final int TURN_GAME = 2134;
    public static final int TURN_STOP = 2137;
    public static final int TURN_ROTATE_START = 2136;
    public static final int TURN_ROTATE_STOP = 2138;

    //筛盒
    public static final int BOX_GAME = 2117;
    public static final int BOX_INVITE_GAME_RESULT = 2121;
    public static final int BOX_INVITE = 2123;
    public static final int BOX_INVITE_FAIL = 2118;
    public static final int BOX_INVITE_GAME_SHOW = 2124;
    public static final int BOX_INVITE_GAME_SELECT = 2125;

    /**
     * These two are the only codes below 2000, and MESSAGE_FAIL_DIALOG (1000) is one above
     * MESSAGE_FAIL (999).
     */
    public static final int MESSAGE_FAIL_DIALOG = 1000;
    public static final int MESSAGE_FAIL = 999;

}

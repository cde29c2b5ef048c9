/*
 * Holds one chat-room message or push event as a single flat bean, with fields for every kind and
 * a pair of visibility strings plus a set of int codes declared as constants. An instance fills
 * only the fields its event uses; the rest stay null, 0, false or their declared defaults.
 * getItemType returns msg_type, so a BaseRecyclerViewAdapterHelper multi-item adapter picks each
 * row's layout from msg_type alone, and msg_class plays no part in that choice. Every field is
 * public and also has a plain getter and setter, so reading or writing through either route has
 * the same effect, and setters keep the caller's reference rather than a copy.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.BannerMsgInRoomGift;
import com.lorrotro.sweetchat.model.LongClickInfoModel;
import com.lorrotro.sweetchat.model.RedBagModel;
import com.lorrotro.sweetchat.model.RedbagOpenModel;
import com.lorrotro.sweetchat.model.user.UserModel;

import java.util.List;

/**
 * 操作Bean
 */

public class RoomMsgAndPushModel extends BaseModel implements MultiItemEntity {
    //可见权限
    public static final String ADMIN_CAN_SEE = "ADMIN_CAN_SEE";
    /**
     * Visibility values are Strings, so a check against them must use equals; == only matches when
     * both sides are the same String instance.
     */
    public static final String ALL_CAN_SEE = "ALL_CAN_SEE";
    //普通文本消息在房间的位置
    public static final int ROOM_ONLINE_TEXT_MSG = 888;
    //初始化组合消息
    public static final int ROOM_DEFAULT = 9999;
    //房间公告
    public static final int ROOM_GREEN_NOTICE = 0;
    /**
     * Each code here must stay distinct from the others if msg_type carries them to the adapter,
     * because two equal values would share one view type and one layout; 5, 59 and 61 have no
     * constant, and 888 and 9999 sit far apart from the rest.
     */
    public static final int ROOM_NOTICE = 1;
    public static final int ROOM_COMEING = 2;
    public static final int ROOM_LEAVE = 3;
    public static final int ROOM_FOLLOW_COMEING = 4;
    public static final int ATTENT_ROOM = 6;
    //成员管理信息
    public static final int ROOM_ATTENT_OVER = 7; //取消关注房间
    public static final int ROOM_MANAGER_GETOUT = 8;
    public static final int ROOM_MANAGER_SET_ADMIN = 9; //授权
    public static final int ROOM_MANAGER_SET_NORMAL = 10; //设置普通用户
    public static final int ROOM_MANAGER_CANCEL_ADMIN = 11; //取消权限
    //主动上下麦消息
    public static final int ROOM_MIC_UP = 12;
    public static final int ROOM_MIC_DOWN = 13;
    // 其他聊天信息
    public static final int ROOM_NORMAL_MSG = 14;//>普通消息
    public static final int ROOM_WELCOME_MSG = 15;
    //推送全局的
    public static final int PUSH_TELL_ME_MIC_PLACE_INFO = 16; //告诉你房间内所有麦序信息
    public static final int PUSH_TELL_YOU_MIC_PLACE_INFO = 17; // 通知房间内所有人麦位信心
    public static final int PUSH_SYNC_MIC_PLACE_INFO = 18; //同步查询房间内麦位状态
    public static final int PUSH_TELL_YOU_DOWN_MIC = 19; //被某某某踢到公屏。。。
    public static final int PUSH_TELL_YOU_UP_MIC = 20; //某某某把你抱上麦。。。
    public static final int PUSH_ALL_SET_ADMIN = 21;//全局变成管理员(旧的)(官方使用)
    public static final int PUSH_ALL_GET_OUT = 22; //踢出房间
    public static final int PUSH_SHUTDOWN = 23; //关闭房间
    public static final int PUSH_LIKE = 24; //关注房间
    public static final int PUSH_NO_LIKE = 25; //取消关注
    public static final int PUSH_XDZ_TURN_ON_OFF = 26; //星电站开关
    public static final int PUSH_CLEAN_ALL_XDZ = 27; //清楚所有星电站
    public static final int PUSH_CLEAN_ONE_XDZ = 28; //清楚单条星电站
    public static final int PUSH_CHANGE_ROOMINFO = 29; // 改变房间信息
    public static final int PUSH_INVITE_MIC = 30; //邀请上麦
    public static final int PUSH_MIC_LINEUP = 31; //麦位排序
    public static final int PUSH_MIC_LINEUP_TO_TOP = 32; //麦位排序顶置
    public static final int PUSH_ZJ_ANIM = 33; //召集特效
    public static final int PUSH_TELL_YOU_RELOGOIN_MIC_INFO = 34; //停留后重登陆麦位信息
    public static final int PUSH_TELL_ME_RELOGOIN_MIC_PLACE_INFO = 35; //停留后重登陆麦位信息
    public static final int PUSH_MASTER_COMEIN_INFO = 36; //告诉房间有个主播进来了
    public static final int PUSH_MIC_FACE = 37; //发送表情
    public static final int PUSH_TELL_YOU_LINEUP_INFO = 38; //麦序队列
    public static final int PUSH_LOCK_MIC = 39; //麦位自己封锁
    public static final int PUSH_OPEN_BOSS_MIC = 40; //开启麦位
    public static final int PUSH_CLOSE_BOSS_MIC = 41; //关闭麦位
    public static final int PUSH_ALL_SET_ADMIN_NEW = 42;//全局变成管理员新
    public static final int PUSH_ROBOT_COMEING_MSG = 43;//机器人进入
    public static final int PUSH_ROBOT_LEAVE_MSG = 44;//机器人离开
    public static final int PUSH_CLOSE_SCREEN_MSG = 45;//关闭屏幕公告推送
    public static final int PUSH_OPEN_SCREEN_MSG = 46;//开启屏幕公告推送
    public static final int PUSH_SET_MIC_STATUS = 47;//(改变某些麦的状态)
    public static final int PUSH_UNLOCK_MIC = 48;//(解封某些麦的状态)
    public static final int ROOM_GIFT = 49;//送礼物消息
    public static final int ALL_BANNER_NOTICE = 50;//全屏广播
    public static final int BUY_DEF_OVER = 51;// 结束售卖防假脸
    public static final int PUSH_LINE_UP_LIST = 52;// 队列列表
    public static final int PUSH_AUTO_MIC_UP = 53;//有人自己点击上麦
    public static final int PUSH_SEND_REDBAG = 54;//房间发红包
    public static final int PUSH_LUCK_MSG = 55;//运气房间发红包
    public static final int PUSH_AT_SOMEONE = 56;//@全体成员
    public static final int LOCAL_MIC_FACE_MSG = 57;//通知某个麦
    /**
     * Declared out of numeric order, with 62 placed before 58 and 60, so scan the whole list
     * rather than the last line when choosing an unused value for a new code.
     */
    public static final int LOCAL_MIC_FACE_LHJ_MSG = 62;
    public static final int ROOM_IMG_MSG = 58;
    public static final int ROOM_GAME_TEN = 60;//十号赢球
    /**
     * Reference fields without an initializer start as null and int fields as 0, so a reader must
     * allow for those values whenever the event at hand did not set them.
     */
    public String msg;
    public String send_wowoid;
    public String room_notice;
    public String roomid;

    public String room_name;
    public String wowo_id;

    public MicPlaceModel master_micPlaceInfo;
    /**
     * Not created here, so it is null until set, and nothing in this class checks how many entries
     * it has.
     */
    public List<MicPlaceModel> mic1_8PlaceModels;
    public String the_new_admin;
    public UserModel to_user_info;
    /**
     * Held as one String rather than a list, so combining several ids is left to the code that
     * writes and reads it.
     */
    public String admin_ids_new; //需要合并所有人的admin

    public String attent_wowoid; //关注

    public String old_like_room_token;
    public String old_like_wowoid;
    public String the_new_like_room_token;
    /**
     * An int that reads 0 when never set, which cannot be told apart from a real value of 0;
     * mic_num, to_index and event_type below behave the same way.
     */
    public int old_like_micnum;
    public UserModel m_user_info; // 点关注房间后告诉自己 关注房间后谁来了

    public UserModel follow_user_info; // 点关注房间后告诉自己 关注房间后谁来了

    public String old_admin;

    public int mic_num;

    public String to_wowoid;

    public MicPlaceModel change_micplace_info;
    /**
     * room_info carries a whole RoomModel while roomid and room_name are separate Strings above;
     * nothing here keeps the three in agreement.
     */
    public RoomModel room_info;
    public int to_index;
    public int event_type;//挺头消息类型
    public LineUpModel lineUpModel; //挺头信息
    /**
     * lineup_list holds LineUpModel objects while lineups further down holds plain Strings; each
     * is set on its own and nothing here keeps them in step.
     */
    public List<LineUpModel> lineup_list; //队列列表
    public int buy_type; //售卖表情类型 www club konbe

    public String who_can_see;//权限
    public MicFaceModel micFaceModel;
    public String icon_url;
    public List<LongClickInfoModel> atSomeoneInfoList;
    public RedBagModel redBagModel;
    /**
     * redBagModel and luckModel are separate fields of different types, RedBagModel and
     * RedbagOpenModel, so code reading one never sees what was stored in the other.
     */
    public RedbagOpenModel luckModel;
    //开关
    public boolean xdz_turnonoff;//星电站
    public BannerMsgInRoomGift bannerMsgInRoomGift;
    /**
     * oneGiftMsgModel and sendGiftModelAll further down are independent gift payloads; setting one
     * leaves the other untouched and possibly null.
     */
    public OneGiftMsgModel oneGiftMsgModel;
    /**
     * Starts true, unlike the other booleans here, so a reader sees true unless the sender
     * explicitly set it to false.
     */
    public boolean is_new_coming = true;//是否新来的还是来过的
    public List<String> lineups;  //队列列表
    public boolean boss_mic_turnonoff = false;//(0为关闭1为开启boss麦)
    public DefModel defModel;//全局共享对象
    public int robot_leave_num = 0;//机器人离开数量
    public boolean is_screen_msg = false;//是否是全屏公告
    /**
     * Starts true while is_screen_msg starts false, so a freshly built instance reports pushes as
     * on but the event itself as not a screen message.
     */
    public boolean screen_msg_turnonoff = true;//开启关闭全屏公告推送
    public boolean isLineUp = false;//是否进队列了
    public SendGiftModelAll sendGiftModelAll;//礼物消息
    public String zj_id;//召集id
    /**
     * response, game_type and game_ten_num are Strings, so any arithmetic or comparison on them
     * needs a parse step that can fail on non-numeric or null text.
     */
    public String response; // 十位 赔率
    public String game_type; // 十位 开始or刷新
    public String game_ten_num; // 十位同步时间
    public String game_win_name; // 十位胜局方昵称
    public boolean is_barrage;//是否是全屏弹幕

    /**
     * The accessor pair isLineUp and setLineUp names the bean property lineUp while the field is
     * isLineUp, so a tool that reads fields and one that reads bean properties use different names
     * for the same value.
     */
    public boolean isLineUp() {
        return isLineUp;
    }

    public void setLineUp(boolean lineUp) {
        isLineUp = lineUp;
    }

    public String getGame_win_name() {
        return game_win_name;
    }

    public void setGame_win_name(String game_win_name) {
        this.game_win_name = game_win_name;
    }

    /**
     * Follows the boolean is-getter convention on a field already named is_screen_msg, so bean
     * introspection reports the property as is_screen_msg, matching the field name; isIs_barrage
     * works the same way.
     */
    public boolean isIs_screen_msg() {
        return is_screen_msg;
    }

    public void setIs_screen_msg(boolean is_screen_msg) {
        this.is_screen_msg = is_screen_msg;
    }

    public boolean isIs_barrage() {
        return is_barrage;
    }

    public void setIs_barrage(boolean is_barrage) {
        this.is_barrage = is_barrage;
    }

    public String getGame_ten_num() {
        return game_ten_num;
    }

    public void setGame_ten_num(String game_ten_num) {
        this.game_ten_num = game_ten_num;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getZj_id() {
        return zj_id;

    }

    public void setZj_id(String zj_id) {
        this.zj_id = zj_id;
    }

    public SendGiftModelAll getSendGiftModelAll() {
        return sendGiftModelAll;
    }

    public void setSendGiftModelAll(SendGiftModelAll sendGiftModelAll) {
        this.sendGiftModelAll = sendGiftModelAll;
    }

    public int getRobot_leave_num() {
        return robot_leave_num;
    }

    public void setRobot_leave_num(int robot_leave_num) {
        this.robot_leave_num = robot_leave_num;
    }

    public boolean isScreen_msg_turnonoff() {
        return screen_msg_turnonoff;
    }

    public void setScreen_msg_turnonoff(boolean screen_msg_turnonoff) {
        this.screen_msg_turnonoff = screen_msg_turnonoff;
    }

    public DefModel getDefModel() {
        return defModel;
    }

    public void setDefModel(DefModel defModel) {
        this.defModel = defModel;
    }

    public boolean isIs_new_coming() {
        return is_new_coming;
    }

    public void setIs_new_coming(boolean is_new_coming) {
        this.is_new_coming = is_new_coming;
    }

    public boolean isBoss_mic_turnonoff() {
        return boss_mic_turnonoff;
    }

    public void setBoss_mic_turnonoff(boolean boss_mic_turnonoff) {
        this.boss_mic_turnonoff = boss_mic_turnonoff;
    }

    /**
     * Returns the stored list itself, so changes made through the result show up in this model and
     * in any other holder of the same list.
     */
    public List<String> getLineups() {
        return lineups;
    }

    public void setLineups(List<String> lineups) {
        this.lineups = lineups;
    }

    public boolean isXdz_turnonoff() {
        return xdz_turnonoff;
    }

    public void setXdz_turnonoff(boolean xdz_turnonoff) {
        this.xdz_turnonoff = xdz_turnonoff;
    }

    public RedbagOpenModel getLuckModel() {
        return luckModel;
    }

    public void setLuckModel(RedbagOpenModel luckModel) {
        this.luckModel = luckModel;
    }

    public RedBagModel getRedBagModel() {
        return redBagModel;
    }

    public void setRedBagModel(RedBagModel redBagModel) {
        this.redBagModel = redBagModel;
    }

    /**
     * Starts as the text "0" rather than null, so a null check cannot tell whether a value was
     * ever set; an unset token simply reads as "0".
     */
    public String old_mic_token = "0";

    public String getOld_mic_token() {
        return old_mic_token;
    }

    public void setOld_mic_token(String old_mic_token) {
        this.old_mic_token = old_mic_token;
    }

    public List<LongClickInfoModel> getAtSomeoneInfoList() {
        return atSomeoneInfoList;
    }

    public void setAtSomeoneInfoList(List<LongClickInfoModel> atSomeoneInfoList) {
        this.atSomeoneInfoList = atSomeoneInfoList;
    }

    public BannerMsgInRoomGift getBannerMsgInRoomGift() {
        return bannerMsgInRoomGift;
    }

    public void setBannerMsgInRoomGift(BannerMsgInRoomGift bannerMsgInRoomGift) {
        this.bannerMsgInRoomGift = bannerMsgInRoomGift;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getWho_can_see() {
        return who_can_see;
    }

    public void setWho_can_see(String who_can_see) {
        this.who_can_see = who_can_see;
    }

    public MicFaceModel getMicFaceModel() {
        return micFaceModel;
    }

    public void setMicFaceModel(MicFaceModel micFaceModel) {
        this.micFaceModel = micFaceModel;
    }

    public int getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(int buy_type) {
        this.buy_type = buy_type;
    }

    public List<LineUpModel> getLineup_list() {
        return lineup_list;
    }

    public void setLineup_list(List<LineUpModel> lineup_list) {
        this.lineup_list = lineup_list;
    }

    public LineUpModel getLineUpModel() {
        return lineUpModel;
    }

    public void setLineUpModel(LineUpModel lineUpModel) {
        this.lineUpModel = lineUpModel;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public int getTo_index() {
        return to_index;
    }

    public void setTo_index(int to_index) {
        this.to_index = to_index;
    }

    public RoomModel getRoom_info() {
        return room_info;
    }

    public void setRoom_info(RoomModel room_info) {
        this.room_info = room_info;
    }

    public MicPlaceModel getChange_micplace_info() {
        return change_micplace_info;
    }

    public void setChange_micplace_info(MicPlaceModel change_micplace_info) {
        this.change_micplace_info = change_micplace_info;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    /**
     * May return null when no list was set, since the field has no initializer.
     */
    public List<MicPlaceModel> getMic1_8PlaceModels() {
        return mic1_8PlaceModels;
    }

    public void setMic1_8PlaceModels(List<MicPlaceModel> mic1_8PlaceModels) {
        this.mic1_8PlaceModels = mic1_8PlaceModels;
    }

    public String getOld_admin() {
        return old_admin;
    }

    public void setOld_admin(String old_admin) {
        this.old_admin = old_admin;
    }

    public UserModel getFollow_user_info() {
        return follow_user_info;
    }

    public void setFollow_user_info(UserModel follow_user_info) {
        this.follow_user_info = follow_user_info;
    }

    public UserModel getM_user_info() {
        return m_user_info;
    }

    public void setM_user_info(UserModel m_user_info) {
        this.m_user_info = m_user_info;
    }

    public int getOld_like_micnum() {
        return old_like_micnum;
    }

    public void setOld_like_micnum(int old_like_micnum) {
        this.old_like_micnum = old_like_micnum;
    }

    public String getThe_new_like_room_token() {
        return the_new_like_room_token;
    }

    public void setThe_new_like_room_token(String the_new_like_room_token) {
        this.the_new_like_room_token = the_new_like_room_token;
    }

    public String getOld_like_wowoid() {
        return old_like_wowoid;
    }

    public void setOld_like_wowoid(String old_like_wowoid) {
        this.old_like_wowoid = old_like_wowoid;
    }

    public String getOld_like_room_token() {
        return old_like_room_token;
    }

    public void setOld_like_room_token(String old_like_room_token) {
        this.old_like_room_token = old_like_room_token;
    }

    public String getAttent_wowoid() {
        return attent_wowoid;
    }

    public void setAttent_wowoid(String attent_wowoid) {
        this.attent_wowoid = attent_wowoid;
    }

    public String getAdmin_ids_new() {
        return admin_ids_new;
    }

    public void setAdmin_ids_new(String admin_ids_new) {
        this.admin_ids_new = admin_ids_new;
    }

    public UserModel getTo_user_info() {
        return to_user_info;
    }

    public void setTo_user_info(UserModel to_user_info) {
        this.to_user_info = to_user_info;
    }

    public String getThe_new_admin() {
        return the_new_admin;
    }

    public void setThe_new_admin(String the_new_admin) {
        this.the_new_admin = the_new_admin;
    }

    public String getRoom_notice() {
        return room_notice;
    }

    public void setRoom_notice(String room_notice) {
        this.room_notice = room_notice;
    }

    public String getSend_wowoid() {
        return send_wowoid;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public MicPlaceModel getMaster_micPlaceInfo() {
        return master_micPlaceInfo;
    }

    public void setMaster_micPlaceInfo(MicPlaceModel master_micPlaceInfo) {
        this.master_micPlaceInfo = master_micPlaceInfo;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public OneGiftMsgModel getOneGiftMsgModel() {
        return oneGiftMsgModel;
    }

    public void setOneGiftMsgModel(OneGiftMsgModel oneGiftMsgModel) {
        this.oneGiftMsgModel = oneGiftMsgModel;
    }

    /**
     * msg_type defaults to 0, the same value as ROOM_GREEN_NOTICE, so an instance whose type was
     * never set is reported to the adapter as that kind.
     */
    @Override
    public int getItemType() {
        return msg_type;
    }

    public int msg_type;
    /**
     * Separate from msg_type and never consulted by getItemType, so changing msg_class alone does
     * not change the layout the adapter chooses.
     */
    public int msg_class; //消息的类型

    public int getMsg_class() {
        return msg_class;
    }

    public void setMsg_class(int msg_class) {
        this.msg_class = msg_class;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }
}

/*
 * Holds one set of business configuration values as public fields, each paired with a plain getter
 * and setter that read or assign the field with no checks, copies or conversions. A field with an
 * initializer keeps that value until something assigns it, so the initializer acts as its
 * fallback. Fields without one start at 0 for int and at null for String, List and BannerModel, so
 * code that reads those must handle null. Flags are stored as ints, mostly 1 for on and 0 for off,
 * though show_notice holds its flag as a String. Reading a field directly or through its getter
 * gives the same result.
 */
package com.lorrotro.sweetchat.model.config;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;

import java.util.List;

/**
 * 业务配置信息
 */
public class ConfigModel extends BaseModel implements Cloneable {

    /**
     * No initializer, so this list stays null until it is set; code that iterates it must check
     * for null first.
     */
    public List<BannerModel> banner_list;
    //绿色公告，默认赋值，防止为null
    public String room_green_notice = "";
    /**
     * The three diamond name fields (en, ar, zh) have no default and stay null until assigned,
     * unlike most other String fields here, which start as empty strings.
     */
    public String diamond_en_name;
    public String diamond_ar_name;
    /**
     * Defaults to 60; this class does not fix the unit.
     */
    public int heart_rate_time = 60;
    //客服QQ号
    public String qq = "";
    //公众号
    public String gzh = "";
    /**
     * Read as an int flag with a default of 0.
     */
    public int is_test = 0;
    /**
     * A plain int with no default, so it is 0 until set; any caller that divides by it must guard
     * against zero.
     */
    public int exchange_ratio;


    /**
     * 随动模式 1随动：本地麦序=服务器麦序 0 以服务器麦序为准
     */
    public int mic_sync_mode = 1;

    /**
     * 上麦后是否开麦
     */
    public int is_open_auto_micup = 0;
    //连接上麦超时时间 单位秒
    public int upmic_timeout = 10;
    //邮箱(反馈)
    public String email_callme = "";
    //QQ(反馈)
    public String qq_callme = "";
    //在线问题标题(反馈)
    public String callme_title = "";
    public String diamond_zh_name;
    /**
     * The three icon fields (cf, ml, time) all default to 0, the off value the other flags use.
     */
    public int cf_icon_show = 0;
    public int ml_icon_show = 0;
    public int time_icon_show = 0;

    /**
     * Defaults to 0; no other member of this class reads it.
     */
    public int yong_config = 0;
    /*开屏页活动Url*/
    public String splash_active = "";
    /*系统关闭*/
    public String system_close = "";
    /*互动页活动1*/
    public List<BannerModel> room_active_list;
    /*互动页活动2*/
    public List<BannerModel> room_active_list_2;
    /**
     * Defaults to 0.
     */
    public int show_toast = 0;
    //敏感词过滤开关：0 关闭 1 开启
    public int open_filter = 1;
    /**
     * Defaults to 1; the setter does not clamp the value to 0 or 1, so any int is stored as given.
     */
    public int send_room_msg_event = 1;
    //埋点日志回传服务域名
    public String room_log_domain = "";
    /**
     * No initializer, so it is 0 until assigned.
     */
    public int mic_out_ti_chu;
    //是否显示弹框 1显示 0不显示
    public int is_show_splash_dialog = 1;
    //kochava开关 1开启  0关闭
    public int kochava_open;
    /**
     * google_from_open, point_open and kochava_open_start have no initializer, so all three start
     * at 0.
     */
    public int google_from_open;
    public int point_open;
    public int kochava_open_start;
    /**
     * Defaults to 15 and is stored as a plain int with no range check, so any value is kept as
     * given.
     */
    public int exitapp_help_prob = 15;
    /**
     * Defaults to a fixed URL string, which is kept until the configuration supplies another.
     */
    public String boxgift_content = "http://www.baidu.com";
    /**
     * Defaults to 10; upmic_timeout, also 10, is documented as seconds, but this field's unit is
     * not set here.
     */
    public int mic_loading_time = 10;
    //是否显示勋章
    public int is_show_medal = 0;
    //弹幕输入框默认显示文字
    public String barrage_placeholder = "弹幕评论50金币/条";
    //系统消息热度基数值
    public int msg_hot = 10;
    //弹幕消息热度基数值
    public int danmaku_hot = 50;
    /**
     * Starts as null, unlike most text fields here.
     */
    public String hiddenMicExpressions;
    //微信appid
    public String wx_pay_appid = "YOUR_WX_APP_ID";
    /**
     * Starts as null; it is read and written through the getter and setter pair below.
     */
    public String diamond_More_event_url;
    public String h5_room_url;
    /**
     * No initializer, so it is 0 until set.
     */
    public int initUmengRate;
    /**
     * Packs two numbers into one String with "###" between them, 5 and 50 by default; this class
     * never splits or checks the text, so a malformed value is stored as it is.
     */
    public String hb_count_range = "5###50";
    //红包开关  1 开启  0 关闭
    public int redbag_onoff = 1;

    /**
     * Returns the field as stored, which is null if it was never set.
     */
    public String getDiamond_More_event_url() {
        return diamond_More_event_url;
    }

    public void setDiamond_More_event_url(String diamond_More_event_url) {
        this.diamond_More_event_url = diamond_More_event_url;
    }

    /**
     * Uses the same "###"-joined form as hb_count_range, with default bounds of 100 and 5200; it
     * is kept as raw text.
     */
    public String hb_diamond_range = "100###5200";
    /**
     * Defaults to 0 and is read and written by the pair below.
     */
    public int diamond_More_open = 0;

    public int getDiamond_More_open() {
        return diamond_More_open;
    }

    /**
     * Assigns the value unchanged, with no check that it is 0 or 1.
     */
    public void setDiamond_More_open(int diamond_More_open) {
        this.diamond_More_open = diamond_More_open;

    }

    /**
     * Held as the text "2000" rather than as an int, so a caller that needs the number must parse
     * it and handle non-numeric input.
     */
    public String loved_top = "2000";
    /*支付类型*/
    public String default_pay = "wechat";
    //ws地址
    public String ws_url = "";
    /**
     * Both index fields default to 0, the first position; the setters accept any int, including
     * negative or out-of-range values.
     */
    public int first_home_index = 0;
    public int first_tab_index = 0;

    /**
     * The default is a JSON array string of two tab entries: one with cate_id "0" and cate_type 0,
     * the other with cate_id "10" and cate_type 1. cate_id is quoted text while cate_type is a
     * number, so a parser must read the two with different types.
     */
    public String home_top_tab = "[{\"cate_id\":\"0\",\"cate_name\":\"娱乐\",\"cate_type\":0},{\"cate_id\":\"10\",\"cate_name\":\"交友\",\"cate_type\":1}]";
    /*二级轮询 */
    public int home_top_tab_2_loop = 0;
    /**
     * The two wd_ loop flags default to 1 and wd_joinType defaults to 0.
     */
    public int wd_game_num_loop = 1;
    public int wd_game_lock_loop = 1;
    public int wd_joinType = 0;
    public int show_video = 1;
    //ws地址
    public String love_ws_url = "";
    /*是否开启用户安全校验  1开启 0关闭*/
    public int user_safe_check = 1;

    /**
     * Defaults to 8.
     */
    public int test_wowoid = 8;
    /*是否开启身份验证 1开启 0关闭*/
    public int verify_al_face = 0;
    /**
     * A flag kept as a String with default "1", so compare it as text (for example with equals)
     * rather than as an int.
     */
    public String show_notice = "1";
    /**
     * Defaults to 1.
     */
    public int update_down_type = 1;
    /**
     * The String default is kept verbatim, and this class gives it no meaning.
     */
    public String adapter_input = "V1818A";
    public int set_mic_state_good = 1;
    /**
     * Defaults to 1, the same as set_mic_state_good above.
     */
    public int nfs = 1;
    /*首页活动弹窗*/
    public BannerModel index_alert_activity;

    /**
     * Returns the stored string, which is non-null unless a caller set null.
     */
    public String getAdapter_input() {
        return adapter_input;
    }

    public void setAdapter_input(String adapter_input) {
        this.adapter_input = adapter_input;
    }

    /**
     * Returns the live list reference, not a copy, so changes made through it are seen by every
     * holder of this config.
     */
    public List<BannerModel> getBanner_list() {
        return banner_list;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    public void setBanner_list(List<BannerModel> banner_list) {
        this.banner_list = banner_list;
    }

    /**
     * Returns the default placeholder text unless it was replaced; the setter accepts null, which
     * replaces the default.
     */
    public String getBarrage_placeholder() {
        return barrage_placeholder;
    }

    public void setBarrage_placeholder(String barrage_placeholder) {
        this.barrage_placeholder = barrage_placeholder;
    }

    public String getBoxgift_content() {
        return boxgift_content;
    }

    public void setBoxgift_content(String boxgift_content) {
        this.boxgift_content = boxgift_content;
    }

    public String getCallme_title() {
        return callme_title;
    }

    public void setCallme_title(String callme_title) {
        this.callme_title = callme_title;
    }

    public int getCf_icon_show() {
        return cf_icon_show;
    }

    public void setCf_icon_show(int cf_icon_show) {
        this.cf_icon_show = cf_icon_show;
    }

    public int getDanmaku_hot() {
        return danmaku_hot;
    }

    public void setDanmaku_hot(int danmaku_hot) {
        this.danmaku_hot = danmaku_hot;
    }

    /**
     * Defaults to "wechat"; the setter accepts any string, with no check against a known set.
     */
    public String getDefault_pay() {
        return default_pay;
    }

    public void setDefault_pay(String default_pay) {
        this.default_pay = default_pay;
    }

    public String getDiamond_ar_name() {
        return diamond_ar_name;
    }

    public void setDiamond_ar_name(String diamond_ar_name) {
        this.diamond_ar_name = diamond_ar_name;
    }

    public String getDiamond_en_name() {
        return diamond_en_name;
    }

    public void setDiamond_en_name(String diamond_en_name) {
        this.diamond_en_name = diamond_en_name;
    }

    public String getDiamond_zh_name() {
        return diamond_zh_name;
    }

    public void setDiamond_zh_name(String diamond_zh_name) {
        this.diamond_zh_name = diamond_zh_name;
    }

    public String getEmail_callme() {
        return email_callme;
    }

    public void setEmail_callme(String email_callme) {
        this.email_callme = email_callme;
    }

    public int getExchange_ratio() {
        return exchange_ratio;
    }

    public void setExchange_ratio(int exchange_ratio) {
        this.exchange_ratio = exchange_ratio;
    }

    public int getExitapp_help_prob() {
        return exitapp_help_prob;
    }

    public void setExitapp_help_prob(int exitapp_help_prob) {
        this.exitapp_help_prob = exitapp_help_prob;
    }

    public int getFirst_home_index() {
        return first_home_index;
    }

    public void setFirst_home_index(int first_home_index) {
        this.first_home_index = first_home_index;
    }

    public int getFirst_tab_index() {
        return first_tab_index;
    }

    public void setFirst_tab_index(int first_tab_index) {
        this.first_tab_index = first_tab_index;
    }

    public int getGoogle_from_open() {
        return google_from_open;
    }

    public void setGoogle_from_open(int google_from_open) {
        this.google_from_open = google_from_open;
    }

    public String getGzh() {
        return gzh;
    }

    public void setGzh(String gzh) {
        this.gzh = gzh;
    }

    public String getH5_room_url() {
        return h5_room_url;
    }

    public void setH5_room_url(String h5_room_url) {
        this.h5_room_url = h5_room_url;
    }

    /**
     * Returns the raw "###" form, so parsing is left to the caller.
     */
    public String getHb_count_range() {
        return hb_count_range;
    }

    public void setHb_count_range(String hb_count_range) {
        this.hb_count_range = hb_count_range;
    }

    public String getHb_diamond_range() {
        return hb_diamond_range;
    }

    public void setHb_diamond_range(String hb_diamond_range) {
        this.hb_diamond_range = hb_diamond_range;
    }

    /**
     * Returns 60 unless the field was reassigned.
     */
    public int getHeart_rate_time() {
        return heart_rate_time;
    }

    public void setHeart_rate_time(int heart_rate_time) {
        this.heart_rate_time = heart_rate_time;
    }

    public String getHiddenMicExpressions() {
        return hiddenMicExpressions;
    }

    public void setHiddenMicExpressions(String hiddenMicExpressions) {
        this.hiddenMicExpressions = hiddenMicExpressions;
    }

    /**
     * Returns the raw JSON text, which is neither parsed nor validated here.
     */
    public String getHome_top_tab() {
        return home_top_tab;
    }

    public void setHome_top_tab(String home_top_tab) {
        this.home_top_tab = home_top_tab;
    }

    public int getHome_top_tab_2_loop() {
        return home_top_tab_2_loop;
    }

    public void setHome_top_tab_2_loop(int home_top_tab_2_loop) {
        this.home_top_tab_2_loop = home_top_tab_2_loop;
    }

    /**
     * Returns null until set, since index_alert_activity has no initializer.
     */
    public BannerModel getIndex_alert_activity() {
        return index_alert_activity;
    }

    public void setIndex_alert_activity(BannerModel index_alert_activity) {
        this.index_alert_activity = index_alert_activity;
    }

    public int getInitUmengRate() {
        return initUmengRate;
    }

    public void setInitUmengRate(int initUmengRate) {
        this.initUmengRate = initUmengRate;
    }

    public int getIs_open_auto_micup() {
        return is_open_auto_micup;
    }

    public void setIs_open_auto_micup(int is_open_auto_micup) {
        this.is_open_auto_micup = is_open_auto_micup;
    }

    public int getIs_show_medal() {
        return is_show_medal;
    }

    public void setIs_show_medal(int is_show_medal) {
        this.is_show_medal = is_show_medal;
    }

    public int getIs_show_splash_dialog() {
        return is_show_splash_dialog;
    }

    public void setIs_show_splash_dialog(int is_show_splash_dialog) {
        this.is_show_splash_dialog = is_show_splash_dialog;
    }

    public int getIs_test() {
        return is_test;
    }

    public void setIs_test(int is_test) {
        this.is_test = is_test;
    }

    public int getKochava_open() {
        return kochava_open;
    }

    public void setKochava_open(int kochava_open) {
        this.kochava_open = kochava_open;
    }

    public int getKochava_open_start() {
        return kochava_open_start;
    }

    public void setKochava_open_start(int kochava_open_start) {
        this.kochava_open_start = kochava_open_start;
    }

    public String getLove_ws_url() {
        return love_ws_url;
    }

    public void setLove_ws_url(String love_ws_url) {
        this.love_ws_url = love_ws_url;
    }

    /**
     * Returns text, not a number; see loved_top.
     */
    public String getLoved_top() {
        return loved_top;
    }

    public void setLoved_top(String loved_top) {
        this.loved_top = loved_top;
    }

    public int getMic_loading_time() {
        return mic_loading_time;
    }

    public void setMic_loading_time(int mic_loading_time) {
        this.mic_loading_time = mic_loading_time;
    }

    public int getMic_out_ti_chu() {
        return mic_out_ti_chu;
    }

    public void setMic_out_ti_chu(int mic_out_ti_chu) {
        this.mic_out_ti_chu = mic_out_ti_chu;
    }

    public int getMic_sync_mode() {
        return mic_sync_mode;
    }

    public void setMic_sync_mode(int mic_sync_mode) {
        this.mic_sync_mode = mic_sync_mode;
    }

    public int getMl_icon_show() {
        return ml_icon_show;
    }

    public void setMl_icon_show(int ml_icon_show) {
        this.ml_icon_show = ml_icon_show;
    }

    public int getMsg_hot() {
        return msg_hot;
    }

    public void setMsg_hot(int msg_hot) {
        this.msg_hot = msg_hot;
    }

    public int getNfs() {
        return nfs;
    }

    public void setNfs(int nfs) {
        this.nfs = nfs;
    }

    public int getOpen_filter() {
        return open_filter;
    }

    public void setOpen_filter(int open_filter) {
        this.open_filter = open_filter;
    }

    public int getPoint_open() {
        return point_open;
    }

    public void setPoint_open(int point_open) {
        this.point_open = point_open;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQq_callme() {
        return qq_callme;
    }

    public void setQq_callme(String qq_callme) {
        this.qq_callme = qq_callme;
    }

    /**
     * Defaults to 1 (on) and returns whatever int was last set.
     */
    public int getRedbag_onoff() {
        return redbag_onoff;
    }

    public void setRedbag_onoff(int redbag_onoff) {
        this.redbag_onoff = redbag_onoff;
    }

    /**
     * Returns the stored list reference or null; room_active_list_2 behaves the same way.
     */
    public List<BannerModel> getRoom_active_list() {
        return room_active_list;
    }

    public void setRoom_active_list(List<BannerModel> room_active_list) {
        this.room_active_list = room_active_list;
    }

    public List<BannerModel> getRoom_active_list_2() {
        return room_active_list_2;
    }

    public void setRoom_active_list_2(List<BannerModel> room_active_list_2) {
        this.room_active_list_2 = room_active_list_2;
    }

    public String getRoom_green_notice() {
        return room_green_notice;
    }

    public void setRoom_green_notice(String room_green_notice) {
        this.room_green_notice = room_green_notice;
    }

    public String getRoom_log_domain() {
        return room_log_domain;
    }

    public void setRoom_log_domain(String room_log_domain) {
        this.room_log_domain = room_log_domain;
    }

    public int getSend_room_msg_event() {
        return send_room_msg_event;
    }

    public void setSend_room_msg_event(int send_room_msg_event) {
        this.send_room_msg_event = send_room_msg_event;
    }

    public int getSet_mic_state_good() {
        return set_mic_state_good;
    }

    public void setSet_mic_state_good(int set_mic_state_good) {
        this.set_mic_state_good = set_mic_state_good;
    }

    /**
     * Returns "1" by default, and the value is text.
     */
    public String getShow_notice() {
        return show_notice;
    }

    public void setShow_notice(String show_notice) {
        this.show_notice = show_notice;
    }

    public int getShow_toast() {
        return show_toast;
    }

    public void setShow_toast(int show_toast) {
        this.show_toast = show_toast;
    }

    public int getShow_video() {
        return show_video;
    }

    public void setShow_video(int show_video) {
        this.show_video = show_video;
    }

    public String getSplash_active() {
        return splash_active;
    }

    public void setSplash_active(String splash_active) {
        this.splash_active = splash_active;
    }

    public String getSystem_close() {
        return system_close;
    }

    public void setSystem_close(String system_close) {
        this.system_close = system_close;
    }

    public int getTest_wowoid() {
        return test_wowoid;
    }

    public void setTest_wowoid(int test_wowoid) {
        this.test_wowoid = test_wowoid;
    }

    public int getTime_icon_show() {
        return time_icon_show;
    }

    public void setTime_icon_show(int time_icon_show) {
        this.time_icon_show = time_icon_show;
    }

    public int getUpdate_down_type() {
        return update_down_type;
    }

    public void setUpdate_down_type(int update_down_type) {
        this.update_down_type = update_down_type;
    }

    /**
     * Returns 10 by default, in seconds as the field comment states.
     */
    public int getUpmic_timeout() {
        return upmic_timeout;
    }

    public void setUpmic_timeout(int upmic_timeout) {
        this.upmic_timeout = upmic_timeout;
    }

    public int getUser_safe_check() {
        return user_safe_check;
    }

    public void setUser_safe_check(int user_safe_check) {
        this.user_safe_check = user_safe_check;
    }

    public int getVerify_al_face() {
        return verify_al_face;
    }

    public void setVerify_al_face(int verify_al_face) {
        this.verify_al_face = verify_al_face;
    }

    public int getWd_game_lock_loop() {
        return wd_game_lock_loop;
    }

    public void setWd_game_lock_loop(int wd_game_lock_loop) {
        this.wd_game_lock_loop = wd_game_lock_loop;
    }

    public int getWd_game_num_loop() {
        return wd_game_num_loop;
    }

    public void setWd_game_num_loop(int wd_game_num_loop) {
        this.wd_game_num_loop = wd_game_num_loop;
    }

    public int getWd_joinType() {
        return wd_joinType;
    }

    public void setWd_joinType(int wd_joinType) {
        this.wd_joinType = wd_joinType;
    }

    public String getWs_url() {
        return ws_url;
    }

    public void setWs_url(String ws_url) {
        this.ws_url = ws_url;
    }

    /**
     * Returns the stored app id string exactly as it was assigned.
     */
    public String getWx_pay_appid() {
        return wx_pay_appid;
    }

    public void setWx_pay_appid(String wx_pay_appid) {
        this.wx_pay_appid = wx_pay_appid;
    }

    public int getYong_config() {
        return yong_config;
    }

    /**
     * Stores any int without a range check, as every setter here does.
     */
    public void setYong_config(int yong_config) {
        this.yong_config = yong_config;
    }
}

/*
 * Holds one user's profile, account, ranking, decoration and in-room state as public fields. Each
 * field has a plain getter and setter that neither checks nor converts its value. Equality and
 * hashing both go through toString, which hands the whole object to BaseJson.toJson, so two
 * instances are equal exactly when that text matches. Room role and mic seat use the String and
 * int constants declared mid-class. Nested objects such as the rank list, medals, couple info and
 * business card are held by reference, and their getters return them as is.
 */
package com.lorrotro.sweetchat.model.user;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.BusinessCardModel;
import com.lorrotro.sweetchat.model.CPUserModel;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.UserQpModel;
import com.lorrotro.sweetchat.model.UserRankInfoModel;
import com.lorrotro.sweetchat.utils.BaseJson;

import java.util.List;

// 用户类
public class UserModel extends BaseModel {
    /**
     * The three third-party login ids, like every String field here, stay null until something
     * sets them.
     */
    public String unionid;
    public String wechat_app_id;
    public String qq_app_id;

    /**
     * setSex stores any int, so a value outside 0 to 2 is kept exactly as given.
     */
    public int sex = 0;                        //性别 0：未选择 1：男 2：女
    /**
     * An unset age reads as 0, which cannot be told apart from a real zero.
     */
    public int age; //年龄
    public String login_type; //wx ali phone伪用户
    public String nickname; //昵称
    public String password;
    public String city; //城市

    /**
     * Kept as a String, so callers must parse it before any date arithmetic.
     */
    public String birthday; //生日时间戳
    public String phone; //阿里云手机号
    public String user_sign; //签名
    public String country_name; //国家中文名
    public String real_icon; //使用中的头像链接
    public String country; //国家简称
    public String country_img; //国家图片地址
    /**
     * Counters are plain int: they top out at 2147483647, and their setters also accept negative
     * values.
     */
    public int coin_num; //金币币数
    public int diamond_num;//信用分
    public String headframe_url; //使用中的头像框
    public String def_h_icon; //默认头像
    /**
     * A String like the other time values here, so ordering two upTime values as text only matches
     * numeric order when both have the same length.
     */
    public String upTime; //动态传来的上一次发语音时间
    public String user_id; // 用户uid
    public String icon_url; //头像地址

    /**
     * A String flag, so test it against "1" as text rather than as a number.
     */
    public String good_userid; //是否靓号 1 是 0否
    /**
     * Defaults to 1, so a user whose value is never set counts as allowed to show the city.
     */
    public int can_show_city = 1; //是否可展示城市 1 可3 2否，3会员可展示
    public int follow_num; //关注数量
    public int fan_num; //粉丝数量
    public int gift_num; //收到的礼物数量
    public int wealth_level; //财富等级
    public String wealth_level_img; //财富2级概览图
    public int wealth_num; //财富值
    public int charm_level; //魅力等级
    public String charm_level_img; //魅力等级概览图
    public int online_level; //在线等级
    public String online_level_img; //在线等级概览图
    public String game_level; //游戏等级
    /**
     * The same int carries two meanings depending on the caller, so read it together with the
     * context that filled it.
     */
    public int online_num; //上下麦传递时为0或1 个人信息则为在线时间
    public String last_time; //最后活跃时间
    public String in_room_id; //所在房间id 为平台时空字符串，0则不显示位置

    public int points_num; //积点
    public int charm_num; //魅力值
    public String wowo_id; //wid
    /**
     * now_date, loved and all_loved are Strings even where they hold counts or timestamps, so
     * arithmetic needs parsing first.
     */
    public String now_date; //现在日期的时间戳
    public String loved; //今日被收藏数量
    public String all_loved; //被收藏数量
    /**
     * Null until set; getRank_own returns this same list, so changes made through it show in this
     * object.
     */
    public List<UserRankInfoModel> rank_own; //排行数据
    public CPUserModel cp_userinfo; //cp
    public String yunxin_accid; //云信accid
    public String headwear_ids; //使用中的头饰
    public String props_id; //礼物道具id
    /**
     * Both null (never set) and "0" may occur here, and they need separate checks.
     */
    public String pid; // 邀请人的uid 有可能为0
    public String zyp_ids;
    public String is_open_space;
    public String yunxin_token;//云信token

    /**
     * Int flags such as signin_remind, is_imperfect and is_certification default to 0 when never
     * set.
     */
    public int signin_remind;//签到提醒
    public String age_group;//用户年代
    public int is_imperfect;//是否完善
    public String dinting_level;//当前噢梭玛车位等级
    public String dinting_scene;//当前噢梭玛车位
    public String dinting_chance;//当前噢梭玛
    public String register_time;//注册时间
    public List<MedalInfoModel> user_medal;//用户身上的勋章（佩戴的）
    public int is_certification; //是否实名认证
    public int is_newuser = 0;//是否是新用户
    public String used_room_background;//使用中的背景图片URL地址

    /**
     * Holds a BusinessCardModel object despite the _img suffix, while business_card_id below is a
     * plain String; setting one does not update the other.
     */
    public BusinessCardModel business_card_img;//使用中名片的名片图地址
    public String business_card_id;//使用中的名片id（有可能为空）

    /**
     * Null until set; getQp_model hands back this same instance.
     */
    public UserQpModel qp_model; //财富殿堂qp模型

    /**
     * Held as a String with default "0", so compare it against "1" as text, not as an int.
     */
    public String user_identity = "0"; //用户身份：0表示游客，1表示会员
    public int is_patrol = 0; //是否是巡查员 1是 0否

    public String car_img;//使用中的车辆图片地址
    public String car_name;//使用中的车辆名字
    public String car_ids;//使用中的车辆id（有可能为空）
    public String chat_bg_url;//聊天背景图

    public int magic_expires_date = 0; //魔法

    /**
     * Explicit 0 default; a value of 1 marks the entered state.
     */
    public int room_type = 0; //是否进入过空间 1进过

    /**
     * Starts as the same text as NORMAL; both are spelled "nomal", so comparisons should use
     * MASTER, ADMIN and NORMAL rather than a typed literal. setIdentity accepts any String, not
     * only these three.
     */
    public String identity = "nomal"; //用户在房间身份
    public static final String MASTER = "master";
    public static final String ADMIN = "admin";
    public static final String NORMAL = "nomal";

    /**
     * Starts at MIC_NONE (-1). Seat constants run from MIC_1 = 0 to MIC_10 = 9, so seat n is
     * stored as n - 1; for example, the fifth seat is MIC_5 = 4. MIC_ADMIN = 888 lies outside 0 to
     * 9, so it cannot collide with a seat index.
     */
    public int mic_identity = -1;
    public static final int MIC_1 = 0;
    public static final int MIC_2 = 1;
    public static final int MIC_3 = 2;
    public static final int MIC_4 = 3;
    public static final int MIC_5 = 4;
    public static final int MIC_6 = 5;
    public static final int MIC_7 = 6;
    public static final int MIC_8 = 7;
    public static final int MIC_9 = 8;
    public static final int MIC_10 = 9;
    public static final int MIC_ADMIN = 888;
    public static final int MIC_NONE = -1;

    /**
     * isClose and isSelect share their names with the getters isClose() and isSelect(); setClose
     * and setSelect write these fields.
     */
    public boolean isClose = false;
    public boolean isSelect = false;
    public String def_b_icon;
    public String tags_url;
    public String tags;

    /**
     * real_channel, def_b_icon, tags_url and tags carry no comments and no defaults, so all start
     * null.
     */
    public String real_channel;

    /**
     * is_online and user_online further down are separate ints; nothing here keeps the two in
     * step.
     */
    public int is_online = 0;

    public int no_stranger_msg = 0;//是否拒绝陌生人私聊 0允许陌生人私聊，1不允许陌生人私聊

    /**
     * tag_left and tag_right are independent of rela_tag_left and rela_tag_right further down.
     */
    public String tag_left;
    public String tag_right;
    public int user_online;

    /**
     * Compares the BaseJson text of both objects, so every field that BaseJson.toJson writes
     * counts, not just user_id. Two objects with the same user_id but, say, coin_num 5 and 6 are
     * unequal. Each call serializes both sides.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without any serializing.
        if (obj instanceof UserModel) {
            return ((UserModel) obj).toString().equals(toString());
        }
        return false;
    }

    /**
     * Hashes the same text that equals compares, so equal objects get equal hashes. Changing any
     * serialized field changes the hash, so mutating an instance while it is a HashMap key or
     * HashSet element makes later lookups miss it.
     */
    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * equals and hashCode both rely on this method, so overriding it in a subclass changes their
     * behaviour too.
     */
    @Override
    public String toString() {
        return BaseJson.toJson(this);
    }

    /**
     * Getters and setters from here on only read or write the public field of the same name; none
     * of them validates, copies or converts, and the fields stay writable directly.
     */
    public int getNo_stranger_msg() {
        return no_stranger_msg;
    }

    public void setNo_stranger_msg(int no_stranger_msg) {
        this.no_stranger_msg = no_stranger_msg;
    }

    /**
     * Returns 0 until set, matching the explicit field default.
     */
    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public String getReal_channel() {
        return real_channel;
    }

    public void setReal_channel(String real_channel) {
        this.real_channel = real_channel;
    }

    public String getDef_b_icon() {
        return def_b_icon;
    }

    public void setDef_b_icon(String def_b_icon) {
        this.def_b_icon = def_b_icon;
    }

    public String getTags_url() {
        return tags_url;
    }

    public void setTags_url(String tags_url) {
        this.tags_url = tags_url;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns -1 (MIC_NONE) until setMic_identity is called; setMic_identity does not check that
     * the value is one of the MIC constants.
     */
    public int getMic_identity() {
        return mic_identity;
    }

    public void setMic_identity(int mic_identity) {
        this.mic_identity = mic_identity;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Returns 0 until set; only the value 1 has a stated meaning.
     */
    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public int getMagic_expires_date() {
        return magic_expires_date;
    }

    public void setMagic_expires_date(int magic_expires_date) {
        this.magic_expires_date = magic_expires_date;
    }

    public String getChat_bg_url() {
        return chat_bg_url;
    }

    public void setChat_bg_url(String chat_bg_url) {
        this.chat_bg_url = chat_bg_url;
    }

    public String getCar_ids() {
        return car_ids;
    }

    public void setCar_ids(String car_ids) {
        this.car_ids = car_ids;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getCar_img() {
        return car_img;
    }

    public void setCar_img(String car_img) {
        this.car_img = car_img;
    }

    /**
     * Returns 0 until set, so unset and "not a patroller" read the same.
     */
    public int getIs_patrol() {
        return is_patrol;
    }

    public void setIs_patrol(int is_patrol) {
        this.is_patrol = is_patrol;
    }

    /**
     * Returns the String "0" until set, never null unless null is assigned.
     */
    public String getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(String user_identity) {
        this.user_identity = user_identity;
    }

    public UserQpModel getQp_model() {
        return qp_model;
    }

    public void setQp_model(UserQpModel qp_model) {
        this.qp_model = qp_model;
    }

    public String getBusiness_card_id() {
        return business_card_id;
    }

    public void setBusiness_card_id(String business_card_id) {
        this.business_card_id = business_card_id;
    }

    /**
     * Returns the BusinessCardModel instance itself, so edits made through it change this user's
     * card.
     */
    public BusinessCardModel getBusiness_card_img() {
        return business_card_img;
    }

    public void setBusiness_card_img(BusinessCardModel business_card_img) {
        this.business_card_img = business_card_img;
    }

    public int getIs_certification() {
        return is_certification;
    }

    public void setIs_certification(int is_certification) {
        this.is_certification = is_certification;
    }

    public String getUsed_room_background() {
        return used_room_background;
    }

    public void setUsed_room_background(String used_room_background) {
        this.used_room_background = used_room_background;
    }

    /**
     * Reads active_icon_img, which is declared just below; Java lets methods use fields declared
     * later in the class, so this order has no effect on behaviour.
     */
    public String getActive_icon_img() {
        return active_icon_img;
    }

    public void setActive_icon_img(String active_icon_img) {
        this.active_icon_img = active_icon_img;
    }

    public String active_icon_img;//活动头像

    /**
     * Returns 0 until set, matching the explicit default on is_newuser.
     */
    public int getIs_newuser() {
        return is_newuser;
    }

    public void setIs_newuser(int is_newuser) {
        this.is_newuser = is_newuser;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove medals change this
     * user's list.
     */
    public List<MedalInfoModel> getUser_medal() {
        return user_medal;
    }

    public void setUser_medal(List<MedalInfoModel> user_medal) {
        this.user_medal = user_medal;
    }

    /**
     * The rela_ accessors work on fields declared after them, at the end of this group.
     */
    public String getRela_tag_right() {
        return rela_tag_right;
    }

    public void setRela_tag_right(String rela_tag_right) {
        this.rela_tag_right = rela_tag_right;
    }

    public String getRela_tag_left() {
        return rela_tag_left;
    }

    public void setRela_tag_left(String rela_tag_left) {
        this.rela_tag_left = rela_tag_left;
    }

    public String getRela_level_url() {
        return rela_level_url;
    }

    public void setRela_level_url(String rela_level_url) {
        this.rela_level_url = rela_level_url;
    }

    public String getRela_icon_url() {
        return rela_icon_url;
    }

    public void setRela_icon_url(String rela_icon_url) {
        this.rela_icon_url = rela_icon_url;
    }

    public String getRela_nickname() {
        return rela_nickname;
    }

    public void setRela_nickname(String rela_nickname) {
        this.rela_nickname = rela_nickname;
    }

    public String getRela_wowoid() {
        return rela_wowoid;
    }

    public void setRela_wowoid(String rela_wowoid) {
        this.rela_wowoid = rela_wowoid;
    }

    /**
     * This group is separate from wowo_id, nickname, icon_url and the tag fields; setting one
     * group leaves the other untouched.
     */
    public String rela_wowoid;//用于加好友的wowo号
    public String rela_nickname;//用于加好友的昵称
    public String rela_icon_url;//用于加好友的icon
    public String rela_level_url;//用于加好友的级别图片
    public String rela_tag_right;//用于加好友的标签
    public String rela_tag_left;//用于加好友的标签

    /**
     * The three dinting values are all Strings, including the level, so compare or parse them as
     * text.
     */
    public String getDinting_chance() {
        return dinting_chance;
    }

    public void setDinting_chance(String dinting_chance) {
        this.dinting_chance = dinting_chance;
    }

    public String getDinting_scene() {
        return dinting_scene;
    }

    public void setDinting_scene(String dinting_scene) {
        this.dinting_scene = dinting_scene;
    }

    public String getDinting_level() {
        return dinting_level;
    }

    public void setDinting_level(String dinting_level) {
        this.dinting_level = dinting_level;
    }

    /**
     * Returns 0 until set; setIs_imperfect accepts any int.
     */
    public int getIs_imperfect() {
        return is_imperfect;
    }

    public void setIs_imperfect(int is_imperfect) {
        this.is_imperfect = is_imperfect;
    }

    public String getAge_group() {
        return age_group;
    }

    public void setAge_group(String age_group) {
        this.age_group = age_group;
    }


    public String getIs_open_space() {
        return is_open_space;
    }

    public void setIs_open_space(String is_open_space) {
        this.is_open_space = is_open_space;
    }

    public int getSignin_remind() {
        return signin_remind;
    }

    public void setSignin_remind(int signin_remind) {
        this.signin_remind = signin_remind;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }

    public String getYunxin_token() {
        return yunxin_token;
    }

    public void setYunxin_token(String yunxin_token) {
        this.yunxin_token = yunxin_token;
    }

    public String getZyp_ids() {
        return zyp_ids;
    }

    public void setZyp_ids(String zyp_ids) {
        this.zyp_ids = zyp_ids;
    }

    public CPUserModel getCp_userinfo() {
        return cp_userinfo;
    }

    public void setCp_userinfo(CPUserModel cp_userinfo) {
        this.cp_userinfo = cp_userinfo;
    }

    public String getDef_h_icon() {
        return def_h_icon;
    }

    public void setDef_h_icon(String def_h_icon) {
        this.def_h_icon = def_h_icon;
    }

    /**
     * Returns the raw String, so callers must tell apart null, the empty string and "0"
     * themselves.
     */
    public String getIn_room_id() {
        return in_room_id;
    }

    public void setIn_room_id(String in_room_id) {
        this.in_room_id = in_room_id;
    }

    public String getProps_id() {
        return props_id;
    }

    public void setProps_id(String props_id) {
        this.props_id = props_id;
    }

    /**
     * guest_num and match_status are declared below their accessors; declaration order makes no
     * difference here.
     */
    public int getGuest_num() {
        return guest_num;
    }

    public void setGuest_num(int guest_num) {
        this.guest_num = guest_num;
    }

    public int getMatch_status() {
        return match_status;
    }

    public void setMatch_status(int match_status) {
        this.match_status = match_status;
    }

    /**
     * Defaults to 0, which is neither of the two listed states.
     */
    public int match_status; //2 匹配中 3已匹配

    public int guest_num; //被访问次数

    public String getHeadwear_ids() {
        return headwear_ids;
    }

    public void setHeadwear_ids(String headwear_ids) {
        this.headwear_ids = headwear_ids;
    }

    /**
     * eggDrop uses camelCase, so its accessors are getEggDrop and setEggDrop, unlike the
     * underscore names elsewhere.
     */
    public int getEggDrop() {
        return eggDrop;
    }

    public void setEggDrop(int eggDrop) {
        this.eggDrop = eggDrop;
    }

    public int eggDrop;//掉落个数

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    /**
     * Returns the String flag unchanged; null means it was never set.
     */
    public String getGood_userid() {
        return good_userid;
    }

    public void setGood_userid(String good_userid) {
        this.good_userid = good_userid;
    }

    public String getLoved() {
        return loved;
    }

    public void setLoved(String loved) {
        this.loved = loved;
    }

    public String getAll_loved() {
        return all_loved;
    }

    public void setAll_loved(String all_loved) {
        this.all_loved = all_loved;
    }

    /**
     * Returns null when never set, which is a separate case from the "0" the field comment allows.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(int diamond_num) {
        this.diamond_num = diamond_num;
    }

    public String getNow_date() {
        return now_date;
    }

    public void setNow_date(String now_date) {
        this.now_date = now_date;
    }


    /**
     * Plain int read; see the range note on coin_num.
     */
    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }

    /**
     * Returns the raw String; no parsing happens here.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry_img() {
        return country_img;
    }

    public void setCountry_img(String country_img) {
        this.country_img = country_img;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    /**
     * Returns 1 unless changed, per the field default.
     */
    public int getCan_show_city() {
        return can_show_city;
    }

    public void setCan_show_city(int can_show_city) {
        this.can_show_city = can_show_city;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCharm_num() {
        return charm_num;
    }

    public void setCharm_num(int charm_num) {
        this.charm_num = charm_num;
    }

    public int getPoints_num() {
        return points_num;
    }

    public void setPoints_num(int points_num) {
        this.points_num = points_num;
    }


    /**
     * game_level_img is declared just below and starts null.
     */
    public String getGame_level_img() {
        return game_level_img;
    }

    public void setGame_level_img(String game_level_img) {
        this.game_level_img = game_level_img;
    }

    public String game_level_img;


    /**
     * game_level is a String, unlike the int wealth_level, charm_level and online_level, so
     * numeric comparison needs parsing first.
     */
    public String getGame_level() {
        return game_level;
    }

    public void setGame_level(String game_level) {
        this.game_level = game_level;
    }


    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns the raw login_type String with no check against the values listed on the field.
     */
    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getCharm_level_img() {
        return charm_level_img;
    }

    public void setCharm_level_img(String charm_level_img) {
        this.charm_level_img = charm_level_img;
    }

    public String getWealth_level_img() {
        return wealth_level_img;
    }

    public void setWealth_level_img(String wealth_level_img) {
        this.wealth_level_img = wealth_level_img;
    }

    public String getOnline_level_img() {
        return online_level_img;
    }

    public void setOnline_level_img(String online_level_img) {
        this.online_level_img = online_level_img;
    }

    public String getTag_left() {
        return tag_left;
    }

    public void setTag_left(String tag_left) {
        this.tag_left = tag_left;
    }

    public String getTag_right() {
        return tag_right;
    }

    public void setTag_right(String tag_right) {
        this.tag_right = tag_right;
    }

    public int getOnline_level() {
        return online_level;
    }

    public void setOnline_level(int online_level) {
        this.online_level = online_level;
    }

    /**
     * Returns whichever of the two meanings the last writer stored.
     */
    public int getOnline_num() {
        return online_num;
    }

    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }

    public int getCharm_level() {
        return charm_level;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    /**
     * Level getters return the int as stored; the matching _img fields are set separately and are
     * not derived from the level.
     */
    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public int getWealth_num() {
        return wealth_num;
    }

    public void setWealth_num(int wealth_num) {
        this.wealth_num = wealth_num;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public int getFan_num() {
        return fan_num;
    }

    public void setFan_num(int fan_num) {
        this.fan_num = fan_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public String getReal_icon() {
        return real_icon;
    }

    public void setReal_icon(String real_icon) {
        this.real_icon = real_icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns 0 for a user whose sex was never set.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Reads rid, declared near the end of the class.
     */
    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public List<UserRankInfoModel> getRank_own() {
        return rank_own;
    }

    public void setRank_own(List<UserRankInfoModel> rank_own) {
        this.rank_own = rank_own;
    }

    /**
     * wowo_id and user_id are separate Strings; neither is filled from the other.
     */
    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Independent of getIs_online; each reads its own field.
     */
    public int getUser_online() {
        return user_online;
    }

    public void setUser_online(int user_online) {
        this.user_online = user_online;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public String getHeadframe_url() {
        return headframe_url;
    }

    public void setHeadframe_url(String headframe_url) {
        this.headframe_url = headframe_url;
    }

    /**
     * Returns null until a login flow or caller sets it.
     */
    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getWechat_app_id() {
        return wechat_app_id;
    }

    public void setWechat_app_id(String wechat_app_id) {
        this.wechat_app_id = wechat_app_id;
    }

    public String getQq_app_id() {
        return qq_app_id;
    }

    public void setQq_app_id(String qq_app_id) {
        this.qq_app_id = qq_app_id;
    }

    public String rid;
    /**
     * wd_ids and v_goodid are the last fields; both are null until set, and their accessors follow
     * below.
     */
    public String wd_ids; // 使用的挂件id
    public String v_goodid;// 名片靓号

    public String getV_goodid() {
        return v_goodid;
    }

    public void setV_goodid(String v_goodid) {
        this.v_goodid = v_goodid;
    }

    public String getWd_ids() {
        return wd_ids;
    }

    public void setWd_ids(String wd_ids) {
        this.wd_ids = wd_ids;
    }

}

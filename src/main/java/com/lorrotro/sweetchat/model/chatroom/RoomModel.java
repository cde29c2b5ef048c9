/*
 * Gathers the settings and display data of one chat room in public fields, each paired with a
 * getter and setter that only copy the value. It nests other models by reference: RoomSignModel,
 * DefModel from this package, and a list of BottomGameModel. A few fields start at non-zero
 * defaults, so a freshly built object already carries those values, while the rest start as null
 * or 0. Several similar-looking fields are independent and are never synced by this class.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.BottomGameModel;
import com.lorrotro.sweetchat.model.RoomSignModel;

import java.util.List;

public class RoomModel extends BaseModel {
    public String room_id;
    /**
     * good_room_id and v_good_room_id are separate strings from room_id, so setting one leaves the
     * others unchanged.
     */
    public String good_room_id; //靓号
    public String v_good_room_id;
    public int sex; //房主性别
    public String nickname; //房主昵称
    public String room_name;
    /**
     * room_icon and icon_url are two distinct fields, and the getters never fall back from one to
     * the other.
     */
    public String room_icon;
    public String rank_url;
    public String country_icon;
    public String add_time;
    public int target_type;
    public String target_url;
    public String share_url;
    public String room_bg;//房间背景
    /**
     * Starts as the literal "Default" rather than null, unlike room_bg, which stays null until
     * set.
     */
    public String room_bg_name = "Default";
    public RoomSignModel sign_info;
    /**
     * Starts at 0, and no method adds it to online or hot.
     */
    public int robot_num = 0; //人气机器人数量
    /**
     * Defaults to 3 without any range check, so any int can be stored through setMusic_quality.
     */
    public int music_quality = 3;
    public String masterid;
    public String begin_time;
    /**
     * DefModel comes from this package, hence no import; it is null until setDefModel or a direct
     * write fills it.
     */
    public DefModel defModel;

    public String room_theme;
    public String room_theme_url;
    public String admin_show;
    public String room_info;
    /**
     * all_micnum and hot are ints that default to 0, and this class never derives them from the
     * other fields.
     */
    public int all_micnum;
    public int hot;
    public int is_online;
    public String icon_url;
    /**
     * Starts at 0, and the setter takes any int, so unknown room types pass through unchanged.
     */
    public int room_type = 0; //房间类型
    public int def_num = 0;
    /**
     * Starts at -999 instead of 0, so code reading a never-set object sees -999 and can tell it
     * apart from 0 or any other small value.
     */
    public int auto_up_micnum = -999; //自动上麦
    public String admin_wowo_id;
    /**
     * Only the values 0 and 1 are named in the note, but the setter accepts any int.
     */
    public int is_lock;// 是否锁定房间 0不锁 1：锁定
    /**
     * Stored and returned unchanged; getPassword gives back exactly what was set.
     */
    public String password;

    /**
     * These level, count and status fields are strings even where the notes describe numbers, so
     * readers must parse them and handle null.
     */
    public String online_level; //在线等级
    public String game_level; //游戏等级
    /**
     * room_bg_url is stored separately from room_bg and room_bg_name, and nothing here derives one
     * from another.
     */
    public String room_bg_url;
    public String room_tags;
    public String room_tags_url;//标签
    public String game_people;//创建房间的人数
    public String start_people;//一局至少需要多少人才能预开游戏
    public String game_status;//赛车状态
    public String share_title;//分享标题
    public String share_desc;//分享说明
    public String share_icon;//分享图标
    /**
     * online is an int kept separately from is_online, and neither setter updates the other.
     */
    public int online;

    /**
     * Defaults to 0, the no-push value in the note; only 0 and 1 are described.
     */
    public int open_mf_msg = 0;// 是否允许模范推送消息给好友 0不推送 1推送
    /**
     * Defaults to 10, matching the note, and is not enforced against any admin count held here.
     */
    public int max_admin = 10;//最多管理员数量 默认10
    /**
     * Null until set; getGameInfo returns the same list instance, so adding to it changes this
     * room's data.
     */
    public List<BottomGameModel> gameInfo;
    public String admin_id_new;
    /**
     * Starts at 0 by explicit assignment, the same as the int default.
     */
    public int room_contribution_day = 0;//最低贡献周榜

    /**
     * Getters come first, ordered by field name, followed by the setters in the same order; each
     * getter returns the field as stored.
     */
    public String getAdd_time() {
        return add_time;
    }

    public String getAdmin_id_new() {
        return admin_id_new;
    }

    public String getAdmin_show() {
        return admin_show;
    }

    public String getAdmin_wowo_id() {
        return admin_wowo_id;
    }

    public int getAll_micnum() {
        return all_micnum;
    }

    public int getAuto_up_micnum() {
        return auto_up_micnum;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getCountry_icon() {
        return country_icon;
    }

    /**
     * Returns the nested DefModel by reference, so changes made through it are seen by every
     * holder of this room.
     */
    public DefModel getDefModel() {
        return defModel;
    }

    public int getDef_num() {
        return def_num;
    }

    public List<BottomGameModel> getGameInfo() {
        return gameInfo;
    }

    public String getGame_level() {
        return game_level;
    }

    public String getGame_people() {
        return game_people;
    }

    public String getGame_status() {
        return game_status;
    }

    public String getGood_room_id() {
        return good_room_id;
    }

    public int getHot() {
        return hot;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public int getIs_online() {
        return is_online;
    }

    public String getMasterid() {
        return masterid;
    }

    public int getMax_admin() {
        return max_admin;
    }

    public int getMusic_quality() {
        return music_quality;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOnline() {
        return online;
    }

    public String getOnline_level() {
        return online_level;
    }

    public int getOpen_mf_msg() {
        return open_mf_msg;
    }

    public String getPassword() {
        return password;
    }

    public String getRank_url() {
        return rank_url;
    }

    public int getRobot_num() {
        return robot_num;
    }

    public String getRoom_bg() {
        return room_bg;
    }

    public String getRoom_bg_name() {
        return room_bg_name;
    }

    public String getRoom_bg_url() {
        return room_bg_url;
    }

    public int getRoom_contribution_day() {
        return room_contribution_day;
    }

    public String getRoom_icon() {
        return room_icon;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_info() {
        return room_info;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getRoom_tags() {
        return room_tags;
    }

    public String getRoom_tags_url() {
        return room_tags_url;
    }

    public String getRoom_theme() {
        return room_theme;
    }

    public String getRoom_theme_url() {
        return room_theme_url;
    }

    public int getRoom_type() {
        return room_type;
    }

    public int getSex() {
        return sex;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_icon() {
        return share_icon;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    /**
     * Like defModel, sign_info is returned by reference and not copied.
     */
    public RoomSignModel getSign_info() {
        return sign_info;
    }

    public String getStart_people() {
        return start_people;
    }

    public int getTarget_type() {
        return target_type;
    }

    public String getTarget_url() {
        return target_url;
    }

    public String getV_good_room_id() {
        return v_good_room_id;
    }

    /**
     * Setters store the argument as given, without null or range checks, and return nothing.
     */
    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAdmin_id_new(String admin_id_new) {
        this.admin_id_new = admin_id_new;
    }

    public void setAdmin_show(String admin_show) {
        this.admin_show = admin_show;
    }

    public void setAdmin_wowo_id(String admin_wowo_id) {
        this.admin_wowo_id = admin_wowo_id;
    }

    public void setAll_micnum(int all_micnum) {
        this.all_micnum = all_micnum;
    }

    public void setAuto_up_micnum(int auto_up_micnum) {
        this.auto_up_micnum = auto_up_micnum;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setCountry_icon(String country_icon) {
        this.country_icon = country_icon;
    }

    public void setDefModel(DefModel defModel) {
        this.defModel = defModel;
    }

    public void setDef_num(int def_num) {
        this.def_num = def_num;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * through getGameInfo.
     */
    public void setGameInfo(List<BottomGameModel> gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setGame_level(String game_level) {
        this.game_level = game_level;
    }

    public void setGame_people(String game_people) {
        this.game_people = game_people;
    }

    public void setGame_status(String game_status) {
        this.game_status = game_status;
    }

    public void setGood_room_id(String good_room_id) {
        this.good_room_id = good_room_id;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    /**
     * Replaces is_lock without touching password, so locking and the password are kept in step
     * only by callers.
     */
    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public void setMasterid(String masterid) {
        this.masterid = masterid;
    }

    public void setMax_admin(int max_admin) {
        this.max_admin = max_admin;
    }

    public void setMusic_quality(int music_quality) {
        this.music_quality = music_quality;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setOnline_level(String online_level) {
        this.online_level = online_level;
    }

    public void setOpen_mf_msg(int open_mf_msg) {
        this.open_mf_msg = open_mf_msg;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRank_url(String rank_url) {
        this.rank_url = rank_url;
    }

    public void setRobot_num(int robot_num) {
        this.robot_num = robot_num;
    }

    public void setRoom_bg(String room_bg) {
        this.room_bg = room_bg;
    }

    /**
     * Passing null here replaces the "Default" starting value with null.
     */
    public void setRoom_bg_name(String room_bg_name) {
        this.room_bg_name = room_bg_name;
    }

    public void setRoom_bg_url(String room_bg_url) {
        this.room_bg_url = room_bg_url;
    }

    public void setRoom_contribution_day(int room_contribution_day) {
        this.room_contribution_day = room_contribution_day;
    }

    public void setRoom_icon(String room_icon) {
        this.room_icon = room_icon;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setRoom_info(String room_info) {
        this.room_info = room_info;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setRoom_tags(String room_tags) {
        this.room_tags = room_tags;
    }

    public void setRoom_tags_url(String room_tags_url) {
        this.room_tags_url = room_tags_url;
    }

    public void setRoom_theme(String room_theme) {
        this.room_theme = room_theme;
    }

    public void setRoom_theme_url(String room_theme_url) {
        this.room_theme_url = room_theme_url;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public void setShare_icon(String share_icon) {
        this.share_icon = share_icon;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSign_info(RoomSignModel sign_info) {
        this.sign_info = sign_info;
    }

    public void setStart_people(String start_people) {
        this.start_people = start_people;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public void setV_good_room_id(String v_good_room_id) {
        this.v_good_room_id = v_good_room_id;
    }
}

/*
 * One feed post used as a multi-type list item: getItemType, required by the imported
 * MultiItemEntity interface, gives the list adapter a code for choosing a layout. item_type starts
 * as the single-image code. getItemType passes through only the four known codes (0 to 3) and
 * turns any other stored value into DEFAUT_ITEM. The rest of the class is public fields with plain
 * accessors, some of which have two names for the same field.
 */
package com.lorrotro.sweetchat.friend.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.FriendAtModel;

import java.util.List;

/**
 * Describe:好友,我的动态Model
 */

public class FriendItemModel extends BaseModel implements MultiItemEntity {

    /**
     * sound_url : 声音地址
     * sound_time : 声音时长
     * in_room_id : 房间 id
     * mic_head_id : 麦的顺序
     * wd_ids : 标签id
     *
     * 单图
     * big_img:大图
     * img_list当前为封面
     */

    public int id;
    public int top;
    public String nickname;
    public int sex;
    public String icon_url;
    public String time;
    public String city;
    public String content;
    // 为单图或多图 存放的是图片的链接
    public List<String> img_list;
    public String video;
    public int is_like;
    public int like_num;
    public int comment_num;
    // 大图
    public String big_img;
    // 用户的wowoId
    public String wowo_id;
    public VideoInfoModel video_info;
    public String add_time;
    // 声音时长
    public int sound_time;
    // 声音地址
    public String sound_url;
    public String in_room_id;
    /**
     * mic_head_id is the only String field given an initial value, so it is non-null until a
     * setter passes null. The other String fields start as null.
     */
    public String mic_head_id = "";
    public String wd_ids;
    /**
     * 被@的用户
     */
    public List<FriendAtModel> at;
    /**
     * These are the type codes seen by the adapter. The codes 0 to 3 are not contiguous with the
     * fallback 999, so a new type needs its own constant here and a matching clause in
     * getItemType, or it is reported as DEFAUT_ITEM.
     */
    public static final int DEFAUT_ITEM = 999;//缺省item
    public static final int ONE_PIC_ITEM = 0;//  一个图片
    public static final int MUTI_PIC_ITEM = 1;// 多个图片
    public static final int SOUND_ITEM = 2;// 声音转发
    public static final int VIDEO_PLAY = 3; // 视屏转发

    // 默认为单图
    public int item_type = ONE_PIC_ITEM;


    /**
     * The stored code is checked on every read, because setItem_type accepts any int. For example,
     * item_type 2 returns 2 (sound), and item_type 5 or -1 returns 999.
     */
    @Override
    public int getItemType() {
        if (item_type == ONE_PIC_ITEM ||item_type == MUTI_PIC_ITEM ||item_type == SOUND_ITEM ||item_type == VIDEO_PLAY){
            return item_type;
        }else {
            return DEFAUT_ITEM;
        }
    }

    /**
     * Returns the raw stored value, unlike getItemType, so it can return an unknown code such as
     * 5.
     */
    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    /**
     * getWowoid and setWowoid are a second pair of accessors for wowo_id, alongside getWowo_id and
     * setWowo_id. Both pairs read and write the same field.
     */
    public String getWowoid() {
        return wowo_id;
    }

    public void setWowoid(String wowoid) {
        wowo_id = wowoid;
    }

    public String getMic_head_id() {
        return mic_head_id;
    }

    public void setMic_head_id(String mic_head_id) {
        this.mic_head_id = mic_head_id;
    }

    public List<FriendAtModel> getAt() {
        return at;
    }

    public void setAt(List<FriendAtModel> at) {
        this.at = at;
    }

    public int getId() {
        return id;
    }

    public int getTop() {
        return top;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getTime() {
        return time;
    }

    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public String getVideo() {
        return video;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public String getBig_img() {
        return big_img;
    }

    public VideoInfoModel getVideo_info() {
        return video_info;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getIn_room_id() {
        return in_room_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    public void setVideo_info(VideoInfoModel video_info) {
        this.video_info = video_info;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setIn_room_id(String in_room_id) {
        this.in_room_id = in_room_id;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    public int getSound_time() {
        return sound_time;
    }

    public void setSound_time(int sound_time) {
        this.sound_time = sound_time;
    }

    public String getWd_ids() {
        return wd_ids;
    }

    public void setWd_ids(String wd_ids) {
        this.wd_ids = wd_ids;
    }


}

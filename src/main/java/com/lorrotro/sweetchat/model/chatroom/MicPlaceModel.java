/*
 * Describes the state of one mic seat and who occupies it, as public fields with pass-through
 * getters and setters. It also serves as a row item for the BaseRecyclerViewAdapterHelper
 * multi-type adapter. getItemType hands back left_right, so that one field picks which registered
 * layout shows the seat. Defaults are set so that a fresh object reads as an empty, unlocked seat
 * whose identity strings are empty rather than null.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorrotro.sweetchat.base.BaseModel;

public class MicPlaceModel extends BaseModel implements MultiItemEntity {
    /**
     * Starts at -1 instead of the int default 0, so a never-set time can be told apart from a real
     * zero.
     */
    public int time = -1;
    /**
     * Defaults to 1, the empty-seat value in the trailing note. It is not kept in step with
     * mic_user_id, so clearing one does not clear the other.
     */
    public int  is_null = 1; // 1:音麦无人  0：有人
    public int is_lock = 0;// 1：锁麦
    /**
     * These identity strings start as empty strings, so string methods on a fresh seat do not
     * throw. mic_def_icon and gift_icon below start as null.
     */
    public String mic_icon = "";
    public String mic_nickname = "";
    public String mic_user_id = "";
    public String mic_wowo_id = "";
    public String mic_head_id = "";
    public int mic_num;
    public int mic_state = 1; //麦的状态
    public int heart_num = 0; //心动值
    public int mic_like = 0;
    /**
     * A long, unlike the int counters around it; it defaults to 0 and is never checked here.
     */
    public long mic_token = 0;
    public boolean ischecked = false;
    public int mic_type = 0;
    public int def_type;
    /**
     * is_leave and ischecked are plain booleans defaulting to false, separate from int flags such
     * as is_null and is_lock.
     */
    public boolean is_leave = false;
    public String mic_def_icon;
    public int is_select = 0;
    public int sex = 0;
    public String gift_icon;
    public int gift_price;
    public int gift_type;
    /**
     * Returned by getItemType as the adapter view type. Its value must match a type the adapter
     * registered, or the adapter cannot pick a layout.
     */
    public int left_right = 0;
    public int cf_lv = 0;
    public int ml_lv = 0;
    public int zx_lv = 0;

    public int getCf_lv() {
        return cf_lv;
    }

    public void setCf_lv(int cf_lv) {
        this.cf_lv = cf_lv;
    }

    public int getDef_type() {
        return def_type;
    }

    public void setDef_type(int def_type) {
        this.def_type = def_type;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public int getGift_price() {
        return gift_price;
    }

    public void setGift_price(int gift_price) {
        this.gift_price = gift_price;
    }

    public int getGift_type() {
        return gift_type;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }

    public int getHeart_num() {
        return heart_num;
    }

    public void setHeart_num(int heart_num) {
        this.heart_num = heart_num;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public int getIs_null() {
        return is_null;
    }

    public void setIs_null(int is_null) {
        this.is_null = is_null;
    }

    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    /**
     * Adapter hook from MultiItemEntity that reads the same field as getLeft_right, so
     * setLeft_right is how to change which layout this seat uses.
     */
    @Override
    public int getItemType() {
        return left_right;
    }

    public int getLeft_right() {
        return left_right;
    }

    public void setLeft_right(int left_right) {
        this.left_right = left_right;
    }

    public String getMic_def_icon() {
        return mic_def_icon;
    }

    public void setMic_def_icon(String mic_def_icon) {
        this.mic_def_icon = mic_def_icon;
    }

    public String getMic_head_id() {
        return mic_head_id;
    }

    public void setMic_head_id(String mic_head_id) {
        this.mic_head_id = mic_head_id;
    }

    public String getMic_icon() {
        return mic_icon;
    }

    public void setMic_icon(String mic_icon) {
        this.mic_icon = mic_icon;
    }

    public int getMic_like() {
        return mic_like;
    }

    public void setMic_like(int mic_like) {
        this.mic_like = mic_like;
    }

    public String getMic_nickname() {
        return mic_nickname;
    }

    public void setMic_nickname(String mic_nickname) {
        this.mic_nickname = mic_nickname;
    }

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    public int getMic_state() {
        return mic_state;
    }

    public void setMic_state(int mic_state) {
        this.mic_state = mic_state;
    }

    public long getMic_token() {
        return mic_token;
    }

    public void setMic_token(long mic_token) {
        this.mic_token = mic_token;
    }

    public int getMic_type() {
        return mic_type;
    }

    public void setMic_type(int mic_type) {
        this.mic_type = mic_type;
    }

    public String getMic_user_id() {
        return mic_user_id;
    }

    public void setMic_user_id(String mic_user_id) {
        this.mic_user_id = mic_user_id;
    }

    public String getMic_wowo_id() {
        return mic_wowo_id;
    }

    public void setMic_wowo_id(String mic_wowo_id) {
        this.mic_wowo_id = mic_wowo_id;
    }

    public int getMl_lv() {
        return ml_lv;
    }

    public void setMl_lv(int ml_lv) {
        this.ml_lv = ml_lv;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getZx_lv() {
        return zx_lv;
    }

    public void setZx_lv(int zx_lv) {
        this.zx_lv = zx_lv;
    }

    /**
     * Boolean accessors follow the isX naming, which with these field names gives isIs_leave and
     * isIschecked.
     */
    public boolean isIs_leave() {
        return is_leave;
    }

    public void setIs_leave(boolean is_leave) {
        this.is_leave = is_leave;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}

/*
 * Mutable holder for one state of the rotating game: a link id, mic slot, step index, initiator
 * and sender ids, message and mic lists, a PokerSelectCallBack and status strings. It declares no
 * constructor, so every field starts at its Java default (null for references, 0 for ints) until a
 * setter or a direct field write fills it. Nothing here checks ranges or consistency between
 * fields, including the 0 to 7 range noted for step.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.callback.PokerSelectCallBack;
import com.lorrotro.sweetchat.model.RotateInfoModel;
import com.lorrotro.sweetchat.model.RotateUserModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;

import java.util.List;

/**
 * function:显示转盘游戏
 */

public class RotateGameEvent {
    public String linkid;          //PK标识
    public int mic;                    //麦位
    public int step;                     //后台下发改变下标 取值0-7
    public String pk_fa_wowoid;          //游戏发起人id
    public List<RotateInfoModel> msg_list;    //消息列表
    /**
     * The lists are kept by reference, not copied, so changes a caller makes to them after setting
     * stay visible through this object.
     */
    public List<MicPlaceModel> models;        // 麦上头像列表
    public PokerSelectCallBack callBack;   //回调接口
    public List<RotateUserModel> flag_agree_list_mic;//同意玩的麦位及头像数组列表（自己除外）
    /**
     * win_index_num has no bound here; any code that indexes a list with it has to check it
     * against that list's size.
     */
    public int win_index_num;                    //转到的随机数下标
    public String send_wowoid;                   //转到的点送出的用户id
    /**
     * start_num and end_status hold their status codes as text, so a check for state 1 must
     * compare with the string "1" using equals, not as an int.
     */
    public String start_num;                            //开始结束状态数值
    public String win_send_wowoid;               //开始的送礼人id
    public String end_status;                           //  -1：游戏关闭 / 1：游戏开始 / 2：游戏结束
    /**
     * The getters and setters below only read and write the public fields above, so direct field
     * access gives the same result.
     */
    public List<RotateUserModel> getFlag_agree_list_mic() {
        return flag_agree_list_mic;
    }

    public int getMic() {
        return mic;
    }

    public int getStep() {
        return step;
    }

    public int getWin_index_num() {
        return win_index_num;
    }

    public List<RotateInfoModel> getMsg_list() {
        return msg_list;
    }

    public List<MicPlaceModel> getModels() {
        return models;
    }

    public PokerSelectCallBack getCallBack() {
        return callBack;
    }

    public String getLinkid() {
        return linkid;
    }

    public String getPk_fa_wowoid() {
        return pk_fa_wowoid;
    }

    public String getSend_wowoid() {
        return send_wowoid;
    }

    public String getWin_send_wowoid() {
        return win_send_wowoid;
    }

    public String getStart_num() {
        return start_num;
    }

    public String getEnd_status() {
        return end_status;
    }
    public void setFlag_agree_list_mic(List<RotateUserModel> flag_agree_list_mic) {
        this.flag_agree_list_mic = flag_agree_list_mic;
    }

    public void setMic(int mic) {
        this.mic = mic;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setWin_index_num(int win_index_num) {
        this.win_index_num = win_index_num;
    }

    public void setMsg_list(List<RotateInfoModel> msg_list) {
        this.msg_list = msg_list;
    }

    public void setModels(List<MicPlaceModel> models) {
        this.models = models;
    }

    public void setCallBack(PokerSelectCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public void setPk_fa_wowoid(String pk_fa_wowoid) {
        this.pk_fa_wowoid = pk_fa_wowoid;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public void setWin_send_wowoid(String win_send_wowoid) {
        this.win_send_wowoid = win_send_wowoid;
    }

    public void setStart_num(String start_num) {
        this.start_num = start_num;
    }

    public void setEnd_status(String end_status) {
        this.end_status = end_status;
    }

}

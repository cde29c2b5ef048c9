/*
 * Mutable holder for what the flag game needs: a status string, the agreeing users list,
 * FlagGameModel and mic avatar lists, a FlagGameCallBack, an invite countdown and a link id. Three
 * constructors build on one another by argument count: the five-argument form leaves
 * pk_invite_time at 0 and linkid at null, the six-argument form adds the countdown, and the
 * seven-argument form also sets linkid. Lists and the callback are kept by reference, not copied.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.callback.FlagGameCallBack;
import com.lorrotro.sweetchat.model.FlagGameModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;

import java.util.List;

/**
 * function:邀请事件
 */

public class ShowFlagGameEvent {
    /**
     * With this form pk_invite_time keeps its initial 0 and linkid stays null, so a receiver sees
     * the same value as an explicit zero countdown.
     */
    public ShowFlagGameEvent(String start_num, List<String> agreeList, List<FlagGameModel> models, List<MicPlaceModel> micPlaceModelList, FlagGameCallBack callBack) {
        this.start_num = start_num;
        this.models = models;
        this.micPlaceModelList = micPlaceModelList;
        this.callBack = callBack;
        this.agreeList = agreeList;
    }

    /**
     * Sets the countdown but not linkid, which remains null with this form.
     */
    public ShowFlagGameEvent(String start_num, List<String> agreeList, List<FlagGameModel> models, List<MicPlaceModel> micPlaceModelList, FlagGameCallBack callBack, int pk_invite_time) {
        this.start_num = start_num;
        this.models = models;
        this.micPlaceModelList = micPlaceModelList;
        this.callBack = callBack;
        this.agreeList = agreeList;
        this.pk_invite_time = pk_invite_time;
    }

    /**
     * The only constructor that fills every field; the assignment order differs from the parameter
     * order, but each parameter goes to its same-named field.
     */
    public ShowFlagGameEvent(String start_num, List<String> agreeList, List<FlagGameModel> models, List<MicPlaceModel> micPlaceModelList, FlagGameCallBack callBack, int pk_invite_time, String linkid) {
        this.start_num = start_num;
        this.models = models;
        this.micPlaceModelList = micPlaceModelList;
        this.callBack = callBack;
        this.agreeList = agreeList;
        this.pk_invite_time = pk_invite_time;
        this.linkid = linkid;
    }

    public List<String> getAgreeList() {
        return agreeList;
    }

    public FlagGameCallBack getCallBack() {
        return callBack;
    }

    public String getLinkid() {
        return linkid;
    }

    public List<MicPlaceModel> getMicPlaceModelList() {
        return micPlaceModelList;
    }

    public List<FlagGameModel> getModels() {
        return models;
    }

    public int getPk_invite_time() {
        return pk_invite_time;
    }

    public String getStart_num() {
        return start_num;
    }

    public void setAgreeList(List<String> agreeList) {
        this.agreeList = agreeList;
    }

    public void setCallBack(FlagGameCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public void setMicPlaceModelList(List<MicPlaceModel> micPlaceModelList) {
        this.micPlaceModelList = micPlaceModelList;
    }

    public void setModels(List<FlagGameModel> models) {
        this.models = models;
    }

    public void setPk_invite_time(int pk_invite_time) {
        this.pk_invite_time = pk_invite_time;
    }

    public void setStart_num(String start_num) {
        this.start_num = start_num;
    }

    public String start_num;// 开始结束状态数值
    public List<FlagGameModel> models;
    public FlagGameCallBack callBack;// 游戏回调接口
    public List<String> agreeList;// 同意玩的麦位及用户ID数组列表
    public List<MicPlaceModel> micPlaceModelList;// 头像列表

    public String linkid;// 关联id，这个id只有1v1才有

    /**
     * The explicit 0 equals the int default and is the value the five-argument constructor leaves
     * in place.
     */
    public int pk_invite_time = 0;//邀请倒计时
}

/*
 * Bundles an int micnum and two UserModel references, all set together by the constructor and
 * stored as given, not copied.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.user.UserModel;

public class GoGiftAnimEvent {


    /**
     * micnum : 用户位置
     * mUserModel : 赠送人 UserModel
     * toUserModel : 接收人 UserModel
     */

    public int micnum;
    public UserModel mUserModel;
    public UserModel toUserModel;

    /**
     * Both UserModel parameters share a type, so passing them swapped still compiles; only
     * argument position tells giver from receiver.
     */
    public GoGiftAnimEvent(int micnum, UserModel mUserModel, UserModel toUserModel) {
        this.micnum = micnum;
        this.mUserModel = mUserModel;
        this.toUserModel = toUserModel;
    }

    public int getMicnum() {
        return micnum;
    }

    public UserModel getToUserModel() {
        return toUserModel;
    }

    public UserModel getmUserModel() {
        return mUserModel;
    }

    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }

    public void setToUserModel(UserModel toUserModel) {
        this.toUserModel = toUserModel;
    }

    public void setmUserModel(UserModel mUserModel) {
        this.mUserModel = mUserModel;
    }
}

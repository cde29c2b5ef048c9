/*
 * Holds a friend's nickname and wowo_id and implements Parcelable, so the object can be passed
 * between Android components, for example as an Intent extra.
 */
package com.lorrotro.sweetchat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FriendSelectModel implements Parcelable {
    public String nickname;
    public String wowo_id;

    public FriendSelectModel(String nickname, String wowo_id) {
        this.nickname = nickname;
        this.wowo_id = wowo_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, nickname then wowo_id, must match the reads in
        // FriendSelectModel(Parcel). A new field must be added at the same position in both
        // places.
        dest.writeString(this.nickname);
        dest.writeString(this.wowo_id);
    }

    public FriendSelectModel(Parcel in) {
        this.nickname = in.readString();
        this.wowo_id = in.readString();
    }

    /**
     * Android calls CREATOR to rebuild single instances and arrays when it unparcels this type.
     */
    public static final Parcelable.Creator<FriendSelectModel> CREATOR = new Parcelable.Creator<FriendSelectModel>() {
        @Override
        public FriendSelectModel createFromParcel(Parcel source) {
            return new FriendSelectModel(source);
        }

        @Override
        public FriendSelectModel[] newArray(int size) {
            return new FriendSelectModel[size];
        }
    };
}

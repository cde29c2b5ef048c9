/*
 * Bundles a UserModel with relation flags and the lists shown with it: car_data, xz_wall,
 * photo_wall and rank_own. Every accessor reads or writes its field directly, so the lists
 * returned are the model's own references and may be null when absent. The flags are all Strings,
 * so callers test them as text such as "1" rather than as numbers or booleans.
 */
package com.lorrotro.sweetchat.model.user;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.model.UserRankInfoModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.tab_mine.XunzhangModel;

import java.util.List;

public class UserElationModel extends BaseModel {

    public UserModel user_info;
    public String isFollow; //  1关注 0  未关注
    /**
     * These flags are Strings like isFollow, and any of them may be null, so an equals test is
     * null-safe only when called on the literal, as in "1".equals(isBlack).
     */
    public String isBlack;
    public String isEnlarge;
    public String isFriend;
    public String is_open_space;
    /**
     * Each list stays null until set, so callers must check before iterating.
     */
    public List<ShopHeadModel> car_data;
    public List<XunzhangModel> xz_wall;
    public List<PhotoModel> photo_wall;
    public List<UserRankInfoModel> rank_own;

    public List<ShopHeadModel> getCar_data() {
        return car_data;
    }

    public String getIsBlack() {
        return isBlack;
    }

    public String getIsEnlarge() {
        return isEnlarge;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public String getIs_open_space() {
        return is_open_space;
    }

    public List<PhotoModel> getPhoto_wall() {
        return photo_wall;
    }

    public List<UserRankInfoModel> getRank_own() {
        return rank_own;
    }

    public UserModel getUser_info() {
        return user_info;
    }

    public List<XunzhangModel> getXz_wall() {
        return xz_wall;
    }

    public void setCar_data(List<ShopHeadModel> car_data) {
        this.car_data = car_data;
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    public void setIsEnlarge(String isEnlarge) {
        this.isEnlarge = isEnlarge;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public void setIs_open_space(String is_open_space) {
        this.is_open_space = is_open_space;
    }

    public void setPhoto_wall(List<PhotoModel> photo_wall) {
        this.photo_wall = photo_wall;
    }

    public void setRank_own(List<UserRankInfoModel> rank_own) {
        this.rank_own = rank_own;
    }

    public void setUser_info(UserModel user_info) {
        this.user_info = user_info;
    }

    public void setXz_wall(List<XunzhangModel> xz_wall) {
        this.xz_wall = xz_wall;
    }
}

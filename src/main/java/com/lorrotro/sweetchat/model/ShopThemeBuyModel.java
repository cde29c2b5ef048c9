/*
 * Pairs a UserModel with a list of ShopHeadModel so the two travel as one object. Nothing ties the
 * list to the user, and each field is null until set.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.user.UserModel;

import java.util.List;

public class ShopThemeBuyModel extends BaseModel {

    public UserModel userModel;
    public List<ShopHeadModel> shopList;

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public List<ShopHeadModel> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopHeadModel> shopList) {
        this.shopList = shopList;
    }


}

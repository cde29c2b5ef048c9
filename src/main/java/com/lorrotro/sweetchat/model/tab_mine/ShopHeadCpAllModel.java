/*
 * Bundles a UserModel held in myCpModel with shop_cp_list, a list of ShopHeadCpModel items. Both
 * are null until set, and the setters keep the given references rather than copying them.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.user.UserModel;

import java.util.List;

/**
 * 情侣头像model
 */
public class ShopHeadCpAllModel  extends BaseModel {

    public UserModel myCpModel;
    public List<ShopHeadCpModel> shop_cp_list;

    public List<ShopHeadCpModel> getShop_cp_list() {
        return shop_cp_list;
    }

    public void setShop_cp_list(List<ShopHeadCpModel> shop_cp_list) {
        this.shop_cp_list = shop_cp_list;
    }

    public UserModel getMyCpModel() {
        return myCpModel;
    }

    public void setMyCpModel(UserModel myCpModel) {
        this.myCpModel = myCpModel;
    }
}

/*
 * Mutable bean extending BaseModel that groups a list of GiftRecordModel entries with name, ukey
 * and xi_lie text and an is_huang_guan boolean. Its accessors only read or assign the public
 * fields.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.tab_mine.GiftRecordModel;

import java.util.List;

public class ExclusiveGiftModel extends BaseModel {
    public List<GiftRecordModel> gift_list;
    public String name;
    public String ukey;
    public String xi_lie;
    public boolean is_huang_guan;

    public List<GiftRecordModel> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<GiftRecordModel> gift_list) {
        this.gift_list = gift_list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUkey() {
        return ukey;
    }

    public void setUkey(String ukey) {
        this.ukey = ukey;
    }

    public String getXi_lie() {
        return xi_lie;
    }

    public void setXi_lie(String xi_lie) {
        this.xi_lie = xi_lie;
    }

    /**
     * This boolean getter follows the JavaBean is-prefix pattern on the full field name, which
     * gives isIs_huang_guan. Renaming it changes the property name that JavaBean introspection
     * sees. The field reads false when unset.
     */
    public boolean isIs_huang_guan() {
        return is_huang_guan;
    }

    public void setIs_huang_guan(boolean is_huang_guan) {
        this.is_huang_guan = is_huang_guan;
    }
}

/*
 * Groups a need_coid amount with a list of GameTenItemModel entries. need_coid is an int here but
 * a String in GameTenResultModel, so passing a value between them needs a conversion.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class GameTenAllModel extends BaseModel{
    public int need_coid;
    public List<GameTenItemModel>  list;

    public int getNeed_coid() {
        return need_coid;
    }

    public void setNeed_coid(int need_coid) {
        this.need_coid = need_coid;
    }

    public List<GameTenItemModel> getList() {
        return list;
    }

    public void setList(List<GameTenItemModel> list) {
        this.list = list;
    }
}

/*
 * Groups a title, a home image and a list of MedalItemModel entries, with plain accessors.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class MedalModel extends BaseModel {

    /**
     * title : 专属功能
     * list : [{"medal_id":"1","name":"名字","img":"icon","is_get":"0"}]
     */

    public String title;
    /**
     * home_img is not among the sample keys above, and it stays null until set.
     */
    public String home_img;
    /**
     * Each sample list entry carries medal_id, name, img and is_get, and the list is stored and
     * returned by reference.
     */
    public List<MedalItemModel> list;

    public String getHome_img() {
        return home_img;
    }

    public List<MedalItemModel> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setHome_img(String home_img) {
        this.home_img = home_img;
    }

    public void setList(List<MedalItemModel> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Pairs an image URL with the placement code imgFH and an extra temp string, on top of BaseModel.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class LevelIconModel extends BaseModel {

    /**
     * 图片定位
     * imgFH = A -> 头顶向右缩进15的位置，高度42   imgFH = X -> 钓水缩进3的位置，高度42
     * imgFH = B -> 头顶向右缩进36的位置，高度60   imgFH = Y -> 钓水缩进8的位置，高度60
     */

    public String imgFH;
    //图片地址
    public String url;
    public String temp;

    /**
     * Leaves all three fields null, for instances that are filled later through setters or direct
     * field writes.
     */
    public LevelIconModel() {
    }

    /**
     * Sets the fields in argument order imgFH, url, temp; swapping two arguments still compiles
     * because all three are Strings.
     */
    public LevelIconModel(String imgFH, String url, String temp) {
        this.imgFH = imgFH;
        this.url = url;
        this.temp = temp;
    }

    public String getImgFH() {
        return imgFH;
    }

    public void setImgFH(String imgFH) {
        this.imgFH = imgFH;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

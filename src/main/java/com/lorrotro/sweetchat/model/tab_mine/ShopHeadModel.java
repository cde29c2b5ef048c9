/*
 * Describes one shop item: name, img and des_img images, a tag_url, id and gif_id, info text, an
 * amount num with its type num_type, and an ischecked flag. All of these are public fields with
 * matching getters and setters.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

/** 用户头像商城model */
public class ShopHeadModel extends BaseModel{
    public String name ;
    public String img ;
    public String gif_id ;
    public String des_img;
    public String tag_url ;
    /**
     * id and gif_id are separate String fields that are set independently; nothing here links them
     * or validates either one.
     */
    public String id ;
    public String info ;
    public int num ;
    /**
     * A new instance starts with num_type 2 and num 0, so an item whose type is never set keeps 2.
     * ShopHeadCpModel.num_type has no such initializer and starts at 0.
     */
    public int num_type=2 ; // 货币类型
    /**
     * ischecked starts false and changes only through setIschecked or a direct write to the field.
     */
    public boolean ischecked ;

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGif_id() {
        return gif_id;
    }

    public void setGif_id(String gif_id) {
        this.gif_id = gif_id;
    }

    public String getDes_img() {
        return des_img;
    }

    public void setDes_img(String des_img) {
        this.des_img = des_img;
    }

    public String getTag_url() {
        return tag_url;
    }

    public void setTag_url(String tag_url) {
        this.tag_url = tag_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum_type() {
        return num_type;
    }

    public void setNum_type(int num_type) {
        this.num_type = num_type;
    }
}

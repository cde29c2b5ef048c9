/*
 * Describes one paired item built from two ShopHeadModel entries, leftHead and rightHead, together
 * with its own name, info, num, num_type and ischecked flag.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

/** 头像商品情侣购买 model */

public class ShopHeadCpModel extends BaseModel{
    /**
     * leftHead and rightHead each keep their own num, num_type and ischecked, and the pair's
     * values here are not tied to them; setting ischecked on the pair leaves both heads unchanged.
     */
    public ShopHeadModel leftHead ;
    public ShopHeadModel rightHead ;
    public String name ;
    public String info ;
    public int num ;
    /**
     * num_type has no initializer here, so it starts at 0, whereas ShopHeadModel.num_type starts
     * at 2.
     */
    public int num_type;
    public boolean ischecked ;

    public boolean isIschecked() {
        return ischecked;
    }

    public ShopHeadModel getLeftHead() {
        return leftHead;
    }

    public void setLeftHead(ShopHeadModel leftHead) {
        this.leftHead = leftHead;
    }

    public ShopHeadModel getRightHead() {
        return rightHead;
    }

    public void setRightHead(ShopHeadModel rightHead) {
        this.rightHead = rightHead;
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

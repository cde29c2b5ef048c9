/*
 * Holds two MicPlaceModel references, left and right, plus a file name, a screen frame count and
 * three groups of text settings, each group with its own text, size and colour. Every accessor
 * reads or writes its field directly. The int fields start at 0 and the object fields start null.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;

public class XdgbAnimateModel extends BaseModel {
    /**
     * leftModel and rightModel store the references passed in, not copies, so later changes to
     * those MicPlaceModel objects show through here.
     */
    public MicPlaceModel leftModel;
    public MicPlaceModel rightModel;
    public String file_name;
    public int screen_frame;
    public String text_date;
    /**
     * Like the text size fields, text_sub_num is 0 until set, so a reader cannot tell an unset
     * value from a real 0.
     */
    public int text_sub_num;
    public int text_size;
    public String text_des;
    /**
     * The colours are Strings, one per text group, and this class does not parse or check them.
     */
    public String color_num;
    public String color_num_date;
    public int text_size_date;
    public String color_num_des;
    public int text_size_des;
    /**
     * The explicit 0 matches the default for an int, so need_close starts at 0 either way.
     */
    public int need_close=0;//是否需要关闭

    public String getColor_num() {
        return color_num;
    }

    public String getColor_num_date() {
        return color_num_date;
    }

    public String getColor_num_des() {
        return color_num_des;
    }

    public String getFile_name() {
        return file_name;
    }

    public MicPlaceModel getLeftModel() {
        return leftModel;
    }

    public int getNeed_close() {
        return need_close;
    }

    public MicPlaceModel getRightModel() {
        return rightModel;
    }

    public int getScreen_frame() {
        return screen_frame;
    }

    public String getText_date() {
        return text_date;
    }

    public String getText_des() {
        return text_des;
    }

    public int getText_size() {
        return text_size;
    }

    public int getText_size_date() {
        return text_size_date;
    }

    public int getText_size_des() {
        return text_size_des;
    }

    public int getText_sub_num() {
        return text_sub_num;
    }

    public void setColor_num(String color_num) {
        this.color_num = color_num;
    }

    public void setColor_num_date(String color_num_date) {
        this.color_num_date = color_num_date;
    }

    public void setColor_num_des(String color_num_des) {
        this.color_num_des = color_num_des;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setLeftModel(MicPlaceModel leftModel) {
        this.leftModel = leftModel;
    }

    public void setNeed_close(int need_close) {
        this.need_close = need_close;
    }

    public void setRightModel(MicPlaceModel rightModel) {
        this.rightModel = rightModel;
    }

    public void setScreen_frame(int screen_frame) {
        this.screen_frame = screen_frame;
    }

    public void setText_date(String text_date) {
        this.text_date = text_date;
    }

    public void setText_des(String text_des) {
        this.text_des = text_des;
    }

    public void setText_size(int text_size) {
        this.text_size = text_size;
    }

    public void setText_size_date(int text_size_date) {
        this.text_size_date = text_size_date;
    }

    public void setText_size_des(int text_size_des) {
        this.text_size_des = text_size_des;
    }

    public void setText_sub_num(int text_sub_num) {
        this.text_sub_num = text_sub_num;
    }
}

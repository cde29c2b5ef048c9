/*
 * Holds one selectable mic face as plain data. Its public fields can be read or written directly
 * or through the matching getters and setters, which only copy values in or out. Nothing is
 * computed or checked, so unset strings and the array stay null and the numbers stay 0.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class MicFaceModel extends BaseModel{
    public String id;
    public String face_name;
    public String face_icon;
    public String s_micface;
    public String face_file_url;
    public String mic_face_img_url;
    /**
     * Kept as a whole int with no currency or range applied here; an unset price reads 0.
     */
    public int price;
    public int is_random;
    public int random_num;
    /**
     * Null until assigned, and no length is enforced.
     */
    public int[] lhj_over;

    public String getFace_file_url() {
        return face_file_url;
    }

    public void setFace_file_url(String face_file_url) {
        this.face_file_url = face_file_url;
    }

    public String getFace_icon() {
        return face_icon;
    }

    public void setFace_icon(String face_icon) {
        this.face_icon = face_icon;
    }

    public String getFace_name() {
        return face_name;
    }

    public void setFace_name(String face_name) {
        this.face_name = face_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_random() {
        return is_random;
    }

    public void setIs_random(int is_random) {
        this.is_random = is_random;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into the result changes this
     * object's contents.
     */
    public int[] getLhj_over() {
        return lhj_over;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to it show through
     * this object.
     */
    public void setLhj_over(int[] lhj_over) {
        this.lhj_over = lhj_over;
    }

    public String getMic_face_img_url() {
        return mic_face_img_url;
    }

    public void setMic_face_img_url(String mic_face_img_url) {
        this.mic_face_img_url = mic_face_img_url;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getRandom_num() {
        return random_num;
    }

    public void setRandom_num(int random_num) {
        this.random_num = random_num;
    }

    public String getS_micface() {
        return s_micface;
    }

    public void setS_micface(String s_micface) {
        this.s_micface = s_micface;
    }
}

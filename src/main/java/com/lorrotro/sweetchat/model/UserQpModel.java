/*
 * Holds a set of string settings keyed by qp_id and qp_type: a_c, a background with a separate
 * msg_bg_ios value, a message colour, and four msg_ fields with the suffixes l_t, l_b, r_t and
 * r_b. Each field has a getter and setter that pass the value through unchanged, and each is null
 * until set.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class UserQpModel extends BaseModel {
    public String a_c;
    public String msg_bg;
    /**
     * msg_bg and msg_bg_ios are independent, so setting one leaves the other unchanged.
     */
    public String msg_bg_ios;
    public String msg_color;
    public String qp_type;
    public String qp_id;
    /**
     * The four msg_l_ and msg_r_ fields share no default. Each stays null until its own setter
     * runs or it is assigned directly.
     */
    public String msg_l_t;
    public String msg_l_b;
    public String msg_r_t;
    public String msg_r_b;

    public String getA_c() {
        return a_c;
    }

    public String getMsg_bg() {
        return msg_bg;
    }

    public String getMsg_bg_ios() {
        return msg_bg_ios;
    }

    public String getMsg_color() {
        return msg_color;
    }

    public String getMsg_l_b() {
        return msg_l_b;
    }

    public String getMsg_l_t() {
        return msg_l_t;
    }

    public String getMsg_r_b() {
        return msg_r_b;
    }

    public String getMsg_r_t() {
        return msg_r_t;
    }

    public String getQp_id() {
        return qp_id;
    }

    public String getQp_type() {
        return qp_type;
    }

    public void setA_c(String a_c) {
        this.a_c = a_c;
    }

    public void setMsg_bg(String msg_bg) {
        this.msg_bg = msg_bg;
    }

    public void setMsg_bg_ios(String msg_bg_ios) {
        this.msg_bg_ios = msg_bg_ios;
    }

    public void setMsg_color(String msg_color) {
        this.msg_color = msg_color;
    }

    public void setMsg_l_b(String msg_l_b) {
        this.msg_l_b = msg_l_b;
    }

    public void setMsg_l_t(String msg_l_t) {
        this.msg_l_t = msg_l_t;
    }

    public void setMsg_r_b(String msg_r_b) {
        this.msg_r_b = msg_r_b;
    }

    public void setMsg_r_t(String msg_r_t) {
        this.msg_r_t = msg_r_t;
    }

    public void setQp_id(String qp_id) {
        this.qp_id = qp_id;
    }

    public void setQp_type(String qp_type) {
        this.qp_type = qp_type;
    }
}

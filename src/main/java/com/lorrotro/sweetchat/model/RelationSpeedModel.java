/*
 * Holds four String values with plain getters and setters; nothing is validated or converted.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class RelationSpeedModel extends BaseModel {

    /**
     * title : 表白
     * content : 向Ta发送表白验证
     * day : 1
     * diamond : 1000
     */

    public String title;
    public String content;
    /**
     * day and diamond are Strings even though the sample values are numeric, so callers must parse
     * them. Integer.parseInt throws NumberFormatException on null or non-digit text.
     */
    public String day;
    public String diamond;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }
}

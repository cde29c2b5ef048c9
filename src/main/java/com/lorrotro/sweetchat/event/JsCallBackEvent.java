/*
 * Event holding one data string, which stays null until setData is called.
 */
package com.lorrotro.sweetchat.event;

public class JsCallBackEvent {
    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

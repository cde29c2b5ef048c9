/*
 * Carries no fields; its type alone marks a WeChat login event for receivers.
 */
package com.lorrotro.sweetchat.event.login.login;

public class MyWechatLoginEvent {

    public MyWechatLoginEvent(){

    }

}

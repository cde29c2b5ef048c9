/*
 * Carries no fields; its type alone marks a QQ login event for receivers.
 */
package com.lorrotro.sweetchat.event.login.login;

/**
 * 登录事件
 */
public class MyQQLoginEvent {

    public MyQQLoginEvent(){

    }

}

/*
 * Carries the WxUserInfoObj obtained after a successful WeChat login. The nested type is written
 * with its full package name everywhere, so this file needs no import for it.
 */
package com.lorrotro.sweetchat.event.login.login;

/**
 * 微信登录成功
 */
public class WechatLoginSuccessEvent {

    public com.lorrotro.sweetchat.model.user.WechatInfo.WxUserInfoObj wxUserInfoObj;

    public WechatLoginSuccessEvent(com.lorrotro.sweetchat.model.user.WechatInfo.WxUserInfoObj wxUserInfoObj) {
        this.wxUserInfoObj = wxUserInfoObj;
    }

    public com.lorrotro.sweetchat.model.user.WechatInfo.WxUserInfoObj getWxUserInfoObj() {
        return wxUserInfoObj;
    }

    public void setWxUserInfoObj(com.lorrotro.sweetchat.model.user.WechatInfo.WxUserInfoObj wxUserInfoObj) {
        this.wxUserInfoObj = wxUserInfoObj;
    }
}

package com.lorrotro.sweetchat.model.user;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * 微信登录返回的数据
 */
public class WechatInfo extends BaseModel {

    /** access_token 接口的返回 */
    public static class WxAccessTokenObj extends BaseModel {
    }

    /** 用户信息接口的返回 */
    public static class WxUserInfoObj extends BaseModel {
    }
}

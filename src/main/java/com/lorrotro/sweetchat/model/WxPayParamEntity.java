package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * 微信支付下单参数
 */
public class WxPayParamEntity extends BaseModel {
}

package com.lorrotro.sweetchat.msg.online;

/**
 * 订阅云信在线状态服务
 */
public class OnlineStateEventSubscribe {

}

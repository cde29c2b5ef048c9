package com.lorrotro.sweetchat.msg.online;

/**
 * APP 提供的用户在线状态展示内容的接口
 */
public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {

}

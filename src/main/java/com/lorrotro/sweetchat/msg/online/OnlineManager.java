package com.lorrotro.sweetchat.msg.online;

/**
 * 用户在线状态管理器。
 */

public class OnlineManager{

}

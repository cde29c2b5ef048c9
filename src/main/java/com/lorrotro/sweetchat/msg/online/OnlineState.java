package com.lorrotro.sweetchat.msg.online;

/**
 * 在线状态对象
 */

public class OnlineState {
}

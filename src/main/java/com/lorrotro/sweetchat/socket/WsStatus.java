package com.lorrotro.sweetchat.socket;

/**
 * WebSocket 连接状态
 */

public class WsStatus {



}

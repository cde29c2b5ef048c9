package com.lorrotro.sweetchat.socket;

/**
 * WebSocket 连接状态监听
 */

public abstract class WsStatusListener {
}

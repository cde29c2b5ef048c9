package com.lorrotro.sweetchat.socket;

/**
 * WebSocket 管理接口
 */

public interface IWsManager {
}

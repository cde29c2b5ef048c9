package com.lorrotro.sweetchat.event.ad

/**
 * 关闭页面的广播
 *
 */
class ServiceGetOutRoomEvent{

}

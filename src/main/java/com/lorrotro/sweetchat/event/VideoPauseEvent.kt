package com.lorrotro.sweetchat.event

/**
 * 暂停视频播放的广播
 */
class VideoPauseEvent{

}

package com.lorrotro.sweetchat.event

/**
 * 开始播放视频的广播
 */
class VideoPlayEvent{

}

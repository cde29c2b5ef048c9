package com.lorrotro.sweetchat.utils.music;

import java.io.Serializable;

/**
 * 混音数据信息
 */
public class AudioMixingInfo implements Serializable{
    public String path;// 混音的路径
    public float volume;// 混音的音量
    public boolean loop;// 混音是否循环播放
    public boolean replace;// 是否替换
    public int cycle;// 混音循环播放的次数
}

package com.lorrotro.sweetchat.msg.inter;

/**
 * 是否可播放.
 */

public interface Playable {
    /**
     * 获取播放时长.
     */
    long getDuration();

    /**
     * 获取播放路径.
     */
    String getPath();

    /**
     * 是否为同一条消息
     */
    boolean isSame(Playable other);
}

package com.lorrotro.sweetchat.callback;

/**
 * 语音包厢接口回调
 */
public interface MatchRoomCallBack {
    //智能匹配
    void onMatchFound(String roomNumber);
}

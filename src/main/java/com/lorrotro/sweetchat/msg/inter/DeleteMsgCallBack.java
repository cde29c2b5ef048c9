package com.lorrotro.sweetchat.msg.inter;

/**
 * 删除消息回调
 */

public interface DeleteMsgCallBack {

    /**
     * 删除消息.
     */
    void delete();
}

package com.lorrotro.sweetchat.msg.inter;

import java.io.File;

/**
 * 发送图片的回调
 */

public interface SendImageCallBack {

    /**
     * 图片已经准备好.
     *
     * @param file     　待发送的文件
     * @param original 是否要发送原图
     */
    void onImageReady(File file, boolean original);
}

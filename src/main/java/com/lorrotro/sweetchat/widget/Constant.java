/*
 * Builds, once at class initialization, the path of a wowo_chat folder under the external storage
 * root.
 */
package com.lorrotro.sweetchat.widget;

import android.os.Environment;

import java.io.File;

public class Constant {
    public static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "wowo_chat";

    static {
        //音频下载地址
        String audioPath = rootPath + File.separator + "audio";

        //图片下载地址
        String imagePath = rootPath + File.separator + "image";
    }


}

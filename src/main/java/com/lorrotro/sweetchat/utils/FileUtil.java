/*
 * Formats byte counts for display and creates directories on demand.
 */
package com.lorrotro.sweetchat.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件大小格式化、建目录
 */
public class FileUtil {

    /**
     * Uses the largest unit whose value stays below 1024 of the next unit. For example, 1536 gives
     * "1.50KB" and 5242880 gives "5.00MB". Zero and negative sizes all give "0B".
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format((double) size / (1024 * 1024)) + "MB";
        } else {
            return df.format((double) size / (1024 * 1024 * 1024)) + "GB";
        }
    }

    public static void createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories.
            dir.mkdirs();
        }
    }
}

package com.lorrotro.sweetchat.msg.share;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 相册、拍照用到的时间方法
 */
public class TimeUtil {

    /**
     * 当前时间（毫秒）
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * 当前时间按 pattern 格式化
     */
    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * 毫秒时间转日期（yyyy-MM-dd），用于按天分组
     */
    public static String formatDate(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * 秒数转 mm:ss（满一小时为 h:mm:ss）
     */
    public static String formatSeconds(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}

package com.lorrotro.sweetchat.msg.share;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.TypedValue;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.IOException;

/**
 * 私聊相关的通用方法：录音权限、链接跳转、图片文件、消息状态等
 */
public class ChatUtils {

    private static final int REQUEST_RECORD_AUDIO = 0x2001;

    /** 相册每行的列数 */
    private static final int GRID_COLUMNS = 4;

    public final Context context;

    public ChatUtils(Context context) {
        this.context = context;
    }

    // ---------------------------------------------------------------- 消息状态

    public boolean isMessageRead(IMMessage message) {
        return message.getStatus() == MsgStatusEnum.read;
    }

    public boolean isMessageSending(IMMessage message) {
        return message.getStatus() == MsgStatusEnum.sending;
    }

    /**
     * 语音时长：毫秒转秒，不足一秒按一秒
     */
    public static long getDurationSeconds(long durationMillis) {
        long seconds = durationMillis / 1000;
        return seconds > 0 ? seconds : 1;
    }

    // ---------------------------------------------------------------- 录音权限

    /**
     * 已有录音权限返回 true；没有时发起申请并返回 false
     */
    public static boolean checkRecordPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
        return false;
    }

    public static boolean canRecord(Activity activity) {
        return checkRecordPermission(activity);
    }

    public static boolean canRecordAudio(Activity activity) {
        return checkRecordPermission(activity);
    }

    // ---------------------------------------------------------------- 链接

    public static void openUrl(Context context, String url) {
        openDeepLink(context, url);
    }

    public static void handleUrl(Context context, String url) {
        openDeepLink(context, url);
    }

    /**
     * 交给系统按 scheme 打开（浏览器或注册了该 scheme 的页面）
     */
    public static void openDeepLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------- 文件 / 尺寸

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 在 dir 下建一个 prefix + 时间戳 + suffix 的新文件
     */
    public static File createFile(File dir, String prefix, String suffix) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, prefix + System.currentTimeMillis() + suffix);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 拍照结果通知媒体库，相册里能看到
     */
    public static void addToGallery(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 相册格子边长：屏宽按列数平分
     */
    public static int getThumbSize(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels / GRID_COLUMNS;
    }
}

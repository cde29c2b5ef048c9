/*
 * Builds the app's cache directory path and keeps it in a static field. It prefers the canonical
 * external cache directory and falls back to a storage path plus the package name; either way
 * appDirName is appended, so an external cache dir A yields A/wowo_chat.
 */
package com.lorrotro.sweetchat.msg.manager;

import android.content.Context;
import android.text.TextUtils;

import com.lorrotro.sweetchat.msg.share.NimUIKit;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

import java.io.IOException;

public class AppStorege {

    //app的独立文件夹名称
    public static String appDirName="wowo_chat";

    /**
     * Stays empty until buildCachePath runs; getCachePath treats empty as "not built yet" and
     * builds it on demand.
     */
    public static String cachePath = "";


    public static String buildCachePath(Context context) {
        String path = null;
        try {
            if (context.getExternalCacheDir() != null) {
                path = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(path)) {
            path = MyCommonUtil.getStoragePath(context) + "/" + context.getPackageName();
        }

        cachePath = path + "/" + appDirName;
        return cachePath;
    }

    public static void initCachePath(Context context) {
        buildCachePath(context);
    }


    public static String getCachePath(Context context) {
        if (TextUtils.isEmpty(cachePath)) {
            // Prefers the application context held by NimUIKit; the caller's context is used only
            // when that is null.
            if (NimUIKit.getAppContext() == null)
                return buildCachePath(context);
            return buildCachePath(NimUIKit.getAppContext());
        }

        return cachePath;
    }
}

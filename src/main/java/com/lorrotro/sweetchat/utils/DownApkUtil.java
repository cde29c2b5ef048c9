/*
 * Asks the user in a dialog whether to fetch an APK from a URL. On confirmation it downloads the
 * file into the app's apk directory through the shared DownloadUtil and passes the finished file
 * to UtilsHelper.installApk. DownloadUtil posts its callbacks to the main thread, so the install
 * intent is started from there.
 */
package com.lorrotro.sweetchat.utils;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.lorrotro.sweetchat.base.BaseActivity;

import java.io.File;

/**
 * 网页里点到 apk 链接时：弹框确认后下载并安装
 */
public class DownApkUtil {

    private final BaseActivity activity;
    private final String title;
    private final String message;
    private final String apkName;
    private final String apkUrl;

    public DownApkUtil(BaseActivity activity, String title, String message, String apkName, String apkUrl, String updateType) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.apkName = apkName;
        this.apkUrl = apkUrl;
    }

    /**
     * The positive button uses the title text as its label. Cancel only closes the dialog and
     * nothing is downloaded.
     */
    public void showUpdate() {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(title, (dialog, which) -> download())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void download() {
        // The file name comes from apkName, with ".apk" added when missing, so "chat" becomes
        // "chat.apk". When apkName is empty, the last URL path segment is used as is, so
        // ".../v2/app.apk" gives "app.apk".
        String name = apkName;
        if (TextUtils.isEmpty(name)) {
            name = apkUrl.substring(apkUrl.lastIndexOf('/') + 1);
        } else if (!name.endsWith(".apk")) {
            name = name + ".apk";
        }
        String dir = UtilsHelper.getApkDownloadDir(activity);
        // The directory must exist before DownloadUtil opens a FileOutputStream at the target
        // path.
        FileUtil.createDir(dir);
        DownloadUtil.get().download(apkUrl, dir + File.separator + name, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String filePath) {
                UtilsHelper.installApk(activity, new File(filePath));
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                // On failure only the URL is logged; the dialog is already gone by this point.
                LogUtil.logLong("apk download failed: " + apkUrl);
            }
        });
    }
}

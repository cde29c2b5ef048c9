/*
 * Checks once, when the service is created, whether any running process has exactly the app's
 * package name, and posts an ExitAppEvent when none is found. isProcessRunning does the lookup,
 * and the two fields hold the system service and package name that onCreate passes to it.
 */
package com.lorrotro.sweetchat.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lorrotro.sweetchat.event.ExitAppEvent;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

public class KeepLifeService extends Service {
    public ActivityManager activityManager;
    public String packageName;

    /**
     * Returns false for a null manager or a null process list; otherwise it scans each running
     * process and matches the name case-sensitively with TextUtils.equals, so the first exact
     * match returns true.
     */
    public static boolean isProcessRunning(final ActivityManager am, final String processName) {
        if (am == null) return false;
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = am.getRunningAppProcesses();
        if (runningAppProcessInfoList != null) {
            for (final ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
                if (TextUtils.equals(processInfo.processName, processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        packageName = getPackageName();
        boolean isAppRunning = isProcessRunning(activityManager, packageName);
        if (!isAppRunning) {
            EventUtil.post(new ExitAppEvent());
        }

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

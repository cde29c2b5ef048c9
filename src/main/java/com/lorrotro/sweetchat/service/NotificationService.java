/*
 * Puts the service in the foreground with a silent, high-importance notification on channel
 * wowo_01 with notification id 1. The same setup runs from onCreate and again on every
 * onStartCommand, so repeat starts re-register the channel and re-post the notification under the
 * same ids instead of adding new ones.
 */
package com.lorrotro.sweetchat.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.lorrotro.sweetchat.R;

/**
 * 通知服务
 **/
public class NotificationService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        showForegroundNotification();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service can only be started.
        return null;
    }

    /**
     * 显示前台通知
     **/

    public final void showForegroundNotification() {
        try {
            // Below API 26 nothing is done, so on older devices this method never makes the
            // service foreground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                /** 通知 实例化 */
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


                String name = getString(R.string.app_name) + getApplication().getResources().getString(R.string.xinxifuwu_64941d3e0c2690f139809bf834b1ee13);
                String description = String.format(getApplication().getResources().getString(R.string.jieshou_15e9238b799e13a8bf8b7980129c38e2), getString(R.string.app_name));
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // This channel id must match the one given to setChannelId below; registering an
                // id that already exists keeps the importance and sound settings it was first
                // created with.
                NotificationChannel mChannel = new NotificationChannel("wowo_01", name, importance);
                mChannel.setDescription(description);
                /** 关闭通知震动、闪光灯和声音*/
                mChannel.enableVibration(false);
                mChannel.enableLights(false);
                mChannel.setSound(null, null);
                /** 注册通道 */
                notificationManager.createNotificationChannel(mChannel);
                Notification notification = new Notification.Builder(this)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(getResources().getString(R.string.zhengzaishiyonghouta_e42f56f4bdf512c47bcbb74e6c159db0))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setChannelId("wowo_01")//无此句不显示通知
                        .build();
                /** 前台服务 */
                startForeground(1, notification);
            }
        } catch (Exception e) {
            // Any failure here is only printed, and the service keeps running without a foreground
            // notification.
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showForegroundNotification();
        return super.onStartCommand(intent, flags, startId);

    }
}

/*
 * A bindable Android service that can promote itself to a foreground service with a
 * high-importance notification on API 28 and above. onCreate fetches the system
 * NotificationManager, buildNotification creates the notification channel and builds the
 * notification, and startAsForeground starts the service and attaches that notification. onBind
 * hands out the shared GuardBinder after pointing it at this instance. onUnbind stops the service
 * once the system reports that clients have unbound.
 */
package com.lorrotro.sweetchat.service.guard;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorrotro.sweetchat.R;

/**
 * 保活服务
 */

public class GuardService extends Service {

    /**
     * One binder per service instance, returned from every onBind call.
     */
    public final GuardBinder binder = new GuardBinder();
    /**
     * Set in onCreate and again lazily in buildNotification if still null.
     */
    public NotificationManager notificationManager;

    public void startAsForeground() {
        // Below API 28 this does nothing, so the service stays in the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // Starting the service by intent before startForeground lets the system treat it
                // as a started service, so it can stay running independently of bindings.
                ContextCompat.startForegroundService(this, new Intent(this, GuardService.class));
                Notification notification = buildNotification();
                // buildNotification returns null below API 28 or when any step throws; in that
                // case startForeground is skipped rather than called with null.
                if (notification != null) {
                    // Notification id 1 identifies the foreground notification; posting again with
                    // the same id replaces it.
                    startForeground(1, notification);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final Notification buildNotification() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Guards against being called before onCreate has set the manager.
                if (notificationManager == null) {
                    initNotificationManager();
                }
                CharSequence appName = getResources().getString(R.string.sweetchatxinxifuwu_ef1256a56b1470979d6105b2138383cc);
                String content = getResources().getString(R.string.jieshousweetchatneib_8ba1d266e6bbcbf56d28f77412cb87b0);
                // Creating a channel that already exists with the same id just updates its name
                // and description, so repeated calls are harmless.
                NotificationChannel channel = new NotificationChannel(
                        "wowo_01",
                        appName,
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(content);
                // Vibration, lights and sound are all turned off, so the high importance does not
                // make the notification intrusive.
                channel.enableVibration(false);
                channel.enableLights(false);
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);

                // The builder's channel id must match the channel created above, or the
                // notification will not show on API 26 and above.
                return new Notification.Builder(this, "wowo_01")
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(getResources().getString(R.string.zhengzaishiyonghouta_e42f56f4bdf512c47bcbb74e6c159db0))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setChannelId("wowo_01")
                        .build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached below API 28 or after an exception.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initNotificationManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Stopping here ends the service when clients unbind, unless it has already been promoted
        // to the foreground and keeps other start state.
        stopSelf();
        return super.onUnbind(intent);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The binder is refreshed on every bind so its weak reference always points at the current
        // instance.
        binder.setService(this);
        return binder;
    }

    public void initNotificationManager() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

}

/*
 * Builds and posts one app notification for the latest message under a fixed ID, so each post
 * replaces the last. The constructor fetches the NotificationManager and sets up the channel.
 * updateNotification then either builds the notification through ensureNotification and
 * createNotification and posts it, or cancels it when showContent is false.
 */
package com.lorrotro.sweetchat.msg.notice;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.manager.SettingManager;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import ext.notify.channel.compat.util.NotificationChannelUtil;

public class NotificationHelper {

    public Context context;
    public NotificationManager notificationManager;
    public Notification notification;

    public NotificationHelper(Context context) {
        this.context = context;
        // getSystemService may return null, which updateNotification checks before posting or
        // cancelling.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is set up here so createNotification can build against its id.
        NotificationChannelUtil.initChannel(context);
    }

    /**
     * Serves as both the notification ID and the PendingIntent request code, so notify and cancel
     * address the same entry.
     */
    private static final int NOTIFICATION_ID = 264077698;

    public void updateNotification(IMMessage message, boolean showContent, String details) {
        if (notificationManager == null) {
            return;
        }

        if (showContent) {
            ensureNotification(message, details);
            notificationManager.notify(NOTIFICATION_ID, notification);
        } else {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    public final void ensureNotification(IMMessage message, String details) {
        // Rebuilt on every call, so the text and intent always follow the latest message and
        // details.
        notification = null;
        if (notification == null) {
            Intent i = new Intent();
            i.setClass(context, HMainActivity.class);
            i.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", message);
            // SINGLE_TOP delivers the intent to an HMainActivity already at the top of its task
            // instead of starting another instance.
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_UPDATE_CURRENT with the fixed request code replaces the extras of any existing
            // PendingIntent, so a tap carries the latest message.
            PendingIntent intent = PendingIntent.getActivity(context, NOTIFICATION_ID, i, PendingIntent.FLAG_UPDATE_CURRENT);

            String ticker = details;
            String title = context.getString(R.string.app_name);
            // Sound and vibration are enabled only when the stored setting equals 1.
            boolean isNewStyle = SettingManager.getInstance().getSoundNotify(context) == 1;
            boolean isShakeOpen = SettingManager.getInstance().getVibrateNotify(context) == 1;

            notification = createNotification(intent, title, details, ticker, R.mipmap.ic_launcher, isNewStyle, isShakeOpen);
        }
    }

    public final Notification createNotification(PendingIntent contentIntent, String contentTitle, String contentText
            , String ticker, int smallIcon,boolean isNewStyle,boolean isShakeOpen) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,NotificationChannelUtil.getChannelId(context));

        builder.setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setTicker(ticker)
                .setSmallIcon(smallIcon);

        // Lights are always requested; for example, vibrate on and sound off yields DEFAULT_LIGHTS
        // | DEFAULT_VIBRATE.
        int defaults = Notification.DEFAULT_LIGHTS;
        if(isShakeOpen){
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if(isNewStyle){
            defaults |= Notification.DEFAULT_SOUND;
        }
        builder.setDefaults(defaults);

        return builder.build();
    }

}

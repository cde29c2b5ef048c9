// Stand-in for a small notification-channel helper library: makes sure the app's notification
// channel exists (Android 8 and later need one) and names its id.
package ext.notify.channel.compat.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationChannelUtil {

    /** The app's one channel: its package name with a suffix. */
    public static String getChannelId(Context context) {
        return context.getPackageName() + ".default";
    }

    /** Creates the channel on Android 8+ (creating it again changes nothing). */
    public static void initChannel(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
        manager.createNotificationChannel(new NotificationChannel(getChannelId(context), name, NotificationManager.IMPORTANCE_DEFAULT));
    }
}

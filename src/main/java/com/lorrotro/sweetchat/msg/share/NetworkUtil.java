/*
 * Reports whether the device has an active, available network connection through
 * ConnectivityManager.
 */
package com.lorrotro.sweetchat.msg.share;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class NetworkUtil {

    public interface LinkNetWorkType {

    }

    /**
     * 在 URI content://telephony/carriers/preferapn 会返回当前使用APN信息。
     */
    public static final Uri PREFER_APN_URI = Uri.parse("content://telephony/carriers/preferapn");


    /**
     * 网络速度等级
     */
    public static enum NetworkSpeedMode {
        LOW,
        NORMAL,
        HIGH,
        UNKNOWN;
    }

    /**
     * Any exception while getting the service or network info, such as a missing network-state
     * permission, is swallowed and reported as null.
     */
    public static NetworkInfo getActiveNetworkInfo2(Context context) {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 描述：判断网络是否有效.
     *
     * @param context the context
     * @return true, if is network available
     */
    public static boolean isNetworkAvailable(final Context context) {
        // False when there is no active network or it is marked unavailable; connected state is
        // not checked separately.
        NetworkInfo ni = getActiveNetworkInfo2(context);
        return ni != null && ni.isAvailable();
    }

}

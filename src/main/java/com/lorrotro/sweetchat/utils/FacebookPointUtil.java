/*
 * Sends analytics events to the Facebook App Events logger, creating a new logger from the given
 * context on each call. Any exception thrown by the SDK is caught and printed, so logging never
 * interrupts the caller. logSignUp sends the standard completed-registration event with the
 * sign-up method as a parameter; reportPoint is an alias of the single-argument logEvent.
 */
package com.lorrotro.sweetchat.utils;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

/**
 * Facebook 事件埋点
 */
public class FacebookPointUtil {

    public static void logEvent(Context context, String event) {
        try {
            AppEventsLogger.newLogger(context).logEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEvent(Context context, String event, Bundle params) {
        try {
            AppEventsLogger.newLogger(context).logEvent(event, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportPoint(Context context, String event) {
        logEvent(context, event);
    }

    /**
     * 注册完成，method 为登录方式
     */
    public static void logSignUp(Context context, String method) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, method);
        logEvent(context, AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
    }
}

/*
 * Logs Firebase Analytics events through one lazily created instance; the constructor stores the
 * application's FirebaseAnalytics in a static field that all instances share.
 */
package com.lorrotro.sweetchat.utils;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorrotro.sweetchat.app.HalanApplication;

public class DataReportUtils {
    public DataReportUtils(){
        firebaseAnalytics = FirebaseAnalytics.getInstance(HalanApplication.getInstance());
    }
    public static FirebaseAnalytics firebaseAnalytics;
    public static volatile DataReportUtils instance = null;

    public static DataReportUtils getInstance(){
        if (instance == null){
            instance = new DataReportUtils();
        }
        return instance;
    }


    // 记录自定义事件和参数
    public void logEvent(String eventName, Bundle bundle) {
        try {
            // A null bundle becomes an empty one, so the event is sent with no parameters; any
            // exception is printed, not rethrown.
            if (bundle == null){
                bundle = new Bundle();
            }
            firebaseAnalytics.logEvent(eventName, bundle);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void logEvent(String eventName){
        try {
            logEvent(eventName, null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

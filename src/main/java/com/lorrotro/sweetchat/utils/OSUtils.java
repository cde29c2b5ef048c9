/*
 * Checks whether the device's Build.MODEL matches, ignoring case, any entry in a "###"-separated
 * list from the activity's config. An empty list, no match, or a caught exception all give false.
 */
package com.lorrotro.sweetchat.utils;

import android.os.Build;

import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.base.BaseActivity;

public class OSUtils {
    public static boolean isAdapterModelMatch(BaseActivity activity) {
        String adapter_input = activity.getConfig().getAdapter_input();
        if (!StringUtils.isEmpty(adapter_input)) {
            try {
                // Entries are lowercased but not trimmed, so "a ### b" splits into "a " and " b",
                // and the spaces prevent a match.
                String[] adapters = adapter_input.split("###");
                String phoneModel = Build.MODEL;
                for (int i = 0; i < adapters.length; i++) {
                    LogUtil.logLongTagged("test_model", "配置的手机型号===" + adapters[i].toLowerCase());
                    LogUtil.logLongTagged("test_model", "本机手机型号===" + phoneModel.toLowerCase());
                    if (adapters[i].toLowerCase().equals(phoneModel.toLowerCase())) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}

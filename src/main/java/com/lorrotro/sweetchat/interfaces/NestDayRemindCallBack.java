/*
 * Callback that delivers an int mode code together with a date string.
 */
package com.lorrotro.sweetchat.interfaces;

public interface NestDayRemindCallBack {
    void onRemind(int model,String date);
}

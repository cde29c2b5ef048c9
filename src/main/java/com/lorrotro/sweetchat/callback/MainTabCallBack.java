/*
 * Reports which main tab was selected by passing its TextView.
 */
package com.lorrotro.sweetchat.callback;

import android.widget.TextView;

public interface MainTabCallBack {
    void onTabSelected(TextView tab);
}

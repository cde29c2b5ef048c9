/*
 * Reuses the Facebook SDK's own activity, setting the SDK's layout as its content view after
 * normal creation.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.os.Bundle;

import com.facebook.FacebookActivity;
import com.lorrotro.sweetchat.R;

public class LoginFaceBookActivity extends FacebookActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_facebook_activity_layout);
    }

}

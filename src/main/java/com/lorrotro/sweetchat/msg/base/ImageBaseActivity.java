/*
 * Base screen that sets up an ImmersionBar status bar on create and reports resume and pause to
 * the Umeng analytics agent. Subclasses must implement suspendResources, called on every pause,
 * and releaseResources, called on destroy. Each pause also posts a ChatOnPauseEvent through
 * EventUtil.
 */
package com.lorrotro.sweetchat.msg.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.event.ChatOnPauseEvent;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

public abstract class ImageBaseActivity extends UI {

    /**
     * Read by initStatusBar during onCreate, so a subclass must change these before super.onCreate
     * runs for them to take effect.
     */
    public boolean immersionBarEnabled = true;
    public ImmersionBar immersionBar;
    public int statusBarColor = R.color.white;
    public int flymeFontColor = R.color.black;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        onUmengResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        onUmengPause();
        // Runs after the analytics pause and the event post, on every pause and not only before
        // destroy.
        suspendResources();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    public abstract void suspendResources();

    public abstract void releaseResources();

    public boolean checkPermission(@NonNull String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void initStatusBar() {
        if (isImmersionBarEnabled()) {
            immersionBar = ImmersionBar
                    .with(this)
                    .statusBarColor(statusBarColor)
                    .statusBarAlpha(0.3f)
                    .statusBarDarkFont(true, 0.2f)
                    .flymeOSStatusBarFontColor(flymeFontColor)
                    .supportActionBar(false)
                    .addTag(getClass().getSimpleName());
            immersionBar.init();
        }
    }

    public boolean isImmersionBarEnabled() {
        return immersionBarEnabled;
    }

    public final void onUmengPause() {
        try {
            // Analytics is called only when the application reports it is enabled; any exception
            // is printed and swallowed so the lifecycle continues.
            if (HalanApplication.getInstance().isEnabled()) {
                MobclickAgent.onPause(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted on every pause, whether or not analytics is enabled and even if the analytics
        // call threw.
        EventUtil.post(new ChatOnPauseEvent());
    }

    public final void onUmengResume() {
        try {
            if (HalanApplication.getInstance().isEnabled()) {
                MobclickAgent.onResume(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast(String text) {
        // Uses the application context, so the toast is not tied to this activity.
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}

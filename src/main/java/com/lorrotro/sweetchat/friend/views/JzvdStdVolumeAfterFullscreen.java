package com.lorrotro.sweetchat.friend.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorrotro.sweetchat.friend.inter.DynamicVideoPlayCallBack;

/**
 * Adds volume handling to the parent: the volume of g follows which state method ran last, and a
 * callback fires before each y().
 */
public class JzvdStdVolumeAfterFullscreen extends JzvdStdAfterFullscreen {

    public DynamicVideoPlayCallBack playCallBack;

    public JzvdStdVolumeAfterFullscreen(Context context) {
        super(context);
    }

    public JzvdStdVolumeAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void gotoFullscreen() {
        super.gotoFullscreen();
    }

    @Override
    public void gotoNormalScreen() {
        try {
            super.gotoNormalScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Nothing changes while g is null, so volume and o are left as they are.
        if (mediaInterface != null) {
            // 仅在 b == 1 时打开声音，其余静音
            if (screen == 1) {
                mediaInterface.setVolume(1f, 1f);
            } else {
                mediaInterface.setVolume(0f, 0f);
            }
            fullscreenButton.setVisibility(View.INVISIBLE);
        }
    }

    public void setDynamicVideoPlayCallBack(DynamicVideoPlayCallBack callBack){
        playCallBack = callBack;
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        // t() turns sound fully on and u() turns it off, overriding what j() set.
        if (mediaInterface != null) {
            fullscreenButton.setVisibility(View.INVISIBLE);
            mediaInterface.setVolume(1f, 1f);
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        if (mediaInterface != null) {
            fullscreenButton.setVisibility(View.INVISIBLE);
            mediaInterface.setVolume(0f, 0f);
        }
    }

    @Override
    public void startVideo() {
        // Fires before super.y(), so the callback runs before the parent begins.
        if (playCallBack != null){
            playCallBack.onStartPlay();
        }
        super.startVideo();
    }
}

package com.lorrotro.sweetchat.friend.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorrotro.sweetchat.friend.inter.DynamicVideoPlayCallBack;

/**
 * Adds volume handling to the parent: the volume of mediaInterface follows which state method ran
 * last, and a callback fires before each startVideo().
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
        // Nothing changes while mediaInterface is null, so volume and fullscreenButton are left as they are.
        if (mediaInterface != null) {
            // 仅在 screen == 1 时打开声音，其余静音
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
        // setScreenFullscreen() turns sound fully on and setScreenNormal() turns it off, overriding what
        // onPrepared() set.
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
        // Fires before super.startVideo(), so the callback runs before the parent begins.
        if (playCallBack != null){
            playCallBack.onStartPlay();
        }
        super.startVideo();
    }
}

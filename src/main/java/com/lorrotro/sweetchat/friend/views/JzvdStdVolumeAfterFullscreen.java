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
    public void g() {
        super.g();
    }

    @Override
    public void h() {
        try {
            super.h();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void j() {
        super.j();
        // Nothing changes while g is null, so volume and o are left as they are.
        if (g != null) {
            // 仅在 b == 1 时打开声音，其余静音
            if (b == 1) {
                g.setVolume(1f, 1f);
            } else {
                g.setVolume(0f, 0f);
            }
            o.setVisibility(View.INVISIBLE);
        }
    }

    public void setDynamicVideoPlayCallBack(DynamicVideoPlayCallBack callBack){
        playCallBack = callBack;
    }

    @Override
    public void t() {
        super.t();
        // t() turns sound fully on and u() turns it off, overriding what j() set.
        if (g != null) {
            o.setVisibility(View.INVISIBLE);
            g.setVolume(1f, 1f);
        }
    }

    @Override
    public void u() {
        super.u();
        if (g != null) {
            o.setVisibility(View.INVISIBLE);
            g.setVolume(0f, 0f);
        }
    }

    @Override
    public void y() {
        // Fires before super.y(), so the callback runs before the parent begins.
        if (playCallBack != null){
            playCallBack.onStartPlay();
        }
        super.y();
    }
}

/*
 * Callbacks for stopping, pausing or playing a sound. Each one receives the icon and status views
 * to update, the URL, the sound index and the frame animation.
 */
package com.lorrotro.sweetchat.drift_bottle.inter;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

public interface OnPlaySoundCallBack {
    public void onStop2(ImageView mSoundIv, TextView mSoundStatusTv, String url, int soundIndex, AnimationDrawable animationDrawable);

    public void onPause2(ImageView mSoundIv, TextView mSoundStatusTv, String url, int soundIndex, AnimationDrawable animationDrawable);

    public void onPlay(ImageView mSoundIv, TextView mSoundStatusTv, String url, int soundIndex, AnimationDrawable animationDrawable);
}

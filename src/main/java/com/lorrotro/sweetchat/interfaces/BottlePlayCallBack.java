/*
 * Callback that plays or stops audio by URL and refreshes the icons and text of the row at a given
 * position.
 */
package com.lorrotro.sweetchat.interfaces;

import android.widget.ImageView;
import android.widget.TextView;

public interface BottlePlayCallBack {

    void playUrl(String url);

    void stopPlay();

    void updateView(ImageView imageView, ImageView playIcon, TextView textView, String url, int pos, boolean isPlaying, boolean isMg);
}

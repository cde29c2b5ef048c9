/*
 * Holds an audio clip's URL and duration and lets a player check whether this clip is the one
 * currently playing.
 */
package com.lorrotro.sweetchat.friend.entity;

import android.text.TextUtils;

public class SoundModel {

    public long duration;
    public String url;

    public long getDuration() {
        return duration;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }
    /**
     * 该音频url是否与给定的url相同
     */
    public boolean matchesUrl(String playingUrl) {
        // Returns false when url is null or empty, whatever playingUrl is, so an unset clip never
        // matches. For example, url "a.mp3" with playingUrl "a.mp3" gives true, and url null gives
        // false without calling equals.
        return !TextUtils.isEmpty(url)
                && url.equals(playingUrl);
    }

}

/*
 * Describes a video by a string plus its height and width in ints. Every value is set in the
 * constructor, and each stays readable and writable through public fields or accessors.
 */
package com.lorrotro.sweetchat.event;

public class VideoCropEvent {

    public String videoString;
    public int videoHeight;
    public int videoWdith;

    /**
     * Height comes before width here. Both are ints, so swapping them still compiles and silently
     * transposes the size, for example 1280 and 720 stored as height 720 and width 1280.
     */
    public VideoCropEvent(String videoString, int videoHeight, int videoWdith) {
        this.videoString = videoString;
        this.videoHeight = videoHeight;
        this.videoWdith = videoWdith;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
    public String getVideoString() {
        return videoString;
    }
    public int getVideoWdith() {
        return videoWdith;
    }
    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }
    public void setVideoString(String videoString) {
        this.videoString = videoString;
    }
    public void setVideoWdith(int videoWdith) {
        this.videoWdith = videoWdith;
    }
}

/*
 * Shared base for local and remote statistics: user id, video size, frame rate and transmit and
 * receive quality labels, each read through a plain getter.
 */
package com.lorrotro.sweetchat.sw_video;

public class StatsData {

    /**
     * Stored as long, while StatsManager keys its entries by int.
     */
    public long uid;
    public int width;
    public int height;
    public int frameRate;
    public String rxQuality;
    public String txQuality;

    public int getFrameRate() {
        return frameRate;
    }

    public int getHeight() {
        return height;
    }

    public String getRxQuality() {
        return rxQuality;
    }

    public String getTxQuality() {
        return txQuality;
    }

    public long getUid() {
        return uid;
    }

    public int getWidth() {
        return width;
    }

}

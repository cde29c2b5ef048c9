/*
 * Per-call statistics for one remote user, adding video delay, audio network delay, jitter, loss
 * and an audio quality label to the StatsData fields. toString renders them as multi-line text for
 * the stats overlay.
 */
package com.lorrotro.sweetchat.sw_video;

import java.util.Locale;

public class RemoteStatsData extends StatsData {

    public int videoDelay;
    public int audioNetDelay;
    public int audioJitter;
    public int audioLoss;
    /**
     * Printed with %s, so null appears as the text "null".
     */
    public String audioQuality;

    public int getAudioLoss() {
        return audioLoss;
    }

    public int getAudioNetDelay() {
        return audioNetDelay;
    }

    public int getAudioJitter() {
        return audioJitter;
    }

    public String getAudioQuality() {
        return audioQuality;
    }


    public int getVideoDelay() {
        return videoDelay;
    }

    @Override
    public String toString() {
        // Uses the device locale. For example, audioLoss 3 with audioQuality "good" gives the line
        // "Audio loss/quality: 3%/good".
        return String.format(Locale.getDefault(),"Remote(%d)\n\n"
                        + "%dx%d %dfps\n"
                        + "Quality tx/rx: %s/%s\n"
                        + "Video delay: %d ms\n"
                        + "Audio net delay/jitter: %dms/%dms\n"
                        + "Audio loss/quality: %d%%/%s",
                getUid(),
                getWidth(), getHeight(), getFrameRate(),
                getTxQuality(), getRxQuality(),
                getVideoDelay(), getAudioNetDelay(), getAudioJitter(),
                getAudioLoss(), getAudioQuality());
    }
}

/*
 * Per-call statistics for the local user, adding CPU load, bitrates, packet loss and last-mile
 * delay to the size, frame rate and quality fields in StatsData. toString turns them all into
 * multi-line text, which VideoGridContainer shows in a child view's overlay.
 */
package com.lorrotro.sweetchat.sw_video;

import java.util.Locale;

public class LocalStatsData extends StatsData {
    /**
     * Percent of CPU used by the app, printed with one decimal.
     */
    public double cpuApp;
    public double cpuTotal;
    /**
     * Bitrates in kbps, per the labels in toString.
     */
    public int audioTx;
    public int videoRx;
    /**
     * Loss percentages, printed as whole numbers followed by a percent sign.
     */
    public int lossRx;
    public int audioRx;
    public int lossTx;
    public int videoTx;
    /**
     * Delay in milliseconds.
     */
    public int lastMileDelay;

    public double getCpuApp() {
        return cpuApp;
    }

    public double getCpuTotal() {
        return cpuTotal;
    }

    public int getAudioTx() {
        return audioTx;
    }

    public int getVideoRx() {
        return videoRx;
    }

    public int getLossRx() {
        return lossRx;
    }

    public int getAudioRx() {
        return audioRx;
    }

    public int getLossTx() {
        return lossTx;
    }

    public int getVideoTx() {
        return videoTx;
    }

    public int getLastMileDelay() {
        return lastMileDelay;
    }

    @Override
    public String toString() {
        // Formats with the device locale, so the CPU decimals may use a comma. %% prints a literal
        // percent sign; for example, cpuApp 12.345 and cpuTotal 40 give "CPU: app/total
        // 12.3%/40.0%". Null quality strings print as "null".
        return String.format(Locale.getDefault(),"Local(%d)\n\n"
                        + "%dx%d %dfps\n"
                        + "LastMile delay: %d ms\n"
                        + "Video tx/rx (kbps): %d/%d\n"
                        + "Audio tx/rx (kbps): %d/%d\n"
                        + "CPU: app/total %.1f%%/%.1f%%\n"
                        + "Quality tx/rx: %s/%s\n"
                        + "Loss tx/rx: %d%%/%d%%",
                getUid(),
                getWidth(), getHeight(), getFrameRate(),
                getLastMileDelay(),
                getVideoTx(), getVideoRx(),
                getAudioTx(), getAudioRx(),
                getCpuApp(), getCpuTotal(),
                getTxQuality(), getRxQuality(),
                getLossTx(), getLossRx());
    }
}

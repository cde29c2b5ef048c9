/*
 * Plays a beep on its own thread, beepCount times on the system stream at maximum volume. The
 * beeps are spaced about half a second apart, and the generator is stopped and released
 * afterwards.
 */
package app.jsbridge.api;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.taobao.windvane.jsbridge.api.af;

public class BeepThread extends Thread {
    public final int beepCount;

    public BeepThread(af api, int beepCount) {
        this.beepCount = beepCount;
    }

    @Override
    public void run() {
        ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME);
        // A zero or negative beepCount skips the loop, so the generator is made and released
        // silently; a count of 3 takes about 1.5 seconds.
        for (int i = 0; i < beepCount; i++) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP);
            try {
                sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        toneGenerator.stopTone();
        toneGenerator.release();
    }
}

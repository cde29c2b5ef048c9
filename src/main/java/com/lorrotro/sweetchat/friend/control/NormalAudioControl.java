/*
 * Plays SoundModel audio through the shared BaseAudioControl machinery. doPlay wraps the model in
 * an AudioNormalPlayable and starts base playback. bindListener installs a NormalPlayerListener on
 * the player, which drops completion, interrupt and error callbacks unless they come from the
 * playable that is still current.
 */
package com.lorrotro.sweetchat.friend.control;

import android.content.Context;

import com.lorrotro.sweetchat.friend.entity.SoundModel;
import com.lorrotro.sweetchat.friend.inter.AudioNormalPlayable;
import com.lorrotro.sweetchat.msg.base.BaseAudioControl;
import com.lorrotro.sweetchat.msg.inter.Playable;
import com.lorrotro.sweetchat.msg.share.AudioPlayer;

public class NormalAudioControl extends BaseAudioControl<SoundModel> {

    public NormalAudioControl(Context context) {
        super(context, true);
    }

    @Override
    public void doPlay(long msgId, SoundModel data, AudioControlListener listener, int repeatCount) {
        AudioNormalPlayable payload = new AudioNormalPlayable(data);
        // Forwards msgId and repeatCount unchanged to the base play call.
        play(payload, listener, repeatCount, true, msgId, true);
    }

    @Override
    public void bindListener(Playable playable, AudioControlListener listener) {
        // Stores the listener on the controller and installs a new player listener, replacing the
        // one bound for any earlier playable.
        this.controlListener = listener;
        BasePlayerListener playerListener = new NormalPlayerListener(audioPlayer, playable);
        playerListener.setListener(listener);
        audioPlayer.setOnPlayListener(playerListener);
    }

    public class NormalPlayerListener extends BasePlayerListener {

        public NormalPlayerListener(AudioPlayer player, Playable playable) {
            super(player, playable);
        }

        @Override
        public void onCompletion() {
            // Stale callbacks from a playable that has since been replaced are ignored, so they
            // cannot reset or stop the newer playback.
            if (!isCurrent()) {
                return;
            }
            // reset runs before onPlayEnd is reported. Playback is stopped only after the
            // listener has run.
            NormalAudioControl.this.reset(playable);
            if (listener != null) {
                listener.onPlayEnd(NormalAudioControl.this.playable);
            }
            NormalAudioControl.this.stop();
        }

        @Override
        public void onInterrupt() {
            if (!isCurrent()) {
                return;
            }
            // The base interrupt handling runs only for the current playable.
            super.onInterrupt();
        }

        @Override
        public void onError(String info) {
            if (!isCurrent()) {
                return;
            }
            // The error is reported only while this playable is still current.
            super.onError(info);
        }
    }

}

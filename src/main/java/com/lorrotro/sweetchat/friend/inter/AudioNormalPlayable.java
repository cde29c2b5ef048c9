/*
 * Adapts a SoundModel to the Playable interface, so the player reads duration and path (the sound
 * URL) from it. Two instances count as the same when the sound model matches the other's URL.
 */
package com.lorrotro.sweetchat.friend.inter;

import com.lorrotro.sweetchat.friend.entity.SoundModel;
import com.lorrotro.sweetchat.msg.inter.Playable;

public class AudioNormalPlayable implements Playable {
    public SoundModel soundModel;

    public AudioNormalPlayable(SoundModel soundModel) {
        this.soundModel = soundModel;
    }

    @Override
    public boolean isSame(Playable playable) {
        // A null argument or any other Playable type is never the same, because isInstance returns
        // false for both.
        if (!AudioNormalPlayable.class.isInstance(playable)) {
            return false;
        }
        AudioNormalPlayable other = (AudioNormalPlayable) playable;
        return soundModel.matchesUrl(other.getPath());
    }

    @Override
    public long getDuration() {
        return soundModel.getDuration();
    }

    @Override
    public String getPath() {
        return soundModel.getUrl();
    }
}

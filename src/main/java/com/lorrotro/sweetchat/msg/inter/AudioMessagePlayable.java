/*
 * Wraps a chat message that carries an audio attachment as a Playable, reading duration and path
 * from that attachment and matching other playables through the SDK's message comparison.
 */
package com.lorrotro.sweetchat.msg.inter;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 播放语音使用的类
 */

public class AudioMessagePlayable implements Playable {
    public IMMessage message;

    public AudioMessagePlayable(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    @Override
    public long getDuration() {
        // Assumes the attachment is an AudioAttachment; any other attachment type fails this cast,
        // and getPath relies on the same assumption.
        return ((AudioAttachment) message.getAttachment()).getDuration();
    }

    @Override
    public String getPath() {
        return ((AudioAttachment) message.getAttachment()).getPath();
    }

    @Override
    public boolean isSame(Playable playable) {
        // Only another AudioMessagePlayable can match; every other Playable type gives false.
        if (AudioMessagePlayable.class.isInstance(playable)) {
            return message.isTheSame(((AudioMessagePlayable) playable).getMessage());
        }

        return false;
    }
}

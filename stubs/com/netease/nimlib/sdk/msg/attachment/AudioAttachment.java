// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

/** A recorded audio file and its length in milliseconds. A receiver holds the file at once. */
public class AudioAttachment extends FileAttachment {
    private final long duration;

    public AudioAttachment(File file, long duration) {
        super(file, null);
        this.duration = duration;
    }

    private AudioAttachment(AudioAttachment other) {
        super(other, true);
        this.duration = other.duration;
    }

    @Override
    public FileAttachment copyForReceiver() {
        return new AudioAttachment(this);
    }

    public long getDuration() {
        return duration;
    }
}

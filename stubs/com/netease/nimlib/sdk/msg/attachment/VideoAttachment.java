// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

/** A video file with its frame size (no message builder of the app makes one). */
public class VideoAttachment extends FileAttachment {
    private final int width;
    private final int height;

    public VideoAttachment(File file, int width, int height) {
        super(file, null);
        this.width = width;
        this.height = height;
    }

    private VideoAttachment(VideoAttachment other) {
        super(other, false);
        this.width = other.width;
        this.height = other.height;
    }

    @Override
    public FileAttachment copyForReceiver() {
        return new VideoAttachment(this);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

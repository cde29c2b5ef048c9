// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.msg.attachment;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * An image file. Its size is read from the file's header. The thumbnail is the image itself, and
 * a receiver holds it at once, while the full image is fetched on demand.
 */
public class ImageAttachment extends FileAttachment {
    private final int width;
    private final int height;

    public ImageAttachment(File file, String displayName) {
        super(file, displayName);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, options);
        this.width = Math.max(options.outWidth, 0);
        this.height = Math.max(options.outHeight, 0);
    }

    private ImageAttachment(ImageAttachment other) {
        super(other, false);
        this.width = other.width;
        this.height = other.height;
    }

    @Override
    public FileAttachment copyForReceiver() {
        return new ImageAttachment(this);
    }

    public String getThumbPath() {
        return source;
    }

    public String getThumbUrl() {
        return getUrl();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

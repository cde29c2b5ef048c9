/*
 * A serializable media item filled through its Builder. equals and hashCode both use the path
 * ignoring case, so the same file is one element in a set or map. compareTo orders items by
 * addTime, newest first. isVideo decides the kind from the MIME type prefix.
 */
package com.lorrotro.sweetchat.msg.module;

import java.io.Serializable;

/**
 * 选中的一张图片或一段视频。同一路径即同一条目；排序按加入时间，新的在前。
 */
public class GLImage implements Serializable, Comparable<GLImage> {

    private long id;
    private String name;
    private String path;
    private long size;
    private int width;
    private int height;
    private String mimeType;
    private long addTime;
    // 视频时长，毫秒
    private long duration;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getAddTime() {
        return addTime;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * A null MIME type counts as not video. "video/mp4" gives true and "image/jpeg" gives false.
     */
    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GLImage)) {
            return false;
        }
        GLImage other = (GLImage) o;
        // Comparison ignores case, and two items with null paths are equal.
        return path != null ? path.equalsIgnoreCase(other.path) : other.path == null;
    }

    @Override
    public int hashCode() {
        // Lower-casing keeps the hash in line with equalsIgnoreCase, so "/A.JPG" and "/a.jpg" hash
        // alike.
        return path != null ? path.toLowerCase().hashCode() : 0;
    }

    @Override
    public int compareTo(GLImage o) {
        // The arguments are swapped to sort newest first. If this item's addTime is 5 and the
        // other's is 9, the result is 1, so this item sorts after.
        return Long.compare(o.addTime, addTime);
    }

    /**
     * Every setter writes into the one image, and build returns that same object. Setters called
     * after build therefore change the built image.
     */
    public static class Builder {
        private final GLImage image = new GLImage();

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Copies every field into a new image, so changes through this builder leave from
         * untouched.
         */
        public static Builder newBuilder(GLImage from) {
            Builder builder = new Builder();
            GLImage image = builder.image;
            image.id = from.id;
            image.name = from.name;
            image.path = from.path;
            image.size = from.size;
            image.width = from.width;
            image.height = from.height;
            image.mimeType = from.mimeType;
            image.addTime = from.addTime;
            image.duration = from.duration;
            return builder;
        }

        public Builder setId(long id) {
            image.id = id;
            return this;
        }

        public Builder setName(String name) {
            image.name = name;
            return this;
        }

        public Builder setPath(String path) {
            image.path = path;
            return this;
        }

        public Builder setSize(long size) {
            image.size = size;
            return this;
        }

        public Builder setWidth(int width) {
            image.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            image.height = height;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            image.mimeType = mimeType;
            return this;
        }

        public Builder setAddTime(long addTime) {
            image.addTime = addTime;
            return this;
        }

        public Builder setDuration(long duration) {
            image.duration = duration;
            return this;
        }

        public GLImage build() {
            return image;
        }
    }
}

package com.lorrotro.sweetchat.msg.share;

/**
 * 缓存目录下的分类子目录
 */
public enum StorageType {
    TYPE_TEMP("temp/");

    private final String storagePath;

    StorageType(String storagePath) {
        this.storagePath = storagePath;
    }

    public String getStoragePath() {
        return storagePath;
    }
}

/*
 * Recursively deletes the "video-cache" folder under the external cache dir, when there is one,
 * and then the one under the internal cache dir.
 */
package com.lorrotro.sweetchat.friend.util;

import com.lorrotro.sweetchat.base.BaseActivity;

import java.io.File;
import java.io.IOException;

/**
 * The disk cache of played videos (the video proxy keeps it in "video-cache" under the app's
 * cache folder).
 */
public class VideoCacheUtil {

    public static void clearCache(BaseActivity context) throws IOException {
        File external = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage isn't available, so that location
        // is skipped.
        if (external != null) {
            // An IOException here ends the call before the internal folder is tried.
            delete(new File(external, "video-cache"));
        }
        delete(new File(context.getCacheDir(), "video-cache"));
    }

    private static void delete(File file) throws IOException {
        // A missing path counts as done, so clearing twice doesn't throw.
        if (!file.exists()) {
            return;
        }
        // listFiles gives null for a plain file, so files go straight to the delete below; folders
        // are emptied first because File.delete fails on a non-empty directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (!file.delete()) {
            throw new IOException("Can't delete " + file.getAbsolutePath());
        }
    }
}

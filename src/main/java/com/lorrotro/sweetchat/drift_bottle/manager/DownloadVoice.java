/*
 * Downloads one URL to a named file on a new background thread and reports the outcome through
 * DownloadCallBack on the activity's UI thread. A non-empty file already at the target skips the
 * network entirely. Otherwise the body is streamed into a .part file, which is renamed to the
 * target name only after the whole body has been read. getVoiceDir supplies a cache subdirectory
 * suitable as dir.
 */
package com.lorrotro.sweetchat.drift_bottle.manager;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a bottle's voice into a local file, off the main thread; the result comes back on the
 * main thread.
 */
public class DownloadVoice {

    /**
     * One client is shared by every download.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static String getVoiceDir(Context context) {
        // Falls back to the internal cache when getExternalCacheDir returns null.
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "bottle_voice");
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * Writes url to dir/fileName. A file already there is taken as it is.
     */
    public static void download(final Activity activity, final String url, final String dir, final String fileName, final DownloadCallBack callBack) {
        final File target = new File(dir, fileName);
        // length() is 0 for a missing file, so only a non-empty file counts. In that case the
        // callback runs at once on the caller's thread, not on a background thread.
        if (target.length() > 0) {
            callBack.onSuccess(target);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        new File(dir).mkdirs();
                        // Writing to a separate file means a broken download never leaves behind a
                        // file that the length check above would accept.
                        File part = new File(dir, fileName + ".part");
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        }
                        ok = part.renameTo(target);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean success = ok;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callBack.onSuccess(target);
                        } else {
                            callBack.onFailure();
                        }
                    }
                });
            }
        }).start();
    }

    public interface DownloadCallBack {
        void onSuccess(File file);

        void onFailure();
    }
}

/*
 * Downloads a URL to a file path using one shared OkHttp client and reports progress, success and
 * failure to a listener. The call runs asynchronously on OkHttp's threads. Every listener call is
 * posted through a Handler bound to the main looper, so listeners may touch UI. A download reports
 * zero or more onDownloading calls and then onDownloadSuccess or onDownloadFailed.
 */
package com.lorrotro.sweetchat.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 文件下载，进度与结果回到主线程
 */
public class DownloadUtil {

    /**
     * This lazily created instance is shared by all callers, so every download goes through one
     * OkHttpClient and its connection pool.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    /**
     * Bound to the main looper so that callbacks run on the UI thread, whichever OkHttp worker
     * thread finished the call.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url      下载地址
     * @param filePath 保存的完整路径
     */
    public void download(final String url, final String filePath, final OnDownloadListener listener) {
        // Request.Builder.url throws IllegalArgumentException for a malformed URL. That happens in
        // the caller's thread, before anything is enqueued.
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors, timeouts and cancellation arrive here.
                mainHandler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx response is closed without creating or writing the target file.
                if (!response.isSuccessful()) {
                    response.close();
                    mainHandler.post(listener::onDownloadFailed);
                    return;
                }
                File file = new File(filePath);
                byte[] buf = new byte[2048];
                // Both streams close when the block exits, including on error. An existing file at
                // filePath is overwritten.
                try (InputStream is = response.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(file)) {
                    // contentLength is -1 when the server sends no length. In that case no
                    // progress is posted and only the final result follows.
                    long total = response.body().contentLength();
                    long sum = 0;
                    int lastProgress = -1;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // The percentage is computed in long arithmetic, so sum*100 cannot
                            // overflow an int; for example, 512000 of 2048000 bytes gives 25. It
                            // is posted only when the integer percentage changes, giving one
                            // main-thread message per percent step instead of one per 2048-byte
                            // read.
                            final int progress = (int) (sum * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                mainHandler.post(() -> listener.onDownloading(progress));
                            }
                        }
                    }
                    fos.flush();
                    mainHandler.post(() -> listener.onDownloadSuccess(file.getAbsolutePath()));
                } catch (Exception e) {
                    // Any exception while streaming, including a null body, is reported as a
                    // failure.
                    mainHandler.post(listener::onDownloadFailed);
                }
            }
        });
    }

    /**
     * All three methods are invoked on the main thread via mainHandler.
     */
    public interface OnDownloadListener {
        void onDownloadSuccess(String filePath);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}

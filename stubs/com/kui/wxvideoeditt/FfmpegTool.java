// Stand-in for the kui wxvideoeditt video tool (no FFmpeg here): compressVideo copies the source video to
// the destination path unchanged, off the main thread, and reports on the main thread with
// clipResult(errCode 0 and the new file, or -1 and null when the copy failed).
package com.kui.wxvideoeditt;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FfmpegTool {

    private static FfmpegTool instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FfmpegTool() {
    }

    public static synchronized FfmpegTool getInstance(Context context) {
        if (instance == null) {
            instance = new FfmpegTool();
        }
        return instance;
    }

    /**
     * Level is ignored in this stub, and the output is a byte-for-byte copy as large as the
     * source, whereas the library re-encodes the video with FFmpeg to make it smaller.
     */
    public void compressVideo(final String srcPath, final String desPath, int level, final VideoResult result) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int errCode = 0;
                String newMedia = desPath;
                try {
                    File out = new File(desPath);
                    if (out.getParentFile() != null) {
                        out.getParentFile().mkdirs();
                    }
                    try (InputStream in = new FileInputStream(srcPath); OutputStream os = new FileOutputStream(out)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            os.write(buf, 0, n);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    errCode = -1;
                    newMedia = null;
                }
                final int code = errCode;
                final String media = newMedia;
                final int width = videoWidth(srcPath);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        result.clipResult(code, srcPath, media, code == 0, width);
                    }
                });
            }
        }).start();
    }

    private static int videoWidth(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            return width != null ? Integer.parseInt(width) : 0;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public interface VideoResult {
        void clipResult(int errCode, String toDeleteMedia, String newMedia, boolean isSuccess, int toDeleteMediaWidth);
    }
}

// Stand-in for the NetEase IM SDK (NIM) audio recorder: records the microphone to an AAC file
// with android.media.MediaRecorder and reports to the callback on the main thread.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.UUID;

public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxRecordSeconds;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaRecorder recorder;
    private File file;
    private long startedAt;
    /** Length of a take stopped at the time limit and not yet completed, else -1. */
    private long stoppedDuration = -1;

    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            stoppedDuration = stopRecorder();
            callback.onRecordReachedMaxTime(maxRecordSeconds);
        }
    };

    public AudioRecorder(Context context, RecordType recordType, int maxRecordSeconds, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxRecordSeconds = maxRecordSeconds;
        this.callback = callback;
    }

    /** Starts a new take; a take still running is discarded first. */
    public void startRecord() {
        discard();
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onRecordReady();
            }
        });
        File dir = new File(context.getCacheDir(), "audio");
        dir.mkdirs();
        file = new File(dir, UUID.randomUUID().toString() + ".aac");
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            mediaRecorder.release();
            file.delete();
            file = null;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onRecordFail();
                }
            });
            return;
        }
        recorder = mediaRecorder;
        startedAt = SystemClock.elapsedRealtime();
        stoppedDuration = -1;
        final File started = file;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onRecordStart(started, recordType);
            }
        });
        if (maxRecordSeconds > 0) {
            handler.postDelayed(maxTimeReached, maxRecordSeconds * 1000L);
        }
    }

    /** Ends the take: cancel discards it, otherwise the file is reported with its length. */
    public void completeRecord(boolean cancel) {
        if (file == null) {
            return;
        }
        long duration = recorder != null ? stopRecorder() : stoppedDuration;
        final File done = file;
        file = null;
        stoppedDuration = -1;
        if (cancel) {
            done.delete();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onRecordCancel();
                }
            });
        } else {
            final long length = duration;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onRecordSuccess(done, length, recordType);
                }
            });
        }
    }

    /** Loudest level (0..32767) since the last call, 0 when not recording. */
    public int getCurrentRecordMaxAmplitude() {
        return recorder != null ? recorder.getMaxAmplitude() : 0;
    }

    /** Drops a running take and frees the microphone. */
    public void destroyAudioRecorder() {
        discard();
    }

    private void discard() {
        if (recorder != null) {
            stopRecorder();
        }
        if (file != null) {
            file.delete();
            file = null;
        }
        stoppedDuration = -1;
    }

    private long stopRecorder() {
        handler.removeCallbacks(maxTimeReached);
        long duration = SystemClock.elapsedRealtime() - startedAt;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stop() throws when nothing was captured; the take is still ended.
        }
        recorder.release();
        recorder = null;
        return duration;
    }
}

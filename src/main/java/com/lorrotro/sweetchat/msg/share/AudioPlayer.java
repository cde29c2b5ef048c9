package com.lorrotro.sweetchat.msg.share;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.media.player.OnPlayListener;

/**
 * 语音消息播放器（MediaPlayer）：start 时按给定的音频流类型（听筒 / 扬声器）重新准备并播放，
 * 播放中每隔一段时间回报进度
 */
public class AudioPlayer {

    private static final long PROGRESS_INTERVAL = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private MediaPlayer mediaPlayer;
    private OnPlayListener listener;

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (listener != null) {
                    listener.onPlaying(mediaPlayer.getCurrentPosition());
                }
            }
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public AudioPlayer(Context context, boolean internal) {
    }

    public void setDataSource(String path) {
        this.dataSource = path;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    /**
     * @param audioStreamType AudioManager.STREAM_*
     */
    public void start(int audioStreamType) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(audioStreamType);
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            handler.post(progressRunnable);
            if (listener != null) {
                listener.onPrepared();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            release();
            if (listener != null) {
                listener.onCompletion();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            release();
            if (listener != null) {
                listener.onError("MediaPlayer error " + what + "/" + extra);
            }
            return true;
        });
        try {
            mediaPlayer.setDataSource(dataSource);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * 已开始（播放中或暂停中）
     */
    public boolean isStarted() {
        return mediaPlayer != null;
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            release();
            if (listener != null) {
                listener.onInterrupt();
            }
        }
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msec);
        }
    }

    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    private void release() {
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}

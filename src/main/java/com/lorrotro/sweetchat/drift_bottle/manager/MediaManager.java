package com.lorrotro.sweetchat.drift_bottle.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * The one player of the bottle screens: plays a file or URL, pauses and resumes it, and is
 * released when a screen stops playing.
 */
public class MediaManager {

    private static MediaManager instance;

    public MediaPlayer mediaPlayer;
    /** Set by pause, cleared by resume and by anything that ends the current playback. */
    public boolean isPause;

    public static synchronized MediaManager getInstance() {
        if (instance == null) {
            instance = new MediaManager();
        }
        return instance;
    }

    public void createPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
    }

    /**
     * Starts the source once prepared and then calls onPlay; a source that can't be read or played
     * reports onError with the reason instead.
     */
    public void play(String path, MediaPlayer.OnCompletionListener onCompletionListener, final OnPlayInter onPlayInter) {
        try {
            createPlayer();
            mediaPlayer.reset();
            isPause = false;
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.reset();
                    if (onPlayInter != null) {
                        onPlayInter.onError("MediaPlayer error " + what + "/" + extra);
                    }
                    return true;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    if (onPlayInter != null) {
                        onPlayInter.onPlay();
                    }
                }
            });
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if (onPlayInter != null) {
                onPlayInter.onError(String.valueOf(e.getMessage()));
            }
        }
    }

    public boolean isPaused() {
        return isPause;
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPause = true;
        }
    }

    public void resume() {
        if (mediaPlayer != null && isPause) {
            mediaPlayer.start();
            isPause = false;
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            } else {
                mediaPlayer.reset();
            }
        }
        isPause = false;
    }

    /**
     * Back to the idle state, keeping the player for the next play.
     */
    public void reset2() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        isPause = false;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPause = false;
    }

    public interface OnPlayInter {
        void onPlay();

        void onError(String msg);
    }
}

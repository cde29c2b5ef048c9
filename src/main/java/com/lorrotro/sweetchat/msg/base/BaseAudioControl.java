/*
 * Base for sequential audio playback: it owns one AudioPlayer at a time and reports start,
 * progress and end to an AudioControlListener. Subclasses implement doPlay, and the playItem entry
 * points reach it with a start offset of 0. play stops any active player, creates a new one, binds
 * a BasePlayerListener to it and posts progressRunnable, which starts the player after the given
 * delay. The int state goes from 0 to 1 in play, then to 2 when the player reports prepared, and
 * reset returns it to 0. Callbacks from a player that is no longer current are ignored.
 */
package com.lorrotro.sweetchat.msg.base;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.inter.Playable;
import com.lorrotro.sweetchat.msg.share.AudioPlayer;
import com.lorrotro.sweetchat.msg.share.ImLog;
import com.netease.nimlib.sdk.media.player.OnPlayListener;

/**
 * 顺序播放控制基类
 */
public abstract class BaseAudioControl<T> {

    /**
     * onPlayEnd is sent on completion, interruption and error, and also when stop is called while
     * still preparing.
     */
    public interface AudioControlListener {
        void onPlayStart(Playable current);                           // 播放开始回调

        void onPlayProgress(Playable current, long curPosition);      // 播放进度回调, 单位ms

        void onPlayEnd(Playable current);                             // 播放结束, 中止都回调
    }

    // context
    public Context context;

    // control sequential
    public int index;
    /**
     * getPlayMode maps this to type 0 or 3. setPlayMode also moves an active player to that value
     * through switchIndex.
     */
    public boolean sequential = true;

    //  player
    public AudioPlayer audioPlayer;
    /**
     * The item currently loaded. play compares a new request against it with isSame, so repeating
     * the same item only stops it.
     */
    public Playable playable;
    // 0: idle, 1: preparing, 2: playing
    public int state;

    /**
     * Set by seekTo together with pausePosition, so that when the restarted player reports
     * prepared it jumps back to where it was.
     */
    public boolean seekPending = false;
    public long pausePosition;

    // listener
    public AudioControlListener controlListener;

    // save index/position
    public int savedIndex;

    // end tip
    public MediaPlayer endTipPlayer = null;
    /**
     * Read only by playEndTip, which runs after a natural completion.
     */
    public boolean endTipEnabled = false; // 结束提示音开关

    /**
     * Created without a looper argument, so the control must be built on a thread that has one,
     * such as the main thread; progressRunnable is posted here.
     */
    public Handler handler = new Handler();

    public BaseAudioControl(Context context, boolean endTipEnabled) {
        this.context = context;
        this.endTipEnabled = endTipEnabled;
    }

    /**
     * ********************** 播放控制入口 ********************
     */

    /**
     * 播放指定的条目
     */
    public abstract void doPlay(long start, T item, AudioControlListener listener, int type);

    /**
     * 播放指定的条目, 并指定播放类型
     */
    public void playItemAt(T item, AudioControlListener listener, int type) {
        doPlay(0, item, listener, type);
    }

    /**
     * 播放指定的条目, 播放类型为 getPlayMode()
     */
    public void playItem(T item, AudioControlListener listener) {
        playItemAt(item, listener, getPlayMode());
    }

    /**
     * These values reach doPlay as its type argument and end up in index, which AudioPlayer.start
     * receives.
     */
    public int getPlayMode() {
        return sequential ? 0 : 3;
    }

    public int getIndex() {
        return index;
    }

    public boolean isPlaying() {
        return audioPlayer != null && audioPlayer.isPlaying();
    }

    /**
     * 已开始播放、当前暂停着
     */
    public boolean isPaused() {
        // Paused means prepared (state 2) and started, but not playing right now.
        return state == 2 && audioPlayer != null && audioPlayer.isStarted() && !audioPlayer.isPlaying();
    }

    /**
     * 是否处于播放状态
     */
    public boolean isActive() {
        // Active covers both preparing and playing, as long as a player exists.
        return audioPlayer != null && (state == 2 || state == 1);
    }

    public void setPlayMode(boolean sequential) {
        this.sequential = sequential;
        if (sequential) {
            switchIndex(0);
        } else {
            switchIndex(3);
        }
    }

    /**
     * Returns false with no effect when nothing is active or the index is already current;
     * otherwise seekTo restarts the player with the new index.
     */
    public boolean switchIndex(int index) {
        if (!isActive()) {
            return false;
        }

        if (index == getIndex()) {
            return false;
        }

        seekTo(index);
        return true;
    }

    /**
     * ********************** core ********************
     */

    /**
     * 播放
     */
    public boolean play(final Playable item, final AudioControlListener listener, final int index,
                           boolean switchIndex, long delay, boolean internal) {
        // check path
        final String playPath = item.getPath();
        // A request with no path is refused before the current player is touched, so whatever is
        // playing keeps going.
        if (TextUtils.isEmpty(playPath)) {
            return false;
        }

        // stop pre
        if (isActive()) {
            // Because isActive was true, stop acts on state 1 or 2 here. It has to run before the
            // isSame check so that the same item ends rather than restarting.
            stop();
            if (playable.isSame(item)) { // 如果暂停的是自己，则stop后直接退出
                return false;
            }
        }

        state = 0;

        // create new
        playable = item;
        // A fresh player is built for every call. bindListener must follow so its
        // BasePlayerListener captures this exact instance for isCurrent.
        audioPlayer = new AudioPlayer(context, internal);
        audioPlayer.setDataSource(playPath);
        bindListener(playable, listener);

        // savedIndex changes only when switchIndex is true; seekTo falls back to it when the
        // player has not started.
        if (switchIndex) {
            savedIndex = index;
        }
        this.index = index;

        // start play
        handler.postDelayed(progressRunnable, delay);
        // The state is 1 while the delayed start is pending; until onPrepared, stop can still
        // cancel it and send onPlayEnd itself.
        state = 1;

        if (listener != null) {
            listener.onPlayStart(playable); // 开始播放回调
        }

        return true;
    }

    public void pause() {
        if (state == 2) {
            if (audioPlayer != null) {
                audioPlayer.pause();
            }
        }
    }

    public void resume() {
        if (audioPlayer != null) {
            audioPlayer.resume();
        }
    }

    public void stop() {
        // While playing, this method only stops the player and sends no onPlayEnd itself. While
        // preparing, it cancels the pending start, drops the player and reports the end directly.
        if (state == 2) {
            audioPlayer.stop();
        } else if (state == 1) {
            handler.removeCallbacks(progressRunnable);
            reset(playable);
            if (controlListener != null) {
                controlListener.onPlayEnd(playable);
            }
        }
    }

    /**
     * Each call creates a MediaPlayer from the raw tip resource, and that player releases itself
     * when it completes.
     */
    public void playEndTip() {
        if (!endTipEnabled) {
            return;
        }

        endTipPlayer = MediaPlayer.create(context, R.raw.audio_end_tip);
        endTipPlayer.setLooping(false);
        endTipPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        endTipPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                // The field is cleared only if it still points at this player, so a newer tip
                // started in the meantime is kept.
                if (endTipPlayer == mp) {
                    endTipPlayer = null;
                }
            }
        });
        endTipPlayer.start();
    }

    /**
     * Detaching the listener and nulling audioPlayer makes isCurrent false for any callback still
     * arriving from the old player.
     */
    public void reset(Playable playable) {
        // check running ?
        audioPlayer.setOnPlayListener(null);
        audioPlayer = null;
        state = 0;
    }

    /**
     * One instance per player. It remembers the AudioPlayer it was bound to, so each callback can
     * be matched against the current one.
     */
    public class BasePlayerListener implements OnPlayListener {
        public AudioPlayer player;
        public Playable item;
        public AudioControlListener listener;

        public BasePlayerListener(AudioPlayer player, Playable item) {
            this.player = player;
            this.item = item;
        }

        public void setListener(AudioControlListener listener) {
            this.listener = listener;
        }

        public boolean isCurrent() {
            return audioPlayer == player;
        }

        @Override
        public void onPrepared() {
            if (!isCurrent()) {
                return;
            }
            // On prepare the state becomes 2, and a seek queued by seekTo is applied now; a player
            // restarted from 4200 ms resumes at 4200.
            state = 2;

            if (seekPending) {
                seekPending = false;
                player.seekTo((int) pausePosition);
            }
        }

        @Override
        public void onCompletion() {
            // check running ?
            if (!isCurrent()) {
                return;
            }

            // reset runs before the listener, so isActive is already false when onPlayEnd arrives.
            // Completion is the only path that plays the end tip; interruption and error do not.
            reset(item);

            if (listener != null) {
                listener.onPlayEnd(playable);
            }

            playEndTip();
        }

        @Override
        public void onInterrupt() {
            // check running ?
            if (!isCurrent()) {
                return;
            }

            reset(item);

            if (listener != null) {
                listener.onPlayEnd(playable);
            }
        }

        @Override
        public void onError(String error) {
            // check running ?
            if (!isCurrent()) {
                return;
            }

            reset(item);

            if (listener != null) {
                listener.onPlayEnd(playable);
            }
        }

        @Override
        public void onPlaying(long curPosition) {
            // check running ?
            if (!isCurrent()) {
                return;
            }

            if (listener != null) {
                listener.onPlayProgress(item, curPosition);
            }
        }
    }

    /**
     * Stores the control-level listener that stop uses and wraps the current player. It must run
     * after audioPlayer is assigned.
     */
    public void bindListener(Playable item, AudioControlListener listener) {
        controlListener = listener;
        basePlayListener = new BasePlayerListener(audioPlayer, item);
        audioPlayer.setOnPlayListener(basePlayListener);
        basePlayListener.setListener(listener);
    }

    public BasePlayerListener basePlayListener = null;

    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Guards against the runnable firing after reset has cleared the player.
            if (audioPlayer == null) {
                ImLog.log("playRunnable run when currentAudioPlayer == null");
                return;
            }

            audioPlayer.start(index);
        }
    };

    /**
     * **************************** internal ********************************
     */
    public final void seekTo(int seekToIndex) {
        // When started, the position is saved and the player restarts with the new index, and
        // onPrepared restores the saved position. When not started, only index reverts to
        // savedIndex.
        if (audioPlayer.isStarted()) {
            pausePosition = audioPlayer.getCurrentPosition();
            seekPending = true;
            index = seekToIndex;
            audioPlayer.start(seekToIndex);
        } else {
            index = savedIndex;
        }
    }
}

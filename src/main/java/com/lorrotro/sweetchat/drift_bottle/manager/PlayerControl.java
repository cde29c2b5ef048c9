/*
 * Drives playback of one audio source through MediaManager.getInstance() and keeps a play button,
 * an animation and a seconds countdown in step with it. Each toggle method flips a view state (the
 * selected flag or the visibility), then either resumes paused playback, starts the path fresh
 * with completion and error callbacks that reset the view and release the player, or pauses. Two
 * countdowns start from playPosition: a main-looper Handler that ticks remainingSeconds with
 * message 1 and restores it with message 2, run when a caller passes its countdown flag; and a
 * java.util.Timer over pausedRemaining, scheduled here only by the two visibility toggles when
 * autoResume is set. Call setPlayPosition before playing so both countdowns have a length.
 */
package com.lorrotro.sweetchat.drift_bottle.manager;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 媒体播放管理
 */
public class PlayerControl {

    /**
     * 播放倒计时
     */
    public int playPosition;
    /**
     * Gives the UI thread for timer ticks, the finishing check in the handler, the toast context
     * and the string resources.
     */
    public BaseActivity activity;
    /**
     * Optional; every countdown path that writes to it checks for null first, so without it the
     * counts still change but nothing is shown.
     */
    public TextView timeView;
    /**
     * Count for the Handler countdown: message 1 lowers it by one, while message 2,
     * setPlayPosition and refreshTimeText put it back to playPosition.
     */
    public int remainingSeconds;
    /**
     * Upper bound applied by setPlayPosition and setRemainingSeconds; values below it pass through
     * unchanged, negatives included.
     */
    public int maxSeconds = 30;
    /**
     * A cancelled java.util.Timer cannot be scheduled again, so resuming goes through
     * stopCountdown and initCountdown to get a new Timer rather than reusing this one.
     */
    public Timer countdownTimer;
    public TimerTask countdownTask;
    /**
     * Current value of the Timer countdown; zero means no countdown is running, which is why the
     * pause and resume branches check it for non-zero.
     */
    public int pausedRemaining = 0;
    /**
     * True while a visibility toggle has suspended the Timer countdown; any tick already posted to
     * the UI thread sees it and returns without counting.
     */
    public boolean paused = false;
    /**
     * Only toggleVisibilityPlay and toggleVisibilityAnimated read this; set it before the play
     * starts, because their onPlay callbacks decide whether to start the Timer.
     */
    public boolean autoResume = false;

    public PlayerControl(BaseActivity activity, TextView timeView) {
        this.activity = activity;
        this.timeView = timeView;
    }

    /**
     * Without a view, countdown text is skipped until setTimeView supplies one.
     */
    public PlayerControl(BaseActivity activity) {
        this.activity = activity;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    /**
     * Builds a new Timer and task but schedules nothing; the caller must schedule countdownTask on
     * countdownTimer, as the visibility toggles do with delay 0 and period 1000 ms. Example with
     * playPosition 3 and pausedRemaining preset to 3: ticks show 2s, then 1s, then the third tick
     * reaches 0, cancels the timer and shows 3s again. If pausedRemaining is 0 when the first tick
     * runs, that tick shows 3s instead of counting down.
     */
    public void initCountdown() {
        final Timer timer = new Timer();
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                // Kept so the posted runnable can check whether this is still the current
                // countdownTask.
                final TimerTask task = this;
                // The TimerTask runs on the Timer's own thread, so the tick is posted to the UI
                // thread. The count changes and the timer is cancelled there, whether or not
                // timeView is set. A tick from a replaced or paused task is dropped.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (countdownTask != task || paused) {
                            return;
                        }
                        // 倒计时

                        if (pausedRemaining == 0) {
                            pausedRemaining = playPosition;
                        }else{
                            pausedRemaining--;
                        }
                        // The Timer cancels itself here, and pausedRemaining goes back to zero so
                        // later pause and resume checks treat the countdown as finished.
                        if (pausedRemaining <= 0) {
                            timer.cancel();
                            pausedRemaining = 0;
                            if (timeView != null) {
                                timeView.setText(playPosition + "s");
                                LogUtil.logLongTagged("test_time", "1111111==" + timeView.getText().toString());
                            }
                        } else if (timeView != null) {
                            timeView.setText(pausedRemaining + "s");
                            LogUtil.logLongTagged("test_time", "222222==" + timeView.getText().toString());
                        }
                    }
                });
            }
        };
       // Only the field is set here; countdownTask above is already the new task, so ticks from
       // any earlier task fail the identity check.
       countdownTimer = timer;
    }


    /**
     * 倒计时处理器
     */
    public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        // Ticks on the main looper. Message 1 lowers remainingSeconds and posts itself again one
        // second later. At zero it shows 0s and posts message 2, which one second later restores
        // playPosition. Example: remainingSeconds 2 gives 1s, then 0s, then the full length a
        // second after. Nothing happens once the activity is finishing, and exceptions are printed
        // and swallowed.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (!activity.isFinishing()) {
                    if (msg.what == 1) {
                        remainingSeconds--;
                        if (remainingSeconds <= 0) {
                            if (timeView != null) {
                                timeView.setText("0s");
                            }
                            // Clears any other pending tick so the count cannot go below zero
                            // before the reset message arrives.
                            countdownHandler.removeMessages(1);
                            countdownHandler.sendEmptyMessageDelayed(2, 1000);
                        } else {
                            if (timeView != null) {
                                timeView.setText(remainingSeconds + "s");
                            }
                            countdownHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                    } else if (msg.what == 2) {
                        // Restores the full length so the next play counts down from the start.
                        remainingSeconds = playPosition;
                        if (timeView != null) {
                            timeView.setText(remainingSeconds + "s");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Replaces the view used by every countdown text update, including ticks already scheduled.
     */
    public void setTimeView(TextView timeView) {
        this.timeView = timeView;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    /**
     * 设置秒数
     *
     * @param playPosition
     */
    public void setPlayPosition(int playPosition) {
        // Caps the length at maxSeconds, for example 45 becomes 30 while 12 stays 12, and also
        // restarts the Handler count from that value.
        this.playPosition = playPosition >= maxSeconds ? maxSeconds : playPosition;
        this.remainingSeconds = this.playPosition;
    }

    /**
     * 设置剩余秒数
     *
     * @param remainingSeconds
     */
    public void setRemainingSeconds(int remainingSeconds) {
        // Same cap as setPlayPosition, applied to the Handler count only.
        this.remainingSeconds = remainingSeconds >= maxSeconds ? maxSeconds : remainingSeconds;
    }

    /**
     * 初始化时间
     */
    public void refreshTimeText() {
        // Sets the Handler count back to the full length, then shows that length whether or not a
        // countdown is running.
        setRemainingSeconds(playPosition);
        if (timeView != null) {
            timeView.setText(playPosition + "s");
        }
    }

    /**
     * 语音条播放动画控制
     *
     * @param filePath
     * @param voiceIcon
     * @param voiceAnimation
     * @param isResetCountdown true:需要倒计时
     */
    public void togglePlayWithAnimation(String filePath, ImageView voiceIcon, AnimationDrawable voiceAnimation, boolean isResetCountdown) {
        // The icon's selected flag is the play state: unselected to selected starts the
        // AnimationDrawable and plays, selected to unselected stops it and pauses. An empty path
        // only shows the empty-address toast and changes nothing.
        if (!TextUtils.isEmpty(filePath)) {
            // The flag is flipped first, and the block below reads the new value to choose the
            // playback action.
            if (!voiceIcon.isSelected()) {
                voiceIcon.setSelected(true);
                voiceIcon.setBackgroundResource(R.drawable.drift_bottle_find_play_btn);
                try {
                    if (voiceAnimation != null) {
                        voiceAnimation.start();
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                voiceIcon.setSelected(false);
                voiceIcon.setBackgroundResource(R.drawable.drift_bottle_find_suspend_btn);
                if (voiceAnimation != null) {
                    try {
                        voiceAnimation.stop();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (voiceIcon.isSelected()) {
                // A paused player is resumed where it stopped; otherwise the path is played from
                // the start with fresh callbacks.
                if (MediaManager.getInstance().isPaused()) {
                    MediaManager.getInstance().resume();
                    if (isResetCountdown) {
                        // On resume the tick is sent at once, so the shown count drops by one as
                        // playback continues, while a fresh start waits for onPlay and then one
                        // second.
                        countdownHandler.sendEmptyMessage(1);
                    }
                } else {
                    MediaManager.getInstance().play(filePath, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // At the end of the clip the icon and animation are reset and the
                            // player is released, so the next toggle plays from the start.
                            stopAnimationView(voiceIcon, voiceAnimation);
                        }
                    }, new MediaManager.OnPlayInter() {
                        @Override
                        public void onPlay() {
                            if (isResetCountdown) {
                                // Delayed so the first decrement comes one second after playback
                                // has really started.
                                countdownHandler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            ToastHelper.showToast(activity, msg);
                            // Shows the player's message, then resets the icon the same way a
                            // finished clip does.
                            stopAnimationView(voiceIcon, voiceAnimation);
                        }
                    });
                }
            } else {
                // Only message 1 is removed, so the count freezes at its current value and a later
                // tick continues from it.
                MediaManager.getInstance().pause();
                if (isResetCountdown) {
                    countdownHandler.removeMessages(1);
                }
            }
        } else {
            ToastHelper.showToast(activity, activity.getStrRes(R.string.bofangdizhiweikong));
        }
    }

    /**
     * 播放控制
     *
     * @param filePath
     * @param isResetCountdown
     */
    public void toggleVisibilityPlay(String filePath, ImageView timeImage, boolean isResetCountdown) {
        // Visibility of timeImage is the play state: GONE means playing, VISIBLE means paused or
        // stopped. Any exception is printed and swallowed, so a failed step leaves the views in
        // whatever state they had reached.
        try {
            if (!TextUtils.isEmpty(filePath)) {
                // Showing the image pauses playback, the Handler ticks and, with autoResume, the
                // Timer.
                if (View.GONE == timeImage.getVisibility()) {
                    timeImage.setVisibility(View.VISIBLE);
                    MediaManager.getInstance().pause();
                    if (isResetCountdown) {
                        countdownHandler.removeMessages(1);
                    }
                    // A non-zero pausedRemaining means a Timer countdown is in progress, and
                    // !paused keeps a second pause from cancelling again.
                    if (autoResume && pausedRemaining != 0 && !paused) {
                        paused = true;
                        countdownTimer.cancel();
                    }

                } else {
                    timeImage.setVisibility(View.GONE);
                    // Hiding the image resumes a paused player or, if not paused, starts the path
                    // from the beginning.
                    if (MediaManager.getInstance().isPaused()) {
                        MediaManager.getInstance().resume();
                        if (isResetCountdown) {
                            countdownHandler.sendEmptyMessage(1);
                        }
                        // The cancelled Timer cannot be reused, so a new one is built.
                        // stopCountdown resets pausedRemaining to playPosition, so the value is
                        // saved and put back. Example: paused at 2, restored to 2, and the
                        // immediate tick shows 1s.
                        if (autoResume && pausedRemaining != 0 && paused) {
                            int remaining = pausedRemaining;
                            stopCountdown();
                            pausedRemaining = remaining;
                            initCountdown();
                            countdownTimer.schedule(countdownTask, 0, 1000);
                            paused = false;
                        }
                    } else {

                        MediaManager.getInstance().play(filePath, new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // The player is released and the image shown again, so the next
                                // call takes the hiding branch and plays the clip from the start.
                                MediaManager.getInstance().release();
                                try {
                                    timeImage.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new MediaManager.OnPlayInter() {
                            @Override
                            public void onPlay() {
                                if (isResetCountdown) {
                                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                                }
                                // Each fresh play restarts the Timer at the full length. Because
                                // pausedRemaining is set to playPosition before the first tick,
                                // that tick shows playPosition minus one at once.
                                if (autoResume) {
                                    stopCountdown();
                                    pausedRemaining = playPosition;
                                    initCountdown();
                                    paused = false;
                                    countdownTimer.schedule(countdownTask, 0, 1000);
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                ToastHelper.showToast(activity, msg);
                                // Unlike completion, an error leaves timeImage hidden.
                                MediaManager.getInstance().release();
                            }
                        });
                    }
                }
            } else {
                ToastHelper.showToast(activity, activity.getStrRes(R.string.bofangdizhiweikong));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 语音条播放动画控制
     *
     * @param filePath
     * @param voiceIcon
     * @param animator
     * @param isResetCountdown true:需要倒计时
     * @param first            true:启动动画 false:恢复动画
     */
    public void toggleAnimatorPlay(String filePath, ImageView voiceIcon, ObjectAnimator animator, boolean isResetCountdown, boolean first) {
        // Same flow as togglePlayWithAnimation, but with an ObjectAnimator and the
        // bottle_button_icon drawables. first picks start, which runs the animation from its
        // beginning, or resume, which continues a paused one.
        if (!TextUtils.isEmpty(filePath)) {
            if (!voiceIcon.isSelected()) {
                voiceIcon.setSelected(true);
                voiceIcon.setBackgroundResource(R.drawable.bottle_button_icon_suspend);
                try {
                    if (animator != null) {
                        if (first) {
                            animator.start();
                        } else {
                            animator.resume();
                        }
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                voiceIcon.setSelected(false);
                voiceIcon.setBackgroundResource(R.drawable.bottle_button_icon_play);
                if (animator != null) {
                    try {
                        // Pausing rather than ending keeps the animated value where it stopped, so
                        // a later resume continues from that point.
                        animator.pause();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (voiceIcon.isSelected()) {
                if (MediaManager.getInstance().isPaused()) {
                    MediaManager.getInstance().resume();
                    if (isResetCountdown) {
                        countdownHandler.sendEmptyMessage(1);
                    }
                } else {
                    MediaManager.getInstance().play(filePath, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Finishing or failing pauses the animator and releases the player
                            // through resetPlayAnimated.
                            resetPlayAnimated(voiceIcon, animator);
                        }
                    }, new MediaManager.OnPlayInter() {
                        @Override
                        public void onPlay() {
                            if (isResetCountdown) {
                                countdownHandler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            ToastHelper.showToast(activity, msg);
                            resetPlayAnimated(voiceIcon, animator);
                        }
                    });
                }
            } else {
                MediaManager.getInstance().pause();
                if (isResetCountdown) {
                    countdownHandler.removeMessages(1);
                }
            }
        } else {
            ToastHelper.showToast(activity, activity.getStrRes(R.string.bofangdizhiweikong));
        }

    }

    /**
     * 停止播放并重置动画
     *
     * @param voiceIcon
     * @param voiceAnimation
     */
    public void stopAnimationView(ImageView voiceIcon, AnimationDrawable voiceAnimation) {
        // The icon and animation are reset only if the icon is still selected, but the player is
        // released in every case.
        if (voiceIcon.isSelected()) {
            voiceIcon.setSelected(false);
            voiceIcon.setBackgroundResource(R.drawable.drift_bottle_find_suspend_btn);
            if (voiceAnimation != null) {
                try {
                    // Frame 0 is selected before stopping so the drawable rests on its first frame
                    // instead of wherever it stopped.
                    voiceAnimation.selectDrawable(0);
                    voiceAnimation.stop();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        MediaManager.getInstance().release();
    }

    /**
     * 关闭动画
     *
     * @param voiceIcon
     * @param voiceAnimation
     * @param isResetCountdown
     */
    public void stopAnimationWithCountdown(ImageView voiceIcon, AnimationDrawable voiceAnimation, boolean isResetCountdown) {
        // Unlike stopAnimationView, this resets the icon whether or not it was selected and
        // tolerates a null icon. With the flag set, message 2 is sent at once, so the count
        // returns to playPosition without waiting a second.
        try {
            if (voiceIcon != null) {
                voiceIcon.setSelected(false);
                voiceIcon.setBackgroundResource(R.drawable.drift_bottle_find_suspend_btn);
            }
            if (voiceAnimation != null) {
                voiceAnimation.selectDrawable(0);
                voiceAnimation.stop();
            }
            if (isResetCountdown) {
                countdownHandler.removeMessages(1);
                countdownHandler.sendEmptyMessage(2);
            }
            MediaManager.getInstance().release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resetDrawable(AnimationDrawable anim) {
    }

    /**
     * 释放
     */
    public void release() {
        // A null token removes every pending message and callback, so both message 1 and message 2
        // are dropped before the player is released.
        countdownHandler.removeCallbacksAndMessages(null);
        MediaManager.getInstance().release();
    }


    /**
     * 播放语音文字同步
     *
     * @param filePath
     * @param voiceIcon
     * @param timeView
     * @param isResetCountdown
     */
    public void togglePlayWithLabel(String filePath, ImageView voiceIcon, TextView timeView, boolean isResetCountdown) {
        // The timeView parameter hides the field: this method writes the play or suspend label to
        // the given view, and the field keeps receiving countdown text.
        if (!TextUtils.isEmpty(filePath)) {
            if (!voiceIcon.isSelected()) {
                voiceIcon.setSelected(true);
                voiceIcon.setBackgroundResource(R.drawable.button_suspend);
                timeView.setText(activity.getStrRes(R.string.bottle_suspend));
            } else {
                voiceIcon.setSelected(false);
                voiceIcon.setBackgroundResource(R.drawable.bottle_button_play);
                timeView.setText(activity.getStrRes(R.string.bottle_play));
            }
            if (voiceIcon.isSelected()) {
                if (MediaManager.getInstance().isPaused()) {
                    MediaManager.getInstance().resume();
                    if (isResetCountdown) {
                        countdownHandler.sendEmptyMessage(1);
                    }
                } else {
                    MediaManager.getInstance().play(filePath, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            resetPlayWithLabel(voiceIcon, timeView);
                        }
                    }, new MediaManager.OnPlayInter() {
                        @Override
                        public void onPlay() {
                            if (isResetCountdown) {
                                countdownHandler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            ToastHelper.showToast(activity, msg);
                            resetPlayWithLabel(voiceIcon, timeView);
                        }
                    });
                }
            } else {
                MediaManager.getInstance().pause();
                if (isResetCountdown) {
                    countdownHandler.removeMessages(1);
                }
            }
        } else {
            ToastHelper.showToast(activity, activity.getStrRes(R.string.bofangdizhiweikong));
        }

    }

    /**
     * 语音播放同步时间处理
     *
     * @param timeImage
     * @param timeView
     * @param animator
     */
    public void stopPlaybackWithLabel(ImageView timeImage, TextView timeView, ObjectAnimator animator) {
        try {
            // Cancels the Timer countdown and resets pausedRemaining to playPosition; Handler
            // messages are left as they are.
            stopCountdown();

            if (timeImage != null) {
                timeImage.setVisibility(View.VISIBLE);
            }
            if (timeView != null) {
                // Shows the full length so the next play starts from a complete count.
                timeView.setText(playPosition + "s");
            }
            if (animator != null) {//旋转动画停止
                animator.pause();
            }

            MediaManager.getInstance().release();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void stopCountdown() {
        // The reset comes first, so callers that need the old value, as the resume branches do,
        // must save it before calling.
        pausedRemaining = playPosition;
        if (countdownTimer != null) {
            // Both references are set to null, so ticks already posted from the old task fail the
            // identity check and do nothing.
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    /**
     * 播放文本同步
     *
     * @param voiceIcon
     * @param timeView
     */
    public void resetPlayWithLabel(ImageView voiceIcon, TextView timeView) {
        // Used on completion and error; puts the button and its label back to the play state and
        // releases the player.
        voiceIcon.setSelected(false);
        voiceIcon.setBackgroundResource(R.drawable.bottle_button_play);
        timeView.setText(activity.getStrRes(R.string.bottle_play));
        MediaManager.getInstance().release();
    }

    /**
     * 旋转动画
     *
     * @param filePath
     * @param timeImage
     * @param animator
     * @param isResetCountdown
     * @param first
     */
    public void toggleVisibilityAnimated(String filePath, ImageView timeImage, ObjectAnimator animator, boolean isResetCountdown, boolean first) {
        // The visibility toggle of toggleVisibilityPlay, with the same Timer handling, plus an
        // ObjectAnimator paused on hide and resumed on show. On a fresh start, first chooses
        // whether the animation runs from its beginning or continues.
        try {
            if (!TextUtils.isEmpty(filePath)) {
                if (View.GONE == timeImage.getVisibility()) {
                    timeImage.setVisibility(View.VISIBLE);
                    if (animator != null) {
                        // The animator is paused before the player so the animation stops in the
                        // same step as the sound.
                        animator.pause();
                    }
                    MediaManager.getInstance().pause();
                    if (isResetCountdown) {
                        countdownHandler.removeMessages(1);
                    }
                    if (autoResume && pausedRemaining != 0 && !paused) {
                        paused = true;
                        countdownTimer.cancel();
                    }
                } else {
                    timeImage.setVisibility(View.GONE);
                    if (MediaManager.getInstance().isPaused()) {
                        if (animator != null) {
                            animator.resume();
                        }
                        MediaManager.getInstance().resume();
                        if (isResetCountdown) {
                            countdownHandler.sendEmptyMessage(1);
                        }
                        if (autoResume && pausedRemaining != 0 && paused) {
                            int remaining = pausedRemaining;
                            stopCountdown();
                            pausedRemaining = remaining;
                            initCountdown();
                            countdownTimer.schedule(countdownTask, 0, 1000);
                            paused = false;
                        }
                    } else {
                        // The animation begins before play is called, so it runs while the player
                        // prepares.
                        if (animator != null) {
                            if (first) {
                                animator.start();
                            } else {
                                animator.resume();
                            }
                        }
                        MediaManager.getInstance().play(filePath, new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // On completion the player is released, the animator paused and
                                // the image shown again; errors inside that reset are printed and
                                // ignored.
                                MediaManager.getInstance().release();
                                try {
                                    if (animator != null) {
                                        animator.pause();
                                    }
                                    timeImage.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new MediaManager.OnPlayInter() {
                            @Override
                            public void onPlay() {
                                if (isResetCountdown) {
                                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                                }
                                if (autoResume) {
                                    stopCountdown();
                                    pausedRemaining = playPosition;
                                    initCountdown();
                                    paused = false;
                                    countdownTimer.schedule(countdownTask, 0, 1000);
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                ToastHelper.showToast(activity, msg);
                                MediaManager.getInstance().release();
                            }
                        });
                    }
                }
            } else {
                ToastHelper.showToast(activity, activity.getStrRes(R.string.bofangdizhiweikong));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showTimeIfPositive() {
        // Posted to the UI thread so it can be called from any thread. A length of zero or less
        // leaves the text as it is.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (playPosition > 0) {
                    if (timeView != null) {
                        timeView.setText(playPosition + "s");
                    }
                }

            }
        });
    }

    /**
     * 关闭动画
     *
     * @param animator
     */
    public void resetPlayAnimated(ImageView voiceIcon, ObjectAnimator animator) {
        // Puts the icon back to the play drawable, pauses the animator without resetting it, and
        // releases the player.
        voiceIcon.setSelected(false);
        voiceIcon.setBackgroundResource(R.drawable.bottle_button_icon_play);
        if (animator != null) {
            try {
                animator.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MediaManager.getInstance().release();
    }

    /**
     * 播放连接音频
     *
     * @param url        地址
     * @param linkPlay   链接播放按钮
     * @param isCountDon 是否倒计时
     */
    public void toggleLinkPlay(String url, ImageView linkPlay, boolean isCountDon) {
        // The same select-and-toggle flow as playOrSuspend, but with the link play and suspend
        // drawables, for a URL instead of a local path.
        if (!TextUtils.isEmpty(url)) {
            if (!linkPlay.isSelected()) {
                linkPlay.setSelected(true);
                linkPlay.setBackgroundResource(R.drawable.bottle_button_icon_link_suspend);

            } else {
                linkPlay.setSelected(false);
                linkPlay.setBackgroundResource(R.drawable.bottle_button_icon_link_play);
            }
            if (linkPlay.isSelected()) {
                if (MediaManager.getInstance().isPaused()) {
                    MediaManager.getInstance().resume();
                    if (isCountDon) {
                        countdownHandler.sendEmptyMessage(1);
                    }
                } else {
                    MediaManager.getInstance().play(url, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            resetLinkPlay(linkPlay);
                        }
                    }, new MediaManager.OnPlayInter() {
                        @Override
                        public void onPlay() {
                            if (isCountDon) {
                                countdownHandler.sendEmptyMessageDelayed(1, 1000);
                            }


                        }

                        @Override
                        public void onError(String msg) {
                            ToastHelper.showToast(activity, msg);
                            resetLinkPlay(linkPlay);
                        }
                    });
                }
            } else {
                MediaManager.getInstance().pause();
                if (isCountDon) {
                    countdownHandler.removeMessages(1);
                }
            }
        } else {
            ToastHelper.showToast(activity, activity.getStrRes(R.string.bofangdizhiweikong));
        }
    }

    /**
     * Called on completion and on error so the next toggle starts the URL again from the
     * beginning.
     */
    public void resetLinkPlay(ImageView linkPlay) {
        linkPlay.setSelected(false);
        linkPlay.setBackgroundResource(R.drawable.bottle_button_icon_link_play);
        MediaManager.getInstance().release();
    }

    /**
     * 播放暂停
     *
     * @param filePath
     * @param timeImage
     * @param withCountdown
     */
    public void playOrSuspend(String filePath, ImageView timeImage, boolean withCountdown) {
        // The selected flag of timeImage is the play state; only its drawable changes, with no
        // animation and no Timer countdown.
        if (!TextUtils.isEmpty(filePath)) {
            if (!timeImage.isSelected()) {
                timeImage.setSelected(true);
                timeImage.setBackgroundResource(R.drawable.bottle_button_icon_suspend);
            } else {
                timeImage.setSelected(false);
                timeImage.setBackgroundResource(R.drawable.bottle_button_icon_play);
            }
            if (timeImage.isSelected()) {

                if (MediaManager.getInstance().isPaused()) {
                    MediaManager.getInstance().resume();
                    if (withCountdown) {
                        countdownHandler.sendEmptyMessage(1);
                    }
                } else {
                    MediaManager.getInstance().play(filePath, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            resetPlayButton(timeImage);
                        }
                    }, new MediaManager.OnPlayInter() {
                        @Override
                        public void onPlay() {
                            if (withCountdown) {
                                countdownHandler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            ToastHelper.showToast(activity, msg);
                            resetPlayButton(timeImage);
                        }
                    });
                }
            } else {
                MediaManager.getInstance().pause();
                if (withCountdown) {
                    countdownHandler.removeMessages(1);
                }
            }
        } else {
            ToastHelper.showToast(activity, activity.getStrRes(R.string.bofangdizhiweikong));
        }
    }

    /**
     * Releasing the player here lets the next playOrSuspend call start fresh rather than resume.
     */
    public void resetPlayButton(ImageView timeImage) {
        timeImage.setSelected(false);
        timeImage.setBackgroundResource(R.drawable.bottle_button_icon_play);
        MediaManager.getInstance().release();
    }

    public void cancelCountdownMessages() {
        // Removes both message kinds, so neither the count nor its reset runs again, and leaves
        // the player untouched, unlike release.
        countdownHandler.removeMessages(1);
        countdownHandler.removeMessages(2);
    }
}

/*
 * Shows a received drift bottle and lets the user record a voice reply, play it back, and send it.
 * Holding the press button creates the recorder, starts it and starts a chronometer. Each tick
 * updates the circular progress and stops the recording automatically past 30 seconds. Releasing
 * the button discards takes under 5 seconds and otherwise keeps the take and shows the finish
 * panel. onRecordSuccess stores the file path and duration. Send uploads the file (request 1000);
 * the upload's result string feeds a bottle "echo" action (request 1001), whose success sends the
 * file as a chat audio message and closes the screen.
 */
package com.lorrotro.sweetchat.drift_bottle.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.drift_bottle.manager.MediaManager;
import com.lorrotro.sweetchat.drift_bottle.manager.MyVoiceStorge;
import com.lorrotro.sweetchat.drift_bottle.manager.PlayerControl;
import com.lorrotro.sweetchat.drift_bottle.model.DriftBottleItem;
import com.lorrotro.sweetchat.drift_bottle.view.RoundProgressBarWidthNumber;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements IAudioRecordCallback so the AudioRecorder built in createRecorder reports its start,
 * success and failure back to this activity.
 */
public class HLinkBottleActivity extends BaseActivity implements IAudioRecordCallback
{
    @Bind(R.id.play_iv_id) public ImageView mPlayMusicIv;
    @Bind(R.id.press_voice_id) public ImageView mPressVoiceIv;
    @Bind(R.id.iv_back_btn) public ImageView mBackLinear;
    @Bind(R.id.top_bar) public View mTopBar;
    @Bind(R.id.timer) public Chronometer mTimer;
    /**
     * recording is true only between the button press and its release. onRecordStart checks it, so
     * a start reported after the finger has already lifted leaves the UI alone.
     */
    public boolean recording;
    @Bind(R.id.music_name_id) public TextView mMusicName;
    @Bind(R.id.author_name_id) public TextView mAuthorNameTv;
    @Bind(R.id.circle_progress) public RoundProgressBarWidthNumber circleProgress;
    /**
     * bottleItem is read from the intent in initParam. bindContent, bindBottleInfo and the
     * listeners dereference it without a null check.
     */
    public DriftBottleItem bottleItem;

    @Bind(R.id.player_rel_id) public RelativeLayout mPlayerRel;
    @Bind(R.id.finish_rel_id) public LinearLayout mFinishRel;
    @Bind(R.id.botttom_id) public LinearLayout mBottomLinear;
    @Bind(R.id.restart_id) public ImageView mRestartIv;
    @Bind(R.id.send_id) public ImageView mSendIv;
    @Bind(R.id.my_play_music_id) public ImageView mMyPlaySoundIv;
    @Bind(R.id.my_time_tv) public TextView mMyVoiceTimeTv;
    @Bind(R.id.content_id) public TextView mContentTv;
    @Bind(R.id.free_content_id) public TextView mFreeTv;
    @Bind(R.id.free_head_icon_id) public ImageView mFreeHeadIv;
    @Bind(R.id.head_circle_id) public ImageView mHeadCircleTv;
    @Bind(R.id.next_content_id) public TextView mNextContentTv;

    /**
     * audioRecorder is created lazily on the first permitted press and then reused for every later
     * take.
     */
    public AudioRecorder audioRecorder;
    /**
     * voicePath is cleared to "" when each recording starts and set in onRecordSuccess. While it
     * is empty, playback, pause and upload all do nothing.
     */
    public String voicePath;
    /**
     * voiceDuration is in milliseconds, as received from onRecordSuccess. Callers divide it by
     * 1000 to get whole seconds.
     */
    public long voiceDuration;
    /**
     * recordSeconds holds the whole seconds since the chronometer base, updated on every tick.
     * finishRecording reads it to apply the 5-second minimum.
     */
    public int recordSeconds;
    public AnimationDrawable playAnimation;
    public PlayerControl playerControl;
    public AnimatorSet animatorSet;
    /**
     * recordPermitted keeps the permission result from ACTION_DOWN, so that the matching UP or
     * CANCEL only finishes a recording that was actually started.
     */
    public boolean recordPermitted;

    public RecordType recordType = RecordType.AAC;
    /**
     * maxRecordSeconds (120) is handed to the recorder, but the tick listener ends the take once
     * 30 seconds have passed.
     */
    public int maxRecordSeconds = 120;
    /**
     * recordStarted becomes true on the first onRecordStart and is never reset. Until then,
     * onRecordFail shows no toast.
     */
    public boolean recordStarted = false;

    @Bind(R.id.tv_title) public TextView tvTitle;
    @Bind(R.id.title_layout) public RelativeLayout titleLayout;
    @Bind(R.id.v1) public View v1;
    @Bind(R.id.top_rel_id) public RelativeLayout topRelId;

    @Bind(R.id.play_music_ani_id) public ImageView playMusicAniId;

    @Bind(R.id.iv_pause) public ImageView ivPause;
    @Bind(R.id.tv_pause) public TextView tvPause;

    /**
     * firstStart makes onStart auto-play the bottle's voice only once, not on every return to the
     * foreground.
     */
    public boolean firstStart = true;

    @Override
    public void initAdapter() {

    }

    /**
     * Splits the bottle text on blank lines. For "A\n\nB\n\nC", mContentTv shows "A" limited to
     * two lines, mNextContentTv shows "B", and "C" is not shown. With a single paragraph, or empty
     * text, the whole string goes into mContentTv, the second view is hidden, and the bold style
     * is applied.
     */
    public final void bindContent() {
        if (!TextUtils.isEmpty(bottleItem.getContent())) {
            final String[] content = bottleItem.getContent().split("\n\n");
            if (content == null) {
                mNextContentTv.setText("");
                mNextContentTv.setVisibility(View.GONE);
                mContentTv.setText(bottleItem.getContent());
                styleContent();
            } else if (content.length >= 2) {
                mNextContentTv.setVisibility(View.VISIBLE);
                mContentTv.setText(content[0]);
                mNextContentTv.setText(content[1]);
                mContentTv.setMaxLines(2);
            } else {
                mNextContentTv.setText("");
                mNextContentTv.setVisibility(View.GONE);
                mContentTv.setText(bottleItem.getContent());
                styleContent();
            }
        } else {
            mNextContentTv.setText("");
            mNextContentTv.setVisibility(View.GONE);
            mContentTv.setText(bottleItem.getContent());
            styleContent();
        }
    }

    /**
     * Applies the single-block text style: fake bold, dark grey #333333, 17sp.
     */
    public final void styleContent() {
        mContentTv.getPaint().setFakeBoldText(true);
        mContentTv.setTextColor(Color.parseColor("#333333"));
        mContentTv.setTextSize(17f);
    }

    /**
     * Returns the screen to its recording state. It hides the finish panel, shows the bottom
     * controls, puts the bottle play button back to its play icon, and resets the playback label
     * of the user's own recording.
     */
    public final void resetPlayerUi() {
        mFinishRel.setVisibility(View.GONE);
        mBottomLinear.setVisibility(View.VISIBLE);
        if (mPlayMusicIv.isSelected()) {
            mPlayMusicIv.setSelected(false);
            mPlayMusicIv.setBackgroundResource(R.drawable.bottle_button_icon_link_play);
        }
        playerControl.resetPlayWithLabel(ivPause, tvPause);
    }

    /**
     * Swaps the bottom controls for the finish panel, which holds restart, send and pause. ivPause
     * only responds while this panel is visible.
     */
    public final void showFinishPanel() {
        mFinishRel.setVisibility(View.VISIBLE);
        mBottomLinear.setVisibility(View.GONE);
    }

    /**
     * The null check lets onDestroy call this through clearTimer even if views were never bound.
     */
    public void resetTimer() {
        if (mTimer != null) {
            mTimer.stop();
            mTimer.setText("0:00");
        }
    }

    /**
     * Used by the tick listener when a take passes 30 seconds. It completes the recorder the same
     * way finishRecording does for a kept take, then shows the finish panel and resets the timer.
     */
    public final void saveRecordingAndReset() {
        audioRecorder.completeRecord(false);
        saveDraft();
        recording = false;
        resetTimer();
    }

    /**
     * Formats recordSeconds as m:ss, capped at 30. For example, 7 gives "0:07", 12 gives "0:12",
     * and 45 is capped to 30, giving "0:30".
     */
    public void updateTimerText() {
        final int displaySeconds = recordSeconds > 30 ? 30 : recordSeconds;
        if (displaySeconds < 10) {
            mTimer.setText("0:0" + displaySeconds);
        } else {
            mTimer.setText("0:" + displaySeconds);
        }
    }

    @Override
    public void initValue() {

    }

    /**
     * Fills the title, author and text from bottleItem. Any exception is only printed, so a
     * failure part way through leaves the remaining views as they were.
     */
    public final void bindBottleInfo() {
        try
        {
            mMusicName.setText(bottleItem.getTitle());
            mAuthorNameTv.setText(bottleItem.getAuthor());
            bindContent();

            // For the "free" type, the text views are hidden, the bottle icon is loaded into the
            // circular head view, and the pulsing circle around it starts animating.
            if("free".equals(bottleItem.getType()))
            {
                mFreeTv.setVisibility(View.VISIBLE);
                mFreeHeadIv.setVisibility(View.VISIBLE);
                mFreeTv.setText(bottleItem.getTitle());
                mFreeTv.setVisibility(View.GONE);
                mMusicName.setVisibility(View.GONE);
                mAuthorNameTv.setVisibility(View.GONE);
                mContentTv.setVisibility(View.GONE);
                loadCircleImage(bottleItem.getIcon_url(),mFreeHeadIv);
                mHeadCircleTv.setVisibility(View.VISIBLE);
                startPulseAnimation();
            }
            // For the "lyric" and "line" types, the pulse circle is hidden. Its visibility is
            // otherwise left as set in the layout.
            if("lyric".equals(bottleItem.getType()))
            {
                mHeadCircleTv.setVisibility(View.GONE);
            }
            else if("line".equals(bottleItem.getType()))
            {
                mHeadCircleTv.setVisibility(View.GONE);
            }
            else if("free".equals(bottleItem.getType()))
            {

            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    @Override
    public void initParam() {
        // Expects the launching intent to carry a serialized DriftBottleItem under
        // "mDriftBottleItem". Without extras, getExtras() returns null and this line throws.
        Bundle extras = getIntent().getExtras();
        bottleItem = (DriftBottleItem) extras.getSerializable("mDriftBottleItem");
    }

    @Override
    public void initView() {

        // Order matters here. The layout must be set before ButterKnife.bind. PlayerControl needs
        // the bound mMyVoiceTimeTv. The cast assumes playMusicAniId's background is an
        // AnimationDrawable. bindBottleInfo runs last, after every view exists.
        setContentView(R.layout.drift_bottle_activity_link);
        ButterKnife.bind(this);
        playerControl = new PlayerControl(this, mMyVoiceTimeTv);
        playAnimation = (AnimationDrawable) playMusicAniId.getBackground();
        setStatusBarColor(mTopBar,v1);
        bindBottleInfo();

    }


    @Override
    public void initNetCallback() {
        // Request code 1000 is the voice file upload started by the send button. Request code 1001
        // is the bottle action posted by postVoiceAction.
        mCallback = new NetAndParseCallback()
        {

            @Override
            public Object parseResponse(int requestCode, String result)
                    throws IOException
            {
                // Both request codes parse into ApiStringResponse. Any other code parses to null.
                switch (requestCode)
                {
                    case 1000:
                        return JSON.parseObject(result, new TypeReference<ApiStringResponse>()
                        {
                        });
                    case 1001:
                        return JSON.parseObject(result, new TypeReference<ApiStringResponse>()
                        {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object object)
            {
                closeLoadingDialog();
                switch (requestCode)
                {
                    case 1000:
                        ApiStringResponse response = (ApiStringResponse)object;
                        if(response!=null&&response.isSuccessed())
                        {
                            // The upload's result string is passed to postVoiceAction as its url
                            // argument and sent as the "voice" parameter. When the string is
                            // empty, nothing further happens and no toast appears.
                            final String accid = response.getResult();

                            if(!TextUtils.isEmpty(accid))
                            {
                                postVoiceAction("echo",accid);
                            }
                        }
                        else
                        {
                            ToastHelper.showToast(mContext,
                                    mContext.getStrRes(R.string.jieshangshibai_414a349abbd9b5f7855127c299800450));
                        }
                        break;
                    case 1001:
                        ApiStringResponse response1 = (ApiStringResponse)object;
                        if(response1!=null)
                        {
                            if(response1.isSuccessed())
                            {
                                // Only after the server accepts the bottle action is the local
                                // recording sent as a peer-to-peer audio message to the bottle's
                                // own account.
                                sendAudioMessage(bottleItem.getYunxin_accid(),voicePath,voiceDuration);
                                ToastHelper.showToast(mContext,getStrRes(R.string.jieshangchenggong));
                            }
                            else
                            {
                                ToastHelper.showToast(mContext,response1.getMsg());
                            }
                            // Once a response arrives, the screen closes whether or not the action
                            // succeeded. Only a null response shows the generic failure toast
                            // before closing.
                            mContext.finish();
                        }
                        else
                        {
                            ToastHelper.showToast(mContext,mContext.getStrRes(R.string.jieshangshibai_414a349abbd9b5f7855127c299800450));
                            mContext.finish();
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, Exception e)
            {
                // A network or parse error on either request only closes the loading dialog and
                // shows a toast. The screen stays open, so the user can retry.
                closeLoadingDialog();
                ToastHelper.showToast(mContext,
                        mContext.getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));
            }
        };
    }

    @Override
    public void initListener() {

        mBackLinear.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        mPlayMusicIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Before toggling the bottle's voice, this stops pending countdown updates and the
                // play animation, and resets the user's own playback label if it is showing. The
                // two playbacks never appear active at once.
                pausePlayer();

                try {
                    if (playAnimation != null) {
                        playAnimation.stop();
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (ivPause.getVisibility() == View.VISIBLE) {
                    playerControl.resetPlayWithLabel(ivPause, tvPause);
                }

                playerControl.toggleLinkPlay(bottleItem.getVoice(), mPlayMusicIv, false);

            }
        });

        mMyPlaySoundIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing has been recorded yet, or the last take was discarded, so there is
                // nothing to play.
                if (TextUtils.isEmpty(voicePath)) {
                    return;
                }

                resetPlayIcon(mPlayMusicIv);

                playerControl.togglePlayWithAnimation(voicePath, mMyPlaySoundIv, playAnimation, true);

            }
        });

        // Registering a long-click listener makes the view long-clickable. Its own onTouchEvent
        // then consumes ACTION_DOWN, so the later UP or CANCEL still reaches the touch listener
        // below even though that listener returns false.
        mPressVoiceIv.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        mPressVoiceIv.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                try
                {
                    if (event.getAction() == MotionEvent.ACTION_DOWN)
                    {
                        // If permission is denied, recordPermitted stays false. The matching UP is
                        // then ignored and no recording starts.
                        recordPermitted = ChatUtils.checkRecordPermission(
                                mContext);
                        if (!recordPermitted) {
                            return false;
                        }
                        if (recordPermitted) {
                            recording = true;
                            // Stops the bottle playback so it is not captured in the recording.
                            resetPlayIcon(mPlayMusicIv);
                            createRecorder();
                            startRecording();
                        }

                    }
                    else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                        // A release or cancel after a permitted press ends the take. Exceptions
                        // are only printed, and the event is never consumed here.
                        if (recordPermitted) {
                            recording = false;
                            finishRecording();
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                return false;
            }
        });

        mTimer.setText("0:00");
        mTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

            @Override
            public void onChronometerTick(Chronometer arg0) {
                // The seconds are counted from the base set in startRecording. For example, 12,400
                // ms elapsed gives 12. The progress ring is scaled to a maximum of 30.
                recordSeconds = (int) ((SystemClock.elapsedRealtime() - mTimer.getBase()) / 1000);
                circleProgress.setProgress(recordSeconds);
                circleProgress.setMax(30);
                updateTimerText();

                // Fires on the first tick that reaches 31 seconds, so an ongoing press is cut off
                // there.
                if (recordSeconds > 30) {
                    saveRecordingAndReset();
                }
            }
        });

        mRestartIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resetPlayIcon(mPlayMusicIv);
                // Restart discards the current take, clears the stored voice cache, and returns to
                // the recording controls.
                discardVoice();
                goPoint("home_bottle_luzhi_chonglu");
            }
        });

        mSendIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resetPlayIcon(mPlayMusicIv);
                HashMap<String, String> params = getBaseParams();
                params.put("wowo_id",mUser.getWowo_id());
                // With no recorded file, only the analytics event fires and no upload starts.
                if(!TextUtils.isEmpty(voicePath)){
                    startUploadPic(InterfaceAddress.UPLOAD_VOICE,params,new File(voicePath),1000);
                }
                goPoint("home_bottle_luzhi_send");
            }
        });

        ivPause.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Pause and play of the user's own take work only when a take exists and the
                // finish panel is visible.
                if (TextUtils.isEmpty(voicePath)
                        || mFinishRel.getVisibility() != View.VISIBLE) {
                    return;
                }

                if (mPlayMusicIv.isSelected()) {
                    resetPlayIcon(mPlayMusicIv);
                }

                // Converts milliseconds to whole seconds. For example, 8,500 ms gives 8, which
                // PlayerControl takes as the play position.
                int recordDurationSeconds = (int) (voiceDuration / 1000);
                playerControl.setPlayPosition(recordDurationSeconds);
                playerControl.togglePlayWithLabel(voicePath, ivPause, tvPause, false);
                goPoint("home_bottle_luzhi_startStop");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Teardown runs in this order: stop the animations, release the player, destroy the
        // recorder, then reset the timer.
        releaseAnimation();
        releasePlayer();
        destroyRecorder();
        clearTimer();
        super.onDestroy();
    }

    @Override
    public void onRecordCancel() {
    }

    @Override
    public void onRecordFail() {
        // The failure toast is shown only once some recording has actually started.
        if (recordStarted) {
            ToastHelper.showToast(mContext,
                    mContext.getStrRes(R.string.luyinshibaiqingzhong_811bdc1008b49209f5316ee996bd1bc8));
        }
    }

    @Override
    public void onRecordReachedMaxTime(int i) {
    }

    @Override
    public void onRecordReady() {
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        recordStarted = true;

        // If the finger was lifted before the recorder reported its start, the press button stays
        // visible and the progress ring stays hidden.
        if (!recording) {
            return;
        }

        mPressVoiceIv.setVisibility(View.GONE);
        circleProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        // Stores the new take's path and duration in memory, and also through MyVoiceStorge with
        // the duration in seconds. It then primes PlayerControl with that length and toggles the
        // pause label for the new file.
        voicePath = audioFile.toString();
        if (!TextUtils.isEmpty(voicePath)) {
            voiceDuration = audioLength;
            int time = (int) (voiceDuration / 1000);
            MyVoiceStorge.getInstance().setVoicePath(mContext, voicePath);
            MyVoiceStorge.getInstance().setVoiceDuration(mContext, time);
            if (playerControl != null) {
                playerControl.setPlayPosition(time);
                playerControl.showTimeIfPositive();
                playerControl.togglePlayWithLabel(voicePath, ivPause, tvPause, false);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once, after views and playerControl exist. It stops anything pending, then
        // auto-plays the bottle's voice.
        if (firstStart) {

            pausePlayer();
            try {
                if (playAnimation != null) {
                    playAnimation.stop();
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            playerControl.toggleLinkPlay(bottleItem.getVoice(), mPlayMusicIv, false);
            firstStart = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the foreground resets both the bottle playback button and the user's own
        // playback label.
        playerControl.resetLinkPlay(mPlayMusicIv);
        playerControl.resetPlayWithLabel(ivPause, tvPause);
    }

    public final void releasePlayer() {
        if (playerControl != null) {
            playerControl.release();
        }
    }

    /**
     * Despite its name, this does not pause any media here. It cancels PlayerControl's countdown
     * messages and refreshes its time text.
     */
    public final void pausePlayer() {
        if (playerControl != null) {
            playerControl.cancelCountdownMessages();
            playerControl.refreshTimeText();
        }
    }

    /**
     * Pulses mHeadCircleTv forever: scale 0.9→1→0.9 and alpha 0→1→0, with each child running 2,300
     * ms per cycle, since AnimatorSet.setDuration applies to its children. releaseAnimation stops
     * it.
     */
    public final void startPulseAnimation() {
        final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mHeadCircleTv, "scaleY",
                0.9f, 1f, 0.9f);
        final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mHeadCircleTv, "scaleX",
                0.9f, 1f, 0.9f);
        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mHeadCircleTv, "alpha",
                0f, 1f, 0f);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(2300);
        animatorSet.play(scaleYAnimator).with(alphaAnimator).
                with(scaleXAnimator);
        animatorSet.start();
    }

    /**
     * Stops the pulse set, if one was started, and the play animation. Exceptions are swallowed so
     * that teardown in onDestroy continues.
     */
    public final void releaseAnimation() {
        try {
            if (animatorSet != null) {
                if (animatorSet.isRunning()) {
                    animatorSet.end();
                }
                animatorSet.cancel();
            }
            if (playAnimation != null) {
                playAnimation.stop();
                PlayerControl.resetDrawable(playAnimation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void clearTimer() {
        resetTimer();
    }

    public final void destroyRecorder() {
        if (audioRecorder != null) {
            audioRecorder.destroyAudioRecorder();
        }
    }

    /**
     * Creates the recorder only once, with the AAC type, the 120-second limit and this activity as
     * its callback.
     */
    public final void createRecorder() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(mContext, recordType, maxRecordSeconds, this);
        }
    }

    public final void finishRecording() {

        try
        {
            // Clears the keep-screen-on flag set in startRecording, and swaps the progress ring
            // back for the press button.
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            circleProgress.setProgress(0);
            circleProgress.setMax(30);
            circleProgress.setVisibility(View.GONE);
            mPressVoiceIv.setVisibility(View.VISIBLE);

            // Recordings shorter than five seconds are discarded
            if (recordSeconds < 5) {
                ToastHelper.showToast(mContext,
                        mContext.getStrRes(R.string.luyinshijianbunengxi));
                // recordSeconds is truncated, so a 4.9-second take counts as 4 and is completed
                // with true, the opposite of the flag used when a take is kept.
                if (audioRecorder != null) {
                    audioRecorder.completeRecord(true);
                }
            } else {
                if (audioRecorder != null) {
                    audioRecorder.completeRecord(false);
                }
                saveDraft();
            }

            // Resets the chronometer base so the next press starts counting from zero.
            mTimer.setBase(SystemClock.elapsedRealtime());
            resetTimer();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Shows the finish panel, then saves the bottle's type, title, author and text through
     * MyVoiceStorge. When the type is empty, the panel still appears but nothing is saved.
     */
    public final void saveDraft() {

        showFinishPanel();

        if (bottleItem != null && !TextUtils.isEmpty(bottleItem.getType())) {
            final String type = bottleItem.getType();
            final String title = bottleItem.getTitle();
            final String author = bottleItem.getAuthor();

            final String content = bottleItem.getContent();
            MyVoiceStorge.getInstance().saveVoiceInfo(mContext, type, title, author,
                    content);
        }
    }


    /**
     * Resets the player UI, sets the own-playback icon back, stops countdown messages, and clears
     * the voice cache in MyVoiceStorge. voicePath itself is left unchanged.
     */
    public final void discardVoice() {
        resetPlayerUi();
        resetSuspendIcon(mMyPlaySoundIv);
        playerControl.cancelCountdownMessages();
        MyVoiceStorge.getInstance().clearVoiceCache(mContext);
    }

    /**
     * Clearing voicePath first means that, until onRecordSuccess reports the new take, no earlier
     * take can be played or uploaded.
     */
    public final void startRecording() {
        voicePath = "";
        voiceDuration = 0;
        mContext.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioRecorder.startRecord();
        mPressVoiceIv.setVisibility(View.GONE);
        circleProgress.setVisibility(View.VISIBLE);

        // The base is set just before starting, because every tick measures elapsed time from this
        // base.
        mTimer.setBase(SystemClock.elapsedRealtime());
        mTimer.start();
    }

    /**
     * Same as resetPlayIcon, but sets the suspend drawable used for the user's own play button.
     * Both reset and release the shared MediaManager.
     */
    public final void resetSuspendIcon(ImageView playView) {

        if (playView.isSelected()) {
            playView.setSelected(false);
            playView.setBackgroundResource(R.drawable.drift_bottle_find_suspend_btn);
        }
        MediaManager.getInstance().reset2();
        MediaManager.getInstance().release();
    }

    public void sendAudioMessage(String yunxin_accid,String wavPath, long audioDuration)
    {
        try {
            if(TextUtils.isEmpty(yunxin_accid)||TextUtils.isEmpty(wavPath))return;
            // Returns early when the account or the file path is empty. The message is a
            // peer-to-peer audio message built from the local file and its duration in
            // milliseconds.
            IMMessage message = MessageBuilder.createAudioMessage(yunxin_accid, SessionTypeEnum.P2P, new File(wavPath), audioDuration);
            Map<String,Object> map = new HashMap<String, Object>();
            // The remote extension marks the message with "bottle_voice" = "1" for its receiver.
            map.put("bottle_voice","1");
            message.setRemoteExtension(map);
            NIMClient.getService(MsgService.class).sendMessage(message, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts a selected play button back to the bottle play icon, then resets and releases
     * MediaManager whether or not the button was selected.
     */
    public final void resetPlayIcon(ImageView playView) {

        if (playView.isSelected()) {
            playView.setSelected(false);
            playView.setBackgroundResource(R.drawable.bottle_button_icon_link_play);
        }
        MediaManager.getInstance().reset2();
        MediaManager.getInstance().release();
    }

    /**
     * Posts the bottle action (request 1001) for this bottle, with an empty text and the given
     * string as "voice". Nothing is sent when bottleItem is null.
     */
    public final void postVoiceAction(final String action, final String url) {
        if(bottleItem!=null)
        {
            HashMap<String, String> params = getBaseParams();
            params.put("wowo_id",mUser.getWowo_id());
            params.put("bottle_id",bottleItem.getId());

            params.put("action",action);
            params.put("txt","");
            params.put("voice",url);
            // "ts" carries PlayerControl's current play position, which the pause and success
            // paths set in seconds.
            params.put("ts", ""+playerControl.getPlayPosition());
            startHttp("POST", InterfaceAddress.BOTTLE_ACTION, params, 1001);
        }
    }
}

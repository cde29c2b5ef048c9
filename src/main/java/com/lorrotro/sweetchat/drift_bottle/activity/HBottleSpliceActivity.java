/*
 * Screen where the user listens to a received drift bottle and records a voice reply to it.
 * initParam reads the bottle, initView fills the layout by bottle type, and onStart plays the
 * bottle's voice once. Holding the press button records with the NIM AudioRecorder while a
 * chronometer drives a 30-second progress ring; on release, recordings shorter than 5 seconds are
 * discarded, and onRecordSuccess stores and plays the file that is kept. Send uploads the file
 * (request 1000), posts the reply with the returned result (request 1001), then messages the
 * bottle's owner and closes. audioPath and audioDurationMs carry the recording from the recorder
 * callbacks to playback and sending, and a visible mFinishRel marks that a recording is finished.
 */
package com.lorrotro.sweetchat.drift_bottle.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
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
import com.lorrotro.sweetchat.parse.parse.ResponseMessage;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.dialog.HBottomDialog;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.gyf.immersionbar.ImmersionBar;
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
 * Acts as the recorder's own callback: initAudioRecorder passes this object to AudioRecorder, so
 * the onRecord* methods below are called by the recorder.
 */
public class HBottleSpliceActivity extends BaseActivity implements IAudioRecordCallback {

    @Bind(R.id.play_iv_id)
    ImageView mPlayMusicIv;

    @Bind(R.id.press_voice_id)
    ImageView mPressVoiceIv;

    @Bind(R.id.iv_back_btn)
    ImageView mBackLinear;
    @Bind(R.id.top_bar)
    View mTopBar;
    @Bind(R.id.timer)
    Chronometer mTimer;

    @Bind(R.id.music_name_id)
    TextView mMusicName;

    @Bind(R.id.author_name_id)
    TextView mAuthorNameTv;

    @Bind(R.id.circle_progress)
    RoundProgressBarWidthNumber circleProgress;

    @Bind(R.id.finish_rel_id)
    RelativeLayout mFinishRel;

    @Bind(R.id.botttom_id)
    LinearLayout mBottomLinear;

    @Bind(R.id.restart_id)
    ImageView mRestartIv;

    @Bind(R.id.send_id)
    ImageView mSendIv;
    @Bind(R.id.content_id)
    TextView mContentTv;

    @Bind(R.id.free_content_id)
    TextView mFreeTv;

    @Bind(R.id.match_words_id)
    TextView mMatchTv;

    @Bind(R.id.free_head_icon_id)
    ImageView mFreeHeadIv;
    @Bind(R.id.head_circle_id)
    ImageView mHeadCircleTv;

    @Bind(R.id.next_content_id)
    TextView mNextContentTv;
    @Bind(R.id.v1)
    View v1;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.top_rel_id)
    RelativeLayout topRelId;
    @Bind(R.id.iv_photo)
    ImageView ivPhoto;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_pause)
    ImageView ivPause;
    @Bind(R.id.tv_pause)
    TextView tvPause;
    /**
     * Rotation animator built in startRotateAnimation for "lyric" and "line" bottles and handed to
     * PlayerControl, which drives it; it stays null for "free" bottles.
     */
    private ObjectAnimator animator;

    private PlayerControl playerControl;
    private DriftBottleItem bottleItem;
    /**
     * Result of ChatUtils.canRecord at the last press; release handling runs only when it was
     * true.
     */
    private boolean touchHeld;
    private AudioRecorder audioRecorder;
    /**
     * Path of the finished recording. Each new press resets it to empty, and onRecordSuccess sets
     * it; send and replay do nothing while it is empty.
     */
    private String audioPath;
    /**
     * Length reported by the recorder in milliseconds, used for the replay position and for the
     * chat audio message.
     */
    private long audioDurationMs;
    private AnimatorSet animatorSet;
    /**
     * True from press until release or auto-stop; onRecordStart shows the progress ring only while
     * it is still true.
     */
    private boolean recording;
    /**
     * Recorder limit passed to AudioRecorder; the chronometer handler already stops recording once
     * the count passes 30.
     */
    private int maxRecordSeconds = 120;

    private RecordType recordType = RecordType.AAC;
    /**
     * Whole seconds since the chronometer base, recomputed on each tick; finishRecording reads the
     * last ticked value.
     */
    private int recordSeconds;
    /**
     * Set by the first onRecordStart so that onRecordFail shows its toast only after a recording
     * has really started.
     */
    private boolean recordStarted = false;
    /**
     * Makes onStart auto-play the bottle voice only on the first start; it is also passed to
     * toggleAnimatorPlay.
     */
    boolean firstStart = true;

    @Override
    public void initAdapter() {

    }

    /**
     * Sets up every click and touch handler and the chronometer tick handler. It relies on
     * ButterKnife having bound the views and on bottleItem being set, because most handlers read
     * its type and voice without a null check.
     */
    @Override
    public void initListener() {
        mBackLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A visible finish layout means a recording exists, so leaving asks first through
                // the bottom dialog; otherwise the screen just closes.
                if (mFinishRel.getVisibility() == View.VISIBLE) {
                    showExitDialog();

                } else {
                    finish();
                }
            }
        });
        topRelId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bottles without a voice have nothing to play, so taps are ignored.
                if (TextUtils.isEmpty(bottleItem.getVoice())){
                    return;
                }
                // The tap only acts when isIntervalElapsed(300L) returns true, which limits how
                // fast repeated taps can reach the player.
                if (MyCommonUtil.isIntervalElapsed(300L)){
                    if (mFinishRel.getVisibility()==View.VISIBLE&&mFinishRel.getVisibility()==View.VISIBLE){
                        // If the user's own recording is playing (ivPause selected), it is stopped
                        // first so the bottle voice does not play over it.
                        if (ivPause.isSelected()){
                            playerControl.resetPlayWithLabel(ivPause,tvPause);
                        }
                    }
                    // "lyric" and "line" bottles toggle playback together with the rotating photo,
                    // "free" bottles toggle only the play button, and any other type does nothing.
                    if ("lyric".equals(bottleItem.getType()) || "line".equals(bottleItem.getType())) {
                        playerControl.toggleAnimatorPlay(bottleItem.getVoice(), mPlayMusicIv, animator,false,firstStart);

                    } else if ("free".equals(bottleItem.getType())) {
                        playerControl.playOrSuspend(bottleItem.getVoice(), mPlayMusicIv,false);
                    }
                }

            }
        });

        // Setting a long-click listener makes the view long-clickable, so its own onTouchEvent
        // consumes the press even though the touch listener returns false, and the later UP and
        // CANCEL events still reach the touch listener.
        mPressVoiceIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
        mPressVoiceIv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    // Pressing starts a recording and lifting or cancelling ends it.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        // If recording is not allowed, the press is ignored and touchHeld stays
                        // false, so the matching release is ignored as well.
                        touchHeld = ChatUtils.canRecord(mContext);
                        if (!touchHeld) {
                            return false;
                        }
                        if (touchHeld) {
                            recording = true;
                            // The recorder is created lazily and reused; it must exist before
                            // startRecordingSession calls startRecord on it.
                            initAudioRecorder();
                            startRecordingSession();
                        }
                        return false;


                    } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // CANCEL is handled like UP, so a gesture taken over by a parent still
                        // ends the recording and restores the screen state.
                        if (touchHeld) {
                            recording = false;
                            finishRecording();
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the recorder or UI steps is only printed, and the event is
                    // still not consumed.
                    e.printStackTrace();
                }
                return false;
            }
        });


        mTimer.setText("0:00");
        mTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Example: 31.4 s after the base was reset, (elapsed − base) / 1000 gives 31, the
                // ring is set to 31 of a 30 maximum, and the text is capped at "0:30".
                recordSeconds = ((int) ((SystemClock.elapsedRealtime() - mTimer.getBase()) / 1000));
                circleProgress.setProgress(recordSeconds);
                circleProgress.setMax(30);
                updateTimerText();
                // Passing 30 whole seconds stops and keeps the recording just as a long-enough
                // release would, through resetRecord.
                if (recordSeconds > 30) {
                    resetRecord();

                }
            }
        });


        // Re-record: stops both the bottle voice and the user's recording, then brings back the
        // record controls and clears the cached voice.
        mRestartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("lyric".equals(bottleItem.getType()) || "line".equals(bottleItem.getType())){
                    playerControl.resetPlayAnimated(mPlayMusicIv,animator);
                } else if ("free".equals(bottleItem.getType())) {
                    playerControl.resetPlayButton(mPlayMusicIv);
                }
                playerControl.resetPlayWithLabel(ivPause,tvPause);
                    resetBottleState();
            }
        });

        // Stops all playback, then starts the upload; the reply is posted only after the upload
        // response arrives, in the request 1000 handler.
        mSendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("lyric".equals(bottleItem.getType()) || "line".equals(bottleItem.getType())){
                    playerControl.resetPlayAnimated(mPlayMusicIv,animator);
                } else if ("free".equals(bottleItem.getType())) {
                    playerControl.resetPlayButton(mPlayMusicIv);
                }
                playerControl.resetPlayWithLabel(ivPause,tvPause);
                HashMap<String, String> params = getBaseParams();
                params.put("wowo_id", mUser.getWowo_id());
                // Nothing is sent until onRecordSuccess has set audioPath.
                if (!TextUtils.isEmpty(audioPath)) {
                    startUploadPic(InterfaceAddress.uploadBottleUrl, params, new File(audioPath), 1000);
                }
            }
        });

        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the bottle owner's user page, passing the bottle's user id under the
                // "wowoid" key.
                if (ivPhoto.getVisibility()==View.VISIBLE&&null!=bottleItem){
                    Intent intentPlayer = new Intent(mContext, HUserPageActivity.class);
                    intentPlayer.putExtra("wowoid",bottleItem.getUser_id());
                    mContext.launchActivity(intentPlayer);
                }
            }
        });
        mFreeHeadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFreeHeadIv.getVisibility()==View.VISIBLE&&null!=bottleItem){
                    Intent intentPlayer = new Intent(mContext, HUserPageActivity.class);
                    intentPlayer.putExtra("wowoid",bottleItem.getUser_id());
                    mContext.launchActivity(intentPlayer);
                }
            }
        });

        ivPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replay of the user's recording needs a stored file and the finish layout on
                // screen.
                if(TextUtils.isEmpty(audioPath)){
                    return;
                }
                if (mFinishRel.getVisibility()!=View.VISIBLE){
                    return;
                }
                // Stops the bottle voice first so that only one source plays.
                if (mPlayMusicIv.isSelected()) {
                    if ("lyric".equals(bottleItem.getType()) || "line".equals(bottleItem.getType())) {
                        playerControl.resetPlayAnimated(mPlayMusicIv,animator);
                    } else if ("free".equals(bottleItem.getType())) {
                        playerControl.resetPlayButton(mPlayMusicIv);
                    }
                }
                // Example: audioDurationMs 12345 gives 12, which PlayerControl gets as the
                // position before toggling playback of audioPath.
                int seconds = (int) (audioDurationMs / 1000);
                playerControl.setPlayPosition(seconds);
                playerControl.togglePlayWithLabel(audioPath, ivPause, tvPause,false);

            }
        });
    }

    /**
     * Switches back to the recording controls and resets the play icon to its idle image if it was
     * showing the playing state.
     */
    private void showBottomControls() {
        mFinishRel.setVisibility(View.GONE);
        mBottomLinear.setVisibility(View.VISIBLE);
        if (mPlayMusicIv.isSelected()) {
            mPlayMusicIv.setSelected(false);
            mPlayMusicIv.setBackgroundResource(R.drawable.bottle_button_icon_play);
        }
    }

    /**
     * Shown after a recording is kept; its visibility is what the back, replay and top-area
     * handlers check.
     */
    private void showFinishLayout() {
        mFinishRel.setVisibility(View.VISIBLE);
        mBottomLinear.setVisibility(View.GONE);
    }



    /**
     * Offers two choices: re-record, which calls resetBottleState and keeps the screen open, or a
     * second item that finishes the screen. The dialog can be cancelled by back or an outside
     * touch.
     */
    public void showExitDialog() {
        HBottomDialog hBottomDialog = new HBottomDialog(mContext);
        hBottomDialog.buildDialog();
        hBottomDialog.setCancelable(true);
        hBottomDialog.setCanceledOnTouch(true);
        hBottomDialog.addItem("重新录制", HBottomDialog.SheetItemColor.Blue, new HBottomDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                resetBottleState();
            }
        });
        hBottomDialog.addItem(mContext.getStrRes(R.string.tuichu_c3992269b4bced00356095dc9c5be6d2), HBottomDialog.SheetItemColor.Blue, new HBottomDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                mContext.finish();
            }
        });
        hBottomDialog.show();

    }

    /**
     * Stops the chronometer so no more ticks arrive and resets the label; the null check lets
     * onDestroy call it safely.
     */
    public void resetTimerDisplay() {
        if (mTimer != null) {
            mTimer.stop();
            mTimer.setText("0:00");
        }
    }

    @Override
    public void onRecordReady() {

    }

    /**
     * Marks that a start happened even if the user has already released. The ring is shown only if
     * recording is still true.
     */
    @Override
    public void onRecordStart(File file, RecordType recordType) {
        recordStarted = true;
        if (!recording) {
            return;
        }
        circleProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Failures before any successful start stay silent.
     */
    @Override
    public void onRecordFail() {
        if (recordStarted) {
            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.luyinshibaiqingzhong_811bdc1008b49209f5316ee996bd1bc8));
        }
    }

    /**
     * Auto-stop at the time limit: lets the screen turn off again, keeps the file with
     * completeRecord(false), and shows the finish layout. Setting recording to false and stopping
     * the chronometer ends further ticks.
     */
    private void resetRecord() {
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioRecorder.completeRecord(false);
        saveRecordedBottle();
        recording = false;
        resetTimerDisplay();
    }

    /**
     * Called by the recorder with the file and its length in milliseconds once a recording is
     * kept. The recording then starts playing straight away.
     */
    @Override
    public void onRecordSuccess(File file, long duration, RecordType recordType) {
        audioPath = file.toString();
        if (!TextUtils.isEmpty(audioPath)) {
            audioDurationMs = duration;
            int seconds = (int) (duration / 1000);
            // Stores the path and whole seconds in MyVoiceStorge next to the metadata saved by
            // saveRecordedBottle.
            MyVoiceStorge.getInstance().setVoicePath(mContext, audioPath);
            MyVoiceStorge.getInstance().setVoiceDuration(mContext, seconds);
            // playerControl is created in initView, so the check only matters if a callback
            // arrives before that.
            if (null != playerControl) {
                playerControl.setPlayPosition(seconds);
                playerControl.showTimeIfPositive();
                playerControl.togglePlayWithLabel(audioPath, ivPause, tvPause,false);
            }
        }
    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {

    }

    @Override
    public void onRecordCancel() {

    }

    @Override
    public void initValue() {


    }

    /**
     * Formats whole seconds as "0:ss" and caps the display at 30. Example: 7 shows "0:07", 25
     * shows "0:25", 42 shows "0:30".
     */
    public void updateTimerText() {
        int displaySeconds = recordSeconds;
        if (recordSeconds > 30) {
            displaySeconds = 30;
        }
        if (displaySeconds < 10) {
            mTimer.setText("0:0" + displaySeconds);
        } else {
            mTimer.setText("0:" + displaySeconds);
        }
    }

    @Override
    public void initParam() {
        // The "mDriftBottleItem" extra must be present. Without it getSerializable returns null
        // and the listeners that read bottleItem fail.
        bottleItem = (DriftBottleItem) getIntent().getExtras().getSerializable("mDriftBottleItem");

    }

    /**
     * setContentView must run before ButterKnife.bind, and bindBottleContent must run after it,
     * because it fills bound views and builds the animator that the handlers later pass to
     * PlayerControl.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_bottle_splice);
        ButterKnife.bind(this);
        // PlayerControl gets a new TextView that is never added to the layout.
        playerControl = new PlayerControl(this, new TextView(mContext));

        initStatusBar3();
        bindBottleContent();

    }

    /**
     * 根据瓶子类型绑定漂流瓶的内容
     * type 标识瓶子的内容类型：“lyric”、“line”或“free”
     * “lyric”和“line”显示标题、作者和内容并准备头像旋转动画;
     * “free”显示自由发挥的标题和头像光圈动画;
     */

    private void bindBottleContent() {
        // Chooses the background and which views to show by bottle type. Any exception is printed
        // and leaves the layout partly filled.
        try {
            // The background prefers bg_image and falls back to default_image, both loaded with 13
            // dp rounding; with neither set, ivBack keeps its layout image.
            if (!TextUtils.isEmpty(bottleItem.getBg_image())){
                GlideUtils.loadCircleUrlDefault(mContext, bottleItem.getBg_image(), ivBack, SizeUtils.dp2px(13f));
            }else if (!TextUtils.isEmpty(bottleItem.getDefault_image())){
                GlideUtils.loadCircleUrlDefault(mContext, bottleItem.getDefault_image(), ivBack, SizeUtils.dp2px(13f));
            }
            if ("lyric".equals(bottleItem.getType())) {
                mMatchTv.setText(mContext.getStrRes(R.string.changyiju_935da07dfe0c145e0a89ee62031d99bd));
                loadCircleImage(bottleItem.getIcon_url(), ivPhoto);
                mMusicName.setText(bottleItem.getTitle());
                mAuthorNameTv.setText(bottleItem.getAuthor());
                bindContentText();
                mHeadCircleTv.setVisibility(View.GONE);
                // This only builds the rotation animator; PlayerControl starts and stops it when
                // playback toggles.
                startRotateAnimation();
            } else if ("line".equals(bottleItem.getType())) {
                mMatchTv.setText(mContext.getStrRes(R.string.peitaici));
                loadCircleImage(bottleItem.getIcon_url(), ivPhoto);
                mMusicName.setText(bottleItem.getTitle());
                mAuthorNameTv.setText(bottleItem.getAuthor());
                bindContentText();
                mHeadCircleTv.setVisibility(View.GONE);
                startRotateAnimation();
            } else if ("free".equals(bottleItem.getType())) {
                // "free" bottles hide the music name, author and content, and show the free title
                // and the bottle owner's pulsing head icon instead.
                mMatchTv.setText(R.string.ziyoufahui);
                mFreeTv.setVisibility(View.VISIBLE);
                mFreeHeadIv.setVisibility(View.VISIBLE);
                mFreeTv.setText(bottleItem.getTitle());
                mMusicName.setVisibility(View.GONE);
                mAuthorNameTv.setVisibility(View.GONE);
                mContentTv.setVisibility(View.GONE);
                loadCircleImage(bottleItem.getIcon_url(), mFreeHeadIv);
                mHeadCircleTv.setVisibility(View.VISIBLE);
                startHeadAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both request codes parse the body as ApiStringResponse; any other code parses to null.
     */
    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String responseText) throws IOException {
                switch (requestCode) {
                    case 1000:
                        return JSON.parseObject(responseText, new TypeReference<ApiStringResponse>() {
                        });
                    case 1001:
                        return JSON.parseObject(responseText, new TypeReference<ApiStringResponse>() {
                        });

                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object data) {
                // The loading dialog is closed before handling the result, whichever request it
                // belongs to.
                HBottleSpliceActivity.this.closeLoadingDialog();
                switch (requestCode) {
                    // Upload response: a failed or missing response shows an error toast and the
                    // screen stays open. A success with a non-empty result posts the reply with
                    // that result as the voice.
                    case 1000:
                        ApiStringResponse apiVoiceResponse = (ApiStringResponse) data;
                        if (apiVoiceResponse != null) {
                            if (!apiVoiceResponse.isSuccessed()) {
                                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.jieshangshibai_414a349abbd9b5f7855127c299800450));
                                return;
                            }

                            String voice = apiVoiceResponse.getResult();
                            if (!TextUtils.isEmpty(voice)) {
                                postBottleAction("echo", voice);
                            }
                        } else {
                            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.jieshangshibai_414a349abbd9b5f7855127c299800450));
                        }
                        break;
                    // Reply response: each branch ends the screen. Only a successful reply also
                    // sends the recording to the owner as a chat message.
                    case 1001:
                        ResponseMessage apiResponse = (ApiStringResponse) data;
                        if (apiResponse != null) {
                            if (apiResponse.isSuccessed()) {
                                sendAudioMessage(bottleItem.getYunxin_accid(), audioPath, audioDurationMs);
                                ToastHelper.showToast(mContext, getStrRes(R.string.jieshangchenggong));
                                mContext.finish();
                            } else {
                                ToastHelper.showToast(mContext, apiResponse.getMsg());
                                mContext.finish();
                            }
                        } else {
                            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.jieshangshibai_414a349abbd9b5f7855127c299800450));
                            mContext.finish();
                        }
                        break;
                }
            }

            // Any network or parse error shows one generic toast and keeps the screen open.
            @Override
            public void onError(int requestCode, int state, Exception e) {
                HBottleSpliceActivity.this.closeLoadingDialog();
                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));

            }
        };
    }

    /**
     * Stops animations, playback, the recorder and the timer while the views are still bound, and
     * unbinds them last so the cleanup above never meets null fields.
     */
    @Override
    public void onDestroy() {
        cancelAnimators();
        releasePlayer();
        releaseAudioRecorder();
        releaseTimer();
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * 初始化循环旋转的头像动画
     */
    private void startRotateAnimation() {

        // One turn from 0 to 359 degrees every 20 s, restarting forever. The linear interpolator
        // keeps the speed constant.
        animator = ObjectAnimator.ofFloat(ivPhoto, "rotation", 0, 359);
        animator.setDuration(20000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // 匀速
        animator.setInterpolator(new LinearInterpolator());

    }

    /**
     * Pulses the ring around the free head icon: scale 0.9 to 1 and back with alpha 0 to 1 and
     * back, repeating. The set's 2300 ms duration applies to all three animators, and the pulse
     * starts at once.
     */
    private void startHeadAnimation() {
        ObjectAnimator yScale = ObjectAnimator.ofFloat(mHeadCircleTv, "scaleY", 0.9f, 1f, 0.9f);
        ObjectAnimator xScale = ObjectAnimator.ofFloat(mHeadCircleTv, "scaleX", 0.9f, 1f, 0.9f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mHeadCircleTv, "alpha", 0f, 1f, 0f);
        alpha.setRepeatCount(Animation.INFINITE);
        yScale.setRepeatCount(Animation.INFINITE);
        xScale.setRepeatCount(Animation.INFINITE);
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(2300);
        animatorSet.play(yScale).with(alpha).with(xScale);
        animatorSet.start();

    }

    /**
     * 设置漂流瓶的内容,如果瓶子里内容超过2页,只显示内容的前两页，内容太多将不再显示
     */

    private void bindContentText() {
        if (!TextUtils.isEmpty(bottleItem.getContent())) {
            // Pages are separated by a blank line. Example: "A\n\nB\n\nC" splits into three parts;
            // A and B are shown, the first limited to two lines, and C is dropped.
            String[] contents = bottleItem.getContent().split("\n\n");
            if (contents != null) {
                if (contents.length >= 2) {//如果一个瓶子的内容超过2页，只显示前两页的内容
                    mNextContentTv.setVisibility(View.VISIBLE);
                    mContentTv.setText(contents[0]);
                    mNextContentTv.setText(contents[1]);
                    mContentTv.setMaxLines(2);
                } else {
                    mNextContentTv.setText("");
                    mNextContentTv.setVisibility(View.GONE);
                    mContentTv.setText(bottleItem.getContent());
                }
            } else {
                mNextContentTv.setText("");
                mNextContentTv.setVisibility(View.GONE);
                mContentTv.setText(bottleItem.getContent());
            }
        } else {
            mNextContentTv.setText("");
            mNextContentTv.setVisibility(View.GONE);
            mContentTv.setText(bottleItem.getContent());
        }
    }

    /**
     * Stops both the pulse set and the rotation animator; exceptions are only printed because this
     * runs during teardown.
     */
    private void cancelAnimators() {
        try {
            if (null != animatorSet) {
                if (animatorSet.isRunning()) {
                    animatorSet.end();
                }
                animatorSet.cancel();
            }
            if (null != animator) {
                animator.end();
                animator.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releasePlayer() {
        if (playerControl != null) {
            playerControl.release();
        }
    }

    /**
     * Resets and releases the shared MediaManager player, which stops the playback it holds.
     */
    private void stopMediaPlayback() {
        MediaManager.getInstance().reset2();
        MediaManager.getInstance().release();
    }

    private void releaseTimer() {
        resetTimerDisplay();
    }

    /**
     * Frees the recorder, if one was ever created, once the screen is destroyed.
     */
    private void releaseAudioRecorder() {
        if (audioRecorder != null) {
            audioRecorder.destroyAudioRecorder();
        }
    }

    /**
     * 初始化音频录制器
     */
    private void initAudioRecorder() {
        // Created once per screen on the first allowed press and reused for later recordings.
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(mContext, recordType, maxRecordSeconds, this);
        }
    }

    /**
     * 设置状态栏占位高度和沉浸式状态栏
     */

    private void initStatusBar3() {
        // mTopBar is sized to the status bar height, standing in for the padding that
        // fitsSystemWindows(false) leaves out.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext));
        mTopBar.setLayoutParams(params);
        ImmersionBar.with(mContext)
                .fitsSystemWindows(false)  //不添加状态栏填充
                .statusBarDarkFont(true, 0.2f)
                .init();

    }

    /**
     * 完成录音---停止录音画面
     */

    private void finishRecording() {
        // Ends a recording on release. The screen may turn off again, and the ring is reset and
        // hidden.
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            circleProgress.setProgress(0);
            circleProgress.setMax(30);
            circleProgress.setVisibility(View.GONE);
            // Example: a release after 4.9 s has ticked to 4, so the recording is discarded with
            // completeRecord(true) and a toast. At 5 or more, completeRecord(false) keeps the file
            // and the finish layout is shown.
            if (recordSeconds < 5) {
                ToastHelper.showToast(mContext, getStrRes(R.string.luyinshijianbunengxi));
                if (null != audioRecorder) {
                    audioRecorder.completeRecord(true);
                }
            } else {
                if (null != audioRecorder) {
                    audioRecorder.completeRecord(false);
                }
                saveRecordedBottle();

            }

            // The base is reset before the chronometer stops, so the next session starts from
            // zero.
            mTimer.setBase(SystemClock.elapsedRealtime());
            resetTimerDisplay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the finish layout in every case. Bottle type, title, author and content are saved with
     * the voice info only when a type is present.
     */
    private void saveRecordedBottle() {
        showFinishLayout();
        if (bottleItem != null && !TextUtils.isEmpty(bottleItem.getType())) {
            String type = bottleItem.getType();
            String title = bottleItem.getTitle();
            String author = bottleItem.getAuthor();
            String content = bottleItem.getContent();
            MyVoiceStorge.getInstance().saveVoiceInfo(mContext, type, title, author, content);

        }

    }

    //重新录制
    private void resetBottleState() {
        // Shared by the restart button and the exit dialog. It returns to the record controls,
        // stops playback, cancels PlayerControl's pending countdown messages and clears the cached
        // voice.
        showBottomControls();
        stopMediaPlayback();
        playerControl.cancelCountdownMessages();
        MyVoiceStorge.getInstance().clearVoiceCache(mContext);
    }

    /**
     * 开始录音---录音过程中画面
     */

    private void startRecordingSession() {
        // Clears the previous recording so that send and replay stay inactive until
        // onRecordSuccess delivers the new file.
        audioPath = "";
        audioDurationMs = 0;
        // Keeps the screen on while recording; resetRecord and finishRecording clear the flag
        // again.
        mContext.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Requires initAudioRecorder to have run; the recorder reports back through onRecordStart
        // or onRecordFail.
        audioRecorder.startRecord();
        circleProgress.setVisibility(View.VISIBLE);
        mTimer.setBase(SystemClock.elapsedRealtime());//计时器清零
        mTimer.start();
        // Stops the bottle voice if it is playing so that it is not recorded or heard over the
        // user's voice.
        if (mPlayMusicIv.isSelected()) {
            if ("lyric".equals(bottleItem.getType()) || "line".equals(bottleItem.getType())) {
                playerControl.resetPlayAnimated(mPlayMusicIv,animator);
            } else if ("free".equals(bottleItem.getType())) {
                playerControl.resetPlayButton(mPlayMusicIv);
            }
        }

    }

    /**
     * 发送语音消息
     *
     * @param account  账号
     * @param filePath 文件路径
     * @param duration 时长
     */
    public void sendAudioMessage(String account, String filePath, long duration) {

        // Sends the recording as a one-to-one audio message to the bottle owner's chat account. An
        // empty account or path sends nothing, and any exception is only printed.
        try {
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(filePath)) {
                IMMessage audioMessage = MessageBuilder.createAudioMessage(account, SessionTypeEnum.P2P, new File(filePath), duration);

                Map<String, Object> map = new HashMap<>();
                // The remote extension flag "bottle_voice" = "1" travels with the message so that
                // the receiving side can tell it came from a bottle reply.
                map.put("bottle_voice", "1");
                audioMessage.setRemoteExtension(map);
                NIMClient.getService(MsgService.class).sendMessage(audioMessage, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 回应漂流瓶：提交动作和已上传录音的地址
     */
    private void postBottleAction(String action, String voice) {
        // Posts the reply with request code 1001, which the network callback handles by messaging
        // the owner and closing the screen.
        if (bottleItem != null) {
            HashMap<String, String> params = getBaseParams();
            params.put("wowo_id", mUser.getWowo_id());
            params.put("bottle_id", bottleItem.getId());
            params.put("action", action);
            params.put("txt", "");
            params.put("voice", voice);
            // ts is the value that playerControl reports at this moment; this class sets it from
            // the recording's whole seconds in onRecordSuccess and the replay handler.
            params.put("ts", "" + playerControl.getPlayPosition());
            startHttp("POST", InterfaceAddress.replyBottleUrl, params, 1001);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Plays the bottle voice when the screen first appears. Later starts, such as returning
        // from another screen, do not replay it.
        if (firstStart) {


            if ("lyric".equals(bottleItem.getType()) || "line".equals(bottleItem.getType())) {
                playerControl.toggleAnimatorPlay(bottleItem.getVoice(), mPlayMusicIv, animator,false,firstStart);

            } else if ("free".equals(bottleItem.getType())) {
                playerControl.playOrSuspend(bottleItem.getVoice(), mPlayMusicIv,false);
            }
            // Cleared only after the call, so toggleAnimatorPlay gets true on the first start.
            firstStart = false;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // On stop, both the bottle voice and the user's recording are reset; exceptions are
        // printed so the stop still completes.
        try {

            if ("lyric".equals(bottleItem.getType()) || "line".equals(bottleItem.getType())){
                playerControl.resetPlayAnimated(mPlayMusicIv,animator);
            } else if ("free".equals(bottleItem.getType())) {
                playerControl.resetPlayButton(mPlayMusicIv);
            }
            playerControl.resetPlayWithLabel(ivPause,tvPause);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

/*
 * Lets the user pick a topic tab, hold a button to record a voice clip, and then replay it,
 * re-record it or send it. initView builds the pager and tabs and asks for the topic list as
 * request 1000. Touching the press button starts the AudioRecorder and a chronometer, and
 * releasing it finishes the recording. Clips shorter than five seconds are completed with true and
 * not saved; longer ones are saved and the finish panel is shown. Send uploads the file as request
 * 1001, posts the returned URL with the topic id and duration as request 1002, and closes the
 * screen. The recording fields are shared by the touch listener, the tick handler and the recorder
 * callbacks, and the finish panel's visibility decides how back, tab clicks and swipes behave.
 */
package com.lorrotro.sweetchat.drift_bottle.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.drift_bottle.adapter.MainClassifyAdapter;
import com.lorrotro.sweetchat.drift_bottle.manager.MediaManager;
import com.lorrotro.sweetchat.drift_bottle.manager.MyVoiceStorge;
import com.lorrotro.sweetchat.drift_bottle.manager.PlayerControl;
import com.lorrotro.sweetchat.drift_bottle.model.EventShow;
import com.lorrotro.sweetchat.drift_bottle.model.ThemeItem;
import com.lorrotro.sweetchat.drift_bottle.view.RoundProgressBarWidthNumber;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.friend.views.ScaleTransitionPagerTitleView;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.parse.parse.ResponseMessage;
import com.lorrotro.sweetchat.ui.dialog.HBottomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own recorder callback: initRecorder passes this to the AudioRecorder, so the
 * on-record methods below report on the clip being recorded.
 */
public class HMyVoiceActivity extends BaseActivity implements IAudioRecordCallback {
    // region 业务常量
    public static final String[] VOICE_MODES = {"lyric", "line", "free"};
    // endregion

    // region view
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.msg_vp_id)
    ViewPager     mViewPager;
    @Bind(R.id.iv_back_btn)
    LinearLayout  mBackLinearLayout;
    @Bind(R.id.top_bar)
    View          mTopBar;
    @Bind(R.id.press_voice_id)
    ImageView     mPressVoice;
    @Bind(R.id.circle_progress)
    RoundProgressBarWidthNumber circleProgress;
    @Bind(R.id.timer)
    Chronometer          mTimer;
    @Bind(R.id.player_rel_id)
    RelativeLayout mPlayerRel;
    /**
     * The visibility of this panel is the screen's mode flag. VISIBLE means a finished clip is
     * waiting: back opens a dialog, and tab clicks and swipes are ignored. GONE means recording
     * mode.
     */
    @Bind(R.id.finish_rel_id)
    RelativeLayout mFinishRel;
    /**
     * Holds the recording controls. It is shown and hidden opposite mFinishRel by
     * hideFinishControls and showFinishControls.
     */
    @Bind(R.id.botttom_id)
    LinearLayout   mBottomLinear;

    /**
     * Handed to PlayerControl in initView, which writes the recorded duration into it.
     */
    @Bind(R.id.my_time_tv)
    TextView  mMyVoiceTimeTv;
    @Bind(R.id.my_play_music_id)
    ImageView mMyPlayMusic;

    @Bind(R.id.restart_id)
    ImageView mRestartIv;
    @Bind(R.id.send_id)
    ImageView mSendIv;
    @Bind(R.id.tv_title)
    TextView  tvTitle;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;

    @Bind(R.id.top_menu_id)
    FrameLayout    topMenuId;
    /**
     * initView casts the background of this view to AnimationDrawable, so the layout must give it
     * an animation-list background.
     */
    @Bind(R.id.play_music_ani_id)
    ImageView      playMusicAniId;
    // endregion

    // region fields
    private CommonNavigator     navigator;
    /**
     * Acts as both the pager adapter and the holder of the topic list. Several methods index its
     * data with the pager's current item.
     */
    private MainClassifyAdapter classifyAdapter;
    private String[]            pageTitles;
    /**
     * Title views in the order the navigator created them. highlightTab reads them by tab index.
     */
    private List<ColorTransitionPagerTitleView> titleViews;

    /**
     * Holds the last recorded duration in seconds through setPlayPosition. The send flow reads it
     * back as the "ts" value.
     */
    private PlayerControl          playerControl;
    private AnimationDrawable      playAnimation;
    /**
     * Cleared when each recording begins and set again in onRecordSuccess. While it is empty, play
     * and send do nothing.
     */
    private String                 recordPath;
    private AudioRecorder          audioRecorder;
    /**
     * Whole seconds since the chronometer base, recomputed on each tick. finishRecordingOnRelease
     * compares it against five seconds.
     */
    private int recordSeconds;
    /**
     * This field and maxRecordSeconds are read only when initRecorder first creates the recorder,
     * so changing them later does not affect a recorder that already exists.
     */
    private RecordType recordType  = RecordType.AAC;
    private int        maxRecordSeconds = 120;
    /**
     * True from a permitted ACTION_DOWN until release, and set false by the automatic stop.
     * onRecordStart checks it, so a start reported after the finger has lifted does not show the
     * progress ring.
     */
    private boolean recordingActive;
    /**
     * Holds the result of the permission check on ACTION_DOWN. UP and CANCEL finish a recording
     * only when it is true.
     */
    private boolean pressHeld;
    /**
     * Set by the first reported start and left true afterwards. It keeps onRecordFail silent until
     * the recorder has started at least once.
     */
    private boolean recordStarted = false;

    // endregion

    // region 录音回调
    @Override
    public void onRecordReady() {}

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        // Set before the recordingActive check, so it is recorded even when the ring is not shown.
        recordStarted = true;
        if (!recordingActive) {
            return;
        }

        circleProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        // audioLength is in milliseconds, and integer division keeps whole seconds: 7800 ms gives
        // 7. The value goes to MyVoiceStorge and to playerControl, which later supplies it as the
        // submitted duration.
        recordPath = audioFile.toString();
        if (!TextUtils.isEmpty(recordPath)) {
            int audioLengthSec = (int) (audioLength / 1000);
            MyVoiceStorge.getInstance().setVoicePath(mContext, recordPath);
            MyVoiceStorge.getInstance().setVoiceDuration(mContext, audioLengthSec);
            if (playerControl != null) {
                playerControl.setPlayPosition(audioLengthSec);
                playerControl.showTimeIfPositive();
            }
        }
    }

    @Override
    public void onRecordFail() {
        // A failure before any recording has started shows no toast.
        if (recordStarted) {
            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.luyinshibaiqingzhong_811bdc1008b49209f5316ee996bd1bc8));
        }
    }

    @Override
    public void onRecordCancel() {}

    @Override
    public void onRecordReachedMaxTime(int maxTime) {}
    // endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Playback, chronometer and recorder are released here. The recorder is nulled so that a
        // later initRecorder would build a new one.
        releasePlayer();
        releaseTimer();
        if (audioRecorder != null) {
            audioRecorder.destroyAudioRecorder();
            audioRecorder = null;
        }
        super.onDestroy();
    }

    @Override
    public void initParam() {
        // initView overwrites pageTitles before setupNavigator reads it, so the adapter gets the
        // titles set there.
        pageTitles = new String[]{"唱一首", getStrRes(R.string.peitaici), getStrRes(R.string.ziyoufahui)};
    }

    @Override
    public void initView() {
        // The layout must be set before binding, because the binder requires every view to be
        // present.
        setContentView(R.layout.drift_bottle_myvoice_activity);
        ButterKnife.bind(this);

        pageTitles = new String[]{mContext.getStrRes(
            R.string.changyiju_935da07dfe0c145e0a89ee62031d99bd),
            getStrRes(R.string.peitaici), "自由发挥"
        };
        // 初始化播放控制
        playerControl = new PlayerControl(this, mMyVoiceTimeTv);

        // 初始化动画
        playAnimation = (AnimationDrawable) playMusicAniId.getBackground();

        // This order matters: setupNavigator creates classifyAdapter, and the 1000 response
        // handler calls setData on it, so fetchThemeList must run last.
        setupImmersionBar();
        setupNavigator();
        fetchThemeList();
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {

        mBackLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a finished clip is shown, back offers a choice between re-recording and
                // exiting instead of closing the screen at once.
                if (mFinishRel.getVisibility() == View.VISIBLE) {
                    showBottomMenuDialog();
                } else {
                    mContext.finish();
                }
            }
        });

        // Setting a long-click listener makes the view long-clickable. Because the touch listener
        // below returns false, the view's own touch handling then claims ACTION_DOWN, which keeps
        // the rest of the gesture, including UP, coming to this view.
        mPressVoice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        mMyPlayMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a clip that has been recorded successfully can be played. The call toggles
                // between playing and stopped and drives the animation.
                if (!TextUtils.isEmpty(recordPath)) {
                    playerControl.togglePlayWithAnimation(recordPath, mMyPlayMusic, playAnimation, true);
                }
            }
        });

        mPressVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on every touch event. When the current tab has no topic with a type, it
                // shows a toast and ignores the gesture.
                if (!hasPlayableItem()) {
                    ToastHelper.showToast(mContext,
                        mContext.getStrRes(R.string.dangqianwuneirongwuf_966fa934952aa7b4b421aa0a803b9024));
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // If recording is not allowed, the press is ignored and pressHeld stays false,
                    // so the matching UP does nothing.
                    pressHeld = ChatUtils.canRecordAudio(mContext);
                    if (!pressHeld) {
                        return false;
                    }
                    if (pressHeld) {
                        recordingActive = true;
                        // The recorder is created only on the first press and reused for every
                        // later press.
                        initRecorder();
                        beginRecording();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL ||
                           event.getAction() == MotionEvent.ACTION_UP) {
                    // Only a press that actually started a recording is finished. ACTION_CANCEL is
                    // handled like a release.
                    if (pressHeld) {
                        recordingActive = false;
                        finishRecordingOnRelease();
                    }
                }
                return false;
            }
        });

        mTimer.setText("0:00");
        mTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Elapsed time since the base, in whole seconds: 12,400 ms gives 12.
                recordSeconds = (int) ((SystemClock.elapsedRealtime() - mTimer.getBase()) / 1000);
                updateTimerText();

                circleProgress.setProgress(recordSeconds);
                // The ring counts to 30, one step per second.
                circleProgress.setMax(30);
                // The recording stops automatically on the first tick past 30 seconds, that is at
                // 31, and is kept as a finished clip.
                if (recordSeconds > 30) {
                    stopRecordingAndReset();
                }
            }
        });

        mRestartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetToPlayback();
            }
        });

        mSendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uploads the recorded file as request 1001. The response handler then submits the
                // topic. Nothing is sent while recordPath is empty.
                HashMap params = getBaseParams();
                params.put("wowo_id", mUser.getWowo_id());
                if (!TextUtils.isEmpty(recordPath)) {
                    File file = new File(recordPath);
                    startUploadPic(InterfaceAddress.uploadBottleUrl, params, file, 1001);
                }
            }
        });
    }

    @Override
    public void initNetCallback() {
        // The request ids are 1000 for the topic list, 1001 for the file upload and 1002 for the
        // topic submission. Each is parsed into its response type, and any other id parses to
        // null.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestId, String json) throws IOException {
                switch (requestId) {
                    case 1000:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<ThemeItem>>() {});
                    case 1001:
                        return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {});
                    case 1002:
                        return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {});
                }
                return null;
            }

            @Override
            public void onSuccess(int requestId, Object parsedData) {
                // The loading dialog is closed for every response, whatever its id.
                closeLoadingDialog();
                switch (requestId) {
                    case 1000:
                        ApiListResponse<ThemeItem> result = (ApiListResponse<ThemeItem>) parsedData;
                        if (result != null && result.isSuccessed()) {
                            List<ThemeItem> dataList = result.getResult();
                            if (dataList != null && dataList.size() > 0) {
                                classifyAdapter.setData(dataList);
                                classifyAdapter.notifyDataSetChanged();
                                // Both the pager adapter and the navigator adapter are notified,
                                // so the pages and the tab titles follow the new list. An empty
                                // list or a failed response only shows a toast.
                                navigator.getAdapter().notifyDataSetChanged();
                            } else {
                                ToastHelper.showToast(mContext, getStrRes(R.string.huoqushujushibai));
                            }
                        } else {
                            ToastHelper.showToast(mContext, getStrRes(R.string.huoqushujushibai));
                        }
                        break;
                    case 1001: {
                        ApiStringResponse response = (ApiStringResponse) parsedData;
                        if (response != null && response.isSuccessed()) {
                            String url = response.getResult();
                            if (!TextUtils.isEmpty(url)) {
                                // The uploaded file's URL is submitted together with the duration
                                // that onRecordSuccess stored in playerControl.
                                submitVoiceTopic(url, playerControl.getPlayPosition());
                            }
                            ToastHelper.showToast(mContext, getStrRes(R.string.fasongchenggong));

                        } else {
                            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.shangchuanshibai_54e5de428ca9d59119d4624706215a4d));
                        }
                        break;
                    }
                    case 1002: {
                        // Any parsed 1002 response closes the screen. On failure, the server's
                        // message is shown first.
                        ResponseMessage response = (ApiStringResponse) parsedData;

                        if (response != null) {
                            if (response.isSuccessed()) {
                                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.fasongchenggongshenh_75a393e2bc5c92b59f84d2a4292def2c));

                            } else {
                                ToastHelper.showToast(mContext, response.getMsg());
                            }
                            mContext.finish();

                        } else {
                            ToastHelper.showToast(mContext, getStrRes(R.string.fasongshibai));
                            mContext.finish();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onError(int requestId, int errorCode, Exception e) {
                closeLoadingDialog();
                // The same toast is shown for a failure of any of the three requests.
                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));
            }
        };
    }

    public void fetchThemeList() {
        // Sends the user's wowo_id as request 1000, and the result fills the tabs.
        HashMap theme_param = getBaseParams();
        theme_param.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.bottleTopicUrl, theme_param,
            1000);
    }

    public void updateTimerText() {
        // Caps the display at 30 and pads single digits: 7 gives "0:07", 23 gives "0:23", and 45
        // gives "0:30".
        int displaySeconds = recordSeconds > 30 ? 30 : recordSeconds;
        if (displaySeconds < 10) {
            mTimer.setText("0:0" + displaySeconds);
        } else {
            mTimer.setText("0:" + displaySeconds);
        }
    }

    /**
     * 隐藏"重录/发送/播放"区域，恢复录音区域
     */
    private void hideFinishControls() {
        mFinishRel.setVisibility(View.GONE);
        mPlayerRel.setVisibility(View.GONE);
        mBottomLinear.setVisibility(View.VISIBLE);
        // Posts EventShow(true) on EventBus when the recording layout returns. showFinishControls
        // posts false.
        EventBus.getDefault().post(new EventShow(true));

    }

    /**
     * 显示"重录/发送/播放"区域，隐藏录音区域
     */
    private void showFinishControls() {
        mFinishRel.setVisibility(View.VISIBLE);
        mPlayerRel.setVisibility(View.VISIBLE);
        mBottomLinear.setVisibility(View.GONE);
        EventBus.getDefault().post(new EventShow(false));

    }


    /**
     * The dialog has two items: re-record, which calls resetToPlayback, and exit, which finishes
     * the activity.
     */
    public void showBottomMenuDialog() {

        HBottomDialog hBottomDialog = new HBottomDialog(mContext);
        hBottomDialog.buildDialog();

        hBottomDialog.setCancelable(true);
        hBottomDialog.setCanceledOnTouch(true);

        hBottomDialog.addItem("重新录制", HBottomDialog.SheetItemColor.Blue,
            new HBottomDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    resetToPlayback();
                }
            });

        hBottomDialog.addItem(mContext.getStrRes(R.string.tuichu_c3992269b4bced00356095dc9c5be6d2), HBottomDialog.SheetItemColor.Blue,
            new HBottomDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    mContext.finish();
                }
            });
        hBottomDialog.show();
    }

    private void releaseTimer() {
        resetTimer();
    }

    /**
     * The recorder is built once with recordType, maxRecordSeconds and this as the callback, and
     * it lives until onDestroy.
     */
    private void initRecorder() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(mContext, recordType, maxRecordSeconds, this);
        }
    }

    public void resetTimer() {
        // The null check lets this run even if the chronometer was never bound.
        if (mTimer != null) {
            mTimer.stop();
            mTimer.setText("0:00");
        }
    }

    /**
     * Links the ViewPager and the MagicIndicator tabs to classifyAdapter. The tab count comes from
     * the adapter. Tab clicks and swipes switch pages only while no finished clip is shown.
     */
    public void setupNavigator() {
        classifyAdapter = new MainClassifyAdapter(getSupportFragmentManager(), pageTitles);
        mViewPager.setAdapter(classifyAdapter);
        titleViews = new ArrayList<>();
        navigator = new CommonNavigator(mContext);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return classifyAdapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(SizeUtils.dp2px(6f));
                indicator.setYOffset(SizeUtils.dp2px(0f));
                indicator.setRoundRadius(99f);
                indicator.setColors(0xFFFDD945);
                indicator.setLineWidth(SizeUtils.dp2px(54f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(18f);
                colorTransitionPagerTitleView.setNormalColor(0xFF737373);
                colorTransitionPagerTitleView.setSelectedColor(0xFF141414);
                colorTransitionPagerTitleView.setText(classifyAdapter.getPageTitle(index));
                // Collected in creation order; highlightTab walks this list by index. A rebuild
                // starts again at index 0, so the old views are dropped there.
                if (index == 0) {
                    titleViews.clear();
                }
                titleViews.add(colorTransitionPagerTitleView);
                if (index == 0) {
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                }

                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tab clicks are ignored while a finished clip is shown. This keeps the
                        // current item on the topic the clip was recorded for, which
                        // submitVoiceTopic reads.
                        if (isFinishRelHidden()) {
                            mViewPager.setCurrentItem(index);
                            highlightTab(index);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });

        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Keeps up to two pages on each side of the current one, so all three titled pages stay
        // alive.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping also moves the bold highlight, not only tab clicks.
                highlightTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, which blocks swiping while the finish panel
                // is visible.
                return !isFinishRelHidden();
            }
        });
    }

    private void setupImmersionBar() {
        // Sizes the top bar to the status bar height so the content below it clears the status
        // bar, which is not fitted by the system. The status bar icons use a dark font.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext));
        mTopBar.setLayoutParams(params);
        ImmersionBar.with(mContext)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .init();
    }

    private boolean isFinishRelHidden() {
        return mFinishRel.getVisibility() == View.GONE;
    }

    private boolean hasPlayableItem() {
        // Uses the pager position as an index into the topic list. An empty or null list means
        // there is nothing to record for.
        int position = mViewPager.getCurrentItem();
        if (classifyAdapter.getData() != null && classifyAdapter.getData().size() > 0) {
            ThemeItem tempItem = classifyAdapter.getData().get(position);
            return (tempItem != null) && !TextUtils.isEmpty(tempItem.getType());
        }
        return false;
    }

    private void finishRecordingOnRelease() {
        // Clears keep-screen-on and hides the ring, undoing what beginRecording set.
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        circleProgress.setProgress(0);
        circleProgress.setMax(30);
        circleProgress.setVisibility(View.GONE);

        // A release at 3 seconds calls completeRecord(true) and saves nothing. A release at 5
        // seconds or later calls completeRecord(false) and switches to the finish panel.
        if (recordSeconds < 5) {
            ToastHelper.showToast(mContext, getStrRes(R.string.luyinshijianbunengxi));
            audioRecorder.completeRecord(true);
        } else {
            audioRecorder.completeRecord(false);
            saveCurrentTopic();
        }

        // Resets the base so the next recording counts from zero.
        mTimer.setBase(SystemClock.elapsedRealtime());
        resetTimer();
    }

    private void saveCurrentTopic() {
        // Switches to the finish panel first, then stores the current topic's type, title, author
        // and content, in that order, alongside the voice.
        showFinishControls();

        int position = mViewPager.getCurrentItem();
        ThemeItem tempItem = classifyAdapter.getData().get(position);
        if (tempItem != null && !TextUtils.isEmpty(tempItem.getType())) {
            String type = tempItem.getType();
            String topicId = tempItem.getTitle();
            String name = tempItem.getAuthor();
            String topic = tempItem.getContent();
            MyVoiceStorge.getInstance().saveVoiceInfo(mContext, type, topicId, name, topic);
        }
    }

    private void stopRecordingAndReset() {
        // Called from the tick handler. It completes and saves the clip as a release would, then
        // clears recordingActive and stops the timer.
        audioRecorder.completeRecord(false);
        saveCurrentTopic();
        recordingActive = false;
        resetTimer();
    }

    private void resetToPlayback() {
        // Returns to recording mode, stops any playback and countdown, and drops the stored voice.
        hideFinishControls();
        resetPlayIcon(mMyPlayMusic);
        playerControl.cancelCountdownMessages();
        MyVoiceStorge.getInstance().clearVoiceCache(mContext);
    }

    private void beginRecording() {
        // Clears the old path, so play and send ignore the previous clip until onRecordSuccess
        // supplies the new one.
        recordPath = "";
        // Keeps the screen on while recording. finishRecordingOnRelease clears the flag.
        mContext.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioRecorder.startRecord();


        circleProgress.setVisibility(View.VISIBLE);
        // The chronometer counts from now, and each tick derives recordSeconds from this base.
        mTimer.setBase(SystemClock.elapsedRealtime());
        mTimer.start();
    }

    private void releasePlayer() {
        if (playerControl != null) {
            playerControl.release();
        }
        // Any exception from resetting the animation is caught and printed, so onDestroy still
        // goes on to release the timer and the recorder.
        try {
            if (playAnimation != null) {
                PlayerControl.resetDrawable(playAnimation);
                playMusicAniId.clearAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void highlightTab(int index) {
        if (titleViews == null) {
            return;
        }
        // Makes only the selected tab bold. The loop returns after index 2, so at most the first
        // three titles are updated.
        for (int tabIndex = 0; tabIndex < titleViews.size(); tabIndex++) {
            ColorTransitionPagerTitleView tempView = titleViews.get(tabIndex);
            if (tempView != null) {
                if (tabIndex == index) {
                    tempView.getPaint().setFakeBoldText(true);
                } else {
                    tempView.getPaint().setFakeBoldText(false);
                }
            }
            // 只处理前三个标签
            if (tabIndex >= 2) {
                return;
            }
        }
    }

    public void submitVoiceTopic(String fileUrl, int audioLength) {
        try {
            // Sends the current tab's topic id, the uploaded file URL and the duration in seconds
            // as text, as request 1002. Any exception, such as a position outside the list, is
            // printed and no request is sent.
            int position = mViewPager.getCurrentItem();
            ThemeItem tempItem = classifyAdapter.getData().get(position);
            if (tempItem != null) {
                HashMap params = getBaseParams();
                params.put("wowo_id", mUser.getWowo_id());
                params.put("topic_id", tempItem.getId());
                params.put("voice", fileUrl);
                params.put("ts", audioLength + "");
                startHttp("POST", InterfaceAddress.putBottleUrl, params, 1002);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetPlayIcon(ImageView imageView) {
        // A selected icon is put back to the drift_bottle_find_suspend_btn background.
        // MediaManager is reset and released whether or not the icon was selected.
        if (imageView.isSelected()) {
            imageView.setSelected(false);
            imageView.setBackgroundResource(R.drawable.drift_bottle_find_suspend_btn);
        }

        MediaManager.getInstance().reset2();
        MediaManager.getInstance().release();
    }
}

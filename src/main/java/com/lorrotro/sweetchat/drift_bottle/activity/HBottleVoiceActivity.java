/*
 * Records a short voice clip for the topic page on screen, uploads it and sends it as a bottle,
 * optionally with a background image for that topic. Topics load from the server into a ViewPager
 * with a tab indicator. Holding the press button drives the audio recorder, a chronometer and a
 * 30-second progress ring. On release, a clip under 5 seconds is dropped; a longer one is kept and
 * the finish panel is shown. One callback handles every reply by request code: 1000 loads topics,
 * 1001 uploads the voice and chains into 1002 to send, and 600041 uploads an image.
 */
package com.lorrotro.sweetchat.drift_bottle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.drift_bottle.adapter.BottleVoiceAdapter;
import com.lorrotro.sweetchat.drift_bottle.manager.MediaManager;
import com.lorrotro.sweetchat.drift_bottle.manager.MyVoiceStorge;
import com.lorrotro.sweetchat.drift_bottle.manager.PlayerControl;
import com.lorrotro.sweetchat.drift_bottle.model.EventShow;
import com.lorrotro.sweetchat.drift_bottle.model.ThemeItem;
import com.lorrotro.sweetchat.drift_bottle.view.RoundProgressBarWidthNumber;
import com.lorrotro.sweetchat.event.BottleImageEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.option.DefaultImagePickerOption;
import com.lorrotro.sweetchat.msg.option.ImagePickerOption;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.msg.share.FileUtil;
import com.lorrotro.sweetchat.msg.share.ImagePicker;
import com.lorrotro.sweetchat.msg.share.ImageUtil;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.friend.views.ScaleTransitionPagerTitleView;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.EventUtil;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IAudioRecordCallback so that the recorder built in initRecorderIfNeeded reports back
 * into the onRecord methods below.
 */
public class HBottleVoiceActivity extends BaseActivity implements IAudioRecordCallback {
    public static final String[] TOPIC_TYPES = {"lyric", "line", "free"};
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.msg_vp_id)
    public ViewPager mViewPager;
    @Bind(R.id.iv_back_btn)
    public ImageView mBackLinearLayout;
    @Bind(R.id.top_bar)
    public View mTopBar;
    @Bind(R.id.press_voice_id)
    public ImageView mPressVoice;
    @Bind(R.id.circle_progress)
    public RoundProgressBarWidthNumber circleProgress;
    @Bind(R.id.timer)
    public Chronometer mTimer;
    @Bind(R.id.finish_rel_id)
    public LinearLayout mFinishRel;
    @Bind(R.id.botttom_id)
    public LinearLayout mBottomLinear;
    @Bind(R.id.restart_id)
    public ImageView mRestartIv;
    @Bind(R.id.send_id)
    public ImageView mSendIv;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.title_layout)
    public RelativeLayout titleLayout;
    @Bind(R.id.iv_pause)
    public ImageView ivPause;
    @Bind(R.id.tv_pause)
    public TextView tvPause;
    @Bind(R.id.v1)
    public View v1;
    public BottleVoiceAdapter voiceAdapter;
    public List<ColorTransitionPagerTitleView> titleViews;
    public CommonNavigator navigator;
    public String[] pageTitles;
    public AudioRecorder audioRecorder;
    /**
     * The type and the 120-second limit are used only when the recorder is created. The 30-second
     * limit the user sees is enforced separately, in the chronometer tick.
     */
    public RecordType recordType = RecordType.AAC;
    public int maxRecordSeconds = 120;
    /**
     * Set by onRecordStart. onRecordFail shows its toast only once this is true.
     */
    public boolean recordStarted = false;
    /**
     * True from press until release, or until the 30-second cut-off. onRecordStart changes the
     * views only while it is still true.
     */
    public boolean recordEnabled;
    /**
     * Cleared at each start and set in onRecordSuccess. Send, playback and image upload each act
     * only when it is non-empty.
     */
    public String recordPath;
    /**
     * Whole seconds since the chronometer base, refreshed on every tick. finishRecording compares
     * it with 5.
     */
    public int recordSeconds;
    /**
     * The permission result from the press, reused on release so that a press without permission
     * never completes a recording.
     */
    public boolean canRecord;
    /**
     * 按下录制状态
     */
    public boolean pressing;
    public PlayerControl playerControl;
    /**
     * Id of the topic that bgImageUrl belongs to. It starts non-null so sendVoice can call equals
     * on it before any image has been uploaded.
     */
    public String pendingTopicId = "";
    /**
     * Topic id from the event that opened the picker. It is copied into pendingTopicId only when
     * the image upload succeeds.
     */
    public String pickedImageId;
    public String bgImageUrl;


    @Override
    public void initView() {
        setContentView(R.layout.activity_bottle_voice);
        // Fills the @Bind fields. Everything after this line in the method relies on them.
        ButterKnife.bind(this);
        // Built before initPager because the adapter receives this array and the navigator reads
        // its titles from the adapter.
        pageTitles = new String[]{
                mContext.getStrRes(R.string.changyiju_935da07dfe0c145e0a89ee62031d99bd),
                getStrRes(R.string.peitaici),
                getStrRes(R.string.ziyoufahui)
        };
        // PlayerControl is given a TextView that is never added to the layout.
        TextView tvTime = new TextView(mContext);
        playerControl = new PlayerControl(this, tvTime);
        setStatusBarColor(mTopBar, v1);
        initPager();
        // Runs after initPager because the reply writes into voiceAdapter and navigator.
        loadTopics();
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initAdapter() {

    }

    /**
     * Requests the topic list under request code 1000, always with the topic parameter set to
     * free. onSuccess feeds the parsed ThemeItem list to the pager.
     */
    public void loadTopics() {
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());
        map.put("topic", "free");
        startHttp("POST", InterfaceAddress.BOTTLE_TOPIC_LIST, map, 1000);

    }

    @Override
    public void initNetCallback() {
        // One callback serves every request this screen makes. requestCode selects the parser and
        // responseCode selects the handler, so each code passed to startHttp or startUploadPic
        // needs a case in both methods.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String data) throws IOException {
                switch (requestCode) {
                    case 1000:
                        return JSON.parseObject(data, new TypeReference<ApiListResponse<ThemeItem>>() {
                        });
                    // 1001, 1002 and 600041 all parse to a single string result. Codes not listed
                    // parse to null.
                    case 1001:
                        return JSON.parseObject(data, new TypeReference<ApiStringResponse>() {
                        });
                    case 1002:
                        return JSON.parseObject(data, new TypeReference<ApiStringResponse>() {
                        });
                    case 600041:
                        return JSON.parseObject(data, new TypeReference<ApiStringResponse>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccess(int responseCode, Object data) {
                // The loading dialog is closed before any code-specific handling.
                closeLoadingDialog();
                switch (responseCode) {
                    case 1000:
                        final ApiListResponse<ThemeItem> arrayResponse = (ApiListResponse<ThemeItem>) data;

                        if (null != arrayResponse && arrayResponse.isSuccessed()) {
                            List<ThemeItem> list = arrayResponse.getResult();
                            if (list != null && list.size() > 0) {
                                // Replaces the adapter data and refreshes both the pager and the
                                // navigator, so the tabs follow the new list. An empty, null or
                                // unsuccessful reply leaves the current data in place and shows a
                                // toast.
                                voiceAdapter.setData(list);
                                voiceAdapter.notifyDataSetChanged();
                                navigator.getAdapter().notifyDataSetChanged();
                            } else {
                                ToastHelper.showToast(mContext,
                                        getStrRes(R.string.huoqushujushibai));
                            }
                        } else {
                            ToastHelper.showToast(mContext,
                                    getStrRes(R.string.huoqushujushibai));
                        }
                        break;
                    case 1001:
                        // First step of sending: the recorded file has been uploaded. Its URL goes
                        // to sendVoice together with the duration that onRecordSuccess stored in
                        // playerControl, and sendVoice posts request 1002.
                        final ApiStringResponse voiceResponse = (ApiStringResponse) data;
                        if (null != voiceResponse && voiceResponse.isSuccessed()) {
                            String url = voiceResponse.getResult();
                            if (!TextUtils.isEmpty(url)) {
                                sendVoice(url, playerControl.getPlayPosition());
                            }
                            ToastHelper.showToast(mContext, getStrRes(R.string.fasongchenggong));
                        } else {
                            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.shangchuanshibai_54e5de428ca9d59119d4624706215a4d));
                        }
                        break;
                    case 1002:
                        // Second step of sending. Any non-null reply closes the screen, showing
                        // the server message when the send was rejected. A null reply shows a
                        // failure toast and also closes the screen.
                        final ApiStringResponse contentResponse = (ApiStringResponse) data;
                        if (null != contentResponse) {
                            if (contentResponse.isSuccessed()) {
                                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.fasongchenggongshenh_75a393e2bc5c92b59f84d2a4292def2c));
                            } else {
                                ToastHelper.showToast(mContext, contentResponse.getMsg());
                            }
                            mContext.finish();
                        } else {
                            ToastHelper.showToast(mContext, getStrRes(R.string.fasongshibai));
                            mContext.finish();

                        }
                        break;
                    case 600041:
                        // Image upload reply. The URL becomes the background for the topic that
                        // opened the picker, by copying pickedImageId into pendingTopicId. A
                        // BottleImageEvent then carries that id and URL to subscribers.
                        final ApiStringResponse sendResponse = (ApiStringResponse) data;
                        if (null != sendResponse && sendResponse.isSuccessed()) {
                            String url = sendResponse.getResult();
                            if (!TextUtils.isEmpty(url)) {
                                pendingTopicId = pickedImageId;
                                bgImageUrl = url;
                                EventUtil.post(new BottleImageEvent(true, pendingTopicId, url));
                            }
                            ToastHelper.showToast(mContext, getStrRes(R.string.shangchuanchenggong));
                        } else {
                            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.shangchuanshibai_54e5de428ca9d59119d4624706215a4d));
                        }
                        break;
                }
            }

            @Override
            public void onError(int responseCode, int httpCode, Exception error) {
                // Any failed request closes the dialog and shows the same generic toast. Nothing
                // is retried.
                closeLoadingDialog();
                ToastHelper.showToast(mContext,
                        mContext.getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));
            }
        };

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        mBackLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mContext.finish();

            }
        });
        // Registering this listener makes the view long-clickable. The view's own touch handling
        // then claims the gesture, so UP and CANCEL still reach the touch listener below even
        // though it returns false.
        mPressVoice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                return false;
            }
        });
        mPressVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //判断当前页面是否有内容
                if (!hasTopicContent()) {
                    ToastHelper.showToast(mContext, mContext.getStrRes(R.string.dangqianwuneirongwuf_966fa934952aa7b4b421aa0a803b9024));
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Permission is checked on each press. A refusal returns here, before the
                    // recorder is created or started.
                    canRecord = ChatUtils.checkRecordPermission(mContext);
                    if (!canRecord) {
                        return false;
                    }
                    if (canRecord) {
                        recordEnabled = true;
                        // The recorder is created on the first press and reused for later ones.
                        initRecorderIfNeeded();
                        startRecording();
                        pressing = true;
                        EventBus.getDefault().post(new EventShow(false, true));

                    }
                    goPoint("home_bottle_luzhi");

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    // Release or cancel ends recording only if this press had permission.
                    pressing = false;
                    if (canRecord) {
                        recordEnabled = false;
                        finishRecording();

                    }
                }



                return false;
            }
        });
        mTimer.setText("0:00");
        mTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Example: a tick 12,400 ms after the base was set gives 12. The ring's maximum is
                // 30, so the first tick past 30 seconds (31) ends the recording through
                // discardRecording.
                recordSeconds = (int) ((SystemClock.elapsedRealtime() - mTimer.getBase()) / 1000);
                updateTimerText();
                circleProgress.setProgress(recordSeconds);
                circleProgress.setMax(30);
                if (recordSeconds > 30) {
                    discardRecording();
                }
            }
        });
        mRestartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows the bottom panel again and clears playback state and the stored voice.
                clearVoiceState();
                goPoint("home_bottle_choglu");
            }
        });
        mSendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> mapTwo = getBaseParams();
                mapTwo.put("wowo_id", mUser.getWowo_id());
                // Uploads only when a recording exists. The 1001 reply continues into sendVoice.
                if (!TextUtils.isEmpty(recordPath)) {
                    startUploadPic(InterfaceAddress.UPLOAD_FILE, mapTwo, new File(recordPath), 1001);
                }
                goPoint("home_bottle_send");
            }
        });
        ivPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(recordPath)) {
                    // Playback toggles only while the finish panel is visible, that is, after a
                    // recording has been kept.
                    if (mFinishRel.getVisibility() == View.VISIBLE) {
                        playerControl.togglePlayWithLabel(recordPath, ivPause, tvPause, false);
                    }
                }
                goPoint("home_bottle_startStopButton");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // results of the image picker started in onRefreshImage
        if (requestCode == 24577) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Only the first picked image is compressed and uploaded.
                    List<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                    if (images != null && !images.isEmpty()) {
                        GLImage glImage = images.get(0);
                        uploadImage(glImage.getPath());
                    }
                }
            }
        } else if (requestCode == 24578) {
            if (data != null) {
                List<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (images != null && !images.isEmpty()) {
                    GLImage glImage = images.get(0);
                    uploadImage(glImage.getPath());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The player and timer are released while the view fields are still bound. The recorder is
        // destroyed and nulled. unbind runs last because everything before it uses the views.
        pausePlayer();
        cleanup();
        if (audioRecorder != null) {
            audioRecorder.destroyAudioRecorder();
            audioRecorder = null;
        }
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRecordReady() {

    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        // Set even when the press has already ended. The view swap is skipped in that case.
        recordStarted = true;
        if (!recordEnabled) {
            return;
        }
        mPressVoice.setVisibility(View.GONE);
        circleProgress.setVisibility(View.VISIBLE);
    }


    @Override
    public void onRecordSuccess(File audioFile, long durationTime, RecordType recordType) {

        recordPath = audioFile.toString();

        if (!TextUtils.isEmpty(recordPath)) {
            // Milliseconds become whole seconds by integer division, for example 12,800 becomes
            // 12. The value passed to setPlayPosition is what sendVoice later sends as ts.
            int duration = (int) (durationTime / 1000);
            MyVoiceStorge.getInstance().saveVoicePath(mContext, recordPath);
            MyVoiceStorge.getInstance().saveVoiceDuration(mContext, duration);
            if (playerControl != null) {
                playerControl.setPlayPosition(duration);

                playerControl.showTimeIfPositive();
                playerControl.togglePlayWithLabel(recordPath, ivPause, tvPause, false);
            }
        }

    }

    @Override
    public void onRecordFail() {
        if (recordStarted) {// 如果开始录音成功, 再弹失败

            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.luyinshibaiqingzhong_811bdc1008b49209f5316ee996bd1bc8));
        }
    }

    @Override
    public void onRecordCancel() {

    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {

    }

    public void initPager() {
        // The adapter's page count drives the navigator's tab count through getCount below.
        voiceAdapter = new BottleVoiceAdapter(getSupportFragmentManager(), pageTitles);
        mViewPager.setAdapter(voiceAdapter);

        titleViews = new ArrayList<>();
        navigator = new CommonNavigator(mContext);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return voiceAdapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A 15dp corner radius is half the 30dp height, so the indicator is drawn as a
                // fully rounded pill behind the selected title.
                indicator.setLineHeight(SizeUtils.dp2px(30f));
                indicator.setRoundRadius(SizeUtils.dp2px(15f));
                indicator.setColors(Color.parseColor("#FF9F85"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setNormalColor(0xff747474);
                colorTransitionPagerTitleView.setSelectedColor(0xffffffff);
                colorTransitionPagerTitleView.setText(voiceAdapter.getPageTitle(index));
                // Views are added in creation order. selectTitle indexes this list by page
                // position. A rebuild starts again at index 0, so the old views are dropped there.
                if (index == 0) {
                    titleViews.clear();
                }
                titleViews.add(colorTransitionPagerTitleView);
                // Bolds the first title when it is created. selectTitle handles bolding after
                // that.
                if (index == 0) {
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                }
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tab taps are ignored while the finish panel is showing or a press is
                        // held, matching the swipe block below.
                        if (isFinishHidden() && !pressing) {
                            mViewPager.setCurrentItem(index);
                            selectTitle(index);
                        }

                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Makes the indicator follow pager scrolling. The listener added next only updates the
        // bold title.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the pager cannot be swiped while the
                // finish panel is showing or a recording press is active.
                return !isFinishHidden() || pressing;
            }
        });
    }

    /**
     * Resets the play button and label, hides the finish panel, shows the bottom bar and posts
     * EventShow(true).
     */
    public final void showSendPanel() {
        playerControl.resetPlayWithLabel(ivPause, tvPause);
        mFinishRel.setVisibility(View.GONE);
        mBottomLinear.setVisibility(View.VISIBLE);

        EventBus.getDefault().post(new EventShow(true));
    }

    /**
     * The reverse of showSendPanel: shows the finish panel, hides the bottom bar and posts
     * EventShow(false).
     */
    public final void showFinishPanel() {
        mFinishRel.setVisibility(View.VISIBLE);
        mBottomLinear.setVisibility(View.GONE);

        EventBus.getDefault().post(new EventShow(false));
    }

    /**
     * Stops the chronometer and shows 0:00. The base is not changed here; startRecording sets a
     * fresh one.
     */
    public void resetTimer() {
        if (mTimer != null) {
            mTimer.stop();
            mTimer.setText("0:00");
        }
    }

    /**
     * Used as the guard for tab taps and pager swipes: true while no recording is being reviewed.
     */
    public final boolean isFinishHidden() {
        return mFinishRel.getVisibility() == View.GONE;
    }

    /**
     * Uses the pager position as an index into the adapter data. A topic counts only when its type
     * is non-empty. Null or empty data gives false, so the record button refuses to start.
     */
    public final boolean hasTopicContent() {
        int position = mViewPager.getCurrentItem();
        if (voiceAdapter.getData() != null && voiceAdapter.getData().size() > 0) {
            ThemeItem themeItem = voiceAdapter.getData().get(position);
            if (themeItem != null) {
                return !TextUtils.isEmpty(themeItem.getType());
            }
        }
        return false;
    }

    public final void finishRecording() {
        // Undoes the keep-screen-on flag set in startRecording.
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //清除进图度
        circleProgress.setProgress(0);
        circleProgress.setMax(30);
        circleProgress.setVisibility(View.GONE);
        mPressVoice.setVisibility(View.VISIBLE);
        // Example: a 4-second clip shows a toast, calls completeRecord(true) and posts
        // EventShow(true) without showing the finish panel. A clip of 5 seconds or more calls
        // completeRecord(false) and then saveRecordedVoice, which shows the finish panel.
        if (recordSeconds < 5) {
            ToastHelper.showToast(mContext, getStrRes(R.string.luyinshijianbunengxi));
            audioRecorder.completeRecord(true);
            EventBus.getDefault().post(new EventShow(true));
        } else {
            audioRecorder.completeRecord(false);
            saveRecordedVoice();
        }
        mTimer.setBase(SystemClock.elapsedRealtime());
        resetTimer();
    }

    public final void discardRecording() {
        // Called from the tick past 30 seconds, while the finger may still be down. It completes
        // the recording, shows the finish panel, stores the topic and clears recordEnabled.
        audioRecorder.completeRecord(false);
        saveRecordedVoice();
        recordEnabled = false;
        resetTimer();
    }

    public final void saveRecordedVoice() {
        // Shows the finish panel first. It then stores the current page's topic only when its type
        // is non-empty. It expects the adapter data to have an entry at the current position.
        showFinishPanel();
        int position = mViewPager.getCurrentItem();
        ThemeItem themeItem = voiceAdapter.getData().get(position);
        if (themeItem != null) {
            if (!TextUtils.isEmpty(themeItem.getType())) {
                String type = themeItem.getType();
                String title = themeItem.getTitle();
                String author = themeItem.getAuthor();
                String content = themeItem.getContent();
                MyVoiceStorge.getInstance().saveTopic(mContext, type, title, author, content);
            }
        }
    }

    public final void clearVoiceState() {
        showSendPanel();
        releaseMedia();
        playerControl.cancelCountdownMessages();
        MyVoiceStorge.getInstance().clear(mContext);
    }

    public final void startRecording() {
        // recordPath is cleared first, so send, playback and image upload ignore the previous file
        // until onRecordSuccess sets the new path.
        recordPath = "";
        mContext.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioRecorder.startRecord();
        mPressVoice.setVisibility(View.GONE);
        circleProgress.setVisibility(View.VISIBLE);
        // Setting the base to now makes each tick measure seconds from the start of this
        // recording.
        mTimer.setBase(SystemClock.elapsedRealtime());
        mTimer.start();
    }

    /**
     * Builds the send request for the current page's topic. bg_image is added only when the
     * uploaded image belongs to this same topic. Any exception, such as no data at the current
     * position, is printed and nothing is sent.
     */
    public void sendVoice(String url, int duration) {
        try {
            int position = mViewPager.getCurrentItem();
            ThemeItem themeItem = voiceAdapter.getData().get(position);
            if (themeItem != null) {
                HashMap<String, String> map = getBaseParams();
                map.put("wowo_id", mUser.getWowo_id());
                map.put("topic_id", themeItem.getId());
                map.put("voice", url);
                map.put("ts", duration + "");
                if (pendingTopicId.equals(themeItem.getId())) {
                    map.put("bg_image", bgImageUrl);
                }
                startHttp("POST", InterfaceAddress.SEND_VOICE_BOTTLE, map, 1002);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void selectTitle(int i) {
        // Bolds only the title at index i. The loop stops after index 2, so at most three title
        // views are touched.
        if (titleViews != null) {
            for (int j = 0; j < titleViews.size(); j++) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = titleViews.get(j);
                if (colorTransitionPagerTitleView != null) {
                    if (j == i) {
                        colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                    } else {
                        colorTransitionPagerTitleView.getPaint().setFakeBoldText(false);
                    }
                }
                if (j >= 2) {
                    break;
                }
            }
        }
    }

    public final void uploadImage(final String path) {
        // Compression and the upload call run on a new worker thread. A failure posts its toast
        // back to the UI thread through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(path);
                    String format = FileUtil.getExtensionName(path);
                    File goalFile = ImageUtil.compressImageToDp(mContext, file, format, mContext);

                    HashMap<String, String> params = getBaseParams();
                    params.put("wowo_id", mUser.getWowo_id());
                    // The image is uploaded under 600041 only when a voice path is set. Without
                    // one, the image is compressed but not sent.
                    if (!TextUtils.isEmpty(recordPath)) {
                        startUploadPic(InterfaceAddress.UPLOAD_FILE, params, goalFile, 600041);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HBottleVoiceActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.shangchuanshibai_54e5de428ca9d59119d4624706215a4d));
                        }
                    });
                }
            }
        }).start();
    }

    public final void releaseMedia() {
        // Stops and then releases the shared MediaManager player.
        MediaManager.getInstance().stop();
        MediaManager.getInstance().release();
    }

    public void updateTimerText() {
        // Clamps the display at 30. Examples: 7 shows 0:07, 25 shows 0:25, and 31 shows 0:30.
        int seconds = recordSeconds > 30 ? 30 : recordSeconds;
        if (seconds < 10) {
            mTimer.setText("0:0" + seconds);
        } else {
            mTimer.setText("0:" + seconds);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshImage(BottleImageEvent event) {
        if (!event.isFragment()) {
            pickedImageId = event.getId();
            ImagePickerOption imagePickerOption = DefaultImagePickerOption.getInstance().setCrop(false);
            imagePickerOption.setPickType(ImagePickerOption.PickType.Image)
                    .setMultiMode(false)
                    .setSelectMax(5)
                    .setShowCamera(true);
            ImagePicker.getInstance().setOption(imagePickerOption);
            Intent intent = new Intent(mContext, HImageGridActivity.class);
            mContext.startActivityForResult(intent, 24577);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Resets the play button and label whenever the screen stops.
        playerControl.resetPlayWithLabel(ivPause, tvPause);
    }

    /**
     * 重置数据
     */
    public final void cleanup() {
        resetTimer();
    }

    public final void pausePlayer() {
        // The null check lets this run even if initView never created the player.
        if (playerControl != null) {
            playerControl.release();
        }
    }

    public final void initRecorderIfNeeded() {
        // Created once and reused until onDestroy destroys it and sets the field to null.
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(mContext, recordType, maxRecordSeconds, this);
        }
    }
}

/*
 * Drives a swipeable stack of drift bottle cards. It loads bottles from the server into a
 * SwipeAdapter, shows the top card, and reacts to swipes: a left swipe sends an unlike request,
 * and a right swipe leads to a like dialog, a reply request and then IM audio and text messages.
 * Every network call goes through sendRequest with a task code, and the single callback built in
 * initData parses and routes each response by that same code. The swipe view, the join button and
 * pull to refresh all lead into requestBottleList, requestBottleAction or requestBottleReply. Card
 * audio state arrives through the OnPlaySoundCallBack methods and is read back later by the
 * EventBus handlers. Fields such as driftBottleItem, likedBottleItem and the pending voice values
 * carry state from a user action to its later response.
 */
package com.lorrotro.sweetchat.drift_bottle.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.drift_bottle.activity.HBottleVoiceActivity;
import com.lorrotro.sweetchat.drift_bottle.activity.HLinkBottleActivity;
import com.lorrotro.sweetchat.drift_bottle.activity.HMyBottleActivity;
import com.lorrotro.sweetchat.drift_bottle.adapter.SwipeAdapter;
import com.lorrotro.sweetchat.drift_bottle.dialog.HTipsDialog;
import com.lorrotro.sweetchat.drift_bottle.inter.OnPlaySoundCallBack;
import com.lorrotro.sweetchat.drift_bottle.inter.OnSendCallBack;
import com.lorrotro.sweetchat.drift_bottle.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.lorrotro.sweetchat.drift_bottle.manager.DownloadVoice;
import com.lorrotro.sweetchat.drift_bottle.manager.MediaManager;
import com.lorrotro.sweetchat.drift_bottle.manager.MyVoiceStorge;
import com.lorrotro.sweetchat.drift_bottle.manager.PlayerControl;
import com.lorrotro.sweetchat.drift_bottle.model.DriftBottleItem;
import com.lorrotro.sweetchat.event.BottleAudioOnOffEvent;
import com.lorrotro.sweetchat.event.ExploreFilterEvent;
import com.lorrotro.sweetchat.event.ExploreShowEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MD5Util;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HDriftBottleMainFragment
    extends
        BaseFragment
    implements
        SwipeFlingAdapterView.onFlingListener,
        SwipeFlingAdapterView.OnItemClickListener,
        View.OnClickListener,
        OnPlaySoundCallBack {
    /**
     * Request codes passed to sendRequest and matched in parseResponse, onSuccess and onError.
     * Each must stay distinct, since the callback chooses both the parser and the handler from
     * this number alone.
     */
    private static final int TASK_REQUEST_BOTTLE_LIST = 1000;
    private static final int TASK_REQUEST_REPLY = 1001;
    private static final int TASK_REQUEST_MYBOTTLE = 1002;
    private static final int TASK_REQUEST_MYBOTTLES_CONGECT = 1003;
    private static final int TASK_REQUEST_MYBOTTLES_LICK = 1004;
    private static final int TASK_REQUEST_REPLY_CONNECT = 1005;

    @Bind (R.id.store_house_ptr_frame)
    PtrClassicFrameLayout store_house_ptr_frame;

    @Bind (R.id.unlike_id)
    ImageView mUnLikeIv;
    @Bind (R.id.collect_id)
    ImageView mCollectIv;
    @Bind (R.id.join_id)
    TextView mJoinTv;
    @Bind (R.id.top_bar)
    View mTopBar;
    @Bind (R.id.swipe_view)
    SwipeFlingAdapterView mSwipeFlingAdapterView;
    @Bind (R.id.head_circle_id)
    ImageView mHeadCirleIv;

    @Bind (R.id.no_data_linear_id)
    LinearLayout mNoDataLinear;
    @Bind (R.id.iv_bottle)
    protected ImageView ivBottle;

    /**
     * The current top card, taken from position 0 by updateBottleView. openLinkBottle and
     * onLeftCardExit read it.
     */
    private DriftBottleItem driftBottleItem;
    /** The card last swiped right: the bottle the like dialog replies to. */
    private DriftBottleItem likedBottleItem;
    /**
     * Created in initViews. onPause, onResume and updateBottleView use it without a null check.
     */
    private SwipeAdapter swipeAdapter;

    /**
     * Set to 1 in initView and incremented after each non-refresh list response. Only the value 1
     * matters here: it makes the first loaded page update the visible card.
     */
    private int pageIndex = 1;
    //获取瓶子重新从第一页获取
    private boolean isRefreshing = false;
    /**
     * Created in initView. updateBottleView sets its play position from each top card's ts, and
     * resetPlayButton uses that value to reset the countdown.
     */
    private PlayerControl playerControl;
    /**
     * The views and URL of the card whose audio control was last used, captured by onPlay,
     * onPause2 and onStop2. The on-off and show handlers skip their work while these are unset.
     */
    private ImageView voiceButton;
    private TextView durationTv;
    private AnimationDrawable voiceAnimation;
    private String currentVoiceUrl;
    private AnimatorSet animatorSet;
    /**
     * Captured in the like dialog's onSend and read only after the reply request succeeds, by
     * sendVoiceBottle. pendingVoicePath holds the dialog's text content, which is sent as the
     * later text message.
     */
    private String pendingVoicePath;
    private String localVoicePath;
    private String voiceUrl;
    private int voiceDuration;
    /**
     * Copied from showLikeDialog's argument inside onSend. When true, handleSwipeFinish leaves the
     * card stack as it is.
     */
    private boolean keepSwiping;

    /**
     * Stops the current card's playback animation and countdown when the event reports audio
     * switched off. An "on" event, or card views that are not set yet, leave playback untouched.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void bottleAudioOnOffEvent(BottleAudioOnOffEvent event) {
        try {
            if (playerControl != null
                && voiceButton != null
                && voiceAnimation != null
                && event != null) {
                if (!event.getOnoff()) {
                    if (playerControl != null) {
                        playerControl.stopAnimationWithCountdown(voiceButton, voiceAnimation, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 探索界面过滤事件
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void exploreFilterEvent(ExploreFilterEvent event) {
        // A bottle filter event stops the current animation and queries the user's own bottles
        // under TASK_REQUEST_MYBOTTLE. The response then opens either that bottle or the recording
        // screen. Any exception thrown here is printed and ignored.
        try {
            if (event != null) {
                if (event.isBottle()) {
                    playerControl.stopAnimationWithCountdown(voiceButton, voiceAnimation, true);
                    showLoading();
                    requestBottleDetail();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 探索界面显示隐藏事件
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void exploreShowEvent(ExploreShowEvent event) {
        // Explore type 2 toggles playback of the last used card's audio, and every other type
        // stops it. showNoData clears currentVoiceUrl, so nothing plays while the stack is empty.
        try {
            if (playerControl != null
                && voiceButton != null
                && voiceAnimation != null
                && currentVoiceUrl != null
                && mCollectIv != null) {
                if (event != null && event.getExploreType() == 2) {
                    playerControl.togglePlayWithAnimation(
                        currentVoiceUrl,
                        voiceButton,
                        voiceAnimation,
                        true);
                } else {
                    playerControl.stopAnimationWithCountdown(
                        voiceButton,
                        voiceAnimation,
                        true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        // Stops the head pulse and releases the player before the base class teardown, so neither
        // keeps running after destruction.
        stopAnimatorSet();
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Pairs with EventUtil.register in initView, so bus events stop once the view is gone. Any
        // open like dialog is dismissed along with the view.
        super.onDestroyView();
        EventUtil.unregister(this);
        DialogManagerUtil.getInstance().dismissBottleRightLikeDialog();
    }

    @Override
    public void onPause() {
        // Forwards the lifecycle to the adapter, which must already exist from initViews.
        swipeAdapter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        swipeAdapter.onResume();
        super.onResume();
    }

    /**
     * 卡片滑动中
     */
    @Override
    public void onScroll(float scrollProgressPercent, float x) {
        // Only "free" cards show the pulsing head. Any positive progress hides it, and a zero or
        // negative value shows it again, so a drag that returns to centre restores it.
        if (driftBottleItem != null && "free".equals(driftBottleItem.getType())) {
            if (scrollProgressPercent > 0) {
                if (mHeadCirleIv != null && mHeadCirleIv.getVisibility() == View.VISIBLE) {
                    mHeadCirleIv.setVisibility(View.GONE);
                }
            } else {
                if (mHeadCirleIv != null) {
                    mHeadCirleIv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void requestBottleDetail() {
        // Uses the same endpoint as requestBottleAction but under TASK_REQUEST_MYBOTTLE. onSuccess
        // then opens the user's first bottle, or the recording screen when the result is empty or
        // failed.
        HashMap<String, String> params = getDeviceParams();
        params.put("wowo_id", user.getWowo_id());
        sendRequest("POST", InterfaceAddress.myBottlesUrl, params, TASK_REQUEST_MYBOTTLE);
    }

    /**
     * 重置播放按钮
     */
    private void resetPlayButton() {
        // Returns a selected button to its paused look. It then resets the countdown to the play
        // position that updateBottleView set from the card's ts; for example, a ts of 15 shows
        // "15s".
        if (voiceButton != null && voiceButton.isSelected()) {
            voiceButton.setSelected(false);
            voiceButton.setBackgroundResource(R.drawable.drift_bottle_find_suspend_btn);
        }
        if (durationTv != null) {
            if (playerControl != null) {
                playerControl.setRemainingSeconds(playerControl.getPlayPosition());
                durationTv.setText(playerControl.getPlayPosition() + "s");
            }
        }
    }

    /**
     * 停止当前语音的播放动画
     */
    private void playBottleVoice() {
        try {
            // Only stops the current card's animation and countdown. Cards whose views were never
            // reported are skipped.
            if (playerControl != null
                && voiceButton != null
                && voiceAnimation != null) {
                playerControl.stopAnimationWithCountdown(voiceButton, voiceAnimation, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动动画
     */
    private void startLoadingAnimation() {
        // Needs the animatorSet built by startHeadAnimator, which initView calls before it
        // requests the first list.
        animatorSet.start();
    }

    /**
     * 发送语音漂流瓶
     */
    private void sendVoiceBottle() {
        // Downloads the bottle voice into the app's voice folder, named by the MD5 of its URL plus
        // the URL's extension. For example, ".../a.mp3" becomes "<md5>.mp3", so the same URL
        // always maps to the same file name.
        if (!TextUtils.isEmpty(voiceUrl)) {
            try {
                String voiceName = MD5Util.md5(voiceUrl);
                LogUtil.d("test_pingzi", "原始路径===" + voiceUrl);
                String substring = voiceUrl.substring(voiceUrl.lastIndexOf("."));
                String path = DownloadVoice.getVoiceDir(activity);
                String fileName = voiceName + substring;
                LogUtil.d("test_pingzi", "endname===" + substring);
                LogUtil.d("test_pingzi", "fileName===" + fileName);
                DownloadVoice.download(activity, voiceUrl, path, fileName, new DownloadVoice.DownloadCallBack() {
                    @Override
                    public void onSuccess(File file) {
                        // Sends the downloaded file as an IM audio message, converting
                        // voiceDuration from seconds to milliseconds (6 becomes 6000). It then
                        // posts the text message one second later through a Handler on the looper
                        // of the thread running onSuccess.
                        sendAudioMessage(
                            localVoicePath,
                            file.toString(),
                            voiceDuration * 1000,
                            voiceUrl);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                sendTextMessage(localVoicePath, pendingVoicePath);
                            }
                        }, 1000);
                        ToastHelper.showToast(
                            activity,
                            getString(R.string.bottle_success_sent));
                    }

                    @Override
                    public void onFailure() {
                        // A failed download only shows a toast; no messages are sent.
                        ToastHelper.showToast(activity, getString(R.string.bottle_fail_send));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An empty voice URL ends the flow with a toast.
            ToastHelper.showToast(activity, getString(R.string.bottle_fail_empty_voice));
        }
    }

    /**
     * 设置漂流瓶界面
     */
    private void updateBottleView() {
        // Makes the card at position 0 current: it restores the connect text and the like and
        // unlike buttons, seeds the play position from the card's ts, and starts the head pulse
        // only for "free" cards. An empty adapter or a null item falls back to showNoData.
        if (swipeAdapter.getCount() > 0) {
            driftBottleItem = swipeAdapter.getItem(0);
            if (driftBottleItem != null) {
                mNoDataLinear.setVisibility(View.GONE);
                mJoinTv.setText(getResString(R.string.bottle_connect));
                mUnLikeIv.setVisibility(View.VISIBLE);
                mCollectIv.setVisibility(View.VISIBLE);
                playerControl.setPlayPosition(driftBottleItem.getTs());
                if (driftBottleItem.getType().equals("free")) {
                    mHeadCirleIv.setVisibility(View.VISIBLE);
                    startLoadingAnimation();
                } else {
                    mHeadCirleIv.setVisibility(View.GONE);
                    stopAnimatorSet();
                }
            } else {
                showNoData();
            }
        } else {
            showNoData();
        }
    }

    @Override
    public void initView(
        LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before initPtrHeader and startHeadAnimator, because both use
        // the bound views. startHeadAnimator also runs before requestBottleList, so the animator
        // exists when updateBottleView first starts it.
        rootView = inflater.inflate(R.layout.drift_bottle_fragment_main, null);
        ButterKnife.bind(this, rootView);
        EventUtil.register(this);
        initPtrHeader();
        pageIndex = 1;
        playerControl = new PlayerControl(activity);
        startHeadAnimator();
        stopMediaPlayback();
        isRefreshing = false;
        requestBottleList();
        // Resets the cached own-voice count to 0. The first connect or right swipe therefore asks
        // the server for the user's bottles.
        MyVoiceStorge.getInstance().setHasMyVoice(activity, 0);
        // The icon is loaded into ivBottle only when there is a current user with an icon URL.
        if (getCurrentUser() != null) {

            if (getCurrentUser().getIcon_url() != null) {
                loadImageWithPlaceholder(
                    getCurrentUser().getIcon_url(),
                    ivBottle,
                    SizeUtils.dp2px(12f));
            }
        }
    }

    @Override
    public void initViews() {
        // Registers this fragment for fling exits, stack refills and item clicks, then attaches a
        // new adapter that is given this fragment.
        mSwipeFlingAdapterView.setIsNeedSwipe(true);
        mSwipeFlingAdapterView.setFlingListener(this);
        mSwipeFlingAdapterView.setOnItemClickListener(this);
        swipeAdapter = new SwipeAdapter(activity, this);
        mSwipeFlingAdapterView.setAdapter(swipeAdapter);
    }

    @Override
    public void initListeners() {
        // The button's text doubles as its mode: showNoData sets bottle_record and
        // updateBottleView sets bottle_connect. In record mode it queries the user's bottles. In
        // connect mode it opens the link screen at once when a positive own-voice count is cached;
        // otherwise it first asks the server under TASK_REQUEST_MYBOTTLES_CONGECT.
        mJoinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playBottleVoice();

                if (getResString(R.string.bottle_record)
                    .equals("" + mJoinTv.getText())) {
                    showLoading();
                    requestBottleDetail();
                } else {
                    if (!hasBottles()) {
                        ToastHelper.showToast(activity, getResString(R.string.bottle_no));
                        return;
                    }
                    if (driftBottleItem != null) {
                        int hasVoice = MyVoiceStorge.getInstance().getHasMyVoice(activity);
                        if (hasVoice > 0) {
                            openLinkBottle();
                        } else {
                            showLoading();
                            requestBottleAction(TASK_REQUEST_MYBOTTLES_CONGECT);
                        }
                    }
                }
                reportPoint("home_bottle_jieshang");
            }
        });
        // Swipes the top card left in code, as a drag would. An empty stack only shows a toast.
        mUnLikeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadCirleIv != null && mHeadCirleIv.getVisibility() == View.VISIBLE) {
                    mHeadCirleIv.setVisibility(View.GONE);
                }
                if (!hasBottles()) {
                    ToastHelper.showToast(activity, getString(R.string.bottle_no));
                    return;
                }
                mSwipeFlingAdapterView.swipeLeft();
                reportPoint("home_bottle_x");
            }
        });
        // The right-swipe counterpart of the unlike button, again guarded by hasBottles.
        mCollectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasBottles()) {
                    ToastHelper.showToast(activity, getResString(R.string.bottle_no));
                    return;
                }

                mSwipeFlingAdapterView.swipeRight();
                reportPoint("home_bottle_xin");
            }
        });
    }

    @Override
    public void initData() {
        // Builds the shared network callback. parseResponse turns the body into the type each task
        // code expects, and onSuccess and onError branch on the same code.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestType, String responseString)
                throws IOException {
                switch (requestType) {
                    case TASK_REQUEST_BOTTLE_LIST:
                        return JSON.parseObject(
                            responseString,
                            new TypeReference<ApiListResponse<DriftBottleItem>>() {
                            });
                    case TASK_REQUEST_REPLY:
                    case TASK_REQUEST_REPLY_CONNECT:
                        return JSON.parseObject(
                            responseString,
                            new TypeReference<ApiStringResponse>() {
                            });
                    case TASK_REQUEST_MYBOTTLE:
                    case TASK_REQUEST_MYBOTTLES_LICK:
                    case TASK_REQUEST_MYBOTTLES_CONGECT:
                        return JSON.parseObject(
                            responseString,
                            new TypeReference<ApiListResponse<DriftBottleItem>>() {
                            });
                }
                // Unknown codes parse to null and match no onSuccess branch.
                return null;
            }

            @Override
            public void onSuccess(int requestType, Object response) {
                // Every response, whatever its code, first closes the loading dialog and the
                // pull-to-refresh header.
                dismissLoadingDialogs();
                refreshComplete();
                switch (requestType) {
                    case TASK_REQUEST_BOTTLE_LIST: {
                        try {
                            ApiListResponse<DriftBottleItem> result =
                                (ApiListResponse<DriftBottleItem>) response;
                            if (result != null && result.isSuccessed()) {
                                final List<DriftBottleItem> drifts = result.getResult();
                                if (drifts != null && drifts.size() > 0) {
                                    mNoDataLinear.setVisibility(View.GONE);
                                    // A pull refresh clears the stack, then re-adds the new list
                                    // 500 ms later before updating the top card. A normal load
                                    // appends and updates the top card only on the first page. For
                                    // example, a first load of 10 bottles updates the view and
                                    // sets pageIndex to 2. The load triggered when 2 cards remain
                                    // then appends without touching the card on screen.
                                    if (isRefreshing) {
                                        isRefreshing = false;
                                        mHeadCirleIv.setVisibility(View.GONE);
                                        swipeAdapter.clear();
                                        new Handler(Looper.getMainLooper()).postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    swipeAdapter.addAll(drifts);
                                                    updateBottleView();
                                                }
                                            },
                                            500);
                                    } else {
                                        swipeAdapter.addAll(drifts);
                                        if (pageIndex == 1) {
                                            updateBottleView();
                                        }
                                        pageIndex++;
                                    }
                                } else {
                                    // An empty list keeps any existing cards, since showNoData
                                    // acts only when the adapter is empty.
                                    showNoData();
                                }
                            } else {
                                showToast5(getString(R.string.bottle_fail_get_data));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    // A successful like reply runs handleSwipeFinish and then sends the voice
                    // bottle captured by the like dialog. A failed reply shows the server's
                    // message.
                    case TASK_REQUEST_REPLY: {
                        ApiStringResponse result = (ApiStringResponse) response;
                        if (result != null) {
                            if (result.isSuccessed()) {
                                handleSwipeFinish();
                                sendVoiceBottle();
                            } else {
                                ToastHelper.showToast(activity, result.getMsg());
                            }

                        } else {
                            ToastHelper.showToast(activity, getResString(R.string.bottle_fail_get_data));
                        }
                        break;
                    }
                    case TASK_REQUEST_MYBOTTLE: {
                        ApiListResponse<DriftBottleItem> result =
                            (ApiListResponse<DriftBottleItem>) response;
                        if (result != null && result.isSuccessed()) {
                            List<DriftBottleItem> mList = result.getResult();
                            if (mList != null && mList.size() > 0) {
                                // Only the first of the user's bottles is opened. An empty or
                                // failed result sends the user to recording instead.
                                DriftBottleItem item = mList.get(0);
                                if (item != null) {
                                    openMyBottle(item);
                                }
                            } else {
                                openBottleVoice();
                            }
                        } else {
                            openBottleVoice();
                        }
                        break;
                    }
                    case TASK_REQUEST_MYBOTTLES_LICK:
                    case TASK_REQUEST_MYBOTTLES_CONGECT: {
                        ApiListResponse<DriftBottleItem> result =
                            (ApiListResponse<DriftBottleItem>) response;
                        if (result != null && result.isSuccessed()) {
                            List<DriftBottleItem> mList = result.getResult();
                            if (mList != null && mList.size() > 0) {
                                // Caches how many bottles the user has, so later connects and
                                // right swipes skip this query. The task code decides whether the
                                // link screen or the like dialog follows. No bottles, or a failed
                                // result, shows a tip that leads to recording.
                                MyVoiceStorge.getInstance().setHasMyVoice(activity, mList.size());
                                if (requestType == TASK_REQUEST_MYBOTTLES_CONGECT) {
                                    openLinkBottle();
                                } else {
                                    showLikeDialog(true);
                                }

                            } else {
                                if (requestType == TASK_REQUEST_MYBOTTLES_CONGECT) {
                                    showTipsDialog(getString(R.string.bottle_click_connext_voice));
                                } else {
                                    showTipsDialog(getString(R.string.bottle_click_like_voice));
                                }
                            }
                        } else {
                            if (requestType == TASK_REQUEST_MYBOTTLES_CONGECT) {
                                showTipsDialog(getResString(R.string.bottle_click_connext_voice));
                            } else {
                                showTipsDialog(getResString(R.string.bottle_click_like_voice));
                            }
                        }
                        break;
                    }
                    // The unlike reply reports only failures; the card has already left the stack
                    // by the time it is sent.
                    case TASK_REQUEST_REPLY_CONNECT: {
                        ApiStringResponse result = (ApiStringResponse) response;
                        if (result != null) {
                            if (!result.isSuccessed()) {
                                ToastHelper.showToast(activity, result.getMsg());
                            }
                        } else {
                            ToastHelper.showToast(activity, getResString(R.string.bottle_fail_get_data));
                        }
                        break;
                    }
                }
            }

            @Override
            public void onError(int requestType, int statusCode, Exception error) {
                // Errors also close the loading dialog and the refresh header. A failed own-bottle
                // lookup still opens recording. Other failures show the retry text with the task
                // code appended, for example ending in 1000 for the bottle list.
                dismissLoadingDialogs();
                refreshComplete();
                if (requestType == TASK_REQUEST_MYBOTTLE) {
                    openBottleVoice();
                } else {
                    ToastHelper.showToast(
                        activity,
                        getResString(R.string.user_page_error_net_again) + requestType);
                }
            }
        };
    }

    @Override
    public void initObservers() {
    }

    /**
     * 消失动画停止
     */
    private void stopAnimatorSet() {
        // end moves a running set to its final values, and cancel then stops it. This also works
        // for a set that was never started.
        if (animatorSet != null) {
            if (animatorSet.isRunning()) {
                animatorSet.end();
            }
            animatorSet.cancel();
        }
    }

    /**
     * 停止音频播放
     */
    private void resetPlayback() {
        // Runs before every screen launch, so no card audio keeps playing behind the new activity.
        resetPlayButton();
        stopPlayer();
    }

    private void refreshComplete() {
        if (store_house_ptr_frame != null) {
            store_house_ptr_frame.refreshComplete();
        }
    }

    /**
     * 连接漂流瓶
     */
    private void openLinkBottle() {
        // Passes the current top card under "mDriftBottleItem", the same key openMyBottle uses for
        // the user's own bottle.
        resetPlayback();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("mDriftBottleItem", driftBottleItem);
        activity.launchActivity(HLinkBottleActivity.class, mBundle);
    }

    /**
     * 录制漂流瓶语音
     */
    private void openBottleVoice() {
        resetPlayback();
        activity.launchActivity(HBottleVoiceActivity.class);
    }

    /**
     * 跳转到我的漂流瓶
     */
    private void openMyBottle(DriftBottleItem mDriftBottleItem) {
        resetPlayback();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("mDriftBottleItem", mDriftBottleItem);
        activity.launchActivity(HMyBottleActivity.class, mBundle);
    }

    /**
     * 漂流瓶的动画
     */
    private void startHeadAnimator() {
        // Builds the pulse but does not start it: scale goes 0.9 to 1.0 to 0.9 and alpha 0 to 1 to
        // 0, each repeating forever. The set's 2300 ms duration applies to all three animators.
        // startLoadingAnimation starts the pulse and stopAnimatorSet ends it.
        mHeadCirleIv.setVisibility(View.GONE);
        ObjectAnimator mViewAnimatorY =
            ObjectAnimator.ofFloat(
                mHeadCirleIv,
                "scaleY",
                new float[] {
                        0.9F,
                        1.0F,
                        0.9F });
        ObjectAnimator mViewAnimatorX =
            ObjectAnimator.ofFloat(
                mHeadCirleIv,
                "scaleX",
                new float[] {
                        0.9F,
                        1.0F,
                        0.9F });

        ObjectAnimator alpha =
            ObjectAnimator.ofFloat(
                mHeadCirleIv,
                "alpha",
                new float[] {
                        0.0f,
                        1.0f,
                        0.0f });
        alpha.setRepeatCount(ObjectAnimator.INFINITE);
        mViewAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
        mViewAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(2300);
        animatorSet.play(mViewAnimatorY).with(alpha).with(mViewAnimatorX);
    }

    /**
     * 初始化媒体播放器
     */
    private void stopMediaPlayback() {
        // Asks MediaManager to create its player; initView calls this once.
        MediaManager.getInstance().createPlayer();
    }

    private void initPtrHeader() {
        // Material header using the google_colors scheme, with 30 px of padding above and below.
        final MaterialHeader header = new MaterialHeader(activity);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(
            new PtrFrameLayout.LayoutParams(
                    PtrFrameLayout.LayoutParams.FILL_PARENT,
                    PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header);
        // Pull distance is divided by 2.7, and a refresh starts on release past 1.2 times the
        // header height rather than on reaching it. The spinner stays at least 1500 ms, the
        // content stays pinned, and horizontal moves never start a pull, which leaves card swipes
        // to the swipe view.
        store_house_ptr_frame.setResistance(2.7f);
        store_house_ptr_frame.setRatioOfHeaderHeightToRefresh(1.2f);
        store_house_ptr_frame.setDurationToClose(200);
        store_house_ptr_frame.setDurationToCloseHeader(1000);
        store_house_ptr_frame.setPullToRefresh(false);
        store_house_ptr_frame.setKeepHeaderWhenRefresh(true);
        store_house_ptr_frame.disableWhenHorizontalMove(true);
        store_house_ptr_frame.addPtrUIHandler(header);
        store_house_ptr_frame.setLoadingMinTime(1500);
        store_house_ptr_frame.setPinContent(true);
        store_house_ptr_frame.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public boolean checkCanDoRefresh(
                PtrFrameLayout frame,
                View content,
                View header) {
                // 卡片被拖动时不允许下拉刷新
                if (mSwipeFlingAdapterView.isTouching()) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The refresh itself starts 200 ms after release, through refreshBottles.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshBottles();
                    }
                }, 200);
            }
        });
    }

    /**
     * True only when the adapter exists and holds at least one card. The three buttons use it as
     * their guard.
     */
    private boolean hasBottles() {
        if (swipeAdapter != null && swipeAdapter.getCount() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 漂流瓶为空
     */
    private void showNoData() {
        // Acts only on an empty adapter. Clearing currentVoiceUrl makes exploreShowEvent skip, and
        // the bottle_record text switches the join button to record mode.
        if (swipeAdapter != null && swipeAdapter.getCount() <= 0) {
            currentVoiceUrl = null;
            mHeadCirleIv.setVisibility(View.GONE);
            mNoDataLinear.setVisibility(View.VISIBLE);
            mJoinTv.setText(R.string.bottle_record);
            mUnLikeIv.setVisibility(View.GONE);
            mCollectIv.setVisibility(View.GONE);
        }
    }

    /**
     * 获取漂流瓶
     */
    void requestBottleList() {
        // Always posts the same parameters. Whether the result replaces or extends the stack
        // depends on isRefreshing when the response arrives.
        HashMap<String, String> params = getDeviceParams();
        params.put("wowo_id", user.getWowo_id());
        sendRequest("POST", InterfaceAddress.getBottleUrl, params, TASK_REQUEST_BOTTLE_LIST);
    }

    /**
     * 刷新漂流瓶
     */
    public void refreshBottles() {
        // Set before the request, so the list response clears the stack instead of appending to
        // it.
        isRefreshing = true;
        requestBottleList();
    }

    /**
     * 查询用户漂流瓶信息
     */
    private void requestBottleAction(int type) {
        // Same endpoint as requestBottleDetail. The caller's code, CONGECT or LICK, tells
        // onSuccess whether the link screen or the like dialog follows.
        HashMap<String, String> params = getDeviceParams();
        params.put("wowo_id", user.getWowo_id());
        sendRequest("POST", InterfaceAddress.myBottlesUrl, params, type);
    }

    /**
     * 漂流瓶喜欢/不喜欢请求
     */
    private void requestBottleReply(
        String action,
        String content,
        String bottleId,
        int taskRequestReply) {
        // Sends a like or unlike with the bottle id and text, always with an empty voice value.
        // The task code decides how onSuccess handles the reply.
        HashMap<String, String> params = getDeviceParams();
        params.put("wowo_id", user.getWowo_id());
        params.put("bottle_id", bottleId);
        params.put("action", action);
        params.put("txt", content);
        params.put("voice", "");
        sendRequest("POST", InterfaceAddress.replyBottleUrl, params, taskRequestReply);
    }

    private void handleSwipeFinish() {
        // Hides the head pulse. Both shown callers of showLikeDialog pass true, so the extra
        // swipeRight here runs only while keepSwiping is still false.
        if (mHeadCirleIv.getVisibility() == View.VISIBLE) {
            mHeadCirleIv.setVisibility(View.GONE);
        }
        if (!keepSwiping) {
            mSwipeFlingAdapterView.swipeRight();
        }
    }

    /**
     * 显示喜欢的对话框
     */
    private void showLikeDialog(final boolean keepSwiping) {
        // Does nothing until a right swipe has set likedBottleItem. The send callback stores its
        // values in fields before sending the reply request, because sendVoiceBottle reads them
        // only after TASK_REQUEST_REPLY succeeds.
        if (likedBottleItem != null) {
            DialogManagerUtil.getInstance()
                .showBottleRightLikeDialog(activity, likedBottleItem, new OnSendCallBack() {
                    @Override
                    public void onSend(
                        String content,
                        String localAudioPath,
                        String waterId,
                        String bottleVoice,
                        final int voiceDuration) {
                        HDriftBottleMainFragment.this.keepSwiping = keepSwiping;
                        pendingVoicePath = content;
                        localVoicePath = localAudioPath;
                        voiceUrl = bottleVoice;
                        HDriftBottleMainFragment.this.voiceDuration = voiceDuration;
                        requestBottleReply("like", content, waterId, TASK_REQUEST_REPLY);
                        DialogManagerUtil.getInstance().dismissBottleRightLikeDialog();
                    }
                });
        }
    }

    /**
     * 发送文本消息
     */
    private void sendTextMessage(String account, String content) {
        // An empty account or content sends nothing. Send errors are printed and dropped.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(content)) {
            return;
        }

        IMMessage message =
            MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, content);
        try {
            NIMClient.getService(MsgService.class).sendMessage(message, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放播放器资源
     */
    private void releasePlayer() {
        // Called only from onDestroy; stopPlayer handles the stops on each swipe and each screen
        // launch.
        if (playerControl != null) {
            playerControl.release();
        }
    }

    /**
     * 停止播放
     */
    private void stopPlayer() {
        // Runs on every swipe exit and before each screen launch. It cancels pending countdown
        // messages, then resets and releases the MediaManager player.
        if (playerControl != null) {
            playerControl.cancelCountdownMessages();
        }
        MediaManager.getInstance().reset2();
        MediaManager.getInstance().release();
    }

    @Override
    public void onStop2(
        ImageView voiceButton,
        TextView durationTv,
        String audioUrl,
        int draftCardPosition,
        AnimationDrawable voiceAnimation) {
        // onStop2, onPause2 and onPlay each record the card's button, duration view, animation and
        // URL first. The event handlers then act on the card the user last touched.
        this.voiceButton = voiceButton;
        this.durationTv = durationTv;
        this.voiceAnimation = voiceAnimation;
        this.currentVoiceUrl = audioUrl;
        playBottleVoice();
    }

    @Override
    public void onPause2(
        ImageView voiceButton,
        TextView durationTv,
        String audioUrl,
        int draftCardPosition,
        AnimationDrawable voiceAnimation) {
        this.voiceButton = voiceButton;
        this.durationTv = durationTv;
        this.voiceAnimation = voiceAnimation;
        this.currentVoiceUrl = audioUrl;
        // Pausing only points the countdown display at this card's duration view.
        playerControl.setTimeView(durationTv);
    }

    @Override
    public void onPlay(
        ImageView voiceButton,
        TextView durationTv,
        String audioUrl,
        int draftCardPosition,
        AnimationDrawable voiceAnimation) {
        this.voiceButton = voiceButton;
        this.durationTv = durationTv;
        this.voiceAnimation = voiceAnimation;
        this.currentVoiceUrl = audioUrl;
        playerControl.setTimeView(durationTv);
        // The report reads the button after the toggle: a selected button counts as a start and an
        // unselected one as a stop. Reports are sent only when point_open is 1.
        playerControl.togglePlayWithAnimation(audioUrl, voiceButton, voiceAnimation, true);
        try {
            if (getAppConfig() != null && getAppConfig().getPoint_open() == 1) {
                if (voiceButton.isSelected()) {
                    reportPoint("home_bottle_click_start");
                } else {
                    reportPoint("home_bottle_click_stop");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送语音消息
     */
    public void sendAudioMessage(
        String account,
        String localAudioPath,
        long duration,
        String audioUrl) {

        try {
            // An empty account or local path returns before any message is built.
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(localAudioPath)) {
                return;
            }

            // 创建语音消息
            IMMessage message =
                MessageBuilder.createAudioMessage(
                    account,
                    SessionTypeEnum.P2P,
                    new File(localAudioPath),
                    duration);
            // The remote extension marks the audio with "bottle_voice" set to "1" and carries the
            // original bottle URL.
            Map<String, Object> mapV = new HashMap<>();
            mapV.put("bottle_voice", "1");
            mapV.put("bottle_url", audioUrl);

            message.setRemoteExtension(mapV);
            // 发送消息
            NIMClient.getService(MsgService.class).sendMessage(message, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRightCardExit(Object dataObject) {
        // Keeps the swiped card for the like dialog. It then shows the dialog at once when a
        // positive own-voice count is cached, or else queries the server under
        // TASK_REQUEST_MYBOTTLES_LICK. updateBottleView afterwards makes the next card current.
        likedBottleItem = (DriftBottleItem) dataObject;
        if (MyVoiceStorge.getInstance().getHasMyVoice(activity) > 0) {
            showLikeDialog(true);
        } else {
            requestBottleAction(TASK_REQUEST_MYBOTTLES_LICK);
        }

        stopPlayer();
        updateBottleView();
        reportPoint("home_bottle_youhua");
    }

    @Override
    public void onLeftCardExit(Object dataObject) {
        // Sends the unlike for driftBottleItem, which still points at the swiped card because
        // updateBottleView runs only afterwards.
        swipeAdapter.setAuto(true);
        if (driftBottleItem != null) {
            requestBottleReply("unlike", "", driftBottleItem.getId(), TASK_REQUEST_REPLY_CONNECT);
        }
        stopPlayer();
        updateBottleView();
        reportPoint("home_bottle_zuohua");
    }

    @Override
    public void removeFirstObjectInAdapter() {
        // Drops the top card, so the next updateBottleView reads the new card at position 0.
        swipeAdapter.remove(0);
    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
        // Fetches another batch exactly when two cards remain, with isRefreshing cleared so the
        // result is appended to the current stack.
        if (2 == itemsInAdapter) {
            isRefreshing = false;
            requestBottleList();
        }
    }

    @Override
    public void onItemClicked(MotionEvent event, View v, Object dataObject) {
    }

    /**
     * 跳转到录音页面提示对话框
     */
    private void showTipsDialog(String content) {
        // Confirm opens the recording screen; cancel takes no action here.
        HTipsDialog shapeDialog = new HTipsDialog(activity, content, new HTipsDialog.OnResultCallBack() {
            @Override
            public void onConfirm() {
                HDriftBottleMainFragment.this.openBottleVoice();
            }

            @Override
            public void onCancel() {
            }
        });
        shapeDialog.show();
    }
}

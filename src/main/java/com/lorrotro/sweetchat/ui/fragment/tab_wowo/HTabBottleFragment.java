/*
 * Runs the drift-bottle tab. It loads bottle cards into a swipeable stack, plays each card's
 * voice, and turns swipes and button taps into like or unlike requests. Every request goes through
 * sendRequest with a numeric code: 1000 list, 1001 like, 1002 own bottle, 1003 splice check, 1004
 * like check, 1005 unlike. The single NetAndParseCallback built in initData parses and dispatches
 * each response by that code. Fragment fields carry the shared state: currentBottle, which
 * refreshCurrentBottle takes from adapter item 0, and the playback views the adapter hands in
 * through updateView. A like first confirms the user has a voice of their own, through the stored
 * count or request 1004. It then shows the like dialog, sends the like, downloads the chosen voice
 * and forwards it with a text as private IM messages.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.drift_bottle.activity.HBottleOwnActivity;
import com.lorrotro.sweetchat.drift_bottle.activity.HBottleSpliceActivity;
import com.lorrotro.sweetchat.drift_bottle.activity.HBottleVoiceActivity;
import com.lorrotro.sweetchat.drift_bottle.dialog.HTipsDialog;
import com.lorrotro.sweetchat.drift_bottle.inter.OnSendCallBack;
import com.lorrotro.sweetchat.drift_bottle.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.lorrotro.sweetchat.drift_bottle.manager.DownloadVoice;
import com.lorrotro.sweetchat.drift_bottle.manager.MediaManager;
import com.lorrotro.sweetchat.drift_bottle.manager.MyVoiceStorge;
import com.lorrotro.sweetchat.drift_bottle.manager.PlayerControl;
import com.lorrotro.sweetchat.drift_bottle.model.DriftBottleItem;
import com.lorrotro.sweetchat.event.BottleAudioOnOffEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.interfaces.BottlePlayCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.parse.parse.ResponseMessage;
import com.lorrotro.sweetchat.ui.adapter.BottleSwipeAdapter;
import com.lorrotro.sweetchat.utils.BaseJson;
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

/**
 * 漂流瓶界面
 */
public class HTabBottleFragment extends BaseFragment implements
        SwipeFlingAdapterView.onFlingListener,
        SwipeFlingAdapterView.OnItemClickListener, View.OnClickListener, BottlePlayCallBack {

    /**
     * These fields are filled by the generated binder when ButterKnife.bind runs in initView. They
     * are null before that and after unbind.
     */
    @Bind(R.id.store_house_ptr_frame)
    public PtrClassicFrameLayout store_house_ptr_frame;

    @Bind(R.id.unlike_id)
    public ImageView mUnLikeIv;

    @Bind(R.id.collect_id)
    public ImageView mCollectIv;

    @Bind(R.id.myvoice_liear_id)
    public ImageView mMyVoiceLinear;

    @Bind(R.id.join_id)
    public ImageView mJoinTv;

    @Bind(R.id.swipe_view)
    public SwipeFlingAdapterView mSwipeFlingAdapterView;

    @Bind(R.id.head_circle_id)
    public ImageView mHeadCirleIv;

    @Bind(R.id.no_data_linear_id)
    public LinearLayout mNoDataLinear;


    /**
     * Created in initViews. It is the card stack's data source, and refreshCurrentBottle treats
     * its item 0 as the card on show.
     */
    public BottleSwipeAdapter bottleAdapter;
    /**
     * Created in initDatas from initView. It drives the countdown label, the play position and
     * play toggling for the card on show.
     */
    public PlayerControl playerControl;
    /**
     * Rotation for the head image of non-voice cards, rebuilt by updateView for each such card. It
     * is null until the first one is shown.
     */
    public ObjectAnimator rotateAnimator;

    /**
     * Only compared with 1 and incremented after appended batches. It is not put into the list
     * request, so it only marks whether the first batch has already set currentBottle.
     */
    public int pageIndex = 1;
    /**
     * True from a pull-to-refresh until the next non-empty 1000 response, which then replaces the
     * stack instead of appending to it.
     */
    public boolean isRefreshing = false;
    /**
     * The top card, reset from adapter item 0 by refreshCurrentBottle. Unlike requests and the
     * like dialog use it.
     */
    public DriftBottleItem currentBottle;

    //播放后台声音记录
    public String voiceUrl;
    /**
     * playButton and durationText are the current card's views, handed in by updateView. They are
     * null until the adapter first calls it.
     */
    public ImageView playButton;
    public TextView durationText;
    /**
     * Set when the like dialog sends. While it stays set, a right exit opens no new like dialog;
     * onScroll clears it as soon as a drag moves.
     */
    public boolean isManualStop = false;
    /**
     * True for voice cards, which play without rotating the head image. It selects which stop and
     * toggle variant the handlers below call.
     */
    public boolean isVoiceBottleMode;//语音瓶
    /**
     * Set false in initViews. The audio-on event sets it true only for one toggle call, where it
     * is passed as the rotation flag.
     */
    public boolean autoPlayEnabled = true;
    /**
     * Copied from showLikeDialog's argument on send. While it is true, a successful like does not
     * swipe the stack again.
     */
    public boolean skipAutoSwipe;//跳过自动滑动

    /**
     * chatAccount, targetUserId, pendingVoiceUrl and voiceDuration are captured from the like
     * dialog's send callback. They are read after the like succeeds, when the voice is downloaded
     * and the messages are sent.
     */
    public String chatAccount;
    public String targetUserId;
    /**
     * The card that left by a like while the own-voice check was pending.
     */
    public DriftBottleItem likedBottle;
    public String pendingVoiceUrl;
    public int voiceDuration;
    /**
     * Pulse on the head circle for free cards. It is built once in initPulseAnimator and started
     * by startRotation.
     */
    public AnimatorSet pulseAnimatorSet;
    /**
     * Set when updateView builds a fresh rotation animator, so the first tap starts rotation
     * together with playback. The tap clears it afterwards.
     */
    public boolean isRotationPending  = false;

    @Override
    public void initView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The views are bound right after, before initPullToRefresh and
        // initPulseAnimator touch them.
        rootView = layoutInflater.inflate(R.layout.fragment_tab_bottle, null);
        ButterKnife.bind(this, rootView);
        //注册事件
        EventUtil.register(this);

        initPullToRefresh();//初始化下拉刷新

        pageIndex = 1;
        // playerControl has to exist before adapter callbacks reach updateView or the stop helpers
        // call into it.
        initDatas();
        initPulseAnimator();//初始化头像动画
        MediaManager.getInstance().createPlayer();
        isRefreshing = false;
        //默认加载第一页数据
        requestBottleList();

        // Resets the stored own-voice count to 0. The first like or splice after opening therefore
        // asks the server through 1004 or 1003 instead of trusting an earlier value.
        MyVoiceStorge.getInstance().setHasMyVoice(activity, 0);
    }


    /** *
     * 网络请求回调结果
     */
    @Override
    public void initData() {
        // One callback serves every request of this fragment. The reqCode given to sendRequest
        // selects both the parse type and the handling.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int reqCode, String wowoResult) throws IOException {
                // Codes 1000 and 1002 to 1004 parse into a list of bottle items, 1001 and 1005
                // into a string response. Any other code yields null.
                switch (reqCode) {
                    case 1000://获取漂流瓶
                        return JSON.parseObject(wowoResult, new TypeReference<ApiListResponse<DriftBottleItem>>() {
                        });
                    case 1001://喜欢
                    case 1005://不喜欢
                        return JSON.parseObject(wowoResult, new TypeReference<ApiStringResponse>() {
                        });
                    case 1002://我的瓶子
                    case 1003://拼接瓶子
                    case 1004://喜欢前检查我的声音
                        return JSON.parseObject(wowoResult, new TypeReference<ApiListResponse<DriftBottleItem>>() {
                        });

                }
                return null;
            }

            @Override
            public void onSuccess(int reqCode, Object result) {
                // Every response, whatever its code, closes the loading dialog and ends a running
                // pull-to-refresh.
                dismissLoadingDialogs();
                completeRefresh();
                switch (reqCode) {
                    case 1000://获取漂流瓶
                        try {
                            ApiListResponse<DriftBottleItem> response = (ApiListResponse<DriftBottleItem>) result;
                            if (response != null && response.isSuccessed()) {
                                final List<DriftBottleItem> items = response.getResult();
                                if (items != null && items.size() > 0) {
                                    mNoDataLinear.setVisibility(View.GONE);
                                    // On the refresh path the stack is emptied at once and
                                    // refilled 500 ms later; then the top card is taken from the
                                    // new list.
                                    if (isRefreshing) {
                                        isRefreshing = false;
                                        mHeadCirleIv.setVisibility(View.GONE);
                                        bottleAdapter.clear();
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                bottleAdapter.addAll(items);
                                                refreshCurrentBottle();
                                            }
                                        }, 500);
                                    } else {
                                        bottleAdapter.addAll(items);
                                        // On an appended batch only the first one sets
                                        // currentBottle. Later batches go beneath the card on show
                                        // and leave it as it is.
                                        if (pageIndex == 1) {
                                            refreshCurrentBottle();
                                        }
                                        pageIndex++;
                                    }
                                } else {
                                    // An empty list shows the empty view only if the stack is
                                    // empty too. During a refresh, isRefreshing stays true, so the
                                    // next non-empty list still replaces the stack.
                                    showNoDataView();
                                }
                            } else {
                                showToast5(getResString(R.string.huoqushujushibai));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1002://我的瓶子
                        // Own bottle: the first returned item opens the own-bottle screen. An
                        // empty list or a failed response opens the recording screen instead.
                        ApiListResponse<DriftBottleItem> listResponse = (ApiListResponse<DriftBottleItem>) result;
                        if (listResponse != null && listResponse.isSuccessed()) {
                            List<DriftBottleItem> itemList = listResponse.getResult();
                            if (itemList != null && itemList.size() > 0) {
                                DriftBottleItem item = itemList.get(0);
                                // A null first item opens neither screen.
                                if (item != null) {
                                    openOwnBottleActivity(item);
                                }
                            } else {
                                openVoiceActivity();
                            }
                        } else {
                            openVoiceActivity();
                        }
                        break;
                    case 1003://拼接瓶子
                    case 1004://喜欢前检查我的声音
                        ApiListResponse<DriftBottleItem> listResponse2 = (ApiListResponse<DriftBottleItem>) result;
                        if (listResponse2 != null && listResponse2.isSuccessed()) {
                            List<DriftBottleItem> itemList = listResponse2.getResult();
                            if (itemList != null && itemList.size() > 0) {
                                // A non-empty result stores its size as the own-voice count. Later
                                // likes and splices skip this request while that count is above 0.
                                MyVoiceStorge.getInstance().setHasMyVoice(activity, itemList.size());
                                if (reqCode == 1003) {
                                    openSpliceActivity();
                                } else {
                                    // showLikeDialog reads currentBottle when it builds the
                                    // dialog. The liked card is swapped in for just that call, and
                                    // the card now on top is put back.
                                    DriftBottleItem shownBottle = currentBottle;
                                    currentBottle = likedBottle;
                                    showLikeDialog(true);
                                    currentBottle = shownBottle;
                                }
                            } else {
                                // No own voice, or a failed check, leads to a tips dialog whose
                                // confirm opens the recording screen. Splice and like use
                                // different texts.
                                if (reqCode == 1003) {
                                    showTipsDialog(getResString(R.string.dianjijieshangxuyaox));
                                } else {
                                    showTipsDialog(activity.getStrRes(R.string.dianjixihuanxuyaoxia_ee51b26edede06c854cdd72843cfb682));
                                }
                            }
                        } else {
                            if (reqCode == 1003) {
                                showTipsDialog(getResString(R.string.dianjijieshangxuyaox));
                            } else {
                                showTipsDialog(activity.getStrRes(R.string.dianjixihuanxuyaoxia_ee51b26edede06c854cdd72843cfb682));
                            }
                        }
                        break;
                    case 1005://不喜欢
                        // Unlike: success is silent, a failed response toasts its own message, and
                        // a null result toasts a fixed resource string.
                        ResponseMessage message2 = (ApiStringResponse) result;
                        if (message2 != null) {
                            if (!message2.isSuccessed()) {
                                ToastHelper.showToast(activity, message2.getMsg());
                            }
                        } else {
                            ToastHelper.showToast(activity, getResString(R.string.huoqushujushibai));
                        }
                        break;
                    case 1001://喜欢
                        ResponseMessage message1 = (ApiStringResponse) result;
                        if (message1 != null) {
                            // The voice download and the messages start only after the server
                            // accepts the like.
                            if (message1.isSuccessed()) {
                                //隐藏头像并且执行手动滑动
                                hideHeadAndAutoSwipe();
                                //开始下载网络声音
                                downloadAndSendVoice();
                            } else {
                                ToastHelper.showToast(activity, message1.getMsg());
                            }
                        } else {
                            ToastHelper.showToast(activity, getResString(R.string.huoqushujushibai));
                        }
                        break;
                }

            }

            @Override
            public void onError(int reqCode, int errCode, Exception e) {
                dismissLoadingDialogs();
                completeRefresh();
                // A failed own-bottle lookup is handled like having none and opens the recording
                // screen. Errors for other codes show a fixed toast.
                if (reqCode == 1002) {
                    openVoiceActivity();
                } else {
                    ToastHelper.showToast(activity, activity.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));
                }
            }
        };
    }

    @Override
    public void initViews() {
        //设置滑动
        mSwipeFlingAdapterView.setIsNeedSwipe(true);
        // The card view itself reports flings, exits, scroll progress and taps to this fragment.
        mSwipeFlingAdapterView.setFlingListener(this);
        mSwipeFlingAdapterView.setOnItemClickListener(this);
        // The adapter is given this fragment as its callback, so it can pass each card's play
        // views back through updateView.
        bottleAdapter = new BottleSwipeAdapter(activity, this);
        // Cards are not auto-played on load. Only the audio-on event enables auto-play, and only
        // for a single call.
        autoPlayEnabled = false;
        mSwipeFlingAdapterView.setAdapter(bottleAdapter);
    }

    @Override
    public void initListeners() {
        //拼接瓶子
        mJoinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Splice needs at least one card on the stack.
                if (!hasBottleAvailable()) {
                    ToastHelper.showToast(activity, activity.getStrRes(R.string.meiyoupiaoliupingla_c1079742d0f3e9247539b6e89a332d9a));
                    return;
                }
                // If cards exist but no currentBottle has been set, the tap does nothing.
                // Otherwise playback stops, and a stored own-voice count above 0 opens splice at
                // once; a count of 0 sends request 1003 and lets its response decide.
                if (currentBottle != null) {
                    if (isVoiceBottleMode) {
                        playerControl.stopPlaybackWithLabel(playButton, durationText, null);
                    } else {
                        playerControl.stopPlaybackWithLabel(playButton, durationText, rotateAnimator);
                    }
                    //开始掐接业务
                    if (MyVoiceStorge.getInstance().getHasMyVoice(activity) > 0) {
                        openSpliceActivity();
                    } else {
                        showLoading();
                        requestBottleByType(1003);
                    }
                }
            }
        });
        //不喜欢
        mUnLikeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The free-card head circle is hidden even when the stack is empty.
                if (mHeadCirleIv != null && mHeadCirleIv.getVisibility() == View.VISIBLE) {
                    mHeadCirleIv.setVisibility(View.GONE);
                }
                if (!hasBottleAvailable()) {
                    ToastHelper.showToast(activity, activity.getStrRes(R.string.meiyoupiaoliupingla_c1079742d0f3e9247539b6e89a332d9a));
                    return;
                }
                // Unlike runs through the swipe animation. The request itself is sent from
                // onLeftCardExit.
                mSwipeFlingAdapterView.swipeLeft();
            }
        });
        //喜欢联系
        mCollectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasBottleAvailable()) {
                    ToastHelper.showToast(activity, activity.getStrRes(R.string.meiyoupiaoliupingla_c1079742d0f3e9247539b6e89a332d9a));
                    return;
                }
                // Like also just swipes right and leaves the own-voice check and the dialog to
                // onRightCardExit.
                mSwipeFlingAdapterView.swipeRight();
            }
        });
        //我的声音
        mMyVoiceLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVoiceBottleMode) {
                    playerControl.stopPlaybackWithLabel(playButton, durationText, null);
                } else {
                    playerControl.stopPlaybackWithLabel(playButton, durationText, rotateAnimator);
                }
                // Request 1002 fetches the user's own bottle, and its response opens either the
                // own-bottle screen or the recording screen.
                showLoading();
                requestBottleDetail();
            }
        });
    }

    @Override
    public void onDestroy() {
        //反注册事件
        EventUtil.unregister(this);
        // Teardown stops the pulse and the rotation, releases the player and closes the filter and
        // like dialogs before super.onDestroy runs.
        stopPulseAnimation();
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        releasePlayer();
        DialogManagerUtil.getInstance().dismissBottleFilterDialog();
        DialogManagerUtil.getInstance().dismissBottleRightLikeDialog();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        LogUtil.logLongTagged("test_fragment", "TabBottleFragment  onPause");
        // Forwards pause and resume to the adapter, which must already exist by then.
        bottleAdapter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        bottleAdapter.onResume();
        LogUtil.logLongTagged("test_fragment", "TabBottleFragment  onResume");
        super.onResume();
    }


    @Override
    public void onRightCardExit(Object dataObject) {
        // A right exit means like. The countdown stops and the adapter's auto flag is cleared,
        // whereas a left exit sets it.
        playerControl.stopCountdown();
        bottleAdapter.setAuto(false);
        // Skipped while isManualStop is set after a dialog send. With a stored own voice the
        // dialog opens for the leaving card, which is still currentBottle. Otherwise that card is
        // kept in likedBottle and request 1004 checks first.
        if (!isManualStop) {
            if (MyVoiceStorge.getInstance().getHasMyVoice(activity) > 0) {
                showLikeDialog(true);
            } else {
                likedBottle = currentBottle;
                requestBottleByType(1004);
            }
        }
        // Playback stops, and the next card becomes currentBottle only after the like flow has
        // read the leaving one.
        stopAllPlayback();
        refreshCurrentBottle();
    }


    @Override
    public void onLeftCardExit(Object dataObject) {
        playerControl.stopCountdown();
        bottleAdapter.setAuto(true);
        if (currentBottle != null) {
            // The unlike request uses the leaving card's id, so it has to run before
            // refreshCurrentBottle moves currentBottle on to the next card.
            requestBottleAction("unlike", "", currentBottle.getId(), 1005);
        }
        stopAllPlayback();
        refreshCurrentBottle();
    }

    @Override
    public void playUrl(String json) {
        // The given string is used as a room id, wrapped in RoomModel JSON and posted as a join
        // event.
        RoomModel room = new RoomModel();
        room.setRoom_id(json);
        //发送事件，发起进入语音房
        EventUtil.post(new ReadyJoinRoomEvent(activity, BaseJson
                .toJson(room)));
    }

    @Override
    public void removeFirstObjectInAdapter() {
        // Removing item 0 makes the next card item 0, the index that refreshCurrentBottle reads.
        bottleAdapter.remove(0);
    }

    @Override
    public void stopPlay() {
        // Voice cards stop without an animator; other cards also stop their rotation.
        if (isVoiceBottleMode) {
            playerControl.stopPlaybackWithLabel(playButton, durationText, null);
        } else {
            playerControl.stopPlaybackWithLabel(playButton, durationText, rotateAnimator);
        }
    }

    @Override
    public void onScroll(float scrollProgressPercent, float sumScrollProgressPercent) {
        // Any drag clears isManualStop. For free cards the head circle hides while the card moves
        // right (positive progress) and shows again at zero or negative progress.
        isManualStop = false;
        if (currentBottle != null && "free".equals(currentBottle.getType())) {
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


    @Override
    public void onItemClicked(MotionEvent event, View view, Object dataObject) {
        try {
            // A tap toggles play for the card on show. The first tap after updateView also passes
            // isRotationPending, so rotation starts together with playback.
            if (isVoiceBottleMode) {
                playerControl.toggleVisibilityPlay(voiceUrl, playButton, false);
            } else {
                playerControl.toggleVisibilityAnimated(voiceUrl, playButton, rotateAnimator, false, isRotationPending);
                isRotationPending = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initObservers() {

    }

    @Override
    public void onAdapterAboutToEmpty(int actionCode) {
        // Only action code 2 loads more. The new batch is appended beneath the remaining cards
        // because isRefreshing is false.
        if (actionCode == 2) {
            isRefreshing = false;
            requestBottleList();
        }
    }


    @Override
    public void updateView(ImageView playButtons, ImageView ivHead, TextView durationTexts, String musicUrls, int ts, boolean flag, boolean autoPlay) {
        // The adapter calls this with the card's views. flag marks a voice card, ts sets the play
        // position, and autoPlay decides whether to start at once.
        isVoiceBottleMode = flag;
        this.voiceUrl = musicUrls;
        this.playButton = playButtons;
        this.durationText = durationTexts;
        playerControl.setAutoResume(true);
        playerControl.setTimeView(durationText);
        playerControl.setPlayPosition(ts);
        // Clears countdown messages left over from the previous card before the new one can start.
        playerControl.cancelCountdownMessages();

        // For non-voice cards the previous animator is paused and a new one is built on this
        // card's head. It turns 0 to 359 degrees every 20000 ms, linear and endless, and is not
        // started here.
        if (!flag) {
            if (rotateAnimator != null) {
                rotateAnimator.pause();
            }
            rotateAnimator = ObjectAnimator.ofFloat(ivHead, "rotation", 0f, 359f);
            rotateAnimator.setDuration(20000);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            isRotationPending = true;
        }

        // With autoPlay the card starts at once, and the final true asks for rotation on this
        // first play.
        if (autoPlay) {
            if (flag) {
                playerControl.toggleVisibilityPlay(musicUrls, playButtons, false);
            } else {
                playerControl.toggleVisibilityAnimated(musicUrls, playButtons, rotateAnimator, false, true);
            }
        }
    }

    /**
     * EventBus delivers on the main thread, so the view and player calls below run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BottleAudioOnOffEvent(BottleAudioOnOffEvent event) {
        try {
            LogUtil.logLongTagged("test_bottle", "接收到声音开关事件：" + event.getOnoff());
            // On: toggles play for the card on show with the rotation flag true, then clears
            // autoPlayEnabled again. A null playButton throws inside the inner try, and then
            // nothing plays.
            if (event.getOnoff()) {
                autoPlayEnabled = true;
                try {
                    playButton.setVisibility(View.INVISIBLE);
                    if (isVoiceBottleMode) {
                        playerControl.toggleVisibilityPlay(voiceUrl, playButton, false);
                    } else {
                        playerControl.toggleVisibilityAnimated(voiceUrl, playButton, rotateAnimator, false, autoPlayEnabled);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                autoPlayEnabled = false;
            } else {
                //停止后台播放
                if (isVoiceBottleMode) {
                    playerControl.stopPlaybackWithLabel(playButton, durationText, null);
                } else {
                    playerControl.stopPlaybackWithLabel(playButton, durationText, rotateAnimator);
                }
                // Off also resets the play button and releases the shared player.
                stopAndResetPlayback();
                stopAllPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        // Leaving the screen stops all playback. The surrounding try catches any exception from
        // these stop calls.
        super.onStop();
        try {
            stopAndResetPlayback();
            stopAllPlayback();
            if (isVoiceBottleMode) {
                playerControl.stopPlaybackWithLabel(playButton, durationText, null);
            } else {
                playerControl.stopPlaybackWithLabel(playButton, durationText, rotateAnimator);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化数据信息
     */
    private void initDatas() {
        // Every playback helper goes through this instance. Only releasePlayer and stopAllPlayback
        // check it for null.
        this.playerControl = new PlayerControl(activity);
    }


    /**
     * 创建渐变动画
     */
    public final void initPulseAnimator() {
        // The circle starts hidden, and refreshCurrentBottle shows it for free cards.
        mHeadCirleIv.setVisibility(View.GONE);
        // Each 2300 ms cycle scales the circle 0.9 to 1 to 0.9 and fades it 0 to 1 to 0, repeating
        // without end.
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mHeadCirleIv, "scaleY", 0.9f, 1f, 0.9f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mHeadCirleIv, "scaleX", 0.9f, 1f, 0.9f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mHeadCirleIv, "alpha", 0f, 1f, 0f);

        alpha.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);

        // 组合动画
        pulseAnimatorSet = new AnimatorSet();
        pulseAnimatorSet.setDuration(2300L);
        pulseAnimatorSet.play(scaleY).with(alpha).with(scaleX);
    }

    /**
     * Starts the pulse. initPulseAnimator must have run first, as pulseAnimatorSet is not
     * null-checked here.
     */
    public final void startRotation() {
        pulseAnimatorSet.start();
    }
    /**
     * end() jumps a running pulse to its final values before cancel(). Nothing happens if the set
     * was never built.
     */
    public final void stopPulseAnimation() {
        if (pulseAnimatorSet != null) {
            if(pulseAnimatorSet.isRunning()) {
                pulseAnimatorSet.end();
            }
            pulseAnimatorSet.cancel();
        }
    }


    /**
     * 请求数据业务
     *
     * @param type
     */
    public final void requestBottleByType(int type) {
        // type doubles as the request code. Codes 1003 and 1004 both use the own-bottle endpoint
        // and differ only in how the callback handles the answer.
        HashMap params = getDeviceParams();
        params.put("wowo_id", user.getWowo_id());
        sendRequest("POST", InterfaceAddress.MY_BOTTLE, params, type);
    }


    /**
     * 获取个人信息我的瓶子
     */
    public final void requestBottleDetail() {
        // Same endpoint and parameters as requestBottleByType, always sent as 1002.
        HashMap params = getDeviceParams();
        params.put("wowo_id", user.getWowo_id());
        sendRequest("POST", InterfaceAddress.MY_BOTTLE, params, 1002);
    }

    /**
     * 对漂流瓶执行操作（喜欢/不喜欢）
     */
    public final void requestBottleAction(String actionType, String content, String bottleId, int typeCode) {
        // Called with "like" (1001) and "unlike" (1005). content becomes the txt field, and voice
        // is sent empty.
        HashMap params = getDeviceParams();
        params.put("wowo_id", user.getWowo_id());
        params.put("bottle_id", bottleId);
        params.put("action", actionType);
        params.put("txt", content);
        params.put("voice", "");
        sendRequest("POST", InterfaceAddress.BOTTLE_ACTION, params, typeCode);
    }

    /**
     * 请求分页瓶子数据
     */
    public void requestBottleList() {
        // No page number is sent. isRefreshing alone decides whether the batch replaces the stack
        // or extends it.
        HashMap params = getDeviceParams();
        params.put("wowo_id", user.getWowo_id());
        sendRequest("POST", InterfaceAddress.BOTTLE_LIST, params, 1000);
    }

    public final void openOwnBottleActivity(DriftBottleItem driftBottleItem) {
        // Each screen opener stops and resets playback before launching.
        stopAndResetPlayback();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mDriftBottleItem", driftBottleItem);
        activity.launchActivity(HBottleOwnActivity.class, bundle);
    }

    public final void openVoiceActivity() {
        stopAndResetPlayback();
        activity.launchActivity(HBottleVoiceActivity.class);
    }


    public final void openSpliceActivity() {
        stopAndResetPlayback();
        Bundle bundle = new Bundle();
        // The splice screen receives currentBottle as it is when this call runs.
        bundle.putSerializable("mDriftBottleItem", currentBottle);
        activity.launchActivity(HBottleSpliceActivity.class, bundle);
    }


    public final void showTipsDialog(String content) {
        // Confirm opens the recording screen, and cancel runs no code here.
        new HTipsDialog(activity, content, new HTipsDialog.OnResultCallBack() {
            @Override
            public void onConfirm() {
                //执行录音动作
                openVoiceActivity();
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }


    public final void initPullToRefresh() {
        MaterialHeader header = new MaterialHeader(activity);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        // The padding is 30 px top and bottom.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(store_house_ptr_frame);
        // 下面是一些相关的设置，各种参数，根据实际需求来设定
        store_house_ptr_frame.setHeaderView(header);
        // Content moves 1/2.7 of the finger distance. Pulling past 1.2 times the header height
        // refreshes on release, because pull-to-refresh mode is off.
        store_house_ptr_frame.setResistance(2.7f);
        store_house_ptr_frame.setRatioOfHeaderHeightToRefresh(1.2f);
        store_house_ptr_frame.setDurationToClose(200);
        store_house_ptr_frame.setDurationToCloseHeader(1000);
        store_house_ptr_frame.setPullToRefresh(false);
        store_house_ptr_frame.setKeepHeaderWhenRefresh(true);
        // Horizontal drags, such as card swipes, do not start a pull.
        store_house_ptr_frame.disableWhenHorizontalMove(true);

        store_house_ptr_frame.addPtrUIHandler(header);
        // The header stays at least 1500 ms even when the response comes back sooner.
        store_house_ptr_frame.setLoadingMinTime(1500);
        store_house_ptr_frame.setPinContent(true);
        store_house_ptr_frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // reloadBottles runs 200 ms after the refresh begins.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reloadBottles();
                    }
                }, 200);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // No refresh starts while a finger is on the card stack.
                return !mSwipeFlingAdapterView.isTouching();
            }
        });
    }


    public final void completeRefresh() {
        if (store_house_ptr_frame != null) {
            // Every response calls this, so the frame is null-checked.
            store_house_ptr_frame.refreshComplete();
        }
    }

    /**
     * 是否有瓶子可用
     *
     * @return
     */
    public final boolean hasBottleAvailable() {
        // False when the adapter has not been created yet or holds no cards.
        return bottleAdapter != null && bottleAdapter.getCount() > 0;
    }

    /**
     * 无数据时显示空视图
     */
    public final void showNoDataView() {
        // Shows only when the stack is empty, so an empty or failed reload keeps the existing
        // cards on screen.
        if (bottleAdapter != null && bottleAdapter.getCount() <= 0) {
            mNoDataLinear.setVisibility(View.VISIBLE);
        }
    }

    public final void reloadBottles() {
        // Set before the request so that its response clears the stack instead of appending to it.
        isRefreshing = true;
        requestBottleList();
    }

    /**
     * 隐藏头像 并且手动滑动下一个
     */
    public final void hideHeadAndAutoSwipe() {
        if (mHeadCirleIv.getVisibility() == View.VISIBLE) {
            mHeadCirleIv.setVisibility(View.GONE);
        }
        // The shown callers of showLikeDialog pass true, so after a dialog send no further card is
        // swiped here.
        if (!skipAutoSwipe) {
            mSwipeFlingAdapterView.swipeRight();
        }
    }


    /**
     * 刷新当前瓶子
     */
    public final void refreshCurrentBottle() {
        // Item 0 becomes currentBottle, and its ts sets the play position. Free cards show the
        // head circle and pulse it; other cards hide it and stop the pulse. An empty stack or a
        // null item shows the empty view.
        if (bottleAdapter.getCount() > 0) {
            currentBottle = bottleAdapter.getItem(0);
            if (currentBottle != null) {
                mNoDataLinear.setVisibility(View.GONE);
                playerControl.setPlayPosition(currentBottle.getTs());
                // getType() is dereferenced directly, so every card must carry a type.
                if (currentBottle.getType().equals("free")) {
                    mHeadCirleIv.setVisibility(View.VISIBLE);
                    startRotation();
                } else {
                    mHeadCirleIv.setVisibility(View.GONE);
                    stopPulseAnimation();
                }
            } else {
                showNoDataView();
            }
        } else {
            showNoDataView();
        }
    }

    /**
     * 释放播放器
     */
    public final void releasePlayer() {
        if (playerControl != null) {
            playerControl.release();
        }
    }

    /**
     * 停止所有声音
     */
    public final void stopAllPlayback() {
        // Clears pending countdown messages and the countdown, then resets and releases the shared
        // MediaManager player.
        if (playerControl != null) {
            playerControl.cancelCountdownMessages();
            playerControl.stopCountdown();
        }
        MediaManager.getInstance().reset2();
        MediaManager.getInstance().release();
    }

    /**
     * 停止并重置播放状态
     */
    public final void stopAndResetPlayback() {
        // A selected play button is put back to the play icon and unselected.
        if (playButton != null && playButton.isSelected()) {
            playButton.setSelected(false);
            playButton.setBackgroundResource(R.drawable.bottle_button_icon_play);
        }
        playerControl.stopCountdown();
        stopAllPlayback();
    }


    /**
     * 开始网络下载
     * 发送私信
     */
    public final void downloadAndSendVoice() {
        // For example, a URL ending in /clip.amr is saved as md5(url) + ".amr" in the voice
        // directory. A URL with no "." makes substring throw; the catch absorbs it, so nothing is
        // sent and nothing is toasted.
        if (!TextUtils.isEmpty(pendingVoiceUrl)) {
            try {
                String md5FileName = MD5Util.md5(pendingVoiceUrl);
                String path = pendingVoiceUrl.substring(pendingVoiceUrl.lastIndexOf("."));
                String savePath = DownloadVoice.getVoiceDir(activity);
                String filePath = md5FileName + path;
                DownloadVoice.download(activity, pendingVoiceUrl, savePath, filePath, new DownloadVoice.DownloadCallBack() {

                    // voiceDuration is multiplied by 1000 for the audio message, so 12 gives
                    // 12000.
                    @Override
                    public void onSuccess(File file) {
                        //发送语音消息
                        sendAudioMessage(targetUserId, file.toString(), voiceDuration * 1000, pendingVoiceUrl);
                        //下载完成后发送文本消息
                        new Handler().postDelayed(new Runnable() {
                            // The text is sent 1 s after the audio call.
                            @Override
                            public void run() {
                                sendTextMessage(targetUserId, chatAccount);
                            }
                        }, 1000);
                        // This toast follows the download and the audio send call; no server reply
                        // is awaited.
                        ToastHelper.showToast(activity, getResString(R.string.fasongchenggong));
                    }

                    @Override
                    public void onFailure() {
                        ToastHelper.showToast(activity, getResString(R.string.fasongshibai));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastHelper.showToast(activity, getResString(R.string.yuyinwenjianweikongf));
        }
    }

    /**
     * 展示喜欢的弹出框对话框
     *
     * @param showSwipe
     */
    public final void showLikeDialog(boolean showSwipe) {
        // Does nothing without a current card. The dialog is built for currentBottle as it is at
        // this call.
        if (currentBottle != null) {
            //喜欢
            DialogManagerUtil.getInstance().showBottleRightLikeDialog(this.activity, currentBottle, new OnSendCallBack() {
                @Override
                public void onSend(String chatAccount, String targetUserId, String bottleId, String txt, int duration) {
                    // Captures the dialog's values for downloadAndSendVoice and marks the manual
                    // send. It then sends the like with chatAccount as its text and closes the
                    // dialog right after sendRequest is called.
                    skipAutoSwipe = showSwipe;
                    HTabBottleFragment.this.chatAccount = chatAccount;
                    HTabBottleFragment.this.targetUserId = targetUserId;
                    HTabBottleFragment.this.pendingVoiceUrl = txt;
                    HTabBottleFragment.this.voiceDuration = duration;
                    isManualStop = true;
                    requestBottleAction("like", chatAccount, bottleId, 1001);
                    DialogManagerUtil.getInstance().dismissBottleRightLikeDialog();
                }
            });
        }
    }

    /**
     * 发送文本消息
     *
     * @param sessionId
     * @param strContent
     */
    public final void sendTextMessage(String sessionId, String strContent) {
        // Nothing is sent when the session id or the text is empty, and send errors are only
        // printed.
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(strContent)) return;
        IMMessage textMessage = MessageBuilder.createTextMessage(
                sessionId, SessionTypeEnum.P2P, strContent);
        try {
            NIMClient.
                    getService(MsgService.class).sendMessage(textMessage, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送声音消息
     *
     * @param sessionId     会话id
     * @param soundPath     本地文件路径
     * @param duration      时长
     * @param originnetpath 网络地址
     */
    public void sendAudioMessage(String sessionId, String soundPath, long duration, String originnetpath) {
        try {
            // An empty session id or path sends nothing.
            if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(soundPath)) {
                return;
            }
            IMMessage message = MessageBuilder.createAudioMessage(
                    sessionId,
                    SessionTypeEnum.P2P,
                    new File(soundPath),
                    duration
            );
            // The remote extension marks the message as a bottle voice and carries its network URL
            // for the receiving side.
            Map<String, Object> remoteExtension = new HashMap<>();
            remoteExtension.put("bottle_voice", "1");
            remoteExtension.put("bottle_url", originnetpath);
            message.setRemoteExtension(remoteExtension);
            NIMClient.
                    getService(MsgService.class).sendMessage(message, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Runs the app's main screen. It holds a tab pager whose layout variant comes from the server, a
 * WebView that loads a rank page, a draggable floating bar for the chat room the user is in, and
 * many EventBus subscribers that turn app-wide events into dialogs, tab switches and HTTP calls.
 * initView starts the requests for first-pay, update, activity and home-layout data, and also
 * starts the heartbeat, the IM status handlers and a gift-preload thread; initAdapter builds the
 * tabs and schedules delayed room joins. Each request carries a numeric request code, and
 * initNetCallback picks both the parse type and the result handling by that same code, so a new
 * request needs a matching branch in parseResponse and in onSuccess. Shared preferences carry
 * state across screens: ROOM_INFO is empty when the user is in no room, SHOW_ROOM_TYPE records how
 * the room is shown, and FIRST_PAY_KEY records first-pay status. onDestroy stops the heartbeat
 * executor and the gift thread and unregisters from the event bus.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.MainTabCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.AppBackHomeEvent;
import com.lorrotro.sweetchat.event.AppGoHomeEvent;
import com.lorrotro.sweetchat.event.BackToTopRefreshRoomUIEvent;
import com.lorrotro.sweetchat.event.BottleAudioOnOffEvent;
import com.lorrotro.sweetchat.event.CloseLoginEvent;
import com.lorrotro.sweetchat.event.ExitAppEvent;
import com.lorrotro.sweetchat.event.ExitLandEvent;
import com.lorrotro.sweetchat.event.ExitRoomForChangeScreenEvent;
import com.lorrotro.sweetchat.event.FengHaoEvent;
import com.lorrotro.sweetchat.event.FirstPayOverEvent;
import com.lorrotro.sweetchat.event.GoneSmallRoomRLEvnet;
import com.lorrotro.sweetchat.event.InviteGHEvent;
import com.lorrotro.sweetchat.event.MainPageRefresh;
import com.lorrotro.sweetchat.event.NoticeMainActivityRoomidEvent;
import com.lorrotro.sweetchat.event.NoticeRoomSendImgEvent;
import com.lorrotro.sweetchat.event.NoviceEvent;
import com.lorrotro.sweetchat.event.PushXunZhangEvent;
import com.lorrotro.sweetchat.event.RefreshRoomEvent;
import com.lorrotro.sweetchat.event.RefreshUserInfoEvent;
import com.lorrotro.sweetchat.event.ShowActiveDialogEvent;
import com.lorrotro.sweetchat.event.ShowNewChatRoomDialogEvent;
import com.lorrotro.sweetchat.event.ShowServiceCloseDialogRoomEvent;
import com.lorrotro.sweetchat.event.UserGetGiftEvent;
import com.lorrotro.sweetchat.event.VideoPauseEvent;
import com.lorrotro.sweetchat.event.ZhongjiangEvent;
import com.lorrotro.sweetchat.event.ad.ServiceGetOutRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.AttentRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.CloseRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.DissmissSmallRoom;
import com.lorrotro.sweetchat.event.chatroom.GetOutShowDialogEvent;
import com.lorrotro.sweetchat.event.chatroom.ShowSmallRoomEvent;
import com.lorrotro.sweetchat.event.mine.MainPageChangeEvent;
import com.lorrotro.sweetchat.event.mine.ShowMedalEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.ActiveModel;
import com.lorrotro.sweetchat.model.CheckShowModel;
import com.lorrotro.sweetchat.model.CloseOldVoiceEvent;
import com.lorrotro.sweetchat.model.ComeRoomModel;
import com.lorrotro.sweetchat.model.FirstPayModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.config.ConfigModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.custom_msg.UnionAttachment;
import com.lorrotro.sweetchat.msg.dialog.HExerciseDialog;
import com.lorrotro.sweetchat.msg.dialog.HUpgradeDialog;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManager;
import com.lorrotro.sweetchat.msg.module.EventMainRedPoint;
import com.lorrotro.sweetchat.msg.module.EventUpgradeReward;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.nim.NimOnlineStatusHandler;
import com.lorrotro.sweetchat.msg.nim.NimSysMsgHandler;
import com.lorrotro.sweetchat.msg.nim.NimUserHandler;
import com.lorrotro.sweetchat.msg.share.FileUtil;
import com.lorrotro.sweetchat.msg.share.ImageUtil;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.parse.parse.ResponseMessage;
import com.lorrotro.sweetchat.service.NotificationService;
import com.lorrotro.sweetchat.ui.activity.login.HLoginMainActivity;
import com.lorrotro.sweetchat.ui.adapter.tab.MainTabAdapter;
import com.lorrotro.sweetchat.ui.dialog.HFirstGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.lorrotro.sweetchat.ui.dialog.HSystemDefendDialog;
import com.lorrotro.sweetchat.ui.dialog.HUserGetGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HXunzhangDialog;
import com.lorrotro.sweetchat.ui.dialog.HZhongjiangDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;
import com.lorrotro.sweetchat.utils.AllQpCacheManager;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.FloatScreenUtils;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UmengEventUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.update.UpdateManager;
import com.lorrotro.sweetchat.utils.update.UpdateModel;
import com.lorrotro.sweetchat.webview.JSCallBack;
import com.igexin.sdk.PushManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.ReplaceIndicatorViewPager;
import com.shizhefei.view.viewpager.SViewPager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.jsoup.helper.StringUtil;

/**
 * Registers itself as the billing listener for both purchase updates and connection state. Many
 * public fields are shared by the anonymous listeners and the network callback below, which run on
 * the main thread, the heartbeat executor thread or the gift HandlerThread.
 */
public  class HMainActivity extends BaseActivity implements PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Static, so the time of the last back press outlives one instance of the activity. Its
     * starting value of 0 makes the first press always fall outside the 800 ms exit window.
     */
    public static long lastBackPressTime = 0L;
    /**
     * Badge view handed over by the tab adapter's callback. It stays null until the adapter
     * reports a tab, so every badge update checks it for null first.
     */
    public TextView msgBadgeView;
    public MainTabAdapter tabAdapter;
    @Bind(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    public ReplaceIndicatorViewPager mainTabPager;

    @Bind(R.id.webview)
    public WebView webview;
    public BillingClient billingClient;

    /**
     * Server-chosen tab layout, filled from the home-data response (request 899997). It is null
     * before that response arrives, and "1".equals(null) is false, so until then every branch on
     * it takes the non-"1" path.
     */
    public String layoutType;

    public InstallReferrerClient referrerClient;
    @Bind(R.id.rl_match_new)
    public RelativeLayout rlMatchNew;

    @Bind(R.id.rl_move)
    public RelativeLayout rlMove;
    @Bind(R.id.rl_small_room)
    public RelativeLayout rlSmallRoom;
    @Bind(R.id.rl_close_room)
    public RelativeLayout rlCloseRoom;
    @Bind(R.id.tv_room_name)
    public TextView tvRoomName;

    /**
     * The room dialog that can be reopened from the floating bar. It is set to null on close, on
     * leave, on exit and on destroy, and only showChatRoomDialog shows it again.
     */
    public HChatRoomDialog chatRoomDialog = null;
    @Bind(R.id.iv_close_room)
    public ImageView ivCloseRoom;
    @Bind(R.id.iv_icon)
    public ImageView ivIcon;
    @Bind(R.id.tv_room_id)
    public TextView tvRoomId;

    @Bind(R.id.v_title)
    public View vTitle;
    @Bind(R.id.v_title_bar)
    public View vTitleBar;
    /**
     * Runs the periodic heartbeat. startHeartbeat replaces it, and onDestroy shuts it down with
     * shutdownNow.
     */
    public ScheduledThreadPoolExecutor heartbeatExecutor;

    /**
     * Room id passed in the "in_room_now" intent extra. initAdapter turns it into a join request
     * one second later. It is null when the extra is absent.
     */
    public String pendingRoomId = "";
    /**
     * Read from the "loginFrom" extra. The value 1 makes initAdapter call fetchComeRoom once,
     * after a 3 s delay, and then resets the field to 0.
     */
    public int loginFrom = 0;

    /**
     * Intent for NotificationService. It is started in the foreground when the app goes to the
     * background and stopped when the app comes back.
     */
    public Intent notificationIntent;

    /**
     * Handler on a dedicated "handler-play-gift" thread. It is used to preload images off the main
     * thread, its queue is cleared in onStop, and its looper quits in onDestroy.
     */
    public Handler playGiftHandler;

    @Bind(R.id.tabmain_indicator)
    public FixedIndicatorView tabmainIndicator;
    @Bind(R.id.tabmain_viewPager)
    public SViewPager tabmainViewPager;

    /**
     * Size of the floating room bar in pixels, converted from 130 dp by 46 dp. At a density of 3
     * this gives 390 by 138 px. Both the initial placement and the drag clamping use these values.
     */
    public final int smallRoomWidth = SizeUtils.dp2px(130);
    public final int smallRoomHeight = SizeUtils.dp2px(46);
    /**
     * Position and time of the last ACTION_DOWN on the floating bar. ACTION_UP compares against
     * them to tell a tap from a drag.
     */
    public long touchDownTime = 0L;
    public int touchDownX = 0;
    public int touchDownY = 0;
    /**
     * Room id taken from the last NoticeMainActivityRoomidEvent. uploadRoomImage sends it as
     * room_id, so it stays "" if no such event has arrived.
     */
    public String noticedRoomId = "";

    /**
     * Callback for the install-referrer connection. On an OK setup it reads the referrer once and
     * reports it. On disconnect it asks connectReferrer to reconnect.
     */
    public InstallReferrerStateListener referrerStateListener = new InstallReferrerStateListener() {
        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
            try {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    String google_source = (String) SharedPreferencesUtils.get(mContext, "GOOGLE_SOURCE", "");
                    // A GOOGLE_SOURCE of "1" means reportGoogleSource has already run, so the
                    // referrer is read and reported only once per install's preferences.
                    if (!"1".equals(google_source)) {
                        if (referrerClient == null) {
                            referrerClient = InstallReferrerClient.newBuilder(mContext).build();
                        }
                        ReferrerDetails response = referrerClient.getInstallReferrer();
                        if (response != null) {
                            String rawReferrer = response.getInstallReferrer();
                            // The raw referrer string is kept locally in GOOGLE_SOURCE_INFO before
                            // it is sent. The connection is closed only after a non-null response.
                            SharedPreferencesUtils.put(mContext, "GOOGLE_SOURCE_INFO", rawReferrer);
                            reportGoogleSource(response.getInstallReferrer());
                            referrerClient.endConnection();
                        }

                    }

                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
            // Reconnects through connectReferrer, which checks the config switch and the
            // GOOGLE_SOURCE flag again, so no reconnect happens once the source has been reported.
            connectReferrer();
        }
    };


    /**
     * Starts the install-referrer connection only when the config has google_from_open equal to 1
     * and the source has not yet been reported. If config is not loaded yet, the call does
     * nothing. The client is created lazily and reused.
     */
    public final void connectReferrer() {
        try {
            if (mContext != null && mContext.getConfig() != null
                    && mContext.getConfig().getGoogle_from_open() == 1) {
                String google_source = (String) SharedPreferencesUtils.get(this, "GOOGLE_SOURCE", "");
                if (!"1".equals(google_source)) {
                    if (referrerClient == null) {
                        referrerClient = InstallReferrerClient.newBuilder(this).build();
                    }
                    // Skips startConnection while a connection is already ready, so calling this
                    // twice does not open a second connection.
                    if (!referrerClient.isReady()) {
                        referrerClient.startConnection(referrerStateListener);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the launch extras before the view is built. A missing extra leaves pendingRoomId null
     * and loginFrom 0.
     */
    @Override
    public void initParam() {
        try {
            pendingRoomId = getIntent().getStringExtra("in_room_now");
            loginFrom = getIntent().getIntExtra("loginFrom", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the rank WebView. JavaScript and DOM storage are on, HTTP caching is off, and the
     * page is loaded at once.
     */
    public final void initWebView() {
        webview.getSettings().setLoadWithOverviewMode(true);

        WebSettings webSettings2 = webview.getSettings();
        // LOAD_NO_CACHE makes every load go to the network and ignore the HTTP cache. The separate
        // app cache below is still turned on.
        webSettings2.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings2.setJavaScriptEnabled(true);
        webSettings2.setDomStorageEnabled(true);
        webSettings2.setDatabaseEnabled(true);
        // The app cache limit is 1024 * 1024 * 32 = 33,554,432 bytes (32 MiB), stored under the
        // activity's cache directory.
        webSettings2.setAppCacheMaxSize(1024 * 1024 * 32L);
        webSettings2.setAppCachePath(webview.getContext().getCacheDir().getAbsolutePath());
        webSettings2.setAllowFileAccess(false);
        webSettings2.setAppCacheEnabled(true);

        webSettings2.setDefaultTextEncodingName("utf-8");

        webSettings2.setUseWideViewPort(true);
        webSettings2.setLoadWithOverviewMode(true);

        webSettings2.setBlockNetworkImage(false);


        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                return true;
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.logLong("url=====" + url);
                // URLs whose scheme is not http or https make this method return true, so the
                // WebView does not load them at all.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    if (url.endsWith(".apk")) {
                        return false;
                    } else {
                        view.loadUrl(url);
                        return false;
                    }
                } else {
                    return true;
                }

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });


        // The H5 host comes from the setting sweetchat.h5Host when set, else the literal.
        String url = System.getProperty("sweetchat.h5Host", "https://h5.app.example") + "/h5/#/user_rank2";
        webview.loadUrl(url);
    }


    /**
     * Builds the main screen and starts the startup work. It clears stale room state, registers
     * for events, starts the network fetches, the heartbeat, the IM handlers and the referrer
     * check, and queues image preloading. A failure in any step is caught by the outer try, so the
     * steps after it are skipped.
     */
    @Override
    public void initView() {

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        try {

            // Resets the room display type to -1 and clears ROOM_INFO below, so a room left over
            // from an earlier process does not show the floating bar.
            SharedPreferencesUtils.put(mContext, "SHOW_ROOM_TYPE", -1);
            Boolean is_first_pay = (Boolean) SharedPreferencesUtils.get(mContext, "FIRST_PAY_KEY", false);
            // The first-pay offer is requested only while FIRST_PAY_KEY is false. The 147351
            // response sets it to true once the user has paid, and later launches then skip the
            // request.
            if (!is_first_pay) {
                fetchFirstPayInfo();
            }
            EventUtil.register(this);
            setStatusBarColor(vTitleBar, vTitle);

            // An empty ROOM_INFO is how the rest of this class tells that the user is in no room:
            // the heartbeat, the tap handler, onResume and room entry all test it.
            SharedPreferencesUtils.put(mContext, "ROOM_INFO", "");

            tabmainIndicator.setSplitMethod(0);
            EventUtil.post(new CloseLoginEvent());

            UtilsHelper.trackPage(mContext, "tj_MainActivity");

            new JSCallBack(mContext, mUser.getWowo_id());

            initWebView();


            try {
                // Two nested post calls put the sizing after layout, when rlMove has real
                // dimensions. The bar is then placed at the bottom-right corner. For example,
                // rlMove of 1080 by 1800 px with a 390 by 138 px bar gives leftMargin 690 and
                // topMargin 1662.
                rlMove.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rlSmallRoom.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlSmallRoom.getLayoutParams();
                                        params.height = smallRoomHeight;
                                        params.width = smallRoomWidth;
                                        params.leftMargin = rlMove.getWidth() - smallRoomWidth;
                                        params.topMargin = rlMove.getHeight() - smallRoomHeight;
                                        rlSmallRoom.setLayoutParams(params);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Created once here and reused by the background and foreground event handlers to
            // start and stop the same service.
            notificationIntent = new Intent(mContext, NotificationService.class);
            fetchUpdateInfo();
            fetchInitialActiveInfo();
            initHandler();
            // The heartbeat period comes from config.getHeart_rate_time(). This call comes after
            // initHandler so the IM status listener is already in place.
            startHeartbeat();
            // Handles a notification that launched the activity. onNewIntent covers notifications
            // that arrive while the activity already exists.
            handleNotifyIntent(getIntent());
            AllQpCacheManager.getInstance(mContext).refreshBackgrounds();

            connectReferrer();

            setMainContext(this);

            UserModel user = getSafeUser();
            // Binds the push alias and sets the Firebase user id only for a user with a non-blank
            // wowo_id. initAdapter repeats this after 3 s.
            if (user != null && !StringUtil.isBlank(user.getWowo_id())) {
                PushManager.getInstance().bindAlias(mContext, user.getWowo_id());
                LogUtil.logLongTagged(TAG, "绑定别名 -> Alias = " + user.getWowo_id());
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                firebaseAnalytics.setUserId(user.getWowo_id());

            }


            // The thread lives until onDestroy calls quitSafely on its looper. Only image
            // preloading is posted to it here.
            HandlerThread playGiftThread = new HandlerThread("handler-play-gift");

            playGiftThread.start();

            Looper looper = playGiftThread.getLooper();

            playGiftHandler = new Handler(looper);

            playGiftHandler.post(new Runnable() {
                @Override
                public void run() {
                    UtilsHelper.preloadImages(mContext);
                }
            });

            // Asks for the home layout type. Its response (899997) sets layoutType and rebuilds
            // the tabs.
            fetchHomeData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends user_id only when a user is present, together with type "homeDate", to the CHECK_SHOW
     * endpoint.
     */
    public final void fetchHomeData() {
        HashMap<String, String> params = getBaseParams();
        UserModel user = getUser_2();
        if (user != null) {
            params.put("user_id", user.getUser_id());
        }
        params.put("type", "homeDate");
        startHttp("POST", InterfaceAddress.CHECK_SHOW, params, 899997);
    }

    /**
     * Creates a new adapter and pager for the current layoutType. It runs from initAdapter and
     * again after the home-data response, and each run replaces the earlier adapter and pager
     * fields.
     */
    public final void setupTabs() {
        try {
            tabAdapter = new MainTabAdapter(getSupportFragmentManager(), mContext, layoutType);
            mainTabPager = new ReplaceIndicatorViewPager(tabmainIndicator, tabmainViewPager);
            tabAdapter.setCallBack(new MainTabCallBack() {
                @Override
                public void onTabSelected(TextView msgView) {
                    msgBadgeView = msgView;
                }
            });
            mainTabPager.setAdapter(tabAdapter);
            // Keeps up to four pages on each side alive, which covers every tab of the five-tab
            // layout.
            mainTabPager.setPageOffscreenLimit(4);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the tabs and, on the very first visit only, selects the tab given by the config. It
     * then schedules the pending room join after 1 s, and the come-room fetch and push binding
     * after 3 s.
     */
    @Override
    public void initAdapter() {
        setupTabs();
        try {
            Boolean is_first = (Boolean) SharedPreferencesUtils.get(mContext, "IS_FIRST_COMING_TAB", true);
            // IS_FIRST_COMING_TAB defaults to true and is written false right after, whether the
            // selection succeeded or not, so the config's first tab is applied once per install.
            if (is_first) {
                mainTabPager.setCurrentItem(config.getFirst_tab_index(), false);
                tabmainViewPager.setCurrentItem(config.getFirst_tab_index(), false);
                onTabSelected(config.getFirst_tab_index(), false);
            }
            SharedPreferencesUtils.put(mContext, "IS_FIRST_COMING_TAB", false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The one-second delay gives the tabs time to settle before a join can open the room
        // dialog through ShowNewChatRoomDialogEvent.
        if (!StringUtils.isEmpty(pendingRoomId)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestJoinRoom(pendingRoomId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The flag is cleared before the request, so a second run of this runnable
                    // cannot fetch the come-room data again.
                    if (loginFrom == 1) {
                        loginFrom = 0;
                        fetchComeRoom();
                    }
                    if (getSafeUser() != null && !StringUtil.isBlank(getSafeUser().getWowo_id())) {
                        PushManager.getInstance().bindAlias(mContext, getSafeUser().getWowo_id());
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                        firebaseAnalytics.setUserId(getSafeUser().getWowo_id());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 3000);
    }


    /**
     * Sends the app's versionCode and versionName. A successful 666888 response hands the
     * UpdateModel to UpdateManager.checkUpdate.
     */
    public final void fetchUpdateInfo() {
        HashMap<String, String> params = getBaseParams();
        String versionCode = String.valueOf(UtilsHelper.getVersionCode(mContext));
        String versionName = UtilsHelper.getVersionName(mContext);
        params.put("versionCode", versionCode);
        params.put("versionName", versionName);
        startHttp("POST", InterfaceAddress.CHECK_UPDATE, params, 666888);
    }

    /**
     * Asks where a freshly logged-in user should land. Response 666000 either switches to a tab or
     * opens a room.
     */
    public final void fetchComeRoom() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.COME_ROOM, params, 666000);
    }


    /**
     * Response 147351 records whether the user has paid and shows the first-gift dialog while they
     * have not. Billing setup also calls this on success.
     */
    public final void fetchFirstPayInfo() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.FIRST_PAY, params, 147351);
    }

    /**
     * Reloads the config for the current user. The response replaces config and may show the
     * system-maintenance dialog.
     */
    public final void fetchConfig() {
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mUser.getUser_id());
        startHttp("POST", InterfaceAddress.GET_CONFIG, params, 100002);
    }

    /**
     * Refreshes the user model. Response 200003 keeps the local identity, mic identity and online
     * flags when it stores the new model.
     */
    public final void fetchUserInfo() {
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mContext.getSafeUser().getUser_id());
        startHttp("POST", InterfaceAddress.USER_INFO, params, 200003);
    }

    /**
     * Returns the selected index of the indicator. Its meaning depends on layoutType, as
     * onTabSelected shows.
     */
    public int getCurrentTabIndex() {
        return tabmainIndicator.getCurrentItem();
    }


    /**
     * Replaces any running heartbeat executor before creating a new one, so repeated calls never
     * leave two schedules running.
     */
    public void startHeartbeat() {
        try {
            if (heartbeatExecutor != null) {
                heartbeatExecutor.shutdownNow();
            }
            heartbeatExecutor = new ScheduledThreadPoolExecutor(2);
            // Fires at once (delay 0), then every getHeart_rate_time() seconds. A period of zero
            // or less makes scheduleAtFixedRate throw, the catch below swallows it, and then no
            // heartbeat runs.
            heartbeatExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    try {
                        sendHeartbeat();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 0, config.getHeart_rate_time(), TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on the executor thread. It moves to the UI thread to read preferences and queue the
     * request. It reports the app's position state and the current room id (empty when ROOM_INFO
     * is empty) under request code 99889.
     */
    public void sendHeartbeat() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String state = ((HalanApplication) mContext.getApplication()).getPosition();
                    String user_id = mContext.getSafeUser().getUser_id();
                    String json = SharedPreferencesUtils.get(mContext, "ROOM_INFO", "").toString();
                    // An empty or unparsable ROOM_INFO leaves room_id as "", which the server
                    // receives as no room.
                    RoomModel roomModel = BaseJson.parseObject(RoomModel.class, json);
                    String room_id = "";
                    if (roomModel != null && !StringUtils.isEmpty(roomModel.getRoom_id())) {
                        room_id = roomModel.getRoom_id();
                    }
                    HashMap<String, String> params = getBaseParams();
                    params.put("user_id", user_id);
                    params.put("room_id", room_id);
                    params.put("state", state);
                    LogUtil.logLongTagged("xxx", "state===" + state);
                    startHttp("POST", InterfaceAddress.HEART_BEAT, params, 99889);
                    LogUtil.logLongTagged("xxx", "上报的房间ID--->" + room_id);
                    LogUtil.logLongTagged("xxx", "心跳检测OVER");
                    LogUtil.logLongTagged("test_heart", "state===" + state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    // A second back press within 800 ms kills the process
    public final void handleBackPress() {
        // Math.abs makes a clock that moved backwards still count as a gap. Because the time is
        // stored before the comparison, presses that keep coming less than 800 ms apart keep
        // hitting the exit branch.
        long currentTimeMillis = System.currentTimeMillis();
        long sinceLastPress = Math.abs(currentTimeMillis - lastBackPressTime);
        lastBackPressTime = currentTimeMillis;
        if (sinceLastPress < 800) {
            chatRoomDialog = null;
            MobclickAgent.onKillProcess(this);
            android.os.Process.killProcess(android.os.Process.myPid());
            finish();
        }
        showToast(getString(R.string.main_exit_app));
    }


    /**
     * Turns on IM notifications and wires the online-status, system-message and user handlers. A
     * forced logout from the IM status listener tears the session down and sends the user to
     * login.
     */
    public final void initHandler() {

        NIMClient.toggleNotification(true);
        NimOnlineStatusHandler.getInstance().init(mContext);
        NimOnlineStatusHandler.getInstance().setStatusChangeListener(new NimOnlineStatusHandler.OnStatusChangeListener() {
            // Logs out of IM, unbinds the push alias, closes any room, restarts this activity with
            // CLEAR_TOP and opens the login screen with is_kit set. The user info is cleared last,
            // after the alias has been read from it.
            @Override
            public void onForceLogout(String attachment) {
                try {

                    ToastHelper.show(mContext, attachment);
                    YxLoginManager.getInstance().logout2(mContext);
                    SharedPreferencesUtils.put(mContext, "YONG_DIALOG_CAN_SHOW", true);
                    PushManager.getInstance().unBindAlias(mContext, mContext.getSafeUser().getWowo_id(), true);

                    EventUtil.post(new CloseRoomEvent(false));

                    Intent intent = new Intent(mContext, HMainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchActivity(intent);
                    finish();

                    Intent intent2 = new Intent(mContext, HLoginMainActivity.class);
                    intent2.putExtra("is_kit", true);
                    launchActivity(intent2);
                    ((HalanApplication) getApplication()).clearUserInfo();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStatusWarning(String attachment) {
                // Warnings only show the attachment text. Normal and unknown status changes are
                // ignored.
                ToastHelper.show(mContext, attachment);
            }

            @Override
            public void onStatusNormal(String attachment) {
            }

            @Override
            public void onStatusUnknown(String attachment) {

            }
        });
        NimSysMsgHandler.getInstance().init(this);
        NimUserHandler.getInstance().init();
    }

    /**
     * Same endpoint as fetchActiveInfo, but with code 20008, whose handler only updates the
     * config's banners and activities and never shows the activity dialog.
     */
    public final void fetchInitialActiveInfo() {
        try {
            HashMap<String, String> params = getBaseParams();
            params.put("wowo_id", mContext.getSafeUser().getWowo_id());
            startHttp("POST", InterfaceAddress.ACTIVE_INFO, params, 20008);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 20009 runs the same banner selection as 20008 and also shows the activity dialog. It
     * runs when ShowActiveDialogEvent arrives.
     */
    public final void fetchActiveInfo() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.ACTIVE_INFO, params, 20009);
    }


    /**
     * Only logs the orientation. Nothing is rebuilt here on rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtil.logLongTagged("test", "横屏");
        } else {
            LogUtil.logLongTagged("test", "竖屏");
        }
    }


    /**
     * When the app goes to the background on Android O or later and not on an emulator,
     * NotificationService starts as a foreground service. Below O nothing is started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppBackHomeEvent(AppBackHomeEvent event) {
        LogUtil.logLongTagged("test_notice", "APP退到后台");
        try {
            if (!UtilsHelper.isEmulator(mContext)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LogUtil.logLongTagged("test_notice", "启动后台服务");
                    try {
                        startForegroundService(notificationIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                LogUtil.logLongTagged("test_app", "这是一个模拟器用户");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the service under the same emulator and API-level conditions that started it in
     * AppBackHomeEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppGoHomeEvent(AppGoHomeEvent event) {
        LogUtil.logLongTagged("test_notice", "APP回到前台");
        try {
            if (!UtilsHelper.isEmulator(mContext) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    stopService(notificationIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the exit as ExitLandEvent for other listeners, drops the room dialog and finishes.
     * FengHaoEvent's dialog posts this event.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitAppEvent(ExitAppEvent event) {
        LogUtil.logLongTagged("test_app", "mainActivity中收到ExitAppEvent");
        EventUtil.post(new ExitLandEvent());
        chatRoomDialog = null;
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Novice step 3 shows the match-new overlay, but only in layout "1". Clicking the overlay
     * hides it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noviceEvent(NoviceEvent event) {
        try {
            if (event != null) {
                int type = event.getNoviceType();
                if (type == 3) {
                    if ("1".equals(layoutType)) {
                        rlMatchNew.setVisibility(View.VISIBLE);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowServiceCloseDialogRoomEvent(ShowServiceCloseDialogRoomEvent event) {
        LogUtil.logLongTagged("xxx", "接收到从后台关闭房间后弹出对话框");
        new HOkDialog(mContext, getString(R.string.main_disband_the_room)).show();
    }

    /**
     * Opens a room only when ROOM_INFO is empty. Otherwise it keeps the current room and just
     * shows the floating bar for the room already stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowNewChatRoomDialogEvent(ShowNewChatRoomDialogEvent event) {
        LogUtil.logLongTagged("test_xxx", "准备进入房间！！！！！");
        String json = SharedPreferencesUtils.get(mContext, "ROOM_INFO", "").toString();
        if (StringUtils.isEmpty(json)) {
            chatRoomDialog = null;
            try {
                RoomModel roomModel = BaseJson.parseObject(RoomModel.class, event.getRoomjson());
                // Only room_type 0 creates and shows the dialog, but the room type is stored in
                // SHOW_ROOM_TYPE for any type. Novice type 1 sets the mic index to 1 and posts
                // NoviceEvent(1).
                if (roomModel.getRoom_type() == 0) {
                    chatRoomDialog = new HChatRoomDialog(mContext, event.getRoomjson());
                    if (event.getNoviceType() == 1) {
                        chatRoomDialog.setMicIndex(1);
                        EventUtil.post(new NoviceEvent(1));
                    }
                    chatRoomDialog.show();
                }
                SharedPreferencesUtils.put(mContext, "SHOW_ROOM_TYPE", roomModel.getRoom_type());
                jointPoint("tj_comein_room_normal");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.logLongTagged("test_xxx", "当前已经在房间中，不可再进房间");
            if (!StringUtils.isEmpty(json)) {
                RoomModel roomModel = BaseJson.parseObject(RoomModel.class, json);
                tvRoomName.setText(roomModel.getRoom_name());

                try {
                    // The label prefers good_room_id, then v_good_room_id, and otherwise falls
                    // back to the plain room_id with its own prefix. If building a label throws,
                    // the plain id is used.
                    if (!StringUtils.isEmpty(roomModel.getGood_room_id())) {
                        tvRoomId.setText(getStrRes(R.string.user_page_pretty) + roomModel.getGood_room_id());
                    } else if (!StringUtils.isEmpty(roomModel.getV_good_room_id())) {
                        tvRoomId.setText(getStrRes(R.string.user_page_exclusive) + roomModel.getV_good_room_id());
                    } else {
                        tvRoomId.setText(getStrRes(R.string.user_page_id) + roomModel.getRoom_id());
                    }
                } catch (Exception e) {
                    tvRoomId.setText(getStrRes(R.string.user_page_id) + roomModel.getRoom_id());
                }


                ivIcon.setImageResource(R.mipmap.ic_default_user);
                loadCircleImage(roomModel.getRoom_icon(), ivIcon);

                rlSmallRoom.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the floating bar from the event's room and shows it. It sets SHOW_ROOM_TYPE to -1,
     * asks the main page to refresh and reloads the config.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowSmallRoomEvent(ShowSmallRoomEvent event) {
        try {
            LogUtil.logLongTagged("yyy", "显示小房间");
            RoomModel roomModel = event.getRoomModel();
            tvRoomName.setText(roomModel.getRoom_name());

            try {
                if (!StringUtils.isEmpty(roomModel.getGood_room_id())) {
                    tvRoomId.setText(getStrRes(R.string.user_page_pretty) + roomModel.getGood_room_id());
                } else if (!StringUtils.isEmpty(roomModel.getV_good_room_id())) {
                    tvRoomId.setText(getStrRes(R.string.user_page_exclusive) + roomModel.getV_good_room_id());
                } else {
                    tvRoomId.setText(getStrRes(R.string.user_page_id) + roomModel.getRoom_id());
                }
            } catch (Exception e) {
                tvRoomId.setText(getStrRes(R.string.user_page_id) + roomModel.getRoom_id());
            }

            ivIcon.setImageResource(R.mipmap.ic_default_user);
            loadCircleImage(roomModel.getRoom_icon(), ivIcon);
            rlSmallRoom.setVisibility(View.VISIBLE);
            SharedPreferencesUtils.put(mContext, "SHOW_ROOM_TYPE", -1);
            EventUtil.post(new MainPageRefresh());
            fetchConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the kicked-out dialog and clears ROOM_INFO, so the tap handler and onResume stop
     * treating the user as in a room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetOutShowDialogEvent(GetOutShowDialogEvent event) {
        new HOkDialog(mContext, getString(R.string.main_kick_out_you)).show();
        SharedPreferencesUtils.put(mContext, "ROOM_INFO", "");
    }

    /**
     * Drops the dialog and reports "leave" for the room. Through updateRoomStatus this also posts
     * MainPageRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DissmissSmallRoom(DissmissSmallRoom room) {
        chatRoomDialog = null;
        updateRoomStatus("leave", room.getRoomid());
        System.gc();
    }

    /**
     * Closes the current room with CloseRoomEvent(false) and forgets its dialog so it cannot be
     * reopened from the bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeOldVoiceEvent(CloseOldVoiceEvent event) {
        EventUtil.post(new CloseRoomEvent(false));
        chatRoomDialog = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VideoPauseEvent(VideoPauseEvent event) {
        LogUtil.logLong("收到VideoPauseEvent");
        try {
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Follows or unfollows to_wowo_id depending on isAttent. The two requests use separate codes
     * so each gets its own toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AttentRoomEvent(AttentRoomEvent event) {
        if (event.isAttent()) {

            followUser(event.getTo_wowo_id());
        } else {
            unfollowUser(event.getTo_wowo_id());
        }
    }

    /**
     * Sends a union invite as an IM custom message to the given accid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InviteGHEvent(InviteGHEvent event) {
        sendUnionInvite(event.getYunxin_accid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshUserInfoEvent(RefreshUserInfoEvent event) {
        fetchUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowActiveDialogEvent(ShowActiveDialogEvent event) {
        fetchActiveInfo();
    }

    /**
     * Takes the user out of the room, logs out of IM, clears the user info and shows the message.
     * Pressing OK exits the app's screens, opens the splash screen and finishes this activity. The
     * heartbeat handler posts this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FengHaoEvent(FengHaoEvent event) {
        LogUtil.logLongTagged("test_fenghao", "收到封号事件");
        EventUtil.post(new ServiceGetOutRoomEvent());
        YxLoginManager.getInstance().logout2(mContext);
        SharedPreferencesUtils.put(mContext, "YONG_DIALOG_CAN_SHOW", true);
        HalanApplication halanApplication = (HalanApplication) getApplication();
        halanApplication.clearUserInfo();
        new HOkDialog(mContext, event.getMsg(), new DialogOKCallBack() {
            @Override
            public void onClickOK() {
                EventUtil.post(new ExitAppEvent());
                launchActivity(HSplashActivity.class);
                HMainActivity.this.finish();
            }

            @Override
            public void onClickCancel() {
            }
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoneSmallRoomRLEvnet(GoneSmallRoomRLEvnet event) {
        rlSmallRoom.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PushXunZhangEvent(PushXunZhangEvent event) {
        new HXunzhangDialog(mContext, event.getModel()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ZhongjiangEvent(ZhongjiangEvent event) {
        new HZhongjiangDialog(mContext, event.getExt_str()).show();
    }

    /**
     * The badge is the sum of five stored counters, the last one keyed per wowo_id. Anything above
     * 99 shows as "99+", and a total of zero or less hides the badge. If reading or parsing fails,
     * the badge is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateRedPoint(EventMainRedPoint event) {
        try {
            if (msgBadgeView != null) {
                int sys_num = (int) SharedPreferencesUtils.get(mContext, "SYS_MSG_NUM", 0);
                int wowo_num = (int) SharedPreferencesUtils.get(mContext, "WOWO_MSG_NUM", 0);
                int wodong_num = (int) SharedPreferencesUtils.get(mContext, "DYNAMICS_MSG_NUM", 0);
                int fri_num = (int) SharedPreferencesUtils.get(mContext, "ADD_FRIEND_MSG_NUM", 0);
                int friend_num = (int) SharedPreferencesUtils.get(mContext, "msg_friend_list_red_num" + getSafeUser().getWowo_id(), 0);
                // For example, counts of 40, 30, 20, 5 and 10 give 105, so the text becomes "99+".
                // Counts of 3, 0, 1, 0 and 0 show "4".
                int num = sys_num + wowo_num + wodong_num + fri_num + friend_num;

                if (num > 0) {
                    if (num > 99) {
                        msgBadgeView.setText("99+");
                    } else {
                        msgBadgeView.setText(num + "");
                    }
                    msgBadgeView.setVisibility(View.VISIBLE);
                } else {
                    msgBadgeView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            if (msgBadgeView != null) {
                msgBadgeView.setVisibility(View.GONE);
            }
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpgradeRewardMsg(EventUpgradeReward event) {

        fetchUserInfo();
        HUpgradeDialog dialog = new HUpgradeDialog(this, event.getExt());
        dialog.show();

    }

    /**
     * Shows the first-gift dialog from the pushed JSON, passing false where the 147351 handler
     * passes true. Nothing is shown if parsing fails or the model has no gift list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FirstPayOverEvent(FirstPayOverEvent event) {
        LogUtil.logLongTagged("test_push", "收到首冲完成事件");
        String json = event.getExtStr();
        FirstPayModel firstPayModel = null;
        try {
            firstPayModel = BaseJson.parseObject(FirstPayModel.class, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (firstPayModel != null && firstPayModel.getGiftModels() != null) {
            HFirstGiftDialog dialog = new HFirstGiftDialog(mContext, firstPayModel, false);
            dialog.show();
        }
    }

    /**
     * The event index uses the five-tab layout "1" numbering. In other layouts any index above 1
     * moves down by one, so index 3 becomes tab 2 and index 4 becomes tab 3, while indices 0 and 1
     * stay the same.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainPageChangeEvent(MainPageChangeEvent event) {

        if (event != null) {
            try {
                int index = event.getIndex();
                if ("1".equals(layoutType)) {
                    mainTabPager.setCurrentItem(index, false);
                    onTabSelected(index, false);

                } else {
                    if (index > 1) {
                        mainTabPager.setCurrentItem(index - 1, false);
                        onTabSelected(index - 1, false);

                    } else {
                        mainTabPager.setCurrentItem(index, false);
                        onTabSelected(index, false);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies four fields from the ext JSON into the dialog arguments. optString gives "" for a
     * missing key, so a partial payload still opens the dialog. An empty ext shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userGetGiftEvent(UserGetGiftEvent event) {
        if (event != null) {
            String ext = event.getExt();
            if (!StringUtils.isEmpty(ext)) {
                try {
                    JSONObject jsonObject = new JSONObject(ext);
                    HUserGetGiftDialog dialog = new HUserGetGiftDialog();
                    dialog.setActivity(mContext);
                    Bundle bundle = new Bundle();
                    bundle.putString("gift_detail", jsonObject.optString("gift_detail"));
                    bundle.putString("gift_img", jsonObject.optString("gift_img"));
                    bundle.putString("gift_num", jsonObject.optString("gift_num"));
                    bundle.putString("yunxin_accid", jsonObject.optString("yunxin_accid"));
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "giftDialog");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void initValue() {
    }

    /**
     * Wires the floating bar's drag-and-tap handling, the close button, tab re-click refresh and
     * dismissal of the match-new overlay.
     */
    @Override
    public void initListener() {
        try {
            rlSmallRoom.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        switch (event.getAction()) {
                            // The down position seeds lastTouch for drag deltas and is also kept
                            // as touchDown, so ACTION_UP can measure total movement.
                            case MotionEvent.ACTION_DOWN:
                                lastTouchX = (int) event.getRawX();
                                lastTouchY = (int) event.getRawY();
                                touchDownX = (int) event.getRawX();
                                touchDownY = (int) event.getRawY();
                                touchDownTime = System.currentTimeMillis();
                                break;

                            case MotionEvent.ACTION_MOVE:
                                // Drag the small room view, keeping it inside rlMove
                                final int moveRawX = (int) event.getRawX();
                                final int moveRawY = (int) event.getRawY();
                                // The move is applied inside a post to rlMove, and lastTouch is
                                // updated only after it is applied, so each delta is measured from
                                // the position last used.
                                rlMove.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            int width = rlMove.getWidth();
                                            int height = rlMove.getHeight();
                                            int dx = moveRawX - lastTouchX;
                                            int dy = moveRawY - lastTouchY;
                                            int left = v.getLeft() + dx;
                                            int top = v.getTop() + dy;
                                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
                                            params.height = smallRoomHeight;
                                            params.width = smallRoomWidth;
                                            // Each axis is checked on its own. A move that would
                                            // cross an edge leaves that axis where it is. For
                                            // example, with rlMove 1080 px wide and the bar 390 px
                                            // wide, left must stay within 0 to 690, so a left of
                                            // 700 keeps the old leftMargin while top can still
                                            // change.
                                            if (left >= 0 && left <= width - smallRoomWidth) {
                                                params.leftMargin = left;
                                            }
                                            if (top >= 0 && top <= height - smallRoomHeight) {
                                                params.topMargin = top;
                                            }
                                            v.setLayoutParams(params);
                                            lastTouchX = moveRawX;
                                            lastTouchY = moveRawY;

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });


                                break;
                            // A release counts as a tap only within 200 ms of the press and with
                            // less than 15 px of travel on both axes.
                            case MotionEvent.ACTION_UP:

                                float upX = event.getRawX();
                                float upY = event.getRawY();


                                // A short press without movement reopens the room
                                long touchUpTime = System.currentTimeMillis() - touchDownTime;
                                // For example, a release 150 ms after the press and 8 px from it
                                // opens the room, while 250 ms, or 20 px of travel, counts as a
                                // drag and does nothing. The room also has to still be stored in
                                // ROOM_INFO.
                                if (touchUpTime <= 200 && Math.abs(upX - touchDownX) < 15 && Math.abs(upY - touchDownY) < 15) {
                                    String json = SharedPreferencesUtils.get(mContext, "ROOM_INFO", "").toString();
                                    if (!StringUtils.isEmpty(json)) {
                                        showChatRoomDialog();
                                    }
                                }


                                break;
                        }
                        // Returns true after every action so the bar keeps getting the whole
                        // gesture. It returns false only if handling threw.
                        rlMove.invalidate();
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Closes the room and drops the dialog. The floating bar itself is hidden by whoever
        // handles GoneSmallRoomRLEvnet.
        rlCloseRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EventUtil.post(new CloseRoomEvent(false));
                chatRoomDialog = null;
            }
        });


        tabmainIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Tapping the tab that is already selected asks the adapter to refresh that
                // fragment. Every tap also closes the gift banner and runs the tab-selection side
                // effects.
                if (tabAdapter != null && position == tabmainIndicator.getCurrentItem()) {
                    tabAdapter.notifyFragmentRefresh(position);
                }
                CloseGiftBannerEvent(null);
                onTabSelected(position, true);
                return false;
            }
        });


        // The overlay shown for novice step 3 closes on any tap.
        rlMatchNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlMatchNew.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs the side effects of a tab change: it sends audio on or off, records page analytics and,
     * on a click of the message tab, hides the badge. Indices outside the switch do nothing.
     */
    public final void onTabSelected(int index, boolean isClick) {
        try {
            if ("1".equals(layoutType)) {

                switch (index) {
                    case 0:
                        EventUtil.post(new BottleAudioOnOffEvent(false));
                        break;
                    case 1:
                        // Only tab 1 of layout "1" turns the bottle audio on and refreshes the
                        // rooms. Every other tab turns it off.
                        EventUtil.post(new BottleAudioOnOffEvent(true));

                        EventUtil.post(new RefreshRoomEvent());

                        break;

                    case 2:
                        UmengEventUtils.trackEvent(mContext, "tj_comein_dt");
                        EventUtil.post(new BottleAudioOnOffEvent(false));
                        break;

                    case 3:
                        UmengEventUtils.trackEvent(mContext, "tj_comein_msg");
                        EventUtil.post(new BottleAudioOnOffEvent(false));
                        if (isClick && msgBadgeView != null) {
                            msgBadgeView.setVisibility(View.GONE);
                        }
                        break;

                    case 4:
                        UmengEventUtils.trackEvent(mContext, "tj_comein_my");
                        EventUtil.post(new BottleAudioOnOffEvent(false));
                        break;
                }
            } else {
                // The four-tab layout has no tab for rooms, so the dynamics, message and mine tabs
                // sit at 1, 2 and 3.
                switch (index) {
                    case 0:
                        EventUtil.post(new BottleAudioOnOffEvent(false));
                        break;

                    case 1:
                        UmengEventUtils.trackEvent(mContext, "tj_comein_dt");
                        EventUtil.post(new BottleAudioOnOffEvent(false));
                        break;

                    case 2:
                        UmengEventUtils.trackEvent(mContext, "tj_comein_msg");
                        EventUtil.post(new BottleAudioOnOffEvent(false));
                        if (isClick && msgBadgeView != null) {
                            msgBadgeView.setVisibility(View.GONE);
                        }
                        break;

                    case 3:
                        UmengEventUtils.trackEvent(mContext, "tj_comein_my");
                        EventUtil.post(new BottleAudioOnOffEvent(false));
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Posts MainPageRefresh for "leave" and only logs for "join". Either way it reports the status
     * with request 20002, whose success is only logged.
     */
    public final void updateRoomStatus(String status, String roomid) {
        if (status.equals("leave")) {
            LogUtil.logLong("离开房间！！！");
            EventUtil.post(new MainPageRefresh());
        } else if (status.equals("join")) {

            LogUtil.logLong("加入房间！！！");
        }
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", roomid);
        params.put("status", status);
        startHttp("POST", InterfaceAddress.ROOM_STATUS, params, 20002);

    }

    /**
     * Reopens the stored room dialog and sets SHOW_ROOM_TYPE to 0. It does nothing when no dialog
     * is kept.
     */
    public void showChatRoomDialog() {
        try {
            if (chatRoomDialog != null) {
                SharedPreferencesUtils.put(mContext, "SHOW_ROOM_TYPE", 0);
                chatRoomDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Last raw touch point used for drag deltas. It is updated on down and after each applied
     * move.
     */
    public int lastTouchX;
    public int lastTouchY;



    /**
     * Status "0" with code 20005 follows. unfollowUser sends "5" with code 20006, and the response
     * shows a success toast or the server message.
     */
    public void followUser(String to_wowo_id) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("to_wowo_id", to_wowo_id);
        params.put("status", "0");
        startHttp("POST", InterfaceAddress.FOLLOW_USER, params, 20005);

    }


    public void unfollowUser(String to_wowo_id) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("to_wowo_id", to_wowo_id);
        params.put("status", "5");
        startHttp("POST", InterfaceAddress.FOLLOW_USER, params, 20006);

    }

    /**
     * Asks the invite-join endpoint for a room and passes the room id under the to_wowo_id key. A
     * successful 888999 with a room_id opens that room through ShowNewChatRoomDialogEvent.
     */
    public final void requestJoinRoom(String room_id) {

        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("to_wowo_id", room_id);
        startHttp("POST", InterfaceAddress.INVITE_JOIN_ROOM, params, 888999);
    }


    /**
     * URL-encodes the referrer and sends it. Code 700040 has no parse branch, so its response
     * reaches onSuccess as null and matches no branch.
     */
    public final void reportGoogleSource(String json) {
        try {
            HashMap<String, String> params = getBaseParams();
            params.put("from", EncodeUtils.urlEncode(json));
            startHttp("POST", InterfaceAddress.GOOGLE_SOURCE, params, 700040);

            // The reported flag is set as soon as the request is queued, not when it succeeds, so
            // connectReferrer and the referrer listener skip any later attempt.
            SharedPreferencesUtils.put(mContext, "GOOGLE_SOURCE", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Sends a P2P custom message inviting the user to the union, without keeping it in history
    public void sendUnionInvite(String accid) {
        // The union id is the current user's wowo_id when mUser exists, and the state is "0".
        UnionAttachment attachment = new UnionAttachment();
        UserModel user = this.mUser;
        if (user != null) {
            attachment.setUnionId(user.getWowo_id());
        }
        attachment.setUnionState("0");
        CustomMessageConfig messageConfig = new CustomMessageConfig();
        messageConfig.enableHistory = false;
        IMMessage message = MessageBuilder.createCustomMessage(accid, SessionTypeEnum.P2P,
                mContext.getString(R.string.msg_union_attachment), attachment, messageConfig);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        // Deletes the sent message from the local chat history right after sending it.
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
    }


    /**
     * Routes each request code to a fastjson TypeReference in parseResponse, then to a handler in
     * onSuccess that casts to the same type. Adding a code requires both parts to agree.
     */
    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String json) throws IOException {
                if (requestCode == 100002) {
                    return JSON.parseObject(json, new TypeReference<ApiObjResponse<ConfigModel>>() {
                    });
                } else if (requestCode == 20002) {

                    return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                    });
                } else if (requestCode == 200003) {

                    return JSON.parseObject(json, new TypeReference<ApiObjResponse<UserModel>>() {
                    });
                } else if (requestCode == 20008) {

                    return JSON.parseObject(json, new TypeReference<ApiObjResponse<ActiveModel>>() {
                    });
                } else if (requestCode == 99889) {
                    return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                    });
                } else if (requestCode == 20009) {

                    return JSON.parseObject(json, new TypeReference<ApiObjResponse<ActiveModel>>() {
                    });
                } else if (requestCode == 20005) {
                    return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                    });
                } else if (requestCode == 20006) {
                    return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                    });

                } else if (requestCode == 888999) {
                    return JSON.parseObject(json, new TypeReference<ApiObjResponse<RoomModel>>() {
                    });
                } else if (requestCode == 666888) {
                    return JSON.parseObject(json, new TypeReference<ApiObjResponse<UpdateModel>>() {
                    });
                } else if (requestCode == 666000) {
                    return JSON.parseObject(json, new TypeReference<ApiObjResponse<ComeRoomModel>>() {
                    });
                } else if (requestCode == 147351) {
                    return JSON.parseObject(json, new TypeReference<ApiObjResponse<FirstPayModel>>() {
                    });
                } else if (requestCode == 899997) {
                    return JSON.parseObject(json, new TypeReference<ApiObjResponse<CheckShowModel>>() {
                    });
                } else if (requestCode == 8125638) {
                    return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                    });
                }
                // Any other code, such as 700040, parses to null.
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object data) {
                // The loading dialog is closed for every successful response before the branch on
                // the code.
                closeLoadingDialog();
                if (requestCode == 100002) {
                    try {
                        if (data != null) {
                            ApiObjResponse<ConfigModel> value = (ApiObjResponse) data;
                            String msg = value.getMsg();
                            // Replaces the shared config and saves it through setConfig. A
                            // non-empty system_close opens the maintenance dialog with that text.
                            // A failed response shows a network-error toast that ends with the
                            // code.
                            if (value.isSuccessed()) {
                                config = value.getResult();
                                setConfig(config);
                                EventUtil.post(new ShowMedalEvent(config.getIs_show_medal()));
                                if (!StringUtils.isEmpty(config.getSystem_close())) {
                                    new HSystemDefendDialog(mContext, config.getSystem_close()).show();
                                }

                            } else {
                                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (requestCode == 20002) {
                    try {
                        ResponseMessage value = (ApiStringResponse) data;
                        if (value != null && value.isSuccessed()) {
                            LogUtil.logLongTagged("xxx", "离开房间接口调用成功");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requestCode == 99889) {
                    try {
                        ResponseMessage value = (ApiStringResponse) data;
                        // A failed heartbeat posts FengHaoEvent only when the server message
                        // contains the main_block_number string. Other failures are only logged.
                        if (value == null || !value.isSuccessed()) {
                            try {
                                LogUtil.logLongTagged("xxx", "心跳检测失败：" + value.getMsg());
                                if (value.getMsg().indexOf(getString(R.string.main_block_number)) != -1) {
                                    LogUtil.logLongTagged("xxx", "MSG含封号两字，执行封号");
                                    EventUtil.post(new FengHaoEvent(value.getMsg()));
                                } else {
                                    LogUtil.logLongTagged("xxx", "MSG不含封号两字");
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requestCode == 200003) {
                    try {
                        ApiObjResponse<UserModel> response = (ApiObjResponse) data;
                        if (response != null && response.isSuccessed()) {
                            UserModel userModel = response.getResult();
                            // The server copy replaces the local user, but identity, mic_identity
                            // and is_online are copied over from the current user first, so those
                            // locally held values survive the refresh.
                            if (userModel != null && !StringUtils.isEmpty(userModel.getWowo_id())) {
                                mUser = getSafeUser();
                                userModel.setIdentity(mUser.getIdentity());
                                userModel.setMic_identity(mUser.getMic_identity());
                                userModel.setIs_online(mUser.getIs_online());
                                mUser = userModel;
                                setUser(mUser);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requestCode == 20008) {
                    try {
                        ApiObjResponse<ActiveModel> activeModel = (ApiObjResponse<ActiveModel>) data;
                        if (activeModel != null && activeModel.isSuccessed()) {
                            try {
                                ActiveModel active = activeModel.getResult();
                                boolean isArabic = LanguageUtil.isArabicLocale();
                                if (active != null) {
                                    List<BannerModel> list = active.getBanner_list_ar();
                                    List<BannerModel> activeList = active.getRoom_activity_ar();
                                    List<BannerModel> activeList2 = active.getRoom_activity_ar2();
                                    BannerModel alertActive = active.getIndex_alert_activity_ar();
                                    // In an Arabic locale the _ar lists are used when they are
                                    // non-empty, and the alert activity when it has a banner_url.
                                    // Otherwise the default fields are used. For example, an empty
                                    // banner_list_ar falls back to banner_list.
                                    if (isArabic && list != null && list.size() > 0) {
                                        config.setBanner_list(list);
                                    } else {
                                        config.setBanner_list(active.getBanner_list());
                                    }

                                    if (isArabic && activeList != null && activeList.size() > 0) {
                                        config.setRoom_active_list(activeList);
                                    } else {
                                        config.setRoom_active_list(active.getRoom_activity());
                                    }

                                    if (isArabic && activeList2 != null && activeList2.size() > 0) {
                                        config.setRoom_active_list_2(activeList2);
                                    } else {
                                        config.setRoom_active_list_2(active.getRoom_active_list_2());
                                    }
                                    if (isArabic && alertActive != null && alertActive.getBanner_url() != null) {
                                        config.setIndex_alert_activity(alertActive);
                                    } else {
                                        config.setIndex_alert_activity(active.getIndex_alert_activity());
                                    }
                                }
                                setConfig(config);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requestCode == 20009) {
                    try {
                        ApiObjResponse<ActiveModel> activeModel = (ApiObjResponse<ActiveModel>) data;
                        if (activeModel != null && activeModel.isSuccessed()) {
                            try {
                                ActiveModel active = activeModel.getResult();
                                boolean isArabic = LanguageUtil.isArabicLocale();
                                if (active != null) {
                                    List<BannerModel> list = active.getBanner_list_ar();
                                    List<BannerModel> activeList = active.getRoom_activity_ar();
                                    List<BannerModel> activeList2 = active.getRoom_activity_ar2();
                                    BannerModel alertActive = active.getIndex_alert_activity_ar();
                                    if (isArabic && list != null && list.size() > 0) {
                                        config.setBanner_list(list);
                                    } else {
                                        config.setBanner_list(active.getBanner_list());
                                    }
                                    if (isArabic && activeList != null && activeList.size() > 0) {
                                        config.setRoom_active_list(activeList);
                                    } else {
                                        config.setRoom_active_list(active.getRoom_activity());
                                    }
                                    if (isArabic && activeList2 != null && activeList2.size() > 0) {
                                        config.setRoom_active_list_2(activeList2);
                                    } else {
                                        config.setRoom_active_list_2(active.getRoom_active_list_2());
                                    }
                                    // Unlike 20008, this branch also shows the activity dialog for
                                    // the chosen alert. showExerciseDialog ignores a null model.
                                    if (isArabic && alertActive != null && alertActive.getBanner_url() != null) {
                                        config.setIndex_alert_activity(alertActive);
                                        showExerciseDialog(true, alertActive);

                                    } else {
                                        config.setIndex_alert_activity(active.getIndex_alert_activity());
                                        showExerciseDialog(false, active.getIndex_alert_activity());
                                    }
                                }
                                setConfig(config);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (requestCode == 20005) {
                    try {
                        ResponseMessage value = (ApiStringResponse) data;
                        if (value != null && value.isSuccessed()) {
                            showToast(getStrRes(R.string.user_page_success_subscribed));
                        } else {
                            if (value != null) {
                                showToast(getStrRes(R.string.main_fail_follow) + value.getMsg());
                            } else {
                                showToast(getStrRes(R.string.main_fail_follow) + requestCode);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requestCode == 20006) {
                    try {
                        ResponseMessage value = (ApiStringResponse) data;
                        if (value != null && value.isSuccessed()) {
                            showToast(getStrRes(R.string.user_page_unfollow));
                        } else {
                            if (value != null) {
                                showToast(getStrRes(R.string.main_fail_unfollow) + value.getMsg());
                            } else {
                                showToast(getStrRes(R.string.main_fail_unfollow) + requestCode);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requestCode == 888999) {
                    try {
                        ApiObjResponse<RoomModel> response = (ApiObjResponse) data;
                        // A successful join is turned into ShowNewChatRoomDialogEvent, which opens
                        // the room only when the user is in no room.
                        if (response != null && response.isSuccessed()) {
                            RoomModel roomModel = response.getResult();
                            if (roomModel != null && !StringUtils.isEmpty(roomModel.getRoom_id())) {
                                EventUtil.post(new ShowNewChatRoomDialogEvent(BaseJson.toJson(roomModel)));
                            }
                        } else {
                            if (response != null) {
                                LogUtil.logLongTagged("test_try_join", "邀请码进入房间失败：" + response.getMsg());
                            } else {
                                LogUtil.logLongTagged("test_try_join", "邀请码进入房间失败");
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requestCode == 666888) {
                    try {
                        ApiObjResponse<UpdateModel> response = (ApiObjResponse) data;
                        if (response != null && response.isSuccessed()) {
                            UpdateManager updateManager = new UpdateManager(mContext);
                            updateManager.checkUpdate(response.getResult());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requestCode == 666000) {
                    try {
                        ApiObjResponse<ComeRoomModel> model = (ApiObjResponse) data;
                        if (model != null && model.isSuccessed() && model.getResult() != null) {

                            ComeRoomModel comeRoomModel = model.getResult();
                            if (comeRoomModel != null) {
                                String type = comeRoomModel.getType();
                                // "pipei" switches to tab 1 and posts NoviceEvent(2). "room" opens
                                // the given room with novice type 1, which sets the mic index to
                                // 1.
                                if ("pipei".equals(type)) {
                                    EventUtil.post(new MainPageChangeEvent(1));
                                    EventUtil.post(new NoviceEvent(2));
                                } else if ("room".equals(type)) {
                                    RoomModel roomModel = comeRoomModel.getRoom_info();
                                    if (roomModel != null && !StringUtils.isEmpty(roomModel.getRoom_id())) {
                                        ShowNewChatRoomDialogEvent newChatRoomDialogEvent = new ShowNewChatRoomDialogEvent(BaseJson.toJson(roomModel));
                                        newChatRoomDialogEvent.setNoviceType(1);
                                        EventUtil.post(newChatRoomDialogEvent);
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requestCode == 147351) {
                    try {
                        ApiObjResponse<FirstPayModel> response = (ApiObjResponse) data;
                        if (response != null && response.isSuccessed()) {
                            FirstPayModel firstPayModel = response.getResult();
                            // isFirstPay 0 means no purchase yet, so FIRST_PAY_KEY stays false and
                            // the offer dialog opens with the flag true. The value 1 stores true,
                            // and other values change nothing.
                            switch (firstPayModel.getIsFirstPay()) {
                                case 0:
                                    SharedPreferencesUtils.put(mContext, "FIRST_PAY_KEY", false);
                                    HFirstGiftDialog dialog = new HFirstGiftDialog(mContext, firstPayModel, true);
                                    dialog.show();
                                    break;
                                case 1:
                                    SharedPreferencesUtils.put(mContext, "FIRST_PAY_KEY", true);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (requestCode == 899997) {
                    try {
                        ApiObjResponse<CheckShowModel> response = (ApiObjResponse) data;
                        closeLoadingDialog();

                        if (response != null && response.isSuccessed() && response.getResult() != null) {
                            // The server's show value becomes layoutType, and the tabs are rebuilt
                            // for it.
                            layoutType = response.getResult().getShow();
                            setupTabs();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (requestCode == 8125638) {
                    try {
                        ApiStringResponse response = (ApiStringResponse) data;
                        if (response != null) {
                            // A non-empty result from the image upload goes to the room as
                            // NoticeRoomSendImgEvent. A failure shows the server message.
                            if (response.isSuccessed()) {
                                String result = response.getResult();
                                if (!TextUtils.isEmpty(result)) {
                                    EventUtil.post(new NoticeRoomSendImgEvent(result));
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, Exception error) {
                closeLoadingDialog();
                // Home-data failures are silent, and join and heartbeat failures are only logged,
                // so a failing heartbeat does not toast every period. Other codes toast the
                // network error followed by the code.
                if (requestCode == 899997) {
                } else if (requestCode == 888999) {
                    LogUtil.logLongTagged("test_try_join", "邀请码加入房间失败！！！");
                } else if (requestCode == 99889) {
                    LogUtil.logLongTagged("eee", "心跳检测接口返回失败");
                } else if (requestCode == 2000011) {
                    showToast(getString(R.string.main_fail_send_gift));
                } else {
                    showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                }
            }
        };
    }





    // Opens the chat of the sender when started from an IM notification
    public void handleNotifyIntent(Intent intent) {
        try {
            // The IM library puts the tapped message under this extra. Without it, the method does
            // nothing.
            IMMessage message = (IMMessage) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            if (message != null) {
                try {
                    YxSendMsgManager.getInstance().openChatByAccount(this, message.getFromAccount());
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(getStrRes(R.string.user_page_im_error));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the billing connection with this activity as the state listener. Setup and disconnect
     * callbacks call this again.
     */
    public final void connectBilling() {
        billingClient.startConnection(this);

    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Once billing connects, the first-pay status is fetched again. Any other response code
        // reconnects at once.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            LogUtil.logLongTagged("test_google", "谷歌服务连接成功");
            fetchFirstPayInfo();
        } else {
            LogUtil.logLongTagged("test_google", "谷歌服务连接失败:" + billingResult.getResponseCode());
            LogUtil.logLongTagged("test_google", billingResult.getDebugMessage());
            connectBilling();

        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Reconnects on every disconnect, with no delay or limit.
        connectBilling();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.logLongTagged("test_app", "触发MainActivity的onSaveInstanceState方法");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNotifyIntent(intent);
    }


    /**
     * Drops pending preload work when the activity leaves the screen. The thread keeps running
     * until onDestroy.
     */
    @Override
    public void onStop() {
        super.onStop();
        LogUtil.logLongTagged("test", "Main退到后台");
        if (playGiftHandler != null) {
            playGiftHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Shows the floating room bar again whenever ROOM_INFO names a room, using the same label
     * order as the room events. It then posts BackToTopRefreshRoomUIEvent.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logLongTagged("test", "Main onResume");
        getSafeUser();
        String json = SharedPreferencesUtils.get(mContext, "ROOM_INFO", "").toString();
        LogUtil.logLongTagged("yyy", "roomjson==" + json);
        if (!StringUtils.isEmpty(json)) {
            RoomModel roomModel = BaseJson.parseObject(RoomModel.class, json);
            tvRoomName.setText(roomModel.getRoom_name());

            try {
                if (!StringUtils.isEmpty(roomModel.getGood_room_id())) {
                    tvRoomId.setText(getStrRes(R.string.user_page_pretty) + roomModel.getGood_room_id());
                } else if (!StringUtils.isEmpty(roomModel.getV_good_room_id())) {
                    tvRoomId.setText(getStrRes(R.string.user_page_exclusive) + roomModel.getV_good_room_id());
                } else {
                    tvRoomId.setText(getStrRes(R.string.user_page_id) + roomModel.getRoom_id());
                }
            } catch (Exception e) {
                tvRoomId.setText(getStrRes(R.string.user_page_id) + roomModel.getRoom_id());
            }


            ivIcon.setImageResource(R.mipmap.ic_default_user);
            loadCircleImage(roomModel.getRoom_icon(), ivIcon);

            rlSmallRoom.setVisibility(View.VISIBLE);
        }

        EventUtil.post(new BackToTopRefreshRoomUIEvent());
    }



    /**
     * Releases all video players whenever the activity pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.logLongTagged("apptest", "MainActivity的onPause");
        try {
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Quits the gift thread and stops the heartbeat, hides the floating screen, tells listeners to
     * leave the room and unregisters from the event bus. All of this happens before
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        LogUtil.logLongTagged("xxx", "MainActivity.onDestory is Run!!!");
        try {
            if (playGiftHandler != null) {
                playGiftHandler.getLooper().quitSafely();
                playGiftHandler = null;
            }

            if (heartbeatExecutor != null) {
                heartbeatExecutor.shutdownNow();
            }

            FloatScreenUtils.getInstance().hide();
            EventUtil.post(new ExitRoomForChangeScreenEvent());
            chatRoomDialog = null;
            MobclickAgent.onKillProcess(this);
            EventUtil.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Video playback gets the back key first, so back closes a player before the exit logic is
     * reached.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and never reaches super. When Jzvd.backPress() returns true, back
        // is swallowed with no exit hint.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (Jzvd.backPress()) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the activity dialog for a non-null banner. isAr tells the dialog whether the Arabic
     * variant was chosen.
     */
    public final void showExerciseDialog(boolean isAr, BannerModel model) {
        if (model != null) {
            try {
                HExerciseDialog dialog = new HExerciseDialog(this, model, isAr);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the room id used by later room-image uploads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NoticeMainActivityRoomidEvent(NoticeMainActivityRoomidEvent event) {
        try {
            noticedRoomId = event.getRoomid();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the file as a room image for noticedRoomId with code 8125638. Its success posts the
     * returned result to the room.
     */
    public final void uploadRoomImage(String path) {
        HashMap<String, String> params = getBaseParams();
        params.put("type", "room_img");
        params.put("room_id", noticedRoomId);
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        File file = new File(path);
        startUploadPic(InterfaceAddress.UPLOAD_PIC, params, file, 8125638);
    }

    /**
     * Handles request 419 with RESULT_OK from the image picker. Only the first picked image is
     * used, and an empty or missing list does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 419 && resultCode == RESULT_OK) {
            try {
                LogUtil.logLongTagged("test_img", "聊天室发图片回调图片成功！！");
                if (data != null) {
                    ArrayList<GLImage> mPathList = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                    if (mPathList == null || mPathList.isEmpty()) {
                        return;
                    }
                    final GLImage image = mPathList.get(0);
                    // Compression runs on a plain background thread. uploadRoomImage (which shows the
                    // loading dialog) then runs on the main thread, and only when compression returned a file.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                File sourceFile = new File(image.getPath());
                                LogUtil.logTrace("image--" + image.getPath() + "---" + image.getName());
                                if (!TextUtils.isEmpty(sourceFile.toString())) {
                                    String filePath = sourceFile.toString();
                                    File squareImage = new File(filePath);
                                    String fileName = FileUtil.getFileName(filePath);
                                    // The compressed copy is uploaded. If compression returns
                                    // null, nothing is uploaded and no message is shown, while an
                                    // exception shows the failure toast on the UI thread.
                                    File compressFile = ImageUtil.compressImageToDp(mContext, squareImage, fileName, mContext);
                                    if (compressFile != null) {
                                        runOnUiThread(() -> uploadRoomImage(compressFile.getPath()));
                                    }

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                runOnUiThread(() -> showToast(getStrRes(R.string.shangchuanshibai_54e5de428ca9d59119d4624706215a4d)));
                            }
                        }
                    }).start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

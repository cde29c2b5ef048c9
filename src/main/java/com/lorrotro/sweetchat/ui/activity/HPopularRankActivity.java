/*
 * Shows a four-tab ranking screen. Each tab recolours the header, highlights its label and
 * underline, puts its own list fragment into fl_list and plays a header animation whose address
 * comes from a tips response. On start the activity reads a room id and a starting tab from its
 * intent, removes list fragments the fragment manager restored, and POSTs for the tips. Only when
 * that response succeeds does it apply the starting tab, so the first list and animation appear
 * after the network round trip. Later tab clicks apply a tab directly, and the close button or a
 * chat-room-closed event finishes the screen.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PopularRankTipsModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.fragment.HPopularFragment;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

public class HPopularRankActivity extends BaseActivity {

    @Bind(R.id.rl_close)
    RelativeLayout rlClose;
    @Bind(R.id.rl_help)
    RelativeLayout rlHelp;
    @Bind(R.id.v_top)
    View vTop;
    @Bind(R.id.v_bg)
    View vBg;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_wealth)
    TextView tvWealth;
    @Bind(R.id.v_wealth)
    View vWealth;
    @Bind(R.id.ll_wealth)
    RelativeLayout llWealth;
    @Bind(R.id.tv_charm)
    TextView tvCharm;
    @Bind(R.id.v_charm)
    View vCharm;
    @Bind(R.id.ll_charm)
    RelativeLayout llCharm;
    @Bind(R.id.tv_consume)
    TextView tvConsume;
    @Bind(R.id.v_consume)
    View vConsume;
    @Bind(R.id.ll_consume)
    RelativeLayout llConsume;
    @Bind(R.id.tv_room)
    TextView tvRoom;
    @Bind(R.id.v_room)
    View vRoom;
    @Bind(R.id.ll_room)
    RelativeLayout llRoom;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.fl_list)
    FrameLayout flList;
    @Bind(R.id.rl_all)
    RelativeLayout rlAll;
    @Bind(R.id.iv_top)
    ImageView ivTop;
    @Bind(R.id.sv_top)
    SVGAImageView svTop;

    // 当前选中的tab 0-财富 1-魅力 2-消费 3-房间
    private int selectedTab = 0;

    /**
     * Each fragment is created the first time its tab is shown and then kept, so a tab keeps its
     * list state when the user switches away and back.
     */
    private HPopularFragment wealthFragment, charmFragment, consumeFragment, roomFragment;
    private FragmentManager fragmentManager;

    /**
     * Maps a tab index to the type passed to HPopularFragment. The entries equal their indexes, so
     * tab 2 sends type 2.
     */
    private int[] tabTypes = {0, 1, 2, 3};
    /**
     * Stays null until the tips request succeeds. playRankSvga returns early while it is null.
     */
    private PopularRankTipsModel tipsModel;
    private SVGAParser svgaParser;
    /**
     * Stays null if the intent carries no "roomid" extra. It is passed unchanged to every list
     * fragment.
     */
    private String roomId = null;

    @Override
    public void initParam() {
        if (getIntent() != null) {
            roomId = getIntent().getStringExtra("roomid");
            selectedTab = getIntent().getIntExtra("jumpPosition", 0);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
        finish();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_popular_rank);
        // Binding must come before any use of the view fields below, because they are null until
        // this call fills them.
        ButterKnife.bind(this);
        EventUtil.register(this);
        fitTitleToStatusBar(vBg, vTop);

        // 默认选中财富榜
        tvWealth.setSelected(true);

        // Keeps one parser for the life of the activity. Every tab switch reuses it to load its
        // animation.
        svgaParser = new SVGAParser(mContext);
    }

    @Override
    public void initAdapter() {
        fragmentManager = getSupportFragmentManager();
        // Fragments restored by the manager are not held in the fields, so drop them before
        // showing the first tab.
        FragmentTransaction restored = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof HPopularFragment) {
                restored.remove(fragment);
            }
        }
        // Commits the removal before showFragment adds any new fragment, so a recreated activity
        // does not show a restored list on top of a fresh one.
        restored.commit();
    }

    @Override
    public void initListener() {
        rlHelp.setOnClickListener(new View.OnClickListener() {
            // Picks the help page and the event key passed to goPoint from the current tab, then
            // opens the page in HToWebActivity without a title bar.
            @Override
            public void onClick(View view) {
                String url = "";
                switch (selectedTab) {
                    case 0:
                        url = InterfaceAddress.baseUrl + "h5/sweetchat.html#/tips/rank_wealth?id=user_rank_0";
                        goPoint("home_rq_rank_0_showMsg");
                        break;
                    case 1:
                        url = InterfaceAddress.baseUrl + "h5/sweetchat.html#/tips/rank_wealth?id=user_rank_1";
                        goPoint("home_rq_rank_1_showMsg");
                        break;
                    case 2:
                        url = InterfaceAddress.baseUrl + "h5/sweetchat.html#/tips/rank_wealth?id=room_rank_0";
                        goPoint("home_rq_rank_2_showMsg");
                        break;
                    case 3:
                        url = InterfaceAddress.baseUrl + "h5/sweetchat.html#/tips/rank_wealth?id=room_rank_1";
                        goPoint("home_rq_rank_room_showMsg");
                        break;
                }
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });

        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        llWealth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedTab is updated before selectTab runs, so the help button and a later
                // tips response both act on the tab the user last picked.
                selectedTab = tabTypes[0];
                selectTab(selectedTab);
            }
        });
        llCharm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = tabTypes[1];
                selectTab(selectedTab);
            }
        });
        llConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = tabTypes[2];
                selectTab(selectedTab);
            }
        });
        llRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = tabTypes[3];
                selectTab(selectedTab);
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int controlType, String result) throws IOException {
                switch (controlType) {
                    case 700091: {
                        TypeReference<ApiObjResponse<PopularRankTipsModel>> tr =
                                new TypeReference<ApiObjResponse<PopularRankTipsModel>>() {
                                };
                        return JSON.parseObject(result, tr);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(int controlType, Object response) {
                // The loading dialog is closed on every outcome, including a failed server
                // response.
                closeLoadingDialog();
                switch (controlType) {
                    case 700091: {
                        ApiObjResponse<PopularRankTipsModel> resp = (ApiObjResponse<PopularRankTipsModel>) response;
                        if (resp != null && resp.isSuccessed()) {
                            tipsModel = resp.getResult();
                            // Applying the saved tab here, after tipsModel is set, is what creates
                            // the first list fragment and lets playRankSvga find an animation
                            // address.
                            selectTab(selectedTab);
                        } else {
                            if (null != resp) {
                                // A response that arrived but was not successful shows the
                                // server's own message. A null response shows the generic retry
                                // text followed by the control type number.
                                showToast(resp.getMsg());
                            } else {
                                showToast(getString(R.string.user_page_error_net_again)
                                        + controlType);
                            }
                        }
                        break;
                    }
                }
            }

            @Override
            public void onError(int controlType, int status, Exception e) {
                closeLoadingDialog();
                // A transport failure leaves tipsModel null, so no tab is applied from this path.
                showToast(getString(R.string.user_page_error_net_again)
                        + controlType);
            }
        };
    }

    @Override
    public void initValue() {
        loadRankTips();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields while an animation parse may still be running, which is
        // why the parse callback checks svTop before using it.
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    private void loadRankTips() {
        String urlPath = InterfaceAddress.gameRankUrl;
        HashMap<String, Object> params = getBaseParams();
        // The tag 700091 travels with the request and comes back to parseResponse and onSuccess,
        // which use it to route the result.
        startHttp("POST", urlPath, params, 700091);
    }

    private void selectTab(int type) {
        // The default branch covers tab 0 and any other value not listed. Each branch sets all
        // four labels and underlines, so exactly one of each is marked. Only then does it show the
        // tab's fragment and start its animation.
        switch (type) {
            default:
                ivTop.setBackgroundResource(R.drawable.caifu_shoutu);
                llTop.setBackgroundResource(R.drawable.caifu_bg2);
                tvWealth.setSelected(true);
                tvCharm.setSelected(false);
                tvConsume.setSelected(false);
                tvRoom.setSelected(false);
                vWealth.setVisibility(View.VISIBLE);
                vCharm.setVisibility(View.INVISIBLE);
                vConsume.setVisibility(View.INVISIBLE);
                vRoom.setVisibility(View.INVISIBLE);
                showFragment(type);
                playRankSvga(type);
                break;
            case 1:
                ivTop.setBackgroundResource(R.drawable.meili_shoutu);
                llTop.setBackgroundResource(R.drawable.meili_bg2);
                tvWealth.setSelected(false);
                tvCharm.setSelected(true);
                tvConsume.setSelected(false);
                tvRoom.setSelected(false);
                vWealth.setVisibility(View.INVISIBLE);
                vCharm.setVisibility(View.VISIBLE);
                vConsume.setVisibility(View.INVISIBLE);
                vRoom.setVisibility(View.INVISIBLE);
                showFragment(type);
                playRankSvga(type);
                break;
            case 2:
                ivTop.setBackgroundResource(R.drawable.xiaofei_shoutu);
                llTop.setBackgroundResource(R.drawable.xiaofeibang_bg2);
                tvWealth.setSelected(false);
                tvCharm.setSelected(false);
                tvConsume.setSelected(true);
                tvRoom.setSelected(false);
                vWealth.setVisibility(View.INVISIBLE);
                vCharm.setVisibility(View.INVISIBLE);
                vConsume.setVisibility(View.VISIBLE);
                vRoom.setVisibility(View.INVISIBLE);
                showFragment(type);
                playRankSvga(type);
                break;
            case 3:
                ivTop.setBackgroundResource(R.drawable.fangjian_shoutu);
                llTop.setBackgroundResource(R.drawable.fangjian_bg2);
                tvWealth.setSelected(false);
                tvCharm.setSelected(false);
                tvConsume.setSelected(false);
                tvRoom.setSelected(true);
                vWealth.setVisibility(View.INVISIBLE);
                vCharm.setVisibility(View.INVISIBLE);
                vConsume.setVisibility(View.INVISIBLE);
                vRoom.setVisibility(View.VISIBLE);
                showFragment(type);
                playRankSvga(type);
                break;
        }
    }

    private void showFragment(int type) {
        //开启事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //隐藏所有的Fragment
        hideAllFragments(transaction);
        // A fragment that does not exist yet is created and added to fl_list. An existing one is
        // only shown again. For example, opening tab 1 twice adds charmFragment the first time and
        // shows it the second time.
        switch (type) {
            case 0:
                if (null == wealthFragment) {
                    // The first two arguments are both the tab index, because tabTypes maps each
                    // index to itself. Tab 0 passes (0, 0, roomId).
                    wealthFragment = HPopularFragment.newInstance(tabTypes[type], type, roomId);
                    transaction.add(R.id.fl_list, wealthFragment);
                } else {
                    transaction.show(wealthFragment);
                }
                break;
            case 1:
                if (null == charmFragment) {
                    charmFragment = HPopularFragment.newInstance(tabTypes[type], type, roomId);
                    transaction.add(R.id.fl_list, charmFragment);
                } else {
                    transaction.show(charmFragment);
                }
                break;
            case 2:
                if (null == consumeFragment) {
                    consumeFragment = HPopularFragment.newInstance(tabTypes[type], type, roomId);
                    transaction.add(R.id.fl_list, consumeFragment);
                } else {
                    transaction.show(consumeFragment);
                }
                break;
            case 3:
                if (null == roomFragment) {
                    roomFragment = HPopularFragment.newInstance(tabTypes[type], type, roomId);
                    transaction.add(R.id.fl_list, roomFragment);
                } else {
                    transaction.show(roomFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Only adds hide operations to the caller's transaction. Nothing takes effect until the caller
     * commits it. Fragments never created are skipped.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (null != wealthFragment) {
            transaction.hide(wealthFragment);
        }
        if (null != charmFragment)
            transaction.hide(charmFragment);
        if (null != consumeFragment) {
            transaction.hide(consumeFragment);
        }
        if (null != roomFragment)
            transaction.hide(roomFragment);
    }

    /**
     * Resizes fitView to the status bar's height. It builds new layout params of the same kind the
     * view already has, because a LinearLayout or RelativeLayout parent needs its own params
     * class. For any other parent it only logs. It then makes fitView transparent and has
     * ImmersionBar use statusBarView as the status-bar placeholder. Any exception is printed and
     * the layout is left as it was.
     */
    public void fitTitleToStatusBar(View fitView, View statusBarView) {
        try {
            if (fitView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                fitView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext)));
            } else if (fitView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                fitView.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext)));
            } else {
                LogUtil.log("test_title", "沉浸式错误：非线性布局与相对布局！！！");
            }
            fitView.setBackgroundResource(R.color.transparent);
            ImmersionBar.with(mContext)
                    .fitsSystemWindows(false)
                    .statusBarView(statusBarView)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playRankSvga(final int type) {
        try {
            // The animation addresses come from the tips response, so nothing plays until that
            // request has succeeded.
            if (null == tipsModel) {
                return;
            }
            String url = "";
            // The Arabic addresses are used only when the device locale is Arabic and the response
            // includes an ar section. Otherwise the en section is used if present. If neither
            // applies, url stays empty and the method returns below.
            if (null != tipsModel.getAr() && LanguageUtil.isArabicLocale()) {
                PopularRankTipsModel.ArBean arBean = tipsModel.getAr();
                switch (type) {
                    case 3:
                        url = arBean.getGame_rank_kfa();
                        break;
                    case 2:
                        url = arBean.getGame_rank_xfa();
                        break;
                    case 1:
                        url = arBean.getGame_rank_mla();
                        break;
                    default:
                        url = arBean.getGame_rank_cfa();
                }
            } else if (null != tipsModel.getEn()) {
                PopularRankTipsModel.EnBean enBean = tipsModel.getEn();
                switch (type) {
                    case 3:
                        url = enBean.getGame_rank_kf();
                        break;
                    case 2:
                        url = enBean.getGame_rank_xfa();
                        break;
                    case 1:
                        url = enBean.getGame_rank_ml();
                        break;
                    default:
                        url = enBean.getGame_rank_cf();
                }
            }
            // A blank or missing address for the chosen tab means that tab simply has no header
            // animation.
            if (StringUtil.isBlank(url)) {
                return;
            }
            URL urlPath = new URL(url);
            // Parsing runs asynchronously, so the drawable is attached in onComplete, possibly
            // after the user has switched tabs or closed the screen. Parse errors are ignored.
            svgaParser.parse(urlPath, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        // the view may already be unbound when parsing finishes
                        if (svTop != null) {
                            svTop.setImageDrawable(drawable);
                            svTop.setCallback(new SVGACallback() {
                                @Override
                                public void onStep(int i, double v) {

                                }

                                @Override
                                public void onFinished() {
                                    try {
                                        // When the animation ends, stopAnimation(true) clears the
                                        // last frame, so the animation area does not keep showing
                                        // a still image afterwards.
                                        svTop.stopAnimation(true);
                                        svTop.destroyDrawingCache();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onRepeat() {

                                }
                            });
                            // Playback starts only after the drawable and callback are in place,
                            // so onFinished is always registered before the animation can end.
                            svTop.startAnimation();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            // Any exception while building the address or starting the parse, such as a malformed
            // address for URL, is printed. The header then simply has no animation.
            e.printStackTrace();
        }

    }
}

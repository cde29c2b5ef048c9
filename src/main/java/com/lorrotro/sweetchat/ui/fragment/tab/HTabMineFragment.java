/*
 * Runs the current user's own profile tab: a header with avatar, headwear animation, name and ID,
 * counters with new-item badges, balances, a relationship grid, and rows that open other screens.
 * onResume and pull-to-refresh send three POST requests whose integer ids route each reply through
 * the callback's parseResponse and then onSuccess or onError. A successful user-info reply is
 * merged with the stored user, saved, and redrawn by refreshUserViews. EventBus events registered
 * in initView either re-request data or redraw parts of the screen. The inherited user field is
 * read by the requests and click handlers, all throttled clicks share lastClickTime, and click
 * handlers clear the SharedPreferences badge counters that refreshUserViews reads.
 */
package com.lorrotro.sweetchat.ui.fragment.tab;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.RefreshBalanceEvent;
import com.lorrotro.sweetchat.event.RefreshHomeMineUserEvent;
import com.lorrotro.sweetchat.event.UserCpEvent;
import com.lorrotro.sweetchat.event.UserDressEvent;
import com.lorrotro.sweetchat.event.mine.RefreshUIEvent;
import com.lorrotro.sweetchat.event.mine.ShowMedalEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.MineItemModel;
import com.lorrotro.sweetchat.model.user.UserItemModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.MedalActivity;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HFollowListActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HFollowerListActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HGiftRecordActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HInviteActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HMineIntegralActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HTaskActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HVistListActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HGoldActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HSettingActivity;
import com.lorrotro.sweetchat.ui.adapter.MainCpAdapter;
import com.lorrotro.sweetchat.ui.adapter.MineItemAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class HTabMineFragment extends BaseFragment {


    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.svga_head)
    SVGAImageView svgaHead;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_user_id)
    TextView tvUserId;
    @Bind(R.id.tv_fuzhi)
    TextView tvFuzhi;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    @Bind(R.id.rl_edit_user_info)
    RelativeLayout rlEditUserInfo;
    @Bind(R.id.tv_gift_num)
    TextView tvGiftNum;
    @Bind(R.id.ll_1)
    LinearLayout ll1;
    @Bind(R.id.tv_new_gift_num)
    TextView tvNewGiftNum;
    @Bind(R.id.rl_gift)
    RelativeLayout rlGift;
    @Bind(R.id.tv_attent_num)
    TextView tvAttentNum;
    @Bind(R.id.ll_2)
    LinearLayout ll2;
    @Bind(R.id.tv_new_attent_num)
    TextView tvNewAttentNum;
    @Bind(R.id.rl_attent)
    RelativeLayout rlAttent;
    @Bind(R.id.tv_fan_num)
    TextView tvFanNum;
    @Bind(R.id.ll_3)
    LinearLayout ll3;
    @Bind(R.id.tv_new_fan_num)
    TextView tvNewFanNum;
    @Bind(R.id.rl_fan)
    RelativeLayout rlFan;
    @Bind(R.id.tv_visit_num)
    TextView tvVisitNum;
    @Bind(R.id.ll_4)
    LinearLayout ll4;
    @Bind(R.id.tv_new_visit_num)
    TextView tvNewVisitNum;
    @Bind(R.id.rl_visit)
    RelativeLayout rlVisit;
    @Bind(R.id.iv_task_list)
    ImageView ivTaskList;
    @Bind(R.id.iv_task_list_go)
    ImageView ivTaskListGo;
    @Bind(R.id.rl_task_list)
    RelativeLayout rlTaskList;
    @Bind(R.id.iv_zuanshi)
    ImageView ivZuanshi;
    @Bind(R.id.tv_zuanshi_num)
    TextView tvZuanshiNum;
    @Bind(R.id.iv_zuanshi_go)
    ImageView ivZuanshiGo;
    @Bind(R.id.rl_zuanshi)
    RelativeLayout rlZuanshi;
    @Bind(R.id.iv_jifen)
    ImageView ivJifen;
    @Bind(R.id.tv_jifen_num)
    TextView tvJifenNum;
    @Bind(R.id.iv_jifen_go)
    ImageView ivJifenGo;
    @Bind(R.id.rl_jifen)
    RelativeLayout rlJifen;
    @Bind(R.id.iv_lv_list)
    ImageView ivLvList;
    @Bind(R.id.iv_lv_list_go)
    ImageView ivLvListGo;
    @Bind(R.id.rl_lv_list)
    RelativeLayout rlLvList;
    @Bind(R.id.iv_shop_list)
    ImageView ivShopList;
    @Bind(R.id.iv_shop_list_go)
    ImageView ivShopListGo;
    @Bind(R.id.rl_shop_list)
    RelativeLayout rlShopList;
    @Bind(R.id.iv_xunzhang)
    ImageView ivXunzhang;
    @Bind(R.id.iv_xunzhang_go)
    ImageView ivXunzhangGo;
    @Bind(R.id.rl_xunzhang)
    RelativeLayout rlXunzhang;
    @Bind(R.id.iv_callme)
    ImageView ivCallme;
    @Bind(R.id.iv_callme_go)
    ImageView ivCallmeGo;
    @Bind(R.id.rl_callme)
    RelativeLayout rlCallme;
    @Bind(R.id.iv_xieyi)
    ImageView ivXieyi;
    @Bind(R.id.iv_xieyi_go)
    ImageView ivXieyiGo;
    @Bind(R.id.rl_setting)
    RelativeLayout rlSetting;
    @Bind(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @Bind(R.id.rl_invite)
    RelativeLayout rlInvite;
    @Bind(R.id.iv_statistics)
    ImageView ivStatistics;
    @Bind(R.id.iv_statistics_go)
    ImageView ivStatisticsGo;
    @Bind(R.id.rl_statistics)
    RelativeLayout rlStatistics;
    @Bind(R.id.iv_pack)
    ImageView ivPack;
    @Bind(R.id.iv_pack_go)
    ImageView ivPackGo;
    @Bind(R.id.rl_pack)
    RelativeLayout rlPack;
    @Bind(R.id.iv_invite)
    ImageView ivInvite;
    @Bind(R.id.iv_invite_go)
    ImageView ivInviteGo;
    @Bind(R.id.tv_statistical)
    TextView tvStatistical;
    @Bind(R.id.tv_task)
    TextView tvTask;
    /**
     * Bound to the layout id tv_backpack although named tvPack; its click opens HStoreMyActivity.
     */
    @Bind(R.id.tv_backpack)
    TextView tvPack;
    @Bind(R.id.tv_store)
    TextView tvStore;
    @Bind(R.id.tv_diamond)
    TextView tvDiamond;
    @Bind(R.id.tv_integral)
    TextView tvIntegral;
    @Bind(R.id.rl_diamond)
    RelativeLayout rlDiamond;
    @Bind(R.id.rl_integral)
    RelativeLayout rlIntegral;
    @Bind(R.id.rv_cp)
    RecyclerView rvCp;
    @Bind(R.id.iv_cp_more)
    ImageView ivCpMore;
    @Bind(R.id.fl_cp)
    FrameLayout flCp;
    @Bind(R.id.iv_integral)
    ImageView ivIntegral;
    @Bind(R.id.tv_integral_title)
    TextView tvIntegralTitle;
    @Bind(R.id.ll_money)
    LinearLayout llMoney;
    @Bind(R.id.ll_store)
    LinearLayout llStore;
    @Bind(R.id.iv_gold)
    ImageView ivGold;
    @Bind(R.id.tv_gold_title)
    TextView tvGoldTitle;
    @Bind(R.id.tv_gold)
    TextView tvGold;
    @Bind(R.id.rl_gold)
    RelativeLayout rlGold;
    @Bind(R.id.iv_light)
    ImageView ivLight;
    @Bind(R.id.fl_task_hang)
    FrameLayout flTaskHang;
    /**
     * Created in initViews over mineItems. setNewData refills it when a successful, non-empty
     * reply to request 1987914 arrives.
     */
    private MineItemAdapter mineItemAdapter;
    /**
     * clipboardManager and clipData are reassigned on each click of tvFuzhi and are only used
     * inside that click.
     */
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    /**
     * Starts as an empty ArrayList in initView and is replaced by the reply list. An empty or
     * failed reply leaves the previous list in place.
     */
    private List<MineItemModel> mineItems;
    //动画
    SVGAParser svgaParser;
    /**
     * Adapter for the four-column rvCp grid. It always gets at least one item from the 700020
     * branch, because a placeholder is added whenever the first item is not tagged cp.
     */
    private MainCpAdapter cpAdapter;

    /**
     * Shared by every throttled click listener, so the 500 ms window applies across rows. A
     * gift-row click at t=1000 ms blocks a fan-row click at t=1400 ms (400 is not > 500), while
     * one at t=1501 ms passes. rlXunzhang and tvFuzhi never read or update it.
     */
    private long lastClickTime = 0;//上次点击事件
    //限制点击时间间隔
    private long clickInterval = 500;//点击间隔

    /**
     * Binds the view fields to the view returned by BaseFragment's onCreateView. initView also
     * binds them to rootView, and whichever of the two calls runs later decides which hierarchy
     * the fields point at.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Event subscriptions end here, not in onDestroyView. Events posted after the views are
     * unbound still reach the handlers below while the bound fields are null, and their try/catch
     * blocks absorb that case.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * Runs the binder's unbind, which nulls all bound fields. Callback code that fires afterwards
     * finds srlRefreshLayout null, and each finishRefresh call sits in its own try/catch so that
     * null is absorbed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    //通知刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshHomeMineUserEvent(RefreshHomeMineUserEvent event) {
        // requestUserInfo dereferences user before sending, so a null user is caught here instead
        // of propagating into EventBus.
        try {
            requestUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the header, counters and badges from getCurrentUser() without any network request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshUIEvent(RefreshUIEvent event) {
        refreshUserViews();
    }

    /**
     * Only logs the event's getIshow value; no view changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowMedalEvent(ShowMedalEvent event) {
        LogUtil.logLongTagged("test", "" + event.getIshow());
    }

    //动画
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserDressEvent(UserDressEvent event) {
        // Reloads or stops the headwear animation from the stored user's headwear_ids.
        loadHeadwearSvga();
    }

    /**
     * Installs the inherited callback that sendRequest results flow through. The ids passed by
     * requestUserInfo, requestMineItems and requestCpInfo must match the case labels in
     * parseResponse and onSuccess.
     */
    @Override
    public void initData() {
        callback=new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestId, String respStr) throws IOException {
                // Picks the fastjson target type by request id: 1987914 gives a list of
                // MineItemModel, 100001 a single UserModel, and 700020 a list of UserItemModel.
                // Any other id returns null, and onSuccess then does nothing because no case
                // matches.
                switch (requestId){
                    case 1987914:
                        return JSON.parseObject(respStr, new TypeReference<ApiListResponse<MineItemModel>>() {});

                    case 100001:
                        return JSON.parseObject(respStr,new TypeReference<ApiObjResponse<UserModel>>(){});

                    case 700020:
                        return JSON.parseObject(respStr, new TypeReference<ApiListResponse<UserItemModel>>() {});
                }
                return null;
            }

            @Override
            public void onSuccess(int requestId, Object model) {
                switch (requestId){
                    case 1987914:
                        ApiListResponse<MineItemModel> mineItemListModel = (ApiListResponse<MineItemModel>) model;
                        // The list is replaced only when the reply succeeded and holds at least
                        // one item. An empty list keeps the previously shown items.
                        if (mineItemListModel != null && mineItemListModel.isSuccessed() &&
                                mineItemListModel.getResult() != null && mineItemListModel.getResult().size()>0){
                            mineItems=mineItemListModel.getResult();
                            mineItemAdapter.setNewData(mineItems);
                        }
                        break;
                    case 100001:
                        ApiObjResponse<UserModel> userModelApiObjResponse = (ApiObjResponse) model;
                        if (userModelApiObjResponse != null &&
                                userModelApiObjResponse.isSuccessed()) {
                            final UserModel userModel = userModelApiObjResponse.getResult();
                            // Reloads the stored user so the fields below can be carried over from
                            // it onto the reply.
                            user = getCurrentUser();
                            // A reply without a wowo_id is not stored and the views stay as they
                            // were, but the refresh header is still finished below.
                            if (userModel != null && !StringUtils.isEmpty(userModel.getWowo_id())){
                                try{
                                    // mic_identity, identity and is_online are copied from the
                                    // stored user onto the reply, so they survive the replacement.
                                    // If the stored user is null the copy throws and is caught,
                                    // and the reply is still stored without them.
                                    userModel.setMic_identity(user.getMic_identity());
                                    userModel.setIdentity(user.getIdentity());
                                    userModel.setIs_online(user.getIs_online());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // user is replaced and saved before refreshUserViews runs, and
                                // refreshUserViews reloads user through getCurrentUser().
                                user=userModel;
                                saveUser(user);
                                refreshUserViews();
                            }
                            try{
                                // The pull-to-refresh header is finished here on a successful
                                // user-info reply, and also on a failed reply or request error.
                                srlRefreshLayout.finishRefresh();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            // A failed reply shows the load-failed string followed by the server
                            // message, or by nothing when the reply is null.
                            showToast5(getResString(R.string.jiazaishibai)+(userModelApiObjResponse != null ? userModelApiObjResponse.getMsg() : ""));
                            try{
                                srlRefreshLayout.finishRefresh();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 700020:
                        try{
                            ApiListResponse<UserItemModel> response = (ApiListResponse<UserItemModel>) model;
                            List<UserItemModel> datas = new ArrayList<>();
                            if (response != null && response.isSuccessed()) {
                                List<UserItemModel> cpItemModelList = response.getResult();
                                if (cpItemModelList != null && cpItemModelList.size() > 0) {
                                    UserItemModel itemModel = cpItemModelList.get(0);
                                    // Only the first item's tag_right decides the layout. If it is
                                    // "cp" or "CP" the list is shown as is; otherwise a
                                    // placeholder with is_wait "1" goes in front. For example,
                                    // [A(tag friend), B] becomes [placeholder, A, B], and [C(tag
                                    // CP), D] stays [C, D].
                                    if ("cp".equals(itemModel.getTag_right())||"CP".equals(itemModel.getTag_right())){
                                        datas.addAll(cpItemModelList);
                                    } else {
                                        //第一个位置 占位
                                        UserItemModel emptyModel = new UserItemModel();
                                        emptyModel.setIs_wait("1");
                                        datas.add(emptyModel);
                                        datas.addAll(cpItemModelList);
                                    }
                                }
                                else {
                                    // An empty or null result, like a failed reply below, shows
                                    // the placeholder alone, so the grid always gets at least one
                                    // cell.
                                    UserItemModel emptyModel = new UserItemModel();
                                    emptyModel.setIs_wait("1");
                                    datas.add(emptyModel);
                                }
                            } else {
                                UserItemModel emptyModel = new UserItemModel();
                                emptyModel.setIs_wait("1");
                                datas.add(emptyModel);
                            }
                            // The container becomes visible after any reply that reaches this
                            // line, including the placeholder-only cases.
                            cpAdapter.setNewData(datas);
                            flCp.setVisibility(View.VISIBLE);
                        }catch (Exception e){
                            // A wrong model type or a null cpAdapter throws above and leaves the
                            // grid and its container unchanged.
                            e.printStackTrace();
                        }
                        break;
                }
            }

            // Any failed request ends the pull-to-refresh animation, even while the user-info
            // request is still pending. Every id except 1987914 shows a network-error toast ending
            // in the request id.
            @Override
            public void onError(int requestId, int errorId, Exception e) {
                dismissLoadingDialogs();
                try{
                    srlRefreshLayout.finishRefresh();
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                switch (requestId){
                    case 1987914:

                        break;
                    default:
                        showToast5(getResString(R.string.user_page_error_net_again)+requestId);
                        break;
                }
            }
        };
    }

    /**
     * Every listener except rlXunzhang and tvFuzhi checks and updates lastClickTime before acting.
     * Most of them also report a tracking key through reportPoint after launching.
     */
    @Override
    public void initListeners() {
        rlXunzhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MedalActivity.class);
                // The medal screen receives the id under the key woId, read from
                // activity.getSafeUser() rather than from the user field.
                intent.putExtra("woId", activity.getSafeUser().getWowo_id());
                launchIntent(intent);
                reportPoint("own_xunzhang");
            }
        });
        //call me
        rlCallme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is strictly greater, so a second click exactly 500 ms later is
                // dropped.
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(activity, HToWebActivity.class);
                    // HToWebActivity receives the page address under url, with need_title set to
                    // false. The level and statistics rows below use the same two extras.
                    intent.putExtra("url", InterfaceAddress.editBackgroundUrl);
                    intent.putExtra("need_title", false);//不需要标题
                    launchIntent(intent);
                    reportPoint("own_fankui");
                }
            }
        });
        //编辑
        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    //编辑
                    Intent intent = new Intent(activity, HUserPageActivity.class);
                    // HUserPageActivity reads the id under the key wowoid, while the list screens
                    // below use wowo_id. The avatar and ivCpMore open the same page with the same
                    // extra.
                    intent.putExtra("wowoid", user.getWowo_id());//自己的id
                    launchIntent(intent);
                }
            }
        });
        //头像
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(activity, HUserPageActivity.class);
                    intent.putExtra("wowoid", user.getWowo_id());//自己的id
                    launchIntent(intent);
                    reportPoint("own_click_head");

                }
            }
        });
        //任务中心
        tvTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    // tvTask and flTaskHang launch the same screen and report the same tracking
                    // key.
                    openActivity(HTaskActivity.class);
                    reportPoint("own_task");
                }
            }
        });
        //任务中心
        flTaskHang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    openActivity(HTaskActivity.class);
                    reportPoint("own_task");
                }
            }
        });
        //成长值
        rlIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    launchIntent(new Intent(activity, HMineIntegralActivity.class));
                    reportPoint("own_click_jf");
                }
            }
        });
        //等级
        rlLvList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(activity, HToWebActivity.class);
                    intent.putExtra("url", InterfaceAddress.levelPageUrl);//等级页面url
                    intent.putExtra("need_title", false);//不需要标题
                    launchIntent(intent);
                    reportPoint("own_dj");
                }
            }
        });
        //钻石数量
        rlDiamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    openActivity(HPayCoinActivity.class);
                    reportPoint("own_click_zs");
                }
            }
        });
        //商城
        tvStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    openActivity(StoreActivity.class);
                    reportPoint("own_shop");
                }
            }
        });
        //收到的礼物
        rlGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    // NEW_GIFT_NUM is cleared before launching, so the gift badge is hidden the
                    // next time refreshUserViews runs, for example when the user-info request sent
                    // from onResume succeeds.
                    SharedPreferencesUtils.put(activity, "NEW_GIFT_NUM", 0);
                    Intent intent = new Intent(activity, HGiftRecordActivity.class);
                    intent.putExtra("wowo_id", activity.getSafeUser().getWowo_id());//自己的id
                    launchIntent(intent);
                    reportPoint("own_gift");

                }
            }
        });
        //访客
        rlVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    // Same pattern for the visit badge. The counter is written as an int, which
                    // matches the Integer cast in refreshUserViews.
                    SharedPreferencesUtils.put(activity, "NEW_VISIT_NUM", 0);
                    Intent intent = new Intent(activity, HVistListActivity.class);
                    intent.putExtra("wowo_id", activity.getSafeUser().getWowo_id());//自己的id
                    launchIntent(intent);
                    reportPoint("own_fangke");
                }
            }
        });
        //复制id
        tvFuzhi.setOnClickListener(new View.OnClickListener() {
            // Copies tvUserId's current text, so the clipboard also receives the "ID:" prefix, for
            // example "ID:12345". This listener has no throttle.
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                clipData = ClipData.newPlainText("Label", tvUserId.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                clipboardManager.setPrimaryClip(clipData);
                showToast5(getString(R.string.copy_success));
            }
        });
        //设置
        rlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    openActivity(HSettingActivity.class);
                    reportPoint("own_set");
                }
            }
        });
        //关注
        rlAttent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(activity, HFollowListActivity.class);
                    intent.putExtra("wowo_id", activity.getSafeUser().getWowo_id());//自己的id
                    launchIntent(intent);
                    reportPoint("own_guanzhu");
                }
            }
        });
        //粉丝
        rlFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    // Clears the new-fan counter, so the fan badge is hidden on the next redraw.
                    SharedPreferencesUtils.put(activity, "NEW_FAN_NUM", 0);
                    Intent intent = new Intent(activity, HFollowerListActivity.class);
                    intent.putExtra("wowo_id", activity.getSafeUser().getWowo_id());//自己的id
                    launchIntent(intent);
                    reportPoint("own_fensi");

                }
            }
        });
        //邀请
        rlInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    // The invite row clears the same NEW_FAN_NUM counter as the fan row, so
                    // opening invites also hides the new-fan badge on the next redraw.
                    SharedPreferencesUtils.put(activity, "NEW_FAN_NUM", 0);
                    openActivity(HInviteActivity.class);
                    reportPoint("own_yaoqing");
                }
            }
        });
        //统计
        tvStatistical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(activity, HToWebActivity.class);
                    intent.putExtra("url", InterfaceAddress.timeStatisticsPageUrl);//统计html
                    intent.putExtra("need_title", false);//不需要标题
                    launchIntent(intent);
                    reportPoint("own_tj");
                }
            }
        });
        //背包
        tvPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    // The text bound to tv_backpack opens HStoreMyActivity, while tvStore opens
                    // StoreActivity.
                    openActivity(HStoreMyActivity.class);
                    reportPoint("own_beibao");
                }
            }
        });
        //成员+
        ivCpMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(activity, HUserPageActivity.class);
                    // Opens the user's own page from the user field, which must be set by the time
                    // of the click.
                    intent.putExtra("wowoid", user.getWowo_id());//自己的id
                    launchIntent(intent);
                }
            }
        });
        //金币
        rlGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (System.currentTimeMillis() - lastClickTime > clickInterval) {
                    lastClickTime = System.currentTimeMillis();
                    // Opens the gold screen with no extras.
                    Intent intent=new Intent(activity,HGoldActivity.class);
                    launchIntent(intent);
                    reportPoint("own_click_coin");
                }
            }
        });
    }

    /**
     * mineItemAdapter receives the mineItems list as it is at this point. cpAdapter attaches
     * itself to rvCp through bindToRecyclerView, so later setNewData calls redraw that grid.
     */
    @Override
    public void initViews() {
        mineItemAdapter = new MineItemAdapter(activity, mineItems);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        // setHasFixedSize tells RecyclerView that the grid's own size does not depend on its
        // contents, so item changes do not trigger a full relayout of the view.
        rvCp.setLayoutManager(new GridLayoutManager(activity, 4));
        rvCp.setHasFixedSize(true);
        cpAdapter = new MainCpAdapter(activity);
        cpAdapter.bindToRecyclerView(rvCp);
    }

    @Override
    public void initObservers() {

    }

    /**
     * Inflates fragment_mine without a parent, binds the views, registers for events, and draws
     * from the stored user before any network reply arrives. initRefreshLayout runs last because
     * it needs srlRefreshLayout bound.
     */
    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine,null);
        ButterKnife.bind(this, rootView);
        EventUtil.register(this);
        mineItems=new ArrayList<>();
        try{
            // If the parser cannot be built, svgaParser stays null. The call on it in
            // loadHeadwearSvga then throws and is caught, so no headwear is shown.
            svgaParser = new SVGAParser(activity);
        }catch (Exception e){
            e.printStackTrace();
        }
        refreshUserViews();
        loadHeadwearSvga();
        initRefreshLayout();
    }

    /**
     * All three requests go out on every resume, so returning from any screen this tab opened
     * reloads the user, the icon list and the relationships. The user field must be non-null here.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestUserInfo();
        requestMineItems();
        requestCpInfo();
    }

    /**
     * Updates only diamonds and points, from activity.getSafeUser() rather than getCurrentUser().
     * The local user shadows the field, and the field is not changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBalanceEvent(RefreshBalanceEvent event) {
        try {
            if (!activity.isFinishing()) {
                UserModel user = activity.getSafeUser();
                if(user!=null){
                    tvDiamond.setText(user.getDiamond_num()+"");//钻石
                    tvIntegral.setText(user.getPoints_num()+"");//积分
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A relationship change re-requests the grid data, and the reply redraws the grid in the
     * 700020 branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userCpEvent(UserCpEvent event) {
        requestCpInfo();
    }

    /**
     * Reads the current user and writes every counter, balance, name and ID, then the new-item
     * badges and the light icon. The whole body is in one try, so an exception, such as a null
     * user or views already unbound, silently stops the remaining updates.
     */
    public void refreshUserViews() {
        try{
            user=getCurrentUser();
            //礼物数量
            if(user.getGift_num()>=1000000){
                // Counts of one million or more are shown in millions, rounded half up to two
                // decimals. 1,234,567 / 1,000,000f ≈ 1.234567, which scales to 1.23 and shows as
                // "1.23M". 2,500,000 gives 2.50, whose doubleValue prints as "2.5M". The division
                // is done in float, and the BigDecimal holds that float's exact binary value
                // before rounding.
                float num=1000000f;
                BigDecimal b = new BigDecimal(user.getGift_num()/num);
                double result=b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tvGiftNum.setText(result+"M");
            }else{
                tvGiftNum.setText(user.getGift_num()+"");
            }
            tvAttentNum.setText(user.getFollow_num()+"");//关注
            tvFanNum.setText(user.getFan_num()+"");//粉丝
            tvVisitNum.setText(user.getGuest_num()+"");//访客
            loadImage(user.getIcon_url(), ivIcon);
            tvNickname.setText(user.getNickname());//昵称
            try{
                // The ID shown is good_userid if set, then v_goodid, then wowo_id. Any exception
                // falls back to wowo_id.
                if(!StringUtils.isEmpty(user.getGood_userid())){
                    tvUserId.setText("ID:"+user.getGood_userid());
                }else if(!StringUtils.isEmpty(user.getV_goodid())){
                    tvUserId.setText("ID:"+user.getV_goodid());
                }else{
                    tvUserId.setText("ID:"+user.getWowo_id());//id
                }
            }catch (Exception e){
                tvUserId.setText("ID:"+user.getWowo_id());//id
            }
            tvDiamond.setText(user.getDiamond_num()+"");//钻石
            tvIntegral.setText(user.getPoints_num()+"");//成长值
            tvGold.setText(user.getCoin_num()+"");//金币
            // The three badge counters come from SharedPreferences with a default of 0 and are
            // cast to Integer, so they must be stored as int values, as the click handlers do.
            int newGiftNum = (Integer) SharedPreferencesUtils.get(activity, "NEW_GIFT_NUM", 0);
            int newFanNum = (Integer) SharedPreferencesUtils.get(activity, "NEW_FAN_NUM", 0);
            int newVisitNum = (Integer) SharedPreferencesUtils.get(activity, "NEW_VISIT_NUM", 0);
            //新收到的礼物
            if (newGiftNum <= 0) {
                // The gift badge only changes visibility; its text is not set here. INVISIBLE,
                // unlike GONE, keeps the badge's space in the layout.
                tvNewGiftNum.setVisibility(View.INVISIBLE);
            }else{
                tvNewGiftNum.setVisibility(View.VISIBLE);
            }
            //新加粉 丝
            if (newFanNum <= 0) {
                // A count of 3 shows "3" with the badge visible; zero or a negative count resets
                // the text to "0" and hides the badge.
                tvNewFanNum.setText("0");
                tvNewFanNum.setVisibility(View.INVISIBLE);
            } else {
                tvNewFanNum.setText(""+newFanNum);
                tvNewFanNum.setVisibility(View.VISIBLE);
            }
            //新加访客
            if (newVisitNum <= 0) {
                tvNewVisitNum.setText("0");
                tvNewVisitNum.setVisibility(View.INVISIBLE);
            } else {
                tvNewVisitNum.setText(""+newVisitNum);
                tvNewVisitNum.setVisibility(View.VISIBLE);
            }
            // Runs last, after all counters are drawn, and reuses the same user.
            showLightIcon(user);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored user's user_id under id 100001. user must be non-null, or this throws
     * before anything is sent.
     */
    private void requestUserInfo() {
        HashMap<String, String> params = getDeviceParams();
        params.put("user_id", user.getUser_id());
        sendRequest("POST", InterfaceAddress.getUserInfoUrl, params, 100001);
    }

    /**
     * The icon-list request is keyed by wowo_id. Its reply is handled under 1987914, and its
     * errors show no toast.
     */
    private void requestMineItems() {
        HashMap<String, String> params = getDeviceParams();
        params.put("wowo_id", user.getWowo_id());
        sendRequest("POST", InterfaceAddress.myIconListsUrl, params, 1987914);
    }

    /**
     * The relationship request; its 700020 reply always leaves at least the placeholder cell in
     * the grid.
     */
    private void requestCpInfo() {
        HashMap<String, String> params = getDeviceParams();
        params.put("wowo_id", user.getWowo_id());
        sendRequest("POST", InterfaceAddress.isShowRelationShipUrl, params, 700020);
    }

    /**
     * With header translation off, the content stays in place while the MaterialHeader spinner
     * shows. A pull sends the same three requests as onResume, and the spinner stops when the
     * user-info reply arrives or any request fails.
     */
    private void initRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestUserInfo();
                requestMineItems();
                requestCpInfo();
            }
        });
    }

    /**
     * 顶戴data
     */
    private void loadHeadwearSvga() {
        // headwear_ids holds parts joined by "###", and the second part is used as the SVGA file's
        // URL, so "a###b" gives b. A value without "###" makes split[1] throw
        // ArrayIndexOutOfBoundsException, and an invalid URL throws MalformedURLException. Both
        // are caught and leave the current animation as it is. An empty value stops the animation
        // but keeps its drawable.
        try{
            user = getCurrentUser();
            if (!StringUtils.isEmpty(user.getHeadwear_ids())) {
                try{
                    final String[] split = user.getHeadwear_ids().split("###");
                    URL url = new URL(split[1]);
                    svgaParser.parse(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull final SVGAVideoEntity svgaVideoEntity) {
                            try{
                                // Failures while building or starting the drawable are swallowed.
                                // Parse errors go to onError, which does nothing, so the previous
                                // headwear stays.
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                svgaHead.setImageDrawable(drawable);
                                svgaHead.startAnimation();
                            }catch (Exception e){

                            }
                        }
                        @Override
                        public void onError() {
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                try{
                    svgaHead.stopAnimation();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * wd_ids uses the same "###" format as headwear_ids: its second part is loaded with Glide into
     * ivLight, with the touming drawable as placeholder. An empty value hides the icon with GONE.
     * The null check covers calls made after unbind has cleared ivLight.
     */
    public void showLightIcon(UserModel body) {
        try{
            if(ivLight!=null){
                if (!StringUtils.isEmpty(body.getWd_ids())) {
                    String[] split = body.getWd_ids().split("###");
                    String url = split[1];
                    GlideUtils.loadUrlWithPlaceholder(activity, url, ivLight, R.drawable.touming);
                    ivLight.setVisibility(View.VISIBLE);
                } else {
                    ivLight.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

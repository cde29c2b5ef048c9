/*
 * Shows a user profile page, for either the current user (from getSafeUser) or someone else,
 * chosen by comparing the "wowoid" intent extra with that user's wowo_id. Each onStart calls
 * refreshAll, which fires several HTTP requests, each carrying a numeric tag. parseResponse turns
 * each reply body into a typed response by its tag, and onSuccess applies it to views and to
 * shared fields such as userModel, isFriend, isFollowing and cpEnabled. The relation reply (tag
 * 700001) is the central one: it replaces userModel, rebinds the follow, more and add-friend
 * buttons, binds the header and builds the NIM chat session used for friend messages. Three tab
 * fragments, a header photo pager kept in step with a thumbnail strip, and EventBus subscribers
 * for photos, gifts and refresh complete the page; subscribers are registered in initView and
 * unregistered in onDestroy.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.GoldDialogCallBack;
import com.lorrotro.sweetchat.callback.OnSheetItemCancelCallBack;
import com.lorrotro.sweetchat.callback.UserPhotoCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.ChangeUserPageEvent;
import com.lorrotro.sweetchat.event.GiftSendDialogEvent;
import com.lorrotro.sweetchat.event.LookPhotoNewEvent;
import com.lorrotro.sweetchat.event.RefreshDataEvent;
import com.lorrotro.sweetchat.event.RefreshPhotoWallEvent;
import com.lorrotro.sweetchat.event.UpdatePhotoEvent;
import com.lorrotro.sweetchat.event.UserSendGiftEvent;
import com.lorrotro.sweetchat.event.UserelationEvent;
import com.lorrotro.sweetchat.event.chatroom.AttentRoomEvent_Userpage;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.friend.entity.FriendItemModel;
import com.lorrotro.sweetchat.friend.views.ScaleTransitionPagerTitleView;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.CheckShowModel;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.model.UserRankInfoModel;
import com.lorrotro.sweetchat.model.chatroom.SendGfitModel;
import com.lorrotro.sweetchat.model.tab_mine.GetBigGiftModel;
import com.lorrotro.sweetchat.model.tab_mine.GiftRecordModel;
import com.lorrotro.sweetchat.model.tab_mine.XunzhangModel;
import com.lorrotro.sweetchat.model.user.UserElationModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.custom_msg.AddFriendAttachment;
import com.lorrotro.sweetchat.msg.dialog.HApplyFriendDialog;
import com.lorrotro.sweetchat.msg.handler.ChatMsgHandler;
import com.lorrotro.sweetchat.msg.inter.AddFriendCallBack;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManager;
import com.lorrotro.sweetchat.msg.module.ChatSession;
import com.lorrotro.sweetchat.msg.module.EventRefreshFriendList;
import com.lorrotro.sweetchat.msg.module.FriendGroup;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.nim.NimUserHandler;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HKuoTaActivity;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HNestActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalUserInfoAdapter;
import com.lorrotro.sweetchat.ui.adapter.UserGradeAdapter;
import com.lorrotro.sweetchat.ui.adapter.UserHeadAdapter;
import com.lorrotro.sweetchat.ui.adapter.UserPhotoAdapter;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GuardDialogAdapter;
import com.lorrotro.sweetchat.ui.dialog.HBottomDialog;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HGoldTwoDialog;
import com.lorrotro.sweetchat.ui.dialog.HInfokDialog;
import com.lorrotro.sweetchat.ui.dialog.HeadBigDialog;
import com.lorrotro.sweetchat.ui.fragment.HUserDynamicFragment;
import com.lorrotro.sweetchat.ui.fragment.HUserInfoFragment;
import com.lorrotro.sweetchat.ui.fragment.HUserelationFragment;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.UmengEventUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.IOException;
import java.net.URL;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.helper.StringUtil;

/**
 * View state and request state live in public fields that click listeners and network replies read
 * later, so most buttons only behave fully after a relation reply has arrived and set those
 * fields.
 */
public class HUserPageActivity extends BaseActivity {

    /**
     * 用户wowo_id
     */
    public String wowoId;
    /**
     * 用户信息
     */
    public UserModel userModel;

    /**
     * 顶部AppBarLayout
     */
    @Bind(R.id.al_top)
    public AppBarLayout alTop;

    /**
     * 状态栏View
     */
    @Bind(R.id.v_title_bar)
    public View vTitleBar;

    /**
     * 顶部标题图片
     */
    @Bind(R.id.vp_title_head)
    public ViewPager vpTitleHead;

    /**
     * 头像
     */
    @Bind(R.id.iv_icon)
    public ImageView ivIcon;

    /**
     * 在线状态标识
     */
    @Bind(R.id.iv_online)
    public LinearLayout ivOnline;
    /**
     * Visible only when the profile belongs to someone else; bindUserInfo switches it by comparing
     * userModel's wowo_id with the current user's.
     */
    @Bind(R.id.ll_otheruser)
    public LinearLayout llOtheruser;
    @Bind(R.id.v_top)
    public View vTop;

    /**
     * 用户名
     */
    @Bind(R.id.tv_nickname)
    public TextView tvNickname;

    /**
     * 城市
     */
    @Bind(R.id.tv_city)
    public TextView tvCity;

    /**
     * 城市布局
     */
    @Bind(R.id.ll_city)
    public LinearLayout llCity;

    /**
     * 城市分割线
     */
    @Bind(R.id.v_city)
    public View vCity;

    /**
     * 性别
     */
    @Bind(R.id.iv_sex)
    public ImageView ivSex;

    /**
     * 靓号
     */
    @Bind(R.id.tv_id)
    public TextView tvId;

    /**
     * 个性签名
     */
    @Bind(R.id.tv_sign)
    public TextView tvSign;

    /**
     * Wowo基础信息布局
     */
    @Bind(R.id.rl_user_base_info)
    public RelativeLayout rlUserBaseInfo;

    /**
     * 查看个人照片墙
     */
    @Bind(R.id.rv_photo)
    public RecyclerView rvPhoto;

    /**
     * 查看他人头像
     */
    @Bind(R.id.iv_other_icon)
    public ImageView ivOtherIcon;

    /**
     * 查看他人头像
     */
    @Bind(R.id.rl_other_head)
    public RelativeLayout rlOtherHead;

    /**
     * 关注控件
     */
    @Bind(R.id.tv_attent_num)
    public TextView tvAttentNum;

    /**
     * Tapping opens the follow list for wowoId; the fan, visitor and gift blocks below open their
     * own list screens the same way, always for the viewed user.
     */
    @Bind(R.id.ll_attent)
    public LinearLayout llAttent;

    /**
     * 粉丝数量控件
     */
    @Bind(R.id.tv_fan_num)
    public TextView tvFanNum;

    @Bind(R.id.ll_fan)
    public LinearLayout llFan;

    /**
     * 访客数量
     */
    @Bind(R.id.tv_visit_num)
    public TextView tvVisitNum;

    @Bind(R.id.ll_visit)
    public LinearLayout llVisit;

    /**
     * 礼物数量
     */
    @Bind(R.id.tv_gift_num)
    public TextView tvGiftNum;

    @Bind(R.id.ll_gift)
    public LinearLayout llGift;

    /**
     * 荣誉等级列表
     */
    @Bind(R.id.rv_grade)
    public RecyclerView rvGrade;

    /**
     * 返回键
     */
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;

    /**
     * 编辑资料
     */
    @Bind(R.id.iv_edit)
    public ImageView ivEdit;

    /**
     * 更多
     */
    @Bind(R.id.iv_more)
    public ImageView ivMore;

    /**
     * Gets its click listener only from the 100003 and 700001 replies, so each new reply replaces
     * the handler and the options it will show.
     */
    @Bind(R.id.rl_more)
    public RelativeLayout rlMore;

    /**
     * 标题栏
     */
    @Bind(R.id.ll_title)
    public LinearLayout llTitle;

    /**
     * 添加好友
     */
    @Bind(R.id.iv_addfriend)
    public TextView ivAddfriend;

    /**
     * 关注按钮
     */
    @Bind(R.id.iv_attent)
    public ImageView ivAttent;

    /**
     * Its click handler reads isFollowing at tap time, so the listener installed by the 100002 or
     * 700001 reply stays correct after later follow and unfollow replies flip the flag.
     */
    @Bind(R.id.rl_attent)
    public RelativeLayout rlAttent;

    /**
     * 发起在线聊天
     */
    @Bind(R.id.iv_gochat)
    public TextView ivGochat;

    @Bind(R.id.ll_id)
    public LinearLayout llId;

    @Bind(R.id.ll_name)
    public LinearLayout llName;

    /**
     * 巢
     */
    @Bind(R.id.tv_nest)
    public TextView tvNest;

    /**
     * Shown or hidden by the 899998 reply; fetchGiftInfo asks for that state once, from initView.
     */
    @Bind(R.id.iv_send_Gift)
    public TextView ivSendGift;

    @Bind(R.id.cl_scroll)
    public CoordinatorLayout clScroll;

    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;

    /**
     * initValue shows it early for other users, and updateTabState then keeps it visible only on
     * the first tab of another user's page.
     */
    @Bind(R.id.ll_bottom)
    public LinearLayout llBottom;

    /**
     * 从聊天进入时不为0
     */
    public int fromChat;

    /**
     * Relationship tag labels; bindUserInfo marks a label selected only when its text is "cp" or
     * "CP".
     */
    @Bind(R.id.tv_tab)
    public TextView tvTab;

    @Bind(R.id.tv_other_tab)
    public TextView tvOtherTab;

    @Bind(R.id.iv_big_circle)
    public ImageView ivBigCircle;

    /**
     * 动态svga
     */
    @Bind(R.id.sv_zyp)
    public SVGAImageView svZyp;

    @Bind(R.id.iv_expand_him)
    public ImageView ivExpandHim;

    /**
     * 头部照片Adapter
     */
    public UserHeadAdapter headAdapter;

    /**
     * 荣誉等级Adapter
     */
    public UserGradeAdapter gradeAdapter;

    /**
     * Thumbnail strip under the header pager. On the own page it holds one extra entry with isAdd
     * "1" after the real photos, so its count can exceed headAdapter's by one; that is why every
     * index passed between the two is bounds-checked.
     */
    public UserPhotoAdapter photoAdapter;

    /**
     * Set by the 100021 and 700001 replies; it decides whether the chat button opens a chat for
     * users with no_stranger_msg set to 1 and whether the more sheet offers delete friend.
     */
    public boolean isFriend = false;
    /**
     * Mirrors ivAttent's selected state; every follow-related reply sets both together so the
     * button's look and its next action stay in step.
     */
    public boolean isFollowing = false;

    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;

    @Bind(R.id.view_pager)
    public ViewPager viewPager;
    /**
     * True when the 700001 reply's is_open_space is "1"; it gates the nest button's click and, on
     * others' pages, its visibility. It stays false until that reply arrives.
     */
    public boolean cpEnabled;

    @Bind(R.id.rl_head)
    public RelativeLayout rlHead;

    @Bind(R.id.rv_level)
    public RecyclerView rvLevel;

    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;

    /**
     * Filled by getTitleView in the order the navigator creates tab titles; updateTabState treats
     * list index as tab index.
     */
    public List<ColorTransitionPagerTitleView> titleViews;
    /**
     * Kept so onActivityResult can ask the info tab to reload after the photo viewer returns
     * result code 6.
     */
    public HUserInfoFragment infoFragment;
    public HUserelationFragment relationFragment;
    public HUserDynamicFragment dynamicFragment;

    /**
     * svga加载
     */
    public SVGAParser svgaParser;

    /**
     * Lets the video player take the back press first, for example to leave full screen; only when
     * it declines does the activity go back. Errors thrown by the player are swallowed so back
     * still works.
     */
    @Override
    public void onBackPressed() {
        try {
            //视频播放器处理了返回键时不关闭页面
            if (Jzvd.backPress()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }


    /**
     * Opens the full photo viewer at the tapped index with the JSON image list and the viewed id.
     * Request code 666 is matched in onActivityResult, where result code 6 makes the info tab
     * reload. Events with no JSON are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LookPhotoNewEvent(LookPhotoNewEvent event) {
        if (event == null || TextUtils.isEmpty(event.getJson())) {
            return;
        }
        Intent intent = new Intent(mContext, HLookPhotoActivity.class);
        intent.putExtra("img_json", event.getJson());
        intent.putExtra("index", event.getPos());
        intent.putExtra("who_wowoid", wowoId);
        startActivityForResult(intent, 666);
    }


    /**
     * Any ChangeUserPageEvent just repeats the relation request, so header, buttons and userModel
     * are all rebuilt from the next 700001 reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeUserPageEvent(ChangeUserPageEvent event) {
        fetchRelation();
    }


    //加载完成 ，开始播放动画
    public final void playSvga(String zypUrl) {
        if (!StringUtils.isEmpty(zypUrl)) {
            try {
                String svgaUrl = zypUrl.split("###")[1];
                // A new parser is built on every call and stored in svgaParser, replacing any
                // earlier one.
                svgaParser = new SVGAParser(mContext);
                if (svgaUrl.startsWith("http") || svgaUrl.startsWith("https")) {
                    try {
                        URL url = new URL(svgaUrl);
                        svgaParser.parse(url, new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                                try {
                                    // The parse may finish after onDestroy has set svZyp to null;
                                    // this try then absorbs the resulting exception instead of
                                    // crashing.
                                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                    svZyp.setImageDrawable(drawable);
                                    svZyp.startAnimation();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Values that do not start with "http" are treated as a name, and ".svga"
                        // is appended before parsing.
                        svgaParser.parse(svgaUrl + ".svga", new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                                try {
                                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                    svZyp.setImageDrawable(drawable);
                                    svZyp.startAnimation();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Pager顶部Indicator状态改变
     *
     * @param position viewPager实时index
     */
    public final void updateTabState(int position) {
        //更改字体粗细
        if (titleViews != null) {
            // The break at i >= 2 limits the loop to indexes 0, 1 and 2. Example: position 1 bolds
            // entry 1 and unbolds entries 0 and 2; any entries past index 2 are never restyled.
            for (int i = 0; i < titleViews.size(); i++) {
                ColorTransitionPagerTitleView titleView = titleViews.get(i);
                if (titleView != null) {
                    if (i == position) {
                        titleView.getPaint().setFakeBoldText(true);
                    } else {
                        titleView.getPaint().setFakeBoldText(false);
                    }
                }
                if (i >= 2) {
                    break;
                }
            }
        }
        // The bottom bar shows only on tab 0 while viewing another user. Tab 0 on the own page,
        // tabs 1 and 2 on any page, and the time before userModel arrives all hide it.
        if (position == 0 && userModel != null && userModel.getWowo_id() != null) {
            if (!userModel.getWowo_id().equals(mContext.getSafeUser().getWowo_id())) {
                llBottom.setVisibility(View.VISIBLE);
            } else {
                llBottom.setVisibility(View.GONE);
            }
        } else {
            llBottom.setVisibility(View.GONE);
        }


    }

    /**
     * Builds the header photo pager, the thumbnail strip, the honour list, the three tabs with
     * their fragments, and pull-to-refresh. Pager and strip are wired so selecting in either
     * highlights the other.
     */
    @Override
    public void initAdapter() {
        headAdapter = new UserHeadAdapter(getSupportFragmentManager());
        vpTitleHead.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The strip may be shorter than the pager or still empty when a page is selected,
                // so the index is checked against the strip's count before highlighting.
                if (photoAdapter != null && !(position >= photoAdapter.getItemCount())) {
                    photoAdapter.setSelectPosition(position);
                    photoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        vpTitleHead.setAdapter(headAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(linearLayoutManager);
        rvPhoto.setHasFixedSize(true);
        photoAdapter = new UserPhotoAdapter(mContext);
        //上传图片点击
        photoAdapter.setCallBack(new UserPhotoCallBack() {

            @Override
            public void onPhotoAdd() {
                // The result returns to onActivityResult under SELECT_PHOTO.
                UtilsHelper.openPhotoSelector(mContext, SELECT_PHOTO);
            }

            @Override
            public void onPhotoRemove(int pos) {
                // Highlights the strip entry at pos and, when that index also exists in the header
                // pager, moves the pager to it. The add entry sits past the pager's count, so its
                // index moves nothing in the pager.
                if (photoAdapter != null && !(pos >= photoAdapter.getItemCount())) {
                    photoAdapter.setSelectPosition(pos);
                    photoAdapter.notifyDataSetChanged();
                }
                if (headAdapter != null && !(pos >= headAdapter.getCount())) {
                    vpTitleHead.setCurrentItem(pos);
                }
            }
        });
        photoAdapter.bindToRecyclerView(rvPhoto);

        LinearLayoutManager linearLayoutManager_2 = new LinearLayoutManager(mContext);
        linearLayoutManager_2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGrade.setLayoutManager(linearLayoutManager_2);
        rvGrade.setHasFixedSize(true);
        gradeAdapter = new UserGradeAdapter(mContext);
        gradeAdapter.bindToRecyclerView(rvGrade);


        // This order fixes the fragment order below: 0 info, 1 relation, 2 dynamic. The click
        // handler, updateTabState and the bottom-bar rule all rely on these indexes.
        final String[] tabTitles = new String[]{getStrRes(R.string.user_data), getStrRes(R.string.mine_user_relation), getStrRes(R.string.user_dynamic)};
        titleViews = new ArrayList<>();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.universal_bg));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                colorTransitionPagerTitleView.setText(tabTitles[i]);
                // Views are appended in the order getTitleView is called; updateTabState depends
                // on that order matching the tab index.
                titleViews.add(colorTransitionPagerTitleView);
                // Tab 0 starts bold to match the pager's initial page before any selection event
                // fires.
                if (i == 0) {
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                }
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sets the page and restyles at once. If the page actually changes, the
                        // pager listener calls updateTabState again with the same index, which
                        // gives the same result.
                        viewPager.setCurrentItem(i);
                        updateTabState(i);
                        // Each tab logs its own point name; any index other than 1 or 2 logs the
                        // info-tab name.
                        switch (i) {
                            case 1:
                                goPoint("own_click_gxp");
                                break;
                            case 2:
                                goPoint("own_dt");
                                break;
                            default:
                                goPoint("own_click_more_ziliao");
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        List<BaseFragment> baseFragments = new ArrayList<>();
        //  面板一：资料
        infoFragment = new HUserInfoFragment();
        Bundle infoBundle = new Bundle();
        infoBundle.putString("wowo_id", wowoId);
        infoFragment.setArguments(infoBundle);
        baseFragments.add(infoFragment);
        // 面板二：关系
        relationFragment = new HUserelationFragment();
        Bundle relationBundle = new Bundle();
        relationBundle.putString("wowo_id", wowoId);
        // The relation tab gets the serialized user only if userModel is already set when this
        // runs. Otherwise it relies on the UserelationEvent that the 700001 reply posts with the
        // fresh model.
        if (userModel != null) {
            relationBundle.putString("user_info", BaseJson.toJson(userModel));
        }
        relationFragment.setArguments(relationBundle);
        baseFragments.add(relationFragment);
        // 面板三：动态
        dynamicFragment = new HUserDynamicFragment();
        Bundle dynamicBundle = new Bundle();
        dynamicBundle.putString("wowo_id", wowoId);
        dynamicFragment.setArguments(dynamicBundle);
        baseFragments.add(dynamicFragment);
        GuardDialogAdapter adapter = new GuardDialogAdapter(getSupportFragmentManager(), baseFragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 3 with three pages keeps every fragment alive, so switching tabs does not
        // recreate them or drop data they have loaded.
        viewPager.setOffscreenPageLimit(3);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh only broadcasts RefreshDataEvent to subscribers and hides the spinner
                // after a fixed 1500 ms, whether or not anything reloaded. The null check covers
                // the view having been unbound in onDestroy by then.
                EventUtil.post(new RefreshDataEvent());
                srlRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (srlRefreshLayout != null) {
                            srlRefreshLayout.finishRefresh();
                        }
                    }
                }, 1500);
            }
        });

    }

    /**
     * Wires handlers that need no server data. Buttons whose action depends on relation state
     * (attent, more, add friend, expand) get their listeners later, in onSuccess.
     */
    @Override
    public void initListener() {
        alTop.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Darkness grows as the bar collapses: ratio = |0.5 × offset| / total range.
                // Offset -300 with range 600 gives 0.25, which blendAlpha turns into alpha 63 for
                // an opaque base. Full collapse gives 0.5 and alpha 127, the same 0x7f that
                // setAppBarExpanded(false) sets directly.
                try {
                    //得到上滑的距离，通过计算背景颜色透明度
                    vTitleBar.setBackgroundColor(blendAlpha(getResources().getColor(R.color.black), Math.abs(0.5f*verticalOffset) / appBarLayout.getTotalScrollRange()));
                    //顶部标题栏背景颜色加深
                    rlTitle.setBackgroundColor(blendAlpha(getResources().getColor(R.color.black), Math.abs(0.5f*verticalOffset) / appBarLayout.getTotalScrollRange()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ivGochat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A non-zero fromChat means the page was opened from a chat, so the button
                    // just closes the page to return there instead of opening a second chat.
                    if (fromChat == 0) {
                        // Users with no_stranger_msg set to 1 can only be messaged by friends,
                        // otherwise a toast asks to add them first. With userModel still null, the
                        // else branch runs, its null access lands in the inner catch and the IM
                        // error toast shows.
                        if (userModel != null && userModel.getNo_stranger_msg() == 1) {
                            if (isFriend) {
                                try {
                                    YxSendMsgManager.getInstance().openChatByAccount(mContext, userModel.getYunxin_accid());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showToast(getStrRes(R.string.user_page_im_error));
                                }
                            } else {
                                showToast(getStrRes(R.string.user_page_error_add_friend));
                            }
                        } else {
                            try {
                                YxSendMsgManager.getInstance().openChatByAccount(mContext, userModel.getYunxin_accid());
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast(getStrRes(R.string.user_page_im_error));
                            }
                        }

                    } else {
                        mContext.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning from the edit screen triggers onStart, whose refreshAll reloads the
                // page with the edited data.
                launchActivity(HSetUserActivity.class);
                goPoint("own_click_more_edit");
            }
        });

        //有新上传的照片时，提示是否保存照片墙
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The save prompt appears only when this visit uploaded photos
                    // (selectedPhotoCount > 0) and that count is still smaller than the pager's
                    // photo count. Otherwise, or on any exception, the page closes directly.
                    if (selectedPhotoCount > 0 && headAdapter != null && headAdapter.getPhotoModels() != null
                            && !(selectedPhotoCount >= headAdapter.getCount())) {
                        //弹窗提示
                        HGoldTwoDialog dialog = new HGoldTwoDialog(mContext);
                        dialog.setInfo(getString(R.string.user_set_gift_wall));
                        dialog.setOkText(getString(R.string.plate_yes));
                        dialog.setCancelText(getString(R.string.plate_no));
                        dialog.setCallBack(new GoldDialogCallBack() {
                            @Override
                            public void onGoldConfirm() {
                                // Confirm leaves without saving anything further.
                                finish();
                            }

                            @Override
                            public void onGoldCancel() {
                                // Cancel saves the uploaded photos and does not close here. The
                                // 700312 reply finishes the page on success and onError finishes
                                // it on failure. An exception while building the list closes the
                                // page at once.
                                try {
                                    List<PhotoModel> photoModels = headAdapter.getPhotoModels();
                                    JSONArray jsonArray = new JSONArray();
                                    //从末尾取出最后selectedPhotoCount张
                                    for (int i = photoModels.size() - 1; !(i <= photoModels.size() - 1 - selectedPhotoCount); i--) {
                                        PhotoModel tPhotoModel = photoModels.get(i);
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("img", tPhotoModel.getImg());
                                        jsonArray.put(jsonObject);
                                    }
                                    savePhotoWall(EncodeUtils.urlEncode(jsonArray.toString()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    finish();
                                }
                            }
                        });
                        dialog.show();
                    } else {
                        goPoint(" own_click_head_back");
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }
        });


        ivSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Gifts to oneself are refused by comparing wowo ids. If userModel is null,
                    // the dialog still opens with a null user. It is opened with type 1, and
                    // giftSendDialogEvent only acts on events with open type 1.
                    if (userModel != null && userModel.getWowo_id().equals(mContext.getSafeUser().getWowo_id())) {
                        showToast(getStrRes(R.string.bukejizijisongliwu));
                    } else {
                        try {
                            //赠送礼物
                            HGiftDialog giftDialog = new HGiftDialog(mContext, userModel, 1);
                            giftDialog.show(mContext.getSupportFragmentManager(), "giftSendDialog");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        tvNest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nest page opens only after a 700001 reply has set cpEnabled; before that, or
                // when the space is closed, a toast is shown instead.
                if (userModel == null || !cpEnabled) {
                    showToast(getString(R.string.cp_you_no));
                } else {
                    try {
                        Intent intent = new Intent(HUserPageActivity.this, HNestActivity.class);
                        intent.putExtra("wowo_id", userModel.getWowo_id());
                        launchActivity(intent);
                        goPoint("own_cp");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        // Opens the gift-record list for the viewed wowoId, not for the current user.
        llGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HGiftRecordActivity.class);
                intent.putExtra("wowo_id", wowoId);
                launchActivity(intent);
            }
        });

        llAttent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HFollowListActivity.class);
                intent.putExtra("wowo_id", wowoId);
                launchActivity(intent);
            }
        });
        llFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HFollowerListActivity.class);
                intent.putExtra("wowo_id", wowoId);
                launchActivity(intent);
            }
        });
        llVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HVistListActivity.class);
                intent.putExtra("wowo_id", wowoId);
                launchActivity(intent);
            }
        });
    }


    /**
     * One callback serves every request from this page. The tag passed to startHttp or
     * startUploadPic picks the response type in parseResponse and the branch in onSuccess, so a
     * new request needs a matching case in both. Tags with no parse case, such as 10000033 from
     * requestUserSpace, parse to null and fall through to the default branch.
     */
    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int tag, String result) throws IOException {
                // Tags that share a response type are grouped. Several parsed tags, such as
                // 100008, 100009, 10000888 and 30089112, have no branch in onSuccess, so their
                // replies are parsed and then ignored.
                switch (tag) {
                    case 1002:
                        //上传图片
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<PhotoModel>>() {
                        });
                    case 20006:
                    case 100010:
                        //关注
                        return JSON.parseObject(result, new TypeReference<ApiStringResponse>() {
                        });
                    case 100001:
                        //获取到用户详细信息
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 100002:
                        //获取用户是否关注
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                    case 100003:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                    case 100008:
                        //获取礼物记录
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<GiftRecordModel>>() {
                        });
                    case 100009:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<GetBigGiftModel>>() {
                        });
                    case 100020:
                    case 100032:
                        return JSON.parseObject(result, new TypeReference<ApiStringResponse>() {
                        });
                    case 100021:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<FriendGroup>>() {
                        });
                    case 100022:
                        return JSON.parseObject(result, new TypeReference<ApiStringResponse>() {
                        });
                    case 700001:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserElationModel>>() {
                        });
                    case 700012:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<SendGfitModel>>() {
                        });
                    case 700308:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<PhotoModel>>() {
                        });
                    case 700312:
                    case 10000869:
                        return JSON.parseObject(result, new TypeReference<ApiStringResponse>() {
                        });
                    case 899998:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<CheckShowModel>>() {
                        });
                    case 10000888:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<PhotoModel>>() {
                        });
                    case 10000889:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<PhotoModel>>() {
                        });
                    case 30089112:
                    case 30089113:
                    case 30089114:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<FriendItemModel>>() {
                        });
                    case 968766451:
                        //获取声望等级
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<XunzhangModel>>() {
                        });
                    default:
                        return null;
                }
            }

            // Receives the object parseResponse returned for the same tag. Most branches check
            // isSuccessed and otherwise show the server message, or a network-error toast with the
            // tag appended.
            @Override
            public void onSuccess(int tag, Object obj) {
                switch (tag) {
                    // Upload reply: closes the loading dialog, reloads the wall so the new photo
                    // appears, and counts the upload. The back button uses that count to decide
                    // whether to offer saving the wall.
                    case 1002:
                        //上传图片
                        closeLoadingDialog();
                        fetchPhotoWall();
                        selectedPhotoCount++;
                        break;

                    // Shared by sendFriendApply and acceptFriendRequest, which both send tag
                    // 20006. On success it re-queries relation status (tag 100003), which rebinds
                    // the more button, and posts EventRefreshFriendList for friend lists
                    // elsewhere.
                    case 20006:
                        ApiStringResponse sendFriendRequestResponse = (ApiStringResponse) obj;
                        if (sendFriendRequestResponse != null && sendFriendRequestResponse.isSuccessed()) {
                            showToast(getStrRes(R.string.user_page_success_set));
                            queryFriendStatus();
                            //更新好友列表事件上报
                            EventUtil.post(new EventRefreshFriendList());
                        } else {
                            showToast(sendFriendRequestResponse.getMsg());
                        }
                        break;

                    // Photo wall reply. The header pager always gets the raw list. On the own page
                    // the strip gets the same list plus one add entry when fewer than 7 photos
                    // exist. Example: 3 photos give a 4-item strip with the add entry last, 7
                    // photos give 7 items and no add entry, and a null list gives only the add
                    // entry. Real photos keep the same index in both adapters, which lets pager
                    // and strip select each other.
                    case 700308:
                        try {
                            ApiListResponse apiListResponse = (ApiListResponse) obj;
                            if (apiListResponse != null && apiListResponse.isSuccessed()) {
                                List<PhotoModel> photoModels = apiListResponse.getResult();
                                headAdapter.setPhotoModels(photoModels);
                                headAdapter.notifyDataSetChanged();
                                if (wowoId.equals(mContext.getSafeUser().getWowo_id())) {
                                    List<PhotoModel> photoModelList = new ArrayList<>();
                                    if (photoModels != null) {
                                        photoModelList.addAll(photoModels);
                                        if (photoModels.size() < 7) {
                                            //如果图片不足7张，添加一个空图片，表示添加图片的意思
                                            PhotoModel photoModel = new PhotoModel();
                                            photoModel.setIsAdd("1");
                                            photoModelList.add(photoModel);
                                        }
                                    } else {
                                        //空图片
                                        PhotoModel photoModel = new PhotoModel();
                                        photoModel.setIsAdd("1");
                                        photoModelList.add(photoModel);
                                    }
                                    photoAdapter.setNewData(photoModelList);
                                } else {
                                    photoAdapter.setNewData(photoModels);
                                }
                            } else {
                                if (apiListResponse != null)
                                    showToast(apiListResponse.getMsg());
                                else
                                    showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    // Saving the wall always ends the page; onError does the same for this tag, so
                    // the back flow closes whether or not the save worked.
                    case 700312:
                        finish();
                        break;
                    // Shows the gift button only when the reply's show field is "1"; any other
                    // value hides it. An unsuccessful reply leaves the button as it was, and
                    // errors for this tag are silent in onError.
                    case 899998:
                        mContext.closeLoadingDialog();
                        ApiObjResponse showProp = (ApiObjResponse) obj;
                        if (showProp != null && showProp.isSuccessed()) {
                            if (showProp.getResult() != null) {
                                if (ivSendGift != null) {
                                    if ("1".equals(((CheckShowModel) showProp.getResult()).getShow())) {
                                        if (ivSendGift.getVisibility() == View.GONE) {
                                            ivSendGift.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (ivSendGift.getVisibility() == View.VISIBLE) {
                                            ivSendGift.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                        break;


                    // Gift reply: copies the new diamond and coin balances from the reply's user
                    // into the stored current user, saves it back through setUser, then shows the
                    // sent dialog.
                    case 700012:
                        try {
                            //发送礼物返回
                            mContext.closeLoadingDialog();
                            ApiObjResponse response = (ApiObjResponse) obj;
                            if (obj != null && response.isSuccessed()) {
                                //更新本地存储的金币数量
                                UserModel user = mContext.getSafeUser();
                                user.setDiamond_num(((SendGfitModel) response.getResult()).getUser().getDiamond_num());
                                user.setCoin_num(((SendGfitModel) response.getResult()).getUser().getCoin_num());
                                mContext.setUser(user);
                                //提示发送成功 弹窗
                                HInfokDialog infokDialog = new HInfokDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("info", getString(R.string.user_gift_sent));
                                infokDialog.setArguments(bundle);
                                infokDialog.show(getSupportFragmentManager(), "infokDialog");

                            } else {
                                if (response != null)
                                    showToast(response.getMsg());
                                else
                                    showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    // Full user reply: replaces userModel, then requests the visit at most once,
                    // builds the chat session and binds the header. initChatSession and
                    // bindUserInfo both read userModel, so it must be assigned first.
                    case 100001:
                        //完整的信息
                        ApiObjResponse userInfo = (ApiObjResponse) obj;
                        if (obj != null) {
                            if (userInfo != null && userInfo.isSuccessed()) {
                                userModel = (UserModel) userInfo.getResult();
                                if (userModel != null) {
                                    requestUserSpace(userModel.getWowo_id());
                                    //初始化聊天会话
                                    initChatSession();
                                    //绑定用户信息
                                    bindUserInfo();
                                } else {
                                    showToast(getStrRes(R.string.user_page_error_net) + tag);
                                }
                            } else {
                                showToast(getStrRes(R.string.user_page_error_net) + userInfo.getMsg());
                            }
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net) + tag);
                        }
                        break;
                    // Follow-check reply: any non-empty list counts as following. The attent
                    // listener reads isFollowing when tapped, so each tap sends the opposite of
                    // the current state.
                    case 100002:
                        //获取我是否关注
                        ApiListResponse userFollow = (ApiListResponse) obj;
                        if (obj != null) {
                            if (userFollow.isSuccessed()) {
                                List<UserModel> userModels = (List<UserModel>) userFollow.getResult();
                                if (userModels != null && userModels.size() > 0) {
                                    isFollowing = true;
                                    ivAttent.setSelected(true);
                                } else {
                                    isFollowing = false;
                                    ivAttent.setSelected(false);
                                }
                                rlAttent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (isFollowing) {
                                            unfollowUser(wowoId);
                                        } else {
                                            followUser(wowoId);
                                        }
                                    }
                                });
                            } else {
                                showToast(getStrRes(R.string.user_page_error_net) + userFollow.getMsg());
                            }
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net) + tag);
                        }
                        break;
                    // A non-empty list makes the more button call showMoreDialog with true, which
                    // shows the remove-from-blacklist item; an empty list passes false and shows
                    // the add item.
                    case 100003:
                        //查询关系状态，决定更多弹框的选项
                        ApiListResponse myFollow = (ApiListResponse) obj;
                        if (obj != null) {
                            if (myFollow.isSuccessed()) {
                                LogUtil.logLongTagged("xxx", BaseJson.toJson(myFollow.getResult()));
                                List<UserModel> userModels = (List<UserModel>) myFollow.getResult();
                                if (userModels != null && userModels.size() > 0) {
                                    try {
                                        rlMore.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showMoreDialog(true, wowoId);
                                                goPoint("own_click_more");
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    try {
                                        rlMore.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showMoreDialog(false, wowoId);
                                                goPoint("own_click_more");
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                showToast(getStrRes(R.string.user_page_error_net) + myFollow.getMsg());
                            }
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net) + tag);
                        }
                        break;
                    // Follow success sets the flag and button state, then posts
                    // AttentRoomEvent_Userpage with -1 and true. The unfollow branch below posts
                    // the same event with false, so subscribers learn both directions.
                    case 100010:
                        //关注信息
                        ApiStringResponse followResult = (ApiStringResponse) obj;
                        if (followResult != null && followResult.isSuccessed()) {
                            showToast(getStrRes(R.string.user_page_success_subscribed));
                            isFollowing = true;
                            ivAttent.setSelected(true);
                            //关注事件上报给直播间
                            AttentRoomEvent_Userpage userpage = new AttentRoomEvent_Userpage(-1, userModel.getWowo_id(), true);
                            EventUtil.post(userpage);
                        } else {
                            try {
                                showToast(followResult.getMsg());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 100020:
                        //取消关注
                        ApiStringResponse unfollowResult = (ApiStringResponse) obj;
                        if (unfollowResult != null && unfollowResult.isSuccessed()) {
                            showToast(getStrRes(R.string.user_page_unfollow));
                            isFollowing = false;
                            ivAttent.setSelected(false);
                            AttentRoomEvent_Userpage userpage = new AttentRoomEvent_Userpage(-1, userModel.getWowo_id(), false);
                            EventUtil.post(userpage);
                        } else {
                            try {
                                showToast(unfollowResult.getMsg());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // Friend-group reply: the user counts as a friend when either the online or
                    // the offline list is non-empty, which hides the add-friend button.
                    case 100021:
                        //好友分组，判断是否已是好友
                        ApiObjResponse friendGroupResponse = (ApiObjResponse) obj;
                        if (obj != null) {
                            if (friendGroupResponse.isSuccessed()) {
                                try {
                                    FriendGroup friendGroup = (FriendGroup) friendGroupResponse.getResult();
                                    if (friendGroup != null && (friendGroup.getOffline_user().size() > 0
                                            || friendGroup.getOnline_user().size() > 0)) {
                                        ivAddfriend.setVisibility(View.GONE);
                                        isFriend = true;
                                    } else {
                                        ivAddfriend.setVisibility(View.VISIBLE);
                                        isFriend = false;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                showToast(getStrRes(R.string.user_page_error_net) + friendGroupResponse.getMsg());
                            }
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net) + tag);
                        }
                        break;
                    // Relation reply, requested by fetchRelation on every onStart, on
                    // ChangeUserPageEvent and after a friend is deleted. It resets cpEnabled and
                    // follow and friend state, rebinds the attent, more, add-friend and expand
                    // buttons, replaces userModel with user_info and rebinds the header. Each
                    // setOnClickListener replaces the previous handler, so repeated replies do not
                    // stack handlers.
                    case 700001:
                        ApiObjResponse apiObjResponse = (ApiObjResponse) obj;
                        if (obj != null) {
                            if (apiObjResponse.isSuccessed()) {
                                try {
                                    UserElationModel userElationModel = (UserElationModel) apiObjResponse.getResult();
                                    // Must be set before bindUserInfo below, which shows the nest
                                    // button on others' pages only when this is true.
                                    cpEnabled = "1".equals(userElationModel.getIs_open_space());
                                    //是否关注
                                    if ("1".equals(userElationModel.getIsFollow())) {
                                        isFollowing = true;
                                        ivAttent.setSelected(true);
                                    } else {
                                        isFollowing = false;
                                        ivAttent.setSelected(false);
                                    }
                                    rlAttent.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (isFollowing) {
                                                unfollowUser(wowoId);
                                            } else {
                                                followUser(wowoId);
                                            }
                                        }
                                    });
                                    //是否加好友
                                    if ("1".equals(userElationModel.getIsFriend())) {
                                        ivAddfriend.setVisibility(View.GONE);
                                        isFriend = true;
                                    } else {
                                        ivAddfriend.setVisibility(View.VISIBLE);
                                        isFriend = false;
                                    }
                                    // isBlack is fixed when this reply arrives; because the
                                    // listener is replaced on every reply, the more sheet reflects
                                    // the latest reply rather than the first one.
                                    String isBlack = userElationModel.getIsBlack();
                                    if (rlMore != null) {
                                        rlMore.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showMoreDialog("1".equals(isBlack), wowoId);
                                            }
                                        });
                                    }

                                    if ("1".equals(userElationModel.getIsEnlarge())) {
                                        ivExpandHim.setVisibility(View.GONE);
                                    } else {
                                        ivExpandHim.setVisibility(View.GONE);
                                    }

                                    // Overwrites userModel with whatever user_info holds,
                                    // including null; in the null case only a toast follows, and
                                    // the chat, header and animation steps are skipped.
                                    userModel = userElationModel.getUser_info();
                                    if (userModel != null) {
                                        //将资料接收到，传输到关系Fragment中
                                        EventUtil.post(new UserelationEvent(userModel));
                                        //获取用户空间详细
                                        requestUserSpace(userModel.getWowo_id());
                                        //初始化聊天会话
                                        initChatSession();

                                        // The apply dialog opens only once chatSession exists.
                                        // initChatSession may build it later from an asynchronous
                                        // fetch, and until then taps do nothing. On confirm,
                                        // sendAddFriendNotice uses chatMsgHandler, which is
                                        // created together with chatSession.
                                        ivAddfriend.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (chatSession != null) {
                                                    //弹出申请消息
                                                    HApplyFriendDialog dialog = new HApplyFriendDialog(mContext, mContext.getSafeUser().getWowo_id(), chatSession.getChatAccount(),
                                                            new AddFriendCallBack() {
                                                                @Override
                                                                public void onAddFriend() {
                                                                    sendAddFriendNotice();
                                                                    jointPoint("hl_accept_addFriend_msg");
                                                                }
                                                            }
                                                    );
                                                    dialog.show();
                                                }
                                            }
                                        });

                                        //绑定用户信息
                                        bindUserInfo();
                                        // Starts the profile animation on every relation reply,
                                        // which builds a new parser each time.
                                        playSvga(userModel.getZyp_ids());
                                    } else {
                                        showToast(getStrRes(R.string.user_page_error_net) + tag);
                                    }
                                    // On the own page the expand screen opens with no target; for
                                    // other users the current userModel is passed as "to_user".
                                    if (wowoId.equals(mContext.getSafeUser().getWowo_id())) {
                                        ivExpandHim.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                launchActivity(HKuoTaActivity.class);
                                            }
                                        });
                                    } else {
                                        ivExpandHim.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent tIntent = new Intent(mContext, HKuoTaActivity.class);
                                                tIntent.putExtra("to_user", userModel);
                                                launchActivity(tIntent);
                                            }
                                        });
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showToast(getStrRes(R.string.user_page_error_net) + tag);
                                }

                            } else {
                                showToast(getStrRes(R.string.user_page_error_net) + apiObjResponse.getMsg());
                            }
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net) + tag);
                        }
                        break;
                    // Add-friend reply: closes the loading dialog and, on success, sends the
                    // hidden add-friend custom message to the viewed user's NIM account.
                    case 100022:
                        closeLoadingDialog();
                        ApiStringResponse addFriendResponse = (ApiStringResponse) obj;
                        if (addFriendResponse != null && addFriendResponse.isSuccessed()) {
                            ToastHelper.showToast(mContext, getStrRes(R.string.user_page_success_add_friend));
                            sendAddFriendMessage();
                        } else {
                            showToast(addFriendResponse.getMsg());
                        }
                        break;
                    // After a successful delete, the NIM SDK's friend record is removed too.
                    // Relation, gift records and friend lists are then reloaded, and the fresh
                    // 700001 reply resets isFriend so the next more sheet drops delete friend.
                    case 100032:
                        //删除好友
                        ApiStringResponse deleteFriendResponse = (ApiStringResponse) obj;
                        if (deleteFriendResponse != null && deleteFriendResponse.isSuccessed()) {
                            showToast(getStrRes(R.string.user_page_success_del_friend));
                            NIMClient.getService(FriendService.class).deleteFriend(userModel.getYunxin_accid());
                            fetchRelation();
                            fetchGiftRecords();
                            placeholder();
                            EventUtil.post(new EventRefreshFriendList());
                        } else {
                            showToast(deleteFriendResponse.getMsg());
                        }
                        break;
                    // On success the friend list is requested again; the server message is shown
                    // in both cases.
                    case 10000869:
                        ApiStringResponse actionResponse = (ApiStringResponse) obj;
                        if (actionResponse != null && actionResponse.isSuccessed()) {
                            fetchFriendList();
                        }
                        showToast(actionResponse.getMsg());
                        break;
                    case 968766451:
                        ApiListResponse apiListResponse2 = (ApiListResponse) obj;
                        if (apiListResponse2 != null) {
                            apiListResponse2.isSuccessed();
                        }
                        break;
                    default:
                        break;
                }
            }

            // A failed wall save still closes the page, and the gift-button check fails silently.
            // Every other tag closes the loading dialog and shows a retry toast with the tag
            // appended, for example the message followed by 700001 for a failed relation request.
            @Override
            public void onError(int tag, int code, Exception e) {

                if (tag == 700312) {
                    finish();
                } else if (tag != 899998) {
                    mContext.closeLoadingDialog();
                    showToast(getStrRes(R.string.user_page_error_net_again) + tag);
                }
            }
        };
    }

    /**
     * Reads the viewed id from the "wowoid" extra, the same key this class uses when it opens the
     * partner's page. fromChat defaults to 0 when the extra is absent.
     */
    @Override
    public void initParam() {
        Intent intent = getIntent();
        if (intent != null) {
            wowoId = intent.getStringExtra("wowoid");
            fromChat = intent.getIntExtra("fromChat", 0);
        }
    }

    @Override
    public void initValue() {
        // Shows the bottom bar for other users before any reply; updateTabState later hides it on
        // tabs 1 and 2. A null wowoId leaves the bar as the layout set it.
        if (wowoId != null && !wowoId.equals(mContext.getSafeUser().getWowo_id())) {
            //非自己的用户
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_user_page);
        ButterKnife.bind(this);
        // Sizes the spacer to the status bar height and gives the title bar at least 48dp plus
        // that height, so title content sits below the transparent status bar set up next.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext));
        vTitleBar.setLayoutParams(layoutParams);

        llTitle.setMinimumHeight(SizeUtils.dp2px(48) + ImmersionBar.getStatusBarHeight(mContext));
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarView(vTitleBar)
                .init();

        // Registration here pairs with the unregister in onDestroy; the @Subscribe methods below
        // receive nothing before this line.
        EventUtil.register(this);
        //获取赠送礼物按钮是否显示
        fetchGiftInfo();
    }

    /**
     * Moves the app bar directly through its behavior without animation. Collapsing offsets it by
     * 312dp minus the status bar height, applies the half-transparent black backgrounds the scroll
     * listener reaches at full collapse, and ends any refresh. If the behavior is not an
     * AppBarLayout.Behavior, nothing happens.
     */
    public void setAppBarExpanded(boolean expanded) {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) alTop.getLayoutParams();
        CoordinatorLayout.Behavior behavior = lp.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior barBehavior = (AppBarLayout.Behavior) behavior;
            if (expanded) {
                barBehavior.setTopAndBottomOffset(0);
            } else {
                barBehavior.setTopAndBottomOffset(-(SizeUtils.dp2px(312) - ImmersionBar.getStatusBarHeight(mContext)));
                vTitleBar.setBackgroundColor(0x7f000000);
                rlTitle.setBackgroundColor(0x7f000000);
                srlRefreshLayout.finishRefresh();
            }


        }

    }

    /**
     * 设置title和背景颜色渐变
     *
     * @param baseColor 基础颜色，取其透明度
     * @param alpha     透明度比例
     * @return 黑色的渐变颜色
     */
    public int blendAlpha(int baseColor, float alpha) {
        // Only the base color's alpha is used; red, green and blue are forced to 0, so the result
        // is black with alpha = base alpha × ratio, truncated. Example: base alpha 255 and ratio
        // 0.4 give alpha 102. The scroll listener passes ratios from 0 to 0.5.
        int a = (int) (Color.alpha(baseColor) * alpha);
        int r = 0;
        int g = 0;
        int b = 0;
        return Color.argb(a, r, g, b);
    }

    public void requestUserSpace(String wowo_id) {
        // Sends the visit request only on the first call in this activity instance;
        // needRelationLoad is cleared right after, so the 100001 and 700001 replies, which arrive
        // again on each onStart, do not repeat it. Its tag 10000033 has no parse case, so the
        // reply is ignored.
        if (needRelationLoad) {
            HashMap map = getBaseParams();
            map.put("wowo_id", mContext.getSafeUser().getWowo_id());
            map.put("to_wowo_id", wowo_id);
            startHttp("POST", InterfaceAddress.userVisitUrl, map, 10000033);
            needRelationLoad = false;
        }
    }

    /**
     * Guard for requestUserSpace; it starts true and the only assignment in this class sets it to
     * false.
     */
    public boolean needRelationLoad = true;

    /**
     * Reloads relation, photo wall, gift records and friend list each time the page becomes
     * visible, including on returns from the edit, list, nest and expand screens it opens.
     */
    @Override
    public void onStart() {
        super.onStart();
        //刷新控件
        refreshAll();
    }

    public void followUser(String wowo_id) {
        // Relation changes all post to setUserRelationUrl with the current wowo_id, the target and
        // a status value. The methods here differ only in that status and in the tag that picks
        // the onSuccess branch: 0 → 100010, 4 → 20006, 5 → 100020, 7 → 20006, 6 → 100032.
        HashMap map = getBaseParams();
        map.put("wowo_id", mContext.getSafeUser().getWowo_id());
        map.put("to_wowo_id", wowo_id);
        map.put("status", "0");
        startHttp("POST", InterfaceAddress.setUserRelationUrl, map, 100010);
    }

    public void sendFriendApply(String wowo_id) {
        // Called by AddBlackClickListener; its reply shares the 20006 branch with
        // acceptFriendRequest.
        HashMap map = getBaseParams();
        map.put("wowo_id", mContext.getSafeUser().getWowo_id());
        map.put("to_wowo_id", wowo_id);
        map.put("status", "4");
        startHttp("POST", InterfaceAddress.setUserRelationUrl, map, 20006);
    }

    public void unfollowUser(String wowo_id) {
        HashMap map = getBaseParams();
        map.put("wowo_id", mContext.getSafeUser().getWowo_id());
        map.put("to_wowo_id", wowo_id);
        map.put("status", "5");
        startHttp("POST", InterfaceAddress.setUserRelationUrl, map, 100020);
    }

    public void acceptFriendRequest(String accountId) {
        // Called by DelBlackClickListener; the 20006 reply then re-queries relation status.
        HashMap map = getBaseParams();
        map.put("wowo_id", mContext.getSafeUser().getWowo_id());
        map.put("to_wowo_id", accountId);
        map.put("status", "7");
        startHttp("POST", InterfaceAddress.setUserRelationUrl, map, 20006);
    }

    /**
     * 删除好友
     *
     * @param accountId 对方wowo_id
     */
    public void deleteFriend2(String accountId) {
        HashMap map = getBaseParams();
        map.put("wowo_id", mContext.getSafeUser().getWowo_id());
        map.put("to_wowo_id", accountId);
        map.put("status", "6");
        startHttp("POST", InterfaceAddress.setUserRelationUrl, map, 100032);
    }

    /**
     * Created together with chatSession by initChatSession or fetchUserAndStartChat.
     * sendAddFriendNotice needs it, and the add-friend click reaches that method only when
     * chatSession is set.
     */
    public ChatMsgHandler chatMsgHandler;
    public ChatSession chatSession;

    /**
     * Uploads completed during this visit, incremented by each 1002 reply and never reset. The
     * back button saves that many newest photos when the user picks the cancel option.
     */
    public int selectedPhotoCount;

    /**
     * Sheet item that calls acceptFriendRequest (status 7) for the id given at construction;
     * showMoreDialog adds it when isBlack is true.
     */
    public class DelBlackClickListener implements HBottomDialog.OnSheetItemClickListener {

        private String wowo_id;

        public DelBlackClickListener(String wowo_id) {
            super();
            this.wowo_id = wowo_id;
        }

        @Override
        public void onClick(int which) {
            //解除黑名单
            acceptFriendRequest(wowo_id);
        }
    }

    /**
     * Sheet item that calls sendFriendApply (status 4) for the id given at construction;
     * showMoreDialog adds it when isBlack is false.
     */
    public class AddBlackClickListener implements HBottomDialog.OnSheetItemClickListener {

        private String wowo_id;

        public AddBlackClickListener(String wowo_id) {
            super();
            this.wowo_id = wowo_id;
        }

        @Override
        public void onClick(int which) {
            sendFriendApply(wowo_id);
        }
    }

    public final NimUserInfo getNimUserInfo(String account) {
        // Reads the NIM SDK's user record for the account. initChatSession treats null as "not
        // known yet" and falls back to a remote fetch.
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    public final void uploadPhoto(String photoPath) {
        // Uploads one local file as type "user_photo" with tag 1002. The loading dialog opened
        // here is closed by the 1002 reply or by onError. The path is passed on unchecked.
        showLoadingDialog(false);
        HashMap map = getBaseParams();
        map.put("wowo_id", mContext.getSafeUser().getWowo_id());
        map.put("type", "user_photo");
        File file = new File(photoPath);
        startUploadPic(InterfaceAddress.uploadUrl, map, file,
                1002);
    }

    public final void savePhotoWall(String photoList) {
        // Expects photos as the URL-encoded JSON array built by the back button, and identifies
        // the owner by user_id rather than wowo_id. The 700312 reply or error then finishes the
        // page.
        HashMap map = getBaseParams();
        map.put("user_id", mContext.getSafeUser().getUser_id());
        map.put("photos", photoList);
        startHttp("POST", InterfaceAddress.createPhotoUrl, map, 700312);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Stops the animation and drops the view before unbinding. The null check in the
            // refresh runnable and the try in the SVGA callbacks cover calls that arrive after
            // this point.
            if (svZyp != null) {
                svZyp.clearAnimation();
                svZyp = null;
            }
            ButterKnife.unbind(this);
            EventUtil.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Releases every video player when the page leaves the foreground, so playback does
            // not continue behind other screens.
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fetchUserAndStartChat(String accid) {
        List<String> accountList = new ArrayList<>();
        accountList.add(accid);
        // Asynchronous fallback for initChatSession: fetches the account from the NIM server and
        // builds the same P2P session and handler. An empty result, a failure or an exception
        // leaves chatSession null, so the add-friend button stays inert.
        NIMClient.getService(UserService.class).fetchUserInfo(accountList).setCallback(new RequestCallback<List<NimUserInfo>>() {

            @Override
            public void onSuccess(List<NimUserInfo> nimUserInfoList) {
                if (nimUserInfoList.size() > 0) {
                    NimUserInfo nimUserInfo = nimUserInfoList.get(0);
                    NimUserInfo myInfo = NimUserHandler.getInstance().getMyUserInfo();
                    if (myInfo != null) {
                        LogUtil.logLong("33333333333333333333");
                        chatSession = new ChatSession();
                        chatSession.setSessionType(SessionTypeEnum.P2P);
                        chatSession.setChatAccount(nimUserInfo.getAccount());
                        chatSession.setChatInfo(nimUserInfo);
                        chatSession.setMyInfo(myInfo);
                        chatMsgHandler = new ChatMsgHandler(mContext, chatSession);

                    } else {
                        showToast(getStrRes(R.string.user_page_im_null));
                    }
                }

            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * 刷新页面各项数据
     */
    public final void refreshAll() {
        // Each call is an independent request; replies may arrive in any order, and each onSuccess
        // branch touches only its own views and fields.
        fetchRelation();
        fetchPhotoWall();
        fetchGiftRecords();
        placeholder();
        fetchFriendList();
    }

    /**
     * 空实现
     */
    public final void placeholder() {
    }

    /**
     * 获取赠送的礼物列表
     */
    public final void fetchGiftRecords() {
        // Requests gift records of the viewed user, passing the current user as login_user. The
        // 100008 reply is parsed, but onSuccess has no branch for it.
        HashMap map = getBaseParams();
        map.put("wowo_id", wowoId);
        map.put("login_user", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.userGiftUrl, map, 100008);
    }

    /**
     * 查询与该用户的关系状态
     */
    public final void queryFriendStatus() {
        // Takes the target from userModel rather than wowoId, so userModel must already be set.
        // The 100003 reply rebinds the more button.
        HashMap map = getBaseParams();
        map.put("wowo_id", mContext.getSafeUser().getWowo_id());
        map.put("to_wowo_id", userModel.getWowo_id());
        map.put("status", "4");
        startHttp("POST", InterfaceAddress.getUserRelationUrl, map, 100003);
    }

    public final void bindUserInfo() {
        // Fills the header from userModel and runs after the 100001 and 700001 replies. The whole
        // body is one try, so an exception in any step skips every later view update.
        try {
            if (userModel != null) {
                //用户昵称
                tvNickname.setText(userModel.getNickname());
                // Any sex value other than 1 shows the girl icon, including 0 and unknown values.
                if(userModel.getSex()==1){
                    ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
                }else{
                    ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
                }
                //等级显示列表
                List<MedalInfoModel> list= buildMedalList(userModel);
                setupMedalList(list,rvLevel);
                //靓号处理
                try {
                    // Priority is good_userid, then v_goodid, then the plain wowo_id. Example: an
                    // empty good_userid with v_goodid "888" shows the exclusive label followed by
                    // 888. Any exception falls back to the plain id.
                    if (!StringUtils.isEmpty(userModel.getGood_userid())) {
                        tvId.setText(getStrRes(R.string.user_page_pretty) + userModel.getGood_userid());
                    } else {
                        if (!StringUtils.isEmpty(userModel.getV_goodid())) {
                            tvId.setText(getStrRes(R.string.user_page_exclusive) + userModel.getV_goodid());
                        } else {
                            tvId.setText(getStrRes(R.string.user_page_id) + userModel.getWowo_id());
                        }
                    }
                } catch (Exception e) {
                    tvId.setText(getStrRes(R.string.user_page_id) + userModel.getWowo_id());
                }
                loadCircleImage(userModel.getIcon_url(), ivIcon);
                ivIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new HeadBigDialog(mContext,userModel.getIcon_url()).show();
                    }
                });
                // Tags "cp" and "CP" mark the label selected, other text shows it unselected, and
                // an empty tag hides it. The right label is set again below according to whose
                // page this is.
                if (!TextUtils.isEmpty(userModel.getRela_tag_left())) {
                    tvTab.setText(userModel.getRela_tag_left());
                    tvTab.setVisibility(View.VISIBLE);
                    if ("cp".equals(userModel.getRela_tag_left()) || "CP".equals(userModel.getRela_tag_left())) {
                        tvTab.setSelected(true);
                    } else {
                        tvTab.setSelected(false);
                    }
                } else {
                    tvTab.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(userModel.getRela_tag_right())) {
                    tvOtherTab.setText(userModel.getRela_tag_right());
                    tvOtherTab.setVisibility(View.VISIBLE);
                    if ("cp".equals(userModel.getRela_tag_right()) || "CP".equals(userModel.getRela_tag_right())) {
                        tvOtherTab.setSelected(true);
                    } else {
                        tvOtherTab.setSelected(false);
                    }
                } else {
                    tvOtherTab.setVisibility(View.GONE);
                }
                ((TextView) findViewById(R.id.tv_other_nickname)).setText(userModel.getRela_nickname());
                // Own page: the follow and chat row is hidden, edit is shown, and the partner slot
                // is always visible. An empty slot shows the default avatar with the cp_seat
                // label, and tapping it collapses the header. Other users: the partner slot and
                // its label appear only when data exists.
                if (userModel.getWowo_id().equals(mContext.getSafeUser().getWowo_id())) {
                    llOtheruser.setVisibility(View.GONE);
                    ivEdit.setVisibility(View.VISIBLE);
                    ivExpandHim.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(userModel.getRela_icon_url())) {
                        loadCircleImage(userModel.getRela_icon_url(), ivOtherIcon, R.drawable.ic_defalt_head);
                        //查看另一半的信息
                        rlOtherHead.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!TextUtils.isEmpty(userModel.getRela_wowoid())) {
                                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                                    intent.putExtra("wowoid", userModel.getRela_wowoid());
                                    launchActivity(intent);
                                }
                            }
                        });
                    } else {
                        loadCircleImage(R.drawable.ic_defalt_head, ivOtherIcon);
                        rlOtherHead.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setAppBarExpanded(false);
                            }
                        });
                    }

                    rlOtherHead.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(userModel.getRela_tag_right())) {
                        tvOtherTab.setText(userModel.getRela_tag_right());
                        tvOtherTab.setVisibility(View.VISIBLE);
                    } else {
                        tvOtherTab.setText(R.string.cp_seat);
                        tvOtherTab.setVisibility(View.VISIBLE);
                    }
                    tvNest.setVisibility(View.VISIBLE);
                } else {
                    UmengEventUtils.trackEvent(mContext, "tj_comein_userpage");
                    ivEdit.setVisibility(View.GONE);
                    llOtheruser.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(userModel.getRela_icon_url())) {
                        loadCircleImage(userModel.getRela_icon_url(), ivOtherIcon);
                        rlOtherHead.setVisibility(View.VISIBLE);
                        //查看另一半的信息
                        rlOtherHead.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!TextUtils.isEmpty(userModel.getRela_wowoid())) {
                                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                                    intent.putExtra("wowoid", userModel.getRela_wowoid());
                                    launchActivity(intent);
                                }
                            }
                        });
                    } else {
                        rlOtherHead.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(userModel.getRela_tag_right())) {
                        tvOtherTab.setText(userModel.getRela_tag_right());
                        tvOtherTab.setVisibility(View.VISIBLE);
                    } else {
                        tvOtherTab.setVisibility(View.GONE);
                    }
                    // Uses cpEnabled from the latest 700001 reply; after a 100001 reply it keeps
                    // whatever value it already had.
                    if (cpEnabled) {
                        tvNest.setVisibility(View.VISIBLE);
                    } else {
                        tvNest.setVisibility(View.GONE);
                    }
                }
                // Only user_online equal to 1 shows the online badge.
                if (userModel.getUser_online() == 1) {
                    ivOnline.setVisibility(View.VISIBLE);
                } else {
                    ivOnline.setVisibility(View.GONE);
                }

                // The city row needs both can_show_city equal to 1 and a non-blank country_name;
                // otherwise the row and its divider are hidden together.
                if (userModel.getCan_show_city() == 1 && !StringUtil.isBlank(userModel.getCountry_name())) {
                    tvCity.setText(userModel.getCountry_name());
                    llCity.setVisibility(View.VISIBLE);
                    vCity.setVisibility(View.VISIBLE);
                } else {
                    llCity.setVisibility(View.GONE);
                    vCity.setVisibility(View.GONE);
                }

                // Only the gift count goes through compact formatting; the other three counters
                // are shown as plain numbers.
                tvGiftNum.setText(MyCommonUtil.formatCompactCount(userModel.getGift_num()));
                tvAttentNum.setText(userModel.getFollow_num() + "");
                tvFanNum.setText(userModel.getFan_num() + "");
                tvVisitNum.setText(userModel.getGuest_num() + "");
                String sign = userModel.getUser_sign();
                // An empty signature leaves the text as it was, so the layout's default or an
                // earlier signature stays.
                if (!StringUtils.isEmpty(sign)) {
                    tvSign.setText(sign);
                }
                //索取有声望的标签
                List<UserRankInfoModel> rank_own = userModel.getRank_own();
                List<UserRankInfoModel> rank_own_local = new ArrayList<>();
                // Keeps only ranks with a non-empty count other than "0"; for counts "3", "0" and
                // "" only the first stays. A null rank_own throws here and the outer catch ends
                // the binding.
                for (UserRankInfoModel rankInfoModel : rank_own) {
                    if (!StringUtils.isEmpty(rankInfoModel.getRank_own_num()) && !"0".equals(rankInfoModel.getRank_own_num())) {
                        rank_own_local.add(rankInfoModel);
                    }
                }
                if (rank_own_local.size() > 0) {
                    gradeAdapter.setNewData(rank_own_local);
                    rvGrade.setVisibility(View.VISIBLE);
                } else {
                    rvGrade.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends a custom P2P message with attachment state "1" to the viewed user's NIM account, with
     * history disabled, then deletes the local copy so it never shows in the chat. userModel must
     * be set.
     */
    public final void sendAddFriendMessage() {
        //透传消息
        AddFriendAttachment attachment = new AddFriendAttachment();
        attachment.setState("1");
        CustomMessageConfig config = new CustomMessageConfig();
        //不存入消息历史
        config.enableHistory = false;
        IMMessage message = MessageBuilder.createCustomMessage(userModel.getYunxin_accid(), SessionTypeEnum.P2P,
                mContext.getStrRes(R.string.msg_add_friend_attachment), attachment, config);

        NIMClient.getService(MsgService.class).sendMessage(message, false);
        //删掉本地聊天记录
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
    }

    public final void initChatSession() {
        // Builds the P2P session from the NIM SDK's local record when one exists, otherwise falls
        // back to fetchUserAndStartChat. userModel must be non-null. If the current user's own NIM
        // info is missing, no session is built and a toast shows.
        NimUserInfo thisUserInfo = getNimUserInfo(userModel.getYunxin_accid());
        LogUtil.logLong("thisUserInfo.getYunxin_accid()===" + userModel.getYunxin_accid());
        if (thisUserInfo != null) {
            LogUtil.logLong("2222222222222222222");
            NimUserInfo myInfo = NimUserHandler.getInstance().getMyUserInfo();
            if (myInfo != null) {
                LogUtil.logLong("33333333333333333333");
                chatSession = new ChatSession();
                chatSession.setSessionType(SessionTypeEnum.P2P);
                chatSession.setChatAccount(thisUserInfo.getAccount());
                chatSession.setChatInfo(thisUserInfo);
                chatSession.setMyInfo(myInfo);
                chatMsgHandler = new ChatMsgHandler(this, chatSession);
            } else {
                showToast(getStrRes(R.string.user_page_im_null));
            }
        } else {
            //从网易云获取对方信息
            fetchUserAndStartChat(userModel.getYunxin_accid());
        }
    }

    /**
     * 获取好友列表
     */
    public final void fetchFriendList() {
        // Requests page 1 only, with tag 30089112. That tag is parsed as a FriendItemModel list,
        // but onSuccess has no branch for it.
        HashMap map = getBaseParams();
        map.put("wowo_id", wowoId);
        map.put("curr_user", mContext.getSafeUser().getWowo_id());
        map.put("page", "1");
        startHttp("POST", InterfaceAddress.getPostUrl, map, 30089112);
    }

    /**
     * 获取最新关系
     */
    public final void fetchRelation() {
        //显示用户空间关系信息
        HashMap map = getBaseParams();
        // Sends the current id as my_wowo_id and the viewed id as wowo_id; the reply drives most
        // of the page through the 700001 branch.
        map.put("my_wowo_id", mContext.getSafeUser().getWowo_id());
        map.put("wowo_id", wowoId);
        startHttp("POST", InterfaceAddress.userHomeInfoNewUrl, map, 700001);

    }

    /**
     * 获取赠送礼物按钮是否显示
     */
    public final void fetchGiftInfo() {
        // getUser_2 may return null, in which case the request is sent without user_id.
        HashMap map = getBaseParams();
        UserModel user = getUser_2();
        if (user != null) {
            map.put("user_id", user.getUser_id());
        }
        map.put("type", "infoGift");
        startHttp("POST", InterfaceAddress.showBtnUrl, map, 899998);
    }

    /**
     * 获取照片墙
     */
    public final void fetchPhotoWall() {

        try {
            // Asks for the viewed user's wall (to_wowo_id) on behalf of the current user; the
            // reply arrives under tag 700308.
            HashMap map = getBaseParams();
            map.put("wowo_id", mContext.getSafeUser().getWowo_id());
            map.put("to_wowo_id", wowoId);
            startHttp("POST", InterfaceAddress.suitDetailUrl, map,
                    700308);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_PHOTO) {
            // Request SELECT_PHOTO needs RESULT_OK. Request 24578 uploads whenever data is present,
            // whatever the result code. Only the first selected image is uploaded.
            if (resultCode == RESULT_OK && data != null) {
                // The picker returns GLImage items under "extra_result_items"; an empty or missing
                // list uploads nothing.
                ArrayList<GLImage> resultList = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (resultList != null && !resultList.isEmpty()) {
                    String photoPath = resultList.get(0).getPath();
                    uploadPhoto(photoPath);
                } else {
                    return;
                }
            }
        } else if (requestCode == 24578) {
            if (data != null) {
                ArrayList<GLImage> resultList = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (resultList != null && !resultList.isEmpty()) {
                    String photoPath = resultList.get(0).getPath();
                    uploadPhoto(photoPath);

                }
            }
        } else if (requestCode != 24579 && 666 == requestCode && 6 == resultCode) {
            //查看照片页返回后重新加载资料
            if (infoFragment != null)
                infoFragment.loadUserElation();
        }
    }


    /**
     * Opens the album through openAlbum, while the strip's add entry uses openPhotoSelector; both
     * return with the same request code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdatePhotoEvent(UpdatePhotoEvent event) {
        //上传图片更新
        LogUtil.logLongTagged("test", "接收到上传图片事件");
        // This uses the same request code as the strip's add entry, so both uploads go through the
        // SELECT_PHOTO branch of onActivityResult.
        UtilsHelper.openAlbum(mContext, SELECT_PHOTO);
    }

    /**
     * Lets other screens trigger a reload of the photo wall (tag 700308).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPhotoWallEvent(RefreshPhotoWallEvent event) {
        fetchPhotoWall();
    }

    /**
     * Shows the same sent dialog as the 700012 reply; errors while showing it are swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userSendGiftEvent(UserSendGiftEvent event) {
        try {
            //提示发送成功 弹窗
            HInfokDialog infokDialog = new HInfokDialog();
            Bundle bundle = new Bundle();
            bundle.putString("info", getString(R.string.user_gift_sent));
            infokDialog.setArguments(bundle);
            infokDialog.show(getSupportFragmentManager(), "infokDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Only events with open type 1 are sent. The event's map goes to sentGiftUrl unchanged under
     * tag 700012. No loading dialog is opened here, though the 700012 branch closes one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftSendDialogEvent(GiftSendDialogEvent event) {
        try {
            if (event != null) {
                if (event.getOpenType() == 1) {
                    HashMap map = event.getGiftMap();
                    if (map != null) {
                        startHttp("POST", InterfaceAddress.sentGiftUrl, map, 700012);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
        // On a chat-room close event this page opens HMainActivity and does not finish itself.
        LogUtil.logLongTagged("test","SearchActivity接收到关闭事件");
        try {
            Intent intent = new Intent(mContext, HMainActivity.class);
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 申请添加好友/发出添加好友通知
     */
    public void sendAddFriendNotice() {
        // Needs chatMsgHandler; the add-friend click reaches here only when chatSession exists,
        // and both are created together. The message is sent, then deleted from local history so
        // the request never appears in the chat.
        IMMessage addFriendMessage = chatMsgHandler.createAddFriendMessage();
        NIMClient.getService(MsgService.class).sendMessage(addFriendMessage, false);
        //删除聊天记录
        NIMClient.getService(MsgService.class).deleteChattingHistory(addFriendMessage);
    }

    /**
     * 更多弹框
     *
     * @param isBlack 是否已拉黑
     * @param wowo_id 对方wowo_id
     */
    public void showMoreDialog(boolean isBlack, String wowo_id) {
        // Builds a new sheet on each call: report always, then exactly one blacklist item chosen
        // by isBlack, then delete friend only when isFriend is true at that moment. Example:
        // isBlack false with isFriend true gives report, add to blacklist, delete friend.
        try {
            HBottomDialog myActionSheetDialog = new HBottomDialog(mContext);
            myActionSheetDialog.buildDialog();
            myActionSheetDialog.setCancelable(true);
            myActionSheetDialog.setCanceledOnTouch(true);
            myActionSheetDialog.setCancelCallBack(new OnSheetItemCancelCallBack() {
                @Override
                public void onCancel() {
                    goPoint("home_msg_friend_gift_more_quxiao");
                }
            });
            //举报
            myActionSheetDialog.addItem(getStrRes(R.string.user_page_report), HBottomDialog.SheetItemColor.Blue, new HBottomDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    Intent intent = new Intent(mContext, HJuBaoActivity.class);
                    intent.putExtra("towowoid", wowo_id);
                    mContext.launchActivity(intent);
                    goPoint("home_msg_friend_gift_more_jubao");
                }
            });
            //已经添加拉黑
            if (isBlack) {
                myActionSheetDialog.addItem(getStrRes(R.string.user_page_del_black), HBottomDialog.SheetItemColor.Blue, new DelBlackClickListener(wowo_id));
            } else {
                myActionSheetDialog.addItem(getStrRes(R.string.user_page_add_black), HBottomDialog.SheetItemColor.Blue, new AddBlackClickListener(wowo_id));
            }

            if (isFriend) {
                myActionSheetDialog.addItem(getStrRes(R.string.user_page_del_friend), HBottomDialog.SheetItemColor.Blue,
                        new HBottomDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                deleteFriend2(wowo_id);
                            }
                        });
            }

            myActionSheetDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Collects up to three level images in a fixed order (wealth, charm, online), skipping blank
     * ones. For wealth "w", a blank charm and online "o" the list is [w, o]. A null user gives an
     * empty list.
     */
    public final List<MedalInfoModel> buildMedalList(UserModel userModel){
        List<MedalInfoModel> list=new ArrayList<>();
        if(userModel!=null){
            //财富等级
            String goldLevel=userModel.getWealth_level_img();
            if(!StringUtil.isBlank(goldLevel)){
                MedalInfoModel medalInfoModel=new MedalInfoModel();
                medalInfoModel.setImg(goldLevel);
                list.add(medalInfoModel);
            }
            //魅力等级
            String meilLevel=userModel.getCharm_level_img();
            if(!StringUtil.isBlank(meilLevel)){
                MedalInfoModel medalInfoModel=new MedalInfoModel();
                medalInfoModel.setImg(meilLevel);
                list.add(medalInfoModel);
            }
            //在线等级
            String lineLevel=userModel.getOnline_level_img();
            if(!StringUtil.isBlank(lineLevel)){
                MedalInfoModel medalInfoModel=new MedalInfoModel();
                medalInfoModel.setImg(lineLevel);
                list.add(medalInfoModel);
            }
        }
        return list;
    }

    /**
     * 设置徽章列表
     * @param data 徽章数据
     * @param mRvSeatGift 显示徽章的列表
     */
    public final void setupMedalList(List<MedalInfoModel> data, RecyclerView mRvSeatGift) {
        // Creates a new layout manager and adapter on every call, replacing the previous ones, and
        // shows the list even when data is empty. A null list view is skipped.
        if (mRvSeatGift!=null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvSeatGift.setLayoutManager(layoutManager);
            mRvSeatGift.setHasFixedSize(true);
            BaseQuickAdapter<MedalInfoModel, BaseViewHolder> adapter = new MedalUserInfoAdapter(mContext);
            adapter.bindToRecyclerView(mRvSeatGift);
            adapter.setNewData(data);
            mRvSeatGift.setVisibility(View.VISIBLE);
        }
    }

}

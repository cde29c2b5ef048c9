/*
 * Shows a gift-group screen: a header with a user's photo, name and received/total gift counts,
 * above two tabs paged in a ViewPager. initParam reads the woId extra. initView inflates the
 * layout, binds the views, subscribes to the event bus and sizes the status-bar spacer.
 * initAdapter builds the tab indicator and the two fragments, passing woId to each under "wo_id".
 * The header is filled only when a GiftGroupTopEvent arrives, and onDestroy unbinds the views and
 * unsubscribes.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.GiftGroupTopEvent;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GuardDialogAdapter;
import com.lorrotro.sweetchat.ui.fragment.GiftGroupLeftFragment;
import com.lorrotro.sweetchat.ui.fragment.GiftGroupRightFragment;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftGroupActivity extends BaseActivity {
    @Bind(R.id.v_top)   public View vTop;
    @Bind(R.id.v_bg)   public View vBg;
    @Bind(R.id.iv_back)   public ImageView ivBack;
    @Bind(R.id.fl_title)   public FrameLayout flTitle;
    @Bind(R.id.iv_bg_photo)   public ImageView ivBgPhoto;
    @Bind(R.id.iv_photo)   public ImageView ivPhoto;
    @Bind(R.id.tv_info)   public TextView tvInfo;
    @Bind(R.id.tv_receive_num)   public TextView tvReceiveNum;
    @Bind(R.id.tv_total_num)   public TextView tvTotalNum;
    @Bind(R.id.tv_num) public LinearLayout tvNum;
    @Bind(R.id.mi_title)   public MagicIndicator miTitle;
    @Bind(R.id.vp_list)   public ViewPager vpList;
    @Bind(R.id.ll_bottom)   public LinearLayout llBottom;
    @Bind(R.id.tv_receive_left)   public TextView tvReceiveLeft;

    /**
     * Read from the intent in initParam and handed to both fragments; it stays null if the extra
     * is absent. initAdapter copies it into the fragment bundles, so initParam has to have run
     * first for a real value to reach them.
     */
    public String woId;

    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity leads to onDestroy, which unbinds the views and leaves
                // the event bus.
                finish();
            }
        });
    }

    @Override
    public void initParam() {
        // A missing intent or extra leaves woId null. Any exception is only printed, so the screen
        // still opens.
        try {
            if (getIntent() != null) {
                woId = getIntent().getStringExtra("woId");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up every field by
        // id in it and fails if one is missing. Registering only after bind means the event
        // handler cannot run before its views are assigned.
        setContentView(com.lorrotro.sweetchat.R.layout.activity_gift_group);
        ButterKnife.bind(this);
        EventUtil.register(this);
        //适配状态栏
        fitStatusBar(vBg,vTop);
    }

    /**
     * Fills the header from the event on the main thread. Example outside the Arabic locale:
     * get_gift_all_count 3 and gift_all_count 10 show "3" and "/10 have been received gifts". In
     * the Arabic locale tvReceiveLeft gets a prefix word and the suffix text differs. Events that
     * arrive while the activity is finishing are dropped, and any exception is printed rather than
     * thrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftGroupTopEvent(GiftGroupTopEvent event){
        try {
            if (event == null || isFinishing()) {
                return;
            }
            tvInfo.setText(event.getNickname());
            if (LanguageUtil.isArabicLocale()) {
                tvReceiveLeft.setText("  هدايا ");
                tvReceiveNum.setText("" + event.getGet_gift_all_count());
                tvTotalNum.setText("/" + event.getGift_all_count()+ "  تم استلام ");
            }else{
                tvReceiveLeft.setText("");
                tvReceiveNum.setText("" + event.getGet_gift_all_count());
                tvTotalNum.setText("/" + event.getGift_all_count() + " have been received gifts");
            }
            // The icon is loaded into ivPhoto through GlideUtils; ivBgPhoto is not changed here.
            GlideUtils.loadUrl(mContext, event.getIcon_url(), ivPhoto);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes vStatus to full width and status-bar height, then hands barView to ImmersionBar with
     * fitsSystemWindows off. The new LayoutParams replace the old ones, so margins or weights set
     * in the layout are dropped. If the parent is neither a LinearLayout nor a RelativeLayout, the
     * method only writes a log line and vStatus keeps its size.
     */
    public void fitStatusBar(View vStatus, View barView) {
        if (vStatus.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            vStatus.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext)));
        } else if (vStatus.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            vStatus.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext)));
        } else {
            LogUtil.log("test_title", "沉浸式错误：非线性布局与相对布局！！！");
        }
        // The spacer is made transparent, so whatever lies behind it shows through the status-bar
        // area.
        vStatus.setBackgroundResource(R.color.transparent);
        ImmersionBar.with(mContext).fitsSystemWindows(false).statusBarView(barView).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets all fourteen view fields to null. Unregistering then stops further
        // events, which would otherwise reach the handler with null views.
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    @Override
    public void initAdapter() {
        // Two titles give two tabs. tipArr's order must match the fragment order below, since
        // tapping tab i selects page i.
        final String[] tipArr = {getString(R.string.group_left_title),getString(R.string.user_page_gift_wall)};
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the navigator's width instead of scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tipArr.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 24dp width rather than the title's
                // width. The radius of 99 is more than half the 4dp height, so the ends are fully
                // round.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(SizeUtils.dp2px(4));
                linePagerIndicator.setLineWidth(SizeUtils.dp2px(24));
                linePagerIndicator.setYOffset(SizeUtils.dp2px(10));
                linePagerIndicator.setRoundRadius(99);
                linePagerIndicator.setColors(getResources().getColor(R.color.gift_group_select));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorAndClipPagerTitleView pagerTitleView = new ColorAndClipPagerTitleView(context);
                pagerTitleView.setMTextSize(15);
                pagerTitleView.setHaveBold(true);
                pagerTitleView.setScale(1);
                pagerTitleView.setNormalColor(getResources().getColor(R.color.black_6));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.gift_group_select));
                pagerTitleView.setText(tipArr[index]);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpList.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }
        });
        miTitle.setNavigator(navigator);
        // Each fragment gets its own Bundle holding woId under the key "wo_id", which differs from
        // the intent key "woId".
        List<Fragment> fragments = new ArrayList<>();

        Fragment fragment = new GiftGroupLeftFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("wo_id",woId);
        fragment.setArguments(bundle1);
        fragments.add(fragment);

        Fragment fragment1 = new GiftGroupRightFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("wo_id",woId);
        fragment1.setArguments(bundle2);
        fragments.add(fragment1);

        // The pager adapter is built from the fragment list. ViewPagerHelper.bind then keeps the
        // indicator in step with page scrolls and selection.
        vpList.setAdapter(new GuardDialogAdapter(getSupportFragmentManager(), fragments));
        //綁定
        ViewPagerHelper.bind(miTitle, vpList);
    }

}

/*
 * Hosts a two-tab room ranking screen, one page per entry in rankTypes, with a close button and a
 * help button that opens a web page for the current tab. initParam reads the room id from the
 * launching intent and loads the two titles. initView sets the layout, binds the views and fits
 * vBg and vTop to the status bar. initAdapter builds the RankTabAdapter pager and its tab bar, and
 * initListener wires up the two buttons. initAdapter uses both the titles and the bound views, so
 * it must run after initParam and initView.
 */
package com.lorrotro.sweetchat.ui.rank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.gyf.immersionbar.ImmersionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HRoomRankActivity extends BaseActivity {

    public CommonNavigator navigator;
    @Bind(R.id.rl_close)
    public RelativeLayout rlClose;
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.id_stickynavlayout_viewpager)
    public ViewPager idStickynavlayoutViewpager;
    @Bind(R.id.rl_help)
    public RelativeLayout rlHelp;

    /**
     * The page the screen opens on; initAdapter applies it only after the tab bar is bound.
     */
    public int currentPosition = 0;
    /**
     * Each entry becomes one pager page through RankTabAdapter, so these two values also fix the
     * page count. The navigator's getCount of 2 and the two titles must stay in step with this
     * array.
     */
    public int[] rankTypes = new int[]{4, 5};
    public String roomId = null;

    @Override
    public void initValue() {

    }

    @Bind(R.id.v_top)
    public View vTop;

    @Bind(R.id.v_bg)
    public View vBg;

    @Override
    public void initParam() {
        //4-> 魅力值榜
        //5-> 消费榜
        roomId = getIntent().getStringExtra("roomid");
        // Index 0 labels the first rankTypes entry, 4, and index 1 labels the second, 5.
        titles = new String[]{getStrRes(R.string.rank_charm), getStrRes(R.string.rank_consume)};
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_room_rank);
        ButterKnife.bind(this);
        adjustTitleBar(vBg, vTop);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Sets vBg's height to the status bar height, building layout params of the same class vBg
     * already has. Only LinearLayout and RelativeLayout params are handled; any other kind is just
     * logged and vBg's size is left alone. It then clears vBg's background and has ImmersionBar
     * lay the window out under the status bar, with vTop as the status bar view. Any exception is
     * printed and otherwise ignored.
     */
    public void adjustTitleBar(final View vBg, final View vTop) {
        try {
            if (vBg.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                vBg.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ImmersionBar.getStatusBarHeight(mContext)
                ));
            } else if (vBg.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                vBg.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        ImmersionBar.getStatusBarHeight(mContext)
                ));
            } else {
                LogUtil.logLongTagged("test_title", "沉浸式错误：非线性布局与相对布局！！！");
            }
            vBg.setBackgroundResource(R.color.transparent);
            ImmersionBar.with(mContext)
                    .fitsSystemWindows(false)
                    .statusBarView(vTop)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initAdapter() {
        adapter = new RankTabAdapter(getSupportFragmentManager(), rankTypes, roomId);
        idStickynavlayoutViewpager.setAdapter(adapter);
        // Selects page 0 before the navigator exists; the selection is made again from
        // currentPosition once the tab bar is bound.
        idStickynavlayoutViewpager.setCurrentItem(0);

        navigator = new CommonNavigator(mContext);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorAndClipPagerTitleView colorTransitionPagerTitleView = new ColorAndClipPagerTitleView(context);
                colorTransitionPagerTitleView.setMTextSize(14);
                colorTransitionPagerTitleView.setHaveBold(false);
                colorTransitionPagerTitleView.setScale(1.1f);

                colorTransitionPagerTitleView.setNormalColor(Color.WHITE);
                // The normal and selected colours are both white, so the 1.1 scale and the
                // indicator line are what mark the selected tab.
                colorTransitionPagerTitleView.setSelectedColor(Color.WHITE);
                colorTransitionPagerTitleView.setText(titles[i]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        idStickynavlayoutViewpager.setCurrentItem(i);
                        // Index 1 sends room_rank_gx to goPoint, and any other index sends
                        // room_rank_ml.
                        if (i == 1) {
                            goPoint("room_rank_gx");
                        } else {
                            goPoint("room_rank_ml");
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 13dp width set below rather than the
                // title's width; it is 2dp tall and offset 13dp.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(SizeUtils.dp2px(2));
                indicator.setYOffset(SizeUtils.dp2px(13));
                indicator.setRoundRadius(99);
                indicator.setColors(Color.WHITE);
                indicator.setLineWidth(SizeUtils.dp2px(13));
                return indicator;
            }
        });

        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);

        // A limit of 2 with two pages keeps both rank fragments alive while switching tabs.
        idStickynavlayoutViewpager.setOffscreenPageLimit(2);

        idStickynavlayoutViewpager.setCurrentItem(currentPosition);
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initListener() {
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page opened depends on the tab showing when tapped: indexes 0 and 1 each
                // have their own address, and any other index would send an empty url.
                int item = idStickynavlayoutViewpager.getCurrentItem();
                String url = "";
                switch (item) {
                    case 0:
                        url = "http://rank.example/h5/rank.html#/rank_question?id=user_rank_1";
                        break;
                    case 1:
                        url = "http://rank.example/h5/rank.html#/rank_question?id=room_rank_0";
                        break;
                }
                Intent webIntent = new Intent(mContext, HToWebActivity.class);
                webIntent.putExtra("url", url);
                webIntent.putExtra("need_title", false);
                launchActivity(webIntent);
            }
        });
    }

    public RankTabAdapter adapter;
    public String[] titles;


}

/*
 * Shows a two-page rank screen. A ViewPager holds the pages from RankTabAdapter, built from
 * tabTypes and the room id, and a MagicIndicator tab strip shows the two titles loaded from string
 * resources. The indicator and pager are linked both ways: a tab click changes the page, and
 * paging moves the indicator. The help button opens a web page chosen by the current page, and the
 * close button finishes the activity. tabTitles and roomId are filled in initView and initParam,
 * and initAdapter reads them.
 */
package com.lorrotro.sweetchat.ui.rank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HFJRankActivity extends BaseActivity {

    @Bind(com.lorrotro.sweetchat.R.id.rl_close)
    public RelativeLayout        rlClose;
    @Bind(com.lorrotro.sweetchat.R.id.magic_indicator)
    public MagicIndicator        magicIndicator;
    @Bind(com.lorrotro.sweetchat.R.id.id_stickynavlayout_viewpager)
    public ViewPager             idStickynavlayoutViewpager;
    @Bind(R.id.rl_help)
    public RelativeLayout        rlHelp;

    public CommonNavigator  indicatorNavigator;
    /**
     * Page selected at the end of initAdapter. It stays 0 here, so the first page is shown.
     */
    public int              currentIndex = 0;
    public String[]         tabTitles;

    /**
     * Passed to RankTabAdapter together with roomId. It has two entries to match the two titles
     * and the fixed count of 2.
     */
    public int[]            tabTypes     = {2, 3};
    public RankTabAdapter   tabAdapter;
    /**
     * Stays null until initParam reads the "roomid" extra, and remains null when the extra is
     * absent.
     */
    public String roomId = null;

    @Override
    public void initAdapter() {

        // roomId must already be read at this point, or RankTabAdapter receives null.
        tabAdapter = new RankTabAdapter(getSupportFragmentManager(), tabTypes,roomId);
        idStickynavlayoutViewpager.setAdapter(tabAdapter);
        idStickynavlayoutViewpager.setCurrentItem(0);

        indicatorNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two titles evenly across the indicator's width.
        indicatorNavigator.setAdjustMode(true);
        CommonNavigatorAdapter indicatorNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at 2. tabTitles must have at least two entries, or getTitleView goes out
                // of bounds.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorAndClipPagerTitleView clipPagerTitleView = new ColorAndClipPagerTitleView(context);
                clipPagerTitleView.setMTextSize(19);
                clipPagerTitleView.setNormalColor(0xFF666666);
                clipPagerTitleView.setSelectedColor(0xFF333333);
                // tabTitles is filled in initView and has to exist before the navigator builds its
                // title views.
                clipPagerTitleView.setText(tabTitles[index]);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        idStickynavlayoutViewpager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 62dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(SizeUtils.dp2px(7));
                indicator.setYOffset(SizeUtils.dp2px(10));
                // A radius of 99 px is larger than half of the 7dp line height, so the line is
                // drawn with fully rounded ends.
                indicator.setRoundRadius(99);
                indicator.setColors(Color.WHITE);
                indicator.setLineWidth(SizeUtils.dp2px(62));
                return indicator;
            }
        };
        indicatorNavigator.setAdapter(indicatorNavigatorAdapter);
        magicIndicator.setNavigator(indicatorNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping moves the
        // underline.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        // A limit of 2 keeps both pages in memory, so switching tabs does not rebuild them.
        idStickynavlayoutViewpager.setOffscreenPageLimit(2);
        idStickynavlayoutViewpager.setCurrentItem(currentIndex);
    }

    @Override
    public void initListener() {

        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        rlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int currentItem = idStickynavlayoutViewpager.getCurrentItem();

                String url = "";

                // Example: on page 1 the room_rank_1 page opens. Any index other than 0 or 1
                // launches the web activity with an empty url.
                switch (currentItem) {

                    case 0:
                        url = "http://help.rank.example/h5/rank.html#/rank_question?id=room_rank_0";

                        break;
                    case 1:
                        url = "http://help.rank.example/h5/rank.html#/rank_question?id=room_rank_1";
                        break;
                    default:
                        url = "";
                        break;
                }

                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", url);
                // Tells HToWebActivity to open without its title bar.
                intent.putExtra("need_title", false);
                launchActivity(intent);

            }
        });


    }


    @Override
    public void initParam() {

        roomId = getIntent().getStringExtra("roomid");

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_room_rank);

        // Binding after setContentView makes the four fields available to initAdapter and
        // initListener.
        ButterKnife.bind(this);

        tabTitles = new String[]{mContext.getStrRes(R.string.xiaofeibang_439ee79eff9f0e264e6d4c3f9d51dd6e), mContext.getStrRes(R.string.huahuabang_a966ebb9c6dc90ae35b77118c0c5a30c)};

        // The status bar gets the fixed yellow color at full strength, and fitsSystemWindows keeps
        // the content below it.
        mImmersionBar.fitsSystemWindows(true).statusBarColor("#ffFBE56D", 1.0f).statusBarDarkFont(false, 0.2f).init();



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds again after the base onCreate, reassigning the same four fields.
        ButterKnife.bind(this);

    }

}

/*
 * Shows a two-tab ranking screen: a ViewPager of RankTabAdapter pages under a MagicIndicator tab
 * strip, plus close and help buttons. initParam reads the room id from the launching intent and
 * initAdapter hands it to the adapter, so initParam has to run first. initView inflates the layout
 * and binds the views that initAdapter and initListener then use, and it also fills the titles the
 * navigator's title views read. The help button opens a web page chosen by the pager's current
 * position.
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

public class HRQRankActivity extends BaseActivity {

    @Bind(R.id.rl_close)
    public RelativeLayout rlClose;
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.id_stickynavlayout_viewpager)
    public ViewPager idStickynavlayoutViewpager;
    @Bind(R.id.rl_help)
    public RelativeLayout rlHelp;

    /**
     * Filled in initView; title view i reads titles[i], so its length must match the count of 2
     * returned by the navigator adapter.
     */
    public String[] titles;
    public RankTabAdapter pagerAdapter;
    public int currentIndex = 0;
    public CommonNavigator navigator;
    /**
     * Page identifiers passed to the adapter, one entry per tab, in the same order as titles.
     */
    public int[] pageIds = new int[]{0, 1};

    /**
     * Stays null when the intent carries no "roomid" extra, and is passed to the adapter as is.
     */
    public String roomId = null;
    @Override
    public void initParam() {
        roomId = getIntent().getStringExtra("roomid");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, which looks up the four bound views in
        // it and fails if any is missing.
        setContentView(R.layout.activity_room_rank);
        ButterKnife.bind(this);
        titles = new String[]{mContext.getStrRes(R.string.caifubang_9de875bf85eb4b46c42a4595618b4c10),
                mContext.getStrRes(R.string.meilibang_8bd9484e3720cca011096c8ab720e339)};
        // Gives the status bar an opaque color with light icons and text, and fits the content to
        // the system windows so it does not draw under the bar.
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor("#ffFBE56D", 1f)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    public void initValue() {
    }

    @Override
    public void initAdapter() {
        // Pages are built from pageIds and roomId, so roomId must already have been read by
        // initParam.
        pagerAdapter = new RankTabAdapter(getSupportFragmentManager(), pageIds, roomId);
        idStickynavlayoutViewpager.setAdapter(pagerAdapter);
        idStickynavlayoutViewpager.setCurrentItem(0);
        navigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two titles evenly across the strip's width instead of letting
        // them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 62dp width set below rather than the
                // tab's width; a radius of 99 exceeds half of the 7dp height, so both ends come
                // out fully rounded.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(SizeUtils.dp2px(7));
                indicator.setYOffset(SizeUtils.dp2px(10));
                indicator.setRoundRadius(99f);
                indicator.setColors(Color.WHITE);
                indicator.setLineWidth(SizeUtils.dp2px(62));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorAndClipPagerTitleView simplePagerTitleView = new ColorAndClipPagerTitleView(context);
                // The selected tab is drawn darker than the unselected one.
                simplePagerTitleView.setMTextSize(19f);
                simplePagerTitleView.setNormalColor(0xff666666);
                simplePagerTitleView.setSelectedColor(0xff333333);
                // i runs from 0 to 1, as given by getCount, and indexes titles directly.
                simplePagerTitleView.setText(titles[i]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Because i is final, each title view keeps its own index and switches the
                        // pager to that tab when clicked.
                        idStickynavlayoutViewpager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public int getCount() {
                // This fixed count has to agree with the lengths of titles and pageIds.
                return 2;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Links pager scroll and selection events to the indicator, so the line and the title
        // colors follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        idStickynavlayoutViewpager.setOffscreenPageLimit(2);
        // currentIndex starts at 0, so this repeats the earlier selection unless the field is
        // changed beforehand.
        idStickynavlayoutViewpager.setCurrentItem(currentIndex);
    }

    @Override
    public void initListener() {
        rlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "";
                // Position 0, the first tab, and position 1, the second tab, each pick their own
                // help page; any other position leaves url unchanged.
                int pos = idStickynavlayoutViewpager.getCurrentItem();
                switch (pos){
                    case 0:
                        //富豪榜
                        url = "http://app.example/h5/rank.html#/rank_question?id=user_rank_0";
                        break;
                    case 1:
                        //魅力榜
                        url = "http://app.example/h5/rank.html#/rank_question?id=user_rank_1";
                        break;
                    default:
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
                // Close only finishes the activity and sets no result.
                finish();
            }
        });
    }

    @Override
    public void initNetCallback() {

    }


}

/*
 * Shows two gift tabs, exclusive and all, as fragments in a ViewPager under a MagicIndicator tab
 * strip. initParam reads the "wowo_id" extra into woId, and initAdapter passes it to both
 * fragments as the "wo_id" argument, so initParam has to run before initAdapter. The titles array
 * sets both the number of tabs and their labels, and the fragment list is built in the same order
 * so tab index i shows fragment i. ViewPagerHelper keeps the strip in step with swipes, while
 * title clicks switch pages directly. initNetCallback and initValue do nothing.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GuardDialogAdapter;
import com.lorrotro.sweetchat.ui.fragment.HExclusiveGiftAllFragment;
import com.lorrotro.sweetchat.ui.fragment.HExclusiveGiftSeriveFragment;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 独家礼物列表
 */

public class HExclusiveGiftListActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.rl_toprl)
    public RelativeLayout rlToprl;
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.id_stickynavlayout_viewpager)
    public ViewPager idStickynavlayoutViewpager;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;

    /**
     * Null when the extra is absent, in which case both fragments receive a null "wo_id".
     */
    public String woId;


    @Override
    public void initAdapter() {
        // Index 0 is the exclusive tab and index 1 the all tab; this order must match the fragment
        // list below.
        final String[] mTitles1 = new String[]{getString(R.string.cp_gift_exclusive), getString(R.string.cp_gift_all)};
        final CommonNavigator commonNavigator1 = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the strip's width instead of scrolling them.
        commonNavigator1.setAdjustMode(true);
        commonNavigator1.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles1.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline under the selected tab is drawn in the universal_bg color.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.universal_bg));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorAndClipPagerTitleView pagerTitleView = new ColorAndClipPagerTitleView(context);
                pagerTitleView.setMTextSize(17);
                pagerTitleView.setHaveBold(true);
                pagerTitleView.setScale(1f);
                pagerTitleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                pagerTitleView.setText(mTitles1[index]);
                // Clicking a title jumps the pager to that index; only the first tab also records
                // the goPoint event.
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        idStickynavlayoutViewpager.setCurrentItem(index);
                        if (index == 0) {
                            goPoint("own_cp_giftWall_xilie");
                        }
                    }
                });

                return pagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator1);

        // Fragment order mirrors mTitles1: the series fragment at index 0, the all fragment at
        // index 1.
        List<Fragment> list = new ArrayList<>();
        HExclusiveGiftSeriveFragment seriveFragment = new HExclusiveGiftSeriveFragment();
        // Each fragment gets its own Bundle rather than sharing one.
        Bundle bundle = new Bundle();
        bundle.putString("wo_id", woId);
        seriveFragment.setArguments(bundle);
        list.add(seriveFragment);
        HExclusiveGiftAllFragment allFragment = new HExclusiveGiftAllFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("wo_id", woId);
        allFragment.setArguments(bundle1);
        list.add(allFragment);

        GuardDialogAdapter adapter = new GuardDialogAdapter(getSupportFragmentManager(), list);
        idStickynavlayoutViewpager.setAdapter(adapter);

        // Links pager scroll and selection to the indicator so the underline follows swipes.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initParam() {
        // Any exception while reading the intent is printed and woId stays null.
        try {
            if (getIntent() != null) {
                woId = getIntent().getStringExtra("wowo_id");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_exclusive_gift_list);
        // Binding must happen before setStatusBarColor and initAdapter use the bound views.
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);


    }
}

/*
 * Shows a pager of ranking pages under a three-title tab strip. newInstance packs the rank type,
 * position and room id into the arguments. onCreate reads the rank type and room id back, and
 * initViews hands them to GameItemAdapter. inflateLayout binds the views and loads the title
 * strings. initViews then wires the adapter, the title navigator and the pill indicator together.
 * A tap on a title moves the pager, and ViewPagerHelper keeps the indicator in step with swipes.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseLazyFragment;
import com.lorrotro.sweetchat.ui.adapter.GameItemAdapter;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.ui.view.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 排行（日榜、周榜、总榜）
 */
public class GameFragment extends BaseLazyFragment {
    /**
     * Both view fields are filled by GameFragment$$ViewBinder when inflateLayout calls
     * ButterKnife.bind, and they are nulled again in onDestroyView.
     */
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.id_stickynavlayout_viewpager)
    public MyViewPager idStickynavlayoutViewpager;

    /**
     * These are defaults until onCreate copies the argument values in. roomId takes whatever the
     * Bundle holds under "roomid", so a null passed to newInstance arrives here as null.
     */
    public int rankType = 0;
    public String roomId = "";
    public GameItemAdapter adapter;
    public CommonNavigator navigator;
    /**
     * Filled in day, week, all order and indexed by tab position in getTitleView, so it must hold
     * at least as many entries as getCount returns.
     */
    public String[] rankTitles;

    @Override
    public void inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no parent, the root's layout parameters are not resolved against a container.
        rootView = inflater.inflate(R.layout.fragment_game, null);
        ButterKnife.bind(this, rootView);

        rankTitles = new String[]{
                getString(R.string.rank_day),
                getString(R.string.rank_week),
                getString(R.string.rank_all)
        };
    }

    @Override
    public void initViews() {
        adapter = new GameItemAdapter(getChildFragmentManager(), rankType, roomId);
        idStickynavlayoutViewpager.setAdapter(adapter);

        navigator = new CommonNavigator(activity);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // This is fixed at three to match rankTitles; a larger count would index past the
                // end of that array.
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorAndClipPagerTitleView colorAndClipPagerTitleView = new ColorAndClipPagerTitleView(context);
                colorAndClipPagerTitleView.setText(rankTitles[position]);
                colorAndClipPagerTitleView.setMTextSize(14);
                colorAndClipPagerTitleView.setScale(1f);
                //#ffffff
                colorAndClipPagerTitleView.setNormalColor(0xffffffff);
                // #2c2c2c
                colorAndClipPagerTitleView.setSelectedColor(0xff2c2c2c);

                colorAndClipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is final, so each title's listener keeps the index of the tab
                        // it was built for.
                        idStickynavlayoutViewpager.setCurrentItem(position);
                    }
                });
                return colorAndClipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator is a 28dp line with 15dp corner radius, which draws a white
                // rounded pill, and the selected title's dark color shows against it.
                indicator.setLineHeight(SizeUtils.dp2px(28));
                indicator.setRoundRadius(SizeUtils.dp2px(15));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                return indicator;
            }
        });
        magicIndicator.setBackgroundResource(R.drawable.bg_popular_top);
        magicIndicator.setNavigator(navigator);
        // Pager scroll and selection events are forwarded to the indicator, so swipes and title
        // taps both move the highlight.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        // A limit of 3 on each side of the current page exceeds the two other pages, so none of
        // the three pages is destroyed when switching tabs.
        idStickynavlayoutViewpager.setOffscreenPageLimit(3);
        // Index 1 opens on the middle title, the week ranking.
        idStickynavlayoutViewpager.setCurrentItem(1);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initObservers() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle is used without a null check, so the fragment has to be created through
        // newInstance or be given arguments some other way.
        Bundle bundle = getArguments();
        int position = bundle.getInt("position");
        rankType = bundle.getInt("ranktype");
        roomId = bundle.getString("roomid");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * arg is stored as the rank type; the three values go under the same keys that onCreate reads
     * back.
     */
    public static GameFragment newInstance(int arg, int position, String roomId) {
        GameFragment fragment = new GameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ranktype", arg);
        bundle.putInt("position", position);
        bundle.putString("roomid", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }


}

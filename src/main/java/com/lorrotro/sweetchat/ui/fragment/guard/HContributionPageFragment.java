/*
 * Hosts three contribution ranking tabs for a room. A MagicIndicator title bar is kept in step
 * with a ViewPager. Everything is built in initView: three titles from string resources, a
 * CommonNavigator whose titles switch pages when tapped, and three HContributionListFragment pages
 * with positions 0, 1 and 2. The pages get the room id from the "roomId" argument. ViewPagerHelper
 * links pager scrolling to the indicator, and the pager opens on page 1.
 */
package com.lorrotro.sweetchat.ui.fragment.guard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GuardDialogAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * 守护贡献榜
 *
 */

public class HContributionPageFragment extends BaseFragment {
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    public ViewPager mViewPager;
    public String roomId;

    @Override
    public void initViews() {

    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contribution_page, container, false);
        ButterKnife.bind(this, view);
        rootView = view;
        // Without arguments, roomId stays null and every page is given a null room id.
        if(getArguments() != null){
            roomId = getArguments().getString("roomId");
        }
        // The order of titles must match page positions 0 to 2, which the list fragment maps to
        // "day", "week" and "all".
        final String[] titles = {activity.getStrRes(R.string.ribang_8976ad0087683dae5ae6702ab56810b1),
                activity.getStrRes(R.string.zhoubang_587759ca35a919d13deb847092107e94),
                activity.getStrRes(R.string.zongbang_bf2534862d012aec30411fcf8289d8e7)};
        final List<String> mDataList = new ArrayList<>(java.util.Arrays.asList(titles));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode lays the titles out to share the navigator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is as tall as the navigator, and its corner radius is half that height,
                // so it draws a rounded highlight behind the selected title. The highlight is
                // offset by 1dp.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1);
                indicator.setLineHeight(navigatorHeight);
                indicator.setRoundRadius(navigatorHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#DDDDDD"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // index runs from 0 to getCount() - 1, so it stays inside titles.
                clipPagerTitleView.setText(titles[index]);
                clipPagerTitleView.setTextColor(Color.parseColor("#333333"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to the matching page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }
        });
        magicIndicator.setBackgroundResource(R.drawable.bg_contribution_top);
        magicIndicator.setNavigator(commonNavigator);
        List<Fragment> fragmentList = new ArrayList<>();
        // Each page gets "mRoomId" and "mPosition", the keys HContributionListFragment reads. i
        // becomes the ranking position.
        for(int i=0; i<3; i++){
            HContributionListFragment fragment = new HContributionListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("mRoomId", roomId);
            bundle.putInt("mPosition", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // The child fragment manager nests the pages inside this fragment.
        PagerAdapter pagerAdapter = new GuardDialogAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(pagerAdapter);
        // Forwards the pager's scroll and selection callbacks to the indicator so the highlight
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Page 1 is shown first, which the list fragment requests as type "week".
        mViewPager.setCurrentItem(1);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initObservers() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound magicIndicator and mViewPager once the view is gone.
        ButterKnife.unbind(this);
    }

}

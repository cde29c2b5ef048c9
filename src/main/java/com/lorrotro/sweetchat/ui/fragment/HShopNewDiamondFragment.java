/*
 * Shows a scrollable row of seven shop category titles linked to a ViewPager of category pages.
 * initView inflates the layout, binds the views, builds the titles and reads the start page and
 * account type from the arguments. initViews depends on all of those results: it wires a
 * ShopTabAdapter into the ViewPager, builds the title strip from titles and may jump to the
 * requested page. Taps on a title and swipes on the pager move the same selection, kept in step by
 * ViewPagerHelper.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopTabAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * @describe : 商城-钻石账户
 */
public class HShopNewDiamondFragment extends BaseFragment {

    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.ll_zsq)
    public RelativeLayout llZsq;
    @Bind(R.id.id_stickynavlayout_viewpager)
    public ViewPager idStickynavlayoutViewpager;
    public String[] titles;
    public ShopTabAdapter tabAdapter;
    public CommonNavigator navigator;

    public int pageIndex = 0;
    /**
     * Account type handed to the adapter; it also gates the start-page jump, which happens only
     * when it is 2.
     */
    public int useAccount = 2;


    @Override
    public void initViews() {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        tabAdapter = new ShopTabAdapter(getChildFragmentManager());
        tabAdapter.setUse_account(useAccount);
        idStickynavlayoutViewpager.setAdapter(tabAdapter);
        navigator = new CommonNavigator(activity);
        // Without adjust mode the titles keep their natural width and the strip scrolls, instead
        // of dividing the width evenly.
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // In MODE_EXACTLY the line is drawn at this width, here 0 px, so the selection
                // shows only through the title colours.
                indicator.setLineWidth(SizeUtils.dp2px(0));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setTextSize(12);
                titleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                titleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                titleView.setText(titles[position]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is final and captured per title, so a tap on the fourth title
                        // selects page 3.
                        idStickynavlayoutViewpager.setCurrentItem(position);
                    }
                });
                return titleView;
            }
        });

        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator so the title colours
        // follow swipes.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);

        idStickynavlayoutViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Example: arguments page=3 and use_account=2 open on the fourth page; with use_account=1,
        // or with page=0, the pager stays on its first page.
        if (useAccount == 2 && pageIndex != 0) {
            idStickynavlayoutViewpager.setCurrentItem(pageIndex);
        }

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shop_new_diamond, container, false);
        ButterKnife.bind(this, rootView);
        titles = new String[]{getString(R.string.vehicle), getString(R.string.headwear), getString(R.string.theme),
                getString(R.string.bubble), getString(R.string.shop_flutter),
                getString(R.string.shop_tool), getString(R.string.info_background)};

        // With no arguments, or with a missing key, the field defaults stay: page 0 and account 2.
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageIndex = bundle.getInt("page", 0);
            useAccount = bundle.getInt("use_account", 2);
        }

    }

    @Override
    public void initObservers() {

    }
}

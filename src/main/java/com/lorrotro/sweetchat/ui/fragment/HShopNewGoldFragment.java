/*
 * Builds the gold-account shop screen: a scrollable strip of seven category titles tied to a
 * ViewPager of category pages from ShopTabAdapter. initView inflates the same layout the diamond
 * screen uses, binds its views, creates the titles and reads the start page and account type from
 * the arguments. initViews relies on all of these when it builds the adapter and the strip.
 * ViewPagerHelper and the title click listeners keep the pager and the strip on the same page.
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
 * @describe : 商场-金币账户
 */
public class HShopNewGoldFragment extends BaseFragment {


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
     * Defaults to 2, but the start-page jump in initViews needs 1, so without a use_account
     * argument the pager opens on its first page.
     */
    public int useAccount = 2;


    @Override
    public void initViews() {

        tabAdapter = new ShopTabAdapter(getChildFragmentManager());
        tabAdapter.setUse_account(useAccount);
        idStickynavlayoutViewpager.setAdapter(tabAdapter);
        navigator = new CommonNavigator(activity);
        // Titles keep their natural widths and the strip scrolls sideways rather than sharing the
        // width equally.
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
                // Colour, radius and a 5 dp offset from the bottom style the line. With a 0 px
                // width in MODE_EXACTLY the line has no width, which leaves the title colours to
                // mark the selection.
                indicator.setRoundRadius(99);
                indicator.setColors(0xFFEDB670);
                indicator.setYOffset(SizeUtils.dp2px(5));
                indicator.setLineWidth(SizeUtils.dp2px(0));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setTextSize(12);
                titleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                titleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                // titles[position] relies on position staying below titles.length, the count of 7
                // that getCount returns.
                titleView.setText(titles[position]);

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the captured final position, so each title selects its own page.
                        idStickynavlayoutViewpager.setCurrentItem(position);
                    }
                });
                return titleView;
            }
        });

        magicIndicator.setNavigator(navigator);
        // Makes pager scrolls drive the indicator's transitions, including the title colour fades.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);

        idStickynavlayoutViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Example: page=4 with use_account=1 opens on the fifth page; page=4 with use_account=2,
        // or any page=0, leaves the pager where it starts.
        if (useAccount == 1 && pageIndex != 0) {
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

        // Inflates fragment_shop_new_diamond, so this screen shares the diamond screen's view ids
        // and binder fields.
        rootView = inflater.inflate(R.layout.fragment_shop_new_diamond, container, false);
        ButterKnife.bind(this, rootView);

        titles = new String[]{getString(R.string.vehicle), getString(R.string.headwear), getString(R.string.theme),
                getString(R.string.bubble), getString(R.string.shop_flutter),
                getString(R.string.shop_tool), getString(R.string.info_background)};


        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns the given default when a key is missing; with no bundle the field
            // values 0 and 2 remain.
            pageIndex = bundle.getInt("page", 0);
            useAccount = bundle.getInt("use_account", 2);
        }

    }

    @Override
    public void initObservers() {

    }
}

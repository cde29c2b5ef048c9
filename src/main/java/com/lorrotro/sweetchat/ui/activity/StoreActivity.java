/*
 * Store screen with two tabs, diamond and gold, whose pages come from ShopNewAdapter in a
 * ViewPager, with a MagicIndicator tab bar kept in step with the pager. BaseActivity hooks split
 * the setup: initView inflates the layout, binds views and builds the tab titles; initParam reads
 * the starting page from the intent; initAdapter wires the pager, adapter and tab bar;
 * initListener handles the back and right buttons. initAdapter reads bound views, tabTitles and
 * initialPage, so initView and initParam must have run before it.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.ui.adapter.ShopNewAdapter;
import com.gyf.immersionbar.ImmersionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class StoreActivity extends BaseActivity {

    public ShopNewAdapter adapter;
    @Bind(R.id.v_top)
    public View vTop;

    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.rl_right)
    public TextView rlRight;
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.ll_top)
    public LinearLayout llTop;
    @Bind(R.id.id_stickynavlayout_viewpager)
    public ViewPager idStickynavlayoutViewpager;

    /**
     * Its length sets the tab count, and the order matters: index 0 is diamond and index 1 is
     * gold, which the tab click handler relies on when choosing its key.
     */
    public String[] tabTitles;

    public CommonNavigator navigator;

    /**
     * Stays 0, the diamond tab, unless the intent carries a "page" extra.
     */
    public int initialPage = 0;

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_new);
        // Must follow setContentView, otherwise the required views are not found and binding
        // fails.
        ButterKnife.bind(this);
        initStatusBar7(vBg,vTop);
        tabTitles = new String[]{getString(R.string.shop_new_diamond),getString(R.string.shop_new_gold)};
    }

    @Override
    public void initParam() {
        try {
            // getIntExtra returns the default 0 when the extra is absent. A page of 1 therefore
            // starts the store on the gold side.
            initialPage = getIntent().getIntExtra("page",0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initAdapter() {
        adapter = new ShopNewAdapter(getSupportFragmentManager());
        idStickynavlayoutViewpager.setAdapter(adapter);
        adapter.setPage(initialPage);
        navigator = new CommonNavigator(mContext);
        // Adjust mode makes the two titles share the bar width evenly instead of sitting in a
        // scrolling strip.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A radius this large fully rounds the ends of the indicator line.
                indicator.setRoundRadius(99);
                indicator.setColors(Color.parseColor("#EDB670"));
                indicator.setYOffset(SizeUtils.dp2px(5));
                indicator.setLineWidth(SizeUtils.dp2px(0));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                simplePagerTitleView.setText(tabTitles[position]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches the page first. Tab 1 then reports "own_shop_coin" through
                        // goPoint, and any other tab reports "own_shop_zs", so reordering
                        // tabTitles would swap the keys.
                        idStickynavlayoutViewpager.setCurrentItem(position);
                        if (position == 1){
                            goPoint("own_shop_coin");
                        } else {
                            goPoint("own_shop_zs");
                        }
                    }
                });
                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Forwards pager scrolling and selection to the indicator, so swiping pages also moves the
        // highlight; the title click above only changes the pager item and relies on this link.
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

    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right-hand text opens HStoreMyActivity on top of the store, which stays in
                // the back stack.
                launchActivity(HStoreMyActivity.class);
            }
        });
    }


    @Override
    public void initNetCallback() {
    }

    @Override
    public void initValue() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears every bound view field through the generated
        // binder.
        ButterKnife.unbind(this);
    }

    // Sizes the background view to the status bar height and lets the status bar draw over the content
    public void initStatusBar7(View view,View v) {
        try {
            // Height comes from ImmersionBar's status bar measurement. RelativeLayout.LayoutParams
            // assumes this view sits inside a RelativeLayout.
            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext)));
            view.setBackgroundResource(R.color.mine_shop_bg);
            // fitsSystemWindows(false) lets content extend under the status bar, and statusBarView
            // hands vTop to ImmersionBar to fill that area. Any exception is printed and ignored,
            // so the screen still opens without this styling.
            ImmersionBar.with(mContext).fitsSystemWindows(false).statusBarView(v).init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

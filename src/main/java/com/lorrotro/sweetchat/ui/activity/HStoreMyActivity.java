/*
 * Shows the user's owned store items under eight titled tabs: a MagicIndicator title strip above a
 * ViewPager whose pages come from ShopMyTabAdapter. initParam reads the intent's "page" extra,
 * which chooses the tab opened first. initView builds the title array that initAdapter's navigator
 * counts and labels. Tapping a title moves the pager, and the first four titles also pass a fixed
 * key to goPoint. setupStatusBar sizes and tints the status bar area.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopMyTabAdapter;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.gyf.immersionbar.ImmersionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class HStoreMyActivity extends BaseActivity {

    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.ll_zsq)
    public RelativeLayout llZsq;
    @Bind(R.id.ll_top)
    public LinearLayout llTop;
    @Bind(R.id.id_stickynavlayout_viewpager)
    public ViewPager idStickynavlayoutViewpager;
    /**
     * 初始显示的页面
     */
    public int pageIndex = 0;
    // 标题数组
    public String[] tabTitles;

    /**
     * Built in initAdapter, with its count and labels read from tabTitles, so tabTitles must
     * already be filled by initView.
     */
    public CommonNavigator navigator;
    public ShopMyTabAdapter tabAdapter;

    /**
     * 设置状态栏
     */
    public void setupStatusBar(View vBar, View vTtop) {


        // Any exception while sizing the bar or starting ImmersionBar is printed and swallowed.
        try {

            //按父布局类型设置状态栏高度
            if (vBar.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext));
                vBar.setLayoutParams(params);
            }
            //判断父布局为RelativeLayout类型
            else if (vBar.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext));
                vBar.setLayoutParams(params);
            }
            else {
                // For any other parent type the view keeps its existing height, and only a log
                // line is written.
                LogUtil.log("test_title", "沉浸式错误：非线性布局与相对布局！！！");
            }

            // The background is tinted whichever branch ran above.
            vBar.setBackgroundResource(R.color.mine_shop_bg);

            // 状态栏沉浸式
            ImmersionBar.with(mContext)

                    .fitsSystemWindows(false)

                    .statusBarView(vTtop)

                    .init();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds the views and fills tabTitles; initAdapter and initListener use both.
     */
    @Override
    public void initView() {


        //设置Activity布局
        setContentView(R.layout.activity_store_my);

        //绑定Activity，Butterknife
        ButterKnife.bind(this);

        //设置沉浸式
        setupStatusBar(vBg, vTop);

        // 顶部标题
        tabTitles = new String[]{getString(R.string.vehicle), getString(R.string.headwear), getString(R.string.theme), getString(R.string.bubble), getString(R.string.shop_flutter), getString(R.string.shop_light), getString(R.string.shop_tool), getString(R.string.mine_card)};

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Needs tabTitles from initView and pageIndex from initParam. The chosen page is set last,
     * after the adapter and indicator are in place.
     */
    @Override
    public void initAdapter() {

        // viewpager-fragment适配器
        tabAdapter = new ShopMyTabAdapter(getSupportFragmentManager());

        /*------------------------ TAB指示器 -------------------------------*/
        idStickynavlayoutViewpager.setAdapter(tabAdapter);
        navigator = new CommonNavigator(mContext);
        // Titles keep their own width and the strip scrolls, rather than stretching all eight
        // titles to fill the screen width.
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The strip has as many titles as tabTitles holds, currently eight.
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // A new title view is built for each position. position is captured as final, so
                // each click handler switches to its own tab.
                colorTransitionPagerTitleView.setTextSize(12);
                // 普通颜色
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                // 选择颜色
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                colorTransitionPagerTitleView.setText(tabTitles[position]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 切换
                        idStickynavlayoutViewpager.setCurrentItem(position);

                        // 点位
                        switch (position) {

                            //载具
                            case 0:
                                // Only positions 0 to 3 send a point key; taps on the other four
                                // titles just switch the page.
                                goPoint("own_beibao_zj");
                                break;

                            //头饰
                            case 1:
                                goPoint("own_beibao_toushi");
                                break;

                            //主题
                            case 2:
                                goPoint("own_beibao_zhuti");
                                break;

                            //泡泡
                            case 3:
                                goPoint("own_beibao_qipao");
                                break;
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            //绘制指示器
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A radius this large fully rounds the ends of the line.
                linePagerIndicator.setRoundRadius(99);

                linePagerIndicator.setColors(0xffedb670);
                linePagerIndicator.setYOffset(SizeUtils.dp2px(5));
                linePagerIndicator.setLineWidth(SizeUtils.dp2px(0));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Links the pager's scroll and selection events to the indicator, so the strip follows
        // swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);

        /*------------------------ fragment -------------------------------*/
        idStickynavlayoutViewpager.setOffscreenPageLimit(4);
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


        /*------------------------ 支持viewpager外界特殊控制切换 -------------------------------*/
        idStickynavlayoutViewpager.setCurrentItem(pageIndex);

    }

    @Override
    public void initListener() {

        //返回
        rlBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initParam() {

        // getIntExtra returns 0 when "page" is absent. An exception, such as one from a null
        // intent, is printed and leaves pageIndex at 0.
        try {
            // 支持viewpager外界特殊控制切换
            pageIndex = getIntent().getIntExtra("page", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {

    }
}

/*
 * Shows a three-tab ranking screen: a ViewPager driven by GxRankAdapter, with a MagicIndicator tab
 * strip above it. initParam builds the tab list from string resources, and initAdapter passes that
 * same list to the tab titles and to the pager adapter. The activity also listens on the event bus
 * and closes itself when a chat room close event arrives. It registers for events in initView and
 * unregisters in onDestroy.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.GxRankAdapter;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HGxRankActivity extends BaseActivity {


    /**
     * Runs on the main thread whenever a ChatRoomIsCloseEvent is posted while the activity is
     * registered, and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event){
        finish();
    }

    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;

    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.id_stickynavlayout_viewpager)
    public ViewPager idStickynavlayoutViewpager;

    @Bind(R.id.v_top)
    public View vTop;

    @Bind(R.id.v_bg)
    public View vBg;
    public CommonNavigator navigator;
    /**
     * Tab models filled in initParam; only cate_name is set on each one.
     */
    public List<CategoryModel> categories;
    public GxRankAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initParam() {
        // Three categories are created in a fixed order, and that order becomes the order of the
        // tabs.
        categories = new ArrayList<>();
        CategoryModel model = new CategoryModel();
        model.setCate_name(mContext.getStrRes(R.string.cpbang_568bdbbb6138709339372e212be043da));
        categories.add(model);

        CategoryModel model2 = new CategoryModel();
        model2.setCate_name(mContext.getStrRes(R.string.qinmibang_48370cc5041ae80cb05df675e519d71a));
        categories.add(model2);

        CategoryModel model3 = new CategoryModel();
        model3.setCate_name(getString(R.string.rank_series));
        categories.add(model3);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_gx_rank);
        ButterKnife.bind(this);
        // Matched by EventUtil.unregister in onDestroy.
        EventUtil.register(this);
        //沉浸式
        setStatusBarColor(vBg,vTop);
    }

    @Override
    public void initValue() {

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
    public void initAdapter() {
        pagerAdapter = new GxRankAdapter(getSupportFragmentManager());

        idStickynavlayoutViewpager.setAdapter(pagerAdapter);

        navigator = new CommonNavigator(mContext);
        // Adjust mode spreads the tabs across the available width instead of letting them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts the categories one by one, so the result equals categories.size(). With
                // the three from initParam it returns 3, and a null list gives 0 tabs.
                int count = 0;
                if (categories != null) {

                    for (int i = 0; i < categories.size(); i++) {
                            count++;
                    }
                }
                return count;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line under the selected tab takes the universal_bg color.
                indicator.setColors(getResources().getColor(R.color.universal_bg));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorAndClipPagerTitleView clipPagerTitleView = new ColorAndClipPagerTitleView(context);
                clipPagerTitleView.setMTextSize(17);
                clipPagerTitleView.setHaveBold(true);
                clipPagerTitleView.setScale(1.0f);
                clipPagerTitleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                // The title comes from the category at the same index, so index must stay below
                // the count that getCount reported.
                clipPagerTitleView.setText(categories.get(index).getCate_name());
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager to the page with the same index.
                        idStickynavlayoutViewpager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Links the indicator to the pager so that its selection and underline follow swipes and
        // page changes.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        // A limit of 3 keeps up to three pages on each side of the current one alive, so with
        // three tabs no page is torn down when switching.
        idStickynavlayoutViewpager.setOffscreenPageLimit(3);

        // The pager adapter receives the category list only after it has been set on the
        // ViewPager.
        pagerAdapter.setData(categories);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops further close events from reaching a destroyed activity.
        EventUtil.unregister(this);
    }

}

/*
 * Shows a two-page pager of dynamics lists under a scrollable tab strip, with a publish button and
 * a header bar that reacts to double taps. initView inflates the layout, binds fields and fills
 * the static titles array. initViews then reads that array to build the categories fed to
 * DynamicsTabAdapter, and the strip takes its count and labels from that same adapter.
 * ViewPagerHelper keeps the strip and the pager in step. A double tap on the header posts an event
 * carrying the current page index, and onDestroyView releases the bound views.
 */
package com.lorrotro.sweetchat.ui.fragment.tab;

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

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.OnDoubleClickListener;
import com.lorrotro.sweetchat.event.DynamicsListToTopEvent;
import com.lorrotro.sweetchat.friend.activity.HShareDynamicsActivity;
import com.lorrotro.sweetchat.friend.adapter.DynamicsTabAdapter;
import com.lorrotro.sweetchat.friend.entity.DynamicsCategory;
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

public class HTabDynamicsFragment extends BaseFragment {

    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;

    @Bind(R.id.msg_vp_id)
    public ViewPager mViewPager;

    /**
     * 顶部的发布按钮
     */
    @Bind(R.id.rl_fabu)
    public RelativeLayout rlFabu;

    /**
     * 顶部头布局
     */
    @Bind(R.id.title_rel_id)
    public RelativeLayout titleRelId;

    public DynamicsTabAdapter adapter; //Fragment适配器
    public CommonNavigator navigator;

    /**
     * Static, so every instance shares it and any instance running initView replaces it. It must
     * be non-null before initViews loops over it.
     */
    public static String titles[] = null;


    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dynamics_fragment_main, null);
        ButterKnife.bind(HTabDynamicsFragment.this, rootView);
        // Position in this array becomes the category ID in initViews, so dynamic_all is page 0
        // and dynamic_following is page 1.
        titles = new String[]{getString(R.string.dynamic_all), getString(R.string.dynamic_following)};
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        adapter = new DynamicsTabAdapter(getChildFragmentManager());
        List<DynamicsCategory> categories = new ArrayList<>();
        // Each category's ID is its index in titles, so with two titles the pages get IDs 0 and 1
        // and page index equals category ID.
        for (int i = 0; i < titles.length; i++) {
            DynamicsCategory category = new DynamicsCategory();
            category.setId(i);
            category.setTitle(titles[i]);
            categories.add(category);
        }
        adapter.setData(categories);
        mViewPager.setAdapter(adapter);
        final List<String> tabs = new ArrayList<>();
        navigator = new CommonNavigator(activity);
        // With adjust mode off, titles keep their own widths and the strip scrolls instead of
        // stretching them across its full width.
        navigator.setAdjustMode(false);//设置是否全部展开
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the pager adapter, so the strip and the pages always agree
                // on how many there are.
                return adapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);//线条的宽高
                // A color of 0 is fully transparent, so this indicator line is never visible.
                indicator.setColors(0);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                ColorAndClipPagerTitleView title = new ColorAndClipPagerTitleView(context);
                title.setMTextSize(15f);
                title.setScale(1.26f);
                title.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                title.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                title.setText(adapter.getPageTitle(index));
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title view, so each tab moves the pager to its own
                        // page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return title;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Feeds the pager's scroll and selection callbacks to the indicator, so the strip follows
        // swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        mViewPager.setOffscreenPageLimit(0);
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initListeners() {
        rlFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            //发布按钮
            public void onClick(View v) {
                openActivity(HShareDynamicsActivity.class);
            }
        });

        titleRelId.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                // mViewPager is null after unbind, so a double tap after the view is destroyed
                // posts nothing.
                if (mViewPager != null) {
                    // The event carries only the current page index, 0 or 1 with the two titles.
                    EventUtil.post(new DynamicsListToTopEvent(mViewPager.getCurrentItem()));
                }
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds again against the view returned by super.onCreateView, so the fields end up
        // pointing into that view whatever initView bound earlier.
        ButterKnife.bind(HTabDynamicsFragment.this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the four view fields, which is why the double-tap handler
        // null-checks mViewPager.
        ButterKnife.unbind(HTabDynamicsFragment.this);
    }

}

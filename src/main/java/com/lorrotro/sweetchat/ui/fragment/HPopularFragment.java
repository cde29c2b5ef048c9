/*
 * Shows a three-tab ranking screen for one rank type, each tab being a page supplied by
 * PopularRankAdapter. newInstance packs the rank type and room id into the arguments, and onCreate
 * reads them back. inflateLayout binds the views and loads the tab titles, and initViews links the
 * pager to a MagicIndicator tab strip. initObservers picks background drawables for the rank type.
 * Tapping a tab switches the page and passes goToPoint a key built from both the tab index and the
 * rank type.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseLazyFragment;
import com.lorrotro.sweetchat.ui.adapter.PopularRankAdapter;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.ui.view.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HPopularFragment extends BaseLazyFragment {
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.id_stickynavlayout_viewpager)
    public MyViewPager idStickynavlayoutViewpager;
    /**
     * Selects the ranking variant: 1, 2 and 3 have their own keys and backgrounds, and any other
     * value takes the same branch as 0.
     */
    public int rankType = 0;
    public PopularRankAdapter rankAdapter;
    /**
     * Filled in inflateLayout with exactly three strings to match the fixed count from getCount;
     * getTitleView indexes it directly.
     */
    public String[] titles;
    public CommonNavigator navigator;
    @Bind(R.id.ll_all)
    public FrameLayout llAll;
    @Bind(R.id.fl_top)
    public FrameLayout flTop;

    /**
     * Overwritten in onCreate from the roomid argument, so it becomes null if that argument was
     * not supplied.
     */
    public String roomId = "";

    @Override
    public void initViews() {
        // Relies on onCreate having already set rankType and roomId from the arguments.
        rankAdapter = new PopularRankAdapter(getChildFragmentManager(), rankType, roomId);
        idStickynavlayoutViewpager.setAdapter(rankAdapter);
        navigator = new CommonNavigator(activity);
        // Adjust mode spreads the three titles evenly across the strip's width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at three, so titles needs at least three entries or getTitleView goes out
                // of bounds.
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorAndClipPagerTitleView titleView = new ColorAndClipPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setMTextSize(14f);
                titleView.setScale(1.0f);
                titleView.setNormalColor(Color.WHITE);
                // The selected title uses this opaque ARGB color, and the others use white.
                titleView.setSelectedColor(0xFFFFDC4A);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        idStickynavlayoutViewpager.setCurrentItem(index);
                        // Index 0, or any index other than 1 or 2, takes the default branch and
                        // gets a _day key; 1 gets _week and 2 gets _all. Within each branch,
                        // rankType 1 or 2 goes in as a digit, 3 becomes room and any other value
                        // 0. For example, index 1 with rankType 2 gives home_rq_rank_2_week.
                        switch (index) {
                            default:
                                switch (rankType) {
                                    case 1:
                                        goToPoint("home_rq_rank_1_day");
                                        break;
                                    case 2:
                                        goToPoint("home_rq_rank_2_day");
                                        break;
                                    case 3:
                                        goToPoint("home_rq_rank_room_day");
                                        break;
                                    default:
                                        goToPoint("home_rq_rank_0_day");
                                        break;
                                }
                                break;
                            case 1:
                                switch (rankType) {
                                    case 1:
                                        goToPoint("home_rq_rank_1_week");
                                        break;
                                    case 2:
                                        goToPoint("home_rq_rank_2_week");
                                        break;
                                    case 3:
                                        goToPoint("home_rq_rank_room_week");
                                        break;
                                    default:
                                        goToPoint("home_rq_rank_0_week");
                                        break;
                                }
                                break;
                            case 2:
                                switch (rankType) {
                                    case 1:
                                        goToPoint("home_rq_rank_1_all");
                                        break;
                                    case 2:
                                        goToPoint("home_rq_rank_2_all");
                                        break;
                                    case 3:
                                        goToPoint("home_rq_rank_room_all");
                                        break;
                                    default:
                                        goToPoint("home_rq_rank_0_all");
                                        break;
                                }
                                break;
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A zero-height line hides the indicator, so only the title color marks the
                // selected tab.
                indicator.setLineHeight(0f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // title follows swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        // With three pages and a limit of three, each ranking page stays alive once created, so
        // switching tabs does not rebuild it.
        idStickynavlayoutViewpager.setOffscreenPageLimit(3);
        // Opens on the second tab, whose title is rank_week.
        idStickynavlayoutViewpager.setCurrentItem(1);
    }

    /**
     * The arguments Bundle is how these values reach the instance. onCreate dereferences it
     * without a null check, so the fragment needs arguments such as this method sets.
     */
    public static HPopularFragment newInstance(int ranktype, int position, String roomId) {
        HPopularFragment hPopularFragment = new HPopularFragment();
        Bundle b = new Bundle();
        b.putInt("ranktype", ranktype);
        b.putInt("position", position);
        b.putString("roomid", roomId);
        hPopularFragment.setArguments(b);
        return hPopularFragment;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initObservers() {
        // Uses the same rankType mapping as the tab keys: 1, 2 and 3 get their own pair of
        // backgrounds, and anything else gets the pair used for 0.
        switch (rankType) {
            case 1:
                llAll.setBackgroundResource(R.drawable.meili_bg1);
                flTop.setBackgroundResource(R.drawable.meili_bg3);
                break;
            case 2:
                llAll.setBackgroundResource(R.drawable.xiaofeibang_bg1);
                flTop.setBackgroundResource(R.drawable.xiaofeibang_bg3);
                break;
            case 3:
                llAll.setBackgroundResource(R.drawable.fangjian_bg1);
                flTop.setBackgroundResource(R.drawable.fangjia_bg3);
                break;
            default:
                llAll.setBackgroundResource(R.drawable.caifubang_bg1);
                flTop.setBackgroundResource(R.drawable.caifubang_bg3);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        b.getInt("position");
        // getInt returns 0 when ranktype is absent, which selects the default variant.
        rankType = b.getInt("ranktype");
        roomId = b.getString("roomid");
    }

    @Override
    public void inflateLayout(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_popular, null);
        ButterKnife.bind(this, rootView);
        // Has to be set before the navigator asks for title views; the entry order decides which
        // key suffix each tab reports.
        titles = new String[]{getString(R.string.rank_day), getString(R.string.rank_week), getString(R.string.rank_all)};
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls the four bound view fields once the view hierarchy
        // is gone.
        ButterKnife.unbind(this);
    }
}

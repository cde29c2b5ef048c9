/*
 * Shows one ranking type as three swipeable pages under a tab bar titled with the rank_day,
 * rank_week and rank_all strings. newInstance packs the rank type, position and room id into
 * arguments, and onCreate copies them into fields. inflateLayout inflates the layout, binds the
 * views and builds the title array. initViews then feeds those fields to an ItemRankAdapter on the
 * child fragment manager and links a CommonNavigator tab bar to the pager. onDestroyView unbinds
 * the views.
 */
package com.lorrotro.sweetchat.ui.rank;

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
import com.lorrotro.sweetchat.ui.adapter.ItemRankAdapter;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.ui.view.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HRankTabFragment extends BaseLazyFragment {

    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.id_stickynavlayout_viewpager)
    public MyViewPager idStickynavlayoutViewpager;

    public CommonNavigator navigator;

    /**
     * The defaults of 0 and the empty string hold only until onCreate copies in the arguments; a
     * rankType of 5 selects the other set of keys in the tab click handler.
     */
    public int rankType = 0;
    public String roomId = "";

    /**
     * This factory is the way to create the fragment, because onCreate reads the arguments with no
     * null check. The keys written here must match the ones read there.
     */
    public static HRankTabFragment newInstance(int rankType, int position, String room_id) {
        HRankTabFragment fragment = new HRankTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ranktype", rankType);
        bundle.putInt("position", position);
        bundle.putString("roomid", room_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rank, null);
        ButterKnife.bind(this, rootView);
        // The tab position that the navigator passes to getTitleView indexes this array, so it
        // needs exactly as many entries as getCount's 3.
        titles = new String[]{getString(R.string.rank_day), getString(R.string.rank_week), getString(R.string.rank_all)};
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {

    }

    public ItemRankAdapter adapter;
    public String[] titles;

    @Override
    public void initViews() {
        // Relies on onCreate having already set rankType and roomId. If this ran earlier, the
        // adapter would get 0 and the empty string.
        adapter = new ItemRankAdapter(getChildFragmentManager(), rankType, roomId);
        idStickynavlayoutViewpager.setAdapter(adapter);

        navigator = new CommonNavigator(activity);
        // Adjust mode divides the bar's width evenly among the three titles instead of letting
        // them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorAndClipPagerTitleView colorTransitionPagerTitleView = new ColorAndClipPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles[i]);
                colorTransitionPagerTitleView.setMTextSize(14);
                colorTransitionPagerTitleView.setScale(1f);

                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#FFFFFF"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#2C2C2C"));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the pager first. It then passes goToPoint a key chosen by the tab
                        // index and by whether rankType is 5; for example, tab 1 with rankType 5
                        // gives room_rank_gx_week.
                        idStickynavlayoutViewpager.setCurrentItem(i);
                        switch (i) {
                            // default comes first in the switch, but here it only catches index 0,
                            // because indexes 1 and 2 have their own cases.
                            default:
                                if (rankType == 5) {
                                    goToPoint("room_rank_gx_day");
                                } else {
                                    goToPoint("room_rank_ml_day");
                                }
                                break;
                            case 1:
                                if (rankType == 5) {
                                    goToPoint("room_rank_gx_week");
                                } else {
                                    goToPoint("room_rank_ml_week");
                                }

                                break;
                            case 2:
                                if (rankType == 5) {
                                    goToPoint("room_rank_gx_all");
                                } else {
                                    goToPoint("room_rank_ml_all");
                                }
                                break;
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A 28dp-tall white line with 15dp corners forms a filled pill behind the selected
                // title, so that title is drawn in the dark selected colour while the others stay
                // white.
                indicator.setLineHeight(SizeUtils.dp2px(28));
                indicator.setRoundRadius(SizeUtils.dp2px(15));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                return indicator;
            }
        });

        magicIndicator.setBackgroundResource(R.drawable.bg_popular_top);
        magicIndicator.setNavigator(navigator);
        // Keeps the tab bar's selection and indicator in step with swipes on the pager; tab clicks
        // move the pager directly.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);

        // A limit of 3 with three pages keeps every page's fragment alive, so switching periods
        // does not rebuild them.
        idStickynavlayoutViewpager.setOffscreenPageLimit(3);

        // Opens on index 1, the rank_week title.
        idStickynavlayoutViewpager.setCurrentItem(1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        int position = bundle.getInt("position");
        rankType = bundle.getInt("ranktype");
        roomId = bundle.getString("roomid");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }
}

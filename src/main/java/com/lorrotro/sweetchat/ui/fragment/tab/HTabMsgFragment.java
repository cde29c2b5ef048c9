/*
 * Message home tab: a ViewPager whose pages come from MainMsgAdapter, a MagicIndicator title strip
 * built from two string titles, and an add-friend row that opens friend search. The title views
 * created by the navigator are collected in titleViews so that setSelectedTitleBold can make only
 * the selected title bold, whether the page changes by tap or by swipe. A red-point event from the
 * message pages is mapped to a true or false EventMainRedPoint for the surrounding screen.
 */
package com.lorrotro.sweetchat.ui.fragment.tab;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.msg.activity.HSearchFriendActivity;
import com.lorrotro.sweetchat.msg.adapter.MainMsgAdapter;
import com.lorrotro.sweetchat.msg.module.EventMainRedPoint;
import com.lorrotro.sweetchat.msg.module.EventRedPoint;
import com.lorrotro.sweetchat.friend.views.ScaleTransitionPagerTitleView;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HTabMsgFragment extends BaseFragment {
    /**
     * Two titles, messages and friends, set in initView; getTitleView indexes this list by
     * position.
     */
    public List<String> titles;
    public MainMsgAdapter msgAdapter;
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.msg_vp_id)
    public ViewPager mViewPager;
    @Bind(R.id.add_friend_liear_id)
    public RelativeLayout mAddFriendRel;
    public CommonNavigator commonNavigator;
    /**
     * Filled as the navigator asks for title views; positions in this list line up with page
     * positions only while the views are created in order.
     */
    public List<ColorTransitionPagerTitleView> titleViews;

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
            //内容页适配器
        msgAdapter = new MainMsgAdapter(getChildFragmentManager());
        mViewPager.setAdapter(msgAdapter);
        titleViews = new ArrayList<>();
        //导航视图适配器
        commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count follows the page adapter, so the adapter must not report more
                // pages than titles has entries.
                return msgAdapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setRoundRadius(99.0f);
                // A transparent line colour hides the sliding indicator; the selection shows
                // through colour, scale and bold text instead.
                indicator.setColors(Color.TRANSPARENT);
                indicator.setLineWidth(SizeUtils.dp2px(1.0f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setScaleX(1.26f);
                colorTransitionPagerTitleView.setScaleY(1.26f);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                colorTransitionPagerTitleView.setText(titles.get(position));
                titleViews.add(colorTransitionPagerTitleView);
                // Only the first title starts bold, matching the first page shown at start.
                if (position == 0) {
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                }
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                        // Bolding is also done here so the tapped title changes at once;
                        // onPageSelected repeats it when the page settles.
                        setSelectedTitleBold(position);
                        if (position == 1) {
                            reportPoint("home_msg_haoyou");
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // A limit of 2 keeps both pages of the two-page adapter in memory.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Swipes reach the same bolding as taps.
                setSelectedTitleBold(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void initListeners() {
        mAddFriendRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(HSearchFriendActivity.class);
                reportPoint("home_msg_friend_add");
            }
        });
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.msg_fragment_main, null);
        ButterKnife.bind(this,rootView);
        EventUtil.register(this);
        // Arrays.asList gives a fixed-size list: titles can be read or replaced but not added to
        // or removed from.
        titles = Arrays.asList(getString(R.string.msg_message), getString(R.string.msg_friends));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates the view, and binding again here ties the fields to the view
        // actually returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView pairs with the register in
        // initView; the handler below touches no views, so it needs none of them.
        EventUtil.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRedPoint(EventRedPoint redPoint) {
        // States 1 and 2 post true, 3 and 4 post false; any other state posts nothing.
        if (redPoint.getState() == 1) {
            EventUtil.post(new EventMainRedPoint(true));
        } else if (redPoint.getState() == 2) {
            EventUtil.post(new EventMainRedPoint(true));
        } else if (redPoint.getState() == 3) {
            EventUtil.post(new EventMainRedPoint(false));
        } else if (redPoint.getState() == 4) {
            EventUtil.post(new EventMainRedPoint(false));
        }
    }

    /**
     * 设置选中角标加粗
     */
    public final void setSelectedTitleBold(int selectedPosition) {
        // Walks the collected title views, bolding only the one at selectedPosition; a
        // selectedPosition with no matching view leaves them all plain.
        if (titleViews != null) {
            for (int i = 0; i < titleViews.size(); i++) {
                ColorTransitionPagerTitleView titlePagerView = titleViews.get(i);
                if (titlePagerView != null) {
                    if (i == selectedPosition) {
                        titlePagerView.getPaint().setFakeBoldText(true);
                    } else {
                        titlePagerView.getPaint().setFakeBoldText(false);
                    }
                }
                // The loop stops after index 2, so at most the first three title views are
                // updated, which covers the two titles this fragment builds.
                if (i >= 2) {
                    break;
                }
            }
        }
    }

}

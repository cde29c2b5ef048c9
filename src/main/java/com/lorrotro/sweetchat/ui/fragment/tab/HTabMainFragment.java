/*
 * Main home tab: a ViewPager of three fixed room categories with a MagicIndicator title strip,
 * plus search, create-room and double-tap-to-top controls. Tapping the create-room button, or a
 * RelatedRoomEvent, POSTs a check with request code 100021; the shared callback parses the reply
 * and either opens a choice dialog or posts a ReadyCreateRoomEvent. The user-identity gate that
 * blocks creation appears both in the callback and in the WhatCreateRoomTypeEvent handler.
 * categoryList, built by initCategories from initView, feeds both the pager adapter and the
 * navigator, and its cate_type decides whether the create-room button shows.
 */
package com.lorrotro.sweetchat.ui.fragment.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.OnDoubleClickListener;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.ChangeMainTabTopCanScrollEvent;
import com.lorrotro.sweetchat.event.RelatedRoomEvent;
import com.lorrotro.sweetchat.event.RoomListToTopEvent;
import com.lorrotro.sweetchat.event.WhatCreateRoomTypeEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyCreateRoomEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HSearchActivity;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.MainTabPagerAdapter;
import com.lorrotro.sweetchat.ui.dialog.HCreateRoomDialog;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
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

public class HTabMainFragment extends BaseFragment {

    @Bind(R.id.ll_title)
    public LinearLayout llTitle;
    @Bind(R.id.rl_title_main)
    public RelativeLayout rlTitleMain;
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.actionbar_search_left)
    public ImageView actionbarSearchLeft;
    @Bind(R.id.view_createroom_tv)
    public ImageView viewCreateroomTv;
    @Bind(R.id.ll_createroom)
    public LinearLayout llCreateroom;
    @Bind(R.id.id_stickynavlayout_viewpager)
    public ViewPager idStickynavlayoutViewpager;
    /**
     * Holds the last room-choice dialog so a newer reply can dismiss it before showing its own;
     * only one stays open.
     */
    public HCreateRoomDialog createRoomDialog;
    public MainTabPagerAdapter mainTabPagerAdapter;
    public CommonNavigator commonNavigator;
    public List<CategoryModel> categoryList;
    /**
     * Time in milliseconds of the last accepted create-room click; used to drop repeat taps within
     * 500 ms.
     */
    public long lastRoomClickTime=0;

    @Override
    public void initData() {
        // One callback serves every request this fragment sends; both parsing and success handling
        // switch on the request code, and only 100021 is handled.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String s) throws IOException {
                switch (requestCode) {
                    case 100021:
                        // Parses the raw body into ApiStringResponse; any other request code
                        // parses to null, which onSuccess then ignores.
                        return JSON.parseObject(s,new TypeReference<ApiStringResponse>() {
                        });
                    default:
                        break;
                }
                return null;
            }
            @Override
            public void onSuccess(int requestCode, Object o) {
                switch (requestCode) {
                    case 100021:
                        ApiStringResponse response= (ApiStringResponse) o;
                        if(response!=null&&response.isSuccessed()){
                            String roomKey=response.getResult();
                            // The result string is split on "###": a reply such as "1###2" gives
                            // two keys and opens the choice dialog with them, while a single value
                            // such as "3" gives one key, parsed as an integer room type. An empty
                            // result still yields one key, "", whose parse fails and is caught
                            // below.
                            String[] keys=roomKey.split("###");
                            if ( keys.length> 1) {
                                if(createRoomDialog!=null){
                                    createRoomDialog.dismiss();
                                }
                                createRoomDialog = new HCreateRoomDialog(activity,keys);
                                createRoomDialog.show();
                            } else if (keys.length==1) {
                                try{
                                    // Identities "2" and "3" get a toast instead of creation;
                                    // every other identity posts the event.
                                    if(user.getUser_identity().equals("2")||user.getUser_identity().equals("3")){
                                            showToast5(getString(R.string.main_no_create_room));
                                    }else{
                                        EventUtil.post(new ReadyCreateRoomEvent(activity, Integer.parseInt(keys[0])));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    try{
                                        EventUtil.post(new ReadyCreateRoomEvent(activity, Integer.parseInt(keys[0])));
                                    }catch (NumberFormatException ex){
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }else if(response!=null){
                            showToast5(response.getMsg());
                        }
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onError(int requestCode, int state, Exception e) {
                dismissLoadingDialogs();
                // The request code is appended to the text, e.g. the network-error string followed
                // by 100021.
                showToast5(getResString(R.string.user_page_error_net_again)+requestCode);
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WhatCreateRoomTypeEvent(WhatCreateRoomTypeEvent event) {
        try{
            if( user.getUser_identity().equals("2")||user.getUser_identity().equals("3")){
                showToast5(getResString(R.string.main_no_create_room));
            }else{
                EventUtil.post(new ReadyCreateRoomEvent(activity, event.getRoomType()));
            }
        }catch (Exception e){
            e.printStackTrace();
            EventUtil.post(new ReadyCreateRoomEvent(activity, event.getRoomType()));
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void relatedRoomEvent(RelatedRoomEvent event) {
        requestCreateRoomCheck();
    }

    public final void requestCreateRoomCheck() {
        // Device parameters from the base class plus the current user's wowo_id form the POST
        // body; 100021 is the code the callback matches on.
        HashMap<String, String> params = getDeviceParams();
        params.put("wowo_id", activity.getSafeUser().getWowo_id());
        sendRequest("POST", InterfaceAddress.createRoomIdUrl, params, 100021);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the register in initView; unbinding nulls the view fields
        // through the ViewBinder, which is why listeners below null-check them.
        super.onDestroyView();
        EventUtil.unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_tab, null);
        ButterKnife.bind(this,rootView);
        // Registers for the @Subscribe handlers here, and initCategories fills categoryList before
        // the pager and navigator read it.
        EventUtil.register(this);
        initCategories();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeMainTabTopCanScrollEvent(ChangeMainTabTopCanScrollEvent event){
    }

    @Override
    public void initViews() {
        mainTabPagerAdapter = new MainTabPagerAdapter(getChildFragmentManager());
        idStickynavlayoutViewpager.setAdapter(mainTabPagerAdapter);
        commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null categoryList gives an empty title strip rather than a crash.
                return categoryList != null ? categoryList.size() : 0;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.universal_bg));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                ColorAndClipPagerTitleView colorTransitionPagerTitleView = new ColorAndClipPagerTitleView(context);
                colorTransitionPagerTitleView.setMTextSize(18);
                colorTransitionPagerTitleView.setNormalColor(HTabMainFragment.this.getResources().getColor(R.color.universal_top_normal));
                colorTransitionPagerTitleView.setSelectedColor(HTabMainFragment.this.getResources().getColor(R.color.universal_top_select));
                // Titles are read from categoryList by position, so the navigator count and the
                // list must stay in step.
                colorTransitionPagerTitleView.setText(categoryList.get(position).getCate_name());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title tap moves the pager; ViewPagerHelper then moves the indicator to
                        // match.
                        idStickynavlayoutViewpager.setCurrentItem(position);
                    }
                });

                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        // The limit of 10 is above the three categories, so every category page stays alive once
        // created.
        idStickynavlayoutViewpager.setOffscreenPageLimit(10);
        // The adapter receives the same list instance the navigator counts.
        mainTabPagerAdapter.setData(categoryList);
        idStickynavlayoutViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if(viewCreateroomTv!=null){
                    // A position past the list end leaves the button as it is.
                    if(categoryList!=null&&position<categoryList.size()){
                        CategoryModel category=categoryList.get(position);
                        // cate_type 0 (the first, "related" category) hides the create-room
                        // button; every other category, or a null entry, shows it.
                        if(category!=null&&category.getCate_type()==0){
                            viewCreateroomTv.setVisibility(View.GONE);
                        }else{
                            viewCreateroomTv.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Opens on index 1, the "all" category; because the listener is already added, this change
        // from page 0 runs onPageSelected and shows the create-room button.
        idStickynavlayoutViewpager.setCurrentItem(1);
    }

    @Override
    public void initListeners() {
        viewCreateroomTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long curTime = System.currentTimeMillis();///////////////////////////////////////////////////////////////////////////防止暴力点击
                // Throttle example: an accepted tap at 1000 ms, then one at 1300 ms gives 300 <
                // 500 and is dropped; one at 1600 ms gives 600 and passes. Dropped taps do not
                // reset the timer.
                if ((curTime - lastRoomClickTime) < 500) {
                    return;////////////////////////////////////////////////////////////////////////////////////////////////防止暴力点击
                }
                lastRoomClickTime = System.currentTimeMillis();//////////////////////////////////////////////////////////////防止暴力点击
                requestCreateRoomCheck();
                reportPoint("home_top_clickRoom");
            }
        });
        actionbarSearchLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(HSearchActivity.class);
            }
        });
        // A double tap on the title bar posts the current page index so that page's room list can
        // scroll back to the top.
        rlTitleMain.setOnTouchListener( new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback()  {
            @Override
            public void onDoubleClick() {
                if(idStickynavlayoutViewpager!=null){
                    EventUtil.post(new RoomListToTopEvent(idStickynavlayoutViewpager.getCurrentItem()));
                }
            }
        }));
    }

    @Override
    public void initObservers() {
    }

    /**
     * Builds the three fixed categories with ids "0" to "2", cate_type 0 to 2, in order related,
     * all, explore; their list index equals cate_type.
     */
    public final void initCategories() {
        // getString needs an attached fragment; if it throws, the exception is printed and
        // categoryList keeps whatever entries were added before the failure.
        try{
            categoryList = new ArrayList<>();
            CategoryModel category1 = new CategoryModel();
            category1.setCate_id("0");
            category1.setCate_name(getString(R.string.main_related));
            category1.setType("related");
            category1.setCate_type(0);
            categoryList.add(category1);
            CategoryModel category2 = new CategoryModel();
            category2.setCate_id("1");
            category2.setCate_name(getString(R.string.main_all));
            category2.setType("all");
            category2.setCate_type(1);
            categoryList.add(category2);
            CategoryModel category3 = new CategoryModel();
            category3.setCate_id("2");
            category3.setCate_name(getString(R.string.main_explore));
            category3.setType("explore");
            category3.setCate_type(2);
            categoryList.add(category3);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

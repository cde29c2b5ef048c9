/*
 * Hosts a three-page explore pager under a tab strip, a grid of match rooms loaded from the
 * server, and a filter label whose text and meaning change with the selected page. initView builds
 * the categories list and registers for events. initViews wires the pager, the strip and the room
 * grid, and initData installs the network callback that parses room list responses and applies
 * them. Page changes and BottleAudioOnOffEvent update filterEnabled and the label and post
 * ExploreShowEvent with the page index, while tapping the label posts ExploreFilterEvent carrying
 * filterEnabled. A RefreshRoomEvent triggers requestRooms, and its response under request code
 * 700035 fills matchAdapter, so initData and initViews must both have run before the first
 * response arrives.
 */
package com.lorrotro.sweetchat.ui.fragment.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.MatchRoomCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.drift_bottle.adapter.TabExploreAdapter;
import com.lorrotro.sweetchat.event.BottleAudioOnOffEvent;
import com.lorrotro.sweetchat.event.ExploreFilterEvent;
import com.lorrotro.sweetchat.event.ExploreShowEvent;
import com.lorrotro.sweetchat.event.NoviceEvent;
import com.lorrotro.sweetchat.event.RefreshRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.event.mine.MainPageChangeEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.MatchRoomAdapter;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.UmengEventUtils;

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

//匹配房间，匹配配对海上漂流瓶
public class HTabExploreFragment extends BaseFragment {

    /**
     * Declared as a TextView: its text and visibility are set per page, and tapping it posts
     * ExploreFilterEvent.
     */
    @Bind(R.id.iv_filter)
    public TextView ivFilter;
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.iv_more)
    public ImageView ivMore;
    @Bind(R.id.fl_top)
    public RelativeLayout flTop;
    @Bind(R.id.view_pager)
    public ViewPager mViewPager;
    @Bind(R.id.rv_room)
    public RecyclerView rvRoom;

    public TabExploreAdapter adapter; //Fragment适配器
    /**
     * Built in initView and read by both the strip titles and the pager adapter, so its order
     * fixes the page indices 0, 1 and 2.
     */
    public List<CategoryModel> categories;
    public CommonNavigator navigator;

    /**
     * True only while page 2 is current; it is set in onPageSelected and bottleAudioOnOffEvent and
     * sent as the ExploreFilterEvent payload.
     */
    public boolean filterEnabled = false;

    /**
     * Created in initViews, and it must exist before any 700035 response reaches onSuccess.
     */
    public MatchRoomAdapter matchAdapter;

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tab_explore, null);
        ButterKnife.bind(HTabExploreFragment.this, rootView);
        // Registering here lets the @Subscribe methods receive events before initViews has set up
        // the views, so the handlers that touch views wrap that work in try/catch or null checks.
        EventUtil.register(HTabExploreFragment.this);
        // The add order below defines the pages: index 0 first, index 1 second, index 2 last,
        // matching the position checks in onPageSelected and bottleAudioOnOffEvent.
        categories = new ArrayList<>();
        CategoryModel model = new CategoryModel();
        model.setCate_name(getString(R.string.single_main_chat_title));
        categories.add(model);
        model = new CategoryModel();
        model.setCate_name(getString(R.string.mastch_title));
        categories.add(model);
        model = new CategoryModel();
        model.setCate_name(getString(R.string.match_bottle));
        categories.add(model);
    }

    @Override
    public void initData() {
        // Parsing and success both switch on the request code, so any code other than 700035
        // parses to null and is ignored on success.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String response) throws IOException {
                Object data = null;
                switch (requestCode) {
                    case 700035:
                        // The TypeReference keeps the RoomModel element type, so fastjson builds
                        // RoomModel objects in the result list rather than plain JSON maps.
                        data = JSON.parseObject(response, new TypeReference<ApiListResponse<RoomModel>>() {
                        });
                        break;
                }
                return data;
            }

            @Override
            public void onSuccess(int requestCode, Object data) {
                switch (requestCode) {
                    case 700035:
                        ApiListResponse response = (ApiListResponse) data;
                        // A null or unsuccessful response leaves the grid's current rooms
                        // untouched.
                        if (response != null && response.isSuccessed()) {
                            List<RoomModel> result = response.getResult();
                            matchAdapter.setNewData(result);
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int errType, Exception data) {
                // Every failure shows the same retry text with the request code appended, so a
                // failed room list request shows the message ending in 700035.
                showToast5(getString(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    @Override
    public void initViews() {
        adapter = new TabExploreAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        navigator = new CommonNavigator(activity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts from categories rather than from the pager adapter; with the three
                // entries from initView this is 3, and it falls back to 0 if the list is null.
                return categories != null ? categories.size() : 0;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // WRAP_CONTENT fits the line to the title text, and with an 8dp height, an 8dp Y
                // offset and a radius of 99 the line is drawn with rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);//线条的宽高
                indicator.setLineHeight(SizeUtils.dp2px(8));
                indicator.setYOffset(SizeUtils.dp2px(8));
                indicator.setRoundRadius(99);
                indicator.setColors(getResources().getColor(R.color.match_top_line));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                ColorAndClipPagerTitleView title = new ColorAndClipPagerTitleView(context);
                title.setMTextSize(17f);
                title.setScale(1f);
                title.setHaveBold(true);
                // Both colors are opaque white, so the text color does not change between the
                // normal and selected states.
                title.setNormalColor(0xFFFFFFFF);
                title.setSelectedColor(0xFFFFFFFF);
                title.setText(categories.get(index).getCate_name());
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
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // With three pages, a limit of 2 keeps every page alive whichever one is selected.
        mViewPager.setOffscreenPageLimit(2);
        // Categories reach the pager adapter after it is attached, while the strip reads the
        // categories list directly.
        adapter.setData(categories);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 2 turns the flag on and shows the drift_bottle_myvioce label, page 1 turns
                // it off and shows match_filter, and page 0 falls to the else branch.
                if (position == 2) {//漂流瓶
                    filterEnabled = true;
                    ivFilter.setText(R.string.drift_bottle_myvioce);
                    ivFilter.setVisibility(View.VISIBLE);
                    // ExploreShowEvent carries the index of the page just selected: 0, 1 or 2.
                    EventUtil.post(new ExploreShowEvent(2));
                    UmengEventUtils.onEvent(activity, "tj_comein_find_lpz");
                } else if (position == 1) {//匹配
                    filterEnabled = false;
                    ivFilter.setText(R.string.match_filter);
                    ivFilter.setVisibility(View.VISIBLE);
                    EventUtil.post(new ExploreShowEvent(1));
                    UmengEventUtils.onEvent(activity, "tj_comein_find_pp");
                } else {
                    filterEnabled = false;
                    // INVISIBLE hides the label on page 0 but keeps its space in the layout, and
                    // pages 1 and 2 make it visible again.
                    ivFilter.setVisibility(View.INVISIBLE);
                    EventUtil.post(new ExploreShowEvent(0));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        matchAdapter = new MatchRoomAdapter(activity);
        matchAdapter.setCallBack(new MatchRoomCallBack() {
            @Override
            public void onMatchFound(String roomId) {
                RoomModel model = new RoomModel();
                model.setRoom_id(roomId);
                EventUtil.post(new ReadyJoinRoomEvent(activity, BaseJson.toJson(model)));
                reportPoint("home_im_inRoom");
            }
        });
        // Four rooms per row, and setHasFixedSize tells RecyclerView that the grid's own size does
        // not change when its items change.
        rvRoom.setLayoutManager(new GridLayoutManager(activity, 4));
        rvRoom.setHasFixedSize(true);
        matchAdapter.bindToRecyclerView(rvRoom);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exploreFilterEvent(ExploreFilterEvent event) {
    }

    @Override
    public void initObservers() {

    }

    /**
     * Acts only when the event's on/off flag is true, and a false flag changes nothing. For the
     * current page it re-applies the flag and label and re-posts ExploreShowEvent with that page
     * index, as onPageSelected does, but without the analytics calls and without setting the label
     * visible on pages 1 and 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bottleAudioOnOffEvent(BottleAudioOnOffEvent event) {
        try {
            if (event != null) {
                // mViewPager is null after unbind, so events that arrive after the view is
                // destroyed are ignored.
                if (mViewPager != null) {
                    if (event.getOnoff()) {
                        int currentIndex = mViewPager.getCurrentItem();
                        if (currentIndex == 1) {
                            filterEnabled = false;
                            ivFilter.setText(R.string.match_filter);
                            EventUtil.post(new ExploreShowEvent(1));
                        } else if (currentIndex == 2) {
                            filterEnabled = true;
                            ivFilter.setText(R.string.drift_bottle_myvioce);
                            EventUtil.post(new ExploreShowEvent(2));
                        } else {
                            filterEnabled = false;
                            ivFilter.setVisibility(View.INVISIBLE);
                            EventUtil.post(new ExploreShowEvent(0));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {
        ivFilter.setOnClickListener(new View.OnClickListener() {//倾听筛选、我的声音筛选、没有筛选按钮
            @Override
            public void onClick(View view) {
                // Posts true when page 2 is shown and false on pages 0 and 1.
                EventUtil.post(new ExploreFilterEvent(filterEnabled));
            }
        });
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventUtil.post(new MainPageChangeEvent(0));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noviceEvent(NoviceEvent event) {
        try {
            if (event != null) {
                // Only novice type 2 is handled: the pager moves to page 1 and then NoviceEvent(3)
                // is posted, and since this handler ignores type 3 the re-post does not loop back
                // here.
                if (event.getNoviceType() == 2) {
                    mViewPager.setCurrentItem(1);
                    EventUtil.post(new NoviceEvent(3));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRoomEvent(RefreshRoomEvent event) {
        try {
            // requestRooms catches its own exceptions, so this try only guards the call itself.
            requestRooms();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void requestRooms() {
        try {
            // Starts from the device parameters and adds the user's wowo_id, and request code
            // 700035 links the response to the matching branches in initData.
            HashMap<String, String> paramsMap = getDeviceParams();
            paramsMap.put("wowo_id", activity.getSafeUser().getWowo_id());
            sendRequest("POST", InterfaceAddress.MATCH_ROOM_LIST, paramsMap, 700035);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all six view fields, which is why later event handlers null-check mViewPager or
        // wrap their work in try/catch.
        ButterKnife.unbind(HTabExploreFragment.this);
    }
}

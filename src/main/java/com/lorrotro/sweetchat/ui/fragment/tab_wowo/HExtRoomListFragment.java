/*
 * Shows one room category as a two-column grid of rooms under a header that holds an image banner
 * and a horizontal row of sub-category chips. Every request goes through sendRequest with a
 * numeric code, and the single callback built in initData parses and handles each reply by that
 * code. Room list replies replace the grid data, activity replies rebuild the banner and the saved
 * config, and category replies refill the chips. The selected chip's id in selectedCateId is sent
 * as child_id with each room list request, so pull-to-refresh and event-driven refreshes keep the
 * current filter. The fragment registers on the event bus in initView and unregisters in
 * onDestroyView.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.GoGetActiveListEvent;
import com.lorrotro.sweetchat.event.MainPageRefresh;
import com.lorrotro.sweetchat.event.RefreshActiveEvent;
import com.lorrotro.sweetchat.event.RoomListToTopEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.ActiveModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.model.tab_wowo.WowoPageDataModel;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.HBoxActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.adapter.SelectHomeTab2ClassAdapter;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.RoomRectListAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.mybanner.Banner;
import com.youth.mybanner.listener.OnBannerClickListener;
import com.youth.mybanner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HExtRoomListFragment extends BaseFragment {


    @Bind(R.id.rv_normal)
    public RecyclerView rvNormal;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;


    /**
     * Page index read from the arguments; RoomListToTopEvent positions are compared against it so
     * only the matching page scrolls.
     */
    public int position;              //为了传递列表位置
    /**
     * Inflated in initView and added as the grid header in initViews, so initViews needs initView
     * to have run.
     */
    public View headView;

    public RoomRectListAdapter roomAdapter;

    /**
     * Starts empty so initViews can build the adapter before any reply; each successful room list
     * reply replaces it.
     */
    public WowoPageDataModel pageData = new WowoPageDataModel();

    public HeadViewHolder headHolder;
    /**
     * Entries in the same order as bannerUrls; the banner click handler reads h5_url from here by
     * banner index.
     */
    public List<BannerModel> bannerList;
    public List<String> bannerUrls = new ArrayList<>();

    /**
     * Category this page shows, read from the "data" argument; its cate_id is sent with every room
     * list and category request.
     */
    public CategoryModel category;


    public List<CategoryModel> categoryList;
    public SelectHomeTab2ClassAdapter classAdapter;
    /**
     * "-1" while no chip is selected; otherwise the selected chip's cate_id, sent as child_id.
     */
    public String selectedCateId = "-1";

    public int lastPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry "position" and "data" keys, or these reads return defaults.
        Bundle arg = getArguments();
        position = arg.getInt("position");
        category = (CategoryModel) arg.getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoGetActiveListEvent(GoGetActiveListEvent object) {
        requestActiveList();
        requestCategoryRooms(category.getCate_id());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainPageRefresh(MainPageRefresh object) {
        LogUtil.logLongTagged("bbb", "页面刷新!PAGE===" + category.getCate_id());
        requestRoomList(selectedCateId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomListToTopEvent(RoomListToTopEvent object) {
        this.lastPosition = object.getPosition();
        if (this.position == lastPosition){
            scrollToPosition(0);
        }
    }


    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_roomlist_ext, null);
        ButterKnife.bind(this, rootView);
        // Registration here lets the @Subscribe methods above receive events until onDestroyView
        // unregisters.
        EventUtil.register(this);
        // Starts empty so classAdapter can be built in initViews before the category reply
        // arrives.
        categoryList = new ArrayList<>();

        headView = inflater.inflate(R.layout.head_roomlist_ext, container, false);
        headHolder = new HeadViewHolder(headView);
        // Uses the banner list cached in the config when present; otherwise the activity request's
        // reply fills the banner later.
        try {
            if (activity.getConfig().getBanner_list() != null) {
                bannerList = activity.getConfig().getBanner_list();
                bannerUrls.clear();
                for (int i = 0; i < bannerList.size(); i++) {
                    bannerUrls.add(bannerList.get(i).getBanner_url());
                }
                headHolder.banner.setImageLoader(new GlideImageLoader());
                headHolder.banner.setImages(bannerUrls);
                headHolder.banner.start();
            } else {
                requestActiveList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A value of 1 shows the chip row; any other value hides it, but categories are still
        // requested below.
        if (activity.getConfig().getHome_top_tab_2_loop() == 1) {
            headHolder.rv2Class.setVisibility(View.VISIBLE);
        } else {
            headHolder.rv2Class.setVisibility(View.GONE);
        }
        requestCategoryRooms(category.getCate_id());
    }


    @Override
    public void initObservers() {
        // First room list load, with child_id "-1" since no chip is selected yet.
        requestRoomList(selectedCateId);
    }

    @Override
    public void initViews() {
        roomAdapter = new RoomRectListAdapter(activity, pageData.getTop4List());
        if (category != null) {
            // Sets the flag only when the category name equals the xiaowo string resource.
            roomAdapter.setXiaoWo(getResString(R.string.xiaowo).equals(category.getCate_name()));
        }
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        rvNormal.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(0)));
        rvNormal.setLayoutManager(layoutManager);
        rvNormal.setAdapter(roomAdapter);
        // The header becomes the adapter's first row, so scrolling to position 0 brings the banner
        // back into view.
        roomAdapter.addHeaderView(headView);
        initRefreshLayout();


        classAdapter = new SelectHomeTab2ClassAdapter(activity, categoryList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headHolder.rv2Class.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(8), 0, 0));
        headHolder.rv2Class.setLayoutManager(linearLayoutManager);
        headHolder.rv2Class.setAdapter(classAdapter);
        classAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks less than 500 ms apart are dropped: with a click at t=1000 and another at
                // t=1300, the second is ignored.
                long curClick = System.currentTimeMillis();
                if (curClick - lastClickTime >= 500) { //点击间隔，防止快速点击
                    lastClickTime = System.currentTimeMillis();
                    try {
                        // Tapping the selected chip clears the filter back to "-1"; tapping
                        // another clears all chips and selects it, e.g. a chip with cate_id "7"
                        // sets selectedCateId to "7".
                        if (categoryList.get(position).isSelect()) { //如果被选中
                            categoryList.get(position).setSelect(false);
                            selectedCateId = "-1";
                        } else {
                            for (int i = 0; i < categoryList.size(); i++) {
                                categoryList.get(i).setSelect(false);
                            }
                            categoryList.get(position).setSelect(true);
                            selectedCateId = categoryList.get(position).getCate_id();
                        }
                        // Redraws the chips first, then reloads rooms with the new child_id.
                        classAdapter.setNewData(categoryList);
                        reloadRoomList(HExtRoomListFragment.this, selectedCateId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Starts at 0, so the first chip click always passes the 500 ms check.
     */
    public long lastClickTime = 0;

    @Override
    public void initListeners() {
        headHolder.banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int i) {
                LogUtil.logLongTagged("test_banner", "position===" + i);
                try {
                    // The click index is treated as 1-based: i = 1 reads bannerList entry 0.
                    String url = bannerList.get(i - 1).getH5_url();
                    if (StringUtils.isEmpty(url)) {
                        return;
                    }
                    if (url.startsWith("wowo_dp://")) {
                        if (url.equals("wowo_dp://dinting")) {
                            // no action for this link
                        } else if (url.equals("wowo_dp://egg")) {
                            getLaunchActivity(HExtRoomListFragment.this).launchActivity(HBoxActivity.class);
                        } else {
                            ChatUtils.openDeepLink(getChatActivity(HExtRoomListFragment.this), url);
                        }
                    } else {
                        Intent intent = new Intent(getIntentActivity(HExtRoomListFragment.this), HToWebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("need_title", false);
                        startIntentActivity(HExtRoomListFragment.this, intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads banner images, skipping the load once the hosting activity is destroyed, and passes
     * 8dp converted to pixels to loadImageWithPlaceholder.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (BaseActivity.isDestroy(getImageLoadActivity(HExtRoomListFragment.this))) {
                return;
            }
            loadImageWithPlaceholder(path.toString(), imageView, SizeUtils.dp2px(8));
        }

    }

    @Override
    public void initData() {
        // Each request code maps to its own response type here and in onSuccess; unknown codes
        // parse to null.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int methodType, String response) throws IOException {
                switch (methodType) {
                    case 20001:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<WowoPageDataModel>>() {
                        });
                    case 2002113:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<ActiveModel>>() {
                        });
                    case 2050123:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<CategoryModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int methodType, Object object) {
                // The loading dialog is dismissed for every code before the reply is handled.
                dismissLoading(HExtRoomListFragment.this);
                switch (methodType) {
                    case 20001:
                        ApiObjResponse<WowoPageDataModel> bean1 = (ApiObjResponse<WowoPageDataModel>) object;
                        // On success the grid shows the normal list; a failed reply shows its
                        // message, and a null reply is ignored.
                        if (bean1 != null && bean1.isSuccessed()) {
                            pageData = bean1.getResult();
                            roomAdapter.setNewData(pageData.getNormalList());
                        } else if (bean1 != null) {
                            showToast5(bean1.getMsg());
                        }
                        break;
                    case 2002113:
                        ApiObjResponse<ActiveModel> bean2 = (ApiObjResponse<ActiveModel>) object;
                        if (bean2 != null && bean2.isSuccessed()) {
                            try {
                                ActiveModel activeModel = bean2.getResult();
                                // Each Arabic variant is used only under an Arabic locale when it
                                // has content: a non-empty list, or for the alert a non-null
                                // banner URL. Example: Arabic locale with an empty banner_list_ar
                                // falls back to banner_list.
                                boolean isArab = LanguageUtil.isArabicLocale();

                                if (activeModel != null) {
                                    List<BannerModel> banner_list_ar = activeModel.getBanner_list_ar();
                                    List<BannerModel> room_activity_ar = activeModel.getRoom_activity_ar();
                                    List<BannerModel> room_activity_ar2 = activeModel.getRoom_activity_ar2();
                                    BannerModel index_alert_activity_ar = activeModel.getIndex_alert_activity_ar();
                                    // the _ar lists are used for the Arabic locale when they have content
                                    if (isArab && banner_list_ar != null && banner_list_ar.size() > 0) {
                                        bannerList = banner_list_ar;
                                    } else {
                                        bannerList = activeModel.getBanner_list();
                                    }
                                    config.setBanner_list(bannerList);


                                    if (isArab && room_activity_ar != null && room_activity_ar.size() > 0) {
                                        config.setRoom_active_list(room_activity_ar);
                                    } else {
                                        config.setRoom_active_list(activeModel.getRoom_activity());
                                    }

                                    if (isArab && room_activity_ar2 != null && room_activity_ar2.size() > 0) {
                                        config.setRoom_active_list_2(room_activity_ar2);
                                    } else {
                                        config.setRoom_active_list_2(activeModel.getRoom_active_list_2());
                                    }

                                    if (isArab && index_alert_activity_ar != null && index_alert_activity_ar.getBanner_url() != null) {
                                        config.setIndex_alert_activity(index_alert_activity_ar);
                                    } else {
                                        config.setIndex_alert_activity(activeModel.getIndex_alert_activity());

                                    }
                                }
                                // Saves the updated config, rebuilds the URL list from bannerList,
                                // restarts the banner, then posts RefreshActiveEvent to other
                                // subscribers.
                                saveConfig(config);
                                bannerUrls.clear();
                                for (int i = 0; i < bannerList.size(); i++) {
                                    bannerUrls.add(bannerList.get(i).getBanner_url());
                                }
                                getHeadHolder(HExtRoomListFragment.this).banner.setImageLoader(new GlideImageLoader());
                                getHeadHolder(HExtRoomListFragment.this).banner.setImages(bannerUrls);
                                getHeadHolder(HExtRoomListFragment.this).banner.start();
                                EventUtil.post(new RefreshActiveEvent());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Shown for a null or failed activity reply.
                            showToast5(getResourceActivity(HExtRoomListFragment.this).getStrRes(R.string.huodongliebiaohuoqus_794f40dc326b3ec5c33119044d94acb4));
                        }
                        break;
                    case 2050123:
                        ApiListResponse bean = (ApiListResponse) object;
                        // Keeps chip selection across reloads by matching names: if "Music" was
                        // selected before and the new list has "Music", it stays selected. With
                        // duplicate old names, the last match wins.
                        if (bean != null && bean.isSuccessed()) {
                            try {
                                List<CategoryModel> data = bean.getResult();
                                for (int i = 0; i < data.size(); i++) {
                                    for (int j = 0; j < categoryList.size(); j++) {
                                        if (categoryList.get(j).getCate_name().equals(data.get(i).getCate_name())) {
                                            data.get(i).setSelect(categoryList.get(j).isSelect());
                                        }
                                    }
                                }
                                // The click listener reads this field, so taps after the reply
                                // index into the new list.
                                categoryList = data;
                                classAdapter.setNewData(categoryList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        break;
                }
            }

            @Override
            public void onError(int methodType, int errorType, Exception exception) {
                // Dismisses loading and shows a network error toast with the request code
                // appended.
                dismissLoadingOnError(HExtRoomListFragment.this);
                showToast5(getErrorActivity(HExtRoomListFragment.this).getStrRes(R.string.wangluolianjieshibai_b4e78c184eb2998fab1c1f710241111a) + methodType);
            }
        };
    }


    /**
     * 刷新自己所在页面
     *
     * @param childId
     */
    public final void requestRoomList(String childId) {
        // Sends this page's cate_id with childId as child_id; the reply is handled under code
        // 20001.
        HashMap<String, String> map = getDeviceParams();
        map.put("cate_id", category.getCate_id());
        map.put("child_id", "" + childId);
        sendRequest("POST", InterfaceAddress.ROOM_LIST, map, 20001);

    }

    public final void requestActiveList() {
        HashMap<String, String> map = getDeviceParams();
        // Sends the current user's wowo_id; the reply fills the banner and config under code
        // 2002113.
        map.put("wowo_id", user.getWowo_id());
        sendRequest("POST", InterfaceAddress.ACTIVE_LIST, map, 2002113);
    }

    public final void initRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The posted event also reaches this instance, so the pull reloads this page's
                // rooms through MainPageRefresh.
                EventUtil.post(new MainPageRefresh());

                // The spinner stops after 1500 ms whether or not the reply has arrived.
                srlRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srlRefreshLayout.finishRefresh();
                    }
                }, 1500);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null and no bus events arrive, so pending request
        // replies should not touch views.
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }


    /**
     * Holds the header's chip row and banner, bound from headView in the constructor.
     */
    public class HeadViewHolder {
        @Bind(R.id.rv_2_class)
        public RecyclerView rv2Class;
        @Bind(R.id.banner)
        public Banner banner;

        public HeadViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * 刷新自己所在页面
     *
     * @param childId
     */
    public static void reloadRoomList(HExtRoomListFragment fragment, String childId) {
        fragment.requestRoomList(childId);
    }

    public static void startIntentActivity(HExtRoomListFragment fragment, Intent object) {
        fragment.launchIntent(object);
    }

    public final void requestCategoryRooms(String cate_id) {
        HashMap<String, String> map = getDeviceParams();
        map.put("cate_id", "" + cate_id);
        // Reply handled under code 2050123, which refills the chip row.
        sendRequest("POST", InterfaceAddress.CATEGORY_LIST, map, 2050123);
    }

    /**
     * This accessor and the ones below return fragment.activity, fragment.headHolder, or call
     * dismissLoadingDialogs.
     */
    public static BaseActivity getErrorActivity(HExtRoomListFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getResourceActivity(HExtRoomListFragment fragment) {
        return fragment.activity;
    }

    public static void dismissLoading(HExtRoomListFragment fragment) {
        fragment.dismissLoadingDialogs();
    }

    public static BaseActivity getImageLoadActivity(HExtRoomListFragment fragment) {
        return fragment.activity;
    }

    public static void dismissLoadingOnError(HExtRoomListFragment fragment) {
        fragment.dismissLoadingDialogs();
    }

    public static HeadViewHolder getHeadHolder(HExtRoomListFragment fragment) {
        return fragment.headHolder;
    }

    public static BaseActivity getLaunchActivity(HExtRoomListFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getChatActivity(HExtRoomListFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getIntentActivity(HExtRoomListFragment fragment) {
        return fragment.activity;
    }


    /**
     * 滚动到指定位置
     *
     * @param pos
     */
    public final void scrollToPosition(int pos) {
        // Any exception, such as no visible children, is dropped and the call does nothing.
        try {
            // Example: with positions 3 to 8 visible, pos 0 takes the first branch, pos 5 scrolls
            // by the top of child 2, and pos 12 takes the last branch.
            int firstItem = rvNormal.getChildLayoutPosition(rvNormal.getChildAt(0));
            int lastItem = rvNormal.getChildLayoutPosition(rvNormal.getChildAt(rvNormal.getChildCount() - 1));
            if (pos < firstItem) {
                // 如果跳转位置firstItem 之前(滑出屏幕的情况)，就smoothScrollToPosition可以直接跳转，
                rvNormal.smoothScrollToPosition(pos);
            } else if (pos <= lastItem) {
                // 跳转位置在firstItem 之后，lastItem 之间（显示在当前屏幕），smoothScrollBy来滑动到指定位置
                int movePosition = pos - firstItem;
                // Guards the child index so getChildAt never returns a child outside the visible
                // range.
                if (movePosition >= 0 && movePosition < rvNormal.getChildCount()) {
                    int top = rvNormal.getChildAt(movePosition).getTop();
                    rvNormal.smoothScrollBy(0, top);
                }
            } else {
                // 如果要跳转的位置在lastItem 之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可显示区域
                rvNormal.smoothScrollToPosition(pos);
            }
        } catch (Exception e) {

        }
    }
}

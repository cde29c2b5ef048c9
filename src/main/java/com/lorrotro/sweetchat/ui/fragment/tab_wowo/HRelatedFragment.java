/*
 * Drives the "related" home tab: a banner for the user's own room, above a two-page category pager
 * (recently and following) with pull-to-refresh. initView inflates and binds the layout, registers
 * for events, fills the local category list and requests the banner data; initViews wires the
 * pager, the indicator and the refresh header. Every network result passes through one
 * NetAndParseCallback: parseResponse picks a response type by request code, and onSuccess branches
 * on that same code. Entering a room is a chain of codes: 20003 either opens the create screen or
 * calls requestRoomDetail (20002), and 20007 checks type, online state and password before
 * joinRoom (20005). The fields categories, currentRoom, roomType and pendingCreateRoom carry state
 * from one callback to the next.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.GoGetActiveListEvent;
import com.lorrotro.sweetchat.event.MainPageRefresh;
import com.lorrotro.sweetchat.event.RelatedRefreshEvent;
import com.lorrotro.sweetchat.event.RelatedRoomEvent;
import com.lorrotro.sweetchat.event.ShowNewChatRoomDialogEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.msg.module.EventCreateRoom;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HCreateRoomActivity;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.HomeCategoryPagerAdapter;
import com.lorrotro.sweetchat.ui.dialog.HInputRoomPwdDialog;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.ui.view.MyViewPager;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.mybanner.loader.ImageLoader;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

public class HRelatedFragment extends BaseFragment {

    /**
     * When not null, the 20007 branch for non-type-2 rooms shows the password dialog on this
     * activity instead of on activity.
     */
    public BaseActivity overrideActivity = null;

    /**
     * Takes whatever activity holds when the fragment object is constructed; the 20003 branch
     * fills it in when it is null and sets it to activity again after launching the create screen.
     */
    public BaseActivity hostActivity=activity;

    /**
     * Sent as the room_type parameter by requestRoomDetail and put in the create-screen intent
     * under "room_type"; it stays 0 unless set from outside.
     */
    public int roomType=0;

    /**
     * These fields are filled by HRelatedFragment$$ViewBinder during ButterKnife.bind in initView
     * and set to null in onDestroyView, so a network callback that touches them after
     * onDestroyView meets null fields.
     */
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.al_top)
    public AppBarLayout alTop;
    @Bind(R.id.id_stickynavlayout_viewpager)
    public MyViewPager idStickynavlayoutViewpager;
    @Bind(R.id.cl_scroll)
    public CoordinatorLayout clScroll;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;
    @Bind(R.id.rl_related_top_no)
    public RelativeLayout rlRelatedTopNo;
    @Bind(R.id.bg_related_room)
    public ImageView bgRelatedRoom;
    @Bind(R.id.iv_related_room)
    public ImageView ivRelatedRoom;
    @Bind(R.id.tv_related_room_people)
    public TextView tvRelatedRoomPeople;
    @Bind(R.id.tv_related_room_name)
    public TextView tvRelatedRoomName;
    @Bind(R.id.tv_related_room_info)
    public TextView tvRelatedRoomInfo;
    @Bind(R.id.rl_related_top)
    public RelativeLayout rlRelatedTop;

    /**
     * Created in initViews; a successful 20006 result calls setData on it, so that result must not
     * arrive before initViews has run.
     */
    public HomeCategoryPagerAdapter categoryAdapter;
    /**
     * Starts as the two local entries from initCategories and is replaced wholesale by a
     * successful 20006 result. The navigator's getCount and getTitleView both read this field, not
     * a copy.
     */
    public List<CategoryModel> categories;
    public CommonNavigator commonNavigator;
    // 创建房间的标志
    public boolean pendingCreateRoom;
    /**
     * Set by a successful 20007 result and read later by the password dialog callbacks and by the
     * 20005 success path, which opens this room, so it must still hold the room whose id joinRoom
     * sent.
     */
    public RoomModel currentRoom;

    /**
     * Re-requests the own-room banner on the main thread whenever the main page posts a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainPageRefresh(MainPageRefresh event) {
        LogUtil.log("test_refresh", "RelatedFragment  刷新MainPageRefresh");
        requestRelatedRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoGetActiveListEvent(GoGetActiveListEvent event) {
    }

    /**
     * Inner, not static, so it can reach the fragment's activity and loadImageWithPlaceholder.
     * path must be non-null because toString is called on it.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // When BaseActivity.isDestroy reports the host activity as destroyed, nothing is
            // loaded; otherwise the image is loaded with 8 dp, converted to pixels, as the third
            // argument.
            if(!BaseActivity.isDestroy(activity)) {
                loadImageWithPlaceholder(path.toString(), imageView, SizeUtils.dp2px(8));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind and register in initView. Events arriving after this would
        // otherwise reach view fields that unbind has set to null.
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Inflates with a null parent, so the layout params on the layout's root element are not
     * applied at this step. The bind must follow the inflate, and registering comes after binding
     * so that event handlers find the views already set.
     */
    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_related, null);
        ButterKnife.bind(this, rootView);
        EventUtil.register(this);
        // 记录设备支持的 CPU 指令集
        String[] ret;
        // SUPPORTED_ABIS exists from API 21; older devices fall back to the two legacy fields, and
        // CPU_ABI2 may be an empty string there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ret = Build.SUPPORTED_ABIS;
        } else {
            ret = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }
        // Every entry is followed by a comma, so a device reporting arm64-v8a and armeabi-v7a logs
        // "arm64-v8a,armeabi-v7a," with a trailing comma.
        StringBuilder abi=new StringBuilder();
        for (String tmp : ret) {
            abi.append(tmp).append(',');
        }
        LogUtil.log("xxx","CPU指令集===="+abi);
        // Must run before initViews, which hands categories to the adapter and the navigator.
        // getTitleView indexes this list directly.
        initCategories();
        // Its result comes back as code 600050 and decides which banner view is shown.
        requestRelatedRoom();
    }

    /**
     * Relies on the bound views and on categories already holding the local list; otherwise
     * getTitleView would index a null list.
     */
    @Override
    public void initViews() {
        categoryAdapter = new HomeCategoryPagerAdapter(getChildFragmentManager());
        idStickynavlayoutViewpager.setAdapter(categoryAdapter);
        categoryAdapter.setData(categories);

        // The navigator builds its tab views lazily from the adapter below, so later changes to
        // categories appear only after notifyDataSetChanged.
        commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            // A null list yields zero tabs instead of an exception.
            @Override
            public int getCount() {
                return categories != null ? categories.size() : 0;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.universal_bg));
                return indicator;
            }

            // position runs from 0 to getCount() - 1, so categories.get(position) stays in range
            // as long as the list is not swapped between the count and this call.
            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorAndClipPagerTitleView titleView = new ColorAndClipPagerTitleView(context);
                titleView.setHaveBold(true);
                titleView.setMTextSize(16f);
                titleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                titleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                titleView.setText(categories.get(position).getCate_name());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches the page first, then reports a point: position 1 reports
                        // "home_xg_click_gz" and every other position reports "home_xg_click_zj".
                        // With the local list, 1 is the following tab and 0 is recently.
                        idStickynavlayoutViewpager.setCurrentItem(position);
                        if(position==1){
                            reportPoint("home_xg_click_gz");
                        }else{
                            reportPoint("home_xg_click_zj");
                        }
                    }
                });
                return titleView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        // Keeps up to two pages on each side of the current one alive; with two categories, both
        // pages stay created while swiping.
        idStickynavlayoutViewpager.setOffscreenPageLimit(2);
        categoryAdapter.setData(categories);
        categoryAdapter.notifyDataSetChanged();

        // Must come after binding, since it configures srlRefreshLayout directly.
        initRefreshLayout();
    }

    /**
     * Both banner states post the same RelatedRoomEvent; they differ only in the point name they
     * report. rlRelatedTopNo is the view shown when the user has no room.
     */
    @Override
    public void initListeners() {
        alTop.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            }
        });
        rlRelatedTopNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtil.post(new RelatedRoomEvent());
                reportPoint("hone_xg_createHome");
            }
        });
        rlRelatedTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtil.post(new RelatedRoomEvent());
                reportPoint("home_xg_inRoom");
            }
        });
    }

    @Override
    public void initObservers() {
        callback = new NetAndParseCallback() {

            // Maps codes to types: 20006 to a CategoryModel list; 20002, 20007, 600050 and 287615
            // to ApiObjResponse<RoomModel>; 20003, 20005 and 251751 to ApiStringResponse. Any
            // other code returns null. onSuccess has no branch for 287615 or 251751, so those
            // results are parsed here and then dropped.
            @Override
            public Object parseResponse(int requestcode, String json) throws IOException {
                Object object = null;
                switch (requestcode) {
                    case 20006:
                        object = JSON.parseObject(json, new TypeReference<ApiListResponse<CategoryModel>>() {
                        });
                        break;
                    case 20002:
                    case 20007:
                    case 600050:
                    case 287615:
                        object = JSON.parseObject(json, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });
                        break;
                    case 20005:
                        object = JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                        break;
                    case 20003:
                        object = JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                        break;
                    case 251751:
                        object = JSON.parseObject(json, new TypeReference<ApiStringResponse>(){});
                        break;
                }
                return object;
            }

            // Loading dialogs are dismissed first for every code. A null result, or one whose code
            // has no branch, then does nothing more.
            @Override
            public void onSuccess(int requestCode, Object result) {
                dismissLoadingDialogs();
                switch (requestCode) {
                    // On success, posts the room as JSON to open the chat-room dialog, then fires
                    // the one-shot create event if it is pending. A failed response shows its
                    // message; a null one is ignored.
                    case 20002: {
                        ApiObjResponse<RoomModel> apiObjResponse = (ApiObjResponse<RoomModel>) result;
                        if (null != apiObjResponse && apiObjResponse.isSuccessed()) {
                            RoomModel room = apiObjResponse.getResult();
                            LogUtil.log("test_on", "房间信息===" + BaseJson.toJson(room));
                            EventUtil.post(new ShowNewChatRoomDialogEvent(BaseJson.toJson(room)));
                            postCreateRoomEvent(room);
                        } else if (null != apiObjResponse) {
                            showToast5(apiObjResponse.getMsg());
                        }
                        break;
                    }
                    // Replaces the whole list, then pushes it to the pager adapter and refreshes
                    // the navigator, which reads the same field.
                    case 20006: {
                        ApiListResponse apiListResponse = (ApiListResponse) result;
                        if (null != apiListResponse) {
                            if (apiListResponse.isSuccessed()) {
                                categories = apiListResponse.getResult();
                                categoryAdapter.setData(categories);
                                commonNavigator.getAdapter().notifyDataSetChanged();
                                // The stored flag defaults to true, so only the first successful
                                // result jumps to config.getFirst_home_index(). The flag is then
                                // written false whether or not a jump happened, so later results
                                // keep the current page.
                                boolean is_first_coming_tohome= (boolean) SharedPreferencesUtils.getParam(activity,"IS_FIRST_COMING_TOHOME",true);
                                if(is_first_coming_tohome){
                                    idStickynavlayoutViewpager.setCurrentItem(config.getFirst_home_index());
                                }
                                SharedPreferencesUtils.setParam(activity,"IS_FIRST_COMING_TOHOME",false);
                            } else {
                                showToast5(apiListResponse.getMsg());
                            }
                        }
                        break;
                    }
                    // Any exception in this branch, for example a successful response with a null
                    // room or a null identity, ends in printStackTrace with no toast shown.
                    case 20007: //获取房间详情
                        try {
                            ApiObjResponse<RoomModel> apiObjResponse = (ApiObjResponse<RoomModel>) result;
                            if (null != apiObjResponse) {
                                if (apiObjResponse.isSuccessed()) {
                                    currentRoom= apiObjResponse.getResult();
                                    LogUtil.log("test_room","房间类型===="+currentRoom.getRoom_type());
                                    // Type 2 rooms ask for a password only when one is set and the
                                    // room's masterid differs from the current user's id;
                                    // otherwise the room opens at once, with no can-join request.
                                    if(currentRoom.getRoom_type()==2){
                                        LogUtil.log("test_room","点击的是一个卧底房");
                                        //点击的是一个卧底房
                                        if (!StringUtils.isEmpty(currentRoom.getPassword())&&!currentRoom.getMasterid().equals(activity.getSafeUser().getWowo_id())) {
                                            new HInputRoomPwdDialog(activity, currentRoom, new DialogOKCallBack() {
                                                @Override
                                                public void onClickOK() {
                                                    ((HMainActivity)activity).ShowNewChatRoomDialogEvent(new ShowNewChatRoomDialogEvent(BaseJson.toJson(currentRoom)));
                                                }

                                                @Override
                                                public void onClickCancel() {
                                                    // 这里点击取消不需要做出什么处理
                                                }
                                            }).show();
                                        } else {
                                            //没有密码或是自己的房间，直接进入
                                            ((HMainActivity)activity).ShowNewChatRoomDialogEvent(new ShowNewChatRoomDialogEvent(BaseJson.toJson(currentRoom)));
                                        }
                                    }else{

                                        // For other types, an offline room (is_online not 1) only
                                        // shows a toast. Identities "2" and "3" join without any
                                        // password check. Everyone else is asked for a password
                                        // only when the room is someone else's and has one.
                                        // Example: identity "1", room_id "500", user id "42",
                                        // non-empty password leads to the dialog; the same with
                                        // room_id "42" joins directly.
                                        LogUtil.log("test_room","点击的并不是一个卧底房");
                                        //点击的并不是一个卧底房
                                        if(currentRoom.getIs_online() ==1){ //房间在线
                                            // The own-room test compares room_id, not masterid,
                                            // with the user's wowo_id.
                                            if(!user.getUser_identity().equals("2")&&!user.getUser_identity().equals("3")){
                                                if (!currentRoom.getRoom_id().equals(user.getWowo_id() )  ) {  //进的是别人的房间
                                                    if (!StringUtils.isEmpty(currentRoom.getPassword())) {  //有密码
                                                        dismissLoadingDialogs();
                                                        // Uses overrideActivity as the dialog's host when it
                                                        // is set, so the dialog can appear over a different
                                                        // screen from the fragment's own activity.
                                                        BaseActivity dialogHost = activity;
                                                        if (overrideActivity != null) {
                                                            dialogHost = overrideActivity;
                                                        }
                                                        new HInputRoomPwdDialog(dialogHost, currentRoom, new DialogOKCallBack() {
                                                            @Override
                                                            public void onClickOK() {
                                                                // Hides the keyboard that the password input may
                                                                // have left open, using the decor view's window
                                                                // token, before the join request goes out.
                                                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);//显示或者隐藏键盘

                                                                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                                                                joinRoom(currentRoom.getRoom_id());
                                                            }

                                                            @Override
                                                            public void onClickCancel() {
                                                                // 这里点击取消不需要做出什么处理
                                                            }
                                                        }).show();

                                                    } else { //没有密码
                                                        joinRoom(currentRoom.getRoom_id());
                                                    }
                                                } else {    //进的是自己的房间
                                                    joinRoom(currentRoom.getRoom_id());
                                                }

                                            }else{
                                                joinRoom(currentRoom.getRoom_id());
                                            }
                                        }else{
                                            showToast5(getString(R.string.main_offline_again));
                                        }
                                    }
                                } else {
                                    showToast5(apiObjResponse.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Shows the filled banner only when the room exists and has a non-empty name.
                    // A failed response, a null room or a blank name all show the "no room" view.
                    // The "" + prefix turns each value into text, so a null room_info shows as
                    // "null".
                    case 600050:

                        try {
                            ApiObjResponse<RoomModel> apiObjResponse = (ApiObjResponse<RoomModel>) result;
                            if (null != apiObjResponse && apiObjResponse.isSuccessed()) {
                                if(null != apiObjResponse.getResult()&&!TextUtils.isEmpty(apiObjResponse.getResult().getRoom_name())){
                                    tvRelatedRoomPeople.setText(""+ apiObjResponse.getResult().getOnline());
                                    tvRelatedRoomName.setText(""+ apiObjResponse.getResult().getRoom_name());
                                    tvRelatedRoomInfo.setText(""+ apiObjResponse.getResult().getRoom_info());
                                    loadImage(apiObjResponse.getResult().getRoom_icon(), ivRelatedRoom);
                                    loadImageWithPlaceholder( apiObjResponse.getResult().getRoom_bg_url(), bgRelatedRoom, SizeUtils.dp2px(8));
                                    rlRelatedTopNo.setVisibility(View.GONE);
                                    rlRelatedTop.setVisibility(View.VISIBLE);
                                }else{
                                    rlRelatedTop.setVisibility(View.GONE);
                                    rlRelatedTopNo.setVisibility(View.VISIBLE);
                                }
                            }else{
                                rlRelatedTop.setVisibility(View.GONE);
                                rlRelatedTopNo.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Only a result of exactly "1" opens currentRoom; any other result shows the
                    // failure text followed by the server message. A null response gets an empty
                    // suffix instead of a message, and a null result string falls through to the
                    // catch.
                    case 20005:
                        try {
                            ApiStringResponse arr = (ApiStringResponse) result;
                            if (null != arr && arr.isSuccessed()) {
                                if(!arr.getResult().isEmpty()&&arr.getResult().equals("1")){
                                    ((HMainActivity)activity).ShowNewChatRoomDialogEvent(new ShowNewChatRoomDialogEvent(BaseJson.toJson(currentRoom)));
                                }else{
                                    showToast5(getString(R.string.main_fail_join_room)+arr.getMsg());
                                }
                            }else{
                                showToast5(getResString(R.string.main_fail_join_room)+(arr != null ? arr.getMsg() : ""));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    // On failure, only a non-blank message is shown. On success, "0" opens the
                    // create-room screen with roomType; any other value, including an empty one,
                    // goes on to requestRoomDetail.
                    case 20003:  //判断是否已经有开黑房间
                        try {
                            ApiStringResponse arr = (ApiStringResponse) result;
                            if (null == arr || !arr.isSuccessed()) {
                                if (arr != null) {
                                    String msg = arr.getMsg();
                                    if (!StringUtil.isBlank(msg)) {
                                        showToast5(msg);
                                    }
                                }
                            }else{
                                String haveRoom = arr.getResult();
                                if (!StringUtils.isEmpty(haveRoom) && haveRoom.equals("0")) {
                                    //进入创建房间
                                    if (hostActivity == null) {
                                        hostActivity = activity;
                                    }
                                    Intent intent = new Intent(activity, HCreateRoomActivity.class);
                                    intent.putExtra("room_type",roomType);
                                    launchIntent(intent);
                                    hostActivity = activity;
                                } else {
                                    //进入到房间页面
                                    requestRoomDetail();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        break;
                }
            }

            // Shows the generic network error text with the request code appended, for example the
            // message followed by 20005, so the failing step can be told apart.
            @Override
            public void onError(int requestCode, int code, Exception ex) {
                dismissLoadingDialogs();
                showToast5(getResString(R.string.user_page_error_net_again) + requestCode);
            }

        };
    }

    @Override
    public void initData() {

    }

    /**
     * Sends the current user's own wowo_id as room_id, together with roomType as a string, and the
     * answer comes back as code 20002.
     */
    public final void requestRoomDetail() {
        setLoadingVisible(false);
        HashMap map = getDeviceParams();
        map.put("room_id", user.getWowo_id());
        map.put("room_type", ""+roomType);
        sendRequest("POST", InterfaceAddress.createRoomUrl, map, 20002);
    }

    /**
     * Builds the two default tabs: index 0 "recently" (cate_type 0) and index 1 "following"
     * (cate_type 1). getString needs the fragment attached to a context.
     */
    public final void initCategories() {
        categories = new ArrayList<>();
        CategoryModel model = new CategoryModel();
        model.setType("related");
        model.setSub_type("recently");
        model.setCate_name(getString(R.string.main_recently));
        model.setCate_type(0);
        categories.add(model);

        CategoryModel model1 = new CategoryModel();
        model1.setType("related");
        model1.setSub_type("following");
        model1.setCate_name(getString(R.string.main_following));
        model1.setCate_type(1);
        categories.add(model1);
    }


    public final void initRefreshLayout() {
        // With header translation off, the header draws over the list while pulling instead of
        // pushing the content down.
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // finishRefresh(true) is called right after the request is sent, so the spinner stops
            // before the banner data arrives; RelatedRefreshEvent is posted for other listeners
            // first.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                EventUtil.post(new RelatedRefreshEvent());
                requestRelatedRoom();
                srlRefreshLayout.finishRefresh(true);
                reportPoint("home_xg_refresh");
            }
        });
    }

    /**
     * Uses getSafeUser rather than the user field. Any exception while building or sending the
     * request is only printed, so the banner then keeps whatever it showed before.
     */
    public final void requestRelatedRoom(){
        try{
            HashMap map = getDeviceParams();
            map.put("wowo_id", activity.getSafeUser().getWowo_id());
            sendRequest("POST", InterfaceAddress.myRoomInfoUrl, map, 600050);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fires at most once per time the flag is set: the flag is cleared before posting, so repeated
     * 20002 results do not repeat the event.
     */
    public final void postCreateRoomEvent(RoomModel room) {
        if (pendingCreateRoom) {
            pendingCreateRoom = false;
            EventBus.getDefault().post(new EventCreateRoom(room));
        }
    }

    /**
     * 加入房间
     */
    public final void joinRoom(String room_id) {
        // The 20005 answer opens currentRoom, not room_id, so callers pass currentRoom's id. The
        // loading indicator is turned off before sending.
        dismissLoadingDialogs();
        setLoadingVisible(false);
        HashMap map = getDeviceParams();
        map.put("wowo_id", user.getWowo_id());
        map.put("room_id",room_id);
        sendRequest("POST", InterfaceAddress.canJoinUrl, map, 20005);
    }
}

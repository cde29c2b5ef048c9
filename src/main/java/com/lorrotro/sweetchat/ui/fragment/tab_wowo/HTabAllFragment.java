/*
 * Runs the home tab that lists voice rooms. A header holds the banner, the rank shortcuts and
 * horizontal popular and new room lists, and it sits above a two-column grid of recommended rooms.
 * Pull-to-refresh reloads both the room list and the activity list. Every request goes through
 * sendRequest with a numeric code, and the single NetAndParseCallback built in initData parses and
 * handles each response by that code. Event-bus handlers drive the create-room and join-room
 * flows, checking the room saved under ROOM_INFO first. The fields room, roomType, sendMsg,
 * activityContext, joinContext and exitDialogShown carry state between those events and the
 * callback.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.GoGetActiveListEvent;
import com.lorrotro.sweetchat.event.MainPageRefresh;
import com.lorrotro.sweetchat.event.NoticeWowoFragmentChangePageEvent;
import com.lorrotro.sweetchat.event.RefreshActiveEvent;
import com.lorrotro.sweetchat.event.RoomExitOverEvent;
import com.lorrotro.sweetchat.event.ShowDintingListEvent;
import com.lorrotro.sweetchat.event.ShowNewChatRoomDialogEvent;
import com.lorrotro.sweetchat.event.chatroom.CloseRoomAndNewRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.CreateRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.DissmissSmallRoom;
import com.lorrotro.sweetchat.event.chatroom.ReadyCreateRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.ActiveModel;
import com.lorrotro.sweetchat.model.AllRoomModel;
import com.lorrotro.sweetchat.model.CloseOldVoiceEvent;
import com.lorrotro.sweetchat.model.JumpGameEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.msg.module.EventCreateRoom;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.GameRankActivity;
import com.lorrotro.sweetchat.ui.activity.HAllPopularActivity;
import com.lorrotro.sweetchat.ui.activity.HBoxActivity;
import com.lorrotro.sweetchat.ui.activity.HGxRankActivity;
import com.lorrotro.sweetchat.ui.activity.HLoveWallActivity;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HPopularRankActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HCreateRoomActivity;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.AllNewAdapter;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.AllPopularAdapter;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.AllRecommendAdapter;
import com.lorrotro.sweetchat.ui.dialog.HInputRoomPwdDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.mybanner.Banner;
import com.youth.mybanner.listener.OnBannerClickListener;
import com.youth.mybanner.loader.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

public class HTabAllFragment extends BaseFragment {
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;

    /**
     * Header view inflated in initView and added as the recommend adapter's header, so it scrolls
     * above the grid; headHolder holds its bound child views.
     */
    public View topView;
    public HeadViewHolder headHolder;

    public AllPopularAdapter popularAdapter;
    public AllNewAdapter newAdapter;
    public AllRecommendAdapter recommendAdapter;
    /**
     * Banner entries from the cached config or the latest activity-list response. Banner clicks
     * index this list with position - 1, so it must stay in the same order as bannerUrls.
     */
    public List<BannerModel> bannerList;
    /**
     * Image urls handed to the banner, rebuilt from bannerList each time the banner is restarted.
     */
    public List<String> bannerUrls = new ArrayList<String>();

    /**
     * Context that hosts the leave-room dialog in the create flow. ReadyCreateRoomEvent replaces
     * it with the event's context, and the create-check response sets it back to activity after
     * launching the create screen.
     */
    public BaseActivity activityContext = activity;
    /**
     * Room from the last room-info response (20007). The password dialog callbacks and the join
     * response (20005) read it later, so a newer 20007 response changes the room they act on.
     */
    public RoomModel room;
    /**
     * Set from ReadyCreateRoomEvent; notifyRoomCreated posts EventCreateRoom only while it is
     * true, and clears it.
     */
    public boolean sendMsg;
    /**
     * Room type for the next create check and create request. It is taken from
     * ReadyCreateRoomEvent and reused when RoomExitOverEvent restarts the create path.
     */
    public int roomType = 0;

    /**
     * Context from the last ReadyJoinRoomEvent. It hosts the leave-room dialog and, when set, the
     * password dialog for rooms whose room_type is not 2.
     */
    public BaseActivity joinContext = null;
    /**
     * Stops leave-room dialogs from stacking. It is set once a dialog is shown, and cleared on
     * cancel, on the game branch of OK, after RoomExitOverEvent switches rooms, and on
     * JumpGameEvent.
     */
    public boolean  exitDialogShown = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets rvList and srlRefreshLayout to null through the fragment's binder; headHolder's
        // views are not touched by this call.
        ButterKnife.unbind(this);
        // Undoes the registration made in initView, so the @Subscribe handlers below stop
        // receiving events once the view is gone.
        EventUtil.unregister(this);
    }

    @Override
    public void initViews() {
        initRefreshLayout();

        // Both header lists scroll horizontally and start with empty adapters; setNewData in the
        // 700050 handler fills them.
        headHolder.rvPopular.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headHolder.rvPopular.setLayoutManager(linearLayoutManager);
        popularAdapter = new AllPopularAdapter(activity, new ArrayList<>());
        popularAdapter.bindToRecyclerView(headHolder.rvPopular);

        headHolder.rvNew.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        headHolder.rvNew.setLayoutManager(linearLayoutManager2);
        newAdapter = new AllNewAdapter(activity, new ArrayList<>());
        newAdapter.bindToRecyclerView(headHolder.rvNew);

        rvList.setHasFixedSize(true);
        // Recommended rooms fill two columns. The header is added to this adapter, so topView
        // scrolls with the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        rvList.setLayoutManager(gridLayoutManager);
        recommendAdapter = new AllRecommendAdapter(activity, new ArrayList<>());
        recommendAdapter.bindToRecyclerView(rvList);
        // topView comes from initView, so initView must run before this method.
        recommendAdapter.addHeaderView(topView);
    }

    @Override
    public void initListeners() {
        // Every click handler below reads headHolder, which initView creates.
        headHolder.rlRankRq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, HPopularRankActivity.class);
                intent.putExtra("jumpPosition", 0);
                launchIntent(intent);
            }
        });

        headHolder.rlRankGx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(HLoveWallActivity.class);
            }
        });

        headHolder.banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner positions are treated as one-based here: position 1 reads
                // bannerList.get(0). An out-of-range position or a null bannerList throws, the
                // outer catch swallows it, and the click does nothing.
                try {
                    BannerModel bannerModel = bannerList.get(position - 1);
                    String url = bannerModel.getH5_url();

                    // An empty url opens nothing, but the click is still reported below with the
                    // banner title.
                    if (!StringUtils.isEmpty(url)) {
                        if (url.startsWith("wowo_dp://")) {
                            if (url.startsWith("wowo_dp://room")) {
                                try {
                                    String[] strArray = url.split("###");
                                    RoomModel roomModel = new RoomModel();
                                    roomModel.setRoom_id(strArray[1]);
                                    EventUtil.post(new ReadyJoinRoomEvent(activity, BaseJson.toJson(roomModel)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (url.contains("wowo_dp://egg")) {
                                activity.launchActivity(HBoxActivity.class);
                            } else {
                                ChatUtils.openDeepLink(activity, url);
                            }
                        } else {
                            Intent intent = new Intent(activity, HToWebActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("need_title", false);
                            launchIntent(intent);
                        }
                    }
                    // Runs after whichever url branch completed, including the empty-url case,
                    // because the room branch catches its own errors.
                    reportPoint("home_click_banner_" + bannerModel.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        headHolder.rlRankCp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(HGxRankActivity.class);
            }
        });

        headHolder.tvPopularMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both more buttons open the same list screen with type all; they differ only in
                // the title and in sub_type, which is popular or xinde.
                Intent intent = new Intent(activity, HAllPopularActivity.class);
                intent.putExtra("title", getResString(R.string.popular));
                intent.putExtra("type", "all");
                intent.putExtra("sub_type", "popular");
                launchIntent(intent);
                reportPoint("home_click_polular_more");
            }
        });
        headHolder.tvNewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HAllPopularActivity.class);
                intent.putExtra("title", getResString(R.string.main_new));
                intent.putExtra("type", "all");
                intent.putExtra("sub_type", "xinde");
                launchIntent(intent);
                reportPoint("home_click_new_more");
            }
        });

        headHolder.rlRankGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(GameRankActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // The codes handled here are the same codes that this fragment's requests pass to
        // sendRequest.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int sendCode, String bodyStr) throws IOException {
                // Maps each send code to the response type that its onSuccess case casts to, so
                // the two switches must stay in step. A mismatched type makes the cast throw, and
                // that case's catch swallows the error. Unknown codes parse to null.
                switch (sendCode) {
                    case 20002: {
                        return JSON.parseObject(bodyStr, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });
                    }

                    // The create check (20003) and the dinting list (251751) both parse as a plain
                    // string result.
                    case 20003:
                    case 251751: {
                        return JSON.parseObject(bodyStr, new TypeReference<ApiStringResponse>() {
                        });
                    }

                    case 287615: {
                        return JSON.parseObject(bodyStr, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });
                    }

                    case 20005: {
                        return JSON.parseObject(bodyStr, new TypeReference<ApiStringResponse>() {
                        });
                    }
                    case 20006: {
                        return JSON.parseObject(bodyStr, new TypeReference<ApiListResponse<CategoryModel>>() {
                        });
                    }

                    case 20007: {
                        return JSON.parseObject(bodyStr, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });
                    }

                    case 20008: {
                        return JSON.parseObject(bodyStr, new TypeReference<ApiObjResponse<ActiveModel>>() {
                        });
                    }

                    case 700050: {
                        return JSON.parseObject(bodyStr, new TypeReference<ApiObjResponse<AllRoomModel>>() {
                        });
                    }

                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccess(int sendCode, Object response) {
                // Dismisses loading dialogs first for every code, including codes with no case
                // below.
                dismissLoadingDialogs();
                switch (sendCode) {
                    //房间创建1
                    case 20003: {
                        try {
                            ApiStringResponse res = (ApiStringResponse) response;
                            // A result of "0" from the create check opens the create screen with
                            // roomType. Any other value creates the room at once through
                            // requestCreateRoom (20002). A failed response shows its message only
                            // when the message is not blank.
                            if (res != null && res.isSuccessed()) {
                                //房间创建1
                                String result = res.getResult();
                                if (!StringUtils.isEmpty(result) && result.equals("0")) {
                                    // Fills activityContext if it is null, and sets it to activity
                                    // again after launching, so later create-flow dialogs use the
                                    // activity until a new ReadyCreateRoomEvent supplies a
                                    // context.
                                    if (activityContext == null) {
                                        activityContext = activity;
                                    }
                                    Intent intent = new Intent(activity, HCreateRoomActivity.class);
                                    intent.putExtra("room_type", roomType);
                                    launchIntent(intent);
                                    activityContext = activity;
                                } else {
                                    requestCreateRoom();
                                }
                            } else {
                                if (res != null) {
                                    String msg = res.getMsg();
                                    if (!StringUtil.isBlank(msg)) {
                                        showToast5(msg);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                    //房间创建2
                    case 20002: {
                        try {
                            ApiObjResponse result = (ApiObjResponse) response;
                            // On success, the new room is posted to open its dialog and then
                            // passed to notifyRoomCreated, which sends the created-room message
                            // only if sendMsg is set.
                            if (result != null && result.isSuccessed()) {
                                RoomModel model = (RoomModel) result.getResult();
                                LogUtil.logLongTagged("test_on", "房间信息===" + BaseJson.toJson(model));
                                EventUtil.post(new ShowNewChatRoomDialogEvent(BaseJson.toJson(model)));
                                notifyRoomCreated(model);

                                //创建普通房间
                                reportEvent("hl_create_room_normal");
                            } else {
                                showToast5(result.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                    //加入房间
                    case 20005: {
                        try {
                            ApiStringResponse res = (ApiStringResponse) response;
                            if (res != null && res.isSuccessed()) {
                                String result = res.getResult();
                                // Only a result of "1" counts as joined, and it opens the room
                                // dialog for the room stored by the 20007 handler. Any other
                                // result shows the failure text followed by the server message.
                                if (!result.isEmpty() && result.equals("1")) {
                                    ((HMainActivity) activity).ShowNewChatRoomDialogEvent(new ShowNewChatRoomDialogEvent(BaseJson.toJson(room)));
                                } else {
                                    String msg = getString(R.string.main_fail_join_room) + res.getMsg();
                                    showToast5(msg);
                                }
                            } else {
                                // A null response still toasts, with only the failure text.
                                String msg = getResString(R.string.main_fail_join_room) + (res != null ? res.getMsg() : "");
                                showToast5(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                    //进入房间
                    case 20007: {
                        try {
                            ApiObjResponse result = (ApiObjResponse) response;
                            if (result != null && result.isSuccessed()) {
                                // Stored in the field so that the password dialog callbacks and
                                // the later 20005 join response can reach it.
                                room = (RoomModel) result.getResult();

                                LogUtil.logLongTagged("test_room", "房间类型====" + room.getRoom_type());
                                // Rooms with room_type 2 send no join request: they open the room
                                // dialog directly, after a password dialog when one is needed. The
                                // password is asked for only when one is set and the master id
                                // differs from the current user's wowo id.
                                if (room.getRoom_type() == 2) {
                                    LogUtil.logLongTagged("test_room", "点击的是一个卧底房");
                                    if (!StringUtils.isEmpty(room.getPassword()) && !room.getMasterid().equals(activity.getUser_2().getWowo_id())) {
                                        //加密的，先输入密码
                                        new HInputRoomPwdDialog(activity, room, new DialogOKCallBack() {
                                            @Override
                                            public void onClickOK() {
                                                ((HMainActivity) activity).ShowNewChatRoomDialogEvent(new ShowNewChatRoomDialogEvent(BaseJson.toJson(room)));
                                            }

                                            @Override
                                            public void onClickCancel() {
                                            }
                                        }).show();
                                    } else {
                                        //未加密的
                                        ((HMainActivity) activity).ShowNewChatRoomDialogEvent(new ShowNewChatRoomDialogEvent(BaseJson.toJson(room)));
                                    }

                                } else {
                                    LogUtil.logLongTagged("test_room", "点击的并不是一个卧底房");

                                    // For other room types, users with identity 2 or 3 join
                                    // without a password, and so does the owner, whose wowo id
                                    // equals the room id. Everyone else is asked for a password
                                    // only when the room has one.
                                    if (activity.getSafeUser().getUser_identity().equals("2") || activity.getSafeUser().getUser_identity().equals("3")) {
                                        requestJoinRoom(room.getRoom_id());
                                    } else {
                                        //如果是房主可以直接进
                                        if (room.getRoom_id().equals(activity.getSafeUser().getWowo_id())) {
                                            requestJoinRoom(room.getRoom_id());
                                        } else {
                                            //不是房主，则判断是否有密码
                                            if (!StringUtils.isEmpty(room.getPassword())) {
                                                //需要输入密码
                                                dismissLoadingDialogs();

                                                // The dialog shows on joinContext when a
                                                // ReadyJoinRoomEvent supplied one, and on activity
                                                // otherwise.
                                                BaseActivity dialogHost = activity;

                                                if (joinContext != null) {
                                                    dialogHost = joinContext;
                                                }

                                                new HInputRoomPwdDialog(dialogHost, room, new DialogOKCallBack() {
                                                    @Override
                                                    public void onClickOK() {
                                                        // Hides the keyboard raised for the password field
                                                        // before sending the join request.
                                                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                                                        requestJoinRoom(room.getRoom_id());
                                                    }

                                                    @Override
                                                    public void onClickCancel() {
                                                    }
                                                }).show();
                                            } else {
                                                //不需要输入密码
                                                requestJoinRoom(room.getRoom_id());
                                            }
                                        }
                                    }
                                }
                            } else {
                                String msg = result.getMsg();
                                showToast5(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                    case 20008: {
                        try {
                            ApiObjResponse result = (ApiObjResponse) response;
                            if (result != null && result.isSuccessed()) {
                                try {
                                    ActiveModel activeListData = (ActiveModel) result.getResult();

                                    // Each Arabic value replaces its default only when the locale
                                    // is Arabic and the list is non-empty. For example, under an
                                    // Arabic locale with an empty banner_list_ar, bannerList falls
                                    // back to getBanner_list(). The alert is chosen differently:
                                    // its Arabic version needs a non-null banner url.
                                    boolean isArabicLocale = LanguageUtil.isArabicLocale();

                                    if (activeListData != null) {
                                        List<BannerModel> banner_list_ar = activeListData.getBanner_list_ar();
                                        List<BannerModel> room_activity_ar = activeListData.getRoom_activity_ar();
                                        List<BannerModel> room_activity_ar2 = activeListData.getRoom_activity_ar2();
                                        BannerModel index_alert_activity_ar = activeListData.getIndex_alert_activity_ar();

                                        // 轮播图
                                        if (isArabicLocale && banner_list_ar != null && banner_list_ar.size() > 0) {
                                            bannerList = banner_list_ar;
                                        } else {
                                            bannerList = activeListData.getBanner_list();
                                        }
                                        config.setBanner_list(bannerList);

                                        if (isArabicLocale && room_activity_ar != null && room_activity_ar.size() > 0) {
                                            config.setRoom_active_list(room_activity_ar);
                                        } else {
                                            config.setRoom_active_list(activeListData.getRoom_activity());
                                        }

                                        if (isArabicLocale && room_activity_ar2 != null && room_activity_ar2.size() > 0) {
                                            config.setRoom_active_list_2(room_activity_ar2);
                                        } else {
                                            config.setRoom_active_list_2(activeListData.getRoom_active_list_2());
                                        }

                                        if (isArabicLocale && index_alert_activity_ar != null && index_alert_activity_ar.getBanner_url() != null) {
                                            config.setIndex_alert_activity(index_alert_activity_ar);
                                        } else {
                                            config.setIndex_alert_activity(activeListData.getIndex_alert_activity());
                                        }
                                    }

                                    // Runs even when activeListData is null; config is then saved
                                    // unchanged.
                                    saveConfig(config);

                                    // bannerUrls is rebuilt from bannerList so that click
                                    // positions line up with the images. With a null bannerList
                                    // the urls stay cleared and the banner is not restarted.
                                    bannerUrls.clear();
                                    if (bannerList != null) {
                                        for (int i = 0; i < bannerList.size(); i++) {
                                            bannerUrls.add(bannerList.get(i).getBanner_url());
                                        }
                                        headHolder.banner.setImageLoader(new GlideImageLoader());
                                        headHolder.banner.setImages(bannerUrls);
                                        headHolder.banner.start();
                                    }

                                    // Posted only after saveConfig, so config already holds the
                                    // new lists when the event goes out.
                                    EventUtil.post(new RefreshActiveEvent());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                showToast5(getString(R.string.main_ifal_get_welfare_list));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                    case 700050: {
                        try {
                            ApiObjResponse result = (ApiObjResponse) response;
                            // A response with a null result counts as a failure.
                            if (result != null && result.isSuccessed() && result.getResult() != null) {
                                AllRoomModel allRoom = (AllRoomModel) result.getResult();
                                List<RoomModel> popularList = allRoom.getPopular();
                                List<RoomModel> newList = allRoom.getXinde();
                                List<RoomModel> recommendList = allRoom.getRecommend();
                                // 判断接口返回的popularList 是否为空 大于0 时更新热门UI
                                if (popularList != null && popularList.size() > 0) {
                                    // A popular_status of 1 hides the popular section even when
                                    // the list is non-empty; for example, status 1 with five rooms
                                    // shows nothing. A hidden section keeps its old adapter data.
                                    if (1 == allRoom.getPopular_status()) {
                                        headHolder.llPopularMore.setVisibility(View.GONE);
                                        headHolder.rvPopular.setVisibility(View.GONE);
                                    } else {
                                        popularAdapter.setNewData(popularList);
                                        headHolder.llPopularMore.setVisibility(View.VISIBLE);
                                        headHolder.rvPopular.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    headHolder.llPopularMore.setVisibility(View.GONE);
                                    headHolder.rvPopular.setVisibility(View.GONE);
                                }

                                // The new section shows only when its list is non-empty.
                                if (newList != null && newList.size() > 0) {
                                    newAdapter.setNewData(newList);
                                    headHolder.llNewMore.setVisibility(View.VISIBLE);
                                    headHolder.rvNew.setVisibility(View.VISIBLE);
                                } else {
                                    headHolder.llNewMore.setVisibility(View.GONE);
                                    headHolder.rvNew.setVisibility(View.GONE);
                                }
                                // The recommend grid is always replaced with whatever list came
                                // back.
                                recommendAdapter.setNewData(recommendList);
                            } else {
                                if (result != null) {
                                    showToast5(result.getMsg());
                                } else {
                                    showToast5(getResString(R.string.user_page_error_net_again) + sendCode);
                                }
                            }
                            // Ends the pull-to-refresh animation on both the success and the
                            // failure branch.
                            finishRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                    default:
                        break;
                }
            }

            @Override
            public void onError(int sendCode, int statusCode, Exception e) {
                dismissLoadingDialogs();
                // Only the room-list code ends the refresh, in line with onSuccess, where 700050
                // is the only case that calls finishRefresh. The toast appends the send code to
                // the retry text.
                if (sendCode == 700050) {
                    finishRefresh();
                }
                showToast5(getResString(R.string.user_page_error_net_again) + sendCode);
            }
        };
    }

    @Override
    public void initObservers() {
        // Loads the room lists once at start. The banner instead comes from config, or from
        // requestActiveList in initView.
        requestAllRooms();
    }

    public final void requestDintingList() {
        // Shows a loading view and posts the user's wowo id under code 251751.
        showLoading();
        HashMap params = getDeviceParams();
        params.put("wowo_id", activity.getUser_2().getWowo_id());
        sendRequest("POST", InterfaceAddress.DINTING_LIST, params, 251751);
    }

    // 请求活动中心列表
    public final void requestActiveList() {
        // Code 20008: its handler picks the lists for the current locale, saves them in config and
        // restarts the banner.
        HashMap params = getDeviceParams();
        params.put("wowo_id", activity.getSafeUser().getWowo_id());
        sendRequest("POST", InterfaceAddress.ACTIVE_LIST, params, 20008);
    }

    //房间创建
    public final void requestCreateRoom() {
        // The room id sent is the user's own wowo id, the same id the owner checks in this
        // fragment compare against.
        setLoadingVisible(false);
        HashMap params = getDeviceParams();
        params.put("room_id", activity.getSafeUser().getWowo_id());
        params.put("room_type", roomType + "");
        sendRequest("POST", InterfaceAddress.CREATE_ROOM, params, 20002);
    }

    /**
     * MainPageRefresh and GoGetActiveListEvent both reload only the activity list, not the rooms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainPageRefresh(MainPageRefresh event) {
        requestActiveList();
    }

    // home页去获取活动中心列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoGetActiveListEvent(GoGetActiveListEvent event) {
        requestActiveList();
    }

    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Skips loading when the host activity is already destroyed, so a late banner callback
            // does not load into a finished screen.
            if (BaseActivity.isDestroy(activity)) {
                return;
            }
            // path is one entry of bannerUrls; the last argument is 8dp converted to pixels.
            loadImageWithPlaceholder(path.toString(), imageView, SizeUtils.dp2px(8));
        }
    }

    /**
     * Holds the header's child views, bound from topView by its constructor. initViews and
     * initListeners read these views, so the holder must be created in initView first.
     */
    public class HeadViewHolder {
        @Bind(R.id.banner)
        public Banner banner;
        @Bind(R.id.iv_rank_rq)
        public ImageView ivRankRq;
        @Bind(R.id.rl_rank_rq)
        public RelativeLayout rlRankRq;
        @Bind(R.id.iv_rank_cp)
        public ImageView ivRankCp;
        @Bind(R.id.rl_rank_cp)
        public RelativeLayout rlRankCp;
        @Bind(R.id.iv_rank_gx)
        public ImageView ivRankGx;
        @Bind(R.id.rl_rank_gx)
        public RelativeLayout rlRankGx;

        @Bind(R.id.tv_popular_more)
        public ImageView tvPopularMore;
        @Bind(R.id.rv_popular)
        public RecyclerView rvPopular;
        @Bind(R.id.tv_new_more)
        public ImageView tvNewMore;
        @Bind(R.id.rv_new)
        public RecyclerView rvNew;
        @Bind(R.id.ll_popular_more)
        public LinearLayout llPopularMore;
        @Bind(R.id.ll_new_more)
        public LinearLayout llNewMore;
        @Bind(R.id.tv_recommend)
        public TextView tvRecommend;
        @Bind(R.id.rl_rank_game)
        public RelativeLayout rlRankGame;


        public HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Code 700050 asks for all types and sub types with games included. It runs at start and on
     * every pull-to-refresh.
     */
    public final void requestAllRooms() {
        HashMap params = getDeviceParams();
        params.put("wowo_id", activity.getSafeUser().getWowo_id());
        params.put("type", "all");
        params.put("sub_type", "all");
        params.put("need_game", "1");
        sendRequest("POST", InterfaceAddress.ALL_ROOM_LIST, params, 700050);
    }

    public final void initRefreshLayout() {
        // 设置刷新头
        MaterialHeader header = new MaterialHeader(activity);
        srlRefreshLayout.setRefreshHeader(header);
        // Keeps the list content in place while the header is pulled down.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新房间列表
                requestAllRooms();
                //刷新首页活动中心列表
                requestActiveList();
                reportPoint("home_refresh");
            }
        });
    }

    public final void finishRefresh() {
        try {
            // srlRefreshLayout is null after onDestroyView unbinds it, so a response that arrives
            // later does nothing here.
            if (srlRefreshLayout != null) srlRefreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CreateRoomEvent(CreateRoomEvent event) {
        // Creates the room from the event's details under the same code 20002 as
        // requestCreateRoom, so both paths end in the same success handling. A non-empty cover
        // path sends that file with the request.
        setLoadingVisible(false);
        HashMap params = getDeviceParams();
        params.put("room_type", "" + event.getRoom_type());
        params.put("room_id", activity.getSafeUser().getWowo_id());
        params.put("room_name", event.getRoomname());
        params.put("room_info", event.getRoomnotice());
        params.put("room_theme", event.getRoomtheme());
        String roomCoverPath = event.getRoom_fm_path();
        if (StringUtils.isEmpty(roomCoverPath)) {
            sendRequest("POST", InterfaceAddress.CREATE_ROOM, params, 20002);
        } else {
            // 带封面图片上传
            sendRequestWithFile(InterfaceAddress.CREATE_ROOM, params, new File(roomCoverPath), 20002);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReadyCreateRoomEvent(ReadyCreateRoomEvent event) {
        // The check, create and success handlers read these three values later, so they are set
        // before any request goes out.
        activityContext = event.getContext();
        sendMsg = event.getSendMsg();
        roomType = event.getRoomType();

        //有老的房间，先做处理
        String roomInfo = "" + SharedPreferencesUtils.get(activity, "ROOM_INFO", "");
        // A saved ROOM_INFO means the user is still in a room, and an empty value starts the
        // create check. A saved room owned by someone else (its room id differs from the user's
        // wowo id) asks to leave it first, and OK posts CloseRoomAndNewRoomEvent with an empty new
        // id. An empty is_new_roomid in RoomExitOverEvent leads to the create check. The user's
        // own room just reopens and goes through notifyRoomCreated.
        if (StringUtils.isEmpty(roomInfo)) {
            //正常创建
            requestRoomCreateCheck(roomType);
        } else {
            RoomModel oldRoomModel = BaseJson.parseObject(RoomModel.class, roomInfo);
            //你还有老的房间没有退出
            if (!oldRoomModel.getRoom_id().equals(activity.getSafeUser().getWowo_id())) {
                new HOkAndCancelDialog(activityContext, getString(R.string.main_join_exit_room), new DialogOKCallBack() {
                    @Override
                    public void onClickOK() {
                        EventUtil.post(new CloseRoomAndNewRoomEvent(oldRoomModel.getRoom_id(), ""));
                    }

                    @Override
                    public void onClickCancel() {
                    }
                }).show();
            } else {
                //如果是自己的房间，直接进入
                ((HMainActivity) activity).showChatRoomDialog();
                notifyRoomCreated(oldRoomModel);
            }
        }
    }

    public final void requestRoomCreateCheck(int room_type) {
        // Code 20003 sends the room type and the user's country, with the user's own wowo id as
        // the room id. Its handler chooses between opening the create screen and creating the room
        // at once.
        setLoadingVisible(false);
        HashMap params = getDeviceParams();
        params.put("room_id", activity.getSafeUser().getWowo_id());
        params.put("room_type", room_type + "");
        params.put("country", activity.getSafeUser().getCountry());
        sendRequest("POST", InterfaceAddress.ROOM_CREATE_CHECK, params, 20003);
    }

    public final void requestJoinRoom(String room_id) {
        // Every call to this method comes from the 20007 handler, which stores room first; the
        // 20005 handler then reads that field.
        dismissLoadingDialogs();
        setLoadingVisible(false);
        HashMap params = getDeviceParams();
        params.put("wowo_id", activity.getSafeUser().getWowo_id());
        params.put("room_id", room_id);
        sendRequest("POST", InterfaceAddress.JOIN_ROOM, params, 20005);
    }


    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated without a parent. The header uses container only for its layout
        // params and is not attached, because initViews adds it to recommendAdapter.
        rootView = inflater.inflate(R.layout.fragment_tab_all, null);
        ButterKnife.bind(this, rootView);

        topView = inflater.inflate(R.layout.view_tab_all_top, container, false);
        headHolder = new HeadViewHolder(topView);

        // Registered here and unregistered in onDestroyView.
        EventUtil.register(this);

        String[] cupList = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cupList = Build.SUPPORTED_ABIS;
        } else {
            cupList = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }
        StringBuilder cpuStr = new StringBuilder();
        for (String cpu : cupList) {
            cpuStr.append(cpu);
            cpuStr.append(',');
        }

        try {
            // A banner list already in config is shown at once. Otherwise the activity list is
            // requested, and its 20008 handler starts the banner.
            if (activity.getConfig().getBanner_list() != null) {
                bannerList = activity.getConfig().getBanner_list();

                //在这儿获取广告数据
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

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowDintingListEvent(ShowDintingListEvent event) {
        requestDintingList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReadyJoinRoomEvent(ReadyJoinRoomEvent event) {
        LogUtil.logTrace("all--3");
        // Kept so that the leave dialog here, and the later password dialog, show on the event's
        // context.
        joinContext = event.getContext();
        Object roomInfoObject = SharedPreferencesUtils.get(activity, "ROOM_INFO", "");
        String roomInfo = roomInfoObject.toString();
        // With a saved room, a different room id asks to leave it, with at most one dialog at a
        // time through exitDialogShown. The same room id just reopens the room dialog.
        if (!StringUtils.isEmpty(roomInfo)) {
            LogUtil.logTrace("all--4");
            //你还有老的房间没有退出
            RoomModel OldRoomModel = BaseJson.parseObject(RoomModel.class, roomInfo);

            RoomModel NewRoomModel = BaseJson.parseObject(RoomModel.class, event.getRoom_json());

            if (!OldRoomModel.getRoom_id().equals(NewRoomModel.getRoom_id())) {

                if (!exitDialogShown) {

                    new HOkAndCancelDialog(joinContext, getResString(R.string.main_join_exit_room), new DialogOKCallBack() {
                        @Override
                        public void onClickOK() {
                            LogUtil.logLongTagged("test_exit", "点击对话框确认：：：OldRoomModel.getRoom_id()===" + OldRoomModel.getRoom_id());
                            LogUtil.logLongTagged("test_exit", "点击对话框确认：：：NewRoomModel.getRoom_id()===" + NewRoomModel.getRoom_id());

                            // A target_type of 2 clears OPEN_GAME_INFO, posts CloseOldVoiceEvent
                            // and opens target_url in the web screen with action game; with an
                            // empty url nothing opens. Other types post CloseRoomAndNewRoomEvent
                            // with both ids, and a non-empty new id is handled by the join branch
                            // of RoomExitOverEvent.
                            if (NewRoomModel.getTarget_type() == 2) {
                                exitDialogShown = false;
                                if (!StringUtils.isEmpty(NewRoomModel.getTarget_url())) {
                                    //清理掉缓存信息
                                    SharedPreferencesUtils.put(activity, "OPEN_GAME_INFO", "");

                                    exitDialogShown = false;
                                    EventUtil.post(new CloseOldVoiceEvent());
                                    // 进入游戏房
                                    Intent intent1 = new Intent(activity, HToWebActivity.class);
                                    intent1.putExtra("url", NewRoomModel.getTarget_url());
                                    intent1.putExtra("need_title", false);
                                    intent1.putExtra("action", "game");
                                    launchIntent(intent1);
                                }
                            } else {
                                EventUtil.post(new CloseRoomAndNewRoomEvent(OldRoomModel.getRoom_id(), NewRoomModel.getRoom_id()));
                            }
                        }

                        @Override
                        public void onClickCancel() {
                            exitDialogShown = false;
                        }
                    }).show();

                    // Set after show. On OK for a non-game room it stays set until
                    // RoomExitOverEvent clears it.
                    exitDialogShown = true;
                }
            } else {
                //如果是自己的房间，直接进入
                ((HMainActivity) activity).showChatRoomDialog();
            }
        } else {
            LogUtil.logLongTagged("test_roo", "没有老房间，直接启动接口，进入新房间");
            //没有老房间，直接进入新房间
            RoomModel model = BaseJson.parseObject(RoomModel.class, event.getRoom_json());

            if (model.getTarget_type() == 2) {
                if (!StringUtils.isEmpty(model.getTarget_url())) {
                    //清理掉缓存信息
                    SharedPreferencesUtils.put(activity, "OPEN_GAME_INFO", "");

                    Intent intent = new Intent(activity, HToWebActivity.class);
                    intent.putExtra("url", model.getTarget_url());
                    intent.putExtra("need_title", false);
                    intent.putExtra("action", "game");
                    launchIntent(intent);
                }
            } else {
                setLoadingVisible(false);
                HashMap params = getDeviceParams();
                params.put("room_id", model.getRoom_id());
                params.put("wowo_id", activity.getSafeUser().getWowo_id());
                sendRequest("POST", InterfaceAddress.GET_ROOM_INFO, params, 20007);
            }
        }
    }

    //关闭老房间时在这里回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomExitOverEvent(RoomExitOverEvent event) {
        String old_roomid = event.getOld_roomid();
        String is_new_roomid = event.getIs_new_roomid();
        LogUtil.logLongTagged("test_exit", "old_roomid===" + old_roomid);
        LogUtil.logLongTagged("test_exit", "is_new_roomid===" + is_new_roomid);

        // An empty new room id restarts the create check with the stored roomType. Otherwise the
        // new room's info is fetched under 20007 and the join checks run. Both branches first post
        // DissmissSmallRoom for the old room.
        if (StringUtils.isEmpty(is_new_roomid)) {
            setLoadingVisible(false);
            EventUtil.post(new DissmissSmallRoom(old_roomid));
            //创建房间
            requestRoomCreateCheck(roomType);
        } else {
            //关闭老房间，再进入新房间
            setLoadingVisible(false);
            EventUtil.post(new DissmissSmallRoom(old_roomid));

            HashMap params = getDeviceParams();
            params.put("room_id", is_new_roomid);
            params.put("wowo_id", activity.getSafeUser().getWowo_id());
            sendRequest("POST", InterfaceAddress.GET_ROOM_INFO, params, 20007);

            // Clears the guard that was set when the leave dialog showed, so the next different
            // room can ask again.
            exitDialogShown = false;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NoticeWowoFragmentChangePageEvent(NoticeWowoFragmentChangePageEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpGameEvent(JumpGameEvent jumpGameEvent) {
        if (jumpGameEvent != null) {
            try {
                // Resets the leave-dialog guard and posts CloseOldVoiceEvent before opening the
                // game url, the same steps as the leave dialog's game branch.
                exitDialogShown = false;

                EventUtil.post(new CloseOldVoiceEvent());
                Intent intent1 = new Intent(activity, HToWebActivity.class);
                intent1.putExtra("url", jumpGameEvent.getH5_room_url());
                intent1.putExtra("need_title", false);
                intent1.putExtra("action", "game");
                launchIntent(intent1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 只在需要发送建房消息时通知一次
    public final void notifyRoomCreated(RoomModel roomModel) {
        if (sendMsg) {
            // Cleared before posting. With sendMsg true, the first call posts and sets it false,
            // so a second call, such as the own-room path in ReadyCreateRoomEvent, posts nothing
            // until a new ReadyCreateRoomEvent sets it again.
            sendMsg = false;
            EventBus.getDefault().post(new EventCreateRoom(roomModel));
        }
    }
}

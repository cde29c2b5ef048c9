/*
 * Drives the home tab: a banner carousel, a category pager with tab titles, links to the rank
 * screens, and the steps for creating and joining chat rooms. Event-bus events handled on the main
 * thread start network calls through sendRequest, each tagged with a request code. The callback
 * built in initData parses each response by that code, and onSuccess continues the flow; for
 * example, a 20007 room-info answer leads to a 20005 join check, which then opens the room. The
 * room the user is already in is read from the ROOM_INFO preference; if it differs, the user
 * confirms, CloseRoomAndNewRoomEvent is posted, and RoomExitOverEvent resumes the create or join.
 * Fields such as roomType, sendCreateMsg, currentRoom, exitDialogShown and the two contexts carry
 * data between these separate steps.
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
import android.widget.RelativeLayout;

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
import com.lorrotro.sweetchat.event.NoticeWowoFragmentChangePageEvent;
import com.lorrotro.sweetchat.event.RefreshActiveEvent;
import com.lorrotro.sweetchat.event.RoomExitOverEvent;
import com.lorrotro.sweetchat.event.ShowDintingListEvent;
import com.lorrotro.sweetchat.event.ShowNewChatRoomDialogEvent;
import com.lorrotro.sweetchat.event.WoRefreshEvent;
import com.lorrotro.sweetchat.event.chatroom.CloseRoomAndNewRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.CreateRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.DissmissSmallRoom;
import com.lorrotro.sweetchat.event.chatroom.ReadyCreateRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.ActiveModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.msg.module.EventCreateRoom;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HBoxActivity;
import com.lorrotro.sweetchat.ui.activity.HGxRankActivity;
import com.lorrotro.sweetchat.ui.activity.HLoveWallActivity;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HPopularRankActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HCreateRoomActivity;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.HomeCategoryPagerAdapter;
import com.lorrotro.sweetchat.ui.dialog.HInputRoomPwdDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.ui.view.MyViewPager;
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

public class HTabWowoFragment extends BaseFragment {
    @Bind(R.id.banner)
    public Banner banner;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;
    @Bind(R.id.cl_scroll)
    public CoordinatorLayout clScroll;
    @Bind(R.id.id_stickynavlayout_viewpager)
    public MyViewPager idStickynavlayoutViewpager;
    /**
     * Created in initViews; the 20006 handler gives it a new categoryList when that response
     * arrives.
     */
    public HomeCategoryPagerAdapter categoryAdapter;
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    /**
     * Image addresses fed to the banner, in the same order as bannerList, so a clicked position
     * maps back to a bannerList entry.
     */
    public List<String> bannerUrls = new ArrayList<>();
    @Bind(R.id.al_top)
    public AppBarLayout alTop;
    /**
     * Tab source for both the pager adapter and the indicator; filled with two fixed tabs by
     * initCategories and replaced by the 20006 response.
     */
    public List<CategoryModel> categoryList;
    /**
     * Taken either from the cached config in initView or from the 20008 active-list response;
     * banner clicks read from it.
     */
    public List<BannerModel> bannerList;
    public CommonNavigator commonNavigator;
    /**
     * One-shot flag set from ReadyCreateRoomEvent; sendCreateRoomMessage posts EventCreateRoom
     * only while it is true and then clears it.
     */
    public boolean sendCreateMsg;
    /**
     * Set by the 20007 room-info response and read again when the 20005 join check succeeds, so it
     * always describes the room that requestJoinRoom was last asked about.
     */
    public RoomModel currentRoom;
    /**
     * Activities that show the confirm and password dialogs; each is replaced by the context
     * carried in the ready-join or ready-create event.
     */
    public BaseActivity joinContext = null, createContext = activity;
    public int roomType = 0;//记录当前点击的类型按钮
    /**
     * Keeps a second join request from stacking another exit-confirmation dialog while one is
     * already waiting; it is reset on cancel and after RoomExitOverEvent starts the new join.
     */
    public boolean exitDialogShown = false;
    @Bind(R.id.rl_rank_rq)
    public RelativeLayout rlRankRq;
    @Bind(R.id.rl_rank_gx)
    public RelativeLayout rlRankGx;
    @Bind(R.id.rl_rank_cp)
    public RelativeLayout rlRankCp;

    /**
     * Builds the create-room request from the event, using the user's own id as room_id. When no
     * cover path is given it is a plain POST; otherwise the cover file is uploaded with the same
     * params. Both paths answer under code 20002, so the same handler posts
     * ShowNewChatRoomDialogEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CreateRoomEvent(CreateRoomEvent createRoomEvent) {
        setLoadingVisible(false);
        HashMap<String, String> params = getDeviceParams();
        params.put("room_type", "" + createRoomEvent.getRoom_type());
        params.put("room_id", user.getWowo_id());
        String roomname = createRoomEvent.getRoomname();
        params.put("room_name", roomname);
        String roomnotice = createRoomEvent.getRoomnotice();
        params.put("room_info", roomnotice);
        String theme = createRoomEvent.getRoomtheme();
        params.put("room_theme", theme);
        String room_fm_path = createRoomEvent.getRoom_fm_path();
        if (StringUtils.isEmpty(room_fm_path))
            sendRequest("POST", InterfaceAddress.createRoomUrl, params, 20002);
        else
            uploadFile(InterfaceAddress.createRoomUrl, params, new File(room_fm_path), 20002);
    }

    /**
     * Both this event and MainPageRefresh only reload the active list (code 20008), which
     * refreshes the banners and the room activity lists in config.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoGetActiveListEvent(GoGetActiveListEvent goGetActiveListEvent) {
        requestActiveList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainPageRefresh(MainPageRefresh mainPageRefresh) {
        requestActiveList();
    }

    /**
     * Moves the pager and also tells the indicator, so the highlighted title follows the page even
     * when the change does not come from a swipe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NoticeWowoFragmentChangePageEvent(NoticeWowoFragmentChangePageEvent noticeWowoFragmentChangePageEvent) {
        int index = noticeWowoFragmentChangePageEvent.getIndex();
        idStickynavlayoutViewpager.setCurrentItem(index);
        magicIndicator.onPageSelected(index);
    }

    /**
     * Records the calling context, the send-message flag and the room type before branching,
     * because later steps that run after network answers read them. With no stored room it goes
     * straight to checkCreateRoom. If the stored room is the user's own, it reopens that room
     * instead of creating one. Otherwise it asks to leave the other room first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReadyCreateRoomEvent(ReadyCreateRoomEvent readyJoinRoomEvent) {
        createContext = readyJoinRoomEvent.getContext();
        sendCreateMsg = readyJoinRoomEvent.getSendMsg();
        roomType = readyJoinRoomEvent.getRoomType();
        Object roomInfo = SharedPreferencesUtils.get(activity, "ROOM_INFO", "");
        String infoEc = roomInfo.toString();
        if (StringUtils.isEmpty(infoEc)) {
            checkCreateRoom(roomType);
        } else {
            final RoomModel oldRoomModel = BaseJson.fromJson(RoomModel.class, infoEc);
            if (oldRoomModel.getRoom_id().equals(user.getWowo_id())) {
                ((HMainActivity) activity).showChatRoomDialog();
                sendCreateRoomMessage(oldRoomModel);
            } else {//否则先跳出提示框
                final HOkAndCancelDialog cancelDialog = new HOkAndCancelDialog(createContext, getString(R.string.main_join_exit_room), new DialogOKCallBack() {
                    @Override
                    public void onClickOK() {
                        // An empty new-room id marks this as a create; RoomExitOverEvent sees the
                        // empty id and calls checkCreateRoom with the roomType saved above.
                        EventUtil.post(new CloseRoomAndNewRoomEvent(oldRoomModel.getRoom_id(), ""));
                    }

                    @Override
                    public void onClickCancel() {
                    }
                });
                cancelDialog.show();
            }
        }
    }

    /**
     * Join entry point. The stored ROOM_INFO decides the path: none means it requests the new
     * room's info right away (20007). The same room id means it only reopens the room dialog. A
     * different room id means it asks the user to leave the old room first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReadyJoinRoomEvent(ReadyJoinRoomEvent readyJoinRoomEvent) {
        joinContext = readyJoinRoomEvent.getContext();
        Object object = SharedPreferencesUtils.get(activity, "ROOM_INFO", "");
        String oldRoomJson = object.toString();
        if (!StringUtils.isEmpty(oldRoomJson)) {//当前已在房间中
            final RoomModel oldRoomModel = BaseJson.fromJson(RoomModel.class, oldRoomJson);//获取到老房间信息
            final RoomModel newRoomModel = BaseJson.fromJson(RoomModel.class, readyJoinRoomEvent.getRoom_json());//获取新房间信息
            if (!oldRoomModel.getRoom_id().equals(newRoomModel.getRoom_id())) {//先退出老房间
                if (!exitDialogShown) {
                    final HOkAndCancelDialog cancelDialog = new HOkAndCancelDialog(joinContext, getResString(R.string.main_join_exit_room), new DialogOKCallBack() {
                        @Override
                        public void onClickOK() {
                            LogUtil.log("test_exit", "点击对话框确认：：：OldRoomModel.getRoom_id()===" + oldRoomModel.getRoom_id());
                            LogUtil.log("test_exit", "点击对话框确认：：：NewRoomModel.getRoom_id()===" + newRoomModel.getRoom_id());
                            // Passing both ids lets RoomExitOverEvent continue with the new room
                            // once the old one is closed.
                            EventUtil.post(new CloseRoomAndNewRoomEvent(oldRoomModel.getRoom_id(), newRoomModel.getRoom_id()));
                        }

                        @Override
                        public void onClickCancel() {
                            exitDialogShown = false;
                        }
                    });
                    cancelDialog.show();
                    // Set after show, so the dialog stays unique until the user cancels or the
                    // exit finishes.
                    exitDialogShown = true;
                }
            } else {
                ((HMainActivity) activity).showChatRoomDialog();
            }
        } else {//当前房间为空，直接加入看是否需要进入房间密码
            LogUtil.log("test_roo", "没有老房间，直接启动接口，进入新房间");
            setLoadingVisible(false);
            RoomModel newRoomModel = BaseJson.fromJson(RoomModel.class, readyJoinRoomEvent.getRoom_json());//获取新房间信息
            HashMap<String, String> paramse = getDeviceParams();
            String room_id = newRoomModel.getRoom_id();
            paramse.put("room_id", room_id);
            paramse.put("wowo_id", user.getWowo_id());
            sendRequest("POST", InterfaceAddress.roomInfoUrl, paramse, 20007);//直接请求房间信息
        }
    }

    /**
     * Resumes the step that was waiting on leaving the old room. An empty new id means a create
     * was waiting, so it goes to checkCreateRoom; otherwise it requests the new room's info. In
     * both cases DissmissSmallRoom is posted first for the old room id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomExitOverEvent(RoomExitOverEvent roomExitOverEvent) {
        String is_new_roomid = roomExitOverEvent.getIs_new_roomid();
        String old_roomid = roomExitOverEvent.getOld_roomid();
        LogUtil.log("test_exit", "old_roomid===" + old_roomid);
        LogUtil.log("test_exit", "is_new_roomid===" + is_new_roomid);
        if (StringUtils.isEmpty(is_new_roomid)) {//直接创建房间，进入接口
            setLoadingVisible(false);
            EventUtil.post(new DissmissSmallRoom(old_roomid));
            checkCreateRoom(roomType);
        } else {//加入新的房间
            setLoadingVisible(false);
            EventUtil.post(new DissmissSmallRoom(old_roomid));
            HashMap<String, String> paramse = getDeviceParams();
            paramse.put("room_id", is_new_roomid);
            paramse.put("wowo_id", user.getWowo_id());
            sendRequest("POST", InterfaceAddress.roomInfoUrl, paramse, 20007);//直接请求房间信息
            // The join that the confirmation dialog guarded is now under way, so further join
            // requests may show the dialog again.
            exitDialogShown = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowDintingListEvent(ShowDintingListEvent showDintingListEvent) {
        requestDintingList();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unregisters from the event bus that initView registered on, so events no longer reach this
     * fragment once its views are unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Asks the server about the user's room for this type (code 20003). A result of "0" opens
     * HCreateRoomActivity; any other successful result sends requestCreateRoom directly.
     */
    public final void checkCreateRoom(int roomType) {
        setLoadingVisible(false);
        HashMap<String, String> params = getDeviceParams();
        params.put("room_id", activity.getSafeUser().getWowo_id());
        params.put("room_type", roomType + "");
        params.put("country", activity.getSafeUser().getCountry());
        sendRequest("POST", InterfaceAddress.roomIsCreateUrl, params, 20003);
    }

    /**
     * Connects the category adapter, the indicator navigator and the pager so that tab titles,
     * clicks and page swipes stay in step. The navigator's count is 0 while categoryList is null,
     * so an empty indicator is drawn instead of failing.
     */
    @Override
    public void initViews() {
        categoryAdapter = new HomeCategoryPagerAdapter(getChildFragmentManager());
        idStickynavlayoutViewpager.setAdapter(categoryAdapter);
        categoryAdapter.setData(categoryList);
        commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categoryList == null ? 0 : categoryList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new LinePagerIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorAndClipPagerTitleView simplePagerTitleView = new ColorAndClipPagerTitleView(context);
                simplePagerTitleView.setHaveBold(true);
                simplePagerTitleView.setMTextSize(16.0F);
                // The two color ints are the title colors for unselected and selected tabs.
                simplePagerTitleView.setNormalColor(-4144960);
                simplePagerTitleView.setSelectedColor(-1);
                // Reads categoryList by index, so this relies on getCount having returned that
                // list's current size.
                simplePagerTitleView.setText(categoryList.get(index).getCate_name());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        idStickynavlayoutViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // After this bind, page changes in the pager move the indicator; title clicks move the
        // pager through the listener above.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild their fragments.
        idStickynavlayoutViewpager.setOffscreenPageLimit(2);
        categoryAdapter.setData(categoryList);
        categoryAdapter.notifyDataSetChanged();
        initRefreshLayout();
    }

    @Override
    public void initListeners() {
        rlRankRq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(HPopularRankActivity.class);
            }
        });

        rlRankGx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(HLoveWallActivity.class);
            }
        });
        // Registered with an empty body, so scrolling the app bar currently triggers nothing here.
        alTop.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            }
        });
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                LogUtil.log("test_banner", "position===" + position);
                try {
                    // The click position is treated as 1-based: a click reported as 1 reads
                    // bannerList entry 0. A position past the list end throws, and the outer catch
                    // swallows it.
                    String h5_url = bannerList.get(position - 1).getH5_url();//获得跳转的路径
                    if (!StringUtils.isEmpty(h5_url)) {
                        if (h5_url.startsWith("wowo_dp://")) {//应用内跳转的处理
                            if (h5_url.startsWith("wowo_dp://room")) {
                                try {
                                    String[] split = h5_url.split("###");
                                    RoomModel roomModel = new RoomModel();
                                    roomModel.setRoom_id(split[1]);
                                    // Only room_id is set, so the join flow receives a minimal
                                    // room JSON and asks the server for the full room info later,
                                    // under code 20007.
                                    String room_json = BaseJson.toJson(roomModel);
                                    EventUtil.post(new ReadyJoinRoomEvent(activity, room_json));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (h5_url.contains("wowo_dp://egg")) {
                                activity.launchActivity(HBoxActivity.class);
                            } else {
                                ChatUtils.openUrl(activity, h5_url);
                            }
                        } else {
                            Intent intent = new Intent(activity, HToWebActivity.class);
                            intent.putExtra("url", h5_url);
                            intent.putExtra("need_title", false);
                            launchIntent(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rlRankCp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(HGxRankActivity.class);
            }
        });
    }


    /**
     * Installs the callback that sendRequest and uploadFile answer through. parseResponse picks
     * the response type by request code, and onSuccess acts on the parsed object for the same
     * code.
     */
    @Override
    public void initData() {
        callback = new NetAndParseCallback() {

            @Override
            public Object parseResponse(int requestCode, String resultJson) throws IOException {
                // The TypeReference subclasses keep the generic element type, so fastjson builds
                // CategoryModel, ActiveModel or RoomModel objects inside the wrapper instead of
                // plain maps. A code with no case returns null.
                switch (requestCode) {
                    case 20006:
                        return JSON.parseObject(resultJson, new TypeReference<ApiListResponse<CategoryModel>>() {
                        });
                    case 20008:
                        return JSON.parseObject(resultJson, new TypeReference<ApiObjResponse<ActiveModel>>() {
                        });
                    case 20002:
                        return JSON.parseObject(resultJson, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });
                    case 20003:
                        return JSON.parseObject(resultJson, new TypeReference<ApiStringResponse>() {
                        });
                    case 20005:
                        return JSON.parseObject(resultJson, new TypeReference<ApiStringResponse>() {
                        });
                    case 20007:
                        return JSON.parseObject(resultJson, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });
                    case 251751:
                        return JSON.parseObject(resultJson, new TypeReference<ApiStringResponse>() {
                        });
                    case 287615:
                        return JSON.parseObject(resultJson, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                // Every answer, success or failure, first dismisses any loading dialog.
                dismissLoadingDialogs();
                switch (requestCode) {
                    case 20002:
                        ApiObjResponse roomResponse = (ApiObjResponse) result;
                        if (roomResponse != null && roomResponse.isSuccessed()) {
                            RoomModel roomModel = (RoomModel) roomResponse.getResult();
                            LogUtil.log("test_on", "房间信息===" + BaseJson.toJson(roomModel));
                            EventUtil.post(new ShowNewChatRoomDialogEvent(BaseJson.toJson(roomModel)));
                            // Posts EventCreateRoom only when the ready-create event asked for it;
                            // the flag is cleared inside.
                            sendCreateRoomMessage(roomModel);
                        } else if (roomResponse != null) {
                            showToast(roomResponse.getMsg());
                        }
                        break;
                    case 20003:
                        try {
                            ApiStringResponse jsonObject = (ApiStringResponse) result;
                            if (jsonObject != null && jsonObject.isSuccessed()) {
                                String resultStr = jsonObject.getResult();
                                // The result is compared as the string "0". For example, "0" leads
                                // to the create screen with roomType, while "1" or an empty result
                                // goes to requestCreateRoom.
                                if (!StringUtils.isEmpty(resultStr) && resultStr.equals("0")) {
                                    if (createContext == null) {
                                        createContext = activity;
                                    }
                                    Intent intent = new Intent(activity, HCreateRoomActivity.class);
                                    intent.putExtra("room_type", roomType);
                                    launchIntent(intent);
                                    // Resets the create context to the host activity once the
                                    // create screen has launched, so a later flow does not reuse
                                    // an older dialog context.
                                    createContext = activity;
                                } else {
                                    requestCreateRoom();
                                }
                            } else {
                                if (jsonObject != null) {
                                    String msg = jsonObject.getMsg();
                                    if (!StringUtil.isBlank(msg)) {
                                        showToast(msg);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 20005:
                        try {
                            ApiStringResponse jsonObject = (ApiStringResponse) result;
                            if (jsonObject != null && jsonObject.isSuccessed()) {
                                // A result of "1" means the join is allowed, and the room shown is
                                // currentRoom from the preceding 20007 answer. Any other result
                                // appends the server message to the failure text.
                                if (!jsonObject.getResult().isEmpty() && jsonObject.getResult().equals("1")) {
                                    ((HMainActivity) activity).ShowNewChatRoomDialogEvent(new ShowNewChatRoomDialogEvent(BaseJson.toJson(currentRoom)));
                                } else {
                                    showToast(getString(R.string.main_fail_join_room) + jsonObject.getMsg());
                                }
                            } else {
                                showToast(getResString(R.string.main_fail_join_room) + (jsonObject != null ? jsonObject.getMsg() : ""));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 20006:
                        ApiListResponse categoryResponse = (ApiListResponse) result;
                        if (categoryResponse != null && categoryResponse.isSuccessed()) {
                            categoryList = categoryResponse.getResult();
                            categoryAdapter.setData(categoryList);
                            commonNavigator.getAdapter().notifyDataSetChanged();
                            // The IS_FIRST_COMING_TOHOME preference defaults to true, so only the
                            // first successful category load jumps to config's first home index.
                            // It is then stored as false for every later load.
                            if ((Boolean) SharedPreferencesUtils.get(activity, "IS_FIRST_COMING_TOHOME", true)) {
                                idStickynavlayoutViewpager.setCurrentItem(config.getFirst_home_index());
                            }
                            SharedPreferencesUtils.put(activity, "IS_FIRST_COMING_TOHOME", false);
                        } else if (categoryResponse != null) {
                            showToast(categoryResponse.getMsg());
                        }
                        break;
                    case 20007:
                        try {
                            ApiObjResponse jsonObject = (ApiObjResponse) result;
                            if (jsonObject != null && jsonObject.isSuccessed()) {
                                currentRoom = (RoomModel) jsonObject.getResult();
                                LogUtil.log("test_room", "房间类型====" + currentRoom.getRoom_type());
                                // For room type 2, a password dialog appears only when the room
                                // has a password and the user is not its master. On confirm it
                                // opens the room dialog directly; no 20005 join check is made in
                                // this branch.
                                if (currentRoom.getRoom_type() == 2) {//点击的是一个卧底房
                                    LogUtil.log("test_room", "点击的是一个卧底房");
                                    if (!StringUtils.isEmpty(currentRoom.getPassword()) && !currentRoom.getMasterid().equals(activity.getUser_2().getWowo_id())) {
                                        final HInputRoomPwdDialog passwordDialog = new HInputRoomPwdDialog(activity, currentRoom, new DialogOKCallBack() {
                                            @Override
                                            public void onClickOK() {
                                                ((HMainActivity) activity).ShowNewChatRoomDialogEvent(new ShowNewChatRoomDialogEvent(BaseJson.toJson(currentRoom)));
                                            }

                                            @Override
                                            public void onClickCancel() {
                                            }
                                        });
                                        passwordDialog.show();
                                    } else {
                                        ((HMainActivity) activity).ShowNewChatRoomDialogEvent(new ShowNewChatRoomDialogEvent(BaseJson.toJson(currentRoom)));
                                    }
                                } else {//非卧底房
                                    LogUtil.log("test_room", "点击的并不是一个卧底房");
                                    // Users whose identity is "2" or "3" skip the password check
                                    // and go straight to the join check.
                                    if (user.getUser_identity().equals("2") || user.getUser_identity().equals("3")) {
                                        requestJoinRoom(currentRoom.getRoom_id());
                                    } else {
                                        // A password dialog appears only for someone else's room
                                        // that has a password. The user's own room, or any room
                                        // without a password, goes straight to requestJoinRoom.
                                        if (!currentRoom.getRoom_id().equals(user.getWowo_id())) {//非本人的房间
                                            if (!StringUtils.isEmpty(currentRoom.getPassword())) {//需要输入房间密码
                                                dismissLoadingDialogs();
                                                // Shows the dialog on the activity that started the
                                                // join when one was supplied, otherwise on the host
                                                // activity.
                                                BaseActivity baseActivity = (joinContext != null ? joinContext : activity);
                                                final HInputRoomPwdDialog passwordDialog = new HInputRoomPwdDialog(baseActivity, currentRoom, new DialogOKCallBack() {
                                                    @Override
                                                    public void onClickOK() {
                                                        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);//点击确定，就关闭软键盘
                                                        requestJoinRoom(currentRoom.getRoom_id());
                                                    }

                                                    @Override
                                                    public void onClickCancel() {
                                                    }
                                                });
                                                passwordDialog.show();

                                            } else {
                                                requestJoinRoom(currentRoom.getRoom_id());
                                            }
                                        } else {//本人的房间，无论如何都可以进入房间，不需要提示
                                            requestJoinRoom(currentRoom.getRoom_id());
                                        }
                                    }
                                }
                            } else {
                                showToast(jsonObject.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 20008:
                        try {
                            ApiObjResponse  obj = (ApiObjResponse) result;
                            if (obj != null && obj.isSuccessed()) {
                                ActiveModel activeModel = (ActiveModel) obj.getResult();
                                // Each Arabic-locale override is used only when the locale is
                                // Arabic and that override is non-empty (for the alert, non-null
                                // with a banner url). Otherwise the default list is used. For
                                // example, on an Arabic device with an empty banner_list_ar, the
                                // plain banner_list is shown.
                                boolean arabicLocale = LanguageUtil.isArabicLocale();
                                if (activeModel != null) {
                                    List<BannerModel> banner_list_ar = activeModel.getBanner_list_ar();
                                    List<BannerModel> room_activity_ar = activeModel.getRoom_activity_ar();
                                    List<BannerModel> room_activity_ar2 = activeModel.getRoom_activity_ar2();
                                    BannerModel index_alert_activity_ar = activeModel.getIndex_alert_activity_ar();

                                    if (arabicLocale && banner_list_ar != null && banner_list_ar.size() > 0) {
                                        bannerList = activeModel.getBanner_list_ar();
                                    } else {
                                        bannerList = activeModel.getBanner_list();
                                    }
                                    config.setBanner_list(bannerList);

                                    if (arabicLocale && room_activity_ar != null && room_activity_ar.size() > 0) {
                                        config.setRoom_active_list(room_activity_ar);
                                    } else {
                                        config.setRoom_active_list(activeModel.getRoom_activity());
                                    }
                                    if (arabicLocale && room_activity_ar2 != null && room_activity_ar2.size() > 0) {
                                        config.setRoom_active_list_2(room_activity_ar2);
                                    } else {
                                        config.setRoom_active_list_2(activeModel.getRoom_active_list_2());
                                    }

                                    if (arabicLocale && index_alert_activity_ar != null && index_alert_activity_ar.getBanner_url() != null) {
                                        config.setIndex_alert_activity(index_alert_activity_ar);
                                    } else {
                                        config.setIndex_alert_activity(activeModel.getIndex_alert_activity());
                                    }

                                }
                                // Saves the updated config, then rebuilds bannerUrls from the
                                // chosen bannerList so its positions match the list used by banner
                                // clicks.
                                saveConfig(config);

                                bannerUrls.clear();
                                for (int i = 0; i < bannerList.size(); i++) {
                                    bannerUrls.add(bannerList.get(i).getBanner_url());
                                }
                                banner.setImageLoader(new GlideImageLoader());
                                banner.setImages(bannerUrls);
                                banner.start();

                                // Lets other screens reload the room activity lists that were just
                                // stored in config.
                                EventUtil.post(new RefreshActiveEvent());

                            } else {
                                showToast(getString(R.string.main_ifal_get_welfare_list));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int statusCode, Exception error) {
                dismissLoadingDialogs();
                // The request code is appended to the error text, so a failed active-list load
                // shows the message followed by 20008.
                showToast(getResString(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    /**
     * Unlike the other requests here, this one calls showLoading before sending; its code 251751
     * is parsed as a plain string response.
     */
    public final void requestDintingList() {
        showLoading();
        HashMap<String, String> params = getDeviceParams();
        params.put("wowo_id", activity.getUser_2().getWowo_id());
        sendRequest("POST", InterfaceAddress.gameJumpTypeUrl, params, 251751);
    }

    public final void requestActiveList() {
        HashMap<String, String> params = getDeviceParams();
        params.put("wowo_id", user.getWowo_id());
        sendRequest("POST", InterfaceAddress.activeListUrl, params, 20008);
    }

    /**
     * Sends the same create request as CreateRoomEvent, but with only the room id and type, and
     * without name, notice, theme or cover.
     */
    public final void requestCreateRoom() {
        setLoadingVisible(false);
        HashMap<String, String> paramse = getDeviceParams();
        paramse.put("room_id", user.getWowo_id());
        paramse.put("room_type", "" + roomType);
        sendRequest("POST", InterfaceAddress.createRoomUrl, paramse, 20002);
    }

    /**
     * Starts with two fixed tabs, popular (cate_type 0) and new (cate_type 1), so the pager has
     * pages before any category response arrives.
     */
    public final void initCategories() {
        categoryList = new ArrayList<>();
        CategoryModel categoryModel1 = new CategoryModel();
        categoryModel1.setType("all");
        categoryModel1.setSub_type("popular");
        categoryModel1.setCate_name(getString(R.string.main_popular));
        categoryModel1.setCate_type(0);
        categoryList.add(categoryModel1);
        CategoryModel categoryModel2 = new CategoryModel();
        categoryModel2.setType("all");
        categoryModel2.setSub_type("new");
        categoryModel2.setCate_name(getString(R.string.main_new));
        categoryModel2.setCate_type(1);
        categoryList.add(categoryModel2);
    }


    /**
     * On pull-down it posts WoRefreshEvent and reloads the active list. The header is closed
     * straight away instead of waiting for the response.
     */
    public final void initRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                EventUtil.post(new WoRefreshEvent());
                requestActiveList();
                srlRefreshLayout.finishRefresh(true);
            }
        });
    }

    /**
     * Inflates the tab layout, binds its views and registers for the event handlers above. The
     * pairing unregister is in onDestroyView.
     */
    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, null);
        ButterKnife.bind(this, rootView);
        EventUtil.register(this);
        // Collects the device ABIs into a comma-separated log line, such as
        // "arm64-v8a,armeabi-v7a,". Devices below Lollipop only offer the two legacy ABI fields.
        String[] SUPPORTED_ABIS;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SUPPORTED_ABIS = Build.SUPPORTED_ABIS;
        } else {
            SUPPORTED_ABIS = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }
        StringBuilder builder = new StringBuilder();
        for (String abi : SUPPORTED_ABIS) {
            builder.append(abi).append(',');
        }
        LogUtil.log("xxx", "CPU指令集====" + builder);
        initCategories();
        // Cached banners from config are shown without a network call; only when none are cached
        // is the active list requested. Any failure while doing this is caught and only printed.
        try {
            if (activity.getConfig().getBanner_list() != null) {
                bannerList = activity.getConfig().getBanner_list();
                for (int i = 0; i < bannerList.size(); i++) {
                    bannerUrls.add(bannerList.get(i).getBanner_url());
                }
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(bannerUrls);
                banner.start();
            } else {
                requestActiveList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Banner image loader that skips loading once the host activity is destroyed. It passes 8dp
     * converted to pixels to loadImageWithPlaceholder.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (!BaseActivity.isDestroy(activity)) {
                loadImageWithPlaceholder(path.toString(), imageView, SizeUtils.dp2px(8.0F));
            }
        }
    }

    @Override
    public void initObservers() {

    }

    /**
     * Asks the server whether the user may join this room (code 20005); the answer handler opens
     * currentRoom when the result is "1".
     */
    public final void requestJoinRoom(String room_id) {
        dismissLoadingDialogs();
        setLoadingVisible(false);
        HashMap<String, String> paramse = getDeviceParams();
        paramse.put("wowo_id", user.getWowo_id());
        paramse.put("room_id", room_id);
        sendRequest("POST", InterfaceAddress.canJoinUrl, paramse, 20005);
    }


    /**
     * Clearing the flag before posting means that of the two callers, the reopen path in
     * ReadyCreateRoomEvent and the 20002 create answer, only the first one after a ready-create
     * sends EventCreateRoom.
     */
    public final void sendCreateRoomMessage(RoomModel roomModel) {
        if (sendCreateMsg) {
            sendCreateMsg = false;
            EventBus.getDefault().post(new EventCreateRoom(roomModel));
        }
    }
}

/*
 * Shows the friend list in a pull-to-refresh RecyclerView whose header row opens friend requests
 * and carries an unread badge. initView inflates the root and header, builds headViewHolder,
 * configures pull-to-refresh and registers on EventBus; initViews, initListeners and initObservers
 * all dereference headerView or headViewHolder, so they need initView to have run.
 * requestFriendList sends request code 1000, and the callback from initData parses that code into
 * a FriendGroup, flattens it into friendList with section markers and toggles the empty view. The
 * badge is set from NimSysMsgHandler's count, from the ADD_FRIEND_MSG_NUM preference and by the
 * clearing event.
 */
package com.lorrotro.sweetchat.msg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.activity.HFriendApplyListActivity;
import com.lorrotro.sweetchat.msg.adapter.FriendNewListAdapter;
import com.lorrotro.sweetchat.msg.module.EventReadApplyFriend;
import com.lorrotro.sweetchat.msg.module.EventRedPoint;
import com.lorrotro.sweetchat.msg.module.EventRefreshFriendList;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.msg.module.FriendGroup;
import com.lorrotro.sweetchat.msg.nim.NimSysMsgHandler;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.msg.view.DropFake;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.Util;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 好友列表界面
 */
public class HFriendNewFragment extends BaseHasPullToRefreshFragment {
    /**
     * initPullToRefresh installs its header and handler, and stopRefresh ends each refresh;
     * ButterKnife unbind sets it to null.
     */
    @Bind(R.id.friend_store_house_ptr_frame)
    public PtrClassicFrameLayout store_house_ptr_frame;//下拉刷新
    @Bind(R.id.friend_offline_rv_id)
    public RecyclerView mFriendRecycler;
    /**
     * Inflated in initView and passed to the adapter as its header in initViews; headViewHolder
     * binds its child views.
     */
    public View headerView;
    public FriendNewListAdapter listAdapter;
    /**
     * Flattened rows: an optional marker of view type 111 followed by online friends, then an
     * optional marker of type 222 followed by offline friends. onSuccess refills it in place and
     * never reassigns it.
     */
    public List<FriendBean> friendList;

    public HeadViewHolder headViewHolder;
    @Bind(R.id.default_no_data_tv_id)
    public TextView defaultNoDataTvId;
    @Bind(R.id.default_no_data_linear_id)
    public LinearLayout defaultNoDataLinearId;

    /**
     * The constructor binds from the view passed in, so it can only be built once headerView is
     * inflated.
     */
    public class HeadViewHolder {
        @Bind(R.id.friend_apply_liear_id)
        public RelativeLayout mFriendApplyLiear;
        @Bind(R.id.friend_add_number_tip)
        public DropFake mDropFake;

        public HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sets the badge from the ADD_FRIEND_MSG_NUM preference, read with 0 as default: a positive
     * number is shown as text, otherwise the badge is hidden and emptied. onRefreshRedPoint
     * subscribes to the same event and does the same work, so both run for each EventRedPoint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventRedPoint(EventRedPoint event) {
        int addFriendMsgNum = (int) SharedPreferencesUtils.getParam(activity, "ADD_FRIEND_MSG_NUM", 0);
        LogUtil.debug("test_msg", "准备操作红点数量===" + addFriendMsgNum);
        if (addFriendMsgNum > 0) {
            headViewHolder.mDropFake.setVisibility(View.VISIBLE);
            headViewHolder.mDropFake.setText(addFriendMsgNum + "");
        } else {
            headViewHolder.mDropFake.setVisibility(View.GONE);
            headViewHolder.mDropFake.setText("");
        }

    }

    /**
     * friendList is created here and given to the adapter; later updates mutate this same list and
     * then call notifyDataSetChanged.
     */
    @Override
    public void initViews() {
        friendList = new ArrayList<>();
        listAdapter = new FriendNewListAdapter(activity, friendList);
        //启用头
        listAdapter.addHeaderView(headerView);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activity);
        mFriendRecycler.setLayoutManager(layoutManager);
        mFriendRecycler.setHasFixedSize(true);
        mFriendRecycler.setNestedScrollingEnabled(false);
        listAdapter.bindToRecyclerView(mFriendRecycler);
    }

    @Override
    public void initListeners() {
        headViewHolder.mFriendApplyLiear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the request list and reporting the tracking point happen only when
                // Util.isFastClick() returns false.
                if (!Util.isFastClick()) {
                    //跳转到处理好友请求界面
                    openActivity(HFriendApplyListActivity.class);
                    reportPoint("home_msg_haoyou_shenqing");
                }
            }
        });
        // On each add-friend notification the badge shows NimSysMsgHandler's current count; a
        // count of 0 leaves the badge unchanged. The EventRedPoint posted here is the same event
        // type this class subscribes to. onDestroy passes null to drop this listener.
        NimSysMsgHandler.getInstance().setMessageListener(new NimSysMsgHandler.SystemMessageListener() {
            @Override
            public void onAddFriendNotify(AddFriendNotify addFriendNotify) {
                int count = NimSysMsgHandler.getInstance().getAddFriendMsgCount();
                LogUtil.debug("test_msg", "setMessageListener count===" + count);
                if (count > 0) {
                    headViewHolder.mDropFake.setText(count + "");
                    headViewHolder.mDropFake.setVisibility(View.VISIBLE);
                    //通知小红点
                    EventUtil.post(new EventRedPoint(2));
                }
            }
        });
    }

    @Override
    public void initData() {
        // Assigns the inherited callback. Only code 1000, the code requestFriendList sends, is
        // parsed; any other code yields null and falls through to default in onSuccess.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int reqCode, String json) throws IOException {
                switch (reqCode) {
                    case 1000:
                        ApiObjResponse<FriendGroup> response = JSON.parseObject(json, new TypeReference<ApiObjResponse<FriendGroup>>() {
                        });
                        return response;
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccess(int reqCode, Object data) {
                // Loading and the refresh header are closed before the result is inspected, so
                // both end even for an unknown code or a failing cast; exceptions below are caught
                // and only printed.
                try {
                    hideLoading();
                    stopRefresh();
                    switch (reqCode) {
                        case 1000:
                            ApiObjResponse<FriendGroup> response = (ApiObjResponse<FriendGroup>) data;
                            if (response != null && response.isSuccessed()) {
                                FriendGroup friendGroup = response.getResult();
                                if (friendGroup != null) {
                                    if (friendList != null) {
                                        friendList.clear();
                                    }
                                    //在线
                                    int onlineNum = 0;
                                    // Example: 2 online and 3 offline friends give 7 rows (marker
                                    // 111, two online, marker 222, three offline), and the adapter
                                    // gets counts 2 and 3. A null or empty group adds no marker
                                    // and keeps its count at 0.
                                    if (friendGroup.getOnline_user() != null && friendGroup.getOnline_user().size() > 0) {
                                        List<FriendBean> onLineFriendList = friendGroup.getOnline_user();
                                        onlineNum = onLineFriendList.size();
                                        FriendBean onLineBean = new FriendBean();
                                        onLineBean.setmViewType(111);
                                        friendList.add(onLineBean);
                                        friendList.addAll(friendList.size(), onLineFriendList);
                                    }
                                    //离线
                                    int offLineNum = 0;
                                    if (friendGroup.getOffline_user() != null && friendGroup.getOffline_user().size() > 0) {
                                        List<FriendBean> offLineFriendList = friendGroup.getOffline_user();
                                        offLineNum = offLineFriendList.size();
                                        FriendBean offLineBean = new FriendBean();
                                        offLineBean.setmViewType(222);
                                        friendList.add(offLineBean);
                                        friendList.addAll(friendList.size(), offLineFriendList);
                                    }
                                    listAdapter.setOnLineFriendNum(onlineNum);
                                    listAdapter.setOffLineFriendNum(offLineNum);
                                    listAdapter.notifyDataSetChanged();


                                    // The empty view shows only when both groups were null or
                                    // empty, leaving friendList with no rows.
                                    if (friendList != null && friendList.size() > 0) {
                                        defaultNoDataLinearId.setVisibility(View.GONE);
                                    } else {
                                        defaultNoDataLinearId.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    defaultNoDataLinearId.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // An unsuccessful response keeps the current rows and empty-view
                                // state, and shows the server message only when a response object
                                // exists.
                                if (response != null) {
                                    showToast5(response.getMsg());
                                }
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int reqCode, int responseCode, Exception e) {
                // Same cleanup as on success, so a failed refresh still closes the header; the
                // rows stay as they were.
                hideLoading();
                stopRefresh();
                ToastHelper.showToast(activity, activity.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));
            }
        };
    }

    @Override
    public void initObservers() {
        // The badge starts from NimSysMsgHandler's count, not from the preference the
        // EventRedPoint handlers read, and then the first list request is sent.
        headViewHolder.mFriendApplyLiear.setVisibility(View.VISIBLE);
        headViewHolder.mDropFake.setVisibility(View.GONE);

        int msgNum = NimSysMsgHandler.getInstance().getAddFriendMsgCount();
        if (msgNum > 0) {
            headViewHolder.mDropFake.setVisibility(View.VISIBLE);
            headViewHolder.mDropFake.setText(msgNum + "");
        } else {
            headViewHolder.mDropFake.setVisibility(View.GONE);
            headViewHolder.mDropFake.setText("");
        }
        requestFriendList();
    }


    /**
     * refreshComplete ends a running pull; the null check covers replies that arrive after
     * onDestroyView has unbound the field.
     */
    public final void stopRefresh() {
        if (store_house_ptr_frame != null) {
            store_house_ptr_frame.refreshComplete();
        }
    }

    public final void initPullToRefresh() {
        MaterialHeader header2 = new MaterialHeader(activity);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header2.setColorSchemeColors(colors);
        header2.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header2.setPadding(0, 30, 0, 30);
        header2.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header2);
        store_house_ptr_frame.setResistance(2.7f);
        store_house_ptr_frame.setRatioOfHeaderHeightToRefresh(1.2f);
        store_house_ptr_frame.setDurationToClose(200);
        store_house_ptr_frame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts on release after pulling 1.2 header
        // heights, not during the pull; the header stays visible while loading and for at least
        // 1500 ms.
        store_house_ptr_frame.setPullToRefresh(false);
        store_house_ptr_frame.setKeepHeaderWhenRefresh(true);
        store_house_ptr_frame.disableWhenHorizontalMove(true);
        store_house_ptr_frame.addPtrUIHandler(header2);
        store_house_ptr_frame.setLoadingMinTime(1500);
        store_house_ptr_frame.setPinContent(true);
        // The request is sent 200 ms after the refresh begins; the refresh ends when the callback
        // calls stopRefresh on success or on error.
        store_house_ptr_frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //开始刷新
                        requestFriendList();
                    }
                }, 200);
            }
        });
    }

    @Override
    public void refreshData() {
    }

    /**
     * 好友列表
     */
    public void requestFriendList() {
        // Device parameters plus the user's wowo_id and status "2"; request code 1000 is the one
        // the callback parses into a FriendGroup.
        HashMap<String, String> params = getDeviceParams();
        params.put("wowo_id", user.getWowo_id());
        params.put("status", "2");
        sendRequest("POST", InterfaceAddress.FRIEND_LIST, params, 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds this fragment's fields to the view the base class returns; onDestroyView undoes
        // this binding.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Undoes the register call in initView and clears the NimSysMsgHandler listener, so no
        // later notification calls back into this fragment.
        EventBus.getDefault().unregister(this);
        NimSysMsgHandler.getInstance().setMessageListener(null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls only the four fields from the fragment binder; headViewHolder's views were bound
        // separately and are not cleared here.
        ButterKnife.unbind(this);
    }

    /**
     * 刷新好友列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFriendList(EventRefreshFriendList event) {
        // Any non-null EventRefreshFriendList reloads the whole list.
        if (event != null) {
            requestFriendList();
        }
    }

    /**
     * 已读好友申请
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshReadApplyFriend(EventReadApplyFriend event) {
        if (event != null) {
            //清除未处理的好友申请消息
            NimSysMsgHandler.getInstance().clearAddFriendMsgCount();
            headViewHolder.mDropFake.setVisibility(View.GONE);
            headViewHolder.mDropFake.setText("");
            EventUtil.post(new EventRedPoint(4));
        }
    }

    /**
     * 刷新小红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRedPoint(EventRedPoint event) {
        // Reads the ADD_FRIEND_MSG_NUM preference with default 0 and applies the same show-or-hide
        // rule as EventRedPoint above.
        int officialAnnouncementMsgNum = (int) SharedPreferencesUtils.getParam(activity, "ADD_FRIEND_MSG_NUM", 0);
        if (officialAnnouncementMsgNum > 0) {
            headViewHolder.mDropFake.setVisibility(View.VISIBLE);
            headViewHolder.mDropFake.setText(officialAnnouncementMsgNum + "");
        } else {
            headViewHolder.mDropFake.setVisibility(View.GONE);
            headViewHolder.mDropFake.setText("");
        }
    }

    /**
     * Puts typeId in the fragment arguments under "type", which Android keeps when it recreates
     * the fragment.
     */
    public static HFriendNewFragment newInstance(int typeId) {
        HFriendNewFragment fragment = new HFriendNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The header is inflated with container for its layout params but not attached, because
        // the adapter adds it in initViews. EventBus registration comes after headViewHolder
        // exists, since every subscriber here dereferences it.
        rootView = inflater.inflate(R.layout.msg_fragment_friend, null);
        ButterKnife.bind(this, rootView);
        headerView = inflater.inflate(R.layout.msg_fragment_friend_head, container, false);
        headViewHolder = new HeadViewHolder(headerView);
        initPullToRefresh();
        EventBus.getDefault().register(this);
    }
}

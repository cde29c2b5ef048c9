package com.lorrotro.sweetchat.msg.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.dao.DbHelper;
import com.lorrotro.sweetchat.event.RoomNewMsgEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.friend.activity.HCommentMineActivity;
import com.lorrotro.sweetchat.friend.entity.CommentMineModel;
import com.lorrotro.sweetchat.friend.event.EventRefreshDynamics;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PushMsgModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HSystemMsgDetailActivity;
import com.lorrotro.sweetchat.msg.adapter.OpenRoomPeopleAdapter;
import com.lorrotro.sweetchat.msg.adapter.RecentMsgAdapter;
import com.lorrotro.sweetchat.msg.adapter.SysMsgAdapter;
import com.lorrotro.sweetchat.msg.custom_msg.AddFriendAttachment;
import com.lorrotro.sweetchat.msg.dialog.HDeleteMsgDialog;
import com.lorrotro.sweetchat.msg.inter.DeleteMsgCallBack;
import com.lorrotro.sweetchat.msg.manager.DropManager;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManager;
import com.lorrotro.sweetchat.msg.module.EventRedPoint;
import com.lorrotro.sweetchat.msg.module.EventRefreshSysMsg;
import com.lorrotro.sweetchat.msg.module.MsgCategory;
import com.lorrotro.sweetchat.msg.module.OpenRoomPeople;
import com.lorrotro.sweetchat.msg.module.RecentContactBean;
import com.lorrotro.sweetchat.msg.nim.NimUserHandler;
import com.lorrotro.sweetchat.msg.share.ImLog;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.msg.view.DropFake;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.Util;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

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
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Message tab. One RecyclerView shows recent chat sessions under a header view. The header holds
 * the "my" row, the system and wowo category list and a horizontal strip of open rooms.
 */
public class HMsgFragment extends BaseHasPullToRefreshFragment{

    @Bind(R.id.store_house_ptr_frame)
    public PtrClassicFrameLayout store_house_ptr_frame;
    @Bind(R.id.recent_msg_rv_id)
    public RecyclerView mMainRecyclerView;
    public MsgCategory sysCategory;
    public MsgCategory wowoCategory;
    public List<MsgCategory> msgCategories;
    public RecentMsgAdapter recentMsgAdapter;//主列表recyclerview的adapter
    public SysMsgAdapter sysMsgAdapter;//告知区recyclerview的adapter
    public OpenRoomPeopleAdapter roomPeopleAdapter;//主列表顶部， 直播列表的adapter
    public List<RecentContactBean> recentContacts;
    public List<OpenRoomPeople> roomPeopleList;//主列表顶部， 推荐进入的直播列表
    public int unreadCount;
    public View headerView;
    public HeadViewHolder headViewHolder;

    /**
     * Handles msg_type values 1, 2 and 3. Any other type only refreshes sysMsgAdapter and posts
     * the red point. updateCategory parses the datetime with Long.parseLong, and a non-numeric
     * value throws out of this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushMsg(final PushMsgModel model){
        if(model!=null){
            // Type 3 only touches the "my" header. The category list and empty view are left as
            // they are.
            if(model.getMsg_type()==3) {//更新"我的" 的最新消息
                updateMyMsgHeader(model.getContent());
            }else {
                if (model.getMsg_type() == 1) {
                    updateCategory(sysCategory, model);
                } else if (model.getMsg_type() == 2) {
                    updateCategory(wowoCategory, model);
                }
                // A pushed category means the list is no longer empty, so the no-data view is
                // hidden directly rather than through updateEmptyView.
                if(msgCategories!=null&&msgCategories.size()>0){
                    headViewHolder.mDefaultNoDataLinear.setVisibility(View.GONE);
                }
                sysMsgAdapter.notifyDataSetChanged();
            }
            //向首页主tab发送红点事件
            EventUtil.post(new EventRedPoint(1));

        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDynamicsMsg(EventRefreshDynamics event){
        // Runs the red point check first and then hides the "my" badge. The stored
        // DYNAMICS_MSG_NUM is not changed here.
        updateRedPoint();
        headViewHolder.mDynamicsDropFake.setVisibility(View.GONE);
    }

    /**
     * Posts EventRedPoint(3) only when every counter checked by hasNoUnreadMessages is at or below
     * zero. Otherwise it posts nothing.
     */
    public final void updateRedPoint(){
        //没有任何未读消息时，发送红点事件
        if (hasNoUnreadMessages()) {
            EventUtil.post(new EventRedPoint(3));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSysMsg(EventRefreshSysMsg event){
        updateRedPoint();

        sysMsgAdapter.notifyDataSetChanged();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The NIM observe call takes the same instance with true here and false in onDestroy.
        // recentContactObserver is assigned in initListeners, so it has to exist before this runs.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
    }
    @Override
    public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        EventBus.getDefault().unregister(this);
        // Clears the singleton's listener so it no longer refers to this fragment after
        // destruction.
        DropManager.getInstance().setListener(null);
        super.onDestroy();
    }

    @Override
    public void onPause(){
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refreshData() {

    }

    /**
     * The position is stored under the "type" argument key.
     */
    public static HMsgFragment newInstance(final int position){
        HMsgFragment sessionListFragment = new HMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",position);
        sessionListFragment.setArguments(bundle);
        return sessionListFragment;
    }

    @Override
    public void initViews() {
        recentContacts = new ArrayList<>();
        msgCategories = new ArrayList<>();
        roomPeopleList = new ArrayList<>();

        sysCategory = new MsgCategory();
        wowoCategory = new MsgCategory();

        recentMsgAdapter = new RecentMsgAdapter(activity,R.layout.msg_item_recent, recentContacts);
        // The header must be added before binding. It takes adapter position 0, so data index i is
        // adapter position i + 1, which onRecentContactChanged relies on.
        recentMsgAdapter.addHeaderView(headerView);
        recentMsgAdapter.bindToRecyclerView(mMainRecyclerView);

        sysMsgAdapter = new SysMsgAdapter(activity,msgCategories);
        sysMsgAdapter.bindToRecyclerView(headViewHolder.mSysMsgRecyclerView);

        roomPeopleAdapter = new OpenRoomPeopleAdapter(activity, R.layout.msg_item_recent_open_room_list, roomPeopleList);
        roomPeopleAdapter.bindToRecyclerView(headViewHolder.mRoomPeopleListRecyclerView);
        // Categories are read synchronously from the local DB. Recent contacts arrive later
        // through the SDK callback, and the two POST requests complete through callback.
        initMsgCategories();
        loadRecentContacts();
        fetchOpenRoomPeople();
        fetchSystemNotices();
    }
    @Override
    public void initObservers() {

    }
    @Override
    public void initListeners() {
        //主列表，点击某个条目
        recentMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against repeated taps opening the chat twice.
                if(!Util.isFastClick()){
                    // The click position is used directly as an index into recentContacts.
                    RecentContactBean recentContactBean = recentContacts.get(position);
                    if(recentContactBean.getRecentContact().getSessionType() == SessionTypeEnum.P2P){
                        try {
                            YxSendMsgManager.getInstance().openChatByAccount(activity,recentContactBean.getRecentContact().getContactId());
                            int count = recentContactBean.getRecentContact().getUnreadCount();
                            // The per-user friend badge count is reduced by this contact's unread
                            // count. For example, a stored 5 and a contact with 2 unread leaves 3.
                            // It is only touched when the stored value is above 0.
                            int size = (int) SharedPreferencesUtils.get(activity,"msg_friend_list_red_num"+activity.getSafeUser().getWowo_id(),0);
                            if(size>0){
                                SharedPreferencesUtils.put(activity,"msg_friend_list_red_num"+activity.getSafeUser().getWowo_id(),size-count);
                            }
                            EventUtil.post(new EventRedPoint(3));
                        }catch (Exception e){
                            e.printStackTrace();
                            showToast5(activity.getStrRes(R.string.user_page_im_error));
                        }
                        reportPoint("home_msg_friend_huifuMsg");
                    }
                }
            }
        });
        //主列表，长按某个条目
        recentMsgAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Any type above 2 sends showDeleteDialog and its delete callback to the
                // recent-contact branch. Types 1 and 2 are the notice categories.
                int typeDynamic =3;
                showDeleteDialog(typeDynamic,position);
                return false;
            }
        });
        //我的点击
        headViewHolder.mDynamicsRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //我的
                openActivity(HCommentMineActivity.class);
                reportPoint("home_msg_own");
            }
        });
        //告知 点击
        sysMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(!Util.isFastClick()){
                    MsgCategory msgCategory = msgCategories.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("msg_type",msgCategory.getType());
                    openActivity(HSystemMsgDetailActivity.class,bundle);
                    if(1==msgCategory.getType() ){
                        reportPoint("home_msg_system");
                    }else {
                        reportPoint("home_msg_xiaobao");
                    }
                }
            }
        });
        //告知 长按监听
        sysMsgAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                try{
                    if(!Util.isFastClick()){
                        MsgCategory msgCategory = msgCategories.get(position);
                        showDeleteDialog(msgCategory.getType(),position);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return false;
            }
        });
        //直播列表 点击
        roomPeopleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OpenRoomPeople openRoomPeople = roomPeopleList.get(position);
                if(openRoomPeople!=null){
                    RoomModel roomModel = new RoomModel();
                    roomModel.setRoom_id(openRoomPeople.getRoom_id());
                     // Joining is delegated through the event bus with a RoomModel that carries
                     // only the room id.
                     EventUtil.post(new ReadyJoinRoomEvent(activity, BaseJson.toJson(roomModel)));
                }else {
                    ToastHelper.showToast(activity,activity.getStrRes(R.string.meiyouhuoqudaofangji_4ce5ef277260ff896507eddaaebbcc8e));
                }

            }
        });
        //好友对话框改变 监听
        recentContactObserver = new Observer<List<RecentContact>>() {
            @Override
            public void onEvent(List<RecentContact> recentContacts1) {
                // The first batch, arriving while the list is empty, builds the whole list. Later
                // batches are merged one contact at a time. onRecentContactChanged can only insert
                // into a non-empty list.
                if(recentContacts.isEmpty()){
                    List<RecentContactBean> newRecents = buildRecentBeans(recentContacts1);
                    recentContacts.addAll(newRecents);
                    recentMsgAdapter.notifyDataSetChanged();
                    for(RecentContactBean bean:recentContacts){
                        notifyRoomNewMsg(bean.getRecentContact().getContactId(),bean.getUserInfo());
                    }
                    updateEmptyView();
                }else {

                    for (RecentContact net_msg : recentContacts1) {
                        onRecentContactChanged(net_msg);
                    }
                }
            }
        };

    }

    @Override
    public void initData() {

        // Request codes tie each sendRequest to its parse and success branch. 1000 is the open
        // room list and 1001 is fetchSystemNotices. Any other code parses to null.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String s) throws IOException {
                switch (requestCode){
                    case 1000://推荐进入的观众列表
                        return JSON.parseObject(s, new TypeReference<ApiListResponse<OpenRoomPeople>>(){});
                    case 1001:
                        return JSON.parseObject(s, new TypeReference<ApiListResponse<CommentMineModel>>(){});
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object args) {
                dismissLoadingDialogs();

                switch (requestCode) {
                    case 1000://推荐进入的观众列表
                        ApiListResponse<OpenRoomPeople> pageResponse = (ApiListResponse<OpenRoomPeople>) args;
                        if (pageResponse != null && pageResponse.isSuccessed()) {
                            List<OpenRoomPeople> datas = pageResponse.getResult();
                            // A null or empty result hides the strip. The previous roomPeopleList
                            // contents stay in memory.
                            if (datas != null && datas.size() > 0) {
                                roomPeopleList.clear();
                                roomPeopleList.addAll(datas);
                                roomPeopleAdapter.setNewData(roomPeopleList);
                                headViewHolder.mOpenRoomPeopleLinear.setVisibility(View.VISIBLE);
                            }else {
                                headViewHolder.mOpenRoomPeopleLinear.setVisibility(View.GONE);
                            }
                        } else if (pageResponse != null) {
                            // A failed response that has a body shows the server's message. A null
                            // response shows nothing.
                            showToast5(pageResponse.getMsg());
                        }
                        break;
                    case 1001:
                        ApiListResponse<CommentMineModel> noticeResponse = (ApiListResponse<CommentMineModel>) args;
                        // The newest notice about my posts fills the "my" row.
                        if (noticeResponse != null && noticeResponse.isSuccessed() && noticeResponse.getResult() != null
                                && noticeResponse.getResult().size() > 0) {
                            CommentMineModel notice = noticeResponse.getResult().get(0);
                            updateMyMsgHeader(notice.getFrom_nickname()
                                    + (TextUtils.isEmpty(notice.getContent()) ? "" : ": " + notice.getContent()));
                        }
                        break;
                }

            }
            @Override
            public void onError(int requestCode, int state, Exception e) {

                dismissLoadingDialogs();
                // Every request error shows the same generic server-connection toast, whatever the
                // request code.
                ToastHelper.showToast(activity,activity.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));
            }
        };
    }

    public final void finishRefresh() {
        if (store_house_ptr_frame != null){
            store_house_ptr_frame.refreshComplete();
        }
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.msg_fragment_sub_msg, container, false);
        ButterKnife.bind(this, rootView);
        headerView= inflater.inflate(R.layout.msg_fragment_sub_msg_head, container, false);
        headViewHolder = new HeadViewHolder(headerView);
        headViewHolder.initRecyclerViews();
        // The divider in the header is always hidden on this screen.
        headViewHolder.vFenge.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMainRecyclerView.setLayoutManager(linearLayoutManager);
        mMainRecyclerView.setHasFixedSize(true);
        mMainRecyclerView.setNestedScrollingEnabled(false);

        initPtrFrame();

        // An empty argument makes updateMyMsgHeader fall back to the cached per-user "my" text and
        // refresh its badge.
        updateMyMsgHeader("");
        EventBus.getDefault().register(this);
    }


    public final void initPtrFrame() {
        MaterialHeader header = new MaterialHeader(activity);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(store_house_ptr_frame);

        store_house_ptr_frame.setHeaderView(header);
        // With resistance 2.7, a 270 px finger drag moves the header 100 px. Refresh starts once
        // the pull exceeds 1.2 times the header height.
        store_house_ptr_frame.setResistance(2.7f);
        store_house_ptr_frame.setRatioOfHeaderHeightToRefresh(1.2f);
        store_house_ptr_frame.setDurationToClose(200);
        store_house_ptr_frame.setDurationToCloseHeader(1000);
        // false means the refresh fires on release, not as soon as the threshold is crossed.
        store_house_ptr_frame.setPullToRefresh(false);
        store_house_ptr_frame.setKeepHeaderWhenRefresh(true);

        store_house_ptr_frame.disableWhenHorizontalMove(true);

        store_house_ptr_frame.addPtrUIHandler(header);
        // The header stays in its loading state for at least 1500 ms even if data returns sooner.
        store_house_ptr_frame.setLoadingMinTime(1500);

        store_house_ptr_frame.setPinContent(true);
        store_house_ptr_frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The reload starts 200 ms after the refresh begins. The header closes only when
                // loadRecentContacts' callback calls finishRefresh.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reloads contacts, categories and open rooms. fetchSystemNotices is not
                        // repeated on pull.
                        reloadAll();
                    }
                }, 200);
            }
        });

    }

    /***
     * 获取全部Category的最新消息
     */
    public final void initMsgCategories(){
        reloadCategories();

    }

    /**
     * 系统消息、小宝消息、好友会话均无未读时返回true
     */
    public final boolean hasNoUnreadMessages(){
        // Counts that are missing from prefs read as 0. unreadCount is the SDK total set by
        // buildRecentBeans or onRecentContactChanged.
        int sysNum = (int) SharedPreferencesUtils.get(activity,"SYS_MSG_NUM",0);
        int wowoNum = (int) SharedPreferencesUtils.get(activity,"WOWO_MSG_NUM",0);
        int dynamicsNum = (int) SharedPreferencesUtils.get(activity,"DYNAMICS_MSG_NUM",0);
        // Zero and negative values both count as "no unread".
        return sysNum <= 0 && wowoNum <= 0 && unreadCount <= 0 && dynamicsNum <= 0;
    }

    public void fetchSystemNotices(){
        HashMap<String, String> params = getDeviceParams();
        params.put("wowo_id", user.getWowo_id());
        sendRequest("POST",InterfaceAddress.aboutMePostUrl,params,1001);
    }
    /**
     * 推荐进入
     */
    public void fetchOpenRoomPeople(){
        HashMap<String, String> params = getDeviceParams();
        params.put("wowo_id", user.getWowo_id());
        sendRequest("POST",InterfaceAddress.meFollowOnlineUserUrl,params,1000);
    }

    public final void updateEmptyView(){
        try{
            // The empty view shows only when both lists are empty. reloadCategories always adds a
            // real or placeholder entry for types 1 and 2, so in practice this happens only after
            // both categories are deleted and no sessions remain.
            if(recentContacts.size()<=0&&msgCategories.size()<=0){
                headViewHolder.mDefaultNoDataTv.setText(activity.getStrRes(R.string.msg_nomsg_tips));
                headViewHolder.mDefaultNoDataLinear.setVisibility(View.VISIBLE);
            }else {
                headViewHolder.mDefaultNoDataLinear.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public final void reloadCategories() {
        // The list is cleared first so the contains check in loadCategoryMsg sees only this
        // reload's entries and the two reused category objects are not duplicated.
        msgCategories.clear();
        loadCategoryMsg(sysCategory, 1);//系统消息
        loadCategoryMsg(wowoCategory, 2);//小宝消息
        // Always true after the two loadCategoryMsg calls, because each adds one entry.
        if(msgCategories.size()>0){
            sysMsgAdapter.notifyDataSetChanged();
        }
    }

    public final void reloadAll(){
        loadRecentContacts();
        reloadCategories();
        fetchOpenRoomPeople();
    }

    public void updateDynamicsUnread(){
        int num = (int)SharedPreferencesUtils.get(activity,"DYNAMICS_MSG_NUM",0);
        if(num>0){
            headViewHolder.mDynamicsDropFake.setVisibility(View.VISIBLE);
            // Counts of 99 and above show "99+". For example, 150 shows "99+" and 98 shows "98".
            if(num>=99){
                headViewHolder.mDynamicsDropFake.setText("99+");
            }else {
                headViewHolder.mDynamicsDropFake.setText(""+num);
            }
        }else {
            headViewHolder.mDynamicsDropFake.setVisibility(View.GONE);
        }
    }
    public final void updateMyMsgHeader(String content){
        headViewHolder.mDynamicsIcon.setBackgroundResource(R.drawable.message_bth_ic_my);
        headViewHolder.mDynamicsTitle.setText(activity.getStrRes(R.string.my_message));
        String myWoWoId = user.getWowo_id();

        // Non-empty content is cached and displayed. Empty content falls back to the cached text
        // for this user.
        if(!TextUtils.isEmpty(content)){

            if(user != null && !TextUtils.isEmpty(myWoWoId)){
                // Cached text is capped at 40 characters. A 50-character message is stored as its
                // first 40.
                if(content.length()>=40){
                    content = content.substring(0,40);
                }
                // The key is per user id. The truncated text is only cached when the user id is
                // non-empty, but the text is still displayed.
                SharedPreferencesUtils.put(activity,"dynimcs" + myWoWoId,content);
            }
        }else {
            content = (String) SharedPreferencesUtils.get(activity,"dynimcs" + myWoWoId,"");
        }

        // With nothing to show, the zero-message text is displayed and the stored count is reset,
        // so updateDynamicsUnread below hides the badge.
        if(TextUtils.isEmpty(content)){
            headViewHolder.mDynamicsContent.setText(R.string.msg_message_zero);
            SharedPreferencesUtils.put(activity,"DYNAMICS_MSG_NUM",0);//重置我的未读数据
        }else {
            headViewHolder.mDynamicsContent.setText(content);
        }
        updateDynamicsUnread();
    }

    public class HeadViewHolder {
        @Bind(R.id.default_no_data_linear_id)
        public LinearLayout mDefaultNoDataLinear;
        @Bind(R.id.default_no_data_tv_id)
        public TextView mDefaultNoDataTv;
        @Bind(R.id.open_room_people_linear_id)
        public LinearLayout mOpenRoomPeopleLinear;
        @Bind(R.id.open_room_rv_id)
        public RecyclerView mRoomPeopleListRecyclerView;

        @Bind(R.id.sys_msg_rv_id)
        public RecyclerView mSysMsgRecyclerView;

        @Bind(R.id.iv_head_picture)
        public ImageView mDynamicsIcon;
        @Bind(R.id.tv_recent_name)
        public TextView mDynamicsTitle;
        @Bind(R.id.tv_recent_content)
        public TextView mDynamicsContent;
        @Bind(R.id.layout_recent_contact)
        public RelativeLayout mDynamicsRel;
        @Bind(R.id.unread_number_tip)
        public DropFake mDynamicsDropFake;

        @Bind(R.id.v_fenge)
        public View vFenge;

        public HeadViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }

        public void initRecyclerViews(){
            LinearLayoutManager linearLayoutManager_sys = new LinearLayoutManager(HMsgFragment.this.getContext());
            linearLayoutManager_sys.setOrientation(LinearLayoutManager.VERTICAL);
            mSysMsgRecyclerView.setLayoutManager(linearLayoutManager_sys);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HMsgFragment.this.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRoomPeopleListRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }
    public final List<PushMsgModel> queryLatestPushMsg(int msgType){
        QueryBuilder qBuilder = DbHelper.getInstance().getmDaoSession().queryBuilder(PushMsgModel.class);
       // ORDER BY and LIMIT are appended inside the where string, so at most the single newest row
       // of msgType is returned.
       qBuilder.where(new WhereCondition.StringCondition(" MSG_TYPE = " + msgType + " ORDER BY DATETIME DESC LIMIT 1"));
        return qBuilder.build().list();
    }

    /**
     * 在UI线程刷新删除
     * @param type
     * @param position
     */
    public final void removeMsgCategory(int type,int position){
        // position must index msgCategories. It comes from the long-press on sysMsgAdapter and is
        // captured when the dialog opens.
        msgCategories.remove(position);
        // Deleting a category zeroes its stored unread count so hasNoUnreadMessages can return
        // true.
        if(type==1){
            SharedPreferencesUtils.put(activity,"SYS_MSG_NUM",0);
        }else if(type==2){
            SharedPreferencesUtils.put(activity,"WOWO_MSG_NUM",0);
        }
        EventBus.getDefault().post(new EventRefreshSysMsg());
        updateEmptyView();
    }
    /**
     * Types 1 and 2 pick a fixed confirmation text. Any other type formats the contact's name into
     * the text, using "" when no user info is loaded yet.
     */
    public final void showDeleteDialog(final int type, final int position) {
        String confirmB = "";
        if (type == 1) {//系统
            confirmB = activity.getStrRes(R.string.yaoshanchuxitongxiao_1e12139b81ec9c5cbe7f7cf207e3e17b);
        } else if (type == 2) {//小宝消息
            confirmB = activity.getStrRes(R.string.yaoshanchuwowoxiaoba_93d42b4070c93027c5eca4c9373d7406);
        } else {
            RecentContactBean recentContactBean = recentContacts.get(position);
            String name = "";
            if (recentContactBean.getUserInfo() != null) {
                name = recentContactBean.getUserInfo().getName();
            }
            confirmB = String.format(activity.getResources().getString(R.string.yaoshanchuhe_903047657232a79b1ab966ccee8ee623), name);
        }
        HDeleteMsgDialog deleteDialog = new HDeleteMsgDialog(activity, confirmB, new DeleteMsgCallBack() {
            @Override
            public void delete() {
                // Contacts are removed through the SDK on this thread. Notice rows are deleted
                // from the DB on a worker thread.
                if (type > 2) {
                    RecentContactBean recentContactBean = recentContacts.get(position);
                    removeRecentContact(recentContactBean, position);//删除好友列表中，好友对话框
                } else {
                    deleteMsgInBackground(type, position);//删除通知消息
                }
            }
        });
        deleteDialog.show();
    }
    /**
     * 用推送消息更新分类
     * @param category
     */
    public final void updateCategory(MsgCategory category, PushMsgModel msgModel){
        category.setRecentMsg(msgModel.getContent());
        category.setTime(Long.parseLong(msgModel.getDatetime()));
        category.setType(msgModel.getMsg_type());
        if(!msgCategories.contains(category)){
            msgCategories.add(category);
        }
    }
    /**
     * The newest stored message fills the category. With none stored, a placeholder is added with
     * time -1 and the zero-message text, so both categories always appear after a reload.
     */
    public final void loadCategoryMsg(MsgCategory category, int msg_type){
        List<PushMsgModel> pushMsgModels = queryLatestPushMsg(msg_type);
        if(pushMsgModels!=null&&pushMsgModels.size()>0){
            PushMsgModel pushMsgModel = pushMsgModels.get(0);
            if(pushMsgModel!=null){
                category.setRecentMsg(pushMsgModel.getContent());
                category.setTime(Long.parseLong(pushMsgModel.getDatetime()));
                category.setType(pushMsgModel.getMsg_type());
                msgCategories.add(category);
            }
        }else {
            if(!msgCategories.contains(category)){
                category.setType(msg_type);
                category.setTime(-1L);
                category.setRecentMsg(getResString(R.string.msg_message_zero));
                msgCategories.add(category);
            }
        }
    }

    /**
     * The DB delete runs on a new thread. The list update returns to the UI thread through
     * DeleteMsgCallback and then DeleteMsgUiTask.
     */
    public final void deleteMsgInBackground(int type,int position){
        try{
            DeleteMsgTask task = new DeleteMsgTask(this,type,position);
            new Thread(task).start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Carries the type and list position captured when the dialog was confirmed through the
     * background delete and back to the UI thread.
     */
    private class DeleteMsgTask implements Runnable{
        final HMsgFragment fragment;
        final int type;
        final int position;

        private DeleteMsgTask(HMsgFragment fragment,int type,int position){
            super();
            this.fragment=fragment;
            this.type = type;
            this.position = position;
        }

        @Override
        public void run(){
            fragment.deleteMsgByType(type,new DeleteMsgCallback(this));
        }
    }
    public interface DeleteDoneListener{
        void onDone();
    }
    private class DeleteMsgCallback implements DeleteDoneListener{
        final DeleteMsgTask task;
        private DeleteMsgCallback(DeleteMsgTask task){
            super();
            this.task = task;
        }
        @Override
        public void onDone(){
            // onDone is called on the worker thread, so the list change is posted to the UI
            // thread.
            task.fragment.activity.runOnUiThread(new DeleteMsgUiTask(this));
        }
    }
    private class DeleteMsgUiTask implements Runnable{
        final DeleteMsgCallback callback;
        private DeleteMsgUiTask(DeleteMsgCallback callback){
            super();
            this.callback = callback;
        }
        @Override
        public void run(){
            callback.task.fragment.removeMsgCategory(callback.task.type,callback.task.position);
        }
    }

    /**
     * 删除 告知消息
     * @param type
     */
    public final void deleteMsgByType(int type,DeleteDoneListener doneListener){
        try{
            QueryBuilder qBuilder = DbHelper.getInstance().getmDaoSession().queryBuilder(PushMsgModel.class);
            qBuilder.where(new WhereCondition.StringCondition(" MSG_TYPE = " + type + " ORDER BY DATETIME DESC"));
            List<PushMsgModel> unReadMsgs = qBuilder.build().list();
            if (unReadMsgs != null && unReadMsgs.size() > 0) {
                for(int i=0;i<unReadMsgs.size();i++){
                    PushMsgModel msgModel = unReadMsgs.get(i);
                    //清理单条数据
                    DbHelper.getInstance().getmDaoSession().delete(msgModel);
                }
                doneListener.onDone();
            }else {
                activity.runOnUiThread(new Runnable(){
                    @Override
                    public void run(){
                        ToastHelper.showToast(activity,activity.getStrRes(R.string.haimeiyoushoudaoxiao_5ddd823cae985c036c50666d0a5207a1));
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void loadRecentContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        // recents参数即为最近联系人列表（最近会话列表）
                        finishRefresh();
                        if(e != null) {
                            ImLog.log("loadRecentList exception = " + e.getMessage());
                            updateEmptyView();
                            return;
                        }
                        // Any code other than 200 is treated as failure and leaves the current
                        // list as it is.
                        if(code != ResponseCode.RES_SUCCESS) {
                            ImLog.log("loadRecentList error code = " + code);
                            updateEmptyView();
                            return;
                        }
                        List<RecentContactBean> newRecents = buildRecentBeans(recents);
                        // A successful query replaces the whole list rather than merging into it.
                        recentContacts.clear();
                        recentContacts.addAll(newRecents);
                        recentMsgAdapter.setNewData(recentContacts);
                        updateEmptyView();
                    }
                });
    }

    /**
     * Deletes the SDK session and its local chat history, then drops the row at position and
     * rechecks the empty view.
     */
    public final void removeRecentContact(RecentContactBean recentContactBean,final int position){
        NIMClient.getService(MsgService.class).deleteRecentContact(recentContactBean.getRecentContact());
        // 删除和某个联系人的所有消息
        NIMClient.getService(MsgService.class).clearChattingHistory(recentContactBean.getRecentContact().getContactId(), recentContactBean.getRecentContact().getSessionType());
        recentMsgAdapter.remove(position);
        recentMsgAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    public final List<RecentContactBean> buildRecentBeans(List<RecentContact> recents){
        final List<String> needRequestAccounts = new ArrayList<String>();
        List<RecentContactBean> recentContacts = new ArrayList<>();
        // The per-contact sum built in the loop is replaced below by the SDK's total unread count,
        // which is the value stored and used for the red point.
        unreadCount = 0;
        for(RecentContact recent : recents) {
            RecentContactBean recentContact = new RecentContactBean();
            recentContact.setRecentContact(recent);
            unreadCount += recent.getUnreadCount();
            NimUserInfo userInfo = getUserInfoById(recent.getContactId());
            if(null != userInfo){
                recentContact.setUserInfo(userInfo);
            }else {
                needRequestAccounts.add(recent.getContactId());
            }
            recentContacts.add(recentContact);
        }
        unreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        // The stored key is per user, and it is the same key the chat-open click decrements.
        SharedPreferencesUtils.put(activity,"msg_friend_list_red_num"+activity.getSafeUser().getWowo_id(),unreadCount);
        if(unreadCount>0){
            EventUtil.post(new EventRedPoint(1));
        }
        // Contacts without cached profiles are fetched asynchronously. updateUserInfos fills them
        // in later, and until then those rows have no user info.
        if (!needRequestAccounts.isEmpty()) {
            fetchUserInfos(needRequestAccounts);
        }
        return recentContacts;
    }

    public final void fetchUserInfos(List<String> accounts) {
        NIMClient.getService(UserService.class).fetchUserInfo(accounts)
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> userInfos) {
                        updateUserInfos(userInfos);
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    public Observer<List<RecentContact>> recentContactObserver ;
    /**
     * Callers must ensure recentContacts is non-empty. With an empty list the loop never runs and
     * the changed contact is not added.
     */
    public final void onRecentContactChanged(RecentContact net_msg) {
        //更新已有会话，或在顶部插入新会话，并刷新未读数
        int unreadCount_tag = 0;
        for (int i = 0; i < recentContacts.size(); i++) {
            try{
                RecentContactBean recentContactBean = recentContacts.get(i);
                if (recentContactBean.getRecentContact().getContactId().equals(net_msg.getContactId())) {
                    recentContactBean.setRecentContact(net_msg);
                    unreadCount_tag +=recentContactBean.getRecentContact().getUnreadCount();
                        clearUnknownFriendUnread(net_msg);
                        // Shifted by one for the adapter's header view.
                        recentMsgAdapter.notifyItemChanged(i+1);
                    // Holds only this contact's unread count until it is replaced by the SDK total
                    // below.
                    unreadCount = unreadCount_tag;
                    if(unreadCount>0){
                        notifyRoomNewMsg(net_msg.getContactId(),recentContactBean.getUserInfo());
                    }
                    break;
                } else if (i == recentContacts.size() - 1) {
                    RecentContactBean newRecentContact = new RecentContactBean();
                    newRecentContact.setRecentContact(net_msg);
                    NimUserInfo userInfo = getUserInfoById(net_msg.getContactId());
                    if(null != userInfo){
                        newRecentContact.setUserInfo(userInfo);
                    }else {
                        List<String> needRequestAccounts = new ArrayList<String>();
                        needRequestAccounts.add(net_msg.getContactId());
                        fetchUserInfos(needRequestAccounts);
                    }
                        clearUnknownFriendUnread(net_msg);
                        int count = newRecentContact.getRecentContact().getUnreadCount();
                        unreadCount_tag += count;
                        unreadCount = unreadCount_tag;
                        // A new session goes to the top of the list, which is adapter position 1
                        // because of the header.
                        recentContacts.add(0, newRecentContact);
                        recentMsgAdapter.notifyItemInserted(1);
                        notifyRoomNewMsg(net_msg.getContactId(),recentContactBean.getUserInfo());
                    break;
                }
            }catch (Exception e){
                e.printStackTrace();
                break;
            }

        }
        // The SDK total overrides the per-contact value set in the loop.
        unreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        SharedPreferencesUtils.put(activity,"msg_friend_list_red_num"+activity.getSafeUser().getWowo_id(),unreadCount);
        if(unreadCount>0){
            EventUtil.post(new EventRedPoint(1));
        }else {
            if (hasNoUnreadMessages()) {
                EventUtil.post(new EventRedPoint(3));
            }
        }
        updateEmptyView();
    }

    // 查询用户资料， 有本地则取本地
    public final NimUserInfo getUserInfoById(String uid){
        return NIMClient.getService(UserService.class).getUserInfo(uid);
    }

    /**
     * Matches by account against every row and refreshes the adapter only if something matched.
     */
    public final void updateUserInfos(List<NimUserInfo> userInfos) {
        boolean refresh = false;
        for (NimUserInfo userInfo : userInfos) {
            for (RecentContactBean recentContactBean : recentContacts) {
                if (userInfo.getAccount().equals(recentContactBean.getRecentContact().getContactId())) {
                    recentContactBean.setUserInfo(userInfo);
                    refresh = true;
                }
            }
        }
        if (refresh && recentMsgAdapter != null) {
            recentMsgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Always fetches from the server, even when a cached profile exists. RoomNewMsgEvent is posted
     * only on success and only for a returned profile whose account matches contactId. Failures
     * post nothing.
     */
    public final void notifyRoomNewMsg(String contactId,UserInfo userInfo){
        //拉取该联系人的昵称和头像后发送新消息事件
        final UserModel userModel = new UserModel();
        userModel.setYunxin_accid(contactId);

        List<String> param = new ArrayList<>();
        param.add(contactId);
        NIMClient.getService(UserService.class).fetchUserInfo(param).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {
                if(param!=null&&param.size()>0){
                    LogUtil.logLongTagged("test_new_msg_head","param.size==="+param.size());

                    for(int i=0;i<param.size();i++){
                        if(param.get(i).getAccount().equals(userModel.getYunxin_accid())){
                            LogUtil.logLongTagged("test_new_msg_head","MsgFragment--2 iconurl==="+userModel.getIcon_url());
                            userModel.setNickname(param.get(i).getName());
                            userModel.setIcon_url(param.get(i).getAvatar());
                            EventUtil.post(new RoomNewMsgEvent(userModel));
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * 非好友发来的非加好友消息，将其未读数清零
     * @param recentContact
     */
    public final void clearUnknownFriendUnread(RecentContact recentContact){
        // A null from-account throws inside the try and leaves the stored count unchanged.
        try{
            String contactId = recentContact.getFromAccount();
            // Messages sent by the current account are skipped.
            if(!contactId.equals(NimUserHandler.getInstance().getAccount())){//不是自己发的
                if(!(NIMClient.getService(FriendService.class).isMyFriend(contactId))){//不是好友
                    if(recentContact.getAttachment()!=null){
                        if(!(recentContact.getAttachment() instanceof AddFriendAttachment)){
                            LogUtil.logLongTagged("test_msg","msg_fragment----clearMsgclearMsgclearMsg!222222");
                            // Only the per-sender "msg_key" count is zeroed. Add-friend
                            // attachments keep their count, and messages without an attachment
                            // only log.
                            SharedPreferencesUtils.put(activity,"msg_key"+recentContact.getFromAccount(),0);//未读信息数量设为0
                        }
                    }else {
                        LogUtil.logLongTagged("test_msg","msg_fragment----clearMsgclearMsgclearMsg!111111");
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

/*
 * Shows one category's feed of posts in a pull-to-refresh RecyclerView with paged loading, and
 * handles likes, deletion, reporting, voice playback and scroll-to-top. Every server call goes
 * through sendRequest with a request code: 1000 for the list, 1001 like, 1002 unlike, 1003 delete.
 * Each reply comes back into the one callback built in initData, which parses it by code and then
 * updates the adapter. lastId is the paging cursor: when it is 0 the next reply replaces the list,
 * otherwise the reply is appended. Taps store the model and position they act on (selectedModel,
 * selectedPosition, deletePosition) so the callback can update that row when the reply arrives.
 * EventBus events patch rows by position or trigger reloads.
 */
package com.lorrotro.sweetchat.friend.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseHasScrollToTopFragment;
import com.lorrotro.sweetchat.callback.OnSheetItemCancelCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.DynamicsListToTopEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.friend.activity.HFriendItemDetailsActivity;
import com.lorrotro.sweetchat.friend.adapter.DynamicItemAdapter;
import com.lorrotro.sweetchat.friend.control.NormalAudioControl;
import com.lorrotro.sweetchat.friend.entity.DynamicsCategory;
import com.lorrotro.sweetchat.friend.entity.FriendItemModel;
import com.lorrotro.sweetchat.friend.entity.SoundModel;
import com.lorrotro.sweetchat.friend.event.EventDeleteDynamics;
import com.lorrotro.sweetchat.friend.event.EventDynamicsCommentNum;
import com.lorrotro.sweetchat.friend.event.EventRefreshLike;
import com.lorrotro.sweetchat.friend.event.EventRefreshList;
import com.lorrotro.sweetchat.friend.inter.DynamicItemCallBack;
import com.lorrotro.sweetchat.friend.views.DefaultItemAnimator;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.base.BaseAudioControl;
import com.lorrotro.sweetchat.msg.inter.Playable;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.dialog.HBottomDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.UmengEventUtils;
import com.lorrotro.sweetchat.utils.Util;
import com.lorrotro.sweetchat.widget.FastScrollLinearLayoutManager;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;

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
 * Serves as the DynamicItemCallBack of its own adapter, so like, option, voice and link taps
 * inside a row come back into the on... methods below.
 */
public class HDynamicsListFragment extends BaseHasScrollToTopFragment implements DynamicItemCallBack {
    @Bind(R.id.dynamics_recycler_id)
    public RecyclerView mDynamicsRecyclerView;
    @Bind(R.id.dynamics_ptr_frame)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    public DynamicItemAdapter adapter;
    public List<FriendItemModel> friendList;
    public DynamicsCategory category;
    /**
     * Paging cursor sent as last_id. A value of 0 asks for the first page and makes the reply
     * replace the list. After each non-empty page it becomes the id of that page's last item, so a
     * page ending with id 8123 makes the next load-more send last_id=8123.
     */
    public int lastId=0;
    public NormalAudioControl audioControl;
    /**
     * Adapter position of the row whose voice clip was last started; a second tap on that position
     * while audio is active stops it instead of restarting.
     */
    public int playingPosition;
    /**
     * Time of the last accepted like tap; later taps closer than 700 ms are ignored.
     */
    public long lastClickTime;
    /**
     * Row the pending like or unlike acts on. The 1001 and 1002 replies change this model and
     * refresh selectedPosition, so neither may change until the reply arrives.
     */
    public FriendItemModel selectedModel;
    public int  selectedPosition;
    /**
     * True while a like or unlike request is in flight. It is set in onDynamicItemClick and
     * cleared by the 1001/1002 success and error paths, so only one such request runs at a time.
     */
    private boolean likeRequestPending;
    /**
     * Index of this fragment's category, taken from its arguments and compared with the index
     * carried by scroll-to-top events.
     */
    public int categoryPosition;
    /**
     * Set when a scroll-to-top target lies below the visible rows; the scroll listener then runs a
     * second pass once scrolling stops.
     */
    public boolean scrollToTopPending;
    public int  scrollTarget;
    /**
     * Index from the latest DynamicsListToTopEvent; the second scroll pass only continues while it
     * still equals categoryPosition.
     */
    public int  topPosition;

    /**
     * Row to remove when a delete (1003) succeeds; -1 means none, and the callback ignores any
     * value outside the current list.
     */
    public int deletePosition=-1;
    /**
     * Only the fragment whose categoryPosition equals the event's index scrolls, so one event can
     * reach every category page at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void DynamicsListToTopEvent(DynamicsListToTopEvent event){
          topPosition=event.getPosition();
          if (categoryPosition==topPosition){
              scrollToPosition(0);
          }
    }



    @Override
    public void initViews() {
        // The adapter holds this list; later replies replace or append rows through the adapter's
        // own data methods.
        friendList = new ArrayList<>();
        adapter = new DynamicItemAdapter(activity, friendList, this, true);
        FastScrollLinearLayoutManager linearLayoutManager = new FastScrollLinearLayoutManager(activity);
        mDynamicsRecyclerView.setLayoutManager(linearLayoutManager);
        mDynamicsRecyclerView.setHasFixedSize(true);
        mDynamicsRecyclerView.setNestedScrollingEnabled(false);
        mDynamicsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mDynamicsRecyclerView.setAdapter(adapter);
        //滑动监听
        mDynamicsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollToTopPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (categoryPosition == topPosition) {
                        scrollToTopPending = false;
                        scrollToPosition(scrollTarget);
                    }
                }
            }
        });
        // Reaching the end of the list calls loadDynamics with the current lastId, which fetches
        // the page after the last loaded item.
        adapter.setLoadMoreView(new MyLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadDynamics();
            }
        }, mDynamicsRecyclerView);
    }

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Util.isFastClick()) {
                    return;
                }
                // The model and its adapter position travel to the details screen as friendModel
                // and select_position.
                FriendItemModel model = (FriendItemModel) adapter.getItem(position);
                if (model != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("friendModel", model);
                    bundle.putInt("select_position",position);
                    launchActivity3(HFriendItemDetailsActivity.class, bundle);
                     goToPoint("home_dt_click_quanwen");
                }
            }
        });
    }


    @Override
    public void initData() {
        // One callback serves every request this fragment sends. parseResponse turns the raw text
        // into the type for the request code, then onSuccess or onError acts on it by the same
        // code.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int code, String response) throws IOException {
                Object obj = null;
                // Codes not listed here yield null, and onSuccess has no case for them.
                switch (code) {
                    case 1000:
                        ApiListResponse<FriendItemModel> betaListRet = JSON.parseObject(response, new TypeReference<ApiListResponse<FriendItemModel>>() {
                        });
                        obj = betaListRet;
                        break;
                    case 1001://点赞
                    case 1002://取消点赞
                    case 1003://删除 动态
                        ApiStringResponse ret1001 = JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                        obj = ret1001;
                        break;
                }
                return obj;
            }

            @Override
            public void onSuccess(int code, Object what) {
                // The loading indicator and the pull-to-refresh header are closed first for every
                // code, so neither stays open after a like or delete reply.
                dismissLoading();
                stopRefreshing();
                switch (code) {
                    case 1000:
                        ApiListResponse<FriendItemModel> ret = (ApiListResponse<FriendItemModel>) what;
                        if (ret != null) {
                            if (ret.isSuccessed()) {
                                List<FriendItemModel> newListData = ret.getResult();
                                if (newListData != null && newListData.size() > 0) {
                                    // lastId 0 means a first load or refresh, so the old rows are
                                    // dropped and the page becomes the data. Otherwise the page is
                                    // appended and the load-more footer is reset.
                                    if (lastId == 0) {
                                        if (adapter.getData() != null && adapter.getData().size() > 0) {
                                            adapter.getData().clear();
                                        }
                                        adapter.setNewData(newListData);

                                    } else {
                                        adapter.loadMoreComplete();
                                        adapter.addData(newListData);

                                    }
                                    // Moves the cursor to the last item's id; for example, items
                                    // 50, 47, 41 leave lastId at 41 for the next request.
                                    lastId = newListData.get(newListData.size() - 1).getId();
                                } else {//没有数据
                                    // An empty page marks the end of the list; on a refresh the
                                    // rows already shown stay in place.
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                // A server-side failure marks load-more failed only for a paging
                                // request. For category id 1 the list is also emptied and the
                                // cursor reset to the first page.
                                if (lastId != 0) {
                                    adapter.loadMoreFail();
                                }
                                if (category.getId()== 1) {
                                    List<FriendItemModel> datas = adapter.getData();
                                    if (datas != null && datas.size() > 0) {
                                        datas.clear();
                                        adapter.notifyDataSetChanged();
                                    }
                                    lastId=0;
                                }
                                if (ret != null) {
                                    ToastHelper.showToast(activity, ret.getMsg());
                                }
                            }
                        } else {
                            // A null parsed result shows a fixed error string instead of a server
                            // message.
                            ToastHelper.showToast(activity, activity.getStrRes(R.string.wangluolianjieshibai_0845111d588db9e5cb6dfe78328bb33a));
                        }
                        break;
                    case 1001:
                        // Cleared before the result is checked, so a failed like still unlocks the
                        // next tap.
                        likeRequestPending = false;
                        ApiStringResponse ret1 = (ApiStringResponse) what;
                        if (ret1 != null && ret1.isSuccessed()) {
                            ToastHelper.showToast(activity, ret1.getMsg());
                            // Updates the local model instead of reloading, e.g. like_num 4
                            // becomes 5 with is_like 1. REFRESH_LIKE is passed as the change
                            // payload for that one row.
                            selectedModel.setIs_like(1);
                            selectedModel.setLike_num(selectedModel.getLike_num()+1);
                            adapter.notifyItemChanged(selectedPosition,DynamicItemAdapter.REFRESH_LIKE);
                            UmengEventUtils.onEvent(activity, "tj_comein_like");
                        } else {
                            ToastHelper.showToast(activity, getString(R.string.dianzanshibai));
                        }
                        break;
                    case 1002:
                        likeRequestPending = false;
                        ApiStringResponse ret2 = (ApiStringResponse) what;
                        if (ret2 != null && ret2.isSuccessed()) {

                            selectedModel.setIs_like(0);
                            // Mirror of the like case: is_like becomes 0 and like_num drops by
                            // one, e.g. 5 becomes 4.
                            selectedModel.setLike_num(selectedModel.getLike_num()-1);
                            adapter.notifyItemChanged(selectedPosition,DynamicItemAdapter.REFRESH_LIKE);
                            UmengEventUtils.onEvent(activity, "tj_comein_cancel_like");
                        } else {
                            ToastHelper.showToast(activity, activity.getStrRes(R.string.quxiaodianzanshibai_e966a6ca45646e550891d5e3341b95a6));
                        }
                        break;
                    case 1003:
                        ApiStringResponse ret3 = (ApiStringResponse) what;
                        if (ret3 != null && ret3.isSuccessed()) {
                            try{
                                // Removes the row stored in deletePosition only while it still
                                // lies within the list; notifyItemRemoved animates just that row
                                // out.
                                if (deletePosition >= 0) {
                                    List<FriendItemModel> list = adapter.getData();
                                    if (deletePosition < list.size()) {
                                        list.remove(deletePosition);
                                        adapter.notifyItemRemoved(deletePosition);
                                    }
                                }
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                            ToastHelper.showToast(activity, activity.getStrRes(R.string.shanchudongtaichengg_17fce0d9deab2df9371d8bcd97cbc6f1));
                        } else {
                            ToastHelper.showToast(activity, activity.getStrRes(R.string.shanchudongtaishibai_712fdc3695c78a06bdf0ea1ed3f87be1));
                        }
                        break;
                }
            }

            @Override
            public void onError(int code, int responseCode, Exception e) {
                dismissLoading();
                stopRefreshing();
                // A failed list request marks load-more failed only when paging. A failed like or
                // unlike clears the in-flight flag so the user can tap again. Every error shows
                // the same message.
                if (code == 1000 && lastId != 0) {
                    adapter.loadMoreFail();
                }
                if (code == 1001 || code == 1002) {
                    likeRequestPending = false;
                }
                ToastHelper.showToast(activity, activity.getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));
            }
        };
    }
    /**
     * Closes the pull-to-refresh header after any reply; does nothing while the frame field is
     * null.
     */
    public final void stopRefreshing() {
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.refreshComplete();
        }
    }
    /**
     * Sets up pull-to-refresh with a material header. Refresh starts on release after pulling 1.2
     * times the header height, and horizontal swipes do not start a pull. The header stays while
     * loading, for at least 1500 ms.
     */
    public final void initPtrFrame() {
        final MaterialHeader ptrHeader = new MaterialHeader(activity);
        ptrHeader.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        ptrHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        ptrHeader.setPadding(0, 30, 0, 30);
        ptrHeader.setPtrFrameLayout(mPtrClassicFrameLayout);
        mPtrClassicFrameLayout.setHeaderView(ptrHeader);
        mPtrClassicFrameLayout.setResistance(2.7f);
        mPtrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrClassicFrameLayout.setDurationToClose(200);
        mPtrClassicFrameLayout.setDurationToCloseHeader(1000);
        mPtrClassicFrameLayout.setPullToRefresh(false);
        mPtrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        mPtrClassicFrameLayout.disableWhenHorizontalMove(true);
        mPtrClassicFrameLayout.addPtrUIHandler(ptrHeader);
        mPtrClassicFrameLayout.setLoadingMinTime(1500);
        mPtrClassicFrameLayout.setPinContent(true);
        // After a 200 ms delay the cursor is reset and the first page requested; the reply's
        // stopRefreshing then closes the header.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                frame.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        lastId = 0;
                        loadDynamics();
                    }
                }, 200);
            }
        });
    }

    /**
     * Requests the page after lastId for this category as code 1000. Category id 0 sends status
     * all; any other id sends follow.
     */
    public void loadDynamics() {
        HashMap<String, String> map = getCommonParams();
        map.put("wowo_id", user.getWowo_id());
        if (category.getId() == 0){
            map.put("status", "all");
        }else{
            map.put("status", "follow");
        }


        map.put("last_id", lastId + "");
        sendRequest("POST", InterfaceAddress.userPostListUrl, map,1000);
    }

    /**
     * 删除动态
     */
    public final void  deletePost(int  post_id){
        // Sends the delete for post_id as code 1003. The row removed on success is the one stored
        // earlier in deletePosition, not one looked up by post_id.
        HashMap<String, String> map = getCommonParams();
        map.put("wowo_id", user.getWowo_id());
        map.put("post_id",post_id+"");
        sendRequest("POST", InterfaceAddress.deletePostUrl, map,1003);
    }

    @Override
    public void initEvents() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChange(EventRefreshList eventRefreshList) {
        if (eventRefreshList != null) {
            //刷新
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lastId = 0;
                    loadDynamics();
                }
            }, 1000);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDeleteDynamics(EventDeleteDynamics eventDeleteDynamics) {
        if (eventDeleteDynamics != null) {
            try{
                int position=eventDeleteDynamics.getmPosition();
                if (position>=0){
                    List<FriendItemModel> list = adapter.getData();
                    if (position<list.size()) {
                        list.remove(position);
                        adapter.notifyItemRemoved(position);
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLike(EventRefreshLike eventRefreshLike) {
        if (eventRefreshLike != null) {
            try{
                List<FriendItemModel> list = adapter.getData();
                if (list!=null){
                 if (eventRefreshLike.getmPosition()<list.size()) {
                     FriendItemModel friendItemModel=list.get(eventRefreshLike.getmPosition());
                     friendItemModel.setIs_like(eventRefreshLike.getmIslike());
                     friendItemModel.setLike_num(eventRefreshLike.getmLikeNum());
                     adapter.notifyItemChanged(eventRefreshLike.getmPosition());
                 }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCommentNum(EventDynamicsCommentNum dynamicsCommentNum) {
        if (dynamicsCommentNum != null) {
            try{
                List<FriendItemModel> list = adapter.getData();
                if (list!=null){
                    if (dynamicsCommentNum.getmPosition()<list.size()) {
                        FriendItemModel friendItemModel=list.get(dynamicsCommentNum.getmPosition());
                        friendItemModel.setComment_num(dynamicsCommentNum.getmCommentNum());
                        adapter.notifyItemChanged(dynamicsCommentNum.getmPosition());
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        category = (DynamicsCategory) bundle.getSerializable("data");
        categoryPosition=bundle.getInt("position");
    }

    /**
     * Scrolls so item target ends at the top of the list, in one pass or, when it lies below the
     * screen, two. Exceptions are dropped, leaving the list where it is.
     */
    public final void  scrollToPosition(int target){
        try{
            // Layout positions of the first and last attached children give the visible range,
            // e.g. rows 3 to 7.
            int firstVisibleIndex = mDynamicsRecyclerView.getChildLayoutPosition(mDynamicsRecyclerView.getChildAt(0));
            int lastVisibleIndex =mDynamicsRecyclerView.getChildLayoutPosition(mDynamicsRecyclerView. getChildAt(mDynamicsRecyclerView.getChildCount() - 1));

            if (target < firstVisibleIndex) {
                // Above the visible area.
                mDynamicsRecyclerView.smoothScrollToPosition(target);
            } else if (target <= lastVisibleIndex) {
                // Inside the visible area.
                int targetIndex = target - firstVisibleIndex;
                // Inside the range the child index is the target's distance from the first visible
                // row. Target 5 with first row 3 gives child 2, and scrolling by that child's top
                // offset brings it to the top.
                if (targetIndex >= 0 && targetIndex < mDynamicsRecyclerView.getChildCount()) {
                    // Scroll to the desired list item.
                    int targetY = mDynamicsRecyclerView.getChildAt(targetIndex).getTop();
                    mDynamicsRecyclerView.smoothScrollBy(0,targetY);
                }
            } else {
                // Below the visible area.
                mDynamicsRecyclerView.smoothScrollToPosition(target);
                // Below the range the first scroll only brings the target into view. The flag
                // makes the scroll listener call this again once scrolling stops, when the target
                // falls in the middle case.
                scrollTarget = target;
                scrollToTopPending = true;
            }
        }catch(Exception e){
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try{
            // Stops any video player when the page leaves the foreground.
            Jzvd.releaseAllVideos();
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Pairs with onCreate: the keys data and position must match the ones read there.
     */
    public static HDynamicsListFragment newInstance(DynamicsCategory category,int  position) {
        HDynamicsListFragment fragment = new HDynamicsListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", category);
        bundle.putInt("position",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initPtrFrame and the list code use them. The bus registered here
        // is released in onDestroy. The first request uses the current lastId, which is 0 on a new
        // fragment.
        rootView = inflater.inflate(R.layout.dynamics_list, null);
        ButterKnife.bind(this,rootView);
        EventBus.getDefault().register(this);
        initPtrFrame();
        audioControl = new NormalAudioControl(activity);
        loadDynamics();
    }
    @Override
    public void onDestroy() {
        // Undoes the bus registration from inflateLayout and stops any voice clip still playing.
        EventBus.getDefault().unregister(this);
        if (audioControl != null) {
            audioControl.stop();
        }
        super.onDestroy();
    }
    @Override
    public void onDynamicItemClick(FriendItemModel model, int position) {
        // Like toggle: taps within 700 ms of the last accepted one, or while a like request is
        // pending, are dropped. is_like 0 sends a like (1001); any other value sends an unlike
        // (1002).
        if (System.currentTimeMillis() - lastClickTime < 700) {
            return;
        }
        if (likeRequestPending) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        selectedModel=model;
        selectedPosition=position;
        likeRequestPending = true;
        if (model.getIs_like() == 0) {
            likeOrUnlike(model.getId(), 1);
            goToPoint("home_dt_xin");
        } else {
            likeOrUnlike(model.getId(), 0);
            goToPoint("home_dt_quxiao_xin");
        }
    }

    @Override
    public void onDynamicVoicePlay(View itemView, final AnimationDrawable animationDrawable, final ImageView imageView, final TextView textView, String url, long duration, int position) {
        try {
            // The icon pulses from scale 1 to 1.1 and back over 500 ms on every tap, whether it
            // starts or stops playback.
            ObjectAnimator anim = ObjectAnimator.ofFloat(imageView, "scaleY", 1F, 1.1F, 1F);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(imageView, "scaleX", 1F, 1.1F, 1F);
            AnimatorSet animSet = new AnimatorSet();
            animSet.setDuration(500);
            animSet.play(anim).with(anim2);
            animSet.start();
            // Tapping the row that is already playing stops playback and resets the animation to
            // its first frame; any other tap starts this row's clip.
            if (audioControl.isActive() && playingPosition == position) {
                audioControl.stop();
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            } else {
                //开始播放语音
                playingPosition = position;
                final SoundModel soundModel = new SoundModel();
                soundModel.setUrl(url);
                soundModel.setDuration(duration);
                animationDrawable.start();
                audioControl.setPlayMode(false);
                // Stopping before playItem ends a clip started from another row, so only the new
                // one plays.
                audioControl.stop();
                audioControl.playItem(soundModel, new BaseAudioControl.AudioControlListener() {
                    @Override
                    public void onPlayStart(Playable playable) {
                    }

                    @Override
                    public void onPlayEnd(Playable playable) {
                        try {
                            // When the clip ends, the icon returns to its first frame and
                            // unselected state, and the text shows the full length again.
                            animationDrawable.selectDrawable(0);
                            animationDrawable.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setDurationText(textView, playable);
                        imageView.setSelected(false);
                    }

                    @Override
                    public void onPlayProgress(Playable playable, long curPosition) {
                        // Each progress tick shows the time remaining rather than the time played.
                        setProgressText(textView, playable, curPosition);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * Shows the clip length in whole seconds, e.g. 15800 ms gives 15.
     */
    public final void setDurationText(TextView view, Playable playable) {
        try {
            String duration = MyCommonUtil.formatMinutesSeconds((int) (playable.getDuration() / 1000L));
            view.setText(duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void setProgressText(TextView view, Playable playable, long curPosition) {
        try {
            // Remaining time is clamped between 0 and the full length. With 15000 ms and progress
            // 4200, 10800 remain and 10 seconds are shown; progress past the end shows 0.
            long diffPosition = playable.getDuration() - curPosition;
            if (diffPosition <= 0) {
                diffPosition = 0;
            }
            if (diffPosition >= playable.getDuration()) {
                diffPosition = playable.getDuration();
            }
            String duration = MyCommonUtil.formatMinutesSeconds((int) (diffPosition / 1000L));
            view.setText(duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDynamicItemOption(final FriendItemModel model, int position) {
        // Own posts get a delete action and record deletePosition for the 1003 reply. Other users'
        // posts get a report action. A missing wowoid shows an error instead.
        if (model!=null&&!TextUtils.isEmpty(model.getWowoid())){
            if (model.getWowoid().equals(user.getWowo_id())){
                deletePosition=position;
                showMoreDialog(model.getWowoid(), getString(R.string.delete), model.getId());
            }else{
                showMoreDialog(model.getWowoid(), getString(R.string.report_post), model.getId());
            }
        }else{
            ToastHelper.showToast(activity,activity.getStrRes(R.string.wowo_idweikong_2d7b9afaf7ab242e49668905613ff191));
        }
    }

    @Override
    public void onDynamicItemToggle(FriendItemModel model, boolean expand) {

    }

    @Override
    public void onDynamicItemLongPress(FriendItemModel model, int position) {
        if (!Util.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("friendModel", model);
            bundle.putInt("select_position",position);
            launchActivity3(HFriendItemDetailsActivity.class, bundle);
        }
    }
    @Override
    public void onDynamicUrlClick(String url) {
        // The link text is used as a room id, serialized to JSON and posted as a
        // ReadyJoinRoomEvent.
        RoomModel roomModel = new RoomModel();
        roomModel.setRoom_id(url);
        EventUtil.post(new ReadyJoinRoomEvent(activity, BaseJson.toJson(roomModel)));
    }

    @Override
    public void onCommentTextClick(String wowoid) {
        // Opens the user page for wowoid with fromChat 0, skipping taps that Util.isFastClick
        // flags.
        if (!Util.isFastClick()) {
            Intent intent1 = new Intent(activity, HUserPageActivity.class);
            intent1.putExtra("wowoid", wowoid);
            intent1.putExtra("fromChat",0);
            activity.launchActivity(intent1);
              goToPoint("home_dt_send_dt_head");
        }
    }

    /**
     * Like and unlike call the same endpoint with status 1 or 0. The request code, 1001 or 1002,
     * tells the callback which update to apply.
     */
    public final void likeOrUnlike(int dtId, int sign) {
        HashMap<String, String> map = getCommonParams();
        map.put("wowo_id", user.getWowo_id());
        map.put("post_id", dtId + "");
        map.put("status", sign + "");
        if (sign == 1) {
            sendRequest("POST", InterfaceAddress.likePostUrl, map, 1001);
        } else {
            sendRequest("POST", InterfaceAddress.likePostUrl, map, 1002);
        }
    }

    /**
     * Bottom sheet with a single action. The action is chosen by comparing label with the delete
     * string, so the caller's label selects delete or report.
     */
    public void showMoreDialog(final String wowoid,String label, final int postId) {
        final HBottomDialog dialog = new HBottomDialog(activity);
        dialog.buildDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouch(true);
        dialog.setCancelCallBack(new OnSheetItemCancelCallBack() {
            @Override
            public void onCancel() {
                goToPoint("home_click_comment_more_cancel");
            }
        });
        dialog.addItem(label, HBottomDialog.SheetItemColor.Blue, new HBottomDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                if (activity.getStrRes(R.string.delete).equals(label)){
                    // Delete goes through deletePost; onDynamicItemOption set the row index before
                    // this dialog opened.
                    deletePost(postId);
                    goToPoint("home_click_comment_more_pb");
                }else{
                    // Any other label opens the report screen for the post's author as towowoid.
                    Intent intent5=new Intent(activity, HJuBaoActivity.class);
                    intent5.putExtra("towowoid",wowoid);
                    activity.launchActivity(intent5);
                }
            }
        });
        dialog.show();
    }

}

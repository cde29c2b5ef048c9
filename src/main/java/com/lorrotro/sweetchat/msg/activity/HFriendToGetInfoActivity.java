/*
 * Shows the current user's friends in a list split into an online section and an offline section.
 * The user picks one friend, and that friend is returned to the calling screen as the activity
 * result. loadFriendList posts a request with code 1000, both when the screen loads and when the
 * user pulls to refresh. The callback parses the reply into a FriendGroup and rebuilds friendList
 * in place, adding a header row before each group. The click handler reads the adapter's selected
 * position to find the chosen friend.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.adapter.FriendGiveListAdapter;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.msg.module.FriendGroup;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HFriendToGetInfoActivity extends BaseActivity{
    @Bind(R.id.iv_back_btn)
    public LinearLayout mBackLayout;
    @Bind(R.id.friend_rv_id)
    public RecyclerView mFriendRecycler;
    @Bind(R.id.friend_store_house_ptr_frame)
    public PtrClassicFrameLayout store_house_ptr_frame;
    @Bind(R.id.give_friend_gift_tv_id)
    public TextView mGiveFrindToGiftTv;
    @Bind(R.id.default_no_data_linear_id)
    public LinearLayout mDefaultNoDataLinear;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    /**
     * Never reassigned after initAdapter, which hands this same object to the adapter. onSuccess
     * therefore clears and refills it in place, then notifies the adapter.
     */
    public List<FriendBean> friendList;
    public FriendGiveListAdapter friendAdapter;

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks views up in it.
        // initRefreshHeader must come after binding, because it configures the bound
        // store_house_ptr_frame.
        setContentView(R.layout.msg_friend_get_info);
        ButterKnife.bind(this);
        setStatusBarColor(vBg,vTop);
        initRefreshHeader();
    }

    @Override
    public void initValue() {
        loadFriendList();
    }

    @Override
    public void initAdapter() {
        friendList = new ArrayList<>();
        friendAdapter = new FriendGiveListAdapter(mContext,friendList);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(mContext);
        mFriendRecycler.setLayoutManager(layoutManager);
        mFriendRecycler.setHasFixedSize(true);
        friendAdapter.bindToRecyclerView(mFriendRecycler);
    }

    @Override
    public void initListener() {
        mGiveFrindToGiftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A select position of -1 means nothing is chosen, and the user gets a toast
                // asking them to pick a friend.
                if (friendAdapter.getSelectPosition() != -1) {
                    FriendBean selectFriend = friendAdapter.getItem(friendAdapter.getSelectPosition());
                    // getItem can give null, and then the click does nothing except the goPoint
                    // call.
                    if (selectFriend != null) {
                        // Copies five fields of the friend into a UserModel. The caller reads it
                        // from the "toUser" extra after RESULT_OK.
                        UserModel userModel = new UserModel();
                        userModel.setWowo_id(selectFriend.getWowo_id());
                        userModel.setNickname(selectFriend.getNickname());
                        userModel.setIcon_url(selectFriend.getIcon_url());
                        userModel.setSex(selectFriend.getSex());
                        userModel.setYunxin_accid(selectFriend.getYunxin_accid());
                        Intent intent = new Intent();
                        intent.putExtra("toUser",userModel);
                        setResult(RESULT_OK,intent);
                        finish();

                    }
                } else {
                    ToastHelper.show(mContext,
                            mContext.getStrRes(R.string.qingxianxuanzehaoyou_4e5a6661563ba88f16d8181e7ab07cb5));

                }
                // Runs on every click, whether or not a friend was selected.
                goPoint("own_click_gxp_kuoTa_selectFriend_check");
            }
        });
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback(){

            @Override
            public Object parseResponse(int requestCode, String responseStr) throws IOException {
                // Only code 1000 is parsed, into an ApiObjResponse wrapping a FriendGroup. Any
                // other code yields null.
                switch (requestCode) {
                    // 拉取好友分组列表
                    case 1000:
                        return JSON.parseObject(responseStr,
                                new TypeReference<ApiObjResponse<FriendGroup>>() {
                                });

                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                // The dialog and the refresh header are closed before the result is checked, so
                // the spinner stops even when the reply is a failure.
                closeLoadingDialog();
                finishRefresh();
                switch (requestCode) {
                    case 1000:
                        ApiObjResponse response = (ApiObjResponse) result;
                        if (response != null && response.isSuccessed()) {
                            FriendGroup friendGroup = (FriendGroup) response.getResult();
                            if (friendGroup != null ) {
                                if (friendList != null) {
                                    // Clearing first makes a refresh replace the old rows instead
                                    // of appending to them.
                                    friendList.clear();
                                }
                                int offlineNum = 0;
                                int onlineNum = 0;
                                if (friendGroup.getOnline_user() != null &&
                                        friendGroup.getOnline_user().size() > 0) {
                                    List<FriendBean> onlineList = friendGroup.getOnline_user();
                                    onlineNum = onlineList.size();
                                    // A FriendBean carrying only view type 111 acts as the online
                                    // header row, and 222 marks the offline header. For example, 3
                                    // online and 2 offline friends give 7 rows: header, 3 friends,
                                    // header, 2 friends. The adapter is then told the counts 3 and
                                    // 2.
                                    FriendBean onlineBean = new FriendBean();
                                    onlineBean.setmViewType(111);
                                    friendList.add(onlineBean);
                                    // Inserting at friendList.size() appends the group after the
                                    // header just added.
                                    friendList.addAll(friendList.size(), onlineList);
                                }
                                if (friendGroup.getOffline_user() != null &&
                                        friendGroup.getOffline_user().size() > 0) {
                                    List<FriendBean> offLineList = friendGroup.getOffline_user();
                                    offlineNum = offLineList.size();
                                    FriendBean offlineBean = new FriendBean();
                                    offlineBean.setmViewType(222);
                                    friendList.add(offlineBean);
                                    friendList.addAll(friendList.size(), offLineList);
                                }
                                // Rebuilding the list shifts positions, so the old selection is
                                // dropped.
                                friendAdapter.clearSelectPosition();
                                friendAdapter.setOnLineFriendNum(onlineNum);
                                friendAdapter.setOffLineFriendNum(offlineNum);
                                friendAdapter.notifyDataSetChanged();
                                // The list is empty only when both groups are null or empty. In
                                // that case the no-data view is shown and the give button is
                                // hidden.
                                if (friendList.size() > 0) {
                                    mDefaultNoDataLinear.setVisibility(View.GONE);
                                    mGiveFrindToGiftTv.setVisibility(View.VISIBLE);
                                }else {
                                    mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                    mGiveFrindToGiftTv.setVisibility(View.GONE);
                                }
                            }else {
                                // A null FriendGroup is treated the same way as an empty list.
                                mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                mGiveFrindToGiftTv.setVisibility(View.GONE);
                            }
                        } else if (response != null){
                            // A failed response shows the server message. A null response shows
                            // nothing.
                            showToast(response.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int errorNo, Exception e) {
                closeLoadingDialog();
                finishRefresh();
                // Any transport error ends loading and shows one generic connection-failure toast.
                ToastHelper.show(mContext, mContext
                        .getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));

            }
        };
    }

    /**
     * 结束下拉刷新
     */
    public final void finishRefresh() {
        // The guard lets this run safely if the frame was never bound.
        if (store_house_ptr_frame != null) {
            store_house_ptr_frame.refreshComplete();
        }
    }
    public final void initRefreshHeader() {
        MaterialHeader header = new MaterialHeader(mContext);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        // Adds 30 px of vertical padding around the material-style spinner, which is drawn in the
        // google_colors palette.
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setResistance(2.7F);
        store_house_ptr_frame.setRatioOfHeaderHeightToRefresh(1.2F);
        store_house_ptr_frame.setDurationToClose(200);
        store_house_ptr_frame.setDurationToCloseHeader(1000);
        // With this false, the refresh starts when the finger is released past the threshold, not
        // while still pulling.
        store_house_ptr_frame.setPullToRefresh(false);
        store_house_ptr_frame.setKeepHeaderWhenRefresh(true);
        store_house_ptr_frame.disableWhenHorizontalMove(true);
        store_house_ptr_frame.addPtrUIHandler(header);
        // Keeps the header on screen for at least 1500 ms, even when the reply arrives sooner.
        store_house_ptr_frame.setLoadingMinTime(1500);
        store_house_ptr_frame.setPinContent(true);
        store_house_ptr_frame.setPtrHandler(new PtrDefaultHandler() {
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Waits 200 ms after the refresh begins before reloading. onSuccess or onError
                // later calls finishRefresh to close the header.
                frame.postDelayed(new Runnable() {
                    public void run() {
                        loadFriendList();
                    }
                }, 200L);
            }
        });
    }

    public void loadFriendList() {
        // Adds the current user's wowo_id and status "2" to the shared base parameters. Code 1000
        // ties the reply to the branches in parseResponse and onSuccess.
        HashMap params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        params.put("status", "2");
        startHttp("POST", InterfaceAddress.getUserRelationUrl, params, 1000);
    }

}

/*
 * Shows the user's friends in a pull-to-refresh list split into an online part and an offline
 * part, lets several be picked, and returns the picks to the calling screen as an activity result.
 * loadFriends posts a request tagged with code 1000, and the callback built in initNetCallback
 * parses only that code, refills friendList in place and resets the adapter's selection map. The
 * confirm button reads that map, packs the nicknames and models into an Intent and finishes. The
 * pull-down header reruns loadFriends, and both the success and error paths end the refresh
 * animation.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.friend.adapter.FriendSelectAdapter;
import com.lorrotro.sweetchat.friend.inter.FriendSelectListener;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.FriendSelectModel;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.msg.module.FriendGroup;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description: 选择好友，并以 "@昵称" 的形式返回选择结果的页面
 */
public class HFriendSelectActivity extends BaseActivity {

    /**
     * These fields are filled by HFriendSelectActivity$$ViewBinder and set back to null by its
     * unbind, so they are null before binding and after unbinding.
     */
    @Bind(R.id.iv_back_btn)             public LinearLayout mBackLayout;
    @Bind(R.id.friend_rv_id)            public RecyclerView mFriendRecycler;
    @Bind(R.id.friend_store_house_ptr_frame)             public PtrClassicFrameLayout store_house_ptr_frame;
    @Bind(R.id.give_friend_gift_tv_id)  public TextView mGiveFrindToGiftTv;
    @Bind(R.id.default_no_data_linear_id)              public LinearLayout mDefaultNoDataLinear;

    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.give_tv_title)
    public TextView giveTvTitle;
    @Bind(R.id.title_layout)
    public RelativeLayout titleLayout;

    /**
     * This is the list given to the adapter's constructor, and the response handler clears and
     * refills this same object, so it is not reassigned after initAdapter.
     */
    public List<FriendBean> friendList;
    public FriendSelectAdapter friendAdapter;
    @Bind(R.id.default_no_data_tv_id)
    public TextView defaultNoDataTvId;

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        // Binding has to follow setContentView so the ids can be found, and initRefreshHeader
        // reads store_house_ptr_frame, so it must come after the bind.
        setContentView(R.layout.activity_friend_select);
        ButterKnife.bind(this);
        setStatusBarColor(vBg,vTop);
        initRefreshHeader();
    }

    @Override
    public void initAdapter() {
        friendList = new ArrayList<>();
        friendAdapter = new FriendSelectAdapter(mContext, friendList);
        MyLinearLayoutManager mLayoutmanager = new MyLinearLayoutManager(mContext);
        // The spacing value is 8dp, converted to pixels before it is handed to
        // SpaceItemDecoration.
        mFriendRecycler.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(8f),0,0));
        mFriendRecycler.setLayoutManager(mLayoutmanager);
        mFriendRecycler.setHasFixedSize(true);
        friendAdapter.bindToRecyclerView(mFriendRecycler);

        friendAdapter.setListener(new FriendSelectListener() {
            @Override
            public void onFriendSelected(int friendNum) {
                // The adapter calls this with the current number of picked friends; the button
                // shows the "sure" string followed by that count over 10, so 3 picks give "<sure>
                // (3/10) ".
                mGiveFrindToGiftTv.setText(contextForSelectionText(HFriendSelectActivity.this).getStrRes(R.string.sure) + " ("+ friendNum +"/10) ");
            }
        });
    }

    @Override
    public void initListener() {
        mGiveFrindToGiftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This is the adapter's map of picked friends. It is replaced with an empty map
                // after every successful load, so picks do not survive a refresh.
                HashMap<String, FriendSelectModel> strFriendIds = friendAdapter.getFriendBeans();

                if(strFriendIds.size() > 0){

                    Intent intent = new Intent();

                    StringBuilder builder = new StringBuilder();
                    ArrayList<String> nameList = new ArrayList<>();
                    // Nicknames come out in HashMap iteration order, not the order they were
                    // tapped. With picks A and B the text is "@A @B ", including the trailing
                    // space, while nameList holds the bare names.
                    for (FriendSelectModel friendBean : strFriendIds.values()) {
                        builder.append("@" + friendBean.getNickname() + " ");
                        nameList.add(friendBean.getNickname());
                    }

                    intent.putExtra("selectResult",builder+"");
                    intent.putStringArrayListExtra("nameList",nameList);

                    // The models are copied into an ArrayList because the Intent extra needs one,
                    // and FriendSelectModel has to be Parcelable for this call to compile.
                    ArrayList<FriendSelectModel> selectList = new ArrayList<>(strFriendIds.values());
                    intent.putParcelableArrayListExtra("selectList",selectList);
                    // The caller receives RESULT_OK together with the three extras selectResult,
                    // nameList and selectList.
                    setResult(RESULT_OK,intent);

                    finish();

                }else{

                    // When nothing is picked, the screen stays open and only a toast is shown.
                    ToastHelper.show(contextForToast(HFriendSelectActivity.this),contextForResources(HFriendSelectActivity.this).getStrRes(R.string.qingxianxuanzehaoyou_4e5a6661563ba88f16d8181e7ab07cb5));
                }

                // This runs after both branches, so it fires on every tap of the button, including
                // taps with no picks.
                goPoint("home_dt_at_share");
            }
        });

        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This finishes without calling setResult, so the caller gets RESULT_CANCELED and
                // no extras.
                finish();
            }
        });

    }

    @Override
    public void initValue() {
        loadFriends();
    }

    @Override
    public void initNetCallback() {

        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int serviceCode, String result) throws IOException {
                // Only responses to the code-1000 friend-list request are parsed; any other code
                // yields null, which onSuccess ignores because it checks the same code.
                if (serviceCode != 1000) {
                    return null;
                }
                return JSON.parseObject(result,
                        new TypeReference<ApiObjResponse<FriendGroup>>() {
                        });
            }

            @Override
            public void onSuccess(int serviceCode, Object result) {
                // The dialog and the pull-to-refresh header are closed before any check, so they
                // stop on every outcome, including a null or failed response.
                closeLoadingDialog();
                //刷新状态停止
                endRefresh(HFriendSelectActivity.this);

                if (serviceCode == 1000) {
                    // A null response falls through every branch and leaves the list and the view
                    // visibility as they were.
                    ApiObjResponse friendListResponse = (ApiObjResponse<FriendGroup>) result;
                    if (friendListResponse != null ) {
                        if(friendListResponse.isSuccessed()) {
                            FriendGroup friendGroup = (FriendGroup) friendListResponse.getResult();
                            if (friendGroup != null) {

                                //清空列表
                                if (friendList != null) {
                                    // friendList is emptied and refilled rather than replaced,
                                    // because it is the list object the adapter was built with.
                                    friendList.clear();
                                }

                                //在线好友数量
                                int onLineFriendNum = 0;

                                //离线好友数量
                                int offLineFriendNum = 0;

                                //添加在线好友列表
                                if (friendGroup.getOnline_user()!= null && friendGroup.getOnline_user().size() >0) {

                                    List<FriendBean> list = friendGroup.getOnline_user();
                                    onLineFriendNum = list.size();

                                    // A blank FriendBean with view type 111 goes ahead of the
                                    // online friends as a marker entry, and 222 does the same for
                                    // offline friends. With 3 online and 2 offline the list
                                    // becomes [111, 3 online, 222, 2 offline], which is 7 items;
                                    // an empty or missing group gets no marker.
                                    FriendBean item = new FriendBean();
                                    item.setmViewType(111);
                                    friendList.add(item);

                                    //添加列表
                                    friendList.addAll(friendList.size(), list);
                                }

                                //添加离线好友列表
                                if (friendGroup.getOffline_user()!= null && friendGroup.getOffline_user().size() >0) {

                                    List<FriendBean> list = friendGroup.getOffline_user();
                                    offLineFriendNum = list.size();

                                    FriendBean item = new FriendBean();
                                    item.setmViewType(222);

                                    friendList.add(item);

                                    //添加列表
                                    friendList.addAll(friendList.size(), list);
                                }

                                //设置在线好友列数字
                                friendAdapter.setOnLineFriendNum(onLineFriendNum);

                                //设置离线好友列表数字
                                friendAdapter.setOffLineFriendNum(offLineFriendNum);

                                //清空之前选中的好友
                                friendAdapter.setFriendBeans(new HashMap<String, FriendSelectModel>());

                                //刷新列表
                                friendAdapter.notifyDataSetChanged();

                                // The list is non-empty whenever either group had at least one
                                // friend, since each such group adds a marker plus its members.
                                // Only when both groups are empty or missing does the no-data view
                                // replace the confirm button.
                                if(friendList.size()>0){

                                    mDefaultNoDataLinear.setVisibility(View.GONE);

                                    mGiveFrindToGiftTv.setVisibility(View.VISIBLE);

                                }else{

                                    mDefaultNoDataLinear.setVisibility(View.VISIBLE);

                                    mGiveFrindToGiftTv.setVisibility(View.GONE);
                                }

                            }else{

                                // A successful response without a FriendGroup is shown the same
                                // way as an empty friend list.
                                mDefaultNoDataLinear.setVisibility(View.VISIBLE);

                                mGiveFrindToGiftTv.setVisibility(View.GONE);
                            }

                        } else {
                            // On a server-side failure, the message from the response is shown and
                            // the current list is left untouched.
                            showToast(friendListResponse.getMsg());
                        }
                    }
                }

            }
            @Override
            public void onError(int serviceCode, int errorType, Exception error) {
                closeLoadingDialog();
                //刷新状态停止
                endRefresh(HFriendSelectActivity.this);
                // A network or parse failure only produces a toast with a fixed string resource;
                // the list keeps what it showed before.
                ToastHelper.show(contextForErrorToast(HFriendSelectActivity.this),contextForErrorResources(HFriendSelectActivity.this).getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));
            }
        };
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 加载好友数据
     */
    public void loadFriends() {

        // This starts from the shared base parameters and adds the current user's wowo_id and a
        // status of "2"; the code 1000 is what ties the response to mCallback's handling.
        HashMap<String, String> map = getBaseParams();

        map.put("wowo_id",mUser.getWowo_id());

        map.put("status", "2");

        startHttp("POST", InterfaceAddress.FRIEND_LIST, map, 1000);

    }

    /**
     * 结束刷新状态
     */
    public final void finishRefresh() {
        // The null check covers calls made while the view is not bound, such as before
        // ButterKnife.bind or after unbind.
        if (store_house_ptr_frame != null) {
            store_house_ptr_frame.refreshComplete();
        }
    }


    public final void initRefreshHeader() {

        MaterialHeader header = new MaterialHeader(mContext);
        // The header spinner's colours come from the google_colors integer array resource.
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header);
        // A resistance of 2.7 makes the header move slower than the finger, and a refresh triggers
        // once the header is pulled to 1.2 times its height. With pull-to-refresh turned off, the
        // refresh starts on release rather than while pulling.
        store_house_ptr_frame.setResistance(2.7f);
        store_house_ptr_frame.setRatioOfHeaderHeightToRefresh(1.2f);
        store_house_ptr_frame.setDurationToClose(200);
        store_house_ptr_frame.setDurationToCloseHeader(1000);
        store_house_ptr_frame.setPullToRefresh(false);
        // The header stays visible while loading, and mostly horizontal drags are ignored so that
        // sideways gestures do not start a refresh.
        store_house_ptr_frame.setKeepHeaderWhenRefresh(true);
        store_house_ptr_frame.disableWhenHorizontalMove(true);

        store_house_ptr_frame.addPtrUIHandler(header);
        // The refresh animation lasts at least 1500 ms even if finishRefresh is called sooner, and
        // the pinned content stays still while the header is shown.
        store_house_ptr_frame.setLoadingMinTime(1500);
        store_house_ptr_frame.setPinContent(true);
        store_house_ptr_frame.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // The reload starts 200 ms after the refresh begins; the response handlers later
                // call endRefresh to close the header.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        //加载好友数据
                        loadFriends();


                    }
                }, 200);
            }
        });


    }
    /**
     * These static accessors are used by the inner callbacks; each one returns mContext, except
     * endRefresh, which forwards to finishRefresh.
     */
    public static BaseActivity contextForToast(HFriendSelectActivity hFriendSelectActivity) {
        return hFriendSelectActivity.mContext;
    }

    public static BaseActivity contextForResources(HFriendSelectActivity hFriendSelectActivity) {
        return hFriendSelectActivity.mContext;
    }

    public static BaseActivity contextForSelectionText(HFriendSelectActivity hFriendSelectActivity) {
        return hFriendSelectActivity.mContext;
    }

    public static void endRefresh(HFriendSelectActivity hFriendSelectActivity) {
        hFriendSelectActivity.finishRefresh();
    }

    public static BaseActivity contextForErrorToast(HFriendSelectActivity hFriendSelectActivity) {
        return hFriendSelectActivity.mContext;
    }

    public static BaseActivity contextForErrorResources(HFriendSelectActivity hFriendSelectActivity) {
        return hFriendSelectActivity.mContext;
    }
}

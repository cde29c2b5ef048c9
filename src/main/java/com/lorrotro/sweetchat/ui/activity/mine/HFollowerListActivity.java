/*
 * Shows the followers of the user named by the wowo_id intent extra in a pull-to-refresh list.
 * initParam reads the id, initView inflates the layout, binds the views and sends the first
 * request, and initAdapter sets up the list with a refresh listener that sends the same request.
 * Each request goes through startHttp with an integer mark. parseResponse turns the JSON for marks
 * 100003, 100004 and 100005 into a list response, and onSuccess uses the mark to replace the list,
 * append a page, or replace the list and reset paging. The adapter, the empty-state view and the
 * list field are shared by these callbacks.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.chatroom.ActivityOnResumeEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.NewFollowListAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HFollowerListActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * Created in initAdapter. The network callback dereferences it, so initAdapter must have run
     * before any response is delivered.
     */
    public NewFollowListAdapter adapter;
    /**
     * Page counter that starts at 1. It goes up by one for each non-empty load-more page and
     * returns to 1 after a successful refresh.
     */
    public int pageNumber = 1;
    /**
     * Holds only the list from the most recent response; after a load-more page it is that page
     * alone, not everything the adapter shows.
     */
    public List<UserModel> followerList;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    /**
     * User id sent as wowo_id in every request; it stays null if the intent lacks the extra.
     */
    public String wowoId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ActivityOnResumeEvent(ActivityOnResumeEvent event) {
    }
    @Override
    public void initParam() {
        if (getIntent() != null) {
            wowoId = getIntent().getStringExtra("wowo_id");
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_follow);
        // Binding again after setContentView gives the @Bind fields the views of this layout.
        // setStatusBarColor needs vBg and vTop, so it comes after the bind.
        ButterKnife.bind(this);
        setStatusBarColor(vBg,vTop);
        // Sends the first request under mark 100003. It reads wowoId, so initParam must already
        // have stored the extra.
        loadFollowers();
    }
    @Override
    public void initAdapter() {
        adapter = new NewFollowListAdapter(mContext, followerList);
        adapter.setFollowType(1);
        LinearLayoutManager followLayoutManager = new LinearLayoutManager(mContext);
        // dp2px(0) is 0, so all four spacing values are zero pixels.
        rvList.addItemDecoration(new SpaceItemDecoration(0,0,0,SizeUtils.dp2px(0)));
        rvList.setLayoutManager(followLayoutManager);
        rvList.setAdapter(adapter);
        adapter.setLoadMoreView(new MyLoadMoreView());
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // With header translation off, the list stays in place while the refresh header is shown
        // over it.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                HashMap<String, String> params = getBaseParams();
                params.put("wowo_id",wowoId);
                params.put("status","1");
                // Uses the same parameters as loadFollowers, but mark 100005 routes the reply to
                // the refresh branch, which resets paging and stops the header.
                startHttp("POST", InterfaceAddress.getUserRelationUrl, params, 100005);
            }
        });
    }

    @Override
    public void initValue() {
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public void onSuccess(int mark, Object result) {
                // Marks not listed here fall through the switch with no effect.
                switch (mark) {
                    // follower list
                    case 100003:
                        ApiListResponse<UserModel> responseFollows = (ApiListResponse<UserModel>) result;
                        // A null response or one that reports failure leaves the list unchanged; a
                        // message is shown only when a response object exists.
                        if (responseFollows != null && responseFollows.isSuccessed()) {
                            followerList = responseFollows.getResult();
                            // A null or empty list shows llNoData. For example, a reply with 0
                            // users makes it visible, while one with 3 users hides it and shows
                            // them.
                            if (followerList != null && followerList.size() > 0) {
                                llNoData.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                            adapter.setNewData(followerList);
                        } else {
                            if (responseFollows != null) {
                                showToast(getStrRes(R.string.jiazaishibai) + responseFollows.getMsg());
                            }
                        }
                        break;
                    // load more
                    case 100004:
                        ApiListResponse<UserModel> responseMoreFollows = (ApiListResponse<UserModel>) result;
                        if (responseMoreFollows != null && responseMoreFollows.isSuccessed()) {
                            followerList = responseMoreFollows.getResult();
                            // A non-empty page is appended, completed and counted. An empty or
                            // null page tells the adapter there is nothing more to load.
                            if (followerList != null && followerList.size() > 0) {
                                adapter.addData(followerList);
                                adapter.loadMoreComplete();
                                pageNumber++;
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }else {
                            showToast(getStrRes(R.string.jiazaishibai) + responseMoreFollows.getMsg());
                            adapter.loadMoreFail();
                        }

                        break;
                    // refresh
                    case 100005:
                        ApiListResponse<UserModel> responseRefreshFollows = (ApiListResponse<UserModel>) result;
                        if (responseRefreshFollows != null && responseRefreshFollows.isSuccessed()) {
                            followerList = responseRefreshFollows.getResult();
                            if (followerList != null && followerList.size() > 0) {
                                llNoData.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                            adapter.setNewData(followerList);
                            // After a successful refresh, paging starts again from 1 and the
                            // header stops as successful. The failure path uses
                            // finishRefresh(false) to stop it as failed.
                            pageNumber = 1;
                            srlRefreshLayout.finishRefresh();
                        } else {
                            if (responseRefreshFollows != null) {
                                showToast(getStrRes(R.string.jiazaishibai) + responseRefreshFollows.getMsg());
                            }
                            srlRefreshLayout.finishRefresh(false);
                        }
                        break;
                }
            }

            @Override
            public void onError(int mark, int errorType, Exception e) {
               // Runs for any mark, so the refresh header is stopped even when the failed request
               // was the first load or a later page.
               closeLoadingDialog();
               srlRefreshLayout.finishRefresh();
                showToast(getStrRes(R.string.jiazaishibaiqingshao));
            }

            @Override
            public Object parseResponse(int nMark, String strResult) throws IOException {
                // Every mark that onSuccess handles is parsed to ApiListResponse of UserModel; any
                // other mark returns null.
                ApiListResponse<UserModel> response = null;
                switch (nMark) {
                    case 100003:
                    case 100004:
                    case 100005:
                        response = JSON.parseObject(strResult, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                        break;
                }
                return response;
            }
        };
    }

    public final void loadFollowers(){
        // Builds on the base parameters by adding the user id and status "1". The reply arrives in
        // onSuccess under mark 100003, which replaces the list and toggles the empty view.
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id",wowoId);
        params.put("status","1");
        startHttp("POST", InterfaceAddress.getUserRelationUrl, params, 100003);
    }
}

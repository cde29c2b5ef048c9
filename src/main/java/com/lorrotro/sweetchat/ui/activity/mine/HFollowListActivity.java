/*
 * Loads a user relation list for the wowo_id passed in the intent and shows it in a RecyclerView
 * inside a pull-to-refresh layout, with an empty-state view when no users come back.
 * requestFollowList posts to getUserRelationUrl under request code 100003, both from initView and
 * on each pull. parseResponse turns the reply into an ApiListResponse of UserModel and passes it
 * to onSuccess, which switches on the same code. Codes 100004 and 100005 use the same parsing and
 * handle appending pages and resetting on refresh, with pageIndex and userList as the shared
 * state.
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

public class HFollowListActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    public ImageView btnBack;
    public NewFollowListAdapter adapter;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    /**
     * Holds only the last batch received, not the whole list on screen; the adapter keeps the
     * accumulated data.
     */
    public List<UserModel> userList;
    /**
     * Page counter starting at 1; it grows by one after each non-empty appended batch and goes
     * back to 1 on a 100005 refresh.
     */
    public int pageIndex = 1;
    public String wowoId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ActivityOnResumeEvent(ActivityOnResumeEvent event) {

    }


    @Override
    public void initParam() {
        if (getIntent() != null) {
            // Stays null when the intent lacks the extra, and is then sent as a null wowo_id
            // value.
            wowoId = getIntent().getStringExtra("wowo_id");
        }
    }

    @Override
    public void initAdapter() {
        adapter = new NewFollowListAdapter(mContext, userList);
        adapter.setFollowType(0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(0)));
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(adapter);
        adapter.setLoadMoreView(new MyLoadMoreView());
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // Keeps the list in place while the MaterialHeader draws over it, instead of pushing the
        // content down.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull sends the initial request again with code 100003, so the reply takes the
                // first branch, which stops the spinner through hideRefreshLayout.
                requestFollowList();
            }
        });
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
    public void initValue() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public void onSuccess(int requestCode, Object obj) {
                switch (requestCode) {
                    // Initial load or pull: replaces all adapter data and toggles the empty view.
                    // A null reply skips the toast, and the refresh spinner is stopped in every
                    // outcome.
                    case 100003:
                        ApiListResponse<UserModel> userData = (ApiListResponse<UserModel>) obj;
                        if (userData != null && userData.isSuccessed()) {
                            userList = userData.getResult();
                            if (userList != null && userList.size() > 0) {
                                llNoData.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                            adapter.setNewData(userList);
                        } else {
                            if (userData != null) {
                                showToast(getStrRes(R.string.jiazaishibai) + userData.getMsg());
                            }
                        }
                        hideRefreshLayout();
                        break;
                    // Load-more: a non-empty batch is appended and advances pageIndex, for example
                    // from 1 to 2; an empty batch tells the adapter there is nothing further to
                    // load.
                    case 100004:
                        ApiListResponse<UserModel> userMore = (ApiListResponse<UserModel>) obj;
                        if (userMore != null && userMore.isSuccessed()) {
                            userList = userMore.getResult();
                            if (userList != null && userList.size() > 0) {
                                adapter.addData(userList);
                                adapter.loadMoreComplete();
                                pageIndex += 1;
                            } else {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            showToast(getStrRes(R.string.jiazaishibai) + userMore.getMsg());
                            adapter.loadMoreFail();
                        }
                        hideRefreshLayout();
                        break;
                    // Refresh: the same replace as 100003, but it also resets pageIndex to 1;
                    // finishRefresh(false) marks the refresh as failed rather than done.
                    case 100005:
                        ApiListResponse<UserModel> userRefresh = (ApiListResponse<UserModel>) obj;
                        if (userRefresh != null && userRefresh.isSuccessed()) {
                            userList = userRefresh.getResult();
                            if (userList != null && userList.size() > 0) {
                                llNoData.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                            adapter.setNewData(userList);
                            pageIndex = 1;
                            srlRefreshLayout.finishRefresh();
                        } else {
                            showToast(getStrRes(R.string.jiazaishibai) + userRefresh.getMsg());
                            srlRefreshLayout.finishRefresh(false);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public Object parseResponse(int requestCode, String response) throws IOException {
                switch (requestCode) {
                    case 100003:
                    case 100004:
                    case 100005:
                        // The anonymous TypeReference keeps the generic UserModel type, so
                        // fastjson builds typed list items instead of plain JSON objects.
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                    default:
                        break;
                }
                // Any other request code yields null, which onSuccess then passes over in its
                // default branch.
                return null;
            }

            @Override
            public void onError(int requestCode, int statusCode, Exception e) {
                // Network failure for any code: closes the loading dialog and stops the refresh
                // spinner, but leaves the adapter's load-more state unchanged.
                closeLoadingDialog();
                srlRefreshLayout.finishRefresh();
                showToast(getStrRes(R.string.jiazaishibaiqingshao));
            }
        };
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_follow);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        // The first load starts as soon as the views exist, and its reply arrives through
        // mCallback, which initNetCallback sets.
        requestFollowList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding again after super.onCreate reassigns the fields from the current content view.
        ButterKnife.bind(this);
    }

    /**
     * 请求用户列表
     */
    public final void requestFollowList() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", wowoId);
        // Only wowo_id and status "0" are added to the base parameters, so every call sends the
        // same request.
        params.put("status", "0");
        startHttp("POST", InterfaceAddress.getUserRelationUrl, params, 100003);
    }

    /**
     * 隐藏刷新控件
     */
    public final void hideRefreshLayout() {
        // The null check covers a moment when the field is unbound, and any exception from
        // finishing the refresh is printed and swallowed.
        try {
            if (srlRefreshLayout != null) {
                srlRefreshLayout.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

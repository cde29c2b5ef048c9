/*
 * Shows the user's points history as a list that pages forward on scroll and reloads from the
 * first page on pull-to-refresh. Every request goes through requestIntegralDetails with the
 * current page under code 600023, and onSuccess replaces the list for page 1 or appends later
 * pages. The page counter, loadingMore and refreshAfterLoadMore are shared by the load-more
 * listener, the refresh listener and the callback. A refresh that arrives during a load-more is
 * held back, and startPendingRefresh sends it once that response or error has come in.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.MineIntegralModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.MineIntegralDetailAdapter;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class HMineIntegralDetailActivity extends BaseActivity {

    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh)
    public SmartRefreshLayout srlRefresh;

    public MineIntegralDetailAdapter adapter;
    /**
     * The one-based page sent with each request. Load-more raises it before sending, failLoadMore
     * lowers it again, and a refresh resets it to 1.
     */
    public int page = 1;
    /**
     * True while a load-more request is waiting for its response.
     */
    private boolean loadingMore;
    /**
     * Set when a pull-to-refresh arrives while a load-more request is pending; the refresh is
     * sent once that request has answered.
     */
    private boolean refreshAfterLoadMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void initAdapter() {
        adapter = new MineIntegralDetailAdapter(mContext);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
        // Raises the page and flags the pending load-more before sending. The callback then
        // appends the reply, and a refresh can see that a request is still out.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadingMore = true;
            requestIntegralDetails();
        }, rvList);
        adapter.setLoadMoreView(new MyLoadMoreView());
        // Called here because it needs srlRefresh, which must already be bound.
        setupRefresh();
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int whatApi, String json) throws IOException {
                switch (whatApi) {
                    case 600023:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<MineIntegralModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int whatApi, Object data) {
                switch (whatApi) {
                    case 600023:
                        ApiListResponse<MineIntegralModel> listResponse = (ApiListResponse<MineIntegralModel>) data;
                        // Cleared on every reply, before the result is checked, so a refresh is no
                        // longer held back.
                        loadingMore = false;
                        if (listResponse != null) {
                            if (listResponse.isSuccessed() && listResponse.getResult() != null) {
                                List<MineIntegralModel> integralList = listResponse.getResult();
                                // page is read when the reply arrives, not when the request was
                                // sent.
                                if (page == 1) {
                                    adapter.setNewData(integralList);
                                } else {
                                    adapter.addData(integralList);
                                }
                                // A page of at least 20 rows lets the adapter offer another
                                // load-more, and fewer rows end paging. For example, a third page
                                // of 7 rows calls loadMoreEnd.
                                if (integralList != null && integralList.size() >= 20) {
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast(listResponse.getMsg());
                                failLoadMore();
                            }
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net_again) + whatApi);
                            failLoadMore();
                        }
                        // Sends any refresh held back during this request, after the list has been
                        // updated or the failure handled.
                        startPendingRefresh();
                        break;
                }
            }

            @Override
            public void onError(int whatApi, int errorType, Exception e) {
                showToast(getStrRes(R.string.user_page_error_net_again) + whatApi);
                // An error also rolls back a failed load-more and releases any held refresh.
                failLoadMore();
                startPendingRefresh();
            }
        };
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initValue() {
        // Loads page 1, the initial value of page.
        requestIntegralDetails();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_integral_detail);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);

    }

    /**
     * Sends the current page and the user's wowo id under code 600023, so page must be set before
     * calling.
     */
    public final void requestIntegralDetails() {
        HashMap baseParams = getBaseParams();
        baseParams.put("page", "" + page);
        baseParams.put("user_id", getUser_2().getWowo_id());
        startHttp("POST_NO_JM", InterfaceAddress.getPointsLogsUrl, baseParams, 600023);
    }

    /**
     * Rolls back the page raised for a failed load-more so the next attempt asks for the same
     * page. If page 3 fails, page returns to 2 and the next load-more asks for 3 again. A failure
     * on page 1 has nothing to roll back and leaves the footer alone.
     */
    private void failLoadMore() {
        loadingMore = false;
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Resets to page 1 and reloads only when a refresh was held back. The flag is cleared first so
     * the refresh fires once.
     */
    private void startPendingRefresh() {
        if (refreshAfterLoadMore) {
            refreshAfterLoadMore = false;
            page = 1;
            requestIntegralDetails();
        }
    }

    public final void setupRefresh() {
        srlRefresh.setRefreshHeader(new MaterialHeader(mContext));
        // The header is drawn over the list without pushing the content down.
        srlRefresh.setEnableHeaderTranslationContent(false);
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            // The refresh is deferred because onSuccess decides whether to replace or append from
            // page at reply time. Resetting page to 1 while page 3 is pending would make page 3's
            // rows replace the whole list.
            if (loadingMore) {
                refreshAfterLoadMore = true;
            } else {
                page = 1;
                requestIntegralDetails();
            }
            // Closes the refresh indicator at once, without waiting for the reply.
            srlRefresh.finishRefresh(true);
        });
    }
}

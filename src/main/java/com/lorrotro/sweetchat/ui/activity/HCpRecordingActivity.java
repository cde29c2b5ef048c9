/*
 * Shows a paged list of CP records for one user, with pull-to-refresh and scroll-to-load-more.
 * requestList posts cp_user_id and the lastid cursor with request code 700033. parseResponse turns
 * the reply into an ApiListResponse of CpRecordModel, and onSuccess either replaces or appends to
 * the adapter, then stores the last record's id as the next cursor. lastId is state shared by both
 * paths: a refresh resets it to "" and a load-more sends it as it stands. A refresh that arrives
 * while a load-more is pending is held in refreshAfterLoadMore and sent once that request answers,
 * and only then does the refresh header stop.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.CpRecordModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.CpRecordAdatpter;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.jsoup.helper.StringUtil;

/**
 * 我的cp-cp记录
 */

public class HCpRecordingActivity extends BaseActivity {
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
    @Bind(R.id.rl_toprl)
    public RelativeLayout rlToprl;
    @Bind(R.id.ll_tag)
    public LinearLayout llTag;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;
    /**
     * Read from the "woId" intent extra; stays null when there is no intent or extra, and is sent
     * as cp_user_id anyway.
     */
    public String cpUserId;
    /**
     * Paging cursor: "" (or blank or "0") means the first page; after each non-empty page it holds
     * the id of that page's last record.
     */
    public String lastId = "";
    public CpRecordAdatpter recordAdapter;
    /**
     * Set when a pull-to-refresh arrives while a load-more request is pending; the refresh is
     * sent once that request has answered.
     */
    private boolean refreshAfterLoadMore;
    @Override
    public void initAdapter() {
        // Uses rvList, so the views must already be bound by initView.
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setHasFixedSize(true);
        recordAdapter = new CpRecordAdatpter(mContext);

        recordAdapter.bindToRecyclerView(rvList);

        // Must come after the adapter is created, because setupLoadMore dereferences
        // recordAdapter.
        setupLoadMore();

    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPoint("own_cp_giftList_back");
                finish();
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String content) throws IOException {

                // Only request code 700033 is parsed; every other code yields null data.
                switch (requestCode) {
                    case 700033:
                        return JSON.parseObject(content, new TypeReference<ApiListResponse<CpRecordModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object data) {
                switch (requestCode) {
                    case 700033:
                        ApiListResponse<CpRecordModel> response = (ApiListResponse<CpRecordModel>) data;
                        if (response != null && response.isSuccessed()) {
                            List<CpRecordModel> result = response.getResult();
                            if ((result != null && result.size() > 0)) {
                                // The cursor decides replace versus append: after a refresh lastId
                                // is "", so setNewData replaces the list; on a load-more with
                                // lastId "57" the page is appended by addData.
                                if (StringUtil.isBlank(lastId) || "0".equals(lastId)) {
                                    recordAdapter.setNewData(result);
                                } else {
                                    recordAdapter.addData(result);
                                }

                                // If the last element is null the cursor is not advanced, and the
                                // next load-more resends the same lastid.
                                CpRecordModel lastMsg = result.get(result.size() - 1);
                                if (lastMsg != null) {
                                    lastId = lastMsg.getId();
                                }
                                // A page of 20 or more records keeps load-more enabled; e.g. 20
                                // records gives loadMoreComplete, while 15 gives loadMoreEnd and
                                // stops further paging.
                                if (result.size() > 19) {
                                    recordAdapter.loadMoreComplete();
                                } else {
                                    recordAdapter.loadMoreEnd();
                                }

                            } else {
                                // An empty or null page on the first request replaces whatever was
                                // shown; on later pages the existing rows are kept and only paging
                                // ends.
                                if (StringUtil.isBlank(lastId) || "0".equals(lastId)) {
                                    recordAdapter.setNewData(result);
                                }
                                recordAdapter.loadMoreEnd();
                            }
                        } else {
                            // A null or unsuccessful response fails the load-more footer and
                            // toasts the server message, or the generic network text followed by
                            // the request code.
                            recordAdapter.loadMoreFail();
                            if (response != null) {
                                showToast(response.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.user_page_error_net) + requestCode);
                            }
                        }
                        // Runs after every outcome of 700033: a deferred refresh is sent now and
                        // the header keeps spinning; otherwise the header is stopped.
                        if (!startPendingRefresh()) {
                            finishRefresh();
                        }
                        break;
                }
            }


            @Override
            public void onError(int requestCode, int stateCode, Exception e) {
                switch (requestCode) {
                    case 700033:
                        recordAdapter.loadMoreFail();
                        break;
                }
                // The toast is shown for any request code, not only 700033.
                showToast(mContext.getStrRes(R.string.user_page_error_net) + requestCode);
                // Only 700033 can release a deferred refresh; errors for other codes simply stop
                // the header.
                if (!(requestCode == 700033 && startPendingRefresh())) {
                    finishRefresh();
                }
            }
        };
    }

    @Override
    public void initParam() {
        if (getIntent() != null) {
            cpUserId = getIntent().getStringExtra("woId");
        }
    }

    @Override
    public void initValue() {

        // First load, sent with lastId still "".
        requestList();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_cp_recording);
        // Binding must precede setStatusBarColor and setupRefresh, which dereference the bound
        // views.
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);

        setupRefresh();
    }

    /**
     * The reply arrives through mCallback under code 700033, and the lastid sent is whatever the
     * cursor holds at call time.
     */
    public final void requestList() {
        HashMap params = getBaseParams();
        params.put("cp_user_id", cpUserId);
        params.put("lastid", lastId);

        startHttp("POST", InterfaceAddress.CP_RECORD_LIST,
                params,
                700033);

    }

    //刷新完成
    public final void finishRefresh() {
        // srlRefreshLayout is null once views are unbound, and any other exception from the layout
        // is only printed.
        try {
            if (srlRefreshLayout != null) {
                srlRefreshLayout.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when it actually sent a deferred refresh; the flag is cleared first so the
     * refresh fires once.
     */
    private boolean startPendingRefresh() {
        if (!refreshAfterLoadMore) {
            return false;
        }
        refreshAfterLoadMore = false;
        lastId = "";
        requestList();
        return true;
    }

    /**
     * 设置加载更多
     */
    public final void setupLoadMore() {
        recordAdapter.setLoadMoreView(new MyLoadMoreView());
        // The adapter calls this when the list nears its end, and the request continues from the
        // current lastId.
        recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestList();
            }
        }, rvList);
    }

    /**
     * 设置刷新
     */
    public final void setupRefresh() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting lastId while a load-more is pending would make that reply look like a
                // first page in onSuccess and replace the list with page-two rows, so the refresh
                // is deferred instead.
                if (recordAdapter.isLoading()) {
                    refreshAfterLoadMore = true;
                    return;
                }
                lastId = "";
                requestList();

            }
        });


    }


}

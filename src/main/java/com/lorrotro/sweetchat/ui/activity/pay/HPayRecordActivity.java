/*
 * Shows a paged list of pay records, titled as either the gold record or the diamond details list
 * depending on the source_type extra. Three requests to the same diamond log endpoint share one
 * callback and are told apart by request code: 100003 for the first load, 100005 for
 * pull-to-refresh and 100004 for the next page. The callback switches between the empty-state
 * layout and the list, feeds the adapter, and moves the page counter that load-more reads to build
 * its next request. The adapter and refresh layout are used by every success path, so initAdapter
 * must have run before any response arrives.
 */
package com.lorrotro.sweetchat.ui.activity.pay;

import android.content.Intent;
import android.os.Bundle;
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
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.pay.PayRecordModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.pay.PayRecordAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class HPayRecordActivity extends BaseActivity{
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;

    public PayRecordAdapter adapter;
    /**
     * Holds only the list from the latest response, not the accumulated rows. Load-more results
     * are appended to the adapter while this field is overwritten.
     */
    public List<PayRecordModel> payRecordList;
    /**
     * Last page successfully shown. Load-more asks for page + 1, only a non-empty reply advances
     * the counter, and a refresh puts it back to 1.
     */
    public int page = 1;
    /**
     * Stays 1 unless the launching intent supplies another value. A value of 2 switches the title
     * to the gold record text, and the value is also sent with each request and passed to the
     * adapter.
     */
    public int sourceType = 1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initParam() {
        Intent intent = getIntent();
        if(intent != null)
        {
            sourceType = intent.getIntExtra("source_type", 1);
        }
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int reqType, String callContent) throws IOException {
                switch (reqType)
                {
                    case 100003:
                    case 100004:
                    case 100005:
                        return JSON.parseObject(callContent, new TypeReference<ApiListResponse<PayRecordModel>>() {
                        });
                }

                return null;
            }

            @Override
            public void onSuccess(int reqType, Object reqResult) {
                switch (reqType)
                {
                    case 100003:
                        // First load: replaces the adapter data and shows either the list or the
                        // empty layout. The page counter is left alone because it already starts
                        // at 1.
                        ApiListResponse<PayRecordModel> apiListResponseA = (ApiListResponse<PayRecordModel>) reqResult;
                        if(apiListResponseA != null && apiListResponseA.isSuccessed())
                        {
                            payRecordList = apiListResponseA.getResult();
                            if(payRecordList != null && payRecordList.size() > 0)
                            {
                                llNoData.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                llNoData.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            }
                            // Runs even for an empty or null result, which clears any rows already
                            // shown.
                            adapter.setNewData(payRecordList);
                        }
                        else
                        {
                            // The failure toast is the jiazaishibai string plus the server's msg,
                            // with nothing appended when the response itself is null.
                            showToast(getStrRes(R.string.jiazaishibai)+(apiListResponseA == null ? "" : apiListResponseA.getMsg()));
                        }
                        break;
                    case 100004:
                        ApiListResponse<PayRecordModel> apiListResponseB = (ApiListResponse<PayRecordModel>) reqResult;
                        if(apiListResponseB != null && apiListResponseB.isSuccessed())
                        {
                            payRecordList = apiListResponseB.getResult();
                            if(payRecordList != null && payRecordList.size() > 0)
                            {
                                // Rows are appended, and page advances only when the reply had
                                // rows. Example: with page 1 the listener asks for page 2, and ten
                                // rows set page to 2, so the next request is for page 3. If page 3
                                // comes back empty, loadMoreEnd runs and page stays 2.
                                adapter.addData(payRecordList);
                                adapter.loadMoreComplete();
                                page++;
                            }
                            else
                            {
                                adapter.loadMoreEnd();
                            }
                        }
                        else
                        {
                            showToast(getStrRes(R.string.jiazaishibai)+(apiListResponseB == null ? "" : apiListResponseB.getMsg()));
                            // Marks the load-more footer as failed. Because page is unchanged, the
                            // next load-more asks for the same page again.
                            adapter.loadMoreFail();
                        }
                        break;
                    case 100005:
                        ApiListResponse<PayRecordModel> apiListResponseC = (ApiListResponse<PayRecordModel>) reqResult;
                        if(apiListResponseC != null && apiListResponseC.isSuccessed())
                        {
                            payRecordList = apiListResponseC.getResult();
                            if(payRecordList != null && payRecordList.size() > 0)
                            {
                                llNoData.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                llNoData.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            }
                            adapter.setNewData(payRecordList);
                            // Resetting to 1 makes later load-more calls start again from page 2
                            // after the list was replaced.
                            page = 1;
                            srlRefreshLayout.finishRefresh();
                        }
                        else
                        {
                            showToast(getStrRes(R.string.jiazaishibai)+(apiListResponseC == null ? "" : apiListResponseC.getMsg()));
                            // Passing false ends the pull-to-refresh as failed rather than
                            // successful.
                            srlRefreshLayout.finishRefresh(false);
                        }
                        break;
                }
            }

            @Override
            public void onError(int reqType, int errorStatus, Exception e) {
                // Shared by all three request codes, so the refresh header is finished even when
                // no refresh was running. Only the load-more request has a footer to mark as
                // failed.
                closeLoadingDialog();
                srlRefreshLayout.finishRefresh();
                if(reqType == 100004)
                {
                    adapter.loadMoreFail();
                }
                showToast(getStrRes(R.string.jiazaishibaiqingshao));
            }
        };
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_payrecord);
        // Binding after setContentView fills the @Bind fields from activity_payrecord, which
        // setStatusBarColor and the title code below rely on.
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        if(sourceType == 2)
        {
            tvTitle.setText(R.string.gold_record_title);
        }
        else
        {
            tvTitle.setText(R.string.diamond_details);
        }
        // Sends the first-page request, whose reply is handled under code 100003.
        loadInitialData();
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initAdapter() {
        adapter = new PayRecordAdapter(mContext, payRecordList);
        // The adapter receives the same sourceType that picked the title and is sent to the
        // server.
        adapter.setSource_type(sourceType);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(0)));
        rvList.setLayoutManager(manager);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page after the last one shown, and the reply is handled under code
                // 100004.
                loadPage(page + 1);
            }
        }, rvList);

        adapter.setLoadMoreView(new MyLoadMoreView());
        rvList.setAdapter(adapter);

        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // Keeps the list in place while the MaterialHeader is pulled, instead of sliding the
        // content down with it.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reloads page 1 under code 100005 rather than 100003, so its handler also
                // resets page and ends the refresh.
                reloadFirstPage();
            }
        });
    }

    /**
     * The three loaders send identical parameters apart from page and request code. The request
     * code is what routes each reply to its branch in onSuccess.
     */
    public final void loadInitialData()
    {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("page", "1");
        params.put("source_type", sourceType+"");
        startHttp("POST", InterfaceAddress.diamondLogUrl, params, 100003);
    }

    public final void reloadFirstPage()
    {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("page", "1");
        params.put("source_type", sourceType+"");
        startHttp("POST", InterfaceAddress.diamondLogUrl, params, 100005);
    }

    public final void loadPage(int page)
    {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // The page number is sent as a decimal string, as source_type is.
        params.put("page", page+"");
        params.put("source_type", sourceType+"");
        startHttp("POST", InterfaceAddress.diamondLogUrl, params, 100004);
    }
}

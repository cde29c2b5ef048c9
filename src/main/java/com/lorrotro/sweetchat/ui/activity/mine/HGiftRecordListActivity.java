/*
 * Shows a paged list of gift records for the user whose ID arrives in the launching intent, with
 * pull-to-refresh and load-more. All three fetches post to the same gift-log address with wowo_id
 * and a page number. They differ only in page and request code: 100003 for the first load, 100004
 * for the next page and 100005 for a pull refresh. The shared mCallback parses each reply as a
 * list response and branches on that code to replace or append adapter data, toggle the empty view
 * and end the refresh or load-more indicator. pageNo is the counter that links load-more requests
 * to their results.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.tab_mine.GiftRecordListModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.GiftRecordListAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

//礼物记录
public class HGiftRecordListActivity extends BaseActivity {

    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;

    public GiftRecordListAdapter adapter;
    /**
     * Holds whichever page arrived last, not the full list the adapter shows; after a load-more it
     * holds just that page.
     */
    public List<GiftRecordListModel> giftRecords;
    public String wowoId;
    /**
     * Highest page whose records are in the adapter. Load-more asks for pageNo + 1, only a
     * non-empty reply advances it, and a successful pull refresh sets it back to 1.
     */
    public int pageNo = 1;

    @Override
    public void initAdapter() {
        adapter = new GiftRecordListAdapter(mContext, giftRecords);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        SpaceItemDecoration decoration = new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(0));
        rvList.addItemDecoration(decoration);
        rvList.setLayoutManager(layoutManager);

        adapter.setLoadMoreView(new MyLoadMoreView());
        // Passing rvList lets the adapter fire this when the list is scrolled to its end. Example:
        // with pageNo 2 it asks for page 3, and page 3 becomes pageNo only once records come back
        // under code 100004.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestNextPage(pageNo + 1);
            }
        }, rvList);
        rvList.setAdapter(adapter);

        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // Keeps the list in place while the material header is pulled down over it.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshFirstPage();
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
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String result) throws IOException {
                // All three gift-log requests share one reply shape; any other code parses to
                // null.
                switch (requestCode) {
                    case 100003:
                    case 100004:
                    case 100005:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<GiftRecordListModel>>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                switch (requestCode) {
                    case 100003:
                        ApiListResponse<GiftRecordListModel> response = (ApiListResponse<GiftRecordListModel>) result;
                        // Under code 100003, a failed reply with a message shows a toast joining
                        // the load-failed string and the server's message.
                        if (response != null && response.isSuccessed()) {
                            giftRecords = response.getResult();
                            // A null or empty result shows the no-data view. The adapter still
                            // gets the list, so any old rows are replaced.
                            if (giftRecords == null || giftRecords.size() <= 0) {
                                llNoData.setVisibility(View.VISIBLE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                            }
                            adapter.setNewData(giftRecords);
                        } else {
                            if (response != null) {
                                showToast(getStrRes(R.string.jiazaishibai) + response.getMsg());
                            }
                        }
                        break;
                    case 100004:
                        ApiListResponse<GiftRecordListModel> response2 = (ApiListResponse<GiftRecordListModel>) result;
                        if (response2 != null && response2.isSuccessed()) {
                            giftRecords = response2.getResult();
                            // An empty page means there are no more records, so loadMoreEnd stops
                            // further load-more calls and pageNo stays unchanged.
                            if (giftRecords != null && giftRecords.size() > 0) {
                                adapter.addData(giftRecords);
                                adapter.loadMoreComplete();
                                pageNo++;
                            } else {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            if (response2 != null) {
                                showToast(getStrRes(R.string.jiazaishibai) + response2.getMsg());
                                // loadMoreFail leaves the footer in its failed state, so the user
                                // can trigger the same page again.
                                adapter.loadMoreFail();
                            }
                        }
                        break;
                    case 100005:
                        ApiListResponse<GiftRecordListModel> response3 = (ApiListResponse<GiftRecordListModel>) result;
                        if (response3 != null && response3.isSuccessed()) {
                            giftRecords = response3.getResult();
                            if (giftRecords == null || giftRecords.size() <= 0) {
                                llNoData.setVisibility(View.VISIBLE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                            }
                            adapter.setNewData(giftRecords);
                            // A successful refresh reloads page 1, so later load-more requests
                            // continue from page 2.
                            pageNo = 1;
                            srlRefreshLayout.finishRefresh();
                        } else {
                            if (response3 != null) {
                                showToast(getStrRes(R.string.jiazaishibai) + response3.getMsg());
                                srlRefreshLayout.finishRefresh(false);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, Exception e) {
                closeLoadingDialog();
                // Any failed request ends a pull refresh, even when none is running. Only the
                // load-more request also marks its footer failed.
                srlRefreshLayout.finishRefresh();
                if (requestCode == 100004) {
                    adapter.loadMoreFail();
                }
                showToast(getStrRes(R.string.jiazaishibaiqingshao));
            }
        };
    }

    @Override
    public void initParam() {
        // Read once from the intent; every request below sends this value as wowo_id.
        wowoId = getIntent().getStringExtra("wowo_id");
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_gift_record_list);
        ButterKnife.bind(this);

        // Starts the first page as soon as the views are bound; its reply comes back to mCallback
        // under code 100003.
        loadFirstPage();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    /**
     * Unlike refreshFirstPage, the reply to this request does not reset pageNo or end a refresh
     * header.
     */
    public final void loadFirstPage() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", wowoId);
        params.put("page", "1");
        startHttp("POST", InterfaceAddress.USER_GIFT_LOG_URL,
                params, 100003);
    }

    public final void requestNextPage(int page) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", wowoId);
        // The page number is sent as a decimal string, for example "3".
        params.put("page", "" + page);
        startHttp("POST", InterfaceAddress.USER_GIFT_LOG_URL,
                params, 100004);
    }

    public final void refreshFirstPage() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", wowoId);
        params.put("page", "1");
        startHttp("POST", InterfaceAddress.USER_GIFT_LOG_URL,
                params, 100005);
    }
}

/*
 * Shows a rank list loaded from InterfaceAddress.SERIES_RANK, whose rows flip an unfold flag when
 * tapped. initView inflates and binds the layout and sets up pull-to-refresh, initViews attaches
 * the adapter, and initData installs the callback for request code 700021. initObservers sends the
 * first request, and every pull sends it again. Each success or error for that code ends the
 * refresh through finishRefreshSafely.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.SeriesRankCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.SeriesRankModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.SeriesRankAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;

public class HSeriesRankFragment extends BaseFragment{
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;

    public SeriesRankAdapter adapter;

    public HSeriesRankFragment() {
    }
    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root gets no layout params from a container.
        rootView = inflater.inflate(R.layout.fragment_series_rank, null);
        ButterKnife.bind(this, rootView);
        // Called right after binding, because it needs srlRefreshLayout to be non-null.
        initRefreshLayout();
    }

    @Override
    public void initViews() {
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setHasFixedSize(true);
        adapter = new SeriesRankAdapter(activity);
        // The callback passes back the tapped model and its position. The fragment flips unfold
        // and hands the model back to the adapter at that position, so only that row changes.
        adapter.setCallBack(new SeriesRankCallBack() {
            @Override
            public void onSeriesRankClick(int position, SeriesRankModel model) {
                // Any value other than 1, including 0, becomes 1. For example, 1 becomes 0 and 0
                // becomes 1.
                if(model.getUnfold() == 1){
                    model.setUnfold(0);
                }else{
                    model.setUnfold(1);
                }
                adapter.setData(position, model);
            }
        });
        // Attaches the adapter to rvList through the adapter itself rather than through
        // rvList.setAdapter.
        adapter.bindToRecyclerView(rvList);

    }
    @Override
    public void initData() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String result) throws IOException {
                switch (requestCode){
                    case 700021:
                        // As in the rank fragment, the TypeReference subclass keeps
                        // SeriesRankModel as the element type for fastjson.
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<SeriesRankModel>>(){});
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object data) {
                switch (requestCode){
                    case 700021:
                        ApiListResponse<SeriesRankModel> response = (ApiListResponse<SeriesRankModel>) data;
                        // A failed or null response leaves the current rows in place and shows no
                        // message.
                        if (response != null && response.isSuccessed()) {
                            adapter.setNewData(response.getResult());
                        }
                        // Runs whether or not the response succeeded, so the pull indicator always
                        // stops for request 700021.
                        finishRefreshSafely();
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int error, Exception e) {
                // The toast shows the network-error string with the request code appended, for
                // example the string followed by 700021.
                showToast5(activity.getStrRes(R.string.user_page_error_net) + requestCode);
                finishRefreshSafely();
            }
        };
    }
    @Override
    public void initListeners() {

    }
    @Override
    public void initObservers() {
        // The first load starts here rather than in initView.
        requestSeriesData();
    }

    public final void requestSeriesData() {
        HashMap<String, String> params = getDeviceParams();
        // 700021 must match both cases in initData, or the answer is parsed to null and never
        // applied.
        sendRequest("POST", InterfaceAddress.SERIES_RANK, params, 700021);
    }

    /**
     * Ends the refresh only while srlRefreshLayout is still bound. Any exception from
     * finishRefresh is caught and printed, so it does not escape the network callback.
     */
    public final void finishRefreshSafely(){
        try {
            if (srlRefreshLayout != null){
                srlRefreshLayout.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        // Keeps the list in place while the MaterialHeader indicator is pulled down.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestSeriesData();
            }
        });
    }
}

/*
 * Shows the discover tab: a two-column rank grid and a vertical list of active entries, both
 * filled from one POST request. initView inflates fragment_find, binds the views, installs
 * pull-to-refresh and sends the first request. requestFindData tags each request with code 100001,
 * and the callback built in initData uses that code to parse the reply into
 * ApiObjResponse<FindModel> and handle it. On success the callback replaces rankList and
 * activeList and hands them to the adapters, so the callback and both adapters must exist before a
 * reply is delivered.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.tab_find.FindActiveModel;
import com.lorrotro.sweetchat.model.tab_find.FindModel;
import com.lorrotro.sweetchat.model.tab_find.FindRankModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_find.FindActiveAdapter;
import com.lorrotro.sweetchat.ui.adapter.tab_find.FindRankAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 发现
 */
public class HTabFindFragment extends BaseFragment {

    /**
     * Bound by the generated ViewBinder and set back to null by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(com.lorrotro.sweetchat.R.id.rv_find_rank)
    public RecyclerView rvFindRank;
    @Bind(com.lorrotro.sweetchat.R.id.rv_find_active)
    public RecyclerView rvFindActive;
    @Bind(com.lorrotro.sweetchat.R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;

    //排行榜
    public FindRankAdapter rankAdapter;
    /**
     * Starts unset and is replaced by the server's rank_list on each successful reply, never
     * appended to.
     */
    public List<FindRankModel> rankList;//排行榜列表
    //热门活动榜
    public FindActiveAdapter activeAdapter;
    public List<FindActiveModel> activeList;//活动列表
    //发现页面数据
    public FindModel findModel;


    /**
     * Pull-to-refresh reloads the whole discover payload. finishRefresh is called from both
     * branches of onSuccess and from onError.
     */
    public final void initRefreshLayout(){
        // With header translation turned off, the content stays in place while the Material header
        // is drawn over it.
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        srlRefreshLayout.setEnableHeaderTranslationContent(false);

        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestFindData();
            }
        });
    }

    @Override
    public void initViews() {
        // The lists are only filled in onSuccess, so each adapter is built with whatever rankList
        // or activeList holds at this point, and fresh data arrives later through setNewData.
        rankAdapter = new FindRankAdapter(activity,rankList);
        // A span count of 2 lays the rank entries out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        rvFindRank.addItemDecoration(new SpaceItemDecoration(0,0,0,0));
        rvFindRank.setLayoutManager(gridLayoutManager);
        rvFindRank.setAdapter(rankAdapter);

        activeAdapter = new FindActiveAdapter(activity,activeList);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(activity);
        // Only the fourth spacing argument is non-zero: 12dp converted to pixels for the current
        // screen density.
        rvFindActive.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(12)));
        rvFindActive.setLayoutManager(linearLayoutManager);
        rvFindActive.setAdapter(activeAdapter);
    }

    @Override
    public void initData() {
        // The request code ties everything together: requestFindData sends with 100001, and only
        // that code is parsed and handled below.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int what, String responseStr) throws IOException {
                // Any code other than 100001 is parsed to null.
                switch (what) {
                    case 100001:
                        return JSON.parseObject(responseStr, new TypeReference<ApiObjResponse<FindModel>>(){});

                }
                return null;
            }

            @Override
            public void onSuccess(int what, Object response) {
                // Replies for other request codes are ignored, and the refresh header is not
                // finished for them.
                if (what == 100001) {
                    try{
                        ApiObjResponse<FindModel> response1 = (ApiObjResponse<FindModel>) response;
                        // A null response1 or a null result also lands in the else branch, which
                        // finishes the refresh and shows a message, leaving both adapters
                        // unchanged.
                        if (response1 != null && response1.isSuccessed() && response1.getResult() != null) {
                            // findModel keeps the whole payload, and the two lists are taken from
                            // it before they are pushed into the adapters.
                            findModel = response1.getResult();
                            rankList = findModel.getRank_list();
                            activeList = findModel.getActive_list();
                            rankAdapter.setNewData(rankList);
                            activeAdapter.setNewData(activeList);
                            //关闭刷新
                            srlRefreshLayout.finishRefresh();
                        } else {
                            srlRefreshLayout.finishRefresh();
                            // Shows the server's own message when there is a response object, and
                            // falls back to the network-failure string when response1 is null.
                            showToast5(response1 != null ? response1.getMsg() : activity.getStrRes(R.string.wangluolianjieshibai_214be4847ecb61631f5b56cb81808caa));
                        }
                    }catch (Exception e){
                        // Any exception here, such as a failed cast of the response, is only
                        // printed and not rethrown.
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onError(int what, int errorType, Exception exceptionReason) {
                // On a network failure the loading dialog closes and a generic message is shown.
                // The refresh header is finished here while the view is still bound.
                dismissLoadingDialogs();
                if (srlRefreshLayout != null) {
                    srlRefreshLayout.finishRefresh();
                }
                showToast5(activity.getStrRes(R.string.wangluolianjieshibai_214be4847ecb61631f5b56cb81808caa));
            }
        };
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating with a null parent means the root element's layout_ attributes are not applied
        // against the container.
        rootView = inflater.inflate(R.layout.fragment_find, null);//将inflater变为视图
        ButterKnife.bind(this,rootView);

        // The refresh listener is installed before the first request, so a pull during the initial
        // load already calls requestFindData.
        initRefreshLayout();
        requestFindData();
    }

    /**
     * Used for both the initial load and each pull-to-refresh. It sends the device parameters plus
     * the user's wowo_id to discoverUrl as a POST with code 100001, and the reply arrives through
     * callback.
     */
    public final void requestFindData() {
        HashMap<String, String> params = getDeviceParams();
        // user must be set, otherwise getWowo_id throws before any request is sent.
        params.put("wowo_id", user.getWowo_id());

        sendRequest("POST", InterfaceAddress.discoverUrl, params, 100001);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds again to the view that the base class returned, which refreshes the same three
        // fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through the ViewBinder once the view is gone.
        ButterKnife.unbind(this);
    }


}

/*
 * Shows a ranking of couples: the first entry of a server list fills a header view, and the rest
 * fill a RecyclerView below it. initView inflates the layouts, builds the header holder, an empty
 * model and an empty list, then calls loadData. initViews wires the adapter with the header and
 * sets up pull-to-refresh, which calls loadData again. loadData posts with request code 30001, and
 * the callback built in initData parses that reply into a list response and updates the header and
 * rows. Each outcome of a request, whether success, server failure or network error, ends the
 * refresh animation.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.lorrotro.sweetchat.model.LoveWallModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.CpRankAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HCpRankFragment extends BaseFragment {

    /**
     * The first-ranked couple. Header click handlers read it when clicked, so they follow the
     * latest response.
     */
    public LoveWallModel topCouple;
    /**
     * Rows below the header. Each non-empty response replaces this list rather than appending to
     * it.
     */
    public List<LoveWallModel> cpList;
    public View headView;
    public CpRankAdapter cpAdapter;

    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root takes no layout params from a container.
        rootView = inflater.inflate(R.layout.fragment_cp, null);
        ButterKnife.bind(this, rootView);

        // Inflated against container without attaching, so it keeps its layout params for later
        // use as the adapter header.
        headView = inflater.inflate(R.layout.head_cp, container, false);
        headViewHolder = new HeadViewHolder(headView);
        topCouple = new LoveWallModel();
        cpList = new ArrayList<>();
        // Starts the first load; pull-to-refresh later reuses the same call.
        loadData();
    }

    @Override
    public void initViews() {

        // Needs cpList and headView already set by initView.
        cpAdapter = new CpRankAdapter(activity, cpList);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        // Every spacing argument is zero, since dp2px(0) is 0.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(0)));

        rvList.setLayoutManager(manager);
        // The header is added before setAdapter, so the top couple's view sits above the rows.
        cpAdapter.addHeaderView(headView);
        rvList.setAdapter(cpAdapter);

        initRefreshLayout();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        callback = new NetAndParseCallback() {

            // Only code 30001 is parsed, into a list response of LoveWallModel; any other code
            // yields null.
            @Override
            public Object parseResponse(int requestCode, String data) throws IOException {
                Object object = null;
                switch (requestCode) {
                    case 30001:
                        object = JSON.parseObject(data, new TypeReference<ApiListResponse<LoveWallModel>>() {
                        });
                        break;
                }
                return object;
            }

            @Override
            public void onSuccess(int requestCode, Object data) {
                switch (requestCode) {
                    case 30001://请求排行
                    {
                        // The raw cast matches what parseResponse builds for this code. A null
                        // response takes the else branch, which shows no toast but still ends the
                        // refresh.
                        ApiListResponse<LoveWallModel> response = (ApiListResponse) data;
                        if (response != null && response.isSuccessed()) {
                            // 第一名显示在头部，其余显示在列表
                            if(response.getResult().size() > 0){
                                // With results A, B, C, A fills the header and B, C become the
                                // rows. With no results, the header and rows keep what they showed
                                // before.
                                topCouple = response.getResult().get(0);

                                // Listeners are set again on each success but read topCouple at
                                // click time, opening the user page with that side's wowoid.
                                headViewHolder.ivIconLeft.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(activity, HUserPageActivity.class);
                                        intent.putExtra("wowoid", topCouple.getLeft_wowoid());
                                        launchIntent(intent);
                                    }
                                });
                                headViewHolder.ivIconRight.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(activity, HUserPageActivity.class);
                                        intent.putExtra("wowoid", topCouple.getRight_wowoid());
                                        launchIntent(intent);
                                    }
                                });

                                // Removing A from the result list itself leaves only the ranked
                                // rows for cpList below.
                                response.getResult().remove(0);

                                // With exactly one result, the list is empty after removal and
                                // cpList becomes an empty list, so no earlier rows remain.
                                if(response.getResult().size() > 0){
                                    cpList = response.getResult();
                                } else {
                                    cpList = new ArrayList<>();
                                }
                                loadImage(topCouple.getLeft_icon(),
                                        headViewHolder.ivIconLeft, R.drawable.ic_defalt_head);
                                loadImage(topCouple.getRight_icon(),
                                        headViewHolder.ivIconRight, R.drawable.ic_defalt_head);
                                loadImagePlaceholder(topCouple.getQm_level_icon(),
                                        headViewHolder.ivGxLevelIcon);

                                // Concatenating with an empty string turns each value into text
                                // for setText.
                                headViewHolder.tvLeftNickname.setText(""+topCouple.getLeft_nickname());
                                headViewHolder.tvRightNickname.setText(""+topCouple.getRight_nickname());

                                headViewHolder.tvTagLeft.setText(""+topCouple.getLeft_tag());
                                headViewHolder.tvTagRight.setText(""+topCouple.getRight_tag());

                                // Pads the label and the number with spaces on both sides.
                                headViewHolder.tvQinmiNum.setText(" "+activity.getStrRes(R.string.peibanzhi_beb65ef57779e22117b40a6d5b4a101d)+" "+topCouple.getQm_num()+" ");
                                // setNewData replaces all rows, so a refresh leaves no rows from
                                // an older response.
                                cpAdapter.setNewData(cpList);
                            }

                            // rvList and srlRefreshLayout are nulled by unbind in onDestroyView,
                            // so a reply arriving after the view is gone skips finishRefresh.
                            if(srlRefreshLayout != null){
                                srlRefreshLayout.finishRefresh();
                            }
                        } else {
                            // 提示错误
                            if (response != null) {
                                // The server message is shown only when a response object exists.
                                showToast5(response.getMsg());
                            }
                            if(srlRefreshLayout != null){
                              srlRefreshLayout.finishRefresh();
                            }
                        }
                    }

                    break;
                }
            }

            @Override
            public void onError(int requestCode, int statusCode, Exception error) {
                // The request code is appended to the network error message.
                showToast5(activity.getStrRes(R.string.user_page_error_net) + requestCode);
                if(srlRefreshLayout != null){
                    srlRefreshLayout.finishRefresh();
                }
            }
        };
    }

    public final void loadData() {
        // Adds type=cp to the device params; request code 30001 routes the reply to the parse and
        // success cases in initData.
        HashMap<String, String> params = getDeviceParams();
        params.put("type", "cp");
        sendRequest("POST", InterfaceAddress.rankRelationUrl, params, 30001);
    }


    public final void initRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        // Keeps the list in place while the refresh header is pulled.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);

        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh repeats the full load, and the success handler replaces the header and
                // rows rather than paging.
                loadData();
            }
        });
    }

    @Override
    public void initObservers() {

    }

    /**
     * Created in initView around headView; holds the header's bound views.
     */
    public HCpRankFragment.HeadViewHolder headViewHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fragment's fields to the view the base class returns, which onDestroyView
        // releases with unbind.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rvList and srlRefreshLayout, so callbacks after this point rely on the null checks
        // before finishRefresh.
        ButterKnife.unbind(this);
    }

    /**
     * Holds the header layout's views, bound by resource id in the constructor and filled from
     * topCouple on each non-empty response.
     */
    public class HeadViewHolder {

        @Bind(R.id.iv_icon_left)
        public ImageView ivIconLeft;
        @Bind(R.id.tv_tag_left)
        public TextView tvTagLeft;
        @Bind(R.id.tv_left_nickname)
        public TextView tvLeftNickname;
        @Bind(R.id.ll_top)
        public LinearLayout llTop;
        @Bind(R.id.rl_left)
        public RelativeLayout rlLeft;
        @Bind(R.id.iv_icon_right)
        public ImageView ivIconRight;
        @Bind(R.id.tv_tag_right)
        public TextView tvTagRight;
        @Bind(R.id.tv_right_nickname)
        public TextView tvRightNickname;
        @Bind(R.id.ll_top_right)
        public LinearLayout llTopRight;
        @Bind(R.id.rl_right)
        public RelativeLayout rlRight;
        @Bind(R.id.iv_gx_level_icon)
        public ImageView ivGxLevelIcon;
        @Bind(R.id.iv_no1)
        public ImageView ivNo1;
        @Bind(R.id.tv_qinmi_num)
        public TextView tvQinmiNum;

        public HeadViewHolder(View view) {
            // Every bound id must exist in the view passed in, or binding fails.
            ButterKnife.bind(this, view);
        }

    }

}

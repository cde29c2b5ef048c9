/*
 * Shows a pull-to-refresh list of love-wall entries fetched from the server. initView inflates and
 * binds the layout, registers for events, sizes the status-bar spacer, creates an empty list,
 * sends the first request and sets up the refresh header. requestLoveWallList posts with request
 * code 30001. The callback from initNetCallback parses the JSON into an ApiListResponse, swaps in
 * the new entries on a non-empty success, and stops the refresh spinner on success, failure and
 * network error. A ChatRoomIsCloseEvent closes the page.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.LoveWallModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.LoveWallAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 表白墙
 */
public class HLoveWallActivity extends BaseActivity{

    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.rl_help)
    public RelativeLayout rlHelp;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    /**
     * Built in initAdapter over loveWalls; onSuccess hands it the new list through setNewData.
     */
    public LoveWallAdapter adapter;
    /**
     * Starts empty and is replaced only by a non-empty successful result, so an empty response
     * keeps the entries already shown.
     */
    public List<LoveWallModel> loveWalls;

    /**
     * MAIN delivery means finish() always runs on the UI thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
        // 收到关闭消息，关闭当前页面
        LogUtil.logLongTagged("test", "SearchActivity接收到关闭事件");
        finish();
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_love_wall);
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy; without it the close-event handler above
        // never fires.
        EventUtil.register(this);
        // vBg becomes the status-bar-height spacer and vTop becomes the bar view handed to
        // ImmersionBar.
        applyImmersiveTitle(vBg,vTop);
        loveWalls = new ArrayList<LoveWallModel>();
        requestLoveWallList();
        initRefreshLayout();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void initAdapter() {
        // Receives loveWalls as created in initView.
        adapter = new LoveWallAdapter(mContext, loveWalls);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Adds 14dp of spacing on one side of each row; dp2px scales it by screen density, e.g.
        // 14dp at density 3.0 gives 42px.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(14)));
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", InterfaceAddress.confessionWallRuleUrl);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int method, String result) throws IOException {
                switch (method) {
                    // 30001 is the code passed by requestLoveWallList; any other code parses to
                    // null.
                    case 30001:
                        // The anonymous TypeReference keeps the generic element type, so fastjson
                        // builds LoveWallModel items instead of plain maps.
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<LoveWallModel>>(){});
                }
                return null;
            }

            @Override
            public void onSuccess(int method, Object responseBean) {
                switch (method) {
                    case 30001:
                        ApiListResponse<LoveWallModel> response = (ApiListResponse<LoveWallModel>) responseBean;
                        // A null response takes the else branch but shows no toast, since there is
                        // no message to read.
                        if (response != null && response.isSuccessed()) {
                            if (response.getResult().size() > 0) {
                                loveWalls = response.getResult();
                                adapter.setNewData(loveWalls);
                            }
                            // Null check covers a reply that arrives after unbind has cleared the
                            // view fields.
                            if (srlRefreshLayout != null) {
                                srlRefreshLayout.finishRefresh();
                            }
                        } else {
                            if (response != null)
                                showToast(response.getMsg());
                            if (srlRefreshLayout != null) {
                                srlRefreshLayout.finishRefresh();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(int method, int statusCode, Exception error) {
                // The request code is appended to the error text, e.g. the network-error string
                // followed by 30001.
                showToast(mContext.getStrRes(R.string.user_page_error_net)+method);
                if (srlRefreshLayout != null) {
                    srlRefreshLayout.finishRefresh();
                }
            }
        };
    }

    /**
     * 请求表白墙列表
     */
    public final void requestLoveWallList() {
        HashMap params = getBaseParams();
        // Only the base parameters are sent, with no page number, so each call fetches the whole
        // list again.
        startHttp("POST", InterfaceAddress.confessionWallUrl, params, 30001);
    }

    /**
     * 初始化列表下拉刷新
     */
    public final void initRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // The header draws over the list instead of pushing the content down while refreshing.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-sends the same request; the spinner is stopped by the callback, not here.
                requestLoveWallList();
            }
        });

    }

    /**
     * 沉浸式布局
     */
    public void applyImmersiveTitle(View vTitleBar, View vTitle) {
        //判断沉浸式题布局有没有 布局问题
        if (vTitleBar.getLayoutParams() instanceof LinearLayout.LayoutParams){
            vTitleBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext)));
        }else if(vTitleBar.getLayoutParams() instanceof RelativeLayout.LayoutParams){
            vTitleBar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext)));
        }else{
            // For any other parent type the view keeps its size and only a log line is written.
            LogUtil.logLongTagged("test_title","沉浸式错误：非线性布局与相对布局！！！");
        }
        vTitleBar.setBackgroundResource(R.color.transparent);
        // fitsSystemWindows(false) lets content draw under the status bar, with vTitle marked as
        // the view standing in that space.
        ImmersionBar.with(mContext).fitsSystemWindows(false).statusBarView(vTitle).init();
    }

}

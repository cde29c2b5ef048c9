/*
 * Shows a paged list of users from the user-visit endpoint for the wowo_id passed in the intent.
 * Three requests use the same parameters and differ only in request code. getFirstPage (100003)
 * runs from initView, refreshList (100005) runs on pull-to-refresh, and loadPage (100004) runs
 * when the list reaches its end. One shared NetAndParseCallback parses all three into
 * ApiListResponse<UserModel> and picks the adapter update by request code. Load-more and refresh
 * share the page field: load-more asks for page + 1, a non-empty reply advances page, and a
 * successful refresh resets it.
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
import com.lorrotro.sweetchat.ui.adapter.tab_mine.NewVisitListAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HVistListActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    public ImageView btnBack;  //返回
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
     * This holds only the result of the latest reply, not the full list. After a load-more it
     * contains just the new page.
     */
    public List<UserModel> userList;
    public NewVisitListAdapter adapter;


    /**
     * This is read from the "wowo_id" extra and sent unchanged in every request, so it is null if
     * the extra is absent.
     */
    public String wowoId;

    /**
     * This is the number of the last page shown; a load-more asks for the next one.
     */
    public int page = 1;

    @Override
    public void initParam() {
        if (getIntent() != null) {
            wowoId = getIntent().getStringExtra("wowo_id");
        }
    }

    @Override
    public void initValue() {
    }

    @Override
    public void initAdapter() {
        adapter = new NewVisitListAdapter(mContext, userList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(0)));
        rvList.setLayoutManager(manager);
        // page changes only when a load-more reply has rows, so a failed or empty load-more leaves
        // it as it was and the next attempt asks for the same number.
        adapter.setOnLoadMoreListener(() -> loadPage(page + 1), rvList);
        rvList.setAdapter(adapter);
        adapter.setLoadMoreView(new MyLoadMoreView());
        //========================刷新部分=====================
        //单独设置 MaterialHeader 相关
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        //控制是否下拉Header和内容一块移动
        srlRefreshLayout.setEnableHeaderTranslationContent(false);   // 这里false表示不会往下拉
        //下拉刷新 和 自动刷新的回调
        srlRefreshLayout.setOnRefreshListener(refreshlayout -> refreshList());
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
            public Object parseResponse(int requestCode, String json) throws IOException {
                // All three request codes parse to the same type, and any other code returns null.
                switch (requestCode) {
                    case 100003:    //首次
                    case 100004:
                    case 100005:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                switch (requestCode) {
                    case 100003:    //  首次进入
                        ApiListResponse<UserModel> userApiListResponse = (ApiListResponse<UserModel>) result;
                        // A null result skips both the list update and the toast.
                        if (userApiListResponse != null && userApiListResponse.isSuccessed()) {//成功
                            userList = userApiListResponse.getResult();
                            // A null or empty result shows the no-data view, and that result is
                            // still handed to the adapter, replacing what was shown.
                            if (userList != null && userList.size() > 0) {
                                //此列表有数据
                                llNoData.setVisibility(View.GONE);
                            } else {
                                //没数据
                                llNoData.setVisibility(View.VISIBLE);
                            }
                            adapter.setNewData(userList);
                        } else {//失败
                            if (userApiListResponse != null) {
                                showToast(getStrRes(R.string.jiazaishibai) + userApiListResponse.getMsg());
                            }
                        }
                        break;
                    case 100004:    //  加载更多
                        ApiListResponse<UserModel> userApiListResponse2 = (ApiListResponse<UserModel>) result;
                        if (userApiListResponse2 != null && userApiListResponse2.isSuccessed()) {//成功
                            // The new rows are appended to the adapter rather than replacing its
                            // contents.
                            userList = userApiListResponse2.getResult();
                            if (userList != null && userList.size() > 0) {
                                adapter.addData(userList);
                                adapter.loadMoreComplete();
                                // For example, with page 1 the request asks for 2; if rows come
                                // back, page becomes 2 and the next request asks for 3.
                                page += 1;
                            } else {
                                // to the end
                                adapter.loadMoreEnd();
                            }
                        } else {//失败
                            if (userApiListResponse2 != null) {
                                showToast(getStrRes(R.string.jiazaishibai) + userApiListResponse2.getMsg());
                            }
                            // Marking the load-more as failed lets the user trigger it again for
                            // the same page.
                            adapter.loadMoreFail();
                        }
                        break;
                    case 100005:    //  下拉刷新
                        ApiListResponse<UserModel> userApiListResponse3 = (ApiListResponse<UserModel>) result;
                        if (userApiListResponse3 != null && userApiListResponse3.isSuccessed()) {//成功
                            userList = userApiListResponse3.getResult();
                            if (userList != null && userList.size() > 0) {
                                //此列表有数据
                                llNoData.setVisibility(View.GONE);
                            } else {
                                //没数据
                                llNoData.setVisibility(View.VISIBLE);
                            }
                            adapter.setNewData(userList);
                            // The refresh fetched page 1, so resetting page here makes the next
                            // load-more ask for 2.
                            page = 1;
                            srlRefreshLayout.finishRefresh();
                        } else {//失败
                            if (userApiListResponse3 != null) {
                                showToast(getStrRes(R.string.jiazaishibai) + userApiListResponse3.getMsg());
                            }
                            // Passing false ends the refresh animation as a failed refresh.
                            srlRefreshLayout.finishRefresh(false);
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, Exception ex) {
                // This runs for any of the three request codes: it closes the loading dialog, ends
                // any refresh and shows a toast. Only a failed load-more also resets the adapter's
                // footer.
                closeLoadingDialog();
                srlRefreshLayout.finishRefresh();
                showToast(getStrRes(R.string.jiazaishibaiqingshao));
                if (requestCode == 100004) {
                    adapter.loadMoreFail();
                }
            }
        };
    }

    @Override
    public void initView() {
        // The layout must be set and bound before setStatusBarColor reads vBg and vTop. After
        // that, the first page is requested.
        setContentView(R.layout.activity_visit);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        getFirstPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * A first load sends the same parameters as a refresh, but its success branch does not call
     * finishRefresh or reset page.
     */
    public final void getFirstPage() {
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", wowoId);
        map.put("page", "1");
        startHttp("POST", InterfaceAddress.getUserVisitUrl, map, 100003);
    }

    public final void refreshList() {
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", wowoId);
        map.put("page", "1");
        startHttp("POST", InterfaceAddress.getUserVisitUrl, map, 100005);
    }

    public final void loadPage(int nextPage) {
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", wowoId);
        // The page number goes out as a decimal string, like the literal "1" in the other two
        // requests.
        map.put("page", "" + nextPage);
        startHttp("POST", InterfaceAddress.getUserVisitUrl, map, 100004);
    }

    /**
     * This runs on the main thread when an ActivityOnResumeEvent is posted, and its body is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ActivityOnResumeEvent(ActivityOnResumeEvent activityOnResumeEvent) {
    }

}

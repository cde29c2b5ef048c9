/*
 * Shows the users who liked an item, fetched by POST from the like-history endpoint for the user
 * key passed in the launching intent. The first load and pull-to-refresh both request page 1 but
 * use different post ids. One shared callback parses each response into a user list and routes it
 * by that id: it replaces the adapter data and toggles the empty view, appends a page, or finishes
 * the refresh header. The page counter and the userList field are shared by these branches and
 * change only on a successful response.
 */
package com.lorrotro.sweetchat.ui.activity;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.chatroom.ActivityOnResumeEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.VisitListAdapter;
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

/**
 * 描述：巢巢点赞列表
 */
public class HNestPraiseActivity extends BaseActivity{

    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.btn_back)
    public ImageView btnBack;

    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;

    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    public VisitListAdapter adapter;

    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;

    /**
     * Holds only the result of the most recent successful response; each new page replaces it
     * instead of adding to it, while appended pages build up in the adapter.
     */
    public List<UserModel> userList;

    /**
     * Starts at 1 and is set back to 1 after a successful refresh. It goes up by one only when a
     * 100004 response brings a non-empty page, so two such responses move it from 1 to 2 to 3.
     */
    public int page = 1;

    /**
     * Stays null if the intent carries no "ukey" extra; otherwise it is sent unchanged as the
     * "ukey" parameter of every list request.
     */
    public String userKey;


    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;


    @Override
    public void initParam() {
        if(getIntent() != null) {
            userKey = getIntent().getStringExtra("ukey");
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_nest_praise);
        ButterKnife.bind(this);
        // Uses the bound vBg and vTop, so it must come after ButterKnife.bind.
        setStatusBarColor(vBg, vTop);
    }

    @Override
    public void initValue() {
        loadPraiseList();
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPoint("own_cp_xin_back");
                finish();
            }
        });
    }

    @Override
    public void initAdapter() {
        adapter = new VisitListAdapter(mContext, userList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, rvList);
        adapter.setLoadMoreView(new MyLoadMoreView());
        rvList.setAdapter(adapter);

        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // With content translation off, pulling down moves only the material header and the list
        // stays in place.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshPraiseList();
            }
        });
    }

    @Override
    public void initNetCallback() {
        // parseResponse turns the JSON into an ApiListResponse of UserModel for the three list
        // post ids and returns null for any other id; onSuccess has no case for other ids, so
        // nothing happens for them.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int postId, String json) throws IOException {
                switch (postId) {
                    case 100003:
                    case 100004:
                    case 100005:{
                        // 点赞列表
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<UserModel>>() {});
                    }


                }
                return null;
            }

            @Override
            public void onSuccess(int postcode, Object obj) {
                // The post id decides how the result is applied: 100003 and 100005 replace the
                // adapter data, and 100004 appends to it.
                switch (postcode) {
                    case 100003: {
                        //点赞列表
                        ApiListResponse<UserModel> userList = (ApiListResponse<UserModel>) obj;
                        // A null or unsuccessful response leaves the shown list as it was. The
                        // server message is shown in a toast only when a response object exists.
                        if (null != userList && userList.isSuccessed()) {
                            HNestPraiseActivity.this.userList = userList.getResult();
                            // A null or empty result makes llNoData visible. For example, a first
                            // load that returns zero users shows the empty view and hands the
                            // adapter that empty result.
                            if (null != HNestPraiseActivity.this.userList && HNestPraiseActivity.this.userList.size() > 0) {
                                llNoData.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                            adapter.setNewData(HNestPraiseActivity.this.userList);
                            // The load-more footer is marked ended right after the data is set.
                            adapter.loadMoreEnd();
                        } else {
                            if (userList != null) {
                                showToast(getStrRes(com.lorrotro.sweetchat.R.string.jiazaishibai) + userList.getMsg());
                            }
                        }
                        break;
                    }
                    case 100004: {
                        ApiListResponse<UserModel> userList = (ApiListResponse<UserModel>) obj;
                        if (null != userList && userList.isSuccessed()) {
                            HNestPraiseActivity.this.userList = userList.getResult();
                            // A non-empty page is appended and the page counter goes up. An empty
                            // page ends load-more and leaves the page counter unchanged.
                            if (null != HNestPraiseActivity.this.userList && HNestPraiseActivity.this.userList.size() > 0) {
                                adapter.addData(HNestPraiseActivity.this.userList);
                                adapter.loadMoreComplete();
                                page++;
                            } else {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            if (userList != null) {
                                showToast(getStrRes(com.lorrotro.sweetchat.R.string.jiazaishibai) + userList.getMsg());
                            }
                            // Puts the load-more footer into its failed state for a null or
                            // unsuccessful response.
                            adapter.loadMoreFail();
                        }
                        break;
                    }
                    case 100005: {
                        //点赞列表
                        ApiListResponse<UserModel> userList = (ApiListResponse<UserModel>) obj;
                        if (null != userList && userList.isSuccessed()) {
                            HNestPraiseActivity.this.userList = userList.getResult();
                            if (null != HNestPraiseActivity.this.userList && HNestPraiseActivity.this.userList.size() > 0) {
                                llNoData.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                            adapter.setNewData(HNestPraiseActivity.this.userList);
                            adapter.loadMoreEnd();
                            // Paging restarts after a successful refresh, and page is reset only
                            // after the new data is in place.
                            page = 1;
                            srlRefreshLayout.finishRefresh();
                        } else {
                            if (userList != null) {
                                showToast(getStrRes(com.lorrotro.sweetchat.R.string.jiazaishibai) + userList.getMsg());
                            }
                            // finishRefresh(false) ends the header as a failed refresh. Without it
                            // the header would stay in its refreshing state.
                            srlRefreshLayout.finishRefresh(false);
                        }
                        break;
                    }

                }
            }

            @Override
            public void onError(int postCode, int status, Exception mException) {
                // For any post id, an error closes the loading dialog, ends the refresh header and
                // shows a generic failure toast.
                closeLoadingDialog();
                srlRefreshLayout.finishRefresh();
                showToast(getStrRes(R.string.jiazaishibaiqingshao));
            }
        };
    }



    //第一次加载
    public final void loadPraiseList() {
        // getBaseParams supplies the shared request fields, and ukey and page 1 are added to them.
        HashMap<String, String> map = getBaseParams();
        map.put("ukey", userKey);
        map.put("page", "1");
        startHttp("POST", InterfaceAddress.likeHistoryUrl, map, 100003);
    }

    //下拉刷新
    public final void refreshPraiseList() {
        HashMap<String, String> map = getBaseParams();
        map.put("ukey", userKey);
        map.put("page", "1");
        // Sends the same request as loadPraiseList but under 100005. Its success branch therefore
        // also ends the pull-to-refresh header and resets page.
        startHttp("POST", InterfaceAddress.likeHistoryUrl, map, 100005);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ActivityOnResumeEvent(ActivityOnResumeEvent event){
    }


    @Override
    public void onDestroy() {
        super .onDestroy();
        // Nulls the bound view fields through the activity's binder after the base teardown.
        ButterKnife.unbind(this);
    }

}

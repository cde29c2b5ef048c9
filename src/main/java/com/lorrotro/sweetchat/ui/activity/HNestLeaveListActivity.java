/*
 * Shows a paged list of entries for one ukey, with pull-to-refresh, load-more, an add button and a
 * per-item action. initParam reads the intent extras. initView sets up the layout, status bar and
 * background, initAdapter wires the refresh layout and adapter, and initValue asks for the first
 * page. requestList sends the shared cursor lastId. onSuccess either replaces or appends the page,
 * then moves the cursor to the last item's id. Refresh, a successful item action and a successful
 * add each reset lastId to "0" and reload.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Intent;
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
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.NestLeaveListCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.NestLeaveAllModel;
import com.lorrotro.sweetchat.model.NestLeaveListModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.NestLeaveListAdapter;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.jsoup.helper.StringUtil;

/**
 * 留言板列表
 *
 */
public class HNestLeaveListActivity extends BaseActivity{

    @Bind(R.id.iv_all)
    public ImageView ivAll;
    @Bind(R.id.v_all)
    public View vAll;

    @Bind(R.id.v_top)
    public View vTop;

    @Bind(R.id.v_title_bar)
    public View vTitleBar;

    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.iv_back)
    public ImageView ivBack;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;

    public NestLeaveListAdapter adapter;

    @Bind(R.id.srl_refresh)
    public SmartRefreshLayout srlRefresh;

    @Bind(R.id.tv_no)
    public TextView tvNo;

    @Bind(R.id.iv_add)
    public ImageView ivAdd;

    /**
     * Paging cursor. "0" means the first page. After each non-empty page it holds the last item's
     * id, so if a page ends with id "57", the next request sends last_id=57.
     */
    public String lastId="0";

    /**
     * These defaults are replaced in initParam. getStringExtra returns null for an absent extra,
     * so ukey, wowoId and background may end up null.
     */
    public String ukey="";

    public String wowoId="";

    /**
     * Passed to the adapter and forwarded to the edit screen.
     */
    public boolean isMe;

    public String background="";

    @Override
    public void initParam() {
        // With an intent present, every extra is read. isMe falls back to false.
        if(getIntent()!=null){
            ukey=getIntent().getStringExtra("ukey");
            wowoId=getIntent().getStringExtra("wowo_id");
            isMe=getIntent().getBooleanExtra("isMe",false);
            background=getIntent().getStringExtra("background");
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_nest_leave_list);
        ButterKnife.bind(this);

        try{
            // Makes vTitleBar exactly as tall as the status bar, so the title row sits below it.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext));
            vTitleBar.setLayoutParams(layoutParams);

            // vTop acts as the status bar backing view, with light status bar text. Any failure in
            // this block is only logged, and the rest of initView still runs.
            ImmersionBar.with(mContext)
                    .keyboardEnable(true)
                    .fitsSystemWindows(false)
                    .statusBarView(vTop)
                    .statusBarDarkFont(false,0.2f)
                    .init();
        }catch (Exception e){

            e.printStackTrace();
        }
        //背景
        if (!StringUtil.isBlank(background)) {

            GlideUtils.loadUrlDefault(mContext, background, ivAll);
        }else{
            ivAll.setImageResource(R.drawable.bg_nest);
        }
    }

    @Override
    public void initAdapter() {
        // The Material header draws over the list instead of pushing the content down.
        srlRefresh.setRefreshHeader(new MaterialHeader(mContext));
        srlRefresh.setEnableHeaderTranslationContent(false);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from the first page. The indicator is closed as soon as the
                // request is sent, not when the response arrives.
                lastId="0";
                requestList();
                srlRefresh.finishRefresh(true);
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setHasFixedSize(true);
        adapter=new NestLeaveListAdapter(mContext);
        // Reads isMe, so initParam must already have run.
        adapter.setMe(isMe);
        adapter.setCallBack(new NestLeaveListCallBack() {
            @Override
            public void onNestLeave(String id) {
                // Sends request 600096 with the item id and the current user id. Its response is
                // handled in onSuccess.
                HashMap<String,String> params=getBaseParams();
                params.put("id",id);
                params.put("user_id",getUser_2().getUser_id());
                startHttp("POST", InterfaceAddress.anniverSaveUrl, params, 600096);
            }
        });
        rvList.setAdapter(adapter);
        // Load-more reuses requestList with the current lastId, which asks for the page after the
        // last item loaded.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                requestList();
            }
        }, rvList);
    }

    @Override
    public void initValue() {
        // Initial load starts from the first page.
        lastId="0";
        requestList();//留言板列表
    }

    /**
     * 留言板列表
     */
    public final void requestList() {
        // Request code 600099 is what parseResponse and onSuccess use to recognise the list
        // response.
        HashMap<String,String> params=getBaseParams();
        params.put("user_id",getUser_2().getUser_id());
        params.put("ukey",ukey);
        params.put("last_id",lastId);
        startHttp("POST", InterfaceAddress.commentsDeleteUrl, params, 600099);

    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goPoint("own_cp_liuyanban_back");
                finish();
            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add button does nothing when ukey is null or empty. Request code 888 is
                // matched in onActivityResult.
                if(!StringUtils.isEmpty(ukey)){
                    Intent intent=new Intent(mContext, HNestLeaveEditActivity.class);
                    intent.putExtra("ukey",ukey);
                    intent.putExtra("wowo_id",wowoId);
                    intent.putExtra("isMe",isMe);
                    launchActivityForResult(intent,888);
                    goPoint("own_cp_liuyanban_xie");
                }
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String json) throws IOException {
                // Picks the response type by request code. Any other code parses to null.
                switch (requestCode) {

                    case 600099:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<NestLeaveAllModel>>() {});
                    case 600096:
                        return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {});
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object obj) {
                switch (requestCode) {

                    case 600099:
                        // A raw cast. A null response is still caught by the check below.
                        ApiObjResponse<NestLeaveAllModel> apiObjectResponse=(ApiObjResponse)obj;
                        if(apiObjectResponse!=null&&apiObjectResponse.isSuccessed()&&apiObjectResponse.getResult()!=null){

                            //设置值
                            NestLeaveAllModel model=apiObjectResponse.getResult();

                            model.getCount();
                            List<NestLeaveListModel> list=model.getList();
                            if(list!=null&&list.size()>0){

                                // A cursor of "0" marks the first page, which replaces the adapter
                                // data. A later page ends the load-more spinner and appends.
                                if("0".equals(lastId)){
                                    adapter.setNewData(list);
                                }else{
                                    adapter.loadMoreComplete();
                                    adapter.addData(list);
                                }
                                //保存最后一个id
                                NestLeaveListModel model3=list.get(list.size()-1);
                                // The cursor moves only if the last item exists and has a
                                // non-empty id. Otherwise lastId stays as it was, and the next
                                // load-more sends the same cursor again.
                                if(model3!=null&&!StringUtils.isEmpty(model3.getId())){
                                    lastId=model3.getId();
                                }
                                tvNo.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                            }else{
                                // An empty first page swaps the list for tvNo. An empty later page
                                // keeps the loaded rows. Either way, load-more is marked as
                                // finished.
                                if("0".equals(lastId)){
                                    rvList.setVisibility(View.GONE);
                                    tvNo.setVisibility(View.VISIBLE);
                                }
                                adapter.loadMoreEnd();
                            }
                        }else{
                            // A failed or empty response is handled like an empty page. It then
                            // toasts the server message, or the generic error text with the
                            // request code appended, for example the text followed by 600099.
                            if("0".equals(lastId)){
                                rvList.setVisibility(View.GONE);
                                tvNo.setVisibility(View.VISIBLE);
                            }
                            adapter.loadMoreEnd();
                            if(apiObjectResponse!=null){
                                showToast(apiObjectResponse.getMsg());
                            }else{
                                showToast(getString(R.string.user_page_error_net_again)+requestCode);
                            }
                        }
                        break;
                    case 600096:
                        ApiStringResponse apiStringResponse=(ApiStringResponse)obj;
                        // On success, the list is rebuilt from the first page so the adapter
                        // matches the server.
                        if(apiStringResponse!=null&&apiStringResponse.isSuccessed()){
                            showToast(getStrRes(R.string.shanchuchenggong_0007d170de017dafc266aa03926d7f00));
                            lastId="0";
                            requestList();//留言板列表
                        }else if(apiStringResponse!=null){
                            showToast(apiStringResponse.getMsg());
                        }else{
                            showToast(getString(R.string.user_page_error_net_again)+requestCode);
                        }
                        break;
                }

            }

            @Override
            public void onError(int requestCode, int state, Exception e) {
                // Only list requests put load-more into its failed state, which lets the user
                // retry. Both request codes show the error toast.
                if (requestCode == 600099) {
                    adapter.loadMoreFail();
                }
                showToast(getString(R.string.user_page_error_net_again)+requestCode);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 888:

                // The edit screen reports success with result code 200. Any other result leaves
                // the list unchanged.
                if (resultCode == 200) {//留言添加成功后刷新列表
                    lastId="0";
                    requestList();//留言板列表
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base teardown.
        ButterKnife.unbind(this);
        // Closes any dialog that DialogManagerUtil is still holding, so it does not outlive this
        // screen.
        DialogManagerUtil.getInstance().dismissNestDialog();
    }
}

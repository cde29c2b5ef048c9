/*
 * Shows a paged list of entries for one ukey, with pull-to-refresh, over a backdrop and two icons
 * taken from the launching intent. initParam reads the extras; initView inflates, binds and
 * decorates the screen; initAdapter and initNetCallback wire the list and the response handler;
 * and initValue fetches the first page. Every fetch goes through requestList, which posts lastId
 * as a cursor. The callback replaces the list when lastId is "0" and appends otherwise, then moves
 * lastId to the last item's id.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.NestDayAllModel;
import com.lorrotro.sweetchat.model.NestDayListModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.parse.parse.ResponseMessage;
import com.lorrotro.sweetchat.ui.adapter.NestDayListAdapter;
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

public class HNestDayActivity extends BaseActivity {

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
    @Bind(R.id.tv_add)
    public TextView tvAdd;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.iv_right)
    public ImageView ivRight;
    @Bind(R.id.fl_photo)
    public FrameLayout flPhoto;
    @Bind(R.id.tv_time)
    public TextView tvTime;
    @Bind(R.id.ll_time)
    public LinearLayout llTime;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh)
    public SmartRefreshLayout srlRefresh;

    /**
     * Key sent with every list request and passed to the adapter and the add screen; it stays null
     * if the intent has no such extra.
     */
    public String ukey;
    public NestDayListAdapter adapter;
    /**
     * Paging cursor: "0" asks for the first page, otherwise it holds the id of the last item
     * received. Example: a first page ending with id "57" sets it to "57", so the next load-more
     * posts last_id=57 and its items are appended.
     */
    public String lastId = "0";
    /**
     * These start empty, but getStringExtra returns null for an absent extra, so initView tests
     * them with isBlank, which treats null as blank.
     */
    public String background = "";
    public String leftIcon = "";
    public String rightIcon = "";
    public String day = "";

    @Override
    public void initParam() {
        if (getIntent() != null) {
            ukey = getIntent().getStringExtra("ukey");
            background = getIntent().getStringExtra("background");
            leftIcon = getIntent().getStringExtra("leftIcon");
            rightIcon = getIntent().getStringExtra("rightIcon");
            day = getIntent().getStringExtra("day");
            getIntent().getStringExtra("time");
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_nest_day);
        ButterKnife.bind(this);

        //状态栏处理
        try {
            // Gives the placeholder view the height of the status bar and lets ImmersionBar attach
            // the bar to vTop with light font; a failure in either is only printed, so the rest of
            // initView still runs.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext));
            vTitleBar.setLayoutParams(layoutParams);
            ImmersionBar.with(mContext)
                    .keyboardEnable(true)
                    .fitsSystemWindows(false)
                    .statusBarView(vTop)
                    .statusBarDarkFont(false, 0.2f)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!StringUtil.isBlank(day)){
            tvTime.setText(day);
        }

        if (!StringUtil.isBlank(background)) {
            GlideUtils.loadUrlDefault(mContext, background, ivAll);
        } else {
            // Without a background URL, a bundled drawable is shown instead.
            ivAll.setImageResource(R.drawable.bg_nest);
        }

        // The side icons have no fallback; a blank URL leaves each image view as the layout
        // defines it.
        if (!StringUtil.isBlank(leftIcon)){
            GlideUtils.loadUrl(mContext , leftIcon , ivLeft);
        }

        if (!StringUtil.isBlank(rightIcon)){
            GlideUtils.loadUrl(mContext , rightIcon , ivRight);
        }

    }

    @Override
    public void initValue() {
        // Starts from the first page, so the response replaces the adapter's data rather than
        // appending to it.
        lastId = "0";
        requestList();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext , HNestDayEditActivity.class);
                intent.putExtra("edit_type" , 0);
                intent.putExtra("ukey" , ukey);
                // 887 identifies this launch; onActivityResult reloads the list when a result
                // returns with that code and 200.
                launchActivityForResult(intent , 887);
                goPoint("\u65e5own_cp_jnr_add");
            }
        });
    }

    @Override
    public void initAdapter() {
        srlRefresh.setRefreshHeader(new MaterialHeader(mContext));
        srlRefresh.setEnableHeaderTranslationContent(false);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the cursor before fetching so the reply replaces the list; the refresh
                // indicator is closed at once, without waiting for the reply.
                lastId = "0";
                requestList();
                srlRefresh.finishRefresh(true);
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setHasFixedSize(true);
        adapter = new NestDayListAdapter(mContext);
        adapter.setUkey(ukey);
        adapter.bindToRecyclerView(rvList);
        // Load-more reuses the current lastId, so each call fetches the page after the last item
        // already shown.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestList();
            }
        }, rvList);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String response) throws IOException {
                // Picks the JSON shape by request code; any other code yields null, and onSuccess
                // ignores it because no case matches.
                switch (requestCode) {
                    case 600095:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<NestDayAllModel>>() {
                        });

                    case 600094:
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                switch (requestCode) {
                    case 600095:
                        ApiObjResponse<NestDayAllModel> response = (ApiObjResponse<NestDayAllModel>) result;

                        if (response != null && response.isSuccessed() && response.getResult()!=null) {
                            List<NestDayListModel> list = response.getResult().getList();
                            if (list !=null && list.size()>0){
                                // A "0" cursor means this is the first page or a reload, so the
                                // whole list is replaced instead of extended.
                                if ("0".equals(lastId)){
                                    adapter.setNewData(list);     //注意用这个方法更新数据给adapter，分页控件才会显示正确的消息
                                    adapter.disableLoadMoreIfNotFullPage();     //防止第一次加载的数据填不满屏幕，不会显示加载更多的问题
                                }else {
                                    adapter.loadMoreComplete();
                                    adapter.addData(list);
                                }

                                // Moves the cursor to the last item's id; the list is known to be
                                // non-empty here, and a null item or empty id leaves the previous
                                // cursor in place.
                                NestDayListModel model = list.get(list.size()-1);
                                if (model !=null && !StringUtils.isEmpty(model.getId())){
                                    lastId = model.getId();
                                }
                            }else {
                                // An empty or missing list ends paging, so the adapter stops
                                // offering load-more.
                                adapter.loadMoreEnd();        //把数据加载完毕状态通知给控件
                            }
                        } else {
                            // A failed or unparsable reply also ends paging. It then shows the
                            // server message, or a generic error with the request code appended if
                            // there is no response at all.
                            adapter.loadMoreEnd();        //把数据加载完毕状态通知给控件
                            if (response != null) {
                                showToast(response.getMsg());
                            } else {
                                showToast(getString(R.string.user_page_error_net_again) + requestCode);
                            }
                        }
                        break;

                    case 600094:
                        ResponseMessage response1 = (ApiStringResponse) result;
                        if (response1 != null && response1.isSuccessed()) {
                            // After a successful 600094 reply, the list is fetched again from the
                            // first page.
                            lastId = "0";
                            requestList();
                        } else {
                            if (response1 != null) {
                                showToast(response1.getMsg());
                            } else {
                                showToast(getString(R.string.user_page_error_net_again) + requestCode);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int state, Exception e) {
                // Only the list request puts the adapter into its failed load-more state, which
                // offers a retry; every error code still shows the generic message.
                if (requestCode == 600095) {
                    adapter.loadMoreFail();
                }
                showToast(getString(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    /**
     * Posts the base parameters plus ukey, the current cursor and the signed-in user's id under
     * request code 600095, whose reply onSuccess handles.
     */
    public final void requestList() {
        HashMap params = getBaseParams();
        params.put("ukey", ukey);
        params.put("last_id", lastId);
        params.put("user_id", getUser_2().getUser_id());
        startHttp("POST", InterfaceAddress.getAnniverIndexUrl, params, 600095);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from the first page only when the add screen, launched with code 887, returns
        // result 200; any other result leaves the list as it is.
        if (requestCode == 887 && resultCode == 200){
            lastId = "0";
            requestList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}

/*
 * Lists CommentMineModel items fetched from InterfaceAddress.aboutMePostUrl in a pull-to-refresh
 * RecyclerView with paged loading, and opens HFriendItemDetailsActivity when an item is tapped.
 * initView sets the layout, binds the views, installs the refresh header and sends the first-page
 * request under action 1000. Scrolling to the end calls loadPage with page + 1 under action
 * 110110. Both requests send the user's wowo_id to the same address, and the callback tells them
 * apart by action code: 1000 replaces the list and resets page, while 110110 appends and advances
 * it.
 */
package com.lorrotro.sweetchat.friend.activity;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.friend.adapter.CommentItemMineAdapter;
import com.lorrotro.sweetchat.friend.entity.CommentMineModel;
import com.lorrotro.sweetchat.friend.event.EventRefreshDynamics;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.utils.Util;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HCommentMineActivity extends BaseActivity {

    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.dynamics_ptr_frame)
    public PtrClassicFrameLayout dynamicsPtrFrame;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;

    public CommentItemMineAdapter adapter;
    /**
     * Created empty in initParam and handed to the adapter in initAdapter, so initParam has to run
     * before initAdapter.
     */
    public List<CommentMineModel> commentList;
    /**
     * Last page number shown. It is reset to 1 after a first-page response and raised only after a
     * non-empty next page. Example: after the first page, page is 1 and load-more asks for 2; if
     * page 2 returns items, page becomes 2 and the next request asks for 3.
     */
    public int page = 1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initParam() {
		commentList = new ArrayList<CommentMineModel>();
	}

    @Override
    public void initAdapter() {
		// Needs rvList bound and commentList created; initListener later dereferences this
		// adapter, so initAdapter must come before initListener.
		adapter = new CommentItemMineAdapter(mContext, commentList);
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
		rvList.setLayoutManager(manager);
		rvList.setAdapter(adapter);
		adapter.setLoadMoreView(new MyLoadMoreView());
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// page is not changed here, only in onSuccess, so a failed request retried from
				// the footer asks for the same number.
				loadPage(page + 1);
			}
		}, rvList);
	}

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips positions for which the adapter returns no item.
                CommentMineModel itemModel = (CommentMineModel) adapter.getItem(position);
                if (itemModel != null) {
                    // Nothing opens when Util.isFastClick() returns true; otherwise the extras
                    // carry the tapped position under select_position and the item's post id under
                    // pos_id.
                    if (Util.isFastClick()) return;
                    Bundle extras = new Bundle();
                    extras.putInt("select_position", position);
                    extras.putInt("pos_id", itemModel.getPost_id());
                    launchActivity(HFriendItemDetailsActivity.class, extras);
                }
            }
        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_comment_mine);
        // The @Bind fields can only be filled after setContentView, and initRefreshHeader below
        // depends on dynamicsPtrFrame being bound.
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);

        initRefreshHeader();

        requestFirstPage();
        // Stores 0 under DYNAMICS_MSG_NUM before posting EventRefreshDynamics on the default
        // EventBus, so subscribers that read the stored value already see 0.
        SharedPreferencesUtils.putInt(mContext, "DYNAMICS_MSG_NUM", 0);
        EventBus.getDefault().post(new EventRefreshDynamics());
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int action, String content) throws IOException {
                // Both request types parse into the same list response type; any other action
                // yields null.
                if (action == 1000 || action == 110110) {
                    return JSON.parseObject(content, new TypeReference<ApiListResponse<CommentMineModel>>() {
                    });
                }
                return null;
            }

            @Override
            public void onSuccess(int action, Object obj) {
                // Runs for every action before the switch, so the pull-to-refresh header is also
                // completed for load-more responses.
                closeLoadingDialog();
                finishRefresh();

                switch (action) {
                    case 1000: {
                        ApiListResponse<CommentMineModel> json = (ApiListResponse<CommentMineModel>) obj;
                        // A null or unsuccessful response shows the empty view; the server message
                        // is shown only when a response object exists.
                        if (json != null && json.isSuccessed()) {
                            try {
                                List<CommentMineModel> data = json.getResult();
                                // A null or empty result hides the list frame and shows llNoData
                                // in its place.
                                if (data != null && data.size() > 0) {
                                    adapter.setNewData(data);
                                    dynamicsPtrFrame.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                } else {
                                    dynamicsPtrFrame.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                                // Reset whether or not data came back, so the next load-more asks
                                // for page 2.
                                page = 1;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            dynamicsPtrFrame.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            if (json != null) {
                                showToast(json.getMsg());
                            }
                        }
                        break;
                    }

                    case 110110: {
                        ApiListResponse<CommentMineModel> json = (ApiListResponse<CommentMineModel>) obj;
                        if (json != null && json.isSuccessed()) {
                            try {
                                List<CommentMineModel> data = json.getResult();
                                if (data != null && data.size() > 0) {
                                    // A non-empty page is appended and the footer is released for
                                    // further loads; an empty page marks the list as fully loaded,
                                    // so no more requests are made.
                                    adapter.addData(data);
                                    adapter.loadMoreComplete();
                                    page = page + 1;
                                } else {
                                    adapter.loadMoreEnd(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                adapter.loadMoreFail();
                            }
                        } else {
                            if (json != null) {
                                showToast(json.getMsg());
                            }
                            // Puts the load-more footer into its failed state after an error
                            // message or a null response.
                            adapter.loadMoreFail();
                        }
                        break;
                    }
                }
            }

            @Override
            public void onError(int type, int action, Exception e) {
                closeLoadingDialog();
                finishRefresh();
                // Only a load-more request has a footer to fail; first-page errors just end the
                // refresh and show the toast.
                if (action == 110110 && adapter != null) {
                    adapter.loadMoreFail();
                }
                // Every network error shows the same string resource, whatever the action.
                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));
            }
        };
    }

    /*刷新完成*/
    public final void finishRefresh() {
        // The null check skips the call when the frame is not bound.
        if (dynamicsPtrFrame != null) {
            dynamicsPtrFrame.refreshComplete();
        }
    }

    public final void initRefreshHeader() {
        // header
        final MaterialHeader header = new MaterialHeader(mContext);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        // Padding is given in pixels: 30 above and below the header.
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(dynamicsPtrFrame);
        dynamicsPtrFrame.setHeaderView(header);
        dynamicsPtrFrame.setResistance(2.7f);  //阻力系数
        dynamicsPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);//触发刷新时移动的位置比例
        dynamicsPtrFrame.setDurationToClose(200);//回弹延时
        dynamicsPtrFrame.setDurationToCloseHeader(1000);//头部回弹时间
        // With false, the refresh starts when the finger is released past the trigger point rather
        // than while it is still pulling.
        dynamicsPtrFrame.setPullToRefresh(false);
        dynamicsPtrFrame.setKeepHeaderWhenRefresh(true);//刷新是否保持头部
        dynamicsPtrFrame.disableWhenHorizontalMove(true);

        // The header is registered as a UI handler as well as the header view, so it follows the
        // pull and refresh states of the frame.
        dynamicsPtrFrame.addPtrUIHandler(header);//添加监听
        // Keeps the header showing for at least 1500 ms even when the response comes back sooner.
        dynamicsPtrFrame.setLoadingMinTime(1500);//最少加载时间
        dynamicsPtrFrame.setPinContent(true);

        dynamicsPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Waits 200 ms before sending the first-page request; finishRefresh in the
                // callback then closes the header.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestFirstPage();
                    }
                }, 200);
            }
        });

    }

    /**
     * Sends no page parameter; the 1000 action code routes the reply to the replace-list branch of
     * onSuccess.
     */
    public final void requestFirstPage() {
        HashMap<String, Object> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.aboutMePostUrl, params, 1000);
    }

    public final void loadPage(int pageNum) {
        HashMap<String, Object> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // The page number is sent as a string, e.g. pageNum 2 becomes "2"; the 110110 action code
        // routes the reply to the append branch.
        params.put("page", pageNum + "");
        startHttp("POST", InterfaceAddress.aboutMePostUrl, params, 110110);
    }
}

/*
 * Shows a paged leaderboard for one room in a dialog near the bottom of the screen, with
 * pull-to-refresh and scroll-to-load-more. Both gestures and the first load in onCreate go through
 * requestData, which posts roomid and the current page with request code 700081; the callback
 * built in initCallback parses replies for that code into a list of PlateUserModel and feeds the
 * adapter. The page field is the shared cursor: refresh resets it to 1, load more increments it,
 * and a failed request rolls it back. Game invite and plate-end events close the dialog, and
 * dismiss unbinds the views and leaves the event bus.
 */
package com.lorrotro.sweetchat.room.plate.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.GameInviteEvent;
import com.lorrotro.sweetchat.event.GamePlateEndEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PlateUserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.room.plate.adapter.PlateRankAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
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

public class HPlateRankDialog extends BaseDialog {

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.iv_two)
    ImageView ivTwo;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_history)
    RecyclerView rvHistory;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.rl_all)
    RelativeLayout rlAll;

    /**
     * The constructor keeps its own reference here in addition to passing the activity to the
     * superclass; inflating, the layout manager and the adapter use this one.
     */
    private BaseActivity activity3;

    private PlateRankAdapter adapter;

    /**
     * 1-based page cursor shared by refresh, load more and the error rollback.
     */
    private int page = 1;

    /**
     * Sent as roomid; the first requestData runs inside onCreate, so setRoomId has to be called
     * before the dialog is shown.
     */
    private String roomId;

    public HPlateRankDialog(@NonNull BaseActivity activity) {
        super(activity);
        this.activity3 = activity;
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first; unbind then nulls the bound views, so code that runs later,
        // such as finishRefresh on a late reply, finds null fields.
        super.dismiss();
        try {
            ButterKnife.unbind(this);
            EventUtil.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRefresh() {
        srlRefresh.setRefreshHeader(new MaterialHeader(activity));
        // Keeps the list in place while the header is pulled instead of sliding the content down
        // with it.
        srlRefresh.setEnableHeaderTranslationContent(false);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes onSuccess replace the list instead of appending to
                // it.
                page = 1;
                requestData();
            }
        });
    }

    /**
     * Runs on the main thread and closes the dialog only while it is still showing;
     * gamePlateEndEvent below does the same.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameInviteEvent(GameInviteEvent gameInviteEvent) {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gamePlateEndEvent(GamePlateEndEvent gamePlateEndEvent) {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View rootView = LayoutInflater.from(activity3).inflate(R.layout.dialog_plate_rank, null);
        // ButterKnife.bind has to run before any bound field is read; if any step in this block
        // throws, the exception is printed and setContentView below still installs the inflated
        // view.
        try {
            ButterKnife.bind(this, rootView);
            EventUtil.register(this);
            rvHistory.setLayoutManager(new LinearLayoutManager(activity3));
            // Declares that the list's own size does not depend on its contents, letting
            // RecyclerView skip a full relayout when items change.
            rvHistory.setHasFixedSize(true);
            adapter = new PlateRankAdapter(activity3);
            adapter.bindToRecyclerView(rvHistory);
            adapter.setLoadMoreView(new MyLoadMoreView());
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Advances before requesting: with pages 1 and 2 loaded, page becomes 3 and
                    // onSuccess appends that reply.
                    page++;
                    requestData();
                }
            }, rvHistory);
            initRefresh();
            // Starts from page 1 so the first reply goes through setNewData.
            page = 1;
            requestData();
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(rootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // With BOTTOM gravity, y is an offset up from the bottom edge, so the dialog sits 50dp
            // above it; dp2px converts that to pixels for the device density.
            lp.y = SizeUtils.dp2px(50F);
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }
    }
    @Override
    public void initCallback() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String results) throws IOException {
                // Only code 700081 is parsed; any other code yields null.
                switch (requestCode) {
                    case 700081:
                        return JSON.parseObject(results, new TypeReference<ApiListResponse<PlateUserModel>>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                dismissLoading();
                // Replies for any other code are ignored here and do not finish the refresh.
                if (requestCode == 700081) {
                    ApiListResponse apiResponse = (ApiListResponse) result;
                    if (apiResponse != null) {
                        if (apiResponse.isSuccessed()) {
                            List<PlateUserModel> datas = apiResponse.getResult();
                            // A non-empty page is shown and load more re-armed; an empty or null
                            // list marks the end, so the adapter stops asking for more.
                            if (datas != null && datas.size() > 0) {
                                if (page == 1) {
                                    adapter.setNewData(datas);
                                } else {
                                    adapter.addData(datas);
                                }
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // A reply the server flags as failed also ends loading and shows the
                            // server's message.
                            adapter.loadMoreEnd();
                            showToast(apiResponse.getMsg());
                        }
                    } else {
                        adapter.loadMoreEnd();
                        // A null parsed result shows the network error text with the request code
                        // appended, for example the text followed by 700081.
                        showToast(getResString(R.string.user_page_error_net_again) + requestCode);
                    }
                    // Stops the pull-to-refresh header whichever branch ran above.
                    finishRefresh();
                }
            }

            @Override
            public void onError(int requestCode, int statusCode, Exception error) {
                dismissLoading();
                // loadMoreFail lets the adapter offer a retry; lowering page first makes the
                // retry's page++ ask for the same page again, e.g. a failure on page 3 sets page
                // to 2 and the retry requests 3, while page 1 is never lowered to 0.
                adapter.loadMoreFail();
                if (page > 1) {
                    page--;
                }
                showToast(activity.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                finishRefresh();
            }
        };
    }

    /**
     * 完成刷新
     */
    private void finishRefresh() {
        // Wrapped because srlRefresh is null when a reply arrives after dismiss has unbound the
        // views.
        try {
            srlRefresh.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口请求
     */
    private void requestData() {
        HashMap params = getCommonParams();
        // roomId and page are read at call time, so each request carries the latest cursor; page
        // is sent as its decimal text.
        params.put("roomid", roomId);
        params.put("page", page + "");
        request("POST", InterfaceAddress.gameLeaderUrl, params, 700081);
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}

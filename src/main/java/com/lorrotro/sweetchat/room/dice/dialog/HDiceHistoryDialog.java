/*
 * Bottom-anchored dialog that lists a room's dice rounds page by page, with pull-to-refresh and
 * load-more. onCreate inflates and binds the layout, registers for events and requests page 1.
 * loadHistory posts the room id and current page under request code 700080; parseResponse turns
 * the reply into an ApiListResponse of DiceHistoryModel, and onSuccess either replaces or appends
 * to the adapter's list. The page field is shared by the refresh listener, the load-more listener
 * and the error handler. setRoomId must be called before the dialog is shown, because onCreate
 * already sends the first request.
 */
package com.lorrotro.sweetchat.room.dice.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.lorrotro.sweetchat.event.GameDiceEndEvent;
import com.lorrotro.sweetchat.event.GameInviteEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.DiceHistoryModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.room.dice.adapter.DiceHistoryAdapter;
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

public class HDiceHistoryDialog extends BaseDialog {
    @Bind(R.id.iv_close)
    public ImageView ivClose;
    @Bind(R.id.fl_top)
    public FrameLayout flTop;
    @Bind(R.id.rv_history)
    public RecyclerView rvHistory;
    @Bind(R.id.srl_refresh)
    public SmartRefreshLayout srlRefresh;
    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;
    /**
     * Created in onCreate; the network callbacks use it directly, so they rely on onCreate having
     * run.
     */
    public DiceHistoryAdapter historyAdapter;
    public String roomId;
    /**
     * Page to request next. On page 1 the result replaces the list, and on higher pages it is
     * appended. Load-more raises it before the request, and a failed request lowers it again.
     */
    public int page = 1; // 页码数

    /**
     * The context the constructor received, kept as a BaseActivity so the history adapter can read
     * strings from it; also used for inflation and the layout manager.
     */
    public BaseActivity activity2;

    public HDiceHistoryDialog(@NonNull BaseActivity context) {
        super(context);
        this.activity2 = context;
    }

    @Override
    public void initCallback() {
        // parseResponse and onSuccess dispatch on the same request code, so a new request needs a
        // case in both; any other code parses to null.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String response) throws IOException {
                switch (requestCode) {
                    case 700080:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<DiceHistoryModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object object) {
                dismissLoading();
                switch (requestCode) {
                    case 700080:
                        ApiListResponse<DiceHistoryModel> response = (ApiListResponse<DiceHistoryModel>) object;
                        if (response != null) {
                            if (response.isSuccessed()) {
                                List<DiceHistoryModel> list = response.getResult();
                                // A non-empty page replaces the list when page is 1 and is
                                // appended otherwise, then load-more is released for the next
                                // page. An empty or null page marks the end, so no further page is
                                // requested. For example, after a pull page is 1 and three records
                                // replace the list; scrolling then asks for page 2.
                                if (list != null && list.size() > 0) {
                                    if (page == 1) {
                                        historyAdapter.setNewData(list);
                                    } else {
                                        historyAdapter.addData(list);
                                    }
                                    historyAdapter.loadMoreComplete();
                                } else {
                                    historyAdapter.loadMoreEnd();

                                }
                            } else {
                                historyAdapter.loadMoreEnd();
                                showToast(response.getMsg());
                            }
                        } else {
                            // A null parse result shows the network error text with the request
                            // code appended to it, e.g. the text followed by 700080.
                            historyAdapter.loadMoreEnd();
                            showToast(getResString(R.string.user_page_error_net_again) + requestCode);
                        }
                        // Every outcome stops the refresh spinner, whether or not the request came
                        // from pull-to-refresh.
                        finishRefresh();
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, Exception exception) {
                dismissLoading();
                // Undoes the increment made by load-more, so the next attempt asks for the same
                // page; page never drops below 1. For example, a failed request for page 3 leaves
                // page at 2, and the next load-more raises it back to 3.
                if (page > 1) {
                    page--;
                }
                historyAdapter.loadMoreFail();
                showToast(activity.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                finishRefresh();
            }

        };
    }

    /**
     * Any exception is swallowed, so this can run from a callback even after dismiss has unbound
     * srlRefresh and set it to null.
     */
    public final void finishRefresh() {
        try {
            srlRefresh.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The material header does not shift the list while it is pulled. A pull resets page to 1, so
     * onSuccess replaces the list instead of appending.
     */
    public final void initRefresh() {
        srlRefresh.setRefreshHeader(new MaterialHeader(activity));
        srlRefresh.setEnableHeaderTranslationContent(false);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadHistory();
            }
        });
    }

    /**
     * Both game events close the dialog on the main thread if it is still visible; dismiss then
     * does the unbinding and unregistering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameDiceEndEvent(GameDiceEndEvent event) {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameInviteEvent(GameInviteEvent event) {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * super.dismiss runs first, then the views are unbound and the event subscription removed. The
     * try block catches any exception from those two steps, so dismiss itself does not fail.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            ButterKnife.unbind(this);
            EventUtil.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        if (window != null) {
            // requestFeature must come before setContentView, which is why the content is set at
            // the end. The transparent background lets the layout's own shape show.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View layout = LayoutInflater.from(activity2).inflate(R.layout.dialog_dice_history, null);
        // If any setup step throws, the rest of this block is skipped, but the layout is still set
        // as content below.
        try {
            ButterKnife.bind(this, layout);
            EventUtil.register(this);
            rvHistory.setLayoutManager(new LinearLayoutManager(activity2));
            rvHistory.setHasFixedSize(true);
            historyAdapter = new DiceHistoryAdapter(activity2);
            historyAdapter.bindToRecyclerView(rvHistory);
            historyAdapter.setLoadMoreView(new MyLoadMoreView());
            // Passing rvHistory makes the adapter fire this listener when the list scrolls near
            // its end. The page is raised before the request, so loadHistory sends the next page
            // number.
            historyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
                    loadHistory();
                }
            }, rvHistory);
            initRefresh();
            // Every creation starts again from the first page and fetches it.
            page = 1;
            loadHistory();
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(layout);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = this.getWindow();
        if (win != null) {
            // Makes the window full width with content height, pinned to the bottom; with BOTTOM
            // gravity, y lifts the window 50dp up from that edge.
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lp.y = SizeUtils.dp2px(50);
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Adds roomid and page to the shared parameters and posts them; the reply comes back through
     * the callback under code 700080. The page is sent as decimal text, e.g. "2".
     */
    public final void loadHistory() {
        HashMap<String, String> params = getCommonParams();
        params.put("roomid", roomId);
        params.put("page", "" + page);
        request("POST", InterfaceAddress.gameRuleUrl, params, 700080);
    }
}

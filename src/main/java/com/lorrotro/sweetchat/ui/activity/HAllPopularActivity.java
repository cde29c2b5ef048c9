/*
 * Shows a pull-to-refresh list of chat rooms fetched from the server for the type and sub_type
 * passed in the launching intent. loadPopularRooms posts the request under action 700051, and
 * mCallback parses the reply into an ApiListResponse of RoomModel. onSuccess then replaces the
 * adapter's data, and onSuccess and onError both stop the refresh header. initView binds the views
 * that initListener, initAdapter and initRefreshLayout dereference, so it must run before them.
 * The activity also finishes itself whenever a ChatRoomIsCloseEvent arrives while it is registered
 * with EventBus.
 */
package com.lorrotro.sweetchat.ui.activity;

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
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.RoomRectListAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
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
import org.jsoup.helper.StringUtil;

/**
 *流行力量列表
 * */
public class HAllPopularActivity extends BaseActivity {

    /**
     * This comes from the "title" extra and is only shown if initParam has already run when
     * initView checks it.
     */
    public String title;
    /**
     * type and subType are sent unchanged as the "type" and "sub_type" request parameters, and
     * both stay null when the extras are missing.
     */
    public String type;
    public String subType;

    /**
     * The adapter starts with an empty list in initAdapter, and each successful response replaces
     * its whole data set.
     */
    public RoomRectListAdapter adapter;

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
    @Bind(R.id.rl_toprl)
    public RelativeLayout rlToprl;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;

    @Override
    public void initView() {
        setContentView(R.layout.activity_all_popular);
        // Binding has to come first, because setStatusBarColor and initRefreshLayout use vBg, vTop
        // and srlRefreshLayout.
        ButterKnife.bind(this);
        // Registering lets the ChatRoomIsCloseEvent handler receive posts, and it is paired with
        // the unregister call in onDestroy.
        EventUtil.register(this);
        setStatusBarColor(vBg, vTop);
        initRefreshLayout();

        // jsoup's isBlank is true for null, empty or whitespace-only text, in which case the
        // layout's own title text stays.
        if (!StringUtil.isBlank(title)) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void initValue() {
        loadPopularRooms();
    }

    @Override
    public void initParam() {
        // If reading the extras throws, the exception is only printed and the three fields keep
        // whatever they held, null on a fresh instance.
        try {
            if (getIntent() != null) {
                title = getIntent().getStringExtra("title");
                type = getIntent().getStringExtra("type");
                subType = getIntent().getStringExtra("sub_type");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setHasFixedSize(true);
        List<RoomModel> models = new ArrayList<>();
        adapter = new RoomRectListAdapter(mContext, models);
        adapter.bindToRecyclerView(rvList);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int action, String responseString) throws IOException {
                switch (action) {
                    // 700051 is the action passed to startHttp in loadPopularRooms, and any other
                    // action parses to null.
                    case 700051:
                        return JSON.parseObject(responseString, new TypeReference<ApiListResponse<RoomModel>>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccess(int action, Object result) {
                // The loading dialog is closed for every action before the result is inspected.
                closeLoadingDialog();
                switch (action) {
                    case 700051:
                        ApiListResponse response = (ApiListResponse) result;

                        // On success the list is replaced, not appended, so a refresh shows only
                        // the latest rooms. On failure the old list stays and a toast shows the
                        // server message, or the generic text with the action code appended, for
                        // example the text followed by 700051.
                        if (response != null && response.isSuccessed()) {
                            List<RoomModel> results = response.getResult();
                            adapter.setNewData(results);
                        } else {
                            if (response != null) {
                                showToast(response.getMsg());
                            } else {
                                showToast(getStrRes(R.string.user_page_error_net_again) + action);
                            }
                        }

                        // This sits outside the if/else, so the refresh header stops whether or
                        // not data arrived.
                        finishRefresh();

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(int action, int errCode, Exception e) {
                // Only this screen's request stops the refresh, but every failed action closes the
                // dialog and shows a toast ending in its action code.
                if (action == 700051) {
                    finishRefresh();
                }
                closeLoadingDialog();
                showToast(getStrRes(R.string.user_page_error_net_again) + action);
            }
        };
    }

    /**
     * EventBus calls this on the main thread, and it closes this screen whenever any chat room
     * close event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
        LogUtil.logLongTagged("test", "SearchActivity接收到关闭事件");
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 最受欢迎
     */
    public final void loadPopularRooms() {
        // The request sends the current user's wowo_id with type and sub_type, and its response
        // comes back through mCallback under action 700051.
        HashMap params = getBaseParams();
        params.put("wowo_id", getSafeUser().getWowo_id());
        params.put("type", type);
        params.put("sub_type", subType);
        startHttp("POST", InterfaceAddress.installBackUrl, params, 700051);
    }

    public final void initRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // With translation disabled, the list stays in place while the Material header is pulled
        // over it.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull repeats the same request, and the spinner keeps turning until onSuccess
                // or onError calls finishRefresh.
                loadPopularRooms();
            }
        });
    }

    public final void finishRefresh() {
        try {
            // unbind sets srlRefreshLayout to null in onDestroy, so a response arriving after
            // destruction would otherwise dereference null here.
            if (srlRefreshLayout != null) {
                srlRefreshLayout.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind the bound fields are null, which is why finishRefresh checks
        // srlRefreshLayout before using it.
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }
}

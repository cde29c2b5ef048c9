/*
 * Shows the signed-in user's blacklist and lets them remove people from it. initView loads the
 * layout, requests the list and sets up pull-to-refresh, and initAdapter wires the list to a
 * confirm dialog that starts a removal. Both requests go through startHttp with a request code,
 * and the shared mCallback parses and handles each reply by that code. A list reply replaces
 * blackList and the adapter data. A successful removal reloads the list and posts an event so
 * friend lists refresh. An ActivityOnResumeEvent from the event bus also reloads the list.
 */
package com.lorrotro.sweetchat.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.module.EventRefreshFriendList;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.setting.BlackListAdapter;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HBlackActivity extends BaseActivity {


    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.tv_empty)
    public TextView tvEmpty;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;



    @Override
    public void initView() {
        setContentView(R.layout.activity_black);
        ButterKnife.bind(this);
        setStatusBarColor(vBg,vTop);
        loadBlackList();
        initRefresh();

    }

    @Override
    public void initAdapter() {
        adapter = new BlackListAdapter(mContext, blackList);
        // The clicked position indexes blackList at the moment the user confirms, so blackList
        // must still hold the same rows the adapter shows.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            HOkAndCancelDialog dialog = new HOkAndCancelDialog(mContext,getString(R.string.whether_to_cancel_the_user_blacklist),getString(R.string.yes),getString(R.string.think_again), new DialogOKCallBack() {
                @Override
                public void onClickCancel() {
                    // Three tracking keys are recorded: one when the dialog is shown, one on
                    // cancel and one after a confirmed removal request.
                    goPoint("own_set_black_cancel_zaixx");
                }

                @Override
                public void onClickOK() {
                    // An exception from the lookup or the request is printed and swallowed, and
                    // the confirm key below is then not recorded.
                    try {
                        removeFromBlacklist(blackList.get(position).getWowo_id());
                        goPoint("own_set_black_cancel_yes");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            dialog.show();
            goPoint("own_set_black_cancel");
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Every spacing argument is zero, so rows are laid out with no extra gap.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(0)));
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String response) throws IOException {
                // These codes must match the ones given to startHttp: 100003 from loadBlackList
                // and 20006 from removeFromBlacklist. Any other code parses to null.
                switch (requestCode){
                    case 100003:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<UserModel>>(){});
                    case 20006:
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>(){});
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                // The loading dialog is closed for every successful reply, including list loads,
                // which did not open it.
                closeLoadingDialog();
                switch (requestCode){
                    case 100003:
                        ApiListResponse<UserModel> atResponse = (ApiListResponse<UserModel>) result;
                        // A null or unsuccessful reply leaves blackList and the adapter unchanged,
                        // and the toast shows the load-failure text followed by the server
                        // message, or by nothing when the reply is null.
                        if (atResponse != null && atResponse.isSuccessed()) {
                            blackList = atResponse.getResult();
                            // The empty-state text is shown when the result is null or has no
                            // entries. For example, a reply with 0 users makes tvEmpty visible
                            // while the adapter receives the empty list.
                            if(blackList != null && blackList.size() > 0){
                                tvEmpty.setVisibility(View.GONE);
                            }else {
                                tvEmpty.setVisibility(View.VISIBLE);
                            }
                            // The field and the adapter are given the same list, so the dialog's
                            // position lookup reads the rows on screen.
                            adapter.setNewData(blackList);
                        } else {
                            showToast(getStrRes(R.string.jiazaishibai) + (atResponse != null ? atResponse.getMsg() : ""));
                        }
                        // finishRefresh runs for both outcomes so a pull-to-refresh spinner stops.
                        // onError does the same.
                        srlRefreshLayout.finishRefresh();
                        break;
                    case 20006:
                        ApiStringResponse response = (ApiStringResponse) result;

                        if (response != null && response.isSuccessed()) {
                            // The list is reloaded from the server instead of dropping the row
                            // locally, and EventRefreshFriendList is posted so friend lists
                            // elsewhere refresh too.
                            refreshBlackList(HBlackActivity.this);
                            showToast(getStrRes(R.string.user_page_success_set));
                            EventUtil.post(new EventRefreshFriendList());

                        } else {
                            // The server message is shown when a reply exists. A null reply falls
                            // back to the generic failure text.
                            showToast(response != null ? response.getMsg() : getStrRes(R.string.jiazaishibaiqingshao));
                        }

                        break;
                }



            }

            @Override
            public void onError(int requestCode, int code, Exception e) {
                closeLoadingDialog();
                // This handler serves both request codes, so it always stops the refresh spinner
                // and closes the loading dialog, whichever request failed.
                srlRefreshLayout.finishRefresh();
                showToast(getStrRes(R.string.jiazaishibaiqingshao));
            }
        };

    }

    @Bind(2131298244)
    public RecyclerView rvList;

    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;

    /**
     * Current rows, replaced on each successful load. Its indices line up with the adapter rows.
     */
    public List<UserModel> blackList;
    public BlackListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }





    /**
     * Posts the current user's id with status "4" to the relation-list endpoint under code 100003.
     * The result arrives in mCallback's onSuccess or onError.
     */
    public final void loadBlackList() {
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getUser2().getWowo_id());
        baseParams.put("status", "4");
        startHttp("POST", InterfaceAddress.getUserRelationUrl, baseParams, 100003);
    }

    /**
     * Opens the loading dialog, which mCallback closes on success or error, then posts the current
     * user's id, the target id and status "7" to the relation-update endpoint under code 20006.
     */
    public void removeFromBlacklist(String wowo_id) {
        showLoadingDialog(false);
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getUser2().getWowo_id());
        baseParams.put("to_wowo_id", wowo_id);
        baseParams.put("status", "7");
        startHttp("POST", InterfaceAddress.setUserRelationUrl, baseParams, 20006);
    }


    public final void initRefresh() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // The Material header is drawn over the list, and the list content is not pushed down
        // while pulling.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshBlackList(HBlackActivity.this);
            }
        });
    }


    /**
     * A static forwarder so anonymous listeners and the event handler can start a reload with an
     * explicit activity reference.
     */
    public static void refreshBlackList(HBlackActivity activity) {
        activity.loadBlackList();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whichever thread posted it, so the
     * reload and its UI work start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ActivityOnResumeEvent(ActivityOnResumeEvent event){
        refreshBlackList(HBlackActivity.this);
    }
}

/*
 * Lists the current user's invitees and lets the user send an accept request for one of them.
 * loadInvites posts the user's wowo_id under request code 600090. A tap in the adapter posts the
 * user's and the invitee's IDs under 600091, and a successful 600091 reply reloads the list.
 * Pull-to-refresh on the PTR frame also calls loadInvites after a short delay, and mCallback ends
 * the refresh header when replies arrive. The list and the empty text are shown as alternatives.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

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
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.InviteCallback;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.InviteModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.InviteAdapter;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

//邀请码邀请列表界面
public class HInviteActivity extends BaseActivity {

    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.tv_empty)
    public TextView tvEmpty;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.dynamics_ptr_frame)
    public PtrClassicFrameLayout dynamicsPtrFrame;//刷新布局

    public InviteAdapter adapter;


    /**
     * Ends the pull-to-refresh header; the null check lets it be called while the frame field is
     * unset.
     */
    public final void completeRefresh() {
        if (dynamicsPtrFrame != null) {
            dynamicsPtrFrame.refreshComplete();
        }
    }

    public final void loadInvites() {
        HashMap<String, String> params = getBaseParams();
        // Sends the signed-in user's ID from getUser_2(), not an ID taken from the intent.
        params.put("wowo_id", getUser_2().getWowo_id());
        startHttp("POST", InterfaceAddress.INVITE_LIST_URL, params, 600090);
    }

    @Override
    public void initAdapter() {
        adapter = new InviteAdapter(mContext);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setHasFixedSize(true);
        adapter.setCallback(new InviteCallback() {

            @Override
            public void onInvite(String wowoId) {
                // An empty ID from the adapter sends nothing. goPoint runs as soon as the request
                // is started, before its outcome is known.
                if (!StringUtils.isEmpty(wowoId)) {
                    HashMap<String, String> params = getBaseParams();
                    params.put("wowo_id", getUser_2().getWowo_id());
                    params.put("to_wowo_id", wowoId);
                    startHttp("POST", InterfaceAddress.INVITE_ACCEPT_URL, params, 600091);
                    goPoint("own_yaoqing_lingjiang");
                }
            }

        });
        // bindToRecyclerView also sets the adapter on rvList, so no separate setAdapter call is
        // needed.
        adapter.bindToRecyclerView(rvList);
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {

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
            public Object parseResponse(int requestCode, String result) throws IOException {
                switch (requestCode) {
                    case 600090:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<InviteModel>>() {
                        });
                    case 600091:
                        return JSON.parseObject(result, new TypeReference<ApiStringResponse>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                // Runs for every successful reply, including the 600091 accept reply, so the
                // header is closed before the switch.
                completeRefresh();
                switch (requestCode) {
                    case 600090:
                        ApiListResponse<InviteModel> response = (ApiListResponse<InviteModel>) result;
                        if (response != null && response.isSuccessed()) {
                            List<InviteModel> invites = response.getResult();
                            // Only a non-empty list replaces adapter data. An empty or failed
                            // result leaves old rows in the adapter but hides the list behind the
                            // empty text.
                            if (invites != null && invites.size() > 0) {
                                adapter.setNewData(invites);
                                tvEmpty.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                            } else {
                                rvList.setVisibility(View.GONE);
                                tvEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rvList.setVisibility(View.GONE);
                            tvEmpty.setVisibility(View.VISIBLE);
                            if (response != null) {
                                showToast(response.getMsg());
                            } else {
                                // With no parsed response, the toast shows the retry-network
                                // string followed by the request code, for example ending in
                                // 600090.
                                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                            }
                        }
                        break;
                    case 600091:
                        ApiStringResponse response2 = (ApiStringResponse) result;
                        if (response2 != null && response2.isSuccessed()) {
                            // A successful accept reloads the whole list through 600090, so the
                            // list reflects the server after the accept.
                            loadInvites();
                        } else {
                            if (response2 != null) {
                                showToast(response2.getMsg());
                            } else {
                                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, Exception e) {
                // Only the list request ends the refresh header here; a failed 600091 leaves the
                // header as it is.
                if (requestCode == 600090) {
                    completeRefresh();
                }
                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
            }

        };
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initValue() {
        // Loads the list once on start, without the pull header being shown.
        loadInvites();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        // vBg and vTop are passed to setStatusBarColor, so the views must be bound before this
        // call and before initRefreshHeader uses dynamicsPtrFrame.
        setStatusBarColor(vBg, vTop);
        initRefreshHeader();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the invite-receive dialog through the shared DialogManagerUtil instance, so it
        // does not outlive this screen.
        DialogManagerUtil.getInstance().dismissInviteReceiveDialog();
    }

    //初始化刷新头部
    public final void initRefreshHeader() {
        MaterialHeader header = new MaterialHeader(mContext);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        // Padding is in pixels: 30 above and below the header content.
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(dynamicsPtrFrame);
        dynamicsPtrFrame.setHeaderView(header);
        //下拉的阻尼
        dynamicsPtrFrame.setResistance(2.7f);
        // Refresh triggers once the header is pulled to 1.2 times its own height.
        dynamicsPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        dynamicsPtrFrame.setDurationToClose(200);
        dynamicsPtrFrame.setDurationToCloseHeader(1000);

        // With pull-to-refresh off, the refresh starts on release past that point rather than as
        // soon as the point is reached.
        dynamicsPtrFrame.setPullToRefresh(false);
        dynamicsPtrFrame.setKeepHeaderWhenRefresh(true);
        //移动的时候是否可以设置刷新
        dynamicsPtrFrame.disableWhenHorizontalMove(true);
        dynamicsPtrFrame.addPtrUIHandler(header);

        // The header stays in its loading state for at least 1500 ms, even when the reply comes
        // back sooner.
        dynamicsPtrFrame.setLoadingMinTime(1500);
        // The list stays still while the header slides down over it.
        dynamicsPtrFrame.setPinContent(true);

        //但刷新的时候调用这方法
        dynamicsPtrFrame.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Waits 200 ms before requesting; the reply's callback calls completeRefresh to
                // close the header.
                frame.postDelayed(new Runnable() {
                    public void run() {
                        loadInvites();
                    }
                }, 200);
            }
        });
    }
}

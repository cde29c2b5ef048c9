/*
 * Loads the gift suit summary for one profile. requestGiftGroups posts the visitor id and the
 * visited id under request code 700304. The handler built in initData parses the JSON reply into
 * ApiObjResponse<GiftGroupAllModel>. On success the suit list fills a two-column grid, and the
 * counts, avatar and nickname go out as a GiftGroupTopEvent. On failure a toast shows the server
 * message or a network-error string. Pull-to-refresh sends the same request again. The static
 * helpers give the anonymous handler access to fragment members.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseLazyFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.GiftGroupTopEvent;
import com.lorrotro.sweetchat.event.PlaceholderEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.GiftGroupAllModel;
import com.lorrotro.sweetchat.model.GiftGroupModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.GifltGroupLeftAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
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
 * 礼物套装
 *
 */
public class GiftGroupLeftFragment extends BaseLazyFragment {


    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;

    public GifltGroupLeftAdapter adapter;
    /**
     * The visited user's id, read from the "wo_id" argument in inflateLayout; it stays null when
     * there are no arguments.
     */
    public String woId;


    @Override
    public void initData() {
        // The inherited callback field receives this handler, which recognises its own request
        // only by the code 700304.
        callback =new NetAndParseCallback() {
            @Override
            public void onSuccess(int requestCode, Object entity) {
                // The loading dialog is dismissed for any request code, before the code is
                // checked.
                dismissLoading(GiftGroupLeftFragment.this);
                if (requestCode == 700304){//礼物套装统计（one to one）
                    ApiObjResponse<GiftGroupAllModel> rspResponse = (ApiObjResponse<GiftGroupAllModel>) entity;
                    // A null response leads to the network-error toast. A non-null response that
                    // did not succeed shows the server's own message instead.
                    if (rspResponse!=null && rspResponse.isSuccessed()){
                        // The result is used without a null check, so a successful reply is
                        // expected to carry one.
                        GiftGroupAllModel all = rspResponse.getResult();
                        List<GiftGroupModel> datas = all.getSuit_list();
                        //总数目，已获取数目，头像，昵称
                        GiftGroupTopEvent event = new GiftGroupTopEvent(all.getGift_all_count(),
                                all.getGet_gift_all_count(), all.getIcon_url(), all.getNickname());
                        // The event goes onto the same event bus this fragment registers with in
                        // inflateLayout.
                        EventUtil.post(event);
                        getAdapter(GiftGroupLeftFragment.this).setNewData(datas);
                    }else {
                        if (rspResponse!=null){
                            showToast(rspResponse.getMsg());
                        }else {
                            showToast(getHostActivity(GiftGroupLeftFragment.this).getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));
                        }
                    }
                    // The refresh ends on every 700304 outcome, success or not, so the pull header
                    // does not keep spinning.
                    dismissRefresh(GiftGroupLeftFragment.this);
                }
            }

            @Override
            public void onError(int requestCode, int statusCode, Exception e) {
                // Errors end both the loading state and the refresh whatever the request code.
                dismissLoadingOnError(GiftGroupLeftFragment.this);
                dismissRefresh(GiftGroupLeftFragment.this);
                showToast(getActivityForToast(GiftGroupLeftFragment.this).getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));
            }

            @Override
            public Object parseResponse(int requestCode, String json) throws IOException {
                // Only 700304 has a parser. Any other code yields null, and onSuccess ignores it
                // because its branch checks the code first.
                switch (requestCode) {
                    case 700304:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<GiftGroupAllModel>>(){});
                }
                return null;
            }
        };
    }

    @Override
    public void initObservers() {
        requestGiftGroups();
    }


    public final void requestGiftGroups(){
        // The device parameters form the base map, and the two ids are added on top.
        HashMap params = getDeviceParams();
        params.put("wowo_id", activity.getUser_2().getWowo_id());// 访问者wowo_id
        params.put("to_wowo_id", woId);// 被访问者wowo_id
        sendRequest("POST", InterfaceAddress.leavePageUrl, params, 700304);
    }

    public final void finishRefresh(){
        try {
            // The null check covers a response that arrives after onDestroy has unbound the views;
            // any exception from finishing is printed and swallowed.
            if (srlRefreshLayout != null) srlRefreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This needs srlRefreshLayout to be bound already, so inflateLayout calls it only after
     * ButterKnife.bind.
     */
    public final void initRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        // With header translation off, the list stays in place while the header is pulled down.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshGiftGroups(GiftGroupLeftFragment.this);
            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding and unregistering here pair with the bind and register calls in inflateLayout.
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }



    @Override
    public void inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gift_group_left,null);
        ButterKnife.bind(this, rootView);
        EventUtil.register(this);
        initRefreshLayout();
        Bundle b = getArguments();
        if (b!=null){
            woId = b.getString("wo_id");
        }
    }


    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        adapter = new GifltGroupLeftAdapter(activity);
        // woId must already be read from the arguments when this runs, or the adapter gets null.
        adapter.setWowo_id(woId);
        // Two columns, so the suits appear two to a row.
        GridLayoutManager rvLayoutGet = new GridLayoutManager(activity, 2);
        rvList.setLayoutManager(rvLayoutGet);
        rvList.setAdapter(adapter);
    }





    @Subscribe(threadMode = ThreadMode.MAIN)
    public void placeholderEvent(PlaceholderEvent event) {

    }

    public static void dismissLoading(GiftGroupLeftFragment fragment) {
        fragment.dismissLoadingDialogs();
    }
    public static GifltGroupLeftAdapter getAdapter(GiftGroupLeftFragment fragment) {
        return fragment.adapter;
    }

    public static BaseActivity getHostActivity(GiftGroupLeftFragment fragment) {
        return fragment.activity;
    }
    public static void dismissRefresh(GiftGroupLeftFragment fragment) {
        fragment.finishRefresh();
    }
    public static void dismissLoadingOnError(GiftGroupLeftFragment fragment) {
        fragment.dismissLoadingDialogs();
    }
    public static BaseActivity getActivityForToast(GiftGroupLeftFragment fragment) {
        return fragment.activity;
    }
    public static void refreshGiftGroups(GiftGroupLeftFragment fragment) {
        fragment.requestGiftGroups();
    }
}

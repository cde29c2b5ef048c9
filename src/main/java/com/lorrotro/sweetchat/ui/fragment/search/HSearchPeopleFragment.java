/*
 * Shows a list of users on the search screen. When the view is built, it requests suggested users
 * for the current user (reply code 20004). A SearchGoEvent sends a keyword search (code 20003),
 * and a SearchCancelEvent empties the list. Both replies come back through the callback built in
 * initData, which parses them into a user list response and then updates the shared list, adapter
 * and panels. The randomRequest flag records which kind of request was sent last, so a suggestion
 * reply that arrives after a search has begun is dropped.
 */
package com.lorrotro.sweetchat.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.search.SearchCancelEvent;
import com.lorrotro.sweetchat.event.search.SearchGoEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.search.SearchUserRequestAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HSearchPeopleFragment extends BaseFragment{

    @Bind(R.id.rv_user_request)
    public RecyclerView rvUserRequest;
    @Bind(R.id.ll_page_request)
    public LinearLayout llPageRequest;
    @Bind(R.id.tv_new_open_room)
    public TextView tvNewOpenRoom;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;

    public SearchUserRequestAdapter adapter;
    /**
     * True after loadRandomUsers and false once a keyword search is sent. onSuccess reads it to
     * discard suggestion replies that arrive late.
     */
    public boolean randomRequest;
    /**
     * The list currently handed to the adapter. Each accepted reply and each cancel replaces the
     * whole list, and it may be null if a reply carried no result.
     */
    public List<UserModel> users;

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView  = inflater.inflate(R.layout.fragment_search_people,null);
        ButterKnife.bind(this, rootView);
        // Registration lets the two @Subscribe handlers below receive events. It is undone in
        // onDestroyView.
        EventUtil.register(this);
        // The suggestion request goes out as soon as the layout is bound, before any search can be
        // typed.
        loadRandomUsers();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initObservers() {
    }

    /**
     * Runs on the main thread. It clears the results and hides both the result page and the
     * empty-state panel. It does not touch randomRequest, so after a search a late suggestion
     * reply is still ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchCancelEvent(SearchCancelEvent event){
        users = new ArrayList<>();
        adapter.setNewData(users);
        llPageRequest.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchGoEvent(SearchGoEvent event){
        // Cleared before sending, so a suggestion reply still in flight is skipped in onSuccess
        // when it returns.
        randomRequest = false;
        HashMap<String,String> params = getDeviceParams();
        params.put("keyword",event.getKey());
        // HSearchRoomFragment sends "1" to the same URL; this list sends "2".
        params.put("type","2");
        sendRequest("POST", InterfaceAddress.roomSearchUrl, params, 20003);
    }

    @Override
    public void initViews() {
        // users is still null here unless a reply or a cancel event has already assigned it.
        adapter = new SearchUserRequestAdapter(activity,users);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(activity);
        rvUserRequest.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(8),0,0));
        rvUserRequest.setLayoutManager(linearLayoutManager);
        rvUserRequest.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // callback is not declared in this class. Both request codes used here are handled by this
        // one instance.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int ResultType,String json) throws IOException {
                // Both codes produce the same response type. Any other code yields null, which
                // onSuccess also ignores.
                switch (ResultType){
                    case 20003:
                    case 20004:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<UserModel>>(){});
                }
                return null;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(int ResultType,Object bean) {
                switch (ResultType){
                    case 20003:
                    case 20004:
                        try {
                            // For example, a suggestion request sets the flag to true and a later
                            // search sets it to false. The suggestion reply then breaks here and
                            // leaves the search results on screen. A 20003 reply is never skipped.
                            if (ResultType == 20004 && !randomRequest) break;
                            ApiListResponse<UserModel> response = (ApiListResponse<UserModel>) bean;
                            if (null != response && response.isSuccessed()) {
                                users = response.getResult();
                                adapter.setNewData(users);
                                // The page is shown even for an empty list, so the no-data panel
                                // inside it can appear.
                                llPageRequest.setVisibility(View.VISIBLE);
                                if (users != null && users.size() > 0) {
                                    // tvNewOpenRoom is visible only for a non-empty suggestion
                                    // list and is hidden for search results.
                                    if (ResultType == 20004){
                                        tvNewOpenRoom.setVisibility(View.VISIBLE);
                                    }else {
                                        tvNewOpenRoom.setVisibility(View.GONE);
                                    }
                                    llNoData.setVisibility(View.GONE);
                                }else {
                                    tvNewOpenRoom.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            }else{
                                // A failed reply shows the server message. A null reply changes
                                // nothing on screen.
                                if (null != response)
                                    showToast5(response.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onError(int ResultType,int ErrorType,Exception e) {
                // For either request code, loading dialogs are dismissed. The retry message is
                // shown with the numeric request code appended, for example "...20004".
                resetRequest();
                showToast5(getResString(R.string.user_page_error_net_again) + ResultType);
            }
        };
    }

    public void loadRandomUsers() {
        randomRequest = true;
        HashMap<String,String> params = getDeviceParams();
        // The suggestion is keyed on the current user's sex, country and wowo_id, read from the
        // hosting activity.
        params.put("sex",activity.getSafeUser().getSex()+"");
        params.put("country",activity.getSafeUser().getCountry());
        params.put("wowo_id",activity.getSafeUser().getWowo_id());
        sendRequest("POST", InterfaceAddress.suggestUsersUrl, params, 20004);
    }

    private void resetRequest() {
        dismissLoadingDialogs();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and unregistering stops events from reaching a fragment
        // whose views are gone.
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }
}

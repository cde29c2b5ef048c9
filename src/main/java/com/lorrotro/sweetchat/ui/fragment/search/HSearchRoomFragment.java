/*
 * Shows a list of rooms on the search screen. When the view is built, it requests a random room
 * list for the current user (reply code 20002). A SearchGoEvent sends a keyword search (code
 * 20003) to the same search URL the people list uses, and a SearchCancelEvent empties the list.
 * Replies pass through the callback from initData, which parses both codes into a room list
 * response and refreshes the adapter and panels. randomRequest tells onSuccess whether the random
 * list is still wanted, so a late random reply cannot overwrite search results.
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
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.search.SearchCancelEvent;
import com.lorrotro.sweetchat.event.search.SearchGoEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.search.SearchRoomRequestAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HSearchRoomFragment extends BaseFragment {

    @Bind(R.id.rl_new_open_room)
    public TextView rlNewOpenRoom;
    @Bind(R.id.rv_room_request)
    public RecyclerView rvRoomRequest;
    @Bind(R.id.ll_page_request)
    public LinearLayout llPageRequest;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;

    public SearchRoomRequestAdapter adapter;
    /**
     * True after loadRandomRooms and false after a keyword search. It controls both stale-reply
     * skipping and the visibility of rlNewOpenRoom.
     */
    public boolean randomRequest;
    /**
     * The list given to the adapter. It is replaced whole by each accepted reply and each cancel,
     * and it can be null if a reply has no result.
     */
    public List<RoomModel> rooms;

    @Override
    public void initView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_room, null);
        ButterKnife.bind(this, rootView);
        // Lets the two @Subscribe handlers receive events until onDestroyView unregisters them.
        EventUtil.register(this);
        loadRandomRooms();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initObservers() {
    }

    /**
     * Clears the list and hides the result page and the no-data panel. randomRequest keeps its
     * value, so after a search a late random reply is still skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchCancelEvent(SearchCancelEvent event) {
        rooms = new ArrayList<>();
        adapter.setNewData(rooms);
        llPageRequest.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchGoEvent(SearchGoEvent event) {
        // Set to false before sending, so a random list reply still pending is dropped when it
        // arrives.
        randomRequest = false;
        HashMap<String, String> params = getDeviceParams();
        params.put("keyword",event.getKey());
        // Same URL and keyword as the people search, but with type "1".
        params.put("type","1");
        sendRequest("POST", InterfaceAddress.roomSearchUrl, params, 20003);
    }

    @Override
    public void initViews() {
        // rooms is null here unless a reply or a cancel event has already set it.
        adapter = new SearchRoomRequestAdapter(activity,rooms);

        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(activity);
        // All spacing values are zero, unlike the user list, which uses 8dp.
        rvRoomRequest.addItemDecoration(new SpaceItemDecoration(0,0,0,0));
        rvRoomRequest.setLayoutManager(linearLayoutManager);
        rvRoomRequest.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // callback is inherited rather than declared here. This one instance handles both request
        // codes.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int ResultType,String json) throws IOException {
                // Any code other than these two parses to null.
                switch (ResultType){
                    case 20002:
                    case 20003:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<RoomModel>>(){});
                }
                return null;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(int ResultType,Object bean) {
                switch (ResultType){
                    case 20002:
                    case 20003:
                        ApiListResponse<RoomModel> response = (ApiListResponse<RoomModel>) bean;
                        // The cast happens before this check. For example, after loadRandomRooms
                        // and then a search, the flag is false, so the random reply stops here and
                        // the search results stay.
                        if (ResultType == 20002 && !randomRequest) {
                            break;
                        }
                        if (null != response && response.isSuccessed()) {
                            rooms = response.getResult();
                            adapter.setNewData(rooms);
                            // The page is shown even for an empty list, so the no-data panel
                            // inside it can be displayed.
                            llPageRequest.setVisibility(View.VISIBLE);
                            try {
                                if (rooms != null && rooms.size() > 0) {
                                    // Here the banner follows the flag rather than the reply code.
                                    // A 20002 reply that gets this far always has the flag true.
                                    if (randomRequest){
                                        rlNewOpenRoom.setVisibility(View.VISIBLE);
                                    }else {
                                        rlNewOpenRoom.setVisibility(View.GONE);
                                    }
                                    llNoData.setVisibility(View.GONE);
                                }else {
                                    rlNewOpenRoom.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            // A failed reply shows the server message. A null reply leaves the
                            // views as they were.
                            if (null != response)
                                showToast5(response.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onError(int ResultType,int ErrorType,Exception e) {
                resetRequest();
                // Unlike the people list, the request code is not appended to the message.
                showToast5(getResString(R.string.user_page_error_net_again));
            }
        };
    }


    /**
     * final, so subclasses cannot replace how the random list is requested.
     */
    public final void loadRandomRooms() {
        randomRequest = true;
        HashMap<String, String> params = getDeviceParams();
        // The random list also sends the current user's sex, country and wowo_id, read from the
        // hosting activity.
        params.put("type", "random");
        params.put("sex",activity.getSafeUser().getSex()+"");
        params.put("country",activity.getSafeUser().getCountry());
        params.put("wowo_id",activity.getSafeUser().getWowo_id());
        sendRequest("POST", InterfaceAddress.roomList2Url, params, 20002);
    }

    private void resetRequest() {
        dismissLoadingDialogs();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are nulled first, and then events stop reaching the fragment.
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

}

/*
 * Shows the signed-in user's head-wear items in a three-column grid and lets the user choose at
 * most one. loadHeadList sends request 10001, and its reply fills headList. The reply also ticks
 * the item whose id matches the first part of the user's headwear_ids, and shows a no-data text
 * when the list is empty. A tap flips that item and clears all others, then postChosenHead saves
 * the choice with request 10002, and the returned user replaces the cached one. Both replies come
 * through the one callback built in initData, which switches on the request code.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopMyHeadAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * The user's head-wear in a three-column grid. Tapping one toggles it as the single head-wear in use
 * ("id###gif_id" in headwear_ids) and saves that choice straight away.
 */
public class HShopMyHeadFragment extends BaseFragment {

    /**
     * Bottom bar of the shared shop-list layout; this screen keeps it hidden.
     */
    public LinearLayout llBottom;
    public RecyclerView rvList;
    public LinearLayout llNoData;
    public TextView tvNodata;
    public ShopMyHeadAdapter headAdapter;
    /**
     * Items from the last list reply, or null before a reply arrives or when its result is null;
     * the adapter, the click handler and the empty-state check all read this list.
     */
    public List<ShopHeadModel> headList;
    /**
     * Item to save as worn, or null to remove head-wear; only the click handler sets it, just
     * before postChosenHead.
     */
    public ShopHeadModel selectedHead;

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shop_list, null);
        llBottom = rootView.findViewById(R.id.ll_bottom);
        rvList = rootView.findViewById(R.id.rv_list);
        llNoData = rootView.findViewById(R.id.ll_no_data);
        tvNodata = rootView.findViewById(R.id.tv_nodata);
        llBottom.setVisibility(View.GONE);
        // The list request starts as soon as the views are found; its reply calls
        // headAdapter.setNewData, so headAdapter, created in initViews, must exist by then.
        loadHeadList();
    }

    @Override
    public void initViews() {
        // The adapter starts with whatever headList holds now; the list reply replaces its data
        // through setNewData.
        headAdapter = new ShopMyHeadAdapter(activity, headList);
        rvList.setLayoutManager(new GridLayoutManager(activity, 3));
        rvList.setAdapter(headAdapter);
        headAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's state is read before the loop clears it, so the flip below
                // turns a worn item off and any other item on.
                boolean ischecked = headList.get(position).isIschecked();
                for (int i = 0; i < headList.size(); i++) {
                    headList.get(i).setIschecked(false);
                }
                // Example: A is worn and B is tapped, so A is cleared and B becomes checked;
                // tapping B again then leaves every item unchecked.
                headList.get(position).setIschecked(!ischecked);
                // Redraws every tick, including the item that was just unchecked.
                headAdapter.setNewData(headList);
                // A null selection makes postChosenHead send an empty headwear_ids, which removes
                // the worn head-wear.
                selectedHead = headList.get(position).isIschecked() ? headList.get(position) : null;
                // Every tap saves at once; there is no separate confirm step.
                postChosenHead();
            }
        });
    }

    @Override
    public void initData() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int method, String result) throws IOException {
                // The code given to sendRequest picks the response type: 10001 for the head-wear
                // list, 10002 for the user returned by the save, and any other code parses to
                // null.
                switch (method) {
                    case 10001:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                    case 10002:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccess(int method, Object response) {
                // The loading dialog closes before the code is checked, so it goes away for both
                // requests and for unsuccessful replies.
                dismissLoadingDialogs();
                switch (method) {
                    case 10001:
                        ApiListResponse<ShopHeadModel> listResponse = (ApiListResponse<ShopHeadModel>) response;
                        // A null response shows nothing; a response that is not successful shows
                        // the server's message.
                        if (listResponse != null && listResponse.isSuccessed()) {
                            headList = listResponse.getResult();
                            // headwear_ids has the form id###gif_id, and only the part before the
                            // first ### is compared. Example: "12###34" ticks each item whose id
                            // is "12".
                            if (headList != null && !StringUtils.isEmpty(activity.getSafeUser().getHeadwear_ids())) {
                                String[] ids = activity.getSafeUser().getHeadwear_ids().split("###");
                                for (int i = 0; i < headList.size(); i++) {
                                    if (headList.get(i).getId().equals(ids[0])) {
                                        headList.get(i).setIschecked(true);
                                    }
                                }
                            }
                            // Passed even when headList is null; the branch below then shows the
                            // head-wear no-data text.
                            headAdapter.setNewData(headList);
                            if (null != headList && headList.size() > 0) {
                                llNoData.setVisibility(View.GONE);
                            } else {
                                tvNodata.setText(R.string.headwear_nodata);
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        } else if (null != listResponse) {
                            showToast5(listResponse.getMsg());
                        }
                        break;
                    case 10002:
                        ApiObjResponse<UserModel> responseUser = (ApiObjResponse<UserModel>) response;
                        if (responseUser != null && responseUser.isSuccessed()) {
                            UserModel mainUser = responseUser.getResult();
                            // The returned user is adopted only when it has a wowo_id; otherwise
                            // the cached user stays as it was.
                            if (mainUser != null && !StringUtils.isEmpty(mainUser.getWowo_id())) {
                                user = mainUser;
                                // The activity's copy is updated too, so the next list load ticks
                                // from the saved headwear_ids.
                                activity.setUser(user);
                                // An empty headwear_ids in the reply means the head-wear was
                                // removed, so the removal toast shows; otherwise the in-use toast
                                // shows.
                                if (StringUtils.isEmpty(user.getHeadwear_ids())) {
                                    showToast5(activity.getStrRes(R.string.quxiaoshiyongchenggo_b92aad6545720c11665757df4fafd75a));
                                } else {
                                    showToast5(activity.getStrRes(R.string.shiyongchenggong_eca43d984382bfca3cb5fee123c2f615));
                                }
                            }
                        } else if (responseUser != null) {
                            showToast5(responseUser.getMsg());
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(int method, int statusCode, Exception error) {
                dismissLoadingDialogs();
                // The request code is appended to the message, which tells a list failure (10001)
                // from a save failure (10002).
                showToast5(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + method);
            }
        };
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void initListeners() {
    }

    public final void loadHeadList() {
        HashMap<String, Object> params = getDeviceParams();
        // The list is fetched by wowo_id, while the save below identifies the user by user_id.
        params.put("wowo_id", user.getWowo_id());
        sendRequest("POST", InterfaceAddress.userHeadwearUrl, params, 10001);
    }

    public final void postChosenHead() {
        HashMap<String, Object> params = getDeviceParams();
        params.put("user_id", user.getUser_id());
        // Example: id "7" with gif_id "3" sends "7###3"; with no selection an empty string is
        // sent.
        params.put("headwear_ids", selectedHead != null ? selectedHead.getId() + "###" + selectedHead.getGif_id() : "");
        sendRequest("POST", InterfaceAddress.saveInfoUrl, params, 10002);
    }
}

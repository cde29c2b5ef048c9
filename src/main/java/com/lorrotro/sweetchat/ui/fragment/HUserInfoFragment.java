/*
 * Fragment that shows a user's medal wall ("xunzhang"), car list and received gift records, for
 * the user whose wowo_id arrives in the arguments. initView inflates the layout, binds the views
 * and reads the id. initViews builds the three grid adapters. initData installs a callback that
 * parses and routes responses by request code. initObservers sends two POST requests whose
 * responses fill those adapters and a summed gift count. The adapters and the callback must exist
 * before any response arrives, because onSuccess writes straight into them.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.model.tab_mine.GiftRecordModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.tab_mine.XunzhangModel;
import com.lorrotro.sweetchat.model.user.UserElationModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.GiftGroupActivity;
import com.lorrotro.sweetchat.ui.activity.MedalActivity;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.adapter.UserCarAdapter;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.GiftRecordAdapter;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.XunzhangAdapter;
import com.lorrotro.sweetchat.ui.view.MyGridLayoutManager;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class HUserInfoFragment extends BaseFragment {

    @Bind(R.id.tv_xunzhang_more)
    public TextView tvXunzhangMore;
    @Bind(R.id.rv_xunzhang)
    public RecyclerView rvXunzhang;
    @Bind(R.id.tv_get_gift_num)
    public TextView tvGetGiftNum;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.ll_all)
    public LinearLayout llAll;
    @Bind(R.id.rl_xz_wall)
    public RelativeLayout rlXzWall;
    @Bind(R.id.tv22)
    public TextView tv22;
    @Bind(R.id.rl_gift)
    public RelativeLayout rlGift;
    @Bind(R.id.tv_gift_more)
    public TextView tvGiftMore;
    @Bind(R.id.rl_medal_top)
    public RelativeLayout rlMedalTop;
    @Bind(R.id.tv_car_more)
    public TextView tvCarMore;
    @Bind(R.id.rv_car)
    public RecyclerView rvCar;
    @Bind(R.id.rl_car_top)
    public RelativeLayout rlCarTop;
    public List<XunzhangModel> xunzhangList;
    public UserCarAdapter userCarAdapter;
    public XunzhangAdapter xunzhangAdapter;
    public String wowoId;
    /***
     * 礼物
     ***/
    public List<GiftRecordModel> giftRecords;
    public GiftRecordAdapter giftRecordAdapter;

    @Override
    public void initView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // rootView must be inflated before ButterKnife.bind, because the binder looks every view
        // up inside it.
        rootView = layoutInflater.inflate(R.layout.fragment_user_info, viewGroup, false);
        ButterKnife.bind(this, rootView);
        // Without arguments wowoId stays null; it is then put into request params and intent
        // extras as null.
        if (getArguments() != null) {
            wowoId = getArguments().getString("wowo_id");
        }
    }

    @Override
    public void initViews() {
        xunzhangAdapter = new XunzhangAdapter(activity, xunzhangList);
        // Medals and cars both lay out in five columns, and gift records in four.
        GridLayoutManager mlin = new GridLayoutManager(activity, 5);
        rvXunzhang.setLayoutManager(mlin);
        rvXunzhang.setAdapter(xunzhangAdapter);

        userCarAdapter = new UserCarAdapter(activity);
        GridLayoutManager mlin1 = new GridLayoutManager(activity, 5);
        rvCar.setLayoutManager(mlin1);
        // Marks the car list's size as independent of adapter content, so data changes do not
        // force the RecyclerView itself to re-measure.
        rvCar.setHasFixedSize(true);
        // BaseQuickAdapter's bindToRecyclerView attaches the adapter to rvCar instead of a
        // separate setAdapter call.
        userCarAdapter.bindToRecyclerView(rvCar);


        giftRecordAdapter = new GiftRecordAdapter(activity, giftRecords);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(activity, 4);
        // With nested scrolling off, the gift list does not scroll on its own inside a scrolling
        // parent.
        rvList.setNestedScrollingEnabled(false);
        // The spacing is 13dp converted to pixels for the current screen density, passed as the
        // decoration's fourth argument.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(13)));
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(giftRecordAdapter);

        // A tap on any child view of a medal item opens MedalActivity for this profile, whatever
        // the position, and reports the event name "own_click_more_xunzhang".
        xunzhangAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, MedalActivity.class);
                intent.putExtra("woId", wowoId);
                launchIntent(intent);
                reportPoint("own_click_more_xunzhang");
            }
        });
    }

    @Override
    public void initListeners() {
        // Registering a listener makes llAll clickable, so taps on it are consumed here instead of
        // passing to views beneath it. The handler itself does nothing.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tvXunzhangMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MedalActivity.class);
                intent.putExtra("woId", wowoId);
                launchIntent(intent);
                reportPoint("own_click_more_xunzhang_more");
            }
        });

        // Same target as the "more" text, but this path reports no event.
        rlXzWall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MedalActivity.class);
                intent.putExtra("woId", wowoId);
                launchIntent(intent);

            }
        });

        // Gift details open in GiftGroupActivity with the same "woId" extra the medal screens use.
        tvGiftMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GiftGroupActivity.class);
                intent.putExtra("woId", wowoId);
                launchIntent(intent);
            }
        });

        // The store opens without any user id, unlike the other "more" links.
        tvCarMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(StoreActivity.class);
            }
        });


    }


    @Override
    public void initData() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String json) throws IOException {
                // Each request code maps to one response shape. Any code not listed returns null,
                // which onSuccess then receives as the entity.
                Object obj = null;
                switch (requestCode) {
                    case 1002:

                        obj = JSON.parseObject(json, new TypeReference<ApiObjResponse<PhotoModel>>() {
                        });

                        break;
                    case 100008:
                        obj = JSON.parseObject(json, new TypeReference<ApiListResponse<GiftRecordModel>>() {
                        });
                        break;

                    case 600000001:
                        obj = JSON.parseObject(json, new TypeReference<ApiObjResponse<UserElationModel>>() {
                        });
                        break;
                }
                return obj;
            }

            @Override
            public void onSuccess(int requestCode, Object entity) {
                switch (requestCode) {
                    case 1002:
                        hideLoading();
                        // For code 1002 only failure is acted on, by a toast with the server
                        // message. A success changes nothing here apart from hiding the loading
                        // state.
                        ApiObjResponse response = (ApiObjResponse) entity;
                        if (response == null || !response.isSuccessed()) {
                            showToast5(response.getMsg());
                        }
                        break;

                    case 100008:
                        try {

                            ApiListResponse response1 = (ApiListResponse) entity;
                            if (response1 != null && response1.isSuccessed()) {
                                // The new list replaces the field and the adapter data before the
                                // total is computed, so the list updates even if the count step
                                // throws.
                                giftRecords = response1.getResult();
                                giftRecordAdapter.setNewData(giftRecords);
                                if (giftRecords != null && giftRecords.size() > 0) {
                                    int giftNum = 0;
                                    for (int i = 0; i < giftRecords.size(); i++) {
                                        // Quantities arrive as strings and are summed. For
                                        // example, "2" and "5" show "(7)". A non-numeric quantity
                                        // throws NumberFormatException, which the outer catch only
                                        // logs, leaving the count text unchanged.
                                        int quantity = Integer.parseInt(giftRecords.get(i).getQuantity());
                                        giftNum += quantity;
                                    }
                                    tvGetGiftNum.setText("(" + giftNum + ")");

                                } else {
                                    // A null or empty result list shows "(0)".
                                    tvGetGiftNum.setText("(0)");
                                }
                            } else {

                                // If response1 is null here, the getMsg call throws and is only
                                // logged, so no toast appears.
                                try {
                                    showToast5(getResString(R.string.user_page_error_load) + response1.getMsg());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                      /**
                       * 勋章  座驾
                       */
                    case 600000001:

                        ApiObjResponse<UserElationModel> apiObjResponse = (ApiObjResponse<UserElationModel>) entity;

                        // A null entity, such as an unparsed response, is reported with the
                        // request code appended to the error text instead of a server message.
                        if (entity != null) {
                            if (apiObjResponse.isSuccessed()) {
                                // Exceptions while reading the result are only logged; if the
                                // xunzhang update throws, the car list is not updated either.
                                try {
                                    UserElationModel userElationModel = apiObjResponse.getResult();
                                    // xunzhangList is reassigned so the field keeps pointing at
                                    // the adapter's current data.
                                    xunzhangList = userElationModel.getXz_wall();
                                    xunzhangAdapter.setNewData(xunzhangList);

                                    List<ShopHeadModel> shopHeadModelList = userElationModel.getCar_data();
                                    userCarAdapter.setNewData(shopHeadModelList);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                showToast5(getResString(R.string.user_page_error_net) + apiObjResponse.getMsg());
                            }

                        } else {
                            showToast5(getResString(R.string.user_page_error_net) + requestCode);

                        }


                        break;
                }

            }

            @Override
            public void onError(int requestCode, int statusCode, Exception e) {
                // Every failed request, whatever its code, closes the activity's loading dialog
                // and shows a retry message ending in the request code.
                activity.closeLoadingDialog();
                showToast5(getResString(R.string.user_page_error_net_again) + requestCode);
            }
        };

    }

    @Override
    public void initObservers() {
        // The two requests run independently and their responses are told apart by request code,
        // so the order in which they return does not matter.
        loadUserElation();
        loadGiftRecords();
    }

    public void loadGiftRecords() {
        // Starts from the shared device params and adds the viewed profile (wowo_id) and the
        // logged-in user (login_user). The response comes back under code 100008.
        HashMap<String, String> params = getDeviceParams();
        params.put("wowo_id", wowoId);
        params.put("login_user", activity.getSafeUser().getWowo_id());
        sendRequest("POST", InterfaceAddress.userGiftUrl, params, 100008);
    }

    /**
     * 勋章  座驾
     */
    public void loadUserElation() {

        // Here the logged-in user goes under my_wowo_id and the viewed profile under wowo_id, with
        // data_type fixed to "1". The response comes back under code 600000001.
        HashMap<String, String> params = getDeviceParams();
        params.put("my_wowo_id", activity.getSafeUser().getWowo_id());
        params.put("wowo_id", wowoId);
        params.put("data_type", "1");
        sendRequest("POST", InterfaceAddress.userHomeInfoNewUrl, params, 600000001);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls all thirteen bound view fields through the generated binder.
        ButterKnife.unbind(this);
    }

}

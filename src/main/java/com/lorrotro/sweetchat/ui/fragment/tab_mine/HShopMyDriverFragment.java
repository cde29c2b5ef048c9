/*
 * Shows a two-column grid of ShopHeadModel items fetched from the server, marks the one the stored
 * user already has in car_ids, and lets the user select or deselect a single item. initView
 * inflates and binds the layout, hides llBottom and sends the list request. initData installs a
 * callback that parses and handles each reply by the integer tag passed to sendRequest: 10001
 * comes from loadDriverList and 1000002 from postChosenCar. A tap on an item child updates the
 * selection and posts it at once, and the reply replaces the activity's user. The fields
 * driverList, selectedCar and the inherited user are shared across these steps.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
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
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopMyDriverAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.opensource.svgaplayer.SVGAParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class HShopMyDriverFragment extends BaseFragment {

    /**
     * ButterKnife fills these view fields when the fragment binds, and ButterKnife.unbind in
     * onDestroyView sets them back to null.
     */
    @Bind(R.id.ll_bottom)
    public LinearLayout llBottom;
    @Bind(R.id.tv_zuanshi_num)
    public TextView tvZuanshiNum;
    @Bind(R.id.ll_zuanshi)
    public LinearLayout llZuanshi;
    @Bind(R.id.tv_buy)
    public TextView tvBuy;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;
    @Bind(R.id.tv_nodata)
    public TextView tvNodata;
    public ShopMyDriverAdapter driverAdapter;
    /**
     * Replaced by each successful 10001 reply and then given to the adapter with setNewData. The
     * click handler needs it to be non-null.
     */
    public List<ShopHeadModel> driverList;
    /**
     * Holds the single checked item, or null when nothing is checked; postChosenCar builds its
     * car_ids value from it.
     */
    public ShopHeadModel selectedCar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so tvZuanshiNum is re-read from the current user each time the
        // fragment comes back.
        refreshDiamondCount();
    }

    @Override
    public void initViews() {
        driverAdapter = new ShopMyDriverAdapter(activity, driverList);
        // Two columns per row.
        GridLayoutManager mManager = new GridLayoutManager(activity, 2);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(10)));
        rvList.setLayoutManager(mManager);
        rvList.setAdapter(driverAdapter);
        driverAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The handler keeps the tapped item's old state, clears every item, then sets the
                // tapped item to the opposite of its old state, so at most one item stays checked.
                // Example: A is checked and B is not. Tapping A leaves none checked and
                // selectedCar null. Tapping B then checks only B and sets selectedCar to B.
                boolean ischecked = driverList.get(position).isIschecked();
                for (int i = 0; i < driverList.size(); i++) {
                    driverList.get(i).setIschecked(false);
                }
                driverList.get(position).setIschecked(!ischecked);
                // Redraws the grid so the cleared and toggled flags show.
                driverAdapter.setNewData(driverList);

                if (driverList.get(position).isIschecked()) {
                    selectedCar = driverList.get(position);
                } else {
                    selectedCar = null;
                }
                // Every tap, whether it selects or deselects, sends a request straight away.
                postChosenCar();
            }
        });
    }

    @Override
    public void initData() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int method, String result) throws IOException {
                // The tag picks the response type to parse into; any unlisted tag yields null.
                switch (method) {
                    case 10001:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                    case 1000002:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 10002:
                    case 10003:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccess(int method, Object response) {
                dismissLoadingDialogs();

                switch (method) {
                    case 10001:
                        ApiListResponse<ShopHeadModel> listResponse = (ApiListResponse<ShopHeadModel>) response;
                        if (listResponse != null && listResponse.isSuccessed()) {
                            driverList = listResponse.getResult();
                            // Only the first "###" segment of car_ids is compared with item ids,
                            // which matches the "id###gif_id" format that postChosenCar sends.
                            // Example: car_ids "12###7" checks the item whose id is "12".
                            if (driverList != null && !StringUtils.isEmpty(activity.getSafeUser().getCar_ids())) {
                                String[] ids = activity.getSafeUser().getCar_ids().split("###");
                                for (int i = 0; i < driverList.size(); i++) {
                                    if (driverList.get(i).getId().equals(ids[0])) {
                                        driverList.get(i).setIschecked(true);
                                    }
                                }
                            }
                            driverAdapter.setNewData(driverList);
                            try {
                                // A null or empty list shows llNoData with the driver_nodata text;
                                // otherwise the panel is hidden.
                                if (null != driverList && driverList.size() > 0) {
                                    llNoData.setVisibility(View.GONE);
                                } else {
                                    tvNodata.setText(R.string.driver_nodata);
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // A failed reply that carries a body shows its message; a null
                            // response shows nothing.
                            if (null != listResponse) {
                                showToast5(listResponse.getMsg());
                            }
                        }
                        break;
                    case 1000002:
                        dismissLoadingDialogs();
                        ApiObjResponse<UserModel> responseUser = (ApiObjResponse<UserModel>) response;
                        if (responseUser != null && responseUser.isSuccessed()) {
                            final UserModel mainUser = responseUser.getResult();
                            // The reply is used only if it holds a user with a non-empty wowo_id.
                            // Its is_online, identity and mic_identity are overwritten with the
                            // values from the user held now, and then it is stored through
                            // activity.setUser.
                            if (mainUser != null && !StringUtils.isEmpty(mainUser.getWowo_id())) {
                                user = activity.getSafeUser();
                                try {
                                    mainUser.setIs_online(activity.getSafeUser().getIs_online());
                                    mainUser.setIdentity(activity.getSafeUser().getIdentity());
                                    mainUser.setMic_identity(activity.getSafeUser().getMic_identity());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                user = mainUser;
                                activity.setUser(user);
                                // The toast depends on whether the newly stored user's car_ids is
                                // empty.
                                if (StringUtils.isEmpty(activity.getSafeUser().getCar_ids())) {
                                    showToast5(activity.getStrRes(R.string.quxiaoshiyongchenggo_b92aad6545720c11665757df4fafd75a));
                                } else {
                                    showToast5(activity.getStrRes(R.string.shiyongchenggong_eca43d984382bfca3cb5fee123c2f615));
                                }
                            }
                        } else {
                            if (responseUser != null) {
                                showToast5(responseUser.getMsg());
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(int method, int statusCode, Exception error) {
                dismissLoadingDialogs();
                // The toast appends the request tag, so the message shows which call failed.
                showToast5(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a)
                        + method);
            }
        };
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * Needs user to be non-null, because its wowo_id goes into the params.
     */
    public final void loadDriverList() {
        HashMap<String, Object> params = getDeviceParams();
        params.put("wowo_id", user.getWowo_id());
        sendRequest("POST", InterfaceAddress.getDriverList, params, 10001);
    }

    public void refreshDiamondCount() {
        // Updates the shared user field, which postChosenCar later reads for user_id.
        user = getCurrentUser();
        tvZuanshiNum.setText(user.getDiamond_num() + "");
    }

    /**
     * Sends car_ids as "id###gif_id" for the selected item, or as an empty string when nothing is
     * selected. Example: id 12 with gif_id 7 sends "12###7".
     */
    public final void postChosenCar() {
        setLoadingVisible(false);
        HashMap<String, Object> params = getDeviceParams();
        params.put("user_id", user.getUser_id());
        String car_ids = null;
        if (selectedCar != null) {
            params.put("car_ids", selectedCar.getId() + "###" + selectedCar.getGif_id());
            LogUtil.log("head", "chooseData==" + selectedCar.getId() + "###" + selectedCar.getGif_id());
        } else {
            car_ids = "";
            params.put("car_ids", car_ids);
        }
        sendRequest("POST", InterfaceAddress.driverOperation, params, 1000002);
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, and stored in rootView before the bind.
        rootView = inflater.inflate(R.layout.fragment_shop_list, null);
        ButterKnife.bind(this, rootView);
        try {
            llBottom.setVisibility(View.GONE); //底布局,隐藏
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list request goes out as soon as the view is built; the result arrives in the 10001
        // branch.
        loadDriverList();
        try {
            SVGAParser parser = new SVGAParser(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

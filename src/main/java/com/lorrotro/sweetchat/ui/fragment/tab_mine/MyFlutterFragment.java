/*
 * Shows the user's items in a two-column grid, marks the item currently in use, and saves a new
 * choice when an item is tapped. The view is inflated in initView, which also sends the list
 * request (code 10001). The callback built in initData parses each response and routes it by that
 * request code: on success it fills shopList, checks the item in use and refreshes the adapter. A
 * tap toggles one item, sets selectedShop and calls submitChoice, whose response (code 1000002)
 * replaces the stored user and shows a toast. shopList, selectedShop and user are shared by all of
 * these steps, and the callback must be set before any response arrives.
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

public class MyFlutterFragment extends BaseFragment {
    /**
     * The generated binder assigns these fields directly, so they must stay non-private.
     */
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;
    @Bind(R.id.tv_zuanshi_num)
    public TextView tvZuanshiNum;
    @Bind(R.id.ll_zuanshi)
    public LinearLayout llZuanshi;
    @Bind(R.id.tv_buy)
    public TextView tvBuy;
    @Bind(R.id.ll_bottom)
    public LinearLayout llBottom;
    @Bind(R.id.tv_nodata)
    public TextView tvNodata;
    /**
     * Starts with shopList, which is still null at that point, and later gets each loaded list
     * through setNewData.
     */
    public ShopMyDriverAdapter adapter;
    /**
     * Replaced as a whole by each successful list response; each item's ischecked flag holds the
     * tap state.
     */
    public List<ShopHeadModel>shopList;
    /**
     * Null means no item is chosen, and submitChoice then sends an empty zyp_ids.
     */
    public ShopHeadModel selectedShop;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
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
        // Reads the diamond count again every time the fragment comes back to the foreground.
        refreshDiamondNum();
    }

    @Override
    public void initViews() {
        adapter = new ShopMyDriverAdapter(activity, shopList);
        GridLayoutManager managers = new GridLayoutManager(activity, 2);
        rvList.addItemDecoration(new SpaceItemDecoration(0,0,0, SizeUtils.dp2px(10)));
        rvList.setLayoutManager(managers);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The old state is read before the loop clears it. Example: if item 2 was checked,
                // it ends up unchecked and nothing is selected. If it was unchecked, it becomes
                // the only checked item.
                boolean selected = shopList.get(position).isIschecked();


                // Clearing every flag first keeps at most one item checked.
                for (int i = 0; i <shopList.size(); i++) {
                    shopList.get(i).setIschecked(false);
                }
                shopList.get(position).setIschecked(!selected);
                MyFlutterFragment.this.adapter.setNewData(shopList);


                if (shopList.get(position).isIschecked()) {
                    selectedShop = shopList.get(position);
                } else {
                    selectedShop = null;
                }

                // Every tap saves at once, including a tap that unchecks an item, which clears the
                // choice on the server side.
                submitChoice();
            }
        });
    }

    @Override
    public void initData() {
        callback = new NetAndParseCallback() {

            @Override
            public Object parseResponse(int what, String content) throws IOException {
                // Request codes 10001 and 1000002 must match the ones passed to sendRequest; any
                // other code parses to null.
                switch (what) {
                    case 10001:
                        return JSON.parseObject(content, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                    case 10002:
                    case 10003:
                        return JSON.parseObject(content, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 1000002:
                        return JSON.parseObject(content, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                }
                return null;
            }


            @Override
            public void onSuccess(int what, Object result) {
                dismissLoadingDialogs();
                switch (what) {
                    case 10001:
                        ApiListResponse<ShopHeadModel> response0 = (ApiListResponse<ShopHeadModel>) result;
                        // A null result skips both branches and shows nothing.
                        if (response0 != null && response0.isSuccessed()) {
                            shopList = response0.getResult();

                            try {
                                //标记当前正在使用的项
                                if (shopList != null &&!StringUtils.isEmpty(activity.getSafeUser().getZyp_ids())) {
                                    LogUtil.logTrace(activity.getSafeUser().getZyp_ids());
                                    String []zyp_ids= activity.getSafeUser().getZyp_ids().split("###");

                                    for (int i = 0; i < shopList.size(); i++) {
                                        LogUtil.logTrace(shopList.get(i).getId());
                                        if (shopList.get(i).getId().equals(zyp_ids[0])) {
                                            shopList.get(i).setIschecked(true);
                                        }

                                    }
                                }
                                adapter.setNewData(shopList);


                                // The empty-state panel shows when the list is null or has no
                                // items.
                                if (shopList != null && shopList.size() > 0) {
                                    llNoData.setVisibility(View.GONE);
                                } else {
                                    tvNodata.setText(R.string.shop_my_float_no);
                                    llNoData.setVisibility(View.VISIBLE);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (response0 != null) {
                            showToast5(response0.getMsg());

                        }
                        break;
                    // The loading dialog was already dismissed at the top of onSuccess.
                    case 1000002: {
                        dismissLoadingDialogs();
                        ApiObjResponse<UserModel> response3 = (ApiObjResponse<UserModel>) result;
                        if (response3 != null && response3.isSuccessed()) {
                            UserModel userModel;
                            userModel = response3.getResult();
                            // The stored user is replaced only when the response carries a
                            // non-empty wowo_id.
                            if (userModel != null && !StringUtils.isEmpty(userModel.getWowo_id())) {
                                user = activity.getSafeUser();
                                //以前的用户信息补上
                                try {
                                    // These three values are copied from the current user into the
                                    // returned model before it replaces that user; a failure here
                                    // is only logged, and the replacement still happens.
                                    userModel.setIs_online(activity.getSafeUser().getIs_online());
                                    userModel.setIdentity(activity.getSafeUser().getIdentity());
                                    userModel.setMic_identity(activity.getSafeUser().getMic_identity());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                user = userModel;
                                activity.setUser(user);
                                // The toast depends on the updated user: an empty zyp_ids means
                                // the item was removed from use, otherwise an item was applied.
                                if (StringUtils.isEmpty(activity.getSafeUser().getZyp_ids())) {
                                    showToast5(activity.getStrRes(R.string.quxiaoshiyongchenggo_b92aad6545720c11665757df4fafd75a));
                                } else {
                                    showToast5(activity.getStrRes(R.string.shiyongchenggong_eca43d984382bfca3cb5fee123c2f615));
                                }
                            }
                        } else if (response3 != null) {
                            showToast5(response3.getMsg());
                        }
                    }
                    break;

                }
            }


            @Override
            public void onError(int what, int code, Exception e) {
                dismissLoadingDialogs();
                // The request code is appended to the error text so the failing call can be told
                // apart.
                showToast5(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a)+what);
            }


        };


    }

    public final void loadShopList() {
        HashMap<String, String> params = getDeviceParams();
        // Code 10001 routes the response to the list branches of the callback.
        params.put("wowo_id", user.getWowo_id());
        sendRequest("POST", InterfaceAddress.userFloatUrl, params, 10001);
    }


    public void refreshDiamondNum() {
        // Reloads the user each time, so the count follows changes made elsewhere.
        user = getCurrentUser();
        tvZuanshiNum.setText(user.getDiamond_num() + "");
    }

    public final void submitChoice() {
        setLoadingVisible(false);
        HashMap<String, String> params = getDeviceParams();
        params.put("user_id", user.getUser_id());
        if (selectedShop != null) {
            params.put("zyp_ids", selectedShop.getId());
            LogUtil.logLongTagged("head","chooseData=="+selectedShop.getId());

        }else {
            // An empty value is sent when nothing is chosen, so the server is told to drop the
            // current choice.
            params.put("zyp_ids", "");
        }


        // Code 1000002 routes the response to the user-update branch.
        sendRequest("POST", InterfaceAddress.saveInfoUrl, params, 1000002);
    }



    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root layout's own layout parameters are not applied
        // against a container.
        rootView = inflater.inflate(R.layout.fragment_shop_list, null);
        ButterKnife.bind(this, rootView);
        try {

            // The bottom bar is always hidden on this screen.
            llBottom.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list is requested each time the view is built; results arrive through the callback
        // set in initData.
        loadShopList();
        try {
            new SVGAParser(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initListeners() {

    }



}

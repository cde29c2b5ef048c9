/*
 * Shows a two-column grid of items priced in coins or diamonds, along with the balance that
 * matches numType. initView reads numType from the arguments and requests the list. The single
 * callback built in initData parses each reply by request code and either fills the adapter or
 * replaces the stored user. Tapping an item makes it the only checked one and reveals the bottom
 * bar. The bar's buy and give buttons compare the balance with the price, then send a purchase
 * request or open the gift screen. The balance label is refreshed on resume, on RefreshCoinEvent,
 * and after a successful purchase or give.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lorrotro.sweetchat.event.RefreshCoinEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HFriendToGiveGiftActivity;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HGoldActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopPropAdapter;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 道具
 */
public class PropFragment extends BaseFragment {
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;
    @Bind(R.id.tv_zuanshi_num)
    public TextView tvZuanshiNum;
    @Bind(R.id.ll_zuanshi)
    public LinearLayout llZuanshi;
    @Bind(R.id.tv_zengsong)
    public TextView tvZengsong;
    @Bind(R.id.tv_buy)
    public TextView tvBuy;
    @Bind(R.id.ll_bottom)
    public LinearLayout llBottom;
    /**
     * Built in initViews and refreshed with setNewData whenever propList or its check flags
     * change.
     */
    public ShopPropAdapter propAdapter;
    /**
     * Holds the items from the last successful list reply; it is replaced wholesale and mutated in
     * place so that at most one item is checked.
     */
    public List<ShopHeadModel> propList;
    /**
     * A value of 2 means diamonds: requests send it as num_type, the label shows getDiamond_num,
     * and the balance row opens HPayCoinActivity; any other value switches all three to coins and
     * HGoldActivity.
     */
    public int numType = 2;
    @Bind(R.id.iv_gold)
    public ImageView ivGold;
    /**
     * Holds the item picked in the grid; it stays null until the first tap, and while it is null
     * the buy and give buttons only show a toast.
     */
    public ShopHeadModel selectedProp;

    /**
     * 刷新金币响应事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCoinEvent(RefreshCoinEvent event) {
        // ButterKnife.unbind nulls the views in onDestroyView, but the subscription lasts until
        // onDestroy, so an event arriving in between must not touch them.
        if (tvZuanshiNum == null || ivGold == null) {
            return;
        }
        updateCoinDisplay();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with EventUtil.register in initView.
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
        // Re-reads the balance each time the fragment comes back, for example after returning from
        // a recharge screen.
        updateCoinDisplay();
    }

    @Override
    public void initViews() {
        // The adapter starts with whatever propList holds at this point; the real list arrives
        // later through setNewData in the 10001/700062 branch of onSuccess.
        propAdapter = new ShopPropAdapter(activity, propList);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(10)));
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(propAdapter);
        propAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before setting one, so at most one item is checked; setNewData
                // then redraws the grid with the new flags.
                for (int i = 0; i < propList.size(); i++) {
                    propList.get(i).setIschecked(false);
                }
                propList.get(position).setIschecked(true);
                propAdapter.setNewData(propList);
                selectedProp = propList.get(position);
                llBottom.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void initListeners() {
        llZuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recharge screen follows numType, not the selected item's price type.
                if (numType == 2) {
                    openActivity(HPayCoinActivity.class);
                } else {
                    openActivity(HGoldActivity.class);
                }
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedProp != null) {
                    // num_type 1 prices the item in coins and 2 in diamonds; any other value falls
                    // through the switch and the tap does nothing. For example, a price of 100
                    // against a coin balance of 80 shows the dialog instead of buying.
                    switch (selectedProp.getNum_type()) {
                        case 1:
                            if (user.getCoin_num() >= selectedProp.getNum()) {
                                buyProp();
                            } else {
                                // Confirming opens HGoldActivity and finishes the host activity;
                                // cancelling only closes the dialog.
                                new HOkAndCancelDialog(activity, activity.getStrRes(R.string.nidejinbibuzu_f0a3e8e80696150ee8b9eaa604eb658c), getResString(R.string.quchongzhis), new DialogOKCallBack() {
                                    @Override
                                    public void onClickOK() {
                                        openActivity(HGoldActivity.class);
                                        activity.finish();
                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }
                                }).show();
                            }
                            break;
                        case 2:
                            if (user.getDiamond_num() >= selectedProp.getNum()) {
                                buyProp();
                            } else {
                                // This branch passes two button labels; OK opens HPayCoinActivity
                                // and also finishes the host activity.
                                new HOkAndCancelDialog(activity, activity.getString(R.string.shop_daimond_no), getResString(R.string.plate_yes), getResString(R.string.plate_no), new DialogOKCallBack() {
                                    @Override
                                    public void onClickOK() {
                                        openActivity(HPayCoinActivity.class);
                                        activity.finish();
                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }
                                }).show();
                            }
                            break;
                    }
                } else {
                    showToast5(activity.getStrRes(R.string.ninhaiweixuanzeyaogo_49fb00ce6cd2801952e29b09bbec74b9));
                }
            }
        });
        tvZengsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedProp != null) {
                    // Uses the same balance checks and shortfall dialogs as the buy button, but a
                    // sufficient balance opens the gift screen instead of sending a request.
                    switch (selectedProp.getNum_type()) {
                        case 1:
                            if (user.getCoin_num() >= selectedProp.getNum()) {
                                openGiftActivity();
                            } else {
                                new HOkAndCancelDialog(activity, activity.getStrRes(R.string.nidejinbibuzu_f0a3e8e80696150ee8b9eaa604eb658c), getResString(R.string.quchongzhis), new DialogOKCallBack() {
                                    @Override
                                    public void onClickOK() {
                                        openActivity(HGoldActivity.class);
                                        activity.finish();
                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }
                                }).show();
                            }
                            break;
                        case 2:
                            if (user.getDiamond_num() >= selectedProp.getNum()) {
                                openGiftActivity();
                            } else {
                                new HOkAndCancelDialog(activity, activity.getString(R.string.shop_daimond_no), getResString(R.string.plate_yes), getResString(R.string.plate_no), new DialogOKCallBack() {
                                    @Override
                                    public void onClickOK() {
                                        openActivity(HPayCoinActivity.class);
                                        activity.finish();
                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }
                                }).show();
                            }
                            break;
                    }
                } else {
                    showToast5(activity.getStrRes(R.string.ninhaiweixuanzeyaogo_49fb00ce6cd2801952e29b09bbec74b9));
                }
            }
        });
    }

    @Override
    public void initData() {
        // One callback serves every request this fragment sends; the request code given to
        // sendRequest decides both how the reply is parsed and which branch of onSuccess handles
        // it.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String response) throws IOException {
                // Codes 10002 and 10003 carry an updated user object, and 10001 and 700062 carry
                // the item list; any other code parses to null.
                switch (requestCode) {
                    case 10002:
                    case 10003:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 10001:
                    case 700062:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object response) {
                // Closes the loading dialog first, whatever the code or outcome.
                dismissLoadingDialogs();

                switch (requestCode) {
                    case 10002:
                        //购买道具
                        ApiObjResponse<UserModel> apiUserResponse2 = (ApiObjResponse<UserModel>) response;
                        if (apiUserResponse2 != null && apiUserResponse2.isSuccessed()) {
                            UserModel userModel = apiUserResponse2.getResult();
                            if (userModel != null) {

                                // An empty wowo_id in the returned user counts as no usable user,
                                // and the branch then does nothing.
                                if (!StringUtils.isEmpty(userModel.getWowo_id())) {
                                    user = getCurrentUser();
                                    // Copies identity, mic_identity and is_online from the stored
                                    // user onto the returned one before replacing it, so those
                                    // three values carry over; a failure here is only printed, and
                                    // the replacement still goes ahead.
                                    try {
                                        userModel.setIdentity(user.getIdentity());
                                        userModel.setMic_identity(user.getMic_identity());
                                        userModel.setIs_online(user.getIs_online());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    user = userModel;
                                    // Persists the new balances, then refreshes the label, hides
                                    // the bar and clears every check flag in the grid.
                                    saveUser(user);
                                    updateCoinDisplay();
                                    llBottom.setVisibility(View.GONE);
                                    for (int i = 0; i < propList.size(); i++) {
                                        propList.get(i).setIschecked(false);
                                    }
                                    propAdapter.setNewData(propList);
                                    // OK opens HStoreMyActivity with the extra "page" set to 6;
                                    // cancel only closes the dialog.
                                    new HOkAndCancelDialog(activity, activity.getStrRes(R.string.goumaichenggonghuanshangkankan), activity.getStrRes(R.string.lijishiyong_b6a83c6249386215df225ba2c674d0b3), activity.getStrRes(R.string.cancel), new DialogOKCallBack() {
                                        @Override
                                        public void onClickOK() {
                                            //去使用
                                            Intent intent = new Intent(activity, HStoreMyActivity.class);
                                            intent.putExtra("page", 6);
                                            launchIntent(intent);
                                        }

                                        @Override
                                        public void onClickCancel() {

                                        }
                                    }).show();

                                }
                            }
                        } else {
                            // A failed reply shows the server's message; a null reply shows
                            // nothing.
                            if (apiUserResponse2 != null) {
                                showToast5(apiUserResponse2.getMsg());
                            }
                        }
                        break;
                    // Makes the same user update as the purchase branch, but logs both balances
                    // and ends with a success toast instead of a dialog.
                    case 10003:
                        //赠送礼物
                        ApiObjResponse<UserModel> apiUserResponse3 = (ApiObjResponse<UserModel>) response;
                        if (apiUserResponse3 != null && apiUserResponse3.isSuccessed()) {
                            UserModel userModel = apiUserResponse3.getResult();
                            if (userModel != null) {
                                if (!StringUtils.isEmpty(userModel.getWowo_id())) {
                                    user = getCurrentUser();
                                    try {
                                        userModel.setIdentity(user.getIdentity());
                                        userModel.setMic_identity(user.getMic_identity());
                                        userModel.setIs_online(user.getIs_online());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    user = userModel;
                                    saveUser(user);
                                    LogUtil.logLongTagged("xxx", "钻石数=====" + userModel.getDiamond_num());
                                    LogUtil.logLongTagged("xxx", "金币数=====" + userModel.getCoin_num());
                                    updateCoinDisplay();
                                    showToast5(activity.getStrRes(R.string.zengsongchenggong_e660517e29084a8976c193ddaa3fac7f));
                                    llBottom.setVisibility(View.GONE);
                                    for (int i = 0; i < propList.size(); i++) {
                                        propList.get(i).setIschecked(false);
                                    }
                                    propAdapter.setNewData(propList);
                                }
                            }
                        } else {
                            if (apiUserResponse3 != null) {
                                showToast5(apiUserResponse3.getMsg());
                            }

                        }
                        break;
                    case 10001:
                    case 700062:
                        // Both list codes land here; the new list replaces propList, so check
                        // flags set on the old items do not carry over.
                        ApiListResponse<ShopHeadModel> apiListResponse = (ApiListResponse<ShopHeadModel>) response;
                        if (apiListResponse != null && apiListResponse.isSuccessed()) {
                            propList = apiListResponse.getResult();
                            propAdapter.setNewData(propList);
                        } else {
                            if (apiListResponse != null) {
                                showToast5(apiListResponse.getMsg());
                            }
                        }
                        break;

                }
            }

            @Override
            public void onError(int requestCode, int errorType, Exception e) {
                dismissLoadingDialogs();
                // Any network or parse failure ends in a fixed message with the request code
                // appended; for example, a failed purchase shows the text followed by 10002.
                showToast5(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
            }
        };
    }

    /**
     * 购买道具
     */
    public final void buyProp() {
        setLoadingVisible(false);
        HashMap map = getDeviceParams();
        map.put("wowo_id", user.getWowo_id() + "");
        map.put("id", selectedProp.getId() + "");
        // num_type comes from the fragment's numType, not from the selected item's getNum_type().
        map.put("num_type", numType + "");
        // Code 10002 routes the reply to the purchase branch of onSuccess.
        sendRequest("POST", InterfaceAddress.buyGameUrl, map, 10002);
        reportEvent("hl_buy_Dress_up");

    }

    /**
     * 刷新道具列表
     */
    public final void loadPropList() {
        // Sends wowo_id and numType as num_type; the reply comes back under code 10001.
        HashMap map = getDeviceParams();
        map.put("wowo_id", user.getWowo_id() + "");
        map.put("num_type", numType + "");
        sendRequest("POST", InterfaceAddress.gameUrl, map, 10001);
    }

    public void updateCoinDisplay() {
        // Takes the user from the host activity on every call, so the label follows whatever was
        // last saved; ivGold is selected only in the coin case.
        user = activity.getSafeUser();
        if (numType == 2) {
            ivGold.setSelected(false);
            tvZuanshiNum.setText(user.getDiamond_num() + "");
        } else {
            ivGold.setSelected(true);
            tvZuanshiNum.setText(user.getCoin_num() + "");
        }
    }

    @Override
    public void initObservers() {

    }

    public final void openGiftActivity() {
        Bundle bundle = new Bundle();
        // Passes the selected item as a Serializable under "chooseData", a fixed label under
        // "type" and numType under "num_type".
        bundle.putSerializable("chooseData", selectedProp);
        bundle.putString("type", "道具");
        bundle.putInt("num_type", numType);
        openActivity(HFriendToGiveGiftActivity.class, bundle);
    }

    public final void requestPropList() {
        HashMap map = getDeviceParams();
        map.put("wowo_id", user.getWowo_id() + "");
        map.put("num_type", numType + "");
        // Uses the same URL and parameters as loadPropList; only the request code 700062 differs,
        // and onSuccess treats both codes alike.
        sendRequest("POST", InterfaceAddress.gameUrl, map, 700062);
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, then binds the views and registers for events; onDestroy undoes
        // the registration.
        rootView = inflater.inflate(R.layout.fragment_shop_list, null);
        ButterKnife.bind(this, rootView);
        EventUtil.register(this);
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // With no arguments, or no "use_account" key, numType stays at 2.
                numType = bundle.getInt("use_account", 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // numType 2 fetches the list under code 10001, and any other value under code 700062.
        if (numType == 2) {
            loadPropList();
        } else {
            requestPropList();
        }

    }
}

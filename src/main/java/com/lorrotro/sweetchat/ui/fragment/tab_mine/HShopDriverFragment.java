/*
 * Shows a two-column grid of items priced in coins or diamonds, lets the user pick one, and then
 * either buys it or hands it to a gift screen for sending to a friend. initView reads the currency
 * type from the arguments and starts one of two list requests. initData installs the callback that
 * parses each response by request code and applies it to the list, the stored user and the balance
 * line. The selection lives in selectedShop and in the items' checked flags, and the flags are
 * cleared after a successful purchase or gift response. The balance label is refreshed on resume,
 * after those successes, and on a coin refresh event.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.annotation.SuppressLint;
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
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopDriverAdapter;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.ui.dialog.HShopShowSvgaDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.opensource.svgaplayer.SVGAParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商店--座驾
 */
public class HShopDriverFragment extends BaseFragment {

    /**
     * The id must stay identical to the one the view binder looks up for rvList.
     */
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;

    /**
     * 1 金币  2 钻石
     */
    public int numType = 2;
    /**
     * Holds the items of the last successful list response and stays null until one arrives; the
     * adapter is created with whatever value it has when initViews runs.
     */
    public List<ShopHeadModel> shopList;
    public ShopDriverAdapter adapter;
    /**
     * Set by the last grid click and checked by the buy and gift buttons; it keeps its value after
     * a successful buy or gift even though the bar is hidden and the flags are cleared.
     */
    public ShopHeadModel selectedShop;

    @Bind(R.id.ll_zuanshi)
    public LinearLayout llZuanshi;
    @Bind(R.id.tv_zuanshi_num)
    public TextView tvZuanshiNum;
    @Bind(R.id.tv_zengsong)
    public TextView tvZengsong;
    @Bind(R.id.tv_buy)
    public TextView tvBuy;
    @Bind(R.id.ll_bottom)
    public LinearLayout llBottom;
    @Bind(R.id.iv_gold)
    public ImageView ivGold;

    //充值刷新余额
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCoinEvent(RefreshCoinEvent msg) {
        // The views are null before binding and after unbind, so an event arriving outside that
        // window is dropped instead of touching missing views.
        if (tvZuanshiNum == null || ivGold == null) {
            return;
        }
        refreshBalance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields against whatever view the base class returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; because this runs in onDestroy rather than
        // onDestroyView, events can arrive while the views are unbound, and the null check in
        // RefreshCoinEvent covers that.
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
        // Re-reads the user each time the fragment returns, for example after the recharge screen
        // opened from the balance row.
        refreshBalance();
    }

    @Override
    public void initViews() {
        // The adapter starts from the shopList reference; later list responses swap data in with
        // setNewData.
        adapter = new ShopDriverAdapter(activity, shopList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        // Adds a 10dp spacing, converted to pixels, through the decoration's fourth argument.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(10)));
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selection: every item is unchecked first, then only the tapped
                // position is checked, and the whole list is re-set on the adapter to redraw. For
                // example, tapping position 3 after position 1 leaves only index 3 checked.
                for (int i = 0; i < shopList.size(); i++) {
                    shopList.get(i).setIschecked(false);
                }
                shopList.get(position).setIschecked(true);
                HShopDriverFragment.this.adapter.setNewData(shopList);

                selectedShop = shopList.get(position);
                // Showing the bottom bar exposes the buy and gift buttons for the remembered item.
                llBottom.setVisibility(View.VISIBLE);

                //座驾动态------start
                if (selectedShop != null) {
                    // A preview dialog for the item opens on every tap that yields a non-null
                    // item.
                    HShopShowSvgaDialog shopShowSvgaDialog = new HShopShowSvgaDialog(activity, selectedShop);
                    shopShowSvgaDialog.show();
                }

            }
        });

    }

    @Override
    public void initListeners() {
        llZuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Diamonds (2) lead to HPayCoinActivity and any other value to HGoldActivity.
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
                if (selectedShop != null) {
                    // Uses the item's own num_type to choose the balance: 1 compares coin_num and
                    // 2 compares diamond_num, while any other value does nothing. For example,
                    // with diamond_num 500 an item priced 300 is bought and one priced 600 opens
                    // the top-up dialog.
                    switch (selectedShop.getNum_type()) {
                        case 1:
                            if (user.getCoin_num() >= selectedShop.getNum()) {
                                // The request goes out here, and the stored user changes only when
                                // the 10002 response succeeds.
                                submitBuy();
                            } else {
                                new HOkAndCancelDialog(activity, activity.getStrRes(R.string.nidejinbibuzu_f0a3e8e80696150ee8b9eaa604eb658c), getResString(R.string.quchongzhis),
                                        new DialogOKCallBack() {
                                            @Override
                                            public void onClickOK() {
                                                openActivity(HGoldActivity.class);
                                                // Accepting the top-up opens the recharge screen and
                                                // also finishes the host activity.
                                                activity.finish();
                                            }

                                            @Override
                                            public void onClickCancel() {
                                            }
                                        }).show();
                            }
                            break;
                        case 2:
                            if (user.getDiamond_num() >= selectedShop.getNum()) {
                                submitBuy();
                            } else {
                                new HOkAndCancelDialog(activity, getResString(R.string.shop_daimond_no), getResString(R.string.plate_yes), getResString(R.string.plate_no),
                                        new DialogOKCallBack() {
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
                    // Reached when no item has been tapped yet.
                    showToast5(activity.getStrRes(R.string.ninhaiweixuanzeyaogo_49fb00ce6cd2801952e29b09bbec74b9));
                }
            }
        });
        tvZengsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedShop != null) {
                    // Runs the same balance check as buying, but a sufficient balance opens the
                    // friend picker instead of charging here.
                    switch (selectedShop.getNum_type()) {
                        case 1:
                            if (user.getCoin_num() >= selectedShop.getNum()) {
                                openGiftPicker();
                            } else {
                                new HOkAndCancelDialog(activity,   activity.getStrRes(R.string.nidejinbibuzu_f0a3e8e80696150ee8b9eaa604eb658c), getResString(R.string.quchongzhis),
                                        new DialogOKCallBack() {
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
                            if (user.getDiamond_num() >= selectedShop.getNum()) {
                                openGiftPicker();
                            } else {
                                new HOkAndCancelDialog(activity, activity.getString(R.string.shop_daimond_no), getResString(R.string.plate_yes), getResString(R.string.plate_no),
                                        new DialogOKCallBack() {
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
        // parseResponse must return, for each code, the exact type that onSuccess casts to for
        // that code, or the cast there fails.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String responseData) throws IOException {
                Object response = null;
                // Both list codes, 10001 and 700062, parse into a list of ShopHeadModel; the
                // purchase and gift codes parse into a single UserModel.
                switch (requestCode) {
                    case 10001://商品列表
                        response = JSON.parseObject(responseData, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                        break;
                    case 10002://购买
                    case 10003://赠送
                        response = JSON.parseObject(responseData, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                        break;
                    case 700062:
                        response = JSON.parseObject(responseData, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                        break;

                }
                // An unknown code yields null, which every onSuccess branch treats as nothing to
                // show.
                return response;
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                // Runs before the switch, so the loading dialog closes for every code, including
                // codes that have no case.
                dismissLoadingDialogs();
                switch (requestCode) {
                    case 10001://商品列表
                        ApiListResponse<ShopHeadModel> apiResponse = (ApiListResponse<ShopHeadModel>) result;
                        if (apiResponse != null && apiResponse.isSuccessed()) {
                            // The field is replaced rather than mutated, so the adapter is handed
                            // the new reference.
                            shopList = apiResponse.getResult();
                            adapter.setNewData(shopList);
                        } else if (apiResponse != null) {
                            showToast5(apiResponse.getMsg());
                        }
                        break;
                    case 700062:
                        ApiListResponse<ShopHeadModel> apiListResponse = (ApiListResponse<ShopHeadModel>) result;
                        if (apiListResponse != null && apiListResponse.isSuccessed()) {
                            shopList = apiListResponse.getResult();
                            adapter.setNewData(shopList);
                        } else if (apiListResponse != null) {
                            showToast5(apiListResponse.getMsg());
                        }
                        break;
                    case 10002://购买
                        ApiObjResponse<UserModel> buyResponse = (ApiObjResponse<UserModel>) result;
                        if (buyResponse != null && buyResponse.isSuccessed()) {
                            UserModel userInfo = buyResponse.getResult();
                            if (userInfo != null) {
                                // Only a result with a non-empty wowo_id replaces the stored user;
                                // otherwise a successful response leaves the balance and the
                                // selection as they were.
                                if (!StringUtils.isEmpty(userInfo.getWowo_id())) {
                                    // Re-reads the current user so that identity, mic identity and
                                    // online state are copied onto the response's UserModel from
                                    // local state. If that copying throws, the trace is printed
                                    // and the new user is saved without those values.
                                    user = getCurrentUser();
                                    try {
                                        userInfo.setIdentity(user.getIdentity());
                                        userInfo.setMic_identity(user.getMic_identity());
                                        userInfo.setIs_online(user.getIs_online());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    user = userInfo;
                                    saveUser(user);

                                    // refreshBalance replaces the user field with
                                    // activity.getSafeUser(), so the label shows what that call
                                    // returns rather than userInfo directly.
                                    refreshBalance();

                                    // Hiding the bar and clearing every check flag resets the
                                    // selection on screen, while selectedShop keeps its value.
                                    llBottom.setVisibility(View.GONE);

                                    for (int i = 0; i < shopList.size(); i++) {
                                        shopList.get(i).setIschecked(false);
                                    }
                                    adapter.setNewData(shopList);

                                    new HOkAndCancelDialog(activity, activity.getStrRes(R.string.goumaichenggonghuanshangkankan), activity.getStrRes(R.string.lijishiyong_b6a83c6249386215df225ba2c674d0b3),
                                            activity.getStrRes(R.string.cancel),
                                            new DialogOKCallBack() {
                                                @Override
                                                public void onClickOK() {
                                                    Intent intent = new Intent(activity, HStoreMyActivity.class);
                                                    // Opens the owned-items screen with page index 0.
                                                    intent.putExtra("page", 0);
                                                    launchIntent(intent);
                                                }

                                                @Override
                                                public void onClickCancel() {
                                                }
                                            }).show();
                                }
                            }
                        } else if (buyResponse != null) {
                            showToast5(buyResponse.getMsg());
                        }
                        break;
                    case 10003://赠送
                        // Mirrors the purchase branch, but ends with a success toast instead of
                        // the follow-up dialog and logs both balances first.
                        ApiObjResponse<UserModel> buyResponse1 = (ApiObjResponse<UserModel>) result;
                        if (buyResponse1 != null && buyResponse1.isSuccessed()) {
                            UserModel userInfo = buyResponse1.getResult();
                            if (userInfo != null) {
                                if (!StringUtils.isEmpty(userInfo.getWowo_id())) {
                                    user = getCurrentUser();
                                    try {
                                        userInfo.setIdentity(user.getIdentity());
                                        userInfo.setMic_identity(user.getMic_identity());
                                        userInfo.setIs_online(user.getIs_online());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    user = userInfo;
                                    saveUser(user);

                                    LogUtil.logLongTagged("xxx", "钻石数=====" + userInfo.getDiamond_num());
                                    LogUtil.logLongTagged("xxx", "金币数=====" + userInfo.getCoin_num());

                                    refreshBalance();
                                    showToast5(activity.getStrRes(R.string.zengsongchenggong_e660517e29084a8976c193ddaa3fac7f));
                                    llBottom.setVisibility(View.GONE);

                                    for (int i = 0; i < shopList.size(); i++) {
                                        shopList.get(i).setIschecked(false);
                                    }
                                    adapter.setNewData(shopList);
                                }
                            }
                        } else if (buyResponse1 != null) {
                            showToast5(buyResponse1.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int errorType, Exception e) {
                dismissLoadingDialogs();
                // Every failure shows one generic message with the request code appended, for
                // example 10002 for a failed purchase.
                showToast5(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
            }
        };
    }

    @Override
    public void initObservers() {

    }

    /**
     * Posts the user id, the item id and the fragment's numType from its arguments; the reply
     * arrives under code 10002 and is handled in onSuccess.
     */
    public final void submitBuy() {
        setLoadingVisible(false);
        HashMap<String, String> params = getDeviceParams();
        params.put("wowo_id", user.getWowo_id() + "");
        params.put("id", selectedShop.getId() + "");
        params.put("num_type", numType + "");
        sendRequest("POST", InterfaceAddress.buyDressUrl, params, 10002);

        // Reported right after sending, whatever the outcome.
        reportEvent("hl_buy_Dress_up");
    }

    /**
     * Both loaders post num_type to carUrl and differ only in request code, 10001 here and 700062
     * in loadGiftList; onSuccess handles the two codes identically.
     */
    public final void loadShopList() {
        HashMap<String, String> params = getDeviceParams();
        params.put("num_type", numType + "");
        sendRequest("POST", InterfaceAddress.carUrl, params, 10001);
    }

    //刷新余额
    @SuppressLint("SetTextI18n")
    public void refreshBalance() {
        // Reads the user again instead of trusting the field. It shows diamonds with ivGold
        // unselected when numType is 2 and coins with ivGold selected otherwise; for example,
        // numType 1 with coin_num 120 displays 120.
        user = activity.getSafeUser();
        if (numType == 2) {
            ivGold.setSelected(false);
            tvZuanshiNum.setText(user.getDiamond_num() + "");
        } else {
            ivGold.setSelected(true);
            tvZuanshiNum.setText(user.getCoin_num() + "");
        }
    }

    public final void openGiftPicker() {
        Bundle b = new Bundle();
        // Passes the selected item, a fixed type label and numType to the gift activity; this
        // fragment sends no gift request itself.
        b.putSerializable("chooseData", selectedShop);
        b.putString("type", "座驾");
        b.putInt("num_type", numType);
        openActivity(HFriendToGiveGiftActivity.class, b);
    }

    public final void loadGiftList() {
        HashMap<String, String> params = getDeviceParams();
        params.put("num_type", numType + "");
        sendRequest("POST", InterfaceAddress.carUrl, params, 700062);
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, then binds the views and registers for events; the
        // registration pairs with the unregister call in onDestroy.
        rootView = inflater.inflate(R.layout.fragment_shop_list, null);
        ButterKnife.bind(this, rootView);
        EventUtil.register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // use_account picks the currency and defaults to 2 when the key is absent; with no
            // arguments at all, numType keeps its initial 2.
            numType = bundle.getInt("use_account", 2);
        }

        try {
            SVGAParser parser = new SVGAParser(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first request follows numType: 2 loads through code 10001, and any other value loads
        // through 700062.
        if (numType == 2) {
            loadShopList();
        } else {
            loadGiftList();
        }

    }
}

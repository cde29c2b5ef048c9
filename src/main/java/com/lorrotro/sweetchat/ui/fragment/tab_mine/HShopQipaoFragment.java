/*
 * Shows a two-column grid of shop items fetched from the server and lets the user buy one or send
 * one as a gift, paying in diamonds or coins. initView reads the account type from the arguments,
 * registers for events and sends the list request. initData installs a callback that parses each
 * response by its request code and updates shopList, the adapter, the stored user and the balance
 * label. Tapping an item makes it the only checked item, shows the bottom bar and opens a preview
 * dialog. The buy and gift buttons, and a posted QpPriviewBtnEvent, then compare the balance with
 * the item's price before sending a purchase request or opening the gift screen.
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
import com.lorrotro.sweetchat.event.QpPriviewBtnEvent;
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
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopQpAdapter;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.ui.dialog.HPreviewQpDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：气泡
 */
public class HShopQipaoFragment extends BaseFragment {

    /**
     * The ViewBinder fills these bound views and sets them to null again in unbind, so they are
     * null whenever no view is bound.
     */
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
    @Bind(R.id.iv_gold)
    public ImageView ivGold;
    /**
     * Created in initViews over the shopList current at that moment. Later list changes reach it
     * only through setNewData.
     */
    public ShopQpAdapter adapter;
    /**
     * Starts as an empty list in initView and is replaced by each successful list response. Each
     * item carries its own checked flag, which the selection code sets.
     */
    public List<ShopHeadModel> shopList;
    /**
     * Defaults to 2 and can be overridden by the "use_account" argument. A value of 2 shows the
     * diamond balance and sends the list with code 10001. Any other value shows coins and uses
     * code 700065. The value is also sent as num_type with purchase requests and passed to the
     * gift screen.
     */
    public int numType = 2;
    /**
     * Stays null until an item is tapped. The buy path, the gift path and the preview event all
     * require it to be non-null.
     */
    public ShopHeadModel selectedItem;

    /**
     * Holds the single open preview. It is dismissed and replaced on every item tap.
     */
    public HPreviewQpDialog previewDialog;

    /**
     * Returns at once when nothing is selected. A buy event calls requestBuy with no balance check
     * in this method. Otherwise the item's num_type selects the balance used: 1 means coins and 2
     * means diamonds, and any other value does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void QpPriviewBtnEvent(QpPriviewBtnEvent event) {
        if (selectedItem == null) {
            return;
        }
        if (event.isBuy()) {
            requestBuy();
        } else {
            switch (selectedItem.getNum_type()) {
                case 1:
                    // Example: with 50 coins and an item priced at 80, 50 >= 80 is false, so the
                    // recharge dialog appears. At exactly 80 coins the gift screen opens.
                    if (user.getCoin_num() >= selectedItem.getNum()) {
                        openGiftActivity();
                    } else {
                        // Choosing OK opens HGoldActivity and finishes the host activity. Cancel
                        // only closes the dialog.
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
                    // Diamond-priced items are checked against diamond_num. When the balance is
                    // short, OK leads to HPayCoinActivity.
                    if (user.getDiamond_num() >= selectedItem.getNum()) {
                        openGiftActivity();
                    } else {
                        new HOkAndCancelDialog(activity, getResString(R.string.nidezuanshiyuebuzu7), getResString(R.string.quchongzhis), new DialogOKCallBack() {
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
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initView also binds the rootView it inflates. Binding again here targets the view
        // returned by the base class.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with EventUtil.register in initView. After this point the two @Subscribe methods
        // no longer receive events.
        EventUtil.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field to null, so later calls must tolerate null views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, it reads the user from the activity again and redraws
        // the balance label.
        refreshBalance();
    }

    @Override
    public void initViews() {
        adapter = new ShopQpAdapter(activity, shopList);
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        // The fourth argument is 10dp converted to pixels. The other three are zero.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(10)));
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // All flags are cleared first so exactly one item ends up checked. setNewData with
                // the same list then redraws the grid.
                for (int i = 0; i < shopList.size(); i++) {
                    shopList.get(i).setIschecked(false);
                }
                shopList.get(position).setIschecked(true);
                HShopQipaoFragment.this.adapter.setNewData(shopList);
                selectedItem = shopList.get(position);

                llBottom.setVisibility(View.VISIBLE);
                // The old preview is dismissed before a new one is built, so repeated taps never
                // stack dialogs.
                if (previewDialog != null) {
                    previewDialog.dismiss();
                    previewDialog = null;
                }
                previewDialog = new HPreviewQpDialog(activity, shopList.get(position));
                previewDialog.show();

            }
        });

    }

    @Override
    public void initListeners() {
        llZuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recharge screen matches the balance currently shown: diamonds go to
                // HPayCoinActivity and coins go to HGoldActivity.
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
                // Applies the same balance rules as the preview event, but sends a purchase when
                // the balance is enough. With no selection it shows a toast. For diamonds, the
                // shortfall dialog uses the four-argument form with yes and no labels.
                if (selectedItem != null) {
                    switch (selectedItem.getNum_type()) {
                        case 1:
                            if (user.getCoin_num() >= selectedItem.getNum()) {
                                requestBuy();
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
                            if (user.getDiamond_num() >= selectedItem.getNum()) {
                                requestBuy();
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
        tvZengsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the buy button's checks, but opens the gift screen instead of sending a
                // purchase.
                if (selectedItem != null) {
                    switch (selectedItem.getNum_type()) {
                        case 1:
                            if (user.getCoin_num() >= selectedItem.getNum()) {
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
                            if (user.getDiamond_num() >= selectedItem.getNum()) {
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

        // Both parse and success switch on the request code given to sendRequest. Codes 700065 and
        // 10001 carry a list of ShopHeadModel, and codes 10002 and 10003 carry a single UserModel.
        callback = new NetAndParseCallback() {

            @Override
            public Object parseResponse(int responseCode, String response) throws IOException {
                switch (responseCode) {
                    case 700065:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                    case 10002:
                    case 10003:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 10001:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                }
                // Any other code produces a null result. The null checks in onSuccess then skip
                // every branch.
                return null;
            }

            @Override
            public void onSuccess(int responseCode, Object result) {
                // The loading dialog is dismissed before the switch, so it also closes for codes
                // that no branch handles.
                dismissLoadingDialogs();
                switch (responseCode) {
                    case 700065:
                        ApiListResponse apiListResponse = (ApiListResponse) result;
                        if (apiListResponse != null && apiListResponse.isSuccessed()) {
                            // Replaces the list reference itself. Later selection loops and the
                            // success branches work on this server list, not the initial empty
                            // one.
                            shopList = apiListResponse.getResult();
                            adapter.setNewData(shopList);
                        } else if (apiListResponse != null) {
                            showToast5(apiListResponse.getMsg());
                        }
                        break;
                    case 10001:
                        ApiListResponse apiListResponse1 = (ApiListResponse) result;
                        if (apiListResponse1 != null && apiListResponse1.isSuccessed()) {
                            shopList = apiListResponse1.getResult();
                            adapter.setNewData(shopList);
                        } else if (apiListResponse1 != null) {
                            showToast5(apiListResponse1.getMsg());
                        }
                        break;
                    case 10002:
                        ApiObjResponse apires = (ApiObjResponse) result;
                        if (apires != null && apires.isSuccessed()) {
                            final UserModel user = (UserModel) apires.getResult();
                            // A successful response whose user is null or has an empty wowo_id
                            // changes nothing and shows no message.
                            if (user != null && !StringUtils.isEmpty(user.getWowo_id())) {
                                UserModel currentUser = getCurrentUser();
                                // Identity, mic identity and online state are copied from the
                                // locally stored user onto the returned one before it replaces the
                                // stored copy. If getCurrentUser returns null, the resulting
                                // exception is caught and the returned user is saved without those
                                // fields.
                                HShopQipaoFragment.this.user = currentUser;
                                try {
                                    user.setIdentity(currentUser.getIdentity());
                                    user.setMic_identity(currentUser.getMic_identity());
                                    user.setIs_online(currentUser.getIs_online());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                HShopQipaoFragment.this.user = user;
                                saveUser(user);
                                refreshBalance();
                                // Hides the bottom bar and clears every checked flag, so the grid
                                // shows no selection after a purchase.
                                llBottom.setVisibility(View.GONE);
                                for (int i = 0; i < shopList.size(); i++) {
                                    shopList.get(i).setIschecked(false);
                                }
                                adapter.setNewData(shopList);
                                // Choosing OK opens HStoreMyActivity with the extra "page" set to
                                // 3.
                                new HOkAndCancelDialog(activity, activity.getStrRes(R.string.goumaichenggonghuanshangkankan), activity.getStrRes(R.string.lijishiyong_b6a83c6249386215df225ba2c674d0b3), activity.getStrRes(R.string.cancel), new DialogOKCallBack() {
                                    @Override
                                    public void onClickOK() {
                                        Intent intent = new Intent(activity, HStoreMyActivity.class);
                                        intent.putExtra("page", 3);
                                        launchIntent(intent);
                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }
                                }).show();
                            }
                        } else if (apires != null) {
                            showToast5(apires.getMsg());
                        }
                        break;
                    case 10003:
                        ApiObjResponse apires1 = (ApiObjResponse) result;
                        if (apires1 != null && apires1.isSuccessed()) {
                            // Follows the same rules as the purchase branch. It adds balance
                            // logging and a success toast, and offers no follow-up dialog.
                            final UserModel user = (UserModel) apires1.getResult();
                            if (user != null && !StringUtils.isEmpty(user.getWowo_id())) {
                                UserModel currentUser = getCurrentUser();
                                HShopQipaoFragment.this.user = currentUser;
                                try {
                                    user.setIdentity(currentUser.getIdentity());
                                    user.setMic_identity(currentUser.getMic_identity());
                                    user.setIs_online(currentUser.getIs_online());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                HShopQipaoFragment.this.user = user;
                                saveUser(user);
                                LogUtil.logLongTagged("xxx", "钻石数=====" + user.getDiamond_num());
                                LogUtil.logLongTagged("xxx", "金币数=====" + user.getCoin_num());
                                refreshBalance();
                                showToast5(activity.getStrRes(R.string.zengsongchenggong_e660517e29084a8976c193ddaa3fac7f));
                                llBottom.setVisibility(View.GONE);
                                for (int i = 0; i < shopList.size(); i++) {
                                    shopList.get(i).setIschecked(false);
                                }
                                adapter.setNewData(shopList);
                            }
                        } else if (apires1 != null) {
                            showToast5(apires1.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onError(int responseCode, int msg, Exception error) {
                dismissLoadingDialogs();
                // The request code is appended to the message. For example, a failed purchase
                // shows the text followed by 10002.
                showToast5(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + responseCode);
            }
        };
    }

    /**
     * Sends the user's wowo_id, the selected item's id and the fragment's numType, not the item's
     * num_type. Code 10002 routes the reply to the purchase branch of onSuccess. The caller must
     * ensure selectedItem is not null.
     */
    public final void requestBuy() {
        setLoadingVisible(false);
        HashMap<String, String> params = getDeviceParams();
        params.put("wowo_id", "" + user.getWowo_id());
        params.put("id", selectedItem.getId() + "");
        params.put("num_type", numType + "");
        sendRequest("POST", InterfaceAddress.buyDressUrl, params, 10002);
        reportEvent("hl_buy_Dress_up");
    }

    /**
     * Code 10001 routes the reply to the list branch, which replaces shopList.
     */
    public final void requestBubbleList() {
        HashMap<String, String> params = getDeviceParams();
        params.put("num_type", numType + "");
        sendRequest("POST", InterfaceAddress.bubbleUrl, params, 10001);
    }


    @Override
    public void initObservers() {

    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent. The bound fields come from this rootView.
        rootView = inflater.inflate(R.layout.fragment_shop_list, null);
        ButterKnife.bind(this, rootView);
        EventUtil.register(this);
        shopList = new ArrayList<>();
        if (getArguments() != null) {
            // getInt returns 2 when the key is absent, so the default account type stays in
            // effect.
            numType = getArguments().getInt("use_account", 2);
        }
        // Both requests hit the same URL with the same parameters. Only the response code differs,
        // and onSuccess handles both codes the same way.
        if (numType == 2) {
            requestBubbleList();
        } else {
            requestBubbleListForGift();
        }
    }

    /**
     * 余额发生变化
     */
    public void refreshBalance() {
        // user is reassigned before the view check, so the field is refreshed even when the views
        // are unbound and the method returns early.
        user = activity.getSafeUser();
        if (ivGold == null || tvZuanshiNum == null) {
            return;
        }
        // With numType 2, the icon is unselected and the label shows diamond_num. Any other value
        // selects the icon and shows coin_num.
        if (numType == 2) {
            ivGold.setSelected(false);
            tvZuanshiNum.setText(user.getDiamond_num() + "");
        } else {
            ivGold.setSelected(true);
            tvZuanshiNum.setText(user.getCoin_num() + "");
        }
    }

    public final void openGiftActivity() {
        Bundle bundle = new Bundle();
        // The gift screen receives the item under "chooseData", a fixed type string and the
        // fragment's numType.
        bundle.putSerializable("chooseData", selectedItem);
        bundle.putString("type", "气泡");
        bundle.putInt("num_type", numType);
        openActivity(HFriendToGiveGiftActivity.class, bundle);
    }

    public final void requestBubbleListForGift() {
        HashMap<String, String> params = getDeviceParams();
        params.put("num_type", numType + "");
        // Code 700065 routes the reply to the first list branch of onSuccess.
        sendRequest("POST", InterfaceAddress.bubbleUrl, params, 700065);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCoinEvent(RefreshCoinEvent refreshCoinEvent) {
        // Any posted RefreshCoinEvent re-reads the user and redraws the balance on the main
        // thread.
        refreshBalance();
    }
}

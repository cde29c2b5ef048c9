/*
 * A grid of ShopHeadModel items priced in one of two balances, chosen by numType, that the user
 * can preview, buy or give. initView reads numType from the "use_account" argument, sends a list
 * request, and the callback built in initData replaces shopList and feeds it to the adapter.
 * Tapping an item marks it as the single checked entry in shopList, stores it in selectedItem and
 * opens a preview dialog. The buy and give paths check the stored user's coin_num or diamond_num
 * against the item's num first. A successful buy response saves the returned user, refreshes the
 * balance and clears the selection marks.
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
import com.lorrotro.sweetchat.ui.adapter.tab_mine.BackgroundAdapter;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.ui.dialog.PreviewBackgroundDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BackgroundFragment extends BaseFragment{

    @Bind(R.id.rv_list)
    public RecyclerView rvList;

    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;

    /**
     * Replaced wholesale by each successful list response. The adapter and the item-click listener
     * both work on this same list, so a click position indexes the entry the adapter shows.
     */
    public List<ShopHeadModel> shopList;

    /**
     * Null until an item is tapped. It is read by the buy and give handlers, by the preview-button
     * event and by buyDress and giveGift.
     */
    public ShopHeadModel selectedItem;

    public BackgroundAdapter adapter;

    public PreviewBackgroundDialog previewDialog;

    @Bind(R.id.tv_zuanshi_num)
    public TextView tvZuanshiNum;
    @Bind(R.id.ll_zuanshi)
    public LinearLayout   llZuanshi;
    @Bind(R.id.iv_gold)
    public ImageView      ivGold;
    @Bind(R.id.tv_zengsong)
    public TextView       tvZengsong;
    @Bind(R.id.tv_buy)
    public TextView       tvBuy;
    @Bind(R.id.ll_bottom)
    public LinearLayout   llBottom;
    /**
     * Defaults to 2 and is replaced by the "use_account" argument in initView. Where it is read, 2
     * selects the diamond_num balance and the HPayCoinActivity top-up, and any other value selects
     * coin_num and HGoldActivity.
     */
    public int numType = 2;

    /**
     * Runs on the main thread. A buy event calls buyDress directly. Any other event applies the
     * same num_type balance check as the tvZengsong listener before calling giveGift.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void QpPriviewBtnEvent(QpPriviewBtnEvent event){
        if (event.isBuy()) {
            buyDress();
        } else{

            // Only num_type 1 and 2 are handled; any other value falls through and nothing
            // happens.
            switch (selectedItem.getNum_type()) {
                case 1:
                    // Example: coin_num 50 against a num of 80 fails the check, so the dialog
                    // appears instead of giveGift running.
                    if (user.getCoin_num() >= selectedItem.getNum()) {
                        giveGift();
                    } else {
                        new HOkAndCancelDialog(activity,
                                activity.getStrRes(R.string.nidejinbibuzu_f0a3e8e80696150ee8b9eaa604eb658c),
                                getResString(R.string.quchongzhis),
                                new DialogOKCallBack() {
                                    @Override
                                    public void onClickOK() {
                                        openActivity(HGoldActivity.class);
                                        // Confirming opens the top-up screen and finishes the host
                                        // activity, so the user does not return to this screen.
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
                        giveGift();
                    } else {
                        new HOkAndCancelDialog(activity,
                                getResString(R.string.nidezuanshiyuebuzu7),
                                getResString(R.string.quchongzhis),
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

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCoinEvent(RefreshCoinEvent event) {
        // The fields are nulled when the views are unbound, so an event arriving after
        // onDestroyView returns here instead of writing to missing views.
        if (tvZuanshiNum == null || ivGold == null) {
            return;
        }
        refreshBalance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view that the superclass returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the EventUtil.register call in initView, so the subscriber methods stop
        // receiving events once the fragment is destroyed.
        EventUtil.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the balance whenever the fragment comes back to the foreground, so a top-up made
        // in another activity shows up here.
        refreshBalance();
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initViews() {
        // The adapter starts from whatever list shopList holds now. Later data arrives through
        // setNewData.
        adapter = new BackgroundAdapter(activity, shopList);
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        // Adds a spacing decoration with 10dp, converted to pixels, as its fourth argument.
        rvList.addItemDecoration(new SpaceItemDecoration(0,0,0, SizeUtils.dp2px(10)));
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Clears every checked flag before setting the tapped one, so at most one entry is
                // checked. setNewData then redraws the grid with that flag.
                for (int i = 0; i < shopList.size(); i++) {
                    shopList.get(i).setIschecked(false);
                }
                shopList.get(position).setIschecked(true);
                adapter.setNewData(shopList);

                selectedItem =shopList.get(position);

                // Shows the buy and give bar once something is selected; the buy and gift success
                // handlers hide it again.
                llBottom.setVisibility(View.VISIBLE);

                //预览
                if (previewDialog != null) {
                    previewDialog.dismiss();
                    previewDialog = null;
                }
                previewDialog = new PreviewBackgroundDialog(activity, shopList.get(position));
                previewDialog.show();



            }
        });
    }

    @Override
    public void initListeners() {
        llZuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the top-up screen that matches the balance shown: numType 2 opens
                // HPayCoinActivity, any other value opens HGoldActivity.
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


                if (selectedItem != null) {
                    // The balance checked depends on the item's own num_type: 1 compares coin_num
                    // and 2 compares diamond_num. Example: diamond_num 120 against a num of 100
                    // passes and buyDress sends the request.
                    switch (selectedItem.getNum_type()) {
                        case 1:
                            if (user.getCoin_num() >= selectedItem.getNum()) {
                                buyDress();
                            } else {
                                new HOkAndCancelDialog(activity,
                                        activity.getStrRes(R.string.nidejinbibuzu_f0a3e8e80696150ee8b9eaa604eb658c),
                                        getResString(R.string.quchongzhis),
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
                            if (user.getDiamond_num() >= selectedItem.getNum()) {
                                buyDress();
                            } else {
                                // This branch uses the four-argument dialog constructor with
                                // explicit confirm and cancel labels, unlike the coin branch
                                // above.
                                new HOkAndCancelDialog(activity,
                                        activity.getString(R.string.shop_daimond_no),
                                        getResString(R.string.plate_yes),
                                        getResString(R.string.plate_no),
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
                    // Tapping buy with no item selected only shows a toast.
                    showToast5(activity.getStrRes(R.string.ninhaiweixuanzeyaogo_49fb00ce6cd2801952e29b09bbec74b9));
                }
            }
        });
        tvZengsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the same balance checks as tvBuy, but a passing check leads to giveGift,
                // which opens another screen instead of sending a request.
                if (selectedItem != null) {
                    switch (selectedItem.getNum_type()) {
                        case 1:
                            if (user.getCoin_num() >= selectedItem.getNum()) {
                                giveGift();
                            } else {
                                new HOkAndCancelDialog(activity,
                                        activity.getStrRes(R.string.nidejinbibuzu_f0a3e8e80696150ee8b9eaa604eb658c),
                                        getResString(R.string.quchongzhis),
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
                            if (user.getDiamond_num() >= selectedItem.getNum()) {
                                giveGift();
                            } else {
                                new HOkAndCancelDialog(activity,
                                        activity.getString(R.string.shop_daimond_no),
                                        getResString(R.string.plate_yes),
                                        getResString(R.string.plate_no),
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
        // The request codes link the sending methods to these handlers. 900003 comes from
        // buyDress, 900001 and 900002 come from the two list loaders, and 10003 is also parsed and
        // handled as a user result. parseResponse returns null for any other code.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestType, String jsonData) throws IOException {
                switch (requestType) {
                    case 900003:
                        return JSON.parseObject(jsonData, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 10003:
                        return JSON.parseObject(jsonData, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 900001:
                    case 900002:
                        return JSON.parseObject(jsonData, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestType, Object object) {

                // Every success response first dismisses the loading dialog, whatever its request
                // type.
                dismissLoadingDialogs();
                switch (requestType) {
                    case 900003:
                        ApiObjResponse response2 = (ApiObjResponse) object;
                        if (response2 != null && response2.isSuccessed()) {
                            UserModel userInfo = (UserModel) response2.getResult();
                            // A result without a wowo_id is ignored without any message.
                            if (userInfo != null && !StringUtils.isEmpty(userInfo.getWowo_id())) {
                                user = getCurrentUser();

                                // Copies identity, mic_identity and is_online from the stored user
                                // into the returned one, so those three fields keep their local
                                // values. If getCurrentUser returned null, the
                                // NullPointerException is caught and the returned user is saved
                                // without them.
                                try {
                                    userInfo.setIdentity(user.getIdentity());
                                    userInfo.setMic_identity(user.getMic_identity());
                                    userInfo.setIs_online(user.getIs_online());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                user = userInfo;
                                saveUser(user);

                              refreshBalance();


                                // After a purchase the bottom bar is hidden and every checked flag
                                // is cleared, so the grid shows no selection.
                                llBottom.setVisibility(View.GONE);
                                for (int i = 0; i < shopList.size(); i++) {
                                    shopList.get(i).setIschecked(false);
                                }
                                adapter.setNewData(shopList);

                                HOkAndCancelDialog hOkAndCancelDialog = new HOkAndCancelDialog(activity,
                                        activity.getStrRes(R.string.goumaichenggonghuanshangkankan),
                                        activity.getStrRes(R.string.lijishiyong_b6a83c6249386215df225ba2c674d0b3),
                                        activity.getStrRes(R.string.cancel),
                                        new DialogOKCallBack() {
                                            @Override
                                            public void onClickOK() {
                                                Intent intent = new Intent(activity, HStoreMyActivity.class);
                                                // Offers to open HStoreMyActivity with "page" set to
                                                // 7.
                                                intent.putExtra("page", 7);
                                                launchIntent(intent);
                                            }

                                            @Override
                                            public void onClickCancel() {

                                            }
                                        });
                                hOkAndCancelDialog.show();
                            }
                        } else {
                            // A failed response shows the server's message. A null response shows
                            // nothing.
                            if (response2 != null) {
                                showToast5(response2.getMsg());
                            }
                        }
                        break;
                    case 10003:
                        // Handled like 900003: the stored fields are merged, the user is saved,
                        // the balance is refreshed and the selection is cleared. The difference is
                        // that it shows a toast instead of the follow-up dialog.
                        ApiObjResponse  apiObjResponse = (ApiObjResponse) object;
                        if (apiObjResponse != null && apiObjResponse.isSuccessed()) {
                            UserModel userInfo = (UserModel) apiObjResponse.getResult();
                            if (userInfo != null && !StringUtils.isEmpty(userInfo.getWowo_id())) {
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
                        } else {
                            if (apiObjResponse != null) {
                                showToast5(apiObjResponse.getMsg());
                            }
                        }

                        break;
                    case 900001:
                    case 900002:
                        // Both list codes are handled the same way, replacing shopList with the
                        // server list.
                        ApiListResponse response =(ApiListResponse) object;
                        if (response != null && response.isSuccessed()) {
                            shopList = response.getResult();
                            adapter.setNewData(shopList);
                        } else {
                            if (response != null) {
                                showToast5(response.getMsg());
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestType, int errorCode, Exception e) {
                dismissLoadingDialogs();
                // The request code is appended to the toast text, for example 900003 for a failed
                // purchase.
                showToast5(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestType);
            }
        };

    }

    /**
     * Posts the selected item's id together with the fragment's numType to the purchase endpoint.
     * The answer arrives as request 900003 in the callback from initData.
     */
    public final void buyDress() {
        setLoadingVisible(false);
        HashMap<String, String> params = getDeviceParams();
        // Reads user and selectedItem without null checks; every caller in this class reaches here
        // only after checking user balances, or from the preview-button event.
        params.put("wowo_id", "" + user.getWowo_id());
        params.put("id", "" + selectedItem.getId());
        params.put("num_type", "" + numType);
        sendRequest("POST", InterfaceAddress.buyProfileThemeUrl, params, 900003);
        reportEvent("hl_buy_Dress_up");
    }

    /**
     * 列表
     */
    public final void loadShopList() {

        // wowo_id is sent only when a current user exists. num_type is always sent.
        HashMap<String, String> params = getDeviceParams();
        UserModel userInfo = getCurrentUser();
        if (userInfo != null) {
            params.put("wowo_id", userInfo.getWowo_id());
        }
        params.put("num_type", "" + numType);
        sendRequest("POST", InterfaceAddress.profileThemeUrl, params, 900001);
    }

    /**
     * 列表
     */
    public final void loadShopListByType() {

        // Builds the same parameters and endpoint as loadShopList and differs only in the request
        // code 900002, which onSuccess handles identically.
        HashMap<String, String> params = getDeviceParams();
        UserModel userInfo = getCurrentUser();
        if (userInfo != null) {
            params.put("wowo_id", userInfo.getWowo_id());
        }
        params.put("num_type", "" + numType);
        sendRequest("POST", InterfaceAddress.profileThemeUrl, params, 900002);
    }

    public void refreshBalance() {

        // Takes the user from activity.getSafeUser and stores it in user, so later balance checks
        // also use this copy. Example: with numType 2, ivGold is deselected and tvZuanshiNum shows
        // diamond_num; otherwise it is selected and shows coin_num.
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
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent and binds the fields to this root, then registers for events.
        // The unregister call is in onDestroy.
        rootView = inflater.inflate(R.layout.fragment_shop_list,null);
        ButterKnife.bind(this,rootView);
        EventUtil.register(this);
        shopList = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle!=null){
            // Without the argument, the default of 2 is kept and loadShopList runs. Any other
            // value runs loadShopListByType.
            numType = bundle.getInt("use_account",2);
        }
        if (numType == 2) {
            loadShopList();
        } else {
            loadShopListByType();
        }

    }

    /**
     * 赠礼物
     */
    public final void giveGift() {
        // Sends no request: it passes the selected item, a fixed type string and numType to
        // HFriendToGiveGiftActivity under the keys "chooseData", "type" and "num_type".
        Bundle bundle = new Bundle();
        bundle.putSerializable("chooseData", selectedItem);
        bundle.putString("type", "名片");
        bundle.putInt("num_type", numType);
        openActivity(HFriendToGiveGiftActivity.class, bundle);
    }

}

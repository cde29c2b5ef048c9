/*
 * Shows a two-column grid of shop items priced in coins or diamonds, lets the user pick one, and
 * either buys it or passes it to the gift page. The numType argument, read in initView, decides
 * which list request runs, which balance the header shows and which recharge page opens. Each
 * request carries an integer tag and is handled by the callback built in initData. parseResponse
 * picks the JSON type by that tag, and onSuccess updates shopList, the adapter and the saved user
 * by the same tag. Tapping an item sets selectedItem, which the buy and give buttons read to check
 * the balance first.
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

public class FlutterFragment extends BaseFragment {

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
     * Null until the first list response arrives, and then replaced whole by each successful list
     * response. The adapter, the item click handler and the post-purchase cleanup all share it.
     */
    public List<ShopHeadModel> shopList;
    public ShopDriverAdapter adapter;


    /**
     * Set only by tapping an item. While it is null, the buy and give buttons show a prompt toast
     * instead of acting.
     */
    public ShopHeadModel selectedItem;
    /**
     * Stays 2 unless the use_account argument says otherwise. With 2, the header shows the diamond
     * balance and the recharge page is HPayCoinActivity; any other value shows coins and opens
     * HGoldActivity.
     */
    public int numType = 2;

    /**
     * The subscription lasts from initView until onDestroy, which outlives the views unbound in
     * onDestroyView. The null check keeps refreshCounts from touching those cleared fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCoinEvent(RefreshCoinEvent event) {
        if (tvZuanshiNum == null || ivGold == null) {
            return;
        }
        refreshCounts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout root's own layout_* attributes are not applied from a
        // container.
        rootView = inflater.inflate(R.layout.fragment_shop_list, null);
        ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroy, so RefreshCoinEvent deliveries are
        // limited to this fragment's lifetime.
        EventUtil.register(this);
        try {
            SVGAParser svgaParser = new SVGAParser(activity);
            Bundle data = getArguments();
            if (data != null) {
                // Falls back to 2 both when the key is absent and when there are no arguments at
                // all.
                numType = data.getInt("use_account", 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both branches post the same parameters to the same URL and differ only in tag, 10001
        // versus 700062. initData treats the two tags alike.
        if(numType == 2){
            requestFloatList();
        }else{
            requestFloatListAgain();
        }
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void initViews() {
        adapter = new ShopDriverAdapter(activity, shopList);

        // Two items per row. The decoration receives 10dp converted to pixels as its fourth
        // argument, and the other three are zero.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(10)));
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Single-choice selection: every item is unchecked, the tapped one is checked, and the
            // whole list is resubmitted so the adapter redraws the marks. For example, tapping
            // position 3 after position 1 leaves only item 3 checked and selectedItem pointing to
            // it.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < shopList.size(); i++) {
                    shopList.get(i).setIschecked(false);
                }
                shopList.get(position).setIschecked(true);
                FlutterFragment.this.adapter.setNewData(shopList);
                selectedItem = shopList.get(position);
                // The bottom bar appears only after a pick. The success branches for tags 10002
                // and 10003 hide it again.
                llBottom.setVisibility(View.VISIBLE);

                if (selectedItem != null) {
                    new HShopShowSvgaDialog(activity, selectedItem).show();
                }
            }
        });
    }

    @Override
    public void initListeners() {
        llZuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The recharge target follows numType, not the selected item.
                if(numType == 2){
                    openActivity(HPayCoinActivity.class);
                }else{
                    openActivity(HGoldActivity.class);
                }
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedItem != null) {
                    // The comparison uses the item's own num_type: 1 is checked against the coin
                    // balance, 2 against the diamond balance, and any other value does nothing.
                    // For example, with 50 coins and an item priced at 80 coins, the dialog
                    // appears and no request is sent.
                    switch (selectedItem.getNum_type()) {
                        case 1://金币
                            if (user.getCoin_num() >= selectedItem.getNum()) {
                                buyDress();
                            } else {
                                new HOkAndCancelDialog(activity, activity.getStrRes(R.string.nidejinbibuzu_f0a3e8e80696150ee8b9eaa604eb658c), getResString(R.string.quchongzhis), new DialogOKCallBack() {
                                    @Override
                                    public void onClickOK() {
                                        openActivity(HGoldActivity.class);
                                        // Finishes the host activity right after starting the
                                        // recharge page, so leaving that page does not return to
                                        // this shop screen.
                                        activity.finish();
                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }
                                }).show();
                            }
                            break;
                        case 2://钻石
                            if (user.getDiamond_num() >= selectedItem.getNum()) {
                                buyDress();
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
            public void onClick(View view) {
                // Same balance check as the buy button, but a sufficient balance only opens the
                // gift page; no purchase request is sent from here.
                if (selectedItem != null) {
                    switch (selectedItem.getNum_type()) {
                        case 1://金币
                            if (user.getCoin_num() >= selectedItem.getNum()) {
                                openGiftPage();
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
                        case 2://钻石
                            if (user.getDiamond_num() >= selectedItem.getNum()) {
                                openGiftPage();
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
        // One callback serves every request this fragment sends. The tag given to sendRequest
        // selects both the parse type and the branch in onSuccess.
        callback = new NetAndParseCallback() {
            @Override
            public void onSuccess(int tag, Object networkRep) {
                dismissLoading();
                switch (tag) {
                    case 10001:
                    case 700062:
                        // A list response replaces shopList outright, so the check marks held by
                        // the old items are dropped with them.
                        ApiListResponse<ShopHeadModel> response = (ApiListResponse<ShopHeadModel>) networkRep;
                        if (response != null && response.isSuccessed()) {
                            shopList = response.getResult();
                            adapter.setNewData(shopList);
                        } else {
                            if (response != null) {
                                // A failed response toasts the server's message; a null response
                                // is ignored without feedback.
                                showToast5(response.getMsg());
                            }
                        }
                        break;
                    case 10002:
                        ApiObjResponse<UserModel> obj1 = (ApiObjResponse<UserModel>) networkRep;
                        if (obj1 != null && obj1.isSuccessed()) {
                            UserModel obj = obj1.getResult();
                            // A returned user with an empty wowo_id is skipped entirely, including
                            // the bottom-bar and check-mark reset below.
                            if (obj != null && !StringUtils.isEmpty(obj.getWowo_id())) {
                                user = getCurrentUser();
                                // The identity, mic identity and online fields are copied from the
                                // stored user onto the returned one before it takes its place. If
                                // that copy throws, the returned object is still saved without
                                // them.
                                try {
                                    obj.setIdentity(user.getIdentity());
                                    obj.setMic_identity(user.getMic_identity());
                                    obj.setIs_online(user.getIs_online());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                user = obj;
                                saveUser(user);
                                refreshCounts();

                                // After a purchase the selection is cleared on screen: the bar
                                // hides and every item is unchecked.
                                llBottom.setVisibility(View.GONE);
                                for (int i = 0; i < shopList.size(); i++) {
                                    shopList.get(i).setIschecked(false);
                                }
                                adapter.setNewData(shopList);
                                new HOkAndCancelDialog(activity, activity.getStrRes(R.string.goumaichenggonghuanshangkankan), activity.getStrRes(R.string.lijishiyong_b6a83c6249386215df225ba2c674d0b3), activity.getStrRes(R.string.cancel), new DialogOKCallBack() {
                                    @Override
                                    public void onClickOK() {
                                        Intent intent = new Intent(activity, HStoreMyActivity.class);
                                        // Accepting the dialog opens HStoreMyActivity with the
                                        // extra page set to 4.
                                        intent.putExtra("page", 4);
                                        launchIntent(intent);
                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }
                                }).show();
                            }
                        } else {
                            if (obj1 != null) {
                                showToast5(obj1.getMsg());
                            }
                        }
                        break;
                    case 10003:
                        // Handled like 10002, except that it confirms with a toast instead of a
                        // dialog and logs both balances.
                        ApiObjResponse<UserModel> obj2 = (ApiObjResponse<UserModel>) networkRep;
                        if (obj2 != null && obj2.isSuccessed()) {
                            UserModel obj = obj2.getResult();
                            if (obj != null && !StringUtils.isEmpty(obj.getWowo_id())) {
                                user = getCurrentUser();
                                try {
                                    obj.setIdentity(user.getIdentity());
                                    obj.setMic_identity(user.getMic_identity());
                                    obj.setIs_online(user.getIs_online());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                user = obj;
                                saveUser(user);
                                LogUtil.log("xxx", "钻石数=====" + obj.getDiamond_num());
                                LogUtil.log("xxx", "金币数=====" + obj.getCoin_num());
                                refreshCounts();
                                showToast5(activity.getStrRes(R.string.zengsongchenggong_e660517e29084a8976c193ddaa3fac7f));

                                llBottom.setVisibility(View.GONE);
                                for (int i = 0; i < shopList.size(); i++) {
                                    shopList.get(i).setIschecked(false);
                                }
                                adapter.setNewData(shopList);
                            }
                        } else {
                            if (obj2 != null) {
                                showToast5(obj2.getMsg());
                            }
                        }
                        break;
                }
            }

            @Override
            public Object parseResponse(int tag, String result) throws IOException {
                // Unknown tags parse to null, and onSuccess has no branch for them either.
                switch (tag) {
                    case 10002:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 10003:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 10001:
                    case 700062:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onError(int tag, int responseCode, Exception e) {
                dismissLoading();
                // The request tag is appended to the message. For example, a failed list request
                // with numType 2 ends the toast with 10001.
                showToast5(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + tag);
            }
        };
    }

    //购买产品
    public final void buyDress() {
        // Posts the current user's wowo_id, the selected item's id, and num_type taken from
        // numType rather than from the item. The result comes back under tag 10002. Callers have
        // already checked that selectedItem is not null.
        setLoadingVisible(false);
        HashMap<String, String> parms = getDeviceParams();
        parms.put("wowo_id", String.valueOf(user.getWowo_id()));
        parms.put("id", String.valueOf(selectedItem.getId()));
        parms.put("num_type", numType + "");
        sendRequest("POST", InterfaceAddress.buyDressUrl, parms, 10002);
        // The event is reported as soon as the request is sent, before any result is known.
        reportEvent("hl_buy_Dress_up");
    }

    //获取浮屏（道具）
    public final void requestFloatList() {
        // Uses tag 10001, which initView chooses when numType is 2.
        HashMap<String, String> parms = getDeviceParams();
        parms.put("num_type", numType + "");
        sendRequest("POST", InterfaceAddress.floatUrl, parms, 10001);
    }

    /**
     * Fetches the user from the activity on each call. With numType 2 it shows diamonds and leaves
     * ivGold unselected; with other values it shows coins and selects ivGold. It runs on resume,
     * on RefreshCoinEvent and after each successful purchase or gift.
     */
    public void refreshCounts() {
        user = activity.getSafeUser();
        if(numType == 2){
            ivGold.setSelected(false);
            tvZuanshiNum.setText(user.getDiamond_num() + "");
        }else{
            ivGold.setSelected(true);
            tvZuanshiNum.setText(user.getCoin_num() + "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here updates the count whenever the fragment comes back into view.
        refreshCounts();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field through the binder's unbind; the event handler's null check
        // relies on this.
        ButterKnife.unbind(this);
    }

    //选择礼物跳转
    public final void openGiftPage() {
        // Passes the selected item, a fixed type label and numType. ShopHeadModel must be
        // Serializable for putSerializable to accept it.
        Bundle bundle = new Bundle();
        bundle.putSerializable("chooseData", selectedItem);
        bundle.putString("type", "浮屏");
        bundle.putInt("num_type", numType);
        openActivityWithBundle(HFriendToGiveGiftActivity.class, bundle);
    }

    public final void requestFloatListAgain() {
        // Identical to requestFloatList except for tag 700062, which initData parses and handles
        // the same way as 10001.
        HashMap<String, String> parms = getDeviceParams();
        parms.put("num_type", numType + "");
        sendRequest("POST", InterfaceAddress.floatUrl, parms, 700062);
    }
}

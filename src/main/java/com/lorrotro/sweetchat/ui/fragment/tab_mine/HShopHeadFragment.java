/*
 * Shows a two-column grid of head-frame items paid for in diamonds or coins, and lets the user
 * select one, buy it, or send it to a friend. initView reads the account type and requests the
 * item list. The callback built in initData parses each reply by its request code and feeds the
 * list into the adapter. Tapping an item marks it as selected and shows the bottom bar. The buy
 * and give buttons check the user's balance before calling buyShopHead or giveGift, and otherwise
 * offer a recharge. A successful purchase saves the returned user and refreshes the balance view,
 * which onResume and RefreshCoinEvent also refresh.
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
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopHeadAdapter;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.ui.dialog.HShopShowSvgaHeadDialog;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Members such as user, activity, callback and rootView are not declared here, so they come from
 * BaseFragment.
 */
public class HShopHeadFragment extends BaseFragment {

    /**
     * These fields are filled by ButterKnife.bind, so they are null before binding and again after
     * onDestroyView calls unbind.
     */
    @Bind(R.id.rvList)
    public RecyclerView rvList;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;
    @Bind(R.id.tv_zuanshi_num)
    public TextView tvZuanshiNum;
    @Bind(R.id.ll_zuanshi)
    public LinearLayout llZuanshi;
    @Bind(R.id.tv_buy)
    public TextView tvBuy;
    @Bind(R.id.tv_zengsong)
    public TextView tvZengsong;
    @Bind(R.id.ll_bottom)
    public LinearLayout llBottom;
    @Bind(R.id.iv_gold)
    public ImageView ivGold;
    //数据
    public ShopHeadAdapter adapter;
    /**
     * This is null until a list request succeeds. The selection loop and the success branches walk
     * it without a null check, so they assume the list has loaded.
     */
    public List<ShopHeadModel> shopList;
    //适配器选中的数据  用于购买或者赠送
    public ShopHeadModel selectedShop;
    //账户类型   1:金币   2：砖石
    public int numType = 2;


    @Override
    public void initData() {
        // The request code given to sendRequest chooses both the parse target here and the branch
        // in onSuccess. Codes 10001 and 700063 are list loads, and 10002 and 10003 return an
        // updated user.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int reqCode, String jString) throws IOException {
                switch (reqCode) {
                    case 10001:
                    case 700063: //商品列表
                        // The anonymous TypeReference subclass keeps the generic argument, so
                        // fastjson builds the ApiListResponse with ShopHeadModel elements.
                        return JSON.parseObject(jString, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });

                    case 10002: //购买外观
                    case 10003://赠送外观
                        return JSON.parseObject(jString, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                }
                // Any other code parses to null, and onSuccess then matches no case.
                return null;
            }

            @Override
            public void onSuccess(int reqCode, Object result) {
                // The loading dialog is dismissed first for every code, including replies that
                // report failure.
                dismissLoadingDialogs();
                switch (reqCode) {
                    case 10001:
                    case 700063: { //商品列表
                        ApiListResponse<ShopHeadModel> res = (ApiListResponse<ShopHeadModel>) result;
                        // A reply that reports failure shows the server message. A null result is
                        // ignored without a message.
                        if (res != null && res.isSuccessed()) {
                            shopList = res.getResult();
                            // The adapter is given the same list instance. Later setIschecked
                            // calls on its items only appear on screen after another setNewData.
                            adapter.setNewData(shopList);
                        } else if (res != null) {
                            showToast5(res.getMsg());
                        }
                        break;
                    }

                    case 10002: { //购买外观
                        ApiObjResponse<UserModel> buyRes = (ApiObjResponse<UserModel>) result;
                        if (buyRes != null && buyRes.isSuccessed()) {
                            UserModel user = buyRes.getResult();
                            // The user field briefly holds the local copy and is then replaced by
                            // the merged reply user a few lines below.
                            UserModel localUser = getCurrentUser();
                            HShopHeadFragment.this.user = localUser;
                            //防止删掉部分信息
                            user.setIdentity(localUser.getIdentity());
                            user.setMic_identity(localUser.getMic_identity());
                            user.setIs_online(localUser.getIs_online());
                            HShopHeadFragment.this.user = user;
                            // The merged user is saved before updateAssetView, which reassigns
                            // user from activity.getSafeUser() and shows the balance for numType.
                            saveUser(user);
                            updateAssetView();
                            // The bottom bar is hidden and every item is unchecked, but
                            // selectedShop keeps its last value.
                            llBottom.setVisibility(View.GONE);
                            //清除上次选择记录
                            for (int i = 0; i < shopList.size(); i++) {
                                shopList.get(i).setIschecked(false);
                            }
                            adapter.setNewData(shopList);
                            // OK opens HStoreMyActivity with the extra page set to 1. Cancel only
                            // closes the dialog.
                            new HOkAndCancelDialog(activity, activity.getStrRes(R.string.goumaichenggonghuanshangkankan), activity.getStrRes(R.string.lijishiyong_b6a83c6249386215df225ba2c674d0b3),
                                    activity.getStrRes(R.string.cancel), new DialogOKCallBack() {
                                @Override
                                public void onClickOK() {
                                    Intent intent = new Intent(activity, HStoreMyActivity.class);
                                    intent.putExtra("page", 1);
                                    launchIntent(intent);
                                }

                                @Override
                                public void onClickCancel() {

                                }
                            }).show();
                        } else if (buyRes != null) {
                            showToast5(buyRes.getMsg());
                        }
                        break;
                    }

                    case 10003: { //赠送外观
                        ApiObjResponse<UserModel> giftRes = (ApiObjResponse<UserModel>) result;
                        if (giftRes != null && giftRes.isSuccessed()) {
                            // This branch merges and saves the user the same way as the purchase
                            // branch, then shows a toast instead of a dialog.
                            UserModel user = giftRes.getResult();
                            UserModel localUser = getCurrentUser();
                            HShopHeadFragment.this.user = localUser;
                            user.setIdentity(localUser.getIdentity());
                            user.setMic_identity(localUser.getMic_identity());
                            user.setIs_online(localUser.getIs_online());
                            HShopHeadFragment.this.user = user;
                            saveUser(user);
                            updateAssetView();
                            showToast5(activity.getStrRes(R.string.zengsongchenggong_e660517e29084a8976c193ddaa3fac7f));
                            llBottom.setVisibility(View.GONE);
                            //清除上次选择记录
                            for (int i = 0; i < shopList.size(); i++) {
                                shopList.get(i).setIschecked(false);
                            }
                            adapter.setNewData(shopList);
                        } else if (giftRes != null) {
                            showToast5(giftRes.getMsg());
                        }
                        break;
                    }
                }
            }

            @Override
            public void onError(int reqCode, int errCode, Exception ex) {
                dismissLoadingDialogs();
                // The numeric request code is appended to the message, so a failed diamond list
                // load shows the text followed by 10001.
                showToast5(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + reqCode);
            }
        };
    }


    @Override
    public void initViews() {

        // shopList may still be null at this point. The data arrives later through setNewData in
        // onSuccess.
        adapter = new ShopHeadAdapter(activity, shopList);
        // The grid uses two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(10)));
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //清除上次选择记录
                for (int i = 0; i < shopList.size(); i++) {
                    shopList.get(i).setIschecked(false);
                }
                //记录选择值
                shopList.get(position).setIschecked(true);
                HShopHeadFragment.this.adapter.setNewData(shopList);
                // selectedShop is set only after the redraw, and every child click opens the
                // preview dialog for that item.
                selectedShop = shopList.get(position);
                llBottom.setVisibility(View.VISIBLE);
                //获取到选中的商品信息
                if (null != selectedShop) {

                    new HShopShowSvgaHeadDialog(activity, selectedShop).show();


                }
            }
        });

    }

    //刷新资产类型
    public void updateAssetView() {
        // user is refreshed here, and the buy and give handlers read this value for their balance
        // checks. When numType is not 2, ivGold is selected and the coin count is shown. For
        // example, numType 1 displays getCoin_num.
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
    public void initListeners() {
        //我的资产
        llZuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Diamond mode (2) opens HPayCoinActivity, and any other mode opens HGoldActivity.
                if (numType == 2) {
                    openActivity(HPayCoinActivity.class);
                } else {
                    openActivity(HGoldActivity.class);
                }
            }
        });
        //购买商品
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != selectedShop) {

                    // The balance check follows the item's own num_type, not the fragment's
                    // numType. A value other than 1 or 2 does nothing. The check uses >=, so a
                    // balance equal to the price is enough. For example, a coin_num of 50 against
                    // a price of 80 shows the insufficient-funds dialog.
                    switch (selectedShop.getNum_type()) {
                        case 1:
                            if (user.getCoin_num() >= selectedShop.getNum()) {
                                buyShopHead();
                            } else {
                                new HOkAndCancelDialog(activity, activity.getStrRes(R.string.nidejinbibuzu_f0a3e8e80696150ee8b9eaa604eb658c), getResString(R.string.quchongzhis),
                                       new DialogOKCallBack() {
                                            @Override
                                            public void onClickOK() {
                                                openActivity(HGoldActivity.class);
                                                // After the recharge screen opens, the hosting
                                                // activity is finished.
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
                                buyShopHead();
                            } else {
                                new HOkAndCancelDialog(activity, activity.getString(R.string.shop_daimond_no), getResString(R.string.plate_yes),
                                        getResString(R.string.plate_no),new DialogOKCallBack() {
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
        //赠送商品
        tvZengsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the same balance checks as buying, but giveGift sends no request; it
                // only opens the friend screen.
                if (null != selectedShop) {

                    switch (selectedShop.getNum_type()) {
                        case 1:
                            if (user.getCoin_num() >= selectedShop.getNum()) {
                                giveGift();

                            } else {
                                new HOkAndCancelDialog(activity, activity.getStrRes(R.string.nidejinbibuzu_f0a3e8e80696150ee8b9eaa604eb658c), getResString(R.string.quchongzhis),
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
                                giveGift();
                            } else {
                                new HOkAndCancelDialog(activity, activity.getString(R.string.shop_daimond_no), getResString(R.string.plate_yes),
                                        getResString(R.string.plate_no),new DialogOKCallBack() {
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

    //页面初始化
    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent and then bound. If there are no arguments or no
        // use_account key, numType stays 2 (diamonds).
        rootView = inflater.inflate(R.layout.fragment_shop_list, null);
        ButterKnife.bind(this, rootView);
        //默认是砖石
        Bundle arguments = getArguments();
        if (null != arguments) {
            numType = arguments.getInt("use_account", 2);
        }
        if (numType == 2) {
            // The two loads differ only in request code. Both send num_type taken from numType.
            loadDiamondShopList();
        } else {
            loadCoinShopList();
        }

    }


    //获取用户的砖石列表
    public final void loadDiamondShopList() {

        HashMap<String, String> map = getDeviceParams();
        map.put("num_type", numType + "");
        sendRequest("POST", InterfaceAddress.headwearUrl, map, 10001);
    }

    //获取用户的金币列表
    public final void loadCoinShopList() {

        HashMap<String, String> map = getDeviceParams();
        map.put("num_type", numType + "");
        sendRequest("POST", InterfaceAddress.headwearUrl, map, 700063);

    }

    //購買商品
    public final void buyShopHead() {
        setLoadingVisible(false);
        HashMap<String, String> map = getDeviceParams();
        // The request sends the user's wowo_id, the item id and the fragment's numType. The event
        // is reported right after sending, whatever the reply.
        map.put("wowo_id", user.getWowo_id() + "");
        map.put("id", selectedShop.getId() + "");
        //1:金币  2:砖石
        map.put("num_type", numType + "");
        sendRequest("POST", InterfaceAddress.buyDressUrl, map, 10002);

        reportEvent("hl_buy_Dress_up");
    }

    //赠送给好友
    public final void giveGift() {
        Bundle bundle = new Bundle();
        // The selected item is passed as a Serializable under chooseData, along with a fixed type
        // label and numType.
        bundle.putSerializable("chooseData", selectedShop);
        bundle.putString("type", "头像框");
        bundle.putInt("num_type", numType);
        openActivity(HFriendToGiveGiftActivity.class, bundle);
    }

    /**
     * EventBus delivers this on the main thread, so it can update views. Nothing in this class
     * registers the fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCoinEvent(RefreshCoinEvent event){
        updateAssetView();

    }


    @Override
    public void initObservers() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the superclass is bound again here, and onDestroyView unbinds it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs after super, and it leaves every bound field null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The balance is refreshed each time the fragment resumes, for example after returning
        // from a recharge screen.
        updateAssetView();
    }
}

/*
 * Shows a two-column grid of themes loaded from the server and lets the user buy the selected one,
 * or give it to a friend, with diamonds or coins. numType comes from the "use_account" argument,
 * defaulting to 2. It decides which balance is shown, which top-up screen opens and which request
 * code loads the list. Each request is sent through sendRequest with a code, and the
 * NetAndParseCallback built in initData switches on that code twice: once to pick the JSON
 * response type, and once to pick the handler. A tapped item is stored in selectedShop, and the
 * buy and give buttons check its price against the cached user's balance. shopList, selectedShop
 * and user are shared by the click handlers and the response handlers.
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
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.RefreshCoinEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.ShopThemeBuyModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HFriendToGiveGiftActivity;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HGoldActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopThemeAdapter;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.ui.dialog.HShopShowSvgaThemeDialog;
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
 * 店铺
 */
public class HShopThemeFragment extends BaseFragment {


    // 2：钻石，否则金币
    public int numType = 2;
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
     * Replaced whole by every successful list or buy response; null until the first list response
     * arrives, yet the adapter is created with it.
     */
    public List<ShopHeadModel> shopList;
    public ShopThemeAdapter shopAdapter;
    /**
     * Set only by an item tap and never reset here, so it keeps pointing at the last tapped object
     * even after shopList is replaced.
     */
    public ShopHeadModel selectedShop;


    /**
     * Sets up the view and event registration, then starts the list load.
     */
    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shop_list, null);
        ButterKnife.bind(this, rootView);
        // Registration lasts until onDestroy while the views are unbound in onDestroyView, which
        // is why RefreshCoinEvent checks tvZuanshiNum for null.
        EventUtil.register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to 2, the diamond mode, the same as having no arguments at
            // all.
            numType = bundle.getInt("use_account", 2);
        }

        try {
            new SVGAParser(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both loaders post the same parameters to the same URL and differ only in request code;
        // onSuccess treats 10001 and 700064 identically.
        if (numType == 2) {
            requestShopList();
        } else {
            requestShopListWithCode();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the fields to whatever view the base class returns; ButterKnife.unbind in
        // onDestroyView clears them again.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void initViews() {
        // shopList may still be null here; the real data reaches the adapter later through
        // setNewData in onSuccess.
        shopAdapter = new

                ShopThemeAdapter(activity, shopList);
        GridLayoutManager manager = new GridLayoutManager(activity, 2);

        // Two columns, with 10dp converted to pixels passed as the last spacing argument of the
        // decoration.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(10)));
        rvList.setLayoutManager(manager);
        rvList.setAdapter(shopAdapter);
        //条目点击
        shopAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Clears every check flag before setting the tapped one, so exactly one item is
            // checked; for example, tapping position 3 after position 0 unchecks 0 and checks 3,
            // then setNewData redraws the grid.
            for (int i = 0; i < shopList.size(); i++) {
                shopList.get(i).setIschecked(false);
            }

            shopList.get(position).setIschecked(true);

            shopAdapter.setNewData(shopList);
            selectedShop = shopList.get(position);
            // The buy/give bar appears on the first tap and is hidden again only after a 10003
            // response succeeds.
            llBottom.setVisibility(View.VISIBLE);

            if (selectedShop != null) {
                HShopShowSvgaThemeDialog showHomeSvgaDialog = new HShopShowSvgaThemeDialog(activity, selectedShop);
                showHomeSvgaDialog.show();

            }
        });
    }

    @Override
    public void initListeners() {
        // The top-up target follows the fragment's mode: HPayCoinActivity for 2, HGoldActivity
        // otherwise.
        llZuanshi.setOnClickListener(v -> {
            if (numType == 2) {
                openActivity(HPayCoinActivity.class);
            } else {
                openActivity(HGoldActivity.class);
            }
        });

        // Compares the item's price with the balance named by the item's own num_type: 1 checks
        // coins, 2 checks diamonds, and any other value does nothing. For example, a 500-diamond
        // theme with a diamond_num of 300 opens the top-up dialog instead of calling requestBuy.
        tvBuy.setOnClickListener(v -> {
            if (selectedShop != null) {
                int type = selectedShop.getNum_type();
                switch (type) {

                    case 1:
                        if (user.getCoin_num() >= selectedShop.getNum()) {
                            requestBuy();
                        } else {
                            new HOkAndCancelDialog(activity,
                                    activity.getStrRes(R.string.nidejinbibuzu_f0a3e8e80696150ee8b9eaa604eb658c),
                                    getResString(R.string.quchongzhis),
                                    new DialogOKCallBack() {
                                        @Override
                                        public void onClickOK() {
                                            // Confirming opens the top-up screen and finishes the
                                            // host activity, so the user does not return to this
                                            // shop on back.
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
                            requestBuy();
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
                // With nothing selected, neither button sends a request or opens a screen; the
                // user only sees a toast.
                showToast5(activity.getStrRes(R.string.ninhaiweixuanzeyaogo_49fb00ce6cd2801952e29b09bbec74b9));

            }
        });
        // Uses the same balance checks as the buy button, but on success it opens the gift screen
        // with the selected item instead of calling the server from here.
        tvZengsong.setOnClickListener(v -> {
            if (selectedShop != null) {
                int type = selectedShop.getNum_type();
                switch (type) {

                    case 1:
                        if (user.getCoin_num() >= selectedShop.getNum()) {
                            openGiftActivity();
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
                        if (user.getDiamond_num() >= selectedShop.getNum()) {
                            openGiftActivity();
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
        });
    }

    @Override
    public void initData() {
        // parseResponse maps each request code to a fastjson TypeReference; an unlisted code
        // returns null, and every branch of onSuccess null-checks its cast result before use.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int code, String result) throws IOException {
                Object object = null;
                switch (code) {
                    case 10001:
                    case 700064:
                        object = JSON.parseObject(result, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                        break;

                    case 10002:
                    case 10003:
                        object = JSON.parseObject(result, new TypeReference<ApiObjResponse<ShopThemeBuyModel>>() {
                        });
                        break;


                }
                return object;
            }

            @Override
            public void onSuccess(int code, Object result) {
                // Dismissed for every code, including list loads, which show no loading dialog
                // before sending.
                dismissLoadingDialogs();
                ApiListResponse apiListObjResponse;
                ApiObjResponse apiObjResponse;
                switch (code) {
                    case 10001:
                    case 700064:
                        apiListObjResponse = (ApiListResponse) result;
                        // On failure a non-null response only shows its message in a toast; the
                        // list on screen is left as it was.
                        if (apiListObjResponse != null && apiListObjResponse.isSuccessed()) {
                            shopList = apiListObjResponse.getResult();
                            shopAdapter.setNewData(shopList);

                        } else {
                            if (apiListObjResponse != null) {
                                showToast5(apiListObjResponse.getMsg());
                            }
                        }
                        break;

                    case 10002:
                        apiObjResponse = (ApiObjResponse) result;

                        if (apiObjResponse != null && apiObjResponse.isSuccessed()) {
                            ShopThemeBuyModel shopThemeBuyModel = (ShopThemeBuyModel) apiObjResponse.getResult();
                            // The buy response carries both the updated user and a fresh theme
                            // list.
                            UserModel mUserModel = shopThemeBuyModel.getUserModel();

                            // The stored user is replaced only when the returned user has a
                            // non-empty wowo_id. Identity, mic identity and online status are
                            // first copied from the current user so those values survive the swap.
                            // If copying throws, the exception is printed and the replacement
                            // still goes ahead.
                            if (mUserModel != null && !StringUtils.isEmpty(mUserModel.getWowo_id())) {
                                user = getCurrentUser();

                                try {
                                    mUserModel.setIdentity(user.getIdentity());
                                    mUserModel.setMic_identity(user.getMic_identity());
                                    mUserModel.setIs_online(user.getIs_online());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                user = mUserModel;
                                saveUser(user);
                                // Redraws the balance for the current numType after the new user
                                // has been saved.
                                refreshUserInfo();


                                // The success dialog's OK button opens HStoreMyActivity with the
                                // "page" extra set to 2; cancel does nothing.
                                new HOkAndCancelDialog(activity,
                                        activity.getStrRes(R.string.goumaichenggonghuanshangkankan),
                                        activity.getStrRes(R.string.lijishiyong_b6a83c6249386215df225ba2c674d0b3),
                                        activity.getStrRes(R.string.cancel), new DialogOKCallBack() {
                                    @Override
                                    public void onClickOK() {
                                        Intent intent = new Intent(activity, HStoreMyActivity.class);
                                        intent.putExtra("page", 2);
                                        startIntentFromFragment(intent);

                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }
                                }).show();
                            }

                            // The returned list replaces shopList even when the user was not
                            // updated, and the adapter shows it with the flags the server sent.
                            shopList = shopThemeBuyModel.getShopList();
                            shopAdapter.setNewData(shopList);

                        } else {
                            if (apiObjResponse != null) {
                                showToast5(apiObjResponse.getMsg());
                            }
                        }

                        break;


                    case 10003:
                        // Applies the same user merge as 10002, then shows a toast, hides the
                        // bottom bar and unchecks every item; shopList is expected to be loaded by
                        // this point.
                        ApiObjResponse apiObjResponse2 = (ApiObjResponse) result;
                        if (apiObjResponse2 != null && apiObjResponse2.isSuccessed()) {
                            UserModel mUserModel = (UserModel) apiObjResponse2.getResult();
                            if (mUserModel != null && !StringUtils.isEmpty(mUserModel.getWowo_id())) {
                                user = getCurrentUser();

                                try {
                                    mUserModel.setIdentity(user.getIdentity());
                                    mUserModel.setMic_identity(user.getMic_identity());
                                    mUserModel.setIs_online(user.getIs_online());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                user = mUserModel;
                                saveUser(user);

                                // Logs both balances of the merged user before the display is
                                // refreshed.
                                LogUtil.log("xxx", "钻石数=====" + mUserModel.getDiamond_num());
                                LogUtil.log("xxx", "金币数=====" + mUserModel.getCoin_num());
                                refreshUserInfo();
                                showToast5(activity.getStrRes(R.string.zengsongchenggong_e660517e29084a8976c193ddaa3fac7f));
                                llBottom.setVisibility(View.GONE);
                                for (int i = 0; i < shopList.size(); i++) {
                                    shopList.get(i).setIschecked(false);
                                }
                                shopAdapter.setNewData(shopList);
                            }
                        } else {
                            if (apiObjResponse2 != null) {
                                showToast5(apiObjResponse2.getMsg());
                            }
                        }
                        break;

                }
            }

            @Override
            public void onError(int code, int statusCode, Exception e) {
                dismissLoadingDialogs();
                // The toast appends the request code, so a failed purchase shows the message
                // followed by 10002.
                showToast5(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + code);
            }
        };
    }


    /**
     * 购买选中的主题
     */
    public final void requestBuy() {
        // The loading dialog shown here is dismissed in onSuccess or onError.
        showLoading(false);
        HashMap<String, String> map = getDeviceParams();
        map.put("wowo_id", user.getWowo_id() + "");
        map.put("id", selectedShop.getId() + "");
        // type is always 1, and num_type comes from the fragment's numType rather than the item.
        // For example, in diamond mode, buying item 15 sends id=15, type=1 and num_type=2.
        map.put("type", 1 + "");
        map.put("num_type", numType + "");
        sendRequest("POST", InterfaceAddress.buyRoomBackgroundUrl, map, 10002);
        // Reports the purchase event as soon as the request is sent, before the server answers.
        reportEvent("hl_buy_Dress_up");

    }

    /**
     * 获取主题列表
     */
    public final void requestShopList() {
        HashMap<String, String> map = getDeviceParams();
        // Reads the user id through activity.getSafeUser rather than the cached user field.
        map.put("wowo_id", activity.getSafeUser().getWowo_id());
        map.put("num_type", numType + "");
        sendRequest("POST", InterfaceAddress.themeUrl, map, 10001);

    }


    public void refreshUserInfo() {
        // Re-reads the user from the activity on each call, so the cached user field is
        // overwritten here too.
        user = activity.getSafeUser();

        // In coin mode the gold icon is marked selected and the coin count is shown; in diamond
        // mode the icon is unselected and the diamond count is shown.
        if (numType == 2) {
            ivGold.setSelected(false);
            tvZuanshiNum.setText(user.getDiamond_num() + "");
        } else {
            ivGold.setSelected(true);
            tvZuanshiNum.setText(user.getCoin_num() + "");

        }


    }

    /**
     * Delivered on the main thread; the null check skips the refresh after the views are unbound
     * but before onDestroy unregisters this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCoinEvent(RefreshCoinEvent event) {
        if (tvZuanshiNum == null) {
            return;
        }
        refreshUserInfo();
    }


    public final void openGiftActivity() {
        // Hands the gift screen the selected item, a fixed type string and the fragment's numType,
        // not the item's num_type.
        Bundle bundle = new Bundle();
        bundle.putSerializable("chooseData", selectedShop);
        bundle.putString("type", "房间背景");
        bundle.putInt("num_type", numType);
        openActivity(HFriendToGiveGiftActivity.class, bundle);
    }


    public final void requestShopListWithCode() {
        HashMap<String, String> map = getDeviceParams();
        map.put("wowo_id", activity.getSafeUser().getWowo_id());
        map.put("num_type", numType + "");
        // Differs from requestShopList only in its request code, 700064, which both callbacks
        // handle exactly like 10001.
        sendRequest("POST", InterfaceAddress.themeUrl, map, 700064);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the balance on every resume, so a top-up made on another screen shows when the
        // user comes back.
        refreshUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the EventUtil.register call in initView.
        EventUtil.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through the generated ViewBinder's unbind.
        ButterKnife.unbind(this);
    }
}

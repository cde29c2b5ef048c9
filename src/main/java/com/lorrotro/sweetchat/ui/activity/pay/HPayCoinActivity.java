/*
 * Shows a grid of coin packs sold through Google Play in-app billing and runs a purchase from pack
 * choice to server verification. Setup builds the BillingClient and connects to it; only a
 * successful connection requests the coin list, whose items are matched to Play SKU details before
 * they are shown. A pay click asks the server to create an order, the order reply launches the
 * Play billing flow, and onPurchasesUpdated sends the purchase token to the server and consumes
 * the purchase. Network replies come back through one callback keyed by request code, and most
 * steps report a status string to analytics and to a status endpoint.
 */
package com.lorrotro.sweetchat.ui.activity.pay;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.RefreshWebDimonEvent;
import com.lorrotro.sweetchat.event.pay.ClickPayCoin;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.WxPayParamEntity;
import com.lorrotro.sweetchat.model.config.ConfigModel;
import com.lorrotro.sweetchat.model.pay.CZCoinModel;
import com.lorrotro.sweetchat.model.pay.GoogleOrderModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.adapter.pay.PayCoinAdapter;
import com.lorrotro.sweetchat.utils.AdjustPointUtil;
import com.lorrotro.sweetchat.utils.DataReportUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.FacebookPointUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 * The activity is its own PurchasesUpdatedListener and BillingClientStateListener, so purchase
 * results and connection changes arrive in the methods below rather than in separate objects.
 */
public class HPayCoinActivity extends BaseActivity implements PurchasesUpdatedListener, BillingClientStateListener {
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.tv_pay_record)
    public TextView tvPayRecord;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.tv_zuanshi_num)
    public TextView tvZuanshiNum;
    @Bind(R.id.ll_wallet)
    public RelativeLayout llWallet;
    @Bind(R.id.rv_pay)
    public RecyclerView rvPay;
    @Bind(R.id.btn_pay)
    public TextView btnPay;
    @Bind(R.id.tv_pay_link)
    public TextView tvPayLink;

    /**
     * Holds only the packs that received matching Play SKU details; the adapter shows this list,
     * and item click positions index into it.
     */
    public List<CZCoinModel> coinList;
    public PayCoinAdapter adapter;
    /**
     * Time of the last accepted pay click; payClickInterval is the minimum gap in milliseconds
     * that a new tap must exceed.
     */
    public long lastPayClickTime = 0;
    public long payClickInterval = 1000;
    public BillingClient billingClient;
    /**
     * The pack the pay button buys. It is set to the first pack after loading and is changed by
     * item click events.
     */
    public CZCoinModel selectedCoin;
    /**
     * Server order id from the last order creation. It is sent with later status reports and with
     * the purchase verification, tying the Play result to the order.
     */
    public String currentOrderId;
    /**
     * Because this flag is static, it is shared by every instance of this activity. The setup and
     * disconnect callbacks set it, and the order reply reads it before launching a billing flow.
     */
    public static boolean billingReady;

    @Override
    public void finish() {
        // The refresh event is posted after closing, so every finish call, including both back
        // controls, notifies subscribers.
        super.finish();
        EventUtil.post(new RefreshWebDimonEvent());
    }

    @Override
    public void initAdapter() {
        adapter = new PayCoinAdapter(mContext, coinList);
        // A three-column grid; 15 dp is passed as the last spacing argument of the item
        // decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvPay.setLayoutManager(gridLayoutManager);
        rvPay.setAdapter(adapter);
        rvPay.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(15)));
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPayRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(HPayRecordActivity.class);
                goPoint("own_click_zs_mingxi");
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when no pack is selected, for example before the coin list has
                // loaded.
                if (selectedCoin != null) {
                    String sku = selectedCoin.getGoogle_product_id();
                    SkuDetails skuDetails = selectedCoin.getGoogleInfo();
                    if (skuDetails != null && sku != null) {
                        try {
                            // A tap is accepted only when strictly more than payClickInterval ms
                            // have passed. For example, with the last accepted click at 5000 and a
                            // tap at 5800, the difference of 800 is not above 1000, so the tap is
                            // ignored; a gap of exactly 1000 is ignored too.
                            if (System.currentTimeMillis() - lastPayClickTime > payClickInterval) {
                                lastPayClickTime = System.currentTimeMillis();
                                String currency = skuDetails.getPriceCurrencyCode();
                                String payAmount = skuDetails.getOriginalPrice();
                                // Without a currency code or original price, the order is created
                                // with no price data. Otherwise the price is sent in micros: an
                                // original price of 4.99 sends "4990000", because Play gives
                                // micros as the amount times one million.
                                if (StringUtil.isBlank(currency) || StringUtil.isBlank(payAmount)) {
                                    createGoogleOrder(sku, skuDetails.getOriginalJson());
                                } else {
                                    createOrderWithCurrency(sku, skuDetails.getOriginalJson(), currency, skuDetails.getOriginalPriceAmountMicros() + "");
                                }
                                // These analytics events fire only for taps that passed the
                                // debounce, whichever order request was sent.
                                DataReportUtils.getInstance().logEvent("pay_click");
                                FacebookPointUtil.logEvent(mContext, "pay_click");
                                AdjustPointUtil.trackEventByType("0", "ADJUST_EVENT_TOKEN_1", "ADJUST_EVENT_TOKEN_2", "ADJUST_EVENT_TOKEN_3", "ADJUST_EVENT_TOKEN_4");
                                goPoint("own_click_zs_cz");
                            }
                        } catch (Exception e) {
                            // Any exception while reading SKU details or starting the request
                            // shows the same product-info toast as missing details do.
                            e.printStackTrace();
                            showToast(mContext.getStrRes(R.string.shangpinxinxiyouwu_0c7c4335d25ac064f894dd97c62953b1));
                        }
                    } else {
                        showToast(mContext.getStrRes(R.string.shangpinxinxiyouwu_0c7c4335d25ac064f894dd97c62953b1));
                    }
                }
            }
        });
        tvPayLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility check keeps the link inert whenever initView hid it, either
                // because the config switch was off or because reading the config failed.
                if (tvPayLink.getVisibility() == View.VISIBLE && getConfig() != null) {
                    Intent intent = new Intent(mContext, HToWebActivity.class);
                    intent.putExtra("url", getConfig().getDiamond_More_event_url() + "");
                    intent.putExtra("need_title", false);
                    launchActivity(intent);
                }
            }
        });
    }

    @Override
    public void initNetCallback() {
        // One callback serves every request of this screen; the int passed to startHttp selects
        // both the parse type here and the handling branch in onSuccess and onError.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int callHttp, String responseStr) throws IOException {
                switch (callHttp) {
                    // coin list
                    case 100005:
                        return JSON.parseObject(responseStr, new TypeReference<ApiListResponse<CZCoinModel>>() {
                        });
                    // create Google order
                    case 100008:
                        return JSON.parseObject(responseStr, new TypeReference<ApiObjResponse<GoogleOrderModel>>() {
                        });
                    // submit purchase token
                    case 100007:
                        return JSON.parseObject(responseStr, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 100002:
                        // Parsed into a WxPayParamEntity response; an error for this code gets its
                        // own toast in onError.
                        return JSON.parseObject(responseStr, new TypeReference<ApiObjResponse<WxPayParamEntity>>() {
                        });
                    // pay status report
                    case 100009:
                        // Status reports need no parsing, so the raw string is returned and no
                        // onSuccess branch handles it.
                        return responseStr;
                    default:
                        // Any other request code parses to null.
                        return null;
                }
            }

            @Override
            public void onSuccess(int callHttp, Object result) {
                // The loading dialog is closed for every successful reply, status reports
                // included.
                closeLoadingDialog();
                switch (callHttp) {
                    case 100005:
                        try {
                            ApiListResponse<CZCoinModel> responseModel = (ApiListResponse<CZCoinModel>) result;
                            if (responseModel != null) {
                                if (responseModel.getResult() != null && responseModel.isSuccessed()) {
                                    List<CZCoinModel> responseData = responseModel.getResult();
                                    // Each pack's info field is used as the Play SKU id; the same
                                    // field is compared with getSku below to attach details to the
                                    // pack.
                                    List<String> skuList = new ArrayList<>();
                                    for (int k = 0; k < responseData.size(); k++) {
                                        skuList.add(responseData.get(k).getInfo());
                                    }
                                    // An empty list sends no query, so the grid stays empty and no
                                    // message is shown.
                                    if (skuList.size() > 0) {
                                        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                                        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                                        billingClient.querySkuDetailsAsync(params.build(),
                                                new SkuDetailsResponseListener() {
                                                    @Override
                                                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                                                     List<SkuDetails> skuDetailsList) {
                                                        try {
                                                            // queryPurchases returns, synchronously, the in-app
                                                            // purchases that the Play client already knows
                                                            // about.
                                                            Purchase.PurchasesResult purchasesResult =
                                                                    billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                                                            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                                                // consume purchases that were paid but never acknowledged
                                                                for (int p = 0; p < purchasesResult.getPurchasesList().size(); p++) {
                                                                    Purchase purchase = purchasesResult
                                                                            .getPurchasesList()
                                                                            .get(p);
                                                                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                                                                            && !purchase.isAcknowledged()) {
                                                                        ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                                                                        consumeParams.setPurchaseToken(purchase.getPurchaseToken());
                                                                        billingClient.consumeAsync(consumeParams.build(), new ConsumeResponseListener() {
                                                                            @Override
                                                                            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {

                                                                            }
                                                                        });

                                                                    }
                                                                }
                                                                // Attaches each returned SkuDetails to every pack
                                                                // whose info equals that SKU id; packs that Play did
                                                                // not return keep no details.
                                                                for (int j = 0; j < skuDetailsList.size(); j++) {
                                                                    for (int k = 0; k < responseData.size(); k++) {
                                                                        if (responseData.get(k).getInfo()
                                                                                .equals(skuDetailsList.get(j).getSku())) {
                                                                            responseData.get(k).setGoogleInfo(skuDetailsList.get(j));
                                                                        }
                                                                    }
                                                                }
                                                                try {
                                                                    // Packs without details are left out, so the grid
                                                                    // and the selection offer only products that can
                                                                    // launch a billing flow; matching packs are appended
                                                                    // to coinList.
                                                                    for (int i = 0; i < responseData.size(); i++) {
                                                                        if (responseData.get(i).getGoogleInfo() != null) {
                                                                            coinList.add(responseData.get(i));
                                                                        }
                                                                    }
                                                                    // The first shown pack is preselected so the pay
                                                                    // button works without a tap on the grid.
                                                                    if (coinList != null && coinList.size() > 0) {
                                                                        coinList.get(0).setSelect(true);
                                                                        selectedCoin = coinList.get(0);
                                                                    }
                                                                    adapter.setNewData(coinList);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            } else {
                                                                // When Play returns no SKU details, the coin list is
                                                                // requested again, which starts the whole lookup
                                                                // over.
                                                                requestCoinList();
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                    }
                                } else {
                                    // A reply without a result, or one not marked successful,
                                    // shows the server's message instead of loading packs.
                                    showToast(responseModel.getMsg());
                                }
                            } else {
                                showToast(getString(R.string.pay_list_fail));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 100008:
                        try {
                            ApiObjResponse<GoogleOrderModel> obj = (ApiObjResponse<GoogleOrderModel>) result;
                            // The flow is launched only for a successful reply carrying both an
                            // order id and the server's Google info; otherwise status 9998 is
                            // reported with whatever order id exists.
                            if (obj != null && obj.isSuccessed() && obj.getResult() != null &&
                                    obj.getResult().getOrder_id() != null && obj.getResult().getGoogleInfo() != null) {
                                GoogleOrderModel goolePayOrderModel = obj.getResult();
                                // Stored before launching, so onPurchasesUpdated can report and
                                // verify against this order.
                                currentOrderId = goolePayOrderModel.getOrder_id() + "";
                                try {
                                    // A connection is started again when the flag says billing is
                                    // not ready, before the launch below.
                                    if (!billingReady) {
                                        startBillingConnection();
                                    }
                                    // SkuDetails is rebuilt from the Google info string the server
                                    // returned, not from the pack's own details; a malformed
                                    // string throws into the catch, which reports 9995.
                                    SkuDetails skuDetails = new SkuDetails(goolePayOrderModel.getGoogleInfo() + "");
                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                            .setSkuDetails(skuDetails)
                                            .build();
                                    billingClient.launchBillingFlow(mContext, billingFlowParams);
                                    // 9996 is reported once the flow is launched; Play's result
                                    // arrives later in onPurchasesUpdated.
                                    reportPayStatus("9996", currentOrderId);
                                } catch (Exception wex) {
                                    showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                                    wex.printStackTrace();
                                    reportPayStatus("9995", currentOrderId);
                                }
                            } else {
                                if (obj != null) {
                                    if (!obj.isSuccessed()) {
                                        showToast(obj.getMsg());
                                    }
                                    if (obj.getResult() != null) {
                                        reportPayStatus("9998", obj.getResult().getOrder_id() + "");
                                    } else {
                                        reportPayStatus("9998", "");
                                    }
                                } else {
                                    showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                                    reportPayStatus("9998", "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any other failure in this branch, such as an unexpected result type,
                            // reports 9997 with no order id.
                            reportPayStatus("9997", "");
                        }
                        break;
                    case 100007:
                        closeLoadingDialog();
                        ApiObjResponse<UserModel> submitObj = (ApiObjResponse<UserModel>) result;
                        if (submitObj != null && submitObj.isSuccessed()) {
                            try {
                                showToast(getString(R.string.pay_successful));
                                UserModel userModel = submitObj.getResult();
                                // The server's diamond count replaces the stored user's count, the
                                // user is saved back, and the label is refreshed from it.
                                mContext.getSafeUser().setDiamond_num(userModel.getDiamond_num());
                                mContext.setUser(mContext.getSafeUser());
                                tvZuanshiNum.setText(mContext.getSafeUser().getDiamond_num() + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (submitObj != null) {
                                showToast(submitObj.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.msg_network_unavailable));
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(int callHttp, int errCode, Exception e) {
                closeLoadingDialog();
                switch (callHttp) {
                    case 100008:
                        // A failed order-creation request reports 9999 without an order id and,
                        // unlike the other codes, shows no toast.
                        reportPayStatus("9999", "");
                        break;
                    case 100002:
                        showToast(getStrRes(R.string.weixindingdanchuangj));
                        break;
                    default:
                        // Any other failed request, including the coin list and verification,
                        // shows a generic network-failure toast.
                        showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                }
            }
        };
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_pay_coin);
        // Views are bound right after the layout is set, because the status bar setup and the
        // label text below use them.
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        // Registered here and unregistered in onDestroy, so item click events reach
        // OnClickItemEvent only while the screen exists.
        EventUtil.register(this);
        coinList = new ArrayList<>();
        List<CZCoinModel> validPurchases = new ArrayList<>();
        List<SkuDetails> skuDetailsList = new ArrayList<>();
        // The Play library requires enablePendingPurchases before build; this activity is set as
        // the listener that receives purchase results.
        billingClient = BillingClient.newBuilder(mContext).setListener(HPayCoinActivity.this)
                .enablePendingPurchases()
                .build();
        // The coin list is not requested here; that waits for onBillingSetupFinished, so the SKU
        // lookups have a live connection.
        startBillingConnection();
        tvZuanshiNum.setText(mUser.getDiamond_num() + "");
        try {
            ConfigModel configModel = getConfig();
            // The extra link is shown only when the config flag equals 1; its text is picked from
            // three localized names, then underlined and anti-aliased.
            if (configModel != null && configModel.getDiamond_More_open() == 1) {
                tvPayLink.setText(LanguageUtil.pickLocalizedString(configModel.getDiamond_ar_name(), configModel.getDiamond_zh_name(), configModel.getDiamond_en_name()));
                tvPayLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvPayLink.getPaint().setAntiAlias(true);
                tvPayLink.setVisibility(View.VISIBLE);
            } else {
                tvPayLink.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any error while reading the config hides the link.
            tvPayLink.setVisibility(View.GONE);
            e.printStackTrace();
        }

    }

    /**
     * Called by BillingClient when connection is lost.
     */
    @Override
    public void onBillingServiceDisconnected() {
        // Clears the ready flag and reconnects at once, without the 2-second delay used after a
        // failed setup.
        billingReady = false;
        startBillingConnection();
    }

    /**
     * Called by BillingClient when setup finishes.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingReady = true;
            // Each successful setup requests the coin list, so a reconnect after a disconnect
            // loads the list again.
            requestCoinList();
        } else {
            billingReady = false;
            LogUtil.logLongTagged("test_google", billingResult.getDebugMessage());
            try {
                //每次连接google支付失败后，2秒再次连接
                rlBack.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startBillingConnection();
                    }
                }, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initValue() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Play connection and the event subscription end together with the screen.
        billingClient.endConnection();
        EventUtil.unregister(this);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Every Play result, including cancels and errors, is first reported with its raw response
        // code as the message for the current order.
        reportPayStatusWithMessage(billingResult.getResponseCode() + "", currentOrderId);
        // Only the first purchase in the list is verified and consumed.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            SharedPreferencesUtils.putBoolean(mContext, "FIRST_PAY_KEY", true);
            ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
            consumeParams.setPurchaseToken(purchases.get(0).getPurchaseToken());
            // Verification is sent before consumption starts; the two run independently, and the
            // consume result is never checked.
            submitPurchaseToken(purchases.get(0).getOriginalJson(), currentOrderId, purchases.get(0).getPurchaseToken());
            // Only a purchased, unacknowledged purchase is consumed; consuming a one-time product
            // is what lets it be bought again.
            if (purchases.get(0).getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && !purchases.get(0).isAcknowledged()) {
                billingClient.consumeAsync(consumeParams.build(), new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                        int responseCode = billingResult.getResponseCode();
                    }
                });

            }
            jointPoint("pay_over");
            AdjustPointUtil.trackEventWithOrderId("0", "ADJUST_EVENT_TOKEN_5", "ADJUST_EVENT_TOKEN_6", "ADJUST_EVENT_TOKEN_7", "ADJUST_EVENT_TOKEN_8", currentOrderId);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            try {
                ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                consumeParams.setPurchaseToken(purchases.get(0).getPurchaseToken());
                if (purchases.get(0).getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        && !purchases.get(0).isAcknowledged()) {
                    billingClient.consumeAsync(consumeParams.build(), new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                            int responseCode = billingResult.getResponseCode();
                        }
                    });

                }
            } catch (Exception e) {
                // Exceptions in this branch are printed and dropped.
                e.printStackTrace();
            }
        }


    }

    /**
     * Sends the status under the key msg_new to the status endpoint with request code 100009,
     * whose raw reply is not acted on; any exception is swallowed with no log.
     */
    public final void sendOrderStatus(String status, String orderId) {
        try {
            HashMap<String, Object> parans = mContext.getBaseParams();
            parans.put("wowo_id", mContext.getSafeUser().getWowo_id());
            parans.put("order_id", orderId);
            parans.put("msg_new", status);
            startHttp("POST", InterfaceAddress.PAY_STATUS_REPORT, parans, 100009);
        } catch (Exception e) {
        }
    }

    /**
     * Logs a google_pay analytics event with the user, order and status, then sends the same
     * status to the server; the order-creation steps use it for their fixed status codes.
     */
    public final void reportPayStatus(String status, String orderId) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("userId", mContext.getSafeUser().getWowo_id());
            bundle.putString("orderId", orderId);
            bundle.putString("status", status);
            DataReportUtils.getInstance().logEvent("google_pay", bundle);
            sendOrderStatus(status, orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same endpoint and request code as sendOrderStatus, but puts the text under msg
     * instead of msg_new.
     */
    public final void sendOrderMessage(String msg, String orderId) {
        try {
            HashMap<String, Object> parans = mContext.getBaseParams();
            parans.put("wowo_id", mContext.getSafeUser().getWowo_id());
            parans.put("order_id", orderId);
            parans.put("msg", msg);
            startHttp("POST", InterfaceAddress.PAY_STATUS_REPORT, parans, 100009);
        } catch (Exception e) {
        }
    }

    /**
     * Pairs the analytics event with sendOrderMessage; onPurchasesUpdated uses it to report Play's
     * response codes.
     */
    public final void reportPayStatusWithMessage(String msg, String orderId) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("userId", mContext.getSafeUser().getWowo_id());
            bundle.putString("orderId", orderId);
            bundle.putString("status", msg);
            DataReportUtils.getInstance().logEvent("google_pay", bundle);
            sendOrderMessage(msg, orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts only the base params; the 100005 branch of the callback handles the reply and then
     * queries Play for the returned SKUs.
     */
    public final void requestCoinList() {
        String method = "POST";
        HashMap<String, Object> parans = mContext.getBaseParams();
        String url = InterfaceAddress.COIN_LIST;
        startHttp(method, url, parans, 100005);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnClickItemEvent(ClickPayCoin clickPayCoinEvent) {
        // The event position must be a valid index into coinList; every flag is cleared first, so
        // exactly one pack is selected after the refresh.
        for (int k = 0; k < coinList.size(); k++) {
            coinList.get(k).setSelect(false);
        }
        coinList.get(clickPayCoinEvent.getPosition()).setSelect(true);
        adapter.notifyDataSetChanged();
        selectedCoin = coinList.get(clickPayCoinEvent.getPosition());
        goPoint(" own_click_zs_dangwei");
    }

    /**
     * Errors when starting the connection are printed and otherwise ignored, so no retry is
     * scheduled from here.
     */
    public final void startBillingConnection() {
        try {
            billingClient.startConnection(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * recharge_id receives the pack's Google product id, and the SKU's raw JSON is URL-encoded
     * before posting; the reply goes to the 100008 branch.
     */
    public final void createGoogleOrder(String recharge_id, String googleInfo) {
        showLoadingDialog(true);
        String method = "POST";
        HashMap<String, Object> parans = mContext.getBaseParams();
        parans.put("wowo_id", mContext.getSafeUser().getWowo_id());
        parans.put("recharge_id", recharge_id);
        parans.put("googleInfo", EncodeUtils.urlEncode(googleInfo));
        String url = InterfaceAddress.CREATE_GOOGLE_ORDER;
        startHttp(method, url, parans, 100008);
    }

    /**
     * The same request as createGoogleOrder plus the currency code and the price in micros, with
     * both replies handled by the same branch.
     */
    public final void createOrderWithCurrency(String recharge_id, String googleInfo, String currencyType, String payAmount) {
        showLoadingDialog(true);
        String method = "POST";
        HashMap<String, Object> parans = mContext.getBaseParams();
        parans.put("wowo_id", mContext.getSafeUser().getWowo_id());
        parans.put("recharge_id", recharge_id);
        parans.put("googleInfo", EncodeUtils.urlEncode(googleInfo));
        parans.put("currency_type", currencyType);
        parans.put("payment_amount", payAmount);
        String url = InterfaceAddress.CREATE_GOOGLE_ORDER;
        startHttp(method, url, parans, 100008);
    }

    /**
     * Posts the purchase JSON, the stored order id and the purchase token for verification; the
     * 100007 branch then updates the diamond count from the reply.
     */
    public final void submitPurchaseToken(String order_info, String order_id, String order_token) {
        showLoadingDialog(false);
        String method = "POST";
        HashMap<String, Object> parans = mContext.getBaseParams();
        parans.put("wowo_id", mContext.getSafeUser().getWowo_id());
        parans.put("order_info", order_info);
        parans.put("order_id", order_id);
        parans.put("order_token", order_token);
        String url = InterfaceAddress.GOOGLE_PAY_VERIFY;
        startHttp(method, url, parans, 100007);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}

/*
 * Shows the user's points balance and a three-column grid of exchange tiers loaded from the
 * server, and exchanges points for diamonds at the chosen tier. initView shows the stored balance
 * and initValue requests the tier list under code 600024. A tap on a tier makes it the single
 * selection in selectedModel. The pay button sends the exchange request under code 4524311 when
 * the balance covers the tier's cost, and the shared mCallback parses and handles both codes. A
 * successful exchange posts ChangeMineIntegralEvent, and changeIntegral stores the returned
 * balance on the user and in the header label.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.content.Intent;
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
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.ChangeMineIntegralEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.MineIntegralModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.MineIntegralAdapter;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HMineIntegralActivity extends BaseActivity {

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
    @Bind(R.id.tv_top_number)
    public TextView tvTopNumber;
    @Bind(R.id.ll_wallet)
    public RelativeLayout llWallet;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.btn_pay)
    public TextView btnPay;

    /**
     * Holds the tiers shown in the grid. It is the list last passed to the adapter, so the click
     * handler can index it by adapter position.
     */
    public List<MineIntegralModel> integralList;
    /**
     * Stays null until a tier is tapped. requestExchange reads it without a check, so each caller
     * tests it for null first.
     */
    public MineIntegralModel selectedModel;
    public MineIntegralAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields; initView binds again after setting the content view,
        // which reassigns the same fields.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields through the generated ViewBinder's unbind.
        ButterKnife.unbind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeIntegral(ChangeMineIntegralEvent integral) {
        UserModel user_2 = getUser_2();
        int newNumber = integral.getIntegral();
        user_2.setPoints_num(newNumber);
        setUser(user_2);
        // Concatenating with "" passes a String; TextView.setText(int) would read the number as a
        // string resource id.
        tvTopNumber.setText("" + newNumber);
    }

    @Override
    public void initAdapter() {
        adapter = new MineIntegralAdapter(mContext);
        //点击进行选择
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Clears every flag first so only the tapped tier stays selected. Tapping position 2
            // after position 0 leaves index 0 false and index 2 true.
            for (int i = 0; i < integralList.size(); i++) {
                integralList.get(i).setSelect(false);
            }
            integralList.get(position).setSelect(true);
            // The lambda's adapter parameter hides the field. setNewData with the updated list
            // redraws the selection state.
            adapter.setNewData(integralList);
            selectedModel = integralList.get(position);
            goPoint("own_click_jf_dangwei");
        });
        // Lays the tiers out three per row.
        rvList.setLayoutManager(new GridLayoutManager(mContext,3));
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        //兑换
        btnPay.setOnClickListener(v -> {
            // The exchange goes ahead only with a selected tier whose cost, dec_points, is at most
            // the stored balance. A cost of 100 against a balance of 80, or no selection at all,
            // opens the insufficient-balance dialog instead.
            if(selectedModel != null && selectedModel.getDec_points() <= mContext.getUser_2().getPoints_num() ){
                // 兑换
                requestExchange();
            }else {
                new HOkAndCancelDialog(mContext, getStrRes(R.string.yu_e_bu_zu), getString(R.string.try_again), new DialogOKCallBack() {
                    @Override
                    public void onClickOK() {
                        // OK retries the exchange without re-checking the balance, but only if a
                        // tier is selected.
                        if(selectedModel != null){
                            // 兑换
                            requestExchange();
                        }
                    }

                    @Override
                    public void onClickCancel() {

                    }
                }).show();
            }
            // Runs on every tap, whichever branch ran.
            goPoint("own_click_jf_duihuan");
        });
        //兑换明细
        tvPayRecord.setOnClickListener(v -> {
            // Opens the paged history screen.
            launchActivity(new Intent(mContext, HMineIntegralDetailActivity.class));
            goPoint("own_click_jf_mingxi");
        });
        rlBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int whatApi, String json) throws IOException {
                // The request code picks the response type: 600024 is the tier list and 4524311
                // the single exchange result. Any other code yields null.
                switch (whatApi) {
                    case 600024:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<MineIntegralModel>>() {
                        });
                    case 4524311:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<MineIntegralModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int whatApi, Object data) {
                switch (whatApi) {
                    case 600024:
                        // The cast relies on parseResponse having built an ApiListResponse for
                        // this code. A null result shows the network error text with the code
                        // appended.
                        ApiListResponse<MineIntegralModel> listResponse = (ApiListResponse<MineIntegralModel>) data;
                        if (listResponse != null) {
                            if (listResponse.isSuccessed() && listResponse.getResult() != null) {
                                // Replaces the list reference, so later taps index the server
                                // list. When the call fails or has no result, the server message
                                // is shown instead.
                                integralList = listResponse.getResult();
                                adapter.setNewData(integralList);
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast(listResponse.getMsg());
                            }
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net_again) + whatApi);
                        }
                        break;
                    case 4524311:
                        ApiObjResponse<MineIntegralModel> objResponse = (ApiObjResponse<MineIntegralModel>) data;
                        if (objResponse != null) {
                            if (objResponse.isSuccessed() && objResponse.getResult() != null) {
                                MineIntegralModel result = objResponse.getResult();
                                // getPoints is taken as the new balance. Posting the event lets
                                // changeIntegral update the stored user and the label, and the
                                // dialog reports the diamonds gained, from getInc_diamond.
                                EventUtil.post(new ChangeMineIntegralEvent(result.getPoints()));
                                new HOkDialog(mContext, getString(R.string.successful_conversion) + result.getInc_diamond() + " " + getString(R.string.diamonds)).show();
                            } else {
                                // A refused exchange shows the server message with a retry button
                                // that resends the same selected tier.
                                new HOkAndCancelDialog(mContext, objResponse.getMsg(), getString(R.string.try_again), new DialogOKCallBack() {
                                    @Override
                                    public void onClickOK() {
                                        if(selectedModel != null){
                                            // 兑换
                                            requestExchange();
                                        }
                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }
                                }).show();
                            }
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net_again) + whatApi);
                        }
                        break;
                }
            }

            @Override
            public void onError(int whatApi, int errorType, Exception e) {
                // A transport failure for either code only shows a toast with the code and offers
                // no retry.
                showToast(getStrRes(R.string.user_page_error_net_again) + whatApi);
            }
        };
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initValue() {
        HashMap baseParams = getBaseParams();
        // The tier list request identifies the user by getWowo_id.
        baseParams.put("user_id", getUser_2().getWowo_id());
        startHttp("POST_NO_JM", InterfaceAddress.exchangeUrl, baseParams, 600024);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_integral);
        ButterKnife.bind(this);
        // Colours the status bar area using the two top views, which must already be bound.
        setStatusBarColor(vBg, vTop);
        //set data
        integralList = new ArrayList<>();
        // Shows the stored balance until an exchange posts a new one.
        tvTopNumber.setText("" + getUser_2().getPoints_num());
    }

    /**
     * Requires selectedModel to be non-null. Sends the tier's cost, diamond amount and key with
     * type points_num, and identifies the user by getUser_id. Code 4524311 routes the reply to the
     * exchange branch of mCallback.
     */
    public final void requestExchange() {
        HashMap baseParams = getBaseParams();
        baseParams.put("user_id", mContext.getUser_2().getUser_id());
        baseParams.put("num", "" + selectedModel.getDec_points());
        baseParams.put("inc_diamond", "" + selectedModel.getInc_diamond());
        baseParams.put("key", selectedModel.getKey());
        baseParams.put("type", "points_num");
        startHttp("POST_NO_JM", InterfaceAddress.pointsToJewelUrl, baseParams, 4524311);
    }
}

/*
 * A coin top-up screen that loads the purchase options, lets the user pick a preset or type an
 * amount, and sends a recharge request. Both network replies arrive through one callback and are
 * told apart by the request index, 700061 for the options and 700062 for the payment. A preset and
 * a typed amount cannot both be active: picking a preset clears the text, and typing clears the
 * preset. A successful payment writes the new coin and diamond counts back into the shared user
 * and refreshes the balance label.
 */
package com.lorrotro.sweetchat.ui.activity.pay;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorrotro.sweetchat.callback.GoldCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.GoldAllModel;
import com.lorrotro.sweetchat.model.GoldModel;
import com.lorrotro.sweetchat.model.GoldResultModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.GoldAdapter;
import com.lorrotro.sweetchat.ui.dialog.HGoldOneDialog;
import com.lorrotro.sweetchat.ui.dialog.HGoldTwoDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class HGoldActivity extends BaseActivity {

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
    @Bind(R.id.btn_pay)
    public TextView btnPay;
    @Bind(R.id.ll_bottom)
    public LinearLayout llBottom;
    @Bind(R.id.tv_zuanshi_num)
    public TextView tvZuanshiNum;
    @Bind(R.id.ll_wallet)
    public RelativeLayout llWallet;
    @Bind(R.id.rv_pay)
    public RecyclerView rvPay;
    @Bind(R.id.tv_gold_info)
    public TextView tvGoldInfo;
    @Bind(R.id.et_gold)
    public EditText etGold;

    /**
     * Created in initAdapter; the options reply and the listeners all use it without a null check,
     * so it must exist before that reply arrives.
     */
    public GoldAdapter adapter;
    /**
     * Bounds from the options reply, used only to build the hint text; for example 10 and 500 give
     * "(10-500)" after the hint string.
     */
    public int minCoin;
    public int maxCoin;

    @Override
    public void initValue() {
        requestCoinInfo();
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_gold);
        ButterKnife.bind(this);
        setStatusBarColor(vBg,vTop);
        // Shows the cached coin balance; it is refreshed again only after a successful payment.
        tvZuanshiNum.setText(mUser.getCoin_num()+"");
    }

    @Override
    public void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        rvPay.setLayoutManager(gridLayoutManager);
        rvPay.setHasFixedSize(true);
        adapter = new GoldAdapter(mContext);
        // The text is cleared before the preset is stored, because clearing fires afterTextChanged
        // with empty text, which leaves the selection alone; the reverse order would have the new
        // preset wiped by the old text.
        adapter.setCallBack(new GoldCallBack() {
            @Override
            public void onGoldUpdated(GoldModel model) {
                etGold.setText("");
                adapter.setSelectModel(model);
                adapter.notifyDataSetChanged();
                goPoint("own_click_coin_dangwei");
            }
        });
        adapter.bindToRecyclerView(rvPay);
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
                Intent intent = new Intent(HGoldActivity.this,HPayRecordActivity.class);
                intent.putExtra("source_type",2);
                launchActivity(intent);
                goPoint("own_click_coin_mingxi");
            }
        });

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A typed amount takes precedence over the selected preset
                if(etGold!=null &&etGold.getText()!=null && etGold.getText().length()>0){
                    // The typed text is sent unchanged, so typing 50 sends coin_num "50".
                    String coin = ""+etGold.getText();
                    HGoldActivity.this.requestPay(coin);
                }else{
                    // Without typed text, the selected preset's coin count is sent; if no preset
                    // is selected, no request is made.
                    if(adapter!=null ){
                        GoldModel model = adapter.getSelectModel();
                        if(model!=null){
                            int coinNum = model.getCoin_num();
                            HGoldActivity.this.requestPay(""+coinNum);
                        }
                    }
                }

                // This event is recorded on every tap, including taps that send no request.
                goPoint("own_click_coin_sucess");
            }
        });

        etGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text clears the preset. Deleting the text afterwards does not
                // restore the preset, so the pay button sends nothing until a preset is picked
                // again.
                try{
                    if(s!=null && s.length()>0){
                        adapter.setSelectModel(null);
                        adapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void initNetCallback() {
        // parseResponse turns the JSON into the typed response for each index, and any other index
        // yields null; onSuccess then casts the object back by the same index.
        mCallback = new NetAndParseCallback() {

            @Override
            public Object parseResponse(int apiIndex, String jsonStr) throws IOException {
                switch (apiIndex){
                    case 700061:
                       return  JSON.parseObject(jsonStr,new TypeReference<ApiObjResponse<GoldAllModel>>(){});
                    case 700062:
                        return  JSON.parseObject(jsonStr,new TypeReference<ApiObjResponse<GoldResultModel>>(){});
                }
                return null;
            }

            @Override
            public void onSuccess(int apiIndex, Object obj) {
                // The loading dialog is closed before either reply is handled, whatever the
                // outcome.
                closeLoadingDialog();

                switch (apiIndex){
                    case 700061:
                        ApiObjResponse<GoldAllModel> model = (ApiObjResponse<GoldAllModel>)obj;
                        // The reply is used only when it exists, reports success and carries a
                        // result; otherwise the branch below shows the server message, or a
                        // network-failure message when there is no response at all.
                        if(model!=null&&model.isSuccessed()&&model.getResult()!=null){
                            GoldAllModel allModel = model.getResult();
                            HGoldActivity.this.minCoin = allModel.getMin();
                            HGoldActivity.this.maxCoin = allModel.getMax();
                            List<GoldModel> list = allModel.getCoinInfos();
                            tvGoldInfo.setText(HGoldActivity.this.getString(R.string.gold_info_edit)+"("+HGoldActivity.this.minCoin+"-"+HGoldActivity.this.maxCoin+")");
                            if(list!=null && list.size()>0){
                                // The first preset is selected before setNewData, so the grid
                                // first appears with it highlighted; a null or empty list leaves
                                // nothing selected.
                                GoldModel goldModel = list.get(0);
                                adapter.setSelectModel(goldModel);
                            }
                            adapter.setNewData(list);

                        }else{
                            if(model!=null){
                                showToast(model.getMsg());
                            }else{
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                        }
                        break;
                    case 700062:
                        ApiObjResponse<GoldResultModel> response = (ApiObjResponse<GoldResultModel>)obj;

                        if(response!=null&&response.isSuccessed()&&response.getResult()!=null){
                            GoldResultModel resultModel = response.getResult();
                            // The shared user is updated with the returned balances and stored
                            // back through setUser, so other screens reading it see the new
                            // counts.
                            UserModel user = mContext.getSafeUser();
                            // num is the amount the reply reports as credited, and it is shown in
                            // the success dialog.
                            int num = resultModel.getCoin_num_sucess();
                            user.setDiamond_num(resultModel.getDiamond_num());
                            user.setCoin_num(resultModel.getCoin_num());
                            mContext.setUser(user);
                            tvZuanshiNum.setText(user.getCoin_num()+"");
                            // Only the typed amount is cleared; a selected preset stays selected
                            // for the next purchase.
                            etGold.setText("");
                            // Any failure while building or showing the dialog is only printed, so
                            // the balance update above has already been applied.
                            try{
                                HGoldOneDialog dialog = new HGoldOneDialog(mContext);
                                dialog.setInfo(getString(R.string.gold_coin_success,num+""));
                                dialog.setOkText(getString(R.string.gold_ok));
                                dialog.show();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else{
                            if(response!=null){
                                // A failed payment with a server message opens a two-button dialog
                                // labelled for retry and give up, in place of the toast.
                                HGoldTwoDialog dialog = new HGoldTwoDialog(mContext);
                                dialog.setInfo(response.getMsg());
                                dialog.setOkText(getString(R.string.gold_again));
                                dialog.setCancelText(getString(R.string.gold_give_up));
                                dialog.show();
                            }else{
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                        }

                        break;
                }
            }

            @Override
            public void onError(int apiIndex, int errorType, Exception e) {
                // Any transport error on either request shows the same network-failure toast.
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
            }
        };
    }
    public final void  requestCoinInfo(){
        HashMap<String, String> params = mContext.getBaseParams();
        // The options request posts only the base parameters, and its reply is routed under index
        // 700061.
        startHttp("POST", InterfaceAddress.eggGiftImgUrl, params, 700061);
    }
    /**
     * Adds the amount string and the current user's id to the base parameters; the reply is routed
     * under index 700062.
     */
    public final void  requestPay(String coinNum){
        HashMap<String, String> params = mContext.getBaseParams();
        params.put("coin_num",coinNum);
        params.put("user_id",mContext.getSafeUser().getUser_id());
        startHttp("POST", InterfaceAddress.rechargeCoinUrl, params, 700062);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the bound view fields.
        ButterKnife.unbind(this);
    }
}

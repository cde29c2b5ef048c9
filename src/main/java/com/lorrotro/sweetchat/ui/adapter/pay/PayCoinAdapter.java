/*
 * Renders purchasable diamond packages, each showing its amount, its price, an optional bonus, and
 * for the selected package a highlighted background and a visible marker. The price comes from the
 * item's Google Play SkuDetails when that supplies both a currency code and a price; otherwise the
 * model's own price is shown. Tapping a package posts ClickPayCoin on the default EventBus with
 * the item and its adapter position. The highlight follows only item.isSelect(), so moving it
 * means changing that flag and rebinding.
 */
package com.lorrotro.sweetchat.ui.adapter.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.pay.ClickPayCoin;
import com.lorrotro.sweetchat.model.pay.CZCoinModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.helper.StringUtil;

public class PayCoinAdapter extends BaseMyQuickAdapter<CZCoinModel, BaseViewHolder> {

    public PayCoinAdapter(BaseActivity mActivity, @Nullable List<CZCoinModel> data) {
        super(mActivity, R.layout.adapter_pay_coin, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, final CZCoinModel item) {
        LinearLayout ll_all = helper.getView(R.id.ll_all);

        helper.setText(R.id.tv_coin, item.getInc_diamond() + "");
        try {
            // Both values stay blank unless SkuDetails supplies them, so a null SkuDetails or an
            // exception in the inner block falls through to the model price.
            String rmb = "";
            String rmbCurrencyCode = "";
            try {
                SkuDetails skuDetails = item.getGoogleInfo();
                if (skuDetails != null) {
                    rmbCurrencyCode = skuDetails.getPriceCurrencyCode();
                    rmb = skuDetails.getOriginalPrice();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The store price is used only when both strings are non-blank; for example, a
            // SkuDetails with a price but no currency code still takes the fallback. The (int)
            // cast drops any fractional part of the model price.
            if (StringUtil.isBlank(rmbCurrencyCode) || StringUtil.isBlank(rmb)) {
                helper.setText(R.id.tv_rmb, "HK$" + ((int) item.getPrice()));
            } else {
                helper.setText(R.id.tv_rmb, rmb);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The outer catch shows the same fallback text, so the price field is still filled
            // when the branch above throws.
            helper.setText(R.id.tv_rmb, "HK$" + ((int) item.getPrice()));
        }

        if (item.isSelect()) {
            ll_all.setBackground(mContext.getResources().getDrawable(R.drawable.pay_btn_bg_select));
            helper.getView(R.id.iv_jb).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_jb).setVisibility(View.INVISIBLE);
            ll_all.setBackground(mContext.getResources().getDrawable(R.drawable.pay_btn_bg_normal));
        }


        TextView tvGive = helper.getView(R.id.tv_give);
        // The bonus label appears only for a positive give_diamond, and zero or a negative value
        // hides it. For example, 50 shows "50" followed by the fold string.
        if (item.getGive_diamond() > 0) {
            tvGive.setText(item.getGive_diamond() + mBaseActivity.getString(R.string.fold));
            tvGive.setVisibility(View.VISIBLE);
        } else {
            tvGive.setVisibility(View.GONE);
        }

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than at bind time, so it stays current
                // after items are inserted or removed. It can be RecyclerView.NO_POSITION (-1)
                // while the row is being removed.
                EventBus.getDefault().post(new ClickPayCoin(item, helper.getAdapterPosition()));
            }
        });
    }
}

/*
 * Binds MineIntegralModel options into item_mine_integral cells. Each cell shows a diamond amount,
 * a points cost followed by the localized integral label, and a selected or normal background,
 * with the iv_jb mark shown only when selected. Taps on ll_all reach the owner through the quick
 * adapter's child-click listener, and the cell only reflects the item's select flag.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.MineIntegralModel;

import org.jsoup.helper.StringUtil;

/**
 * 我的积分页面列表
 */

public class MineIntegralAdapter extends BaseQuickAdapter<MineIntegralModel, BaseViewHolder> {
    public MineIntegralAdapter(Activity mActivity) {
        super(R.layout.item_mine_integral);
    }

    @Override
    public void convert(BaseViewHolder helper, MineIntegralModel item) {
        // tv_diamond shows a non-blank value padded with a space on each side, and is cleared
        // otherwise. For example, "100" shows " 100 ".
        if(!StringUtil.isBlank(item.getInc_diamond())) {
            helper.setText(R.id.tv_diamond," "+item.getInc_diamond()+" ");
        } else {
            helper.setText(R.id.tv_diamond, "");
        }
        LinearLayout llAll = helper.getView(R.id.ll_all);
        // When the cell is not selected, iv_jb is INVISIBLE rather than GONE, so it keeps its
        // layout space and both states stay the same size.
        if(item.isSelect()) {
            llAll.setBackground(mContext.getResources().getDrawable(R.drawable.pay_btn_bg_select));
            helper.getView(R.id.iv_jb).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_jb).setVisibility(View.INVISIBLE);
            llAll.setBackground(mContext.getResources().getDrawable(R.drawable.pay_btn_bg_normal));
        }
        TextView tvIntegral = helper.getView(R.id.tv_integral);
        // For example, dec_points 200 shows "200 " followed by the integral label.
        tvIntegral.setText(item.getDec_points()+" "+mContext.getString(R.string.integral));
        // Registers ll_all so taps reach the owner's item-child-click listener with this row's
        // position.
        helper.addOnClickListener(R.id.ll_all);
    }
}

/*
 * Binds MineIntegralModel entries into item_mine_integral_detail rows for a points history: the
 * title, the time and a signed amount.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.MineIntegralModel;

import org.jsoup.helper.StringUtil;

/**
 * 我的积分-积分明细列表
 */

public class MineIntegralDetailAdapter extends BaseQuickAdapter<MineIntegralModel, BaseViewHolder> {
    public MineIntegralDetailAdapter(Activity mActivity) {
        super(R.layout.item_mine_integral_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, MineIntegralModel item) {
        // Title and time are written when non-blank and cleared when blank.
        if(!StringUtil.isBlank(item.getTitle())) {
            helper.setText(R.id.tv_info,item.getTitle());
        }else {
            helper.setText(R.id.tv_info,"");
        }
        if(!StringUtil.isBlank(item.getAdd_time())) {
            helper.setText(R.id.tv_time,item.getAdd_time());
        }else {
            helper.setText(R.id.tv_time,"");
        }
        // Zero and positive amounts get an explicit "+" (30 shows "+30", 0 shows "+0"); negative
        // numbers already carry their "-", so -30 shows "-30".
        if(item.getNum()>=0) {
            helper.setText(R.id.tv_num,"+"+item.getNum());
        }else {
            helper.setText(R.id.tv_num,""+item.getNum());
        }
    }
}

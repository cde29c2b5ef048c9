/*
 * Binds PayRecordModel rows into item_pay_record, showing the title, the add time and the amount
 * with an explicit sign. The rows only display data and get no click handling here.
 */
package com.lorrotro.sweetchat.ui.adapter.pay;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.pay.PayRecordModel;

import java.util.List;

public class PayRecordAdapter extends BaseMyQuickAdapter<PayRecordModel,BaseViewHolder> {
    public int source_type = 1;

    public PayRecordAdapter(BaseActivity mActivity,@Nullable List<PayRecordModel> data) {
        super(mActivity,R.layout.item_pay_record,data);
    }

    public void setSource_type(int source_type){
        this.source_type = source_type;
    }

    @Override
    public void convert(BaseViewHolder helper, PayRecordModel item) {
        TextView tvInfo = helper.getView(R.id.tv_info);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvRight = helper.getView(R.id.tv_num);

        tvInfo.setText(item.getTitle());
        tvTime.setText(item.getAdd_time());

        // Zero and positive amounts get an explicit plus, so 5 shows "+5" and 0 shows "+0".
        // Negative numbers already carry their minus when converted to a string, so -5 shows "-5".
        if (item.getNum() >= 0) {
            tvRight.setText("+" + item.getNum());
        } else {
            tvRight.setText(item.getNum() + "");
        }

    }
}

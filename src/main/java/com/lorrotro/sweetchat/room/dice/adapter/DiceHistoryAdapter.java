/*
 * Binds each dice history record to an item_dice_history row. The row shows the record's add time
 * as text and turns its win type into a localized "big" or "small" label, read through the
 * activity passed in.
 */
package com.lorrotro.sweetchat.room.dice.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.DiceHistoryModel;

public class DiceHistoryAdapter extends BaseQuickAdapter<DiceHistoryModel, BaseViewHolder> {
    public BaseActivity activity;

    public DiceHistoryAdapter(BaseActivity activity) {
        super(R.layout.item_dice_history);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, DiceHistoryModel item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvResult = helper.getView(R.id.tv_result);
        // Concatenating with an empty string turns whatever getAdd_time returns into a String
        // before setText receives it.
        tvTime.setText(""+item.getAdd_time());
        String signName = item.getWin_type();
        // Only the exact lowercase values "big" and "small" match; any other win type, including
        // null, sets no text in this call.
        if("big".equals(signName)){
            tvResult.setText(""+activity.getString(R.string.dice_big));
        }else if("small".equals(signName)){
            tvResult.setText(""+activity.getString(R.string.dice_small));
        }
    }
}

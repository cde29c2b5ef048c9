/*
 * Draws one cell per mic seat, in one of two modes. If is_null equals 1, the cell shows a selected
 * or default seat image plus a seat number. Any other value shows the occupant's round icon,
 * falling back to the default head image, and hides the number.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;

import java.util.List;

//包麦适配器
public class BaomicAdapter extends BaseMyQuickAdapter<MicPlaceModel, BaseViewHolder> {

    public BaomicAdapter(BaseActivity context, @Nullable List<MicPlaceModel> data) {
        super(context, R.layout.item_baomic, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MicPlaceModel item) {
        ImageView iv_miic_bg = helper.getView(R.id.iv_miic_bg);
        TextView tv_micnum = helper.getView(R.id.tv_micnum);
        if (item.getIs_null() == 1) {
            if (item.isIschecked()) {
                iv_miic_bg.setImageResource(R.drawable.zhibojian_shangmai_xuanzhong);
            } else {
                iv_miic_bg.setImageResource(R.drawable.zhibojian_shangmai_moren);
            }
            tv_micnum.setVisibility(View.VISIBLE);
            // getAdapterPosition() is 0-based and the int sum is computed before the string
            // concatenation, so position 2 shows "3".
            tv_micnum.setText(helper.getAdapterPosition() + 1 + "");
        } else {
            loadCircleImage(item.getMic_icon(), iv_miic_bg, R.drawable.ic_defalt_head);
            // The number is hidden here and made visible in the other branch because cells are
            // recycled between the two modes.
            tv_micnum.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.rl_all);
    }
}

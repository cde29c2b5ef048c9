/*
 * Shows selectable tag chips, each with an optional icon. A chip's look comes from the model's
 * isSelect flag. Selected chips get one of two backgrounds, chosen by whether the tag text is "cp"
 * or "CP", and white text. Taps on rl_all go through the base adapter's child-click mechanism
 * instead of a listener set here.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.chatroom.GxBqModel;

import java.util.List;

public class GxBqAdapter extends BaseMyQuickAdapter<GxBqModel, BaseViewHolder> {

    public GxBqAdapter(BaseActivity context, @Nullable List<GxBqModel> list) {
        super(context, R.layout.item_gx_bq, list);
    }

    @Override
    public void convert(BaseViewHolder helper, GxBqModel item) {
        LinearLayout llAll   = helper.getView(R.id.ll_all);
        TextView     tvBq    = helper.getView(R.id.tv_gx_bq);
        ImageView    ivIcon  = helper.getView(R.id.iv_icon);

        // The icon view is hidden when the URL is null or empty. This keeps a recycled chip from
        // keeping an older icon.
        if (!StringUtils.isEmpty(item.getIcon())) {
            ivIcon.setVisibility(View.VISIBLE);
            loadImage(item.getIcon(), ivIcon);
        } else {
            ivIcon.setVisibility(View.GONE);
        }

        if (item.isSelect()) {
            // The match is case-sensitive and limited to these two spellings, so "Cp" gets the
            // second background.
            if ("cp".equals(item.getTag_left()) || "CP".equals(item.getTag_left())) {
                llAll.setBackgroundResource(R.drawable.bg_tv_cp_tab_one);
            } else {
                llAll.setBackgroundResource(R.drawable.bg_tv_cp_tab_two);
            }
            // The colours are ARGB ints: opaque white when selected, opaque dark grey (0x333333)
            // otherwise.
            tvBq.setTextColor(0xffffffff);
        } else {
            llAll.setBackgroundResource(R.drawable.btn_gx_bq_default);
            tvBq.setTextColor(0xff333333);
        }
        tvBq.setText(item.getTag_left());
        // Registers rl_all as a child view. Clicks on it reach whatever item-child-click listener
        // the owner set on the adapter, with the row position.
        helper.addOnClickListener(R.id.rl_all);
    }

}

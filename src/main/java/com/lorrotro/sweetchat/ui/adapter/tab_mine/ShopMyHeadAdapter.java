/*
 * Binds ShopHeadModel items into item_shop_head rows, drawing each image into iv_headwear with the
 * name, info text and a checked overlay. The tag view is not touched, and taps on ll_all reach the
 * adapter's child click listener.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;

import java.util.List;

/**
 * 功能描述：头饰座驾点击弹层
 */
public class ShopMyHeadAdapter extends BaseMyQuickAdapter<ShopHeadModel, BaseViewHolder> {

    public ShopMyHeadAdapter(BaseActivity context, @Nullable List<ShopHeadModel> data) {
        super(context, R.layout.item_shop_head, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final ShopHeadModel item) {

        RelativeLayout ll_all = helper.getView(R.id.ll_all);
        ImageView iv_icon = helper.getView(R.id.iv_headwear);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price_time = helper.getView(R.id.tv_price_time);
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        RelativeLayout rl_checked = helper.getView(R.id.rl_checked);

        // The tap is only registered here; the listener set by the owner decides what it does.
        helper.addOnClickListener(R.id.ll_all);

        // Checked items show the overlay and others hide it, so recycled rows never keep an old
        // check.
        if (item.isIschecked()) {
            rl_checked.setVisibility(View.VISIBLE);
        } else {
            rl_checked.setVisibility(View.GONE);
        }
        loadImage(item.getImg(), iv_icon);
        tv_name.setText(item.getName());
        tv_price_time.setText(item.getInfo());

    }
}

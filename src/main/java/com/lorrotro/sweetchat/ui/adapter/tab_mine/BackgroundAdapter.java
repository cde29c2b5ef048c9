/*
 * Binds ShopHeadModel items into item_shop_background tiles: a tag image, the price icon's
 * selected state, a checked overlay, a preview image, the name and the info text. Taps are not
 * handled here. ll_all is registered for child clicks, so the owner's item-child-click listener
 * receives them, and the overlay only mirrors the item's ischecked flag.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;

import java.util.List;

/**
 * 商城背景列表
 */

public class BackgroundAdapter extends BaseMyQuickAdapter<ShopHeadModel, BaseViewHolder> {
    public BackgroundAdapter(BaseActivity mActivity, @Nullable List<ShopHeadModel> data) {
        super(mActivity, R.layout.item_shop_background, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ShopHeadModel item) {
        RelativeLayout llAll = (helper.getView(R.id.ll_all));
        ImageView iconV = (helper.getView(R.id.iv_icon));
        TextView tvNameV = (helper.getView(R.id.tv_name));
        TextView tvPriceTimeV = (helper.getView(R.id.tv_price_time));
        ImageView ivTagV = (helper.getView(R.id.iv_tag));
        RelativeLayout rlChecked = (helper.getView(R.id.rl_checked));
        ImageView ivPrice = helper.getView(R.id.iv_price);

        // Sends taps on ll_all to the quick adapter's item-child-click listener along with this
        // row's position.
        helper.addOnClickListener(R.id.ll_all);


        // A missing tag hides the view, so a recycled tile doesn't keep the previous item's tag.
        if(StringUtils.isEmpty(item.getTag_url())) {
            ivTagV.setVisibility(View.GONE);
        }else {
            loadImage(item.getTag_url(),ivTagV);
            ivTagV.setVisibility(View.VISIBLE);
        }

        // Only num_type 1 marks the price icon selected, so its drawable can vary with the
        // selected state; every other value clears that state.
        if(item.getNum_type()==1) {
            ivPrice.setSelected(true);
        }else {
            ivPrice.setSelected(false);
        }
        // Forced visible on every bind, whatever the num_type.
        ivPrice.setVisibility(View.VISIBLE);

        if(item.isIschecked()) {
            rlChecked.setVisibility(View.VISIBLE);
        }else {
            rlChecked.setVisibility(View.GONE);
        }
        loadImage(item.getImg(), iconV);

        tvNameV.setText(item.getName());
        tvPriceTimeV.setText(item.getInfo());
    }
}

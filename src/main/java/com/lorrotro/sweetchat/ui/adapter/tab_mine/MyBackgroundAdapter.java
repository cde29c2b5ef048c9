/*
 * Binds ShopHeadModel items into item_my_background tiles: a preview image, the name, the info
 * text and a checked overlay that follows the item's ischecked flag. Unlike BackgroundAdapter, it
 * has no tag or price handling. Taps on ll_all go to the owner's item-child-click listener.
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
 * 我的背景列表
 */
public class MyBackgroundAdapter extends BaseMyQuickAdapter<ShopHeadModel, BaseViewHolder> {
    public BaseActivity mActivity;
    public MyBackgroundAdapter(BaseActivity mActivity, @Nullable List<ShopHeadModel> data) {
        super(mActivity,R.layout.item_my_background, data);
        this.mActivity=mActivity;
    }

    @Override
    public void convert(BaseViewHolder helper, final ShopHeadModel item) {
        RelativeLayout llAll = (helper.getView(R.id.ll_all));
        ImageView iconV = (helper.getView(R.id.iv_icon));
        TextView tvNameV = (helper.getView(R.id.tv_name));
        TextView tvPriceTimeV = (helper.getView(R.id.tv_price_time));
        ImageView ivTagV = (helper.getView(R.id.iv_tag));
        RelativeLayout rlChecked = (helper.getView(R.id.rl_checked));

        // Sends taps on ll_all to the item-child-click listener instead of handling them here.
        helper.addOnClickListener(R.id.ll_all);

        // The overlay is set on every bind, so a recycled tile never keeps an earlier item's
        // checked mark.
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

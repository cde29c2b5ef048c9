/*
 * Binds ShopHeadModel items into item_shop_prop rows with an image, name, info text and a checked
 * overlay. Taps on ll_all are passed to the adapter's child click listener rather than handled
 * here.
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
 * 功能描述：我的道具列表
 */
public class ShopMyPropAdapter extends BaseMyQuickAdapter<ShopHeadModel, BaseViewHolder> {
    /**
     * Activity passed to the constructor, which is also given to the base adapter.
     */
    public BaseActivity mActivity;

    public ShopMyPropAdapter(BaseActivity activity, @Nullable List<ShopHeadModel> data) {
        super(activity, R.layout.item_shop_prop, data);
        this.mActivity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, final ShopHeadModel item) {

        RelativeLayout ll_all = helper.getView(R.id.ll_all);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price_time = helper.getView(R.id.tv_price_time);
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        RelativeLayout rl_checked = helper.getView(R.id.rl_checked);

        // Registering ll_all lets the owner's child click listener receive the tapped view and the
        // row position.
        helper.addOnClickListener(R.id.ll_all);

        // Both branches run so that a recycled row drops the previous item's check mark.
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

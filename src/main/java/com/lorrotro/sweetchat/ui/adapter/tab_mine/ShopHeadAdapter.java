/*
 * Binds ShopHeadModel items into item_shop_head rows. Each image is drawn into iv_headwear, along
 * with the name, info text, an optional tag, a price icon and a checked overlay. Taps on ll_all
 * reach the owner's child click listener.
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
 * 功能描述：个人头饰座驾点击弹层
 */
public class ShopHeadAdapter extends BaseMyQuickAdapter<ShopHeadModel, BaseViewHolder> {

    public ShopHeadAdapter(BaseActivity context, @Nullable List<ShopHeadModel> data) {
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
        ImageView iv_price = helper.getView(R.id.iv_price);

        // ll_all taps are reported through the adapter's child-click callback rather than handled
        // here.
        helper.addOnClickListener(R.id.ll_all);

        // An empty or null tag URL hides the tag; otherwise the tag is loaded and shown, so
        // recycled rows never keep an old tag.
        if (StringUtils.isEmpty(item.getTag_url())) {
            iv_tag.setVisibility(View.GONE);
        } else {
            loadImage(item.getTag_url(), iv_tag);
            iv_tag.setVisibility(View.VISIBLE);
        }

        // num_type 1 selects the price icon; any other value deselects it.
        if (item.getNum_type() == 1) {
            iv_price.setSelected(true);
        } else {
            iv_price.setSelected(false);
        }
        iv_price.setVisibility(View.VISIBLE);

        // The overlay marks checked items and is removed from the layout for all others.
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

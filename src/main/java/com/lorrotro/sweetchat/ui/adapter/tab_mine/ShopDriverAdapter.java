/*
 * Binds ShopHeadModel items into item_shop_driver rows that show an image, name, info text, an
 * optional tag image, a price icon and a checked overlay. Taps on ll_all go to the child click
 * listener that the owner sets on this adapter.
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
 * 功能描述：头饰座驾
 */
public class ShopDriverAdapter extends BaseMyQuickAdapter<ShopHeadModel, BaseViewHolder> {

    public BaseActivity mActivity;

    public ShopDriverAdapter(BaseActivity activity, @Nullable List<ShopHeadModel> data) {
        super(activity, R.layout.item_shop_driver, data);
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
        ImageView iv_price = helper.getView(R.id.iv_price);

        // Registers ll_all for the child-click callback rather than handling the tap here.
        helper.addOnClickListener(R.id.ll_all);

        // Each visual flag is set in both branches because rows are recycled and would otherwise
        // keep the last item's state.
        if (StringUtils.isEmpty(item.getTag_url())) {
            iv_tag.setVisibility(View.GONE);
        } else {
            loadImage(item.getTag_url(), iv_tag);
            iv_tag.setVisibility(View.VISIBLE);
        }

        // num_type 1 puts the price icon in its selected state; any other value clears it.
        if (item.getNum_type() == 1) {
            iv_price.setSelected(true);
        } else {
            iv_price.setSelected(false);
        }
        iv_price.setVisibility(View.VISIBLE);

        // isIschecked shows the overlay; false hides it, and GONE also frees its space.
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

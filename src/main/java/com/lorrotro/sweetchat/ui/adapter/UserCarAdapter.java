/*
 * Shows each ShopHeadModel as a row with its info text and its image. The image is loaded through
 * GlideUtils.loadUrlGifAware, using the activity given to the constructor.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

/**
 * 用户详情——坐骑
 */

public class UserCarAdapter extends BaseQuickAdapter<ShopHeadModel,BaseViewHolder> {

    public BaseActivity mActivity;
    public UserCarAdapter(BaseActivity activity) {
        super(R.layout.item_user_car);
        this.mActivity = activity;

    }

    @Override
    public void convert(BaseViewHolder helper, ShopHeadModel item) {
        ImageView iv_car = helper.getView(R.id.iv_car);
        // Concatenating "" means a null info shows as the text null.
        helper.setText(R.id.tv_car, item.getInfo()+ "");
        GlideUtils.loadUrlGifAware(mActivity, item.getImg(),iv_car);
    }
}

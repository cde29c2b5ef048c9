/*
 * Lists EggModel records in item_egg_record rows with gift name, time, price and gift image;
 * unlike the rank adapters, it shows no position number.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class EggRecordAdapter extends BaseQuickAdapter<EggModel, BaseViewHolder> {
    public Activity mActivity;


    public EggRecordAdapter(Activity activity) {
        super(R.layout.item_egg_record);
        mActivity = activity;
    }


    @Override
    public void convert(BaseViewHolder helper, EggModel item) {
        // Each view is set only for a non-empty value; null and "" both skip the setter.
        if (!TextUtils.isEmpty(item.getGift_name())) {
            helper.setText(R.id.tv_name, item.getGift_name());
        }
        if (!TextUtils.isEmpty(item.getAdd_time())) {
            helper.setText(R.id.tv_time, item.getAdd_time());
        }
        if (!TextUtils.isEmpty(item.getPrice())) {
            helper.setText(R.id.tv_count, item.getPrice());
        }
        // The gift image loads with loadUrlDefault rather than loadUrl, as in EggResultAdapter.
        if (!TextUtils.isEmpty(item.getGift_img())) {
            ImageView iv = helper.getView(R.id.iv_photo);
            GlideUtils.loadUrlDefault(mActivity, item.getGift_img(), iv);
        }

    }
}

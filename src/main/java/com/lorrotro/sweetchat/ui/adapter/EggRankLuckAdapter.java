/*
 * Lists EggModel entries in item_egg_rank_luck rows, each with a one-based rank, nickname, price,
 * time, avatar and gift image, and loads the images through GlideUtils.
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

public class EggRankLuckAdapter extends BaseQuickAdapter<EggModel, BaseViewHolder> {
    public Activity mActivity;


    public EggRankLuckAdapter(Activity activity) {
        super(R.layout.item_egg_rank_luck);
        mActivity = activity;
    }


    @Override
    public void convert(BaseViewHolder helper, EggModel item) {
        // The rank is the position plus one, so the first row reads 1. It follows list order, not
        // any value in the model.
        helper.setText(R.id.tv_num, "" + (helper.getAdapterPosition() + 1));
        // Each field is set only when its value is non-empty. TextUtils.isEmpty treats null and ""
        // alike, and in both cases the view is left as it is.
        if (!TextUtils.isEmpty(item.getNickname())) {
            helper.setText(R.id.tv_name, item.getNickname());
        }
        if (!TextUtils.isEmpty(item.getPrice())) {
            helper.setText(R.id.tv_count, item.getPrice());
        }
        if (!TextUtils.isEmpty(item.getAdd_time())) {
            helper.setText(R.id.tv_time, item.getAdd_time());
        }
        // Both images load through GlideUtils.loadUrl, using the activity passed to the
        // constructor.
        if (!TextUtils.isEmpty(item.getIcon_url())) {
            ImageView iv = helper.getView(R.id.iv_photo);
            GlideUtils.loadUrl(mActivity, item.getIcon_url(), iv);
        }
        if (!TextUtils.isEmpty(item.getGift_img())) {
            ImageView iv = helper.getView(R.id.iv_gift);
            GlideUtils.loadUrl(mActivity, item.getGift_img(), iv);
        }

    }
}

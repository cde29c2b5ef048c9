/*
 * Fills box-result rows from EggModel items through a custom holder whose fields ButterKnife binds
 * when the holder is built. convert sets the gift name, price and image, shows a slanted tag only
 * when tag_str is non-empty, and chooses between two background images based on caidan. Each view
 * is set in both branches so recycled rows keep nothing from earlier items.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.haozhang.lib.SlantedTextView;

import java.util.List;

public class BoxResultAdapter extends BaseQuickAdapter<EggModel, BoxResultAdapter.MyViewHolder> {

    public BoxResultAdapter(@Nullable List<EggModel> data, Activity mActivity) {
        super(R.layout.item_box_result, data);
        this.mActivity = mActivity;
    }

    /**
     * Used as the Glide context for gift images.
     */
    public Activity mActivity;

    /**
     * Name, price and image are cleared when empty, so a recycled holder does not keep the
     * previous item's values.
     */
    @Override
    public void convert(MyViewHolder helper, EggModel item) {

        if (!TextUtils.isEmpty(item.getGift_name())) {
            helper.setText(R.id.tv_name, item.getGift_name());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        if (!TextUtils.isEmpty(item.getPrice())) {
            helper.setText(R.id.tv_diamond, item.getPrice());
        } else {
            helper.setText(R.id.tv_diamond, "");
        }
        if (!TextUtils.isEmpty(item.getGift_img())) {
            ImageView ivGift = helper.getView(R.id.iv_photo);
            GlideUtils.loadUrlDefault(mActivity, item.getGift_img(), ivGift);
        } else {
            // The ivPhoto field and the iv_photo lookup refer to the same view.
            helper.ivPhoto.setImageDrawable(null);
        }

        if (!StringUtils.isEmpty(item.getTag_str())) {
            helper.rlLeft.setVisibility(View.VISIBLE);
            helper.tvDay.setText(item.getTag_str());
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so the row layout does not shift.
            helper.rlLeft.setVisibility(View.INVISIBLE);
        }

        // Only the string "0" shows the small background. Any other value, including null or "1",
        // shows the big one.
        if ("0".equals(item.getCaidan())) {
            helper.ivItemBgBig.setVisibility(View.INVISIBLE);
            helper.ivItemBg.setVisibility(View.VISIBLE);
        } else {
            helper.ivItemBgBig.setVisibility(View.VISIBLE);
            helper.ivItemBg.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Inner class whose fields ButterKnife fills from itemView.
     */
    public class MyViewHolder extends BaseViewHolder {

        @Bind(R.id.iv_item_bg_big)
        public ImageView ivItemBgBig;
        @Bind(R.id.iv_item_bg)
        public ImageView ivItemBg;
        @Bind(R.id.iv_photo)
        public ImageView ivPhoto;
        @Bind(R.id.tv_day)
        public SlantedTextView tvDay;
        @Bind(R.id.rl_left)
        public RelativeLayout rlLeft;
        @Bind(R.id.rl_gift)
        public RelativeLayout rlGift;
        @Bind(R.id.rl_all)
        public RelativeLayout rlAll;
        @Bind(R.id.tv_name)
        public TextView tvName;
        @Bind(R.id.tv_diamond)
        public TextView tvDiamond;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so the fields are set before convert uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}

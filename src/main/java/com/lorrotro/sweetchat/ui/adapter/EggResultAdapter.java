/*
 * Shows EggModel results in item_egg_result rows using MyViewHolder. Each row has a gift name, a
 * price, a gift image, an optional tag label, and one of two backgrounds chosen by the caidan
 * value. Text and image are set through the holder's setText and getView by id. The visibility
 * toggles use the holder's ButterKnife fields, which are filled when the holder is built.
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

public class EggResultAdapter extends BaseQuickAdapter<EggModel, EggResultAdapter.MyViewHolder> {

    public Activity mActivity;


    public EggResultAdapter(@Nullable List<EggModel> data, Activity activity) {
        super(R.layout.item_egg_result, data);
        mActivity = activity;
    }

    @Override
    public void convert(MyViewHolder helper, EggModel item) {
        // Name, price and image are set only for non-empty values; otherwise the view is not
        // touched.
        if (!TextUtils.isEmpty(item.getGift_name())) {
            helper.setText(R.id.tv_name, item.getGift_name());
        }
        if (!TextUtils.isEmpty(item.getPrice())) {
            helper.setText(R.id.tv_diamond, item.getPrice());
        }
        if (!TextUtils.isEmpty(item.getGift_img())) {
            ImageView iv = helper.getView(R.id.iv_photo);
            GlideUtils.loadUrlDefault(mActivity, item.getGift_img(), iv);
        }
        // An empty or null tag hides rlLeft with INVISIBLE, which keeps its layout space. A
        // non-empty tag shows rlLeft and puts the tag in tvDay.
        if (!StringUtils.isEmpty(item.getTag_str())) {
            helper.rlLeft.setVisibility(View.VISIBLE);
            helper.tvDay.setText(item.getTag_str());
        }else{
            helper.rlLeft.setVisibility(View.INVISIBLE);
        }
        // Only the exact string "0" shows ivItemBg and hides ivItemBgBig; any other value, null
        // included, does the opposite. Comparing from the literal means a null caidan does not
        // throw.
        if("0".equals(item.getCaidan())){
            helper.ivItemBgBig.setVisibility(View.INVISIBLE);
            helper.ivItemBg.setVisibility(View.VISIBLE);
        }else{
            helper.ivItemBgBig.setVisibility(View.VISIBLE);
            helper.ivItemBg.setVisibility(View.INVISIBLE);
        }

    }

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

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

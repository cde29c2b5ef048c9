/*
 * Binds GiftRecordModel entries into item_gift_record cells: a tag image, the gift icon, the gift
 * name and the quantity. One adapter-wide flag, isExclusive, hides the ll_gift block in every
 * cell. The flag is read during binding, so a change shows only in cells bound after it is set.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.tab_mine.GiftRecordModel;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.util.List;

/**
 * 礼物记录列表的adapter
 */

public class GiftRecordAdapter extends BaseMyQuickAdapter<GiftRecordModel, BaseViewHolder> {
    /**
     * Shared by all rows; it can be set through setExclusive or directly, because the field is
     * public.
     */
    public boolean isExclusive;
    public GiftRecordAdapter(BaseActivity mActivity,@Nullable List<GiftRecordModel> data) {
        super(mActivity,R.layout.item_gift_record, data);
    }

    public void setExclusive(boolean exclusive) {
        isExclusive = exclusive;
    }

    @Override
    public void convert(BaseViewHolder helper, GiftRecordModel item) {
        LogUtil.logLongTagged("test_gift_record","复用index===="+helper.getAdapterPosition());
        ImageView ivGiftIcon = (helper.getView(R.id.iv_gift_icon));
        TextView tvGiftName = (helper.getView(R.id.tv_gift_name));
        TextView tvGiftNum = (helper.getView(R.id.tv_gift_num));
        ImageView ivTagImg = helper.getView(R.id.iv_tag_img);
        LinearLayout llGift = helper.getView(R.id.ll_gift);

        // With no tag image, the touming drawable is loaded in its place rather than skipping the
        // load, so a recycled cell can't keep the previous item's tag.
        if(!StringUtils.isEmpty(item.getTag_img())) {
            loadImage(item.getTag_img(),ivTagImg);
        }else {
            loadImage(R.drawable.touming,ivTagImg);
        }

        loadImage(item.getGift_img(), ivGiftIcon);
        tvGiftName.setText(item.getGift_name());
        // Appending "" makes the quantity a String, so setText shows the number and doesn't look
        // it up as a resource id.
        tvGiftNum.setText(item.getQuantity()+"");
        if(isExclusive){
            llGift.setVisibility(View.GONE);
        }else{
            llGift.setVisibility(View.VISIBLE);
        }
    }
}

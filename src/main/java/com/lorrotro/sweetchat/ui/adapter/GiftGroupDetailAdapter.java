/*
 * Shows the gifts inside one group as rows with name, quantity and image. A row's background is
 * put in the selected state when the user holds at least one of that gift.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.GiftGroupModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

/**
 * 礼物组
 */
public class GiftGroupDetailAdapter extends BaseQuickAdapter<GiftGroupModel, BaseViewHolder> {

    public BaseActivity mActivity;

    public GiftGroupDetailAdapter(BaseActivity mActivity) {
        super(R.layout.item_gift_group_detail);
        this.mActivity = mActivity;
    }

    @Override
    public void convert(BaseViewHolder helper, final GiftGroupModel item) {

        RelativeLayout rlAll   = helper.getView(R.id.rl_all);//背景
        ImageView      ivGift  = helper.getView(R.id.iv_gift);//图片

        helper.setText(R.id.tv_name, item.getGift_name());
        helper.setText(R.id.tv_num, item.getQuantity() + "");
        GlideUtils.loadUrlDefault(mActivity, item.getGift_img(), ivGift);

        // Both branches set the state explicitly because rows are recycled. Without the else, a
        // row showing quantity 0 could keep the selected look from an earlier gift.
        if (item.getQuantity() > 0) {
            rlAll.setSelected(true);
        } else {
            rlAll.setSelected(false);
        }
    }
}

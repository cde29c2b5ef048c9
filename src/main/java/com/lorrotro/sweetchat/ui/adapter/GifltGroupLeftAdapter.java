/*
 * Shows one gift-group row per model: the owned count, the total, the group name and image, plus a
 * status label that reads as complete or incomplete. A tap on the row opens
 * GiftGroupDetailActivity. The intent carries the group id, the name, both counts and the wowo_id
 * given through setWowo_id. If setWowo_id was never called, the "woId" extra is null.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.GiftGroupModel;
import com.lorrotro.sweetchat.ui.activity.GiftGroupDetailActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

/**
 * 礼物组
 */
public class GifltGroupLeftAdapter extends BaseQuickAdapter<GiftGroupModel, BaseViewHolder> {

    public BaseActivity mActivity;
    /**
     * Read when a row is tapped, not when it is bound, so setting it after the rows are shown
     * still reaches the next tap.
     */
    public String       wowo_id;

    public GifltGroupLeftAdapter(BaseActivity mActivity) {
        super(R.layout.item_gift_group_left);
        this.mActivity = mActivity;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    @Override
    public void convert(BaseViewHolder helper, final GiftGroupModel item) {

        RelativeLayout rlAll      = helper.getView(R.id.rl_all);//背景
        TextView       tvStatus   = helper.getView(R.id.tv_status);//是否凑齐
        ImageView      ivBg       = helper.getView(R.id.iv_bg);//图片
        final int      numCount   = item.getGet_gift_count();//已属于自己几个
        final int      allNum     = item.getGift_count();//总共几个
        final String   groupName  = item.getName();//品类名

        // Concatenating with "" turns the int into text; passing the int alone would be read as a
        // string resource id.
        helper.setText(R.id.tv_num, numCount + "");
        helper.setText(R.id.tv_total, "/" + allNum);
        helper.setText(R.id.tv_name, groupName);
        GlideUtils.loadUrlDefault(mActivity, item.getImg(), ivBg);

        // A group counts as complete only when its total is positive and the owned count reaches
        // it. For example, 3/3 and 4/3 are complete, 2/3 is not, and 0/0 stays incomplete because
        // of the allNum > 0 guard.
        if (allNum > 0 && allNum <= numCount) {
            tvStatus.setSelected(true);
            tvStatus.setText(R.string.gift_group_together);
        } else {
            tvStatus.setSelected(false);
            tvStatus.setText(R.string.gift_group_together_no);
        }

        // A new listener is set on every bind, so a recycled row always opens the group it
        // currently shows.
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detail = new Intent(mActivity, GiftGroupDetailActivity.class);
                detail.putExtra("woId", wowo_id);
                detail.putExtra("groupId", item.getId());
                detail.putExtra("groupName", groupName);
                detail.putExtra("getGiftCount", numCount);//拥有数量
                detail.putExtra("giftCount", allNum);//总数量
                mActivity.startActivity(detail);
            }
        });
    }
}

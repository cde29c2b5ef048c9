/*
 * Renders a list of MineItemModel entries, each with an icon, a title, an optional message and an
 * optional tag image. Tapping a row opens the item's URL in HToWebActivity. Rows use the custom
 * MyViewHodler, which binds its views through ButterKnife when the holder is constructed, so
 * convert can use the holder's fields directly. The initial data comes from the constructor's
 * list, which may be null.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.MineItemModel;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

public class MineItemAdapter extends BaseMyQuickAdapter<MineItemModel, MineItemAdapter.MyViewHodler> {
    public BaseActivity mActivity;

    public MineItemAdapter(BaseActivity mActivity, @Nullable List<MineItemModel> data) {
        super(mActivity, R.layout.adapter_mine_item, data);
        this.mActivity = mActivity;
    }

    @Override
    public void convert(MyViewHodler hodler, MineItemModel item) {
        GlideUtils.loadImage(mActivity, item.getItem_icon(), hodler.ivIcon);
        hodler.tvTitle.setText(item.getItem_title());

        // Both branches set the text because recycled rows keep the previous item's message. An
        // empty or null message clears it.
        if (!StringUtils.isEmpty(item.getItem_msg())) {
            hodler.tvMsg.setText(item.getItem_msg());
        } else {
            hodler.tvMsg.setText("");
        }

        // Without a tag URL the tag view still receives the touming drawable, which replaces any
        // tag image left from a recycled row. With a URL the same drawable serves as the
        // placeholder while the image loads.
        if (!StringUtils.isEmpty(item.getItem_tag_url())) {
            GlideUtils.loadWithPlaceholder(mContext, item.getItem_tag_url(), hodler.ivTag, R.drawable.touming);
        } else {
            GlideUtils.loadDrawable(mContext, R.drawable.touming, hodler.ivTag);
        }

        hodler.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, HToWebActivity.class);
                intent.putExtra("url", item.getItem_url());
                intent.putExtra("need_title", false);
                mActivity.launchActivity(intent);
            }
        });
    }


    @SuppressWarnings("AlibabaClassNamingShouldBeCamel")
    public class MyViewHodler extends BaseViewHolder {

        @Bind(R.id.rl_item)
        public RelativeLayout rlItem;
        @Bind(R.id.iv_icon)
        public ImageView ivIcon;
        @Bind(R.id.tv_title)
        public TextView tvTitle;
        @Bind(R.id.tv_msg)
        public TextView tvMsg;
        @Bind(R.id.iv_go)
        public ImageView ivGo;
        @Bind(R.id.iv_tag)
        public ImageView ivTag;

        /**
         * Binding in the constructor means every holder has all six fields filled before its first
         * convert call.
         */
        public MyViewHodler(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}

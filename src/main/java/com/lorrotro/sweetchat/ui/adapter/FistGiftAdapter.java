/*
 * Shows a list of FirstGiftModel items, each row an image loaded through Glide and a description
 * text. MyViewHolder binds its own views once when it is constructed, so convert reads the
 * holder's fields directly instead of binding the row again on every call.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.FirstGiftModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

public class FistGiftAdapter extends BaseMyQuickAdapter<FirstGiftModel,FistGiftAdapter.MyViewHolder> {

    public FistGiftAdapter(BaseActivity activity, @Nullable List<FirstGiftModel> data) {
        super(activity, R.layout.item_first_gift, data);
    }

    @Override
    public void convert(FistGiftAdapter.MyViewHolder helper, FirstGiftModel item) {
        GlideUtils.loadImage(mContext, item.getImg_url(), helper.ivImg);
        // Concatenating with "" shows a null description as the text "null".
        helper.tvDes.setText(item.getDes()+"");
    }


    public class MyViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_img)
        public ImageView ivImg;
        @Bind(R.id.tv_des)
        public TextView tvDes;

        /**
         * Binding here sets the fields once per created row view. Recycled holders reuse them
         * without another lookup.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

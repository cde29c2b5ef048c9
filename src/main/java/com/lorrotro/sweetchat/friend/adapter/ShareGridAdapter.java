/*
 * Binds the image-picker grid for sharing, where an item with an empty path is the "add"
 * placeholder cell and any other item is a selected image with a close button. Clicks go to the
 * ShareImgCallBack: the add area reports onShareCancelled, the image reports onShareImgSelected
 * with its position, and the close button reports onShareImgChosen with the item. Visibility and
 * listeners are set on every bind, so a recycled cell always reflects its current item.
 */
package com.lorrotro.sweetchat.friend.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.friend.entity.ShareImgModel;
import com.lorrotro.sweetchat.friend.inter.ShareImgCallBack;

import java.util.List;

public class ShareGridAdapter extends BaseMyQuickAdapter<ShareImgModel, BaseViewHolder> {

    public BaseActivity mContext;
    public ShareImgCallBack mShareImgCallBack;

    public ShareGridAdapter(BaseActivity context, @Nullable List<ShareImgModel> dAtas, ShareImgCallBack shareImgCallBack) {
        super(context, R.layout.dynamics_item_share_img, dAtas);
        this.mContext = context;
        this.mShareImgCallBack = shareImgCallBack;
    }

    @Override
    public void convert(BaseViewHolder helpers, ShareImgModel item) {
        ImageView share_id = helpers.getView(R.id.share_id);
        RelativeLayout add_rel = helpers.getView(R.id.add_rel);
        RelativeLayout head_img_id = helpers.getView(R.id.head_rel_id);


        // Both a null and an "" path count as empty and show the add icon with the placeholder
        // layout.
        if (TextUtils.isEmpty(item.getPath())) {
            share_id.setBackgroundResource(R.drawable.icon_tianjia);
            add_rel.setVisibility(View.VISIBLE);
            head_img_id.setVisibility(View.GONE);
        } else {
            // Loads the chosen image with rounded corners of radius 10.
            mContext.loadRoundImage(item.getPath(), share_id,10);
            add_rel.setVisibility(View.GONE);
            head_img_id.setVisibility(View.VISIBLE);
        }
        add_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareImgCallBack.onShareCancelled();
            }
        });
        share_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the cell is bound, so it
                // follows later inserts and removals.
                mShareImgCallBack.onShareImgSelected(helpers.getAdapterPosition());
            }
        });
        ImageView quxioa_id = helpers.getView(R.id.close_id);
        // The close button appears only on a real image, never on the add placeholder.
        if (!TextUtils.isEmpty(item.getPath())) {
            quxioa_id.setVisibility(View.VISIBLE);
        } else {
            quxioa_id.setVisibility(View.GONE);
        }
        //移除选择的图片
        quxioa_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands back the bound model itself rather than a position.
                mShareImgCallBack.onShareImgChosen(item);
            }
        });
    }
}

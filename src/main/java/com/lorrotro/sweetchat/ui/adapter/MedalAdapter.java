/*
 * Shows each medal group as a titled image, and on tap opens a MedalDialog listing that group's
 * medals; the dialog is tied to the hosting activity passed to the constructor.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.MedalModel;
import com.lorrotro.sweetchat.ui.dialog.MedalDialog;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class MedalAdapter extends BaseQuickAdapter<MedalModel, BaseViewHolder> {
    public BaseActivity mActivity;

    public MedalAdapter(BaseActivity mActivity) {
        super(R.layout.item_medal);
        this.mActivity = mActivity;
    }

    @Override
    public void convert(BaseViewHolder helper, MedalModel item) {
        ImageView ivMedal = helper.getView(R.id.iv_medal);

        helper.setText(R.id.tv_medal, item.getTitle());
        GlideUtils.loadImage(mActivity, item.getHome_img(), ivMedal);

        // Each tap builds a fresh dialog and hands it this row's own list, so repeated taps or
        // different rows never share a dialog instance.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MedalDialog dialog = new MedalDialog(mActivity);
                dialog.setMedalList(item.getList());
                dialog.show();
            }
        });
    }
}

/*
 * Row holder for the quick-adapter library whose one ImageView field ButterKnife fills from the
 * row view.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;

public class MyViewHolder extends BaseViewHolder {


    @Bind(R.id.iv_xz_icon)
    public ImageView ivXzIcon;

    public MyViewHolder(View view) {
        super(view);
        // Fills ivXzIcon from this row's view.
        ButterKnife.bind(this, view);
    }


}

/*
 * Binds the image and text views of an item_first_gift row into a FistGiftAdapter.MyViewHolder's
 * two fields, failing if either id is missing or of another type. unbind clears both fields, and
 * the holder's constructor triggers the bind.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class FistGiftAdapter$MyViewHolder$$ViewBinder<T extends FistGiftAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
        target.tvDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'"), R.id.tv_des, "field 'tvDes'");
    }

    @Override
    public void unbind(T target) {
        target.ivImg = null;
        target.tvDes = null;
    }
}

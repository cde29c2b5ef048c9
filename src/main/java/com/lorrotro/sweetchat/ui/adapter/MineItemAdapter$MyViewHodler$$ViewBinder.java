/*
 * Looks up the six views of a MineItemAdapter.MyViewHodler row by id and assigns them to the
 * holder's public fields. unbind clears those same fields again so the holder no longer references
 * the row's views.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class MineItemAdapter$MyViewHodler$$ViewBinder<T extends MineItemAdapter.MyViewHodler> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the given field description when the id is absent from the
        // row, and castView fails when the view has the wrong type. A layout change that drops or
        // retypes any of these views therefore surfaces here at bind time.
        target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'"), R.id.tv_msg, "field 'tvMsg'");
        target.ivGo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_go, "field 'ivGo'"), R.id.iv_go, "field 'ivGo'");
        target.rlItem = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'"), R.id.rl_item, "field 'rlItem'");
        target.ivTag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tag, "field 'ivTag'"), R.id.iv_tag, "field 'ivTag'");
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvMsg = null;
        target.ivGo = null;
        target.rlItem = null;
        target.ivTag = null;
    }
}

/*
 * Puts the six views of a blacklist row into the holder's public fields, and clears them again.
 * bind finds each view by resource id through the finder, starting from source. It casts the view
 * to the field's widget type and assigns it. unbind sets the same six fields to null, so the
 * holder stops referring to the row's views once the binding is released.
 */
package com.lorrotro.sweetchat.ui.adapter.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class BlackListAdapter$MyViewHolder$$ViewBinder<T extends BlackListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView gets the field description so that ButterKnife can name the field when
        // a required id is missing. castView then narrows the view to the field's type.
        target.ivIcon = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvNickname = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
        target.ivSex = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'"), R.id.iv_sex, "field 'ivSex'");
        target.tvJoinTime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_join_time, "field 'tvJoinTime'"), R.id.tv_join_time, "field 'tvJoinTime'");
        target.tvCancel = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
        target.llAll = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_all, "field 'llAll'"), R.id.ll_all, "field 'llAll'");
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvNickname = null;
        target.ivSex = null;
        target.tvJoinTime = null;
        target.tvCancel = null;
        target.llAll = null;
    }
}

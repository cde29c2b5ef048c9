/*
 * Fills InviteAdapter.MyViewHolder's six view fields with views looked up by id in the item view,
 * and sets all six back to null on unbind. Each lookup goes through findRequiredView, so a layout
 * that lacks any of these ids fails at bind time with an error that names the field. castView then
 * converts each view to its field's type.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class InviteAdapter$MyViewHolder$$ViewBinder<T extends InviteAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each lookup; it holds a view only until that view is cast into its field.
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
        target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
        view = finder.findRequiredView(source, R.id.tv_join_time, "field 'tvJoinTime'");
        target.tvJoinTime = finder.castView(view, R.id.tv_join_time, "field 'tvJoinTime'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
        target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the holder's references lets these views be collected once the holder is
        // unbound.
        target.ivIcon = null;
        target.tvNickname = null;
        target.ivSex = null;
        target.tvJoinTime = null;
        target.tvCancel = null;
        target.llAll = null;
    }
}

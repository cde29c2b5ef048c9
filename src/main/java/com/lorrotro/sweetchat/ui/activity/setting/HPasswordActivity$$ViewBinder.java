/*
 * Generated ButterKnife binder that fills the view fields of HPasswordActivity from its layout and
 * clears them again. bind looks up each id in the given source and casts it to its field's widget
 * type, and unbind sets the same nine fields back to null. Each field is written in bind and
 * cleared in unbind, so a field added to one method has to be added to the other.
 */
package com.lorrotro.sweetchat.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HPasswordActivity$$ViewBinder<T extends HPasswordActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView and castView pair fails when the id is missing from the source or the
     * view has another type. The quoted field name is used to build that error message. Any layout
     * passed in must therefore hold all nine ids, with their widget types, or binding stops at the
     * first failure.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_title_tv, "field 'viewTitleTv'");
        target.viewTitleTv = (TextView) finder.castView(view, R.id.view_title_tv, "field 'viewTitleTv'");
        view = finder.findRequiredView(source, R.id.view_title_back, "field 'viewTitleBack'");
        target.viewTitleBack = (ImageView) finder.castView(view, R.id.view_title_back, "field 'viewTitleBack'");
        view = finder.findRequiredView(source, R.id.view_title_right_btn, "field 'viewTitleRightBtn'");
        target.viewTitleRightBtn = (ImageView) finder.castView(view, R.id.view_title_right_btn, "field 'viewTitleRightBtn'");
        view = finder.findRequiredView(source, R.id.tv_2_title, "field 'tv2Title'");
        target.tv2Title = (TextView) finder.castView(view, R.id.tv_2_title, "field 'tv2Title'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = (EditText) finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.iv_clear_pwd, "field 'ivClearPwd'");
        target.ivClearPwd = (ImageView) finder.castView(view, R.id.iv_clear_pwd, "field 'ivClearPwd'");
        view = finder.findRequiredView(source, R.id.togglePwd, "field 'togglePwd'");
        target.togglePwd = (ToggleButton) finder.castView(view, R.id.togglePwd, "field 'togglePwd'");
        view = finder.findRequiredView(source, R.id.ll_password, "field 'llPassword'");
        target.llPassword = (LinearLayout) finder.castView(view, R.id.ll_password, "field 'llPassword'");
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
        target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    }

    /**
     * Drops the references that bind set so the target no longer holds the layout's views. Any use
     * of these fields after this call will hit null.
     */
    @Override public void unbind(T target) {
        target.viewTitleTv = null;
        target.viewTitleBack = null;
        target.viewTitleRightBtn = null;
        target.tv2Title = null;
        target.etPassword = null;
        target.ivClearPwd = null;
        target.togglePwd = null;
        target.llPassword = null;
        target.tvOk = null;
    }
}

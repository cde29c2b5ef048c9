/*
 * Copies the views rl_back, tv_jishu, tv_title_name, tv_qq_data and tv_copy_qq from a layout
 * source into HCallMeNewActivity's public fields by id, casting each view to its field's type, and
 * nulls all of these fields on unbind.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HCallMeNewActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.mine.HCallMeNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any of these ids is missing from the layout, binding stops with an error that names the
    // quoted field.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_jishu, "field 'tvJishu'");
    target.tvJishu = finder.castView(view, R.id.tv_jishu, "field 'tvJishu'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_qq_data, "field 'tvQqData'");
    target.tvQqData = finder.castView(view, R.id.tv_qq_data, "field 'tvQqData'");
    view = finder.findRequiredView(source, R.id.tv_copy_qq, "field 'tvCopyQq'");
    target.tvCopyQq = finder.castView(view, R.id.tv_copy_qq, "field 'tvCopyQq'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the activity's hold on the views.
    target.rlBack = null;
    target.tvJishu = null;
    target.tvTitleName = null;
    target.tvQqData = null;
    target.tvCopyQq = null;
  }
}

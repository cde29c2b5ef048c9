/*
 * Generated binder that looks up the tab indicator, title bar, pager and outer layout by id in the
 * source view and stores them in the dialog fragment's fields. unbind nulls the same four fields.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HGiftLogDialog$$ViewBinder<T extends HGiftLogDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field in the error message thrown when the id is absent.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.vp_data, "field 'vpData'");
    target.vpData = finder.castView(view, R.id.vp_data, "field 'vpData'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
  }

  @Override
  public void unbind(T target) {
    target.magicIndicator = null;
    target.rlTitle = null;
    target.vpData = null;
    target.rlAll = null;
  }
}

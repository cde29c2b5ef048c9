/*
 * Connects each annotated view field of the day edit screen to its view in the inflated layout,
 * and later clears those fields. bind looks up every id through the finder and casts the found
 * view to the field's declared type. unbind sets the same thirteen fields back to null, so the
 * activity keeps no view references once it has been unbound.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HNestDayEditActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.HNestDayEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted string names the target field, so a required view missing from the layout is
    // reported by field name and not only by its numeric id.
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_top, "field 'tvTop'");
    target.tvTop = finder.castView(view, R.id.tv_top, "field 'tvTop'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.rl_day, "field 'rlDay'");
    target.rlDay = finder.castView(view, R.id.rl_day, "field 'rlDay'");
    view = finder.findRequiredView(source, R.id.tv_remind, "field 'tvRemind'");
    target.tvRemind = finder.castView(view, R.id.tv_remind, "field 'tvRemind'");
    view = finder.findRequiredView(source, R.id.rl_remind, "field 'rlRemind'");
    target.rlRemind = finder.castView(view, R.id.rl_remind, "field 'rlRemind'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    // vTop and vBg are declared as plain View, so the found view is assigned directly with no
    // cast.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
  }

  @Override
  public void unbind(T target) {
    // unbind must mirror bind field for field; a field bound above but left out here would keep
    // its view referenced after unbinding.
    target.btnBack = null;
    target.tvTop = null;
    target.rlSave = null;
    target.rlTop = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvDay = null;
    target.rlDay = null;
    target.tvRemind = null;
    target.rlRemind = null;
    target.tvDelete = null;
    target.vTop = null;
    target.vBg = null;
  }
}

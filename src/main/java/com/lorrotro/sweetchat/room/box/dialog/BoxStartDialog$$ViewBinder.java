/*
 * Looks up each view of the box start dialog in the given source by its resource id and stores it
 * in the matching public field of the target, then clears those fields again on unbind. The fields
 * written here must match the ones declared with Bind on the dialog, and unbind must clear every
 * field that bind sets.
 */
package com.lorrotro.sweetchat.room.box.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class BoxStartDialog$$ViewBinder<T extends BoxStartDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each required lookup throws with the quoted field
    // description if the id is absent from the source, so a layout missing any of these ids stops
    // the whole bind.
    View view;
    view = finder.findRequiredView(source, R.id.v_gold, "field 'vGold'");
    target.vGold = view;
    view = finder.findRequiredView(source, R.id.tv_gold_num, "field 'tvGoldNum'");
    // Fields typed as plain View take the found view directly. Typed fields go through castView,
    // which reports the same field description if the view has another class, for example a
    // non-TextView at tv_gold_num.
    target.tvGoldNum = finder.castView(view, R.id.tv_gold_num, "field 'tvGoldNum'");
    view = finder.findRequiredView(source, R.id.fl_gold, "field 'flGold'");
    target.flGold = finder.castView(view, R.id.fl_gold, "field 'flGold'");
    view = finder.findRequiredView(source, R.id.v_people, "field 'vPeople'");
    target.vPeople = view;
    view = finder.findRequiredView(source, R.id.tv_people_num, "field 'tvPeopleNum'");
    target.tvPeopleNum = finder.castView(view, R.id.tv_people_num, "field 'tvPeopleNum'");
    view = finder.findRequiredView(source, R.id.fl_people, "field 'flPeople'");
    target.flPeople = finder.castView(view, R.id.fl_people, "field 'flPeople'");
    view = finder.findRequiredView(source, R.id.v_box, "field 'vBox'");
    target.vBox = view;
    view = finder.findRequiredView(source, R.id.tv_box_num, "field 'tvBoxNum'");
    target.tvBoxNum = finder.castView(view, R.id.tv_box_num, "field 'tvBoxNum'");
    view = finder.findRequiredView(source, R.id.fl_box, "field 'flBox'");
    target.flBox = finder.castView(view, R.id.fl_box, "field 'flBox'");
    view = finder.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine'");
    target.tvDetermine = finder.castView(view, R.id.tv_determine, "field 'tvDetermine'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.rv_gold, "field 'rvGold'");
    target.rvGold = finder.castView(view, R.id.rv_gold, "field 'rvGold'");
    view = finder.findRequiredView(source, R.id.rv_people, "field 'rvPeople'");
    target.rvPeople = finder.castView(view, R.id.rv_people, "field 'rvPeople'");
    view = finder.findRequiredView(source, R.id.rv_box, "field 'rvBox'");
    target.rvBox = finder.castView(view, R.id.rv_box, "field 'rvBox'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
  }

  @Override
  public void unbind(T target) {
    // Nulling mirrors bind one for one; a field added to bind but left out here would keep its
    // view referenced after unbinding.
    target.vGold = null;
    target.tvGoldNum = null;
    target.flGold = null;
    target.vPeople = null;
    target.tvPeopleNum = null;
    target.flPeople = null;
    target.vBox = null;
    target.tvBoxNum = null;
    target.flBox = null;
    target.tvDetermine = null;
    target.tvCancel = null;
    target.rvGold = null;
    target.rvPeople = null;
    target.rvBox = null;
    target.rlAll = null;
  }
}

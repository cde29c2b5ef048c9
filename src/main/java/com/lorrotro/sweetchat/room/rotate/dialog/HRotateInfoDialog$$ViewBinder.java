/*
 * Connects the views of the rotate info dialog's layout to the dialog's public fields, and
 * releases them again. bind looks up each id in source, which is the inflated layout the dialog
 * passes to ButterKnife.bind. It casts each view to the field's type and assigns it. unbind sets
 * the same twenty fields back to null, so a new @Bind field in the dialog needs a matching line in
 * both methods.
 */
package com.lorrotro.sweetchat.room.rotate.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Typed as T extends HRotateInfoDialog so it can assign the dialog's public fields directly.
 */
public class HRotateInfoDialog$$ViewBinder<T extends HRotateInfoDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup, and each pair of lines finds a view, then casts
    // and stores it.
    View view;
    // findRequiredView fails with the quoted field description when the id is not in source. A
    // layout missing any of these ids therefore stops binding at that point, and the later fields
    // stay unset.
    view = finder.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine'");
    target.tvDetermine = finder.castView(view, R.id.tv_determine, "field 'tvDetermine'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_see, "field 'tvSee'");
    target.tvSee = finder.castView(view, R.id.tv_see, "field 'tvSee'");
    view = finder.findRequiredView(source, R.id.ll_info_one, "field 'llInfoOne'");
    target.llInfoOne = finder.castView(view, R.id.ll_info_one, "field 'llInfoOne'");
    view = finder.findRequiredView(source, R.id.ll_info_two, "field 'llInfoTwo'");
    target.llInfoTwo = finder.castView(view, R.id.ll_info_two, "field 'llInfoTwo'");
    view = finder.findRequiredView(source, R.id.ll_info_three, "field 'llInfoThree'");
    target.llInfoThree = finder.castView(view, R.id.ll_info_three, "field 'llInfoThree'");
    view = finder.findRequiredView(source, R.id.ll_info_four, "field 'llInfoFour'");
    target.llInfoFour = finder.castView(view, R.id.ll_info_four, "field 'llInfoFour'");
    view = finder.findRequiredView(source, R.id.ll_info_five, "field 'llInfoFive'");
    target.llInfoFive = finder.castView(view, R.id.ll_info_five, "field 'llInfoFive'");
    view = finder.findRequiredView(source, R.id.ll_info_six, "field 'llInfoSix'");
    target.llInfoSix = finder.castView(view, R.id.ll_info_six, "field 'llInfoSix'");
    view = finder.findRequiredView(source, R.id.ll_info_seven, "field 'llInfoSeven'");
    target.llInfoSeven = finder.castView(view, R.id.ll_info_seven, "field 'llInfoSeven'");
    view = finder.findRequiredView(source, R.id.ll_info_eight, "field 'llInfoEight'");
    target.llInfoEight = finder.castView(view, R.id.ll_info_eight, "field 'llInfoEight'");
    // llAll is the outer container whose background the dialog swaps by slot count.
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    // These eight EditTexts are the text slots the dialog reads in order, one to eight.
    view = finder.findRequiredView(source, R.id.et_info_one, "field 'etInfoOne'");
    target.etInfoOne = finder.castView(view, R.id.et_info_one, "field 'etInfoOne'");
    view = finder.findRequiredView(source, R.id.et_info_two, "field 'etInfoTwo'");
    target.etInfoTwo = finder.castView(view, R.id.et_info_two, "field 'etInfoTwo'");
    view = finder.findRequiredView(source, R.id.et_info_three, "field 'etInfoThree'");
    target.etInfoThree = finder.castView(view, R.id.et_info_three, "field 'etInfoThree'");
    view = finder.findRequiredView(source, R.id.et_info_four, "field 'etInfoFour'");
    target.etInfoFour = finder.castView(view, R.id.et_info_four, "field 'etInfoFour'");
    view = finder.findRequiredView(source, R.id.et_info_five, "field 'etInfoFive'");
    target.etInfoFive = finder.castView(view, R.id.et_info_five, "field 'etInfoFive'");
    view = finder.findRequiredView(source, R.id.et_info_six, "field 'etInfoSix'");
    target.etInfoSix = finder.castView(view, R.id.et_info_six, "field 'etInfoSix'");
    view = finder.findRequiredView(source, R.id.et_info_seven, "field 'etInfoSeven'");
    target.etInfoSeven = finder.castView(view, R.id.et_info_seven, "field 'etInfoSeven'");
    view = finder.findRequiredView(source, R.id.et_info_eight, "field 'etInfoEight'");
    target.etInfoEight = finder.castView(view, R.id.et_info_eight, "field 'etInfoEight'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the dialog's references to the layout's views. After this, the
    // dialog's click listeners would hit null if they ran.
    target.tvDetermine = null;
    target.tvCancel = null;
    target.tvSee = null;
    target.llInfoOne = null;
    target.llInfoTwo = null;
    target.llInfoThree = null;
    target.llInfoFour = null;
    target.llInfoFive = null;
    target.llInfoSix = null;
    target.llInfoSeven = null;
    target.llInfoEight = null;
    target.llAll = null;
    target.etInfoOne = null;
    target.etInfoTwo = null;
    target.etInfoThree = null;
    target.etInfoFour = null;
    target.etInfoFive = null;
    target.etInfoSix = null;
    target.etInfoSeven = null;
    target.etInfoEight = null;
  }
}

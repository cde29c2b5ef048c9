/*
 * Copies views from an inflated layout into the public view fields of an HNoviceDialog, and clears
 * them again. bind looks up each id in the source, casts the view to the field's declared type and
 * stores it. unbind sets the same fields back to null. The dialog reaches these methods through
 * ButterKnife.bind in its onCreate and ButterKnife.unbind in its dismiss, so its view fields hold
 * views only between those two calls.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * The type bound lets this class write the dialog's public fields directly. Each field assigned
 * here needs a matching field in HNoviceDialog, or this class no longer compiles.
 */
public class HNoviceDialog$$ViewBinder<T extends HNoviceDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines handles one field. findRequiredView fails with an error naming the quoted
     * field when the id is absent from source, and castView fails the same way when the view has
     * the wrong type. A layout missing any of these ids therefore stops binding part way, with the
     * earlier fields already set.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted text is only used in the error message and does not have to match anything at
        // run time.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_top, "field 'tvTop'");
        target.tvTop = finder.castView(view, R.id.tv_top, "field 'tvTop'");
        // The seven slots repeat one pattern of four views in the same order: iv, tv, tv_tag and
        // rl. The dialog fills slot n from the prize at index n minus 1 and marks its rl view
        // selected and visible.
        view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
        target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
        view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
        target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
        view = finder.findRequiredView(source, R.id.tv_tag_one, "field 'tvTagOne'");
        target.tvTagOne = finder.castView(view, R.id.tv_tag_one, "field 'tvTagOne'");
        view = finder.findRequiredView(source, R.id.rl_one, "field 'rlOne'");
        target.rlOne = finder.castView(view, R.id.rl_one, "field 'rlOne'");
        view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
        target.ivTwo = finder.castView(view, R.id.iv_two, "field 'ivTwo'");
        view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
        target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
        view = finder.findRequiredView(source, R.id.tv_tag_two, "field 'tvTagTwo'");
        target.tvTagTwo = finder.castView(view, R.id.tv_tag_two, "field 'tvTagTwo'");
        view = finder.findRequiredView(source, R.id.rl_two, "field 'rlTwo'");
        target.rlTwo = finder.castView(view, R.id.rl_two, "field 'rlTwo'");
        view = finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'");
        target.ivThree = finder.castView(view, R.id.iv_three, "field 'ivThree'");
        view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
        target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
        view = finder.findRequiredView(source, R.id.tv_tag_three, "field 'tvTagThree'");
        target.tvTagThree = finder.castView(view, R.id.tv_tag_three, "field 'tvTagThree'");
        view = finder.findRequiredView(source, R.id.rl_three, "field 'rlThree'");
        target.rlThree = finder.castView(view, R.id.rl_three, "field 'rlThree'");
        view = finder.findRequiredView(source, R.id.iv_four, "field 'ivFour'");
        target.ivFour = finder.castView(view, R.id.iv_four, "field 'ivFour'");
        view = finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'");
        target.tvFour = finder.castView(view, R.id.tv_four, "field 'tvFour'");
        view = finder.findRequiredView(source, R.id.tv_tag_four, "field 'tvTagFour'");
        target.tvTagFour = finder.castView(view, R.id.tv_tag_four, "field 'tvTagFour'");
        view = finder.findRequiredView(source, R.id.rl_four, "field 'rlFour'");
        target.rlFour = finder.castView(view, R.id.rl_four, "field 'rlFour'");
        view = finder.findRequiredView(source, R.id.iv_five, "field 'ivFive'");
        target.ivFive = finder.castView(view, R.id.iv_five, "field 'ivFive'");
        view = finder.findRequiredView(source, R.id.tv_five, "field 'tvFive'");
        target.tvFive = finder.castView(view, R.id.tv_five, "field 'tvFive'");
        view = finder.findRequiredView(source, R.id.tv_tag_five, "field 'tvTagFive'");
        target.tvTagFive = finder.castView(view, R.id.tv_tag_five, "field 'tvTagFive'");
        view = finder.findRequiredView(source, R.id.rl_five, "field 'rlFive'");
        target.rlFive = finder.castView(view, R.id.rl_five, "field 'rlFive'");
        view = finder.findRequiredView(source, R.id.iv_six, "field 'ivSix'");
        target.ivSix = finder.castView(view, R.id.iv_six, "field 'ivSix'");
        view = finder.findRequiredView(source, R.id.tv_six, "field 'tvSix'");
        target.tvSix = finder.castView(view, R.id.tv_six, "field 'tvSix'");
        view = finder.findRequiredView(source, R.id.tv_tag_six, "field 'tvTagSix'");
        target.tvTagSix = finder.castView(view, R.id.tv_tag_six, "field 'tvTagSix'");
        view = finder.findRequiredView(source, R.id.rl_six, "field 'rlSix'");
        target.rlSix = finder.castView(view, R.id.rl_six, "field 'rlSix'");
        view = finder.findRequiredView(source, R.id.iv_seven, "field 'ivSeven'");
        target.ivSeven = finder.castView(view, R.id.iv_seven, "field 'ivSeven'");
        view = finder.findRequiredView(source, R.id.tv_seven, "field 'tvSeven'");
        target.tvSeven = finder.castView(view, R.id.tv_seven, "field 'tvSeven'");
        view = finder.findRequiredView(source, R.id.tv_tag_seven, "field 'tvTagSeven'");
        target.tvTagSeven = finder.castView(view, R.id.tv_tag_seven, "field 'tvTagSeven'");
        view = finder.findRequiredView(source, R.id.rl_seven, "field 'rlSeven'");
        target.rlSeven = finder.castView(view, R.id.rl_seven, "field 'rlSeven'");
        // These last three views sit outside the day slots: the rl_day container, the sign button
        // whose click runs the dialog's callback, and the close area.
        view = finder.findRequiredView(source, R.id.rl_day, "field 'rlDay'");
        target.rlDay = finder.castView(view, R.id.rl_day, "field 'rlDay'");
        view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
        target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
        view = finder.findRequiredView(source, R.id.fl_close, "field 'flClose'");
        target.flClose = finder.castView(view, R.id.fl_close, "field 'flClose'");
    }

    /**
     * Nulls every field that bind set, in the same order, so the dialog keeps no references to the
     * view tree once dismissed. Any field added to bind must also be cleared here.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.tvTop = null;
        target.ivOne = null;
        target.tvOne = null;
        target.tvTagOne = null;
        target.rlOne = null;
        target.ivTwo = null;
        target.tvTwo = null;
        target.tvTagTwo = null;
        target.rlTwo = null;
        target.ivThree = null;
        target.tvThree = null;
        target.tvTagThree = null;
        target.rlThree = null;
        target.ivFour = null;
        target.tvFour = null;
        target.tvTagFour = null;
        target.rlFour = null;
        target.ivFive = null;
        target.tvFive = null;
        target.tvTagFive = null;
        target.rlFive = null;
        target.ivSix = null;
        target.tvSix = null;
        target.tvTagSix = null;
        target.rlSix = null;
        target.ivSeven = null;
        target.tvSeven = null;
        target.tvTagSeven = null;
        target.rlSeven = null;
        // After this runs, all view fields of the dialog are null. A Dialog calls onCreate only
        // once, so showing the same dialog again does not rebind them.
        target.rlDay = null;
        target.tvSign = null;
        target.flClose = null;
    }
}

/*
 * Wires the dialog's view fields to the inflated rotate-game layout and later releases them. bind
 * looks up each id in the source view that HRotateGameDialog.onCreate passes to ButterKnife.bind,
 * casts it to the field's type and stores it on the target. unbind sets the same fields back to
 * null. Field names and ids run in parallel: four row labels, four rows of seven seat icons, four
 * row markers, the starter's seat icon, the ball container, the bottom bar and four buttons.
 */
package com.lorrotro.sweetchat.room.rotate.dialog;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * The type bound lets one binder serve HRotateGameDialog and any subclass, because it only writes
 * fields declared on that class. Those fields must therefore be accessible from this code, and the
 * dialog declares them public.
 */
public class HRotateGameDialog$$ViewBinder<T extends HRotateGameDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. If an id is missing from the layout, or the view found there has a
     * type the field cannot hold, binding stops with an error that names the field from the quoted
     * description. Fields after the failing one then stay unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The row labels tvOne to tvFour match msgList indexes 0 to 3 in the dialog, and
        // setWrappedMessage writes their text.
        target.tvOne = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'"), R.id.tv_one, "field 'tvOne'");
        target.tvTwo = finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'"), R.id.tv_two, "field 'tvTwo'");
        target.tvThree = finder.castView(finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'"), R.id.tv_three, "field 'tvThree'");
        target.tvFour = finder.castView(finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'"), R.id.tv_four, "field 'tvFour'");
        // Seat icons are named row first and slot second: 28 of them, seven per row. The dialog's
        // row binders switch their visibility according to how many users chose that row.
        target.ivOneOne = finder.castView(finder.findRequiredView(source, R.id.iv_one_one, "field 'ivOneOne'"), R.id.iv_one_one, "field 'ivOneOne'");
        target.ivOneTwo = finder.castView(finder.findRequiredView(source, R.id.iv_one_two, "field 'ivOneTwo'"), R.id.iv_one_two, "field 'ivOneTwo'");
        target.ivOneThree = finder.castView(finder.findRequiredView(source, R.id.iv_one_three, "field 'ivOneThree'"), R.id.iv_one_three, "field 'ivOneThree'");
        target.ivOneFour = finder.castView(finder.findRequiredView(source, R.id.iv_one_four, "field 'ivOneFour'"), R.id.iv_one_four, "field 'ivOneFour'");
        target.ivOneFive = finder.castView(finder.findRequiredView(source, R.id.iv_one_five, "field 'ivOneFive'"), R.id.iv_one_five, "field 'ivOneFive'");
        target.ivOneSix = finder.castView(finder.findRequiredView(source, R.id.iv_one_six, "field 'ivOneSix'"), R.id.iv_one_six, "field 'ivOneSix'");
        target.ivOneSeven = finder.castView(finder.findRequiredView(source, R.id.iv_one_seven, "field 'ivOneSeven'"), R.id.iv_one_seven, "field 'ivOneSeven'");
        target.ivTwoOne = finder.castView(finder.findRequiredView(source, R.id.iv_two_one, "field 'ivTwoOne'"), R.id.iv_two_one, "field 'ivTwoOne'");
        target.ivTwoTwo = finder.castView(finder.findRequiredView(source, R.id.iv_two_two, "field 'ivTwoTwo'"), R.id.iv_two_two, "field 'ivTwoTwo'");
        target.ivTwoThree = finder.castView(finder.findRequiredView(source, R.id.iv_two_three, "field 'ivTwoThree'"), R.id.iv_two_three, "field 'ivTwoThree'");
        target.ivTwoFour = finder.castView(finder.findRequiredView(source, R.id.iv_two_four, "field 'ivTwoFour'"), R.id.iv_two_four, "field 'ivTwoFour'");
        target.ivTwoFive = finder.castView(finder.findRequiredView(source, R.id.iv_two_five, "field 'ivTwoFive'"), R.id.iv_two_five, "field 'ivTwoFive'");
        target.ivTwoSix = finder.castView(finder.findRequiredView(source, R.id.iv_two_six, "field 'ivTwoSix'"), R.id.iv_two_six, "field 'ivTwoSix'");
        target.ivTwoSeven = finder.castView(finder.findRequiredView(source, R.id.iv_two_seven, "field 'ivTwoSeven'"), R.id.iv_two_seven, "field 'ivTwoSeven'");
        target.ivThreeOne = finder.castView(finder.findRequiredView(source, R.id.iv_three_one, "field 'ivThreeOne'"), R.id.iv_three_one, "field 'ivThreeOne'");
        target.ivThreeTwo = finder.castView(finder.findRequiredView(source, R.id.iv_three_two, "field 'ivThreeTwo'"), R.id.iv_three_two, "field 'ivThreeTwo'");
        target.ivThreeThree = finder.castView(finder.findRequiredView(source, R.id.iv_three_three, "field 'ivThreeThree'"), R.id.iv_three_three, "field 'ivThreeThree'");
        target.ivThreeFour = finder.castView(finder.findRequiredView(source, R.id.iv_three_four, "field 'ivThreeFour'"), R.id.iv_three_four, "field 'ivThreeFour'");
        target.ivThreeFive = finder.castView(finder.findRequiredView(source, R.id.iv_three_five, "field 'ivThreeFive'"), R.id.iv_three_five, "field 'ivThreeFive'");
        target.ivThreeSix = finder.castView(finder.findRequiredView(source, R.id.iv_three_six, "field 'ivThreeSix'"), R.id.iv_three_six, "field 'ivThreeSix'");
        target.ivThreeSeven = finder.castView(finder.findRequiredView(source, R.id.iv_three_seven, "field 'ivThreeSeven'"), R.id.iv_three_seven, "field 'ivThreeSeven'");
        target.ivFourOne = finder.castView(finder.findRequiredView(source, R.id.iv_four_one, "field 'ivFourOne'"), R.id.iv_four_one, "field 'ivFourOne'");
        target.ivFourTwo = finder.castView(finder.findRequiredView(source, R.id.iv_four_two, "field 'ivFourTwo'"), R.id.iv_four_two, "field 'ivFourTwo'");
        target.ivFourThree = finder.castView(finder.findRequiredView(source, R.id.iv_four_three, "field 'ivFourThree'"), R.id.iv_four_three, "field 'ivFourThree'");
        target.ivFourFour = finder.castView(finder.findRequiredView(source, R.id.iv_four_four, "field 'ivFourFour'"), R.id.iv_four_four, "field 'ivFourFour'");
        target.ivFourFive = finder.castView(finder.findRequiredView(source, R.id.iv_four_five, "field 'ivFourFive'"), R.id.iv_four_five, "field 'ivFourFive'");
        target.ivFourSix = finder.castView(finder.findRequiredView(source, R.id.iv_four_six, "field 'ivFourSix'"), R.id.iv_four_six, "field 'ivFourSix'");
        target.ivFourSeven = finder.castView(finder.findRequiredView(source, R.id.iv_four_seven, "field 'ivFourSeven'"), R.id.iv_four_seven, "field 'ivFourSeven'");
        // There is one winner marker per row; the dialog shows at most one of them, picked by the
        // winning row index.
        target.ivOneSelect = finder.castView(finder.findRequiredView(source, R.id.iv_one_select, "field 'ivOneSelect'"), R.id.iv_one_select, "field 'ivOneSelect'");
        target.ivTwoSelect = finder.castView(finder.findRequiredView(source, R.id.iv_two_select, "field 'ivTwoSelect'"), R.id.iv_two_select, "field 'ivTwoSelect'");
        target.ivThreeSelect = finder.castView(finder.findRequiredView(source, R.id.iv_three_select, "field 'ivThreeSelect'"), R.id.iv_three_select, "field 'ivThreeSelect'");
        target.ivFourSelect = finder.castView(finder.findRequiredView(source, R.id.iv_four_select, "field 'ivFourSelect'"), R.id.iv_four_select, "field 'ivFourSelect'");
        // ivOne carries the seat-number icon of the user who started the current spin.
        target.ivOne = finder.castView(finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'"), R.id.iv_one, "field 'ivOne'");
        // flBall is the view that the bounce and turn animations run on; the dialog shows it while
        // the ball moves and hides it when the ball stops.
        target.flBall = finder.castView(finder.findRequiredView(source, R.id.fl_ball, "field 'flBall'"), R.id.fl_ball, "field 'flBall'");
        // llBottom is the action bar; tvSee, tvNext, tvStop and tvEnd are the view-only close,
        // next, stop and end buttons.
        target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
        target.tvSee = finder.castView(finder.findRequiredView(source, R.id.tv_see, "field 'tvSee'"), R.id.tv_see, "field 'tvSee'");
        target.tvNext = finder.castView(finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'"), R.id.tv_next, "field 'tvNext'");
        target.tvStop = finder.castView(finder.findRequiredView(source, R.id.tv_stop, "field 'tvStop'"), R.id.tv_stop, "field 'tvStop'");
        target.tvEnd = finder.castView(finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'"), R.id.tv_end, "field 'tvEnd'");
    }

    /**
     * Clears exactly the 43 fields that bind set, in the same order. Any dialog code that reads
     * one of them after this call sees null.
     */
    @Override
    public void unbind(T target) {
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvFour = null;
        target.ivOneOne = null;
        target.ivOneTwo = null;
        target.ivOneThree = null;
        target.ivOneFour = null;
        target.ivOneFive = null;
        target.ivOneSix = null;
        target.ivOneSeven = null;
        target.ivTwoOne = null;
        target.ivTwoTwo = null;
        target.ivTwoThree = null;
        target.ivTwoFour = null;
        target.ivTwoFive = null;
        target.ivTwoSix = null;
        target.ivTwoSeven = null;
        target.ivThreeOne = null;
        target.ivThreeTwo = null;
        target.ivThreeThree = null;
        target.ivThreeFour = null;
        target.ivThreeFive = null;
        target.ivThreeSix = null;
        target.ivThreeSeven = null;
        target.ivFourOne = null;
        target.ivFourTwo = null;
        target.ivFourThree = null;
        target.ivFourFour = null;
        target.ivFourFive = null;
        target.ivFourSix = null;
        target.ivFourSeven = null;
        target.ivOneSelect = null;
        target.ivTwoSelect = null;
        target.ivThreeSelect = null;
        target.ivFourSelect = null;
        target.ivOne = null;
        target.flBall = null;
        target.llBottom = null;
        target.tvSee = null;
        target.tvNext = null;
        target.tvStop = null;
        target.tvEnd = null;
    }
}

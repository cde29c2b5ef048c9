/*
 * Copies the views of the eight-slot rotate game layout into the fields of HRotateGameEightDialog,
 * and later lets them go. bind looks up 79 ids under the source passed to ButterKnife.bind, casts
 * each view to its field's declared type and stores it on the target. unbind sets the same 79
 * fields back to null. The dialog reads these fields in onCreate, in rotateGameEvent and in its
 * update helpers, so bind must run before any of them.
 */
package com.lorrotro.sweetchat.room.rotate.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * The type parameter lets one binder serve HRotateGameEightDialog and any subclass of it. Every
 * assignment writes a package-private field of the dialog, so this class has to share the dialog's
 * package.
 */
public class HRotateGameEightDialog$$ViewBinder<T extends HRotateGameEightDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once for each inflated layout. In the dialog, source is the root view inflated from
     * dialog_rotate_game_eight, and the finder searches beneath it. Every lookup is a required
     * one. If an id is absent, or its view is not of the cast type, ButterKnife throws
     * IllegalStateException and uses the description string to name the field. The assignments
     * before that point stay in place and the ones after it are never made.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // The eight slot labels, bound in slot order one to eight. The dialog fills them from
        // msgList entries 0 to 7, wrapping each text over at most seven lines.
        target.tvOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'"), R.id.tv_one, "field 'tvOne'");
        target.tvTwo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'"), R.id.tv_two, "field 'tvTwo'");
        target.tvThree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'"), R.id.tv_three, "field 'tvThree'");
        target.tvFour = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'"), R.id.tv_four, "field 'tvFour'");
        target.tvFive = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_five, "field 'tvFive'"), R.id.tv_five, "field 'tvFive'");
        target.tvSix = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_six, "field 'tvSix'"), R.id.tv_six, "field 'tvSix'");
        target.tvSeven = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_seven, "field 'tvSeven'"), R.id.tv_seven, "field 'tvSeven'");
        target.tvEight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_eight, "field 'tvEight'"), R.id.tv_eight, "field 'tvEight'");
        // Each slot has seven avatar positions, named slot first and position second, 56 views in
        // all. updateChoiceViews passes each slot's seven views to updateChoiceRow in position
        // order, and that method decides which of them are visible.
        target.ivOneOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_one_one, "field 'ivOneOne'"), R.id.iv_one_one, "field 'ivOneOne'");
        target.ivOneTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_one_two, "field 'ivOneTwo'"), R.id.iv_one_two, "field 'ivOneTwo'");
        target.ivOneThree = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_one_three, "field 'ivOneThree'"), R.id.iv_one_three, "field 'ivOneThree'");
        target.ivOneFour = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_one_four, "field 'ivOneFour'"), R.id.iv_one_four, "field 'ivOneFour'");
        target.ivOneFive = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_one_five, "field 'ivOneFive'"), R.id.iv_one_five, "field 'ivOneFive'");
        target.ivOneSix = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_one_six, "field 'ivOneSix'"), R.id.iv_one_six, "field 'ivOneSix'");
        target.ivOneSeven = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_one_seven, "field 'ivOneSeven'"), R.id.iv_one_seven, "field 'ivOneSeven'");
        // Slot two's positions. The same seven-view pattern repeats for slots three through eight,
        // so adding or renaming a position means touching every group here, in unbind and in the
        // dialog.
        target.ivTwoOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_two_one, "field 'ivTwoOne'"), R.id.iv_two_one, "field 'ivTwoOne'");
        target.ivTwoTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_two_two, "field 'ivTwoTwo'"), R.id.iv_two_two, "field 'ivTwoTwo'");
        target.ivTwoThree = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_two_three, "field 'ivTwoThree'"), R.id.iv_two_three, "field 'ivTwoThree'");
        target.ivTwoFour = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_two_four, "field 'ivTwoFour'"), R.id.iv_two_four, "field 'ivTwoFour'");
        target.ivTwoFive = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_two_five, "field 'ivTwoFive'"), R.id.iv_two_five, "field 'ivTwoFive'");
        target.ivTwoSix = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_two_six, "field 'ivTwoSix'"), R.id.iv_two_six, "field 'ivTwoSix'");
        target.ivTwoSeven = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_two_seven, "field 'ivTwoSeven'"), R.id.iv_two_seven, "field 'ivTwoSeven'");
        // Which positions appear depends on a slot's choice count. Two entries use positions one
        // and two. Three use one, three and two. Four use positions four to seven. Any other
        // non-zero count shows only position three.
        target.ivThreeOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_three_one, "field 'ivThreeOne'"), R.id.iv_three_one, "field 'ivThreeOne'");
        target.ivThreeTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_three_two, "field 'ivThreeTwo'"), R.id.iv_three_two, "field 'ivThreeTwo'");
        target.ivThreeThree = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_three_three, "field 'ivThreeThree'"), R.id.iv_three_three, "field 'ivThreeThree'");
        target.ivThreeFour = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_three_four, "field 'ivThreeFour'"), R.id.iv_three_four, "field 'ivThreeFour'");
        target.ivThreeFive = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_three_five, "field 'ivThreeFive'"), R.id.iv_three_five, "field 'ivThreeFive'");
        target.ivThreeSix = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_three_six, "field 'ivThreeSix'"), R.id.iv_three_six, "field 'ivThreeSix'");
        target.ivThreeSeven = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_three_seven, "field 'ivThreeSeven'"), R.id.iv_three_seven, "field 'ivThreeSeven'");
        target.ivFourOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_four_one, "field 'ivFourOne'"), R.id.iv_four_one, "field 'ivFourOne'");
        target.ivFourTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_four_two, "field 'ivFourTwo'"), R.id.iv_four_two, "field 'ivFourTwo'");
        target.ivFourThree = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_four_three, "field 'ivFourThree'"), R.id.iv_four_three, "field 'ivFourThree'");
        target.ivFourFour = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_four_four, "field 'ivFourFour'"), R.id.iv_four_four, "field 'ivFourFour'");
        target.ivFourFive = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_four_five, "field 'ivFourFive'"), R.id.iv_four_five, "field 'ivFourFive'");
        target.ivFourSix = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_four_six, "field 'ivFourSix'"), R.id.iv_four_six, "field 'ivFourSix'");
        target.ivFourSeven = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_four_seven, "field 'ivFourSeven'"), R.id.iv_four_seven, "field 'ivFourSeven'");
        target.ivFiveOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_five_one, "field 'ivFiveOne'"), R.id.iv_five_one, "field 'ivFiveOne'");
        target.ivFiveTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_five_two, "field 'ivFiveTwo'"), R.id.iv_five_two, "field 'ivFiveTwo'");
        target.ivFiveThree = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_five_three, "field 'ivFiveThree'"), R.id.iv_five_three, "field 'ivFiveThree'");
        target.ivFiveFour = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_five_four, "field 'ivFiveFour'"), R.id.iv_five_four, "field 'ivFiveFour'");
        target.ivFiveFive = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_five_five, "field 'ivFiveFive'"), R.id.iv_five_five, "field 'ivFiveFive'");
        target.ivFiveSix = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_five_six, "field 'ivFiveSix'"), R.id.iv_five_six, "field 'ivFiveSix'");
        target.ivFiveSeven = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_five_seven, "field 'ivFiveSeven'"), R.id.iv_five_seven, "field 'ivFiveSeven'");
        target.ivSixOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_six_one, "field 'ivSixOne'"), R.id.iv_six_one, "field 'ivSixOne'");
        target.ivSixTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_six_two, "field 'ivSixTwo'"), R.id.iv_six_two, "field 'ivSixTwo'");
        target.ivSixThree = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_six_three, "field 'ivSixThree'"), R.id.iv_six_three, "field 'ivSixThree'");
        target.ivSixFour = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_six_four, "field 'ivSixFour'"), R.id.iv_six_four, "field 'ivSixFour'");
        target.ivSixFive = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_six_five, "field 'ivSixFive'"), R.id.iv_six_five, "field 'ivSixFive'");
        target.ivSixSix = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_six_six, "field 'ivSixSix'"), R.id.iv_six_six, "field 'ivSixSix'");
        target.ivSixSeven = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_six_seven, "field 'ivSixSeven'"), R.id.iv_six_seven, "field 'ivSixSeven'");
        target.ivSevenOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_seven_one, "field 'ivSevenOne'"), R.id.iv_seven_one, "field 'ivSevenOne'");
        target.ivSevenTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_seven_two, "field 'ivSevenTwo'"), R.id.iv_seven_two, "field 'ivSevenTwo'");
        target.ivSevenThree = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_seven_three, "field 'ivSevenThree'"), R.id.iv_seven_three, "field 'ivSevenThree'");
        target.ivSevenFour = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_seven_four, "field 'ivSevenFour'"), R.id.iv_seven_four, "field 'ivSevenFour'");
        target.ivSevenFive = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_seven_five, "field 'ivSevenFive'"), R.id.iv_seven_five, "field 'ivSevenFive'");
        target.ivSevenSix = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_seven_six, "field 'ivSevenSix'"), R.id.iv_seven_six, "field 'ivSevenSix'");
        target.ivSevenSeven = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_seven_seven, "field 'ivSevenSeven'"), R.id.iv_seven_seven, "field 'ivSevenSeven'");
        // Slot eight's positions. updateChoiceViews pairs this group with msgList entry 7, the
        // last index it accepts.
        target.ivEightOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_eight_one, "field 'ivEightOne'"), R.id.iv_eight_one, "field 'ivEightOne'");
        target.ivEightTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_eight_two, "field 'ivEightTwo'"), R.id.iv_eight_two, "field 'ivEightTwo'");
        target.ivEightThree = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_eight_three, "field 'ivEightThree'"), R.id.iv_eight_three, "field 'ivEightThree'");
        target.ivEightFour = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_eight_four, "field 'ivEightFour'"), R.id.iv_eight_four, "field 'ivEightFour'");
        target.ivEightFive = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_eight_five, "field 'ivEightFive'"), R.id.iv_eight_five, "field 'ivEightFive'");
        target.ivEightSix = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_eight_six, "field 'ivEightSix'"), R.id.iv_eight_six, "field 'ivEightSix'");
        target.ivEightSeven = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_eight_seven, "field 'ivEightSeven'"), R.id.iv_eight_seven, "field 'ivEightSeven'");
        // One highlight image per slot. updateSelectView shows at most one of these eight at a
        // time, and the dialog's winIndex (1 to 8) picks which one.
        target.ivOneSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_one_select, "field 'ivOneSelect'"), R.id.iv_one_select, "field 'ivOneSelect'");
        target.ivTwoSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_two_select, "field 'ivTwoSelect'"), R.id.iv_two_select, "field 'ivTwoSelect'");
        target.ivThreeSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_three_select, "field 'ivThreeSelect'"), R.id.iv_three_select, "field 'ivThreeSelect'");
        target.ivFourSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_four_select, "field 'ivFourSelect'"), R.id.iv_four_select, "field 'ivFourSelect'");
        target.ivFiveSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_five_select, "field 'ivFiveSelect'"), R.id.iv_five_select, "field 'ivFiveSelect'");
        target.ivSixSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_six_select, "field 'ivSixSelect'"), R.id.iv_six_select, "field 'ivSixSelect'");
        target.ivSevenSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_seven_select, "field 'ivSevenSelect'"), R.id.iv_seven_select, "field 'ivSevenSelect'");
        target.ivEightSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_eight_select, "field 'ivEightSelect'"), R.id.iv_eight_select, "field 'ivEightSelect'");
        // ivOne sits on the ball. Its background is set from the event's mic value in step 2, just
        // before the ball animation starts.
        target.ivOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'"), R.id.iv_one, "field 'ivOne'");
        // flBall carries both the looping ball animation and the rotate animation. Its post and
        // postDelayed queues also run the follow-up work when those animations end.
        target.flBall = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_ball, "field 'flBall'"), R.id.fl_ball, "field 'flBall'");
        // The bottom bar. The dialog shows it for the user whose wowo_id equals pkFaWowoId, and
        // for the matching sender in step 2. It is hidden in the state 1 layout.
        target.llBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
        // The four action labels. tvSee only dismisses. tvNext and tvStop report linkId and
        // startNum to the callback. tvEnd reports and then dismisses.
        target.tvSee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_see, "field 'tvSee'"), R.id.tv_see, "field 'tvSee'");
        target.tvNext = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'"), R.id.tv_next, "field 'tvNext'");
        target.tvStop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stop, "field 'tvStop'"), R.id.tv_stop, "field 'tvStop'");
        target.tvEnd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'"), R.id.tv_end, "field 'tvEnd'");
    }

    /**
     * Clears every field that bind set, in the same order, so the dialog no longer holds the
     * inflated views. After this runs, any dialog method that reads a field meets null. The event
     * handler and most helpers catch the resulting exception and print it.
     */
    @Override
    public void unbind(T target) {
        // Labels first, matching the order they were bound in.
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvFour = null;
        target.tvFive = null;
        target.tvSix = null;
        target.tvSeven = null;
        target.tvEight = null;
        // The 56 slot avatar views, slot by slot, each in position order one to seven.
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
        target.ivFiveOne = null;
        target.ivFiveTwo = null;
        target.ivFiveThree = null;
        target.ivFiveFour = null;
        target.ivFiveFive = null;
        target.ivFiveSix = null;
        target.ivFiveSeven = null;
        target.ivSixOne = null;
        target.ivSixTwo = null;
        target.ivSixThree = null;
        target.ivSixFour = null;
        target.ivSixFive = null;
        target.ivSixSix = null;
        target.ivSixSeven = null;
        target.ivSevenOne = null;
        target.ivSevenTwo = null;
        target.ivSevenThree = null;
        target.ivSevenFour = null;
        target.ivSevenFive = null;
        target.ivSevenSix = null;
        target.ivSevenSeven = null;
        target.ivEightOne = null;
        target.ivEightTwo = null;
        target.ivEightThree = null;
        target.ivEightFour = null;
        target.ivEightFive = null;
        target.ivEightSix = null;
        target.ivEightSeven = null;
        // The eight highlights, then ivOne, the ball container, the bottom bar and its four action
        // labels.
        target.ivOneSelect = null;
        target.ivTwoSelect = null;
        target.ivThreeSelect = null;
        target.ivFourSelect = null;
        target.ivFiveSelect = null;
        target.ivSixSelect = null;
        target.ivSevenSelect = null;
        target.ivEightSelect = null;
        target.ivOne = null;
        target.flBall = null;
        target.llBottom = null;
        target.tvSee = null;
        target.tvNext = null;
        target.tvStop = null;
        target.tvEnd = null;
    }
}

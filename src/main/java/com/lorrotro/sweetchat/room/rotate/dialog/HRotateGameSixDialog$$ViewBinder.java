/*
 * Binds the dialog's view fields to views found in an inflated layout, and clears those fields
 * again. bind looks up each required id in the source and stores the cast view in the matching
 * public field of the target. unbind sets every one of those fields back to null.
 * ButterKnife.bind(this, view) in the dialog's onCreate runs bind before any field is used. That
 * makes the six labels, the six-by-seven grid of chip slots, the highlight overlays, the ball and
 * the buttons available to the dialog's refresh and animation code.
 */
package com.lorrotro.sweetchat.room.rotate.dialog;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * ButterKnife finds this binder by the dialog's class name plus the $$ViewBinder suffix. The type
 * bound T extends the dialog, so any subclass of the dialog is bound with the same field set.
 */
public class HRotateGameSixDialog$$ViewBinder<T extends HRotateGameSixDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per ButterKnife.bind call. The source is the view inflated from
     * dialog_rotate_game_six, not the dialog window. Every lookup here is required, so an id
     * missing from that layout stops binding at that line.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The six labels tvOne to tvSix receive the wrapped text of msgList entries 0 to 5. The
        // quoted string names the field so that a failed lookup or cast reports which one broke.
        target.tvOne = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'"), R.id.tv_one, "field 'tvOne'");
        target.tvTwo = finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'"), R.id.tv_two, "field 'tvTwo'");
        target.tvThree = finder.castView(finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'"), R.id.tv_three, "field 'tvThree'");
        target.tvFour = finder.castView(finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'"), R.id.tv_four, "field 'tvFour'");
        target.tvFive = finder.castView(finder.findRequiredView(source, R.id.tv_five, "field 'tvFive'"), R.id.tv_five, "field 'tvFive'");
        target.tvSix = finder.castView(finder.findRequiredView(source, R.id.tv_six, "field 'tvSix'"), R.id.tv_six, "field 'tvSix'");
        // Row one has seven chip slots, ivOneOne to ivOneSeven, and refreshRow1 fills them from
        // msgList.get(0). Slots one to three serve two or three choices, slots four to seven serve
        // four choices, and slot three alone serves any other count.
        target.ivOneOne = finder.castView(finder.findRequiredView(source, R.id.iv_one_one, "field 'ivOneOne'"), R.id.iv_one_one, "field 'ivOneOne'");
        target.ivOneTwo = finder.castView(finder.findRequiredView(source, R.id.iv_one_two, "field 'ivOneTwo'"), R.id.iv_one_two, "field 'ivOneTwo'");
        target.ivOneThree = finder.castView(finder.findRequiredView(source, R.id.iv_one_three, "field 'ivOneThree'"), R.id.iv_one_three, "field 'ivOneThree'");
        target.ivOneFour = finder.castView(finder.findRequiredView(source, R.id.iv_one_four, "field 'ivOneFour'"), R.id.iv_one_four, "field 'ivOneFour'");
        target.ivOneFive = finder.castView(finder.findRequiredView(source, R.id.iv_one_five, "field 'ivOneFive'"), R.id.iv_one_five, "field 'ivOneFive'");
        target.ivOneSix = finder.castView(finder.findRequiredView(source, R.id.iv_one_six, "field 'ivOneSix'"), R.id.iv_one_six, "field 'ivOneSix'");
        target.ivOneSeven = finder.castView(finder.findRequiredView(source, R.id.iv_one_seven, "field 'ivOneSeven'"), R.id.iv_one_seven, "field 'ivOneSeven'");
        // Row two's seven slots are filled by refreshRow2 from msgList.get(1), with the same slot
        // layout as row one.
        target.ivTwoOne = finder.castView(finder.findRequiredView(source, R.id.iv_two_one, "field 'ivTwoOne'"), R.id.iv_two_one, "field 'ivTwoOne'");
        target.ivTwoTwo = finder.castView(finder.findRequiredView(source, R.id.iv_two_two, "field 'ivTwoTwo'"), R.id.iv_two_two, "field 'ivTwoTwo'");
        target.ivTwoThree = finder.castView(finder.findRequiredView(source, R.id.iv_two_three, "field 'ivTwoThree'"), R.id.iv_two_three, "field 'ivTwoThree'");
        target.ivTwoFour = finder.castView(finder.findRequiredView(source, R.id.iv_two_four, "field 'ivTwoFour'"), R.id.iv_two_four, "field 'ivTwoFour'");
        target.ivTwoFive = finder.castView(finder.findRequiredView(source, R.id.iv_two_five, "field 'ivTwoFive'"), R.id.iv_two_five, "field 'ivTwoFive'");
        target.ivTwoSix = finder.castView(finder.findRequiredView(source, R.id.iv_two_six, "field 'ivTwoSix'"), R.id.iv_two_six, "field 'ivTwoSix'");
        target.ivTwoSeven = finder.castView(finder.findRequiredView(source, R.id.iv_two_seven, "field 'ivTwoSeven'"), R.id.iv_two_seven, "field 'ivTwoSeven'");
        // Row three's seven slots are filled by refreshRow3 from msgList.get(2).
        target.ivThreeOne = finder.castView(finder.findRequiredView(source, R.id.iv_three_one, "field 'ivThreeOne'"), R.id.iv_three_one, "field 'ivThreeOne'");
        target.ivThreeTwo = finder.castView(finder.findRequiredView(source, R.id.iv_three_two, "field 'ivThreeTwo'"), R.id.iv_three_two, "field 'ivThreeTwo'");
        target.ivThreeThree = finder.castView(finder.findRequiredView(source, R.id.iv_three_three, "field 'ivThreeThree'"), R.id.iv_three_three, "field 'ivThreeThree'");
        target.ivThreeFour = finder.castView(finder.findRequiredView(source, R.id.iv_three_four, "field 'ivThreeFour'"), R.id.iv_three_four, "field 'ivThreeFour'");
        target.ivThreeFive = finder.castView(finder.findRequiredView(source, R.id.iv_three_five, "field 'ivThreeFive'"), R.id.iv_three_five, "field 'ivThreeFive'");
        target.ivThreeSix = finder.castView(finder.findRequiredView(source, R.id.iv_three_six, "field 'ivThreeSix'"), R.id.iv_three_six, "field 'ivThreeSix'");
        target.ivThreeSeven = finder.castView(finder.findRequiredView(source, R.id.iv_three_seven, "field 'ivThreeSeven'"), R.id.iv_three_seven, "field 'ivThreeSeven'");
        // Row four's seven slots are filled by refreshRow4 from msgList.get(3).
        target.ivFourOne = finder.castView(finder.findRequiredView(source, R.id.iv_four_one, "field 'ivFourOne'"), R.id.iv_four_one, "field 'ivFourOne'");
        target.ivFourTwo = finder.castView(finder.findRequiredView(source, R.id.iv_four_two, "field 'ivFourTwo'"), R.id.iv_four_two, "field 'ivFourTwo'");
        target.ivFourThree = finder.castView(finder.findRequiredView(source, R.id.iv_four_three, "field 'ivFourThree'"), R.id.iv_four_three, "field 'ivFourThree'");
        target.ivFourFour = finder.castView(finder.findRequiredView(source, R.id.iv_four_four, "field 'ivFourFour'"), R.id.iv_four_four, "field 'ivFourFour'");
        target.ivFourFive = finder.castView(finder.findRequiredView(source, R.id.iv_four_five, "field 'ivFourFive'"), R.id.iv_four_five, "field 'ivFourFive'");
        target.ivFourSix = finder.castView(finder.findRequiredView(source, R.id.iv_four_six, "field 'ivFourSix'"), R.id.iv_four_six, "field 'ivFourSix'");
        target.ivFourSeven = finder.castView(finder.findRequiredView(source, R.id.iv_four_seven, "field 'ivFourSeven'"), R.id.iv_four_seven, "field 'ivFourSeven'");
        // Row five's seven slots are filled by refreshRow5 from msgList.get(4).
        target.ivFiveOne = finder.castView(finder.findRequiredView(source, R.id.iv_five_one, "field 'ivFiveOne'"), R.id.iv_five_one, "field 'ivFiveOne'");
        target.ivFiveTwo = finder.castView(finder.findRequiredView(source, R.id.iv_five_two, "field 'ivFiveTwo'"), R.id.iv_five_two, "field 'ivFiveTwo'");
        target.ivFiveThree = finder.castView(finder.findRequiredView(source, R.id.iv_five_three, "field 'ivFiveThree'"), R.id.iv_five_three, "field 'ivFiveThree'");
        target.ivFiveFour = finder.castView(finder.findRequiredView(source, R.id.iv_five_four, "field 'ivFiveFour'"), R.id.iv_five_four, "field 'ivFiveFour'");
        target.ivFiveFive = finder.castView(finder.findRequiredView(source, R.id.iv_five_five, "field 'ivFiveFive'"), R.id.iv_five_five, "field 'ivFiveFive'");
        target.ivFiveSix = finder.castView(finder.findRequiredView(source, R.id.iv_five_six, "field 'ivFiveSix'"), R.id.iv_five_six, "field 'ivFiveSix'");
        target.ivFiveSeven = finder.castView(finder.findRequiredView(source, R.id.iv_five_seven, "field 'ivFiveSeven'"), R.id.iv_five_seven, "field 'ivFiveSeven'");
        // Row six's seven slots are filled by refreshRow6 from msgList.get(5).
        target.ivSixOne = finder.castView(finder.findRequiredView(source, R.id.iv_six_one, "field 'ivSixOne'"), R.id.iv_six_one, "field 'ivSixOne'");
        target.ivSixTwo = finder.castView(finder.findRequiredView(source, R.id.iv_six_two, "field 'ivSixTwo'"), R.id.iv_six_two, "field 'ivSixTwo'");
        target.ivSixThree = finder.castView(finder.findRequiredView(source, R.id.iv_six_three, "field 'ivSixThree'"), R.id.iv_six_three, "field 'ivSixThree'");
        target.ivSixFour = finder.castView(finder.findRequiredView(source, R.id.iv_six_four, "field 'ivSixFour'"), R.id.iv_six_four, "field 'ivSixFour'");
        target.ivSixFive = finder.castView(finder.findRequiredView(source, R.id.iv_six_five, "field 'ivSixFive'"), R.id.iv_six_five, "field 'ivSixFive'");
        target.ivSixSix = finder.castView(finder.findRequiredView(source, R.id.iv_six_six, "field 'ivSixSix'"), R.id.iv_six_six, "field 'ivSixSix'");
        target.ivSixSeven = finder.castView(finder.findRequiredView(source, R.id.iv_six_seven, "field 'ivSixSeven'"), R.id.iv_six_seven, "field 'ivSixSeven'");
        // These are the six highlight overlays that updateSelectHighlight toggles. At most one is
        // visible, chosen by winIndex 1 to 6.
        target.ivOneSelect = finder.castView(finder.findRequiredView(source, R.id.iv_one_select, "field 'ivOneSelect'"), R.id.iv_one_select, "field 'ivOneSelect'");
        target.ivTwoSelect = finder.castView(finder.findRequiredView(source, R.id.iv_two_select, "field 'ivTwoSelect'"), R.id.iv_two_select, "field 'ivTwoSelect'");
        target.ivThreeSelect = finder.castView(finder.findRequiredView(source, R.id.iv_three_select, "field 'ivThreeSelect'"), R.id.iv_three_select, "field 'ivThreeSelect'");
        target.ivFourSelect = finder.castView(finder.findRequiredView(source, R.id.iv_four_select, "field 'ivFourSelect'"), R.id.iv_four_select, "field 'ivFourSelect'");
        target.ivFiveSelect = finder.castView(finder.findRequiredView(source, R.id.iv_five_select, "field 'ivFiveSelect'"), R.id.iv_five_select, "field 'ivFiveSelect'");
        target.ivSixSelect = finder.castView(finder.findRequiredView(source, R.id.iv_six_select, "field 'ivSixSelect'"), R.id.iv_six_select, "field 'ivSixSelect'");
        // ivOne is the image inside the moving ball. Its background is set from the spinning
        // event's mic value.
        target.ivOne = finder.castView(finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'"), R.id.iv_one, "field 'ivOne'");
        // flBall is the container that the ball and rotate animations run on. It is shown when a
        // spin starts and hidden when the spin finishes.
        target.flBall = finder.castView(finder.findRequiredView(source, R.id.fl_ball, "field 'flBall'"), R.id.fl_ball, "field 'flBall'");
        // llBottom is the bottom button bar. It is shown to the initiator, and to the sender
        // during a spin.
        target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
        // tvSee dismisses the dialog. It is visible only in view-only mode, gameState 1.
        target.tvSee = finder.castView(finder.findRequiredView(source, R.id.tv_see, "field 'tvSee'"), R.id.tv_see, "field 'tvSee'");
        // tvNext sends onPokerDrop with the current link id and start number.
        target.tvNext = finder.castView(finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'"), R.id.tv_next, "field 'tvNext'");
        // tvStop sends onPokerConfirm. It is made visible only to the user whose id matches the
        // spin's sender.
        target.tvStop = finder.castView(finder.findRequiredView(source, R.id.tv_stop, "field 'tvStop'"), R.id.tv_stop, "field 'tvStop'");
        // tvEnd sends onPokerPick and then closes the dialog. It is shown to the initiator.
        target.tvEnd = finder.castView(finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'"), R.id.tv_end, "field 'tvEnd'");
    }

    /**
     * unbind is the counterpart of bind and touches exactly the same field set. A field added to
     * bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        // Nulling the fields drops the dialog's references to the inflated views. Any dialog code
        // that runs after unbind would then meet null fields.
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvFour = null;
        target.tvFive = null;
        target.tvSix = null;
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
        target.ivOneSelect = null;
        target.ivTwoSelect = null;
        target.ivThreeSelect = null;
        target.ivFourSelect = null;
        target.ivFiveSelect = null;
        target.ivSixSelect = null;
        target.ivOne = null;
        target.flBall = null;
        target.llBottom = null;
        target.tvSee = null;
        target.tvNext = null;
        target.tvStop = null;
        target.tvEnd = null;
    }
}

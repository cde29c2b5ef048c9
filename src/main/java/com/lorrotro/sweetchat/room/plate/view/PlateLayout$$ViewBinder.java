/*
 * Wires each widget of a PlateLayout to its matching field by resource id, and later clears those
 * fields again. bind takes a finder and a source object and looks each id up with
 * findRequiredView. It then passes the found View to castView, which returns it typed as the field
 * that stores it; unbind sets the same fields back to null in the same order. The two methods keep
 * no state of their own: all state lives in the target's fields, so bind must run before the
 * target reads them and unbind only after the target is done with them.
 */
package com.lorrotro.sweetchat.room.plate.view;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Typed on T extends PlateLayout so that bind and unbind can write the fields declared there.
 * These direct field writes compile only while those fields are visible from this package, so
 * making any of them private would break this class.
 */
public class PlateLayout$$ViewBinder<T extends PlateLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Resolves each required view in turn and stores it in the target. The finder decides how source
   * is searched, so this same code serves any kind of source the finder supports. If a lookup or a
   * cast fails, the method stops at that line. Fields assigned before it stay set and those after
   * it are not assigned by this call, which leaves the target partly bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for every lookup; each findRequiredView result overwrites it before
    // the matching cast reads it, so no value carries from one pair of lines to the next.
    View view;
    // findRequiredView throws instead of returning null when R.id.iv_frame is absent from source,
    // and the quoted string names the field so the error points at ivFrame. Removing this id from
    // the layout therefore fails here at bind time rather than later at first use.
    view = finder.findRequiredView(source, R.id.iv_frame, "field 'ivFrame'");
    // castView returns the view as the field's declared type, which the compiler infers from the
    // assignment; the id and description serve only to build the message when the real class does
    // not fit. For example, if a different widget class sits at iv_frame than ivFrame's type, this
    // line throws and no later field is bound.
    target.ivFrame = finder.castView(view, R.id.iv_frame, "field 'ivFrame'");
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
    target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
    // Each numbered slot from one to ten is bound as an iv_ and fl_ pair in this same pattern.
    // Adding another slot would need the matching ids, a pair of fields in PlateLayout, a pair of
    // lines here and two null assignments in unbind.
    view = finder.findRequiredView(source, R.id.fl_one, "field 'flOne'");
    target.flOne = finder.castView(view, R.id.fl_one, "field 'flOne'");
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
    target.ivTwo = finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    view = finder.findRequiredView(source, R.id.fl_two, "field 'flTwo'");
    target.flTwo = finder.castView(view, R.id.fl_two, "field 'flTwo'");
    view = finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'");
    target.ivThree = finder.castView(view, R.id.iv_three, "field 'ivThree'");
    view = finder.findRequiredView(source, R.id.fl_three, "field 'flThree'");
    target.flThree = finder.castView(view, R.id.fl_three, "field 'flThree'");
    view = finder.findRequiredView(source, R.id.iv_four, "field 'ivFour'");
    target.ivFour = finder.castView(view, R.id.iv_four, "field 'ivFour'");
    view = finder.findRequiredView(source, R.id.fl_four, "field 'flFour'");
    target.flFour = finder.castView(view, R.id.fl_four, "field 'flFour'");
    view = finder.findRequiredView(source, R.id.iv_five, "field 'ivFive'");
    target.ivFive = finder.castView(view, R.id.iv_five, "field 'ivFive'");
    view = finder.findRequiredView(source, R.id.fl_five, "field 'flFive'");
    target.flFive = finder.castView(view, R.id.fl_five, "field 'flFive'");
    view = finder.findRequiredView(source, R.id.iv_six, "field 'ivSix'");
    target.ivSix = finder.castView(view, R.id.iv_six, "field 'ivSix'");
    view = finder.findRequiredView(source, R.id.fl_six, "field 'flSix'");
    target.flSix = finder.castView(view, R.id.fl_six, "field 'flSix'");
    view = finder.findRequiredView(source, R.id.iv_seven, "field 'ivSeven'");
    target.ivSeven = finder.castView(view, R.id.iv_seven, "field 'ivSeven'");
    view = finder.findRequiredView(source, R.id.fl_seven, "field 'flSeven'");
    target.flSeven = finder.castView(view, R.id.fl_seven, "field 'flSeven'");
    view = finder.findRequiredView(source, R.id.iv_eight, "field 'ivEight'");
    target.ivEight = finder.castView(view, R.id.iv_eight, "field 'ivEight'");
    view = finder.findRequiredView(source, R.id.fl_eight, "field 'flEight'");
    target.flEight = finder.castView(view, R.id.fl_eight, "field 'flEight'");
    view = finder.findRequiredView(source, R.id.iv_nine, "field 'ivNine'");
    target.ivNine = finder.castView(view, R.id.iv_nine, "field 'ivNine'");
    view = finder.findRequiredView(source, R.id.fl_nine, "field 'flNine'");
    target.flNine = finder.castView(view, R.id.fl_nine, "field 'flNine'");
    view = finder.findRequiredView(source, R.id.iv_ten, "field 'ivTen'");
    target.ivTen = finder.castView(view, R.id.iv_ten, "field 'ivTen'");
    view = finder.findRequiredView(source, R.id.fl_ten, "field 'flTen'");
    target.flTen = finder.castView(view, R.id.fl_ten, "field 'flTen'");
    // rlPlate is bound after the ten slots. Order here has no effect on the lookup results,
    // because each id is searched for independently in source. It only decides which fields are
    // already set if an earlier line throws.
    view = finder.findRequiredView(source, R.id.rl_plate, "field 'rlPlate'");
    target.rlPlate = finder.castView(view, R.id.rl_plate, "field 'rlPlate'");
    // tvCenter and flCenter are found by separate ids, so nothing here checks that one sits inside
    // the other; any nesting comes from the layout alone.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.fl_center, "field 'flCenter'");
    target.flCenter = finder.castView(view, R.id.fl_center, "field 'flCenter'");
    // From here each bubble number gets three bindings: tv_bubble_N, fl_bubble_N and the plural
    // fl_bubble_Ns. The plural id is a distinct resource. If the layout swaps fl_bubble_one and
    // fl_bubble_ones, the wrong views are bound with no error, as long as both still cast to the
    // declared types.
    view = finder.findRequiredView(source, R.id.tv_bubble_one, "field 'tvBubbleOne'");
    target.tvBubbleOne = finder.castView(view, R.id.tv_bubble_one, "field 'tvBubbleOne'");
    view = finder.findRequiredView(source, R.id.fl_bubble_one, "field 'flBubbleOne'");
    target.flBubbleOne = finder.castView(view, R.id.fl_bubble_one, "field 'flBubbleOne'");
    view = finder.findRequiredView(source, R.id.fl_bubble_ones, "field 'flBubbleOnes'");
    target.flBubbleOnes = finder.castView(view, R.id.fl_bubble_ones, "field 'flBubbleOnes'");
    view = finder.findRequiredView(source, R.id.tv_bubble_two, "field 'tvBubbleTwo'");
    target.tvBubbleTwo = finder.castView(view, R.id.tv_bubble_two, "field 'tvBubbleTwo'");
    view = finder.findRequiredView(source, R.id.fl_bubble_two, "field 'flBubbleTwo'");
    target.flBubbleTwo = finder.castView(view, R.id.fl_bubble_two, "field 'flBubbleTwo'");
    view = finder.findRequiredView(source, R.id.fl_bubble_twos, "field 'flBubbleTwos'");
    target.flBubbleTwos = finder.castView(view, R.id.fl_bubble_twos, "field 'flBubbleTwos'");
    view = finder.findRequiredView(source, R.id.tv_bubble_three, "field 'tvBubbleThree'");
    target.tvBubbleThree = finder.castView(view, R.id.tv_bubble_three, "field 'tvBubbleThree'");
    view = finder.findRequiredView(source, R.id.fl_bubble_three, "field 'flBubbleThree'");
    target.flBubbleThree = finder.castView(view, R.id.fl_bubble_three, "field 'flBubbleThree'");
    view = finder.findRequiredView(source, R.id.fl_bubble_threes, "field 'flBubbleThrees'");
    target.flBubbleThrees = finder.castView(view, R.id.fl_bubble_threes, "field 'flBubbleThrees'");
    view = finder.findRequiredView(source, R.id.tv_bubble_four, "field 'tvBubbleFour'");
    target.tvBubbleFour = finder.castView(view, R.id.tv_bubble_four, "field 'tvBubbleFour'");
    view = finder.findRequiredView(source, R.id.fl_bubble_four, "field 'flBubbleFour'");
    target.flBubbleFour = finder.castView(view, R.id.fl_bubble_four, "field 'flBubbleFour'");
    view = finder.findRequiredView(source, R.id.fl_bubble_fours, "field 'flBubbleFours'");
    target.flBubbleFours = finder.castView(view, R.id.fl_bubble_fours, "field 'flBubbleFours'");
    view = finder.findRequiredView(source, R.id.tv_bubble_five, "field 'tvBubbleFive'");
    target.tvBubbleFive = finder.castView(view, R.id.tv_bubble_five, "field 'tvBubbleFive'");
    view = finder.findRequiredView(source, R.id.fl_bubble_five, "field 'flBubbleFive'");
    target.flBubbleFive = finder.castView(view, R.id.fl_bubble_five, "field 'flBubbleFive'");
    view = finder.findRequiredView(source, R.id.fl_bubble_fives, "field 'flBubbleFives'");
    target.flBubbleFives = finder.castView(view, R.id.fl_bubble_fives, "field 'flBubbleFives'");
    view = finder.findRequiredView(source, R.id.tv_bubble_six, "field 'tvBubbleSix'");
    target.tvBubbleSix = finder.castView(view, R.id.tv_bubble_six, "field 'tvBubbleSix'");
    view = finder.findRequiredView(source, R.id.fl_bubble_six, "field 'flBubbleSix'");
    target.flBubbleSix = finder.castView(view, R.id.fl_bubble_six, "field 'flBubbleSix'");
    view = finder.findRequiredView(source, R.id.fl_bubble_sixs, "field 'flBubbleSixs'");
    target.flBubbleSixs = finder.castView(view, R.id.fl_bubble_sixs, "field 'flBubbleSixs'");
    view = finder.findRequiredView(source, R.id.tv_bubble_seven, "field 'tvBubbleSeven'");
    target.tvBubbleSeven = finder.castView(view, R.id.tv_bubble_seven, "field 'tvBubbleSeven'");
    view = finder.findRequiredView(source, R.id.fl_bubble_seven, "field 'flBubbleSeven'");
    target.flBubbleSeven = finder.castView(view, R.id.fl_bubble_seven, "field 'flBubbleSeven'");
    view = finder.findRequiredView(source, R.id.fl_bubble_sevens, "field 'flBubbleSevens'");
    target.flBubbleSevens = finder.castView(view, R.id.fl_bubble_sevens, "field 'flBubbleSevens'");
    view = finder.findRequiredView(source, R.id.tv_bubble_eight, "field 'tvBubbleEight'");
    target.tvBubbleEight = finder.castView(view, R.id.tv_bubble_eight, "field 'tvBubbleEight'");
    view = finder.findRequiredView(source, R.id.fl_bubble_eight, "field 'flBubbleEight'");
    target.flBubbleEight = finder.castView(view, R.id.fl_bubble_eight, "field 'flBubbleEight'");
    view = finder.findRequiredView(source, R.id.fl_bubble_eights, "field 'flBubbleEights'");
    target.flBubbleEights = finder.castView(view, R.id.fl_bubble_eights, "field 'flBubbleEights'");
    view = finder.findRequiredView(source, R.id.tv_bubble_nine, "field 'tvBubbleNine'");
    target.tvBubbleNine = finder.castView(view, R.id.tv_bubble_nine, "field 'tvBubbleNine'");
    view = finder.findRequiredView(source, R.id.fl_bubble_nine, "field 'flBubbleNine'");
    target.flBubbleNine = finder.castView(view, R.id.fl_bubble_nine, "field 'flBubbleNine'");
    view = finder.findRequiredView(source, R.id.fl_bubble_nines, "field 'flBubbleNines'");
    target.flBubbleNines = finder.castView(view, R.id.fl_bubble_nines, "field 'flBubbleNines'");
    view = finder.findRequiredView(source, R.id.tv_bubble_ten, "field 'tvBubbleTen'");
    target.tvBubbleTen = finder.castView(view, R.id.tv_bubble_ten, "field 'tvBubbleTen'");
    view = finder.findRequiredView(source, R.id.fl_bubble_ten, "field 'flBubbleTen'");
    target.flBubbleTen = finder.castView(view, R.id.fl_bubble_ten, "field 'flBubbleTen'");
    view = finder.findRequiredView(source, R.id.fl_bubble_tens, "field 'flBubbleTens'");
    target.flBubbleTens = finder.castView(view, R.id.fl_bubble_tens, "field 'flBubbleTens'");
    // rlCenterBubble is looked up separately from the ten bubble groups above. Like every line
    // here it throws if its id is missing, so each of these ids must exist in whatever source bind
    // is given.
    view = finder.findRequiredView(source, R.id.rl_center_bubble, "field 'rlCenterBubble'");
    target.rlCenterBubble = finder.castView(view, R.id.rl_center_bubble, "field 'rlCenterBubble'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.iv_help, "field 'ivHelp'");
    target.ivHelp = finder.castView(view, R.id.iv_help, "field 'ivHelp'");
    view = finder.findRequiredView(source, R.id.iv_rank, "field 'ivRank'");
    target.ivRank = finder.castView(view, R.id.iv_rank, "field 'ivRank'");
    // tvPeople, tvGold, tvGoldNum and llGoldNum are four independent lookups; a missing or
    // mistyped view at any of them halts bind with an error naming that field.
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.tv_people, "field 'tvPeople'");
    view = finder.findRequiredView(source, R.id.tv_gold, "field 'tvGold'");
    target.tvGold = finder.castView(view, R.id.tv_gold, "field 'tvGold'");
    view = finder.findRequiredView(source, R.id.tv_gold_num, "field 'tvGoldNum'");
    target.tvGoldNum = finder.castView(view, R.id.tv_gold_num, "field 'tvGoldNum'");
    view = finder.findRequiredView(source, R.id.ll_gold_num, "field 'llGoldNum'");
    target.llGoldNum = finder.castView(view, R.id.ll_gold_num, "field 'llGoldNum'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    // Unlike the other entries, vProgressOne gets the raw View with no castView step, so whatever
    // widget class sits at v_progress_one is accepted. The assignment compiles only because the
    // field's declared type is View or a supertype of it.
    view = finder.findRequiredView(source, R.id.v_progress_one, "field 'vProgressOne'");
    target.vProgressOne = view;
    // vProgressTwo takes the same uncast path, so code reading it can call only the methods
    // declared on its field type unless it casts the value itself.
    view = finder.findRequiredView(source, R.id.v_progress_two, "field 'vProgressTwo'");
    target.vProgressTwo = view;
    // rlProgress goes back to the checked cast, so unlike the two fields just above it, a class
    // mismatch here throws at bind time.
    view = finder.findRequiredView(source, R.id.rl_progress, "field 'rlProgress'");
    target.rlProgress = finder.castView(view, R.id.rl_progress, "field 'rlProgress'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_people_photo, "field 'ivPeoplePhoto'");
    target.ivPeoplePhoto = finder.castView(view, R.id.iv_people_photo, "field 'ivPeoplePhoto'");
    view = finder.findRequiredView(source, R.id.tv_people_name, "field 'tvPeopleName'");
    target.tvPeopleName = finder.castView(view, R.id.tv_people_name, "field 'tvPeopleName'");
    view = finder.findRequiredView(source, R.id.fl_people, "field 'flPeople'");
    target.flPeople = finder.castView(view, R.id.fl_people, "field 'flPeople'");
    // flAll is resolved after views that may lie inside it. That is harmless, because each
    // findRequiredView searches the whole source regardless of earlier lookups.
    view = finder.findRequiredView(source, R.id.fl_all, "field 'flAll'");
    target.flAll = finder.castView(view, R.id.fl_all, "field 'flAll'");
    // The A, B and C text views for each of the ten bubble numbers are bound last, with the same
    // find-then-cast pair. Because they come at the end, a failure on any earlier line leaves all
    // thirty of them unassigned by this call.
    view = finder.findRequiredView(source, R.id.tv_bubble_one_a, "field 'tvBubbleOneA'");
    target.tvBubbleOneA = finder.castView(view, R.id.tv_bubble_one_a, "field 'tvBubbleOneA'");
    view = finder.findRequiredView(source, R.id.tv_bubble_one_b, "field 'tvBubbleOneB'");
    target.tvBubbleOneB = finder.castView(view, R.id.tv_bubble_one_b, "field 'tvBubbleOneB'");
    view = finder.findRequiredView(source, R.id.tv_bubble_one_c, "field 'tvBubbleOneC'");
    target.tvBubbleOneC = finder.castView(view, R.id.tv_bubble_one_c, "field 'tvBubbleOneC'");
    view = finder.findRequiredView(source, R.id.tv_bubble_two_a, "field 'tvBubbleTwoA'");
    target.tvBubbleTwoA = finder.castView(view, R.id.tv_bubble_two_a, "field 'tvBubbleTwoA'");
    view = finder.findRequiredView(source, R.id.tv_bubble_two_b, "field 'tvBubbleTwoB'");
    target.tvBubbleTwoB = finder.castView(view, R.id.tv_bubble_two_b, "field 'tvBubbleTwoB'");
    view = finder.findRequiredView(source, R.id.tv_bubble_two_c, "field 'tvBubbleTwoC'");
    target.tvBubbleTwoC = finder.castView(view, R.id.tv_bubble_two_c, "field 'tvBubbleTwoC'");
    view = finder.findRequiredView(source, R.id.tv_bubble_three_a, "field 'tvBubbleThreeA'");
    target.tvBubbleThreeA = finder.castView(view, R.id.tv_bubble_three_a, "field 'tvBubbleThreeA'");
    view = finder.findRequiredView(source, R.id.tv_bubble_three_b, "field 'tvBubbleThreeB'");
    target.tvBubbleThreeB = finder.castView(view, R.id.tv_bubble_three_b, "field 'tvBubbleThreeB'");
    view = finder.findRequiredView(source, R.id.tv_bubble_three_c, "field 'tvBubbleThreeC'");
    target.tvBubbleThreeC = finder.castView(view, R.id.tv_bubble_three_c, "field 'tvBubbleThreeC'");
    view = finder.findRequiredView(source, R.id.tv_bubble_four_a, "field 'tvBubbleFourA'");
    target.tvBubbleFourA = finder.castView(view, R.id.tv_bubble_four_a, "field 'tvBubbleFourA'");
    view = finder.findRequiredView(source, R.id.tv_bubble_four_b, "field 'tvBubbleFourB'");
    target.tvBubbleFourB = finder.castView(view, R.id.tv_bubble_four_b, "field 'tvBubbleFourB'");
    view = finder.findRequiredView(source, R.id.tv_bubble_four_c, "field 'tvBubbleFourC'");
    target.tvBubbleFourC = finder.castView(view, R.id.tv_bubble_four_c, "field 'tvBubbleFourC'");
    view = finder.findRequiredView(source, R.id.tv_bubble_five_a, "field 'tvBubbleFiveA'");
    target.tvBubbleFiveA = finder.castView(view, R.id.tv_bubble_five_a, "field 'tvBubbleFiveA'");
    view = finder.findRequiredView(source, R.id.tv_bubble_five_b, "field 'tvBubbleFiveB'");
    target.tvBubbleFiveB = finder.castView(view, R.id.tv_bubble_five_b, "field 'tvBubbleFiveB'");
    view = finder.findRequiredView(source, R.id.tv_bubble_five_c, "field 'tvBubbleFiveC'");
    target.tvBubbleFiveC = finder.castView(view, R.id.tv_bubble_five_c, "field 'tvBubbleFiveC'");
    view = finder.findRequiredView(source, R.id.tv_bubble_six_a, "field 'tvBubbleSixA'");
    target.tvBubbleSixA = finder.castView(view, R.id.tv_bubble_six_a, "field 'tvBubbleSixA'");
    view = finder.findRequiredView(source, R.id.tv_bubble_six_b, "field 'tvBubbleSixB'");
    target.tvBubbleSixB = finder.castView(view, R.id.tv_bubble_six_b, "field 'tvBubbleSixB'");
    view = finder.findRequiredView(source, R.id.tv_bubble_six_c, "field 'tvBubbleSixC'");
    target.tvBubbleSixC = finder.castView(view, R.id.tv_bubble_six_c, "field 'tvBubbleSixC'");
    view = finder.findRequiredView(source, R.id.tv_bubble_seven_a, "field 'tvBubbleSevenA'");
    target.tvBubbleSevenA = finder.castView(view, R.id.tv_bubble_seven_a, "field 'tvBubbleSevenA'");
    view = finder.findRequiredView(source, R.id.tv_bubble_seven_b, "field 'tvBubbleSevenB'");
    target.tvBubbleSevenB = finder.castView(view, R.id.tv_bubble_seven_b, "field 'tvBubbleSevenB'");
    view = finder.findRequiredView(source, R.id.tv_bubble_seven_c, "field 'tvBubbleSevenC'");
    target.tvBubbleSevenC = finder.castView(view, R.id.tv_bubble_seven_c, "field 'tvBubbleSevenC'");
    view = finder.findRequiredView(source, R.id.tv_bubble_eight_a, "field 'tvBubbleEightA'");
    target.tvBubbleEightA = finder.castView(view, R.id.tv_bubble_eight_a, "field 'tvBubbleEightA'");
    view = finder.findRequiredView(source, R.id.tv_bubble_eight_b, "field 'tvBubbleEightB'");
    target.tvBubbleEightB = finder.castView(view, R.id.tv_bubble_eight_b, "field 'tvBubbleEightB'");
    view = finder.findRequiredView(source, R.id.tv_bubble_eight_c, "field 'tvBubbleEightC'");
    target.tvBubbleEightC = finder.castView(view, R.id.tv_bubble_eight_c, "field 'tvBubbleEightC'");
    view = finder.findRequiredView(source, R.id.tv_bubble_nine_a, "field 'tvBubbleNineA'");
    target.tvBubbleNineA = finder.castView(view, R.id.tv_bubble_nine_a, "field 'tvBubbleNineA'");
    view = finder.findRequiredView(source, R.id.tv_bubble_nine_b, "field 'tvBubbleNineB'");
    target.tvBubbleNineB = finder.castView(view, R.id.tv_bubble_nine_b, "field 'tvBubbleNineB'");
    view = finder.findRequiredView(source, R.id.tv_bubble_nine_c, "field 'tvBubbleNineC'");
    target.tvBubbleNineC = finder.castView(view, R.id.tv_bubble_nine_c, "field 'tvBubbleNineC'");
    view = finder.findRequiredView(source, R.id.tv_bubble_ten_a, "field 'tvBubbleTenA'");
    target.tvBubbleTenA = finder.castView(view, R.id.tv_bubble_ten_a, "field 'tvBubbleTenA'");
    view = finder.findRequiredView(source, R.id.tv_bubble_ten_b, "field 'tvBubbleTenB'");
    target.tvBubbleTenB = finder.castView(view, R.id.tv_bubble_ten_b, "field 'tvBubbleTenB'");
    // Last binding; once this line returns without throwing, every field that unbind clears has
    // been assigned.
    view = finder.findRequiredView(source, R.id.tv_bubble_ten_c, "field 'tvBubbleTenC'");
    target.tvBubbleTenC = finder.castView(view, R.id.tv_bubble_ten_c, "field 'tvBubbleTenC'");
  }

  /**
   * Clears each field that bind assigned, in the same order, so the target stops holding
   * references to the views. No lookup or cast happens here, so this method cannot fail on layout
   * content; it needs only a non-null target. Code in the target that reads these fields after
   * this call sees null and must check for it, and calling bind again restores them.
   */
  @Override public void unbind(T target) {
    // The null assignments mirror the bind lines one for one; a field added to bind but not here
    // would keep its view reference after unbind.
    target.ivFrame = null;
    target.ivOne = null;
    target.flOne = null;
    target.ivTwo = null;
    target.flTwo = null;
    target.ivThree = null;
    target.flThree = null;
    target.ivFour = null;
    target.flFour = null;
    target.ivFive = null;
    target.flFive = null;
    target.ivSix = null;
    target.flSix = null;
    target.ivSeven = null;
    target.flSeven = null;
    target.ivEight = null;
    target.flEight = null;
    target.ivNine = null;
    target.flNine = null;
    target.ivTen = null;
    target.flTen = null;
    target.rlPlate = null;
    target.tvCenter = null;
    target.flCenter = null;
    target.tvBubbleOne = null;
    target.flBubbleOne = null;
    target.flBubbleOnes = null;
    target.tvBubbleTwo = null;
    target.flBubbleTwo = null;
    target.flBubbleTwos = null;
    target.tvBubbleThree = null;
    target.flBubbleThree = null;
    target.flBubbleThrees = null;
    target.tvBubbleFour = null;
    target.flBubbleFour = null;
    target.flBubbleFours = null;
    target.tvBubbleFive = null;
    target.flBubbleFive = null;
    target.flBubbleFives = null;
    target.tvBubbleSix = null;
    target.flBubbleSix = null;
    target.flBubbleSixs = null;
    target.tvBubbleSeven = null;
    target.flBubbleSeven = null;
    target.flBubbleSevens = null;
    target.tvBubbleEight = null;
    target.flBubbleEight = null;
    target.flBubbleEights = null;
    target.tvBubbleNine = null;
    target.flBubbleNine = null;
    target.flBubbleNines = null;
    target.tvBubbleTen = null;
    target.flBubbleTen = null;
    target.flBubbleTens = null;
    target.rlCenterBubble = null;
    target.ivClose = null;
    target.ivHelp = null;
    target.ivRank = null;
    target.tvPeople = null;
    target.tvGold = null;
    target.tvGoldNum = null;
    target.llGoldNum = null;
    target.ivPhoto = null;
    // vProgressOne and vProgressTwo are cleared just like the cast fields, even though bind
    // skipped the cast for them.
    target.vProgressOne = null;
    target.vProgressTwo = null;
    target.rlProgress = null;
    target.tvName = null;
    target.ivPeoplePhoto = null;
    target.tvPeopleName = null;
    target.flPeople = null;
    target.flAll = null;
    // The thirty lettered bubble text views are cleared last, matching their position at the end
    // of bind.
    target.tvBubbleOneA = null;
    target.tvBubbleOneB = null;
    target.tvBubbleOneC = null;
    target.tvBubbleTwoA = null;
    target.tvBubbleTwoB = null;
    target.tvBubbleTwoC = null;
    target.tvBubbleThreeA = null;
    target.tvBubbleThreeB = null;
    target.tvBubbleThreeC = null;
    target.tvBubbleFourA = null;
    target.tvBubbleFourB = null;
    target.tvBubbleFourC = null;
    target.tvBubbleFiveA = null;
    target.tvBubbleFiveB = null;
    target.tvBubbleFiveC = null;
    target.tvBubbleSixA = null;
    target.tvBubbleSixB = null;
    target.tvBubbleSixC = null;
    target.tvBubbleSevenA = null;
    target.tvBubbleSevenB = null;
    target.tvBubbleSevenC = null;
    target.tvBubbleEightA = null;
    target.tvBubbleEightB = null;
    target.tvBubbleEightC = null;
    target.tvBubbleNineA = null;
    target.tvBubbleNineB = null;
    target.tvBubbleNineC = null;
    target.tvBubbleTenA = null;
    target.tvBubbleTenB = null;
    // Final clear; once it returns, all 101 fields written by bind are null.
    target.tvBubbleTenC = null;
  }
}

/*
 * Draws each FlagGameModel as one cell of a box grid. Each cell shows one of three states, checked
 * in this order: a shared flag image when the item is flagged and a flag URL is set; a winner's
 * country image when the item has winners; otherwise the box itself. The box is either selected,
 * or unselected and tappable with up to ten choice labels in a layout sized to the choice count.
 * The setters store the current user id, the code-to-label map, the flag URL and the tap callback.
 * The id, map and URL are read only when a row is bound, so they should be set before binding, or
 * the list refreshed afterwards. A failure while binding is caught and printed, and the cell keeps
 * whatever it had up to that point.
 */
package com.lorrotro.sweetchat.room.box.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.FlagGameCallBack;
import com.lorrotro.sweetchat.model.FlagGameModel;
import com.lorrotro.sweetchat.model.FlagUserModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class BoxGameAdapter extends BaseQuickAdapter<FlagGameModel, BaseViewHolder> {

    /**
     * Used only as the context for GlideUtils image loads in the flag and winner states.
     */
    public Context context;

    /**
     * Maps each code in an item's choice list to the text shown in its TextView. It starts as an
     * empty HashMap, so every lookup gives null until setChoiceTexts supplies a map. A code that
     * is missing or maps to a blank string leaves the TextView's earlier text in place.
     */
    public Map<String, String> choiceTexts;

    /**
     * Compared against each winner's send_wowoid to find the current user's own entry. It must be
     * set before any item with winners is bound: while it is null, the equals call throws. The
     * outer catch swallows that, and the cell is left with only its click listener cleared.
     */
    public String currentUserId;

    /**
     * Gets onFlagResult when an unchecked box is tapped. It may be null, and then taps do nothing.
     */
    public FlagGameCallBack callBack;

    /**
     * When non-empty, it replaces the contents of every cell whose item reports isFlag(), ahead of
     * the winner and checked states. An empty or null value turns that state off, and flagged
     * items are drawn by the later rules.
     */
    public String flagImageUrl;

    /**
     * The click listener calls this when the tap happens, not when the row is bound. A callback
     * set or changed after binding is therefore still used by rows already on screen.
     */
    public static FlagGameCallBack getCallBack(BoxGameAdapter adapter){
        return adapter.callBack;
    }


    /**
     * Stores the id only; no refresh is triggered, so it affects rows bound from then on.
     */
    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * Every row inflates item_flag_game, which holds the box, the flag layer and the ten
     * choice-label groups used by convert.
     */
    public BoxGameAdapter(Context context) {
        super(R.layout.item_flag_game);
        this.context = context;
        choiceTexts = new HashMap<>();
    }

    /**
     * Binds one item. Recycled holders keep the visibility, selection and text left by the item
     * they showed before. Each branch therefore sets the visibility of every layer it relies on,
     * instead of assuming defaults from the layout.
     */
    @Override
    public void convert(BaseViewHolder helper, final FlagGameModel item) {
        try {
            FrameLayout fl_item = helper.getView(R.id.fl_item);
            // Cleared first because only the unchecked branch attaches a new listener. Without
            // this, a flagged, winner or checked cell drawn in a recycled holder would still react
            // to taps meant for the old item.
            fl_item.setOnClickListener(null);
            ImageView iv_box = helper.getView(R.id.iv_box);
            ImageView iv_flag = helper.getView(R.id.iv_flag);
            TextView tv_one = helper.getView(R.id.tv_one);
            FrameLayout fl_two = helper.getView(R.id.fl_two);
            FrameLayout fl_three = helper.getView(R.id.fl_three);
            FrameLayout fl_four = helper.getView(R.id.fl_four);
            FrameLayout fl_five = helper.getView(R.id.fl_five);
            FrameLayout fl_six = helper.getView(R.id.fl_six);
            FrameLayout fl_seven = helper.getView(R.id.fl_seven);
            FrameLayout fl_eight = helper.getView(R.id.fl_eight);
            FrameLayout fl_nine = helper.getView(R.id.fl_nine);
            FrameLayout fl_ten = helper.getView(R.id.fl_ten);
            FrameLayout fl_flag = helper.getView(R.id.fl_flag);
            List<FlagUserModel> win_userinfo = item.getWin_userinfo();
            // The flag state wins over winners and checked state, but only while flagImageUrl is
            // non-empty. If it is empty, a flagged item falls through to the checks below.
            if(item.isFlag() && !StringUtils.isEmpty(flagImageUrl)) {
                GlideUtils.loadUrlDefault(context, flagImageUrl, iv_flag);
                // Hides the box and every label group, so only fl_flag remains. The return skips
                // the winner and box branches.
                iv_box.setVisibility(View.GONE);
                tv_one.setVisibility(View.GONE);
                fl_two.setVisibility(View.GONE);
                fl_three.setVisibility(View.GONE);
                fl_four.setVisibility(View.GONE);
                fl_five.setVisibility(View.GONE);
                fl_six.setVisibility(View.GONE);
                fl_seven.setVisibility(View.GONE);
                fl_eight.setVisibility(View.GONE);
                fl_nine.setVisibility(View.GONE);
                fl_ten.setVisibility(View.GONE);
                fl_flag.setVisibility(View.VISIBLE);
                return;
            }
            // Prefers the country image of the current user's own entry, and otherwise uses the
            // first winner's. For example, with winners A (image a) and B (image b) and
            // currentUserId equal to B's send_wowoid, url becomes b. If the current user is not
            // listed, url stays blank and falls back to a.
            if(win_userinfo!=null && win_userinfo.size()>0){//中奖开奖具体显示国旗
                String url = "";
                for (FlagUserModel flagUserModel : win_userinfo) {
                    if(currentUserId.equals(flagUserModel.getSend_wowoid())){
                        url = flagUserModel.getCountry_image();
                        break;
                    }
                }
                // Also covers the case where the user's entry was found but its image is blank:
                // the first winner's image is used then too.
                if(StringUtil.isBlank(url)){
                    url = win_userinfo.get(0).getCountry_image();
                }
                GlideUtils.loadUrlDefault(context, url, iv_flag);
                // Same layering as the flag state: box and labels hidden, fl_flag shown, then
                // return, so the choice labels are never drawn for a cell with winners.
                iv_box.setVisibility(View.GONE);
                tv_one.setVisibility(View.GONE);
                fl_two.setVisibility(View.GONE);
                fl_three.setVisibility(View.GONE);
                fl_four.setVisibility(View.GONE);
                fl_five.setVisibility(View.GONE);
                fl_six.setVisibility(View.GONE);
                fl_seven.setVisibility(View.GONE);
                fl_eight.setVisibility(View.GONE);
                fl_nine.setVisibility(View.GONE);
                fl_ten.setVisibility(View.GONE);
                fl_flag.setVisibility(View.VISIBLE);
                return;
            }
            // A checked box is shown selected with no labels. It gets no click listener, because
            // the listener was cleared above, so tapping a checked box does nothing.
            if (item.isChecked()) {
                iv_box.setSelected(true);
                fl_flag.setVisibility(View.GONE);
                tv_one.setVisibility(View.GONE);
                fl_two.setVisibility(View.GONE);
                fl_three.setVisibility(View.GONE);
                fl_four.setVisibility(View.GONE);
                fl_five.setVisibility(View.GONE);
                fl_six.setVisibility(View.GONE);
                fl_seven.setVisibility(View.GONE);
                fl_eight.setVisibility(View.GONE);
                fl_nine.setVisibility(View.GONE);
                fl_ten.setVisibility(View.GONE);
                iv_box.setVisibility(View.VISIBLE);
            } else {
                // Unchecked: the box is shown unselected. It is the only state where the cell
                // stays tappable.
                iv_box.setSelected(false);
                fl_flag.setVisibility(View.GONE);
                iv_box.setVisibility(View.VISIBLE);
                // The listener captures the final item. The callback therefore receives the model
                // bound in this pass, even if the row is later rebound to another item and the
                // listener replaced.
                fl_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if(getCallBack(BoxGameAdapter.this)!=null){
                                // The second argument is always an empty string when called from
                                // here.
                                getCallBack(BoxGameAdapter.this).onFlagResult(item, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The size of the choice list picks which label group is shown: tv_one for 1, and
                // fl_two to fl_ten for 2 to 10. A group for n holds n TextViews, filled in list
                // order.
                List<String> choice = item.getChoice();
                if (choice != null) {
                    TextView[] viewArray;
                    // Every case hides all the other groups and shows its own. A group left
                    // visible by the item this holder showed before is never stacked on top of the
                    // current one.
                    switch (choice.size()) {
                        case 1:
                            // A single choice goes into tv_one directly, with no array, because
                            // that group is one TextView.
                            String s1 = choice.get(0);
                            if (!StringUtil.isBlank(s1)) {
                                String s = choiceTexts.get(s1);
                                // If the code has no entry in choiceTexts, tv_one keeps its old
                                // text, which in a recycled holder may belong to another item.
                                if (!StringUtil.isBlank(s)) {
                                    tv_one.setText(s);
                                }
                            }
                            fl_two.setVisibility(View.GONE);
                            fl_three.setVisibility(View.GONE);
                            fl_four.setVisibility(View.GONE);
                            fl_five.setVisibility(View.GONE);
                            fl_six.setVisibility(View.GONE);
                            fl_seven.setVisibility(View.GONE);
                            fl_eight.setVisibility(View.GONE);
                            fl_nine.setVisibility(View.GONE);
                            fl_ten.setVisibility(View.GONE);
                            tv_one.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            TextView tv_two_one = helper.getView(R.id.tv_two_one);
                            TextView tv_two_two = helper.getView(R.id.tv_two_two);
                            // The array is in the same order as the list, so choice.get(i) fills
                            // viewArray2[i]. Because the case value equals choice.size(), the loop
                            // never goes past the array.
                            TextView[] viewArray2 = {tv_two_one, tv_two_two};
                            for (int i = 0; i < choice.size(); i++) {
                                String s2 = choice.get(i);
                                if (!StringUtil.isBlank(s2)) {
                                    String s = choiceTexts.get(s2);
                                    if (!StringUtil.isBlank(s)) {
                                        viewArray2[i].setText(s);
                                    }
                                }
                            }
                            tv_one.setVisibility(View.GONE);
                            fl_three.setVisibility(View.GONE);
                            fl_four.setVisibility(View.GONE);
                            fl_five.setVisibility(View.GONE);
                            fl_six.setVisibility(View.GONE);
                            fl_seven.setVisibility(View.GONE);
                            fl_eight.setVisibility(View.GONE);
                            fl_nine.setVisibility(View.GONE);
                            fl_ten.setVisibility(View.GONE);
                            fl_two.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            TextView tv_three_one = helper.getView(R.id.tv_three_one);
                            TextView tv_three_two = helper.getView(R.id.tv_three_two);
                            TextView tv_three_three = helper.getView(R.id.tv_three_three);
                            // From three choices on, the shared viewArray variable holds the
                            // group's TextViews. Slot i takes the label for choice.get(i), and
                            // blank codes or labels are skipped.
                            viewArray = new TextView[]{tv_three_one, tv_three_two, tv_three_three};
                            for (int i = 0; i < choice.size(); i++) {
                                String s2 = choice.get(i);
                                if (!StringUtil.isBlank(s2)) {
                                    String s = choiceTexts.get(s2);
                                    if (!StringUtil.isBlank(s)) {
                                        viewArray[i].setText(s);
                                    }
                                }
                            }
                            tv_one.setVisibility(View.GONE);
                            fl_two.setVisibility(View.GONE);
                            fl_four.setVisibility(View.GONE);
                            fl_five.setVisibility(View.GONE);
                            fl_six.setVisibility(View.GONE);
                            fl_seven.setVisibility(View.GONE);
                            fl_eight.setVisibility(View.GONE);
                            fl_nine.setVisibility(View.GONE);
                            fl_ten.setVisibility(View.GONE);
                            fl_three.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            TextView tv_four_one = helper.getView(R.id.tv_four_one);
                            TextView tv_four_two = helper.getView(R.id.tv_four_two);
                            TextView tv_four_three = helper.getView(R.id.tv_four_three);
                            TextView tv_four_four = helper.getView(R.id.tv_four_four);
                            // With four choices, for example codes [a, b, c, d], label a goes to
                            // tv_four_one and label d goes to tv_four_four.
                            viewArray = new TextView[]{tv_four_one, tv_four_two, tv_four_three, tv_four_four};
                            for (int i = 0; i < choice.size(); i++) {
                                String s2 = choice.get(i);
                                if (!StringUtil.isBlank(s2)) {
                                    String s = choiceTexts.get(s2);
                                    if (!StringUtil.isBlank(s)) {
                                        viewArray[i].setText(s);
                                    }
                                }
                            }
                            tv_one.setVisibility(View.GONE);
                            fl_two.setVisibility(View.GONE);
                            fl_three.setVisibility(View.GONE);
                            fl_five.setVisibility(View.GONE);
                            fl_six.setVisibility(View.GONE);
                            fl_seven.setVisibility(View.GONE);
                            fl_eight.setVisibility(View.GONE);
                            fl_nine.setVisibility(View.GONE);
                            fl_ten.setVisibility(View.GONE);
                            fl_four.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            TextView tv_five_one = helper.getView(R.id.tv_five_one);
                            TextView tv_five_two = helper.getView(R.id.tv_five_two);
                            TextView tv_five_three = helper.getView(R.id.tv_five_three);
                            TextView tv_five_four = helper.getView(R.id.tv_five_four);
                            TextView tv_five_five = helper.getView(R.id.tv_five_five);
                            // Five choices fill the five TextViews of fl_five in order; all other
                            // groups are hidden below.
                            viewArray = new TextView[]{tv_five_one, tv_five_two, tv_five_three, tv_five_four, tv_five_five};
                            for (int i = 0; i < choice.size(); i++) {
                                String s2 = choice.get(i);
                                if (!StringUtil.isBlank(s2)) {
                                    String s = choiceTexts.get(s2);
                                    if (!StringUtil.isBlank(s)) {
                                        viewArray[i].setText(s);
                                    }
                                }
                            }
                            tv_one.setVisibility(View.GONE);
                            fl_two.setVisibility(View.GONE);
                            fl_three.setVisibility(View.GONE);
                            fl_four.setVisibility(View.GONE);
                            fl_six.setVisibility(View.GONE);
                            fl_seven.setVisibility(View.GONE);
                            fl_eight.setVisibility(View.GONE);
                            fl_nine.setVisibility(View.GONE);
                            fl_ten.setVisibility(View.GONE);
                            fl_five.setVisibility(View.VISIBLE);
                            break;
                        case 6:
                            TextView tv_six_one = helper.getView(R.id.tv_six_one);
                            TextView tv_six_two = helper.getView(R.id.tv_six_two);
                            TextView tv_six_three = helper.getView(R.id.tv_six_three);
                            TextView tv_six_four = helper.getView(R.id.tv_six_four);
                            TextView tv_six_five = helper.getView(R.id.tv_six_five);
                            TextView tv_six_six = helper.getView(R.id.tv_six_six);
                            // Six choices fill fl_six in order, with the same skip-on-blank rule
                            // for each slot.
                            viewArray = new TextView[]{tv_six_one, tv_six_two, tv_six_three, tv_six_four, tv_six_five, tv_six_six};
                            for (int i = 0; i < choice.size(); i++) {
                                String s2 = choice.get(i);
                                if (!StringUtil.isBlank(s2)) {
                                    String s = choiceTexts.get(s2);
                                    if (!StringUtil.isBlank(s)) {
                                        viewArray[i].setText(s);
                                    }
                                }
                            }
                            tv_one.setVisibility(View.GONE);
                            fl_two.setVisibility(View.GONE);
                            fl_three.setVisibility(View.GONE);
                            fl_four.setVisibility(View.GONE);
                            fl_five.setVisibility(View.GONE);
                            fl_seven.setVisibility(View.GONE);
                            fl_eight.setVisibility(View.GONE);
                            fl_nine.setVisibility(View.GONE);
                            fl_ten.setVisibility(View.GONE);
                            fl_six.setVisibility(View.VISIBLE);
                            break;
                        case 7:
                            TextView tv_seven_one = helper.getView(R.id.tv_seven_one);
                            TextView tv_seven_two = helper.getView(R.id.tv_seven_two);
                            TextView tv_seven_three = helper.getView(R.id.tv_seven_three);
                            TextView tv_seven_four = helper.getView(R.id.tv_seven_four);
                            TextView tv_seven_five = helper.getView(R.id.tv_seven_five);
                            TextView tv_seven_six = helper.getView(R.id.tv_seven_six);
                            TextView tv_seven_seven = helper.getView(R.id.tv_seven_seven);
                            // Seven choices fill fl_seven in order.
                            viewArray = new TextView[]{tv_seven_one, tv_seven_two, tv_seven_three, tv_seven_four, tv_seven_five, tv_seven_six, tv_seven_seven};
                            for (int i = 0; i < choice.size(); i++) {
                                String s2 = choice.get(i);
                                if (!StringUtil.isBlank(s2)) {
                                    String s = choiceTexts.get(s2);
                                    if (!StringUtil.isBlank(s)) {
                                        viewArray[i].setText(s);
                                    }
                                }
                            }
                            tv_one.setVisibility(View.GONE);
                            fl_two.setVisibility(View.GONE);
                            fl_three.setVisibility(View.GONE);
                            fl_four.setVisibility(View.GONE);
                            fl_five.setVisibility(View.GONE);
                            fl_six.setVisibility(View.GONE);
                            fl_eight.setVisibility(View.GONE);
                            fl_nine.setVisibility(View.GONE);
                            fl_ten.setVisibility(View.GONE);
                            fl_seven.setVisibility(View.VISIBLE);
                            break;
                        case 8:
                            TextView tv_eight_one = helper.getView(R.id.tv_eight_one);
                            TextView tv_eight_two = helper.getView(R.id.tv_eight_two);
                            TextView tv_eight_three = helper.getView(R.id.tv_eight_three);
                            TextView tv_eight_four = helper.getView(R.id.tv_eight_four);
                            TextView tv_eight_five = helper.getView(R.id.tv_eight_five);
                            TextView tv_eight_six = helper.getView(R.id.tv_eight_six);
                            TextView tv_eight_seven = helper.getView(R.id.tv_eight_seven);
                            TextView tv_eight_eight = helper.getView(R.id.tv_eight_eight);
                            // Eight choices fill fl_eight in order.
                            viewArray = new TextView[]{tv_eight_one, tv_eight_two, tv_eight_three, tv_eight_four, tv_eight_five, tv_eight_six, tv_eight_seven, tv_eight_eight};
                            for (int i = 0; i < choice.size(); i++) {
                                String s2 = choice.get(i);
                                if (!StringUtil.isBlank(s2)) {
                                    String s = choiceTexts.get(s2);
                                    if (!StringUtil.isBlank(s)) {
                                        viewArray[i].setText(s);
                                    }
                                }
                            }
                            tv_one.setVisibility(View.GONE);
                            fl_two.setVisibility(View.GONE);
                            fl_three.setVisibility(View.GONE);
                            fl_four.setVisibility(View.GONE);
                            fl_five.setVisibility(View.GONE);
                            fl_six.setVisibility(View.GONE);
                            fl_seven.setVisibility(View.GONE);
                            fl_nine.setVisibility(View.GONE);
                            fl_ten.setVisibility(View.GONE);
                            fl_eight.setVisibility(View.VISIBLE);
                            break;
                        case 9:
                            TextView tv_nine_one = helper.getView(R.id.tv_nine_one);
                            TextView tv_nine_two = helper.getView(R.id.tv_nine_two);
                            TextView tv_nine_three = helper.getView(R.id.tv_nine_three);
                            TextView tv_nine_four = helper.getView(R.id.tv_nine_four);
                            TextView tv_nine_five = helper.getView(R.id.tv_nine_five);
                            TextView tv_nine_six = helper.getView(R.id.tv_nine_six);
                            TextView tv_nine_seven = helper.getView(R.id.tv_nine_seven);
                            TextView tv_nine_eight = helper.getView(R.id.tv_nine_eight);
                            TextView tv_nine_nine = helper.getView(R.id.tv_nine_nine);
                            // Nine choices fill fl_nine in order.
                            viewArray = new TextView[]{tv_nine_one, tv_nine_two, tv_nine_three, tv_nine_four, tv_nine_five, tv_nine_six, tv_nine_seven, tv_nine_eight, tv_nine_nine};
                            for (int i = 0; i < choice.size(); i++) {
                                String s2 = choice.get(i);
                                if (!StringUtil.isBlank(s2)) {
                                    String s = choiceTexts.get(s2);
                                    if (!StringUtil.isBlank(s)) {
                                        viewArray[i].setText(s);
                                    }
                                }
                            }
                            tv_one.setVisibility(View.GONE);
                            fl_two.setVisibility(View.GONE);
                            fl_three.setVisibility(View.GONE);
                            fl_four.setVisibility(View.GONE);
                            fl_five.setVisibility(View.GONE);
                            fl_six.setVisibility(View.GONE);
                            fl_seven.setVisibility(View.GONE);
                            fl_eight.setVisibility(View.GONE);
                            fl_ten.setVisibility(View.GONE);
                            fl_nine.setVisibility(View.VISIBLE);
                            break;
                        case 10:
                            TextView tv_ten_one = helper.getView(R.id.tv_ten_one);
                            TextView tv_ten_two = helper.getView(R.id.tv_ten_two);
                            TextView tv_ten_three = helper.getView(R.id.tv_ten_three);
                            TextView tv_ten_four = helper.getView(R.id.tv_ten_four);
                            TextView tv_ten_five = helper.getView(R.id.tv_ten_five);
                            TextView tv_ten_six = helper.getView(R.id.tv_ten_six);
                            TextView tv_ten_seven = helper.getView(R.id.tv_ten_seven);
                            TextView tv_ten_eight = helper.getView(R.id.tv_ten_eight);
                            TextView tv_ten_nine = helper.getView(R.id.tv_ten_nine);
                            TextView tv_ten_ten = helper.getView(R.id.tv_ten_ten);
                            // Ten is the largest count with its own group. The array holds exactly
                            // ten views, matching choice.size().
                            viewArray = new TextView[]{tv_ten_one, tv_ten_two, tv_ten_three, tv_ten_four, tv_ten_five, tv_ten_six, tv_ten_seven, tv_ten_eight, tv_ten_nine, tv_ten_ten};
                            for (int i = 0; i < choice.size(); i++) {
                                String s2 = choice.get(i);
                                if (!StringUtil.isBlank(s2)) {
                                    String s = choiceTexts.get(s2);
                                    if (!StringUtil.isBlank(s)) {
                                        viewArray[i].setText(s);
                                    }
                                }
                            }
                            tv_one.setVisibility(View.GONE);
                            fl_two.setVisibility(View.GONE);
                            fl_three.setVisibility(View.GONE);
                            fl_four.setVisibility(View.GONE);
                            fl_five.setVisibility(View.GONE);
                            fl_six.setVisibility(View.GONE);
                            fl_seven.setVisibility(View.GONE);
                            fl_eight.setVisibility(View.GONE);
                            fl_nine.setVisibility(View.GONE);
                            fl_ten.setVisibility(View.VISIBLE);
                            break;
                        // An empty list or one with more than ten codes, such as 0 or 11, hides
                        // every label group. The bare box is still shown and still tappable.
                        default:
                            tv_one.setVisibility(View.GONE);
                            fl_two.setVisibility(View.GONE);
                            fl_three.setVisibility(View.GONE);
                            fl_four.setVisibility(View.GONE);
                            fl_five.setVisibility(View.GONE);
                            fl_six.setVisibility(View.GONE);
                            fl_seven.setVisibility(View.GONE);
                            fl_eight.setVisibility(View.GONE);
                            fl_nine.setVisibility(View.GONE);
                            fl_ten.setVisibility(View.GONE);
                            break;

                    }
                } else {
                    // A null choice list is treated like an empty one: all label groups are
                    // hidden, and the box stays visible and clickable.
                    tv_one.setVisibility(View.GONE);
                    fl_two.setVisibility(View.GONE);
                    fl_three.setVisibility(View.GONE);
                    fl_four.setVisibility(View.GONE);
                    fl_five.setVisibility(View.GONE);
                    fl_six.setVisibility(View.GONE);
                    fl_seven.setVisibility(View.GONE);
                    fl_eight.setVisibility(View.GONE);
                    fl_nine.setVisibility(View.GONE);
                    fl_ten.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any exception while binding is only printed. Visibility and text set before the
            // failure stay as they were, and the rest of the list keeps binding.
            e.printStackTrace();
        }
    }

    /**
     * Stores the caller's map as is, with no copy. Later changes to that map show up the next time
     * a row is bound, but rows already drawn keep their text until they are refreshed.
     */
    public void setChoiceTexts(Map<String, String> choiceTexts) {
        this.choiceTexts = choiceTexts;
    }


    /**
     * Because taps read the callback through getCallBack when they happen, a new callback takes
     * effect at once, even for rows already bound.
     */
    public void setCallBack(FlagGameCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Only rows bound after this call see the new URL; the list has to be refreshed for cells
     * already on screen.
     */
    public void setFlagImageUrl(String flagImageUrl) {
        this.flagImageUrl = flagImageUrl;
    }
}

/*
 * Binds each flag-game round to a grid cell in one of three states, tested in this order: a
 * winner's country flag once the round has winners, a selected box with no labels when the round
 * is checked, or an unselected, clickable box with one container of choice labels over it. Choice
 * keys from the model become display text through the texts map, so labels stay blank until
 * setTexts supplies the matching entries and the row is bound again. Taps on open rounds reach the
 * registered callback along with the round's model.
 */
package com.lorrotro.sweetchat.room.flag.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.FlagGameCallBack;
import com.lorrotro.sweetchat.model.FlagGameModel;
import com.lorrotro.sweetchat.model.FlagUserModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class FlagGameAdapter extends BaseQuickAdapter<FlagGameModel, BaseViewHolder> {

    /**
     * Host activity, used for the current user's id and as the context for image loading.
     */
    public BaseActivity activity;
    /**
     * Optional receiver of taps on open rounds; read at click time, so it may be set after rows
     * are bound.
     */
    public FlagGameCallBack callBack;
    /**
     * Maps choice keys to display text; it starts empty, so until setTexts is called every choice
     * label is blank.
     */
    public Map<String,String> texts;

    public FlagGameAdapter(BaseActivity activity) {
        // All rows share item_flag_game, which holds the box, the flag overlay, the single label
        // tv_one and nine choice containers fl_two through fl_ten.
        super(R.layout.item_flag_game);
        this.activity = activity;
        texts = new HashMap<>();
        List<String> choices = new ArrayList<>();
    }

    public void setTexts( Map<String,String> texts) {
        // Keeps a reference to the caller's map, so later changes to it reach rows bound
        // afterwards; rows already on screen keep their old labels until rebound. A null map makes
        // the lookup in convert throw, which convert catches, leaving that row partly bound.
        this.texts = texts;
    }

    public void setChoices(List<String> choices) {
    }

    public void setCallBack(FlagGameCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void convert(BaseViewHolder holder, FlagGameModel flagGameModel) {
        // The whole bind runs in one try, so an exception from a model getter, the user lookup or
        // a view lookup is printed and the row keeps whatever was set before the failure.
        try {
            // The fixed views are looked up first because every state below shows some of them and
            // hides the rest; the TextViews inside a choice container are looked up only in the
            // case that fills them.
            FrameLayout fl_bg = holder.getView(R.id.fl_bg);
            ImageView iv_bg = holder.getView(R.id.iv_box);
            ImageView iv_flag = holder.getView(R.id.iv_flag);
            TextView tv_one = holder.getView(R.id.tv_one);
            FrameLayout fl_two = holder.getView(R.id.fl_two);
            FrameLayout fl_three = holder.getView(R.id.fl_three);
            FrameLayout fl_four = holder.getView(R.id.fl_four);
            FrameLayout fl_five = holder.getView(R.id.fl_five);
            FrameLayout fl_six = holder.getView(R.id.fl_six);
            FrameLayout fl_seven = holder.getView(R.id.fl_seven);
            FrameLayout fl_eight = holder.getView(R.id.fl_eight);
            FrameLayout fl_nine = holder.getView(R.id.fl_nine);
            FrameLayout fl_ten = holder.getView(R.id.fl_ten);
            FrameLayout fl_flag = holder.getView(R.id.fl_flag);

            // Clearing the listener first matters because views are recycled: without it a
            // finished or checked cell could keep the tap handler of an open round bound earlier.
            // Only the open-round branch installs a new one.
            fl_bg.setOnClickListener(null);
            List<FlagUserModel> win_userinfo = flagGameModel.getWin_userinfo();
            // A non-empty winner list marks the round as finished and wins over the checked flag;
            // an empty or null list falls through to the checked or open state.
            if (win_userinfo != null && win_userinfo.size() > 0) { //游戏结束
                // The current user's id is compared with each winner's sender id so that the flag
                // tied to the current user is preferred.
                String wowo_id = activity.getSafeUser().getWowo_id();
                // Starts empty so the blank check below also covers the case where no winner
                // matches.
                String igm_url = "";
                for (FlagUserModel userModel : win_userinfo) {
                    // Calling equals on the user's id means a winner with a null sender id simply
                    // fails to match; the loop stops at the first match.
                    if (wowo_id.equals(userModel.getSend_wowoid())) {
                        igm_url = userModel.getCountry_image();
                        break;
                    }
                }
                // Falls back to the first winner when the user is not among the winners or the
                // matched entry has a blank image. Example: winners A with image a and B with
                // image b; user B gets b, user C gets a, and user B whose image is blank also gets
                // a.
                if (StringUtil.isBlank(igm_url)) {
                    igm_url = win_userinfo.get(0).getCountry_image();
                }
                GlideUtils.loadUrlDefault(activity, igm_url, iv_flag);
                // The finished state shows only the flag overlay; fl_bg keeps the null listener
                // set above, so finished rounds ignore taps.
                iv_bg.setVisibility(View.GONE);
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
            } else {
                // A checked round hides the flag and every choice label, shows only the box, and
                // gets no tap listener.
                if (flagGameModel.isChecked()) {
                    // Puts iv_bg into the selected view state, which its drawable can use to look
                    // different from an open box.
                    iv_bg.setSelected(true);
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
                    iv_bg.setVisibility(View.VISIBLE);
                } else {
                    // Reset explicitly, since a recycled view may still be in the selected state
                    // from a checked round bound earlier.
                    iv_bg.setSelected(false);
                    // Hidden here because a recycled cell may have shown a finished round's flag.
                    fl_flag.setVisibility(View.GONE);
                    iv_bg.setVisibility(View.VISIBLE);
                    // The anonymous listener keeps this bind's model, so a tap reports the round
                    // the cell showed when it was last bound.
                    fl_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (callBack != null) {
                                    // This adapter passes an empty string as the second argument;
                                    // any exception from the callback is printed here rather than
                                    // reaching the view system.
                                    callBack.onFlagResult(flagGameModel, "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // The number of choices picks the container: one uses tv_one, and each count
                    // from two to ten has its own container with exactly that many labels. Each
                    // case hides all the others so a recycled cell never shows two sets at once.
                    // Example: choices [a, b, c] with texts {a: Red, b: blank} give labels Red,
                    // empty, empty in fl_three.
                    List<String> choices = flagGameModel.getChoice();
                    if (choices != null) {
                        switch (choices.size()) {
                            case 1:
                                // A single choice uses the lone tv_one label instead of a
                                // container.
                                String choice1 = choices.get(0);
                                // A blank choice key, or a key whose text is missing or blank,
                                // leaves the label empty.
                                tv_one.setText("");
                                if (!StringUtil.isBlank(choice1)) {
                                    // A key that is missing from texts gives null, which the blank
                                    // check treats like blank text.
                                    String text = texts.get(choice1);
                                    if (!StringUtil.isBlank(text)) {
                                        tv_one.setText(text);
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
                                // tv_one is shown last, after all nine containers are hidden.
                                tv_one.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                // Two labels; the loop below runs to choices.size(), which equals
                                // the array length in this case, so indexes 0 and 1 stay in range.
                                TextView tv_two_one = holder.getView(R.id.tv_two_one);
                                TextView tv_two_two = holder.getView(R.id.tv_two_two);
                                TextView[] tv_two = {tv_two_one, tv_two_two};
                                for (int i = 0; i < choices.size(); i++) {
                                    String str = choices.get(i);
                                    // Each label is cleared before the lookup so a recycled label
                                    // never keeps an earlier round's text when the key or its text
                                    // is blank.
                                    tv_two[i].setText("");
                                    if (!StringUtil.isBlank(str)) {
                                        String text = texts.get(str);
                                        if (!StringUtil.isBlank(text)) {
                                            tv_two[i].setText(text);
                                        }
                                    }
                                }
                                // tv_one is hidden too, since a recycled cell may have shown a
                                // one-choice round.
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
                                // Three labels, filled in list order: choices.get(0) goes to
                                // tv_three_one, and so on.
                                TextView tv_three_one = holder.getView(R.id.tv_three_one);
                                TextView tv_three_two = holder.getView(R.id.tv_three_two);
                                TextView tv_three_three = holder.getView(R.id.tv_three_three);
                                TextView[] tv_three = {tv_three_one, tv_three_two, tv_three_three};
                                for (int i = 0; i < choices.size(); i++) {
                                    String str = choices.get(i);
                                    tv_three[i].setText("");
                                    if (!StringUtil.isBlank(str)) {
                                        String text = texts.get(str);
                                        if (!StringUtil.isBlank(text)) {
                                            tv_three[i].setText(text);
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
                                // fl_three becomes visible only after every other container and
                                // tv_one are hidden.
                                fl_three.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                // Four labels. Example: choices [x, y, z, w] where only z has text
                                // leave the first, second and fourth labels empty and the third
                                // showing z's text.
                                TextView tv_four_one = holder.getView(R.id.tv_four_one);
                                TextView tv_four_two = holder.getView(R.id.tv_four_two);
                                TextView tv_four_three = holder.getView(R.id.tv_four_three);
                                TextView tv_four_four = holder.getView(R.id.tv_four_four);
                                TextView[] tv_four = {tv_four_one, tv_four_two, tv_four_three, tv_four_four};
                                for (int i = 0; i < choices.size(); i++) {
                                    String str = choices.get(i);
                                    tv_four[i].setText("");
                                    if (!StringUtil.isBlank(str)) {
                                        String text = texts.get(str);
                                        if (!StringUtil.isBlank(text)) {
                                            tv_four[i].setText(text);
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
                                // Five labels, indexed 0 through 4 by the loop; a blank key at
                                // index 2 leaves tv_five_three empty.
                                TextView tv_five_one = holder.getView(R.id.tv_five_one);
                                TextView tv_five_two = holder.getView(R.id.tv_five_two);
                                TextView tv_five_three = holder.getView(R.id.tv_five_three);
                                TextView tv_five_four = holder.getView(R.id.tv_five_four);
                                TextView tv_five_five = holder.getView(R.id.tv_five_five);
                                TextView[] tv_five = {tv_five_one, tv_five_two, tv_five_three, tv_five_four, tv_five_five};
                                for (int i = 0; i < choices.size(); i++) {
                                    String str = choices.get(i);
                                    tv_five[i].setText("");
                                    if (!StringUtil.isBlank(str)) {
                                        String text = texts.get(str);
                                        if (!StringUtil.isBlank(text)) {
                                            tv_five[i].setText(text);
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
                                // Six labels, in list order from tv_six_one to tv_six_six.
                                TextView tv_six_one = holder.getView(R.id.tv_six_one);
                                TextView tv_six_two = holder.getView(R.id.tv_six_two);
                                TextView tv_six_three = holder.getView(R.id.tv_six_three);
                                TextView tv_six_four = holder.getView(R.id.tv_six_four);
                                TextView tv_six_five = holder.getView(R.id.tv_six_five);
                                TextView tv_six_six = holder.getView(R.id.tv_six_six);
                                TextView[] tv_six = {tv_six_one, tv_six_two, tv_six_three, tv_six_four, tv_six_five, tv_six_six};
                                // The loop bound is the list size, six here, matching the array
                                // length.
                                for (int i = 0; i < choices.size(); i++) {
                                    String str = choices.get(i);
                                    tv_six[i].setText("");
                                    if (!StringUtil.isBlank(str)) {
                                        String text = texts.get(str);
                                        if (!StringUtil.isBlank(text)) {
                                            tv_six[i].setText(text);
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
                                // Seven labels; the array order sets which label each list
                                // position fills.
                                TextView tv_seven_one = holder.getView(R.id.tv_seven_one);
                                TextView tv_seven_two = holder.getView(R.id.tv_seven_two);
                                TextView tv_seven_three = holder.getView(R.id.tv_seven_three);
                                TextView tv_seven_four = holder.getView(R.id.tv_seven_four);
                                TextView tv_seven_five = holder.getView(R.id.tv_seven_five);
                                TextView tv_seven_six = holder.getView(R.id.tv_seven_six);
                                TextView tv_seven_seven = holder.getView(R.id.tv_seven_seven);
                                TextView[] tv_seven = {tv_seven_one, tv_seven_two, tv_seven_three, tv_seven_four, tv_seven_five, tv_seven_six, tv_seven_seven};
                                for (int i = 0; i < choices.size(); i++) {
                                    String str = choices.get(i);
                                    tv_seven[i].setText("");
                                    if (!StringUtil.isBlank(str)) {
                                        String text = texts.get(str);
                                        if (!StringUtil.isBlank(text)) {
                                            tv_seven[i].setText(text);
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
                                // Eight labels, filled by the same clear-then-lookup loop as the
                                // smaller counts.
                                TextView tv_eight_one = holder.getView(R.id.tv_eight_one);
                                TextView tv_eight_two = holder.getView(R.id.tv_eight_two);
                                TextView tv_eight_three = holder.getView(R.id.tv_eight_three);
                                TextView tv_eight_four = holder.getView(R.id.tv_eight_four);
                                TextView tv_eight_five = holder.getView(R.id.tv_eight_five);
                                TextView tv_eight_six = holder.getView(R.id.tv_eight_six);
                                TextView tv_eight_seven = holder.getView(R.id.tv_eight_seven);
                                TextView tv_eight_eight = holder.getView(R.id.tv_eight_eight);
                                TextView[] tv_eight = {tv_eight_one, tv_eight_two, tv_eight_three, tv_eight_four, tv_eight_five, tv_eight_six, tv_eight_seven, tv_eight_eight};
                                for (int i = 0; i < choices.size(); i++) {
                                    String str = choices.get(i);
                                    tv_eight[i].setText("");
                                    if (!StringUtil.isBlank(str)) {
                                        String text = texts.get(str);
                                        if (!StringUtil.isBlank(text)) {
                                            tv_eight[i].setText(text);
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
                                // Nine labels, one per choice in list order.
                                TextView tv_nine_one = holder.getView(R.id.tv_nine_one);
                                TextView tv_nine_two = holder.getView(R.id.tv_nine_two);
                                TextView tv_nine_three = holder.getView(R.id.tv_nine_three);
                                TextView tv_nine_four = holder.getView(R.id.tv_nine_four);
                                TextView tv_nine_five = holder.getView(R.id.tv_nine_five);
                                TextView tv_nine_six = holder.getView(R.id.tv_nine_six);
                                TextView tv_nine_seven = holder.getView(R.id.tv_nine_seven);
                                TextView tv_nine_eight = holder.getView(R.id.tv_nine_eight);
                                TextView tv_nine_nine = holder.getView(R.id.tv_nine_nine);
                                TextView[] tv_nine = {tv_nine_one, tv_nine_two, tv_nine_three, tv_nine_four, tv_nine_five, tv_nine_six, tv_nine_seven, tv_nine_eight, tv_nine_nine};
                                for (int i = 0; i < choices.size(); i++) {
                                    String str = choices.get(i);
                                    tv_nine[i].setText("");
                                    if (!StringUtil.isBlank(str)) {
                                        String text = texts.get(str);
                                        if (!StringUtil.isBlank(text)) {
                                            tv_nine[i].setText(text);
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
                                // Ten labels; tv_ten_night is bound to the tv_ten_nine view and
                                // fills the ninth slot.
                                TextView tv_ten_one = holder.getView(R.id.tv_ten_one);
                                TextView tv_ten_two = holder.getView(R.id.tv_ten_two);
                                TextView tv_ten_three = holder.getView(R.id.tv_ten_three);
                                TextView tv_ten_four = holder.getView(R.id.tv_ten_four);
                                TextView tv_ten_five = holder.getView(R.id.tv_ten_five);
                                TextView tv_ten_six = holder.getView(R.id.tv_ten_six);
                                TextView tv_ten_seven = holder.getView(R.id.tv_ten_seven);
                                TextView tv_ten_eight = holder.getView(R.id.tv_ten_eight);
                                TextView tv_ten_night = holder.getView(R.id.tv_ten_nine);
                                TextView tv_ten_ten = holder.getView(R.id.tv_ten_ten);
                                TextView[] tv_ten = {tv_ten_one, tv_ten_two, tv_ten_three, tv_ten_four, tv_ten_five, tv_ten_six, tv_ten_seven, tv_ten_eight, tv_ten_night, tv_ten_ten};
                                for (int i = 0; i < choices.size(); i++) {
                                    String str = choices.get(i);
                                    tv_ten[i].setText("");
                                    if (!StringUtil.isBlank(str)) {
                                        String text = texts.get(str);
                                        if (!StringUtil.isBlank(text)) {
                                            tv_ten[i].setText(text);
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
                                // Ten is the largest count with its own container.
                                fl_ten.setVisibility(View.VISIBLE);
                                break;
                            default:
                                // Zero choices or more than ten hide every label container and
                                // tv_one, leaving the open box visible and still tappable but with
                                // no labels.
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
                    } else {
                        // A null choice list is handled like an empty one: no labels, while the
                        // open box and its listener set above remain.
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
            }
        } catch (Exception e) {
            // The failure is only printed; no fallback state is applied to the row.
            e.printStackTrace();
        }
    }
}

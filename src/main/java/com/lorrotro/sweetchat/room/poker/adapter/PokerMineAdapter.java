/*
 * Shows the player's own cards in a list, each as a face image built from its color and number or
 * as a card back, and lets the player mark cards when selection is on. The caller sets mode,
 * remainCount, selectable and showResult and then refreshes, since convert reads all four on every
 * bind. Marked cards live in selectedCards, which both the click listeners and each rebind use, so
 * a mark survives when views are recycled. Set membership goes through PokerItemModel's equals and
 * hashCode, and getSelectedItems hands out a copy of the set as a list.
 */
package com.lorrotro.sweetchat.room.poker.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.PokerItemModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PokerMineAdapter extends BaseQuickAdapter<PokerItemModel, BaseViewHolder> {

    public BaseActivity activity;
    /**
     * Click listeners add and remove cards here, and convert reads it to redraw the mark on a
     * recycled view.
     */
    public Set<PokerItemModel> selectedCards;
    public boolean selectable;
    public boolean showResult;
    /**
     * Only value 1 is tested: it also needs remainCount above zero and open == 2 before a face is
     * shown, while any other value shows the face whenever color and num are positive.
     */
    public int mode;
    /**
     * Read only in mode 1, where zero or less keeps every card face down.
     */
    public int remainCount;

    public void setShowResult(boolean showResult){this.showResult = showResult;}

    public PokerMineAdapter(BaseActivity activity) {
        super(R.layout.item_poker_mine);
        this.activity = activity;
        selectedCards = new HashSet<>();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRemainCount(int remainCount){this.remainCount = remainCount;}

    @Override
    public void convert(BaseViewHolder helper, PokerItemModel item) {
        ImageView ivPoker = helper.getView(R.id.iv_poker);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        // Holders are reused, so the old listener is dropped first; otherwise a card that is not
        // selectable could still toggle the mark of a card bound to this view earlier.
        ivPoker.setOnClickListener(null);
        int color = item.getColor();
        int num = item.getNum();
        int show = item.getShow();
        try {
            if (mode == 1) {
                if (remainCount > 0 && item.getOpen() == 2 && color > 0 && num > 0) {
                    // The drawable is found by name at runtime, so color 3 and num 12 look up
                    // "p_3_12".
                    String name = "p_" + color + "_" + num;
                    Resources resources = activity.getResources();
                    int resId = resources.getIdentifier(name, "drawable", activity.getPackageName());
                    ivPoker.setImageResource(resId);

                    if (!showResult && selectable) {
                        ivPoker.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The toggle flips the mark on the view directly without notifying
                                // the adapter, and the set membership decides whether to add or
                                // remove.
                                if (getSelectedCards(PokerMineAdapter.this).contains(item)) {
                                    ivSelect.setVisibility(View.GONE);
                                    getSelectedCards(PokerMineAdapter.this).remove(item);
                                } else {
                                    ivSelect.setVisibility(View.VISIBLE);
                                    getSelectedCards(PokerMineAdapter.this).add(item);
                                }
                            }
                        });
                        // Restores the mark from the set on rebind.
                        if (selectedCards.contains(item)) {
                            ivSelect.setVisibility(View.VISIBLE);
                        } else {
                            ivSelect.setVisibility(View.GONE);
                        }
                    } else if (showResult && show == 2){
                        ivSelect.setVisibility(View.VISIBLE);
                    } else {
                        ivSelect.setVisibility(View.GONE);
                    }
                } else {
                    ivPoker.setImageResource(R.drawable.p_b);
                    ivSelect.setVisibility(View.GONE);
                }
            } else {
                // Outside mode 1, the mark shown on rebind follows show once results are shown,
                // and selectedCards while the player picks.
                if (color > 0 && num > 0) {
                    String name = "p_" + color + "_" + num;
                    Resources resources = activity.getResources();
                    int resId = resources.getIdentifier(name, "drawable", activity.getPackageName());
                    ivPoker.setImageResource(resId);

                    if (!showResult && selectable) {
                        ivPoker.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (getSelectedCards(PokerMineAdapter.this).contains(item)) {
                                    ivSelect.setVisibility(View.GONE);
                                    getSelectedCards(PokerMineAdapter.this).remove(item);
                                } else {
                                    ivSelect.setVisibility(View.VISIBLE);
                                    getSelectedCards(PokerMineAdapter.this).add(item);
                                }
                            }
                        });
                    }
                    // && binds tighter than ||, so this reads (showResult && show == 2) ||
                    // (!showResult && selectable && selected); for example showResult false,
                    // selectable true and a marked card gives VISIBLE.
                    if (showResult && show == 2 || !showResult && selectable && selectedCards.contains(item)) {
                        ivSelect.setVisibility(View.VISIBLE);
                    } else {
                        ivSelect.setVisibility(View.GONE);
                    }
                } else {
                    ivPoker.setImageResource(R.drawable.p_b);
                    ivSelect.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Static accessor used by the listeners, and it returns the set itself rather than a copy.
     */
    public static Set getSelectedCards(PokerMineAdapter adapter) {
        return adapter.selectedCards;
    }

    /**
     * Gives a new list each call, in HashSet iteration order rather than list order, or an empty
     * list if the set is null.
     */
    public List<PokerItemModel> getSelectedItems() {
        if (selectedCards != null) {
            return new ArrayList<>(selectedCards);
        }
        return new ArrayList<>();
    }

    /**
     * Takes effect only on the next bind.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}

/*
 * Shows the mic seats for starting a poker round: an empty, left or incomplete seat shows its
 * number, and an occupied seat shows its avatar. When selectable, the player taps seats to toggle
 * them in selectedPositions, which holds adapter positions, and the seat whose mic_num equals
 * selectedMicNum is always added and cannot be toggled. When not selectable, micStatusMap, keyed
 * by mic_wowo_id, decides which status icon each seat shows. The caller sets selectable,
 * selectedMicNum and micStatusMap before refreshing, and uses clearSelected to reset the picks.
 */
package com.lorrotro.sweetchat.room.poker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.jsoup.helper.StringUtil;

public class PokerStartAdapter extends BaseQuickAdapter<MicPlaceModel, BaseViewHolder> {

    public BaseActivity activity;
    /**
     * Holds adapter positions, not mic numbers, and getSelectedPositions returns this set itself.
     */
    public Set<Integer> selectedPositions;
    public boolean selectable;
    /**
     * Starts at -1; any seat whose mic_num equals it is forced into the selection on bind.
     */
    public int selectedMicNum = -1;
    public Map<String, Integer> micStatusMap;

    public PokerStartAdapter(BaseActivity baseActivity) {
        super(R.layout.item_poker_start);
        this.activity = baseActivity;
        selectedPositions = new HashSet<>();
    }

    public Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public void setSelectedMicNum(int selectedMicNum) {
        this.selectedMicNum = selectedMicNum;
    }

    @Override
    public void convert(BaseViewHolder helper, MicPlaceModel item) {
        TextView tvBit = helper.getView(R.id.tv_bit);
        ImageView ivBit = helper.getView(R.id.iv_bit);
        ImageView ivOk = helper.getView(R.id.iv_ok);
        ImageView ivCroupier = helper.getView(R.id.iv_croupier);
        int position = helper.getAdapterPosition();
        // Any one of the four conditions shows the number. The addition runs before the string
        // concat, so mic_num 0 shows "1", not "01".
        if (item.getIs_null() == 1 || item.isIs_leave() || StringUtil.isBlank(item.getMic_icon()) || StringUtil.isBlank(item.getMic_wowo_id())) {
            tvBit.setText(item.getMic_num() + 1 + "");
            ivBit.setVisibility(View.GONE);
            ivOk.setVisibility(View.GONE);
            tvBit.setVisibility(View.VISIBLE);
        } else {
            GlideUtils.loadUrl(activity, item.getMic_icon(), ivBit);
            tvBit.setVisibility(View.GONE);
            ivBit.setVisibility(View.VISIBLE);
            if (selectable) {
                if (selectedMicNum == item.getMic_num()) {
                    ivOk.setVisibility(View.VISIBLE);
                    // It is added again on every bind and its listener is removed, so this seat
                    // stays selected.
                    selectedPositions.add(position);
                    ivBit.setOnClickListener(null);
                } else {
                    // Restores the mark from the set after recycling.
                    ivOk.setVisibility(selectedPositions.contains(position) ? View.VISIBLE : View.GONE);
                    ivBit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // position is the value captured at bind time, so the toggle uses
                                // the index this row had when it was bound.
                                if (getSelected(PokerStartAdapter.this).contains(position)) {
                                    getSelected(PokerStartAdapter.this).remove(position);
                                    ivOk.setVisibility(View.GONE);
                                } else {
                                    getSelected(PokerStartAdapter.this).add(position);
                                    ivOk.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else {
                // micStatusMap is set via setMicStatusMap; while it is unset, each seat hides
                // both icons.
                String micWowoId = item.getMic_wowo_id();
                // Status 1 shows the ok icon unselected, 2 shows the croupier icon, 3 shows the ok
                // icon selected, and 4, any other value or a missing entry hides both.
                if (micStatusMap != null && micStatusMap.containsKey(micWowoId)) {
                    Integer status = micStatusMap.get(micWowoId);
                    if (status != null) {
                        if (status == 1) {
                            ivOk.setSelected(false);
                            ivCroupier.setVisibility(View.GONE);
                            ivOk.setVisibility(View.VISIBLE);
                        } else if (status == 2){
                            ivOk.setVisibility(View.GONE);
                            ivCroupier.setVisibility(View.VISIBLE);
                        } else if (status == 3) {
                            ivOk.setSelected(true);
                            ivCroupier.setVisibility(View.GONE);
                            ivOk.setVisibility(View.VISIBLE);
                        } else if (status == 4){
                            ivOk.setVisibility(View.GONE);
                            ivCroupier.setVisibility(View.GONE);
                        } else {
                            ivOk.setVisibility(View.GONE);
                            ivCroupier.setVisibility(View.GONE);
                        }
                    } else {
                        ivOk.setVisibility(View.GONE);
                        ivCroupier.setVisibility(View.GONE);
                    }
                } else {
                    ivOk.setVisibility(View.GONE);
                    ivCroupier.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only empties the set; the caller must refresh the list so the marks disappear.
     */
    public void clearSelected() {
        try {
            if (selectedPositions != null) {
                selectedPositions.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor for the listeners, and it returns the live set.
     */
    public static Set getSelected(PokerStartAdapter adapter) {
        return adapter.selectedPositions;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Keeps the given map itself, so later changes to it show up on the next bind.
     */
    public void setMicStatusMap(Map<String, Integer> dataMap) {
        this.micStatusMap = dataMap;
    }
}

/*
 * Binds each mic seat to a grid cell, showing the occupant's avatar for an occupied seat and the
 * seat number for an empty one, and keeps the set of adapter positions the user has ticked. The
 * seat given through setSelectedMicNum is ticked on each bind and cannot be unticked, while other
 * occupied seats toggle on tap. The owning dialog clears the set before loading data and reads it
 * back through getSelectedPositions when the user confirms.
 */
package com.lorrotro.sweetchat.room.rotate.adapter;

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
import java.util.Set;

import org.jsoup.helper.StringUtil;

public class RotateInviteAdapter extends BaseQuickAdapter<MicPlaceModel, BaseViewHolder> {

    public BaseActivity activity;
    /**
     * 传进的已经选择的麦位号
     */
    public int selectedMicNum=-1;
    /**
     * Holds zero-based adapter positions of ticked occupied seats, and the dialog uses them as
     * indexes into its own seat list.
     */
    public Set<Integer> selectedPositions;

    public RotateInviteAdapter(BaseActivity activity) {
        super(R.layout.item_rotate_invite);
        this.activity = activity;
        selectedPositions = new HashSet<>();
    }

    /**
     * Returns the field itself rather than a copy, so the caller sees later taps and clears.
     */
    public Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public void setSelectedMicNum(int selectedMicNum) {
        this.selectedMicNum = selectedMicNum;
    }

    @Override
    public void convert(BaseViewHolder helper, MicPlaceModel item) {
        TextView tv = helper.getView(R.id.tv_bit);
        ImageView iv = helper.getView(R.id.iv_bit);
        ImageView ok = helper.getView(R.id.iv_ok);
        // Read once per bind and captured by the click listener, so each toggle uses the index the
        // cell had when it was bound.
        final int pos = helper.getAdapterPosition();
        // A seat counts as occupied only when all four tests pass: is_null is not 1, the seat is
        // not leaving, and both the icon and the wowo id are non-blank.
        if (item.getIs_null() != 1 && !item.isIs_leave() && !StringUtil.isBlank(item.getMic_icon()) && !StringUtil.isBlank(item.getMic_wowo_id())) {
            GlideUtils.loadUrl(activity, item.getMic_icon(), iv);
            tv.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            // The seat set through setSelectedMicNum is marked and added to the set on every bind.
            // This branch removes any click listener left from an earlier bind.
            if (selectedMicNum==item.getMic_num()){
                ok.setVisibility(View.VISIBLE);
                // Adding on every bind is harmless because a set ignores duplicates.
                selectedPositions.add(pos);
                iv.setOnClickListener(null);
            }else {
                // The tick is restored from the set rather than left as it was, so a recycled cell
                // never shows the previous item's tick.
                ok.setVisibility(selectedPositions.contains(pos) ? View.VISIBLE : View.GONE);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            if (selectedPositions.contains(pos)) {
                                selectedPositions.remove(pos);
                                ok.setVisibility(View.GONE);
                            } else {
                                selectedPositions.add(pos);
                                ok.setVisibility(View.VISIBLE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }

        } else {
            // Shown one-based, so a seat with mic_num 0 is labelled "1".
            tv.setText("" + (item.getMic_num() + 1));
            iv.setVisibility(View.GONE);
            ok.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The preselected seat is added back to the set the next time its cell is bound.
     */
    public void clearSelection() {
        try{
            if (selectedPositions!=null){
                selectedPositions.clear();
            }
        }catch (Exception e){e.printStackTrace();}
    }
}

/*
 * Binds microphone seats into a pick list: empty seats show their one-based number, occupied seats
 * show the occupant's icon plus a check mark when picked. Picks are kept as adapter positions in
 * selectedPositions, which taps toggle and callers read through getSelectedPositions. The seat
 * whose mic number equals selectedPosition is marked on every bind and can't be toggled off by
 * tapping. clearSelections empties the set.
 */
package com.lorrotro.sweetchat.room.flag.adapter;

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

public class FlagStartAdapter extends BaseQuickAdapter<MicPlaceModel, BaseViewHolder> {

    public BaseActivity activity;
    /**
     * Compared with each seat's mic number, not its adapter position; it is -1 by default.
     */
    public int selectedPosition = -1; // 当前选中位置
    public Set<Integer> selectedPositions; // 保存选中的数组下标

    public FlagStartAdapter(BaseActivity activity) {
        super(R.layout.item_flag_start);
        this.activity = activity;
        selectedPositions = new HashSet<>();// 初始化集合

    }
    // 获取选中的数组下标
    public Set<Integer> getSelectedPositions() {
        // Returns the live set, so the caller sees later taps and clearSelections without calling
        // again.
        return selectedPositions;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public void convert(BaseViewHolder holder, MicPlaceModel bitPlaceModel) {
        TextView tv_bit = holder.getView(R.id.tv_bit);
        ImageView iv_icon = holder.getView(R.id.iv_bit);
        ImageView iv_flag = holder.getView(R.id.iv_ok);
        int position = holder.getAdapterPosition();
        // A seat counts as empty when it is flagged null or left, or has a blank icon or occupant
        // id; such seats show a number and can't be picked. Example: mic_num 0 shows 1.
        if (bitPlaceModel.getIs_null() == 1
                || bitPlaceModel.isIs_leave()
                || StringUtil.isBlank(bitPlaceModel.getMic_icon())
                || StringUtil.isBlank(bitPlaceModel.getMic_wowo_id())) {
            tv_bit.setText("" + (bitPlaceModel.getMic_num()+1));
            iv_icon.setVisibility(View.GONE);
            iv_flag.setVisibility(View.GONE);
            tv_bit.setVisibility(View.VISIBLE);
        } else {
            GlideUtils.loadUrl(activity, bitPlaceModel.getMic_icon(), iv_icon);
            tv_bit.setVisibility(View.GONE);
            iv_icon.setVisibility(View.VISIBLE);
            if (selectedPosition==bitPlaceModel.getMic_num()) {
                iv_flag.setVisibility(View.VISIBLE);
                // Adds this position on every bind, so once rebound the pinned seat is back in the
                // set even after clearSelections.
                selectedPositions.add(position);
                iv_icon.setOnClickListener(null);
            } else {
                iv_flag.setVisibility(selectedPositions.contains(position) ? View.VISIBLE : View.GONE);
                // position is captured at bind time; a tap toggles its membership and updates the
                // check mark directly without rebinding the row.
                iv_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (selectedPositions.contains(position)) {// 如果已经选中该下标，取消选中
                                selectedPositions.remove((Integer) position);
                                iv_flag.setVisibility(View.GONE);
                            } else { // 如果未选中，选中该下标
                                // 将被点击位置的 position 添加到选中的位置集合中
                                selectedPositions.add(position);
                                iv_flag.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    public void clearSelections() {
        try {
            if (selectedPositions != null) {
                // selectedPosition is left unchanged, so the pinned seat reappears in the set at
                // its next bind.
                selectedPositions.clear(); // 清除所有元素
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

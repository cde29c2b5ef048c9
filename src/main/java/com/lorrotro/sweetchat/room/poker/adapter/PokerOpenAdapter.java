/*
 * Shows a row of cards, each with an open button: an opened card (open == 2 with positive color
 * and num) shows its face and the opened label with no click handler, and any other card shows its
 * back and a clickable open label. A click is passed to callBack only when the tapped row is at
 * openPosition, and any other row shows a toast. The caller sets openPosition and callBack, and
 * callBack must be set before the card at openPosition can be tapped.
 */
package com.lorrotro.sweetchat.room.poker.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PokerOpenCallBack;
import com.lorrotro.sweetchat.model.PokerItemModel;

public class PokerOpenAdapter extends BaseQuickAdapter<PokerItemModel, BaseViewHolder> {

    public BaseActivity activity;
    /**
     * Adapter index of the only card that may be opened right now; it starts at the first card.
     */
    public int openPosition = 0;
    public PokerOpenCallBack callBack;

    public PokerOpenAdapter(BaseActivity baseActivity) {
        super(R.layout.item_poker_open);
        this.activity = baseActivity;
    }

    @Override
    public void convert(BaseViewHolder helper, PokerItemModel pokerItemModel) {
        ImageView ivPoker = helper.getView(R.id.iv_poker);
        TextView tvPoker = helper.getView(R.id.tv_poker);
        int color = pokerItemModel.getColor();
        int num = pokerItemModel.getNum();
        if (pokerItemModel.getOpen() == 2 && color > 0 && num > 0) {
            String name = "p_" + color + "_" + num;
            Resources resources = activity.getResources();
            int resId = resources.getIdentifier(name, "drawable", activity.getPackageName());
            ivPoker.setImageResource(resId);
            tvPoker.setText(R.string.poker_opend);
            tvPoker.setSelected(true);
            // Holders are reused, so a listener left from a closed card is removed here.
            tvPoker.setOnClickListener(null);
        } else {
            ivPoker.setImageResource(R.drawable.p_b);
            tvPoker.setText(R.string.poker_open);
            tvPoker.setSelected(false);
            tvPoker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not when the row was bound, so
                    // with openPosition 2 a tap on row 1 shows the toast and a tap on row 2 calls
                    // onPokerOpen.
                    if (getOpenPosition(PokerOpenAdapter.this) == helper.getAdapterPosition()) {
                        getCallBack(PokerOpenAdapter.this).onPokerOpen(pokerItemModel);
                    } else {
                        getActivity(PokerOpenAdapter.this).showToast(getActivity(PokerOpenAdapter.this).getString(R.string.poker_open_no));
                    }
                }
            });
        }
    }

    public void setOpenPosition(int openPosition) {
        this.openPosition = openPosition;
    }

    /**
     * Static accessors let the anonymous listener read the current fields at click time.
     */
    public static int getOpenPosition(PokerOpenAdapter adapter) {
        return adapter.openPosition;
    }

    public void setCallBack(PokerOpenCallBack callBack) {
        this.callBack = callBack;
    }

    public static PokerOpenCallBack getCallBack(PokerOpenAdapter adapter) {
        return adapter.callBack;
    }

    public static BaseActivity getActivity(PokerOpenAdapter adapter) {
        return adapter.activity;
    }
}

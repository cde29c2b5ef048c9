/*
 * Binds a list of amount strings as tappable tiles. Tapping one passes its text to the callback as
 * the first argument of onPlateStarted, with an empty second argument.
 */
package com.lorrotro.sweetchat.room.plate.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PlateStartCallBack;

public class PlateStartGoldAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public PlateStartCallBack callback;
    /**
     * Set before binding: 2 picks the dice background, any other value the plate background.
     */
    public int mode;
    public PlateStartGoldAdapter(BaseActivity context) {
        super(R.layout.item_plate_start_gold);
    }

    public void setCallback(PlateStartCallBack callback) {
        this.callback = callback;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder helper, String gold) {
        final int position = helper.getAdapterPosition();
        RelativeLayout rlLayout = helper.getView(R.id.rl_layout);
        helper.setText(R.id.tv_gold,""+gold);
        if (mode==2){
            rlLayout.setBackgroundResource(R.drawable.bg_item_dice_start_gold);
        }else {
            rlLayout.setBackgroundResource(R.drawable.bg_item_plate_start_gold);
        }
        // Odd positions are selected and even ones are not, so the tiles alternate in appearance;
        // position 3, for example, is selected.
        if (position%2==1){
            rlLayout.setSelected(true);
        }else {
            rlLayout.setSelected(false);
        }
        // A new listener is set on every bind, so a recycled tile reports its current amount; with
        // no callback the tap is ignored.
        rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null){
                    callback.onPlateStarted(""+gold, "");
                }
            }
        });
    }


}

/*
 * Binds each MicPlaceModel into an item_gift_micinfo row with a circular avatar, a seat label and
 * a checked look. The row reads the model's ischecked flag and never changes it, so callers toggle
 * the flag and rebind. Taps on the rl container go to the adapter's child-click listener.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;

import java.util.List;

public class GiftMicAdapter extends BaseMyQuickAdapter<MicPlaceModel, BaseViewHolder> {

    public GiftMicAdapter(BaseActivity mContext,@Nullable List<MicPlaceModel> data) {
        super(mContext,R.layout.item_gift_micinfo, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MicPlaceModel item) {
        ImageView ivSelected = (ImageView) helper.getView(R.id.iv_selected);
        ImageView bg = (ImageView) helper.getView(R.id.iv_bg);
        RelativeLayout rl = (RelativeLayout) helper.getView(R.id.rl);
        ImageView ivIcon = (ImageView) helper.getView(R.id.iv_icon);
        TextView micName = (TextView) helper.getView(R.id.tv_micname);

        loadCircleImage(item.getMic_icon(), ivIcon);
        micName.setText(item.getMic_nickname());
        // A checked item hides iv_selected and shows iv_bg, and an unchecked item does the
        // reverse. setSelected on the label follows the same flag. Every branch sets both images,
        // so a recycled row never keeps the previous item's look.
        if (item.isIschecked()) {
            ivSelected.setVisibility(View.GONE);
            bg.setVisibility(View.VISIBLE);
            micName.setSelected(true);
        } else {
            bg.setVisibility(View.GONE);
            ivSelected.setVisibility(View.VISIBLE);
            micName.setSelected(false);
        }
        // The label set here replaces the nickname set above. In the expression, int addition
        // happens before string concatenation, so mic_num 2 shows as "3" followed by the
        // R.string.mic text. The value 999 takes the other branch and shows the R.string.fangzhu
        // text.
        if(item.getMic_num()!=999){
            micName.setText(item.getMic_num()+1+mBaseActivity.getString(R.string.mic));
        }else {
            micName.setText(mContext.getResources().getString(R.string.fangzhu));
        }

        // Registers rl with the quick-adapter helper, so taps on it reach the adapter's item-child
        // click listener with this row's position.
        helper.addOnClickListener(R.id.rl);
    }


}

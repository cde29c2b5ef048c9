/*
 * Binds each DiceUserModel row of the item_box_agree list to a numbered label and an avatar loaded
 * by URL through GlideUtils, using the Context given at construction for both the string resource
 * and the image loader.
 */
package com.lorrotro.sweetchat.room.turn.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class TurnAgreeAdapter extends BaseQuickAdapter<DiceUserModel, BaseViewHolder> {

    public Context context;

    public TurnAgreeAdapter(Context context) {
        super(R.layout.item_box_agree);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, DiceUserModel item) {
        // The label number is the adapter position plus one, so the first row reads as 1.
        int index = helper.getAdapterPosition();

        ImageView imageView = helper.getView(R.id.iv_agree);
        TextView textView = helper.getView(R.id.tv_agree);
        textView.setText(context.getString(R.string.box_game_index, "" + (index + 1)));

        GlideUtils.loadUrl(context, item.getIcon_url(),imageView);
    }

}

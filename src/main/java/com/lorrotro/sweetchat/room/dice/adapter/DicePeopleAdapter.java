/*
 * Shows one avatar per dice player in an item_dice_people row, loading each player's icon URL into
 * the row image through GlideUtils with the context given at construction.
 */
package com.lorrotro.sweetchat.room.dice.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class DicePeopleAdapter extends BaseQuickAdapter<DiceUserModel, BaseViewHolder> {
    public Context context;

    public DicePeopleAdapter(Context context) {
        super(R.layout.item_dice_people);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, DiceUserModel item) {
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        // Each bind passes the current item's icon URL for the reused ImageView, so a recycled row
        // gets the new player's picture.
        GlideUtils.loadUrl(context,item.getIcon_url(),ivPhoto);
    }
}

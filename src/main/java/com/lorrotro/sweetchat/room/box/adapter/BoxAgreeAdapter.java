package com.lorrotro.sweetchat.room.box.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.BoxUserModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

/**
 * Lists the players who joined a box game in item_box_agree rows, each with a numbered label
 * taken from the row position and the player's icon.
 */
public class BoxAgreeAdapter extends BaseQuickAdapter<BoxUserModel, BaseViewHolder> {

    public Context context;

    public BoxAgreeAdapter(Context context) {
        super(R.layout.item_box_agree);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BoxUserModel item) {
        int index = helper.getAdapterPosition();

        ImageView imageView = helper.getView(R.id.iv_agree);
        TextView textView = helper.getView(R.id.tv_agree);
        textView.setText(context.getString(R.string.box_game_index, "" + (index + 1)));

        GlideUtils.loadUrl(context, item.getIcon_url(), imageView);
    }

}

/*
 * Lists music tracks in item_add_music rows, showing each track's title and artist. Taps on a
 * row's add icon go to the adapter's child-click listener rather than being handled here.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.Mp3Model;

import java.util.List;

public class GetMp3Adapter extends BaseMyQuickAdapter<Mp3Model, BaseViewHolder> {

    public GetMp3Adapter(BaseActivity context, @Nullable List<Mp3Model> data) {
        super(context, R.layout.item_add_music, data);
    }


    @Override
    public void convert(BaseViewHolder holder, Mp3Model item) {
        TextView tvTitle = (TextView)holder.getView(R.id.tv_mp3_title);
        TextView tvArtist= (TextView)holder.getView(R.id.tv_mp3_artist);
        ImageView ivAdd = holder.getView(R.id.iv_add);
        tvTitle.setText(item.getTitle());
        tvArtist.setText(item.getArtist());
        // Registers iv_add for child clicks. The listener set on the adapter receives the view and
        // the row position.
        holder.addOnClickListener(R.id.iv_add);

    }
}

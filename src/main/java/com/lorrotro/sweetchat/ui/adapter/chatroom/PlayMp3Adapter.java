/*
 * Binds each Mp3Model to a music row that shows title and artist, colored by play status, and
 * reports taps in two ways. Taps on the delete area go to the adapter's child-click listener. Taps
 * on the row body are posted as a PlayMusicOnclickEvent carrying the row's current adapter
 * position.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.PlayMusicOnclickEvent;
import com.lorrotro.sweetchat.model.Mp3Model;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

public class PlayMp3Adapter extends BaseMyQuickAdapter<Mp3Model, BaseViewHolder> {

    public PlayMp3Adapter(BaseActivity mContext, @Nullable List<Mp3Model> data) {
        super(mContext, R.layout.item_music, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, final Mp3Model item) {
        TextView tv_mp3_title = helper.getView(R.id.tv_mp3_title);
        TextView tv_mp3_artist = helper.getView(R.id.tv_mp3_artist);
        final RelativeLayout rl_delete = helper.getView(R.id.rl_delete);
        RelativeLayout rl_content = helper.getView(R.id.rl_all);
        tv_mp3_title.setText(item.getTitle());
        tv_mp3_artist.setText(item.getArtist());
        // Any other status matches no case, so the colors and delete visibility stay as the
        // recycled row last had them.
        switch (item.getPlay_status()) {//0 为普通状态，1、2 为高亮状态
            case 0:
                tv_mp3_title.setTextColor(mContext.getResources().getColor(R.color.universal_text));
                tv_mp3_artist.setTextColor(mContext.getResources().getColor(R.color.universal_text));
                rl_delete.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
                // Opaque ARGB color used for both text lines of a highlighted row.
                tv_mp3_title.setTextColor(0xFF00FFF1);
                tv_mp3_artist.setTextColor(0xFF00FFF1);
                // INVISIBLE hides the delete button but keeps its layout space, so the text does
                // not shift when the highlight toggles.
                rl_delete.setVisibility(View.INVISIBLE);
                break;
        }
        helper.addOnClickListener(R.id.rl_delete);
        rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not bind time, so it follows later inserts or
                // removals; it is -1 if the row is no longer attached.
                EventUtil.post(new PlayMusicOnclickEvent(helper.getAdapterPosition()));
            }
        });

    }
}

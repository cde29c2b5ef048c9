/*
 * Shows RoomThemeModel names as selectable tags where only one can be checked at a time. A tap
 * marks the tapped item checked and clears all others. It then reports the tag name through
 * goPoint and rebinds the whole list so every tag's selected state is redrawn.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.chatroom.RoomThemeModel;

import java.util.List;

public class JubaoItemAdapter extends BaseMyQuickAdapter<RoomThemeModel, BaseViewHolder> {
    public BaseActivity mContext;

    public JubaoItemAdapter(BaseActivity context, @Nullable List<RoomThemeModel> data) {
        super(context,R.layout.item_jubao, data);
        this.mContext = context;
    }

    @Override
    public void convert(final BaseViewHolder helper, final RoomThemeModel item) {
        TextView tv_tag =  helper.getView(R.id.tv_tag);
        final String name=item.getName();
        helper.setText(R.id.tv_tag,name);
        // The tag's selected state follows the model's ischeck flag on every bind, so recycled
        // views never carry a stale selection.
        if(item.isIscheck()){
            helper.getView(R.id.tv_tag).setSelected(true);
        }else {
            helper.getView(R.id.tv_tag).setSelected(false);
        }
        tv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop clears every item and checks only the one at the holder's position read
                // at click time. If the holder has no position (-1), every item ends up unchecked.
                for (int i=0;i<mData.size();i++){
                    mData.get(i).setIscheck(false);
                    if(i== helper.getAdapterPosition()){
                        mData.get(i).setIscheck(true);
                    }
                }
                // The event name is built from the tag name, for example
                // "home_click_comment_jubao_" followed by that name.
                mContext.goPoint("home_click_comment_jubao_"+name);
                // Passing the same list again triggers a full rebind, so every tag redraws its
                // selected state.
                setNewData(mData);
            }
        });

    }
}

/*
 * Lists room themes as chips with single selection. A tap marks only the tapped row checked,
 * re-submits the same list to redraw every chip, then reports a "room_set_zhuti" point through the
 * activity.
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

public class RoomThemeAdapter extends BaseMyQuickAdapter<RoomThemeModel, BaseViewHolder> {
    public BaseActivity mContext;

    public RoomThemeAdapter(BaseActivity mContext, @Nullable List<RoomThemeModel> data) {
        super(mContext, R.layout.item_roomtheme, data);
        this.mContext = mContext;
    }

    @Override
    public void convert(final BaseViewHolder helper, final RoomThemeModel item) {
        final TextView tvTheme = helper.getView(R.id.tv_theme);
        helper.setText(R.id.tv_theme, item.getName());
        // Checked chips use white text on the selected background; the rest use the normal colors.
        if (item.isIscheck()) {
            tvTheme.setTextColor(mContext.getResources().getColor(R.color.white));
            tvTheme.setBackgroundResource(R.drawable.bg_themeitem);
        }else{
            tvTheme.setTextColor(mContext.getResources().getColor(R.color.mine_shop_buy));
            tvTheme.setBackgroundResource(R.drawable.bg_themeitem_normal);
        }
        tvTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mData.size(); i++) {
                    // The position is read at tap time; if it is -1, no row matches and every
                    // theme ends up unchecked.
                    if (i ==helper.getAdapterPosition()) {
                        mData.get(i).setIscheck(true);
                    } else {
                        mData.get(i).setIscheck(false);
                    }
                }
                // Passing the same list back makes every row rebind with the new check flags.
                setNewData(mData);
                // A failure in goPoint is printed and does not undo the selection.
                try{
                    mContext.goPoint("room_set_zhuti");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        });
    }
}

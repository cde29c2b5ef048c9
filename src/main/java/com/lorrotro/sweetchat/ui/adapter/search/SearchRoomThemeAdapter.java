/*
 * Shows room themes as tappable tags. Tapping a tag whose name is non-empty posts a SearchGoEvent
 * with that name through EventUtil; a null or empty name shows a toast instead.
 */
package com.lorrotro.sweetchat.ui.adapter.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.search.SearchGoEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomThemeModel;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

public class SearchRoomThemeAdapter extends BaseMyQuickAdapter<RoomThemeModel, BaseViewHolder> {

    public BaseActivity mContext;

    public SearchRoomThemeAdapter(BaseActivity context, @Nullable List<RoomThemeModel> data) {
        super(context, R.layout.item_search_tag, data);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final RoomThemeModel item) {
        TextView tvTag = helper.getView(R.id.tv_tag);
        helper.setText(R.id.tv_tag, item.getName());
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked at tap time, not at bind time. StringUtils.isEmpty treats
                // null and "" as empty, but a name made only of spaces passes and is posted.
                if (!StringUtils.isEmpty(item.getName())) {
                    EventUtil.post(new SearchGoEvent(item.getName()));
                } else {
                    showToast(mContext.getStrRes(R.string.biaoqianweikong_37a5c81a16b8330cf1f6f44d6b6d89d4));
                }
            }
        });
    }
}

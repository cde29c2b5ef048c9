/*
 * Binds RoomModel search results into item_search_room, showing the room name, room info, hot
 * value, a rounded icon, and a theme image when one exists. Tapping a row serialises the whole
 * RoomModel to JSON with BaseJson and posts it with the activity in a ReadyJoinRoomEvent. The
 * subscriber therefore gets a string snapshot of the model as it was at click time, not the object
 * itself.
 */
package com.lorrotro.sweetchat.ui.adapter.search;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

public class SearchRoomListAdapter extends BaseMyQuickAdapter<RoomModel, BaseViewHolder> {

    public BaseActivity mContext;

    public SearchRoomListAdapter(BaseActivity context, @Nullable List<RoomModel> data) {
        super(context, R.layout.item_search_room, data);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final RoomModel item) {
        // Appending "" turns a null field into the text "null" rather than passing null to
        // setText.
        helper.setText(R.id.tv_room_name, item.getRoom_name() + "");
        helper.setText(R.id.tv_master_name, item.getRoom_info() + "");
        helper.setText(R.id.tv_hot, item.getHot() + "");
        // The corner radius is 8dp converted to pixels for the screen density, for example 16 px
        // at a density of 2.
        loadRoundImage(item.getRoom_icon(), (ImageView) helper.getView(R.id.iv_room_icon), SizeUtils.dp2px(8));
        ImageView ivTheme = helper.getView(R.id.iv_theme);
        // Visibility is set in both branches because views are recycled; without the GONE branch,
        // a row with no theme could still show the previous row's image.
        if (!StringUtils.isEmpty(item.getRoom_theme_url())) {
            loadImage(item.getRoom_theme_url(), ivTheme);
            ivTheme.setVisibility(View.VISIBLE);
        } else {
            ivTheme.setVisibility(View.GONE);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String roomInfo = BaseJson.toJson(item);
                EventUtil.post(new ReadyJoinRoomEvent(mContext, roomInfo));
            }
        });
    }
}

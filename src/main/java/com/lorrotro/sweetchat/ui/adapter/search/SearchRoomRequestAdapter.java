/*
 * Binds RoomModel search results into item_search_room_request, showing the room name, room info,
 * hot value, a rounded icon, a country icon, and a theme image when one exists. Tapping a row
 * serialises the model to JSON with BaseJson and posts it with the activity in a
 * ReadyJoinRoomEvent. It then passes a point key to the activity's goPoint through point.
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

public class SearchRoomRequestAdapter extends BaseMyQuickAdapter<RoomModel, BaseViewHolder> {

    public BaseActivity mContext;

    public SearchRoomRequestAdapter(BaseActivity context, @Nullable List<RoomModel> data) {
        super(context, R.layout.item_search_room_request, data);
        this.mContext = context;
    }

    /**
     * Skips goPoint when the activity is null or finishing, and logs any exception from it, so the
     * click handler always completes.
     */
    private void point() {
        try {
            if (mContext != null && !mContext.isFinishing()) {
                mContext.goPoint("home_search_click_room_inRoom");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void convert(BaseViewHolder helper, final RoomModel item) {
        helper.setText(R.id.tv_room_name, item.getRoom_name() + "");
        helper.setText(R.id.tv_master_name, item.getRoom_info() + "");
        helper.setText(R.id.tv_hot, item.getHot() + "");
        loadRoundImage(item.getRoom_icon(), (ImageView) helper.getView(R.id.iv_room_icon), SizeUtils.dp2px(8));

        ImageView iv_countryIcon = helper.getView(R.id.iv_country);
        // Unlike the theme image, the country icon gets no empty check or visibility change and is
        // loaded with whatever URL the model holds.
        loadImage(item.getCountry_icon(), iv_countryIcon);
        ImageView ivtheme = helper.getView(R.id.iv_theme);
        if (!StringUtils.isEmpty(item.getRoom_theme_url())) {
            loadImage(item.getRoom_theme_url(), ivtheme);
            ivtheme.setVisibility(View.VISIBLE);
        } else {
            ivtheme.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String roomInfo = BaseJson.toJson(item);
                EventUtil.post(new ReadyJoinRoomEvent(mContext, roomInfo));
                // point runs after the event is posted, so a problem in it cannot stop the join
                // request.
                point();
            }
        });
    }
}

/*
 * Binds chat-room entries into a list of room tiles, each showing the room icon with 4dp rounded
 * corners over the match_wave image, and forwards a tap on the icon to the MatchRoomCallBack
 * registered through setCallBack. The listener reads the callback field at tap time, so the
 * callback can be set after rows are bound.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.MatchRoomCallBack;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import org.jsoup.helper.StringUtil;

public class MatchRoomAdapter extends BaseQuickAdapter<RoomModel, BaseViewHolder> {
    public BaseActivity mActivity;
    public MatchRoomCallBack callBack;

    public MatchRoomAdapter(BaseActivity mActivity) {
        super(R.layout.item_match_room);
        this.mActivity = mActivity;
    }

    public void setCallBack(MatchRoomCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void convert(BaseViewHolder helper, RoomModel item) {
        ImageView ivRoom = helper.getView(R.id.iv_room);
        ImageView ivWave = helper.getView(R.id.iv_room_wave);

        // The id is read once per bind and captured by the listener. A tap is ignored when no
        // callback is set or when the id is null, empty or whitespace.
        String roomId = item.getRoom_id();
        GlideUtils.loadResource(mActivity, R.drawable.match_wave, ivWave);
        GlideUtils.loadRoundImage(mActivity, item.getRoom_icon(), ivRoom, SizeUtils.dp2px(4));

        ivRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null && !StringUtil.isBlank(roomId)) {
                    callBack.onMatchFound(roomId);
                }
            }
        });
    }
}

/*
 * Binds each RoomModel into the list-style room row: rounded room icon, name, optional theme
 * image, and the online value followed by a localized suffix. A tap on the row posts a
 * ReadyJoinRoomEvent carrying the room as JSON. Taps are throttled through a timestamp kept in
 * shared preferences under the key Click_Time.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_wowo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;

import java.util.List;

/**
 * 列表模式的房间列表适配器。
 */

public class RoomDataListAdapter extends BaseMyQuickAdapter<RoomModel, BaseViewHolder> {
    /**
     * Typed as BaseActivity because convert calls getStrRes on it and passes it to the preference
     * throttle and to the join event.
     */
    public BaseActivity mContext;

    public RoomDataListAdapter(BaseActivity context, @Nullable List<RoomModel> data) {
        super(context, R.layout.item_room_data, data);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, RoomModel item) {
        ImageView ivRoomIcon = helper.getView(R.id.iv_room_icon);
        LinearLayout llAll = helper.getView(R.id.ll_all);
        TextView tvRoomName = helper.getView(R.id.tv_room_name);
        ImageView ivTheme = helper.getView(R.id.iv_theme);
        TextView tvRoomOnline = helper.getView(R.id.tv_room_online);

        // Click_Time is read with a default of now minus 600 ms, so on first use the difference is
        // about 600 and passes the 500 ms gate. A timestamp stored 300 ms earlier gives 300, and
        // that tap is dropped.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 距上次点击超过500ms才进入房间，防止重复点击
                if (System.currentTimeMillis() - (Long) SharedPreferencesUtils.get(mContext, "Click_Time", System.currentTimeMillis() - 600) > 500) {
                    EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(item)));
                    // The timestamp is written only after a post. The key is also used by
                    // RoomRectListAdapter, so a recent tap in either adapter blocks taps in the
                    // other.
                    SharedPreferencesUtils.put(mContext, "Click_Time", System.currentTimeMillis());
                }
            }
        });

        loadRoundImage(item.getRoom_icon(), ivRoomIcon, SizeUtils.dp2px(8));
        tvRoomName.setText(item.getRoom_name());
        // The theme view is set in both branches, so a null or empty URL hides it rather than
        // leaving whatever the reused row showed before.
        if (!StringUtils.isEmpty(item.getRoom_theme_url())) {
            loadImage(item.getRoom_theme_url(), ivTheme);
            ivTheme.setVisibility(View.VISIBLE);
        } else {
            ivTheme.setVisibility(View.GONE);
        }

        // Appends the renzaixian string directly to the online value with no separator; an online
        // value of 12 shows as 12 followed by that text.
        tvRoomOnline.setText(item.getOnline() + mContext.getStrRes(R.string.renzaixian));
    }
}

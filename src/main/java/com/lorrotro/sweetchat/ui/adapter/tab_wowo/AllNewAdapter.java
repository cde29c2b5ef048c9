/*
 * Binds each RoomModel to one row of a room list and turns a tap on the row into a
 * ReadyJoinRoomEvent that carries the room serialized by BaseJson. convert runs each time a holder
 * is bound, and it sets both branches of every visibility choice so a recycled row never keeps the
 * previous room's lock or theme icon. Taps are rate-limited through a timestamp stored with
 * SharedPreferencesUtils under the key Click_Time, which the popular and recommend adapters below
 * also use, so a tap in any of these lists blocks taps in the others for the same window.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_wowo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

public class AllNewAdapter extends BaseMyQuickAdapter<RoomModel,BaseViewHolder> {
    /**
     * Kept as BaseActivity because the click listener passes it both to SharedPreferencesUtils and
     * to the ReadyJoinRoomEvent it posts.
     */
    public BaseActivity mContext;
    public AllNewAdapter(BaseActivity context, @Nullable List<RoomModel> data) {
        super(context,R.layout.item_all_new,data);
        this.mContext=context;
    }
    /**
     * A layout passed here must contain every view id that convert looks up.
     */
    public AllNewAdapter(BaseActivity context, int layoutResId, @Nullable List<RoomModel> data) {
        super(context,layoutResId, data);
        this.mContext=context;
    }

    @Override
    public void convert(BaseViewHolder helper, final RoomModel item) {
        RelativeLayout ll_new_item=helper.getView(R.id.ll_new_item);
        ImageView iv_room_icon=helper.getView(R.id.iv_room_icon);
        ImageView iv_lock=helper.getView(R.id.iv_lock);
        TextView tv_hot=helper.getView(R.id.tv_hot);
        ImageView iv_theme=helper.getView(R.id.iv_theme);
        TextView tv_room_name=helper.getView(R.id.tv_room_name);
        TextView tv_master_name=helper.getView(R.id.tv_master_name);
        ImageView iv_hot=helper.getView(R.id.iv_hot);
        ImageView iv_country=helper.getView(R.id.iv_country);
        TextView tv_related_room_people=helper.getView(R.id.tv_related_room_people);
        ll_new_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore clicks within 500 ms of the previous one
                long lastTime = (Long) SharedPreferencesUtils.getParam(mContext, "Click_Time", System.currentTimeMillis()-600L);
                long curTime = System.currentTimeMillis();
                // With no stored time, the default of now minus 600 ms gives a gap of 600, so the
                // first tap passes; a tap 300 ms after the stored one gives a gap of 300 and does
                // nothing.
                if (curTime - lastTime > 500L) {
                    EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(item)));
                    // The time is stored only after a tap passes, so ignored taps do not push the
                    // window forward.
                    SharedPreferencesUtils.setParam(mContext, "Click_Time", System.currentTimeMillis());
                }
            }
        });

        GlideUtils.loadImage(mContext, item.getRoom_icon(),iv_room_icon, R.drawable.touming);
        GlideUtils.loadIcon(mContext, item.getCountry_icon(), iv_country);

        // StringUtils.isEmpty treats null and the empty string alike, so the lock shows only for a
        // non-empty password.
        if(!StringUtils.isEmpty(item.getPassword())){
            iv_lock.setVisibility(View.VISIBLE);
        }else{
            iv_lock.setVisibility(View.GONE);
        }

        if(!StringUtils.isEmpty(item.getRoom_theme_url())){
            loadImage(item.getRoom_theme_url(),iv_theme);
            iv_theme.setVisibility(View.VISIBLE);
        }else{
            iv_theme.setVisibility(View.GONE);
        }

        // Cleared on every bind so a reused holder starts unselected.
        iv_hot.setSelected(false);
        tv_hot.setText(""+item.getHot());//hot
        tv_related_room_people.setText(""+item.getOnline());//online
        tv_room_name.setText(""+item.getRoom_name());//room name
        tv_master_name.setText(""+item.getRoom_info());//master name
    }
}

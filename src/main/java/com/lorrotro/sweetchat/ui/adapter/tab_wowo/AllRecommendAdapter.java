/*
 * Binds each RoomModel to a recommendation row and posts a ReadyJoinRoomEvent with the room as
 * JSON when a tap passes the shared Click_Time window. Rows whose target type is 2 hide the hot
 * count and the online count. Every other row shows both with fresh values. Room art is rounded to
 * 8 dp, and the lock and theme icons follow the password and theme URL as in the other room
 * adapters.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_wowo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

public class AllRecommendAdapter extends BaseMyQuickAdapter<RoomModel,BaseViewHolder> {
    public BaseActivity mContext;
    public AllRecommendAdapter(BaseActivity context, @Nullable List<RoomModel> data) {
        super(context,R.layout.item_all_recommend,data);
        this.mContext=context;
    }
    public AllRecommendAdapter(BaseActivity context, int layoutResId, @Nullable List<RoomModel> data) {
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
        // Holds the hot icon and hot count, so hiding it hides both together.
        LinearLayout ll_hot=helper.getView(R.id.ll_hot);
        ll_new_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged on every tap, before the time check.
                LogUtil.log("all--1");

                // ignore clicks within 500 ms of the previous one
                long lastTime = (Long) SharedPreferencesUtils.getParam(mContext, "Click_Time", System.currentTimeMillis()-600L);
                long curTime = System.currentTimeMillis();
                if (curTime - lastTime > 500L) {
                    // Logged only when the tap gets through the 500 ms window, so an all--1 line
                    // with no all--2 after it marks an ignored tap.
                    LogUtil.log("all--2");
                    EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(item)));
                    // Stored only for a tap that passed, under the same key the other room
                    // adapters read.
                    SharedPreferencesUtils.setParam(mContext, "Click_Time", System.currentTimeMillis());
                }
            }
        });

        // Type 2 hides both counts and leaves their text unset; the visible branch always writes
        // new text, so a recycled row never shows old numbers.
        if(2 == item.getTarget_type()){
            ll_hot.setVisibility(View.GONE);
            tv_related_room_people.setVisibility(View.GONE);
        }else {
            ll_hot.setVisibility(View.VISIBLE);
            tv_related_room_people.setVisibility(View.VISIBLE);
            // Reset on each visible bind so a reused holder does not keep a selected hot icon.
            iv_hot.setSelected(false);
            tv_hot.setText("" + item.getHot());//hot
            tv_related_room_people.setText("" + item.getOnline());//online
        }
        // Same 8 dp rounding and touming drawable argument as the popular adapter.
        GlideUtils.loadRoundImage(mContext, item.getRoom_icon(),iv_room_icon, SizeUtils.dp2px(8.0F),R.drawable.touming);
        GlideUtils.loadIcon(mContext, item.getCountry_icon(), iv_country);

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

        // Set for every target type, so rows of type 2 still show a name and info line.
        tv_room_name.setText(""+item.getRoom_name());//room name
        tv_master_name.setText(""+item.getRoom_info());//master name
    }
}

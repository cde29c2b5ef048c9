/*
 * Binds each RoomModel to a row with rounded room art and, on a tap, posts a ReadyJoinRoomEvent
 * with the room as JSON. When a tap gets through the shared Click_Time window, the row's position
 * is also reported through the activity's goPoint, but only for the first two rows. The row
 * binding matches the new-room adapter, except for the rounded icon and this position report.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_wowo;

import android.view.View;
import android.widget.ImageView;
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
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

public class AllPopularAdapter extends BaseMyQuickAdapter<RoomModel,BaseViewHolder> {
    /**
     * Typed as BaseActivity because point needs isFinishing and goPoint as well as a context.
     */
    public BaseActivity mContext;
    public AllPopularAdapter(BaseActivity context, @Nullable List<RoomModel> data) {
        super(context,R.layout.item_all_popular,data);
        this.mContext=context;
    }
    public AllPopularAdapter(BaseActivity context, int layoutResId, @Nullable List<RoomModel> data) {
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
        // Read when the holder is bound, not when it is tapped, so the tap reports the position
        // the row had at binding. A holder with no position yields -1, which point ignores because
        // it matches neither 0 nor 1.
        final int adapterPosition = helper.getAdapterPosition();
        ll_new_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore clicks within 500 ms of the previous one
                long lastTime = (Long) SharedPreferencesUtils.getParam(mContext, "Click_Time", System.currentTimeMillis()-600L);
                long curTime = System.currentTimeMillis();
                // Same 500 ms rule and same Click_Time key as the other room adapters, so a recent
                // tap in another list also blocks this one.
                if (curTime - lastTime > 500L) {
                    EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(item)));
                    SharedPreferencesUtils.setParam(mContext, "Click_Time", System.currentTimeMillis());
                    // Runs after the event is posted and the time is stored, so a failure inside
                    // point cannot stop the join.
                    point(adapterPosition);
                }
            }
        });
        // dp2px turns 8 dp into pixels for the corner radius; at a density of 2.0 that is 16 px.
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

        iv_hot.setSelected(false);
        tv_hot.setText(""+item.getHot());//hot
        tv_related_room_people.setText(""+item.getOnline());//online
        tv_room_name.setText(""+item.getRoom_name());//room name
        tv_master_name.setText(""+item.getRoom_info());//master name
    }

    private void point(int pos){
        try{
            // Returns early when the activity is gone or closing, and the catch prints and
            // swallows any exception from goPoint.
            if (mContext==null || mContext.isFinishing()) return;
            // Only positions 0 and 1 send a tag; a tap on any later row sends nothing.
            if(pos==0){
                //首页热门房间第一名
                mContext.goPoint("home_in_hot_room1");
            }else if(pos==1){
                //首页热门房间第二名
                mContext.goPoint("home_in_hot_room2");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

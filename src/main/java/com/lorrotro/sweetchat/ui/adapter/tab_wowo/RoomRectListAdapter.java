/*
 * Binds each RoomModel into the tile-style room cell: rounded icon, country icon, a lock marker
 * when the room has a password, optional theme image, hot value, online value, room name and room
 * info. A tap posts a ReadyJoinRoomEvent with the room as JSON. It uses the same Click_Time
 * preference throttle as the list-style adapter and then calls pointClick, which sends a goPoint
 * name derived from mCategoryModel. The host sets the category through setmCategoryModel; while it
 * is null, taps still join but send no point.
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
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

/**
 * 方块样式的房间列表适配器。
 */

public class RoomRectListAdapter extends BaseMyQuickAdapter<RoomModel, BaseViewHolder> {
    public BaseActivity mContext;
    /**
     * Read only by pointClick to pick the goPoint name; may stay null.
     */
    public CategoryModel mCategoryModel;
    public boolean isXiaoWo;

    public void setXiaoWo(boolean xiaoWo) {
        isXiaoWo = xiaoWo;
    }

    public void setmCategoryModel(CategoryModel mCategoryModel) {
        this.mCategoryModel = mCategoryModel;
    }

    public RoomRectListAdapter(BaseActivity context, @Nullable List<RoomModel> data) {
        super(context, R.layout.item_room_rect, data);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final RoomModel item) {
        LogUtil.logLongTagged("fuyong","convert  position===="+helper.getAdapterPosition());
        RelativeLayout rlAll = helper.getView(R.id.rl_all);
        ImageView ivRoomIcon = helper.getView(R.id.iv_room_icon);
        ImageView ivLock = helper.getView(R.id.iv_lock);
        TextView tvHot = helper.getView(R.id.tv_hot);
        ImageView ivTheme = helper.getView(R.id.iv_theme);
        TextView tvRoomName = helper.getView(R.id.tv_room_name);
        TextView tvMasterName = helper.getView(R.id.tv_master_name);
        ImageView ivHot = helper.getView(R.id.iv_hot);
        ImageView ivCountry = helper.getView(R.id.iv_country);
        TextView tvRelatedRoomPeople = helper.getView(R.id.tv_related_room_people);

        // Same 500 ms gate as the list adapter: the default of now minus 600 ms lets the first tap
        // through, and the shared Click_Time key throttles taps across both adapters.
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 距上次点击超过500ms才进入房间，防止重复点击
                if (System.currentTimeMillis() - (Long) SharedPreferencesUtils.get(mContext, "Click_Time", System.currentTimeMillis() - 600) > 500) {
                    EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(item)));
                    SharedPreferencesUtils.put(mContext, "Click_Time", System.currentTimeMillis());
                    // Runs only for taps that pass the throttle, so a dropped double tap sends no
                    // point.
                    pointClick();
                }
            }
        });

        GlideUtils.loadRoundImage(mContext, item.getRoom_icon(), ivRoomIcon, SizeUtils.dp2px(8), R.drawable.touming);
        GlideUtils.loadImage(mContext, item.getCountry_icon(), ivCountry);
        // Any non-empty password shows the lock; null or empty hides it. Both branches set
        // visibility, so a reused cell never keeps a stale lock.
        if (!StringUtils.isEmpty(item.getPassword())) {
            ivLock.setVisibility(View.VISIBLE);
        } else {
            ivLock.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(item.getRoom_theme_url())) {
            loadImage(item.getRoom_theme_url(), ivTheme);
            ivTheme.setVisibility(View.VISIBLE);
        } else {
            ivTheme.setVisibility(View.GONE);
        }
        ivHot.setSelected(false);
        // Concatenating with an empty string turns each value into a String before setText; a null
        // value shows as the text null.
        tvHot.setText("" + item.getHot());
        tvRelatedRoomPeople.setText("" + item.getOnline());
        tvRoomName.setText("" + item.getRoom_name());
        tvMasterName.setText("" + item.getRoom_info());
    }

    /**
     * Sends a point only when the activity config exists, point_open equals 1 and the category has
     * a non-null type. Any exception is caught and printed, so a failure here cannot undo the join
     * event already posted.
     */
    private void pointClick() {

        try {

            if (mContext.getConfig() != null&&
                    mContext.getConfig().getPoint_open() ==1&&mCategoryModel!=null&&(mCategoryModel.getType()!=null)) {


                // related picks one of two fixed names: sub_type following gives the gz name, any
                // other sub_type the zj name. explore builds the name from cate_name, so cate_name
                // Music gives home_ts_click_Music_inRoom. Any other type sends nothing.
                switch (mCategoryModel.getType()) {

                    case "related":

                        if ("following".equals(mCategoryModel.getSub_type())) {
                            mContext.goPoint("home_xg_click_gz_inRoom");
                        } else {
                            mContext.goPoint("home_xg_click_zj_inRoom");
                        }
                        break;

                    case "explore":

                        if (mCategoryModel.getCate_name()!=null) {

                            mContext.goPoint("home_ts_click_"+mCategoryModel.getCate_name()+"_inRoom");
                        }

                        break;
                }

            }
        }catch (Exception e){

            e.printStackTrace();

        }

    }

}

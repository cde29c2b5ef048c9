/*
 * Binds each UserModel into an item_friends_list row: three level badges, avatar, nickname, age
 * group, sex icon, city and an in-room marker. Each row gets two click handlers that capture its
 * item. The in-room marker posts a ReadyJoinRoomEvent that carries the room as JSON, and the whole
 * row opens HUserPageActivity for that user's wowo id. All binding sits inside one try/catch, so
 * an exception at any step stops binding that row and only prints a stack trace. Views not yet
 * reached keep whatever a previously bound, recycled row left in them.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.util.List;

/**
 * 我的关注粉丝列表adapter
 */
public class AttentFanListAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {
    /**
     * Activity used to build the room event and to launch the user page. It is typed as
     * BaseActivity because launchActivity is called on it.
     */
    public BaseActivity mContext;
    public AttentFanListAdapter(BaseActivity context,@Nullable List<UserModel> data) {
        super(context,R.layout.item_friends_list, data);
        this.mContext=context;
    }

    @Override
    public void convert(BaseViewHolder helper, final UserModel item) {
        try {
            ImageView iv_cf = (helper.getView(R.id.iv_cf_level));
            ImageView iv_ml = (helper.getView(R.id.iv_ml_level));
            ImageView iv_online = (helper.getView(R.id.iv_online_level));
            loadImage(item.getCharm_level_img(), iv_ml);
            loadImage(item.getOnline_level_img(), iv_online);
            loadImage(item.getWealth_level_img(), iv_cf);
            ImageView ivIcon = (helper.getView(R.id.iv_icon));
            TextView tvNickname = (helper.getView(R.id.tv_nickname));
            TextView tvAge = (helper.getView(R.id.tv_age));
            ImageView ivSex = (helper.getView(R.id.iv_sex));
            LinearLayout llCity = (helper.getView(R.id.ll_city));
            TextView tvCity = (helper.getView(R.id.tv_city));
            LinearLayout llAll = (helper.getView(R.id.ll_all));
            RelativeLayout ivInRoom = (helper.getView(R.id.iv_in_room));
            loadCircleImage(item.getIcon_url(), ivIcon);
            tvNickname.setText(item.getNickname());
            // Appending "" turns the age group into a String, so setText shows the value itself;
            // if the getter returns an int, setText would otherwise treat it as a string resource
            // id.
            tvAge.setText(item.getAge_group() + "");
            LogUtil.logLongTagged("xxx", "性别=====" + item.getSex());
            // Only sex 1 gets the boy icon; every other value, including 0, gets the girl icon.
            if (item.getSex() == 1) {
                ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            tvCity.setText(item.getCity());
            // A can_show_city of 0 hides the city block and any other value shows it; the city
            // text is written either way.
            if (item.getCan_show_city() == 0) {
                llCity.setVisibility(View.GONE);
            } else {
                llCity.setVisibility(View.VISIBLE);
            }
            // StringUtils.isEmpty treats null and "" alike, so the marker shows only for a real
            // room id.
            if (!StringUtils.isEmpty(item.getIn_room_id())) {
                ivInRoom.setVisibility(View.VISIBLE);
            } else {
                ivInRoom.setVisibility(View.GONE);
            }
            // The listener is set on every bind, so a recycled row never keeps an earlier item's
            // room.
            ivInRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomModel current_room_model=new RoomModel();
                    // Only the room id is filled into a fresh RoomModel, and the event receives
                    // its JSON form rather than the object.
                    current_room_model.setRoom_id(item.getIn_room_id()+"");
                    String roomBean = BaseJson.toJson(current_room_model);
                    EventUtil.postEvent(new ReadyJoinRoomEvent(mContext, roomBean));
                }
            });
            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    // The user page reads its target from the "wowoid" extra.
                    intent.putExtra("wowoid", item.getWowo_id());
                    mContext.launchActivity(intent);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

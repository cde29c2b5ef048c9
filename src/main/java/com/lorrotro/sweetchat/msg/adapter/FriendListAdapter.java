/*
 * Binds each FriendBean row of a flat friend list, showing the avatar, nickname, gender icon,
 * signature, and either a room-entry button or an offline-time label. Tapping the avatar or the
 * whole row opens HUserPageActivity with the friend's wowo_id under the "wowoid" extra, through
 * the stored activity's launchActivity. Tapping the room button posts a ReadyJoinRoomEvent whose
 * payload is a JSON RoomModel carrying only the room id. Any exception while binding is printed
 * and swallowed, so a row can be left partly bound.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

/**
 * 好友列表适配器(不带分组)
 */
public class FriendListAdapter extends BaseMyQuickAdapter<FriendBean, BaseViewHolder> {

    /**
     * Kept as BaseActivity rather than a plain Context because the click handlers call its
     * launchActivity and pass it into ReadyJoinRoomEvent.
     */
    public BaseActivity mActivity;

    public FriendListAdapter(BaseActivity activity, int layoutResId, List<FriendBean> data) {
        super(activity, layoutResId, data);
        mActivity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, FriendBean item) {
        try {
            ImageView ivHead = (ImageView) helper.getView(R.id.iv_user_icon);
            // Rows are recycled, so the listeners are set on every bind; each one replaces the
            // previous row's listener and captures the current item's id.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    intent.putExtra("wowoid", item.getWowo_id());
                    mActivity.launchActivity(intent);
                }
            });

            RelativeLayout rLlLayout = (RelativeLayout) helper.getView(R.id.rl_main);
            rLlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    intent.putExtra("wowoid", item.getWowo_id());
                    mActivity.launchActivity(intent);
                }
            });

            loadCircleImage(item.getIcon_url(), ivHead);

            helper.setText(R.id.tv_nickname, item.getNickname());

            // Only a value of exactly 1 gets the boy icon; any other value, including 0 or an
            // unset sex, falls through to the girl icon.
            if (item.getSex() == 1) { //男
                helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_boy);
            } else {//女
                helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_gril);
            }

            //展示个性
            if (!StringUtils.isEmpty(item.getUser_sign())) {
                // The empty case still sets "" explicitly, so a recycled row never keeps the
                // previous friend's signature.
                helper.setText(R.id.tv_sign, item.getUser_sign());
            } else {
                helper.setText(R.id.tv_sign, "");
            }
            ImageView btn_room_id = (ImageView) helper.getView(R.id.btn_list_room_id);
            // Visibility is set in both branches because a reused view may still carry the other
            // state; a null or empty room id hides the button.
            if (TextUtils.isEmpty(item.getIn_room_id())) {
                btn_room_id.setVisibility(View.GONE);
            } else {
                btn_room_id.setVisibility(View.VISIBLE);
            }
            /***
             * 房间入口
             */
            btn_room_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomModel roomModel = new RoomModel();
                    roomModel.setRoom_id(item.getIn_room_id());
                    EventUtil.post(new ReadyJoinRoomEvent(mActivity, BaseJson.toJson(roomModel)));
                }
            });
            // Must run after the room button's visibility is set, since it reads it. A friend in a
            // room shows the entry; otherwise the offline time shows. With no offline time,
            // it is hidden.
            TextView live_time_id = (TextView) helper.getView(R.id.live_time_id);
            if (btn_room_id.getVisibility() == View.VISIBLE) {
                live_time_id.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(item.getOffline_time())) {
                    live_time_id.setVisibility(View.VISIBLE);
                    live_time_id.setText(item.getOffline_time());
                } else {
                    live_time_id.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

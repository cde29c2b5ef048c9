/*
 * Binds friend-request rows, each showing the requester's avatar, nickname and message. Depending
 * on the request's status string, a row shows either accept and reject buttons or a result label.
 * Accept and reject taps go to the FriendManagerCallBack given at construction. An avatar tap
 * opens HUserPageActivity for that user and records a tracking point through the host activity.
 * Any exception while binding a row is printed, leaving the row partly bound.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.msg.inter.FriendManagerCallBack;
import com.lorrotro.sweetchat.msg.module.ApplyFriend;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.Util;

import java.util.List;

public class ApplyFriendAdapter extends BaseMyQuickAdapter<ApplyFriend, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Receives accept and reject taps from rows whose status is "1"; the click handlers call it
     * without a null check.
     */
    public FriendManagerCallBack mFriendManagerCallBack;


    public BaseActivity mActivity;


    public ApplyFriendAdapter(BaseActivity activity, int layoutId, List<ApplyFriend> data, FriendManagerCallBack friendManagerCallBack) {
        super(activity,  layoutId, data);
        this.mActivity = activity;
        mFriendManagerCallBack=friendManagerCallBack;
    }


    @Override
    public void convert(com.chad.library.adapter.base.BaseViewHolder helper, final ApplyFriend item) {
        try {
            ImageView imageView = helper.getView(R.id.iv_user_icon);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile opens only when Util.isFastClick() returns false, so a tap it
                    // flags is ignored.
                    if (!Util.isFastClick()) {
                        intoFriendHome(item.getWowo_id());
                    }
                }
            });

            loadCircleImage(item.getIcon_url(), (ImageView) helper.getView(R.id.iv_user_icon));
            helper.setText(R.id.apply_friend_name_tv_id, item.getNickname());
            // An empty or null message falls back to a default string resource, so text from a
            // recycled row never shows.
            if (TextUtils.isEmpty(item.getMsg())) {
                helper.setText(R.id.apply_friend_msg_tv_id, mContext.getResources().getString(R.string.qingqiutianjiaduifan_08866f615a47adea514caad6c6ccb1a9));
            } else {
                helper.setText(R.id.apply_friend_msg_tv_id, item.getMsg());
            }

            TextView accept_tv_id = helper.getView(R.id.pass_apply_friend_tv_id);
            TextView reject_tv_id = helper.getView(R.id.cancel_apply_friend_tv_id);
            TextView pass_friend_tv = helper.getView(R.id.pass_friend_tv_id);

            String status = item.getStatus();
            // Status "1" shows both action buttons and hides the result label. "2" and "3" show
            // the label with the agreed or refused text and hide the buttons. Listeners are set
            // again on every bind, so a recycled view always acts on the current item.
            if("1".equals(status)){
                accept_tv_id.setVisibility(View.VISIBLE);
                reject_tv_id.setVisibility(View.VISIBLE);
                pass_friend_tv.setVisibility(View.GONE);
                accept_tv_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFriendManagerCallBack.onFriendApplyAccepted(item);
                    }
                });
                reject_tv_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFriendManagerCallBack.onFriendApplyRejected(item);
                    }
                });
            }else {
                if("2".equals(status)){
                    pass_friend_tv.setText(R.string.agreed);
                    pass_friend_tv.setVisibility(View.VISIBLE);
                }else if("3".equals(status)){
                    pass_friend_tv.setText(R.string.refused);
                    pass_friend_tv.setVisibility(View.VISIBLE);
                }
                accept_tv_id.setVisibility(View.GONE);
                reject_tv_id.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the user id under "wowoid" and fromChat 0, then launches through the BaseActivity
     * before recording the tracking point. An exception from goPoint is printed and does not undo
     * the launch.
     */
    private void intoFriendHome(String wowo_id) {
        Intent intent3 = new Intent(mActivity, HUserPageActivity.class);
        intent3.putExtra("wowoid", wowo_id);
        intent3.putExtra("fromChat", 0);
        mActivity.launchActivity(intent3);
        try {
            mActivity.goPoint("home_msg_haoyou_click_4");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

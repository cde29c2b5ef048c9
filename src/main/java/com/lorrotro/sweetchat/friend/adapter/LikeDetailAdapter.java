/*
 * Binds each LikeRoleModel row of the likes list to its item view: nickname, an "ID:" label, a
 * gender icon and a circular avatar loaded through the owning BaseActivity. Tapping the avatar
 * container opens HUserPageActivity for that user and then calls goPoint with a fixed key.
 */
package com.lorrotro.sweetchat.friend.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.friend.entity.LikeRoleModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;

import java.util.List;

public class LikeDetailAdapter extends BaseMyQuickAdapter<LikeRoleModel, BaseViewHolder> {

    public BaseActivity mContext;

    public LikeDetailAdapter(BaseActivity context, @Nullable List<LikeRoleModel> dAtas) {
        super(context, R.layout.dynamics_like_detail_item, dAtas);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, LikeRoleModel item) {
        ImageView ivIcon = helper.getView(R.id.iv_user_icon);
        TextView tvId = helper.getView(R.id.tv_wowo_id);
        TextView tvName = helper.getView(R.id.tv_nickname);
        ImageView ivSex = helper.getView(R.id.iv_sex);
        RelativeLayout rlHead = helper.getView(R.id.rl_head);

        tvName.setText(item.getNickname());
        // The label picks good_user_id when it is non-empty; otherwise both remaining branches
        // show the wowo id, whether or not exclusive_id is set. For example, good_user_id "88"
        // shows "ID:88", and an empty good_user_id with wowo id "501" shows "ID:501".
        if (!TextUtils.isEmpty(item.getGood_user_id())) {
            tvId.setText("ID:"+item.getGood_user_id());
        } else if (!TextUtils.isEmpty(item.getExclusive_id())) {
            tvId.setText("ID:"+item.getWowo_id());
        } else {
            tvId.setText("ID:"+item.getWowo_id());
        }
        // Only sex == 1 gets the boy icon; 0 or any other value gets the other icon.
        if (item.getSex() == 1)
            ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        else
            ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);

        mContext.loadCircleImage(item.getIcon_url(), ivIcon);
        //头像点击
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HUserPageActivity.class);
                // The profile page is always keyed by the wowo id under "wowoid", even when the
                // label showed good_user_id.
                intent.putExtra("wowoid",item.getWowo_id());
                launchActivity(intent);
                // The activity is already launched at this point, so a failing goPoint is only
                // printed and cannot undo the navigation.
                try {
                    mContext.goPoint("home_dt_xin_head");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

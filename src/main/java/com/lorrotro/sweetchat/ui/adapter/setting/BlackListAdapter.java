/*
 * Shows blocked users as list rows and routes taps on them. The base quick adapter inflates
 * item_black_item for each row and calls convert with that row's UserModel. The nested holder
 * binds its views through ButterKnife when it is created. convert then fills in the avatar,
 * nickname, gender icon and join time, and opens the user's profile page when the avatar is
 * tapped. The cancel label is registered as a child-click target, so its taps go to the adapter's
 * item-child listener rather than being handled here.
 */
package com.lorrotro.sweetchat.ui.adapter.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;

import java.util.List;

public class BlackListAdapter extends BaseMyQuickAdapter<UserModel, BlackListAdapter.MyViewHolder> {

    public BaseActivity mContext;

    public BlackListAdapter(BaseActivity context, @Nullable List<UserModel> data) {
        super(context, R.layout.item_black_item, data);
        // Kept as BaseActivity so the avatar click can build its Intent from this activity.
        mContext = context;
    }

    public class MyViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_icon)
        public ImageView ivIcon;
        @Bind(R.id.tv_nickname)
        public TextView tvNickname;
        @Bind(R.id.iv_sex)
        public ImageView ivSex;
        @Bind(R.id.tv_join_time)
        public TextView tvJoinTime;
        @Bind(R.id.tv_cancel)
        public TextView tvCancel;
        @Bind(R.id.ll_all)
        public LinearLayout llAll;

        public MyViewHolder(View view) {
            super(view);
            // Fills the six @Bind fields once per holder, before convert reads them for any row.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void convert(MyViewHolder helper, final UserModel item) {
        // If filling the row throws, the exception is printed and swallowed, and whatever was set
        // before it stays on the row.
        try {
            loadCircleImage(item.getIcon_url(), helper.ivIcon);
            helper.tvNickname.setText(item.getNickname());
            // Only sex 1 gets the boy icon; any other value, including 0, shows the girl icon.
            if (item.getSex() == 1) {
                helper.ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                helper.ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            helper.tvJoinTime.setText("Join time:" + item.getLast_time());
            helper.ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    intent.putExtra("wowoid", item.getWowo_id());
                    launchActivity(intent);
                }
            });
            // tv_cancel gets no listener of its own; addOnClickListener sends its taps to the
            // adapter's child-click listener.
            helper.addOnClickListener(R.id.tv_cancel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Binds each AdminModel to an item_set_admin row showing avatar, nickname, ID and a sex marker,
 * plus a manage button whose label and click meaning depend on whether the member is already an
 * admin. Tapping the avatar opens HUserPageActivity with the member's wowo_id. Tapping the button
 * posts a SetAdminNewEvent through EventUtil, and the grant or revoke itself is left to whatever
 * subscribes to that event.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.SetAdminNewEvent;
import com.lorrotro.sweetchat.model.chatroom.AdminModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

public class SearchAdminRequestAdapter extends BaseMyQuickAdapter<AdminModel, BaseViewHolder> {

    public SearchAdminRequestAdapter(BaseActivity mActivity, @Nullable List<AdminModel> data) {
        super(mActivity, R.layout.item_set_admin, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AdminModel item) {
        TextView tvManage = helper.getView(R.id.tv_manage);
        TextView tvNickName = helper.getView(R.id.tv_nickname);
        TextView tvWowoId = helper.getView(R.id.tv_id);
        ImageView ivIcon = helper.getView(R.id.civ_icon);
        ImageView ivSex = helper.getView(R.id.iv_sex);

        // is_admin is captured once per bind and is also read by the click listener below, so a
        // row's action follows the value the model had at its last bind. 0 means not an admin, and
        // any other value is treated as admin.
        int is_admin = item.getIs_admin();
        if (is_admin == 0) {//非管理员
            tvManage.setText(R.string.manage_set);
        } else {
            tvManage.setText(R.string.cancel);
        }
        // The button is shown in both cases, unlike SetAdminAdapter, which can hide it.
        tvManage.setVisibility(View.VISIBLE);//管理

        // A failure while binding model data is logged, and the remaining steps of this bind are
        // skipped instead of crashing the list.
        try {
            loadCircleImage(item.getIcon_url(), ivIcon);
            tvNickName.setText(item.getNickname() + "");
            tvWowoId.setText("ID:" + item.getWowo_id());
            // Selected is true only for sex 1, so the icon's drawable state picks the image; every
            // other value shows the unselected look.
            ivSex.setSelected(item.getSex() == 1);

            //点击头像进入详情
            ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    intent.putExtra("wowoid", item.getWowo_id());
                    launchActivity(intent);
                }
            });

            //设置管理员事件
            tvManage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            tvManage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event flag is true to grant admin when is_admin is 0, and false to
                    // revoke it for any other value.
                    if (is_admin == 0) {//非管理员要授权成为管理员
                        EventUtil.post(new SetAdminNewEvent(item, true));
                    } else {
                        EventUtil.post(new SetAdminNewEvent(item, false));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

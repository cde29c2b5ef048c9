/*
 * Binds AdminModel rows into item_set_admin in one of two modes, chosen by isSet. With isSet true,
 * existing admins get a static tv_manage_default label instead of an action button, so only
 * non-admins can be granted. With isSet false, every row has a button that either grants or
 * cancels admin. A button tap posts a SetAdminNewEvent and then passes a point key to the hosting
 * BaseActivity's goPoint; an avatar tap opens HUserPageActivity with the member's wowo_id.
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

public class SetAdminAdapter extends BaseMyQuickAdapter<AdminModel, BaseViewHolder> {
    /**
     * convert reads this on every bind, so a change made after construction only shows on rows
     * bound afterwards.
     */
    public boolean isSet = false;
    /**
     * Typed BaseActivity reference that hides the base class's mContext, so goPoint can be called
     * on it; the Intent below also uses it as its context.
     */
    public BaseActivity mContext;

    public SetAdminAdapter(BaseActivity mActivity, @Nullable List<AdminModel> data, boolean isSet) {
        super(mActivity, R.layout.item_set_admin, data);
        this.isSet = isSet;
        this.mContext = mActivity;
    }

    @Override
    public void convert(BaseViewHolder helper, AdminModel item) {
        TextView tvManage = helper.getView(R.id.tv_manage);
        TextView tvNickName = helper.getView(R.id.tv_nickname);
        TextView tvWowoId = helper.getView(R.id.tv_id);
        ImageView ivIcon = helper.getView(R.id.civ_icon);
        ImageView ivSex = helper.getView(R.id.iv_sex);
        TextView tvManageYes = helper.getView(R.id.tv_manage_default);

        int is_admin = item.getIs_admin();
        //管理员设置页面
        if (isSet) {
            // Each branch sets the visibility of both views because rows are recycled; otherwise a
            // row last bound as an admin could keep the wrong view hidden or shown.
            if (is_admin == 0) {//非管理员可设置
                tvManage.setText(R.string.manage_set);
                tvManageYes.setVisibility(View.GONE);
                tvManage.setVisibility(View.VISIBLE);
            } else {//管理员不可设置
                tvManage.setVisibility(View.GONE);
                tvManageYes.setVisibility(View.VISIBLE);
            }
        } else {
            if (is_admin == 0) {//非管理员可设置
                tvManage.setText(R.string.manage_set);
            } else {
                tvManage.setText(R.string.admin_cancel);
            }
            // In this mode tv_manage_default is always hidden and the button is always visible;
            // only its text switches between setting and cancelling.
            tvManageYes.setVisibility(View.GONE);
            tvManage.setVisibility(View.VISIBLE);
        }

        try {
            loadCircleImage(item.getIcon_url(), ivIcon);
            tvNickName.setText(item.getNickname() + "");
            tvWowoId.setText("ID:" + item.getWowo_id());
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
                    // Grant case: the event flag is true and the grant point key follows, while
                    // the revoke branch mirrors it with false and its own key. Each goPoint call
                    // has its own catch, so a failure there cannot escape the click after the
                    // event has already been posted.
                    if (is_admin == 0) {//非管理员要授权成为管理员
                        EventUtil.post(new SetAdminNewEvent(item, true));
                        try {
                            mContext.goPoint("room_set_system_setgly");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        EventUtil.post(new SetAdminNewEvent(item, false));
                        try {
                            mContext.goPoint("room_set_system_cancel");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

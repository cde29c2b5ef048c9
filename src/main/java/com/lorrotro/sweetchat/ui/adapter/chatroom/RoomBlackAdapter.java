/*
 * Renders each user in a room block list with avatar, gender icon, nickname and ID, and routes the
 * row's remove button to the adapter's child-click listener.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.user.UserModel;

import java.util.List;

public class RoomBlackAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {
    public BaseActivity mContext;

    public RoomBlackAdapter(BaseActivity mContext, @Nullable List<UserModel> data) {
        super(mContext, R.layout.item_room_black, data);
        this.mContext = mContext;
    }

    @Override
    public void convert(final BaseViewHolder helper, final UserModel item) {
        ImageView ivSex = helper.getView(R.id.iv_sex);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvNickName = helper.getView(R.id.tv_nickname);
        TextView tvId = helper.getView(R.id.tv_id);
        loadCircleImage(item.getIcon_url(), ivIcon, R.drawable.ic_defalt_head);
        // Only sex 1 gets the boy icon; any other value, including 0, shows the girl icon.
        if (item.getSex() == 1) {
            ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        } else {
            ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
        }
        // Errors while setting the text are printed and ignored, so the row still gets its button
        // listener below.
        try{
            tvNickName.setText(item.getNickname());
            // The label uses a full-width colon before the ID.
            tvId.setText("ID：" + item.getWowo_id());

        }catch (Exception e){
            e.printStackTrace();
        }
        helper.addOnClickListener(R.id.btn_out);
    }

}

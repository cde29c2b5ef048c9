/*
 * Shows the users who liked a post as round avatars; tapping one opens that user's page.
 */
package com.lorrotro.sweetchat.friend.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.friend.entity.LikeRoleModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;

import java.util.List;

public class LikeAdapter extends BaseMyQuickAdapter<LikeRoleModel, BaseViewHolder> {

    public BaseActivity mContext;

    public LikeAdapter(BaseActivity context, @Nullable List<LikeRoleModel> data) {
        super(context, R.layout.dynamics_like_item, data);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final LikeRoleModel item) {
        ImageView icon = helper.getView(R.id.like_icon_id);
        mContext.loadCircleImage(item.getIcon_url(),icon);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HUserPageActivity.class);
                intent.putExtra("wowoid", item.getWowo_id());
                intent.putExtra("fromChat", 0);
                mContext.launchActivity(intent);
            }
        });
    }
}

/*
 * Shows users in item_single_bottom cells with their nickname and an avatar loaded through
 * GlideUtils. Tapping the avatar opens HUserPageActivity for that user, launched through the host
 * activity.
 */
package com.lorrotro.sweetchat.room.single.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.SingleUserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class SingleBottomAdapter extends BaseQuickAdapter<SingleUserModel, BaseViewHolder> {

	public BaseActivity activity;

	public SingleBottomAdapter(BaseActivity activity) {
		super(R.layout.item_single_bottom);
		this.activity = activity;
	}

	@Override
	public void convert(BaseViewHolder helper, final SingleUserModel item) {
		final ImageView ivPhoto = helper.getView(R.id.iv_photo);
		helper.setText(R.id.tv_name, item.getNickname());
		GlideUtils.loadUrl(activity, item.getIcon_url(), ivPhoto);

		ivPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(activity, HUserPageActivity.class);
				// The user page receives to_user_id under the "wowoid" extra key.
				intent.putExtra("wowoid", item.getTo_user_id());
				activity.launchActivity(intent);
			}
		});
	}
}

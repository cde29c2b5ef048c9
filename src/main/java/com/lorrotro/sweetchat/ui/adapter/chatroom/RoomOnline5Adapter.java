/*
 * Binds a row of small avatars for room users. Tapping one opens HUserPageActivity with the user's
 * wowo id under the extra key "wowoid".
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.chatroom.Rank3Model;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

public class RoomOnline5Adapter extends BaseMyQuickAdapter<Rank3Model, BaseViewHolder> {
    /**
     * This is kept as a BaseActivity because launchActivity is called on it; image loading uses
     * the base class's mContext.
     */
    public BaseActivity mActivity;

    public RoomOnline5Adapter(BaseActivity mContext, @Nullable List<Rank3Model> data) {
        super(mContext, R.layout.item_room_online5, data);
        mActivity = mContext;
    }

    @Override
    public void convert(final BaseViewHolder helper, final Rank3Model item) {
        // Logs the position on every bind to trace redraws.
        LogUtil.longLogDebug("test_position", "重绘=====" + helper.getAdapterPosition());
        GlideUtils.loadUrl(mContext, item.getIcon_url(), (ImageView) helper.getView(R.id.iv_icon));
        // The listener captures this bind's item, and each bind replaces it, so a recycled view
        // opens the user it currently shows.
        helper.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, HUserPageActivity.class);
                intent.putExtra("wowoid", item.getWowo_id());
                mActivity.launchActivity(intent);
            }
        });
    }
}

/*
 * Shows gift records between two users in item_cp_record rows: both users' avatars, the gift icon,
 * the gift count and the time. The views are held as fields on the adapter itself and are re-bound
 * to the current row on every convert. As a result they always point at the row that was converted
 * most recently.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.CpRecordModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class CpRecordAdatpter extends BaseQuickAdapter<CpRecordModel, BaseViewHolder> {
    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.iv_gift)
    public ImageView ivGift;
    @Bind(R.id.tv_num)
    public TextView tvNum;
    @Bind(R.id.tv_time)
    public TextView tvTime;
    @Bind(R.id.iv_right)
    public ImageView ivRight;

    /**
     * Serves as the Glide context and as the activity that starts the profile screen; it is set
     * once in the constructor.
     */
    public BaseActivity mActivity;

    public CpRecordAdatpter(BaseActivity activity) {
        super(R.layout.item_cp_record);
        mActivity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, final CpRecordModel item) {
        // Must run before the field reads below. It points the adapter's fields at this row's
        // views; without it they would still refer to the previous row, or be null on the first
        // call.
        ButterKnife.bind(this, helper.itemView);

        tvNum.setText("" + item.getGift_num());
        tvTime.setText("" + item.getAdd_time());

        GlideUtils.loadUrl(mActivity, item.getM_icon_url(), ivLeft);
        GlideUtils.loadUrl(mActivity, item.getTo_icon_url(), ivRight);
        GlideUtils.loadUrlDefault(mActivity, item.getGift_icon(), ivGift);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, HUserPageActivity.class);
                intent.putExtra("wowoid", item.getM_wowoid());
                mActivity.launchActivity(intent);
            }
        });
        // Both listeners capture the final item for this row, so a click opens the profile of the
        // matching sender or receiver id.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, HUserPageActivity.class);
                intent.putExtra("wowoid", item.getTo_wowoid());
                mActivity.launchActivity(intent);
            }
        });

    }
}

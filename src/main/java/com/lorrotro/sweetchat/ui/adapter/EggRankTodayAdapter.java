/*
 * Lists EggModel entries in item_egg_rank_today rows with a one-based rank, nickname, count and
 * avatar, and loads the avatar with GlideUtils.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class EggRankTodayAdapter extends BaseQuickAdapter<EggModel, BaseViewHolder> {
    public Activity mActivity;


    public EggRankTodayAdapter(Activity activity) {
        super(R.layout.item_egg_rank_today);
        mActivity = activity;
    }


    @Override
    public void convert(BaseViewHolder helper, EggModel item) {
        // Position 0 shows "1"; the rank comes from list order, not from the model.
        helper.setText(R.id.tv_num, "" + (helper.getAdapterPosition() + 1));
        // A null or empty string skips the setter, so the view keeps whatever content it already
        // had.
        if (!TextUtils.isEmpty(item.getNickname())) {
            helper.setText(R.id.tv_name, item.getNickname());
        }
        if (!TextUtils.isEmpty(item.getCount())) {
            helper.setText(R.id.tv_count, item.getCount());
        }
        if (!TextUtils.isEmpty(item.getIcon_url())) {
            ImageView iv = helper.getView(R.id.iv_photo);
            GlideUtils.loadUrl(mActivity, item.getIcon_url(), iv);
        }

    }
}

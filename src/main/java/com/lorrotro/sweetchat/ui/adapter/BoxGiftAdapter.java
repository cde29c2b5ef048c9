/*
 * Shows each item, an image URL string, in iv_gift through GlideUtils, using the activity passed
 * in as the load context. The adapter starts without data.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class BoxGiftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BaseActivity mActivity;

    public BoxGiftAdapter(BaseActivity context) {
        super(R.layout.item_box_gift);
        this.mActivity = context;
    }

    @Override
    public void convert(final BaseViewHolder helper, final String item) {
        ImageView iv_gift = helper.getView(R.id.iv_gift);

        GlideUtils.loadUrl(mActivity, item, iv_gift);
    }

}

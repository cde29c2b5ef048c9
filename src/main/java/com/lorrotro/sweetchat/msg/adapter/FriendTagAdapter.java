/*
 * Binds each FriendTag to a row by writing its name into the tv_tag text view; it holds no state
 * and sets no listeners.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.msg.module.FriendTag;

import java.util.List;

/**
 * 好友标签適配器
 */
public class FriendTagAdapter extends BaseMyQuickAdapter<FriendTag, BaseViewHolder> {


    public FriendTagAdapter(BaseActivity activity, int layoutResId, List<FriendTag> data) {
        super(activity, layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FriendTag item) {
        // The layout passed to the constructor must contain tv_tag, because nothing here catches a
        // failed lookup.
        TextView textView = (TextView) helper.getView(R.id.tv_tag);
        textView.setText(item.getName());
    }
}

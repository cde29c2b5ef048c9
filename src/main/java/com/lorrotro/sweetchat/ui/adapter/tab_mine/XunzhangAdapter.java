/*
 * Shows each medal item as its image and registers ll_all for child clicks, leaving click handling
 * to whoever listens on the adapter.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.tab_mine.XunzhangModel;

import java.util.List;

public class XunzhangAdapter extends BaseMyQuickAdapter<XunzhangModel, MyViewHolder> {

    public XunzhangAdapter(BaseActivity activity, List<XunzhangModel> data) {
        super(activity,R.layout.item_xunzhang, data);
    }

    @Override
    public void convert(MyViewHolder helper, XunzhangModel item) {
        loadImage(item.getImg(),helper.ivXzIcon);
        // Registered on every bind, so each row, recycled or not, reports taps on ll_all.
        helper.addOnClickListener(R.id.ll_all);
    }
}

/*
 * Shows each AgeGroupModel's age_group text in an item_age_group row and registers rl_all as a
 * clickable child, so taps on it reach the adapter's child-click listener.
 */
package com.lorrotro.sweetchat.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.AgeGroupModel;

import java.util.List;

public class AgeGroupAdapter extends BaseMyQuickAdapter<AgeGroupModel, BaseViewHolder> {

    public AgeGroupAdapter(BaseActivity context, @Nullable List<AgeGroupModel> data) {
        super(context, R.layout.item_age_group, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AgeGroupModel item) {
        helper.setText(R.id.tv_age_group, item.getAge_group());
        helper.addOnClickListener(R.id.rl_all);
    }
}

/*
 * Binds each category to a text row and shows its name. The text is dark grey (0xff333333) when
 * the item is selected and light grey (0xff9E9E9E) otherwise. Taps on the text are registered as a
 * child click of the row.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;

import java.util.List;

/**
 * 首页-精选-标签适配器
 */
public class SelectHomeTab2ClassAdapter extends BaseMyQuickAdapter<CategoryModel,BaseViewHolder> {


    public SelectHomeTab2ClassAdapter(BaseActivity activity, @Nullable List<CategoryModel> data) {
        super(activity,R.layout.item_2class, data);
    }

    @Override
    public void convert(BaseViewHolder helper,CategoryModel item) {
        TextView textView = helper.getView(R.id.tv_select_2class);
        helper.setText(R.id.tv_select_2class,item.getCate_name());
        // Both branches set a colour, so a recycled row never keeps the previous item's colour.
        if(item.isSelect()){
            textView.setTextColor(0xff333333);
        }else{
            textView.setTextColor(0xff9E9E9E);
        }
        helper.addOnClickListener(R.id.tv_select_2class);


    }


}

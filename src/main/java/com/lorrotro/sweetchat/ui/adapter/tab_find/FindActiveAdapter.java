/*
 * Binds each activity entry to a row that shows its icon and opens its web page. convert loads the
 * icon as a rounded image and attaches a click listener to a view in the row. When the entry has a
 * URL, the listener launches HToWebActivity with that URL and with need_title set to false.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_find;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.tab_find.FindActiveModel;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;

import java.util.List;

public class FindActiveAdapter extends BaseMyQuickAdapter<FindActiveModel,BaseViewHolder> {

    public FindActiveAdapter(BaseActivity context,@Nullable List<FindActiveModel> data) {
        super(context,R.layout.item_find_active,data);
    }

    @Override
    public void convert(BaseViewHolder helper, final FindActiveModel item) {

        loadRoundImage(item.getActive_icon(), (ImageView) helper.getView(R.id.iv_icon),2);

        helper.getView(2131297991).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty URL makes the tap do nothing.
                if(!StringUtils.isEmpty(item.getActive_url())){
                    Intent intent = new Intent(mContext, HToWebActivity.class);
                    intent.putExtra("url", item.getActive_url());
                    intent.putExtra("need_title", false);
                    launchActivity(intent);
                }
            }
        });

    }
}

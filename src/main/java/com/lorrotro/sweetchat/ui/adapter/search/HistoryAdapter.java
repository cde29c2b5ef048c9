/*
 * Lists past search keys, and each row has a delete area and a container that can be tapped to
 * reuse the key. Delete taps go through the base adapter's child-click mechanism, so the host
 * handles them in its OnItemChildClickListener. Container taps post a SelectHistoryEvent carrying
 * the record through EventUtil.
 */
package com.lorrotro.sweetchat.ui.adapter.search;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.SelectHistoryEvent;
import com.lorrotro.sweetchat.model.SearchRecordModel;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

public class HistoryAdapter extends BaseMyQuickAdapter<SearchRecordModel, BaseViewHolder> {

    public HistoryAdapter(BaseActivity mActivity, @Nullable List<SearchRecordModel> data) {
        super(mActivity, R.layout.item_search_history, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final SearchRecordModel item) {
        TextView tvTag= helper.getView(R.id.tv_history);
        RelativeLayout rlDelete = helper.getView(R.id.rl_delete);
        RelativeLayout rlContainer = helper.getView(R.id.rl_container);
        tvTag.setText(item.getSearch_key());
        // Registering rl_delete as a child-click view sends its taps, with the row position, to
        // the adapter's OnItemChildClickListener instead of handling them here.
        helper.addOnClickListener(R.id.rl_delete);
        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtil.post(new SelectHistoryEvent(item));
            }
        });
    }
}

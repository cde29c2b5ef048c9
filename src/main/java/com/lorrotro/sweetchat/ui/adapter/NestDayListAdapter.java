/*
 * Lists dated entries, each with a title. When both the date and the day count are present, the
 * row shows those two values; otherwise it shows an add icon instead. Tapping the edit area of a
 * row whose type is not "1" opens HNestDayEditActivity prefilled with the entry's id, title, date,
 * remind type and the ukey set via setUkey. The activity is launched for a result with request
 * code 887.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.NestDayListModel;
import com.lorrotro.sweetchat.ui.activity.HNestDayEditActivity;

public class NestDayListAdapter extends BaseQuickAdapter<NestDayListModel, BaseViewHolder> {
    public BaseActivity mActivity;
    /**
     * Read when a row is tapped, so it must be set before then; it stays null if setUkey is never
     * called.
     */
    public String ukey;

    public NestDayListAdapter(BaseActivity mActivity) {
        super(R.layout.item_nest_day_list);
        this.mActivity = mActivity;
    }

    public void setUkey(String ukey) {
        this.ukey = ukey;
    }

    @Override
    public void convert(BaseViewHolder helper, NestDayListModel item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvDay = helper.getView(R.id.tv_day);
        ImageView ivAdd = helper.getView(R.id.iv_add);
        RelativeLayout rlEdit = helper.getView(R.id.rl_edit);

        helper.setText(R.id.tv_title, "" + item.getTitle());

        String date = item.getDate();
        String days = item.getDays();

        // Visibility is set in both branches because rows are recycled. For example, an entry
        // whose date is filled but whose days value is empty falls into the else branch and shows
        // only the add icon.
        if (!StringUtils.isEmpty(date) && !StringUtils.isEmpty(days)) {
            tvTime.setText(date);
            tvNum.setText(days);
            ivAdd.setVisibility(View.GONE);
            tvTime.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.VISIBLE);
            tvDay.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
            tvDay.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
        }

        rlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" rows ignore the tap. Because the literal is compared first, a null type
                // does not throw and still opens the editor.
                if (!"1".equals(item.getType())) {
                    Intent intent = new Intent(mActivity, HNestDayEditActivity.class);
                    intent.putExtra("edit_type", 1);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("date", item.getDate());
                    intent.putExtra("remind", item.getRemind_type());
                    intent.putExtra("ukey", ukey);
                    mActivity.launchActivityForResult(intent, 887);
                }
            }
        });
    }
}

/*
 * Draws a strip of day cells whose look depends only on the cell's position and taskDay, never on
 * the bound item. Cells 0 to 5 show a selected icon once reached and the strChange text otherwise,
 * while cell 6 always shows its icon and is selected only once reached.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseModel;

public class TaskCenterPhotoAdapter extends BaseQuickAdapter<BaseModel, BaseViewHolder> {

    public Activity mActivity;
    /**
     * Number of cells, counted from the left, shown as reached; 0 leaves every cell unreached.
     */
    public int taskDay = 0;
    /**
     * Text shown in unreached cells 0 to 5, "+1" unless replaced.
     */
    public String strChange="+1";

    public TaskCenterPhotoAdapter(Activity mActivity) {
        super(R.layout.item_task_center_photo);
        this.mActivity = mActivity;
    }

    public void setStrChange(String strChange) {
        this.strChange = strChange;
    }

    public void setTaskDay(int taskDay) {
        this.taskDay = taskDay;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseModel item) {
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        TextView tvPhoto = helper.getView(R.id.tv_photo);
        int position = helper.getAdapterPosition();
        // Example with taskDay 3: cells 0 to 2 show selected icons, 3 to 5 show the text, and cell
        // 6 shows an unselected icon.
        if (position < 6) {
            if (position < taskDay) {
                tvPhoto.setVisibility(View.GONE);
                ivPhoto.setSelected(true);
                ivPhoto.setVisibility(View.VISIBLE);
            } else {
                ivPhoto.setVisibility(View.GONE);
                tvPhoto.setText(strChange);
                tvPhoto.setVisibility(View.VISIBLE);
            }
        } else if (position == 6) {
            tvPhoto.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);
            if (position < taskDay) {
                ivPhoto.setSelected(true);
            } else {
                ivPhoto.setSelected(false);
            }
        }

    }
}

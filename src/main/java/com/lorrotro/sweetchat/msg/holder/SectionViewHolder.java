/*
 * A header row for a group of picker items. It shows the section key and, in multi-select mode, a
 * check-all box. Checking the box selects the section's unselected items up to the picker's
 * remaining capacity, and each item must pass getSelectError. Unchecking the box deselects every
 * item in the section. On bind, the box state comes from picker.isAllSelected, and the model
 * listener refreshes the row when the model reports a change.
 */
package com.lorrotro.sweetchat.msg.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.adapter.AdvancedAdapter;
import com.lorrotro.sweetchat.msg.adapter.BaseViewHolder;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.module.SectionModel;
import com.lorrotro.sweetchat.msg.share.ImagePicker;

import java.util.List;

/**
 * view holder for section
 */

public class SectionViewHolder extends BaseViewHolder<SectionModel> {

    public TextView titleView;
    public CheckBox chooseAllBox;

    /**
     * Set on bind. The click listener ignores taps while it is still null.
     */
    public SectionModel model;
    public final ImagePicker picker;
    public final AdvancedAdapter adapter;

    public SectionViewHolder(ViewGroup parent, ImagePicker picker, AdvancedAdapter adapter) {
        super(parent, R.layout.msg_nim_adapter_ssss);
        this.picker = picker;
        this.adapter = adapter;
    }

    @Override
    public void findViews() {
        titleView = (TextView) itemView.findViewById(R.id.section_title);

        chooseAllBox = (CheckBox) itemView.findViewById(R.id.choose_all);
        chooseAllBox.setOnClickListener(view -> {
            if (model == null) {
                return;
            }
            List<GLImage> images = model.getImages();
            // By the time the listener runs, isChecked already shows the new state.
            if (chooseAllBox.isChecked()) {//没有selected就要算所有排除了已选的那些未选择的
                // With no capacity left, a tip shows the maximum count and the box is unchecked
                // again.
                if (!picker.canSelectMore()) {
                    // show max limit tips
                    Context context = itemView.getContext();
                    String tips = context.getString(R.string.msg_choose_max_num, picker.getMaxSelect());
                    Toast.makeText(context.getApplicationContext(), tips, Toast.LENGTH_LONG).show();
                    chooseAllBox.setChecked(false);
                    return;
                }
                // select all
                int removeSelectNum = countUnpicked(images, picker);
                // The quota is the smaller of the remaining capacity and the unselected count. For
                // example, with 3 slots left and a 10-image section that already has 4 selected, 6
                // are unselected, so the quota is 3.
                int finalSelan = Math.min(picker.getRemainingCount(), removeSelectNum);
                boolean success = true;
                int i = 0;
                for (GLImage item : images) {
                    // i counts only successful selections, so already-selected or rejected items
                    // do not use up the quota.
                    if (i >= finalSelan) {
                        break;
                    }
                    if (picker.isSelected(item)) {
                        continue;
                    }
                    String error = picker.getSelectError(context, item);
                    if (TextUtils.isEmpty(error)) {
                        picker.setSelected(item, true);
                        i++;
                    } else {
                        // A rejection does not stop the loop; later items are still tried.
                        success = false;
                    }
                }
                if (!success) {
                    // Only a rejection unchecks the box. Stopping at the quota leaves it checked,
                    // as in the example above, where 3 of the 6 unselected items get picked.
                    chooseAllBox.setChecked(false);
                }
            } else {
                // deselect all
                for (int i = 0; i < images.size(); i++) {
                    GLImage item = images.get(i);
                    picker.setSelected(item, false);
                }
            }
        });
    }

    /**
     * The count is size minus selected. For example, 10 images with 4 selected gives 6, and an
     * empty list gives 0.
     */
    public final int countUnpicked(List<GLImage> images, ImagePicker picker) {
        int selected = 0;
        for (GLImage image : images) {
            if (picker.isSelected(image)) {
                selected++;
            }
        }

        return images.size() - selected;
    }

    @Override
    public void onBindViewHolder(SectionModel model) {
        // register event 显示section model的标题
        this.model = model;
        this.model.setListener(modelListener);

        titleView.setText(model.getKey());

        // show check all button
        if (picker.isMultiMode()) {
            //显示checkbox
            chooseAllBox.setVisibility(View.VISIBLE);
            List<GLImage> images = model.getImages();
            //判断此section是否isAllSelected
            chooseAllBox.setChecked(picker.isAllSelected(images));
        } else {
            //隐藏checkbox
            chooseAllBox.setVisibility(View.GONE);
        }
    }

    //当选择状态需要改变
    public SectionModel.Listener modelListener = new SectionModel.Listener() {
        @Override
        public void onChanged() {
            // The holder has no adapter position while it is detached, so there is no row to
            // refresh.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            adapter.notifyItemChanged(position);//刷新此model位置的item
        }
    };
}

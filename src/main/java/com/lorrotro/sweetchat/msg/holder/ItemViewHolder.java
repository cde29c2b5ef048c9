/*
 * The shared base for image and video cells in the picker grid. findViews looks up the subviews
 * and installs the click listeners once. Each onBindViewHolder then stores the current
 * SectionModel, which those listeners read, and registers a listener so a change in the model
 * refreshes this row through the adapter. The check toggle asks the picker to validate before a
 * selection is recorded, and a tap on the thumbnail is forwarded to the model.
 */
package com.lorrotro.sweetchat.msg.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.adapter.AdvancedAdapter;
import com.lorrotro.sweetchat.msg.adapter.BaseViewHolder;
import com.lorrotro.sweetchat.msg.module.SectionModel;
import com.lorrotro.sweetchat.msg.share.ImagePicker;

public abstract class ItemViewHolder extends BaseViewHolder<SectionModel> {

    public ImageView thumbView;
    public TextView timeView;
    public View maskView;
    public TextView checkView;
    public ImageView videoIcon;

    /**
     * Stays null until the first bind, and both click listeners return early while it is null.
     */
    public SectionModel model;
    public final ImagePicker picker;
    public final AdvancedAdapter adapter;

    public ItemViewHolder(ViewGroup parent, ImagePicker picker, AdvancedAdapter adapter) {
        super(parent, R.layout.msg_nim_adapter_image_list_item);
        this.picker = picker;
        this.adapter = adapter;
    }

    @CallSuper
    @Override
    public void findViews() {
        thumbView = itemView.findViewById(R.id.iv_thumb);
        maskView = itemView.findViewById(R.id.mask);
        checkView = (TextView) itemView.findViewById(R.id.cb_check);
        timeView = (TextView) itemView.findViewById(R.id.time_mask);
        videoIcon = (ImageView) itemView.findViewById(R.id.video_icon);

        checkView.setOnClickListener(view -> {
            if (model == null) {
                return;
            }
            // add or remove image
            checkView.setSelected(!checkView.isSelected());
            if (checkView.isSelected()) {
                // check error
                Context context = checkView.getContext();
                // A non-empty error string vetoes the selection and the toggle reverts.
                // Deselecting skips this check.
                String error = picker.getSelectError(context, model.getImage());
                if (!TextUtils.isEmpty(error)) {
                    // show alert, revoke selected state
                    Toast.makeText(context.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                    checkView.setSelected(false);
                    return;
                }
            }
            // select or delete image
            picker.setSelected(model.getImage(), checkView.isSelected());
        });
        thumbView.setOnClickListener(view -> {
            if (model == null) {
                return;
            }
            // click item
            model.notifyClicked(view);
        });
    }

    @CallSuper
    @Override
    public void onBindViewHolder(SectionModel model) {
        // reset status
        maskView.setVisibility(View.GONE);
        videoIcon.setVisibility(View.GONE);
        // register event
        this.model = model;
        // Registering the listener lets model changes refresh this row.
        this.model.setListener(modelListener);
        // show check status
        if (picker.isMultiMode()) {
            checkView.setVisibility(View.VISIBLE);
            int index = picker.getSelectedIndex(model.getImage());
            // The box shows as checked only when getSelectedIndex returns a value above zero.
            checkView.setSelected(index > 0);
        } else {
            checkView.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws this holder's row when the model reports a change.
     */
    public SectionModel.Listener modelListener = new SectionModel.Listener() {
        @Override
        public void onChanged() {
            int position = getAdapterPosition();
            // The holder has no adapter position while it is detached or being removed, so there
            // is no row to notify.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            adapter.notifyItemChanged(position);
        }
    };

    public ImagePicker getPicker() {
        return picker;
    }
}

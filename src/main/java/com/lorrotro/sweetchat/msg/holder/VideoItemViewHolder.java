/*
 * A grid cell for video items. After the base binding it shows the mask, the play icon and a
 * duration label. It then loads a square thumbnail from the item's path through the picker's image
 * loader.
 */
package com.lorrotro.sweetchat.msg.holder;

import android.view.View;
import android.view.ViewGroup;

import com.lorrotro.sweetchat.msg.adapter.AdvancedAdapter;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.module.SectionModel;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.msg.share.ImagePicker;
import com.lorrotro.sweetchat.msg.share.TimeUtil;

public class VideoItemViewHolder extends ItemViewHolder {
    public final int thumbSize;

    public VideoItemViewHolder(ViewGroup parent, ImagePicker picker, AdvancedAdapter adapter) {
        super(parent, picker, adapter);
        thumbSize = ChatUtils.getThumbSize(parent.getContext());
    }

    @Override
    public void onBindViewHolder(SectionModel model) {
        super.onBindViewHolder(model);
        // show video mask
        maskView.setVisibility(View.VISIBLE);
        videoIcon.setVisibility(View.VISIBLE);
        // show video time length
        GLImage item = model.getImage();
        timeView.setVisibility(View.VISIBLE);
        // The duration is divided by 1000 and truncated to whole seconds before formatting; for
        // example, 65900 becomes 65.
        String time = TimeUtil.formatSeconds((int) (item.getDuration() / 1000.0F));
        timeView.setText(time);
        getPicker().getImageLoader().displayImage(
                thumbView.getContext(), item.getPath(), thumbView, thumbSize, thumbSize);
    }
}

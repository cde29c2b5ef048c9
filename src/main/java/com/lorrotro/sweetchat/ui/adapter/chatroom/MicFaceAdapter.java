/*
 * Shows each MicFaceModel as an icon with its name. Taps on the ll_all container go to the
 * adapter's child-click listener. This adapter keeps no selection state.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;

import java.util.List;

public class MicFaceAdapter extends BaseMyQuickAdapter<MicFaceModel, BaseViewHolder> {

    public MicFaceAdapter(BaseActivity mContext, @Nullable List<MicFaceModel> data) {
        super(mContext, R.layout.item_mic_face, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, MicFaceModel item) {
        ImageView iv_mic_face =  helper.getView(R.id.iv_mic_face);
        TextView tv_mic_face_name =  helper.getView(R.id.tv_mic_face_name);
        loadImage(item.getFace_icon(),iv_mic_face);
        tv_mic_face_name.setText(item.getFace_name());

        // Tap handling for ll_all is left to whoever sets the adapter's item-child click listener.
        helper.addOnClickListener(R.id.ll_all);
    }
}

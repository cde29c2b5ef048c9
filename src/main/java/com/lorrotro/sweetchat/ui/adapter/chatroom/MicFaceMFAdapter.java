/*
 * Shows each priced MicFaceModel with icon, name and price. A marker appears on the row whose id
 * equals selectId. The caller changes the selection through setSelectId and rebinds, and taps on
 * ll_all go to the adapter's child-click listener.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;

import java.util.List;

public class MicFaceMFAdapter extends BaseMyQuickAdapter<MicFaceModel, BaseViewHolder> {

    /**
     * Null means no row shows the selection marker.
     */
    public String selectId;

    public MicFaceMFAdapter(BaseActivity context,@Nullable List<MicFaceModel> data) {
        super(context,R.layout.item_mic_face_mf, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, MicFaceModel item) {
        ImageView iv_mic_face =  helper.getView(R.id.iv_mic_face);
        TextView tv_mic_face_name =  helper.getView(R.id.tv_mic_face_name);
        TextView tv_price =  helper.getView(R.id.tv_price);
        View v =  helper.getView(R.id.v_select_magic);
        // Concatenating with "" makes a String, so setText does not treat a numeric price as a
        // resource id. A price of 10 shows "10".
        tv_price.setText(""+item.getPrice());
        loadImage(item.getFace_icon(),iv_mic_face);
        tv_mic_face_name.setText(item.getFace_name());

        // The marker shows only when the ids match exactly. Every other row hides it, so a
        // recycled view never keeps an old marker.
        if(selectId!=null&&selectId.equals(item.getId())){
            v.setVisibility(View.VISIBLE);
        }else {
            v.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.ll_all);
    }

    /**
     * Only stores the id. The caller must notify the adapter so rows redraw their marker.
     */
    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }
}

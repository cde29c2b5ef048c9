/*
 * Shows room background choices as rounded images with their names and a checked marker, and
 * forwards image taps to the adapter's child-click listener. The checked row comes from chooseId
 * when it is set, and otherwise from each item's own is_selection flag.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.chatroom.RoomBgModel;

import java.util.List;

public class RoomBgAdapter extends BaseMyQuickAdapter<RoomBgModel, RoomBgAdapter.MyAdapterViewHolder> {
    public BaseActivity mContext;
    public BaseDialog mDialog;
    /**
     * Empty means no explicit choice. setChooseId does not redraw rows, so the marker only moves
     * on the next bind or notify.
     */
    public String chooseId = "";

    public void setChooseId(String chooseId) {
        this.chooseId = chooseId;
    }

    public RoomBgAdapter(BaseActivity mContext, @Nullable List<RoomBgModel> data) {
        super(mContext, R.layout.item_room_bg, data);
        this.mContext = mContext;
    }

    @Override
    public void convert(final MyAdapterViewHolder helper, final RoomBgModel item) {
        // The check matches by substring, so any name containing the localized default label gets
        // the bundled image; getName must not be null.
        if (item.getName().contains(mContext.getStrRes(R.string.room_bg_default))) {//如果包含默认肯定用自己的本地的图片
            // Both branches round the image corners by 10 dp, converted to pixels for the current
            // screen.
            loadRoundImage(R.drawable.new_img_chatroom_bg, helper.ivRoomBg, SizeUtils.dp2px(10));
        } else {
            loadRoundImage(item.getImage(), helper.ivRoomBg, SizeUtils.dp2px(10), R.color.main_touming_color);
        }
        helper.tvBgName.setText(item.getName());
        // A non-empty chooseId picks the checked row on every bind; only when it is empty does
        // is_selection decide. chooseId must not be null, or equals throws.
        if (chooseId.equals(item.getId())) {
            helper.rlChecked.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(chooseId)&&item.getIs_selection()==1) {
            helper.rlChecked.setVisibility(View.VISIBLE);
        }else{
            helper.rlChecked.setVisibility(View.INVISIBLE);
        }
        // The image is registered by its view id, so taps reach the adapter's child-click listener
        // rather than a per-row listener.
        helper.addOnClickListener(helper.ivRoomBg.getId());
    }

    public class MyAdapterViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_room_bg)
        public ImageView ivRoomBg;
        @Bind(R.id.rl_checked)
        public RelativeLayout rlChecked;
        @Bind(R.id.tv_bg_name)
        public TextView tvBgName;

        public MyAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

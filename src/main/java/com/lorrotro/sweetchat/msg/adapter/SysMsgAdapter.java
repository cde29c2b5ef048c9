package com.lorrotro.sweetchat.msg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.msg.module.MsgCategory;
import com.lorrotro.sweetchat.msg.view.DropFake;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;

import java.util.List;

public class SysMsgAdapter extends BaseMyQuickAdapter<MsgCategory, BaseViewHolder> {
    public BaseActivity mActivity;

    public SysMsgAdapter(BaseActivity activity, List<MsgCategory> data) {
        super(activity, R.layout.msg_item_recent, data);
        mActivity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, MsgCategory item) {
        TextView contactNameTv = helper.getView(R.id.tv_recent_name);
        ImageView headPicIv = helper.getView(R.id.iv_head_picture);
        DropFake unReadMsgTv = helper.getView(R.id.unread_number_tip);
        if (item.getType() == 1) {
            contactNameTv.setText(R.string.system_messages);
            loadImage(R.drawable.message_bth_ic_system, headPicIv);
            int sysMsg = (int) SharedPreferencesUtils.get(mContext, "SYS_MSG_NUM", 0);
            if (sysMsg > 0) {
                unReadMsgTv.setText(sysMsg + "");
                unReadMsgTv.setVisibility(View.VISIBLE);
            } else {
                unReadMsgTv.setText("");
                unReadMsgTv.setVisibility(View.GONE);
            }
        } else {

            contactNameTv.setText(R.string.sweet_team);
            loadImage(R.drawable.message_bth_ic_team, headPicIv);
            int sysMsg = (int) SharedPreferencesUtils.get(mContext, "WOWO_MSG_NUM", 0);
            if (sysMsg > 0) {
                unReadMsgTv.setText(sysMsg + "");
                unReadMsgTv.setVisibility(View.VISIBLE);
            } else {
                unReadMsgTv.setText("");
                unReadMsgTv.setVisibility(View.GONE);
            }
        }
        TextView contentTv = helper.getView(R.id.tv_recent_content);


        contentTv.setText(item.getRecentMsg());
    }

}

/*
 * Shows a list of entries, each with the author's avatar, nickname, time, content and an optional
 * tag derived from the entry type. Tapping the avatar opens that author's HUserPageActivity.
 * Long-pressing the entry body does something only after setMe(true): it asks for confirmation,
 * then passes the entry id to the NestLeaveListCallBack set through setCallBack. Both isMe and
 * callBack are read when the gesture happens, so they can be set after the list is bound.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.NestLeaveListCallBack;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.model.NestLeaveListModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class NestLeaveListAdapter extends BaseQuickAdapter<NestLeaveListModel, BaseViewHolder> {
    public BaseActivity mActivity;
    /**
     * When false, a long press on a row only returns, without showing the dialog.
     */
    public boolean isMe;
    public NestLeaveListCallBack callBack;

    public NestLeaveListAdapter(BaseActivity mActivity) {
        super(R.layout.item_nest_leave_list);
        this.mActivity = mActivity;
    }

    public void setCallBack(NestLeaveListCallBack callBack) {
        this.callBack = callBack;
    }

    public void setMe(boolean me) {
        isMe = me;
    }

    @Override
    public void convert(BaseViewHolder helper, NestLeaveListModel item) {
        TextView tvTag = helper.getView(R.id.tv_tag);
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        RelativeLayout flInfo = helper.getView(R.id.fl_info);

        // String concatenation turns a null nickname, time or content into the text "null" rather
        // than passing null to the view.
        tvName.setText("" + item.getNickname());
        helper.setText(R.id.tv_time, "" + item.getAdd_time());
        helper.setText(R.id.tv_info, "" + item.getContent());

        // Types "2" and "3" each show their own tag string. Any other type, including null, hides
        // the tag so that a recycled row does not keep an old one.
        if ("2".equals(item.getType())) {
            tvTag.setText(mActivity.getString(R.string.cp_only_cp));
            tvTag.setVisibility(View.VISIBLE);
        } else if ("3".equals(item.getType())) {
            tvTag.setText(R.string.cp_only_me);
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }

        // Sex 1 puts the name view in the selected state. Any other value clears the selected
        // state, which may be left over from a recycled row.
        if (item.getSex() == 1) {
            tvName.setSelected(true);
        } else {
            tvName.setSelected(false);
        }

        GlideUtils.loadAvatar(mActivity, item.getIcon_url(), ivPhoto);

        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, HUserPageActivity.class);
                intent.putExtra("wowoid", item.getWowo_id());
                mActivity.launchActivity(intent);
            }
        });

        // The id is captured at bind time, so confirming deletes the entry this row showed when it
        // was bound.
        String id = item.getId();
        flInfo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isMe) {
                    DialogManagerUtil.getInstance().showNestDialog(mActivity, mActivity.getString(R.string.cp_del_msg_ok),
                            new DialogOKCallBack() {
                                @Override
                                public void onClickOK() {
                                    if (callBack != null) {
                                        callBack.onNestLeave(id);
                                    }
                                }

                                @Override
                                public void onClickCancel() {

                                }
                            });
                }
                // Returning false reports the long press as not consumed by this listener.
                return false;
            }
        });
    }
}

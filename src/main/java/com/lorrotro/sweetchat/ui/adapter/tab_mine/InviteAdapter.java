/*
 * Shows invited users as item_invite rows through MyViewHolder, whose view fields ButterKnife
 * fills when the holder is created. Each row shows an avatar, nickname, join time and sex icon,
 * plus an action button whose text, color and background follow the item's status string. Tapping
 * the avatar opens the user's page. Tapping the button either opens an IM chat and sends a
 * formatted invite text (status "0" with an account id) or shows the receive dialog through the
 * registered InviteCallback (status "1"). Binding and the IM send are each wrapped in try/catch,
 * and a failed send shows an error toast.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.interfaces.InviteCallback;
import com.lorrotro.sweetchat.model.InviteModel;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManager;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 邀请
 */

public class InviteAdapter extends BaseQuickAdapter<InviteModel, InviteAdapter.MyViewHolder> {

    /**
     * Activity used for image loading, resources, starting the user page, the dialog and toasts.
     */
    public BaseActivity mContext;
    /**
     * Null until setCallback is called; while it is null, the status "1" button does nothing.
     */
    public InviteCallback callback;

    public InviteAdapter(BaseActivity context) {
        super(R.layout.item_invite);
        this.mContext = context;
    }

    public void setCallback(InviteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void convert(MyViewHolder helper, final InviteModel item) {
        try {
            GlideUtils.loadUrl(mContext, item.getIcon_url(), helper.ivIcon);
            final String nickname = item.getNickname();
            helper.tvNickname.setText(nickname);
            helper.tvJoinTime.setText(item.getTime());
            if (item.getSex() == 1) {
                helper.ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                helper.ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }

            //邀请文字 0普通邀请文字,1.邀请领取，2.邀请已领取
            final String status = item.getStatus();
            // Status is compared as a String. Any value other than "0", "1" or "2", including
            // null, leaves the button with whatever text, color and background the recycled view
            // last had.
            if ("0".equals(status)) {
                helper.tvCancel.setText(R.string.invite_message);
                helper.tvCancel.setTextColor(mContext.getResources().getColor(R.color.universal_top_select));
                helper.tvCancel.setBackgroundResource(R.drawable.bg_invite_btn_message);
            } else if ("1".equals(status)) {
                helper.tvCancel.setText(R.string.invite_receive);
                helper.tvCancel.setTextColor(mContext.getResources().getColor(R.color.white));
                helper.tvCancel.setBackgroundResource(R.drawable.bg_invite_btn_blue);
            } else if ("2".equals(status)) {
                helper.tvCancel.setText(R.string.inivite_received);
                helper.tvCancel.setTextColor(mContext.getResources().getColor(R.color.white));
                helper.tvCancel.setBackgroundResource(R.drawable.bg_invite_btn_gray);
            }

            helper.ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    intent.putExtra("wowoid", item.getWowo_id());
                    mContext.startActivity(intent);
                }
            });

            // These values are read once at bind time into finals, so the button listener uses
            // this row's values.
            final String prize_diamond = item.getPrize_diamond();
            final String wowo_id = item.getWowo_id();
            final String yunxin_accid = item.getYunxin_accid();

            helper.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status "0" needs a non-empty IM account id; without one the tap does
                    // nothing.
                    if ("0".equals(status) && !StringUtils.isEmpty(yunxin_accid)) {
                        try {
                            // Opens the chat screen first, then sends the text to the same account
                            // as a one-to-one message; false tells sendMessage that this is not a
                            // resend.
                            YxSendMsgManager.getInstance().openChatByAccount(mContext, yunxin_accid);
                            // invite_message_start is a format string that takes the prize diamond
                            // text as its one argument.
                            IMMessage message = MessageBuilder.createTextMessage(yunxin_accid, SessionTypeEnum.P2P, String.format(mContext.getStrRes(R.string.invite_message_start), prize_diamond + ""));
                            NIMClient.getService(MsgService.class).sendMessage(message, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception from opening the chat or sending the message ends here
                            // and shows user_page_im_error as a toast.
                            mContext.showToast(mContext.getStrRes(R.string.user_page_im_error));
                        }
                    } else if ("1".equals(status) && callback != null) {
                        // Status "2", and status "1" without a callback, fall through with no
                        // action.
                        DialogManagerUtil.getInstance().showInviteReceiveDialog(mContext, callback, nickname, prize_diamond, wowo_id);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_icon)
        public ImageView ivIcon;
        @Bind(R.id.tv_nickname)
        public TextView tvNickname;
        @Bind(R.id.iv_sex)
        public ImageView ivSex;
        @Bind(R.id.tv_join_time)
        public TextView tvJoinTime;
        @Bind(R.id.tv_cancel)
        public TextView tvCancel;
        @Bind(R.id.ll_all)
        public LinearLayout llAll;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

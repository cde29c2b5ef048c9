package com.lorrotro.sweetchat.msg.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velvaza.emoji.EmojiUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.msg.custom_msg.AddFriendAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.AddGxAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.CreateRoomAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.DecorateAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.JumpH5Attachment;
import com.lorrotro.sweetchat.msg.custom_msg.SendGiftAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.StickerAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.UnionAttachment;
import com.lorrotro.sweetchat.msg.manager.DropManager;
import com.lorrotro.sweetchat.msg.module.RecentContactBean;
import com.lorrotro.sweetchat.msg.nim.NimUserHandler;
import com.lorrotro.sweetchat.msg.view.DropFake;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

public class RecentMsgAdapter extends BaseMyQuickAdapter<RecentContactBean, BaseViewHolder> {

    public String mNewName = "";
    public BaseActivity mActivity;

    public RecentMsgAdapter(BaseActivity activity, int layoutResId, List<RecentContactBean> data) {
        super(activity, layoutResId, data);
        mActivity = activity;
    }


    private String getHeadIcon(String url, String account) {
        if (NimUserHandler.getInstance().getUserInfoMap() != null && !TextUtils.isEmpty(account)) {
            NimUserInfo info = NimUserHandler.getInstance().getUserInfoMap().get(account);

            if (info != null && !TextUtils.isEmpty(info.getAvatar())) {
                mNewName = info.getName();
                return info.getAvatar();
            } else
                return url;

        }
        return url;
    }


    @Override
    public void convert(final BaseViewHolder helper, final RecentContactBean item) {
        if (item == null) return;
        int unreadMsgCount = item.getRecentContact().getUnreadCount();
        UserInfo userInfo = item.getUserInfo();
        if (userInfo == null) return;

        TextView contactNameTv = helper.getView(R.id.tv_recent_name);
        TextView contentTv = helper.getView(R.id.tv_recent_content);
        final DropFake unReadMsgTv = helper.getView(R.id.unread_number_tip);
        ImageView headPicIv = helper.getView(R.id.iv_head_picture);
        loadCircleImage(getHeadIcon(item.getUserInfo().getAvatar(), item.getUserInfo().getAccount()), headPicIv);
        contactNameTv.setText(userInfo.getName());

        if (item.getRecentContact().getMsgType().equals(MsgTypeEnum.custom)) {
            if (item.getRecentContact().getAttachment() instanceof CreateRoomAttachment) {
                CreateRoomAttachment roomAttachment = (CreateRoomAttachment) item.getRecentContact().getAttachment();
                if (roomAttachment != null)
                    contentTv.setText(R.string.msg_create_room_attachment);
            } else if (item.getRecentContact().getAttachment() instanceof JumpH5Attachment) {
                JumpH5Attachment jumpH5Attachment = (JumpH5Attachment) item.getRecentContact().getAttachment();
                if (jumpH5Attachment != null)
                    contentTv.setText(R.string.msg_jump_h5_attachment);
            } else if (item.getRecentContact().getAttachment() instanceof AddFriendAttachment) {
                AddFriendAttachment addFriendAttachment = (AddFriendAttachment) item.getRecentContact().getAttachment();
                if (addFriendAttachment != null)
                    contentTv.setText(R.string.msg_add_friend_attachment);
            } else if (item.getRecentContact().getAttachment() instanceof UnionAttachment) {
                UnionAttachment unionAttachment = (UnionAttachment) item.getRecentContact().getAttachment();
                if (unionAttachment != null)
                    contentTv.setText(R.string.msg_union_attachment);
            } else if (item.getRecentContact().getAttachment() instanceof StickerAttachment) {
                StickerAttachment stickerAttachment = (StickerAttachment) item.getRecentContact().getAttachment();
                if (stickerAttachment != null)
                    contentTv.setText(R.string.msg_sticker_attachment);
            } else if (item.getRecentContact().getAttachment() instanceof DecorateAttachment) {
                DecorateAttachment decorateAttachment = (DecorateAttachment) item.getRecentContact().getAttachment();
                if (decorateAttachment != null)
                    contentTv.setText(R.string.msg_decorate_attachment);
            } else if (item.getRecentContact().getAttachment() instanceof AddGxAttachment) {
                AddGxAttachment addGxAttachment = (AddGxAttachment) item.getRecentContact().getAttachment();
                if (addGxAttachment != null)
                    contentTv.setText(R.string.msg_add_gx_attachment);
            } else if (item.getRecentContact().getAttachment() instanceof SendGiftAttachment) {
                SendGiftAttachment sendGiftAttachment = (SendGiftAttachment) item.getRecentContact().getAttachment();
                if (sendGiftAttachment != null)
                    contentTv.setText(R.string.msg_send_gift_attachment);
            }
        } else if (item.getRecentContact().getAttachment() instanceof ImageAttachment) {
           ImageAttachment imageAttachment = (ImageAttachment) item.getRecentContact().getAttachment();
            if (imageAttachment != null)
                contentTv.setText(R.string.msg_img_attachment);
        }else if (item.getRecentContact().getAttachment() instanceof AudioAttachment) {
            if ((AudioAttachment) item.getRecentContact().getAttachment() != null)
                contentTv.setText(R.string.msg_voice_attachment);
        }
        else {
            contentTv.setText(EmojiUtils.text2Emoji(mContext, item.getRecentContact().getContent(), contentTv.getTextSize()));
        }
        if (unreadMsgCount > 0) {
            unReadMsgTv.setVisibility(View.VISIBLE);
            unReadMsgTv.setText("" + unreadMsgCount);
        } else {
            unReadMsgTv.setVisibility(View.GONE);
            unReadMsgTv.setText("");
        }
        unReadMsgTv.setTouchListener(new DropFake.ITouchListener() {
            @Override
            public void onDown() {
                DropManager.getInstance().setTag(item.getRecentContact());
                DropManager.getInstance().showCover(unReadMsgTv, unReadMsgTv.getText());
            }

            @Override
            public void onMove(float curX, float curY) {
                DropManager.getInstance().moveCover(curX, curY);
            }

            @Override
            public void onUp() {
                DropManager.getInstance().clearCover();
            }
        });
    }
}

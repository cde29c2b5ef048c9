/*
 * Receives incoming IM message batches from the NIM SDK. For peer-to-peer text messages that carry
 * accept flags, it posts EventBus refresh events, then turns the last message of each batch into
 * one line of notification text. observeMessages must run with register true before anything
 * arrives, and it also stores the Context used for string lookups. The messageObserver forwards
 * each batch through dispatchMessages to handleMessages, which applies the friend-request and
 * only-friends settings from SettingManager and hands the text to a new NotificationHelper.
 */
package com.lorrotro.sweetchat.msg.notice;

import android.content.Context;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.custom_msg.AddFriendAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.AddGxAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.CreateRoomAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.DecorateAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.JumpH5Attachment;
import com.lorrotro.sweetchat.msg.custom_msg.StickerAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.TipsAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.UnionAttachment;
import com.lorrotro.sweetchat.msg.manager.SettingManager;
import com.lorrotro.sweetchat.msg.module.EventRefreshFriendList;
import com.lorrotro.sweetchat.msg.module.EventRefreshGX;
import com.lorrotro.sweetchat.msg.share.NimUIKit;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoticeMsgManager {
    /**
     * Set by observeMessages; the string resource lookups in handleMessages read this field
     * directly rather than the fallback context.
     */
    public Context context;
    /**
     * Single shared instance, created on the first getInstance call and reused afterwards.
     */
    public static NoticeMsgManager instance;


    /**
     * 获取NoticeMsgManager实例 ,单例模式
     */
    public static NoticeMsgManager getInstance()
    {
        if(instance == null)
        {
            instance = new NoticeMsgManager();
        }
        return instance;
    }

    /**
     * 消息接收观察者
     */
    public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        // Forwards each delivered batch to this same instance, so the object registered in
        // observeMessages is the one whose context is used.
        @Override
        public void onEvent(List<IMMessage> messages) {
            NoticeMsgManager.dispatchMessages(NoticeMsgManager.this, messages);
        }
    };

    /**
     * 注册/注销消息接收观察者
     *
     * @param context  上下文
     * @param register 是否注册
     */
    public void observeMessages(Context context, boolean register) {
        this.context = context;
        // The same messageObserver field is passed on both calls, which lets register false remove
        // the observer that register true added.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, register);
    }


    /**
     * 消息接收观察者 - 消息分发
     */
    public static void dispatchMessages(NoticeMsgManager manager, List<IMMessage> messages) {
        manager.handleMessages(messages);
    }

    public final void handleMessages(List<IMMessage> messages) {
        // A null batch produces no events and no notification.
        if (messages != null) {
            // Settings reads and the NotificationHelper fall back to the application context when
            // no context has been stored.
            Context context = this.context != null ? this.context : NimUIKit.getAppContext();
            for (IMMessage imMessage:messages){
                LogUtil.logLongTagged("eee", "11111111");
                // Only peer-to-peer text messages are checked for the refresh flags, and every
                // message in the batch is examined, not just the last.
                if (imMessage.getSessionType() == SessionTypeEnum.P2P && imMessage.getMsgType() == MsgTypeEnum.text){
                    if (imMessage.getRemoteExtension()!=null){
                        // The flag must be the String "1"; a numeric 1 in the extension map fails
                        // equals and triggers no refresh.
                        if ("1".equals(imMessage.getRemoteExtension().get("accept"))){
                            EventBus.getDefault().post(new EventRefreshFriendList());
                        }
                        // Checked independently of accept, so one message carrying both flags
                        // posts both refresh events.
                        if ("1".equals(imMessage.getRemoteExtension().get("isAcceptRela"))){
                            EventBus.getDefault().post(new EventRefreshGX());
                            LogUtil.logLongTagged("test_gx","接收到消息，准备刷新关系谱");
                        }
                    }
                }
            }


            // Counts every message in the batch regardless of type; used below for the bracketed
            // count prefix when more than one arrived.
            int size = messages.size();
            // Only the newest message shapes the notification; an empty non-null list makes this
            // get(-1) throw IndexOutOfBoundsException.
            IMMessage message = messages.get(messages.size() - 1);
            if (message.getAttachment() instanceof AddFriendAttachment) {
                // Returning here skips only the notification; the refresh events above have
                // already been posted.
                if (SettingManager.getInstance().getFriendRequestNotify(context) == 0) {
                    return;
                }
            }

            // 接收消息是不是好友设置
            if (SettingManager.getInstance().getOnlyFriendMessage(context) == 1) {
                // With the only-friends setting equal to 1, a sender outside the friend list
                // produces no notification.
                if (!NIMClient.getService(FriendService.class).isMyFriend(message.getFromAccount())) {
                    return;
                }
            }
            StringBuffer buffer = new StringBuffer();
            String content = message.getContent();
            String nick = message.getFromNick();

            // Example: a batch of 3 ending in an image gives "[3", the counted-message string, the
            // sender nick, "：" and the image label; a single image omits the bracketed count.
            if (message.getMsgType() == MsgTypeEnum.image) {
                if (size > 1) {
                    buffer.append("[" + size + this.context.getResources().getString(R.string.tiao_0dd6f1e5650cda20913ab53c68127460) + nick + "：");
                    buffer.append(this.context.getString(R.string.tupian));
                } else {
                    buffer.append(nick + "：");
                    buffer.append(this.context.getString(R.string.tupian));
                }
            } else if (message.getMsgType() == MsgTypeEnum.audio) {
                if (size > 1) {
                    buffer.append("[" + size + this.context.getResources().getString(R.string.tiao_0dd6f1e5650cda20913ab53c68127460) + nick + "：");
                    buffer.append(this.context.getResources().getString(R.string.yuyin_b28dac055bb2b442c924ddb4c1d26e61));
                } else {
                    buffer.append(nick + "：");
                    buffer.append(this.context.getResources().getString(R.string.yuyin_b28dac055bb2b442c924ddb4c1d26e61));
                }
            } else if (message.getMsgType() == MsgTypeEnum.custom) {
                String custom_content = "";
                if (message.getAttachment() instanceof AddFriendAttachment) {
                    custom_content = this.context.getString(R.string.msg_add_friend_attachment);
                } else if (message.getAttachment() instanceof JumpH5Attachment) {
                    custom_content = this.context.getString(R.string.msg_jump_h5_attachment);
                } else if (message.getAttachment() instanceof CreateRoomAttachment) {
                    custom_content = this.context.getString(R.string.msg_create_room_attachment);
                } else if (message.getAttachment() instanceof DecorateAttachment) {
                    custom_content = this.context.getString(R.string.msg_decorate_attachment);
                } else if (message.getAttachment() instanceof TipsAttachment) {
                    // Tips attachments, like unrecognized ones in the final else, end handling
                    // with no notification.
                    return;
                } else if (message.getAttachment() instanceof UnionAttachment) {
                    custom_content = this.context.getString(R.string.msg_union_attachment);
                } else if (message.getAttachment() instanceof StickerAttachment) {
                    custom_content = this.context.getString(R.string.msg_sticker_attachment);
                }else if (message.getAttachment() instanceof AddGxAttachment) {
                    custom_content = this.context.getString(R.string.msg_add_gx_attachment);
                }else {
                    return;
                }
                buffer.append(nick + "：");
                buffer.append(custom_content);
            } else {
                // Text and every other type use the message content, so a text batch of 2 reads
                // "[2", the counted-message string, nick, "：" and the text.
                if (size > 1) {
                    buffer.append("[" + size + this.context.getResources().getString(R.string.tiao_0dd6f1e5650cda20913ab53c68127460) + nick + "：");
                    buffer.append(content);
                } else {
                    buffer.append(nick + "：");
                    buffer.append(content);
                }
            }
            // A new helper is made per batch; since it posts under a fixed notification ID, each
            // batch replaces the notification shown before.
            NotificationHelper notificationHelper = new NotificationHelper(context);
            notificationHelper.updateNotification(message, true, buffer.toString());
        }
    }
}

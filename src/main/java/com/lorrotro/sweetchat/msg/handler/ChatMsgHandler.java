/*
 * Builds outgoing NIM messages for one chat session and prepares loaded history for display. Each
 * create method targets the account and session type of the ChatSession given to the constructor.
 * The custom kinds fill an attachment, switch off enableHistory and use a string resource as their
 * text. queryMessages fetches older local messages asynchronously and hands them, with the anchor,
 * to an OnLoadMsgListener. addTimeTags then inserts empty timestamp messages wherever neighbouring
 * messages lie ten minutes or more apart.
 */
package com.lorrotro.sweetchat.msg.handler;

import android.content.Context;
import android.text.TextUtils;

import com.velvaza.emoji.StickerBean;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.custom_msg.AddFriendAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.CreateRoomAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.SendGiftAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.StickerAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.UnionAttachment;
import com.lorrotro.sweetchat.msg.module.ChatSession;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.io.File;
import java.util.List;

/**
 * 聊天消息处理
 */
public class ChatMsgHandler {

    /**
     * Resolves the string resources used as message text and in the content comparisons inside
     * addTimeTags.
     */
    public Context context;
    /**
     * Supplies the target account and session type for every message the create methods build, so
     * it must be non-null before any of them is called.
     */
    public ChatSession chatSession;

    /**
     * 构造方法
     * @param context
     * @param chatSession
     */
    public ChatMsgHandler(Context context, ChatSession chatSession){
        this.context=context;
        this.chatSession=chatSession;
    }



    //*************************消息类型************************
    /**
     * 创建文本消息
     * @param text
     * @return
     */
    public IMMessage createTextMessage(String text){
        return MessageBuilder.createTextMessage(
                chatSession.getChatAccount(),
                chatSession.getSessionType(),
                text);
    }



    /**
     * 创建图片消息
     * @param file
     * @return
     */
    public IMMessage createImageMessage(File file){
        // The file's own name becomes the image's display name, so a null file throws
        // NullPointerException here before the SDK is reached.
        return MessageBuilder.createImageMessage(
                chatSession.getChatAccount(),
                chatSession.getSessionType(),
                file,file.getName());
    }

    /**
     * 创建房间消息
     * @return
     */
    public IMMessage createRoomMessage(String roomId, String roomName, String roomIcon){
        CreateRoomAttachment attachment=new CreateRoomAttachment();
        attachment.setRoomId(roomId);
        attachment.setRoomIcon(roomIcon);
        attachment.setRoomName(roomName);
        // Each custom message built here gets its own config with the SDK's enableHistory flag
        // turned off; the other config fields are left as constructed.
        CustomMessageConfig config=new CustomMessageConfig();
        config.enableHistory=false;
        // The localized resource string is passed as the text content carried alongside the room
        // attachment.
        IMMessage message=MessageBuilder.createCustomMessage(
                chatSession.getChatAccount(),
                chatSession.getSessionType(),
                context.getResources().getString(R.string.shoudaolekaifangjian_62ccc0e917598162fd9ddb2ff2560eec),
                attachment,
                config);
        return message;
    }

    /**
     * 创建添加好友消息
     * @return
     */
    public IMMessage createAddFriendMessage(){
        AddFriendAttachment attachment=new AddFriendAttachment();
        // The state is always set to "1" for messages built here.
        attachment.setState("1");
        CustomMessageConfig config=new CustomMessageConfig();
        config.enableHistory=false;
        IMMessage message=MessageBuilder.createCustomMessage(
                chatSession.getChatAccount(),
                chatSession.getSessionType(),
                context.getString(R.string.msg_add_friend_attachment),
                attachment,
                config);
        return message;
    }

    /**
     * 创建斗图消息
     * @return
     */
    public IMMessage createStickerMessage(StickerBean bean){
        StickerAttachment attachment=new StickerAttachment();
        attachment.setStickerCategory(bean.getCategory());
        attachment.setStickerName(bean.getName());
        // Logs the sticker name under the test_gif tag before the message is built.
        LogUtil.logLongTagged("test_gif","最终发送的bean222==="+attachment.getStickerName());

        CustomMessageConfig config=new CustomMessageConfig();
        config.enableHistory=false;
        IMMessage message=MessageBuilder.createCustomMessage(
                chatSession.getChatAccount(),
                chatSession.getSessionType(),
                context.getString(R.string.tiezhibiaoqing),
                attachment,
                config);
        return message;
    }

    /**
     * 创建礼物消息
     * @return
     */
    public IMMessage createGiftMessage(String sendGiftWoId,String getGiftWoId,String giftImg,String giftInfo,String gifId){
        SendGiftAttachment attachment=new SendGiftAttachment();
        attachment.setSendGiftWoId(sendGiftWoId);
        attachment.setGetGiftWoId(getGiftWoId);
        attachment.setGiftImg(giftImg);
        attachment.setGiftInfo(giftInfo);
        attachment.setGifId(gifId);
        // gifPlay is fixed to "1"; the other five attachment fields come straight from the
        // arguments.
        attachment.setGifPlay("1");
        CustomMessageConfig config=new CustomMessageConfig();
        config.enableHistory=false;
        IMMessage message=MessageBuilder.createCustomMessage(
                chatSession.getChatAccount(),
                chatSession.getSessionType(),
                context.getString(R.string.msg_send_gift_attachment),
                attachment,
                config);
        return message;
    }

    /**
     * 创建音频消息
     * @param audioPath
     * @param audioTime
     * @return
     */
    public IMMessage createAudioMessage(String audioPath, long audioTime){
        // The path is wrapped in a File without checking that it exists; audioTime is handed to
        // the SDK unchanged as the clip duration.
        return MessageBuilder.createAudioMessage(
                chatSession.getChatAccount(),
                chatSession.getSessionType(),
                new File(audioPath),
                audioTime);
    }

    //***************************回调函数*************************


    /**
     * 拉取本地消息的回调函数
     */
    public interface OnLoadMsgListener {

        /**
         * Receives the loaded page together with the anchor that was queried, so the caller can
         * pass both on to addTimeTags.
         */
        void onMessagesLoaded(List<IMMessage> messages, IMMessage anchor);

        /**
         * Gets either the exception's message or a "code:" string carrying the SDK result code.
         */
        void onLoadFailed(String failedInfo);
    }




    //***********************************逻辑**************************



    /**
     * 查询本地历史消息
     * @param anchor 锚记的消息
     * @param listener 查询消息的回调
     */
    public void queryMessages(IMMessage anchor, OnLoadMsgListener listener){
        final OnLoadMsgListener l=listener;
        final IMMessage anchorMsg=anchor;
        // Asks for at most 20 messages older than the anchor; the result arrives later on the
        // callback, not as a return value.
        NIMClient.getService(MsgService.class).queryMessageListEx(
                anchor, QueryDirectionEnum.QUERY_OLD,20, true).setCallback(new RequestCallbackWrapper< List<IMMessage>>() {
            @Override
            public void onResult ( int code, List<IMMessage> messages, Throwable exception){
                // An exception is reported first, then a non-success code; only when both checks
                // pass does the list reach onMessagesLoaded.
                if (exception != null) {
                    l.onLoadFailed(exception.getMessage());
                    return;
                }
                if (code != ResponseCode.RES_SUCCESS) {
                    l.onLoadFailed("code:" + code);
                    return;
                }
                l.onMessagesLoaded(messages, anchorMsg);
            }
        });

    }

    /**
     * 在拉取数据中插入时间间隔消息
     * @param messageList
     * @return
     */
    public List<IMMessage> addTimeTags(List<IMMessage> messageList ,IMMessage anchor){
        // Requires a non-empty list and a non-null anchor; an empty list makes get(-1) throw. The
        // last element is treated as the message just before the anchor, and the first block
        // decides whether a tag goes in front of it.
        IMMessage lastMessage=messageList.get(messageList.size()-1);
        //第一条时间
        if (lastMessage.getAttachment() instanceof AddFriendAttachment||lastMessage.getAttachment() instanceof UnionAttachment){
            // When the last message carries a friend or union attachment, a tag is considered only
            // if that message came in and the anchor has neither attachment type; an outgoing one
            // never gets a tag here.
            if (lastMessage.getDirect()== MsgDirectionEnum.In){
                //时间是否相比上一条相差十分钟以上
                boolean ifAddTag=anchor.getAttachment() instanceof AddFriendAttachment
                        || anchor.getAttachment() instanceof UnionAttachment ? false : true;
                if (ifAddTag){
                    // Example: with anchor time 1,000,000 and last time 300,000 the gap is 700,000
                    // ms, at least 600,000, so a tag stamped 300,000 is inserted at size-1, just
                    // before the last message.
                    if (anchor.getTime()-lastMessage.getTime() >= 600000L){
                        messageList.add(messageList.size()-1,createTimeTagMessage(lastMessage));
                    }
                }
            }
        }else {
            // Otherwise an outgoing anchor whose content equals the wotongguolenidehaoyo string
            // resource gets no tag; any other anchor is judged by the time gap alone.
            if (anchor.getDirect()== MsgDirectionEnum.Out){
                if (!context.getResources().getString(R.string.wotongguolenidehaoyo_b0fefebc7d5f16d3e144742054a0ad6e)
                        .equals(anchor.getContent())){
                    if (anchor.getTime()-lastMessage.getTime()>= 600000L){
                        messageList.add(messageList.size()-1,createTimeTagMessage(lastMessage));
                    }
                }
            }else if (anchor.getTime()-lastMessage.getTime()>= 600000L){
                messageList.add(messageList.size()-1,createTimeTagMessage(lastMessage));
            }
        }

        //除第一条和第二条后所有时间
        for (int i=messageList.size()-2;i>0;i--){
            // Skips any pair where either message has an empty uuid.
            if (TextUtils.isEmpty(messageList.get(i).getUuid())||TextUtils.isEmpty(messageList.get(i-1).getUuid()))continue;
            // Pairs where either side has a friend or union attachment never get a tag.
            boolean ifAddTag= messageList.get(i).getAttachment() instanceof AddFriendAttachment
                    || messageList.get(i).getAttachment() instanceof UnionAttachment
                    || messageList.get(i-1).getAttachment() instanceof AddFriendAttachment
                    || messageList.get(i-1).getAttachment() instanceof UnionAttachment ? false : true;

            if (!ifAddTag)continue;

            // The same exception as for the anchor: no tag follows an outgoing message whose
            // content is that string resource.
            if (messageList.get(i-1).getDirect()== MsgDirectionEnum.Out &&
                    context.getResources().getString(R.string.wotongguolenidehaoyo_b0fefebc7d5f16d3e144742054a0ad6e).equals(messageList.get(i-1).getContent()))continue;

            if (messageList.get(i).getTime()-messageList.get(i-1).getTime() >= 600000L){
                // The tag takes message i's time and lands at index i, directly before that
                // message.
                messageList.add(i,createTimeTagMessage(messageList.get(i)));
            }
        }

        return messageList;
    }


    /**
     * 创建时间间隔消息
     * @param message
     * @return
     */
    public IMMessage createTimeTagMessage(IMMessage message){
        // Returns an empty message in the given message's session, stamped with that message's
        // time, so each tag shows the time of the message it precedes.
        return MessageBuilder.createEmptyMessage(
                message.getSessionId(),
                message.getSessionType(),
                message.getTime());
    }

}

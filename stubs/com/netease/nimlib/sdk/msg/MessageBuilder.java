// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/** Builds unsent messages addressed to sessionId. */
public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return NimStore.newMessage(sessionId, sessionType, MsgTypeEnum.text, text, null, System.currentTimeMillis(), false);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        return NimStore.newMessage(sessionId, sessionType, MsgTypeEnum.image, "", new ImageAttachment(file, displayName),
                System.currentTimeMillis(), false);
    }

    /** duration in milliseconds. */
    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        return NimStore.newMessage(sessionId, sessionType, MsgTypeEnum.audio, "", new AudioAttachment(file, duration),
                System.currentTimeMillis(), false);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment, CustomMessageConfig config) {
        return NimStore.newMessage(sessionId, sessionType, MsgTypeEnum.custom, content, attachment, System.currentTimeMillis(), false);
    }

    /** A message that is never sent, with no uuid: an anchor for history queries or a time tag. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return NimStore.newMessage(sessionId, sessionType, MsgTypeEnum.text, "", null, time, true);
    }
}

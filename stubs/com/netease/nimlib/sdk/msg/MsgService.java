// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/** Sending, history and recent conversations of the logged-in account. */
public class MsgService {
    /** Passed to setChattingAccount when no conversation is on screen. */
    public static final String MSG_CHATTING_ACCOUNT_NONE = "#none#";

    /** Stores the message for both parties and tells the receiver's observers. */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return NimStore.sendMessage(message);
    }

    /** Fetches a received attachment's file; thumbnails are always at hand already. */
    public AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        return NimStore.downloadAttachment(message);
    }

    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return NimStore.queryMessageListEx(anchor, direction, limit, asc);
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return NimStore.queryRecentContacts();
    }

    public void deleteRecentContact(RecentContact recent) {
        NimStore.deleteRecentContact(recent);
    }

    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        NimStore.clearChattingHistory(account);
    }

    /** Removes the logged-in account's own copy; the other party keeps theirs. */
    public void deleteChattingHistory(IMMessage message) {
        NimStore.deleteChattingHistory(message);
    }

    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        NimStore.setChattingAccount(account);
    }

    /** Saves the status, attachment state and attachment of the logged-in account's copy. */
    public void updateIMMessageStatus(IMMessage message) {
        NimStore.updateIMMessageStatus(message);
    }

    public int getTotalUnreadCount() {
        return NimStore.getTotalUnreadCount();
    }

    /** Parser that rebuilds custom attachments for the receiving side. */
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        NimStore.registerCustomAttachmentParser(parser);
    }
}

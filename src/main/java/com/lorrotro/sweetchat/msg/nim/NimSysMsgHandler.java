/*
 * Singleton that watches NIM system messages and keeps only add-friend notices. init registers the
 * observer. Each matching message raises a counter and is passed to the single listener if one is
 * set. The counter keeps growing until clearAddFriendMsgCount resets it.
 */
package com.lorrotro.sweetchat.msg.nim;

import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

/**
 * 云信系统通知：数收到的加好友通知，并交给 SystemMessageListener
 */
public class NimSysMsgHandler {

    public interface SystemMessageListener {
        void onAddFriendNotify(AddFriendNotify addFriendNotify);
    }

    private static NimSysMsgHandler instance;

    private int addFriendMsgCount;
    private SystemMessageListener messageListener;

    public static synchronized NimSysMsgHandler getInstance() {
        if (instance == null) {
            instance = new NimSysMsgHandler();
        }
        return instance;
    }

    private final Observer<SystemMessage> systemObserver = new Observer<SystemMessage>() {
        @Override
        public void onEvent(SystemMessage message) {
            // Both conditions must hold before the attachment is cast. Other system message types
            // are ignored and not counted.
            if (message.getType() == SystemMessageType.AddFriend && message.getAttachObject() instanceof AddFriendNotify) {
                // The count rises before the listener check, so notices that arrive with no
                // listener are still counted.
                addFriendMsgCount++;
                if (messageListener != null) {
                    messageListener.onAddFriendNotify((AddFriendNotify) message.getAttachObject());
                }
            }
        }
    };

    public void init(HMainActivity activity) {
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemObserver, true);
    }

    public void setMessageListener(SystemMessageListener listener) {
        this.messageListener = listener;
    }

    public int getAddFriendMsgCount() {
        return addFriendMsgCount;
    }

    public void clearAddFriendMsgCount() {
        // Resets to 0, so the next add-friend notice brings the count back to 1.
        addFriendMsgCount = 0;
    }
}

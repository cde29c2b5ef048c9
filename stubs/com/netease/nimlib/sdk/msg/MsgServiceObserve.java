// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/** Registers (register true) or removes observers of the logged-in account's message events. */
public class MsgServiceObserve {
    /** Messages received. */
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        NimStore.observeReceiveMessage(observer, register);
    }

    /** A message whose sending or attachment state changed. */
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        NimStore.observeMsgStatus(observer, register);
    }

    /** Conversations whose last message or unread count changed. */
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        NimStore.observeRecentContact(observer, register);
    }
}

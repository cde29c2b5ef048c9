// Stand-in for the Agora RTM SDK (signalling): in-process clients and channels (see RtmClient).
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

/** A channel as one client sees it. */
public class RtmChannel {
    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;
    private String memberId;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    /** Fails when the client is not logged in or this channel is already joined. */
    public void join(ResultCallback<Void> callback) {
        final List<RtmChannel> now;
        synchronized (RtmClient.class) {
            if (client.userId == null || memberId != null) {
                RtmClient.tell(callback, false, client.userId == null ? RtmClient.ERR_NOT_LOGGED_IN : RtmClient.ERR_ALREADY_DONE,
                        "not logged in or already joined");
                return;
            }
            memberId = client.userId;
            // Unlike the real SDK, where joins go through Agora's servers, membership is kept only
            // in this process's map, so only clients created in this same process see this member
            // or its messages.
            List<RtmChannel> members = RtmClient.channels.computeIfAbsent(channelId, k -> new ArrayList<>());
            members.add(this);
            now = new ArrayList<>(members);
        }
        RtmClient.tell(callback, true, 0, null);
        final RtmChannelMember joined = new RtmChannelMember(memberId, channelId);
        RtmClient.events.execute(() -> {
            for (RtmChannel member : now) {
                if (member != this) {
                    member.listener.onMemberJoined(joined);
                }
                member.listener.onMemberCountUpdated(now.size());
            }
        });
    }

    /** Delivers the message to the other members of the channel (not back to the sender). Fails when this
     *  channel is not joined. */
    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        final List<RtmChannel> others = new ArrayList<>();
        final RtmChannelMember from;
        synchronized (RtmClient.class) {
            if (memberId == null) {
                RtmClient.tell(callback, false, RtmClient.ERR_NOT_LOGGED_IN, "not in the channel");
                return;
            }
            from = new RtmChannelMember(memberId, channelId);
            for (RtmChannel member : RtmClient.channels.get(channelId)) {
                if (member != this) {
                    others.add(member);
                }
            }
        }
        final RtmMessage sent = new RtmMessage(message.getText());
        RtmClient.tell(callback, true, 0, null);
        RtmClient.events.execute(() -> {
            for (RtmChannel member : others) {
                member.listener.onMessageReceived(sent, from);
            }
        });
    }

    public void leave(ResultCallback<Void> callback) {
        boolean left;
        synchronized (RtmClient.class) {
            left = memberId != null;
            leaveQuietly();
        }
        RtmClient.tell(callback, left, RtmClient.ERR_NOT_LOGGED_IN, "not in the channel");
    }

    public void release() {
        synchronized (RtmClient.class) {
            leaveQuietly();
        }
    }

    /** Leaves (caller holds the lock) and tells the remaining members. */
    void leaveQuietly() {
        if (memberId == null) {
            return;
        }
        List<RtmChannel> members = RtmClient.channels.get(channelId);
        members.remove(this);
        if (members.isEmpty()) {
            RtmClient.channels.remove(channelId);
        }
        final RtmChannelMember gone = new RtmChannelMember(memberId, channelId);
        memberId = null;
        final List<RtmChannel> now = new ArrayList<>(members);
        RtmClient.events.execute(() -> {
            for (RtmChannel member : now) {
                member.listener.onMemberLeft(gone);
                member.listener.onMemberCountUpdated(now.size());
            }
        });
    }
}

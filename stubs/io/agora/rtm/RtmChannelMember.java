// Stand-in for the Agora RTM SDK (signalling): in-process clients and channels (see RtmClient).
package io.agora.rtm;

/** A user in a channel, as told to the other members. */
public class RtmChannelMember {
    private final String userId;
    private final String channelId;

    RtmChannelMember(String userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        return userId + "@" + channelId;
    }
}

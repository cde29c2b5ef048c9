// Stand-in for the Agora RTM SDK (signalling): clients of this process log in under a user id
// and join channels kept in memory; the members of a channel are told who joins and leaves and
// how many they are, and get the text messages sent on it. Joining needs a logged-in client. All callbacks and events come on one RTM
// event thread, as with the real SDK. No server is contacted.
package io.agora.rtm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtmClient {
    static final int ERR_NOT_LOGGED_IN = 101;
    static final int ERR_ALREADY_DONE = 102;

    /** Members of each channel of this process. */
    static final Map<String, List<RtmChannel>> channels = new HashMap<>();
    static final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rtm-events");
        t.setDaemon(true);
        return t;
    });

    final RtmClientListener listener;
    String userId;
    private final List<RtmChannel> created = new ArrayList<>();

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        boolean ok;
        synchronized (RtmClient.class) {
            ok = this.userId == null && userId != null && !userId.isEmpty();
            if (ok) {
                this.userId = userId;
            }
        }
        tell(callback, ok, ERR_ALREADY_DONE, "already logged in or no user id");
    }

    /** Leaves every channel of this client and logs out. */
    public void logout(ResultCallback<Void> callback) {
        boolean ok;
        synchronized (RtmClient.class) {
            ok = userId != null;
            if (ok) {
                for (RtmChannel channel : created) {
                    channel.leaveQuietly();
                }
                userId = null;
            }
        }
        tell(callback, ok, ERR_NOT_LOGGED_IN, "not logged in");
    }

    /** A text message to send on a channel. */
    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        RtmChannel channel = new RtmChannel(this, channelId, listener);
        synchronized (RtmClient.class) {
            created.add(channel);
        }
        return channel;
    }

    public void release() {
        logout(null);
    }

    static void tell(final ResultCallback<Void> callback, final boolean ok, final int code, final String why) {
        if (callback == null) {
            return;
        }
        events.execute(() -> {
            if (ok) {
                callback.onSuccess(null);
            } else {
                callback.onFailure(new ErrorInfo(code, why));
            }
        });
    }
}

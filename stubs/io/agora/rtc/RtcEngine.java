// Stand-in for the Agora RTC SDK (voice channels). The real engine needs native libraries that
// don't load here; this one keeps the channels of this process in memory and plays, records and
// mixes no sound. Each create makes an engine (so a test can put several users in one channel);
// destroy() ends the latest one not yet destroyed. Joining reports onJoinChannelSuccess to the joiner and onUserJoined between it
// and the others already in the same channel; leaving reports onUserOffline to the others. With
// volume indication on, each interval reports every member of the channel, with a level that
// follows the calls made (0 when its local stream is muted or its recording volume is 0), since
// no microphone is read. Events come on the engine's own thread, as the app expects.
package io.agora.rtc;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class RtcEngine {
    /** Members of each channel of this process. */
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static final Deque<RtcEngine> engines = new ArrayDeque<>();

    private final IRtcEngineEventHandler handler;
    private final ScheduledExecutorService events;
    private String channel;
    private int uid;
    private long joinedAt;
    private boolean localMuted;
    private boolean remoteMuted;
    private int recordingVolume = 100;
    private String mixingFile;
    private ScheduledFuture<?> volumeReports;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
        this.events = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "rtc-events");
            t.setDaemon(true);
            return t;
        });
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        RtcEngine engine = new RtcEngine(handler);
        engines.push(engine);
        return engine;
    }

    /** Leaves the channel and stops the events of the latest engine created. */
    public static synchronized void destroy() {
        RtcEngine engine = engines.poll();
        if (engine != null) {
            engine.release();
        }
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    /** uid 0 picks a free id. Returns 0, or -1 when already in a channel. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        List<RtcEngine> others;
        synchronized (RtcEngine.class) {
            if (channel != null) {
                return -1;
            }
            List<RtcEngine> members = channels.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                channels.put(channelName, members);
            }
            uid = optionalUid != 0 ? optionalUid : freeUid(members);
            channel = channelName;
            joinedAt = System.currentTimeMillis();
            others = new ArrayList<>(members);
            members.add(this);
        }
        final String joined = channelName;
        final int me = uid;
        events.execute(() -> handler.onJoinChannelSuccess(joined, me, 0));
        for (final RtcEngine other : others) {
            final int them = other.uid;
            events.execute(() -> handler.onUserJoined(them, 0));
            other.events.execute(() -> other.handler.onUserJoined(me, other.elapsed()));
        }
        return 0;
    }

    public int leaveChannel() {
        List<RtcEngine> others;
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return 0;
            }
            List<RtcEngine> members = channels.get(channel);
            members.remove(this);
            if (members.isEmpty()) {
                channels.remove(channel);
            }
            others = new ArrayList<>(members);
            channel = null;
        }
        final int me = uid;
        for (final RtcEngine other : others) {
            other.events.execute(() -> other.handler.onUserOffline(me, 0));
        }
        return 0;
    }

    /** interval in ms; 0 or less stops the reports. */
    public synchronized int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        if (volumeReports != null) {
            volumeReports.cancel(false);
            volumeReports = null;
        }
        if (interval > 0) {
            volumeReports = events.scheduleAtFixedRate(this::reportVolumes, interval, interval, TimeUnit.MILLISECONDS);
        }
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        localMuted = muted;
        return 0;
    }

    public synchronized int muteAllRemoteAudioStreams(boolean muted) {
        remoteMuted = muted;
        return 0;
    }

    /** volume 0..400, 100 is unchanged. */
    public synchronized int adjustRecordingSignalVolume(int volume) {
        recordingVolume = Math.max(0, Math.min(400, volume));
        return 0;
    }

    /** Takes note of the file to mix in; nothing is played. */
    public synchronized int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        mixingFile = filePath;
        return 0;
    }

    /** -1 when no mixing was started. */
    public synchronized int pauseAudioMixing() {
        return mixingFile == null ? -1 : 0;
    }

    /** -1 when no mixing was started. */
    public synchronized int resumeAudioMixing() {
        return mixingFile == null ? -1 : 0;
    }

    /** volume 0..100; nothing is played, so there is nothing to change. */
    public int adjustAudioMixingVolume(int volume) {
        return 0;
    }

    /** Level this member is sending: 0 when muted or at recording volume 0, else scaled from the recording volume. */
    private synchronized int sendingLevel() {
        return localMuted ? 0 : Math.min(255, recordingVolume * 255 / 400);
    }

    private void reportVolumes() {
        List<RtcEngine> members;
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return;
            }
            members = new ArrayList<>(channels.get(channel));
        }
        boolean hearOthers;
        synchronized (this) {
            hearOthers = !remoteMuted;
        }
        List<IRtcEngineEventHandler.AudioVolumeInfo> speakers = new ArrayList<>();
        int total = 0;
        for (RtcEngine member : members) {
            int level = member == this || hearOthers ? member.sendingLevel() : 0;
            speakers.add(new IRtcEngineEventHandler.AudioVolumeInfo(member == this ? 0 : member.uid, level));
            total = Math.max(total, level);
        }
        handler.onAudioVolumeIndication(speakers.toArray(new IRtcEngineEventHandler.AudioVolumeInfo[0]), total);
    }

    private int elapsed() {
        return (int) (System.currentTimeMillis() - joinedAt);
    }

    private static int freeUid(List<RtcEngine> members) {
        int candidate = 1;
        for (RtcEngine m : members) {
            candidate = Math.max(candidate, m.uid + 1);
        }
        return candidate;
    }

    private void release() {
        leaveChannel();
        events.shutdownNow();
    }
}

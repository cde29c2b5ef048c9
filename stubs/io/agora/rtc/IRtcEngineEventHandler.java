// Stand-in for the Agora RTC SDK (voice channels): plain in-process engine, plays and records no
// sound (see RtcEngine). This is the event handler the app extends; every event is optional.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** Loudness of one speaker; uid 0 is the local user. volume runs 0..255. */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;

        public AudioVolumeInfo(int uid, int volume) {
            this.uid = uid;
            this.volume = volume;
        }
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    /** reason 0: the user left the channel. */
    public void onUserOffline(int uid, int reason) {
    }

    public void onAudioMixingStateChanged(int state, int errorCode) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }
}

// Stand-in for DanmakuFlameMaster: how long a danmaku stays on screen, in milliseconds.
package master.flame.danmaku.danmaku.model;

public class Duration {

    public long value;

    public Duration(long initialDuration) {
        value = initialDuration;
    }
}

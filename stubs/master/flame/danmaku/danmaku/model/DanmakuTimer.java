// Stand-in for DanmakuFlameMaster: the play clock of a DanmakuView, in milliseconds since start.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    public long currMillisecond;
}

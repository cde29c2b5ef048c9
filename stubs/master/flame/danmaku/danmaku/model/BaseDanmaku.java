// Stand-in for DanmakuFlameMaster: one danmaku (bullet comment): its text and look, the time it appears
// and how long it stays; tag carries whatever the cache stuffer needs to draw it.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public int padding;
    public int priority;
    public boolean isLive;
    public float textSize = -1;
    public int textColor;
    public int textShadowColor;
    public Object tag;
    public float paintWidth = -1;
    public float paintHeight = -1;

    private final int type;
    private long time;
    private Duration duration;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDuration() {
        return duration != null ? duration.value : 0;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }
}

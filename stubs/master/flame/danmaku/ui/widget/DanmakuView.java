// Stand-in for DanmakuFlameMaster: a view that shows danmaku items. After prepare(parser, context) it takes
// the parser's items and reports prepared(); after start() its clock runs, and each item added shows from
// its time for its duration: scrolling items cross from right to left on one of the allowed lines, top
// items sit centred at the top. Items are measured and drawn by the context's cache stuffer, whose proxy
// is told before an item is drawn and after it has left.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DanmakuView extends View {

    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private final List<BaseDanmaku> items = new ArrayList<>();
    private final Set<BaseDanmaku> shown = new HashSet<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private boolean started;
    private long startUptime;
    private boolean drawingCache;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        IDanmakus initial = parser.getDanmakus();
        if (initial != null) {
            items.addAll(initial.getItems());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        // Only stored and never read, so every item is measured and drawn straight onto the canvas
        // each frame; in the library, turning this on makes it cache drawn danmaku as bitmaps.
        drawingCache = enable;
    }

    public void start() {
        started = true;
        startUptime = SystemClock.uptimeMillis();
        invalidate();
    }

    public long getCurrentTime() {
        return started ? SystemClock.uptimeMillis() - startUptime : 0;
    }

    public void addDanmaku(BaseDanmaku item) {
        items.add(item);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started || config == null) {
            return;
        }
        long now = getCurrentTime();
        timer.currMillisecond = now;
        if (callback != null) {
            callback.updateTimer(timer);
        }
        int scrollLine = 0;
        boolean active = false;
        Iterator<BaseDanmaku> it = items.iterator();
        while (it.hasNext()) {
            BaseDanmaku item = it.next();
            long duration = (long) (item.getDuration() / Math.max(0.1f, config.scrollSpeedFactor));
            if (now < item.getTime()) {
                active = true;
                continue;
            }
            if (now >= item.getTime() + duration) {
                it.remove();
                shown.remove(item);
                if (config.cacheStuffer.getProxy() != null) {
                    config.cacheStuffer.getProxy().releaseResource(item);
                }
                continue;
            }
            active = true;
            float size = item.textSize > 0 ? item.textSize : 25f;
            paint.setTextSize(size * config.scaleTextSize);
            if (config.cacheStuffer.getProxy() != null) {
                config.cacheStuffer.getProxy().prepareDrawing(item, false);
            }
            config.cacheStuffer.measure(item, paint, false);
            float progress = (now - item.getTime()) / (float) duration;
            float left;
            float top;
            if (item.getType() == BaseDanmaku.TYPE_FIX_TOP) {
                left = (getWidth() - item.paintWidth) / 2f;
                top = 0;
            } else {
                // Lines are assigned by each item's order in the list on every frame, so an item
                // moves up a line when one ahead of it expires; the library keeps each item on its
                // line and avoids overlaps.
                Integer maxLines = config.maximumLines.get(item.getType());
                int lines = maxLines != null && maxLines > 0 ? maxLines : Integer.MAX_VALUE;
                left = getWidth() - (getWidth() + item.paintWidth) * progress;
                top = (scrollLine % lines) * Math.max(1f, item.paintHeight);
                scrollLine++;
            }
            config.cacheStuffer.drawDanmaku(item, canvas, left, top, false);
            if (shown.add(item) && callback != null) {
                callback.danmakuShown(item);
            }
        }
        if (active) {
            postInvalidateOnAnimation();
        } else if (callback != null) {
            callback.drawingFinished();
        }
    }
}

// Stand-in for DanmakuFlameMaster: draws a danmaku as its text in its text colour, with its padding.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SimpleTextCacheStuffer extends BaseCacheStuffer {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint textPaint, boolean fromWorkerThread) {
        // Measures the text as a single line even if it contains newlines, whereas the library's
        // stuffer measures multi-line danmaku line by line.
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        danmaku.paintWidth = textPaint.measureText(text) + 2 * danmaku.padding;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        danmaku.paintHeight = fm.descent - fm.ascent + 2 * danmaku.padding;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread) {
        if (danmaku.text == null) {
            return;
        }
        paint.setTextSize(danmaku.textSize > 0 ? danmaku.textSize : 25f);
        paint.setColor(danmaku.textColor);
        if (danmaku.textShadowColor != 0) {
            paint.setShadowLayer(3f, 0, 0, danmaku.textShadowColor);
        } else {
            paint.clearShadowLayer();
        }
        canvas.drawText(danmaku.text.toString(), left + danmaku.padding,
                top + danmaku.padding - paint.ascent(), paint);
    }
}

// Stand-in for SlantedTextView: a corner label, a slanted coloured band across the top-left corner with
// its text written along the band.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public class SlantedTextView extends View {

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private String text = "";

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colours and text size are fixed in this stub, and attrs goes only to View, unlike the
        // library view, which reads its colours, text, slant length and corner mode from XML
        // attributes.
        bandPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public SlantedTextView setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
        return this;
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float size = Math.min(w, h);
        float bandWidth = size / 3f;
        band.reset();
        band.moveTo(size - bandWidth, 0);
        band.lineTo(size, 0);
        band.lineTo(0, size);
        band.lineTo(0, size - bandWidth);
        band.close();
        canvas.drawPath(band, bandPaint);
        float cx = (size - bandWidth / 2f) / 2f;
        canvas.save();
        canvas.rotate(-45, cx, cx);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, cx, cx - (fm.ascent + fm.descent) / 2f, textPaint);
        canvas.restore();
    }
}

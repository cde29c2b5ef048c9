/*
 * Draws a round gauge filled with water whose level follows a progress of 0 to 100 and whose
 * surface is a moving sine wave. A self-reposting runnable, posted while the view is attached,
 * shifts the wave's phase about every 16 ms and asks for a redraw. onDraw clips to the circle,
 * fills the water shape below the wave, then strokes the ring on top.
 */
package com.lorrotro.sweetchat.utils.waterwave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形水波进度：水面高度随进度（0-100）上升，水面为流动的正弦波
 */
public class WaterWaveProgress extends View {

    private static final int MAX_PROGRESS = 100;
    private static final long FRAME_DELAY = 16;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path circlePath = new Path();

    private int progress;
    private float waveOffset;

    /**
     * Reposts itself after each frame, so once posted it keeps running until removed; each run
     * moves the phase by 0.15 radians.
     */
    private final Runnable waveRunnable = new Runnable() {
        @Override
        public void run() {
            waveOffset += 0.15f;
            invalidate();
            postDelayed(this, FRAME_DELAY);
        }
    };

    public WaterWaveProgress(Context context) {
        this(context, null);
    }

    public WaterWaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4);
        ringPaint.setColor(Color.parseColor("#4FC3F7"));
        waterPaint.setStyle(Paint.Style.FILL);
        waterPaint.setColor(Color.parseColor("#4FC3F7"));
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(waveRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting loop that attaching started.
        removeCallbacks(waveRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // Taking off the stroke width keeps the ring inside the view's bounds.
        float radius = Math.min(width, height) / 2f - ringPaint.getStrokeWidth();
        float cx = width / 2f;
        float cy = height / 2f;

        circlePath.reset();
        circlePath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circlePath);

        // The level runs from the circle's bottom at 0 to its top at 100; with radius 100 and
        // progress 25 it sits 50 px above the bottom.
        float waterTop = cy + radius - 2 * radius * progress / MAX_PROGRESS;
        // At empty and full the surface is flat.
        float amplitude = progress == 0 || progress == MAX_PROGRESS ? 0 : radius / 12f;
        wavePath.reset();
        wavePath.moveTo(cx - radius, cy + radius);
        for (float x = cx - radius; x <= cx + radius; x += 4) {
            // Maps the diameter onto one full sine period, sampled every 4 px and shifted by the
            // current phase.
            double angle = (x - cx + radius) / (2 * radius) * 2 * Math.PI + waveOffset;
            wavePath.lineTo(x, (float) (waterTop + amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(cx + radius, cy + radius);
        wavePath.close();
        canvas.drawPath(wavePath, waterPaint);
        // Restoring before the ring lets its whole stroke show instead of being cut by the circle
        // clip.
        canvas.restore();

        canvas.drawCircle(cx, cy, radius, ringPaint);
    }
}

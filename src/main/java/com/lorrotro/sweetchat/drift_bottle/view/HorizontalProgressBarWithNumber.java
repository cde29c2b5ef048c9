/*
 * Draws a horizontal progress line split at the current progress, with a gap kept for a percentage
 * label. The constructor reads XML attributes into public fields through initAttrs and then sets
 * up the shared paint. onSizeChanged sets contentWidth, onMeasure sizes the height to fit the
 * thicker bar or the text, and onDraw uses all of these on each frame; subclasses reuse the same
 * fields and paint.
 */
package com.lorrotro.sweetchat.drift_bottle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.lorrotro.sweetchat.R;

public class HorizontalProgressBarWithNumber extends ProgressBar {

    private static final int DEFAULT_TEXT_COLOR = 0xFFfc00d1;
    private static final int DEFAULT_COLOR_UNREACHED_COLOR = 0xFFd3d6da;

    // painter of all drawing things
    public Paint paint = new Paint();
    /**
     * These initializers call dpToPx and spToPx, which run only after the ProgressBar constructor
     * returns, so resources are available; initAttrs then replaces them with XML values when
     * present.
     */
    public int textColor = DEFAULT_TEXT_COLOR;      //色值:ff fc 00 d1
    public int textSize = spToPx(10);                //大小:10sp
    public int textMargin = dpToPx(10);

    public int reachedBarHeight = dpToPx(2);
    public int reachedBarColor = DEFAULT_TEXT_COLOR;//色值:ff fc 00 d1

    public int unreachedBarHeight = dpToPx(2);
    public int unreachedBarColor = DEFAULT_COLOR_UNREACHED_COLOR;

    public boolean textVisible = true;
    public int contentWidth;

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setHorizontalScrollBarEnabled(true);
        // Attributes are read before the paint is set up, so the paint gets the XML text size and
        // colour rather than the field defaults.
        initAttrs(attrs);
        //init paint
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    public final void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBarWithNumber);

        textColor = ta.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_text_color, DEFAULT_TEXT_COLOR);
        textSize = (int) ta.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_size, textSize);

        // The reached colour falls back to textColor, which is why textColor is read first.
        reachedBarColor = ta.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_reached_color, textColor);
        unreachedBarColor = ta.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_color, DEFAULT_COLOR_UNREACHED_COLOR);
        reachedBarHeight = (int) ta.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_reached_bar_height, reachedBarHeight);
        unreachedBarHeight = (int) ta.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_bar_height, unreachedBarHeight);
        textMargin = (int) ta.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_margin, textMargin);
        // Set to false whatever the XML holds, so onDraw skips the label unless a caller sets this
        // public field to true afterwards.
        textVisible = false;
        ta.recycle();
    }

    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getHeight() / 2);
        boolean noNeedUnReached = false;//是否要绘制右边的线
        // Fraction reached, e.g. progress 50 of max 100 gives 0.5; with contentWidth 300,
        // progressX is 150, and a textMargin of 30 ends the reached line at 135.
        float progress = getProgress() * 1.0f / getMax();


        float progressX = (int) (contentWidth * progress);
        // The label is the raw progress plus a percent sign, so it reads as a percentage only when
        // max is 100.
        String text = getProgress() + "%";
        float textWidth = paint.measureText(text);
        // Ascent plus descent is normally negative, so drawing at -textHeight moves the baseline
        // down and centres the text on the line.
        float textHeight = (paint.descent() + paint.ascent()) / 2;

        // Near the end the label would overflow: with width 300 and text 30 wide, progressX 290 is
        // pulled back to 270 and the unreached line is skipped.
        if (progressX + textWidth > contentWidth) {
            progressX = contentWidth - textWidth;
            noNeedUnReached = true;
        }

        float endX = progressX - textMargin / 2;

        if (endX > 0) {
            paint.setColor(reachedBarColor);                        //绘制已到达的那一段线
            paint.setStrokeWidth(reachedBarHeight);
            canvas.drawLine(0, 0, endX, 0, paint);
        }

        //draw text
        if (textVisible) {
            paint.setColor(textColor);
            canvas.drawText(text, progressX, -textHeight, paint);
        }
        // mDrawUnReachedBar
        if (!noNeedUnReached) {
            // The unreached line starts after the half-margin and the label width even when the
            // label is hidden, so that gap stays empty.
            float start = progressX + textMargin / 2 + textWidth;
            paint.setColor(unreachedBarColor);
            paint.setStrokeWidth(unreachedBarHeight);
            canvas.drawLine(start, 0, contentWidth, 0, paint);
        }

        canvas.restore();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int height) {
        // Only a height that is not EXACTLY is replaced. Example: padding 0, bars of 2 and 5 px
        // and a text extent of 12 px give a height of 12.
        int heightMode = MeasureSpec.getMode(height);
        if (heightMode != MeasureSpec.EXACTLY) {
            float textHeight = paint.descent() + paint.ascent();
            int mHeight = (int) (getPaddingTop() + getPaddingBottom() + Math.max(
                    Math.max(reachedBarHeight, unreachedBarHeight), Math.abs(textHeight)));
            height = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, height);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        contentWidth = w - getPaddingRight() - getPaddingLeft();
    }
}

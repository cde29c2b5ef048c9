/*
 * A SurfaceView that registers itself as its own holder callback, uses a translucent pixel format
 * and turns drawing on so onDraw runs. Its callbacks only log surface creation and draw calls. The
 * three constructors do the same setup.
 */
package com.lorrotro.sweetchat.sw_video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lorrotro.sweetchat.utils.LogUtil;

public class TmSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Set from getHolder in every constructor; the surface callbacks receive the same holder as a
     * parameter that shadows this field.
     */
    public SurfaceHolder holder = null ;

    public TmSurfaceView(Context context) {
        super(context);
        holder = getHolder();
        // Registering itself means the surfaceCreated, surfaceChanged and surfaceDestroyed methods
        // below are called for its own surface.
        holder.addCallback(this);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // SurfaceView skips onDraw by default; clearing willNotDraw makes the logging onDraw run.
        setWillNotDraw(false);
        LogUtil.logLongTagged("test_video", "TmSurfaceView  初始化");
    }

    @Override
    public void onDraw(Canvas canvas) {
        LogUtil.logLongTagged("test_video", "TmSurfaceView  onDraw");
        super.onDraw(canvas);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.logLongTagged("test_video", "TmSurfaceView surfaceCreated");
    }

    public TmSurfaceView(Context context, AttributeSet attrs) {
        // Same setup as the one-argument constructor, used when the view is inflated from XML.
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setWillNotDraw(false);
        LogUtil.logLongTagged("test_video", "TmSurfaceView  初始化");
    }

    public TmSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Same setup again, with a default style attribute.
        super(context, attrs, defStyleAttr);
        holder = getHolder();
        holder.addCallback(this);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setWillNotDraw(false);
        LogUtil.logLongTagged("test_video", "TmSurfaceView  初始化");
    }
}

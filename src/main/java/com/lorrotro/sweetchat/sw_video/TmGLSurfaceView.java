/*
 * A GL rendering view from the Agora SDK with a translucent surface. It also logs each onDraw call
 * before passing it to the parent class.
 */
package com.lorrotro.sweetchat.sw_video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;

import com.lorrotro.sweetchat.utils.LogUtil;

import io.agora.rtc.video.ViEAndroidGLES20;

public class TmGLSurfaceView extends ViEAndroidGLES20 implements SurfaceHolder.Callback2 {

    public TmGLSurfaceView(Context context) {
        super(context);

        // Translucent format lets transparent pixels show the views behind the surface.
        this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        LogUtil.logLongTagged("test_video", "TmGLSurfaceView  onDraw");
        super.onDraw(canvas);
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Passes straight to the GL parent's surface setup, which the rendering depends on.
        super.surfaceCreated(holder);
    }

}

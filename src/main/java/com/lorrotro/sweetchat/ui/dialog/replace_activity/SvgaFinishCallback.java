/*
 * When an SVGA animation ends, hides, stops and clears the view held by the given
 * SvgaLoadCompletion; step and repeat events do nothing.
 */
package com.lorrotro.sweetchat.ui.dialog.replace_activity;

import android.view.View;

import com.opensource.svgaplayer.SVGACallback;

public class SvgaFinishCallback implements SVGACallback {



    private final SvgaLoadCompletion loadCompletion;

    public SvgaFinishCallback(SvgaLoadCompletion svgaLoadCompletion){
        this.loadCompletion = svgaLoadCompletion;
    }

    @Override
    public void onStep(int i, double v) {

    }

    @Override
    public void onFinished() {
        try {
            loadCompletion.view.setVisibility(View.INVISIBLE);
            // Passing true also clears the current frame; errors are caught so the finish callback
            // never throws.
            loadCompletion.view.stopAnimation(true);
            loadCompletion.view.destroyDrawingCache();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRepeat() {

    }
}

/*
 * Plays a parsed SVGA animation in one SVGAImageView. On a successful parse it wraps the entity in
 * a drawable, starts it, shows the view and attaches a SvgaFinishCallback that hides the view
 * again when playback ends. Parse errors leave the view as it was.
 */
package com.lorrotro.sweetchat.ui.dialog.replace_activity;

import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class SvgaLoadCompletion implements SVGAParser.ParseCompletion {

    public final SVGAImageView view;

    public SvgaLoadCompletion(HChatRoomDialog hChatRoomDialog, SVGAImageView svg_float_gift_view){

        this.view = svg_float_gift_view;

    }

    @Override
    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
        try {
            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);

            if(view != null){
                view.setImageDrawable(drawable);
                view.startAnimation();
                view.setVisibility(View.VISIBLE);
                // The callback reads this object's view field, so both act on the same
                // SVGAImageView.
                view.setCallback(new SvgaFinishCallback(this));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {

    }
}

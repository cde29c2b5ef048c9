// Stand-in for SVGAPlayer: playback events: onFinished() = the animation finished, onRepeat() = it
// repeated, onStep(frame, percentage) = it reached a frame.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}

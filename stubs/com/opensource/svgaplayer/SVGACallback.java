// Stand-in for SVGAPlayer: playback events, under the obfuscated names the project overrides:
// a() = the animation finished, b() = it repeated, a(frame, percentage) = it reached a frame.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void a();

    void b();

    void a(int frame, double percentage);
}

// Stand-in for SVGAPlayer: the result of "parsing" an animation. The stand-in decodes no SVGA data; the
// entity only remembers where the animation came from.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private final String source;

    public SVGAVideoEntity(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}

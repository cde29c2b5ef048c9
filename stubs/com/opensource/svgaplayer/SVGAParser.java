// Stand-in for SVGAPlayer: "loads" an animation from a URL (parse(url, cb)) or an asset name
// (parse(name, cb)). No SVGA decoder and no download exist here: the completion gets, on the main thread, an
// entity that names its source.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void parse(URL url, ParseCompletion callback) {
        complete(String.valueOf(url), callback);
    }

    public void parse(String assetsName, ParseCompletion callback) {
        complete(assetsName, callback);
    }

    private void complete(final String source, final ParseCompletion callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(new SVGAVideoEntity(source));
            }
        });
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}

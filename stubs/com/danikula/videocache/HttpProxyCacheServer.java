// Stand-in for AndroidVideoCache (com.danikula:videocache, not served): the local caching proxy
// for video streams. No proxy server runs here, so the player is given the address as it is.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    private final Context context;

    public HttpProxyCacheServer(Context context) {
        this.context = context;
    }

    public String getProxyUrl(String url) {
        return url;
    }
}

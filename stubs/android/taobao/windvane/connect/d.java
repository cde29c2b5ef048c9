// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, no behaviour of its own.
package android.taobao.windvane.connect;

/** A request: the url to fetch. */
public class d {
    final String url;

    public d(String url) {
        this.url = url;
    }
}

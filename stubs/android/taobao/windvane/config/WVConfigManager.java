// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, no behaviour of its own.
package android.taobao.windvane.config;

/** Keeps the container's configs up to date. */
public class WVConfigManager {
    /** What started a config update. */
    public static class WVConfigUpdateFromType {
    }
}

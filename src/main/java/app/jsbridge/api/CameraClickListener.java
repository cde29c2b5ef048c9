/*
 * Handles a tap in the camera choice view. It first calls b on the object g_2.a returns, then
 * compares the view's tag with the first two entries of g_2.b's array to pick g_2.c or g_2.d. Any
 * other tag sends an empty WVResult.
 */
package app.jsbridge.api;

import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.jsbridge.api.g_2;
import android.taobao.windvane.util.TaoLog;
import android.view.View;

public class CameraClickListener implements View.OnClickListener {
    public final g_2 api;

    public CameraClickListener(g_2 api) {
        this.api = api;
    }

    @Override
    public void onClick(View v) {
        g_2.a(api).b();
        // equals runs on the array entry, so a view with no tag fails both tests and reaches the
        // cancel branch.
        if (g_2.b(api)[0].equals(v.getTag())) {
            g_2.c(api);
        } else if (g_2.b(api)[1].equals(v.getTag())) {
            g_2.d(api);
        } else {
            // 取消
            TaoLog.e("WVCamera", "take photo cancel, and callback.");
            g_2.e(api).a(new WVResult());
        }
    }
}

// Stand-in for the Agora RTC SDK video view: a plain GLSurfaceView (the in-process engine renders
// no video into it).
package io.agora.rtc.video;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class ViEAndroidGLES20 extends GLSurfaceView {
    public ViEAndroidGLES20(Context context) {
        super(context);
    }
}

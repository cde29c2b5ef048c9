// Stand-in for Bugtags (bug-report and analytics tool): it reports to its own service, which is
// not used here, so these hooks of the activity life cycle do nothing.
package com.bugtags.library;

import android.app.Activity;
import android.view.MotionEvent;

public class Bugtags {
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }
}

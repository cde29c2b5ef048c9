package com.lorrotro.sweetchat;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.lorrotro.sweetchat.room.single.activity.HSingleChatActivity;
import com.lzy.okgo.OkGo;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

import javax.annotation.Priority;

import okhttp3.Dispatcher;

/**
 * Closes the screens a test leaves, at the end of every test: Robolectric resets each ShadowProvider (listed in
 * META-INF/services) after each test, this one first (its priority is above Robolectric's own shadows), so while the
 * application, the window manager and the main looper are still the test's. The activities the test started are
 * closed as the host closes them (AppDriver.closeAll), and every window still shown (dialogs', activities' of other
 * starters) is removed at once, which detaches its views and drops a layout it had scheduled: a thread of the app
 * that posts to the main looper after the test (an HTTP reply, a timer) can then no longer bring a frame of an old
 * screen into the setup of the next test, where the next application does not exist yet. Then the HTTP calls still
 * in flight end as a closed app's process ends them: every call of OkGo's shared client is cancelled, and the teardown
 * waits (up to 5 s) until its dispatcher runs none, so no reply of the test posts after it (one posted before is
 * cleared with the main looper, and a cancelled call's reply is dropped) onto a screen the next test no longer has.
 * A voice call (HSingleChatActivity) ends its voice and signalling channels (RTC, RTM) and its MQTT client only when it finishes,
 * and a screen closed here does not finish: a call still open is ended first as the call ends them (left, logged
 * out, released, disconnected without reconnecting), so no volume report, channel event or MQTT message of it comes
 * on its threads into the next test.
 */
@Priority(1)
public class ScreensTeardown implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        for (Stage stage : EnumSet.range(Stage.PRE_ON_CREATE, Stage.RESTARTED)) {
            for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (screen instanceof HSingleChatActivity) {
                    ((HSingleChatActivity) screen).releaseRtcAndRtm();
                    ((HSingleChatActivity) screen).disconnectMqtt();
                }
            }
        }
        AppDriver.closeAll();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (View root : windows.getWindowViews()) {
            windows.removeView(root, true);
        }
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        calls.cancelAll();
        for (long end = System.currentTimeMillis() + 5000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            LockSupport.parkNanos(10_000_000);
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}

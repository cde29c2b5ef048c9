package com.lorrotro.sweetchat;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.lorrotro.sweetchat.room.single.activity.HSingleChatActivity;
import com.lorrotro.sweetchat.utils.AllQpCacheManager;
import com.lzy.okgo.OkGo;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.LockSupport;

import javax.annotation.Priority;

import okhttp3.Dispatcher;

/**
 * Closes the screens a test leaves and ends what its app had in flight, at the end of every test, as a closed app's
 * process ends them: Robolectric resets each ShadowProvider (listed in META-INF/services) after each test, this one
 * first (its priority is above Robolectric's own shadows), so while the application, the window manager and the main
 * looper are still the test's. A voice call (HSingleChatActivity) still open ends its voice and signalling channels
 * (RTC, RTM) and its MQTT client as the call ends them when it finishes (left, logged out, released, disconnected
 * without reconnecting), since a screen closed here does not finish. The activities the test started are closed as the
 * host closes them (AppDriver.closeAll); the timers and executors that the app's activities keep are ended (endTimers);
 * the app's bubble art cache (AllQpCacheManager, a static one that keeps the home screen that made it) is dropped, so a
 * download of it still running ends in the dropped cache and the next test's home makes its own; every window still
 * shown (dialogs', activities' of other starters) is removed at once, which detaches its views and drops a layout it
 * had scheduled; and every call of OkGo's shared client is cancelled, the teardown waiting (up to 5 s) until its
 * dispatcher runs none. So no reply, event or timer of the test posts after it (one posted before is cleared with the
 * main looper, and a cancelled call's reply is dropped) onto a screen the next test no longer has, nor brings a frame
 * of an old screen into the setup of the next test, where the next application does not exist yet.
 */
@Priority(1)
public class ScreensTeardown implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        List<Activity> screens = new ArrayList<>();
        for (Stage stage : Stage.values()) {
            screens.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage));
        }
        for (Activity screen : screens) {
            if (screen instanceof HSingleChatActivity && !screen.isDestroyed()) {
                ((HSingleChatActivity) screen).releaseRtcAndRtm();
                ((HSingleChatActivity) screen).disconnectMqtt();
            }
        }
        AppDriver.closeAll();
        for (Activity screen : screens) {
            endTimers(screen);
        }
        AllQpCacheManager.instance = null;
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

    /** Ends the timers and executors that the app's activity keeps in its fields: the home's heartbeat, which its
     *  onDestroy leaves running, would otherwise call into the old home from its thread during a later test. */
    private static void endTimers(Activity activity) {
        for (Class<?> k = activity.getClass(); k.getName().startsWith("com.lorrotro."); k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                try {
                    f.setAccessible(true);
                    Object v = f.get(activity);
                    if (v instanceof Timer) {
                        ((Timer) v).cancel();
                    } else if (v instanceof ExecutorService) {
                        ((ExecutorService) v).shutdownNow();
                    }
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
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

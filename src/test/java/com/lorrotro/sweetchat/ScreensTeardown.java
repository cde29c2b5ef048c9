package com.lorrotro.sweetchat;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ExecutorService;

import javax.annotation.Priority;

/**
 * Closes the screens a test leaves, at the end of every test: Robolectric resets each ShadowProvider (listed in
 * META-INF/services) after each test, this one first (its priority is above Robolectric's own shadows), so while the
 * application, the window manager and the main looper are still the test's. The activities the test started are
 * closed as the host closes them (AppDriver.closeAll), the timers and executors that its activities keep are ended
 * as the app's process ends them (endTimers), and every window still shown (dialogs', activities' of other
 * starters) is removed at once, which detaches its views and drops a layout it had scheduled: a thread of the app
 * that posts to the main looper after the test (an HTTP reply, a timer) can then no longer bring a frame of an old
 * screen into the setup of the next test, where the next application does not exist yet.
 */
@Priority(1)
public class ScreensTeardown implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        AppDriver.closeAll();
        for (Stage stage : Stage.values()) {
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                endTimers(activity);
            }
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (View root : windows.getWindowViews()) {
            windows.removeView(root, true);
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

package com.lorrotro.sweetchat;

import android.view.View;
import android.view.WindowManagerGlobal;

import com.lorrotro.sweetchat.utils.AllQpCacheManager;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import javax.annotation.Priority;

/**
 * Closes the screens a test leaves, at the end of every test: Robolectric resets each ShadowProvider (listed in
 * META-INF/services) after each test, this one first (its priority is above Robolectric's own shadows), so while the
 * application, the window manager and the main looper are still the test's. The activities the test started are
 * closed as the host closes them (AppDriver.closeAll), and every window still shown (dialogs', activities' of other
 * starters) is removed at once, which detaches its views and drops a layout it had scheduled: a thread of the app
 * that posts to the main looper after the test (an HTTP reply, a timer) can then no longer bring a frame of an old
 * screen into the setup of the next test, where the next application does not exist yet. The app's bubble art cache
 * (AllQpCacheManager, a static one that keeps the home screen that made it) is dropped too, as a closed process drops
 * it: a download of it still running ends in the dropped cache, and the next test's home makes its own.
 */
@Priority(1)
public class ScreensTeardown implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        AppDriver.closeAll();
        AllQpCacheManager.instance = null;
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (View root : windows.getWindowViews()) {
            windows.removeView(root, true);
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

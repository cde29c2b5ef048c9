package com.lorrotro.sweetchat.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.dialog.HFirstGiftDialog;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;

import org.robolectric.RuntimeEnvironment;

/** Starting the app as a signed-in user, and finding the home screen's parts. */
final class HomeApp {
    private HomeApp() {
    }

    /** A user who signed in earlier (the app keeps the user and has shown its privacy notice) starts
     *  the app: the splash refreshes the user and the config, then opens the home screen, whose tab
     *  layout comes from the backend. */
    static AppDriver signedIn(String userId) {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.put(app, "IS_FIRST_COMING", false);
        UserModel user = new UserModel();
        user.setUser_id(userId);
        ((HalanApplication) app).setUser(user);
        AppDriver driver = new AppDriver();
        driver.start(HSplashActivity.class, null);
        AppDriver.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000);
        driver.follow();
        assertTrue(driver.current instanceof HMainActivity);
        HMainActivity main = (HMainActivity) driver.current;
        AppDriver.waitUntil(() -> main.layoutType != null, 10000);
        return driver;
    }

    /** Closes the first-recharge offer the home screen shows to a user who has not recharged. */
    static void closeFirstPayOffer(AppDriver driver) {
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HFirstGiftDialog, 10000);
        driver.click("btn_close");
    }

    static HMainActivity main(AppDriver driver) {
        return (HMainActivity) driver.current;
    }

    /** The fragment of the class among the manager's fragments and their children. */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T child = fragment(f.getChildFragmentManager(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Lets the next frame be drawn (lists lay out the rows that arrived since the last one). */
    static void frame() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    /** A finger taps the view with the text or id name: the tap lands on the nearest clickable view
     *  that holds it. */
    static void tap(AppDriver driver, String word) {
        driver.click(word);
        AppDriver.idle();
    }

    /** A finger pulls the view down by the given distance and lets go. */
    static void pullDown(View view, float distance) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, 10 + distance * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 10, 10 + distance, 0));
        AppDriver.idle();
    }

    /** The activity the app started last, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** The room names a list holds. */
    static java.util.List<String> roomNames(java.util.List<com.lorrotro.sweetchat.model.chatroom.RoomModel> rooms) {
        java.util.List<String> names = new java.util.ArrayList<>();
        if (rooms != null) {
            for (com.lorrotro.sweetchat.model.chatroom.RoomModel room : rooms) {
                names.add(room.getRoom_name());
            }
        }
        return names;
    }

    /** How many requests the backend has logged for the path so far. */
    static long requests(String path) {
        return AppDriver.backend().logLines().stream().filter(l -> l.startsWith("POST " + path + " ")).count();
    }
}

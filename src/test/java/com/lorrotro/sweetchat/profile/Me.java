package com.lorrotro.sweetchat.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.activity.login.HLoginActivity;
import com.lorrotro.sweetchat.ui.dialog.HFirstGiftDialog;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** How the profile tests get around the app as a person would: a seeded user signs in with the
 *  password, the app starts from its launcher into the home screen, and the "me" tab is opened. */
public final class Me {

    /** Seeded users (stubs/server/seed.json): phone without the country code, wowo id. */
    public static final String LINA = "13800000001";
    public static final String OMAR = "50000002";
    public static final String SARA = "2025550103";

    private Me() {
    }

    /** Signs the user in (password abc123), then starts the app as a signed-in user does: splash, then
     *  the home screen. The first-recharge offer is closed. */
    public static AppDriver home(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "IS_FIRST_COMING", false);
        if (!signedIn(phone)) {
            // the user signs in once the replies the screens of whoever used the phone before waited for came in
            // (the "me" tab's user info reply would put that user back as the app's user)
            AppDriver.repliesIn();
            AppDriver login = new AppDriver();
            login.start(HLoginActivity.class, null);
            login.type("et_username", phone);
            login.type("et_password", "abc123");
            login.click("tv_login");
            AppDriver.waitUntil(() -> signedIn(phone), 10000);
        }
        return start();
    }

    static boolean signedIn(String phone) {
        UserModel user = HalanApplication.getInstance().getUserInfo();
        return user != null && user.getPhone() != null && user.getPhone().endsWith(phone);
    }

    /** The app's start with whoever is signed in: splash, then the screen it opens. */
    public static AppDriver start() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver driver = new AppDriver();
        driver.start(HSplashActivity.class, null);
        AppDriver.waitUntil(() -> next() != null, 10000);
        driver.follow();
        settle();
        if (AppDriver.dialog() instanceof HFirstGiftDialog) {
            driver.click("btn_close");
        }
        return driver;
    }

    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Lets replies come back and the screens settle. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            AppDriver.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        AppDriver.idle();
    }

    /** Taps a view by its id name or text where it shows. */
    public static void tap(AppDriver driver, String word) {
        driver.click(word);
        AppDriver.idle();
    }

    /** The visible view under root whose text or id name is the word. */
    public static View find(View root, String word) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        String name = "";
        if (root.getId() > 0) {
            try {
                name = root.getResources().getResourceEntryName(root.getId());
            } catch (Exception e) {
                name = "";
            }
        }
        if ((root instanceof TextView && word.contentEquals(((TextView) root).getText())) || word.equals(name)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View f = find(((ViewGroup) root).getChildAt(i), word);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Lets the screen run its frames for a while (drawn, as a person watches a pager slide to a page). */
    public static void frames(AppDriver driver, long millis) {
        driver.frames(millis);
        settle();
    }

    /** Taps the view with the word within one part of the screen (one page of a pager). */
    public static void tapIn(View root, String word) {
        View v = find(root, word);
        if (v == null) {
            throw new AssertionError("no view '" + word + "' in:\n" + AppDriver.texts(root));
        }
        AppDriver.tap(v, () -> find(root, word));
        AppDriver.idle();
    }

    /** The "me" tab of the home screen. */
    public static void meTab(AppDriver driver) {
        tap(driver, "main_tab_adapter_me");
        settle();
    }

    /** Taps, then opens the screen the app started. */
    public static Activity open(AppDriver driver, String word, Class<? extends Activity> screen) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(driver.current).clearNextStartedActivities();
        tap(driver, word);
        return follow(driver, screen);
    }

    public static Activity follow(AppDriver driver, Class<? extends Activity> screen) {
        AppDriver.waitUntil(() -> {
            Intent n = shadowOf(driver.current).peekNextStartedActivity();
            if (n == null) {
                n = next();
            }
            return n != null && screen.getName().equals(n.getComponent().getClassName());
        }, 10000);
        Activity a = driver.follow();
        settle();
        return a;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    public static void waitToast(String text) {
        AppDriver.waitUntil(() -> text.equals(toast()), 10000);
    }

    /** The user as the backend holds it (what a restart would load). */
    public static JSONObject server(String userId) throws Exception {
        return post("/api/user/getUserinfo", "user_id", userId).getJSONObject("data");
    }

    /** A request to the backend stand-in, the way another user's app would send it. */
    public static JSONObject post(String path, String... params) throws Exception {
        return new JSONObject(AppDriver.post(path, params));
    }

    /** The fragment of the given kind the current screen holds (a page of the home screen, say). */
    public static <T extends androidx.fragment.app.Fragment> T fragment(AppDriver driver, Class<T> kind) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) driver.current).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return kind.cast(f);
            }
        }
        throw new AssertionError("no " + kind.getSimpleName() + " on " + driver.current);
    }

    public static Dialog dialog() {
        return AppDriver.dialog();
    }
}

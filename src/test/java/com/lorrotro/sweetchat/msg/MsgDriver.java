package com.lorrotro.sweetchat.msg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.login.LoginTest;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.activity.login.HLoginMainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * What the message tests share: a seeded user signing in from the app's start (splash, login chooser,
 * phone + SMS code) up to the home screen, taps that reach a list row, and what another user's own
 * device does (posts to the backend stand-in).
 */
final class MsgDriver {

    private MsgDriver() {
    }

    static Intent peek() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Waits for the app to start the given screen, then opens it. */
    static Activity next(AppDriver driver, Class<? extends Activity> screen) {
        AppDriver.waitUntil(() -> peek() != null && screen.getName().equals(peek().getComponent().getClassName()), 10000);
        return driver.follow();
    }

    /** Runs the main looper for a while (replies from the backend and the IM arrive on it). */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            AppDriver.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A seeded user of the given country signs in with the phone number and the SMS code, to home. */
    static AppDriver signIn(String country, String number) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        AppDriver driver = new AppDriver();
        driver.start(HSplashActivity.class, null);
        // the terms are agreed to once per phone
        if (driver.find("rl_ok") != null) {
            driver.click("rl_ok");
        }
        next(driver, HLoginMainActivity.class);
        LoginTest.toPhoneScreen(driver, country);
        String full = "00" + country.substring(country.lastIndexOf('+') + 1) + number;
        driver.type("view_bind_phone_num_et", number);
        long sent = AppDriver.backend().logLines().stream().filter(l -> l.contains("SMS code for " + full)).count();
        driver.click("view_bind_phone_get_code_tv");
        AppDriver.waitUntil(() -> AppDriver.backend().logLines().stream().filter(l -> l.contains("SMS code for " + full)).count() > sent, 10000);
        driver.type("view_bind_phone_verify_code_et", LoginTest.smsCode(full));
        driver.click("view_bind_phone_btn");
        next(driver, HMainActivity.class);
        settle(1000);
        // the first-recharge offer pops up over home; the user closes it
        if (AppDriver.dialog() != null && driver.find("btn_close") != null) {
            driver.click("btn_close");
        }
        return driver;
    }

    /** Lays the screen out at a phone's size, so rows added since the last frame are on it. */
    static void layout(AppDriver driver) {
        AppDriver.layout(driver.screen());
    }

    /** The visible text view with this id name and text, or null. */
    static TextView find(View v, String idName, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getId() > 0) {
            try {
                if (idName.equals(v.getResources().getResourceEntryName(v.getId()))) {
                    return (TextView) v;
                }
            } catch (Exception ignored) {
                // a view id the app's resources don't name
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = find(((ViewGroup) v).getChildAt(i), idName, text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Whether the screen shows the text in a view with this id name; the lists on screen are
     *  scrolled through, as a person would, to bring the row into view. Waits up to 3 s for it. */
    static boolean shows(AppDriver driver, String idName, String text) {
        long end = System.currentTimeMillis() + 3000;
        while (true) {
            layout(driver);
            layout(driver);
            if (find(driver.screen(), idName, text) != null) {
                return true;
            }
            List<RecyclerView> lists = new ArrayList<>();
            collectLists(driver.screen(), lists);
            for (RecyclerView list : lists) {
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                    list.scrollToPosition(i);
                    layout(driver);
                    layout(driver);
                    if (find(driver.screen(), idName, text) != null) {
                        return true;
                    }
                }
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            settle(200);
        }
    }

    private static void collectLists(View v, List<RecyclerView> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (v instanceof RecyclerView) {
            out.add((RecyclerView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectLists(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A tap on the view: it reaches the nearest view that listens for clicks (a list row, a button). */
    static void tap(View v) {
        AppDriver.tap(v);
        AppDriver.idle();
    }

    /** A tap on the row showing the text in a view with this id name. */
    static void tap(AppDriver driver, String idName, String text) {
        if (!shows(driver, idName, text)) {
            throw new AssertionError("no '" + text + "' on screen:\n" + AppDriver.texts(driver.screen()));
        }
        AppDriver.tap(driver.screen(), () -> find(driver.screen(), idName, text));
        AppDriver.idle();
    }

    /** A tap on the view with this id name. */
    static void tap(AppDriver driver, String idName) {
        layout(driver);
        driver.click(idName);
        AppDriver.idle();
    }
}

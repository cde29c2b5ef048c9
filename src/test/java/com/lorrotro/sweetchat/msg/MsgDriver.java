package com.lorrotro.sweetchat.msg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.activity.login.HLoginMainActivity;
import com.lorrotro.sweetchat.ui.activity.login.HPhoneLoginActivity;
import com.sahooz.library.PickActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    private static String smsCode(String phone) {
        List<String> log = AppDriver.backend().logLines();
        Pattern p = Pattern.compile("SMS code for " + Pattern.quote(phone) + ": (\\d+)");
        for (int i = log.size() - 1; i >= 0; i--) {
            Matcher m = p.matcher(log.get(i));
            if (m.find()) {
                return m.group(1);
            }
        }
        throw new AssertionError("no code sent to " + phone);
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
        driver.click("iv_login_phone");
        HPhoneLoginActivity phone = (HPhoneLoginActivity) next(driver, HPhoneLoginActivity.class);
        driver.click("tv_86");
        PickActivity pick = (PickActivity) next(driver, PickActivity.class);
        ListView list = (ListView) ((ViewGroup) pick.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (country.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
            }
        }
        shadowOf(phone).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        driver.current = phone;
        AppDriver.idle();
        String full = "00" + country.substring(country.lastIndexOf('+') + 1) + number;
        driver.type("view_bind_phone_num_et", number);
        long sent = AppDriver.backend().logLines().stream().filter(l -> l.contains("SMS code for " + full)).count();
        driver.click("view_bind_phone_get_code_tv");
        AppDriver.waitUntil(() -> AppDriver.backend().logLines().stream().filter(l -> l.contains("SMS code for " + full)).count() > sent, 10000);
        driver.type("view_bind_phone_verify_code_et", smsCode(full));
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
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppDriver.idle();
    }

    /** A tap on the row showing the text in a view with this id name. */
    static void tap(AppDriver driver, String idName, String text) {
        if (!shows(driver, idName, text)) {
            throw new AssertionError("no '" + text + "' on screen:\n" + AppDriver.texts(driver.screen()));
        }
        tap(find(driver.screen(), idName, text));
    }

    /** A tap on the view with this id name. */
    static void tap(AppDriver driver, String idName) {
        layout(driver);
        View v = driver.find(idName);
        if (v == null) {
            throw new AssertionError("no view '" + idName + "' on screen:\n" + AppDriver.texts(driver.screen()));
        }
        tap(v);
    }

    /** What another user's phone sends to the backend (a plain form post); returns the reply. */
    static String post(String path, String... keysAndValues) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.backend().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

package com.lorrotro.sweetchat.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.facebook.FacebookActivity;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.activity.login.HLoginMainActivity;
import com.lorrotro.sweetchat.ui.activity.login.HPerfectUserInfoActivity;
import com.lorrotro.sweetchat.ui.activity.login.HPhoneLoginActivity;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.sahooz.library.PickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The sign-in chooser and the phone + SMS code sign-in, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static Intent peek() {
        return shadowOf(app()).peekNextStartedActivity();
    }

    /** Waits for the app to start the given screen, then opens it. */
    public static Activity next(AppDriver driver, Class<? extends Activity> screen) {
        AppDriver.waitUntil(() -> peek() != null && screen.getName().equals(peek().getComponent().getClassName()), 10000);
        return driver.follow();
    }

    /** Waits for the app to start the given screen (the home screen has its own tests:
     *  it is not opened here). */
    public static void opens(Class<? extends Activity> screen) {
        AppDriver.waitUntil(() -> peek() != null && screen.getName().equals(peek().getComponent().getClassName()), 10000);
    }

    /** A new user's start: splash, privacy OK, the login chooser. */
    public static AppDriver toLoginChooser() {
        shadowOf(app()).grantPermissions(android.Manifest.permission.INTERNET);
        AppDriver driver = new AppDriver();
        driver.start(HSplashActivity.class, null);
        driver.click("rl_ok");
        next(driver, HLoginMainActivity.class);
        return driver;
    }

    /** The SMS code the backend stand-in logged for the phone, as a person would read it. */
    public static String smsCode(String phone) {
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

    /** From the chooser to the phone screen with a country picked (the code goes out as 00+code+number). */
    public static HPhoneLoginActivity toPhoneScreen(AppDriver driver, String country) {
        driver.click("iv_login_phone");
        HPhoneLoginActivity phone = (HPhoneLoginActivity) next(driver, HPhoneLoginActivity.class);
        driver.click("tv_86");
        PickActivity pick = (PickActivity) next(driver, PickActivity.class);
        // a tap on the country's row of the list
        ListView list = (ListView) ((ViewGroup) pick.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (country.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
            }
        }
        assertTrue(pick.isFinishing());
        driver.current = phone;
        AppDriver.idle();
        return phone;
    }

    /** The chooser offers the sign-in ways; the phone entry opens the phone screen, and a
     *  provider that can't answer here shows the app's failure message. */
    @Test
    public void chooserOffersSignInWays() {
        AppDriver driver = toLoginChooser();
        String texts = AppDriver.texts(driver.screen());
        assertNotNull(driver.find("iv_login_google"));
        assertNotNull(driver.find("tv_login_facebook"));

        // Google: its sign-in screen is asked for (request 998); nobody answers it here
        driver.click("iv_login_google");
        assertEquals(998, shadowOf(driver.current).getNextStartedActivityForResult().requestCode);

        driver.click("iv_login_twitter");
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("twitter login failure"));

        driver.click("iv_login_phone");
        Activity phone = next(driver, HPhoneLoginActivity.class);
        assertEquals("register", phone.getIntent().getStringExtra("type"));
    }

    /** The Facebook button starts the SDK's sign-in; on a phone without the Facebook app its
     *  sign-in page (asked of this machine) can't be loaded, and the chooser shows the failure. */
    @Test
    public void facebookSignInEndsInItsFailure() {
        AppDriver driver = toLoginChooser();
        Activity chooser = driver.current;
        driver.click("tv_login_facebook");
        ShadowActivity.IntentForResult signIn = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), signIn.intent.getComponent().getClassName());

        shadowOf(app()).checkActivities(true);
        ActivityController<FacebookActivity> sdk = Robolectric.buildActivity(FacebookActivity.class, signIn.intent);
        shadowOf(sdk.get()).setCallingActivity(chooser.getComponentName());
        sdk.setup();
        WebView web = webView(AppDriver.dialog().getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://m.localhost/"));
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        AppDriver.idle();

        assertTrue(sdk.get().isFinishing());
        shadowOf(chooser).receiveResult(signIn.intent, shadowOf(sdk.get()).getResultCode(), shadowOf(sdk.get()).getResultIntent());
        AppDriver.idle();
        assertEquals("facebook login errornet::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }

    private static WebView webView(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return v instanceof WebView ? (WebView) v : null;
    }

    /** A new number, the code from the server's log, then the profile screen with the number
     *  and the token of the passed check. */
    @Test
    public void newPhoneSignsInWithSmsCode() {
        AppDriver driver = toLoginChooser();
        toPhoneScreen(driver, "United States +1");
        driver.type("view_bind_phone_num_et", "5550001");
        driver.click("view_bind_phone_get_code_tv");
        AppDriver.waitUntil(() -> AppDriver.backend().logLines().stream().anyMatch(l -> l.contains("SMS code for 0015550001")), 10000);
        driver.type("view_bind_phone_verify_code_et", smsCode("0015550001"));
        driver.click("view_bind_phone_btn");

        Activity profile = next(driver, HPerfectUserInfoActivity.class);
        assertEquals("0015550001", profile.getIntent().getStringExtra("phone"));
        assertNotNull(profile.getIntent().getStringExtra("token"));
    }

    /** A wrong code is refused with the server's message in the app's dialog; nothing opens. */
    @Test
    public void wrongCodeIsRefused() {
        AppDriver driver = toLoginChooser();
        toPhoneScreen(driver, "United States +1");
        driver.type("view_bind_phone_num_et", "5550002");
        driver.click("view_bind_phone_get_code_tv");
        AppDriver.waitUntil(() -> AppDriver.backend().logLines().stream().anyMatch(l -> l.contains("SMS code for 0015550002")), 10000);
        String wrong = smsCode("0015550002").equals("000000") ? "111111" : "000000";
        driver.type("view_bind_phone_verify_code_et", wrong);
        driver.click("view_bind_phone_btn");

        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HOkDialog, 10000);
        assertTrue(AppDriver.texts(driver.screen()).contains("Verification code is incorrect"));
        assertEquals(null, peek());

        // A tap on the dialog's word closes it; the code field is there to try again.
        driver.click("tv_ok");
        AppDriver.idle();
        assertEquals(null, AppDriver.dialog());
        assertTrue(AppDriver.texts(driver.screen()).contains("view_bind_phone_verify_code_et: " + wrong));
    }

    /** While the code's countdown runs, correcting the number leaves get-code off: a tap sends no second code. */
    @Test
    public void getCodeStaysOffWhileTheCountdownRuns() {
        AppDriver driver = toLoginChooser();
        toPhoneScreen(driver, "United States +1");
        driver.type("view_bind_phone_num_et", "5550003");
        driver.click("view_bind_phone_get_code_tv");
        AppDriver.waitUntil(() -> AppDriver.backend().logLines().stream().anyMatch(l -> l.contains("SMS code for 0015550003")), 10000);
        driver.type("view_bind_phone_num_et", "5550004");
        assertFalse(driver.find("view_bind_phone_get_code_tv").isEnabled());

        driver.click("view_bind_phone_get_code_tv");
        long until = System.currentTimeMillis() + 1500;
        AppDriver.waitUntil(() -> System.currentTimeMillis() > until, 5000);
        assertFalse(AppDriver.backend().logLines().stream().anyMatch(l -> l.contains("SMS code for 0015550004")));
    }

    /** A known number signs in with its code, but the sign-in's reply comes back empty: the screen says the
     *  sign-in failed and stays, and nothing opens. */
    @Test
    public void emptySignInReplyIsReportedAsFailure() {
        AppDriver.backend().route("/api/user/fastLogin", r -> null);
        AppDriver driver = toLoginChooser();
        Activity phone = toPhoneScreen(driver, "United States +1");
        driver.type("view_bind_phone_num_et", "2025550103");
        driver.click("view_bind_phone_get_code_tv");
        AppDriver.waitUntil(() -> AppDriver.backend().logLines().stream().anyMatch(l -> l.contains("SMS code for 0012025550103")), 10000);
        driver.type("view_bind_phone_verify_code_et", smsCode("0012025550103"));
        driver.click("view_bind_phone_btn");

        AppDriver.waitUntil(() -> "wangluolianjieshibai".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
        assertFalse(phone.isFinishing());
        assertEquals(null, peek());
    }
}

package com.lorrotro.sweetchat.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.login.LoginTest;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.login.HLoginActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.webview.JSCallBack;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The web screen loads a page of the backend stand-in; the page's buttons call the bridge,
 *  which opens the pay screen, a room and a user's profile. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    public static class RoomEvents {
        final List<ReadyJoinRoomEvent> got = new ArrayList<>();

        @Subscribe
        public void on(ReadyJoinRoomEvent event) {
            got.add(event);
        }
    }

    /** Runs one button of the page: its onclick "Name.Method('arg')" on the object the screen
     *  registered under that name (the page's own script can't run under Robolectric). */
    private static void press(WebView web, String page, String method, String arg) throws Exception {
        Matcher m = Pattern.compile("onclick=\"(\\w+)\\." + method + "\\(([^)]*)\\)").matcher(page);
        assertTrue(method + " not on the page", m.find());
        Object bridge = shadowOf(web).getJavascriptInterface(m.group(1));
        if (arg == null) {
            bridge.getClass().getMethod(method).invoke(bridge);
        } else {
            bridge.getClass().getMethod(method, String.class).invoke(bridge, arg);
        }
        AppDriver.idle();
    }

    /** The web screen on the user agreement page. The app reads its addresses (InterfaceAddress) once, the first
     *  time a test uses them: the backend stand-in is set up before, so they point at it whichever test runs first. */
    private static HToWebActivity agreement(AppDriver driver) {
        AppDriver.backend();
        return driver.start(HToWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HToWebActivity.class).putExtra("url", InterfaceAddress.USER_AGREEMENT));
    }

    @Test
    public void pageButtonsOpenNativeScreens() throws Exception {
        // a signed-in user
        AppDriver login = new AppDriver();
        login.start(HLoginActivity.class, null);
        login.type("et_username", "2025550103");
        login.type("et_password", "abc123");
        login.click("tv_login");
        LoginTest.opens(HMainActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        AppDriver driver = new AppDriver();
        HToWebActivity web = agreement(driver);
        assertEquals(InterfaceAddress.USER_AGREEMENT, shadowOf(web.webview).getLastLoadedUrl());
        String page;
        try (InputStream in = new URL(InterfaceAddress.USER_AGREEMENT).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(shadowOf(web.webview).getJavascriptInterface("JumpPay") instanceof JSCallBack);

        press(web.webview, page, "JumpPay", null);
        assertEquals(HPayCoinActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        // the page passes the user's own wowo id, which the bridge gives it
        String wowoId = (String) shadowOf(web.webview).getJavascriptInterface("GetWowoID").getClass().getMethod("GetWowoID")
                .invoke(shadowOf(web.webview).getJavascriptInterface("GetWowoID"));
        assertEquals("100003", wowoId);
        press(web.webview, page, "ShowUserInfoDialog", wowoId);
        Intent profile = shadowOf(web).getNextStartedActivity();
        assertEquals(HUserPageActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("100003", profile.getStringExtra("wowoid"));

        Matcher room = Pattern.compile("JumpRoom\\.JumpRoom\\('(\\w+)'\\)").matcher(page);
        assertTrue(room.find());
        RoomEvents events = new RoomEvents();
        EventUtil.register(events);
        press(web.webview, page, "JumpRoom", room.group(1));
        EventUtil.unregister(events);
        assertEquals(1, events.got.size());
        assertTrue(events.got.get(0).getRoom_json().contains("\"room_id\":\"" + room.group(1) + "\""));
        assertTrue(web.isFinishing());
    }

    /** A link of the page to another page of its site opens in the screen; one to another site opens
     *  outside it, where the screen's bridges don't reach. */
    @Test
    public void aLinkToAnotherSiteOpensOutside() {
        AppDriver driver = new AppDriver();
        HToWebActivity web = agreement(driver);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        WebViewClient client = shadowOf(web.webview).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web.webview, InterfaceAddress.PRIVACY_POLICY));
        assertEquals(InterfaceAddress.PRIVACY_POLICY, shadowOf(web.webview).getLastLoadedUrl());
        String other = "http://news.example/story.html";
        assertTrue(client.shouldOverrideUrlLoading(web.webview, other));
        assertEquals(InterfaceAddress.PRIVACY_POLICY, shadowOf(web.webview).getLastLoadedUrl());
        Intent outside = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(other, outside.getDataString());
    }

    /** A page's link to an apk the server doesn't have: the download fails, and no installer opens on the error page. */
    @Test
    public void missingApkIsNotHandedToTheInstaller() {
        AppDriver driver = new AppDriver();
        HToWebActivity web = agreement(driver);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(web.webview).getWebViewClient().shouldOverrideUrlLoading(web.webview, AppDriver.backend().baseUrl() + "missing/app.apk");
        driver.click(web.getString(R.string.xiazai), 2); // the dialog's button, under its title
        AppDriver.waitUntil(() -> AppDriver.backend().logLines().contains("GET /missing/app.apk (not served) []"), 10000);
        long due = System.currentTimeMillis() + 1500;
        AppDriver.waitUntil(() -> System.currentTimeMillis() >= due, 3000);
        assertNull(shadowOf(web).getNextStartedActivity());
    }
}

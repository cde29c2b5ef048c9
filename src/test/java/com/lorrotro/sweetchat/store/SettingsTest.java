/*
 * Drives the app under Robolectric through the feedback screen, logout and the feedback picture
 * slot, checking both what the screens show and what the backend recorded. Each test signs in a
 * test user through Me and drives screens with an AppDriver. The two picture tests share
 * feedbackPickerOpened, which leaves the picker as the report screen's next started activity; each
 * caller reads it before anything else is started. The status method probes a picture's address
 * over plain HTTP, so a test can poll for an upload (200) and a removal (404).
 */
package com.lorrotro.sweetchat.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.profile.Me;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.activity.login.HLoginMainActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HCallMeNewActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HReportActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/** Settings: feedback and logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The contact screen (opened by nothing in the app, so from its intent) leads to feedback: an empty
     *  one is not sent, one with text is, and the screen closes. */
    @Test
    public void feedbackWithTextIsSentAndAnEmptyOneRefused() throws Exception {
        Me.home(Me.OMAR);
        AppDriver driver = new AppDriver();
        // The contact screen is started directly with no extras, and the report screen is reached
        // by tapping tv_jishu on it.
        driver.start(HCallMeNewActivity.class, null);
        HReportActivity report = (HReportActivity) Me.open(driver, "tv_jishu", HReportActivity.class);
        // Both fields are still empty here, so this tap must be refused with a toast before any
        // text is typed.
        Me.tap(driver, "tv_ok");
        assertEquals("fankuineirongbudewei", Me.toast());

        driver.type("et_info", "The room list does not refresh");
        driver.type("et_id", "omar@example.com");
        Me.tap(driver, "tv_ok");
        Me.waitToast("tijiaochenggong");
        assertTrue(report.isFinishing());
        // The backend logs the feedback under the sender's id, 100002 here, so this proves the
        // text reached the server.
        assertTrue(AppDriver.backend().logLines().contains("feedback from 100002: The room list does not refresh"));
        // A lone space is sent straight to the API, so the backend's own refusal is checked, not
        // only the client's.
        assertEquals("Please describe the problem", Me.post("/api/user/feedback", "wowo_id", "100002", "info", " ").getString("msg"));
    }

    /** Logout clears the signed-in user and returns to the login screen; the next start stays there. */
    @Test
    public void logoutReturnsToLoginAndARestartStaysThere() throws Exception {
        AppDriver driver = Me.home(Me.LINA);
        Me.meTab(driver);
        HSettingActivity settings = (HSettingActivity) Me.open(driver, "rl_setting", HSettingActivity.class);
        // Drops activities already queued so the follow calls below see only what logout starts:
        // the splash, then the login screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Me.tap(driver, "tv_exit");
        assertTrue(settings.isFinishing());
        assertNull(HalanApplication.getInstance().getUserInfo());
        Me.follow(driver, HSplashActivity.class);
        Me.follow(driver, HLoginMainActivity.class);

        // Cleared again so Me.next returns the intent the fresh splash starts, not one left over
        // from logout.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver again = new AppDriver();
        again.start(HSplashActivity.class, null);
        AppDriver.waitUntil(() -> Me.next() != null, 10000);
        assertEquals(HLoginMainActivity.class.getName(), Me.next().getComponent().getClassName());
        assertNull(HalanApplication.getInstance().getUserInfo());
    }

    /** Omar adds a picture to his feedback and clears it again: the backend drops the uploaded picture. */
    @Test
    public void aPictureClearedFromFeedbackIsDroppedOnTheBackend() throws Exception {
        AppDriver driver = new AppDriver();
        HReportActivity report = feedbackPickerOpened(driver);
        Intent picker = shadowOf(report).getNextStartedActivity();
        assertEquals(HImageGridActivity.class.getName(), picker.getComponent().getClassName());
        // An 8x8 PNG is written to the cache directory so the picked item points at a real file
        // that can be uploaded.
        File png = new File(report.getCacheDir(), "feedback.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<GLImage> picked = new ArrayList<>();
        picked.add(GLImage.Builder.newBuilder().setName(png.getName()).setPath(png.getPath()).build());
        // Hands the list back under "extra_result_items", the key the report screen reads from the
        // picker's result.
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", picked));
        // The slot's url stays empty until the upload answers, so this waits for it before probing
        // the address.
        AppDriver.waitUntil(() -> !report.imgUrls.get(0).getUrl().isEmpty(), 10000);
        String url = report.imgUrls.get(0).getUrl();
        assertEquals(200, status(url));

        Me.tap(driver, "iv_clean_1");
        // Clearing the slot removes the picture on the backend without blocking, so the address is
        // polled until it answers 404.
        AppDriver.waitUntil(() -> status(url) == 404, 10000);
    }

    /** Omar opens the picture picker for his feedback and closes it without a picture: the slot opens it again. */
    @Test
    public void aPicturePickClosedEmptyCanBeTriedAgain() throws Exception {
        AppDriver driver = new AppDriver();
        HReportActivity report = feedbackPickerOpened(driver);
        Intent picker = shadowOf(report).getNextStartedActivity();
        // A cancelled result with no data; idling lets the screen handle it before the slot is
        // tapped again.
        shadowOf(report).receiveResult(picker, Activity.RESULT_CANCELED, null);
        AppDriver.idle();

        Me.tap(driver, "iv_up_1");
        // A second picker intent shows the empty pick left the slot able to open the picker.
        Intent again = shadowOf(report).getNextStartedActivity();
        assertNotNull(again);
        assertEquals(HImageGridActivity.class.getName(), again.getComponent().getClassName());
    }

    /** Omar's feedback screen, its first picture slot tapped (the picker it starts is its next activity). */
    private static HReportActivity feedbackPickerOpened(AppDriver driver) {
        Me.home(Me.OMAR);
        driver.start(HCallMeNewActivity.class, null);
        HReportActivity report = (HReportActivity) Me.open(driver, "tv_jishu", HReportActivity.class);
        // The picker this tap starts is left unread, so each caller takes it with
        // getNextStartedActivity.
        Me.tap(driver, "iv_up_1");
        return report;
    }

    /** The HTTP status the backend answers for the address. */
    private static int status(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            // Asks the server to close the connection after each answer, so repeated polls each
            // get a fresh response.
            c.setRequestProperty("Connection", "close");
            int code = c.getResponseCode();
            c.disconnect();
            return code;
        } catch (java.io.IOException e) {
            // Wrapped as an unchecked AssertionError, so status can be called inside the lambdas
            // passed to waitUntil.
            throw new AssertionError(e);
        }
    }
}

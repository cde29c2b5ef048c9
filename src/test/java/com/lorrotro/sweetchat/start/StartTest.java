package com.lorrotro.sweetchat.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.activity.login.HLoginMainActivity;
import com.lorrotro.sweetchat.ui.dialog.HSplashDialog;
import com.lorrotro.sweetchat.ui.dialog.HSplashDialog2;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** The app's start: privacy dialog, permissions, config from the backend, routing. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** INTERNET is granted at install (a normal permission); the splash asks for it too. */
    static void installPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
    }

    private static Intent started(Application app) {
        return shadowOf(app).peekNextStartedActivity();
    }

    /** First run: the privacy dialog shows; OK asks the config of the backend and opens the login
     *  chooser; a later run with no user signed in goes there without the dialog. */
    @Test
    public void firstRunShowsPrivacyThenLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        installPermissions();
        AppDriver driver = new AppDriver();
        int before = AppDriver.backend().logLines().size();
        driver.start(HSplashActivity.class, null);
        assertTrue(AppDriver.dialog() instanceof HSplashDialog);
        assertNull(started(app));

        driver.click("rl_ok");
        AppDriver.waitUntil(() -> started(app) != null, 10000);
        assertEquals(HLoginMainActivity.class.getName(), started(app).getComponent().getClassName());
        assertTrue(driver.current.isFinishing());
        assertTrue(AppDriver.backend().logLines().subList(before, AppDriver.backend().logLines().size()).stream()
                .anyMatch(l -> l.startsWith("POST /api/room/getConfig")));
        assertFalse((Boolean) SharedPreferencesUtils.get(app, "IS_FIRST_COMING", true));
        assertTrue((Boolean) SharedPreferencesUtils.get(app, "CONFIG_SUCCESS", false));
        assertNotNull(driver.follow());
        assertTrue(driver.current instanceof HLoginMainActivity);

        // a later start: no dialog, straight on to the login chooser
        shadowOf(app).clearNextStartedActivities();
        AppDriver again = new AppDriver();
        again.start(HSplashActivity.class, null);
        assertNull(AppDriver.dialog() instanceof HSplashDialog ? AppDriver.dialog() : null);
        AppDriver.waitUntil(() -> started(app) != null, 10000);
        assertEquals(HLoginMainActivity.class.getName(), started(app).getComponent().getClassName());
    }

    /** Refusing the privacy dialog asks once more; refusing again ends the app. */
    @Test
    public void secondRefusalEndsTheApp() {
        AppDriver driver = new AppDriver();
        driver.start(HSplashActivity.class, null);
        driver.click("rl_cancel");
        assertTrue(AppDriver.dialog() instanceof HSplashDialog2);
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        driver.click("tv_canceltext");
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}

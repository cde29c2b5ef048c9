package com.lorrotro.sweetchat.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.service.NotificationService;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** The home screen starts NotificationService when the app goes to the background and
 *  stops it when the app comes back. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {

    /** The app's notification service (the Facebook SDK also binds Google's advertising id service at start). */
    private static boolean notificationService(Intent service) {
        return service.getComponent() != null && NotificationService.class.getName().equals(service.getComponent().getClassName());
    }

    @Test
    public void goingToBackgroundStartsNotificationService() {
        // a user who signed in earlier starts the app: the splash opens the home screen and finishes
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.put(app, "IS_FIRST_COMING", false);
        UserModel user = new UserModel();
        user.setUser_id("10003");
        ((HalanApplication) app).setUser(user);
        new AppDriver();
        AppDriver.backend();
        // a person grants the permissions the splash asks for
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.REORDER_TASKS,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE);
        ActivityController<HSplashActivity> splash = Robolectric.buildActivity(HSplashActivity.class).setup();
        AppDriver.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HMainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<HMainActivity> main = Robolectric.buildActivity(HMainActivity.class, next).setup();
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        AppDriver.idle();
        ShadowApplication shadowApp = shadowOf(app);
        assertFalse(shadowApp.getAllStartedServices().stream().anyMatch(BackgroundServiceTest::notificationService));

        // Home: the last visible screen stops
        main.pause().stop();
        AppDriver.idle();
        assertTrue(shadowApp.getAllStartedServices().stream().anyMatch(BackgroundServiceTest::notificationService));

        // back to the app: the service is stopped
        main.restart().resume();
        AppDriver.idle();
        assertEquals(NotificationService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
    }
}

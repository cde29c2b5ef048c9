package com.lorrotro.sweetchat.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.login.HLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account + password sign-in. HLoginActivity is opened by no screen (only a reply to a
 *  request code nothing sends), so it is started the way the manifest allows. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    private static AppDriver loginScreen() {
        AppDriver driver = new AppDriver();
        driver.start(HLoginActivity.class, null);
        return driver;
    }

    /** The seeded user 100003 (phone 0012025550103) set the password abc123; its MD5 is checked. */
    @Test
    public void passwordSignsInAndOpensHome() {
        AppDriver driver = loginScreen();
        driver.type("et_username", "2025550103");
        driver.type("et_password", "abc123");
        driver.click("tv_login");
        LoginTest.opens(HMainActivity.class);
        assertEquals("100003", HalanApplication.getInstance().getUserInfo().getWowo_id());
    }

    @Test
    public void wrongPasswordIsRefused() {
        AppDriver driver = loginScreen();
        driver.type("et_username", "2025550103");
        driver.type("et_password", "abc124");
        driver.click("tv_login");
        AppDriver.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        assertEquals("Incorrect account or password", ShadowToast.getTextOfLatestToast().toString());
        assertNull(HalanApplication.getInstance().getUserInfo());
        assertTrue(!driver.current.isFinishing());
    }
}

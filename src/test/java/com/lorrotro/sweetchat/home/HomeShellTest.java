package com.lorrotro.sweetchat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.dialog.HFirstGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J06: the main shell: tabs, heartbeat, update check, first-recharge offer, ban. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeShellTest {

    private static List<String> tabNames(HMainActivity main) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < main.tabmainIndicator.getChildCount(); i++) {
            names.add(((TextView) main.tabmainIndicator.getChildAt(i).findViewById(R.id.view_main_tab_tv)).getText().toString());
        }
        return names;
    }

    /** A signed-in user lands on the home screen with the five tabs the backend's layout asks for,
     *  the room tab first; the heartbeat and the update check go out, no update is offered, and
     *  the first-recharge offer shows with its gifts. A tap on the moments tab shows it. */
    @Test
    public void signedInUserSeesTheTabs() {
        long beats = HomeApp.requests("/api/user/updateOnlineNum");
        AppDriver driver = HomeApp.signedIn("10001");
        HMainActivity main = HomeApp.main(driver);
        assertEquals("1", main.layoutType);
        AppDriver.waitUntil(() -> tabNames(main).size() == 5, 10000);
        assertEquals(List.of("main_tab_adapter_room", "main_tab_adapter_bottle", "main_tab_adapter_moments",
                "main_tab_adapter_msg", "main_tab_adapter_me"), tabNames(main));
        assertEquals(0, main.getCurrentTabIndex());

        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HFirstGiftDialog, 10000);
        String offer = AppDriver.texts(driver.screen());
        assertTrue(offer, offer.contains("First recharge gift pack") && offer.contains("Rose x10"));
        AppDriver.waitUntil(() -> HomeApp.requests("/api/user/updateOnlineNum") > beats, 10000);
        assertTrue(HomeApp.requests("/api/room/versionUpdate") > 0);
        driver.click("btn_close");
        assertNull(AppDriver.dialog());

        main.tabmainIndicator.getChildAt(2).performClick();
        AppDriver.idle();
        assertEquals(2, main.getCurrentTabIndex());
        assertEquals(2, main.tabmainViewPager.getCurrentItem());
    }

    /** A heartbeat answered with the ban text shows the reason; OK takes the user back to the splash
     *  screen. */
    @Test
    public void banAnswerToHeartbeatLeadsBackToSplash() {
        AppDriver driver = HomeApp.signedIn("10004");
        HMainActivity main = HomeApp.main(driver);
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HOkDialog, 10000);
        assertTrue(AppDriver.texts(driver.screen()).contains("main_block_number: spam in rooms"));

        driver.click("rl_ok");
        assertEquals(HSplashActivity.class.getName(), HomeApp.nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** Back once shows the exit hint; back again within a moment ends the app. */
    @Test
    public void backTwiceQuicklyEndsTheApp() {
        AppDriver driver = HomeApp.signedIn("10003");
        HomeApp.closeFirstPayOffer(driver);
        HMainActivity main = HomeApp.main(driver);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("main_exit_app", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /** The offer is asked for only until the backend has said the user recharged. */
    @Test
    public void firstPayOfferIsNotAskedAfterRecharge() {
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "FIRST_PAY_KEY", true);
        long asked = HomeApp.requests("/api/pay/getIsFirstPay");
        AppDriver driver = HomeApp.signedIn("10002");
        AppDriver.waitUntil(() -> HomeApp.requests("/api/user/updateOnlineNum") > 0, 10000);
        assertEquals(asked, HomeApp.requests("/api/pay/getIsFirstPay"));
        assertFalse(AppDriver.dialog() instanceof HFirstGiftDialog);
    }
}

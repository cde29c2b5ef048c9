package com.lorrotro.sweetchat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.login.LoginTest;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.activity.login.HLoginMainActivity;
import com.lorrotro.sweetchat.ui.dialog.HFirstGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Store;

/** The main shell: tabs, heartbeat, update check, first-recharge offer, ban. */
@RunWith(RobolectricTestRunner.class)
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
        // the update check is a call of its own, sent before the first heartbeat: it may still reach the backend after it
        AppDriver.waitUntil(() -> HomeApp.requests("/api/room/versionUpdate") > 0, 10000);
        driver.click("btn_close");
        assertNull(AppDriver.dialog());

        AppDriver.tap(main.tabmainIndicator.getChildAt(2));
        AppDriver.idle();
        assertEquals(2, main.getCurrentTabIndex());
        assertEquals(2, main.tabmainViewPager.getCurrentItem());
    }

    /** Sara's account is flagged as her home opens: the heartbeat's ban answer shows the reason and her
     *  user info is refused; OK goes through the splash to the sign-in chooser, where the next start
     *  stays. The banned seed account's phone sign-in is refused with its reason. */
    @Test
    @SuppressWarnings("unchecked")
    public void bannedUserEndsOnSignInChooser() throws Exception {
        UserModel sara = new UserModel();
        sara.setUser_id("10003");
        ((HalanApplication) RuntimeEnvironment.getApplication()).setUser(sara);
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "IS_FIRST_COMING", false);
        AppDriver driver = new AppDriver();
        driver.start(HSplashActivity.class, null);
        LoginTest.opens(HMainActivity.class);
        Field users = Store.class.getDeclaredField("users");
        users.setAccessible(true);
        ((Map<String, JSONObject>) users.get(AppDriver.backend().store())).get("10003").fluentPut("is_ban", 1).put("ban_reason", "spam");
        driver.follow();
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HOkDialog, 10000);
        assertTrue(AppDriver.texts(driver.screen()).contains("main_block_number: spam"));
        AppDriver.waitUntil(() -> ShadowToast.showedToast(driver.current.getString(R.string.jiazaishibai) + "main_block_number: spam"), 10000);
        driver.click("tv_ok");
        LoginTest.next(driver, HSplashActivity.class);
        LoginTest.next(driver, HLoginMainActivity.class);

        AppDriver again = new AppDriver();
        again.start(HSplashActivity.class, null);
        LoginTest.next(again, HLoginMainActivity.class);
        LoginTest.toPhoneScreen(again, "Egypt +20");
        again.type("view_bind_phone_num_et", "1000000004");
        again.click("view_bind_phone_get_code_tv");
        AppDriver.waitUntil(() -> AppDriver.backend().logLines().stream().anyMatch(l -> l.contains("SMS code for 00201000000004")), 10000);
        again.type("view_bind_phone_verify_code_et", LoginTest.smsCode("00201000000004"));
        again.click("view_bind_phone_btn");
        String refused = again.current.getString(R.string.wangluolianjieshibai_1cb0e1a7e30b3ac10d4ff460eb58a784) + "main_block_number: spam in rooms";
        AppDriver.waitUntil(() -> ShadowToast.showedToast(refused), 10000);
        assertNull(HomeApp.nextStarted());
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

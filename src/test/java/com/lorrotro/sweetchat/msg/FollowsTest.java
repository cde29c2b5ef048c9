package com.lorrotro.sweetchat.msg;

import static com.lorrotro.sweetchat.AppDriver.post;
import static com.lorrotro.sweetchat.msg.MsgDriver.next;
import static com.lorrotro.sweetchat.msg.MsgDriver.settle;
import static com.lorrotro.sweetchat.msg.MsgDriver.shows;
import static com.lorrotro.sweetchat.msg.MsgDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import android.content.Intent;
import android.graphics.Rect;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.ui.activity.mine.HAttentFanActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HFollowerListActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HBlackActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Fans and the blacklist, from Lina's own page. */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {

    /** Hana follows Lina; Lina's fans page lists her. */
    @Test
    public void fansPageListsNewFollower() throws Exception {
        post("api/user/setUserelation", "wowo_id", "100005", "to_wowo_id", "100001", "status", "0");
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        driver.click("main_tab_adapter_me");
        tap(driver, "rl_fan");
        next(driver, HFollowerListActivity.class);
        settle(300);
        assertTrue(shows(driver, "tv_nickname", "Hana"));
    }

    /** Lina's fans page lists Hana; Karim follows her too and she pulls the page down: it lists him and the
     *  refresh ends. */
    @Test
    public void fansPageRefreshListsTheNewFanAndEnds() throws Exception {
        post("api/user/setUserelation", "wowo_id", "100005", "to_wowo_id", "100001", "status", "0");
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        driver.click("main_tab_adapter_me");
        tap(driver, "rl_fan");
        HFollowerListActivity fans = (HFollowerListActivity) next(driver, HFollowerListActivity.class);
        assertTrue(shows(driver, "tv_nickname", "Hana"));
        post("api/user/setUserelation", "wowo_id", "100004", "to_wowo_id", "100001", "status", "0");
        fans.srlRefreshLayout.autoRefresh();
        assertTrue(shows(driver, "tv_nickname", "Karim"));
        assertFalse(fans.srlRefreshLayout.isRefreshing());
    }

    /** Hana follows Lina; the follows-and-fans screen (which nothing in the app opens now: it starts from its
     *  intent, on the fans page) lists her. */
    @Test
    public void followsAndFansScreenListsTheFan() throws Exception {
        post("api/user/setUserelation", "wowo_id", "100005", "to_wowo_id", "100001", "status", "0");
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        driver.start(HAttentFanActivity.class, new Intent().putExtra("position", 1));
        assertTrue(shows(driver, "tv_nickname", "Hana"));
    }

    /** Lina pulls her fans page down on the follows-and-fans screen while the server can't answer the list:
     *  the page says so and the refresh ends. */
    @Test
    public void fansRefreshEndsWhenTheListIsRefused() throws Exception {
        post("api/user/setUserelation", "wowo_id", "100005", "to_wowo_id", "100001", "status", "0");
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        HAttentFanActivity screen = driver.start(HAttentFanActivity.class, new Intent().putExtra("position", 1));
        assertTrue(shows(driver, "tv_nickname", "Hana"));
        AppDriver.backend().route("/api/user/getUserelation", r -> server.BackendServer.fail("Busy"));
        screen.tabAdapter.fanFragment.srlRefreshLayout.autoRefresh();
        AppDriver.waitUntil(() -> "jiazaishibaiBusy".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
        assertFalse(screen.tabAdapter.fanFragment.srlRefreshLayout.isRefreshing());
    }

    /** Karim is on Lina's blacklist, his row one line; she takes him off it from settings by its remove word. */
    @Test
    public void blacklistEntryIsRemoved() throws Exception {
        post("api/user/setUserelation", "wowo_id", "100001", "to_wowo_id", "100004", "status", "4");
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        driver.click("main_tab_adapter_me");
        tap(driver, "rl_setting");
        next(driver, HSettingActivity.class);
        tap(driver, "rl_black");
        next(driver, HBlackActivity.class);
        settle(300);
        assertTrue(shows(driver, "tv_nickname", "Karim"));
        // his picture, name and remove word stand in one line
        Rect icon = new Rect(), name = new Rect(), remove = new Rect();
        driver.find("iv_icon").getGlobalVisibleRect(icon);
        MsgDriver.find(driver.screen(), "tv_nickname", "Karim").getGlobalVisibleRect(name);
        driver.find("tv_cancel").getGlobalVisibleRect(remove);
        assertTrue(icon.right <= name.left && name.right <= remove.left);
        assertTrue(icon.contains(icon.centerX(), name.centerY()) && remove.contains(remove.centerX(), name.centerY()));
        tap(driver, "tv_cancel");
        driver.click("rl_ok");
        settle(300);
        // the removal's reply is in once the screen says it is done
        AppDriver.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && "user_page_success_set".contentEquals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("[]", JSON.parseObject(post("api/user/getUserelation", "wowo_id", "100001", "status", "4")).getString("data"));
    }
}

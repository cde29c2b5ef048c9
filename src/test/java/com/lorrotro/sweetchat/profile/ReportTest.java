package com.lorrotro.sweetchat.profile;

import static org.junit.Assert.assertTrue;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HFollowerListActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reporting another user from his profile. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /** Omar follows Lina; she opens his profile from her fans, reports him for spam with a few words, and the
     *  backend accepts and keeps the report. */
    @Test
    public void reportFromAProfileIsKept() throws Exception {
        Me.post("/api/user/setUserelation", "wowo_id", "100002", "to_wowo_id", "100001", "status", "0");
        AppDriver driver = Me.home(Me.LINA);
        Me.meTab(driver);
        Me.open(driver, "rl_fan", HFollowerListActivity.class);
        AppDriver.waitUntil(() -> AppDriver.layout(driver.screen()) != null && driver.find("Omar") != null, 10000);
        HUserPageActivity page = (HUserPageActivity) Me.open(driver, "Omar", HUserPageActivity.class);
        AppDriver.waitUntil(() -> "Omar".contentEquals(page.tvNickname.getText()) && page.rlMore.hasOnClickListeners(), 10000);
        Me.tap(driver, "rl_more");
        Me.open(driver, "user_page_report", HJuBaoActivity.class);
        AppDriver.layout(driver.screen());
        // a finger taps the middle of the reason's cell (the list's row), not aiming at its word
        android.view.View root = driver.screen().getRootView();
        AppDriver.tap(root, () -> cellOf(driver.find("spam")));
        assertTrue(driver.find("spam").isSelected());
        driver.type("et_info", "He posts ads in every room");
        Me.tap(driver, "tv_ok");
        Me.waitToast("jubaochenggong");
        assertTrue(driver.current.isFinishing());
        assertTrue(AppDriver.backend().logLines().contains("report from 100001 on 100002: spam"));
    }

    /** The list row that holds the view: its ancestor whose parent is the RecyclerView. */
    private static android.view.View cellOf(android.view.View v) {
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null;
        }
        return v;
    }
}

package com.lorrotro.sweetchat.msg;

import static com.lorrotro.sweetchat.AppDriver.post;
import static com.lorrotro.sweetchat.msg.MsgDriver.next;
import static com.lorrotro.sweetchat.msg.MsgDriver.shows;
import static com.lorrotro.sweetchat.msg.MsgDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.friend.activity.HCommentMineActivity;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The messages tab's rows: the notices about my posts and the conversations, on the screen as the host
 *  lays it out. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    /** Lina comments on Omar's post; his messages tab's "my" row shows it and opens the list of notices. */
    @Test
    public void commentOnMyPostFillsNoticeRow() throws Exception {
        post("api/user_post/comment", "wowo_id", "100001", "post_id", "2", "comment_content", "Count me in");
        AppDriver driver = MsgDriver.signIn("Saudi Arabia +966", "50000002");
        driver.click("main_tab_adapter_msg");
        assertTrue(shows(driver, "tv_recent_content", "Lina: Count me in"));
        tap(driver, "layout_recent_contact");
        next(driver, HCommentMineActivity.class);
        assertTrue(shows(driver, "tv_nickname", "Lina"));
    }

    /** Sara wrote to Omar; as his messages tab opens, the header's notice rows and under them her row's name
     *  and text lie on the screen, without a scroll. */
    @Test
    public void conversationRowShowsOnOpening() {
        AppDriver driver = MsgDriver.signIn("Saudi Arabia +966", "50000002");
        NimStore.sendAs("yx10003", MessageBuilder.createTextMessage("yx10002", SessionTypeEnum.P2P, "hi Omar"));
        driver.click("main_tab_adapter_msg");
        AppDriver.waitUntil(() -> MsgDriver.find(driver.screen(), "tv_recent_name", "Sara") != null, 5000);
        for (View v : new View[] {MsgDriver.find(driver.screen(), "tv_recent_name", "sweet_team"),
                MsgDriver.find(driver.screen(), "tv_recent_name", "Sara"),
                MsgDriver.find(driver.screen(), "tv_recent_content", "hi Omar")}) {
            Rect shown = new Rect();
            assertTrue(v.getGlobalVisibleRect(shown));
            assertEquals(v.getHeight(), shown.height());
        }
    }
}

package com.lorrotro.sweetchat.msg;

import static com.lorrotro.sweetchat.AppDriver.post;
import static com.lorrotro.sweetchat.msg.MsgDriver.next;
import static com.lorrotro.sweetchat.msg.MsgDriver.shows;
import static com.lorrotro.sweetchat.msg.MsgDriver.tap;
import static org.junit.Assert.assertTrue;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.friend.activity.HCommentMineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The messages tab's notices about my posts. */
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
}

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
import com.lorrotro.sweetchat.dao.DbHelper;
import com.lorrotro.sweetchat.model.PushMsgModel;
import com.lorrotro.sweetchat.msg.activity.HSystemMsgDetailActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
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
     *  and text lie on the screen, without a scroll, and her row has her picture's address. */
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
        // her picture, as the IM holds it, is the one the backend serves for her
        String icon = NimStore.getUserInfo("yx10003").getAvatar();
        assertTrue(icon, icon.startsWith(AppDriver.backend().baseUrl() + "art/"));
    }

    /** A system notice with a link and a team notice with a link (as the push service stores them): a tap
     *  on either one's words opens its link in the app's web page; so does the "View details" bar under a
     *  notice with a picture. */
    @Test
    public void noticeOpensItsLinkByItsWords() {
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        DbHelper.getInstance().getmDaoSession().insertOrReplace(notice("n1", 1, "New gifts are in the store", "http://127.0.0.1/gifts"));
        DbHelper.getInstance().getmDaoSession().insertOrReplace(notice("n2", 2, "The quiz week starts", "http://127.0.0.1/quiz"));
        PushMsgModel pictured = notice("n3", 1, "", "http://127.0.0.1/party");
        pictured.setTitle("Party tonight");
        pictured.setImg("http://127.0.0.1/party.png");
        DbHelper.getInstance().getmDaoSession().insertOrReplace(pictured);
        driver.click("main_tab_adapter_msg");
        android.app.Activity main = driver.current;
        String[][] rows = {{"system_messages", "sys_msg_detail_tv_id", "New gifts are in the store", "http://127.0.0.1/gifts"},
                {"sweet_team", "tv_wo_info", "The quiz week starts", "http://127.0.0.1/quiz"}};
        for (String[] row : rows) {
            driver.current = main;
            tap(driver, "tv_recent_name", row[0]);
            next(driver, HSystemMsgDetailActivity.class);
            MsgDriver.settle(300);
            tap(driver, row[1], row[2]);
            android.content.Intent web = MsgDriver.peek();
            assertEquals(HToWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(row[3], web.getStringExtra("url"));
            driver.current.finish();
            // back on the tab a moment later (the rows ignore a second tap within half a second)
            MsgDriver.settle(600);
        }
        driver.current = main;
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(driver, "tv_recent_name", "system_messages");
        next(driver, HSystemMsgDetailActivity.class);
        MsgDriver.settle(300);
        assertTrue(shows(driver, "sys_msg_detail_tv_id", "Party tonight"));
        driver.click("View details");
        assertEquals("http://127.0.0.1/party", MsgDriver.peek().getStringExtra("url"));
    }

    static PushMsgModel notice(String id, int type, String content, String url) {
        PushMsgModel m = new PushMsgModel();
        m.setMsgid(id);
        m.setMsg_type(type);
        m.setContent(content);
        m.setUrl(url);
        m.setDatetime(String.valueOf(System.currentTimeMillis()));
        return m;
    }
}

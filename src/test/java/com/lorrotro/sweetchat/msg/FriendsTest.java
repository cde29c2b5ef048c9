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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.msg.activity.HFriendApplyListActivity;
import com.lorrotro.sweetchat.msg.dialog.HApplyFriendDialog;
import com.lorrotro.sweetchat.msg.nim.NimSysMsgHandler;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Friend requests both ways and the friends page, for the signed-in user Lina. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    /** The wowo ids in a user's relation list of the given status, as the backend keeps it. */
    static String relation(String wowoId, String status) {
        JSONObject reply = JSON.parseObject(post("api/user/getUserelation", "wowo_id", wowoId, "status", status));
        return reply.getString("data");
    }

    /** Waits for the backend's reply to the friend request: the request dialog closes as it comes in. */
    static void replyIn() {
        AppDriver.waitUntil(() -> !(AppDriver.dialog() instanceof HApplyFriendDialog), 10000);
    }

    /** Omar asks Lina to be friends; she sees the request with his words on the friends page, accepts
     *  it, and he is her friend on the backend, in the IM and on the friends list. */
    @Test
    public void requestIsAcceptedFromFriendsPage() {
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        int notices = NimSysMsgHandler.getInstance().getAddFriendMsgCount();
        post("api/user/setUserelation", "wowo_id", "100002", "to_wowo_id", "100001", "status", "1", "msg", "be my friend");
        settle(300);
        assertEquals(notices + 1, NimSysMsgHandler.getInstance().getAddFriendMsgCount());

        driver.click("main_tab_adapter_msg");
        // the tab's title strip and then its page slide into place, frame by frame
        driver.frames(960);
        driver.click("msg_friends");
        driver.frames(960);
        tap(driver, "friend_apply_liear_id");
        next(driver, HFriendApplyListActivity.class);
        settle(300);
        assertTrue(shows(driver, "apply_friend_name_tv_id", "Omar"));
        assertTrue(shows(driver, "apply_friend_msg_tv_id", "be my friend"));

        tap(driver, "pass_apply_friend_tv_id");
        settle(300);
        assertTrue(shows(driver, "pass_friend_tv_id", "agreed"));
        assertTrue(relation("100001", "2").contains("\"wowo_id\":\"100002\""));
        assertTrue(relation("100002", "2").contains("\"wowo_id\":\"100001\""));
        assertTrue(NIMClient.getService(FriendService.class).isMyFriend("yx10002"));
    }

    /** From a chat with a stranger, Lina's request with her words reaches Omar's request list. */
    @Test
    public void requestFromChatReachesTheOtherUser() {
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        ChatTest.sendToLina("yx10002", "hi, I am Omar");
        ChatTest.openChat(driver, "Omar");
        driver.click("msg_chat_add_friend_btn_id");
        assertTrue(AppDriver.dialog() instanceof HApplyFriendDialog);
        driver.type("add_friend_msg_et_id", "let us talk");
        driver.click("rl_ok");
        settle(500);
        replyIn();

        JSONArray requests = JSON.parseObject(post("api/user/getFriendAddList", "wowo_id", "100002")).getJSONArray("data");
        JSONObject newest = requests.getJSONObject(0);
        assertEquals("100001", newest.getString("wowo_id"));
        assertEquals("let us talk", newest.getString("msg"));
        assertEquals("1", newest.getString("status"));
        assertFalse(AppDriver.dialog() instanceof HApplyFriendDialog);
    }

    /** Sara has Lina on her blacklist: Lina's request is refused with the backend's reason. */
    @Test
    public void blacklistedRequestIsRefused() {
        post("api/user/setUserelation", "wowo_id", "100003", "to_wowo_id", "100001", "status", "4");
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        ChatTest.sendToLina("yx10003", "no requests please");
        ChatTest.openChat(driver, "Sara");
        driver.click("msg_chat_add_friend_btn_id");
        driver.type("add_friend_msg_et_id", "please");
        driver.click("rl_ok");
        settle(500);
        replyIn();
        assertEquals("You can't add this user", ShadowToast.getTextOfLatestToast().toString());
        assertFalse(JSON.parseObject(post("api/user/getFriendAddList", "wowo_id", "100003")).getString("data").contains("please"));
    }

    /** Karim is Lina's friend: on the friends page a tap on his name opens his page. */
    @Test
    public void friendsNameOpensHisPage() {
        post("api/user/setUserelation", "wowo_id", "100004", "to_wowo_id", "100001", "status", "1", "msg", "");
        post("api/user/setUserelation", "wowo_id", "100001", "to_wowo_id", "100004", "status", "2");
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        driver.click("main_tab_adapter_msg");
        driver.frames(960);
        driver.click("msg_friends");
        driver.frames(960);
        tap(driver, "tv_nickname", "Karim");
        android.content.Intent page = MsgDriver.peek();
        assertEquals(com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("100004", page.getStringExtra("wowoid"));
    }
}

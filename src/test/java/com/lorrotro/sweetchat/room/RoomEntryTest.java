package com.lorrotro.sweetchat.room;

import static com.lorrotro.sweetchat.room.RoomApp.EVENING_CHAT;
import static com.lorrotro.sweetchat.room.RoomApp.OMAR;
import static com.lorrotro.sweetchat.room.RoomApp.SARA;
import static com.lorrotro.sweetchat.room.RoomApp.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.activity.HChatActivity;
import com.lorrotro.sweetchat.msg.activity.HFriendToShareMutiActivity;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.profile.Me;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HSearchActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.dialog.HInputRoomPwdDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Entering a room from the home list, a password-locked room, minimising and leaving. */
@RunWith(RobolectricTestRunner.class)
public class RoomEntryTest {

    static JSONArray online(String roomId) {
        return post("/api/room/roomOnline", "room_id", roomId).getJSONArray("data");
    }

    static boolean inRoom(String roomId, String wowoId) {
        return online(roomId).stream().anyMatch(u -> wowoId.equals(((com.alibaba.fastjson.JSONObject) u).getString("wowo_id")));
    }

    /** Lets real time pass (the room list ignores a second tap within 500 ms of the first). */
    static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        AppDriver.waitUntil(() -> System.currentTimeMillis() >= end, millis + 1000);
    }

    /** A tap on the small-room bar (down and up at one spot, quickly). */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        AppDriver.idle();
    }

    /** Tapping a room opens the room: the user is in it on the backend, the room screen shows its name,
     *  eight seats, the online count and the room's notices, and the app keeps it as the current room. */
    @Test
    public void tappingARoomOpensIt() {
        AppDriver driver = RoomApp.home(OMAR);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");

        assertTrue(room.isShowing());
        assertEquals("Evening Chat", room.tvRoomname.getText().toString());
        assertTrue(inRoom(EVENING_CHAT, OMAR[1]));
        AppDriver.waitUntil(() -> room.onlineIds.contains(OMAR[1]), 5000);
        assertEquals(String.valueOf(room.onlineIds.size()), room.tvOnline.getText().toString());
        assertEquals("1", RoomApp.seatName(room, 0));
        assertEquals(1, RoomApp.count(room, RoomMsgAndPushModel.ROOM_NOTICE));
        assertEquals(1, RoomApp.count(room, RoomMsgAndPushModel.ROOM_COMEING));
        assertEquals("nomal", ((HMainActivity) driver.current).getSafeUser().getIdentity());
        RoomModel kept = BaseJson.parseObject(RoomModel.class,
                SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), "ROOM_INFO", "").toString());
        assertEquals(EVENING_CHAT, kept.getRoom_id());
        room.leaveRoom(true);
        AppDriver.waitUntil(() -> !inRoom(EVENING_CHAT, OMAR[1]), 5000);
    }

    /** A password-locked room asks for its password: a wrong one is refused and no room opens; the
     *  right one opens the room. */
    @Test
    public void lockedRoomAsksForItsPassword() {
        AppDriver driver = RoomApp.home(OMAR);
        RoomApp.tapRoom(driver, "Private Lounge");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HInputRoomPwdDialog, 10000);
        driver.type("et_pwd", "0000");
        driver.click("iv_ok");
        assertEquals("mimacuowu", ShadowToast.getTextOfLatestToast());
        assertNull(RoomApp.room(driver));
        assertFalse(inRoom("100003", OMAR[1]));

        // the 500 ms guard of the room list lets a second tap through only a moment later
        pause(600);
        RoomApp.tapRoom(driver, "Private Lounge");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HInputRoomPwdDialog, 10000);
        driver.type("et_pwd", "1234");
        driver.click("iv_ok");
        AppDriver.waitUntil(() -> RoomApp.room(driver) != null && RoomApp.room(driver).joined, 10000);
        HChatRoomDialog room = RoomApp.room(driver);
        assertEquals("Private Lounge", room.tvRoomname.getText().toString());
        assertEquals(View.VISIBLE, room.ivLock.getVisibility());
        assertTrue(inRoom("100003", OMAR[1]));
        room.leaveRoom(true);
    }

    /** Minimising hides the room and shows the small-room bar on the home screen (the user stays in the
     *  room); a tap on the bar brings the room back; leaving closes it and takes the user out. */
    @Test
    public void minimiseShowsTheBarAndLeaveClosesTheRoom() {
        AppDriver driver = RoomApp.home(OMAR);
        HMainActivity main = (HMainActivity) driver.current;
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");

        driver.click("iv_back_icon");
        assertFalse(room.isShowing());
        assertEquals(View.VISIBLE, main.rlSmallRoom.getVisibility());
        assertEquals("Evening Chat", main.tvRoomName.getText().toString());
        assertTrue(inRoom(EVENING_CHAT, OMAR[1]));

        tap(main.rlSmallRoom);
        assertTrue(room.isShowing());
        assertEquals(View.GONE, main.rlSmallRoom.getVisibility());

        driver.click("iv_close_icon");
        driver.click("rl_btn_close");
        assertFalse(room.isShowing());
        assertEquals("", SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), "ROOM_INFO", ""));
        AppDriver.waitUntil(() -> !inRoom(EVENING_CHAT, OMAR[1]), 5000);
        assertNull(main.chatRoomDialog);
        assertEquals(View.GONE, main.rlSmallRoom.getVisibility());
    }

    /** Sara shares the room from its share menu with her friend Lina: Lina's chat shows the room's card, and a
     *  tap on it takes her into the room. */
    @Test
    public void sharedRoomCardEntersTheRoom() {
        post("/api/user/setUserelation", "wowo_id", SARA[1], "to_wowo_id", RoomApp.LINA[1], "status", "1", "msg", "");
        post("/api/user/setUserelation", "wowo_id", RoomApp.LINA[1], "to_wowo_id", SARA[1], "status", "2");
        AppDriver driver = Me.home(Me.SARA); // signed in: the IM is the user's
        HChatRoomDialog shared = RoomApp.enter(driver, "Evening Chat");
        driver.click("iv_close_icon");
        driver.click("rl_btn_share");
        driver.click("ll_share_wowo");
        AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        driver.follow();
        AppDriver.waitUntil(() -> driver.find("Lina") != null, 10000);
        driver.click("Lina");
        driver.click("tv_right");
        shared.leaveRoom(true);

        AppDriver lina = Me.home(Me.LINA);
        HMainActivity main = (HMainActivity) lina.current;
        lina.click("main_tab_adapter_msg");
        lina.frames(960);
        AppDriver.waitUntil(() -> lina.find("msg_create_room_attachment") != null, 10000);
        lina.click("msg_create_room_attachment");
        AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        lina.follow();
        AppDriver.waitUntil(() -> lina.find("Evening Chat") != null, 10000);
        lina.click("enter_room_rl_id");
        AppDriver.waitUntil(() -> main.chatRoomDialog != null && main.chatRoomDialog.joined, 10000);
        assertEquals("Evening Chat", main.chatRoomDialog.tvRoomname.getText().toString());
        assertTrue(inRoom(EVENING_CHAT, RoomApp.LINA[1]));
        main.chatRoomDialog.leaveRoom(true);
    }

    /** Lina shares her room with her friend Sara. Sara finds Lina by the search, opens her chat from her page and
     *  taps the room's card: the room shows over the one home, with the search, the page and the chat closed. */
    @Test
    public void roomFromAProfilesChatShowsOverTheOneHome() {
        post("/api/user/setUserelation", "wowo_id", SARA[1], "to_wowo_id", RoomApp.LINA[1], "status", "1", "msg", "");
        post("/api/user/setUserelation", "wowo_id", RoomApp.LINA[1], "to_wowo_id", SARA[1], "status", "2");
        AppDriver lina = Me.home(Me.LINA);
        HChatRoomDialog shared = RoomApp.enter(lina, "Evening Chat");
        lina.click("iv_close_icon");
        lina.click("rl_btn_share");
        Me.open(lina, "ll_share_wowo", HFriendToShareMutiActivity.class);
        AppDriver.waitUntil(() -> lina.find("Sara") != null, 10000);
        lina.click("Sara");
        lina.click("tv_right");
        shared.leaveRoom(true);

        AppDriver sara = Me.home(Me.SARA);
        HMainActivity home = (HMainActivity) sara.current;
        Activity search = Me.open(sara, "actionbar_search_left", HSearchActivity.class);
        sara.type("searchEditText", "lin");
        sara.click("tv_search");
        sara.click("search_users");
        Me.frames(sara, 600); // the pager slides to the page
        AppDriver.waitUntil(() -> sara.find("Lina") != null, 10000);
        Activity page = Me.open(sara, "Lina", HUserPageActivity.class);
        Activity chat = Me.open(sara, "iv_gochat", HChatActivity.class);
        AppDriver.waitUntil(() -> sara.find("enter_room_rl_id") != null, 10000);
        sara.click("enter_room_rl_id");
        AppDriver.waitUntil(() -> home.chatRoomDialog != null && home.chatRoomDialog.joined && Me.next() != null, 10000);
        Me.follow(sara, HMainActivity.class);

        assertSame(home, sara.current);
        assertTrue(search.isDestroyed() && page.isDestroyed() && chat.isDestroyed());
        assertTrue(home.chatRoomDialog.isShowing());
        assertSame(home.chatRoomDialog.getWindow().getDecorView(), sara.screen());
        home.chatRoomDialog.leaveRoom(true);
    }

    /** A user on the room's blacklist is refused at the door. */
    @Test
    public void blacklistedUserCantEnter() {
        assertTrue(RoomApp.ok(post("/api/room/roomUserOnline", "room_id", EVENING_CHAT, "wowo_id", RoomApp.LINA[1], "status", "join")));
        assertTrue(RoomApp.ok(post("/api/room/setRoomBlackList", "room_id", EVENING_CHAT, "m_user", RoomApp.LINA[1],
                "to_user", SARA[1], "status", "1")));
        try {
            AppDriver driver = RoomApp.home(SARA);
            RoomApp.tapRoom(driver, "Evening Chat");
            AppDriver.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().contains("blacklist"), 10000);
            assertNull(RoomApp.room(driver));
            assertFalse(inRoom(EVENING_CHAT, SARA[1]));
        } finally {
            post("/api/room/setRoomBlackList", "room_id", EVENING_CHAT, "m_user", RoomApp.LINA[1], "to_user", SARA[1], "status", "0");
            post("/api/room/roomUserOnline", "room_id", EVENING_CHAT, "wowo_id", RoomApp.LINA[1], "status", "leave");
        }
    }
}

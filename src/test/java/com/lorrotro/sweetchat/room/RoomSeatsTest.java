package com.lorrotro.sweetchat.room;

import static com.lorrotro.sweetchat.room.RoomApp.EVENING_CHAT;
import static com.lorrotro.sweetchat.room.RoomApp.LINA;
import static com.lorrotro.sweetchat.room.RoomApp.OMAR;
import static com.lorrotro.sweetchat.room.RoomApp.SARA;
import static com.lorrotro.sweetchat.room.RoomApp.ok;
import static com.lorrotro.sweetchat.room.RoomApp.post;
import static com.lorrotro.sweetchat.room.RoomApp.seatName;
import static com.lorrotro.sweetchat.room.RoomApp.seats;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.ui.activity.chatroom.HAdminSearchActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HSetRoomActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HSetRoomBgActivity;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Seats (take, leave, an admin's lock), the owner's room settings; the others in the room see each change. */
@RunWith(RobolectricTestRunner.class)
public class RoomSeatsTest {

    static void tapSeat(HChatRoomDialog room, int index) {
        // the seat is looked up where it shows once the screen has settled (the seat list redraws as seats arrive)
        AppDriver.tap(room.rvMicPlace, () -> RoomApp.seat(room, index).findViewById(R.id.iv_head));
        AppDriver.idle();
    }

    /** A user taps an empty seat and sits on it (the seat shows the user, the others hear of it);
     *  the seat button takes the user off again. */
    @Test
    public void userTakesASeatAndLeavesIt() throws Exception {
        AppDriver driver = RoomApp.home(OMAR);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        RoomApp.Member sara = new RoomApp.Member(SARA, EVENING_CHAT);
        try {
            tapSeat(room, 2);
            AppDriver.waitUntil(() -> OMAR[1].equals(seats(EVENING_CHAT).get(2).getString("mic_wowo_id")), 5000);
            AppDriver.waitUntil(() -> "Omar".equals(seatName(room, 2)), 5000);
            assertEquals(2, room.me().getMic_identity());
            assertEquals(View.VISIBLE, room.rlSoud.getVisibility());
            AppDriver.waitUntil(() -> sara.got(RoomMsgAndPushModel.ROOM_MIC_UP), 5000);

            driver.click("iv_up_mic");
            AppDriver.waitUntil(() -> seats(EVENING_CHAT).get(2).getIntValue("is_null") == 1, 5000);
            AppDriver.waitUntil(() -> "3".equals(seatName(room, 2)), 5000);
            assertEquals(-1, room.me().getMic_identity());
            AppDriver.waitUntil(() -> sara.got(RoomMsgAndPushModel.ROOM_MIC_DOWN), 5000);
        } finally {
            sara.leave();
            room.leaveRoom(true);
        }
    }

    /** A user off the seats joins the seat queue from the seat button and leaves it again. */
    @Test
    public void userQueuesForASeat() {
        AppDriver driver = RoomApp.home(OMAR);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        driver.click("iv_up_mic");
        AppDriver.waitUntil(() -> driver.find("mashangpaidui") != null, 5000);
        driver.click("mashangpaidui");
        AppDriver.waitUntil(() -> room.lineups.contains(OMAR[1]), 5000);
        assertEquals(OMAR[1], post("/api/room/getRoomMicQueueUser", "room_id", EVENING_CHAT).getJSONArray("data")
                .getJSONObject(0).getString("wowo_id"));

        AppDriver.tap(room.ivUpMic);
        AppDriver.waitUntil(() -> driver.find("quxiaopaidui") != null, 5000);
        driver.click("quxiaopaidui");
        AppDriver.waitUntil(() -> !room.lineups.contains(OMAR[1]), 5000);
        assertEquals(0, post("/api/room/getRoomMicQueueUser", "room_id", EVENING_CHAT).getJSONArray("data").size());
        room.leaveRoom(true);
    }

    /** The owner locks an empty seat from its menu: nobody else can take it, and a user tapping it is
     *  told so; unlocking opens it again. */
    @Test
    public void ownerLocksASeat() throws Exception {
        AppDriver driver = RoomApp.home(LINA);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        RoomApp.Member omar = new RoomApp.Member(OMAR, EVENING_CHAT);
        try {
            assertEquals("master", room.me().getIdentity());
            tapSeat(room, 5);
            driver.click("zuoweishangsuo");
            AppDriver.waitUntil(() -> seats(EVENING_CHAT).get(5).getIntValue("is_lock") == 1, 5000);
            AppDriver.waitUntil(() -> omar.got(RoomMsgAndPushModel.PUSH_SYNC_MIC_PLACE_INFO), 5000);
            // Lina's own seats show the lock before she taps the seat again, as she sees it
            AppDriver.waitUntil(() -> room.micPlaces.get(5).getIs_lock() == 1, 5000);
            // the lock's reply shows the seats and tells the room, which reloads them: that reload is in too, as it
            // would rebind the seats under her finger (a rebound seat's click takes position -1)
            AppDriver.repliesIn();
            JSONObject refused = post("/api/room/roomMicAsk", "room_id", EVENING_CHAT, "wowo_id", OMAR[1], "mic_num", "5");
            assertFalse(ok(refused));
            assertEquals("This seat is locked", refused.getString("msg"));

            tapSeat(room, 5);
            driver.click("jiesuozuowei");
            AppDriver.waitUntil(() -> seats(EVENING_CHAT).get(5).getIntValue("is_lock") == 0, 5000);
            assertTrue(ok(post("/api/room/roomMicAsk", "room_id", EVENING_CHAT, "wowo_id", OMAR[1], "mic_num", "5")));
        } finally {
            omar.leave();
            room.leaveRoom(true);
        }
    }

    /** A user who is not an admin, tapping a locked seat, is told it is locked and stays off it. */
    @Test
    public void lockedSeatIsRefusedToAUser() {
        assertTrue(ok(post("/api/room/roomUserOnline", "room_id", EVENING_CHAT, "wowo_id", LINA[1], "status", "join")));
        assertTrue(ok(post("/api/room/roomMicLock", "room_id", EVENING_CHAT, "wowo_id", LINA[1], "mic_num", "6", "is_lock", "1")));
        AppDriver driver = RoomApp.home(SARA);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        try {
            AppDriver.waitUntil(() -> room.micPlaces.get(6).getIs_lock() == 1, 5000);
            tapSeat(room, 6);
            assertEquals("maiweiyishangsuo", ShadowToast.getTextOfLatestToast());
            assertEquals(1, seats(EVENING_CHAT).get(6).getIntValue("is_null"));
            assertEquals(-1, room.me().getMic_identity());
        } finally {
            room.leaveRoom(true);
            post("/api/room/roomMicLock", "room_id", EVENING_CHAT, "wowo_id", LINA[1], "mic_num", "6", "is_lock", "0");
            post("/api/room/roomUserOnline", "room_id", EVENING_CHAT, "wowo_id", LINA[1], "status", "leave");
        }
    }

    /** The owner taps a seated user and sends the user out of the room from the user's card: the user
     *  is out of the room and off the seat, and is told so. */
    @Test
    public void ownerSendsAUserOut() throws Exception {
        AppDriver driver = RoomApp.home(LINA);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        RoomApp.Member omar = new RoomApp.Member(OMAR, EVENING_CHAT);
        try {
            omar.takeSeat(1);
            AppDriver.waitUntil(() -> OMAR[1].equals(room.micPlaces.get(1).getMic_wowo_id()), 5000);
            tapSeat(room, 1);
            AppDriver.waitUntil(() -> driver.find("Omar") != null && driver.find("tv_user_kick") != null, 5000);
            driver.click("tv_user_kick");
            AppDriver.waitUntil(() -> omar.received.stream().anyMatch(m -> m.getMsg_type() == RoomMsgAndPushModel.PUSH_ALL_GET_OUT
                    && OMAR[1].equals(m.getTo_wowoid())), 5000);
            assertEquals(1, seats(EVENING_CHAT).get(1).getIntValue("is_null"));
            assertFalse(RoomEntryTest.inRoom(EVENING_CHAT, OMAR[1]));
            AppDriver.waitUntil(() -> RoomApp.count(room, RoomMsgAndPushModel.ROOM_MANAGER_GETOUT) == 1, 5000);
        } finally {
            omar.leave();
            room.leaveRoom(true);
        }
    }

    /** The owner opens the admin screen from the room menu and makes a user of the room an admin: the
     *  backend keeps it and the room's members learn the new admins. */
    @Test
    public void ownerMakesAUserAdmin() throws Exception {
        AppDriver driver = RoomApp.home(LINA);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        RoomApp.Member omar = new RoomApp.Member(OMAR, EVENING_CHAT);
        try {
            AppDriver.waitUntil(() -> room.onlineIds.contains(OMAR[1]), 5000);
            driver.click("iv_admin_menu");
            driver.click("shezhiguanliyuan");
            driver.follow();
            AppDriver.waitUntil(() -> driver.find("Omar") != null, 5000);
            RoomApp.clickRow(driver, "Omar", R.id.tv_manage);
            AppDriver.waitUntil(() -> ok(post("/api/room/isAdmin", "room_id", EVENING_CHAT, "wowo_id", OMAR[1])), 5000);
            AppDriver.waitUntil(() -> room.micUserIds.contains(OMAR[1]), 5000);
            AppDriver.waitUntil(() -> omar.received.stream().anyMatch(m -> m.getMsg_type() == RoomMsgAndPushModel.PUSH_ALL_SET_ADMIN_NEW
                    && m.getAdmin_ids_new().contains(OMAR[1])), 5000);
        } finally {
            omar.leave();
            room.leaveRoom(true);
        }
    }

    /** The owner picks a background she owns in the room settings; when the list loads again it still shows
     *  her pick checked. */
    @Test
    public void pickedBackgroundStaysCheckedWhenTheListReloads() throws Exception {
        assertTrue(ok(post("/api/shop/buyRoomBackground", "wowo_id", LINA[1], "id", "108")));
        AppDriver driver = RoomApp.home(LINA);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        try {
            driver.click("iv_admin_menu");
            driver.click("bunengfabukonggongga");
            driver.follow();
            driver.click("rl_room_bg");
            HSetRoomBgActivity bg = (HSetRoomBgActivity) driver.follow();
            AppDriver.waitUntil(() -> bg.roomBgList != null && bg.roomBgList.size() == 1, 5000);
            AppDriver.layout(driver.screen());
            driver.click("iv_room_bg");
            AppDriver.idle();
            bg.loadRoomBgs();
            AppDriver.waitUntil(() -> bg.roomBgList.get(0).getIs_selection() == 0, 5000);
            AppDriver.layout(driver.screen());
            assertNotNull(driver.find("rl_checked"));
        } finally {
            room.leaveRoom(true);
        }
    }

    /** The owner changes the room's name and notice on the settings screen opened from the room menu:
     *  the room shows them, the backend keeps them and the others in the room get them. */
    @Test
    public void ownerChangesNameAndNotice() throws Exception {
        AppDriver driver = RoomApp.home(LINA);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        RoomApp.Member omar = new RoomApp.Member(OMAR, EVENING_CHAT);
        try {
            driver.click("iv_admin_menu");
            driver.click("bunengfabukonggongga");
            HSetRoomActivity settings = (HSetRoomActivity) driver.follow();
            settings.etRoomname.setText("Late Talk");
            settings.etRoomnotice.setText("Be kind to each other");
            AppDriver.tap(settings.tvSave);
            AppDriver.waitUntil(() -> "Late Talk".equals(room.tvRoomname.getText().toString()), 5000);
            assertTrue(settings.isFinishing());
            JSONObject info = post("/api/room/getRoomInfo", "room_id", EVENING_CHAT).getJSONObject("data");
            assertEquals("Late Talk", info.getString("room_name"));
            assertEquals("Be kind to each other", info.getString("room_info"));
            assertTrue(room.msgList.stream().anyMatch(m -> m.getMsg_type() == RoomMsgAndPushModel.ROOM_NOTICE
                    && "Be kind to each other".equals(m.getRoom_notice())));
            AppDriver.waitUntil(() -> omar.got(RoomMsgAndPushModel.PUSH_CHANGE_ROOMINFO), 5000);
        } finally {
            omar.leave();
            room.leaveRoom(true);
            post("/api/room/roomUserOnline", "room_id", EVENING_CHAT, "wowo_id", LINA[1], "status", "join");
            post("/api/room/saveInfo_new", "room_id", EVENING_CHAT, "wowo_id", LINA[1], "room_name", "Evening Chat",
                    "room_info", "Talk about anything");
            post("/api/room/roomUserOnline", "room_id", EVENING_CHAT, "wowo_id", LINA[1], "status", "leave");
        }
    }

    /** The owner searches users from the room's admin page: a search that finds nobody shows no rows of the
     *  search before it. */
    @Test
    public void adminSearchWithoutMatchesShowsNoEarlierRows() {
        AppDriver driver = RoomApp.home(LINA);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        try {
            driver.click("iv_admin_menu");
            driver.click("shezhiguanliyuan");
            driver.follow();
            driver.click("rl_search");
            HAdminSearchActivity search = (HAdminSearchActivity) driver.follow();
            driver.type("searchEditText", "Sara");
            driver.click("tv_search");
            AppDriver.waitUntil(() -> search.adapter.getData().size() == 1, 5000);
            driver.type("searchEditText", "Nobody");
            driver.click("tv_search");
            AppDriver.waitUntil(() -> "sousuowujieguo".equals(ShadowToast.getTextOfLatestToast()), 5000);
            assertEquals(0, search.adapter.getData().size());
        } finally {
            room.leaveRoom(true);
        }
    }
}

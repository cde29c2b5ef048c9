/*
 * Drives the chat room under Robolectric as Omar to check mic faces. A plain face is only accepted
 * from a seated sender, and a magic face sent to seated members costs diamonds only when it
 * reaches someone. Each test enters the room through RoomApp, and may add other members as
 * RoomApp.Member to take seats or to watch the pushes the room sends out. It then works the face
 * panel by clicking views, and checks three things: the room's local msgList, the latest toast,
 * and diamond_num read back from /api/user/getUserinfo. Members leave and the room is left in
 * finally blocks, so this cleanup runs even when an assertion fails.
 */
package com.lorrotro.sweetchat.room;

import static com.lorrotro.sweetchat.room.RoomApp.EVENING_CHAT;
import static com.lorrotro.sweetchat.room.RoomApp.LINA;
import static com.lorrotro.sweetchat.room.RoomApp.OMAR;
import static com.lorrotro.sweetchat.room.RoomApp.SARA;
import static com.lorrotro.sweetchat.room.RoomApp.post;
import static com.lorrotro.sweetchat.room.RoomApp.seatName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Mic faces: a seated user shows a face on the seat; magic faces sent to seats cost diamonds. */
@RunWith(RobolectricTestRunner.class)
public class RoomFaceTest {

    /**
     * True when the room's local list holds a mic-face entry whose face model carries the given
     * name. Mic-face entries with no model are skipped by the null check rather than throwing.
     */
    static boolean faceMessage(HChatRoomDialog room, String name) {
        return room.msgList.stream().anyMatch(m -> m.getMsg_type() == RoomMsgAndPushModel.LOCAL_MIC_FACE_MSG
                && m.getMicFaceModel() != null && name.equals(m.getMicFaceModel().getFace_name()));
    }

    @Test
    public void seatedUserShowsAFace() throws Exception {
        AppDriver driver = RoomApp.home(OMAR);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        RoomApp.Member lina = new RoomApp.Member(LINA, EVENING_CHAT);
        try {
            // Omar takes seat 3 himself. The wait on mic_identity makes sure the client knows he
            // is seated before the face is picked; unseated, the pick is refused, as
            // faceNeedsASeat shows.
            RoomSeatsTest.tapSeat(room, 3);
            AppDriver.waitUntil(() -> room.me().getMic_identity() == 3, 5000);
            driver.click("iv_face");
            AppDriver.waitUntil(() -> AppDriver.dialog() != null && driver.find("Smile") != null, 5000);
            RoomApp.clickRow(driver, "Smile", R.id.ll_all);
            assertTrue(faceMessage(room, "Smile"));
            // Lina's received pushes must include a PUSH_MIC_FACE for seat 3. This proves the face
            // went out over the room, not only into Omar's own list.
            AppDriver.waitUntil(() -> lina.received.stream().anyMatch(m -> m.getMsg_type() == RoomMsgAndPushModel.PUSH_MIC_FACE
                    && m.getMic_num() == 3), 5000);
        } finally {
            // Lina leaves before Omar leaves the room.
            lina.leave();
            room.leaveRoom(true);
        }
    }

    @Test
    public void faceNeedsASeat() {
        AppDriver driver = RoomApp.home(OMAR);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        driver.click("iv_face");
        AppDriver.waitUntil(() -> AppDriver.dialog() != null && driver.find("Smile") != null, 5000);
        RoomApp.clickRow(driver, "Smile", R.id.ll_all);
        // Unseated, the pick is answered with this toast and no face entry is added locally.
        assertEquals("room_face_needs_seat", ShadowToast.getTextOfLatestToast());
        assertFalse(faceMessage(room, "Smile"));
        room.leaveRoom(true);
    }

    /** A magic face sent to a seated user costs its price in diamonds and shows in the room. */
    @Test
    public void magicFaceCostsDiamonds() throws Exception {
        AppDriver driver = RoomApp.home(OMAR);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        RoomApp.Member lina = new RoomApp.Member(LINA, EVENING_CHAT);
        try {
            // Lina is seated so the magic face has a receiver, and the wait holds until Omar's
            // room shows her on seat 4.
            lina.takeSeat(4);
            AppDriver.waitUntil(() -> "Lina".equals(seatName(room, 4)), 5000);
            // Backend balance before the send, the baseline for the price check.
            JSONObject before = post("/api/user/getUserinfo", "user_id", OMAR[0]).getJSONObject("data");
            driver.click("iv_face");
            AppDriver.waitUntil(() -> AppDriver.dialog() != null && driver.find("fl_magic") != null, 5000);
            driver.click("fl_magic");
            RoomApp.clickRow(driver, "Fireworks", R.id.ll_all);
            driver.click("tv_send");
            // The local Fireworks entry appears only after the send went through, so the balance
            // is read after it.
            AppDriver.waitUntil(() -> faceMessage(room, "Fireworks"), 5000);
            JSONObject after = post("/api/user/getUserinfo", "user_id", OMAR[0]).getJSONObject("data");
            // Fireworks is expected to cost 30 diamonds: a balance of 100 before must read 70
            // after.
            assertEquals(before.getIntValue("diamond_num") - 30, after.getIntValue("diamond_num"));
            // The client's own user record must agree with the backend after the charge.
            assertEquals(after.getIntValue("diamond_num"), room.me().getDiamond_num());
            assertTrue(room.isShowing());
        } finally {
            lina.leave();
            room.leaveRoom(true);
        }
    }

    /** Of two seated users the sender unchecks one; the other then leaves the seat while the panel is open:
     *  the face goes to nobody and costs nothing. */
    @Test
    public void magicFaceGoesToNobodyOffTheMicOrUnchecked() throws Exception {
        AppDriver driver = RoomApp.home(OMAR);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        RoomApp.Member lina = new RoomApp.Member(LINA, EVENING_CHAT);
        RoomApp.Member sara = new RoomApp.Member(SARA, EVENING_CHAT);
        try {
            lina.takeSeat(4);
            sara.takeSeat(5);
            AppDriver.waitUntil(() -> "Lina".equals(seatName(room, 4)) && "Sara".equals(seatName(room, 5)), 5000);
            // each of the two took a seat, and the room reloaded its seats for each: both reloads are in
            AppDriver.repliesIn();
            // Baseline diamonds, read after both seat reloads are in.
            int diamonds = post("/api/user/getUserinfo", "user_id", OMAR[0]).getJSONObject("data").getIntValue("diamond_num");
            driver.click("iv_face");
            AppDriver.waitUntil(() -> AppDriver.dialog() != null && driver.find("fl_magic") != null, 5000);
            driver.click("fl_magic");
            // Row labels in the receiver strip are the seat number plus one, so 6mic is Sara on
            // seat 5, who is unchecked here.
            RoomApp.clickRow(driver, "6mic", R.id.rl);
            lina.leaveSeat();
            // Lina leaves seat 4 while the panel is still open; the wait holds until the room no
            // longer shows her there.
            AppDriver.waitUntil(() -> !"Lina".equals(seatName(room, 4)), 5000);
            RoomApp.clickRow(driver, "Fireworks", R.id.ll_all);
            driver.click("tv_send");
            // With Sara unchecked and Lina gone there is no receiver, so sending is refused with
            // this toast.
            assertEquals("qingxuanzeyaozengson", ShadowToast.getTextOfLatestToast());
            assertTrue(driver.find("fl_magic") != null);
            // Lets any queued request finish first, so an unchanged balance proves nothing was
            // charged.
            AppDriver.idle();
            assertEquals(diamonds, post("/api/user/getUserinfo", "user_id", OMAR[0]).getJSONObject("data").getIntValue("diamond_num"));
        } finally {
            lina.leave();
            sara.leave();
            room.leaveRoom(true);
        }
    }
}

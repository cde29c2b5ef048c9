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
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSONObject;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sending a gift in the room to a seated user. */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftTest {

    static JSONObject user(String userId) {
        return post("/api/user/getUserinfo", "user_id", userId).getJSONObject("data");
    }

    /** Opens the gift dialog on the coin gifts, picks the gift and sends it. */
    /** Opens the room's gift panel on its coin gifts. */
    static void openCoinGifts(AppDriver driver) {
        driver.click("iv_gift");
        AppDriver.waitUntil(() -> AppDriver.dialog() != null && driver.find("ll_gold") != null, 5000);
        driver.click("ll_gold");
    }

    static void sendCoinGift(AppDriver driver, String giftName) {
        openCoinGifts(driver);
        RoomApp.clickRow(driver, giftName, R.id.iv_gift);
        driver.click("tv_send");
    }

    /** The gift goes to the seated user: the gift line shows in the room, the sender's coins go down by
     *  its price, the receiver's charm and seat count go up, and the others see the gift. */
    @Test
    public void giftToASeatedUserMovesCoins() throws Exception {
        AppDriver driver = RoomApp.home(OMAR);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        RoomApp.Member lina = new RoomApp.Member(LINA, EVENING_CHAT);
        try {
            lina.takeSeat(0);
            AppDriver.waitUntil(() -> "Lina".equals(seatName(room, 0)), 5000);
            int coins = user(OMAR[0]).getIntValue("coin_num");
            int charm = user(LINA[0]).getIntValue("charm_num");

            sendCoinGift(driver, "Rose");
            AppDriver.waitUntil(() -> room.llGiftMsg.getVisibility() == View.VISIBLE, 5000);
            assertEquals("Rose", room.tvNewGiftMsg.getText().toString());
            assertEquals("Lina", room.tvNewGiftmsgToNickname.getText().toString());
            assertEquals(coins - 10, user(OMAR[0]).getIntValue("coin_num"));
            assertEquals(coins - 10, room.me().getCoin_num());
            assertEquals(charm + 10, user(LINA[0]).getIntValue("charm_num"));
            assertEquals(10, seats(EVENING_CHAT).get(0).getIntValue("heart_num"));
            AppDriver.waitUntil(() -> lina.got(RoomMsgAndPushModel.ROOM_GIFT), 5000);

            // the room's gift list shows it (the room is under the closed gift dialog)
            AppDriver.tap(room.rlRoomRank);
            AppDriver.idle();
            AppDriver.waitUntil(() -> AppDriver.dialog() != room && driver.find("Rose") != null, 5000);
        } finally {
            lina.leave();
            room.leaveRoom(true);
        }
    }

    /** With two users seated, the sender taps one of them off in the panel's receiver strip: the gift goes only
     *  to the other. */
    @Test
    public void giftGoesToThePickedReceiver() throws Exception {
        AppDriver driver = RoomApp.home(OMAR);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        RoomApp.Member lina = new RoomApp.Member(LINA, EVENING_CHAT);
        RoomApp.Member sara = new RoomApp.Member(SARA, EVENING_CHAT);
        try {
            lina.takeSeat(0);
            sara.takeSeat(1);
            AppDriver.waitUntil(() -> "Lina".equals(seatName(room, 0)) && "Sara".equals(seatName(room, 1)), 5000);
            // each of the two took a seat, and the room reloaded its seats for each: both reloads are in
            AppDriver.repliesIn();
            int linaCharm = user(LINA[0]).getIntValue("charm_num");
            int saraCharm = user(SARA[0]).getIntValue("charm_num");

            openCoinGifts(driver);
            RoomApp.clickRow(driver, "2mic", R.id.rl);
            RoomApp.clickRow(driver, "Rose", R.id.iv_gift);
            driver.click("tv_send");
            AppDriver.waitUntil(() -> room.llGiftMsg.getVisibility() == View.VISIBLE, 5000);
            assertEquals("Lina", room.tvNewGiftmsgToNickname.getText().toString());
            assertEquals(linaCharm + 10, user(LINA[0]).getIntValue("charm_num"));
            assertEquals(saraCharm, user(SARA[0]).getIntValue("charm_num"));
        } finally {
            lina.leave();
            sara.leave();
            room.leaveRoom(true);
        }
    }

    /** A gift the user's coins (and diamonds) don't cover is refused: nothing is sent, nothing is paid. */
    @Test
    public void giftBeyondTheCoinsIsRefused() throws Exception {
        AppDriver driver = RoomApp.home(SARA);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        RoomApp.Member lina = new RoomApp.Member(LINA, EVENING_CHAT);
        try {
            lina.takeSeat(1);
            AppDriver.waitUntil(() -> "Lina".equals(seatName(room, 1)), 5000);
            int coins = user(SARA[0]).getIntValue("coin_num");
            int gifts = 0;
            for (Object o : AppDriver.backend().logLines()) {
                gifts += o.toString().startsWith("POST /api/user/sentGift3") ? 1 : 0;
            }

            sendCoinGift(driver, "Rocket");
            assertTrue(AppDriver.dialog() instanceof HOkAndCancelDialog);
            driver.click("rl_ok");
            assertTrue(AppDriver.dialog() instanceof HOkAndCancelDialog);
            int after = 0;
            for (Object o : AppDriver.backend().logLines()) {
                after += o.toString().startsWith("POST /api/user/sentGift3") ? 1 : 0;
            }
            assertEquals(gifts, after);
            assertEquals(coins, user(SARA[0]).getIntValue("coin_num"));
            assertFalse(room.llGiftMsg.getVisibility() == View.VISIBLE);
        } finally {
            lina.leave();
            room.leaveRoom(true);
        }
    }

    /** One of two seated users leaves the seat while the gift panel is open: the gift goes to the one still
     *  seated only, and only that one is paid for. */
    @Test
    public void giftGoesToNobodyWhoLeftTheMic() throws Exception {
        AppDriver driver = RoomApp.home(OMAR);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        RoomApp.Member lina = new RoomApp.Member(LINA, EVENING_CHAT);
        RoomApp.Member sara = new RoomApp.Member(SARA, EVENING_CHAT);
        try {
            lina.takeSeat(0);
            sara.takeSeat(1);
            AppDriver.waitUntil(() -> "Lina".equals(seatName(room, 0)) && "Sara".equals(seatName(room, 1)), 5000);
            // each of the two took a seat, and the room reloaded its seats for each: both reloads are in
            AppDriver.repliesIn();
            int coins = user(OMAR[0]).getIntValue("coin_num");
            int linaCharm = user(LINA[0]).getIntValue("charm_num");

            openCoinGifts(driver);
            lina.leaveSeat();
            AppDriver.waitUntil(() -> !"Lina".equals(seatName(room, 0)), 5000);
            RoomApp.clickRow(driver, "Rose", R.id.iv_gift);
            driver.click("tv_send");
            AppDriver.waitUntil(() -> room.llGiftMsg.getVisibility() == View.VISIBLE, 5000);
            assertEquals("Sara", room.tvNewGiftmsgToNickname.getText().toString());
            assertEquals(coins - 10, user(OMAR[0]).getIntValue("coin_num"));
            assertEquals(linaCharm, user(LINA[0]).getIntValue("charm_num"));
        } finally {
            lina.leave();
            sara.leave();
            room.leaveRoom(true);
        }
    }

    /** Back on the coin gifts after a look at the bag, no gift is picked any more, and none shows picked. */
    @Test
    public void backOnTheCoinGiftsNoneShowsPicked() {
        AppDriver driver = RoomApp.home(OMAR);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        openCoinGifts(driver);
        RoomApp.clickRow(driver, "Rose", R.id.iv_gift);
        assertTrue(driver.find("rl_checked") != null);
        driver.click("ll_bag");
        driver.click("ll_gold");
        AppDriver.idle();
        assertEquals(null, driver.find("rl_checked"));
        room.leaveRoom(true);
    }

    /** The room's gift list shows on when the phone turns and the screen under it is made anew. */
    @Test
    public void giftListShowsOnWhenTheScreenIsRecreated() {
        AppDriver driver = RoomApp.home(OMAR);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        AppDriver.tap(room.rlRoomRank);
        AppDriver.idle();
        AppDriver.waitUntil(() -> driver.find("gift_list") != null, 5000);
        DialogFragment giftLog = AppDriver.recreatedDialog(driver.current, "gift_log");
        assertTrue(giftLog.getDialog().isShowing());
        assertTrue(AppDriver.texts(giftLog.getDialog().getWindow().getDecorView()).contains("gift_list"));
    }

    /** The backend refuses a gift the balance doesn't cover, and lets diamonds make up for missing coins
     *  at the configured rate. */
    @Test
    public void backendChecksTheBalance() {
        JSONObject refused = post("/api/user/sentGift3", "user_id", SARA[0], "gift_id", "4", "quantity", "1",
                "to_wowo_ids", LINA[1], "to_micnums", "0", "use_account", "1", "status", "1", "room_id", EVENING_CHAT);
        assertFalse(ok(refused));
        assertEquals("Not enough coins", refused.getString("msg"));

        // Lina pays a little more than her coins: the rest comes from her diamonds, 1 diamond for
        // exchange_ratio (10) coins, rounded up
        JSONObject lina = user(LINA[0]);
        int coins = lina.getIntValue("coin_num");
        int diamonds = lina.getIntValue("diamond_num");
        int quantity = coins / 500 + 1;
        int missing = 500 * quantity - coins;
        JSONObject sent = post("/api/user/sentGift3", "user_id", LINA[0], "gift_id", "3", "quantity", String.valueOf(quantity),
                "to_wowo_ids", OMAR[1], "to_micnums", "0", "use_account", "1", "status", "1", "room_id", "");
        assertTrue(ok(sent));
        assertEquals(0, sent.getJSONObject("data").getJSONObject("user").getIntValue("coin_num"));
        assertEquals(diamonds - (missing + 9) / 10, sent.getJSONObject("data").getJSONObject("user").getIntValue("diamond_num"));
    }
}

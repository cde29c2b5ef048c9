package com.lorrotro.sweetchat.games;

import static com.lorrotro.sweetchat.games.RoomGamesTest.HANA;
import static com.lorrotro.sweetchat.games.RoomGamesTest.OMAR;
import static com.lorrotro.sweetchat.games.RoomGamesTest.ROOM;
import static com.lorrotro.sweetchat.games.RoomGamesTest.SARA;
import static com.lorrotro.sweetchat.games.RoomGamesTest.frame;
import static com.lorrotro.sweetchat.games.RoomGamesTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.login.LoginTest;
import com.lorrotro.sweetchat.login.ProfileTest;
import com.lorrotro.sweetchat.room.flag.dialog.HFlagGameDialog;
import com.lorrotro.sweetchat.room.flag.dialog.HFlagStartDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerCroupierDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerMineDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerOpenDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerSelectDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerStartDialog;
import com.lorrotro.sweetchat.room.rotate.dialog.HRotateGameDialog;
import com.lorrotro.sweetchat.room.rotate.dialog.HRotateInfoDialog;
import com.lorrotro.sweetchat.room.rotate.dialog.HRotateInviteDialog;
import com.lorrotro.sweetchat.room.rotate.dialog.HRotateStartDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** The flag, poker and rotate games, whose starter invites players by their seats. */
@RunWith(RobolectricTestRunner.class)
public class CardGamesTest {

    private final RoomGamesTest games = new RoomGamesTest();

    @After
    public void leaveRoom() {
        games.leaveRoom();
    }

    /** Hana (seat 1) and Omar (seat 2), with the pictures the seed gives them, sit in the room Hana's app opens. */
    HChatRoomDialog seated() {
        HChatRoomDialog room = games.enterRoom(HANA);
        // the room shows its seats (its own first load) before they are taken
        AppDriver.waitUntil(() -> room.micPlaces.size() == 8, 10000);
        post("/api/room/roomUserOnline", "room_id", ROOM, "wowo_id", OMAR[1], "status", "join");
        post("/api/room/roomMicAsk", "room_id", ROOM, "wowo_id", HANA[1], "mic_num", "0");
        post("/api/room/roomMicAsk", "room_id", ROOM, "wowo_id", OMAR[1], "mic_num", "1");
        room.loadMicPlaces();
        AppDriver.waitUntil(() -> room.me().getMic_identity() == 0 && OMAR[1].equals(room.micPlaces.get(1).getMic_wowo_id()), 10000);
        return room;
    }

    /** A tap on the second seat of a start dialog's seat grid: Omar's. */
    static void pickOmar(RecyclerView seats) {
        AppDriver.waitUntil(() -> {
            frame();
            return seats.findViewHolderForAdapterPosition(1) != null;
        }, 10000);
        AppDriver.tap(seats, () -> seats.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_bit));
    }

    /** Waits while the clock runs on frame by frame (the paused choreographer moves it no more). */
    static void until(java.util.function.BooleanSupplier condition) {
        AppDriver.waitUntil(() -> {
            frame();
            return condition.getAsBoolean();
        }, 10000);
    }

    /** Waits until a dialog of the class shows on the screen, drawn (its window laid out and attached) as a
     *  person sees it before tapping: frames run only as the test lets time pass. */
    static <T extends android.app.Dialog> T shown(Class<T> type) {
        until(() -> type.isInstance(AppDriver.dialog()) && AppDriver.dialog().getWindow().getDecorView().isAttachedToWindow());
        return type.cast(AppDriver.dialog());
    }

    /** The link of the game the app has started in the room, once the backend has it. */
    static String linkId(String game) {
        JSONObject[] info = new JSONObject[1];
        AppDriver.waitUntil(() -> "ok".equals((info[0] = post("/wa/api/game/" + game + "/info", "roomid", ROOM)).getString("status")), 10000);
        return info[0].getJSONObject("data").getString("linkid");
    }

    @Test
    public void flagGoesToTheSeatsOfTheBoxItLiesIn() throws Exception {
        HChatRoomDialog room = seated();
        games.openGame(room, "game_bottom_flag");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HFlagStartDialog, 10000);
        // the start grid shows the members' pictures, not their seats' numbers; Hana's own seat is ticked
        RecyclerView grid = ((HFlagStartDialog) AppDriver.dialog()).rvList;
        until(() -> grid.findViewHolderForAdapterPosition(1) != null);
        for (int seat = 0; seat < 2; seat++) {
            View cell = grid.findViewHolderForAdapterPosition(seat).itemView;
            assertTrue(cell.findViewById(R.id.iv_bit).isShown());
            assertFalse(cell.findViewById(R.id.tv_bit).isShown());
            assertTrue(String.valueOf(room.micPlaces.get(seat).getMic_icon()).startsWith(AppDriver.backend().baseUrl() + "art/"));
        }
        assertTrue(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_ok).isShown());
        pickOmar(grid);
        assertTrue(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_ok).isShown());
        games.tap("tv_determine");
        String link = linkId("insert_flag_new");
        // both are invited: the starter and Omar
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(HANA[1], OMAR[1])), new java.util.HashSet<>(java.util.Arrays.asList(
                post("/wa/api/game/insert_flag_new/info", "roomid", ROOM).getJSONObject("data").getString("pk_invitation_wowoid").split("###"))));

        // Omar agrees; Hana's app asks her to start, and shows the boxes
        RoomGamesTest.Member omar = games.new Member(OMAR);
        omar.move("insert_flag_new", "agree/agree_refuse", "linkid", link, "pk_is_agree", "1");
        games.tap("tv_ok");
        AppDriver.waitUntil(() -> room.flagGame != null && room.flagGame.isShowing(), 10000);
        HFlagGameDialog boxes = room.flagGame;
        AppDriver.waitUntil(() -> {
            frame();
            return boxes.rvList.findViewHolderForAdapterPosition(0) != null;
        }, 10000);
        AppDriver.tap(boxes.rvList, () -> RoomGamesTest.clickable(boxes.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_box)));
        AppDriver.waitUntil(() -> post("/wa/api/game/insert_flag_new/info", "roomid", ROOM).getJSONObject("data")
                .getJSONArray("chequer").getJSONObject(0).getJSONArray("choice").contains(HANA[1]), 10000);
        JSONObject end = omar.move("insert_flag_new", "guess/start", "linkid", link, "index", "2").getJSONObject("data");

        // the flag lies in one of the two boxes: its player's seat holds it
        assertEquals("5", end.getString("type_status"));
        String winner = end.getIntValue("index") == 1 ? HANA[1] : OMAR[1];
        AppDriver.waitUntil(() -> room.micAdapter.getFlagUserMap().keySet().equals(java.util.Collections.singleton(winner)), 10000);
        frame();
        View seat = room.rvMicPlace.findViewHolderForAdapterPosition(winner.equals(HANA[1]) ? 0 : 1).itemView;
        assertEquals(View.VISIBLE, seat.findViewById(R.id.iv_flag).getVisibility());
        // the flag is the winner's country picture (Hana's the Emirates', Omar's Saudi Arabia's), and the seat shows it
        int colour = winner.equals(HANA[1]) ? 0xFF6D4C41 : 0xFF2E7D32;
        assertEquals(AppDriver.backend().baseUrl() + String.format("art/%08x.png", colour), room.micAdapter.getFlagUserMap().get(winner).getCountry_image());
        ImageView flag = seat.findViewById(R.id.iv_flag);
        until(() -> flag.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) flag.getDrawable()).getBitmap().getPixel(0, 0) == colour);
        AppDriver.waitUntil(() -> boxes.models.stream().anyMatch(b -> b.getWin_userinfo() != null), 10000);
        assertEquals(end.getIntValue("index"), boxes.models.stream().filter(b -> b.getWin_userinfo() != null).findFirst().get().getIndex());
    }

    @Test
    public void pokerHandsAreDealtShownAndJudged() throws Exception {
        HChatRoomDialog room = seated();
        games.openGame(room, "game_bottom_poker");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HPokerStartDialog, 10000);
        pickOmar(AppDriver.dialog().findViewById(R.id.rv_list));
        games.tap("tv_determine");
        String link = linkId("poker");
        RoomGamesTest.Member omar = games.new Member(OMAR);
        omar.move("poker", "agree/agree_refuse", "linkid", link, "pk_is_agree", "1");
        // Hana starts: two cards each lie on the seats
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HPokerSelectDialog, 10000);
        games.tap("tv_ok");
        AppDriver.waitUntil(() -> room.micAdapter.getPokerListItem(OMAR[1]) != null, 10000);
        assertEquals(2, room.micAdapter.getPokerListItem(HANA[1]).getUser_cards().size());

        // a tap on her cards opens her hand; she shows it, Omar discards his: her hand wins
        frame();
        View cards = room.rvMicPlace.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_poker);
        long now = SystemClock.uptimeMillis();
        cards.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HPokerMineDialog, 10000);
        games.tap("tv_ok");
        omar.move("poker", "guess/start", "linkid", link, "type", "2");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HPokerSelectDialog
                && ((TextView) AppDriver.dialog().findViewById(R.id.tv_info)).getText().toString().startsWith("Hana wins with"), 10000);
    }

    /** The dealer variant: the dealer named at the start deals common cards and opens them in turn;
     *  an open one shown with a hand counts with it. */
    @Test
    public void theDealersOpenCommonCardCountsWithTheHandShown() throws Exception {
        HChatRoomDialog room = seated();
        RoomGamesTest.Member omar = games.new Member(OMAR);
        String link = omar.move("poker", "yaoqing/yaoqing", "pk_invitation_wowoid", OMAR[1] + "###" + HANA[1] + "###" + SARA[1],
                "poker_card_Num", "2", "dealer_wowoid", HANA[1]).getJSONObject("data").getString("linkid");
        // Hana's app asks her to deal: she takes it with two common cards
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HPokerCroupierDialog, 10000);
        games.tap("iv_poker_start_num_right");
        games.tap("iv_poker_start_num_right");
        games.tap("tv_ok");
        AppDriver.waitUntil(() -> post("/wa/api/game/poker/info", "roomid", ROOM).getJSONObject("data").getIntValue("pk_is_dealer") == 1, 10000);
        // her app shows her answer (her seat's tick) before Sara answers and Omar deals: her answer
        // coming in after the deal would take the dealt cards off the seats again
        until(() -> room.rvMicPlace.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_ok).isShown());
        games.new Member(SARA).move("poker", "agree/agree_refuse", "linkid", link, "pk_is_agree", "1");
        omar.move("poker", "start/play", "linkid", link);

        // her seat holds the deal, not a hand: a tap lets her open the first common card
        until(() -> room.micAdapter.getPokerListItem(HANA[1]) != null);
        AppDriver.tap(room.rvMicPlace, () -> room.rvMicPlace.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_croupier));
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HPokerOpenDialog, 10000);
        RecyclerView commons = ((HPokerOpenDialog) AppDriver.dialog()).rvList;
        until(() -> commons.findViewHolderForAdapterPosition(0) != null);
        AppDriver.tap(commons, () -> commons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_poker));
        JSONObject[] game = new JSONObject[1];
        AppDriver.waitUntil(() -> (game[0] = post("/wa/api/game/poker/info", "roomid", ROOM).getJSONObject("data"))
                .getJSONArray("dealer_card").getJSONObject(0).getIntValue("open") == 2, 10000);
        assertEquals(2, game[0].getJSONArray("dealer_card").size());

        // Omar shows one card with it, Sara discards: he wins with both cards' values
        JSONObject own = game[0].getJSONArray("user_card_info").getJSONObject(0).getJSONArray("user_cards").getJSONObject(0);
        JSONObject common = game[0].getJSONArray("dealer_card").getJSONObject(0);
        omar.move("poker", "guess/start", "linkid", link, "type", "3", "send_cards", "[" + own + "]", "dealer_card", "[" + common + "]");
        JSONObject end = games.new Member(SARA).move("poker", "guess/start", "linkid", link, "type", "2").getJSONObject("data");
        int sum = (own.getIntValue("num") == 1 ? 14 : own.getIntValue("num")) + (common.getIntValue("num") == 1 ? 14 : common.getIntValue("num"));
        assertEquals("Omar wins with " + sum, end.getString("pk_invite_msg"));
    }

    static JSONObject rotate() {
        return post("/wa/api/game/rotate/info", "roomid", ROOM).getJSONObject("data");
    }

    @Test
    public void rotateWheelTakesTurnsAndKeepsWhereEachLanded() throws Exception {
        HChatRoomDialog room = seated();
        // the wheel's ball bounces until the player stops it: frames run only as the test lets time pass
        ShadowChoreographer.setPaused(true);
        games.openGame(room, "game_bottom_rotate");
        // four sectors, Omar invited, the sectors' texts
        shown(HRotateStartDialog.class);
        games.tap("iv_poker_start_num_right");
        games.tap("tv_determine");
        pickOmar(shown(HRotateInviteDialog.class).rvList);
        games.tap("tv_determine");
        HRotateInfoDialog info = shown(HRotateInfoDialog.class);
        for (int id : new int[]{R.id.et_info_one, R.id.et_info_two, R.id.et_info_three, R.id.et_info_four}) {
            ((TextView) info.findViewById(id)).setText("Sing " + id);
        }
        games.tap("tv_determine");
        String link = linkId("rotate");

        // Omar agrees: the wheel opens on Hana's turn; she spins, passes the turn, Omar spins
        RoomGamesTest.Member omar = games.new Member(OMAR);
        omar.move("rotate", "agree/agree_refuse", "linkid", link, "pk_is_agree", "1");
        HRotateGameDialog wheel = shown(HRotateGameDialog.class);
        assertFalse(info.isShowing());
        games.tap("tv_stop");
        until(() -> rotate().getIntValue("step") == 3);
        games.tap("tv_next");
        until(() -> rotate().getIntValue("turn_num") == 1);
        JSONObject spun = omar.move("rotate", "guess/start", "linkid", link).getJSONObject("data");
        until(() -> wheel.msgList.stream().mapToInt(sector -> sector.getChoice().size()).sum() == 2);
        assertTrue(wheel.msgList.get(spun.getIntValue("win_index_num") - 1).getChoice().stream().anyMatch(u -> OMAR[1].equals(u.getSend_wowoid())));

        // after the last player's turn the starter's next ends the game
        games.tap("tv_next");
        until(() -> !wheel.isShowing());
        assertEquals("2", rotate().getString("end_status"));
    }

    /** A user who has just signed up in the app and set no picture has the backend's default one, which it
     *  serves, as the start grids need of a seated member. */
    @Test
    public void aNewAccountHasTheDefaultPicture() throws Exception {
        AppDriver driver = LoginTest.toLoginChooser();
        ProfileTest.profileScreen(driver, "5550177");
        AppDriver.waitUntil(() -> HalanApplication.getInstance().getUserInfo().getUser_id() != null, 10000);
        String icon = HalanApplication.getInstance().getUserInfo().getIcon_url();
        assertTrue(icon, icon.startsWith(AppDriver.backend().baseUrl() + "art/"));
        java.net.HttpURLConnection picture = (java.net.HttpURLConnection) new java.net.URL(icon).openConnection();
        assertEquals(200, picture.getResponseCode());
        assertEquals("image/png", picture.getContentType());
        picture.disconnect();
    }

    /** A refused invitation leaves too few players: the starter's app tells the game is off. */
    @Test
    public void aRefusedInvitationCallsTheGameOff() throws Exception {
        games.openGame(seated(), "game_bottom_poker");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HPokerStartDialog, 10000);
        pickOmar(AppDriver.dialog().findViewById(R.id.rv_list));
        games.tap("tv_determine");
        games.new Member(OMAR).move("poker", "agree/agree_refuse", "linkid", linkId("poker"), "pk_is_agree", "0");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HPokerSelectDialog
                && "The game is off".equals(((TextView) AppDriver.dialog().findViewById(R.id.tv_info)).getText().toString()), 10000);
    }
}

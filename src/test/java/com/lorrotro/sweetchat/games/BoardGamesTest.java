package com.lorrotro.sweetchat.games;

import static com.lorrotro.sweetchat.games.RoomGamesTest.frame;
import static com.lorrotro.sweetchat.games.RoomGamesTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.room.box.dialog.BoxResultDialog;
import com.lorrotro.sweetchat.room.box.dialog.BoxSelectDialog;
import com.lorrotro.sweetchat.room.box.dialog.BoxStartDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnResultDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnStartDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The box and turn games, opened from the voice room's game button (RoomGamesTest's room). */
@RunWith(RobolectricTestRunner.class)
public class BoardGamesTest {

    private final RoomGamesTest games = new RoomGamesTest();

    @After
    public void leaveRoom() {
        games.leaveRoom();
    }

    /** Hana's app starts the game from the menu with a stake of 100 for two; Omar joins. */
    RoomGamesTest.Member start(HChatRoomDialog room, String entry, Class<?> dialog, String... picks) throws Exception {
        games.openGame(room, entry);
        // the start dialog comes with the game's config reply, frame by frame as in openGame
        AppDriver.waitUntil(() -> {
            frame();
            return dialog.isInstance(AppDriver.dialog());
        }, 10000);
        for (String word : picks) {
            games.tap(word);
        }
        AppDriver.waitUntil(() -> room.blGameBox.getModel() != null || room.tlGameTurn.getModel() != null, 10000);
        String linkId = room.blGameBox.getModel() != null ? room.blGameBox.getModel().getLinkid() : room.tlGameTurn.getModel().getLinkid();
        RoomGamesTest.Member omar = games.new Member(RoomGamesTest.OMAR);
        omar.move(entry.substring(12), "agree/agree_refuse", "linkid", linkId, "pk_is_agree", "1");
        return omar;
    }

    @Test
    public void boxGameIsPickedOpenedAndPaysThePrizeBox() throws Exception {
        HChatRoomDialog room = games.enterRoom(RoomGamesTest.HANA);
        int coins = room.me().getCoin_num();
        RoomGamesTest.Member omar = start(room, "game_bottom_box", BoxStartDialog.class, "fl_gold", "100", "fl_people", "2", "fl_box", "6", "tv_determine");
        assertEquals(coins - 100, room.me().getCoin_num());
        // Omar's app picks box 1; Hana taps box 2 on the board: all have picked, her app opens the boxes
        omar.move("box", "guess/start", "linkid", room.blGameBox.getModel().getLinkid(), "index", "1");
        AppDriver.waitUntil(() -> {
            frame();
            return room.blGameBox.gameList.getChildCount() == 6;
        }, 10000);
        AppDriver.tap(room.blGameBox.gameList, () -> RoomGamesTest.clickable(room.blGameBox.gameList.getChildAt(1).findViewById(R.id.iv_box)));
        AppDriver.waitUntil(() -> {
            frame();
            return shown(BoxResultDialog.class) != null;
        }, 10000);
        int prize = RoomGamesTest.post("/wa/api/game/box/info", "roomid", RoomGamesTest.ROOM).getJSONObject("data").getIntValue("index");
        // the prize box's picker takes both stakes; if neither box has it, each stake comes back
        List<DiceUserModel> winners = ((BoxResultDialog) shown(BoxResultDialog.class)).userList;
        assertEquals(prize > 2 ? 0 : 1, winners.size());
        assertEquals(prize == 2 ? coins + 100 : prize == 1 ? coins - 100 : coins, room.me().getCoin_num());
        assertEquals(View.GONE, room.blGameBox.getVisibility());
    }

    @Test
    public void turnGameSpinsAndStopsAtOnePlayersSeat() throws Exception {
        HChatRoomDialog room = games.enterRoom(RoomGamesTest.HANA);
        // frames come only as time passes, so the ball's endless spin does not keep the looper busy
        ShadowChoreographer.setPaused(true);
        int coins = room.me().getCoin_num();
        start(room, "game_bottom_turn", TurnStartDialog.class, "fl_gold", "100", "fl_people", "2", "tv_start");
        // the wheel is full: the ball spins, and the starter's stop button shows
        AppDriver.waitUntil(() -> {
            frame();
            return room.tlGameTurn.stopText.getVisibility() == View.VISIBLE;
        }, 10000);
        AppDriver.tap(room.tlGameTurn.stopText);
        AppDriver.waitUntil(() -> {
            frame();
            return shown(TurnResultDialog.class) != null;
        }, 10000);
        List<DiceUserModel> winners = ((TurnResultDialog) shown(TurnResultDialog.class)).users;
        assertEquals(1, winners.size());
        boolean hanaWon = "Hana".equals(winners.get(0).getNickname());
        assertTrue(hanaWon || "Omar".equals(winners.get(0).getNickname()));
        assertEquals(hanaWon ? coins + 100 : coins - 100, room.me().getCoin_num());
    }

    @Test
    public void joiningWithFewerCoinsThanTheStakeIsRefused() throws Exception {
        // Sara (800 coins) is invited to Omar's box game for 1000 and agrees
        HChatRoomDialog room = games.enterRoom(RoomGamesTest.SARA);
        games.new Member(RoomGamesTest.OMAR).move("box", "yaoqing/yaoqing", "coin_num_need", "1000", "people_num", "2", "flag_num", "4");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof BoxSelectDialog, 10000);
        games.tap("tv_ok");
        AppDriver.waitUntil(() -> "Not enough coins".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(800, room.me().getCoin_num());
        assertEquals(1, room.blGameBox.getModel().getAgreeList().size());
    }
}

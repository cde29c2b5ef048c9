package com.lorrotro.sweetchat.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.DiceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.room.RoomApp;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceHistoryDialog;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceResultDialog;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceSelectDialog;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceStartDialog;
import com.lorrotro.sweetchat.room.flag.dialog.HBottomGameDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateRankDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateResultDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateSelectDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateStartDialog;
import com.lorrotro.sweetchat.room.ten.HGameTenDialog;
import com.lorrotro.sweetchat.room.ten.HGameTenHelpDialog;
import com.lorrotro.sweetchat.room.ten.HGameTenResultDialog;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.dialog.RoomGameDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.msg_util.SharedPreferencesUtil;
import com.lorrotro.sweetchat.webview.JSCallBack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The room games, opened from the voice room's game button. */
@RunWith(RobolectricTestRunner.class)
public class RoomGamesTest {

    /** Seed users: user id, wowo id, IM account, IM token, nickname. */
    static final String[] HANA = {"10005", "100005", "yx10005", "9b2e6d41f0a7c385", "Hana"};
    static final String[] OMAR = {"10002", "100002", "yx10002", "8a41e2c07f9b3d66", "Omar"};
    static final String[] SARA = {"10003", "100003", "yx10003", "c2b9f4e1a6d07358", "Sara"};
    static final String ROOM = "100001";

    private final AppDriver app = new AppDriver();
    private HChatRoomDialog room;
    private final List<Member> members = new ArrayList<>();

    /** The user leaves the room, and so do the other members' apps. */
    @After
    public void leaveRoom() {
        if (room != null) {
            room.leaveRoom(true);
            AppDriver.idle();
        }
        for (Member member : members) {
            member.app.leave();
        }
    }

    /** The user signs in (as the sign-in leaves the app), the app starts, and the user opens the
     *  "Evening Chat" room from the home list. */
    HChatRoomDialog enterRoom(String[] user) {
        AppDriver.backend();
        Application application = RuntimeEnvironment.getApplication();
        UserModel model = JSON.parseObject(post("/api/user/getUserinfo", "user_id", user[0]).getString("data"), UserModel.class);
        HalanApplication.getInstance().setUser(model);
        SharedPreferencesUtil.setStringPref(application, "LOGIN_INFO", "USER_ACOUNT", user[2]);
        SharedPreferencesUtil.setStringPref(application, "LOGIN_INFO", "USER_TOKEN", user[3]);
        SharedPreferencesUtils.put(application, "IS_FIRST_COMING", false);
        app.start(HSplashActivity.class, null);
        AppDriver.waitUntil(() -> app.follow() != null || app.current instanceof HMainActivity, 15000);
        // the home has loaded when the user taps a room: the replies it asked for (the user's info, the
        // tabs' layout, the offers) are in, so none lands in the room and puts back the user as it was
        AppDriver.repliesIn();
        // a tap on the room's card in the home list posts this event with the room
        JSONObject roomModel = new JSONObject();
        roomModel.put("room_id", ROOM);
        roomModel.put("room_name", "Evening Chat");
        roomModel.put("room_type", 0);
        EventUtil.post(new ReadyJoinRoomEvent((com.lorrotro.sweetchat.base.BaseActivity) app.current, roomModel.toJSONString()));
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HChatRoomDialog, 15000);
        room = (HChatRoomDialog) AppDriver.dialog();
        // the room shows once the server let the user in: its seats and its message channel (which the other
        // members' moves come through) follow
        AppDriver.waitUntil(() -> room.joined && room.micPlaces.size() == 8
                && room.msgList.stream().anyMatch(m -> m.getMsg_type() == RoomMsgAndPushModel.ROOM_COMEING)
                && room.msgList.stream().anyMatch(m -> m.getMsg_type() == RoomMsgAndPushModel.ROOM_NOTICE), 10000);
        return room;
    }

    static View clickable(View v) {
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The last dialog of the class that was shown (it may have closed itself since). */
    static Dialog shown(Class<? extends Dialog> type) {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d)) {
                last = d;
            }
        }
        return last;
    }

    /** Lets the main looper's clock run on a frame, so that lists lay out their rows. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    void tap(String word) {
        AppDriver.waitUntil(() -> {
            frame();
            return app.find(word) != null;
        }, 10000);
        AppDriver.tap(app.screen(), () -> clickable(app.find(word)));
        // a view in a list runs its click as time passes (frames may come only then)
        frame();
    }

    /** The room's game button, then the game's entry of the menu. */
    void openGame(HChatRoomDialog room, String menuEntry) {
        AppDriver.tap(room.ivGame);
        // the menu comes with the backend's reply; the clock runs on frame by frame meanwhile, as with the frames
        // paused the reply's turn on the main thread may come only with the next frame
        AppDriver.waitUntil(() -> {
            frame();
            return AppDriver.dialog() instanceof HBottomGameDialog && app.find(menuEntry) != null;
        }, 10000);
        // the game's name, under its icon
        app.click(menuEntry);
        frame();
    }

    /** A form POST to the backend stand-in, as another member's app sends it. */
    static JSONObject post(String path, String... keyValues) {
        return JSON.parseObject(AppDriver.post(path, keyValues));
    }

    /** Another member's app in the room: a move goes to the backend, and its reply to the room's
     *  message channel, as the room screen sends it. */
    final class Member {
        final String[] user;
        final RoomApp.Member app;

        Member(String[] user) throws Exception {
            this.user = user;
            app = new RoomApp.Member(new String[] {user[0], user[1], user[4]}, ROOM);
            members.add(this);
        }

        JSONObject move(String game, String action, String... keyValues) {
            String[] all = new String[keyValues.length + 4];
            all[0] = "roomid";
            all[1] = ROOM;
            all[2] = "send_wowoid";
            all[3] = user[1];
            System.arraycopy(keyValues, 0, all, 4, keyValues.length);
            JSONObject reply = post("/wa/api/game/" + game + "/" + action, all);
            assertEquals(reply.toString(), "ok", reply.getString("status"));
            JSONObject message = new JSONObject();
            message.put("msg_type", 60);
            message.put("roomid", ROOM);
            message.put("send_wowoid", user[1]);
            message.put("game_type", game);
            message.put("response", reply.getJSONObject("data").toJSONString());
            app.channel.sendMessage(app.client.createMessage(message.toJSONString()), null);
            AppDriver.idle();
            return reply;
        }
    }

    @Test
    public void diceGameIsStartedJoinedRolledAndRecorded() throws Exception {
        HChatRoomDialog room = enterRoom(HANA);
        int coins = room.me().getCoin_num();
        openGame(room, "game_dice_title");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HDiceStartDialog, 10000);
        tap("fl_gold");
        tap("100");
        tap("fl_people");
        tap("2");
        tap("tv_start");
        AppDriver.waitUntil(() -> room.dlGameDice.getModel() != null, 10000);
        assertEquals(View.VISIBLE, room.dlGameDice.getVisibility());
        assertEquals(coins - 100, room.me().getCoin_num());
        String linkId = room.dlGameDice.getModel().getLinkid();

        // Omar joins and bets on big; the board shows him
        Member omar = new Member(OMAR);
        omar.move("dice", "agree/agree_refuse", "linkid", linkId, "pk_is_agree", "1");
        omar.move("dice", "guess/start", "linkid", linkId, "bet_type", "big");
        AppDriver.waitUntil(() -> room.dlGameDice.getModel().getBet_info() != null
                && room.dlGameDice.getModel().getBet_info().getBet_big().size() == 1, 10000);

        // Hana started the game: her tap on the board rolls the dice
        AppDriver.tap(room.dlGameDice.bigView);
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HDiceResultDialog, 10000);
        DiceModel rolled = room.dlGameDice.getModel();
        assertNull(rolled);
        String result = ((HDiceResultDialog) AppDriver.dialog()).diceResult;
        int total = Integer.parseInt(result.split(" ")[0]);
        assertEquals(total >= 11 ? "big" : "small", result.split(" ")[1]);
        // the starter bet nothing: her stake comes back; Omar wins the pot on big or loses his stake
        AppDriver.waitUntil(() -> room.me().getCoin_num() == coins, 10000);
        AppDriver.dialog().dismiss();

        // the room's dice history has the roll
        openGame(room, "game_dice_title");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HDiceStartDialog, 10000);
        tap("iv_rank");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HDiceHistoryDialog, 10000);
        String label = total >= 11 ? "dice_big" : "dice_small";
        AppDriver.waitUntil(() -> AppDriver.texts(app.screen()).contains(label), 10000);
    }

    @Test
    public void plateGameSpinsOnceFullAndRanksTheWinner() throws Exception {
        HChatRoomDialog room = enterRoom(HANA);
        openGame(room, "game_turn_title");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HPlateStartDialog, 10000);
        tap("fl_gold");
        tap("100");
        tap("fl_people");
        tap("2");
        tap("tv_start");
        AppDriver.waitUntil(() -> room.plGamePlate.getModel().getLinkid() != null, 10000);
        assertEquals(View.VISIBLE, room.plGamePlate.getVisibility());
        String linkId = room.plGamePlate.getModel().getLinkid();

        // Omar takes the second place: the plate is full, Hana's app spins it
        new Member(OMAR).move("turn_new", "agree/agree_refuse", "linkid", linkId, "pk_is_agree", "1");
        AppDriver.waitUntil(() -> {
            frame();
            return shown(HPlateResultDialog.class) != null;
        }, 10000);
        Dialog result = shown(HPlateResultDialog.class);
        String winner = ((TextView) result.findViewById(R.id.tv_name)).getText().toString();
        assertTrue(winner, "Hana".equals(winner) || "Omar".equals(winner));
        // the winner takes both stakes
        assertEquals("200", ((TextView) result.findViewById(R.id.tv_num)).getText().toString());
        result.dismiss();

        // the room's plate ranking lists the winner
        AppDriver.tap(room.plGamePlate.ivRank);
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HPlateRankDialog, 10000);
        AppDriver.waitUntil(() -> {
            frame();
            return AppDriver.texts(app.screen()).contains(winner);
        }, 10000);
    }

    @Test
    public void aStakeAboveTheCoinsIsRefused() {
        // Sara has 800 coins
        HChatRoomDialog room = enterRoom(SARA);
        openGame(room, "game_dice_title");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HDiceStartDialog, 10000);
        tap("fl_gold");
        tap("1000");
        tap("fl_people");
        tap("2");
        tap("tv_start");
        AppDriver.waitUntil(() -> "Not enough coins".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertNull(room.dlGameDice.getModel());
        assertEquals(800, room.me().getCoin_num());
    }

    @Test
    public void tenSecondGameTakesTheTierAndShowsTheStoppedTime() {
        HChatRoomDialog room = enterRoom(HANA);
        openGame(room, "game_ten_title");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HGameTenDialog, 10000);
        HGameTenDialog ten = (HGameTenDialog) AppDriver.dialog();
        int before = room.me().getCoin_num();
        tap("tv_go");
        AppDriver.waitUntil(() -> "game_stop".contentEquals(((TextView) app.find("tv_go")).getText()), 10000);
        tap("tv_go");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HGameTenResultDialog, 10000);
        // the first tier costs 100; a stop this early wins nothing
        assertEquals(before - 100, room.me().getCoin_num());
        assertTrue(AppDriver.texts(app.screen()).contains("No prize this time"));
        assertTrue(!ten.isShowing());
        // the help icon shows the game's rules
        AppDriver.tap(((HGameTenResultDialog) AppDriver.dialog()).ivHelp);
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HGameTenHelpDialog, 10000);
        assertTrue(AppDriver.texts(app.screen()).contains("game_ten_help_info"));
    }

    /** A stop at 9.95 s: the result shows 09.95, each digit as its image. */
    @Test
    public void tenSecondResultShowsTheStoppedTimesHundredths() {
        HChatRoomDialog room = enterRoom(HANA);
        // a play of the first tier, stopped by the ten-second screen at 9.95 s
        String link = post("/api/ten_second/startGame", "user_id", HANA[0], "need_coid", "100").getJSONObject("data").getString("linkid");
        room.tenCallBack.onGameResult(link, "9.95");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HGameTenResultDialog, 10000);
        HGameTenResultDialog result = (HGameTenResultDialog) AppDriver.dialog();
        assertEquals(R.drawable.ten_0_xhdpi, shadowOf(result.ivNumOne.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ten_9_xhdpi, shadowOf(result.ivNumTwo.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ten_9_xhdpi, shadowOf(result.ivNumThree.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ten_5_xhdpi, shadowOf(result.ivNumFour.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aMemberInvitedToTheDiceGameJoinsFromThePrompt() throws Exception {
        HChatRoomDialog room = enterRoom(HANA);
        int coins = room.me().getCoin_num();
        new Member(OMAR).move("dice", "yaoqing/yaoqing", "coin_num_need", "100", "people_num", "2");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HDiceSelectDialog, 10000);
        assertTrue(AppDriver.texts(app.screen()).contains("Omar: dice 100"));
        tap("poker_select_agree");
        AppDriver.waitUntil(() -> room.dlGameDice.getModel().getUser_canyu().size() == 2, 10000);
        assertEquals(coins - 100, room.me().getCoin_num());
    }

    /** Omar starts and rolls the dice; Hana bet on his side: both win (or, both losing, get the
     *  stake back), and her coins follow the backend's though the roll was not her move. */
    @Test
    public void aDiceGameEndedByAnotherMemberPaysTheUserInTheRoom() throws Exception {
        HChatRoomDialog room = enterRoom(HANA);
        Member omar = new Member(OMAR);
        String linkId = omar.move("dice", "yaoqing/yaoqing", "coin_num_need", "100", "people_num", "2").getJSONObject("data").getString("linkid");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HDiceSelectDialog, 10000);
        tap("poker_select_agree");
        AppDriver.waitUntil(() -> room.dlGameDice.userJoined == 1, 10000);
        AppDriver.tap(room.dlGameDice.bigView);
        // her bet shows before Omar bets: each bet's message carries the bets the server had then
        AppDriver.waitUntil(() -> room.dlGameDice.getModel().getBet_info().getBet_big().size() == 1, 10000);
        omar.move("dice", "guess/start", "linkid", linkId, "bet_type", "big");
        AppDriver.waitUntil(() -> room.dlGameDice.getModel().getBet_info().getBet_big().size() == 2, 10000);
        omar.move("dice", "start/play", "linkid", linkId);
        int coins = post("/api/user/getUserinfo", "user_id", HANA[0]).getJSONObject("data").getIntValue("coin_num");
        AppDriver.waitUntil(() -> room.me().getCoin_num() == coins, 10000);
        AppDriver.tap(room.ivGift);
        tap("ll_gold");
        assertEquals(String.valueOf(coins), ((TextView) app.find("tv_zuanshi_num")).getText().toString());
    }

    @Test
    public void thePlateInvitationClosesWhenTheGameEndsWithoutTheUser() throws Exception {
        enterRoom(HANA);
        Member omar = new Member(OMAR);
        String linkId = omar.move("turn_new", "yaoqing/yaoqing", "coin_num_need", "100", "people_num", "2").getJSONObject("data").getString("linkid");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HPlateSelectDialog, 10000);
        Dialog invite = AppDriver.dialog();
        new Member(SARA).move("turn_new", "agree/agree_refuse", "linkid", linkId, "pk_is_agree", "1");
        omar.move("turn_new", "start/play", "linkid", linkId);
        AppDriver.waitUntil(() -> !invite.isShowing() && shown(HPlateResultDialog.class) != null, 10000);
    }

    @Test
    public void anH5GameOfTheMenuOpensItsPageInTheRoom() {
        HChatRoomDialog room = enterRoom(HANA);
        openGame(room, "game_lucky");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof RoomGameDialog, 10000);
        WebView page = AppDriver.dialog().findViewById(R.id.webview);
        assertEquals(AppDriver.backend().baseUrl() + "h5/#/lucky777", shadowOf(page).getLastLoadedUrl());
        // the page's close button
        new JSCallBack((com.lorrotro.sweetchat.base.BaseActivity) app.current, HANA[1], "1").Finish();
        assertNull(AppDriver.dialog());
    }

    /** A link of an H5 game's page to another page of the game's site opens in it; one to another site
     *  opens outside the room, where the page's bridges don't reach. */
    @Test
    public void anH5GamesLinkToAnotherSiteOpensOutsideThePage() {
        HChatRoomDialog room = enterRoom(HANA);
        openGame(room, "game_lucky");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof RoomGameDialog, 10000);
        WebView page = AppDriver.dialog().findViewById(R.id.webview);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        String help = AppDriver.backend().baseUrl() + "h5/#/help";
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, help));
        assertEquals(help, shadowOf(page).getLastLoadedUrl());
        String other = "http://news.example/story.html";
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, other));
        assertEquals(help, shadowOf(page).getLastLoadedUrl());
        assertEquals(other, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}

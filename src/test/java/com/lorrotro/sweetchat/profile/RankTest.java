package com.lorrotro.sweetchat.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.model.RankModel;
import com.lorrotro.sweetchat.ui.activity.HGxRankActivity;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HPopularRankActivity;
import com.lorrotro.sweetchat.ui.activity.HSearchActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;
import com.lorrotro.sweetchat.ui.fragment.HCpRankFragment;
import com.lorrotro.sweetchat.ui.fragment.HPopularFragment;
import com.lorrotro.sweetchat.ui.fragment.HQmRankFragment;
import com.lorrotro.sweetchat.ui.fragment.PopularItemFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The ranks list users by the gifts they sent and received. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    /** Today's value of a user in a rank (0 wealth, 1 charm), as the backend counts it. */
    static int today(int rank, String wowoId) throws Exception {
        JSONArray rows = Me.post("/api/rank/getUserRankBefore", "rank_index", String.valueOf(rank), "date_index", "0")
                .getJSONObject("data").getJSONArray("now_info");
        for (int i = 0; i < rows.length(); i++) {
            if (wowoId.equals(rows.getJSONObject(i).getString("wowo_id"))) {
                return rows.getJSONObject(i).getInt("count");
            }
        }
        return 0;
    }

    /** The gift the room's gift dialog sends: sender, gift, receiver, quantity. */
    static void sendGift(String userId, String giftId, String toWowoId, int quantity) throws Exception {
        JSONObject sent = Me.post("/api/user/sentGift3", "user_id", userId, "gift_id", giftId, "to_wowo_ids", toWowoId,
                "quantity", String.valueOf(quantity), "room_id", "100001");
        assertEquals(sent.toString(), "ok", sent.getString("status"));
    }

    /** Sara sits on a seat of Lina's room. Lina finds the room in the search, enters it and sends Sara a Crown
     *  (500 coins) from the room's gift dialog; Omar's app sends her two Hearts (50 each) there too. The home
     *  screen's rank (back on wealth from charm) shows today's senders from the most to the least; both values grew
     *  by what they sent; she closes it, and her profile shows her place on the wealth rank. */
    @Test
    public void wealthRankOrdersTodaysSenders() throws Exception {
        int omar = today(0, "100002");
        int lina = today(0, "100001");
        int sara = today(1, "100003");
        Me.post("/api/room/roomUserOnline", "room_id", "100001", "wowo_id", "100003", "status", "join");
        Me.post("/api/room/roomMicAsk", "room_id", "100001", "wowo_id", "100003", "mic_num", "0");
        sendGift("10002", "2", "100003", 2);

        AppDriver driver = Me.home(Me.LINA);
        HMainActivity main = (HMainActivity) driver.current;
        HSearchActivity search = (HSearchActivity) Me.open(driver, "actionbar_search_left", HSearchActivity.class);
        driver.type("searchEditText", "Evening");
        Me.tap(driver, "tv_search");
        AppDriver.waitUntil(() -> Me.find(search.searchTabAdapter.roomFragment.rvRoomRequest, "Evening Chat") != null, 10000);
        Me.tapIn(search.searchTabAdapter.roomFragment.rvRoomRequest, "Evening Chat");
        AppDriver.waitUntil(() -> main.chatRoomDialog != null && main.chatRoomDialog.joined && Me.find(main.chatRoomDialog.rvMicPlace, "Sara") != null, 10000);
        HChatRoomDialog room = main.chatRoomDialog;
        Me.tap(driver, "iv_gift");
        AppDriver.waitUntil(() -> AppDriver.dialog() != room && driver.find("ll_gold") != null, 10000);
        Me.tap(driver, "ll_gold");
        AppDriver.waitUntil(() -> driver.find("Crown") != null, 10000);
        Me.tap(driver, "Crown");
        Me.tap(driver, "tv_send");
        AppDriver.waitUntil(() -> room.llGiftMsg.getVisibility() == android.view.View.VISIBLE, 10000);
        room.leaveRoom(true);
        search.finish();
        driver.current = main;
        Me.settle();

        HPopularRankActivity rank = (HPopularRankActivity) Me.open(driver, "rl_rank_rq", HPopularRankActivity.class);
        Me.tap(driver, "ll_charm");
        Me.tap(driver, "ll_wealth"); // back from the charm rank to the wealth rank
        assertTrue(Me.fragment(driver, HPopularFragment.class).isVisible());
        final PopularItemFragment today = dayPage(driver);
        AppDriver.waitUntil(() -> today != null && today.adapter.getData().size() >= 2, 10000);
        List<RankModel> rows = today.adapter.getData();
        int omarAt = -1;
        int linaAt = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (i > 0) {
                assertTrue(Integer.parseInt(rows.get(i - 1).getCount()) >= Integer.parseInt(rows.get(i).getCount()));
            }
            if ("100002".equals(rows.get(i).getWowo_id())) {
                omarAt = i;
                assertEquals(omar + 100, Integer.parseInt(rows.get(i).getCount()));
            }
            if ("100001".equals(rows.get(i).getWowo_id())) {
                linaAt = i;
                assertEquals(lina + 500, Integer.parseInt(rows.get(i).getCount()));
            }
        }
        assertTrue(omarAt >= 0 && linaAt >= 0);
        assertEquals(omar + 100 > lina + 500, omarAt < linaAt);
        assertEquals(sara + 600, today(1, "100003"));
        Me.tap(driver, "rl_close");
        assertTrue(rank.isFinishing());
        driver.current = main;
        HUserPageActivity page = ProfileTest.ownProfile(driver);
        String top = "TOP " + (linaAt + 1);
        AppDriver.waitUntil(() -> RelationTest.laidOut(driver.screen(), top) != null, 10000);
        assertTrue(page.gradeAdapter.getData().stream().anyMatch(m -> "0".equals(m.getRank_index()) && top.equals("TOP " + m.getRank_own_num())));
    }

    /** The popular rank's page of today. */
    static PopularItemFragment dayPage(AppDriver driver) {
        PopularItemFragment day = null;
        for (androidx.fragment.app.Fragment f : Me.fragment(driver, com.lorrotro.sweetchat.ui.fragment.HPopularFragment.class)
                .getChildFragmentManager().getFragments()) {
            if (f instanceof PopularItemFragment && ((PopularItemFragment) f).datePosition == 0) {
                day = (PopularItemFragment) f;
            }
        }
        return day;
    }

    /** Omar sent a gift today: on the home screen's rank Lina taps his name in his row, and his profile opens. */
    @Test
    public void popularRankRowOpensTheProfileByTheName() throws Exception {
        Me.post("/api/room/roomUserOnline", "room_id", "100001", "wowo_id", "100003", "status", "join");
        Me.post("/api/room/roomMicAsk", "room_id", "100001", "wowo_id", "100003", "mic_num", "0");
        sendGift("10002", "2", "100003", 1);
        AppDriver driver = Me.home(Me.LINA);
        Me.open(driver, "rl_rank_rq", HPopularRankActivity.class);
        final PopularItemFragment today = dayPage(driver);
        AppDriver.waitUntil(() -> today != null && RelationTest.laidOut(today.rvList, "Omar") != null, 10000);
        Me.tap(driver, "rank_day"); // the rank opens on the week
        Me.frames(driver, 600);
        org.robolectric.Shadows.shadowOf(driver.current).clearNextStartedActivities();
        Me.tapIn(today.rvList, "Omar");
        HUserPageActivity page = (HUserPageActivity) Me.follow(driver, HUserPageActivity.class);
        AppDriver.waitUntil(() -> "Omar".contentEquals(page.tvNickname.getText()), 10000);
    }

    /** A cp pair's intimacy is the value of the gifts between them: the cp rank lists the pair with it. */
    @Test
    public void cpRankCountsTheGiftsBetweenThePair() throws Exception {
        String rid = NestTest.bindCp();
        try {
            sendGift("10002", "1", "100001", 3);
            JSONArray rows = Me.post("/api/rank/relation", "type", "cp").getJSONArray("data");
            JSONObject pair = rows.getJSONObject(0);
            assertEquals("100001", pair.getString("left_wowoid"));
            assertEquals("100002", pair.getString("right_wowoid"));
            assertTrue(Integer.parseInt(pair.getString("qm_num")) >= 30);
        } finally {
            NestTest.unbind(rid);
        }
    }

    /** Two cp pairs: the cp and intimacy ranks show one in the head and the other in the list; once Sara and
     *  Karim unbind, a pull shows Lina and Omar in the head and no row under them. */
    @Test
    public void pairRanksDropTheRowOfAnUnboundPair() throws Exception {
        String rid = NestTest.bindCp();
        Me.post("/api/user/canRelation", "userid_new", "10003", "left_wowo_id", "100003", "right_wowo_id", "100004",
                "left_tag", "cp", "right_tag", "cp");
        Me.post("/api/user/canRelation", "userid_new", "10004", "left_wowo_id", "100003", "right_wowo_id", "100004",
                "left_tag", "cp", "right_tag", "cp");
        String other = RelationTest.cards("100003").getJSONObject(0).getString("rid");
        try {
            AppDriver driver = Me.home(Me.LINA);
            Me.open(driver, "rl_rank_cp", HGxRankActivity.class);
            HCpRankFragment cp = Me.fragment(driver, HCpRankFragment.class);
            HQmRankFragment qm = Me.fragment(driver, HQmRankFragment.class);
            AppDriver.waitUntil(() -> cp.cpAdapter.getData().size() == 1 && qm.adapter.getData().size() == 1, 10000);
            Me.post("/api/user/deleteRelation", "rid", other, "wowo_id", "100003");
            cp.srlRefreshLayout.autoRefresh();
            qm.srlRefreshLayout.autoRefresh();
            AppDriver.waitUntil(() -> !cp.srlRefreshLayout.isRefreshing() && !qm.srlRefreshLayout.isRefreshing(), 10000);
            assertEquals("Lina", cp.headViewHolder.tvLeftNickname.getText().toString());
            assertEquals(0, cp.cpAdapter.getData().size());
            assertEquals("Lina", qm.headHolder.tvLeftNickname.getText().toString());
            assertEquals(0, qm.adapter.getData().size());
        } finally {
            NestTest.unbind(rid);
            Me.post("/api/user/deleteRelation", "rid", other, "wowo_id", "100003");
        }
    }
}

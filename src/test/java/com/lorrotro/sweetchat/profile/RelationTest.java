package com.lorrotro.sweetchat.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.activity.HChatActivity;
import com.lorrotro.sweetchat.ui.activity.HKuoTaActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.fragment.HUserelationFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Relationship cards: one user asks, the other accepts, both profiles show the card, it is unbound. */
@RunWith(RobolectricTestRunner.class)
public class RelationTest {

    /** Omar's profile, opened from his post in the moments. */
    static HUserPageActivity omarsProfile(AppDriver driver) {
        Me.tap(driver, "main_tab_adapter_moments");
        Me.settle();
        View post = Me.find(driver.screen(), "Who is up for a voice room tonight?");
        while (Me.find(post, "iv_head") == null) {
            post = (View) post.getParent();
        }
        shadowOf(driver.current).clearNextStartedActivities();
        Me.tapIn(post, "iv_head");
        return (HUserPageActivity) Me.follow(driver, HUserPageActivity.class);
    }

    /** The relation page of a profile, its cards loaded. */
    static HUserelationFragment relations(AppDriver driver, HUserPageActivity page) {
        Me.tap(driver, "mine_user_relation");
        Me.frames(driver, 600); // the pager slides to the page
        Me.settle();
        return Me.fragment(driver, HUserelationFragment.class);
    }

    /** The view with the word in the root laid out at a phone's size (list rows that came since the last frame). */
    static View laidOut(View root, String word) {
        root.getRootView().requestLayout(); // the window it shows in, so the list keeps its place on the screen
        AppDriver.layout(root.getRootView());
        return Me.find(root, word);
    }

    /** The user's bound cards (the free and locked slots left out). */
    static JSONArray cards(String wowoId) {
        try {
            JSONArray all = Me.post("/api/user/getRelationShip", "wowo_id", wowoId).getJSONArray("data");
            JSONArray bound = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                if (!all.getJSONObject(i).getString("wowo_id").isEmpty()) {
                    bound.put(all.getJSONObject(i));
                }
            }
            return bound;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void cardAskedAcceptedShownOnBothProfilesAndUnbound() throws Exception {
        AppDriver driver = Me.home(Me.LINA);
        HUserPageActivity omar = omarsProfile(driver);
        HUserelationFragment page = relations(driver, omar);
        AppDriver.waitUntil(() -> page.topUser != null, 10000); // Omar's profile loaded
        assertEquals(View.VISIBLE, page.flNoData.getVisibility());

        // "expand": the relation screen with Omar on the right; Lina picks the cp tag and asks
        HKuoTaActivity ask = (HKuoTaActivity) Me.open(driver, "tv_no_data", HKuoTaActivity.class);
        assertEquals("Omar", ask.tvRightNickname.getText().toString());
        AppDriver.waitUntil(() -> Me.find(ask.rvList, "cp") != null, 10000);
        Me.tapIn(ask.rvList, "cp");
        Me.tap(driver, "tv_send_msg");
        AppDriver.waitUntil(() -> AppDriver.backend().logLines().stream().anyMatch(l -> l.startsWith("POST /api/user/canRelation")), 10000);
        Me.settle();
        assertEquals(0, cards("100001").length());

        // Omar accepts the request in his chat with Lina
        AppDriver his = Me.home(Me.OMAR);
        Me.tap(his, "main_tab_adapter_msg");
        View recent = his.find("recent_msg_rv_id");
        AppDriver.waitUntil(() -> laidOut(recent, "Lina") != null, 10000);
        shadowOf(his.current).clearNextStartedActivities();
        Me.tapIn(recent, "Lina");
        Me.follow(his, HChatActivity.class);
        AppDriver.waitUntil(() -> laidOut(his.screen(), "add_friend_rl_id") != null, 10000);
        AppDriver.tap(laidOut(his.screen(), "add_friend_rl_id"));
        AppDriver.waitUntil(() -> cards("100001").length() == 1, 10000);

        // both profiles show the card: Omar's own shows Lina, Lina's shows Omar
        AppDriver omarAgain = Me.home(Me.OMAR);
        HUserelationFragment his2 = relations(omarAgain, ProfileTest.ownProfile(omarAgain));
        AppDriver.waitUntil(() -> !his2.itemList.isEmpty() && "Lina".equals(his2.itemList.get(0).getNickname()), 10000);
        AppDriver again = Me.home(Me.LINA);
        HUserPageActivity own = ProfileTest.ownProfile(again);
        HUserelationFragment mine = relations(again, own);
        AppDriver.waitUntil(() -> "Omar".equals(mine.itemList.get(0).getNickname()), 10000);
        assertEquals("cp", mine.itemList.get(0).getTag_left());

        // Lina unbinds it from her relation page's settings
        Me.tap(again, "tv_set");
        Me.tap(again, "cp_relation_none");
        Me.tap(again, "rl_ok");
        AppDriver.waitUntil(() -> cards("100001").length() == 0 && cards("100002").length() == 0, 10000);
    }

    /** With a cp bound, Omar's own page shows Lina (picture, name, tags) as his partner, and a tap on her opens
     *  her page, which shows Omar as hers. */
    @Test
    public void partnerShowsOnTheProfileAndATapOpensTheirPage() throws Exception {
        Me.post("/api/user/canRelation", "userid_new", "10001", "left_wowo_id", "100001", "right_wowo_id", "100002",
                "left_tag", "cp", "right_tag", "cp");
        Me.post("/api/user/canRelation", "userid_new", "10002", "left_wowo_id", "100001", "right_wowo_id", "100002",
                "left_tag", "cp", "right_tag", "cp");
        try {
            AppDriver driver = Me.home(Me.OMAR);
            HUserPageActivity own = ProfileTest.ownProfile(driver);
            AppDriver.waitUntil(() -> Me.find(own.rlOtherHead, "Lina") != null, 10000);
            assertEquals("cp", own.tvOtherTab.getText().toString());
            assertEquals("cp", own.tvTab.getText().toString());
            HUserPageActivity hers = (HUserPageActivity) Me.open(driver, "rl_other_head", HUserPageActivity.class);
            AppDriver.waitUntil(() -> "Lina".equals(hers.tvNickname.getText().toString())
                    && Me.find(hers.rlOtherHead, "Omar") != null, 10000);
        } finally {
            Me.post("/api/user/deleteRelation", "rid", cards("100001").getJSONObject(0).getString("rid"), "wowo_id", "100001");
        }
    }

    /** Lina's card is Omar's third: his relation page opens on it, and it alone is highlighted, not the first. */
    @Test
    public void relationPageHighlightsOnlyTheVisitorsCard() throws Exception {
        for (String[] pair : new String[][]{{"10003", "100003"}, {"10004", "100004"}, {"10001", "100001"}}) {
            Me.post("/api/user/canRelation", "userid_new", pair[0], "left_wowo_id", pair[1], "right_wowo_id", "100002",
                    "left_tag", "brother", "right_tag", "sister");
            Me.post("/api/user/canRelation", "userid_new", "10002", "left_wowo_id", pair[1], "right_wowo_id", "100002",
                    "left_tag", "brother", "right_tag", "sister");
        }
        try {
            AppDriver driver = Me.home(Me.LINA);
            HUserelationFragment page = relations(driver, omarsProfile(driver));
            AppDriver.waitUntil(() -> page.selectedIndex == 2, 10000);
            Me.settle();
            assertTrue(page.abTest.pager.getItemView(2).findViewById(R.id.v_bg).isSelected());
            assertFalse(page.abTest.pager.getItemView(0).findViewById(R.id.v_bg).isSelected());
        } finally {
            JSONArray bound = cards("100002");
            for (int i = 0; i < bound.length(); i++) {
                Me.post("/api/user/deleteRelation", "rid", bound.getJSONObject(i).getString("rid"), "wowo_id", "100002");
            }
        }
    }

    /** A pair has one card; asking again for a bound pair is refused, and a user binds one cp only. */
    @Test
    public void aSecondCardForThePairIsRefused() throws Exception {
        Me.post("/api/user/canRelation", "userid_new", "10003", "left_wowo_id", "100003", "right_wowo_id", "100002",
                "left_tag", "brother", "right_tag", "sister");
        assertEquals("ok", Me.post("/api/user/canRelation", "userid_new", "10002", "left_wowo_id", "100003",
                "right_wowo_id", "100002", "left_tag", "brother", "right_tag", "sister").getString("status"));
        JSONObject again = Me.post("/api/user/canRelation", "userid_new", "10003", "left_wowo_id", "100003",
                "right_wowo_id", "100002", "left_tag", "cp", "right_tag", "cp");
        assertEquals("You two already have a relation", again.getString("msg"));
        // acceptance without a request is refused too
        JSONObject stray = Me.post("/api/user/canRelation", "userid_new", "10001", "left_wowo_id", "100003",
                "right_wowo_id", "100001", "left_tag", "cp", "right_tag", "cp");
        assertEquals("The request has expired", stray.getString("msg"));
        JSONArray bound = cards("100003");
        assertTrue(bound.length() > 0);
        Me.post("/api/user/deleteRelation", "rid", bound.getJSONObject(0).getString("rid"), "wowo_id", "100003");
    }
}

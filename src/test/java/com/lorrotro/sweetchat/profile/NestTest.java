package com.lorrotro.sweetchat.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.ui.activity.HExclusiveGiftListActivity;
import com.lorrotro.sweetchat.ui.activity.HExclusiveRankActivity;
import com.lorrotro.sweetchat.ui.activity.HNestActivity;
import com.lorrotro.sweetchat.ui.activity.HNestDayActivity;
import com.lorrotro.sweetchat.ui.activity.HNestDayEditActivity;
import com.lorrotro.sweetchat.ui.activity.HNestDayTitleEditActivity;
import com.lorrotro.sweetchat.ui.activity.HNestLeaveEditActivity;
import com.lorrotro.sweetchat.ui.activity.HNestLeaveListActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.fragment.HExclusiveGiftSeriveFragment;
import com.lorrotro.sweetchat.ui.fragment.HUserelationFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The nest of a cp pair: a joint sign-in, a message on its board, an anniversary, its gift wall and a series' rank. */
@RunWith(RobolectricTestRunner.class)
public class NestTest {

    /** Lina and Omar bind a cp card (she asks, he accepts, as their apps send it); returns its rid. */
    static String bindCp() throws Exception {
        Me.post("/api/user/canRelation", "userid_new", "10001", "left_wowo_id", "100001", "right_wowo_id", "100002",
                "left_tag", "cp", "right_tag", "cp");
        Me.post("/api/user/canRelation", "userid_new", "10002", "left_wowo_id", "100001", "right_wowo_id", "100002",
                "left_tag", "cp", "right_tag", "cp");
        JSONArray cards = RelationTest.cards("100001");
        for (int i = 0; i < cards.length(); i++) {
            if ("100002".equals(cards.getJSONObject(i).optString("wowo_id"))) {
                return cards.getJSONObject(i).getString("rid");
            }
        }
        throw new AssertionError("no card bound: " + cards);
    }

    static long signIns() {
        return AppDriver.backend().logLines().stream().filter(l -> l.startsWith("POST /api/cp_space/signin")).count();
    }

    static void unbind(String rid) throws Exception {
        Me.post("/api/user/deleteRelation", "rid", rid, "wowo_id", "100001");
    }

    @Test
    public void pairSignsInTogetherLeavesAMessageAndAnAnniversary() throws Exception {
        String rid = bindCp();
        try {
            AppDriver driver = Me.home(Me.LINA);
            HUserPageActivity own = ProfileTest.ownProfile(driver);
            AppDriver.waitUntil(() -> own.cpEnabled, 10000);
            HNestActivity nest = (HNestActivity) Me.open(driver, "tv_nest", HNestActivity.class);
            AppDriver.waitUntil(() -> nest.nest != null, 10000);
            assertTrue(nest.isOwnNest);

            // sign-in: opening the calendar signs Lina in
            Me.tap(driver, "fl_sign");
            AppDriver.waitUntil(() -> signIns() == 1, 10000);
            Me.settle();
            if (Me.dialog() != null) {
                Me.dialog().dismiss();
            }
            androidx.fragment.app.DialogFragment calendar = (androidx.fragment.app.DialogFragment)
                    nest.getSupportFragmentManager().findFragmentByTag("NestCalendarDialog");
            if (calendar != null) {
                calendar.dismiss();
                AppDriver.idle();
            }

            // a message on the board
            driver.current = nest;
            HNestLeaveListActivity board = (HNestLeaveListActivity) Me.open(driver, "ll_board", HNestLeaveListActivity.class);
            Me.open(driver, "iv_add", HNestLeaveEditActivity.class);
            driver.type("et_info", "Happy anniversary, dear");
            Me.tap(driver, "rl_save");
            AppDriver.waitUntil(() -> driver.current.isFinishing(), 10000);
            JSONObject comments = Me.post("/wa/api/cp_space/comments/index", "user_id", "10002", "ukey", rid, "last_id", "0")
                    .getJSONObject("data");
            assertEquals("Happy anniversary, dear", comments.getJSONArray("list").getJSONObject(0).getString("content"));
            assertEquals("Lina", comments.getJSONArray("list").getJSONObject(0).getString("nickname"));

            // an anniversary: title and date, saved
            driver.current = nest;
            HNestDayActivity days = (HNestDayActivity) Me.open(driver, "fl_anniversary", HNestDayActivity.class);
            HNestDayEditActivity edit = (HNestDayEditActivity) Me.open(driver, "tv_add", HNestDayEditActivity.class);
            Me.open(driver, "rl_title", HNestDayTitleEditActivity.class);
            driver.type("et_info", "First date");
            Me.tap(driver, "rl_save");
            driver.current = edit;
            Me.tap(driver, "rl_day");
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2024, 1, 14);
            AppDriver.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
            AppDriver.idle();
            Me.tap(driver, "rl_save");
            AppDriver.waitUntil(() -> driver.current.isFinishing(), 10000);
            JSONObject saved = Me.post("/wa/api/cp_space/anniver/index", "user_id", "10002", "ukey", rid, "last_id", "0")
                    .getJSONObject("data").getJSONArray("list").getJSONObject(0);
            assertEquals("First date", saved.getString("title"));
            assertEquals("2024-02-14", saved.getString("date"));

            // Omar opens the nest from his profile and signs in too: the day is joint
            AppDriver his = Me.home(Me.OMAR);
            HUserPageActivity omars = ProfileTest.ownProfile(his);
            AppDriver.waitUntil(() -> omars.cpEnabled, 10000);
            HNestActivity hisNest = (HNestActivity) Me.open(his, "tv_nest", HNestActivity.class);
            AppDriver.waitUntil(() -> hisNest.nest != null, 10000);
            Me.tap(his, "fl_sign");
            AppDriver.waitUntil(() -> signIns() == 2, 10000);
            JSONObject day = Me.post("/api/cp_space/getSignInList", "user_id", "10001").getJSONObject("data")
                    .getJSONArray("list").getJSONObject(0);
            assertEquals("all", day.getString("status"));
        } finally {
            unbind(rid);
        }
    }

    /** Omar sends Lina three Roses, Sara a Heart. In the nest the wall lists Lina's gift series with what she
     *  received; the Sweet series' rank shows the pairs by the value they sent: Sara's 50 before Omar's 30. */
    @Test
    public void wallListsTheSeriesAndTheirRank() throws Exception {
        String rid = bindCp();
        try {
            RankTest.sendGift("10002", "1", "100001", 3);
            RankTest.sendGift("10003", "2", "100001", 1);
            AppDriver driver = Me.home(Me.LINA);
            HUserPageActivity own = ProfileTest.ownProfile(driver);
            AppDriver.waitUntil(() -> own.cpEnabled, 10000);
            HNestActivity nest = (HNestActivity) Me.open(driver, "tv_nest", HNestActivity.class);
            AppDriver.waitUntil(() -> nest.nest != null, 10000);
            Me.open(driver, "fl_wall", HExclusiveGiftListActivity.class);
            HExclusiveGiftSeriveFragment series = Me.fragment(driver, HExclusiveGiftSeriveFragment.class);
            AppDriver.waitUntil(() -> AppDriver.texts(AppDriver.layout(series.rvList)).contains("tv_name: Sweet series\n"
                    + "tv_gift_name: Rose\ntv_gift_num: 3\ntv_gift_name: Heart\ntv_gift_num: 1\ntv_top: tv_top\n"
                    + "tv_name: Luxury series\ntv_gift_name: Crown\ntv_gift_num: 0"), 10000);
            // Lina is in the pair heading the Sweet series' rank: that row wears the crown, the other not
            assertTrue(Me.find(series.rvList.getChildAt(0), "iv_tab") != null);
            assertEquals(null, Me.find(series.rvList.getChildAt(1), "iv_tab"));
            Me.tapIn(series.rvList, "tv_top");
            HExclusiveRankActivity rank = (HExclusiveRankActivity) Me.follow(driver, HExclusiveRankActivity.class);
            AppDriver.waitUntil(() -> AppDriver.texts(AppDriver.layout(rank.getWindow().getDecorView())).contains(
                    "tv_series: Sweet series\ntv_gift_name: Rose\ntv_gift_name: Heart\n"
                    + "tv_left_nickname_one: Sara\ntv_qinmi_num_one:  peibanzhi 50 \ntv_space_one: tv_space_one\n"
                    + "tv_right_nickname_one: Lina\ntv_left_nickname_one: Omar\ntv_qinmi_num_one:  peibanzhi 30 "), 10000);
        } finally {
            unbind(rid);
        }
    }

    /** The sign-in calendar shows on when the phone turns and the nest screen is made anew. */
    @Test
    public void signInCalendarShowsOnWhenTheScreenIsRecreated() throws Exception {
        String rid = bindCp();
        try {
            AppDriver driver = Me.home(Me.LINA);
            ProfileTest.ownProfile(driver);
            HNestActivity nest = (HNestActivity) Me.open(driver, "tv_nest", HNestActivity.class);
            AppDriver.waitUntil(() -> nest.nest != null, 10000);
            Me.tap(driver, "fl_sign");
            AppDriver.waitUntil(() -> nest.getSupportFragmentManager().findFragmentByTag("NestCalendarDialog") != null, 10000);
            DialogFragment calendar = AppDriver.recreatedDialog(nest, "NestCalendarDialog");
            assertTrue(calendar.getDialog().isShowing());
        } finally {
            unbind(rid);
        }
    }

    /** Lina renames the nest and leaves the app before the reply comes: when she comes back the name is saved and
     *  its dialog stays closed. */
    @Test
    public void renameAnsweredWhileAwayLeavesTheDialogClosed() throws Exception {
        String rid = bindCp();
        java.util.concurrent.CountDownLatch away = held("/api/cp_space/saveSpaceName");
        try {
            AppDriver driver = Me.home(Me.LINA);
            ProfileTest.ownProfile(driver);
            HNestActivity nest = (HNestActivity) Me.open(driver, "tv_nest", HNestActivity.class);
            AppDriver.waitUntil(() -> nest.nest != null, 10000);
            Me.tap(driver, "ll_title");
            driver.type("et_num", "Our little nest");
            Me.tap(driver, "tv_ok");
            answeredWhileAway(driver, away);
            assertEquals("Our little nest", nest.tvTitle.getText().toString());
            assertEquals(null, nest.getSupportFragmentManager().findFragmentByTag("NestNameDialog"));
            assertEquals(null, Me.dialog());
        } finally {
            away.countDown();
            unbind(rid);
        }
    }

    /** Lina puts their cp card on top and leaves the app before the reply comes: when she comes back the result
     *  shows and the offer is closed. */
    @Test
    public void cardOnTopAnsweredWhileAwayShowsTheResult() throws Exception {
        String rid = bindCp();
        java.util.concurrent.CountDownLatch away = held("/api/user_relation/buyRelationTopCard");
        try {
            AppDriver driver = Me.home(Me.LINA);
            cardOnTopOffer(driver);
            Me.tapIn(((DialogFragment) nestFragment(driver, "speeddialog")).getDialog().getWindow().getDecorView(), "tv_ok");
            answeredWhileAway(driver, away);
            assertEquals(40, Me.server("10001").getInt("diamond_num"));
            assertEquals(null, nestFragment(driver, "speeddialog"));
            assertTrue(((DialogFragment) nestFragment(driver, "speedResultDialog")).getDialog().isShowing());
        } finally {
            away.countDown();
            unbind(rid);
        }
    }

    /** The card-on-top offer of Lina's cp card, opened from her own relation page; returns that page's screen. */
    static HUserPageActivity cardOnTopOffer(AppDriver driver) {
        HUserPageActivity own = ProfileTest.ownProfile(driver);
        HUserelationFragment page = RelationTest.relations(driver, own);
        AppDriver.waitUntil(() -> RelationTest.laidOut(page.abTest.pager.getItemView(0), "tv_go") != null, 10000);
        Me.tapIn(page.abTest.pager.getItemView(0), "tv_go");
        AppDriver.waitUntil(() -> nestFragment(driver, "speeddialog") != null, 10000);
        return own;
    }

    /** The card-on-top offer shows on when the phone turns and the profile screen is made anew. */
    @Test
    public void cardOnTopOfferShowsOnWhenTheScreenIsRecreated() throws Exception {
        String rid = bindCp();
        try {
            HUserPageActivity own = cardOnTopOffer(Me.home(Me.LINA));
            assertTrue(AppDriver.recreatedDialog(own, "speeddialog").getDialog().isShowing());
        } finally {
            unbind(rid);
        }
    }

    /** The backend holds its replies on that path until the latch is counted down. */
    static java.util.concurrent.CountDownLatch held(String path) {
        java.util.concurrent.CountDownLatch away = new java.util.concurrent.CountDownLatch(1);
        server.BackendServer.Handler real = AppDriver.backend().routeOf(path);
        AppDriver.backend().route(path, r -> {
            away.await(10, java.util.concurrent.TimeUnit.SECONDS);
            return real.handle(r);
        });
        return away;
    }

    /** The user leaves the app; the held reply comes meanwhile, and she comes back. */
    static void answeredWhileAway(AppDriver driver, java.util.concurrent.CountDownLatch held) {
        driver.away(() -> {
            held.countDown();
            AppDriver.repliesIn();
        });
        AppDriver.repliesIn();
    }

    static androidx.fragment.app.Fragment nestFragment(AppDriver driver, String tag) {
        return ((androidx.fragment.app.FragmentActivity) driver.current).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Each side signs in once a day; a user without a cp has no nest. */
    @Test
    public void signInOncePerSideAndNoNestWithoutCp() throws Exception {
        String rid = bindCp();
        try {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            Me.post("/api/cp_space/signin", "user_id", "10001", "status", "1", "date", today);
            JSONObject twice = Me.post("/api/cp_space/signin", "user_id", "10001", "status", "1", "date", today);
            assertEquals("You have already signed in today", twice.getString("msg"));
        } finally {
            unbind(rid);
        }
        assertEquals("This user has no nest yet",
                Me.post("/api/cp_space/home", "wowo_id", "100001", "login_user", "100001").getString("msg"));
    }
}

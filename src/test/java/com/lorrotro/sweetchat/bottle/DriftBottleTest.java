package com.lorrotro.sweetchat.bottle;

import static com.lorrotro.sweetchat.bottle.BottleSupport.HANA;
import static com.lorrotro.sweetchat.bottle.BottleSupport.LINA;
import static com.lorrotro.sweetchat.bottle.BottleSupport.OMAR;
import static com.lorrotro.sweetchat.bottle.BottleSupport.SARA;
import static com.lorrotro.sweetchat.bottle.BottleSupport.ok;
import static com.lorrotro.sweetchat.bottle.BottleSupport.pass;
import static com.lorrotro.sweetchat.bottle.BottleSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.drift_bottle.activity.HBottleVoiceActivity;
import com.lorrotro.sweetchat.drift_bottle.activity.HLinkBottleActivity;
import com.lorrotro.sweetchat.drift_bottle.activity.HMyBottleActivity;
import com.lorrotro.sweetchat.drift_bottle.dialog.HTipsDialog;
import com.lorrotro.sweetchat.drift_bottle.lorentzos.flingswipe.SwipeFlingAdapterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The drift bottle: record and throw a bottle, pick bottles by swiping cards, like with a text
 *  reply or answer with one's voice (both reach the owner in the IM chat), pass, my bottle and its
 *  deletion. */
@RunWith(RobolectricTestRunner.class)
public class DriftBottleTest {

    @Before
    public void device() {
        BottleSupport.mediaPlays();
    }

    /** From the start as a signed-in user to the bottle page of the explore tab. */
    static AppDriver openBottlePage(String[] user) {
        AppDriver driver = BottleSupport.home(user);
        // the home shows the explore tab once the layout the backend gives it has come
        AppDriver.waitUntil(() -> driver.find("main_tab_adapter_bottle") != null, 10000);
        BottleSupport.openPage(driver, "main_tab_adapter_bottle");
        BottleSupport.openPage(driver, "match_bottle");
        return driver;
    }

    static String text(AppDriver driver, String id) {
        View v = driver.find(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** A text on the card lying on top of the stack, or null when no such text shows on it. */
    static String onTopCard(AppDriver driver, String id) {
        return onCard(driver, 0, id);
    }

    /** A text on a card of the stack (0 the top one, 1 the one under it). */
    static String onCard(AppDriver driver, int depth, String id) {
        SwipeFlingAdapterView stack = driver.current.findViewById(R.id.swipe_view);
        if (stack == null || stack.getChildCount() <= depth) {
            return null;
        }
        View card = stack.getChildAt(stack.getChildCount() - 1 - depth);
        View v = card.findViewById(driver.current.getResources().getIdentifier(id, "id", driver.current.getPackageName()));
        return v instanceof TextView && v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
    }

    /** The finger swipes the top card to the right (a like): the like's reply dialog shows. */
    static void swipeRight(AppDriver driver) {
        SwipeFlingAdapterView stack = driver.current.findViewById(R.id.swipe_view);
        BottleSupport.drag(stack.getSelectedView(), stack.getWidth() * 0.6f);
        pass(Duration.ofMillis(400));
        AppDriver.waitUntil(() -> driver.find("send_iv_id") != null, 10000);
    }

    static JSONArray myBottles(String[] user) {
        JSONObject reply = post("/api/bottle/myBottles", "wowo_id", user[1]);
        assertTrue(ok(reply));
        return reply.getJSONArray("data");
    }

    static void record(AppDriver driver, String pressId, Duration held) {
        View button = driver.find(pressId);
        assertNotNull(AppDriver.texts(driver.screen()), button);
        BottleSupport.record(driver.current, button, held);
    }

    /** The recording screen the app opens next: the user picks the topic's tab, holds the record
     *  button for the given time and throws the bottle; the screen closes. */
    static HBottleVoiceActivity throwBottle(AppDriver driver, int page, int seconds) throws Exception {
        AppDriver.waitUntil(() -> driver.follow() != null, 10000);
        HBottleVoiceActivity screen = BottleSupport.current(driver, HBottleVoiceActivity.class);
        AppDriver.waitUntil(() -> screen.voiceAdapter.getCount() == 3, 10000);
        screen.mViewPager.setCurrentItem(page); // the user swipes to the topic's page
        AppDriver.idle();
        record(driver, "press_voice_id", Duration.ofSeconds(seconds));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.finish_rel_id).getVisibility());
        Files.write(new File(screen.recordPath).toPath(), BottleSupport.voiceBytes());
        driver.click("send_id");
        AppDriver.waitUntil(screen::isFinishing, 10000);
        return screen;
    }

    /** A user with no bottle records a voice on the first topic and throws it; it becomes their bottle. */
    @Test
    public void recordAndThrowBottle() throws Exception {
        AppDriver driver = openBottlePage(SARA);
        AppDriver.waitUntil(() -> "bottle_record".equals(text(driver, "join_id")), 10000);
        driver.click("join_id");
        HBottleVoiceActivity screen = throwBottle(driver, 0, 7);
        String topicId = screen.voiceAdapter.getData().get(0).getId();
        assertEquals("fasongchenggongshenh", ShadowToast.getTextOfLatestToast());
        JSONArray mine = myBottles(SARA);
        assertEquals(1, mine.size());
        assertEquals(topicId, mine.getJSONObject(0).getString("topic_id"));
        assertEquals(7, mine.getJSONObject(0).getIntValue("ts"));
    }

    /** A take under five seconds is dropped: nothing to send, the recorder stays ready. */
    @Test
    public void shortTakeIsNotKept() throws Exception {
        BottleSupport.signIn(SARA);
        AppDriver driver = new AppDriver();
        HBottleVoiceActivity screen = driver.start(HBottleVoiceActivity.class, null);
        AppDriver.waitUntil(() -> screen.voiceAdapter.getCount() == 3, 10000);
        record(driver, "press_voice_id", Duration.ofSeconds(3));
        assertEquals("luyinshijianbunengxi", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.finish_rel_id).getVisibility());
        assertTrue(screen.recordPath.isEmpty());
    }

    /** A take kept: once the finger lifts, the display may sleep again while the finish panel shows. */
    @Test
    public void screenMaySleepAfterTake() {
        BottleSupport.signIn(SARA);
        AppDriver driver = new AppDriver();
        HBottleVoiceActivity screen = driver.start(HBottleVoiceActivity.class, null);
        AppDriver.waitUntil(() -> screen.voiceAdapter.getCount() == 3, 10000);
        record(driver, "press_voice_id", Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.finish_rel_id).getVisibility());
        assertEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Once the topics load, their tabs show over the pages; tapping the film line's tab turns to its page. */
    @Test
    public void topicTabsTurnThePages() {
        BottleSupport.signIn(SARA);
        AppDriver driver = new AppDriver();
        HBottleVoiceActivity screen = driver.start(HBottleVoiceActivity.class, null);
        AppDriver.waitUntil(() -> screen.voiceAdapter.getCount() == 3, 10000);
        driver.click("peitaici");
        assertEquals(1, screen.mViewPager.getCurrentItem());
    }

    /** Lina throws a bottle on a film line (its text shows on the card) and a free voice bottle;
     *  Omar picks them as cards and likes the top one with a typed reply: the bottle's voice and his
     *  text show in his chat with Lina, and in hers with him once she signs in. */
    @Test
    public void pickLikeAndReply() throws Exception {
        AppDriver lina = openBottlePage(LINA);
        AppDriver.waitUntil(() -> "bottle_record".equals(text(lina, "join_id")), 10000);
        Activity home = lina.current;
        lina.click("join_id");
        String line = throwBottle(lina, 1, 8).voiceAdapter.getData().get(1).getContent();
        lina.current = home;
        // a second bottle: from my bottle, record again
        lina.click("iv_filter");
        AppDriver.waitUntil(() -> lina.follow() != null, 10000);
        lina.click("press_voice_id");
        throwBottle(lina, 2, 9);

        BottleSupport.throwBottle(OMAR, "t2", 6);
        AppDriver driver = openBottlePage(OMAR);
        AppDriver.waitUntil(() -> "bottle_connect".equals(text(driver, "join_id")), 10000);
        // the newest bottle lies on top: the free one shows Lina's name instead of a topic; her line
        // bottle, the text of a film line, lies under it
        assertEquals("Lina", onTopCard(driver, "free_name_id"));
        assertNull(onTopCard(driver, "music_name_id"));
        assertEquals(line, onCard(driver, 1, "content_id"));

        driver.click("collect_id");
        pass(Duration.ofMillis(400));
        AppDriver.waitUntil(() -> driver.find("send_iv_id") != null, 10000);
        AppDriver.waitUntil(() -> text(driver, "default_et_id").contains("Lina"), 10000);
        driver.type("default_et_id", "Lovely voice, Lina!");
        driver.click("send_iv_id");
        AppDriver.waitUntil(() -> "bottle_success_sent".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // the text follows the voice a second later
        pass(Duration.ofMillis(1100));
        // the first like of the page (the own bottle checked at the server first) takes only the
        // liked card: the line bottle under it comes up, and no second like is offered
        AppDriver.idle();
        assertNull(AppDriver.dialog());
        assertEquals(line, onTopCard(driver, "content_id"));
        String reply = "(?s).*my_time_tv: [89]s\n.*tv_chat_msg: Lovely voice, Lina!\n.*";
        String chat = BottleSupport.chatWith(driver, "Lina");
        assertTrue(chat, chat.matches(reply));
        chat = BottleSupport.chatWith(BottleSupport.home(LINA), "Omar");
        assertTrue(chat, chat.matches(reply));
    }

    /** A card swiped right by the finger: the like and the reply land on that bottle (its likes rise
     *  by one, the one under it keeps none) and the reply reaches its owner's chat. */
    @Test
    public void swipedBottleTakesTheLikeAndReply() {
        BottleSupport.throwBottle(LINA, "t1", 5);
        BottleSupport.throwBottle(LINA, "t4", 7);
        BottleSupport.throwBottle(OMAR, "t2", 6);
        AppDriver driver = openBottlePage(OMAR);
        AppDriver.waitUntil(() -> "Night Train".equals(onTopCard(driver, "music_name_id")), 10000);
        swipeRight(driver);
        // the dialog's words for Lina come from the backend: the user types over them once they show
        AppDriver.waitUntil(() -> text(driver, "default_et_id").contains("Lina"), 10000);
        driver.type("default_et_id", "Nice tune");
        driver.click("send_iv_id");
        AppDriver.waitUntil(() -> "bottle_success_sent".equals(ShadowToast.getTextOfLatestToast()), 10000);
        pass(Duration.ofMillis(1100)); // the text follows the voice a second later
        JSONArray lina = myBottles(LINA);
        assertEquals("t4", lina.getJSONObject(0).getString("topic_id"));
        assertEquals(1, lina.getJSONObject(0).getIntValue("like_num"));
        assertEquals(0, lina.getJSONObject(1).getIntValue("like_num"));
        String chat = BottleSupport.chatWith(BottleSupport.home(LINA), "Omar");
        assertTrue(chat, chat.contains("tv_chat_msg: Nice tune\n"));
    }

    /** The reply dialog of a liked bottle shows on, with its words, when the phone turns and the
     *  screen under it is made anew. */
    @Test
    public void replyDialogShowsOnWhenTheScreenIsRecreated() {
        BottleSupport.throwBottle(LINA, "t4", 7);
        BottleSupport.throwBottle(OMAR, "t2", 6);
        AppDriver driver = openBottlePage(OMAR);
        AppDriver.waitUntil(() -> "Night Train".equals(onTopCard(driver, "music_name_id")), 10000);
        swipeRight(driver);
        DialogFragment reply = AppDriver.recreatedDialog(driver.current, "HBottleRightLikeDialog");
        assertTrue(reply.getDialog().isShowing());
        AppDriver.waitUntil(() -> AppDriver.texts(reply.getDialog().getWindow().getDecorView()).contains("Lina"), 10000);
    }

    /** Answering a bottle with one's own voice: recorded on the link screen, it reaches the owner as
     *  a bottle voice message. */
    @Test
    public void answerBottleWithVoice() throws Exception {
        BottleSupport.throwBottle(HANA, "t1", 5);
        BottleSupport.throwBottle(LINA, "t4", 7);
        AppDriver driver = openBottlePage(HANA);
        Activity home = driver.current;
        AppDriver.waitUntil(() -> "Night Train".equals(onTopCard(driver, "music_name_id")), 10000);
        driver.click("join_id");
        AppDriver.waitUntil(() -> driver.follow() != null, 10000);
        HLinkBottleActivity link = BottleSupport.current(driver, HLinkBottleActivity.class);
        record(driver, "press_voice_id", Duration.ofSeconds(6));
        Files.write(new File(link.voicePath).toPath(), BottleSupport.voiceBytes());
        driver.click("send_id");
        AppDriver.waitUntil(() -> link.isFinishing(), 10000);
        assertEquals("jieshangchenggong", ShadowToast.getTextOfLatestToast());
        driver.current = home;
        String chat = BottleSupport.chatWith(driver, "Lina");
        assertTrue(chat, chat.contains("my_time_tv: 6s\n"));
    }

    /** A card dragged off to the left is passed: the next one comes up, and a picked bottle doesn't
     *  come back. */
    @Test
    public void passBottleBySwiping() {
        BottleSupport.throwBottle(SARA, "t3", 6);
        BottleSupport.throwBottle(LINA, "t1", 6);
        AppDriver driver = openBottlePage(OMAR);
        AppDriver.waitUntil(() -> "Morning Song".equals(onTopCard(driver, "music_name_id")), 10000);
        SwipeFlingAdapterView stack = driver.current.findViewById(R.id.swipe_view);
        BottleSupport.drag(stack.getSelectedView(), -stack.getWidth() * 0.6f);
        pass(Duration.ofMillis(400));
        AppDriver.waitUntil(() -> "The Long Road".equals(onTopCard(driver, "music_name_id")), 10000);
        // the card goes at once; the pass reaches the server once the app's calls queued before it have gone
        AppDriver.waitUntil(() -> AppDriver.backend().logLines().stream().anyMatch(l -> l.startsWith("POST /api/bottle/reply") && l.contains("action=unlike")), 10000);
        JSONObject again = post("/api/bottle/getBottle", "wowo_id", OMAR[1]);
        assertTrue(again.getJSONArray("data").isEmpty());
    }

    /** My bottle: the record button opens my newest bottle, which can be taken back. */
    @Test
    public void myBottleIsShownAndDeleted() {
        BottleSupport.throwBottle(HANA, "t4", 5);
        int before = myBottles(HANA).size();
        AppDriver driver = openBottlePage(HANA);
        driver.click("iv_filter");
        AppDriver.waitUntil(() -> driver.follow() != null, 10000);
        BottleSupport.current(driver, HMyBottleActivity.class);
        assertEquals("Night Train", text(driver, "music_name_id"));
        driver.click("iv_delete");
        driver.click("rl_ok");
        AppDriver.waitUntil(() -> driver.current.isFinishing(), 10000);
        assertEquals(before - 1, myBottles(HANA).size());
        assertNotNull(driver.follow());
        assertTrue(driver.current instanceof HBottleVoiceActivity);
    }

    /** Liking needs a bottle of one's own: without one the tips dialog offers to record it. */
    @Test
    public void likeWithoutOwnBottleAsksToRecordFirst() {
        BottleSupport.throwBottle(LINA, "t2", 6);
        AppDriver driver = openBottlePage(SARA);
        AppDriver.waitUntil(() -> "bottle_connect".equals(text(driver, "join_id")), 10000);
        driver.click("collect_id");
        pass(Duration.ofMillis(400));
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HTipsDialog, 10000);
        assertEquals("bottle_click_like_voice", text(driver, "tv_notice"));
        driver.click("delete_msg_ok");
        assertNotNull(driver.follow());
        assertTrue(driver.current instanceof HBottleVoiceActivity);
    }

    /** The server's rules: an empty bottle is refused, one's own bottle takes no reply, each bottle
     *  is picked once per user, likes are counted. */
    @Test
    public void bottleRules() {
        assertFalse(ok(post("/api/bottle/putBottle", "wowo_id", LINA[1], "topic_id", "t1", "voice", "", "ts", "5")));
        assertFalse(ok(post("/api/bottle/putBottle", "wowo_id", LINA[1], "topic_id", "t1", "voice", "http://x/v.aac", "ts", "0")));
        BottleSupport.throwBottle(LINA, "t1", 5);
        String id = myBottles(LINA).getJSONObject(0).getString("id");
        assertFalse(ok(post("/api/bottle/reply", "wowo_id", LINA[1], "bottle_id", id, "action", "like", "txt", "me")));
        assertTrue(ok(post("/api/bottle/reply", "wowo_id", SARA[1], "bottle_id", id, "action", "like", "txt", "hi")));
        assertTrue(ok(post("/api/bottle/reply", "wowo_id", HANA[1], "bottle_id", id, "action", "like", "txt", "hey")));
        assertEquals(2, myBottles(LINA).getJSONObject(0).getIntValue("like_num"));
        assertFalse(ok(post("/api/bottle/reply", "wowo_id", HANA[1], "bottle_id", id, "action", "echo", "voice", "")));
        JSONArray first = post("/api/bottle/getBottle", "wowo_id", "100003").getJSONArray("data");
        JSONArray second = post("/api/bottle/getBottle", "wowo_id", "100003").getJSONArray("data");
        for (Object o : second) {
            assertFalse(first.contains(o));
        }
    }
}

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

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.drift_bottle.activity.HBottleVoiceActivity;
import com.lorrotro.sweetchat.drift_bottle.activity.HLinkBottleActivity;
import com.lorrotro.sweetchat.drift_bottle.activity.HMyBottleActivity;
import com.lorrotro.sweetchat.drift_bottle.dialog.HTipsDialog;
import com.lorrotro.sweetchat.drift_bottle.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J15: the drift bottle: record and throw a bottle, pick bottles by swiping cards, like with a text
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
        BottleSupport.signIn(user);
        AppDriver driver = new AppDriver();
        driver.start(HSplashActivity.class, null);
        AppDriver.waitUntil(() -> driver.follow() != null || driver.current instanceof HMainActivity, 15000);
        BottleSupport.closeFirstPayOffer(driver);
        driver.click("main_tab_adapter_bottle");
        driver.click("match_bottle");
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

    private static List<IMMessage> chatWith(String account) {
        List<IMMessage> found = new ArrayList<>();
        IMMessage anchor = MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, Long.MAX_VALUE);
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 50, true)
                .setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (result != null) {
                            found.addAll(result);
                        }
                    }
                });
        AppDriver.idle();
        return found;
    }

    /** A user with no bottle records a voice on the first topic and throws it; it becomes their bottle. */
    @Test
    public void recordAndThrowBottle() throws Exception {
        AppDriver driver = openBottlePage(SARA);
        AppDriver.waitUntil(() -> "bottle_record".equals(text(driver, "join_id")), 10000);
        driver.click("join_id");
        AppDriver.waitUntil(() -> driver.follow() != null, 10000);
        HBottleVoiceActivity screen = BottleSupport.current(driver, HBottleVoiceActivity.class);
        AppDriver.waitUntil(() -> screen.voiceAdapter.getCount() == 3, 10000);
        String topicId = screen.voiceAdapter.getData().get(0).getId();

        record(driver, "press_voice_id", Duration.ofSeconds(7));
        assertEquals(View.VISIBLE, driver.current.findViewById(R.id.finish_rel_id).getVisibility());
        Files.write(new File(screen.recordPath).toPath(), BottleSupport.voiceBytes());

        driver.click("send_id");
        AppDriver.waitUntil(() -> driver.current.isFinishing(), 10000);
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

    /** Another user's bottles (a voice-only one and one on a film line) come up as cards; liking one
     *  sends the typed reply with the bottle's voice to the owner's IM chat. */
    @Test
    public void pickLikeAndReply() throws Exception {
        BottleSupport.throwBottle(OMAR, "t2", 6);
        BottleSupport.throwBottle(LINA, "t3", 8);
        BottleSupport.throwBottle(LINA, "t5", 9);
        AppDriver driver = openBottlePage(OMAR);
        AppDriver.waitUntil(() -> "bottle_connect".equals(text(driver, "join_id")), 10000);
        // the newest bottle lies on top: Lina's free one shows her name instead of a topic; her line
        // bottle, the text of a film line, lies under it
        assertEquals("Lina", onTopCard(driver, "free_name_id"));
        assertNull(onTopCard(driver, "music_name_id"));
        assertEquals("The Long Road", onCard(driver, 1, "music_name_id"));
        assertEquals("We are not lost, we simply have not arrived yet.", onCard(driver, 1, "content_id"));

        driver.click("collect_id");
        pass(Duration.ofMillis(400));
        AppDriver.waitUntil(() -> driver.find("send_iv_id") != null, 10000);
        AppDriver.waitUntil(() -> text(driver, "default_et_id").contains("Lina"), 10000);
        driver.type("default_et_id", "Lovely voice, Lina!");
        driver.click("send_iv_id");

        AppDriver.waitUntil(() -> chatWith(LINA[2]).size() >= 1, 10000);
        pass(Duration.ofMillis(1100));
        List<IMMessage> chat = chatWith(LINA[2]);
        assertEquals(MsgTypeEnum.audio, chat.get(0).getMsgType());
        assertEquals("1", chat.get(0).getRemoteExtension().get("bottle_voice"));
        assertEquals("Lovely voice, Lina!", chat.get(chat.size() - 1).getContent());
    }

    /** Answering a bottle with one's own voice: recorded on the link screen, it reaches the owner as
     *  a bottle voice message. */
    @Test
    public void answerBottleWithVoice() throws Exception {
        BottleSupport.throwBottle(HANA, "t1", 5);
        BottleSupport.throwBottle(LINA, "t4", 7);
        AppDriver driver = openBottlePage(HANA);
        AppDriver.waitUntil(() -> "Night Train".equals(onTopCard(driver, "music_name_id")), 10000);
        driver.click("join_id");
        AppDriver.waitUntil(() -> driver.follow() != null, 10000);
        HLinkBottleActivity link = BottleSupport.current(driver, HLinkBottleActivity.class);
        record(driver, "press_voice_id", Duration.ofSeconds(6));
        Files.write(new File(link.voicePath).toPath(), BottleSupport.voiceBytes());
        driver.click("send_id");
        AppDriver.waitUntil(() -> link.isFinishing(), 10000);
        assertEquals("jieshangchenggong", ShadowToast.getTextOfLatestToast());
        List<IMMessage> chat = chatWith(LINA[2]);
        assertEquals(MsgTypeEnum.audio, chat.get(chat.size() - 1).getMsgType());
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
        assertTrue(AppDriver.backend().logLines().stream().anyMatch(l -> l.startsWith("POST /api/bottle/reply") && l.contains("action=unlike")));
        JSONObject again = post("/api/bottle/getBottle", "wowo_id", OMAR[1]);
        assertTrue(again.getJSONArray("data").isEmpty());
    }

    /** My bottle: the record button opens my newest bottle, which can be taken back. */
    @Test
    public void myBottleIsShownAndDeleted() {
        BottleSupport.throwBottle(HANA, "t4", 5);
        int before = myBottles(HANA).size();
        BottleSupport.signIn(HANA);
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

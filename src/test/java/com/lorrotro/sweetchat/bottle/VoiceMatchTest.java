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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.room.single.activity.HSingleChatActivity;
import com.lorrotro.sweetchat.room.single.activity.HSingleLabelActivity;
import com.lorrotro.sweetchat.service.PushIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

/** The voice match: the users to greet and the gender filter, matching two users into a call
 *  (RTC channel, MQTT signals), an invitation taken, the evaluation after the call, one's labels. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMatchTest {

    @Before
    public void device() {
        BottleSupport.mediaPlays();
    }

    /** From the start as a signed-in user to the explore tab (its first page: the one-to-one call). */
    static AppDriver openExplore(String[] user) {
        AppDriver driver = BottleSupport.home(user);
        // the home shows the explore tab once the layout the backend gives it has come
        AppDriver.waitUntil(() -> driver.find("main_tab_adapter_bottle") != null, 10000);
        BottleSupport.openPage(driver, "main_tab_adapter_bottle");
        return driver;
    }

    static String text(AppDriver driver, int id) {
        return ((TextView) driver.current.findViewById(id)).getText().toString();
    }

    /** Another user's app waiting on the matching screen: one poll of the match. */
    static JSONObject poll(String[] user) {
        return poll(user, "");
    }

    /** The same, with is_money "2" when the user has agreed to pay for matches past the free ones. */
    static JSONObject poll(String[] user, String isMoney) {
        JSONObject reply = post("/api/matching/userAnswer", "user_id", user[0], "is_money", isMoney);
        assertTrue(reply.toString(), ok(reply));
        return reply.getJSONObject("data");
    }

    /** The other side of a call: an RTC engine of its own, which notes who it sees in the channel. */
    static class Peer extends IRtcEngineEventHandler {
        final Set<Integer> seen = new CopyOnWriteArraySet<>();

        @Override
        public void onUserJoined(int uid, int elapsed) {
            seen.add(uid);
        }
    }

    /** Whom the server last saw the user greet, as "a, b, c", or null. */
    static String greetingSent(String[] user) {
        String found = null;
        for (String line : AppDriver.backend().logLines()) {
            if (line.startsWith("greeting from " + user[1] + " to [")) {
                found = line.substring(line.indexOf('[') + 1, line.length() - 1);
            }
        }
        return found;
    }

    /** The users to greet fill the slots, all chosen; greeting them takes that many of the day's
     *  greetings. */
    @Test
    public void matchListAndGreeting() {
        AppDriver driver = openExplore(SARA);
        BottleSupport.openPage(driver, "mastch_title");
        AppDriver.waitUntil(() -> !text(driver, R.id.tv_name_one).isEmpty(), 10000);
        String leftBefore = text(driver, R.id.tv_num);
        assertTrue(leftBefore, leftBefore.startsWith("match_leftover "));
        int before = Integer.parseInt(leftBefore.substring("match_leftover ".length()));
        // one slot left out of the greeting
        AppDriver.tap(driver.current.findViewById(R.id.v_select_one));
        driver.click("tv_greet");
        AppDriver.waitUntil(() -> greetingSent(SARA) != null, 10000);
        int greeted = greetingSent(SARA).split(",").length;
        assertTrue(greeted >= 2);
        AppDriver.waitUntil(() -> !text(driver, R.id.tv_num).equals(leftBefore), 10000);
        assertEquals("match_leftover " + (before - greeted), text(driver, R.id.tv_num));
    }

    /** The filter of the match page: with "male" only men are offered. */
    @Test
    public void matchFilterByGender() {
        AppDriver driver = openExplore(HANA);
        BottleSupport.openPage(driver, "mastch_title");
        AppDriver.waitUntil(() -> !text(driver, R.id.tv_name_one).isEmpty(), 10000);
        driver.click("iv_filter");
        AppDriver.waitUntil(() -> AppDriver.dialog() != null, 5000);
        driver.click("tv_male");
        driver.click("tv_ok");
        AppDriver.waitUntil(() -> AppDriver.backend().logLines().stream().anyMatch(l -> l.contains("match_user/index") && l.contains("gender=1")), 10000);
        AppDriver.waitUntil(() -> "Omar".equals(text(driver, R.id.tv_name_one)) || "Karim".equals(text(driver, R.id.tv_name_one)), 10000);
    }

    /** Two users waiting for a call are paired: the call screen joins the RTC channel and each side
     *  sees the other; the microphone switch is signalled over MQTT both ways; when the other side
     *  hangs up, the evaluation is offered and what is picked is saved. */
    @Test
    public void matchedUsersTalkAndEvaluate() throws Exception {
        BottleSupport.mqttBroker();
        AppDriver driver = openExplore(LINA);
        poll(OMAR); // waiting: his last poll is fresh when Lina's comes
        BottleSupport.fling(driver.find("rl_single"));
        assertNotNull(driver.follow());
        HSingleChatActivity call = BottleSupport.current(driver, HSingleChatActivity.class);
        AppDriver.waitUntil(() -> call.rlChat.getVisibility() == View.VISIBLE, 20000);
        assertEquals("Omar", call.tvNameLeft.getText().toString());
        assertEquals("Lina", call.tvNameRight.getText().toString());
        JSONObject mine = poll(OMAR);
        assertEquals(call.roomId, mine.getString("room_id"));

        // Omar's app: its RTC engine in the channel, its MQTT client on the room's topic
        Peer omar = new Peer();
        RtcEngine omarRtc = RtcEngine.create(RuntimeEnvironment.getApplication(), "app", omar);
        omarRtc.joinChannel(null, call.roomId, "", Integer.parseInt(OMAR[1]));
        Mqtt3AsyncClient omarMqtt = MqttClient.builder().useMqttVersion3().identifier(OMAR[1])
                .serverHost("127.0.0.1").serverPort(1883).buildAsync();
        omarMqtt.connect().get(5, TimeUnit.SECONDS);
        List<JSONObject> received = new CopyOnWriteArrayList<>();
        omarMqtt.subscribeWith().topicFilter(call.roomId)
                .callback(p -> received.add(JSON.parseObject(new String(p.getPayloadAsBytes(), StandardCharsets.UTF_8))))
                .send().get(5, TimeUnit.SECONDS);

        AppDriver.waitUntil(() -> omar.seen.contains(Integer.parseInt(LINA[1])), 10000);
        AppDriver.waitUntil(() -> text(driver, R.id.tv_time).startsWith("00:00:0"), 10000);

        // Lina mutes herself: Omar's app gets the signal
        driver.click("iv_microphone");
        AppDriver.waitUntil(() -> received.stream().anyMatch(m -> m.getIntValue("msg_type") == 2115
                && LINA[1].equals(m.getString("send_wowoid")) && "1".equals(m.getString("type"))), 10000);
        // Omar mutes himself: Lina's screen shows his microphone off
        JSONObject signal = new JSONObject();
        signal.put("roomid", call.roomId);
        signal.put("send_wowoid", OMAR[1]);
        signal.put("msg_type", 2115);
        signal.put("type", "1");
        omarMqtt.publishWith().topic(call.roomId).payload(signal.toJSONString().getBytes(StandardCharsets.UTF_8)).send();
        AppDriver.waitUntil(() -> call.ivMicLeft.isSelected(), 10000);

        // Omar hangs up: Lina's screen ends the call and offers the labels to give him
        omarRtc.leaveChannel();
        RtcEngine.destroy();
        omarMqtt.disconnect();
        AppDriver.waitUntil(() -> call.llEndEvaluate.getVisibility() == View.VISIBLE && call.endEvaluationAdapter.getData().size() > 0, 10000);
        assertEquals("single_advance_end", call.tvStatus.getText().toString());
        BottleSupport.tapParent(driver, "Kind", R.id.rl_tab);
        pass(Duration.ofSeconds(6));
        driver.click("iv_close");
        AppDriver.waitUntil(call::isFinishing, 10000);
        JSONArray labels = post("/api/label/addUserLabel", "wowo_id", OMAR[1], "is_me", "1").getJSONObject("data").getJSONArray("user_label");
        assertTrue(labels.toString(), labels.stream().anyMatch(o -> "Kind".equals(((JSONObject) o).getString("label"))
                && "1".equals(((JSONObject) o).getString("count"))));
    }

    /** An invitation pushed to a user (Omar waits for a call): taking it opens the call with him. */
    @Test
    public void invitationTaken() throws Exception {
        BottleSupport.mqttBroker();
        poll(OMAR);
        AppDriver driver = openExplore(SARA);
        PushIntentService push = Robolectric.buildService(PushIntentService.class).create().get();
        JSONObject invite = new JSONObject();
        invite.put("msg_type", 20);
        invite.put("user_id", OMAR[1]);
        invite.put("nickname", "Omar");
        invite.put("to_user_id", SARA[1]);
        push.onReceiveMessageData(push, new GTTransmitMessage("app", "task", "invite", invite.toJSONString().getBytes(StandardCharsets.UTF_8),
                "com.lorrotro.sweetchat", "cid"));
        AppDriver.waitUntil(() -> AppDriver.dialog() != null && driver.find("Omar") != null, 5000);
        driver.click("OK");
        AppDriver.waitUntil(() -> driver.follow() != null, 10000);
        HSingleChatActivity call = BottleSupport.current(driver, HSingleChatActivity.class);
        assertEquals(View.VISIBLE, call.rlChat.getVisibility());
        assertEquals("Omar", call.tvNameLeft.getText().toString());
        assertEquals("Sara", call.tvNameRight.getText().toString());
        assertEquals(call.roomId, poll(OMAR).getString("room_id"));
    }

    /** One's labels: a label written is added, tapping it hides it, a long tap deletes it. */
    @Test
    public void ownLabels() {
        AppDriver driver = openExplore(HANA);
        driver.click("tv_label");
        assertNotNull(driver.follow());
        HSingleLabelActivity labels = BottleSupport.current(driver, HSingleLabelActivity.class);
        AppDriver.waitUntil(() -> labels.evaluationAdapter.getData().size() > 0, 10000);
        driver.type("et_edit", "Night owl");
        driver.click("tv_ok");
        AppDriver.waitUntil(() -> driver.find("Night owl") != null, 10000);
        View tag = (View) driver.find("Night owl").getParent();
        assertTrue(tag.isSelected());
        AppDriver.tap(tag, () -> (View) driver.find("Night owl").getParent());
        AppDriver.waitUntil(() -> driver.find("Night owl") != null && !((View) driver.find("Night owl").getParent()).isSelected(), 10000);
        ((View) driver.find("Night owl").getParent()).performLongClick();
        AppDriver.waitUntil(() -> AppDriver.dialog() != null, 5000);
        driver.click("tv_ok");
        AppDriver.waitUntil(() -> driver.find("Night owl") == null, 10000);
    }

    /** Three matches in a row of the user and Omar (who pays once his own free ones are gone), each
     *  call left afterwards. */
    static void freeMatches(String[] user) {
        for (int i = 0; i < 3; i++) {
            poll(OMAR, "2");
            JSONObject call = post("/api/matching/userAnswer", "user_id", user[0]).getJSONObject("data");
            assertNotNull(call.toString(), call.getString("room_id"));
            post("/wa/api/game/insert_flag_new/guess/start", "wowo_id", user[1]);
            post("/wa/api/game/insert_flag_new/guess/start", "wowo_id", OMAR[1]);
        }
    }

    /** The match's rules: past the free matches of the day a match costs coins once agreed to, and
     *  without the coins none is made; leaving takes the user out of the queue; nobody labels
     *  themselves. */
    @Test
    public void matchRules() {
        freeMatches(HANA);
        poll(OMAR, "2");
        assertEquals("2", post("/api/matching/userAnswer", "user_id", HANA[0]).getJSONObject("data").getString("is_free"));
        JSONObject paid = post("/api/matching/userAnswer", "user_id", HANA[0], "is_money", "2").getJSONObject("data");
        assertNotNull(paid.getString("room_id"));
        assertEquals(20000 - 20, post("/api/user/getUserinfo", "user_id", HANA[0]).getJSONObject("data").getIntValue("coin_num"));
        post("/wa/api/game/insert_flag_new/guess/start", "wowo_id", HANA[1]);
        post("/wa/api/game/insert_flag_new/guess/start", "wowo_id", OMAR[1]);

        String[] karim = {"10004", "100004"};
        freeMatches(karim);
        poll(OMAR, "2");
        JSONObject broke = post("/api/matching/userAnswer", "user_id", karim[0], "is_money", "2").getJSONObject("data");
        assertEquals("1", broke.getString("no_money"));
        assertNull(broke.getString("room_id"));

        post("/wa/api/game/insert_flag_new/guess/start", "wowo_id", OMAR[1]);
        assertFalse(ok(post("/api/matching/getRandomHead", "wowo_id", OMAR[1], "to_user_id", SARA[1])));
        assertFalse(ok(post("/api/label/addUserLabelLog", "to_wowo_id", SARA[1], "wowo_id", SARA[1], "label_ids", "1", "label_names", "Funny")));
    }
}

/*
 * Hands pass-through messages to PushIntentService in the shape the push SDK delivers them, then
 * checks the stored unread counters, the event bus and the dialog that a prize push opens. Each
 * push is followed by an idle, so the service's posted work has run before any assertion.
 */
package com.lorrotro.sweetchat.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.model.PushMsgModel;
import com.lorrotro.sweetchat.profile.Me;
import com.lorrotro.sweetchat.service.PushIntentService;
import com.lorrotro.sweetchat.ui.dialog.HZhongjiangDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Pass-through pushes handed to PushIntentService as the push SDK does raise the counters the
 *  tabs show and reach the screens' subscribers. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Collects each PushMsgModel posted on the event bus while registered, so a test can see which
     * pushes reached the screens' subscribers.
     */
    public static class Received {
        final List<PushMsgModel> got = new ArrayList<>();

        @Subscribe
        public void on(PushMsgModel msg) {
            got.add(msg);
        }
    }

    private static void push(PushIntentService service, String json) {
        // The message id comes from the payload's hash, so identical payloads share an id; the
        // body is the JSON encoded as UTF-8 bytes.
        service.onReceiveMessageData(service, new GTTransmitMessage("app", "task", "msg" + json.hashCode(),
                json.getBytes(StandardCharsets.UTF_8), service.getPackageName(), "cid"));
        // Runs pending main-looper work so counters, events and dialogs are in place before the
        // caller asserts.
        AppDriver.idle();
    }

    @Test
    public void followerAndSystemPushesRaiseCounters() {
        PushIntentService service = Robolectric.buildService(PushIntentService.class).create().get();
        Received received = new Received();
        EventUtil.register(received);

        push(service, "{\"msg_type\":5,\"title\":\"New follower\"}");
        push(service, "{\"msg_type\":5,\"title\":\"New follower\"}");
        // Each follower push (msg_type 5) adds one: two pushes on a default of 0 read back as 2.
        assertEquals(2, (int) (Integer) SharedPreferencesUtils.get(service, "NEW_FAN_NUM", 0));

        push(service, "{\"msg_type\":1,\"push_event\":1,\"title\":\"System\",\"content\":\"Welcome\"}");
        assertEquals(1, (int) (Integer) SharedPreferencesUtils.get(service, "SYS_MSG_NUM", 0));
        // A system push (msg_type 1) raises only the system counter; the message board count stays
        // at 0.
        assertEquals(0, (int) (Integer) SharedPreferencesUtils.get(service, "MSG_BOARD_NUM", 0));
        // The receiver was registered before all three pushes, yet holds one model: only the
        // system push was posted to the bus.
        assertEquals(1, received.got.size());
        assertEquals(1, received.got.get(0).getMsg_type());
        EventUtil.unregister(received);
    }

    /** A prize push whose extra has no gift description: the home screen's prize dialog still shows the
     *  push's title. */
    @Test
    public void prizePushWithoutDescriptionShowsItsTitle() {
        // Signs in a user and lands on the home screen, where the prize dialog is shown.
        Me.home(Me.SARA);
        PushIntentService service = Robolectric.buildService(PushIntentService.class).create().get();
        // The extra is a JSON string nested inside the push JSON, hence the double escaping; it
        // has an empty img_url and no description field.
        push(service, "{\"msg_type\":16,\"extra\":\"{\\\"img_url\\\":\\\"\\\",\\\"title\\\":\\\"You won\\\"}\"}");
        assertTrue(AppDriver.dialog() instanceof HZhongjiangDialog);
        assertEquals("You won", ((HZhongjiangDialog) AppDriver.dialog()).tvTitle.getText().toString());
    }
}

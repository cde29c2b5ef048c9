package com.lorrotro.sweetchat.room;

import static com.lorrotro.sweetchat.room.RoomApp.EVENING_CHAT;
import static com.lorrotro.sweetchat.room.RoomApp.OMAR;
import static com.lorrotro.sweetchat.room.RoomApp.SARA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J10: the room's messages: a text typed in the room shows in its list and reaches the others; theirs
 *  show here; an empty text is refused. */
@RunWith(RobolectricTestRunner.class)
public class RoomMessageTest {

    static boolean shows(HChatRoomDialog room, String text) {
        return AppDriver.texts(room.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void textMessageShowsInTheListAndReachesTheOthers() throws Exception {
        AppDriver driver = RoomApp.home(OMAR);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        RoomApp.Member sara = new RoomApp.Member(SARA, EVENING_CHAT);
        try {
            driver.click("iv_msg");
            assertEquals(View.VISIBLE, room.rlInput.getVisibility());
            driver.type("et_msg", "hello everyone");
            driver.click("btn_send");
            assertTrue(shows(room, "hello everyone"));
            assertEquals(View.GONE, room.rlInput.getVisibility());
            AppDriver.waitUntil(() -> sara.received.stream().anyMatch(m -> m.getMsg_type() == RoomMsgAndPushModel.ROOM_NORMAL_MSG
                    && "hello everyone".equals(m.getMsg()) && OMAR[1].equals(m.getSend_wowoid())), 5000);

            sara.send(RoomMsgAndPushModel.ROOM_NORMAL_MSG, "hi Omar");
            AppDriver.waitUntil(() -> shows(room, "hi Omar"), 5000);
        } finally {
            sara.leave();
            room.leaveRoom(true);
        }
    }

    @Test
    public void emptyTextIsRefused() {
        AppDriver driver = RoomApp.home(OMAR);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        int before = room.msgList.size();
        driver.click("iv_msg");
        driver.type("et_msg", "   ");
        driver.click("btn_send");
        assertEquals("qingshurufasongneiro", ShadowToast.getTextOfLatestToast());
        assertEquals(before, room.msgList.size());
        room.leaveRoom(true);
    }
}

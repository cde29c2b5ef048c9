/*
 * Checks messaging in the chat room under Robolectric. Text typed in the input bar shows in the
 * room and reaches another member as ROOM_NORMAL_MSG, and a member's text shows here too.
 * Whitespace-only text is refused with a toast. A picture picked through HImageGridActivity is
 * uploaded, pushed to the others with its address, and opens HLookPhotoActivity when tapped in the
 * list. Other members join through RoomApp.Member and are used to send and to watch pushes.
 */
package com.lorrotro.sweetchat.room;

import static com.lorrotro.sweetchat.room.RoomApp.EVENING_CHAT;
import static com.lorrotro.sweetchat.room.RoomApp.LINA;
import static com.lorrotro.sweetchat.room.RoomApp.OMAR;
import static com.lorrotro.sweetchat.room.RoomApp.SARA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.msg.ChatTest;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HLookPhotoActivity;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** The room's messages: a text typed in the room shows in its list and reaches the others; theirs
 *  show here; an empty text is refused. */
@RunWith(RobolectricTestRunner.class)
public class RoomMessageTest {

    /**
     * Collects every text under the room window's decor view, so a message matches wherever the
     * dialog renders it.
     */
    static boolean shows(HChatRoomDialog room, String text) {
        return AppDriver.texts(room.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void textMessageShowsInTheListAndReachesTheOthers() throws Exception {
        AppDriver driver = RoomApp.home(OMAR);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        RoomApp.Member sara = new RoomApp.Member(SARA, EVENING_CHAT);
        try {
            // Opens the input bar; sending closes it again.
            driver.click("iv_msg");
            assertEquals(View.VISIBLE, room.rlInput.getVisibility());
            driver.type("et_msg", "hello everyone");
            driver.click("btn_send");
            assertTrue(shows(room, "hello everyone"));
            assertEquals(View.GONE, room.rlInput.getVisibility());
            // Sara must receive the text tagged with Omar's id, OMAR[1], the same index the
            // picture test checks for the sender.
            AppDriver.waitUntil(() -> sara.received.stream().anyMatch(m -> m.getMsg_type() == RoomMsgAndPushModel.ROOM_NORMAL_MSG
                    && "hello everyone".equals(m.getMsg()) && OMAR[1].equals(m.getSend_wowoid())), 5000);

            // The other direction: Sara's message must show in Omar's room.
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
        // List size before the blank send; it must stay the same.
        int before = room.msgList.size();
        driver.click("iv_msg");
        // Spaces alone count as empty text.
        driver.type("et_msg", "   ");
        driver.click("btn_send");
        assertEquals("qingshurufasongneiro", ShadowToast.getTextOfLatestToast());
        assertEquals(before, room.msgList.size());
        room.leaveRoom(true);
    }

    /** Sara taps the picture button and picks a picture: it is uploaded and reaches Lina as a picture message
     *  with its address, and it shows in the room's list, where a tap previews it. */
    @Test
    public void pictureReachesTheOthers() throws Exception {
        // Puts one picture in the gallery so the picker has something to hand back.
        ChatTest.Gallery.fill(1);
        AppDriver driver = RoomApp.home(SARA);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        RoomApp.Member lina = new RoomApp.Member(LINA, EVENING_CHAT);
        try {
            driver.click("iv_img");
            // follow() moves driver.current to the picker, so the room screen is kept here and
            // restored after the pick. Later clicks and taps then act on the room.
            Activity main = driver.current;
            assertEquals(HImageGridActivity.class, driver.follow().getClass());
            // the person taps the gallery's picture in the picker, which hands it back to the room
            AppDriver.waitUntil(() -> AppDriver.layout(driver.screen()) != null && driver.find("iv_thumb") != null, 5000);
            driver.click("iv_thumb");
            driver.current = main;
            // The longer wait covers both the upload and the push to Lina.
            AppDriver.waitUntil(() -> lina.got(RoomMsgAndPushModel.ROOM_IMG_MSG), 10000);
            RoomMsgAndPushModel img = lina.received.stream().filter(m -> m.getMsg_type() == RoomMsgAndPushModel.ROOM_IMG_MSG).findFirst().get();
            assertEquals(SARA[1], img.getSend_wowoid());
            // The message body is the uploaded file's address, which contains /files/.
            assertTrue(img.getMsg(), img.getMsg().contains("/files/"));

            AppDriver.waitUntil(() -> RoomApp.count(room, RoomMsgAndPushModel.ROOM_IMG_MSG) > 0, 5000);
            // The first image entry's index in msgList is used as its adapter position in rvMsg.
            int row = room.msgList.indexOf(room.msgList.stream().filter(m -> m.getMsg_type() == RoomMsgAndPushModel.ROOM_IMG_MSG).findFirst().get());
            assertEquals(img.getMsg(), room.msgList.get(row).getMsg());
            // The view holder is looked up inside the lambda, so the image view is found only when
            // the tap is made.
            AppDriver.tap(room.rvMsg, () -> room.rvMsg.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_msg_img));
            assertEquals(HLookPhotoActivity.class, driver.follow().getClass());
            // The preview's img_json extra must carry the same address.
            assertTrue(driver.current.getIntent().getStringExtra("img_json").contains(img.getMsg()));
        } finally {
            lina.leave();
            room.leaveRoom(true);
        }
    }
}

package com.lorrotro.sweetchat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.model.chatroom.RoomThemeModel;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HCreateRoomActivity;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HTabAllFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Creating a room from the room tab's "+" button. */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomTest {

    /** Opens the create screen the way a user does: "+" on the room tab, for a user without a room. */
    private static HCreateRoomActivity openCreateScreen(AppDriver driver) {
        HomeApp.closeFirstPayOffer(driver);
        driver.click("view_createroom_tv");
        AppDriver.waitUntil(() -> HomeApp.nextStarted() != null, 10000);
        assertEquals(HCreateRoomActivity.class.getName(), HomeApp.nextStarted().getComponent().getClassName());
        HCreateRoomActivity create = (HCreateRoomActivity) driver.follow();
        AppDriver.waitUntil(() -> create.themeAdapter.getData().size() == 3, 10000);
        return create;
    }

    /** A user without a room taps "+", names the room and picks a theme; the room opens, and the
     *  room list then holds it. */
    @Test
    public void roomWithNameAndThemeIsCreatedAndListed() throws Exception {
        AppDriver driver = HomeApp.signedIn("10005");
        HMainActivity main = HomeApp.main(driver);
        HTabAllFragment all = HomeApp.fragment(main.getSupportFragmentManager(), HTabAllFragment.class);
        HCreateRoomActivity create = openCreateScreen(driver);
        List<String> themes = new ArrayList<>();
        for (RoomThemeModel t : create.themeAdapter.getData()) {
            themes.add(t.getName() + (t.isIscheck() ? "*" : ""));
        }
        assertEquals(List.of("Chat*", "Music", "Friends"), themes);

        HomeApp.frame();
        driver.click("Music");
        driver.type("et_roomname", "Hana Live");
        driver.type("et_roomnotice", "Songs every night");
        driver.click("tv_save");
        assertTrue(create.isFinishing());
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HChatRoomDialog, 10000);
        assertEquals("Hana Live", ((HChatRoomDialog) AppDriver.dialog()).tvRoomname.getText().toString());

        HomeApp.pullDown(all.srlRefreshLayout, 400);
        AppDriver.waitUntil(() -> HomeApp.roomNames(all.recommendAdapter.getData()).contains("Hana Live"), 10000);
        String room = AppDriver.post("/api/room/getRoomInfo", "room_id", "100005");
        assertTrue(room, room.contains("\"room_theme\":\"Music\"") && room.contains("\"room_info\":\"Songs every night\""));
    }

    /** Saving without a room name is refused with a note; the screen stays and nothing is created. */
    @Test
    public void emptyRoomNameIsRefused() {
        AppDriver driver = HomeApp.signedIn("10005");
        HCreateRoomActivity create = openCreateScreen(driver);
        long creates = HomeApp.requests("/api/room/createRoom");
        driver.type("et_roomname", "   ");
        driver.click("tv_save");
        assertEquals("bixuanxinxibunengwei", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertEquals(creates, HomeApp.requests("/api/room/createRoom"));
    }

    /** A user who has a room already is taken into it by "+", without the create screen. */
    @Test
    public void userWithARoomIsTakenIntoIt() throws Exception {
        AppDriver driver = HomeApp.signedIn("10002");
        HomeApp.closeFirstPayOffer(driver);
        driver.click("view_createroom_tv");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HChatRoomDialog, 10000);
        assertEquals("Music Corner", ((HChatRoomDialog) AppDriver.dialog()).tvRoomname.getText().toString());
        assertNull(HomeApp.nextStarted());
    }
}

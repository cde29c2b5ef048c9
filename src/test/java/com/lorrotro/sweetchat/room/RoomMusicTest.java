package com.lorrotro.sweetchat.room;

import static com.lorrotro.sweetchat.room.RoomApp.OMAR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.dao.DbHelper;
import com.lorrotro.sweetchat.model.Mp3Model;
import com.lorrotro.sweetchat.ui.dialog.HPlayMusicDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The room's music player plays the songs of the user's playlist into the voice channel. */
@RunWith(RobolectricTestRunner.class)
public class RoomMusicTest {

    @Test
    public void playlistPlaysIntoTheRoom() {
        DbHelper.getInstance().getmDaoSession().getMp3ModelDao().insert(new Mp3Model("Blue Night", "", "Band", "180", "/sdcard/Music/blue.mp3"));
        DbHelper.getInstance().getmDaoSession().getMp3ModelDao().insert(new Mp3Model("Red Sky", "", "Band", "200", "/sdcard/Music/red.mp3"));
        AppDriver driver = RoomApp.home(OMAR);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        assertEquals(2, room.mp3List.size());

        driver.click("iv_music");
        assertTrue(AppDriver.dialog() instanceof HPlayMusicDialog);
        assertTrue(driver.find("Blue Night") != null && driver.find("Red Sky") != null);
        driver.click("cb_play");
        assertEquals(1, room.mp3List.get(0).getPlay_status());
        // the voice engine mixes the song in: pausing it now succeeds
        assertEquals(0, room.rtcEngine.pauseAudioMixing());

        driver.click("rl_music_next");
        assertEquals(0, room.mp3List.get(0).getPlay_status());
        assertEquals(1, room.mp3List.get(1).getPlay_status());
        room.leaveRoom(true);
    }

    /** A seated user (the mic switch shows in the button bar) taps the music button: the player opens and the
     *  mic stays on. */
    @Test
    public void seatedUserOpensTheMusic() {
        AppDriver driver = RoomApp.home(OMAR);
        HChatRoomDialog room = RoomApp.enter(driver, "Evening Chat");
        RoomSeatsTest.tapSeat(room, 2);
        AppDriver.waitUntil(() -> room.me().getMic_identity() == 2 && room.cbMicOnoff.isShown(), 5000);
        driver.click("iv_music");
        assertTrue(AppDriver.dialog() instanceof HPlayMusicDialog);
        assertTrue(room.cbMicOnoff.isChecked());
        room.leaveRoom(true);
    }
}

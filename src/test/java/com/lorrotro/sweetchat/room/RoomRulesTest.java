package com.lorrotro.sweetchat.room;

import static com.lorrotro.sweetchat.room.RoomApp.LINA;
import static com.lorrotro.sweetchat.room.RoomApp.OMAR;
import static com.lorrotro.sweetchat.room.RoomApp.SARA;
import static com.lorrotro.sweetchat.room.RoomApp.ok;
import static com.lorrotro.sweetchat.room.RoomApp.post;
import static com.lorrotro.sweetchat.room.RoomApp.seats;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The room rules the seats, admins and settings rest on, as the backend stand-in keeps them
 *  ("Music Corner", 100002, owned by Omar). */
@RunWith(RobolectricTestRunner.class)
public class RoomRulesTest {
    static final String ROOM = "100002";

    static JSONObject as(String[] user, String path, String... more) {
        String[] kv = new String[more.length + 4];
        kv[0] = "room_id";
        kv[1] = ROOM;
        kv[2] = "wowo_id";
        kv[3] = user[1];
        System.arraycopy(more, 0, kv, 4, more.length);
        return post(path, kv);
    }

    @Before
    public void everyoneIn() {
        for (String[] user : new String[][]{LINA, OMAR, SARA}) {
            assertTrue(ok(as(user, "/api/room/roomUserOnline", "status", "join")));
        }
    }

    @After
    public void everyoneOut() {
        for (String[] user : new String[][]{LINA, OMAR, SARA}) {
            as(user, "/api/room/roomUserOnline", "status", "leave");
        }
        post("/api/room/roomMaster_new", "room_id", ROOM, "wowo_id", LINA[1], "status", "normal", "userid_new", OMAR[0]);
    }

    /** A seat holds one user; taking another seat moves the user; leaving the room frees the seat. */
    @Test
    public void seatsHoldOneUserEach() {
        assertTrue(ok(as(LINA, "/api/room/roomMicAsk", "mic_num", "0")));
        JSONObject taken = as(SARA, "/api/room/roomMicAsk", "mic_num", "0");
        assertFalse(ok(taken));
        assertEquals("This seat is taken", taken.getString("msg"));
        assertTrue(ok(as(LINA, "/api/room/roomMicAsk", "mic_num", "3")));
        assertEquals(1, seats(ROOM).get(0).getIntValue("is_null"));
        assertEquals(LINA[1], seats(ROOM).get(3).getString("mic_wowo_id"));
        assertTrue(ok(as(LINA, "/api/room/roomUserOnline", "status", "leave")));
        assertEquals(1, seats(ROOM).get(3).getIntValue("is_null"));
    }

    /** Only the owner and admins lock seats, move others off seats and send users out; nobody sends
     *  the owner out, and only the owner sends out an admin. */
    @Test
    public void onlyAdminsManageTheRoom() {
        assertFalse(ok(as(SARA, "/api/room/roomMicLock", "mic_num", "2", "is_lock", "1")));
        assertTrue(ok(as(SARA, "/api/room/roomMicAsk", "mic_num", "2")));
        assertFalse(ok(as(LINA, "/api/room/defRoomMicCancel", "to_wowo_id", SARA[1], "mic_num", "2")));
        assertFalse(ok(as(LINA, "/api/room/killPeople", "to_wowo_id", SARA[1])));

        // Omar (the owner) makes Lina an admin: now she may
        JSONObject admins = post("/api/room/roomMaster_new", "room_id", ROOM, "wowo_id", LINA[1], "status", "admin", "userid_new", OMAR[0]);
        assertTrue(ok(admins));
        assertEquals("[\"" + LINA[1] + "\"]", admins.getString("data"));
        assertFalse(ok(post("/api/room/roomMaster_new", "room_id", ROOM, "wowo_id", SARA[1], "status", "admin", "userid_new", LINA[0])));
        assertTrue(ok(as(LINA, "/api/room/isAdmin")));
        assertTrue(ok(as(LINA, "/api/room/defRoomMicCancel", "to_wowo_id", SARA[1], "mic_num", "2")));
        assertEquals(1, seats(ROOM).get(2).getIntValue("is_null"));
        assertFalse(ok(as(LINA, "/api/room/killPeople", "to_wowo_id", OMAR[1])));
        assertTrue(ok(as(LINA, "/api/room/killPeople", "to_wowo_id", SARA[1])));
        assertFalse(RoomEntryTest.inRoom(ROOM, SARA[1]));
        assertFalse(ok(as(SARA, "/api/room/killPeople", "to_wowo_id", LINA[1])));
        assertTrue(ok(as(OMAR, "/api/room/killPeople", "to_wowo_id", LINA[1])));
    }

    /** The seat queue: in once, not while seated, and an admin moves a user to its front. */
    @Test
    public void seatQueue() {
        assertEquals("[\"" + SARA[1] + "\"]", as(SARA, "/api/room/UpRoomMicQueue").getString("data"));
        assertEquals("[\"" + SARA[1] + "\",\"" + LINA[1] + "\"]", as(LINA, "/api/room/UpRoomMicQueue").getString("data"));
        assertFalse(ok(post("/api/room/lineupToTop", "room_id", ROOM, "wowo_id", LINA[1], "userid_new", SARA[0])));
        JSONObject top = post("/api/room/lineupToTop", "room_id", ROOM, "wowo_id", LINA[1], "userid_new", OMAR[0]);
        assertEquals(LINA[1], top.getJSONArray("data").getJSONObject(0).getString("wowo_id"));
        assertTrue(ok(as(LINA, "/api/room/roomMicAsk", "mic_num", "1")));
        assertEquals(1, post("/api/room/getRoomMicQueueUser", "room_id", ROOM).getJSONArray("data").size());
        assertFalse(ok(as(LINA, "/api/room/UpRoomMicQueue")));
        assertEquals("[]", as(SARA, "/api/room/cancelRoomMicQueue").getString("data"));
    }

    /** Room settings: the owner's change is kept; an empty name, a short password and a user who is not
     *  an admin are refused. */
    @Test
    public void roomSettings() {
        assertFalse(ok(as(SARA, "/api/room/saveInfo_new", "room_name", "Mine now")));
        assertFalse(ok(as(OMAR, "/api/room/saveInfo_new", "room_name", " ")));
        assertFalse(ok(as(OMAR, "/api/room/saveInfo_new", "password", "12")));
        JSONObject saved = as(OMAR, "/api/room/saveInfo_new", "password", "4321");
        assertTrue(ok(saved));
        assertEquals(1, saved.getJSONObject("data").getIntValue("is_lock"));
        assertEquals("Music Corner", saved.getJSONObject("data").getString("room_name"));
        assertEquals(OMAR[1], saved.getJSONObject("data").getString("masterid"));
        assertEquals(0, as(OMAR, "/api/room/saveInfo_new", "password", "").getJSONObject("data").getIntValue("is_lock"));
    }
}

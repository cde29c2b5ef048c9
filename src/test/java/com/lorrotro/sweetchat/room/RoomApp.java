package com.lorrotro.sweetchat.room;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.dialog.HFirstGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Starting the app as a signed-in user, entering a room from the home list, and other users of the room. */
public final class RoomApp {
    /** Seed users (stubs/server/seed.json): user id, wowo id, nickname. Lina owns "Evening Chat" (100001). */
    static final String[] LINA = {"10001", "100001", "Lina"};
    static final String[] OMAR = {"10002", "100002", "Omar"};
    static final String[] SARA = {"10003", "100003", "Sara"};
    static final String EVENING_CHAT = "100001";

    private RoomApp() {
    }

    /** A user who signed in earlier starts the app and reaches the home screen's room list. */
    static AppDriver home(String[] user) {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.backend();
        SharedPreferencesUtils.put(app, "IS_FIRST_COMING", false);
        SharedPreferencesUtils.put(app, "ROOM_INFO", "");
        UserModel model = new UserModel();
        model.setUser_id(user[0]);
        model.setWowo_id(user[1]);
        ((HalanApplication) app).setUser(model);
        AppDriver driver = new AppDriver();
        driver.start(HSplashActivity.class, null);
        AppDriver.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000);
        driver.follow();
        assertTrue(driver.current instanceof HMainActivity);
        HMainActivity main = (HMainActivity) driver.current;
        AppDriver.waitUntil(() -> main.layoutType != null, 10000);
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HFirstGiftDialog, 10000);
        driver.click("btn_close");
        return driver;
    }

    /** Scrolls the home lists so that the room's card is laid out; true once one list holds the room. */
    static boolean showRoom(View v, String roomName) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof BaseQuickAdapter) {
            List<?> data = ((BaseQuickAdapter<?, ?>) ((RecyclerView) v).getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) instanceof RoomModel && roomName.equals(((RoomModel) data.get(i)).getRoom_name())) {
                    ((RecyclerView) v).scrollToPosition(i + ((BaseQuickAdapter<?, ?>) ((RecyclerView) v).getAdapter()).getHeaderLayoutCount());
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showRoom(((ViewGroup) v).getChildAt(i), roomName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the room's name in the home list ("all" page). */
    static void tapRoom(AppDriver driver, String roomName) {
        AppDriver.waitUntil(() -> showRoom(driver.screen(), roomName) && driver.find(roomName) != null, 10000);
        driver.click(roomName);
    }

    /** Taps the room and waits until the room screen shows it with its seats and message channel. */
    static HChatRoomDialog enter(AppDriver driver, String roomName) {
        tapRoom(driver, roomName);
        AppDriver.waitUntil(() -> room(driver) != null && room(driver).joined && room(driver).micPlaces.size() == 8
                && count(room(driver), RoomMsgAndPushModel.ROOM_COMEING) > 0 && count(room(driver), RoomMsgAndPushModel.ROOM_NOTICE) > 0, 10000);
        return room(driver);
    }

    /** Taps the view of the given id in the list row that shows the text (e.g. a gift's picture): the tap lands on
     *  the nearest view that takes clicks. */
    static void clickRow(AppDriver driver, String text, int id) {
        AppDriver.waitUntil(() -> driver.find(text) != null, 10000);
        AppDriver.tap(driver.screen(), () -> {
            View target = null;
            for (View v = driver.find(text); v != null && target == null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                target = v.findViewById(id);
            }
            assertNotNull(text, target);
            return target;
        });
        AppDriver.idle();
    }

    static HChatRoomDialog room(AppDriver driver) {
        return ((HMainActivity) driver.current).chatRoomDialog;
    }

    /** The seat's view in the room's seat grid. */
    static View seat(HChatRoomDialog room, int index) {
        RecyclerView.ViewHolder holder = room.rvMicPlace.findViewHolderForAdapterPosition(index);
        assertNotNull("seat " + index, holder);
        return holder.itemView;
    }

    static String seatName(HChatRoomDialog room, int index) {
        return ((TextView) seat(room, index).findViewById(R.id.tv_nickname)).getText().toString();
    }

    /** The messages of the room's list of one type. */
    static long count(HChatRoomDialog room, int type) {
        return room.msgList.stream().filter(m -> m.getMsg_type() == type).count();
    }

    /** A form POST to the backend stand-in, as another user's app sends it. */
    static JSONObject post(String path, String... keyValues) {
        return JSON.parseObject(AppDriver.post(path, keyValues));
    }

    static boolean ok(JSONObject reply) {
        return "ok".equals(reply.getString("status"));
    }

    /** The seats of the room as the backend holds them. */
    static List<JSONObject> seats(String roomId) {
        return post("/api/room/getRoomMicLockInfoNew", "room_id", roomId).getJSONArray("data").toJavaList(JSONObject.class);
    }

    /** Another user's app in the room: joined on the backend and on the room's message channel. */
    public static final class Member {
        final String[] user;
        final String roomId;
        public final RtmClient client;
        public final RtmChannel channel;
        final List<RoomMsgAndPushModel> received = new CopyOnWriteArrayList<>();

        public Member(String[] user, String roomId) throws Exception {
            this.user = user;
            this.roomId = roomId;
            assertTrue(ok(post("/api/room/roomUserOnline", "room_id", roomId, "wowo_id", user[1], "status", "join")));
            client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "", null);
            client.login(null, user[1], null);
            channel = client.createChannel(roomId, new RtmChannelListener() {
                @Override
                public void onMemberCountUpdated(int memberCount) {
                }

                @Override
                public void onAttributesUpdated(List<RtmChannelAttribute> attributes) {
                }

                @Override
                public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
                    received.add(JSON.parseObject(message.getText(), RoomMsgAndPushModel.class));
                }

                @Override
                public void onImageMessageReceived(RtmImageMessage message, RtmChannelMember fromMember) {
                }

                @Override
                public void onFileMessageReceived(RtmFileMessage message, RtmChannelMember fromMember) {
                }

                @Override
                public void onMemberJoined(RtmChannelMember member) {
                }

                @Override
                public void onMemberLeft(RtmChannelMember member) {
                }
            });
            // the stand-in logs in and joins at once; only the callbacks come later
            channel.join(null);
            send(RoomMsgAndPushModel.ROOM_COMEING, null);
        }

        /** Sends a room message as this user's app does. */
        void send(int type, String msg) {
            RoomMsgAndPushModel model = new RoomMsgAndPushModel();
            model.setMsg_type(type);
            model.setRoomid(roomId);
            model.setSend_wowoid(user[1]);
            model.setMsg(msg);
            UserModel me = new UserModel();
            me.setWowo_id(user[1]);
            me.setNickname(user[2]);
            model.setM_user_info(me);
            channel.sendMessage(client.createMessage(JSON.toJSONString(model)), null);
        }

        /** Takes a seat on the backend and tells the room, as its app does. */
        void takeSeat(int index) {
            assertTrue(ok(post("/api/room/roomMicAsk", "room_id", roomId, "wowo_id", user[1], "mic_num", String.valueOf(index))));
            send(RoomMsgAndPushModel.ROOM_MIC_UP, null);
        }

        /** Leaves the seat on the backend and tells the room, as its app does. */
        void leaveSeat() {
            assertTrue(ok(post("/api/room/defRoomMicCancel", "room_id", roomId, "wowo_id", user[1])));
            send(RoomMsgAndPushModel.ROOM_MIC_DOWN, null);
        }

        boolean got(int type) {
            return received.stream().anyMatch(m -> m.getMsg_type() == type);
        }

        public void leave() {
            channel.leave(null);
            client.logout(null);
            post("/api/room/roomUserOnline", "room_id", roomId, "wowo_id", user[1], "status", "leave");
        }
    }
}

// Stand-in for the app's HTTP backend, which can't be had here: the voice room's endpoints (see BackendServer).
// Each room of Store.rooms gets, while the server runs, its members (who joined and has not left), eight seats,
// its admins, its blacklist and its seat queue. Served: joining and leaving (roomUserOnline, canJoin, tryJoinRoom,
// a new user's first room), the room as the room screen reads it (getRoomInfo, decorating HomeApi's answer), the
// online list, the seats (take, leave, lock, open/close the microphone, an admin putting a user on a seat), the
// seat queue, kicking, the blacklist, admins, the room's settings and backgrounds, the user card, the gift list
// and bag, sending a gift (the sender pays in coins or diamonds, the receivers' charm, their seats' heart count
// and the room's heat rise; Store.giftLog and the money log get it), the room's gift log, and the mic faces
// (ordinary faces are free, magic faces cost diamonds).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

final class RoomApi {

    static final int SEATS = 8;
    static final int MAX_ADMINS = 10;

    /** What a room holds while the server runs. */
    static final class State {
        final Set<String> members = new LinkedHashSet<>();
        final List<JSONObject> seats = new ArrayList<>();
        final List<String> admins = new ArrayList<>();
        final Set<String> blacklist = new LinkedHashSet<>();
        final List<String> queue = new ArrayList<>();
        String beginTime = String.valueOf(System.currentTimeMillis() / 1000);
        long nextToken = 1;

        State() {
            for (int i = 0; i < SEATS; i++) {
                JSONObject seat = new JSONObject(true);
                seat.put("mic_num", i);
                seat.put("is_lock", 0);
                seat.put("mic_state", 1);
                seat.put("heart_num", 0);
                empty(seat);
                seats.add(seat);
            }
        }

        static void empty(JSONObject seat) {
            seat.put("is_null", 1);
            seat.put("mic_wowo_id", "");
            seat.put("mic_user_id", "");
            seat.put("mic_nickname", "");
            seat.put("mic_icon", "");
            seat.put("sex", 0);
            seat.put("heart_num", 0);
        }

        int seatOf(String wowoId) {
            for (int i = 0; i < seats.size(); i++) {
                if (seats.get(i).getIntValue("is_null") == 0 && wowoId.equals(seats.get(i).getString("mic_wowo_id"))) {
                    return i;
                }
            }
            return -1;
        }

        void freeSeatOf(String wowoId) {
            int i = seatOf(wowoId);
            if (i >= 0) {
                empty(seats.get(i));
            }
        }

        void seat(int index, JSONObject user) {
            freeSeatOf(user.getString("wowo_id"));
            JSONObject seat = seats.get(index);
            seat.put("is_null", 0);
            seat.put("mic_wowo_id", user.getString("wowo_id"));
            seat.put("mic_user_id", user.getString("user_id"));
            seat.put("mic_nickname", user.getString("nickname"));
            seat.put("mic_icon", user.getString("icon_url") == null ? "" : user.getString("icon_url"));
            seat.put("sex", user.getIntValue("sex"));
            seat.put("heart_num", 0);
            seat.put("mic_token", nextToken++);
            queue.remove(user.getString("wowo_id"));
        }

        /** Out of the room: off its seat and its queue. */
        void remove(String wowoId) {
            members.remove(wowoId);
            freeSeatOf(wowoId);
            queue.remove(wowoId);
        }
    }

    private final BackendServer server;
    private final Store store;
    private final Map<String, State> states = new java.util.HashMap<>();

    private RoomApi(BackendServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendServer server) {
        RoomApi api = new RoomApi(server);
        final BackendServer.Handler homeRoomInfo = server.routeOf("/api/room/getRoomInfo");
        server.route("/api/room/getRoomInfo", r -> api.roomInfo(r, homeRoomInfo));
        server.route("/api/room/canJoin", api::canJoin);
        server.route("/api/room/roomUserOnline", api::joinOrLeave);
        server.route("/api/room/roomOnline", api::onlineUsers);
        server.route("/api/room/getOnlineUserFromWowoId", api::usersByIds);
        if (server.routeOf("/api/user/getUserHomeInfo") == null) {
            server.route("/api/user/getUserHomeInfo", api::userCard);
        }
        // seats
        server.route("/api/room/getRoomMicLockInfoNew", api::seats);
        server.route("/api/room/roomMicAsk", api::takeSeat);
        server.route("/api/room/defRoomMicCancel", api::leaveSeat);
        server.route("/api/room/roomMicLock", api::lockSeat);
        server.route("/api/room/roomMicConfirm", api::putOnSeat);
        // seat queue
        server.route("/api/room/UpRoomMicQueue", api::queueUp);
        server.route("/api/room/cancelRoomMicQueue", api::queueCancel);
        server.route("/api/room/getRoomMicQueueUser", api::queue);
        server.route("/api/room/lineupToTop", api::queueToTop);
        // members and admins
        server.route("/api/room/killPeople", api::kick);
        server.route("/api/room/setRoomBlackList", api::setBlacklist);
        server.route("/api/room/getRoomBlackList", api::blacklist);
        server.route("/api/room/roomMaster_new", api::setAdmin);
        server.route("/api/room/isAdmin", api::isAdmin);
        server.route("/api/room/getRoomAdminsInfo", api::admins);
        server.route("/api/room/getRoomAdminOnlineInfo", api::onlineNonAdmins);
        server.route("/api/room/search_admin", api::searchUsers);
        server.route("/api/room/saveInfo_new", api::saveRoom);
        server.route("/api/room/roomBgList", api::backgrounds);
        server.route("/api/room/tryJoinRoom", api::tryJoin);
        server.route("/api/room/userRegisterInRoomNew", api::newUserRoom);
        // gifts and faces
        server.route("/api/gift/getGiftList", api::giftList);
        server.route("/api/user/getUserPackGift", api::bag);
        server.route("/api/user/sentGift3", api::sendGift);
        server.route("/api/user_gift/get_user_giftBy_roomid", api::roomGiftLog);
        server.route("/api/room/getMicFace", api::micFaces);
        server.route("/api/room/getMagic", api::magicFaces);
        server.route("/api/room/useMoreMagic", api::useMagic);
    }

    // ---------------------------------------------------------------- helpers

    JSONObject room(String roomId) {
        for (Object o : store.rooms) {
            JSONObject room = (JSONObject) o;
            if (roomId != null && roomId.equals(room.getString("room_id"))) {
                return room;
            }
        }
        return null;
    }

    State state(String roomId) {
        return states.computeIfAbsent(roomId, k -> new State());
    }

    /** The owner of a room; rooms name their master by user_id or by wowo_id. */
    JSONObject master(JSONObject room) {
        JSONObject user = store.user(room.getString("masterid"));
        return user != null ? user : store.userByWowoId(room.getString("masterid"));
    }

    boolean isMaster(JSONObject room, String wowoId) {
        JSONObject master = master(room);
        return master != null && wowoId != null && wowoId.equals(master.getString("wowo_id"));
    }

    boolean isAdmin(JSONObject room, String wowoId) {
        return isMaster(room, wowoId) || state(room.getString("room_id")).admins.contains(wowoId);
    }

    /** The user a request comes from: wowo_id, else user_id, else the base parameter userid_new. */
    JSONObject actor(BackendServer.Request r) {
        JSONObject user = store.userByWowoId(r.get("wowo_id"));
        if (user == null) {
            user = store.user(r.get("user_id"));
        }
        return user != null ? user : store.user(r.get("userid_new"));
    }

    /** A user as the room's lists read it (UserModel, LineUpModel, AdminModel, Rank3Model fields). */
    JSONObject userView(JSONObject user, JSONObject room) {
        JSONObject v = new JSONObject(true);
        for (String key : new String[]{"user_id", "wowo_id", "nickname", "icon_url", "sex", "age_group", "country",
                "country_img", "wealth_level", "charm_level", "online_level", "charm_num", "wealth_num", "is_newuser"}) {
            if (user.containsKey(key)) {
                v.put(key, user.get(key));
            }
        }
        v.put("age_group", ProfileApi.age(user.getString("birthday")));
        if (room != null) {
            String wowoId = user.getString("wowo_id");
            v.put("room_id", room.getString("room_id"));
            v.put("identity", isMaster(room, wowoId) ? "master" : state(room.getString("room_id")).admins.contains(wowoId) ? "admin" : "nomal");
            v.put("is_admin", state(room.getString("room_id")).admins.contains(wowoId) ? 1 : 0);
        }
        return v;
    }

    JSONArray seatsView(State state) {
        JSONArray out = new JSONArray();
        for (JSONObject seat : state.seats) {
            JSONObject copy = new JSONObject(true);
            copy.putAll(seat);
            out.add(copy);
        }
        return out;
    }

    JSONObject roomView(JSONObject room) {
        State state = state(room.getString("room_id"));
        JSONObject v = new JSONObject(true);
        v.putAll(room);
        JSONObject master = master(room);
        if (master != null) {
            v.put("masterid", master.getString("wowo_id"));
        }
        v.put("admin_id_new", JSON.toJSONString(state.admins));
        v.put("online", state.members.size());
        v.put("is_online", state.members.isEmpty() ? 0 : 1);
        v.put("begin_time", state.beginTime);
        v.put("max_admin", MAX_ADMINS);
        v.put("all_micnum", SEATS);
        return v;
    }

    static int seatIndex(BackendServer.Request r) {
        return r.getInt("mic_num", -1);
    }

    // ---------------------------------------------------------------- joining

    /** HomeApi's answer (it keeps the "recently" list) with the room's live state added. */
    Object roomInfo(BackendServer.Request r, BackendServer.Handler home) throws Exception {
        JSONObject room = room(r.get("room_id"));
        if (room == null) {
            return fail("The room does not exist");
        }
        if (home != null) {
            Object reply = home.handle(r);
            if (!(reply instanceof JSONObject) || !"ok".equals(((JSONObject) reply).getString("status"))) {
                return reply;
            }
        }
        return ok("", roomView(room));
    }

    /** "1" when the user may enter: the room exists and the user is not on its blacklist. */
    Object canJoin(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        JSONObject user = actor(r);
        if (room == null) {
            return fail("The room does not exist");
        }
        if (user == null) {
            return fail("User does not exist");
        }
        if (state(room.getString("room_id")).blacklist.contains(user.getString("wowo_id"))) {
            return fail("You are on this room's blacklist");
        }
        return ok("", "1");
    }

    /** status join: the user is in the room (the blacklist is refused); leave: out of the room, its seat
     *  and its queue. Answers how many are in the room. */
    Object joinOrLeave(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        JSONObject user = actor(r);
        if (room == null) {
            return fail("The room does not exist");
        }
        if (user == null) {
            return fail("User does not exist");
        }
        State state = state(room.getString("room_id"));
        String wowoId = user.getString("wowo_id");
        if ("leave".equals(r.get("status"))) {
            state.remove(wowoId);
            if (room.getString("room_id").equals(user.getString("online_room_id"))) {
                user.put("online_room_id", "");
            }
        } else {
            if (state.blacklist.contains(wowoId)) {
                return fail("You are on this room's blacklist");
            }
            state.members.add(wowoId);
            user.put("online_room_id", room.getString("room_id"));
        }
        room.put("online", state.members.size());
        return ok("", String.valueOf(state.members.size()));
    }

    /** The users in the room, the owner and the admins first. */
    Object onlineUsers(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        if (room == null) {
            return fail("The room does not exist");
        }
        JSONArray first = new JSONArray();
        JSONArray rest = new JSONArray();
        for (String wowoId : state(room.getString("room_id")).members) {
            JSONObject user = store.userByWowoId(wowoId);
            if (user != null) {
                (isAdmin(room, wowoId) ? first : rest).add(userView(user, room));
            }
        }
        first.addAll(rest);
        return ok("", first);
    }

    /** The users named in wowo_ids (a JSON array) who are in the room. */
    Object usersByIds(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        if (room == null) {
            return fail("The room does not exist");
        }
        State state = state(room.getString("room_id"));
        JSONArray out = new JSONArray();
        for (String wowoId : ids(r.get("wowo_ids"))) {
            JSONObject user = store.userByWowoId(wowoId);
            if (user != null && state.members.contains(wowoId)) {
                out.add(userView(user, room));
            }
        }
        return ok("", out);
    }

    /** A user as the room's user card shows it. */
    Object userCard(BackendServer.Request r) {
        JSONObject user = store.userByWowoId(r.get("wowo_id"));
        if (user == null) {
            return fail("User does not exist");
        }
        JSONObject card = new JSONObject(true);
        card.putAll(user);
        card.remove("password");
        card.remove("phone");
        card.remove("yunxin_token");
        return ok("", card);
    }

    static List<String> ids(String json) {
        List<String> out = new ArrayList<>();
        if (json == null) {
            return out;
        }
        try {
            for (Object o : JSON.parseArray(json)) {
                out.add(String.valueOf(o));
            }
        } catch (Exception e) {
            for (String id : json.split("[,#]+")) {
                if (!id.trim().isEmpty()) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- seats

    Object seats(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        if (room == null) {
            return fail("The room does not exist");
        }
        return ok("", seatsView(state(room.getString("room_id"))));
    }

    /** The user takes an empty seat (moving off the one held); a locked seat only for admins. */
    Object takeSeat(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        JSONObject user = actor(r);
        if (room == null || user == null) {
            return fail("The room does not exist");
        }
        State state = state(room.getString("room_id"));
        String wowoId = user.getString("wowo_id");
        int index = seatIndex(r);
        if (!state.members.contains(wowoId)) {
            return fail("You are not in this room");
        }
        if (index < 0 || index >= SEATS) {
            return fail("No such seat");
        }
        JSONObject seat = state.seats.get(index);
        if (seat.getIntValue("is_null") == 0) {
            return fail("This seat is taken");
        }
        if (seat.getIntValue("is_lock") == 1 && !isAdmin(room, wowoId)) {
            return fail("This seat is locked");
        }
        state.seat(index, user);
        return ok("", seatsView(state));
    }

    /** Off a seat: the user's own, or (admins) another user's. */
    Object leaveSeat(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        JSONObject user = actor(r);
        if (room == null || user == null) {
            return fail("The room does not exist");
        }
        State state = state(room.getString("room_id"));
        String wowoId = user.getString("wowo_id");
        String target = r.get("to_wowo_id") == null ? wowoId : r.get("to_wowo_id");
        if (!target.equals(wowoId)) {
            if (!isAdmin(room, wowoId)) {
                return fail("You are not an admin of this room");
            }
            if (isMaster(room, target)) {
                return fail("The owner can't be moved off a seat");
            }
        }
        if (state.seatOf(target) < 0) {
            return fail("Not on a seat");
        }
        state.freeSeatOf(target);
        return ok("", seatsView(state));
    }

    /** Admins lock (is_lock 1) or unlock (0) a seat, or open (mic_state 1) or close (2) its microphone. */
    Object lockSeat(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        JSONObject user = actor(r);
        if (room == null || user == null) {
            return fail("The room does not exist");
        }
        if (!isAdmin(room, user.getString("wowo_id"))) {
            return fail("You are not an admin of this room");
        }
        State state = state(room.getString("room_id"));
        int index = seatIndex(r);
        if (index < 0 || index >= SEATS) {
            return fail("No such seat");
        }
        JSONObject seat = state.seats.get(index);
        if (r.get("is_lock") != null) {
            seat.put("is_lock", r.getInt("is_lock", 0) == 1 ? 1 : 0);
        }
        if (r.get("mic_state") != null) {
            seat.put("mic_state", r.getInt("mic_state", 1) == 2 ? 2 : 1);
        }
        return ok("", seatsView(state));
    }

    /** An admin puts a user of the room on an empty seat. */
    Object putOnSeat(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        JSONObject user = actor(r);
        if (room == null || user == null) {
            return fail("The room does not exist");
        }
        if (!isAdmin(room, user.getString("wowo_id"))) {
            return fail("You are not an admin of this room");
        }
        State state = state(room.getString("room_id"));
        JSONObject target = store.userByWowoId(r.get("to_wowo_id"));
        int index = seatIndex(r);
        if (target == null || !state.members.contains(target.getString("wowo_id"))) {
            return fail("The user is not in this room");
        }
        if (index < 0 || index >= SEATS || state.seats.get(index).getIntValue("is_null") == 0) {
            return fail("This seat is taken");
        }
        state.seat(index, target);
        return ok("", seatsView(state));
    }

    // ---------------------------------------------------------------- seat queue

    Object queueUp(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        JSONObject user = actor(r);
        if (room == null || user == null) {
            return fail("The room does not exist");
        }
        State state = state(room.getString("room_id"));
        String wowoId = user.getString("wowo_id");
        if (!state.members.contains(wowoId)) {
            return fail("You are not in this room");
        }
        if (state.seatOf(wowoId) >= 0) {
            return fail("You are on a seat already");
        }
        if (!state.queue.contains(wowoId)) {
            state.queue.add(wowoId);
        }
        return ok("", JSON.toJSONString(state.queue));
    }

    Object queueCancel(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        JSONObject user = actor(r);
        if (room == null || user == null) {
            return fail("The room does not exist");
        }
        State state = state(room.getString("room_id"));
        state.queue.remove(user.getString("wowo_id"));
        return ok("", JSON.toJSONString(state.queue));
    }

    JSONArray queueView(JSONObject room) {
        JSONArray out = new JSONArray();
        for (String wowoId : state(room.getString("room_id")).queue) {
            JSONObject user = store.userByWowoId(wowoId);
            if (user != null) {
                out.add(userView(user, room));
            }
        }
        return out;
    }

    Object queue(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        if (room == null) {
            return fail("The room does not exist");
        }
        return ok("", queueView(room));
    }

    /** An admin moves a queued user to the front. */
    Object queueToTop(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        JSONObject admin = store.user(r.get("userid_new"));
        if (room == null) {
            return fail("The room does not exist");
        }
        if (admin == null || !isAdmin(room, admin.getString("wowo_id"))) {
            return fail("You are not an admin of this room");
        }
        State state = state(room.getString("room_id"));
        String target = r.get("wowo_id");
        if (!state.queue.remove(target)) {
            return fail("The user is not in the queue");
        }
        state.queue.add(0, target);
        return ok("", queueView(room));
    }

    // ---------------------------------------------------------------- members and admins

    /** An admin sends a user out of the room; the owner can't be, and admins only by the owner. */
    Object kick(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        JSONObject user = actor(r);
        if (room == null || user == null) {
            return fail("The room does not exist");
        }
        String wowoId = user.getString("wowo_id");
        String target = r.get("to_wowo_id");
        String refused = mayRemove(room, wowoId, target);
        if (refused != null) {
            return fail(refused);
        }
        State state = state(room.getString("room_id"));
        if (!state.members.contains(target)) {
            return fail("The user is not in this room");
        }
        state.remove(target);
        room.put("online", state.members.size());
        return ok("", "1");
    }

    String mayRemove(JSONObject room, String actor, String target) {
        if (!isAdmin(room, actor)) {
            return "You are not an admin of this room";
        }
        if (target == null || target.equals(actor)) {
            return "Choose another user";
        }
        if (isMaster(room, target)) {
            return "The owner can't be sent out";
        }
        if (state(room.getString("room_id")).admins.contains(target) && !isMaster(room, actor)) {
            return "Only the owner can send out an admin";
        }
        return null;
    }

    /** status 1: on the blacklist (and out of the room); 0: off it. */
    Object setBlacklist(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        String actor = r.get("m_user");
        String target = r.get("to_user");
        if (room == null) {
            return fail("The room does not exist");
        }
        State state = state(room.getString("room_id"));
        if ("0".equals(r.get("status"))) {
            if (!isAdmin(room, actor)) {
                return fail("You are not an admin of this room");
            }
            state.blacklist.remove(target);
            return ok("", "1");
        }
        String refused = mayRemove(room, actor, target);
        if (refused != null) {
            return fail(refused);
        }
        if (store.userByWowoId(target) == null) {
            return fail("User does not exist");
        }
        state.blacklist.add(target);
        state.remove(target);
        room.put("online", state.members.size());
        return ok("", "1");
    }

    Object blacklist(BackendServer.Request r) {
        return users(r, state -> state.blacklist);
    }

    /** The users whose ids the room's state keeps in one of its lists. */
    private Object users(BackendServer.Request r, Function<State, Collection<String>> list) {
        JSONObject room = room(r.get("room_id"));
        if (room == null) {
            return fail("The room does not exist");
        }
        JSONArray out = new JSONArray();
        for (String wowoId : list.apply(state(room.getString("room_id")))) {
            JSONObject user = store.userByWowoId(wowoId);
            if (user != null) {
                out.add(userView(user, room));
            }
        }
        return ok("", out);
    }

    /** The owner makes a user an admin (status admin) or not (normal); answers the admins' ids (JSON). */
    Object setAdmin(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        JSONObject owner = store.user(r.get("userid_new"));
        String target = r.get("wowo_id");
        if (room == null) {
            return fail("The room does not exist");
        }
        if (owner == null || !isMaster(room, owner.getString("wowo_id"))) {
            return fail("Only the owner can set admins");
        }
        if (store.userByWowoId(target) == null || isMaster(room, target)) {
            return fail("Choose another user");
        }
        List<String> admins = state(room.getString("room_id")).admins;
        if ("admin".equals(r.get("status"))) {
            if (!admins.contains(target)) {
                if (admins.size() >= MAX_ADMINS) {
                    return fail("This room has " + MAX_ADMINS + " admins already");
                }
                admins.add(target);
            }
        } else {
            admins.remove(target);
        }
        return ok("", JSON.toJSONString(admins));
    }

    /** Succeeds when wowo_id is the owner or an admin of the room. */
    Object isAdmin(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        if (room == null) {
            return fail("The room does not exist");
        }
        return isAdmin(room, r.get("wowo_id")) ? ok("", "1") : fail("Not an admin");
    }

    Object admins(BackendServer.Request r) {
        return users(r, state -> state.admins);
    }

    /** Of the users named in wowo_ids (JSON), those in the room who are neither owner nor admin. */
    Object onlineNonAdmins(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        if (room == null) {
            return fail("The room does not exist");
        }
        State state = state(room.getString("room_id"));
        JSONArray out = new JSONArray();
        for (String wowoId : ids(r.get("wowo_ids"))) {
            JSONObject user = store.userByWowoId(wowoId);
            if (user != null && state.members.contains(wowoId) && !isAdmin(room, wowoId)) {
                out.add(userView(user, room));
            }
        }
        return ok("", out);
    }

    /** Users whose wowo id is the keyword or whose nickname holds it, to pick an admin from. */
    Object searchUsers(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        String keyword = r.get("keyword") == null ? null : r.get("keyword").trim().toLowerCase();
        if (room == null) {
            return fail("The room does not exist");
        }
        if (keyword == null || keyword.isEmpty()) {
            return fail("Please enter a keyword");
        }
        JSONArray out = new JSONArray();
        for (JSONObject user : store.users.values()) {
            String nickname = user.getString("nickname");
            if (keyword.equals(user.getString("wowo_id")) || (nickname != null && nickname.toLowerCase().contains(keyword))) {
                out.add(userView(user, room));
            }
        }
        return ok("", out);
    }

    /** The owner or an admin changes the room's name, notice (room_info), password, theme or cover;
     *  only the fields sent change, and the name can't be empty. */
    Object saveRoom(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        JSONObject user = actor(r);
        if (room == null || user == null) {
            return fail("The room does not exist");
        }
        if (!isAdmin(room, user.getString("wowo_id"))) {
            return fail("You are not an admin of this room");
        }
        if (r.raw("room_name") != null && r.raw("room_name").trim().isEmpty()) {
            return fail("Please enter a room name");
        }
        if (r.raw("password") != null && !r.raw("password").isEmpty() && r.raw("password").length() < 4) {
            return fail("The password needs 4 digits or more");
        }
        for (String key : new String[]{"room_name", "room_info", "room_theme"}) {
            if (r.raw(key) != null) {
                room.put(key, r.raw(key).trim());
            }
        }
        if (r.raw("password") != null) {
            room.put("password", r.raw("password"));
            room.put("is_lock", r.raw("password").isEmpty() ? 0 : 1);
        }
        if (r.get("room_bg_id") != null) {
            JSONObject bg = null;
            JSONObject master = master(room);
            for (JSONObject item : master == null ? new ArrayList<JSONObject>() : ShopApi.owned(store, master, "theme")) {
                if (r.get("room_bg_id").equals(item.getString("id"))) {
                    bg = item;
                }
            }
            if (bg == null) {
                return fail("The owner has no such background");
            }
            room.put("room_bg_id", bg.getString("id"));
            room.put("room_bg_name", bg.getString("name"));
            room.put("room_bg_url", bg.getString("img"));
        }
        if (!r.files.isEmpty()) {
            room.put("room_icon", server.baseUrl() + store.putFile(r.files.values().iterator().next()).substring(1));
        }
        return ok("", roomView(room));
    }

    /** The room backgrounds the owner has (the "theme" items of the store), the one in use selected. */
    Object backgrounds(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        if (room == null) {
            return fail("The room does not exist");
        }
        JSONArray out = new JSONArray();
        JSONObject master = master(room);
        for (JSONObject item : master == null ? new ArrayList<JSONObject>() : ShopApi.owned(store, master, "theme")) {
            JSONObject bg = new JSONObject(true);
            bg.put("id", item.getString("id"));
            bg.put("name", item.getString("name"));
            bg.put("image", item.getString("img"));
            bg.put("is_selection", item.getString("id").equals(room.getString("room_bg_id")) ? 1 : 0);
            out.add(bg);
        }
        return ok("", out);
    }

    /** Entering a room by its id from outside the room list (an invitation): the room, unless the user
     *  is on its blacklist. */
    Object tryJoin(BackendServer.Request r) {
        JSONObject room = room(r.get("to_wowo_id"));
        JSONObject user = actor(r);
        if (room == null) {
            return fail("The room does not exist");
        }
        if (user == null) {
            return fail("User does not exist");
        }
        if (state(room.getString("room_id")).blacklist.contains(user.getString("wowo_id"))) {
            return fail("You are on this room's blacklist");
        }
        return ok("", roomView(room));
    }

    /** Where a newly registered user goes first: the room with the most users in it ("room"), or
     *  nowhere ("") when no room has anyone in it. */
    Object newUserRoom(BackendServer.Request r) {
        if (actor(r) == null) {
            return fail("User does not exist");
        }
        JSONObject best = null;
        for (Object o : store.rooms) {
            JSONObject room = (JSONObject) o;
            int members = state(room.getString("room_id")).members.size();
            if (members > 0 && (best == null || members > state(best.getString("room_id")).members.size())) {
                best = room;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("type", best == null ? "" : "room");
        if (best != null) {
            data.put("room_info", roomView(best));
        }
        return ok("", data);
    }

    // ---------------------------------------------------------------- gifts

    JSONObject gift(String giftId) {
        for (Object o : store.gifts) {
            JSONObject gift = (JSONObject) o;
            if (giftId != null && giftId.equals(gift.getString("gift_id"))) {
                return gift;
            }
        }
        return null;
    }

    /** The gifts paid in the asked currency (use_account 1 coins, 2 diamonds), as gift_list. */
    Object giftList(BackendServer.Request r) {
        int account = r.getInt("use_account", 0);
        JSONArray out = new JSONArray();
        for (Object o : store.gifts) {
            JSONObject gift = (JSONObject) o;
            if (account == 0 || gift.getIntValue("use_account") == account) {
                out.add(gift);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("gift_list", out);
        data.put("pack_img", "");
        return ok("", data);
    }

    /** The gifts in the user's bag ("pack_gifts": gift_id -> count). */
    Object bag(BackendServer.Request r) {
        JSONObject user = actor(r);
        if (user == null) {
            return fail("User does not exist");
        }
        JSONArray out = new JSONArray();
        JSONObject pack = user.getJSONObject("pack_gifts");
        if (pack != null) {
            for (Map.Entry<String, Object> e : pack.entrySet()) {
                JSONObject gift = gift(e.getKey());
                int count = pack.getIntValue(e.getKey());
                if (gift != null && count > 0) {
                    JSONObject item = new JSONObject(true);
                    item.putAll(gift);
                    item.put("gift_num", count);
                    out.add(item);
                }
            }
        }
        return ok("", out);
    }

    /**
     * user_id sends gift_id, quantity times, to each of to_wowo_ids ("a###b"), seated on to_micnums. status 1
     * buys it (use_account 2 in diamonds; use_account 1 in coins, with diamonds making up missing coins at the
     * config's exchange_ratio; refused when the balance doesn't cover quantity x price x receivers), status 2 takes it from the bag (quantity 99999: all of them, to one receiver). Each
     * receiver's charm and seat heart count rise by the gift's charm, the sender's wealth by its price and
     * the room's heat by its heat, per gift.
     */
    Object sendGift(BackendServer.Request r) {
        JSONObject sender = store.user(r.get("user_id"));
        JSONObject gift = gift(r.get("gift_id"));
        if (sender == null) {
            return fail("User does not exist");
        }
        if (gift == null) {
            return fail("The gift does not exist");
        }
        List<JSONObject> receivers = new ArrayList<>();
        for (String wowoId : split(r.get("to_wowo_ids"))) {
            JSONObject receiver = store.userByWowoId(wowoId);
            if (receiver == null) {
                return fail("User does not exist");
            }
            if (receiver == sender) {
                return fail("You can't send a gift to yourself");
            }
            receivers.add(receiver);
        }
        if (receivers.isEmpty()) {
            return fail("Please choose who gets the gift");
        }
        int quantity = r.getInt("quantity", 0);
        boolean fromBag = "2".equals(r.get("status"));
        if (fromBag) {
            JSONObject pack = sender.getJSONObject("pack_gifts");
            int have = pack == null ? 0 : pack.getIntValue(gift.getString("gift_id"));
            if (quantity == 99999) {
                if (receivers.size() > 1) {
                    return fail("All gifts go to one receiver only");
                }
                quantity = have;
            }
            if (quantity < 1 || have < quantity * receivers.size()) {
                return fail("Not enough of this gift in your bag");
            }
            pack.put(gift.getString("gift_id"), have - quantity * receivers.size());
        } else {
            if (quantity < 1) {
                return fail("Please choose how many");
            }
            String account = r.get("use_account") != null ? r.get("use_account") : gift.getString("use_account");
            int cost = gift.getIntValue("price") * quantity * receivers.size();
            String title = "Gift " + gift.getString("gift_name");
            if ("2".equals(account)) {
                if (sender.getIntValue("diamond_num") < cost) {
                    return fail("Not enough diamonds");
                }
                pay(sender, "diamond", cost, title);
            } else {
                // coins first; diamonds make up what is missing, one for exchange_ratio coins
                int coins = sender.getIntValue("coin_num");
                int ratio = Math.max(1, store.config.getIntValue("exchange_ratio"));
                int diamonds = coins >= cost ? 0 : (cost - coins + ratio - 1) / ratio;
                if (sender.getIntValue("diamond_num") < diamonds) {
                    return fail("Not enough coins");
                }
                pay(sender, "coin", Math.min(coins, cost), title);
                pay(sender, "diamond", diamonds, title);
            }
        }
        String roomId = r.get("room_id") == null ? "" : r.get("room_id");
        JSONObject room = room(roomId);
        State state = room == null ? null : state(roomId);
        List<String> micnums = split(r.get("to_micnums"));
        JSONArray toUsers = new JSONArray();
        for (int i = 0; i < receivers.size(); i++) {
            JSONObject receiver = receivers.get(i);
            String wowoId = receiver.getString("wowo_id");
            receiver.put("charm_num", receiver.getIntValue("charm_num") + gift.getIntValue("inc_charm") * quantity);
            sender.put("wealth_num", sender.getIntValue("wealth_num") + gift.getIntValue("price") * quantity);
            if (state != null && state.seatOf(wowoId) >= 0) {
                JSONObject seat = state.seats.get(state.seatOf(wowoId));
                seat.put("heart_num", seat.getIntValue("heart_num") + gift.getIntValue("inc_charm") * quantity);
            }
            if (room != null) {
                room.put("hot", room.getIntValue("hot") + gift.getIntValue("inc_hot") * quantity);
            }
            JSONObject log = new JSONObject(true);
            log.put("from_wowo_id", sender.getString("wowo_id"));
            log.put("to_wowo_id", wowoId);
            log.put("gift_id", gift.getString("gift_id"));
            log.put("gift_name", gift.getString("gift_name"));
            log.put("gift_img", gift.getString("gift_small_img"));
            log.put("num", quantity);
            log.put("value", fromBag ? 0 : gift.getIntValue("price") * quantity);
            log.put("use_account", gift.getIntValue("use_account"));
            log.put("room_id", roomId);
            log.put("time", System.currentTimeMillis());
            store.giftLog.add(log);
            JSONObject to = new JSONObject(true);
            // the gift as sent: the room's gift line and the chat's gift message read the quantity from it
            JSONObject sent = new JSONObject(true);
            sent.putAll(gift);
            sent.put("quantity", quantity);
            to.put("giftModel", sent);
            to.put("to_wowoid", wowoId);
            to.put("to_nickname", receiver.getString("nickname"));
            to.put("micnum", i < micnums.size() ? parseInt(micnums.get(i), -999) : -999);
            to.put("m_nickname", sender.getString("nickname"));
            to.put("m_icon_url", sender.getString("icon_url"));
            toUsers.add(to);
        }
        JSONObject all = new JSONObject(true);
        all.put("sendGiftToUserModels", toUsers);
        all.put("m_wowoid", sender.getString("wowo_id"));
        all.put("m_nickname", sender.getString("nickname"));
        all.put("m_icon_url", sender.getString("icon_url"));
        all.put("wealth_level", sender.getIntValue("wealth_level"));
        all.put("charm_level", sender.getIntValue("charm_level"));
        all.put("giftnum", quantity);
        JSONObject user = new JSONObject(true);
        user.put("wowo_id", sender.getString("wowo_id"));
        user.put("coin_num", sender.getIntValue("coin_num"));
        user.put("diamond_num", sender.getIntValue("diamond_num"));
        JSONObject data = new JSONObject(true);
        data.put("user", user);
        data.put("send_all", all);
        return ok("", data);
    }

    /** Takes num of the currency (coin or diamond) from the user and logs it. */
    void pay(JSONObject user, String currency, int num, String title) {
        if (num > 0) {
            user.put(currency + "_num", user.getIntValue(currency + "_num") - num);
            ShopApi.logMoney(store, user, currency, -num, title);
        }
    }

    static List<String> split(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) {
            for (String part : joined.split("###")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** The gifts sent in the room, newest first, 20 a page (lastid: the id of the last one shown). */
    Object roomGiftLog(BackendServer.Request r) {
        String roomId = r.get("room_id");
        int lastId = r.getInt("lastid", Integer.MAX_VALUE);
        JSONArray out = new JSONArray();
        for (int i = store.giftLog.size() - 1; i >= 0 && out.size() < 20; i--) {
            JSONObject g = store.giftLog.get(i);
            if (i >= lastId || roomId == null || !roomId.equals(g.getString("room_id"))) {
                continue;
            }
            JSONObject from = store.userByWowoId(g.getString("from_wowo_id"));
            JSONObject to = store.userByWowoId(g.getString("to_wowo_id"));
            JSONObject row = new JSONObject(true);
            row.put("id", i);
            row.put("gift_name", g.getString("gift_name"));
            row.put("gift_icon", g.getString("gift_img"));
            row.put("gift_num", g.getIntValue("num"));
            row.put("price", g.getIntValue("value"));
            row.put("use_account", g.getIntValue("use_account"));
            row.put("m_wowoid", g.getString("from_wowo_id"));
            row.put("m_nickname", from == null ? "" : from.getString("nickname"));
            row.put("icon_url", from == null ? "" : from.getString("icon_url"));
            row.put("to_wowoid", g.getString("to_wowo_id"));
            row.put("to_nickname", to == null ? "" : to.getString("nickname"));
            row.put("gift_time", ProfileApi.time(g.getLongValue("time")));
            out.add(row);
        }
        return ok("", out);
    }

    // ---------------------------------------------------------------- mic faces

    Object micFaces(BackendServer.Request r) {
        JSONArray faces = store.room.getJSONArray("mic_faces");
        return ok("", faces == null ? new JSONArray() : faces);
    }

    Object magicFaces(BackendServer.Request r) {
        JSONObject user = actor(r);
        JSONObject data = new JSONObject(true);
        JSONArray faces = store.room.getJSONArray("magic_faces");
        data.put("micface_list", faces == null ? new JSONArray() : faces);
        data.put("magic_expires_date", user == null ? 0 : user.getIntValue("magic_expires_date"));
        data.put("vip_price", store.room.getIntValue("magic_vip_price"));
        return ok("", data);
    }

    /** A magic face sent num times to each seat of to_wowo_ids costs its price each, in diamonds. */
    Object useMagic(BackendServer.Request r) {
        JSONObject user = actor(r);
        if (user == null) {
            return fail("User does not exist");
        }
        JSONObject face = null;
        JSONArray faces = store.room.getJSONArray("magic_faces");
        if (faces != null) {
            for (Object o : faces) {
                if (((JSONObject) o).getString("id").equals(r.get("id"))) {
                    face = (JSONObject) o;
                }
            }
        }
        if (face == null) {
            return fail("The face does not exist");
        }
        int targets = split(r.get("to_wowo_ids")).size();
        int num = Math.max(1, r.getInt("num", 1));
        if (targets == 0) {
            return fail("Please choose who gets the face");
        }
        int cost = face.getIntValue("price") * num * targets;
        if (user.getIntValue("diamond_num") < cost) {
            return fail("Not enough diamonds");
        }
        pay(user, "diamond", cost, "Magic face " + face.getString("face_name"));
        JSONObject data = new JSONObject(true);
        data.put("wowo_id", user.getString("wowo_id"));
        data.put("coin_num", user.getIntValue("coin_num"));
        data.put("diamond_num", user.getIntValue("diamond_num"));
        return ok("", data);
    }
}

// Stand-in for the app's HTTP backend, which can't be had here: the msg endpoints (see BackendServer).
//
// Relations: getUserelation (status 0 following, 1 fans, 2 friends as {online_user, offline_user},
//   4 blacklist; with to_wowo_id only that user, if the relation holds), setUserelation (status 0 follow,
//   5 unfollow, 4 black (also unfollows both ways and ends a friendship), 7 unblack, 1 friend request with
//   msg, 2 accept the request from to_wowo_id, 3 refuse it, 6 delete a friend), getFriendAddList (requests
//   to the caller, newest first), userelationClear (removes the caller's requests named in ids).
// Chat: getUserinfoFromYxAccid, getWowoIdFromYunxinAccid (the user behind an IM account),
//   getMeFollowOnlineUser (followed users who are in a room now).
// The IM accounts live in the IM stand-in (NimStore): each user the server hands out is registered there
//   with its nickname and avatar, and so is the signed-in user whenever UserApi answers with it (sign-up,
//   profile completion, saved profile, login); a friend request is also told to the receiver as an IM
//   system notice, and an accepted one makes the two IM accounts friends, as the IM service would.
package server;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NimStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

final class MsgApi {

    static final int PAGE_SIZE = 20;

    private final Store store;
    private int nextApplyId = 1;
    /** "wowo_id|blacklisted wowo_id" -> when it was put on the blacklist (ms); the blacklist rows show it. */
    private final Map<String, Long> blackedAt = new HashMap<>();

    private MsgApi(Store store) {
        this.store = store;
    }

    static void register(BackendServer server) {
        MsgApi api = new MsgApi(server.store());
        server.route("/api/user/getUserelation", api::relationList);
        server.route("/api/user/setUserelation", api::setRelation);
        server.route("/api/user/getFriendAddList", api::applyList);
        server.route("/api/user/userelationClear", api::clearApplies);
        server.route("/api/user/getUserinfoFromYxAccid", api::userByAccid);
        server.route("/api/user/getWowoIdFromYunxinAccid", api::wowoIdByAccid);
        server.route("/api/user/getMeFollowOnlineUser", api::followedInRooms);
    }

    // ---------------------------------------------------------------- helpers

    /** The user's IM account as the IM service holds it: its token, nickname and avatar. */
    static void im(JSONObject user) {
        String accid = user.getString("yunxin_accid");
        if (accid != null && !accid.isEmpty()) {
            NimStore.registerAccount(accid, user.getString("yunxin_token"), user.getString("nickname"), user.getString("icon_url"));
        }
    }

    /** A user named by wowo id, or by IM account (the chat's friend card sends the IM account). */
    private JSONObject user(String id) {
        JSONObject user = store.userByWowoId(id);
        return user != null ? user : store.userByField("yunxin_accid", id);
    }

    private static String wowo(JSONObject user) {
        return user.getString("wowo_id");
    }

    private Set<String> set(Map<String, Set<String>> map, String wowoId) {
        return map.computeIfAbsent(wowoId, k -> new HashSet<>());
    }

    private List<String> fans(String wowoId) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : store.following.entrySet()) {
            if (e.getValue().contains(wowoId)) {
                out.add(e.getKey());
            }
        }
        return out;
    }

    /** A list row: the fields the friends, follow, fan and blacklist rows show. */
    private JSONObject row(JSONObject user) {
        im(user);
        JSONObject b = new JSONObject(true);
        for (String f : new String[]{"user_id", "wowo_id", "nickname", "icon_url", "sex", "yunxin_accid", "user_sign",
                "country_img", "birthday", "age_group", "wealth_level_img", "charm_level_img", "online_level_img"}) {
            if (user.containsKey(f)) {
                b.put(f, user.get(f));
            }
        }
        b.putIfAbsent("user_sign", "");
        b.put("age_group", ProfileApi.age(user.getString("birthday")));
        boolean online = user.getIntValue("is_online") == 1;
        b.put("is_online", online ? 1 : 0);
        b.put("in_room_id", online && user.getString("online_room_id") != null ? user.getString("online_room_id") : "");
        // the friends rows show it as it comes: a date, not the stored unix seconds
        b.put("offline_time", user.getString("last_online_time") == null ? "" : ProfileApi.time(user.getLongValue("last_online_time") * 1000));
        return b;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    // ---------------------------------------------------------------- relations

    Object relationList(BackendServer.Request r) {
        synchronized (store) {
            String id = r.get("wowo_id");
            if (store.userByWowoId(id) == null) {
                return fail("User does not exist");
            }
            int status = r.getInt("status", 0);
            List<String> ids;
            switch (status) {
                case 0:
                    ids = new ArrayList<>(set(store.following, id));
                    break;
                case 1:
                    ids = fans(id);
                    break;
                case 2:
                    ids = new ArrayList<>(set(store.friends, id));
                    break;
                case 4:
                    ids = new ArrayList<>(set(store.blacks, id));
                    break;
                default:
                    return fail("Unknown relation");
            }
            String to = r.get("to_wowo_id");
            List<JSONObject> rows = new ArrayList<>();
            for (String other : ids) {
                JSONObject u = store.userByWowoId(other);
                if (u != null && (to == null || to.equals(other))) {
                    JSONObject row = row(u);
                    if (status == 4 && blackedAt.containsKey(id + "|" + other)) {
                        row.put("last_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(blackedAt.get(id + "|" + other))));
                    }
                    rows.add(row);
                }
            }
            if (status != 2) {
                return ok("", page(rows, r.getInt("page", 1)));
            }
            List<JSONObject> online = new ArrayList<>();
            List<JSONObject> offline = new ArrayList<>();
            for (JSONObject row : rows) {
                (row.getIntValue("is_online") == 1 ? online : offline).add(row);
            }
            JSONObject group = new JSONObject(true);
            group.put("online_user", online);
            group.put("offline_user", offline);
            return ok("", group);
        }
    }

    Object setRelation(BackendServer.Request r) {
        synchronized (store) {
            JSONObject me = user(r.get("wowo_id"));
            JSONObject other = user(r.get("to_wowo_id"));
            if (me == null || other == null) {
                return fail("User does not exist");
            }
            String myId = wowo(me);
            String otherId = wowo(other);
            if (myId.equals(otherId)) {
                return fail("You can't do this to yourself");
            }
            switch (r.getInt("status", -1)) {
                case 0:
                    if (set(store.blacks, otherId).contains(myId)) {
                        return fail("You can't follow this user");
                    }
                    set(store.following, myId).add(otherId);
                    return ok("Followed", "");
                case 5:
                    set(store.following, myId).remove(otherId);
                    return ok("Unfollowed", "");
                case 4:
                    set(store.blacks, myId).add(otherId);
                    blackedAt.put(myId + "|" + otherId, System.currentTimeMillis());
                    set(store.following, myId).remove(otherId);
                    set(store.following, otherId).remove(myId);
                    set(store.friends, myId).remove(otherId);
                    set(store.friends, otherId).remove(myId);
                    return ok("Added to the blacklist", "");
                case 7:
                    set(store.blacks, myId).remove(otherId);
                    blackedAt.remove(myId + "|" + otherId);
                    return ok("Removed from the blacklist", "");
                case 1:
                    return apply(me, other, r.raw("msg"));
                case 2:
                case 3:
                    return answer(me, other, r.getInt("status", -1) == 2);
                case 6:
                    set(store.friends, myId).remove(otherId);
                    set(store.friends, otherId).remove(myId);
                    return ok("Friend deleted", "");
                default:
                    return fail("Unknown relation");
            }
        }
    }

    /** A request from me to other; a waiting one from me to other is replaced by the new one. */
    private Object apply(JSONObject me, JSONObject other, String msg) {
        String myId = wowo(me);
        String otherId = wowo(other);
        if (set(store.blacks, otherId).contains(myId)) {
            return fail("You can't add this user");
        }
        if (set(store.friends, myId).contains(otherId)) {
            return fail("You are already friends");
        }
        for (Iterator<JSONObject> it = store.friendApplies.iterator(); it.hasNext(); ) {
            JSONObject apply = it.next();
            if (myId.equals(apply.getString("from_wowo_id")) && otherId.equals(apply.getString("to_wowo_id"))
                    && "1".equals(apply.getString("status"))) {
                it.remove();
            }
        }
        JSONObject apply = new JSONObject(true);
        apply.put("id", String.valueOf(nextApplyId++));
        apply.put("from_wowo_id", myId);
        apply.put("to_wowo_id", otherId);
        apply.put("msg", msg == null ? "" : msg);
        apply.put("status", "1");
        apply.put("time", System.currentTimeMillis());
        store.friendApplies.add(apply);
        im(me);
        im(other);
        NimStore.sendAddFriendNotify(me.getString("yunxin_accid"), other.getString("yunxin_accid"), apply.getString("msg"));
        return ok("Request sent", "");
    }

    /** Me answering the waiting request from other. */
    private Object answer(JSONObject me, JSONObject other, boolean accept) {
        String myId = wowo(me);
        String otherId = wowo(other);
        JSONObject waiting = null;
        for (JSONObject apply : store.friendApplies) {
            if (otherId.equals(apply.getString("from_wowo_id")) && myId.equals(apply.getString("to_wowo_id"))
                    && "1".equals(apply.getString("status"))) {
                waiting = apply;
            }
        }
        if (waiting == null) {
            return fail("No such friend request");
        }
        if (!accept) {
            waiting.put("status", "3");
            return ok("Refused", "");
        }
        waiting.put("status", "2");
        set(store.friends, myId).add(otherId);
        set(store.friends, otherId).add(myId);
        im(me);
        im(other);
        NimStore.addFriends(me.getString("yunxin_accid"), other.getString("yunxin_accid"));
        return ok("Friend added", "");
    }

    /** The requests sent to the caller, newest first, as the app's ApplyFriend reads them. */
    Object applyList(BackendServer.Request r) {
        synchronized (store) {
            String id = r.get("wowo_id");
            if (store.userByWowoId(id) == null) {
                return fail("User does not exist");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject apply : store.friendApplies) {
                JSONObject from = store.userByWowoId(apply.getString("from_wowo_id"));
                if (from == null || !id.equals(apply.getString("to_wowo_id"))) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("id", apply.getString("id"));
                row.put("wowo_id", wowo(from));
                row.put("yunxin_accid", from.getString("yunxin_accid"));
                row.put("nickname", from.getString("nickname"));
                row.put("icon_url", from.getString("icon_url"));
                row.put("msg", apply.getString("msg"));
                row.put("status", apply.getString("status"));
                rows.add(0, row);
            }
            return ok("", page(rows, r.getInt("page", 1)));
        }
    }

    /** Removes the caller's requests whose ids are listed ("12,7"); others' requests stay. */
    Object clearApplies(BackendServer.Request r) {
        synchronized (store) {
            String id = r.get("wowo_id");
            String ids = r.get("ids");
            if (store.userByWowoId(id) == null) {
                return fail("User does not exist");
            }
            if (ids == null) {
                return fail("Nothing to clear");
            }
            Set<String> wanted = new HashSet<>(java.util.Arrays.asList(ids.split(",")));
            store.friendApplies.removeIf(apply -> id.equals(apply.getString("to_wowo_id")) && wanted.contains(apply.getString("id")));
            return ok("Cleared", new ArrayList<>());
        }
    }

    // ---------------------------------------------------------------- chat

    Object userByAccid(BackendServer.Request r) {
        synchronized (store) {
            JSONObject user = store.userByField("yunxin_accid", r.get("yunxin_accid"));
            if (user == null) {
                return fail("User does not exist");
            }
            im(user);
            JSONObject copy = new JSONObject(true);
            copy.putAll(user);
            copy.remove("password");
            copy.remove("yunxin_token");
            copy.remove("phone");
            return ok("", copy);
        }
    }

    Object wowoIdByAccid(BackendServer.Request r) {
        synchronized (store) {
            JSONObject user = store.userByField("yunxin_accid", r.get("yunxin_accid"));
            if (user == null) {
                return fail("User does not exist");
            }
            return ok("", wowo(user));
        }
    }

    /** Users the caller follows who are online in a room now, as the app's OpenRoomPeople reads them. */
    Object followedInRooms(BackendServer.Request r) {
        synchronized (store) {
            String id = r.get("wowo_id");
            if (store.userByWowoId(id) == null) {
                return fail("User does not exist");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (String other : set(store.following, id)) {
                JSONObject u = store.userByWowoId(other);
                if (u != null && u.getIntValue("is_online") == 1 && u.getString("online_room_id") != null
                        && !u.getString("online_room_id").isEmpty()) {
                    JSONObject row = new JSONObject(true);
                    row.put("wowo_id", other);
                    row.put("nickname", u.getString("nickname"));
                    row.put("icon_url", u.getString("icon_url"));
                    row.put("room_id", u.getString("online_room_id"));
                    rows.add(row);
                }
            }
            return ok("", rows);
        }
    }
}

// Stand-in for the app's HTTP backend, which can't be had here: the home endpoints (see BackendServer):
// the main shell (heartbeat with the ban answer, update check, first-pay offer, activity
// banners), the room lists (all / related / explore by category and country, the popular and new
// rows' "more" pages, own room, room info), the install source report,
// creating a room (allowed types, create check, themes, create) and search (rooms, people, suggestions).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

final class HomeApi {

    /** The text the app looks for in a failed heartbeat to start its ban flow: its string
     *  main_block_number, whose value in this build is the string's own name. */
    static final String BAN_TEXT = "main_block_number";
    /** How many rooms the popular and new rows of the "all" page hold. */
    private static final int ROW_SIZE = 10;
    /** How many rooms a user's "recently" page keeps. */
    private static final int RECENT_SIZE = 20;

    private final BackendServer server;
    private final Store store;
    /** The install sources (install referrers) reported, oldest first. */
    private final List<String> installSources = new ArrayList<>();

    private HomeApi(BackendServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendServer server) {
        HomeApi api = new HomeApi(server);
        server.route("/api/user/updateOnlineNum", api::heartbeat);
        server.route("/api/room/versionUpdate", api::versionUpdate);
        server.route("/api/pay/getIsFirstPay", api::firstPay);
        server.route("/api/room/getActivity", api::activity);
        server.route("/api/room/getAllRoomList", api::allRooms);
        server.route("/api/room/getRoomCate", api::categories);
        server.route("/api/room/getRoomList2", api::roomList);
        server.route("/api/Goo_gle/install_back", api::installBack);
        server.route("/api/room/getMyRoomInfo", api::myRoom);
        server.route("/api/room/getRoomInfo", api::roomInfo);
        server.route("/api/room/getCreateRoomId", api::createTypes);
        server.route("/api/room/roomIsCreate", api::createCheck);
        server.route("/api/room/getRoomTheme", api::themes);
        server.route("/api/room/createRoom", api::createRoom);
        server.route("/api/room/search", api::search);
        server.route("/api/user/suggestUsers", api::suggestUsers);
    }

    // ---- main shell

    /** The ban answer (the text and the reason) for a banned account, else null; the sign-in and the
     *  user info refuse a banned account with it too. */
    static String banMessage(JSONObject user) {
        if (user == null || user.getIntValue("is_ban") != 1) {
            return null;
        }
        String reason = user.getString("ban_reason");
        return BAN_TEXT + (reason == null ? "" : ": " + reason);
    }

    /** Marks the user online (and in the room sent, if any); a banned account gets the ban answer. */
    Object heartbeat(BackendServer.Request r) {
        JSONObject user = store.user(r.get("user_id"));
        if (user == null) {
            return fail("User does not exist");
        }
        if (banMessage(user) != null) {
            return fail(banMessage(user));
        }
        user.put("is_online", 1);
        user.put("last_online_time", String.valueOf(System.currentTimeMillis() / 1000));
        user.put("online_room_id", r.get("room_id") == null ? "" : r.get("room_id"));
        return ok("", "");
    }

    /** The latest release; for a client already at (or past) it there is nothing to download. */
    Object versionUpdate(BackendServer.Request r) {
        JSONObject release = store.home.getJSONObject("release");
        if (release == null) {
            return ok("", new JSONObject());
        }
        JSONObject data = new JSONObject(true);
        data.putAll(release);
        if (r.getInt("versionCode", 0) >= release.getIntValue("versionCode")) {
            data.put("apk_url", "");
        }
        return ok("", data);
    }

    /** The first-recharge offer while the user has not recharged (isFirstPay 0), else isFirstPay 1. */
    Object firstPay(BackendServer.Request r) {
        JSONObject user = store.userByWowoId(r.get("wowo_id"));
        if (user == null) {
            return fail("User does not exist");
        }
        JSONObject data = new JSONObject(true);
        if (user.getIntValue("first_pay_done") == 1) {
            data.put("isFirstPay", 1);
        } else {
            JSONObject offer = store.home.getJSONObject("first_pay");
            if (offer != null) {
                data.putAll(offer);
            }
            data.put("isFirstPay", 0);
        }
        return ok("", data);
    }

    /** Banners and activity lists of the home page. */
    Object activity(BackendServer.Request r) {
        JSONObject activity = store.home.getJSONObject("activity");
        return ok("", activity == null ? new JSONObject() : activity);
    }

    // ---- room lists

    /** A room as the app's RoomModel reads it: is_online is 1 while someone is in the room; masterid is
     *  the owner's wowo id (the app compares it with the user's). */
    private JSONObject view(JSONObject room) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(room);
        JSONObject master = store.user(room.getString("masterid"));
        if (master != null) {
            copy.put("masterid", master.getString("wowo_id"));
        }
        if (!copy.containsKey("is_online")) {
            copy.put("is_online", copy.getIntValue("online") > 0 ? 1 : 0);
        }
        return copy;
    }

    private List<JSONObject> rooms() {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : store.rooms) {
            list.add((JSONObject) o);
        }
        return list;
    }

    private JSONArray views(List<JSONObject> rooms) {
        JSONArray out = new JSONArray();
        for (JSONObject room : rooms) {
            out.add(view(room));
        }
        return out;
    }

    private static final Comparator<JSONObject> BY_HOT =
            Comparator.comparingInt((JSONObject room) -> room.getIntValue("hot")).reversed();

    /** Newest first: rooms created here carry add_time; seed rooms count as oldest, in seed order. */
    private static final Comparator<JSONObject> BY_NEW =
            Comparator.comparingLong((JSONObject room) -> room.getLongValue("add_time")).reversed();

    /** The rooms created here (not the seed's), latest first. */
    private List<JSONObject> newRooms() {
        List<JSONObject> xinde = new ArrayList<>();
        for (JSONObject room : rooms()) {
            if (room.getLongValue("add_time") > 0) {
                xinde.add(room);
            }
        }
        xinde.sort(BY_NEW);
        return xinde;
    }

    /** The "all" page: popular (by heat), new (latest created) and recommended (all rooms, hottest first). */
    Object allRooms(BackendServer.Request r) {
        List<JSONObject> popular = new ArrayList<>(rooms());
        popular.sort(BY_HOT);
        List<JSONObject> xinde = newRooms();
        JSONObject data = new JSONObject(true);
        data.put("popular_status", 0);
        data.put("popular", views(popular.subList(0, Math.min(ROW_SIZE, popular.size()))));
        data.put("xinde", views(xinde.subList(0, Math.min(ROW_SIZE, xinde.size()))));
        data.put("recommend", views(popular));
        return ok("", data);
    }

    /** The explore categories: one per room theme. */
    Object categories(BackendServer.Request r) {
        JSONArray out = new JSONArray();
        JSONArray themes = store.home.getJSONArray("room_themes");
        if (themes != null) {
            for (Object o : themes) {
                JSONObject theme = (JSONObject) o;
                JSONObject cate = new JSONObject(true);
                cate.put("cate_id", theme.getString("id"));
                cate.put("cate_name", theme.getString("name"));
                cate.put("cate_type", 2);
                cate.put("type", "explore");
                out.add(cate);
            }
        }
        return ok("", out);
    }

    private String themeName(String themeId) {
        JSONArray themes = store.home.getJSONArray("room_themes");
        if (themes != null && themeId != null) {
            for (Object o : themes) {
                if (themeId.equals(((JSONObject) o).getString("id"))) {
                    return ((JSONObject) o).getString("name");
                }
            }
        }
        return null;
    }

    /** A list page: type all | explore (cate_id = theme, country = locale) | related (sub_type recently
     *  or following) | random (rooms for the search page, the user's country first). */
    Object roomList(BackendServer.Request r) {
        String type = r.get("type") == null ? "all" : r.get("type");
        String wowoId = r.get("wowo_id");
        List<JSONObject> out = new ArrayList<>();
        switch (type) {
            case "explore": {
                String theme = themeName(r.get("cate_id"));
                String country = r.get("country");
                for (JSONObject room : rooms()) {
                    if ((r.get("cate_id") == null || (theme != null && theme.equals(room.getString("room_theme"))))
                            && (country == null || country.equalsIgnoreCase(room.getString("country")))) {
                        out.add(room);
                    }
                }
                out.sort(BY_HOT);
                break;
            }
            case "related": {
                if ("following".equals(r.get("sub_type"))) {
                    Set<String> followed = store.following.get(wowoId);
                    for (JSONObject room : rooms()) {
                        JSONObject master = store.user(room.getString("masterid"));
                        if (followed != null && master != null && followed.contains(master.getString("wowo_id"))) {
                            out.add(room);
                        }
                    }
                } else {
                    List<String> recent = store.recentRooms.get(wowoId);
                    if (recent != null) {
                        for (String roomId : recent) {
                            JSONObject room = room(roomId);
                            if (room != null) {
                                out.add(room);
                            }
                        }
                    }
                }
                break;
            }
            case "random": {
                String country = r.get("country");
                List<JSONObject> others = new ArrayList<>();
                for (JSONObject room : rooms()) {
                    if (wowoId != null && wowoId.equals(room.getString("room_id"))) {
                        continue;
                    }
                    if (country != null && country.equalsIgnoreCase(room.getString("country"))) {
                        out.add(room);
                    } else {
                        others.add(room);
                    }
                }
                java.util.Collections.shuffle(others, store.random);
                out.addAll(others);
                break;
            }
            default:
                out.addAll(rooms());
                out.sort(BY_HOT);
                break;
        }
        return ok("", views(out));
    }

    /** One address, two askers (InterfaceAddress names it installBackUrl and, for the install source,
     *  GOOGLE_SOURCE / ADD_GOOGLE_SOURCE / relationCardShowUrl): a list page (HAllPopularActivity, the "more"
     *  of the "all" page's rows) sends type and sub_type and gets the whole row: type all with sub_type xinde
     *  the new rooms (latest created first), else the rooms of that type as getRoomList2 lists them (type all,
     *  sub_type popular: every room, hottest first); the install source report sends from (the install
     *  referrer), which is kept, and gets an empty answer. */
    Object installBack(BackendServer.Request r) {
        if (r.get("type") != null || r.get("sub_type") != null) {
            if ("all".equals(r.get("type")) && "xinde".equals(r.get("sub_type"))) {
                return ok("", views(newRooms()));
            }
            return roomList(r);
        }
        String from = r.get("from");
        if (from == null) {
            return fail("Nothing to report");
        }
        installSources.add(BackendServer.urlDecode(from));
        return ok("", "");
    }

    private JSONObject room(String roomId) {
        for (JSONObject room : rooms()) {
            if (roomId != null && roomId.equals(room.getString("room_id"))) {
                return room;
            }
        }
        return null;
    }

    /** The user's own room (its id is the user's wowo_id); an empty object when there is none. */
    Object myRoom(BackendServer.Request r) {
        JSONObject room = room(r.get("wowo_id"));
        return ok("", room == null ? new JSONObject() : view(room));
    }

    /** One room; the asking user's "recently" list gets it in front. */
    Object roomInfo(BackendServer.Request r) {
        JSONObject room = room(r.get("room_id"));
        if (room == null) {
            return fail("The room does not exist");
        }
        String wowoId = r.get("wowo_id");
        if (wowoId != null) {
            List<String> recent = store.recentRooms.computeIfAbsent(wowoId, k -> new ArrayList<>());
            recent.remove(room.getString("room_id"));
            recent.add(0, room.getString("room_id"));
            while (recent.size() > RECENT_SIZE) {
                recent.remove(recent.size() - 1);
            }
        }
        return ok("", view(room));
    }

    // ---- creating a room

    /** Room types the user may create, joined by "###"; this stand-in serves normal voice rooms (0). */
    Object createTypes(BackendServer.Request r) {
        if (store.userByWowoId(r.get("wowo_id")) == null) {
            return fail("User does not exist");
        }
        return ok("", "0");
    }

    /** "0": the user has no room yet (the app asks for name and theme); "1": the room exists. */
    Object createCheck(BackendServer.Request r) {
        if (store.userByWowoId(r.get("room_id")) == null) {
            return fail("User does not exist");
        }
        return ok("", room(r.get("room_id")) == null ? "0" : "1");
    }

    Object themes(BackendServer.Request r) {
        JSONArray themes = store.home.getJSONArray("room_themes");
        return ok("", themes == null ? new JSONArray() : themes);
    }

    /** Creates the user's room (id = the user's wowo_id) from name, notice, theme and cover; for a user
     *  who has a room already it answers that room. */
    Object createRoom(BackendServer.Request r) {
        String roomId = r.get("room_id");
        JSONObject user = store.userByWowoId(roomId);
        if (user == null) {
            return fail("User does not exist");
        }
        JSONObject existing = room(roomId);
        if (existing != null) {
            return ok("", view(existing));
        }
        String name = r.get("room_name") == null ? null : r.get("room_name").trim();
        if (name == null || name.isEmpty()) {
            return fail("Please enter a room name");
        }
        JSONObject room = new JSONObject(true);
        room.put("room_id", roomId);
        room.put("room_theme", r.get("room_theme") == null ? "" : r.get("room_theme"));
        room.put("room_name", name);
        String icon = user.getString("icon_url") == null ? "" : user.getString("icon_url");
        if (!r.files.isEmpty()) {
            icon = server.baseUrl() + store.putFile(r.files.values().iterator().next()).substring(1);
        }
        room.put("room_icon", icon);
        room.put("masterid", user.getString("user_id"));
        room.put("nickname", user.getString("nickname"));
        room.put("room_info", r.get("room_info") == null ? "" : r.get("room_info"));
        room.put("room_type", r.getInt("room_type", 0));
        room.put("hot", 0);
        room.put("online", 1);
        room.put("is_lock", 0);
        room.put("password", "");
        room.put("country", user.getString("country") == null ? "" : user.getString("country"));
        room.put("add_time", System.currentTimeMillis() / 1000);
        store.rooms.add(room);
        return ok("Room created", view(room));
    }

    // ---- search

    private static boolean matches(String value, String keyword) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    /** User as the search lists show it: no password, phone or IM token. */
    private static JSONObject userView(JSONObject user) {
        JSONObject copy = new JSONObject(true);
        for (Map.Entry<String, Object> e : user.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().equals("phone") && !e.getKey().equals("yunxin_token")) {
                copy.put(e.getKey(), e.getValue());
            }
        }
        copy.putIfAbsent("user_sign", "");
        return copy;
    }

    /** type 1: rooms whose name holds the keyword or whose id is it; type 2: users by nickname or wowo id
     *  (completed profiles, banned accounts left out). */
    Object search(BackendServer.Request r) {
        String keyword = r.get("keyword") == null ? null : r.get("keyword").trim();
        if (keyword == null || keyword.isEmpty()) {
            return fail("Please enter a keyword");
        }
        JSONArray out = new JSONArray();
        if ("2".equals(r.get("type"))) {
            for (JSONObject user : store.users.values()) {
                if (user.getIntValue("is_imperfect") != 2 && user.getIntValue("is_ban") != 1
                        && (keyword.equals(user.getString("wowo_id")) || matches(user.getString("nickname"), keyword))) {
                    out.add(userView(user));
                }
            }
        } else {
            for (JSONObject room : rooms()) {
                if (keyword.equals(room.getString("room_id")) || matches(room.getString("room_name"), keyword)) {
                    out.add(view(room));
                }
            }
        }
        return ok("", out);
    }

    /** Other users with a completed profile (banned accounts left out), those of the asker's country first. */
    Object suggestUsers(BackendServer.Request r) {
        String wowoId = r.get("wowo_id");
        String country = r.get("country");
        JSONArray same = new JSONArray();
        JSONArray others = new JSONArray();
        for (JSONObject user : store.users.values()) {
            if (user.getIntValue("is_imperfect") == 2 || user.getIntValue("is_ban") == 1 || (wowoId != null && wowoId.equals(user.getString("wowo_id")))) {
                continue;
            }
            if (country != null && country.equalsIgnoreCase(user.getString("country"))) {
                same.add(userView(user));
            } else {
                others.add(userView(user));
            }
        }
        same.addAll(others);
        return ok("", same);
    }
}

// Stand-in for the app's HTTP backend, which can't be had here: its in-memory state. Starts from
// the seed file server/seed.json (config, countries, users, rooms, gifts, store items) and holds
// what requests add: users, SMS codes, check tokens, uploaded files.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Store {

    final SecureRandom random = new SecureRandom();
    final JSONObject config;
    final JSONArray countries;
    final JSONArray rooms;
    final JSONArray gifts;
    final JSONArray storeItems;
    /** Moments posts, oldest first: the seed's "posts" and what is posted (MomentsApi keeps them). */
    final JSONArray posts;
    /** wowo_id -> the wowo_ids that user follows (the moments "following" page reads it). */
    final Map<String, java.util.Set<String>> following = new HashMap<>();
    /** The home screen's seed data ("home": latest release, activity banners, first-pay
     *  offer, room themes); HomeApi reads it. */
    final JSONObject home;
    /** The drift bottle's topics to record on, its suggested reply texts (%s: the bottle owner's
     *  nickname) and the label library of the voice match; BottleApi reads them. */
    final JSONArray bottleTopics;
    final JSONArray bottleReplyWords;
    final JSONArray labels;
    /** The voice room's seed data ("room": its ordinary mic faces and its magic faces); RoomApi reads it. */
    final JSONObject room;
    /** The profile's seed data ("profile": the medals and what earns them, the gift series, the "me" tab's
     *  items); ProfileApi and ShopApi read it. */
    final JSONObject profile;
    /** wowo_id -> ids of the rooms that user opened, latest first (the related "recently" page). */
    final Map<String, java.util.List<String>> recentRooms = new HashMap<>();
    /** Every gift sent, oldest first: from_wowo_id, to_wowo_id, gift_id, gift_name, gift_img, num, value
     *  (what the sender paid), room_id (empty outside a room), time (ms). Whoever serves a gift send appends
     *  here; the ranks, gift walls, CP intimacy and the nest read it. */
    final java.util.List<JSONObject> giftLog = new java.util.ArrayList<>();
    /** wowo_id -> that user's friends (both sides hold each other) and the users on their blacklist. */
    final Map<String, java.util.Set<String>> friends = new HashMap<>();
    final Map<String, java.util.Set<String>> blacks = new HashMap<>();
    /** Friend requests, oldest first: id, from_wowo_id, to_wowo_id, msg, status ("1" waiting, "2" accepted,
     *  "3" refused), time (ms). MsgApi keeps them. */
    final java.util.List<JSONObject> friendApplies = new java.util.ArrayList<>();
    /** Every change of a user's balances, oldest first: wowo_id, currency (diamond, coin, points), num
     *  (+/-), title, time (ms). The pay records and the consumption rank read it. */
    final java.util.List<JSONObject> moneyLog = new java.util.ArrayList<>();
    /** user_id -> user, in UserModel's field names; "password" holds the MD5 the app sends. */
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** phone as sent -> SMS code last sent to it. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** token from a passed code check -> phone it was issued for. */
    final Map<String, String> tokens = new HashMap<>();
    private final Map<String, BackendServer.Upload> files = new HashMap<>();
    private int nextUserId;
    /** The picture address a new account has until the user sets one (Art.paintSeed sets it). */
    String defaultIcon = "";
    private int nextFileId = 1;

    Store(JSONObject seed) {
        config = seed.getJSONObject("config");
        countries = seed.getJSONArray("countries");
        rooms = seed.getJSONArray("rooms");
        gifts = seed.getJSONArray("gifts");
        storeItems = seed.getJSONArray("store_items");
        posts = seed.containsKey("posts") ? seed.getJSONArray("posts") : new JSONArray();
        home = seed.containsKey("home") ? seed.getJSONObject("home") : new JSONObject();
        bottleTopics = seed.containsKey("bottle_topics") ? seed.getJSONArray("bottle_topics") : new JSONArray();
        bottleReplyWords = seed.containsKey("bottle_reply_words") ? seed.getJSONArray("bottle_reply_words") : new JSONArray();
        labels = seed.containsKey("labels") ? seed.getJSONArray("labels") : new JSONArray();
        room = seed.containsKey("room") ? seed.getJSONObject("room") : new JSONObject();
        profile = seed.containsKey("profile") ? seed.getJSONObject("profile") : new JSONObject();
        int maxId = 10000;
        for (Object o : seed.getJSONArray("users")) {
            JSONObject user = (JSONObject) o;
            users.put(user.getString("user_id"), user);
            maxId = Math.max(maxId, Integer.parseInt(user.getString("user_id")));
        }
        nextUserId = maxId + 1;
    }

    /** Reads server/seed.json from the class path, else from the file named by the system property
     *  backend.seed, else from stubs/server/seed.json under the working directory. */
    static Store load() throws IOException {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
            if (in != null) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } else {
                Path path = Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json"));
                text = Files.readString(path, StandardCharsets.UTF_8);
            }
        }
        return new Store(JSON.parseObject(text, Feature.OrderedField));
    }

    JSONObject user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    JSONObject userByWowoId(String wowoId) {
        for (JSONObject user : users.values()) {
            if (wowoId != null && wowoId.equals(user.getString("wowo_id"))) {
                return user;
            }
        }
        return null;
    }

    JSONObject userByPhone(String phone) {
        for (JSONObject user : users.values()) {
            if (phone != null && phone.equals(user.getString("phone"))) {
                return user;
            }
        }
        return null;
    }

    JSONObject userByField(String field, String value) {
        for (JSONObject user : users.values()) {
            if (value != null && value.equals(user.getString(field))) {
                return user;
            }
        }
        return null;
    }

    /** A new account: fresh user_id and wowo_id, the default picture, IM account for the IM stand-in, profile
     *  not yet completed (is_imperfect 2). */
    JSONObject newUser(String loginType) {
        String userId = String.valueOf(nextUserId++);
        JSONObject user = new JSONObject(true);
        user.put("user_id", userId);
        user.put("wowo_id", String.valueOf(100000 + Integer.parseInt(userId) % 900000));
        user.put("nickname", "");
        user.put("icon_url", defaultIcon);
        user.put("sex", 1);
        user.put("login_type", loginType);
        user.put("coin_num", 0);
        user.put("diamond_num", 0);
        user.put("is_imperfect", 2);
        user.put("is_newuser", 1);
        user.put("yunxin_accid", "yx" + userId);
        user.put("yunxin_token", hex(16));
        user.put("register_time", String.valueOf(System.currentTimeMillis() / 1000));
        users.put(userId, user);
        return user;
    }

    JSONObject country(String locale) {
        for (Object o : countries) {
            JSONObject c = (JSONObject) o;
            if (locale != null && locale.equalsIgnoreCase(c.getString("locale"))) {
                return c;
            }
        }
        return null;
    }

    String code() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    /** Keeps an upload and returns its path, served back by the server under /files/. */
    String putFile(BackendServer.Upload upload) {
        String name = upload.name.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/files/" + (nextFileId++) + "/" + name;
        files.put(path, upload);
        return path;
    }

    /** Drops an upload; false when there was none at the path. */
    synchronized boolean removeFile(String path) {
        return files.remove(path) != null;
    }

    synchronized BackendServer.Upload file(String path) {
        return files.get(path);
    }
}

// Stand-in for the app's HTTP backend, which can't be had here: the endpoints of the drift bottle,
// the voice match and the one-to-one call (see BackendServer).
// Drift bottle: topics to record on, voice upload, throwing a bottle, picking other users' bottles,
// like / pass / voice reply on a picked bottle, a suggested reply text, my bottles and deleting one.
// Voice match: the users to greet and the greeting, heads for the matching wheel, pairing two users
// who wait for a call (or, after a while, a waiting user with another user), accepting an
// invitation, leaving, the label panel switch, labels and the evaluation after a call.
// Each address is the one constant/InterfaceAddress gives the name the calling screen uses; what an
// address does follows what that screen sends and reads.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

final class BottleApi {

    static final String[] TOPIC_TYPES = {"lyric", "line", "free"};
    /** Bottles handed out by one pick. */
    static final int PICK_SIZE = 10;
    /** Free voice matches a day; each one after that costs MATCH_PRICE coins, if the user agrees. */
    static final int FREE_MATCHES_PER_DAY = 3;
    static final int MATCH_PRICE = 20;
    /** Length of a matched call in seconds. */
    static final int CALL_TIME = 120;
    /** A waiting user whose last poll is older than this has left the queue. */
    static final long WAIT_STALE_MS = 10_000;
    /** After waiting this long with nobody else waiting, a user is paired with another user. */
    static final long PAIR_WITH_ANY_AFTER_MS = 30_000;
    static final int GREETINGS_PER_DAY = 10;
    static final int WHEEL_HEADS = 10;

    private final BackendServer server;
    private final Store store;

    /** Bottles by id, in the order thrown. */
    private final Map<String, JSONObject> bottles = new LinkedHashMap<>();
    private int nextBottleId = 1;
    /** wowo id -> ids of bottles handed to that user by a pick (each bottle is picked once per user). */
    private final Map<String, Set<String>> picked = new HashMap<>();

    /** wowo id -> time of the first and of the last match poll while waiting. */
    private final Map<String, long[]> waiting = new LinkedHashMap<>();
    /** wowo id -> the call that user is paired into. */
    private final Map<String, JSONObject> calls = new HashMap<>();
    /** wowo id -> [day, matches used that day]. */
    private final Map<String, Object[]> matchesUsed = new HashMap<>();
    /** wowo id -> [day, greetings used that day]. */
    private final Map<String, Object[]> greetingsUsed = new HashMap<>();
    private int nextCallId = 1;

    /** user_id -> that user's labels (SingleEvaluationModel fields). */
    private final Map<String, List<JSONObject>> userLabels = new HashMap<>();
    /** Evaluations given after calls: from (wowo id), to (user id), label_id. */
    private final List<String[]> evaluations = new ArrayList<>();
    private int nextUserLabelId = 1;
    private int nextCustomLabelId = 1;

    private BottleApi(BackendServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendServer server) {
        BottleApi api = new BottleApi(server);
        server.route("/api/bottle/getTopic", api::topics);
        server.route("/api/bottle/upload", api::upload);
        server.route("/api/bottle/putBottle", api::putBottle);
        server.route("/api/bottle/getBottle", api::getBottle);
        server.route("/api/bottle/reply", api::reply);
        server.route("/api/bottle/replyWords", api::replyWords);
        server.route("/api/bottle/myBottles", api::myBottles);
        server.route("/api/bottle/deleteBottle", api::deleteBottle);
        server.route("/api/room/getMatchRoomList", api::matchRooms);
        server.route("/wa/api/discover/match_user/index", api::matchUsers);
        server.route("/wa/api/discover/match_user/greeting", api::greet);
        server.route("/wa/api/datalog/put", api::wheelHeads);
        server.route("/api/matching/userAnswer", api::matchPoll);
        server.route("/api/matching/getRandomHead", api::acceptInvite);
        // the app sends the match's leaving to the flag game's pick address: a room game's pick
        // (it names its game's linkid) goes on to GameApi's handler
        BackendServer.Handler flagPick = server.routeOf("/wa/api/game/insert_flag_new/guess/start");
        server.route("/wa/api/game/insert_flag_new/guess/start", r -> r.get("linkid") != null ? flagPick.handle(r) : api.leave(r));
        server.route("/api/matching/speechMatching", api::labelSwitch);
        server.route("/api/label/addUserLabel", api::labelInfo);
        server.route("/api/label/isShowUserLabel", api::evaluationChoices);
        server.route("/api/label/addUserLabelLog", api::evaluate);
        server.route("/api/label/delUserLabel", api::addCustomLabel);
        server.route("/api/check/svga", api::deleteUserLabel);
        server.route("/api/label/getLabelInfo", api::showLabel);
        server.route("/api/label/getUserLabelInfo", api::labelGivers);
    }

    // ------------------------------------------------------------------ helpers

    private JSONObject userByWowo(BackendServer.Request r) {
        return store.userByWowoId(r.get("wowo_id"));
    }

    /** The signed-in user of a request: user_id, else the userid_new every request carries. */
    private JSONObject caller(BackendServer.Request r) {
        JSONObject user = store.user(r.get("user_id"));
        return user != null ? user : store.user(r.get("userid_new"));
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** Today's count in a per-day counter. */
    private static int usedToday(Map<String, Object[]> counter, String key) {
        Object[] entry = counter.get(key);
        return entry != null && today().equals(entry[0]) ? (Integer) entry[1] : 0;
    }

    private static void countToday(Map<String, Object[]> counter, String key, int add) {
        counter.put(key, new Object[]{today(), usedToday(counter, key) + add});
    }

    private static List<String> csv(String value) {
        List<String> list = new ArrayList<>();
        if (value != null) {
            for (String part : value.split(",")) {
                if (!part.trim().isEmpty()) {
                    list.add(part.trim());
                }
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ drift bottle

    /** One topic of each kind (lyric, line, free), in that order, each picked at random. */
    Object topics(BackendServer.Request r) {
        JSONArray list = new JSONArray();
        for (String type : TOPIC_TYPES) {
            List<JSONObject> ofType = new ArrayList<>();
            for (Object o : store.bottleTopics) {
                JSONObject topic = (JSONObject) o;
                if (type.equals(topic.getString("type"))) {
                    ofType.add(topic);
                }
            }
            if (!ofType.isEmpty()) {
                list.add(ofType.get(store.random.nextInt(ofType.size())));
            }
        }
        return ok("", list);
    }

    private JSONObject topic(String id) {
        for (Object o : store.bottleTopics) {
            JSONObject topic = (JSONObject) o;
            if (id != null && id.equals(topic.getString("id"))) {
                return topic;
            }
        }
        return null;
    }

    /** Keeps an uploaded voice (or picture) and answers its address. */
    Object upload(BackendServer.Request r) {
        if (userByWowo(r) == null) {
            return fail("User does not exist");
        }
        BackendServer.Upload file = r.files.get("file");
        if (file == null && !r.files.isEmpty()) {
            file = r.files.values().iterator().next();
        }
        if (file == null || file.bytes.length == 0) {
            return fail("No file uploaded");
        }
        String path = store.putFile(file);
        return ok("Upload succeeded", server.baseUrl() + path.substring(1));
    }

    /** Throws a bottle: the user's voice on a topic. A bottle without a voice is refused. */
    Object putBottle(BackendServer.Request r) {
        JSONObject user = userByWowo(r);
        if (user == null) {
            return fail("User does not exist");
        }
        String voice = r.get("voice");
        if (voice == null) {
            return fail("The bottle is empty, record your voice first");
        }
        int ts = r.getInt("ts", 0);
        if (ts <= 0) {
            return fail("The bottle is empty, record your voice first");
        }
        JSONObject topic = topic(r.get("topic_id"));
        if (topic == null) {
            return fail("Please choose a topic");
        }
        JSONObject bottle = new JSONObject(true);
        bottle.put("id", String.valueOf(nextBottleId++));
        // The cards and the reply dialog read the owner's wowo id as user_id.
        bottle.put("user_id", user.getString("wowo_id"));
        bottle.put("nickname", user.getString("nickname"));
        bottle.put("icon_url", user.getString("icon_url"));
        bottle.put("sex", user.getIntValue("sex"));
        bottle.put("yunxin_accid", user.getString("yunxin_accid"));
        bottle.put("topic_id", topic.getString("id"));
        bottle.put("type", topic.getString("type"));
        bottle.put("title", topic.getString("title"));
        bottle.put("author", topic.getString("author"));
        bottle.put("content", topic.getString("content"));
        bottle.put("default_image", topic.getString("default_image"));
        bottle.put("bg_image", r.get("bg_image") != null ? r.get("bg_image") : "");
        bottle.put("voice", voice);
        bottle.put("ts", ts);
        bottle.put("in_room_id", "");
        bottle.put("like_num", 0);
        bottle.put("replies", new JSONArray());
        bottle.put("create_time", System.currentTimeMillis() / 1000);
        bottles.put(bottle.getString("id"), bottle);
        return ok("Thrown, waiting to be picked", "");
    }

    /** A bottle as the cards read it: without the replies and who acted on it. */
    private static JSONObject card(JSONObject bottle) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(bottle);
        copy.remove("replies");
        return copy;
    }

    /** Picks bottles other users threw that this user has not picked yet, newest first. */
    Object getBottle(BackendServer.Request r) {
        JSONObject user = userByWowo(r);
        if (user == null) {
            return fail("User does not exist");
        }
        String wowoId = user.getString("wowo_id");
        Set<String> mine = picked.computeIfAbsent(wowoId, k -> new HashSet<>());
        List<JSONObject> all = new ArrayList<>(bottles.values());
        Collections.reverse(all);
        JSONArray list = new JSONArray();
        for (JSONObject bottle : all) {
            if (list.size() >= PICK_SIZE) {
                break;
            }
            if (!wowoId.equals(bottle.getString("user_id")) && !mine.contains(bottle.getString("id"))) {
                mine.add(bottle.getString("id"));
                list.add(card(bottle));
            }
        }
        return ok("", list);
    }

    /**
     * What a picker does with a bottle: "like" (with a text), "unlike" (passes it) or "echo" (a
     * voice answer); one's own bottles take none of them.
     */
    Object reply(BackendServer.Request r) {
        JSONObject user = userByWowo(r);
        if (user == null) {
            return fail("User does not exist");
        }
        JSONObject bottle = bottles.get(r.get("bottle_id"));
        if (bottle == null) {
            return fail("This bottle has drifted away");
        }
        if (user.getString("wowo_id").equals(bottle.getString("user_id"))) {
            return fail("This is your own bottle");
        }
        String action = r.get("action");
        JSONObject reply = new JSONObject(true);
        reply.put("wowo_id", user.getString("wowo_id"));
        reply.put("action", action);
        reply.put("time", System.currentTimeMillis() / 1000);
        if ("like".equals(action)) {
            reply.put("txt", r.get("txt") != null ? r.get("txt") : "");
            bottle.put("like_num", bottle.getIntValue("like_num") + 1);
        } else if ("echo".equals(action)) {
            if (r.get("voice") == null) {
                return fail("Record your voice first");
            }
            reply.put("voice", r.get("voice"));
            reply.put("ts", r.getInt("ts", 0));
        } else if (!"unlike".equals(action)) {
            return fail("Unknown action");
        }
        bottle.getJSONArray("replies").add(reply);
        return ok("", "");
    }

    /** A reply text to start from, addressed to the bottle's owner. */
    Object replyWords(BackendServer.Request r) {
        JSONObject owner = userByWowo(r);
        if (owner == null) {
            return fail("User does not exist");
        }
        JSONArray words = store.bottleReplyWords;
        if (words.isEmpty()) {
            return ok("", "");
        }
        String word = words.getString(store.random.nextInt(words.size()));
        return ok("", String.format(word, owner.getString("nickname")));
    }

    private List<JSONObject> bottlesOf(String wowoId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject bottle : bottles.values()) {
            if (wowoId.equals(bottle.getString("user_id"))) {
                list.add(0, bottle);
            }
        }
        return list;
    }

    /** The user's own bottles, newest first. */
    Object myBottles(BackendServer.Request r) {
        JSONObject user = userByWowo(r);
        if (user == null) {
            return fail("User does not exist");
        }
        JSONArray list = new JSONArray();
        for (JSONObject bottle : bottlesOf(user.getString("wowo_id"))) {
            list.add(card(bottle));
        }
        return ok("", list);
    }

    /** Takes back the user's newest bottle, the one the my-bottle screen shows. */
    Object deleteBottle(BackendServer.Request r) {
        JSONObject user = userByWowo(r);
        if (user == null) {
            return fail("User does not exist");
        }
        List<JSONObject> mine = bottlesOf(user.getString("wowo_id"));
        if (mine.isEmpty()) {
            return fail("You have no bottle");
        }
        bottles.remove(mine.get(0).getString("id"));
        return ok("", "Bottle deleted");
    }

    // ------------------------------------------------------------------ match list and greeting

    /** Rooms of the explore tab's room row: the rooms with someone in them. */
    Object matchRooms(BackendServer.Request r) {
        JSONArray list = new JSONArray();
        for (Object o : store.rooms) {
            JSONObject room = (JSONObject) o;
            if (room.getIntValue("online") > 0) {
                list.add(room);
            }
        }
        return ok("", list);
    }

    /** A user the match may offer: a completed profile, not a banned account (search hides those too). */
    private static boolean offered(JSONObject user) {
        return user.getIntValue("is_imperfect") != 2 && user.getIntValue("is_ban") != 1;
    }

    /** Up to match_num other users with matching on (match_status not 0), of the gender asked for; banned
     *  accounts left out. */
    Object matchUsers(BackendServer.Request r) {
        JSONObject user = caller(r);
        if (user == null) {
            return fail("User does not exist");
        }
        int gender = r.getInt("gender", 0);
        List<JSONObject> candidates = new ArrayList<>();
        for (JSONObject other : store.users.values()) {
            if (other == user || !offered(other)) {
                continue;
            }
            if (other.containsKey("match_status") && other.getIntValue("match_status") == 0) {
                continue;
            }
            if (gender != 0 && other.getIntValue("sex") != gender) {
                continue;
            }
            candidates.add(other);
        }
        Collections.shuffle(candidates, store.random);
        JSONArray users = new JSONArray();
        for (JSONObject other : candidates.subList(0, Math.min(candidates.size(), r.getInt("match_num", 6)))) {
            JSONObject match = new JSONObject(true);
            match.put("wowo_id", other.getString("wowo_id"));
            match.put("nickname", other.getString("nickname"));
            match.put("icon_url", other.getString("icon_url"));
            match.put("sex", other.getIntValue("sex"));
            match.put("city", other.getString("country_name"));
            match.put("yunxin_accid", other.getString("yunxin_accid"));
            users.add(match);
        }
        JSONObject data = new JSONObject(true);
        data.put("users", users);
        data.put("greeting_number", String.valueOf(GREETINGS_PER_DAY - usedToday(greetingsUsed, user.getString("wowo_id"))));
        return ok("", data);
    }

    /** Greets the chosen users at once; each greeting takes one of the day's greetings. */
    Object greet(BackendServer.Request r) {
        JSONObject user = caller(r);
        if (user == null) {
            return fail("User does not exist");
        }
        List<String> targets = new ArrayList<>();
        for (String wowoId : csv(r.get("wowo_ids"))) {
            JSONObject target = store.userByWowoId(wowoId);
            if (target != null && offered(target) && !wowoId.equals(user.getString("wowo_id"))) {
                targets.add(wowoId);
            }
        }
        if (targets.isEmpty()) {
            return fail("Choose someone to greet");
        }
        String me = user.getString("wowo_id");
        if (usedToday(greetingsUsed, me) + targets.size() > GREETINGS_PER_DAY) {
            return fail("No greetings left today");
        }
        countToday(greetingsUsed, me, targets.size());
        server.log("greeting from " + me + " to " + targets);
        JSONObject data = new JSONObject(true);
        data.put("greeting_number", String.valueOf(GREETINGS_PER_DAY - usedToday(greetingsUsed, me)));
        data.put("users", new JSONArray());
        return ok("Greeting sent", data);
    }

    // ------------------------------------------------------------------ voice match and call

    private static JSONObject head(JSONObject user) {
        JSONObject head = new JSONObject(true);
        // The call screen compares these ids with the signed-in user's wowo id.
        head.put("user_id", user.getString("wowo_id"));
        head.put("nickname", user.getString("nickname"));
        head.put("icon_url", user.getString("icon_url"));
        head.put("head_img", user.getString("icon_url"));
        return head;
    }

    /** Heads for the matching wheel: WHEEL_HEADS other users the match may offer, at random (again when there
     *  are fewer). */
    Object wheelHeads(BackendServer.Request r) {
        JSONObject user = caller(r);
        List<JSONObject> others = new ArrayList<>();
        for (JSONObject other : store.users.values()) {
            if (other != user && offered(other)) {
                others.add(other);
            }
        }
        if (others.isEmpty()) {
            return fail("Nobody to match with yet");
        }
        JSONArray list = new JSONArray();
        for (int i = 0; i < WHEEL_HEADS; i++) {
            list.add(head(others.get(store.random.nextInt(others.size()))));
        }
        return ok("", list);
    }

    /** A call between two users: room id holds both wowo ids; each side reads it once. */
    private JSONObject pair(JSONObject left, JSONObject right) {
        String room = "single_" + nextCallId++ + "_" + left.getString("wowo_id") + "_" + right.getString("wowo_id");
        JSONObject call = new JSONObject(true);
        call.put("room_id", room);
        call.put("user", head(left));
        call.put("to_user", head(right));
        call.put("call_time", CALL_TIME);
        call.put("is_free", "1");
        call.put("no_money", "0");
        waiting.remove(left.getString("wowo_id"));
        waiting.remove(right.getString("wowo_id"));
        calls.put(left.getString("wowo_id"), call);
        calls.put(right.getString("wowo_id"), call);
        server.log("voice match " + room);
        return call;
    }

    /** The charge for a match: a free one of the day, else MATCH_PRICE coins once the user agreed. */
    private void charge(JSONObject user) {
        String wowoId = user.getString("wowo_id");
        if (usedToday(matchesUsed, wowoId) >= FREE_MATCHES_PER_DAY) {
            user.put("coin_num", user.getIntValue("coin_num") - MATCH_PRICE);
        }
        countToday(matchesUsed, wowoId, 1);
    }

    /**
     * Polled every few seconds by the matching screen. Answers the call once the user is paired;
     * past the free matches asks to pay (is_money "2" agrees), refuses without the coins; else
     * pairs with another waiting user, after PAIR_WITH_ANY_AFTER_MS with any other user, or keeps the
     * user waiting.
     */
    Object matchPoll(BackendServer.Request r) {
        JSONObject user = caller(r);
        if (user == null) {
            return fail("User does not exist");
        }
        String me = user.getString("wowo_id");
        JSONObject call = calls.get(me);
        if (call != null && !call.containsKey("read_" + me)) {
            call.put("read_" + me, true);
            return ok("", call);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("is_free", "1");
        answer.put("no_money", "0");
        if (usedToday(matchesUsed, me) >= FREE_MATCHES_PER_DAY) {
            if (!"2".equals(r.get("is_money"))) {
                answer.put("is_free", "2");
                answer.put("money", String.valueOf(MATCH_PRICE));
                return ok("", answer);
            }
            if (user.getIntValue("coin_num") < MATCH_PRICE) {
                answer.put("no_money", "1");
                return ok("", answer);
            }
        }
        long now = System.currentTimeMillis();
        for (Iterator<Map.Entry<String, long[]>> it = waiting.entrySet().iterator(); it.hasNext(); ) {
            if (now - it.next().getValue()[1] > WAIT_STALE_MS) {
                it.remove();
            }
        }
        long[] since = waiting.get(me);
        if (since == null) {
            since = new long[]{now, now};
            waiting.put(me, since);
        }
        since[1] = now;
        for (String other : waiting.keySet()) {
            if (!other.equals(me) && !calls.containsKey(other)) {
                JSONObject waiter = store.userByWowoId(other);
                charge(waiter);
                charge(user);
                calls.remove(me);
                call = pair(waiter, user);
                call.put("read_" + me, true);
                return ok("", call);
            }
        }
        if (now - since[0] >= PAIR_WITH_ANY_AFTER_MS) {
            for (JSONObject other : store.users.values()) {
                if (other != user && offered(other) && !waiting.containsKey(other.getString("wowo_id"))) {
                    charge(user);
                    calls.remove(other.getString("wowo_id"));
                    calls.remove(me);
                    call = pair(user, other);
                    call.put("read_" + me, true);
                    return ok("", call);
                }
            }
        }
        return ok("", answer);
    }

    /** The invited user takes the call of the user who invited them, while that user still waits. */
    Object acceptInvite(BackendServer.Request r) {
        JSONObject inviter = store.userByWowoId(r.get("wowo_id"));
        JSONObject invited = store.userByWowoId(r.get("to_user_id"));
        if (invited == null) {
            invited = caller(r);
        }
        if (inviter == null || invited == null || inviter == invited) {
            return fail("User does not exist");
        }
        if (!waiting.containsKey(inviter.getString("wowo_id"))) {
            return fail("The other side has left");
        }
        calls.remove(invited.getString("wowo_id"));
        JSONObject call = pair(inviter, invited);
        call.put("read_" + invited.getString("wowo_id"), true);
        return ok("", call);
    }

    /** Leaving the match or call screen (or turning an invitation down): out of the queue and the call. */
    Object leave(BackendServer.Request r) {
        String me = r.get("wowo_id");
        if (store.userByWowoId(me) == null) {
            return fail("User does not exist");
        }
        waiting.remove(me);
        calls.remove(me);
        return ok("", "");
    }

    // ------------------------------------------------------------------ labels and evaluation

    private List<JSONObject> labelsOf(String userId) {
        return userLabels.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private JSONObject userLabelByLabelId(String userId, String labelId) {
        for (JSONObject label : labelsOf(userId)) {
            if (labelId != null && labelId.equals(label.getString("label_id"))) {
                return label;
            }
        }
        return null;
    }

    private JSONObject newUserLabel(String userId, String labelId, String text) {
        JSONObject label = new JSONObject(true);
        label.put("id", String.valueOf(nextUserLabelId++));
        label.put("label_id", labelId);
        label.put("label", text);
        label.put("count", "0");
        label.put("is_show", "1");
        labelsOf(userId).add(label);
        return label;
    }

    /** The label library, each with this user's count and whether it shows on them. */
    private JSONArray library(String userId) {
        JSONArray list = new JSONArray();
        for (Object o : store.labels) {
            JSONObject base = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("id", base.getString("label_id"));
            item.put("label_id", base.getString("label_id"));
            item.put("label", base.getString("label"));
            JSONObject own = userLabelByLabelId(userId, base.getString("label_id"));
            item.put("count", own != null ? own.getString("count") : "0");
            item.put("is_show", own != null ? own.getString("is_show") : "2");
            list.add(item);
        }
        return list;
    }

    /** Switches the label panel of the call screen on ("1") or off ("2"). */
    Object labelSwitch(BackendServer.Request r) {
        JSONObject user = userByWowo(r);
        if (user == null) {
            return fail("User does not exist");
        }
        String isLabel = r.get("is_label");
        if (!"1".equals(isLabel) && !"2".equals(isLabel)) {
            return fail("Unknown switch");
        }
        user.put("is_label", isLabel);
        JSONObject data = new JSONObject(true);
        data.put("is_label", isLabel);
        return ok("", data);
    }

    /** A user's labels (is_me 1: all of one's own; else only the shown ones) and the library. */
    Object labelInfo(BackendServer.Request r) {
        JSONObject user = userByWowo(r);
        if (user == null) {
            return fail("User does not exist");
        }
        String userId = user.getString("user_id");
        boolean own = "1".equals(r.get("is_me"));
        JSONArray mine = new JSONArray();
        for (JSONObject label : labelsOf(userId)) {
            if (own || "1".equals(label.getString("is_show"))) {
                mine.add(label);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("is_label", user.getString("is_label") != null ? user.getString("is_label") : "1");
        data.put("user_label", mine);
        data.put("label_list", library(userId));
        return ok("", data);
    }

    /** The labels one may give the other side after a call. */
    Object evaluationChoices(BackendServer.Request r) {
        JSONObject peer = userByWowo(r);
        if (peer == null) {
            return fail("User does not exist");
        }
        return ok("", library(peer.getString("user_id")));
    }

    /** Gives the other side of a call the chosen labels: each adds one to that label's count. */
    Object evaluate(BackendServer.Request r) {
        JSONObject from = store.userByWowoId(r.get("to_wowo_id"));
        JSONObject peer = userByWowo(r);
        if (from == null || peer == null) {
            return fail("User does not exist");
        }
        if (from == peer) {
            return fail("You can't label yourself");
        }
        List<String> ids = csv(r.get("label_ids"));
        if (ids.isEmpty()) {
            return fail("Choose a label");
        }
        String peerId = peer.getString("user_id");
        for (String labelId : ids) {
            String text = null;
            for (Object o : store.labels) {
                if (labelId.equals(((JSONObject) o).getString("label_id"))) {
                    text = ((JSONObject) o).getString("label");
                }
            }
            if (text == null) {
                continue;
            }
            JSONObject label = userLabelByLabelId(peerId, labelId);
            if (label == null) {
                label = newUserLabel(peerId, labelId, text);
            }
            label.put("count", String.valueOf(Integer.parseInt(label.getString("count")) + 1));
            evaluations.add(new String[]{from.getString("wowo_id"), peerId, labelId});
        }
        return ok("Evaluation saved", "");
    }

    /** A label the user writes for themselves. */
    Object addCustomLabel(BackendServer.Request r) {
        JSONObject user = caller(r);
        if (user == null) {
            return fail("User does not exist");
        }
        String text = r.get("label");
        if (text == null || text.trim().isEmpty()) {
            return fail("Label can't be empty");
        }
        for (JSONObject label : labelsOf(user.getString("user_id"))) {
            if (text.trim().equals(label.getString("label"))) {
                return fail("You already have this label");
            }
        }
        newUserLabel(user.getString("user_id"), "c" + nextCustomLabelId++, text.trim());
        return ok("", "");
    }

    /** Removes one of the user's labels; label_id carries the user-label id. */
    Object deleteUserLabel(BackendServer.Request r) {
        JSONObject user = caller(r);
        if (user == null) {
            return fail("User does not exist");
        }
        String id = r.get("label_id");
        for (Iterator<JSONObject> it = labelsOf(user.getString("user_id")).iterator(); it.hasNext(); ) {
            if (it.next().getString("id").equals(id)) {
                it.remove();
                return ok("", "");
            }
        }
        return fail("Label not found");
    }

    /** Shows ("1") or hides ("2") one of the user's labels, given by user_label_id or library label_id. */
    Object showLabel(BackendServer.Request r) {
        JSONObject user = caller(r);
        if (user == null) {
            return fail("User does not exist");
        }
        String isShow = r.get("is_show");
        if (!"1".equals(isShow) && !"2".equals(isShow)) {
            return fail("Unknown state");
        }
        String userId = user.getString("user_id");
        JSONObject label = null;
        String userLabelId = r.get("user_label_id");
        if (userLabelId != null) {
            for (JSONObject own : labelsOf(userId)) {
                if (userLabelId.equals(own.getString("id"))) {
                    label = own;
                }
            }
        } else {
            label = userLabelByLabelId(userId, r.get("label_id"));
            if (label == null) {
                for (Object o : store.labels) {
                    JSONObject base = (JSONObject) o;
                    if (base.getString("label_id").equals(r.get("label_id"))) {
                        label = newUserLabel(userId, base.getString("label_id"), base.getString("label"));
                    }
                }
            }
        }
        if (label == null) {
            return fail("Label not found");
        }
        label.put("is_show", isShow);
        return ok("", "");
    }

    /** The users who gave the signed-in user a library label after a call. */
    Object labelGivers(BackendServer.Request r) {
        JSONObject user = caller(r);
        if (user == null) {
            return fail("User does not exist");
        }
        String labelId = r.get("label_id");
        Set<String> seen = new HashSet<>();
        JSONArray list = new JSONArray();
        for (String[] evaluation : evaluations) {
            if (evaluation[1].equals(user.getString("user_id")) && evaluation[2].equals(labelId) && seen.add(evaluation[0])) {
                JSONObject giver = store.userByWowoId(evaluation[0]);
                if (giver != null) {
                    // the row opens the giver's profile by to_user_id
                    JSONObject row = head(giver);
                    row.put("to_user_id", giver.getString("wowo_id"));
                    list.add(row);
                }
            }
        }
        return ok("", list);
    }
}

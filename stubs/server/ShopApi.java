// Stand-in for the app's HTTP backend, which can't be had here: the store, my items, pay, tasks and
// settings endpoints, registered by ProfileApi, with their state in memory.
//
// Store: the seed's store_items by type (headwear, car, bubble, theme, float, game, profile_theme, light) and
//   currency (num_type 1 coins, 2 diamonds), each with its price and days as its info; buyDress/buyGame/
//   buyRoomBackground/buyProfileTheme take the price from the buyer (refused when short) and give the item, for
//   its days, to the buyer or to to_wowo_id.
// My items: getUserHeadwear/Car/Bubble/Float/GameProps/RoomBackground/ProfileTheme/Wd list what is owned and
//   not expired; equip() (called by saveInfo) checks ownership before headwear_ids, car_ids ... are set.
// Pay: getRechargeV2 (packages), googlePayMakeNew20210202 (an order), googlePayNotify (verifies a purchase:
//   nothing is paid here, since Google Play billing can't be had, so every purchase is refused and no
//   diamond is granted), orderStatus (the app's pay status reports); getGiftImg and buy_coin (diamonds to
//   coins), getExchange (the points tiers), pointsToJewel (the points exchange), getPointsLog (points records),
//   getUserDiamondLog (diamond or coin records).
// Tasks: getTaskList (each task's state from what the user did), updateTask (claims a done task's reward
//   once), getSignInInfo/signIn (once a day, consecutive days counted), getRandomUser.
// Invitations: getInviteList (users whose inviter is the caller), exchange (the reward, once).
// Settings: feedback (text required), delete_icon, uploadIdImage (real-name), userReport (a report on another
//   user, with a reason, kept), getMyIconLists (the "me" tab's entries, from the seed).
// getBubbleResources: the chat bubbles' art, for the app's bubble cache.
// /art/<colour>.png|svga: placeholder art of one solid colour (ARGB in hex), drawn on request, so its address
//   holds on every start of the stand-in (the store items' and the medals' art).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

final class ShopApi {

    /** Item type -> the user field that holds the item in use, and whether it holds "id###gif_id". */
    static final Map<String, String> EQUIP_FIELDS = new LinkedHashMap<>();
    static final Set<String> WITH_GIF = new HashSet<>();
    static final long DAY = 86_400_000L;

    static {
        EQUIP_FIELDS.put("headwear", "headwear_ids");
        EQUIP_FIELDS.put("car", "car_ids");
        EQUIP_FIELDS.put("bubble", "bubble_ids");
        EQUIP_FIELDS.put("theme", "used_room_background");
        EQUIP_FIELDS.put("float", "zyp_ids");
        EQUIP_FIELDS.put("game", "props_id");
        EQUIP_FIELDS.put("profile_theme", "business_card_id");
        EQUIP_FIELDS.put("light", "wd_ids");
        WITH_GIF.add("headwear");
        WITH_GIF.add("car");
        WITH_GIF.add("bubble");
        WITH_GIF.add("float");
        WITH_GIF.add("light");
    }

    /** Colours of the placeholder art, one a type. */
    private static final Map<String, Integer> ART = new HashMap<>();

    static {
        ART.put("headwear", 0xFFFFC107);
        ART.put("car", 0xFF2196F3);
        ART.put("bubble", 0xFFE91E63);
        ART.put("theme", 0xFF3F51B5);
        ART.put("float", 0xFF8BC34A);
        ART.put("game", 0xFF795548);
        ART.put("profile_theme", 0xFF009688);
        ART.put("light", 0xFFFFEB3B);
    }

    private final BackendServer server;
    private final Store store;
    private final ProfileApi profile;
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private int nextOrderId = 1;
    /** user_id -> task types whose reward was claimed. */
    private final Map<String, Set<Integer>> claimedTasks = new HashMap<>();
    /** wowo_id (inviter) -> invitees whose reward was taken. */
    private final Map<String, Set<String>> inviteRewards = new HashMap<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private final List<JSONObject> reports = new ArrayList<>();
    private boolean artReady;

    private ShopApi(BackendServer server, ProfileApi profile) {
        this.server = server;
        this.store = server.store();
        this.profile = profile;
    }

    static void register(BackendServer server, ProfileApi profile) {
        ShopApi api = new ShopApi(server, profile);
        String[][] lists = {
                {"/api/shop/getHeadwear", "headwear"}, {"/api/shop/getCar", "car"}, {"/api/shop/getBubble", "bubble"},
                {"/api/shop/getTheme", "theme"}, {"/api/shop/getFloat", "float"}, {"/api/shop/getGame", "game"},
                {"/api/shop/getProfileTheme", "profile_theme"}};
        for (String[] l : lists) {
            server.route(l[0], r -> api.shopList(r, l[1]));
        }
        String[][] mine = {
                {"/api/user/getUserHeadwear", "headwear"}, {"/api/user/getUserCar", "car"}, {"/api/user/getUserBubble", "bubble"},
                {"/api/user/getUserRoomBackground", "theme"}, {"/api/user/getUserFloat", "float"},
                {"/api/user/getUserGameProps", "game"}, {"/api/user/getUserProfileTheme", "profile_theme"},
                {"/api/user/getUserWd", "light"}};
        for (String[] m : mine) {
            server.route(m[0], r -> api.myItems(r, m[1]));
        }
        server.route("/api/shop/buyDress", r -> api.buy(r, false));
        server.route("/api/shop/buyGame", r -> api.buy(r, false));
        server.route("/api/shop/buyProfileTheme", r -> api.buy(r, false));
        server.route("/api/shop/buyRoomBackground", r -> api.buy(r, true));
        // pay and exchange
        server.route("/api/room/getRechargeV2", api::rechargeList);
        server.route("/api/Paynew/googlePayMakeNew20210202", api::makeOrder);
        server.route("/api/Paynew/googlePayNotify", api::verify);
        server.route("/api/pay/orderStatus", api::orderStatus);
        server.route("/api/egg_jm/getGiftImg", api::coinOptions);
        server.route("/api/user/buy_coin", api::buyCoins);
        server.route("/api/user/getUserDiamondLog", api::moneyLog);
        server.route("/app/setting/getExchange", api::pointTiers);
        server.route("/app/userinfo/pointsToJewel", api::exchangePoints);
        server.route("/app/userinfo/getPointsLog", api::pointRecords);
        // tasks and invitations
        server.route("/api/task_info/getTaskList", api::tasks);
        server.route("/api/task_info/updateTask", api::claimTask);
        server.route("/api/sign_in/getSignInInfo", r -> api.signIn(r, false));
        server.route("/api/sign_in/signIn", r -> api.signIn(r, true));
        server.route("/api/user/getRandomUser", api::randomUser);
        server.route("/api/invite/getInviteList", api::invites);
        server.route("/api/invite/exchange", api::inviteReward);
        // settings
        server.route("/api/user/feedback", api::feedback);
        server.route("/api/user/delete_icon", api::deleteIcon);
        server.route("/api/user/uploadIdImage", api::realName);
        server.route("/api/user/userReport", api::report);
        server.route("/api/user/getMyIconLists", api::mineItems);
        server.route("/api/shop/getBubbleResources", api::bubbleArt);
        server.routePrefix("/art", api::artFile);
    }

    // ---------------------------------------------------------------- items

    /** The store's items, each with placeholder art for the animated kinds (gif_id; img and des_img are the seed's,
     *  painted by Art.paintSeed) served here, and
     *  its info, the line under its name: its price and its days, from the item's num, num_type and days. */
    List<JSONObject> items() {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : store.storeItems) {
            JSONObject item = (JSONObject) o;
            item.put("info", priceAndDays(item));
            if (!artReady) {
                String type = item.getString("type");
                int colour = ART.getOrDefault(type, 0xFF607D8B);
                if (WITH_GIF.contains(type) && (item.getString("gif_id") == null || item.getString("gif_id").isEmpty())) {
                    item.put("gif_id", art(server, colour, "svga"));
                }
            }
            out.add(item);
        }
        artReady = true;
        return out;
    }

    /** The address of placeholder art of one colour (png, or svga: the same picture as a file to download). */
    static String art(BackendServer server, int argb, String ext) {
        return server.baseUrl() + "art/" + String.format("%08x", argb) + "." + ext;
    }

    Object artFile(BackendServer.Request r) {
        String name = r.path.substring("/art/".length());
        try {
            int argb = (int) Long.parseLong(name.substring(0, name.indexOf('.')), 16);
            return new BackendServer.Upload(name, name.endsWith(".png") ? "image/png" : "application/octet-stream", Art.solidPng(argb));
        } catch (RuntimeException e) {
            r.status = 404;
            return fail("No such picture");
        }
    }

    JSONObject item(String id) {
        for (JSONObject item : items()) {
            if (item.getString("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    static int days(JSONObject item) {
        return item.getIntValue("days") > 0 ? item.getIntValue("days") : 7;
    }

    /** "300 diamonds / 7 days": what the item costs, in its currency (num_type 1 coins, 2 diamonds), for how long. */
    static String priceAndDays(JSONObject item) {
        int days = days(item);
        return item.getIntValue("num") + (item.getIntValue("num_type") == 1 ? " coins" : " diamonds")
                + " / " + days + (days == 1 ? " day" : " days");
    }

    /** What the user owns and hasn't run out of: the item with its days left. */
    static List<JSONObject> owned(Store store, JSONObject user, String type) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject owned = user.getJSONObject("owned_items");
        if (owned == null) {
            return out;
        }
        long now = System.currentTimeMillis();
        for (Object o : store.storeItems) {
            JSONObject item = (JSONObject) o;
            Long until = owned.getLong(item.getString("id"));
            if (type.equals(item.getString("type")) && until != null && until > now) {
                JSONObject row = new JSONObject(true);
                row.putAll(item);
                long days = (until - now + DAY - 1) / DAY;
                row.put("info", days + (days == 1 ? " day left" : " days left"));
                out.add(row);
            }
        }
        return out;
    }

    Object shopList(BackendServer.Request r, String type) {
        int numType = r.getInt("num_type", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject item : items()) {
            if (type.equals(item.getString("type")) && (numType == 0 || numType == item.getIntValue("num_type"))) {
                rows.add(item);
            }
        }
        return ok("", rows);
    }

    Object myItems(BackendServer.Request r, String type) {
        JSONObject user = profile.byWowo(r.get("wowo_id"));
        if (user == null) {
            user = profile.caller(r);
        }
        if (user == null) {
            return fail("User does not exist");
        }
        items();
        return ok("", owned(store, user, type));
    }

    /** Buys item id for the buyer, or for to_wowo_id when given: the price is taken in the item's currency
     *  (refused when the buyer has too little) and the item's days are added to what the receiver owns. */
    Object buy(BackendServer.Request r, boolean themeReply) {
        JSONObject buyer = profile.byWowo(r.get("wowo_id"));
        if (buyer == null) {
            buyer = profile.caller(r);
        }
        JSONObject item = item(r.get("id"));
        if (buyer == null) {
            return fail("User does not exist");
        }
        if (item == null) {
            return fail("The item does not exist");
        }
        JSONObject receiver = buyer;
        if (r.get("to_wowo_id") != null) {
            receiver = profile.byWowo(r.get("to_wowo_id"));
            if (receiver == null) {
                return fail("The friend does not exist");
            }
        }
        boolean coins = item.getIntValue("num_type") == 1;
        String field = coins ? "coin_num" : "diamond_num";
        int price = item.getIntValue("num");
        if (buyer.getIntValue(field) < price) {
            return fail(coins ? "Not enough coins" : "Not enough diamonds");
        }
        buyer.put(field, buyer.getIntValue(field) - price);
        logMoney(store, buyer, coins ? "coin" : "diamond", -price,
                (receiver == buyer ? "Bought " : "Gave " + receiver.getString("nickname") + " ") + item.getString("name"));
        JSONObject owned = receiver.getJSONObject("owned_items");
        if (owned == null) {
            owned = new JSONObject(true);
            receiver.put("owned_items", owned);
        }
        long now = System.currentTimeMillis();
        Long until = owned.getLong(item.getString("id"));
        owned.put(item.getString("id"), Math.max(until == null ? 0 : until, now) + days(item) * DAY);
        if (themeReply) {
            JSONObject data = new JSONObject(true);
            data.put("userModel", ProfileApi.view(buyer));
            data.put("shopList", owned(store, buyer, item.getString("type")));
            return ok(receiver == buyer ? "Bought" : "Given", data);
        }
        return ok(receiver == buyer ? "Bought" : "Given", ProfileApi.view(buyer));
    }

    /** Puts on (or, with an empty value, takes off) the items named in the request's item fields; an item
     *  must be one the user owns. Returns the error, or null. */
    static String equip(Store store, JSONObject user, BackendServer.Request r) {
        Map<String, String> changes = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : EQUIP_FIELDS.entrySet()) {
            String field = e.getValue();
            if (!r.params.containsKey(field)) {
                continue;
            }
            String value = r.get(field);
            if (value == null) {
                changes.put(field, "");
                continue;
            }
            String id = value.split("###")[0];
            JSONObject item = null;
            for (JSONObject o : owned(store, user, e.getKey())) {
                if (o.getString("id").equals(id)) {
                    item = o;
                }
            }
            if (item == null) {
                return "You don't own this item";
            }
            changes.put(field, WITH_GIF.contains(e.getKey()) ? id + "###" + item.getString("gif_id") : id);
            if ("car".equals(e.getKey())) {
                user.put("car_img", item.getString("img"));
                user.put("car_name", item.getString("name"));
            }
            if ("bubble".equals(e.getKey())) {
                // the chat bubble the app reads back (UserQpModel): its art is the bubble cache's key
                JSONObject qp = new JSONObject(true);
                qp.put("qp_id", id);
                qp.put("qp_type", "0");
                qp.put("msg_bg", item.getString("img"));
                user.put("qp_model", qp);
            }
            if ("profile_theme".equals(e.getKey())) {
                JSONObject card = new JSONObject(true);
                card.put("img", item.getString("img"));
                card.put("img_top", item.getString("img"));
                card.put("img_bottom", item.getString("img"));
                user.put("business_card_img", card);
            }
        }
        for (Map.Entry<String, String> c : changes.entrySet()) {
            user.put(c.getKey(), c.getValue());
            if ("car_ids".equals(c.getKey()) && c.getValue().isEmpty()) {
                user.put("car_img", "");
                user.put("car_name", "");
            }
            if ("business_card_id".equals(c.getKey()) && c.getValue().isEmpty()) {
                user.remove("business_card_img");
            }
            if ("bubble_ids".equals(c.getKey()) && c.getValue().isEmpty()) {
                user.remove("qp_model");
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- money

    static List<JSONObject> moneyLog(Store store) {
        return store.moneyLog;
    }

    static void logMoney(Store store, JSONObject user, String currency, int num, String title) {
        JSONObject row = new JSONObject(true);
        row.put("wowo_id", user.getString("wowo_id"));
        row.put("currency", currency);
        row.put("num", num);
        row.put("title", title);
        row.put("time", System.currentTimeMillis());
        moneyLog(store).add(row);
    }

    /** What users spent, in coins (a diamond counts exchange_ratio coins), for the consumption rank. */
    static List<JSONObject> spending(Store store) {
        List<JSONObject> out = new ArrayList<>();
        int ratio = Math.max(1, store.config.getIntValue("exchange_ratio"));
        for (JSONObject row : moneyLog(store)) {
            String currency = row.getString("currency");
            if (row.getIntValue("num") < 0 && ("coin".equals(currency) || "diamond".equals(currency))) {
                JSONObject s = new JSONObject();
                s.put("wowo_id", row.getString("wowo_id"));
                s.put("value", -row.getIntValue("num") * ("diamond".equals(currency) ? ratio : 1));
                s.put("time", row.getLongValue("time"));
                out.add(s);
            }
        }
        return out;
    }

    Object moneyLog(BackendServer.Request r) {
        JSONObject user = profile.byWowo(r.get("wowo_id"));
        if (user == null) {
            return fail("User does not exist");
        }
        String currency = r.getInt("source_type", 1) == 2 ? "coin" : "diamond";
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : moneyLog(store)) {
            if (row.getString("wowo_id").equals(user.getString("wowo_id")) && currency.equals(row.getString("currency"))) {
                JSONObject out = new JSONObject(true);
                out.put("title", row.getString("title"));
                out.put("num", row.getIntValue("num"));
                out.put("add_time", ProfileApi.time(row.getLongValue("time")));
                rows.add(0, out);
            }
        }
        return ok("", ProfileApi.page(rows, r.getInt("page", 1)));
    }

    Object rechargeList(BackendServer.Request r) {
        JSONArray packages = store.config.getJSONArray("recharge");
        return ok("", packages == null ? new JSONArray() : packages);
    }

    JSONObject rechargePackage(String sku) {
        JSONArray packages = store.config.getJSONArray("recharge");
        for (Object o : packages == null ? new JSONArray() : packages) {
            JSONObject p = (JSONObject) o;
            if (p.getString("google_product_id").equals(sku)) {
                return p;
            }
        }
        return null;
    }

    /** An order for a recharge package; the store's product description comes back with it. */
    Object makeOrder(BackendServer.Request r) {
        JSONObject user = profile.byWowo(r.get("wowo_id"));
        JSONObject pack = rechargePackage(r.get("recharge_id"));
        if (user == null) {
            return fail("User does not exist");
        }
        if (pack == null) {
            return fail("The package does not exist");
        }
        String googleInfo = r.get("googleInfo");
        if (googleInfo == null) {
            return fail("Missing product details");
        }
        JSONObject order = new JSONObject(true);
        order.put("order_id", "GP" + (nextOrderId++));
        order.put("wowo_id", user.getString("wowo_id"));
        order.put("recharge_id", pack.getString("google_product_id"));
        order.put("status", "created");
        order.put("reports", new JSONArray());
        orders.put(order.getString("order_id"), order);
        JSONObject data = new JSONObject(true);
        data.put("order_id", order.getString("order_id"));
        data.put("googleInfo", URLDecoder.decode(googleInfo, StandardCharsets.UTF_8));
        return ok("", data);
    }

    /** A purchase is granted only when Google Play confirms it was paid. Google Play can't be reached from
     *  here and billing takes no payment, so no purchase is ever confirmed: the order stays unpaid. */
    Object verify(BackendServer.Request r) {
        JSONObject order = orders.get(r.get("order_id"));
        JSONObject user = profile.byWowo(r.get("wowo_id"));
        if (order == null || user == null || !order.getString("wowo_id").equals(user.getString("wowo_id"))) {
            return fail("The order does not exist");
        }
        order.put("status", "refused");
        return fail("The payment could not be verified");
    }

    /** The app's reports of how a payment went (billing response codes, order failures). */
    Object orderStatus(BackendServer.Request r) {
        String status = r.get("msg_new") != null ? r.get("msg_new") : r.get("msg");
        JSONObject order = orders.get(r.get("order_id"));
        server.log("pay status from " + r.get("wowo_id") + " for order " + r.get("order_id") + ": " + status);
        if (order != null) {
            order.getJSONArray("reports").add(status);
            if (!"paid".equals(order.getString("status"))) {
                order.put("status", "unpaid");
            }
        }
        return ok("", "");
    }

    JSONObject order(String id) {
        return orders.get(id);
    }

    /** The diamond-to-coin options and the range a typed amount must be in. */
    Object coinOptions(BackendServer.Request r) {
        JSONObject exchange = store.config.getJSONObject("coin_exchange");
        if (exchange == null) {
            return fail("No exchange");
        }
        return ok("", exchange);
    }

    /** coin_num coins for coin_num / exchange_ratio diamonds. */
    Object buyCoins(BackendServer.Request r) {
        JSONObject user = profile.caller(r);
        JSONObject exchange = store.config.getJSONObject("coin_exchange");
        if (user == null) {
            return fail("User does not exist");
        }
        int coins = r.getInt("coin_num", 0);
        int ratio = store.config.getIntValue("exchange_ratio");
        if (coins < exchange.getIntValue("min") || coins > exchange.getIntValue("max")) {
            return fail("Please enter " + exchange.getIntValue("min") + "-" + exchange.getIntValue("max") + " coins");
        }
        if (ratio <= 0 || coins % ratio != 0) {
            return fail("Coins come in steps of " + ratio);
        }
        int diamonds = coins / ratio;
        if (user.getIntValue("diamond_num") < diamonds) {
            return fail("Not enough diamonds");
        }
        user.put("diamond_num", user.getIntValue("diamond_num") - diamonds);
        user.put("coin_num", user.getIntValue("coin_num") + coins);
        logMoney(store, user, "diamond", -diamonds, "Exchanged for " + coins + " coins");
        logMoney(store, user, "coin", coins, "Exchanged from " + diamonds + " diamonds");
        JSONObject data = new JSONObject(true);
        data.put("coin_num", user.getIntValue("coin_num"));
        data.put("coin_num_sucess", coins);
        data.put("diamond_num", user.getIntValue("diamond_num"));
        return ok("Exchanged", data);
    }

    Object pointTiers(BackendServer.Request r) {
        JSONObject user = profile.byWowo(r.get("user_id"));
        if (user == null) {
            user = profile.caller(r);
        }
        if (user == null) {
            return fail("User does not exist");
        }
        JSONArray tiers = store.config.getJSONArray("points_exchange");
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : tiers == null ? new JSONArray() : tiers) {
            JSONObject row = new JSONObject(true);
            row.putAll((JSONObject) o);
            row.put("points", user.getIntValue("points_num"));
            rows.add(row);
        }
        return ok("", rows);
    }

    /** Points for diamonds, by a tier's key (type points_num). */
    Object exchangePoints(BackendServer.Request r) {
        if (!"points_num".equals(r.get("type"))) {
            return fail("No such address: " + r.path);
        }
        JSONObject user = profile.caller(r);
        if (user == null) {
            return fail("User does not exist");
        }
        JSONObject tier = null;
        JSONArray tiers = store.config.getJSONArray("points_exchange");
        for (Object o : tiers == null ? new JSONArray() : tiers) {
            if (((JSONObject) o).getString("key").equals(r.get("key"))) {
                tier = (JSONObject) o;
            }
        }
        if (tier == null) {
            return fail("The exchange does not exist");
        }
        int cost = tier.getIntValue("dec_points");
        int diamonds = tier.getIntValue("inc_diamond");
        if (user.getIntValue("points_num") < cost) {
            return fail("Not enough points");
        }
        user.put("points_num", user.getIntValue("points_num") - cost);
        user.put("diamond_num", user.getIntValue("diamond_num") + diamonds);
        logMoney(store, user, "diamond", diamonds, "Exchanged " + cost + " points");
        logMoney(store, user, "points", -cost, tier.getString("title"));
        JSONObject data = new JSONObject(true);
        data.put("points", user.getIntValue("points_num"));
        data.put("inc_diamond", String.valueOf(diamonds));
        data.put("dec_points", cost);
        data.put("balance", String.valueOf(user.getIntValue("diamond_num")));
        return ok("Exchanged", data);
    }

    Object pointRecords(BackendServer.Request r) {
        JSONObject user = profile.caller(r);
        if (user == null) {
            return fail("User does not exist");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : moneyLog(store)) {
            if (row.getString("wowo_id").equals(user.getString("wowo_id")) && "points".equals(row.getString("currency"))) {
                JSONObject out = new JSONObject(true);
                out.put("title", row.getString("title"));
                out.put("num", row.getIntValue("num"));
                out.put("add_time", ProfileApi.time(row.getLongValue("time")));
                rows.add(0, out);
            }
        }
        return ok("", ProfileApi.page(rows, r.getInt("page", 1)));
    }

    // ---------------------------------------------------------------- tasks

    /** Whether the user did what a task asks. */
    boolean done(JSONObject user, String condition) {
        String wowo = user.getString("wowo_id");
        switch (condition) {
            case "phone":
                return user.getString("phone") != null && !user.getString("phone").isEmpty();
            case "follow":
                return !profile.following(wowo).isEmpty();
            case "gift":
                for (JSONObject g : store.giftLog) {
                    if (wowo.equals(g.getString("from_wowo_id"))) {
                        return true;
                    }
                }
                return false;
            case "moment":
                for (Object o : store.posts) {
                    if (wowo.equals(((JSONObject) o).getString("wowo_id"))) {
                        return true;
                    }
                }
                return false;
            case "signin":
                return user.getString("last_sign_in") != null;
            default:
                return false;
        }
    }

    /** One task list: each task 0 to do, 1 done and its reward to claim, 2 claimed. */
    Object tasks(BackendServer.Request r) {
        JSONObject user = profile.caller(r);
        if (user == null) {
            return fail("User does not exist");
        }
        Set<Integer> claimed = claimedTasks.getOrDefault(user.getString("user_id"), new HashSet<>());
        JSONArray list = new JSONArray();
        for (Object o : tasks()) {
            JSONObject t = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            row.putAll(t);
            row.remove("condition");
            int type = t.getIntValue("task_type");
            row.put("task_id", String.valueOf(type));
            row.put("task_status", claimed.contains(type) ? 2 : done(user, t.getString("condition")) ? 1 : 0);
            row.put("money_desc", "+" + t.getIntValue("task_money") + (t.getIntValue("money_type") == 1 ? " coins" : " diamonds"));
            list.add(row);
        }
        JSONObject group = new JSONObject(true);
        group.put("task_list_title", "Tasks");
        group.put("task_list", list);
        JSONArray groups = new JSONArray();
        groups.add(group);
        return ok("", groups);
    }

    JSONArray tasks() {
        JSONArray tasks = store.config.getJSONArray("tasks");
        return tasks == null ? new JSONArray() : tasks;
    }

    /** The reward of a task the user has done, once. */
    Object claimTask(BackendServer.Request r) {
        JSONObject user = profile.caller(r);
        if (user == null) {
            return fail("User does not exist");
        }
        int type = r.getInt("task_type", -1);
        JSONObject task = null;
        for (Object o : tasks()) {
            if (((JSONObject) o).getIntValue("task_type") == type) {
                task = (JSONObject) o;
            }
        }
        if (task == null) {
            return fail("The task does not exist");
        }
        Set<Integer> claimed = claimedTasks.computeIfAbsent(user.getString("user_id"), k -> new HashSet<>());
        if (claimed.contains(type)) {
            return fail("The reward has already been claimed");
        }
        if (!done(user, task.getString("condition"))) {
            return fail("The task is not finished yet");
        }
        claimed.add(type);
        boolean coins = task.getIntValue("money_type") == 1;
        String field = coins ? "coin_num" : "diamond_num";
        user.put(field, user.getIntValue(field) + task.getIntValue("task_money"));
        logMoney(store, user, coins ? "coin" : "diamond", task.getIntValue("task_money"), task.getString("task_name"));
        return ok("Claimed", "");
    }

    /** The sign-in state; with sign, today's sign-in (refused when already done), which pays the daily
     *  prize, and the week prize on every seventh day in a row. */
    Object signIn(BackendServer.Request r, boolean sign) {
        JSONObject user = profile.caller(r);
        if (user == null) {
            return fail("User does not exist");
        }
        JSONObject rule = store.config.getJSONObject("sign_in");
        int prize = rule == null ? 0 : rule.getIntValue("prize");
        String today = ProfileApi.date(System.currentTimeMillis());
        String yesterday = ProfileApi.date(System.currentTimeMillis() - DAY);
        String last = user.getString("last_sign_in");
        int total = today.equals(last) || yesterday.equals(last) ? user.getIntValue("sign_total") : 0;
        String msg = "";
        if (sign) {
            if (today.equals(last)) {
                return fail("You have already signed in today");
            }
            total++;
            user.put("last_sign_in", today);
            user.put("sign_total", total);
            int reward = prize;
            if (rule != null && total % 7 == 0) {
                reward += rule.getIntValue("week_prize");
                user.put("gift_sign", total);
                user.put("gift_total", user.getIntValue("gift_total") + 1);
            }
            user.put("diamond_num", user.getIntValue("diamond_num") + reward);
            logMoney(store, user, "diamond", reward, "Daily sign-in");
            msg = "Signed in: +" + reward + " diamonds";
        }
        JSONObject data = new JSONObject(true);
        data.put("is_sign", today.equals(user.getString("last_sign_in")) ? 1 : 0);
        data.put("default_prize", prize);
        data.put("sign_total", total);
        data.put("gift_sign", user.getIntValue("gift_sign"));
        data.put("gift_total", user.getIntValue("gift_total"));
        return ok(msg, data);
    }

    /** Someone else to chat with, picked at random. */
    Object randomUser(BackendServer.Request r) {
        JSONObject me = profile.byWowo(r.get("wowo_id"));
        List<JSONObject> others = new ArrayList<>();
        for (JSONObject u : store.users.values()) {
            if (u != me && u.getIntValue("is_imperfect") != 2) {
                others.add(u);
            }
        }
        if (me == null || others.isEmpty()) {
            return fail("No user found");
        }
        return ok("", ProfileApi.view(others.get(store.random.nextInt(others.size()))));
    }

    /** Users the caller invited: status 0 not yet signed up in full, 1 reward to take, 2 taken. */
    Object invites(BackendServer.Request r) {
        JSONObject me = profile.byWowo(r.get("wowo_id"));
        if (me == null) {
            return fail("User does not exist");
        }
        Set<String> rewarded = inviteRewards.getOrDefault(me.getString("wowo_id"), new HashSet<>());
        int prize = store.config.getIntValue("invite_prize");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : store.users.values()) {
            if (me.getString("wowo_id").equals(u.getString("inviter_wowo_id"))) {
                JSONObject row = profile.brief(u);
                // the row shows it as the join time: a date, not the stored unix seconds
                row.put("time", ProfileApi.time(Long.parseLong(u.getString("register_time")) * 1000));
                row.put("status", rewarded.contains(u.getString("wowo_id")) ? "2" : u.getIntValue("is_imperfect") == 2 ? "0" : "1");
                row.put("prize_diamond", String.valueOf(prize));
                rows.add(row);
            }
        }
        return ok("", rows);
    }

    Object inviteReward(BackendServer.Request r) {
        JSONObject me = profile.byWowo(r.get("wowo_id"));
        JSONObject invitee = profile.byWowo(r.get("to_wowo_id"));
        if (me == null || invitee == null || !me.getString("wowo_id").equals(invitee.getString("inviter_wowo_id"))) {
            return fail("This user was not invited by you");
        }
        if (invitee.getIntValue("is_imperfect") == 2) {
            return fail("Your friend hasn't finished signing up yet");
        }
        Set<String> rewarded = inviteRewards.computeIfAbsent(me.getString("wowo_id"), k -> new HashSet<>());
        if (!rewarded.add(invitee.getString("wowo_id"))) {
            return fail("The reward has already been taken");
        }
        int prize = store.config.getIntValue("invite_prize");
        me.put("diamond_num", me.getIntValue("diamond_num") + prize);
        logMoney(store, me, "diamond", prize, "Invitation reward");
        return ok("Received", "");
    }

    // ---------------------------------------------------------------- settings

    Object feedback(BackendServer.Request r) {
        JSONObject user = profile.byWowo(r.get("wowo_id"));
        if (user == null) {
            return fail("User does not exist");
        }
        String info = r.get("info");
        if (info == null || info.trim().isEmpty()) {
            return fail("Please describe the problem");
        }
        JSONObject row = new JSONObject(true);
        row.put("wowo_id", user.getString("wowo_id"));
        row.put("info", info);
        row.put("contact", r.raw("contact"));
        row.put("imgs", pictures(r));
        row.put("time", System.currentTimeMillis());
        feedback.add(row);
        server.log("feedback from " + user.getString("wowo_id") + ": " + info);
        return ok("Submitted", "");
    }

    /** The pictures sent with feedback or a report (imgs, joined by ###). */
    static JSONArray pictures(BackendServer.Request r) {
        return r.get("imgs") == null ? new JSONArray() : JSONArray.parseArray(JSONArray.toJSONString(r.get("imgs").split("###")));
    }

    /** wowo_id reports r_wowo_id for a reason (cause), with words (info) and pictures (imgs, joined by ###). */
    Object report(BackendServer.Request r) {
        JSONObject user = profile.byWowo(r.get("wowo_id"));
        JSONObject reported = profile.byWowo(r.get("r_wowo_id"));
        if (user == null || reported == null) {
            return fail("User does not exist");
        }
        if (user == reported) {
            return fail("You can't report yourself");
        }
        String cause = r.get("cause");
        if (cause == null) {
            return fail("Please choose a reason");
        }
        JSONObject row = new JSONObject(true);
        row.put("wowo_id", user.getString("wowo_id"));
        row.put("r_wowo_id", reported.getString("wowo_id"));
        row.put("cause", cause);
        row.put("info", r.raw("info"));
        row.put("imgs", pictures(r));
        row.put("time", System.currentTimeMillis());
        reports.add(row);
        server.log("report from " + user.getString("wowo_id") + " on " + reported.getString("wowo_id") + ": " + cause);
        return ok("Reported", "");
    }

    /** The "me" tab's entries (the seed's), each opening its page of this host, with placeholder icons. */
    Object mineItems(BackendServer.Request r) {
        JSONArray seed = store.profile.getJSONArray("mine_items");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; seed != null && i < seed.size(); i++) {
            JSONObject row = new JSONObject(true);
            row.putAll(seed.getJSONObject(i));
            row.put("item_url", server.baseUrl() + row.getString("item_url"));
            row.put("item_icon", art(server, 0xFF00BCD4, "png"));
            rows.add(row);
        }
        return ok("", rows);
    }

    /** The bubbles' art (the store's bubble items), which the app downloads ahead into its bubble cache. */
    Object bubbleArt(BackendServer.Request r) {
        List<String> urls = new ArrayList<>();
        for (JSONObject item : items()) {
            if ("bubble".equals(item.getString("type"))) {
                urls.add(item.getString("img"));
            }
        }
        return ok("", urls);
    }

    List<JSONObject> feedbackReceived() {
        return feedback;
    }

    /** Drops uploaded pictures the app no longer uses (file_name: their addresses joined by ###). */
    Object deleteIcon(BackendServer.Request r) {
        String names = r.get("file_name");
        if (names == null) {
            return fail("No file");
        }
        int removed = 0;
        for (String url : names.split("###")) {
            int at = url.indexOf("/files/");
            if (at >= 0 && store.removeFile(url.substring(at))) {
                removed++;
            }
        }
        return ok("Deleted " + removed, "");
    }

    /** Real-name check: name, id number and the id photo; the account is marked as submitted. */
    Object realName(BackendServer.Request r) {
        JSONObject user = profile.byWowo(r.get("wowo_id"));
        if (user == null) {
            return fail("User does not exist");
        }
        if (r.get("true_name") == null || r.get("card_id") == null) {
            return fail("Please enter your name and id number");
        }
        if (r.files.isEmpty()) {
            return fail("Please upload the photo of your id");
        }
        for (BackendServer.Upload file : r.files.values()) {
            store.putFile(file);
        }
        user.put("true_name", r.get("true_name"));
        user.put("is_certification", 2);
        return ok("Submitted", "");
    }
}

// Stand-in for the app's HTTP backend, which can't be had here: the endpoints of the egg smashing /
// treasure box lottery and of the room games, with their state held in memory.
//
// Lottery (HBoxActivity, HEggActivity, HEggHomeDialog and their rank/record dialogs):
//   /api/egg_jm/dark_jm        draw: user_id, type (ordinary|magic|vouchers), number (1..100), room_id.
//                              Costs EGG_PRICES[type] diamonds a draw (vouchers: one eggDrop a draw),
//                              refused when the balance is short; each draw picks a prize from the seed
//                              gift list (weight 1/price; the ordinary box holds the gifts priced below
//                              the magic box's cost). Replies one EggModel per draw, each carrying the
//                              balance after the whole batch (user_diamond, eggDrop).
//   /wa/api/room/boss/bossRule the two boxes' prize images {putong, mafa}
//   /app/egg/getAwardTitle     notices of the latest prizes worth more than their draw {isActivity, list}
//   /app/egg/getRank           {today, yesterday}: users by the value of their prizes that day
//   /app/egg/getXingYun        the lucky draws (caidan), newest first, 20 a page
//   /api/egg_jm/getUserEggLog  the user's own draws, newest first, 20 a page
//
// Ten-second game (HGameTenDialog): /wa/api/game/rule/info gives the three tiers (need_coid and the prize
// bands of the stopped time); /api/ten_second/startGame (user_id, need_coid) takes the tier's cost and
// opens a play (linkid); /api/ten_second/endGame (user_id, linkid, now_second) pays the band the stopped
// time falls in.
//
// Room games: the host (the voice room) sends the fields of the game's XxxSendModel (LinkSendModel:
// roomid, send_wowoid, linkid, coin_num_need, people_num, start_num, index / bet_type, pk_is_agree ...)
// to /wa/api/game/<game>/<action> and gets back the game as LinkResultModel names it (linkid,
// pk_fa_wowoid, coin_num_need, people_num, canyu_num, all_coin_num, user_canyu, agree_list_info,
// type_status "1" inviting / "3" picking / "5" over, the result fields, coin_num of the sender).
// <game>: dice, turn_new (the turntable, PlateLayout), box, turn (TurnLayout); flag, poker and rotate
// are invitation games (below), with info, win_list and config as here. <action>: yaoqing/yaoqing (start:
// the starter's stake is taken, others are invited), agree/agree_refuse (pk_is_agree 1 joins and pays the
// stake, else declines), guess/start (a joined player's pick: bet_type big|small for dice, index
// 1..start_num for box; a box game whose players have all picked turns type_status "4"), start/play (the
// starter ends the game: the server draws and pays; the turn_new and turn games have no pick: the plate
// drops players, the turn wheel stops at one player's seat), info (the room's current game), win_list
// (the room's finished games, newest first, 20 a page), config (the start dialog's choices, as
// PlateStartModel: coin, people, flag). A stake above the sender's coins is refused.
// /wa/api/game/open_games lists the games of the room's game menu (BottomGameModel: game, game_name;
// face_file_url: an H5 game's page, one of the H5 pages this host serves).
// /api/rank/getGameRank: the players of one game (rank_index 1 the plate, 2 dice, 3 the ten-second game, 4 the
// flag game) in the period of date_index (0 today, 1 this week, 2 all time), in room_id when given, by the
// games they won (count).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

final class GameApi {

    /** Diamonds one draw of each box type costs (the prices the lottery screens show). */
    static final Map<String, Integer> EGG_PRICES = new LinkedHashMap<>();
    static final int EGG_MAX_DRAWS = 100;
    static final int PAGE_SIZE = 20;

    static {
        EGG_PRICES.put("ordinary", 100);
        EGG_PRICES.put("magic", 1000);
    }

    static final String[] ROOM_GAMES = {"dice", "turn_new", "insert_flag_new", "box", "turn", "rotate", "poker"};
    /** The ten-second game's tiers: the cost of a play. */
    static final int[] TEN_TIERS = {100, 500, 1000};
    /** Its prize bands: stopped time within [min, max] seconds pays the factor times the cost. */
    static final double[][] TEN_BANDS = {{10.00, 10.00, 10}, {9.90, 10.10, 3}, {9.50, 10.50, 1.5}};

    private final Store store;
    /** Ten-second plays by linkid: user_id, need_coid, and once ended the result. */
    final Map<String, JSONObject> tenPlays = new LinkedHashMap<>();
    /** The running or last room game by game + room id. */
    final Map<String, JSONObject> roomGames = new LinkedHashMap<>();
    /** Finished room games, oldest first. */
    final List<JSONObject> roomResults = new ArrayList<>();
    private int nextLink = 1;
    /** Every lottery draw, oldest first: EggModel fields plus user_id and the draw's day and type. */
    final List<JSONObject> eggLog = new ArrayList<>();

    private final BackendServer server;

    private GameApi(BackendServer server) {
        this.store = server.store();
        this.server = server;
    }

    static void register(BackendServer server) {
        GameApi api = new GameApi(server);
        server.route("/api/egg_jm/dark_jm", api::smashEgg);
        server.route("/wa/api/room/boss/bossRule", api::boxGifts);
        server.route("/app/egg/getAwardTitle", api::eggNotices);
        server.route("/app/egg/getRank", api::eggRank);
        server.route("/app/egg/getXingYun", api::eggLuck);
        server.route("/api/egg_jm/getUserEggLog", api::userEggLog);
        server.route("/wa/api/game/rule/info", api::tenTiers);
        server.route("/api/ten_second/startGame", api::tenStart);
        server.route("/api/ten_second/endGame", api::tenEnd);
        for (String game : ROOM_GAMES) {
            String base = "/wa/api/game/" + game;
            boolean invite = java.util.Arrays.asList(INVITE_GAMES).contains(game);
            server.route(base + "/yaoqing/yaoqing", r -> api.roomStart(game, r));
            server.route(base + "/agree/agree_refuse", r -> invite ? api.inviteAnswer(game, r) : api.roomJoin(game, r));
            server.route(base + "/guess/start", r -> invite ? api.invitePick(game, r) : api.roomPick(game, r));
            server.route(base + "/start/play", r -> invite ? api.invitePlay(game, r) : api.roomPlay(game, r));
            server.route(base + "/info", r -> api.roomInfo(game, r));
            server.route(base + "/win_list", r -> api.roomWinList(game, r));
            server.route(base + "/config", r -> api.roomConfig(game, r));
        }
        server.route("/wa/api/game/open_games", api::openGames);
        server.route("/api/rank/getGameRank", api::gameRank);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(long offsetDays) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offsetDays * ShopApi.DAY));
    }

    // ---------------------------------------------------------------- lottery

    /** The gifts a box of the type can give: the magic box all seed gifts, the ordinary box those
     *  priced below one magic draw. */
    List<JSONObject> prizePool(String type) {
        List<JSONObject> pool = new ArrayList<>();
        for (Object o : store.gifts) {
            JSONObject gift = (JSONObject) o;
            if ("magic".equals(type) || gift.getIntValue("price") < EGG_PRICES.get("magic")) {
                pool.add(gift);
            }
        }
        return pool;
    }

    /** One gift from the pool, each weighted by 1/price (a cheap gift is drawn more often). */
    JSONObject drawPrize(List<JSONObject> pool) {
        double total = 0;
        for (JSONObject gift : pool) {
            total += 1.0 / Math.max(1, gift.getIntValue("price"));
        }
        double pick = store.random.nextDouble() * total;
        for (JSONObject gift : pool) {
            pick -= 1.0 / Math.max(1, gift.getIntValue("price"));
            if (pick < 0) {
                return gift;
            }
        }
        return pool.get(pool.size() - 1);
    }

    Object smashEgg(BackendServer.Request r) {
        JSONObject user = store.user(r.get("user_id"));
        if (user == null) {
            return fail("User does not exist");
        }
        String type = r.get("type");
        int number = r.getInt("number", 0);
        if (type == null || !(EGG_PRICES.containsKey(type) || "vouchers".equals(type))) {
            return fail("Unknown box type");
        }
        if (number < 1 || number > EGG_MAX_DRAWS) {
            return fail("Draw 1 to " + EGG_MAX_DRAWS + " times");
        }
        // vouchers are drawn from the ordinary box
        boolean vouchers = "vouchers".equals(type);
        if (vouchers) {
            if (user.getIntValue("eggDrop") < number) {
                return fail("Not enough vouchers");
            }
            user.put("eggDrop", user.getIntValue("eggDrop") - number);
        } else {
            int cost = EGG_PRICES.get(type) * number;
            if (user.getIntValue("diamond_num") < cost) {
                return fail("Not enough diamonds");
            }
            user.put("diamond_num", user.getIntValue("diamond_num") - cost);
        }
        int drawCost = vouchers ? EGG_PRICES.get("ordinary") : EGG_PRICES.get(type);
        List<JSONObject> pool = prizePool(vouchers ? "ordinary" : type);
        JSONArray results = new JSONArray();
        String time = now();
        for (int i = 0; i < number; i++) {
            JSONObject gift = drawPrize(pool);
            JSONObject egg = new JSONObject(true);
            egg.put("count", "1");
            egg.put("user_id", user.getString("user_id"));
            egg.put("nickname", user.getString("nickname"));
            egg.put("icon_url", user.getString("icon_url"));
            egg.put("gift_id", gift.getString("gift_id"));
            egg.put("gift_name", gift.getString("gift_name"));
            egg.put("gift_img", gift.getString("gift_img"));
            egg.put("price", gift.getString("price"));
            egg.put("add_time", time);
            egg.put("tag_str", "");
            // a prize worth more than the draw is a lucky one
            egg.put("caidan", gift.getIntValue("price") > drawCost ? "1" : "0");
            egg.put("type", type);
            egg.put("room_id", r.get("room_id"));
            egg.put("day", day(0));
            eggLog.add(egg);
            results.add(egg);
        }
        for (Object o : results) {
            JSONObject egg = (JSONObject) o;
            egg.put("user_diamond", String.valueOf(user.getIntValue("diamond_num")));
            egg.put("eggDrop", user.getIntValue("eggDrop"));
        }
        return ok("", results);
    }

    Object boxGifts(BackendServer.Request r) {
        JSONObject data = new JSONObject(true);
        data.put("putong", images(prizePool("ordinary")));
        data.put("mafa", images(prizePool("magic")));
        return ok("", data);
    }

    private static List<String> images(List<JSONObject> gifts) {
        List<String> list = new ArrayList<>();
        for (JSONObject gift : gifts) {
            list.add(gift.getString("gift_img"));
        }
        return list;
    }

    Object eggNotices(BackendServer.Request r) {
        List<String> list = new ArrayList<>();
        for (int i = eggLog.size() - 1; i >= 0 && list.size() < 10; i--) {
            JSONObject egg = eggLog.get(i);
            if ("1".equals(egg.getString("caidan"))) {
                list.add(egg.getString("nickname") + " got " + egg.getString("gift_name"));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("isActivity", "0");
        data.put("list", list);
        return ok("", data);
    }

    Object eggRank(BackendServer.Request r) {
        JSONObject data = new JSONObject(true);
        data.put("today", rankOfDay(day(0)));
        data.put("yesterday", rankOfDay(day(-1)));
        return ok("", data);
    }

    /** The users who drew that day, by the summed price of their prizes, highest first. */
    private List<JSONObject> rankOfDay(String day) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JSONObject egg : eggLog) {
            if (day.equals(egg.getString("day"))) {
                sums.merge(egg.getString("user_id"), egg.getIntValue("price"), Integer::sum);
            }
        }
        List<JSONObject> rank = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sums.entrySet()) {
            JSONObject user = store.user(e.getKey());
            JSONObject row = new JSONObject(true);
            row.put("user_id", e.getKey());
            row.put("nickname", user == null ? "" : user.getString("nickname"));
            row.put("icon_url", user == null ? "" : user.getString("icon_url"));
            row.put("count", String.valueOf(e.getValue()));
            rank.add(row);
        }
        rank.sort((a, b) -> Integer.compare(b.getIntValue("count"), a.getIntValue("count")));
        return rank;
    }

    Object eggLuck(BackendServer.Request r) {
        List<JSONObject> lucky = new ArrayList<>();
        for (int i = eggLog.size() - 1; i >= 0; i--) {
            if ("1".equals(eggLog.get(i).getString("caidan"))) {
                lucky.add(eggLog.get(i));
            }
        }
        return ok("", page(lucky, r.getInt("page", 1)));
    }

    Object userEggLog(BackendServer.Request r) {
        String userId = r.get("user_id");
        if (store.user(userId) == null) {
            return fail("User does not exist");
        }
        List<JSONObject> own = new ArrayList<>();
        for (int i = eggLog.size() - 1; i >= 0; i--) {
            if (userId.equals(eggLog.get(i).getString("user_id"))) {
                own.add(eggLog.get(i));
            }
        }
        return ok("", page(own, r.getInt("page", 1)));
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    // ---------------------------------------------------------------- ten-second game

    Object tenTiers(BackendServer.Request r) {
        JSONArray tiers = new JSONArray();
        int id = 1;
        for (int cost : TEN_TIERS) {
            JSONObject tier = new JSONObject(true);
            tier.put("need_coid", cost);
            JSONArray bands = new JSONArray();
            for (double[] band : TEN_BANDS) {
                JSONObject item = new JSONObject(true);
                item.put("id", String.valueOf(id++));
                item.put("type", "coin");
                item.put("msg", String.format("%.2f-%.2f", band[0], band[1]));
                item.put("win_coin", String.valueOf(Math.round(band[2] * cost)));
                item.put("second_min", String.format("%.2f", band[0]));
                item.put("second_max", String.format("%.2f", band[1]));
                item.put("specially_type", band[0] == band[1] ? "1" : "0");
                bands.add(item);
            }
            tier.put("list", bands);
            tiers.add(tier);
        }
        return ok("", tiers);
    }

    /** Takes the cost in coins; diamonds make up a shortfall at the config's exchange ratio (the
     *  ten-second screen lets them count). False when both together fall short. */
    boolean payWithDiamonds(JSONObject user, int cost) {
        int ratio = Math.max(1, store.config.getIntValue("exchange_ratio"));
        int coins = user.getIntValue("coin_num");
        int diamonds = user.getIntValue("diamond_num");
        if ((long) coins + (long) diamonds * ratio < cost) {
            return false;
        }
        int fromCoins = Math.min(coins, cost);
        int rest = cost - fromCoins;
        user.put("coin_num", coins - fromCoins);
        user.put("diamond_num", diamonds - (rest + ratio - 1) / ratio);
        return true;
    }

    Object tenStart(BackendServer.Request r) {
        JSONObject user = store.user(r.get("user_id"));
        if (user == null) {
            return fail("User does not exist");
        }
        int cost = r.getInt("need_coid", -1);
        boolean tier = false;
        for (int t : TEN_TIERS) {
            tier |= t == cost;
        }
        if (!tier) {
            return fail("Unknown tier");
        }
        if (!payWithDiamonds(user, cost)) {
            return fail("Not enough coins");
        }
        JSONObject play = new JSONObject(true);
        play.put("linkid", "ten" + (nextLink++));
        play.put("user_id", user.getString("user_id"));
        play.put("need_coid", String.valueOf(cost));
        tenPlays.put(play.getString("linkid"), play);
        JSONObject data = new JSONObject(true);
        data.putAll(play);
        data.put("coin_num", user.getIntValue("coin_num"));
        data.put("diamond_num", user.getIntValue("diamond_num"));
        return ok("", data);
    }

    Object tenEnd(BackendServer.Request r) {
        JSONObject user = store.user(r.get("user_id"));
        JSONObject play = r.get("linkid") == null ? null : tenPlays.get(r.get("linkid"));
        if (user == null || play == null || !play.getString("user_id").equals(user.getString("user_id"))) {
            return fail("No such play");
        }
        if (play.containsKey("now_second")) {
            return fail("This play has ended");
        }
        double seconds;
        try {
            seconds = Double.parseDouble(r.get("now_second"));
        } catch (RuntimeException e) {
            return fail("No time");
        }
        int cost = play.getIntValue("need_coid");
        int win = 0;
        String winId = "0";
        int id = 1 + indexOf(TEN_TIERS, cost) * TEN_BANDS.length;
        for (double[] band : TEN_BANDS) {
            // two decimals, as the screen shows the time
            if (Math.round(seconds * 100) >= Math.round(band[0] * 100) && Math.round(seconds * 100) <= Math.round(band[1] * 100)) {
                win = (int) Math.round(band[2] * cost);
                winId = String.valueOf(id);
                break;
            }
            id++;
        }
        user.put("coin_num", user.getIntValue("coin_num") + win);
        play.put("now_second", seconds);
        play.put("win_coin", String.valueOf(win));
        play.put("win_id", winId);
        play.put("show_msg", win > 0 ? "You won " + win + " coins" : "No prize this time");
        play.put("add_time", now());
        JSONObject data = new JSONObject(true);
        data.putAll(play);
        data.put("coin_num", user.getIntValue("coin_num"));
        data.put("diamond_num", user.getIntValue("diamond_num"));
        return ok("", data);
    }

    private static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }

    // ---------------------------------------------------------------- room games

    private static boolean picks(String game) {
        return !"turn_new".equals(game) && !"turn".equals(game);
    }

    private JSONObject player(JSONObject user, int stake) {
        JSONObject p = new JSONObject(true);
        p.put("send_wowoid", user.getString("wowo_id"));
        p.put("user_id", user.getString("wowo_id"));
        p.put("nickname", user.getString("nickname"));
        p.put("icon_url", user.getString("icon_url"));
        p.put("coin_num_need", String.valueOf(stake));
        p.put("money_type", "coin");
        return p;
    }

    private JSONObject game(String game, BackendServer.Request r) {
        JSONObject g = roomGames.get(game + "/" + r.get("roomid"));
        if (g != null && r.get("linkid") != null && !r.get("linkid").equals(g.getString("linkid"))) {
            return null;
        }
        return g;
    }

    private static JSONObject findPlayer(JSONObject g, String wowoId) {
        for (Object o : g.getJSONArray("user_canyu")) {
            if (((JSONObject) o).getString("send_wowoid").equals(wowoId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The game as the sender sees it, with the sender's balance. */
    private JSONObject view(JSONObject g, JSONObject sender) {
        JSONObject data = new JSONObject(true);
        data.putAll(g);
        JSONArray players = g.getJSONArray("user_canyu");
        data.put("canyu_num", String.valueOf(players.size()));
        data.put("agree_list_info", players);
        data.put("all_coin_num", String.valueOf(players.size() * g.getIntValue("coin_num_need")));
        if ("dice".equals(g.getString("game_type"))) {
            JSONObject betInfo = new JSONObject(true);
            JSONArray big = new JSONArray();
            JSONArray small = new JSONArray();
            for (Object o : players) {
                JSONObject p = (JSONObject) o;
                if ("big".equals(p.getString("bet_type"))) {
                    big.add(p);
                } else if ("small".equals(p.getString("bet_type"))) {
                    small.add(p);
                }
            }
            betInfo.put("bet_big", big);
            betInfo.put("bet_small", small);
            data.put("bet_info", betInfo);
        }
        if ("box".equals(g.getString("game_type")) || "turn".equals(g.getString("game_type"))) {
            boardView(g, data, players);
        }
        if ("poker".equals(g.getString("game_type"))) {
            JSONArray agree = new JSONArray();
            for (String id : g.getString("pk_invitation_wowoid").split("###")) {
                JSONObject a = new JSONObject(true);
                a.put("send_wowoid", id);
                a.put("status", id.equals(g.getString("dealer_wowoid")) ? 2 : findPlayer(g, id) != null ? 1 : g.getJSONArray("refuse_list").contains(id) ? 4 : 0);
                agree.add(a);
            }
            data.put("agree_list", agree);
        }
        if (sender != null) {
            data.put("send_wowoid", sender.getString("wowo_id"));
            data.put("coin_num", sender.getIntValue("coin_num"));
            data.put("diamond_num", sender.getIntValue("diamond_num"));
        }
        // the players stand in several lists: write each out in full, not as a reference
        return JSON.parseObject(JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect));
    }

    Object roomStart(String game, BackendServer.Request r) {
        JSONObject user = store.userByWowoId(r.get("send_wowoid"));
        String roomId = r.get("roomid");
        if (user == null || roomId == null) {
            return fail("User does not exist");
        }
        JSONObject running = roomGames.get(game + "/" + roomId);
        if (running != null && !"5".equals(running.getString("type_status"))) {
            return fail("A game is already running in this room");
        }
        if (java.util.Arrays.asList(INVITE_GAMES).contains(game)) {
            return inviteStart(game, r, user, roomId);
        }
        int stake = Math.max(0, r.getInt("coin_num_need", 0));
        int people = r.getInt("people_num", 2);
        int slots = r.getInt("flag_num", people);
        if (people < 2 || slots < 1) {
            return fail("A game needs at least two players");
        }
        if (user.getIntValue("coin_num") < stake) {
            return fail("Not enough coins");
        }
        user.put("coin_num", user.getIntValue("coin_num") - stake);
        JSONObject g = new JSONObject(true);
        g.put("game_type", game);
        g.put("roomid", roomId);
        g.put("linkid", game + (nextLink++));
        g.put("pk_fa_wowoid", user.getString("wowo_id"));
        g.put("pk_invitation_wowoid", r.get("pk_invitation_wowoid"));
        g.put("coin_num_need", String.valueOf(stake));
        g.put("people_num", String.valueOf(people));
        g.put("start_num", String.valueOf(slots));
        g.put("pk_invite_time", 30);
        g.put("pk_invite_msg", user.getString("nickname") + ": " + game + " " + stake);
        g.put("type_status", "1");
        JSONArray players = new JSONArray();
        players.add(player(user, stake));
        g.put("user_canyu", players);
        g.put("add_time", now());
        roomGames.put(game + "/" + roomId, g);
        return ok("", view(g, user));
    }

    Object roomJoin(String game, BackendServer.Request r) {
        JSONObject user = store.userByWowoId(r.get("send_wowoid"));
        JSONObject g = game(game, r);
        if (user == null || g == null || "5".equals(g.getString("type_status"))) {
            return fail("The game is over");
        }
        if (!"1".equals(r.get("pk_is_agree"))) {
            JSONArray declined = g.getJSONArray("refuse_list");
            if (declined == null) {
                declined = new JSONArray();
                g.put("refuse_list", declined);
            }
            declined.add(user.getString("wowo_id"));
            return ok("", view(g, user));
        }
        if (findPlayer(g, user.getString("wowo_id")) != null) {
            return fail("You have joined");
        }
        JSONArray players = g.getJSONArray("user_canyu");
        if (!"1".equals(g.getString("type_status")) || players.size() >= g.getIntValue("people_num")) {
            return fail("The game is full");
        }
        int stake = g.getIntValue("coin_num_need");
        if (user.getIntValue("coin_num") < stake) {
            return fail("Not enough coins");
        }
        user.put("coin_num", user.getIntValue("coin_num") - stake);
        players.add(player(user, stake));
        if (players.size() >= g.getIntValue("people_num")) {
            g.put("type_status", "3");
        }
        return ok("", view(g, user));
    }

    Object roomPick(String game, BackendServer.Request r) {
        JSONObject user = store.userByWowoId(r.get("send_wowoid"));
        JSONObject g = game(game, r);
        if (user == null || g == null || "5".equals(g.getString("type_status"))) {
            return fail("The game is over");
        }
        JSONObject me = findPlayer(g, user.getString("wowo_id"));
        if (me == null) {
            return fail("You have not joined this game");
        }
        if (!picks(game)) {
            return fail("This game has no pick");
        }
        if ("dice".equals(game)) {
            String bet = r.get("bet_type");
            if (!"big".equals(bet) && !"small".equals(bet)) {
                return fail("Pick big or small");
            }
            me.put("bet_type", bet);
        } else {
            int index = r.getInt("index", 0);
            if (index < 1 || index > g.getIntValue("start_num")) {
                return fail("No such place");
            }
            me.put("index", index);
            if ("box".equals(game) && "3".equals(g.getString("type_status")) && allPicked(g)) {
                g.put("type_status", "4");
            }
        }
        return ok("", view(g, user));
    }

    Object roomPlay(String game, BackendServer.Request r) {
        JSONObject user = store.userByWowoId(r.get("send_wowoid"));
        JSONObject g = game(game, r);
        if (user == null || g == null || "5".equals(g.getString("type_status"))) {
            return fail("The game is over");
        }
        if (!user.getString("wowo_id").equals(g.getString("pk_fa_wowoid"))) {
            return fail("Only the starter can start the game");
        }
        List<JSONObject> players = new ArrayList<>();
        for (Object o : g.getJSONArray("user_canyu")) {
            players.add((JSONObject) o);
        }
        if (players.size() < 2) {
            return fail("A game needs at least two players");
        }
        if ("dice".equals(game)) {
            // a player who placed no bet sits this roll out and gets the stake back
            List<JSONObject> betting = new ArrayList<>();
            for (JSONObject p : players) {
                if (p.containsKey("bet_type")) {
                    betting.add(p);
                } else {
                    JSONObject u = store.userByWowoId(p.getString("send_wowoid"));
                    u.put("coin_num", u.getIntValue("coin_num") + g.getIntValue("coin_num_need"));
                    p.put("add_coin_num", g.getString("coin_num_need"));
                    p.put("coin_num", u.getIntValue("coin_num"));
                }
            }
            if (betting.isEmpty()) {
                return fail("Nobody has bet");
            }
            players = betting;
        } else if (picks(game)) {
            for (JSONObject p : players) {
                if (!p.containsKey("bet_type") && !p.containsKey("index")) {
                    return fail("Not everyone has picked");
                }
            }
        }
        List<JSONObject> winners = new ArrayList<>();
        switch (game) {
            case "dice": {
                JSONObject dices = new JSONObject(true);
                int total = 0;
                for (int i = 1; i <= 3; i++) {
                    int d = 1 + store.random.nextInt(6);
                    dices.put("dice" + i, d);
                    total += d;
                }
                String winType = total >= 11 ? "big" : "small";
                g.put("dices", dices);
                g.put("dice_win_type", winType);
                g.put("win_type", winType);
                for (JSONObject p : players) {
                    if (winType.equals(p.getString("bet_type"))) {
                        winners.add(p);
                    }
                }
                break;
            }
            case "turn_new": {
                // the plate drops players one by one in a random order; the last one left wins
                List<JSONObject> order = new ArrayList<>(players);
                java.util.Collections.shuffle(order, store.random);
                JSONArray rankInfo = new JSONArray();
                for (int i = order.size() - 1; i >= 0; i--) {
                    JSONObject row = new JSONObject(true);
                    row.putAll(order.get(i));
                    row.put("rank", String.valueOf(order.size() - i));
                    rankInfo.add(row);
                }
                winners.add(order.get(order.size() - 1));
                g.put("rank_info", rankInfo);
                g.put("out_user", order.get(order.size() - 2));
                break;
            }
            case "box":
            case "turn": {
                // box: the prize is in one of the boxes, its pickers win; turn: the ball stops at
                // one player's seat
                int index = 1 + store.random.nextInt("turn".equals(game) ? players.size() : g.getIntValue("start_num"));
                g.put("index", index);
                g.put("index_num", index);
                g.put("win_index_num", index);
                for (int i = 0; i < players.size(); i++) {
                    if (index == ("turn".equals(game) ? i + 1 : players.get(i).getIntValue("index"))) {
                        winners.add(players.get(i));
                    }
                }
                break;
            }
        }
        settle(g, players, winners);
        JSONArray history = new JSONArray();
        for (int i = roomResults.size() - 1; i >= 0 && history.size() < 10; i--) {
            JSONObject past = roomResults.get(i);
            if (game.equals(past.getString("game_type")) && g.getString("roomid").equals(past.getString("roomid"))) {
                JSONObject h = new JSONObject(true);
                h.put("add_time", past.getString("end_time"));
                h.put("win_type", past.getString("win_type"));
                history.add(h);
            }
        }
        g.put("history_win", history);
        return ok("", view(g, user));
    }

    /** The game is over: the pot (every player's stake) goes to the winners in equal parts, the
     *  remainder to the first; with no winner each player gets the stake back. The game is kept
     *  among the results. */
    private void settle(JSONObject g, List<JSONObject> players, List<JSONObject> winners) {
        int stake = g.getIntValue("coin_num_need");
        int pot = stake * players.size();
        JSONArray won = new JSONArray();
        JSONArray lost = new JSONArray();
        for (JSONObject p : players) {
            int add = 0;
            if (winners.isEmpty()) {
                add = stake;
            } else if (winners.contains(p)) {
                add = pot / winners.size() + (p == winners.get(0) ? pot % winners.size() : 0);
            }
            JSONObject user = store.userByWowoId(p.getString("send_wowoid"));
            user.put("coin_num", user.getIntValue("coin_num") + add);
            p.put("add_coin_num", String.valueOf(add));
            p.put("coin", String.valueOf(add));
            p.put("all_coin_num", String.valueOf(add));
            p.put("coin_num", user.getIntValue("coin_num"));
            p.put("country_image", user.getString("country_img")); // the prize box shows its winner's flag
            (winners.contains(p) ? won : lost).add(p);
        }
        g.put("win_user", won);
        g.put("lost_user", lost);
        g.put("win_userinfo", won);
        g.put("rank_user", won);
        if (!winners.isEmpty()) {
            g.put("win_data", winners.get(0));
        }
        g.put("type_status", "5");
        g.put("game_over", "true");
        g.put("end_time", now());
        roomResults.add(g);
    }

    /** The games of the game rank's tabs, by rank_index. */
    static final String[] RANK_GAMES = {"", "turn_new", "dice", "ten_second", "insert_flag_new"};

    static long ms(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    Object gameRank(BackendServer.Request r) {
        int index = r.getInt("rank_index", 0);
        if (index < 1 || index >= RANK_GAMES.length) {
            return fail("Unknown rank");
        }
        long from = ProfileApi.since(r.getInt("date_index", 0));
        String roomId = r.get("room_id");
        // wowo_id -> {games won, games played}
        Map<String, int[]> players = new LinkedHashMap<>();
        if ("ten_second".equals(RANK_GAMES[index])) {
            for (JSONObject play : tenPlays.values()) {
                if (play.containsKey("now_second") && ms(play.getString("add_time")) >= from) {
                    int[] n = players.computeIfAbsent(store.user(play.getString("user_id")).getString("wowo_id"), k -> new int[2]);
                    n[0] += play.getIntValue("win_coin") > 0 ? 1 : 0;
                    n[1]++;
                }
            }
        }
        for (JSONObject g : roomResults) {
            // a game called off was not played
            if (!RANK_GAMES[index].equals(g.getString("game_type")) || ms(g.getString("end_time")) < from
                    || (roomId != null && !roomId.equals(g.getString("roomid"))) || "-1".equals(g.getString("end_status"))) {
                continue;
            }
            for (Object o : g.getJSONArray("user_canyu")) {
                int[] n = players.computeIfAbsent(((JSONObject) o).getString("send_wowoid"), k -> new int[2]);
                n[0] += g.getJSONArray("win_user").contains(o) ? 1 : 0;
                n[1]++;
            }
        }
        List<Map.Entry<String, int[]>> sorted = new ArrayList<>(players.entrySet());
        sorted.sort((a, b) -> a.getValue()[0] != b.getValue()[0] ? b.getValue()[0] - a.getValue()[0] : b.getValue()[1] - a.getValue()[1]);
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> e : sorted) {
            JSONObject u = store.userByWowoId(e.getKey());
            JSONObject row = new JSONObject(true);
            row.put("wowo_id", e.getKey());
            row.put("nickname", u.getString("nickname"));
            row.put("icon_url", u.getString("icon_url"));
            row.put("sex", u.getIntValue("sex"));
            row.put("count", String.valueOf(e.getValue()[0]));
            row.put("count_new", e.getValue()[0]);
            rows.add(row);
        }
        return ok("", rows);
    }

    /** The menu keys (BottomGameAdapter) and the game each opens; an H5 game's third field is its
     *  page on this host (the app opens it in RoomGameDialog). */
    static final String[][] MENU = {{"dice", "dice"}, {"ten", "ten_second"}, {"TurnNew", "turn_new"},
            {"TurnNew1_9", "rotate"}, {"InsertFlag", "insert_flag_new"}, {"box", "box"}, {"poker", "poker"}, {"turn", "turn"},
            {"Lucky777", "lucky777", "h5/#/lucky777"}};

    Object openGames(BackendServer.Request r) {
        JSONArray games = new JSONArray();
        for (String[] item : MENU) {
            JSONObject g = new JSONObject(true);
            g.put("game", item[0]);
            g.put("game_name", item[1]);
            g.put("imgName", "");
            g.put("face_file_url", item.length > 2 ? server.baseUrl() + item[2] : "");
            games.add(g);
        }
        return ok("", games);
    }

    Object roomConfig(String game, BackendServer.Request r) {
        JSONObject data = new JSONObject(true);
        data.put("roomid", r.get("roomid"));
        data.put("game_type", game);
        data.put("coin", java.util.Arrays.asList("100", "500", "1000", "5000"));
        data.put("people", java.util.Arrays.asList("2", "3", "4", "5", "6"));
        data.put("flag", java.util.Arrays.asList("4", "6", "8", "9"));
        return ok("", data);
    }

    Object roomInfo(String game, BackendServer.Request r) {
        JSONObject g = game(game, r);
        if (g == null) {
            return fail("No game in this room");
        }
        return ok("", view(g, store.userByWowoId(r.get("send_wowoid"))));
    }

    /** Dice: the room's results (add_time, win_type), newest first. The other games: the room's
     *  players by the coins they won, highest first. */
    Object roomWinList(String game, BackendServer.Request r) {
        String roomId = r.get("roomid");
        List<JSONObject> rows = new ArrayList<>();
        Map<String, JSONObject> byUser = new LinkedHashMap<>();
        for (int i = roomResults.size() - 1; i >= 0; i--) {
            JSONObject past = roomResults.get(i);
            if (!game.equals(past.getString("game_type")) || (roomId != null && !roomId.equals(past.getString("roomid")))) {
                continue;
            }
            if ("dice".equals(game)) {
                JSONObject h = new JSONObject(true);
                h.put("add_time", past.getString("end_time"));
                h.put("win_type", past.getString("win_type"));
                rows.add(h);
                continue;
            }
            for (Object o : past.getJSONArray("win_user")) {
                JSONObject w = (JSONObject) o;
                JSONObject row = byUser.computeIfAbsent(w.getString("send_wowoid"), k -> {
                    JSONObject n = new JSONObject(true);
                    n.put("user_id", w.getString("user_id"));
                    n.put("nickname", w.getString("nickname"));
                    n.put("icon_url", w.getString("icon_url"));
                    n.put("coin", "0");
                    return n;
                });
                row.put("coin", String.valueOf(row.getIntValue("coin") + w.getIntValue("add_coin_num")));
            }
        }
        if (!"dice".equals(game)) {
            rows.addAll(byUser.values());
            rows.sort((a, b) -> Integer.compare(b.getIntValue("coin"), a.getIntValue("coin")));
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).put("rank", String.valueOf(i + 1));
            }
        }
        return ok("", page(rows, r.getInt("page", 1)));
    }

    // ---------------------------------------------------------------- invitation games: flag, poker, rotate
    //
    // The starter names the players by their seats (pk_invitation_wowoid: "###"-joined wowo ids, the
    // starter's own seat among them, who is in at once); each other named player agrees or refuses
    // (agree/agree_refuse, pk_is_agree). Once all have answered, with two players or more, the game
    // goes on (type_status "2": the starter's start/play opens it; for rotate the turns begin at once);
    // with fewer it is off (type_status "5", end_status "-1"). These games take no stake.
    // Flag (insert_flag_new): start/play lays out FLAG_BOXES boxes (chequer: index, choice = the wowo ids
    //   on it); each player picks one (guess/start index), several may share one; after the last pick the
    //   server hides the flag in one of the picked boxes: its players win (win_userinfo on the box,
    //   flag_list: their seats hold the flag for FLAG_HOLD seconds).
    // Poker: start/play deals start_num (poker_card_Num, 2..4) cards to each player (user_card_info,
    //   type 3 for the starter, 1 for the others); each shows his hand (guess/start type 1) or discards
    //   it (type 2); after the last, or the starter's second start/play, the highest shown hand wins
    //   (card values summed, ace high); pk_invite_msg tells the result. The starter may name one of the
    //   seats (three or more) the dealer (dealer_wowoid): his answer (agree/agree_refuse pk_is_dealer 1,
    //   public_poker_card_num 0..5) makes him deal that many common cards (dealer_card) and hold no
    //   hand (type 2), pk_is_dealer 0 makes him a player. He opens the common cards in turn (guess/start
    //   dealer_card: the next card); a player may show the cards he picks (type 3, send_cards) with open
    //   common cards (dealer_card), which count with them (send_dealer_card). agree_list: the named
    //   seats' status (1 in, 2 the dealer, 4 refused).
    // Rotate: the wheel has start_num sectors with the starter's texts (msg_list); the players take
    //   turns in seat order (turn_num: the index of the player on turn in user_canyu, mic: his seat; step 2); the player on turn spins (guess/start): the server
    //   draws a sector (win_index_num), the player is added to its choice (step 3); the starter's
    //   start/play passes the turn on, after the last player the game is over (end_status "2");
    //   start/play with end_status -1 closes it.

    static final String[] INVITE_GAMES = {"insert_flag_new", "poker", "rotate"};
    static final int FLAG_BOXES = 5;
    static final int FLAG_HOLD = 300;

    /** The start of an invitation game, once roomStart has found the starter and no game running. */
    Object inviteStart(String game, BackendServer.Request r, JSONObject user, String roomId) {
        List<String> ids = new ArrayList<>();
        List<String> mics = new ArrayList<>();
        String[] named = String.valueOf(r.get("pk_invitation_wowoid")).split("###");
        for (int i = 0; i < named.length; i++) {
            if (store.userByWowoId(named[i]) != null && !ids.contains(named[i])) {
                ids.add(named[i]);
                // flag and poker name no seats
                mics.add(r.get("mic_nums") == null ? "0" : r.get("mic_nums").split("###")[i]);
            }
        }
        if (ids.size() < (ids.contains(r.get("dealer_wowoid")) ? 3 : 2)) {
            return fail("A game needs at least two players");
        }
        int num = r.getInt("start_num", r.getInt("poker_card_Num", 0));
        JSONArray texts = "rotate".equals(game) ? JSON.parseArray(r.get("msg_list")) : null;
        JSONObject g = new JSONObject(true);
        g.put("game_type", game);
        g.put("roomid", roomId);
        g.put("linkid", game + (nextLink++));
        g.put("pk_fa_wowoid", user.getString("wowo_id"));
        g.put("pk_invitation_wowoid", String.join("###", ids));
        g.put("mic_nums", String.join("###", mics));
        if (ids.contains(r.get("dealer_wowoid"))) {
            g.put("dealer_wowoid", r.get("dealer_wowoid"));
        }
        g.put("start_num", String.valueOf(num));
        g.put("pk_invite_time", 30);
        g.put("pk_invite_msg", user.getString("nickname") + " invites you to play");
        g.put("type_status", "1");
        JSONArray players = new JSONArray();
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).equals(user.getString("wowo_id"))) {
                players.add(invitee(user, g, i));
            }
        }
        g.put("user_canyu", players);
        g.put("refuse_list", new JSONArray());
        if (texts != null) {
            for (int i = 0; i < texts.size(); i++) {
                texts.getJSONObject(i).put("index_num", i + 1);
                texts.getJSONObject(i).put("choice", new JSONArray());
            }
            g.put("msg_list", texts);
        }
        g.put("add_time", now());
        roomGames.put(game + "/" + roomId, g);
        return ok("", view(g, user));
    }

    /** A player of an invitation game, with the seat (mic) the starter picked him on. */
    private JSONObject invitee(JSONObject user, JSONObject g, int i) {
        JSONObject p = player(user, 0);
        p.put("mic", Integer.parseInt(g.getString("mic_nums").split("###")[i]));
        return p;
    }

    Object inviteAnswer(String game, BackendServer.Request r) {
        JSONObject user = store.userByWowoId(r.get("send_wowoid"));
        JSONObject g = game(game, r);
        if (user == null || g == null || !"1".equals(g.getString("type_status"))) {
            return fail("The invitation is over");
        }
        String id = user.getString("wowo_id");
        boolean dealer = id.equals(g.getString("dealer_wowoid")) && !g.containsKey("pk_is_dealer");
        List<String> ids = java.util.Arrays.asList(g.getString("pk_invitation_wowoid").split("###"));
        JSONArray players = g.getJSONArray("user_canyu");
        JSONArray refused = g.getJSONArray("refuse_list");
        if (!ids.contains(id)) {
            return fail("You are not invited");
        }
        if (!dealer && (findPlayer(g, id) != null || refused.contains(id))) {
            return fail("You have answered");
        }
        boolean agree = "1".equals(r.get("pk_is_agree"));
        if (dealer) {
            g.put("pk_is_dealer", agree ? r.getInt("pk_is_dealer", 0) : 0);
            g.put("public_poker_card_num", Math.min(5, r.getInt("public_poker_card_num", 0)));
        }
        if (agree && findPlayer(g, id) == null) {
            players.add(invitee(user, g, ids.indexOf(id)));
        } else if (!agree) {
            refused.add(id);
        }
        if (players.size() + refused.size() == ids.size() && (!g.containsKey("dealer_wowoid") || g.containsKey("pk_is_dealer"))) {
            // the players in the starter's seat order
            players.sort((a, b) -> Integer.compare(ids.indexOf(((JSONObject) a).getString("send_wowoid")), ids.indexOf(((JSONObject) b).getString("send_wowoid"))));
            if (players.size() - g.getIntValue("pk_is_dealer") < 2) {
                return over(g, user, "-1", new ArrayList<>());
            } else if ("rotate".equals(g.getString("game_type"))) {
                g.put("type_status", "3");
                g.put("end_status", "1");
                turn(g, 0);
            } else {
                g.put("type_status", "2");
            }
        }
        return ok("", view(g, user));
    }

    private static void turn(JSONObject g, int i) {
        JSONObject p = g.getJSONArray("user_canyu").getJSONObject(i);
        g.put("turn_num", i);
        g.put("mic", p.getIntValue("mic"));
        g.put("step", 2);
    }

    Object invitePlay(String game, BackendServer.Request r) {
        JSONObject user = store.userByWowoId(r.get("send_wowoid"));
        JSONObject g = game(game, r);
        if (user == null || g == null || "5".equals(g.getString("type_status"))) {
            return fail("The game is over");
        }
        if (!user.getString("wowo_id").equals(g.getString("pk_fa_wowoid"))) {
            return fail("Only the starter can start the game");
        }
        String status = g.getString("type_status");
        JSONArray players = g.getJSONArray("user_canyu");
        if ("-1".equals(r.get("end_status"))) {
            return over(g, user, "-1", new ArrayList<>());
        }
        if ("rotate".equals(game)) {
            if (("3".equals(status) && g.getIntValue("step") == 3 && g.getIntValue("turn_num") == players.size() - 1)) {
                return over(g, user, "2", new ArrayList<>());
            }
            if (!"3".equals(status) || g.getIntValue("step") != 3) {
                return fail("The player on turn has not spun");
            }
            turn(g, g.getIntValue("turn_num") + 1);
        } else if ("2".equals(status) && "insert_flag_new".equals(game)) {
            JSONArray boxes = new JSONArray();
            for (int i = 1; i <= FLAG_BOXES; i++) {
                JSONObject box = new JSONObject(true);
                box.put("index", i);
                box.put("choice", new JSONArray());
                boxes.add(box);
            }
            g.put("chequer", boxes);
            g.put("type_status", "3");
        } else if ("2".equals(status) && "poker".equals(game)) {
            List<Integer> deck = new ArrayList<>();
            for (int c = 0; c < 52; c++) {
                deck.add(c);
            }
            java.util.Collections.shuffle(deck, store.random);
            JSONArray hands = new JSONArray();
            for (Object o : players) {
                JSONObject p = (JSONObject) o;
                boolean dealer = p.getString("send_wowoid").equals(dealer(g));
                JSONObject hand = new JSONObject(true);
                hand.put("send_wowoid", p.getString("send_wowoid"));
                hand.put("type", dealer ? 2 : p.getString("send_wowoid").equals(g.getString("pk_fa_wowoid")) ? 3 : 1);
                hand.put("user_cards", deal(deck, dealer ? 0 : g.getIntValue("start_num")));
                hands.add(hand);
            }
            g.put("dealer_card", deal(deck, dealer(g) == null ? 0 : g.getIntValue("public_poker_card_num")));
            g.put("user_card_info", hands);
            g.put("type_status", "3");
        } else if ("3".equals(status) && "poker".equals(game)) {
            return pokerResult(g, user);
        } else {
            return fail("The game cannot start now");
        }
        return ok("", view(g, user));
    }

    /** Cards from the end of the shuffled deck (0..51: colour 1..4, num 1..13), face down. */
    private static JSONArray deal(List<Integer> deck, int count) {
        JSONArray cards = new JSONArray();
        for (int i = 0; i < count; i++) {
            int c = deck.remove(deck.size() - 1);
            JSONObject card = new JSONObject(true);
            card.put("color", c / 13 + 1);
            card.put("num", c % 13 + 1);
            card.put("show", 1);
            card.put("open", 1);
            card.put("dis_card", 0);
            cards.add(card);
        }
        return cards;
    }

    /** The poker game's dealer once he has taken the deal, else null. */
    private static String dealer(JSONObject g) {
        return g.getIntValue("pk_is_dealer") == 1 ? g.getString("dealer_wowoid") : null;
    }

    private static String key(Object card) {
        return ((JSONObject) card).getIntValue("color") + "/" + ((JSONObject) card).getIntValue("num");
    }

    /** The cards of a JSON list sent by the app, as keys. */
    private static List<String> keys(String cards) {
        List<String> keys = new ArrayList<>();
        for (Object c : JSON.parseArray(cards == null ? "[]" : cards)) {
            keys.add(key(c));
        }
        return keys;
    }

    Object invitePick(String game, BackendServer.Request r) {
        JSONObject user = store.userByWowoId(r.get("send_wowoid"));
        JSONObject g = game(game, r);
        if (user == null || g == null || !"3".equals(g.getString("type_status"))) {
            return fail("The game is not on");
        }
        JSONObject me = findPlayer(g, user.getString("wowo_id"));
        if (me == null) {
            return fail("You have not joined this game");
        }
        JSONArray players = g.getJSONArray("user_canyu");
        if ("rotate".equals(game)) {
            if (me != players.get(g.getIntValue("turn_num")) || g.getIntValue("step") != 2) {
                return fail("It is not your turn");
            }
            int sector = 1 + store.random.nextInt(g.getIntValue("start_num"));
            JSONObject landed = new JSONObject(true);
            landed.put("send_wowoid", me.getString("send_wowoid"));
            landed.put("mic", me.getIntValue("mic"));
            g.getJSONArray("msg_list").getJSONObject(sector - 1).getJSONArray("choice").add(landed);
            g.put("win_index_num", sector);
            g.put("win_send_wowoid", me.getString("send_wowoid"));
            g.put("step", 3);
        } else if ("insert_flag_new".equals(game)) {
            int index = r.getInt("index", 0);
            if (index < 1 || index > FLAG_BOXES) {
                return fail("No such place");
            }
            me.put("index", index);
            JSONArray boxes = g.getJSONArray("chequer");
            List<JSONObject> picked = new ArrayList<>();
            for (Object b : boxes) {
                ((JSONObject) b).getJSONArray("choice").remove(me.getString("send_wowoid"));
            }
            boxes.getJSONObject(index - 1).getJSONArray("choice").add(me.getString("send_wowoid"));
            for (Object o : players) {
                if (((JSONObject) o).containsKey("index")) {
                    picked.add((JSONObject) o);
                }
            }
            if (picked.size() == players.size()) {
                // the flag lies in the box of a player drawn at random: all on that box win
                int flag = picked.get(store.random.nextInt(picked.size())).getIntValue("index");
                List<JSONObject> winners = new ArrayList<>();
                JSONArray flags = new JSONArray();
                for (JSONObject p : picked) {
                    if (p.getIntValue("index") == flag) {
                        winners.add(p);
                        JSONObject u = store.userByWowoId(p.getString("send_wowoid"));
                        JSONObject f = new JSONObject(true);
                        f.put("send_wowoid", p.getString("send_wowoid"));
                        f.put("country_image", u.getString("country_img"));
                        f.put("pk_invite_time", FLAG_HOLD);
                        flags.add(f);
                    }
                }
                boxes.getJSONObject(flag - 1).put("win_userinfo", flags);
                g.put("flag_list", flags);
                g.put("index", flag);
                return over(g, user, "2", winners);
            }
        } else {
            String type = r.get("type");
            if (me.getString("send_wowoid").equals(dealer(g))) {
                // the dealer opens the next common card
                for (Object c : g.getJSONArray("dealer_card")) {
                    if (((JSONObject) c).getIntValue("open") != 2) {
                        if (!keys(r.get("dealer_card")).contains(key(c))) {
                            return fail("Open the cards in turn");
                        }
                        ((JSONObject) c).put("open", 2);
                        return ok("", view(g, user));
                    }
                }
                return fail("All the cards are open");
            }
            if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
                return fail("Show or discard");
            }
            if (me.containsKey("shown")) {
                return fail("You have played your hand");
            }
            me.put("shown", "2".equals(type) ? "2" : "1");
            List<String> picked = keys("3".equals(type) ? r.get("send_cards") : null);
            for (Object h : g.getJSONArray("user_card_info")) {
                if (me.getString("send_wowoid").equals(((JSONObject) h).getString("send_wowoid"))) {
                    for (Object c : ((JSONObject) h).getJSONArray("user_cards")) {
                        if (!"3".equals(type) || picked.contains(key(c))) {
                            ((JSONObject) c).put("2".equals(type) ? "dis_card" : "show", "2".equals(type) ? 1 : 2);
                        }
                    }
                    JSONArray common = new JSONArray();
                    for (Object c : g.getJSONArray("dealer_card")) {
                        if ("3".equals(type) && ((JSONObject) c).getIntValue("open") == 2 && keys(r.get("dealer_card")).contains(key(c))) {
                            common.add(c);
                        }
                    }
                    ((JSONObject) h).put("send_dealer_card", common);
                }
            }
            boolean all = true;
            for (Object o : players) {
                all &= ((JSONObject) o).containsKey("shown") || ((JSONObject) o).getString("send_wowoid").equals(dealer(g));
            }
            if (all) {
                return pokerResult(g, user);
            }
        }
        return ok("", view(g, user));
    }

    /** The highest hand among those shown wins: the values of the cards shown and the common cards
     *  shown with them summed, ace (1) counted as 14. */
    private Object pokerResult(JSONObject g, JSONObject sender) {
        int best = -1;
        Map<String, Integer> scores = new LinkedHashMap<>();
        for (Object h : g.getJSONArray("user_card_info")) {
            JSONObject hand = (JSONObject) h;
            JSONObject p = findPlayer(g, hand.getString("send_wowoid"));
            if (!"1".equals(p.getString("shown"))) {
                continue;
            }
            int score = 0;
            List<Object> cards = new ArrayList<>(hand.getJSONArray("user_cards"));
            cards.removeIf(c -> ((JSONObject) c).getIntValue("show") != 2);
            cards.addAll(hand.getJSONArray("send_dealer_card"));
            for (Object c : cards) {
                int num = ((JSONObject) c).getIntValue("num");
                score += num == 1 ? 14 : num;
            }
            scores.put(p.getString("send_wowoid"), score);
            best = Math.max(best, score);
        }
        List<JSONObject> winners = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, Integer> e : scores.entrySet()) {
            if (e.getValue() == best) {
                winners.add(findPlayer(g, e.getKey()));
                names.add(findPlayer(g, e.getKey()).getString("nickname"));
            }
        }
        g.put("pk_invite_msg", winners.isEmpty() ? "Nobody showed a hand" : String.join(", ", names) + " wins with " + best);
        return over(g, sender, "2", winners);
    }

    private Object over(JSONObject g, JSONObject sender, String endStatus, List<JSONObject> winners) {
        List<JSONObject> players = new ArrayList<>();
        for (Object o : g.getJSONArray("user_canyu")) {
            players.add((JSONObject) o);
        }
        settle(g, players, winners);
        if ("-1".equals(endStatus)) {
            g.put("pk_invite_msg", "The game is off");
        }
        g.put("end_status", endStatus);
        return ok("", view(g, sender));
    }

    // ---------------------------------------------------------------- box and turn boards

    private static boolean allPicked(JSONObject g) {
        for (Object o : g.getJSONArray("user_canyu")) {
            if (!((JSONObject) o).containsKey("index")) {
                return false;
            }
        }
        return true;
    }

    /** The invitation's text and the boards: the box game's players (flag_agree_list) and boxes
     *  (chequer: each box's pickers, once over the prize box with its winners and the others
     *  opened), the turn game's wheel (turn_num seats, turn_data their players' names) and, once
     *  over, where the ball stopped (msg_list). */
    private void boardView(JSONObject g, JSONObject data, JSONArray players) {
        JSONObject starter = players.getJSONObject(0);
        data.put("pk_invite_msg", starter.getString("nickname") + ": " + g.getString("game_type") + " " + g.getString("coin_num_need"));
        boolean over = "5".equals(g.getString("type_status"));
        if ("box".equals(g.getString("game_type"))) {
            JSONArray boxes = new JSONArray();
            for (int i = 1; i <= g.getIntValue("start_num"); i++) {
                JSONArray choice = new JSONArray();
                for (Object o : players) {
                    if (i == ((JSONObject) o).getIntValue("index")) {
                        choice.add(((JSONObject) o).getString("send_wowoid"));
                    }
                }
                boolean prize = over && i == g.getIntValue("index");
                JSONObject box = new JSONObject(true);
                box.put("index", i);
                box.put("choice", choice);
                box.put("flag", prize);
                box.put("checked", over && !prize);
                box.put("win_userinfo", prize ? g.getJSONArray("win_user") : null);
                boxes.add(box);
            }
            data.put("flag_num", g.getString("start_num"));
            JSONArray agree = new JSONArray();
            for (Object o : players) {
                JSONObject a = ((JSONObject) o).clone();
                a.put("wowo_id", a.getString("send_wowoid"));
                agree.add(a);
            }
            data.put("flag_agree_list", agree);
            data.put("chequer", boxes);
            return;
        }
        JSONArray seats = new JSONArray();
        for (int i = 1; i <= g.getIntValue("people_num"); i++) {
            JSONObject seat = new JSONObject(true);
            seat.put("index_num", i);
            seat.put("turn_bv_show", i <= players.size() ? players.getJSONObject(i - 1).getString("nickname") : "");
            seats.add(seat);
        }
        data.put("turn_num", g.getIntValue("people_num"));
        data.put("turn_data", seats);
        if (over) {
            JSONObject stop = new JSONObject(true);
            stop.put("index_num", g.getIntValue("index"));
            stop.put("choice", g.getJSONArray("win_user"));
            JSONArray stops = new JSONArray();
            stops.add(stop);
            data.put("msg_list", stops);
        }
    }
}

// Stand-in for the app's HTTP backend, which can't be had here: the profile endpoints, with
// their state in memory. ShopApi (registered from here) serves the store, pay, tasks and settings.
//
// Profile: getUserHomeInfoNew (the profile with follow/black flags, photo wall, cars, whether the user has
//   a nest, its places on the week's ranks), getPhotoWall, upload of type user_photo (adds to the wall, or
//   replaces photo_id), create_photo,
//   updateUserPhoto (order), deleteUserPhoto, getUserGift (gifts received, by gift, from Store.giftLog),
//   userVisit/getUserVisit, show_btn, saveInfo (profile fields and equipped items, on top of UserApi's
//   phone binding), getUserGiftLog (each gift received, newest first), getUserinfo (UserApi's user with the
//   counts of follows, fans, gifts and visitors), getUserMedalNew (the seed's medals, won by gifts received,
//   gifts sent and posts; the won ones make the profile's medal wall), getGiftSuit (the seed's gift series as
//   suits, each with how many of its gifts to_wowo_id received), suit_detail (a suit's gifts, each with how
//   many wowo_id received); follow, fans, friends and blacklists are MsgApi's (in the Store).
// Relationship cards: getRelationTags, canRelation (from the left user a proposal, from the right user the
//   acceptance that binds the card), getRelationShip (the cards, open and locked slots), isShowRelationShip,
//   deleteRelation, setRelationTop, getShowRelationShip (is_show), buyRelationPosition (a slot for coins),
//   RelationCardShow.
// Nest (the space of a pair bound as cp, keyed by the card's rid): cp_space/home, like, likeHistory,
//   getSignInList/signin (each side signs in; a day both signed is "all"), saveSpaceName, editBackground,
//   loveDetail, anniversaries (anniver/index, create, save, delete), messages (comments/index, create,
//   delete), cp_room_gift_list.
// Ranks (from Store.giftLog): getUserRankBefore (0 wealth sent, 1 charm received, 2 consumption, 3 rooms;
//   day, week, all), rank/relation (cp pairs / all pairs by intimacy), ConfessionWall, the rank tips,
//   getXilieAllRank (each gift series of the seed with the pairs who sent its gifts), getXilieRank (one series:
//   its gifts and those pairs), getUserGiftXilie (wowo_id's exclusive gifts: each series with its gifts and how
//   many of each the user received, crowned when the user's pair heads the series' rank).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

final class ProfileApi {

    static final int PAGE_SIZE = 20;
    static final int PHOTO_WALL_MAX = 7;
    /** Relation slots every user has, and what one more costs in coins. */
    static final int FREE_RELATION_SLOTS = 3;
    static final int RELATION_SLOT_PRICE = 500;

    private final BackendServer server;
    private final Store store;
    /** wowo_id -> photo wall, in order: id, img, index_num. */
    private final Map<String, List<JSONObject>> photoWalls = new HashMap<>();
    private int nextPhotoId = 1;
    /** wowo_id -> visitor wowo_id -> last visit (ms), latest last. */
    private final Map<String, LinkedHashMap<String, Long>> visits = new HashMap<>();
    /** Bound relationship cards: rid, left, right, tag_left, tag_right, time (ms), is_show, top. */
    final List<JSONObject> relations = new ArrayList<>();
    /** Proposals waiting for the right user, by "left|right": tag_left, tag_right. */
    private final Map<String, JSONObject> proposals = new HashMap<>();
    /** wowo_id -> relation slots bought. */
    private final Map<String, Integer> boughtSlots = new HashMap<>();
    private int nextRelationId = 1;
    /** rid -> nest: name, background, likes (wowo_id -> ms), signins (date -> sides), anniversaries, comments. */
    private final Map<String, JSONObject> nests = new HashMap<>();
    private int nextNestItemId = 1;

    private ProfileApi(BackendServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendServer server) {
        ProfileApi api = new ProfileApi(server);
        // profile
        server.route("/api/user/getUserHomeInfoNew", api::homeInfo);
        server.route("/api/user/getPhotoWall", api::photoWall);
        final BackendServer.Handler upload = server.routeOf("/api/user/upload");
        server.route("/api/user/upload", r -> api.upload(r, upload));
        server.route("/api/user_post/create_photo", api::createPhotos);
        server.route("/api/user/updateUserPhoto", api::orderPhotos);
        server.route("/api/user/deleteUserPhoto", api::deletePhoto);
        server.route("/api/user/getUserGift", api::userGifts);
        server.route("/api/user/getUserGiftLog", api::giftLog);
        server.route("/api/user/getGiftSuit", api::giftSuits);
        server.route("/api/user/suit_detail", api::suitDetail);
        final BackendServer.Handler userInfo = server.routeOf("/api/user/getUserinfo");
        server.route("/api/user/getUserinfo", r -> api.userInfo(r, userInfo));
        server.route("/api/rank/getUserMedalNew", api::medals);
        server.route("/api/user/userVisit", api::visit);
        server.route("/api/user/getUserVisit", api::visitors);
        server.route("/api/check/show_btn", api::showButton);
        final BackendServer.Handler saveInfo = server.routeOf("/api/user/saveInfo");
        server.route("/api/user/saveInfo", r -> api.saveInfo(r, saveInfo));
        // relationship cards
        server.route("/api/user/getRelationTags", api::relationTags);
        server.route("/api/user/canRelation", api::canRelation);
        server.route("/api/user/getRelationShip", api::relationCards);
        server.route("/api/user/isShowRelationShip", api::mineCards);
        server.route("/api/user/deleteRelation", api::unbind);
        server.route("/api/user/setRelationTop", api::setTop);
        server.route("/api/user/getShowRelationShip", api::setShow);
        server.route("/api/user_relation/buyRelationPosition", api::buySlot);
        server.route("/api/user_relation/buyRelationTopCard", api::speedUp);
        server.route("/api/user_relation/RelationCardShow", api::cardShow);
        // nest
        server.route("/api/cp_space/home", api::nestHome);
        server.route("/api/cp_space/like", api::nestLike);
        server.route("/api/cp_space/likeHistory", api::nestLikes);
        server.route("/api/cp_space/getSignInList", api::nestSignins);
        server.route("/api/cp_space/signin", api::nestSignin);
        server.route("/api/cp_space/saveSpaceName", api::nestName);
        server.route("/api/cp_space/editBackground", api::nestBackground);
        server.route("/api/cp_space/loveDetail", api::nestLove);
        server.route("/wa/api/cp_space/anniver/index", api::anniversaries);
        server.route("/wa/api/cp_space/anniver/create", r -> api.saveAnniversary(r, false));
        server.route("/wa/api/cp_space/anniver/save", r -> api.saveAnniversary(r, true));
        server.route("/wa/api/cp_space/anniver/delete", api::deleteAnniversary);
        server.route("/wa/api/cp_space/comments/index", api::comments);
        server.route("/wa/api/cp_space/comments/create", api::addComment);
        server.route("/wa/api/cp_space/comments/delete", api::deleteComment);
        server.route("/api/user_gift/cp_room_gift_list", api::cpGifts);
        // ranks
        server.route("/api/rank/getUserRankBefore", api::rank);
        server.route("/api/rank/relation", api::relationRank);
        server.route("/api/rank/ConfessionWall", api::loveWall);
        server.route("/wa/api/game/rule/rule", api::rankTips);
        server.route("/api/rank/getXilieAllRank", api::seriesRank);
        server.route("/api/rank/getXilieRank", api::xilieRank);
        server.route("/api/user/getUserGiftXilie", api::userSeries);
        ShopApi.register(server, api);
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject view(JSONObject user) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(user);
        copy.remove("password");
        return copy;
    }

    /** The signed-in user making the request: user_id, else the base parameters' userid_new. */
    JSONObject caller(BackendServer.Request r) {
        JSONObject user = store.user(r.get("user_id"));
        return user != null ? user : store.user(r.get("userid_new"));
    }

    JSONObject byWowo(String wowoId) {
        return store.userByWowoId(wowoId);
    }

    static String wowo(JSONObject user) {
        return user.getString("wowo_id");
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    /** The age in years of a birthday ("yyyy-MM-dd"), as the list rows show it in age_group; "" when unknown. */
    static String age(String birthday) {
        try {
            Calendar born = Calendar.getInstance();
            born.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birthday));
            Calendar now = Calendar.getInstance();
            int years = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            boolean before = now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH)
                    < born.get(Calendar.MONTH) * 100 + born.get(Calendar.DAY_OF_MONTH);
            return String.valueOf(before ? years - 1 : years);
        } catch (Exception e) {
            return "";
        }
    }

    /** Text the app sends URL-encoded (JSON arrays of photos) comes back decoded. */
    static String decoded(String text) {
        if (text == null) {
            return null;
        }
        try {
            return text.trim().startsWith("[") ? text : URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /** A user without an avatar shows the server's default one. */
    String icon(JSONObject user) {
        String icon = user.getString("icon_url");
        if (icon != null && !icon.isEmpty()) {
            return icon;
        }
        return ShopApi.art(server, 0xFF9E9E9E, "png");
    }

    /** The few fields a list row shows for a user. */
    JSONObject brief(JSONObject user) {
        JSONObject b = new JSONObject(true);
        b.put("wowo_id", user.getString("wowo_id"));
        b.put("user_id", user.getString("user_id"));
        b.put("nickname", user.getString("nickname"));
        b.put("icon_url", icon(user));
        b.put("sex", user.getIntValue("sex"));
        b.put("yunxin_accid", user.getString("yunxin_accid"));
        b.put("user_sign", user.getString("user_sign"));
        b.put("country_img", user.getString("country_img"));
        return b;
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    Set<String> following(String wowoId) {
        return store.following.computeIfAbsent(wowoId, k -> new HashSet<>());
    }

    List<String> fans(String wowoId) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : store.following.entrySet()) {
            if (e.getValue().contains(wowoId)) {
                out.add(e.getKey());
            }
        }
        return out;
    }

    /** Blacklists and friends are kept by MsgApi, in the Store. */
    Set<String> blacks(String wowoId) {
        return store.blacks.getOrDefault(wowoId, new HashSet<>());
    }

    Set<String> friends(String wowoId) {
        return store.friends.getOrDefault(wowoId, new HashSet<>());
    }

    // ---------------------------------------------------------------- profile

    Object homeInfo(BackendServer.Request r) {
        JSONObject target = byWowo(r.get("wowo_id"));
        if (target == null) {
            return fail("User does not exist");
        }
        String me = r.get("my_wowo_id");
        String id = wowo(target);
        JSONObject info = view(target);
        counts(info, id);
        JSONObject cp = cpRelation(id);
        info.put("is_open_space", cp != null ? "1" : "0");
        // The header's partner: the user's first card (cp first, then those on top), as the user sees it.
        List<JSONObject> rela = cards(id, false);
        if (!rela.isEmpty()) {
            JSONObject partner = byWowo(rela.get(0).getString("wowo_id"));
            info.put("rela_wowoid", wowo(partner));
            info.put("rela_nickname", partner.getString("nickname"));
            info.put("rela_icon_url", icon(partner));
            info.put("rela_level_url", partner.getString("wealth_level_img"));
            info.put("rela_tag_left", rela.get(0).getString("tag_left"));
            info.put("rela_tag_right", rela.get(0).getString("tag_right"));
        }
        JSONObject data = new JSONObject(true);
        data.put("user_info", info);
        data.put("isFollow", me != null && following(me).contains(id) ? "1" : "0");
        data.put("isBlack", me != null && blacks(me).contains(id) ? "1" : "0");
        data.put("isFriend", me != null && friends(me).contains(id) ? "1" : "0");
        data.put("isEnlarge", "0");
        data.put("is_open_space", cp != null ? "1" : "0");
        data.put("car_data", ShopApi.owned(store, target, "car"));
        data.put("xz_wall", wonMedals(id));
        data.put("photo_wall", wall(id));
        // Its places on this week's ranks (the tab the rank screen opens on); on the room rank, its own room's.
        JSONArray ranks = new JSONArray();
        for (int list = 0; list <= 3; list++) {
            List<JSONObject> rows = ranking(list, since(1), Long.MAX_VALUE, null);
            for (int i = 0; i < rows.size(); i++) {
                JSONObject room = list == 3 ? room(rows.get(i).getString("wowo_id")) : null;
                String who = list != 3 ? rows.get(i).getString("wowo_id") : room == null ? null : room.getString("masterid");
                if (id.equals(who) || (list == 3 && target.getString("user_id").equals(who))) {
                    JSONObject own = new JSONObject(true);
                    own.put("rank_index", String.valueOf(list));
                    own.put("rank_own_num", String.valueOf(i + 1));
                    ranks.add(own);
                    break;
                }
            }
        }
        info.put("rank_own", ranks);
        return ok("", data);
    }

    /** The counts the profile and the "me" tab show, each from the list it opens: follows, fans, gifts received
     *  (the quantities of getUserGift) and visitors (getUserVisit). */
    void counts(JSONObject info, String id) {
        info.put("follow_num", following(id).size());
        info.put("fan_num", fans(id).size());
        int gifts = 0;
        for (JSONObject g : store.giftLog) {
            if (id.equals(g.getString("to_wowo_id"))) {
                gifts += g.getIntValue("num");
            }
        }
        info.put("gift_num", gifts);
        info.put("guest_num", visits.getOrDefault(id, new LinkedHashMap<>()).size());
    }

    /** The user as UserApi answers it, with the counts. */
    Object userInfo(BackendServer.Request r, BackendServer.Handler plain) throws Exception {
        Object reply = plain.handle(r);
        Object data = reply instanceof JSONObject ? ((JSONObject) reply).get("data") : null;
        if (data instanceof JSONObject && ((JSONObject) data).getString("wowo_id") != null) {
            counts((JSONObject) data, ((JSONObject) data).getString("wowo_id"));
        }
        return reply;
    }

    List<JSONObject> wall(String wowoId) {
        return photoWalls.computeIfAbsent(wowoId, k -> new ArrayList<>());
    }

    private void renumber(List<JSONObject> wall) {
        for (int i = 0; i < wall.size(); i++) {
            wall.get(i).put("index_num", i);
        }
    }

    /** The wall of to_wowo_id (another user's), else of wowo_id (one's own). */
    Object photoWall(BackendServer.Request r) {
        String owner = r.get("to_wowo_id") != null ? r.get("to_wowo_id") : r.get("wowo_id");
        if (owner == null) {
            JSONObject me = caller(r);
            owner = me == null ? null : wowo(me);
        }
        if (owner == null || byWowo(owner) == null) {
            return fail("User does not exist");
        }
        return ok("", wall(owner));
    }

    /** A photo for the wall is kept like any upload, then added to the uploader's wall (or put in place of
     *  photo_id). Other uploads are UserApi's. */
    Object upload(BackendServer.Request r, BackendServer.Handler plain) throws Exception {
        if (!"user_photo".equals(r.get("type"))) {
            return plain.handle(r);
        }
        JSONObject owner = byWowo(r.get("wowo_id"));
        if (owner == null) {
            return fail("User does not exist");
        }
        List<JSONObject> wall = wall(wowo(owner));
        String photoId = r.get("photo_id");
        JSONObject replaced = null;
        for (JSONObject p : wall) {
            if (photoId != null && photoId.equals(p.getString("id"))) {
                replaced = p;
            }
        }
        if (replaced == null && wall.size() >= PHOTO_WALL_MAX) {
            return fail("The photo wall holds at most " + PHOTO_WALL_MAX + " photos");
        }
        JSONObject reply = (JSONObject) plain.handle(r);
        if (!"ok".equals(reply.getString("status"))) {
            return reply;
        }
        String url = reply.getString("data");
        JSONObject photo = replaced;
        if (photo == null) {
            photo = new JSONObject(true);
            photo.put("id", String.valueOf(nextPhotoId++));
            wall.add(photo);
        }
        photo.put("img", url);
        renumber(wall);
        return ok("Upload succeeded", photo);
    }

    /** photos: [{img}] added to the caller's wall (a picture already on it stays once). */
    Object createPhotos(BackendServer.Request r) {
        JSONObject me = caller(r);
        if (me == null) {
            return fail("User does not exist");
        }
        JSONArray photos = JSON.parseArray(decoded(r.get("photos")));
        if (photos == null || photos.isEmpty()) {
            return fail("No photos");
        }
        List<JSONObject> wall = wall(wowo(me));
        Set<String> onWall = new HashSet<>();
        for (JSONObject p : wall) {
            onWall.add(p.getString("img"));
        }
        List<String> added = new ArrayList<>();
        for (Object o : photos) {
            String img = ((JSONObject) o).getString("img");
            if (img != null && onWall.add(img)) {
                added.add(img);
            }
        }
        if (wall.size() + added.size() > PHOTO_WALL_MAX) {
            return fail("The photo wall holds at most " + PHOTO_WALL_MAX + " photos");
        }
        for (String img : added) {
            JSONObject photo = new JSONObject(true);
            photo.put("id", String.valueOf(nextPhotoId++));
            photo.put("img", img);
            wall.add(photo);
        }
        renumber(wall);
        return ok("Saved", "");
    }

    /** photos: [{id, index_num}], the caller's wall in its new order. */
    Object orderPhotos(BackendServer.Request r) {
        JSONObject me = caller(r);
        if (me == null) {
            return fail("User does not exist");
        }
        JSONArray photos = JSON.parseArray(decoded(r.get("photos")));
        final Map<String, Integer> order = new HashMap<>();
        for (Object o : photos == null ? new JSONArray() : photos) {
            order.put(((JSONObject) o).getString("id"), ((JSONObject) o).getIntValue("index_num"));
        }
        List<JSONObject> wall = wall(wowo(me));
        wall.sort((a, b) -> Integer.compare(order.getOrDefault(a.getString("id"), Integer.MAX_VALUE),
                order.getOrDefault(b.getString("id"), Integer.MAX_VALUE)));
        renumber(wall);
        return ok("Saved", "");
    }

    Object deletePhoto(BackendServer.Request r) {
        JSONObject owner = byWowo(r.get("wowo_id"));
        if (owner == null) {
            return fail("User does not exist");
        }
        List<JSONObject> wall = wall(wowo(owner));
        for (JSONObject p : wall) {
            if (p.getString("id").equals(r.get("id"))) {
                wall.remove(p);
                renumber(wall);
                return ok("Deleted", "");
            }
        }
        return fail("The photo does not exist");
    }

    /** Gifts wowo_id received, one row a gift with the number received. */
    Object userGifts(BackendServer.Request r) {
        String id = r.get("wowo_id");
        if (byWowo(id) == null) {
            return fail("User does not exist");
        }
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject g : store.giftLog) {
            if (!id.equals(g.getString("to_wowo_id"))) {
                continue;
            }
            JSONObject row = rows.get(g.getString("gift_id"));
            if (row == null) {
                row = new JSONObject(true);
                row.put("gift_id", g.getString("gift_id"));
                row.put("gift_name", g.getString("gift_name"));
                row.put("gift_img", g.getString("gift_img"));
                row.put("quantity", "0");
                rows.put(g.getString("gift_id"), row);
            }
            row.put("quantity", String.valueOf(Integer.parseInt(row.getString("quantity")) + g.getIntValue("num")));
        }
        return ok("", new ArrayList<>(rows.values()));
    }

    /** to_wowo_id's gift suits: each gift series of the seed, its gifts (gift_count) and how many of them the
     *  user received (get_gift_count); a suit is complete once all were received. The totals head the page. */
    Object giftSuits(BackendServer.Request r) {
        JSONObject owner = byWowo(r.get("to_wowo_id"));
        if (owner == null) {
            return fail("User does not exist");
        }
        Map<String, Integer> received = received(wowo(owner));
        JSONArray suits = new JSONArray();
        int all = 0;
        int got = 0;
        for (Object o : giftSeries()) {
            JSONObject s = (JSONObject) o;
            int size = s.getJSONArray("gift_ids").size();
            JSONObject suit = new JSONObject(true);
            suit.put("id", s.getString("xi_lie"));
            suit.put("name", s.getString("name"));
            int have = 0;
            for (JSONObject gift : seriesGifts(s)) {
                suit.putIfAbsent("img", gift.getString("gift_img"));
                have += received.containsKey(gift.getString("gift_id")) ? 1 : 0;
            }
            suit.put("get_gift_count", have);
            suit.put("gift_count", size);
            suits.add(suit);
            all += size;
            got += have;
        }
        JSONObject data = new JSONObject(true);
        data.put("suit_list", suits);
        data.put("nickname", owner.getString("nickname"));
        data.put("icon_url", icon(owner));
        data.put("get_gift_all_count", got);
        data.put("gift_all_count", all);
        return ok("", data);
    }

    /** The gifts of wowo_id's suit id (a gift series of the seed), each with how many of it the user received. */
    Object suitDetail(BackendServer.Request r) {
        JSONObject owner = byWowo(r.get("wowo_id"));
        if (owner == null) {
            return fail("User does not exist");
        }
        Map<String, Integer> received = received(wowo(owner));
        for (Object o : giftSeries()) {
            JSONObject s = (JSONObject) o;
            if (!s.getString("xi_lie").equals(r.get("id"))) {
                continue;
            }
            return ok("", receivedGifts(s, received));
        }
        return fail("The suit does not exist");
    }

    /** The gifts of the series s, each with how many of it were received (quantity). */
    List<JSONObject> receivedGifts(JSONObject s, Map<String, Integer> received) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject gift : seriesGifts(s)) {
            JSONObject row = new JSONObject(true);
            row.put("id", gift.getString("gift_id"));
            row.put("gift_id", gift.getString("gift_id"));
            row.put("gift_name", gift.getString("gift_name"));
            row.put("gift_img", gift.getString("gift_img"));
            row.put("quantity", received.getOrDefault(gift.getString("gift_id"), 0));
            rows.add(row);
        }
        return rows;
    }

    /** The gift series of the seed (the suits). */
    JSONArray giftSeries() {
        JSONArray series = store.profile.getJSONArray("gift_series");
        return series == null ? new JSONArray() : series;
    }

    /** The store's gifts of the gift series s. */
    List<JSONObject> seriesGifts(JSONObject s) {
        List<String> ids = s.getJSONArray("gift_ids").toJavaList(String.class);
        List<JSONObject> gifts = new ArrayList<>();
        for (Object g : store.gifts) {
            if (ids.contains(((JSONObject) g).getString("gift_id"))) {
                gifts.add((JSONObject) g);
            }
        }
        return gifts;
    }

    /** How many of each gift (by gift_id) the user received. */
    Map<String, Integer> received(String wowo) {
        Map<String, Integer> counts = new HashMap<>();
        for (JSONObject g : store.giftLog) {
            if (wowo.equals(g.getString("to_wowo_id"))) {
                counts.merge(g.getString("gift_id"), g.getIntValue("num"), Integer::sum);
            }
        }
        return counts;
    }

    /** The gifts wowo_id received, newest first, one row a sending: the sender, the gift and the charm it gave. */
    Object giftLog(BackendServer.Request r) {
        String id = r.get("wowo_id");
        if (byWowo(id) == null) {
            return fail("User does not exist");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (int i = store.giftLog.size() - 1; i >= 0; i--) {
            JSONObject g = store.giftLog.get(i);
            if (!id.equals(g.getString("to_wowo_id"))) {
                continue;
            }
            int charm = 0;
            for (Object o : store.gifts) {
                if (g.getString("gift_id").equals(((JSONObject) o).getString("gift_id"))) {
                    charm = ((JSONObject) o).getIntValue("inc_charm") * g.getIntValue("num");
                }
            }
            JSONObject row = brief(byWowo(g.getString("from_wowo_id")));
            row.put("gift_name", g.getString("gift_name"));
            row.put("gift_img", g.getString("gift_img"));
            row.put("quantity", String.valueOf(g.getIntValue("num")));
            row.put("charm_num", String.valueOf(charm));
            // receiving a gift gives no points here
            row.put("points_num", "0");
            row.put("add_time", time(g.getLongValue("time")));
            rows.add(row);
        }
        return ok("", page(rows, r.getInt("page", 1)));
    }

    Object visit(BackendServer.Request r) {
        JSONObject visitor = byWowo(r.get("wowo_id"));
        JSONObject host = byWowo(r.get("to_wowo_id"));
        if (visitor == null || host == null) {
            return fail("User does not exist");
        }
        if (visitor != host) {
            LinkedHashMap<String, Long> v = visits.computeIfAbsent(wowo(host), k -> new LinkedHashMap<>());
            v.remove(wowo(visitor));
            v.put(wowo(visitor), System.currentTimeMillis());
        }
        return ok("", "");
    }

    /** Who visited wowo_id, latest first. */
    Object visitors(BackendServer.Request r) {
        String id = r.get("wowo_id");
        if (byWowo(id) == null) {
            return fail("User does not exist");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, Long> e : visits.getOrDefault(id, new LinkedHashMap<>()).entrySet()) {
            JSONObject row = brief(byWowo(e.getKey()));
            row.put("last_time", time(e.getValue()));
            rows.add(0, row);
        }
        return ok("", page(rows, r.getInt("page", 1)));
    }

    /** Whether a button of the profile shows (type infoGift: the send-gift button), from the config. */
    Object showButton(BackendServer.Request r) {
        JSONObject buttons = store.config.getJSONObject("show_btn");
        String show = buttons == null ? null : buttons.getString(r.get("type"));
        JSONObject data = new JSONObject();
        data.put("show", show == null ? "0" : show);
        return ok("", data);
    }

    /** Fields of one's own profile the app saves; item fields must name an item the user owns. */
    private static final String[] PROFILE_FIELDS = {"nickname", "user_sign", "icon_url", "sex", "birthday", "age_group",
            "city", "can_show_city", "signin_remind", "no_stranger_msg", "password"};

    Object saveInfo(BackendServer.Request r, BackendServer.Handler userApiSaveInfo) throws Exception {
        JSONObject me = caller(r);
        if (me == null) {
            return fail("User does not exist");
        }
        if (r.params.containsKey("nickname") && r.get("nickname") == null) {
            return fail("Nickname can't be empty");
        }
        String equipError = ShopApi.equip(store, me, r);
        if (equipError != null) {
            return fail(equipError);
        }
        for (String field : PROFILE_FIELDS) {
            if (r.params.containsKey(field)) {
                String value = r.raw(field);
                if ("sex".equals(field) || "can_show_city".equals(field) || "signin_remind".equals(field)
                        || "no_stranger_msg".equals(field)) {
                    me.put(field, r.getInt(field, me.getIntValue(field)));
                } else {
                    me.put(field, value);
                }
            }
        }
        if (r.get("age_group") != null) {
            me.put("birthday", r.get("age_group"));
        }
        // the rest (binding a phone, the match switch) is UserApi's, which answers with the user
        return userApiSaveInfo != null ? userApiSaveInfo.handle(r) : ok("Saved", view(me));
    }

    // ---------------------------------------------------------------- relationship cards

    Object relationTags(BackendServer.Request r) {
        JSONArray tags = store.config.getJSONArray("relation_tags");
        JSONArray rows = new JSONArray();
        for (Object o : tags == null ? new JSONArray() : tags) {
            JSONObject t = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            row.put("tag_left", t.getString("tag_left"));
            row.put("tag_right", t.getString("tag_right"));
            row.put("icon", "");
            rows.add(row);
        }
        // "change a batch" gives the tags in another order
        Collections.shuffle(rows, store.random);
        return ok("", rows);
    }

    JSONObject relationBetween(String a, String b) {
        for (JSONObject rel : relations) {
            if ((a.equals(rel.getString("left")) && b.equals(rel.getString("right")))
                    || (b.equals(rel.getString("left")) && a.equals(rel.getString("right")))) {
                return rel;
            }
        }
        return null;
    }

    JSONObject relation(String rid) {
        for (JSONObject rel : relations) {
            if (rel.getString("rid").equals(rid)) {
                return rel;
            }
        }
        return null;
    }

    static boolean isCp(JSONObject rel) {
        return "cp".equalsIgnoreCase(rel.getString("tag_left")) || "cp".equalsIgnoreCase(rel.getString("tag_right"));
    }

    JSONObject cpRelation(String wowoId) {
        for (JSONObject rel : relations) {
            if (isCp(rel) && (wowoId.equals(rel.getString("left")) || wowoId.equals(rel.getString("right")))) {
                return rel;
            }
        }
        return null;
    }

    List<JSONObject> relationsOf(String wowoId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rel : relations) {
            if (wowoId.equals(rel.getString("left")) || wowoId.equals(rel.getString("right"))) {
                out.add(rel);
            }
        }
        return out;
    }

    int slots(String wowoId) {
        return FREE_RELATION_SLOTS + boughtSlots.getOrDefault(wowoId, 0);
    }

    /** From the left user: a proposal to the right user. From the right user, for a waiting proposal with
     *  the same tags: the card is bound. Each side needs a free slot; a pair has one card, a user one cp. */
    Object canRelation(BackendServer.Request r) {
        JSONObject caller = caller(r);
        String left = r.get("left_wowo_id");
        String right = r.get("right_wowo_id");
        String tagLeft = r.get("left_tag");
        String tagRight = r.get("right_tag");
        if (caller == null || byWowo(left) == null || byWowo(right) == null) {
            return fail("User does not exist");
        }
        if (tagLeft == null || tagRight == null) {
            return fail("Please choose a relation");
        }
        if (left.equals(right)) {
            return fail("You can't bind a relation with yourself");
        }
        if (relationBetween(left, right) != null) {
            return fail("You two already have a relation");
        }
        for (String side : new String[]{left, right}) {
            if (relationsOf(side).size() >= slots(side)) {
                return fail(byWowo(side).getString("nickname") + " has no free relation slot");
            }
        }
        JSONObject probe = new JSONObject();
        probe.put("tag_left", tagLeft);
        probe.put("tag_right", tagRight);
        if (isCp(probe) && (cpRelation(left) != null || cpRelation(right) != null)) {
            return fail("A cp relation is already bound");
        }
        String me = wowo(caller);
        if (me.equals(left)) {
            proposals.put(left + "|" + right, probe);
            return ok("Request sent", "");
        }
        if (!me.equals(right)) {
            return fail("This relation is not yours to bind");
        }
        JSONObject proposal = proposals.get(left + "|" + right);
        if (proposal == null || !tagLeft.equals(proposal.getString("tag_left")) || !tagRight.equals(proposal.getString("tag_right"))) {
            return fail("The request has expired");
        }
        proposals.remove(left + "|" + right);
        JSONObject rel = new JSONObject(true);
        rel.put("rid", String.valueOf(nextRelationId++));
        rel.put("left", left);
        rel.put("right", right);
        rel.put("tag_left", tagLeft);
        rel.put("tag_right", tagRight);
        rel.put("time", System.currentTimeMillis());
        rel.put("is_show", "1");
        rel.put("top", "0");
        relations.add(rel);
        return ok("Relation added", "");
    }

    /** Coins (gift value) the two sent each other: their intimacy. */
    int intimacy(String a, String b, long since) {
        int value = 0;
        for (JSONObject g : store.giftLog) {
            String from = g.getString("from_wowo_id");
            String to = g.getString("to_wowo_id");
            if (g.getLongValue("time") >= since && ((a.equals(from) && b.equals(to)) || (b.equals(from) && a.equals(to)))) {
                value += g.getIntValue("value");
            }
        }
        return value;
    }

    static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The card as its owner sees it: tag_left the owner's part, tag_right the partner's. */
    JSONObject card(JSONObject rel, String owner) {
        boolean left = owner.equals(rel.getString("left"));
        JSONObject partner = byWowo(left ? rel.getString("right") : rel.getString("left"));
        JSONObject row = brief(partner);
        row.put("rid", rel.getString("rid"));
        row.put("tag_left", left ? rel.getString("tag_left") : rel.getString("tag_right"));
        row.put("tag_right", left ? rel.getString("tag_right") : rel.getString("tag_left"));
        row.put("all_loved", String.valueOf(intimacy(owner, wowo(partner), 0)));
        row.put("loved", String.valueOf(intimacy(owner, wowo(partner), startOfToday())));
        row.put("loved_max", "10000");
        row.put("is_show", rel.getString("is_show"));
        row.put("upTime", date(rel.getLongValue("time")));
        row.put("isLock", "0");
        row.put("all_num", String.valueOf(relationsOf(owner).size()));
        return row;
    }

    /** wowo_id's cards (cp first, then those set on top), its free slots, and one locked slot to buy; nothing
     *  while the user has no card yet (the page then offers to start one). */
    Object relationCards(BackendServer.Request r) {
        String id = r.get("wowo_id");
        if (byWowo(id) == null) {
            return fail("User does not exist");
        }
        return ok("", cards(id, !relationsOf(id).isEmpty()));
    }

    List<JSONObject> cards(String id, boolean withSlots) {
        List<JSONObject> mine = relationsOf(id);
        mine.sort((a, b) -> {
            int c = Boolean.compare(isCp(b), isCp(a));
            return c != 0 ? c : b.getString("top").compareTo(a.getString("top"));
        });
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject rel : mine) {
            rows.add(card(rel, id));
        }
        if (withSlots) {
            for (int i = mine.size(); i < slots(id); i++) {
                JSONObject free = new JSONObject(true);
                free.put("wowo_id", "");
                free.put("icon_url", "");
                free.put("isLock", "0");
                rows.add(free);
            }
            JSONObject locked = new JSONObject(true);
            locked.put("wowo_id", "");
            locked.put("isLock", "1");
            locked.put("unlock_price", String.valueOf(RELATION_SLOT_PRICE));
            rows.add(locked);
        }
        return rows;
    }

    /** The "me" tab's cards: the bound ones only. */
    Object mineCards(BackendServer.Request r) {
        String id = r.get("wowo_id");
        if (byWowo(id) == null) {
            return fail("User does not exist");
        }
        return ok("", cards(id, false));
    }

    private JSONObject ownRelation(BackendServer.Request r) {
        JSONObject rel = relation(r.get("rid"));
        String me = r.get("wowo_id");
        if (rel == null || me == null || !(me.equals(rel.getString("left")) || me.equals(rel.getString("right")))) {
            return null;
        }
        return rel;
    }

    Object unbind(BackendServer.Request r) {
        JSONObject rel = ownRelation(r);
        if (rel == null) {
            return fail("The relation does not exist");
        }
        relations.remove(rel);
        nests.remove(rel.getString("rid"));
        return ok("Relation removed", "");
    }

    /** status 0 puts the card on top (the app sends it for a card not on top), 1 takes it off. */
    Object setTop(BackendServer.Request r) {
        JSONObject rel = ownRelation(r);
        if (rel == null) {
            return fail("The relation does not exist");
        }
        rel.put("top", "0".equals(r.get("status")) ? "1" : "0");
        return ok("Saved", "");
    }

    Object setShow(BackendServer.Request r) {
        JSONObject rel = ownRelation(r);
        if (rel == null) {
            return fail("The relation does not exist");
        }
        String show = r.get("is_show");
        if (!"0".equals(show) && !"1".equals(show)) {
            return fail("Unknown state");
        }
        rel.put("is_show", show);
        return ok("Saved", "");
    }

    /** One more relation slot, paid in coins. */
    Object buySlot(BackendServer.Request r) {
        JSONObject me = caller(r);
        if (me == null) {
            return fail("User does not exist");
        }
        if (me.getIntValue("coin_num") < RELATION_SLOT_PRICE) {
            return fail("Not enough coins");
        }
        me.put("coin_num", me.getIntValue("coin_num") - RELATION_SLOT_PRICE);
        ShopApi.logMoney(store, me, "coin", -RELATION_SLOT_PRICE, "Relation slot");
        boughtSlots.merge(wowo(me), 1, Integer::sum);
        JSONObject data = new JSONObject(true);
        data.put("wowo_id", "");
        data.put("isLock", "0");
        data.put("all_num", String.valueOf(slots(wowo(me))));
        return ok("Slot unlocked", data);
    }

    /** What speeding a card up costs: a type 1 (cp) or 2 card, from the config. */
    Object cardShow(BackendServer.Request r) {
        JSONObject speed = store.config.getJSONObject("relation_speed");
        JSONObject entry = speed == null ? null : speed.getJSONObject(r.get("type"));
        if (entry == null) {
            return fail("Unknown card");
        }
        return ok("", entry);
    }

    /** Puts the card on top for diamonds (the price of RelationCardShow). */
    Object speedUp(BackendServer.Request r) {
        JSONObject me = caller(r);
        JSONObject rel = relation(r.get("rid"));
        if (me == null || rel == null || !(wowo(me).equals(rel.getString("left")) || wowo(me).equals(rel.getString("right")))) {
            return fail("The relation does not exist");
        }
        JSONObject speed = store.config.getJSONObject("relation_speed");
        JSONObject entry = speed == null ? null : speed.getJSONObject(isCp(rel) ? "1" : "2");
        int price = entry == null ? 0 : entry.getIntValue("diamond");
        if (me.getIntValue("diamond_num") < price) {
            return fail("Not enough diamonds");
        }
        me.put("diamond_num", me.getIntValue("diamond_num") - price);
        ShopApi.logMoney(store, me, "diamond", -price, "Relation card");
        rel.put("top", "1");
        return ok("Succeeded", "");
    }

    // ---------------------------------------------------------------- nest

    JSONObject nest(JSONObject rel) {
        return nests.computeIfAbsent(rel.getString("rid"), k -> {
            JSONObject n = new JSONObject(true);
            n.put("name", "");
            n.put("background", "");
            n.put("likes", new JSONObject(true));
            n.put("signins", new JSONObject(true));
            n.put("anniversaries", new JSONArray());
            n.put("comments", new JSONArray());
            return n;
        });
    }

    /** The nest of the cp relation the user is part of. */
    JSONObject nestRelationOfUser(JSONObject user) {
        return user == null ? null : cpRelation(wowo(user));
    }

    /** The pair's users in a nest reply: side_icon_url, _nickname, _sex, _wowo_id and _headwear. */
    private JSONObject pair(JSONObject left, JSONObject right) {
        JSONObject data = new JSONObject(true);
        for (String side : new String[]{"left", "right"}) {
            JSONObject u = "left".equals(side) ? left : right;
            data.put(side + "_icon_url", icon(u));
            data.put(side + "_nickname", u.getString("nickname"));
            data.put(side + "_sex", String.valueOf(u.getIntValue("sex")));
            data.put(side + "_wowo_id", wowo(u));
            data.put(side + "_headwear", u.getString("headwear_ids"));
        }
        return data;
    }

    Object nestHome(BackendServer.Request r) {
        JSONObject owner = byWowo(r.get("wowo_id"));
        JSONObject rel = nestRelationOfUser(owner);
        if (rel == null) {
            return fail("This user has no nest yet");
        }
        JSONObject n = nest(rel);
        JSONObject left = byWowo(rel.getString("left"));
        JSONObject right = byWowo(rel.getString("right"));
        JSONObject data = pair(left, right);
        data.put("background", n.getString("background"));
        data.put("days", String.valueOf(days(rel)));
        data.put("title", n.getString("name"));
        data.put("relation_level", "1");
        data.put("space_create", date(rel.getLongValue("time")));
        data.put("ukey", rel.getString("rid"));
        String viewer = r.get("login_user");
        data.put("is_like", viewer != null && n.getJSONObject("likes").containsKey(viewer) ? "1" : "0");
        data.put("like_num", String.valueOf(n.getJSONObject("likes").size()));
        // the day the pair was bound, in unix seconds (the anniversary screen formats it)
        data.put("time", String.valueOf(rel.getLongValue("time") / 1000));
        data.put("loved", String.valueOf(intimacy(wowo(left), wowo(right), 0)));
        JSONArray comments = visibleComments(n, viewer, rel);
        data.put("cp_space_comment", comments.isEmpty() ? null : comments.get(0));
        return ok("", data);
    }

    static long days(JSONObject rel) {
        return (startOfToday() - startOfDay(rel.getLongValue("time"))) / ShopApi.DAY + 1;
    }

    static long startOfDay(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** A nest by its ukey (the card's rid). */
    JSONObject nestRelation(String ukey) {
        JSONObject rel = ukey == null ? null : relation(ukey);
        return rel != null && isCp(rel) ? rel : null;
    }

    /** Visitors like a nest once; the pair can't like their own. */
    Object nestLike(BackendServer.Request r) {
        JSONObject me = caller(r);
        JSONObject rel = nestRelation(r.get("ukey"));
        if (me == null || rel == null) {
            return fail("The nest does not exist");
        }
        if (wowo(me).equals(rel.getString("left")) || wowo(me).equals(rel.getString("right"))) {
            return fail("You can't like your own nest");
        }
        JSONObject likes = nest(rel).getJSONObject("likes");
        if (likes.containsKey(wowo(me))) {
            return fail("You have already liked it");
        }
        likes.put(wowo(me), System.currentTimeMillis());
        return ok("Liked", "");
    }

    Object nestLikes(BackendServer.Request r) {
        JSONObject rel = nestRelation(r.get("ukey"));
        if (rel == null) {
            return fail("The nest does not exist");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, Object> e : nest(rel).getJSONObject("likes").entrySet()) {
            JSONObject row = brief(byWowo(e.getKey()));
            row.put("last_time", time((Long) e.getValue()));
            rows.add(0, row);
        }
        return ok("", page(rows, r.getInt("page", 1)));
    }

    /** Sign-ins of the caller's nest: each day with "left", "right" or "all" (both signed). */
    Object nestSignins(BackendServer.Request r) {
        JSONObject rel = nestRelationOfUser(caller(r));
        if (rel == null) {
            return fail("You have no nest yet");
        }
        JSONObject signins = nest(rel).getJSONObject("signins");
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Object> e : signins.entrySet()) {
            JSONObject day = new JSONObject(true);
            day.put("date", e.getKey());
            day.put("status", signinStatus((JSONArray) e.getValue()));
            list.add(day);
        }
        JSONObject data = new JSONObject(true);
        data.put("re_sign_in", "0");
        data.put("list", list);
        return ok("", data);
    }

    static String signinStatus(JSONArray sides) {
        return sides.size() >= 2 ? "all" : sides.getString(0);
    }

    /** Signs the caller's side in for today (the only day that can be signed). */
    Object nestSignin(BackendServer.Request r) {
        JSONObject me = caller(r);
        JSONObject rel = nestRelationOfUser(me);
        if (rel == null) {
            return fail("You have no nest yet");
        }
        String today = date(System.currentTimeMillis());
        if (r.get("date") != null && !today.equals(r.get("date"))) {
            return fail("Only today can be signed in");
        }
        String side = wowo(me).equals(rel.getString("left")) ? "left" : "right";
        JSONObject signins = nest(rel).getJSONObject("signins");
        JSONArray sides = signins.getJSONArray(today);
        if (sides == null) {
            sides = new JSONArray();
            signins.put(today, sides);
        }
        if (sides.contains(side)) {
            return fail("You have already signed in today");
        }
        sides.add(side);
        return ok("", sides.size() >= 2 ? "You both signed in today" : "Signed in, waiting for your partner");
    }

    private JSONObject ownNest(BackendServer.Request r) {
        JSONObject me = caller(r);
        JSONObject rel = nestRelation(r.get("ukey"));
        if (me == null || rel == null || !(wowo(me).equals(rel.getString("left")) || wowo(me).equals(rel.getString("right")))) {
            return null;
        }
        return rel;
    }

    Object nestName(BackendServer.Request r) {
        JSONObject rel = ownNest(r);
        if (rel == null) {
            return fail("The nest does not exist");
        }
        String name = r.get("space_name");
        if (name == null || name.trim().isEmpty()) {
            return fail("The name can't be empty");
        }
        nest(rel).put("name", name.trim());
        return ok("Saved", "");
    }

    /** A picture uploaded as the nest's background. */
    Object nestBackground(BackendServer.Request r) {
        JSONObject rel = ownNest(r);
        if (rel == null) {
            return fail("The nest does not exist");
        }
        BackendServer.Upload file = null;
        for (BackendServer.Upload u : r.files.values()) {
            file = u;
        }
        if (file == null) {
            return fail("No file uploaded");
        }
        String url = server.baseUrl() + store.putFile(file).substring(1);
        nest(rel).put("background", url);
        return ok("Saved", url);
    }

    /** What the pair did together: sign-ins, gifts between them, likes. */
    Object nestLove(BackendServer.Request r) {
        JSONObject rel = nestRelation(r.get("ukey"));
        if (rel == null) {
            return fail("The nest does not exist");
        }
        JSONObject n = nest(rel);
        JSONObject left = byWowo(rel.getString("left"));
        JSONObject right = byWowo(rel.getString("right"));
        JSONObject data = pair(left, right);
        data.put("like_num", String.valueOf(n.getJSONObject("likes").size()));
        data.put("loved", String.valueOf(intimacy(wowo(left), wowo(right), 0)));
        int together = 0;
        for (Object sides : n.getJSONObject("signins").values()) {
            if (((JSONArray) sides).size() >= 2) {
                together++;
            }
        }
        data.put("sign_in_num", String.valueOf(together));
        int gifts = 0;
        for (JSONObject g : store.giftLog) {
            String from = g.getString("from_wowo_id");
            String to = g.getString("to_wowo_id");
            if ((wowo(left).equals(from) && wowo(right).equals(to)) || (wowo(right).equals(from) && wowo(left).equals(to))) {
                gifts += g.getIntValue("num");
            }
        }
        data.put("send_gift_num", String.valueOf(gifts));
        data.put("send_msg_num", String.valueOf(n.getJSONArray("comments").size()));
        data.put("go_profile_num", "0");
        data.put("together_room", "0");
        data.put("defeat", "0");
        return ok("", data);
    }

    /** Anniversaries, with the days since (or until) each date. */
    Object anniversaries(BackendServer.Request r) {
        JSONObject rel = nestRelation(r.get("ukey"));
        if (rel == null) {
            return fail("The nest does not exist");
        }
        JSONArray list = new JSONArray();
        long lastId = parseLong(r.get("last_id"));
        for (Object o : nest(rel).getJSONArray("anniversaries")) {
            JSONObject a = (JSONObject) o;
            if (Long.parseLong(a.getString("id")) > lastId && list.size() < PAGE_SIZE) {
                JSONObject row = new JSONObject(true);
                row.putAll(a);
                row.put("days", String.valueOf(daysSince(a.getString("date"))));
                list.add(row);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return ok("", data);
    }

    static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long daysSince(String date) {
        try {
            long then = new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
            return Math.abs(startOfToday() - startOfDay(then)) / ShopApi.DAY;
        } catch (Exception e) {
            return 0;
        }
    }

    Object saveAnniversary(BackendServer.Request r, boolean edit) {
        JSONObject rel = ownNest(r);
        if (rel == null) {
            return fail("The nest does not exist");
        }
        String title = r.get("title");
        String date = r.get("date");
        if (title == null || date == null) {
            return fail("Please enter a title and a date");
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            f.parse(date);
        } catch (Exception e) {
            return fail("The date is not valid");
        }
        JSONArray list = nest(rel).getJSONArray("anniversaries");
        JSONObject a = null;
        if (edit) {
            for (Object o : list) {
                if (((JSONObject) o).getString("id").equals(r.get("id"))) {
                    a = (JSONObject) o;
                }
            }
            if (a == null) {
                return fail("The anniversary does not exist");
            }
        } else {
            a = new JSONObject(true);
            a.put("id", String.valueOf(nextNestItemId++));
            a.put("type", "1");
            list.add(a);
        }
        a.put("title", title);
        a.put("date", date);
        a.put("remind_type", r.getInt("remind_type", 0));
        return ok("Saved", "");
    }

    Object deleteAnniversary(BackendServer.Request r) {
        JSONObject me = caller(r);
        for (JSONObject n : nests.values()) {
            for (Object o : n.getJSONArray("anniversaries")) {
                JSONObject a = (JSONObject) o;
                if (a.getString("id").equals(r.get("id"))) {
                    JSONObject rel = relationOfNest(n);
                    if (me == null || rel == null || !(wowo(me).equals(rel.getString("left")) || wowo(me).equals(rel.getString("right")))) {
                        return fail("You can't delete this anniversary");
                    }
                    n.getJSONArray("anniversaries").remove(a);
                    return ok("Deleted", "");
                }
            }
        }
        return fail("The anniversary does not exist");
    }

    JSONObject relationOfNest(JSONObject n) {
        for (Map.Entry<String, JSONObject> e : nests.entrySet()) {
            if (e.getValue() == n) {
                return relation(e.getKey());
            }
        }
        return null;
    }

    /** Messages of a nest, newest first: types 2 and 3 (only the pair may read them) show to the pair and their
     *  writer. */
    JSONArray visibleComments(JSONObject n, String viewer, JSONObject rel) {
        boolean pair = viewer != null && (viewer.equals(rel.getString("left")) || viewer.equals(rel.getString("right")));
        JSONArray out = new JSONArray();
        JSONArray all = n.getJSONArray("comments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject c = all.getJSONObject(i);
            boolean hidden = "2".equals(c.getString("type")) || "3".equals(c.getString("type"));
            if (!hidden || pair || c.getString("wowo_id").equals(viewer)) {
                out.add(c);
            }
        }
        return out;
    }

    Object comments(BackendServer.Request r) {
        JSONObject me = caller(r);
        JSONObject rel = nestRelation(r.get("ukey"));
        if (rel == null) {
            return fail("The nest does not exist");
        }
        JSONArray visible = visibleComments(nest(rel), me == null ? null : wowo(me), rel);
        long lastId = parseLong(r.get("last_id"));
        JSONArray list = new JSONArray();
        for (Object o : visible) {
            JSONObject c = (JSONObject) o;
            if ((lastId == 0 || Long.parseLong(c.getString("id")) < lastId) && list.size() < PAGE_SIZE) {
                list.add(c);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("count", visible.size());
        data.put("list", list);
        return ok("", data);
    }

    Object addComment(BackendServer.Request r) {
        JSONObject me = caller(r);
        JSONObject rel = nestRelation(r.get("ukey"));
        if (me == null || rel == null) {
            return fail("The nest does not exist");
        }
        String content = r.get("content");
        if (content == null || content.trim().isEmpty()) {
            return fail("The message can't be empty");
        }
        JSONObject c = brief(me);
        c.put("id", String.valueOf(nextNestItemId++));
        c.put("type", "2".equals(r.get("type")) || "3".equals(r.get("type")) ? r.get("type") : "1");
        c.put("content", content);
        c.put("add_time", time(System.currentTimeMillis()));
        nest(rel).getJSONArray("comments").add(c);
        return ok("Sent", "");
    }

    /** The writer or the pair may delete a message. */
    Object deleteComment(BackendServer.Request r) {
        JSONObject me = caller(r);
        for (JSONObject n : nests.values()) {
            JSONArray all = n.getJSONArray("comments");
            for (Object o : all) {
                JSONObject c = (JSONObject) o;
                if (c.getString("id").equals(r.get("id"))) {
                    JSONObject rel = relationOfNest(n);
                    String who = me == null ? null : wowo(me);
                    if (who == null || !(who.equals(c.getString("wowo_id")) || who.equals(rel.getString("left")) || who.equals(rel.getString("right")))) {
                        return fail("You can't delete this message");
                    }
                    all.remove(c);
                    return ok("Deleted", "");
                }
            }
        }
        return fail("The message does not exist");
    }

    /** Gifts between the cp of cp_user_id, newest first, after lastid. */
    Object cpGifts(BackendServer.Request r) {
        JSONObject u = store.user(r.get("cp_user_id"));
        if (u == null) {
            u = byWowo(r.get("cp_user_id"));
        }
        JSONObject rel = u == null ? null : cpRelation(wowo(u));
        if (rel == null) {
            return fail("No cp");
        }
        String a = rel.getString("left");
        String b = rel.getString("right");
        long lastId = parseLong(r.get("lastid"));
        List<JSONObject> rows = new ArrayList<>();
        for (int i = store.giftLog.size() - 1; i >= 0; i--) {
            JSONObject g = store.giftLog.get(i);
            String from = g.getString("from_wowo_id");
            String to = g.getString("to_wowo_id");
            if (((a.equals(from) && b.equals(to)) || (b.equals(from) && a.equals(to))) && (lastId == 0 || i + 1 < lastId)
                    && rows.size() < PAGE_SIZE) {
                JSONObject m = byWowo(from);
                JSONObject t = byWowo(to);
                JSONObject row = new JSONObject(true);
                row.put("id", String.valueOf(i + 1));
                row.put("m_icon_url", icon(m));
                row.put("m_nickname", m.getString("nickname"));
                row.put("m_wowoid", from);
                row.put("to_icon_url", icon(t));
                row.put("to_nickname", t.getString("nickname"));
                row.put("to_wowoid", to);
                row.put("gift_icon", g.getString("gift_img"));
                row.put("gift_name", g.getString("gift_name"));
                row.put("gift_num", g.getIntValue("num"));
                row.put("price", g.getIntValue("value"));
                row.put("add_time", time(g.getLongValue("time")));
                rows.add(row);
            }
        }
        return ok("", rows);
    }

    // ---------------------------------------------------------------- ranks

    /** Start of the period of date_index: 0 today, 1 this week (from Monday), other all time. */
    static long since(int dateIndex) {
        if (dateIndex == 0) {
            return startOfToday();
        }
        if (dateIndex == 1) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(startOfToday());
            int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            c.add(Calendar.DAY_OF_MONTH, -back);
            return c.getTimeInMillis();
        }
        return 0;
    }

    /** Users (or rooms) by value in the period, highest first: 0 sent (wealth), 1 received (charm),
     *  2 spent in all (the money log: gifts, the store, games), 3 rooms by gifts sent in them. */
    List<JSONObject> ranking(int rankIndex, long from, long to, String roomId) {
        Map<String, Integer> totals = new LinkedHashMap<>();
        boolean spent = rankIndex == 2 && roomId == null;
        for (JSONObject g : spent ? new ArrayList<JSONObject>() : store.giftLog) {
            long t = g.getLongValue("time");
            if (t < from || t >= to || (roomId != null && !roomId.equals(g.getString("room_id")))) {
                continue;
            }
            String key;
            switch (rankIndex) {
                case 1:
                    key = g.getString("to_wowo_id");
                    break;
                case 3:
                    key = g.getString("room_id");
                    break;
                default:
                    key = g.getString("from_wowo_id");
            }
            if (key != null && !key.isEmpty()) {
                totals.merge(key, g.getIntValue("value"), Integer::sum);
            }
        }
        if (spent) {
            for (JSONObject s : ShopApi.spending(store)) {
                long t = s.getLongValue("time");
                if (t >= from && t < to) {
                    totals.merge(s.getString("wowo_id"), s.getIntValue("value"), Integer::sum);
                }
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sorted) {
            JSONObject row = new JSONObject(true);
            if (rankIndex == 3) {
                JSONObject room = room(e.getKey());
                row.put("wowo_id", e.getKey());
                row.put("in_room_id", e.getKey());
                row.put("nickname", room == null ? e.getKey() : room.getString("room_name"));
                row.put("icon_url", room == null ? "" : room.getString("room_icon"));
            } else {
                JSONObject u = byWowo(e.getKey());
                if (u == null) {
                    continue;
                }
                row.putAll(brief(u));
                row.put("in_room_id", u.getString("in_room_id"));
            }
            row.put("count", String.valueOf(e.getValue()));
            row.put("count_new", e.getValue());
            rows.add(row);
        }
        return rows;
    }

    JSONObject room(String roomId) {
        for (Object o : store.rooms) {
            JSONObject room = (JSONObject) o;
            if (roomId.equals(room.getString("room_id"))) {
                return room;
            }
        }
        return null;
    }

    Object rank(BackendServer.Request r) {
        int rankIndex = r.getInt("rank_index", 0);
        int dateIndex = r.getInt("date_index", 0);
        if (rankIndex < 0 || rankIndex > 3) {
            return fail("Unknown rank");
        }
        long from = since(dateIndex);
        long before;
        if (dateIndex == 0) {
            before = from - ShopApi.DAY;
        } else if (dateIndex == 1) {
            before = from - 7 * ShopApi.DAY;
        } else {
            before = 0;
        }
        JSONObject data = new JSONObject(true);
        data.put("now_info", ranking(rankIndex, from, Long.MAX_VALUE, r.get("room_id")));
        data.put("before_info", dateIndex > 1 ? new ArrayList<>() : ranking(rankIndex, before, from, r.get("room_id")));
        return ok("", data);
    }

    /** Pairs by intimacy: type cp the cp pairs, else every bound pair. */
    Object relationRank(BackendServer.Request r) {
        boolean cpOnly = "cp".equalsIgnoreCase(r.get("type"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject rel : relations) {
            if (cpOnly && !isCp(rel)) {
                continue;
            }
            JSONObject left = byWowo(rel.getString("left"));
            JSONObject right = byWowo(rel.getString("right"));
            JSONObject row = pairRow(left, right, rel.getString("tag_left"), rel.getString("tag_right"));
            row.put("qm_num", String.valueOf(intimacy(wowo(left), wowo(right), 0)));
            rows.add(row);
        }
        rows.sort((a, b) -> Integer.parseInt(b.getString("qm_num")) - Integer.parseInt(a.getString("qm_num")));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("type", Math.min(i + 1, 4));
        }
        return ok("", rows);
    }

    JSONObject pairRow(JSONObject left, JSONObject right, String tagLeft, String tagRight) {
        JSONObject row = new JSONObject(true);
        row.put("left_wowoid", wowo(left));
        row.put("left_icon", icon(left));
        row.put("left_nickname", left.getString("nickname"));
        row.put("left_sex", left.getIntValue("sex"));
        row.put("left_tag", tagLeft);
        row.put("left_head_svga", left.getString("headwear_ids"));
        row.put("right_wowoid", wowo(right));
        row.put("right_icon", icon(right));
        row.put("right_nickname", right.getString("nickname"));
        row.put("right_sex", right.getIntValue("sex"));
        row.put("right_tag", tagRight);
        row.put("right_head_svga", right.getString("headwear_ids"));
        return row;
    }

    /** The sender and the receiver of gifts as a pair row, with their relation's tags, the sender's on the left. */
    JSONObject taggedPair(JSONObject from, JSONObject to) {
        JSONObject rel = relationBetween(wowo(from), wowo(to));
        boolean leftIsFrom = rel == null || wowo(from).equals(rel.getString("left"));
        return pairRow(from, to, rel == null ? "" : (leftIsFrom ? rel.getString("tag_left") : rel.getString("tag_right")),
                rel == null ? "" : (leftIsFrom ? rel.getString("tag_right") : rel.getString("tag_left")));
    }

    /** The gifts sent person to person, the most valuable first (the top three marked 1, 2, 3). */
    Object loveWall(BackendServer.Request r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : store.giftLog) {
            JSONObject from = byWowo(g.getString("from_wowo_id"));
            JSONObject to = byWowo(g.getString("to_wowo_id"));
            if (from == null || to == null) {
                continue;
            }
            JSONObject row = taggedPair(from, to);
            row.put("sendTime", time(g.getLongValue("time")));
            row.put("gift_icon", g.getString("gift_img"));
            row.put("gift_des", g.getString("gift_name") + " x" + g.getIntValue("num"));
            row.put("qm_num", String.valueOf(g.getIntValue("value")));
            rows.add(row);
        }
        rows.sort((a, b) -> Integer.parseInt(b.getString("qm_num")) - Integer.parseInt(a.getString("qm_num")));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("type", Math.min(i + 1, 4));
        }
        return ok("", rows);
    }

    /** The rank screen's header art, from the config. */
    Object rankTips(BackendServer.Request r) {
        JSONObject tips = store.config.getJSONObject("rank_tips");
        return tips == null ? fail("No rank tips") : ok("", tips);
    }

    /** Each gift series of the seed: its gifts, and the pairs who sent them to each other, by the value sent (qm_num). */
    Object seriesRank(BackendServer.Request r) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray series = store.profile.getJSONArray("gift_series");
        for (Object o : series == null ? new JSONArray() : series) {
            JSONObject s = (JSONObject) o;
            List<String> ids = s.getJSONArray("gift_ids").toJavaList(String.class);
            JSONArray gifts = new JSONArray();
            for (Object g : store.gifts) {
                if (ids.contains(((JSONObject) g).getString("gift_id"))) {
                    JSONObject gift = new JSONObject(true);
                    gift.put("img", ((JSONObject) g).getString("gift_img"));
                    gifts.add(gift);
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("xi_lie", s.getString("xi_lie"));
            row.put("name", s.getString("name"));
            row.put("gift_list", gifts);
            row.put("rank", seriesPairs(ids));
            out.add(row);
        }
        return ok("", out);
    }

    /** The pairs who sent each other the gifts ids, sender on the left, by the value sent (qm_num), highest first. */
    List<JSONObject> seriesPairs(List<String> ids) {
        Map<String, Integer> sent = new LinkedHashMap<>();
        for (JSONObject g : store.giftLog) {
            if (ids.contains(g.getString("gift_id"))) {
                sent.merge(g.getString("from_wowo_id") + "|" + g.getString("to_wowo_id"), g.getIntValue("value"), Integer::sum);
            }
        }
        List<JSONObject> rank = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sent.entrySet()) {
            String[] pair = e.getKey().split("\\|");
            JSONObject row = taggedPair(byWowo(pair[0]), byWowo(pair[1]));
            row.put("qm_num", String.valueOf(e.getValue()));
            rank.add(row);
        }
        rank.sort((a, b) -> Integer.parseInt(b.getString("qm_num")) - Integer.parseInt(a.getString("qm_num")));
        return rank;
    }

    /** One gift series' rank (xi_lie): its gifts (gift_xilie) and the pairs who sent them to each other. */
    Object xilieRank(BackendServer.Request r) {
        for (Object o : giftSeries()) {
            JSONObject s = (JSONObject) o;
            if (s.getString("xi_lie").equals(r.get("xi_lie"))) {
                JSONObject data = new JSONObject(true);
                data.put("xi_lie", s.getString("xi_lie"));
                data.put("name", s.getString("name"));
                data.put("gift_xilie", seriesGifts(s));
                data.put("rank", seriesPairs(s.getJSONArray("gift_ids").toJavaList(String.class)));
                return ok("", data);
            }
        }
        return fail("The series does not exist");
    }

    /** wowo_id's exclusive gifts: each gift series of the seed with its gifts and how many of each the user received;
     *  crowned (is_huang_guan) when the user is in the pair heading the series' rank; ukey is the user's nest. */
    Object userSeries(BackendServer.Request r) {
        JSONObject owner = byWowo(r.get("wowo_id"));
        if (owner == null) {
            return fail("User does not exist");
        }
        String id = wowo(owner);
        Map<String, Integer> received = received(id);
        JSONObject cp = cpRelation(id);
        List<JSONObject> out = new ArrayList<>();
        for (Object o : giftSeries()) {
            JSONObject s = (JSONObject) o;
            List<JSONObject> rank = seriesPairs(s.getJSONArray("gift_ids").toJavaList(String.class));
            JSONObject row = new JSONObject(true);
            row.put("xi_lie", s.getString("xi_lie"));
            row.put("name", s.getString("name"));
            row.put("ukey", cp == null ? "" : cp.getString("rid"));
            row.put("is_huang_guan", !rank.isEmpty()
                    && (id.equals(rank.get(0).getString("left_wowoid")) || id.equals(rank.get(0).getString("right_wowoid"))));
            row.put("gift_list", receivedGifts(s, received));
            out.add(row);
        }
        return ok("", out);
    }

    // ---------------------------------------------------------------- medals

    static final int[] MEDAL_COLOURS = {0xFFFF5722, 0xFF9C27B0, 0xFF673AB7, 0xFFCDDC39};

    /** When the user did what medals of the kind count, one entry each, oldest first: gifts received or sent, posts. */
    List<String> medalEvents(String id, String kind) {
        List<String> times = new ArrayList<>();
        if ("posts".equals(kind)) {
            for (Object o : store.posts) {
                if (id.equals(((JSONObject) o).getString("wowo_id"))) {
                    times.add(((JSONObject) o).getString("add_time"));
                }
            }
            return times;
        }
        String side = "gifts_sent".equals(kind) ? "from_wowo_id" : "to_wowo_id";
        for (JSONObject g : store.giftLog) {
            for (int i = 0; id.equals(g.getString(side)) && i < g.getIntValue("num"); i++) {
                times.add(time(g.getLongValue("time")));
            }
        }
        return times;
    }

    /** The seed's medal groups for the user: a medal is won (is_get, add_time when) once its kind's count reaches need. */
    List<JSONObject> medalGroups(String id) {
        List<JSONObject> groups = new ArrayList<>();
        JSONArray seed = store.profile.getJSONArray("medals");
        for (int i = 0; seed != null && i < seed.size(); i++) {
            JSONObject group = seed.getJSONObject(i);
            String img = ShopApi.art(server, MEDAL_COLOURS[i % MEDAL_COLOURS.length], "png");
            JSONArray list = new JSONArray();
            for (Object o : group.getJSONArray("list")) {
                JSONObject m = (JSONObject) o;
                List<String> done = medalEvents(id, m.getString("kind"));
                boolean won = done.size() >= m.getIntValue("need");
                JSONObject medal = new JSONObject(true);
                medal.put("medal_id", m.getString("medal_id"));
                medal.put("name", m.getString("name"));
                medal.put("info", m.getString("info"));
                medal.put("img", img);
                medal.put("default_img", ShopApi.art(server, 0xFFBDBDBD, "png"));
                medal.put("is_get", won);
                medal.put("add_time", won ? done.get(m.getIntValue("need") - 1) : "");
                list.add(medal);
            }
            JSONObject row = new JSONObject(true);
            row.put("title", group.getString("title"));
            row.put("home_img", img);
            row.put("list", list);
            groups.add(row);
        }
        return groups;
    }

    /** The medal page: wowo_id's medal groups. */
    Object medals(BackendServer.Request r) {
        String id = r.get("wowo_id");
        if (byWowo(id) == null) {
            return fail("User does not exist");
        }
        return ok("", medalGroups(id));
    }

    /** The profile's medal wall: the medals won, as XunzhangModel reads them. */
    List<JSONObject> wonMedals(String id) {
        List<JSONObject> wall = new ArrayList<>();
        for (JSONObject group : medalGroups(id)) {
            for (Object o : group.getJSONArray("list")) {
                JSONObject m = (JSONObject) o;
                if (m.getBooleanValue("is_get")) {
                    JSONObject row = new JSONObject(true);
                    row.put("name", m.getString("name"));
                    row.put("img", m.getString("img"));
                    row.put("date_text", m.getString("add_time"));
                    row.put("condition_text", m.getString("info"));
                    wall.add(row);
                }
            }
        }
        return wall;
    }
}

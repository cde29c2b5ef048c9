// Stand-in for the app's HTTP backend, which can't be had here: the moments endpoints (see BackendServer).
// The feed (all / following, paged by last post id), posting text with images, a voice clip or a video
// stored beforehand through the object-storage upload (STS credentials, then a PUT of the object into
// the bucket), one post, deleting it, liking and unliking, comments and replies (hot or newest first),
// deleting a comment, liking a comment, the likers of a post and the notices about the user's posts; one
// user's own posts (getPost, the profile's moments page).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

final class MomentsApi {

    /** Posts a feed page holds. */
    static final int PAGE = 10;
    /** Notices a page of "about me" holds. */
    static final int NOTICE_PAGE = 20;
    /** The bucket the app uploads videos into. */
    static final String BUCKET = "wowo-foreign";

    private final BackendServer server;
    private final Store store;
    /** Comments and replies, oldest first. A reply's "pid" is its top-level comment, 0 for those. */
    private final List<JSONObject> comments = new ArrayList<>();
    /** Notices for "about me", oldest first; "to" is the wowo_id they are for. */
    private final List<JSONObject> notices = new ArrayList<>();
    /** Object key in the bucket -> path of the stored file. */
    private final Map<String, String> objects = new HashMap<>();
    /** Issued access key id -> its security token. */
    private final Map<String, String> credentials = new HashMap<>();
    private int nextPostId = 1;
    private int nextCommentId = 1;

    private MomentsApi(BackendServer server) {
        this.server = server;
        this.store = server.store();
        for (Object o : store.posts) {
            JSONObject post = (JSONObject) o;
            nextPostId = Math.max(nextPostId, post.getIntValue("id") + 1);
        }
    }

    static void register(BackendServer server) {
        MomentsApi api = new MomentsApi(server);
        server.route("/api/user_post/getUserPostList", api::feed);
        server.route("/api/user_post/getPost", api::userPosts);
        server.route("/api/user_post/create", api::create);
        server.route("/api/user_post/getOnePost", api::onePost);
        server.route("/api/user_post/deletePost", api::deletePost);
        server.route("/api/user_post/like", api::likePost);
        server.route("/api/user_post/getPostLike", api::postLikes);
        server.route("/api/user_post/getComment", api::commentList);
        server.route("/api/user_post/comment", api::comment);
        server.route("/api/user_post/reply", api::reply);
        server.route("/api/user_post/deleteComment", api::deleteComment);
        server.route("/api/user_post/likeComment", api::likeComment);
        server.route("/api/user_post/aboutme", api::aboutMe);
        server.route("/api/user/ossUploadStsSign", api::stsSign);
        server.routePrefix("/" + BUCKET, api::putObject);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** A post as the app's FriendItemModel reads it for this viewer: the author's current name,
     *  avatar and sex, the like count and whether the viewer likes it. */
    static JSONObject postView(Store store, JSONObject post, String viewer) {
        JSONObject view = new JSONObject(true);
        view.putAll(post);
        view.remove("likers");
        JSONObject author = store.userByWowoId(post.getString("wowo_id"));
        if (author != null) {
            view.put("nickname", author.getString("nickname"));
            view.put("icon_url", author.getString("icon_url"));
            view.put("sex", author.getIntValue("sex"));
        }
        List<String> likers = likers(post);
        view.put("like_num", likers.size());
        view.put("is_like", viewer != null && likers.contains(viewer) ? 1 : 0);
        view.put("comment_num", post.getIntValue("comment_num"));
        view.put("time", post.getString("add_time"));
        return view;
    }

    /** wowo_ids of those who like the post, in the order they liked it. */
    @SuppressWarnings("unchecked")
    static List<String> likers(JSONObject post) {
        JSONArray likers = post.getJSONArray("likers");
        if (likers == null) {
            likers = new JSONArray();
            post.put("likers", likers);
        }
        return (List<String>) (List<?>) likers;
    }

    private JSONObject post(int id) {
        for (Object o : store.posts) {
            JSONObject post = (JSONObject) o;
            if (post.getIntValue("id") == id) {
                return post;
            }
        }
        return null;
    }

    private JSONObject comment(int id) {
        for (JSONObject c : comments) {
            if (c.getIntValue("id") == id) {
                return c;
            }
        }
        return null;
    }

    /** A notice for the owner of a post or comment about what another user did. */
    private void notice(String to, String type, JSONObject from, JSONObject post, String content) {
        if (to == null || to.equals(from.getString("wowo_id"))) {
            return;
        }
        JSONObject n = new JSONObject(true);
        n.put("to", to);
        n.put("type", type);
        n.put("content", content == null ? "" : content);
        n.put("post_id", post.getIntValue("id"));
        n.put("info", post.getString("content"));
        JSONArray images = post.getJSONArray("img_list");
        JSONObject video = post.getJSONObject("video_info");
        n.put("preview", images != null && !images.isEmpty() ? images.getString(0)
                : video != null ? video.getString("cover") : "");
        n.put("is_video", post.getString("video") != null ? "1" : "0");
        n.put("from_user", from.getString("wowo_id"));
        n.put("from_nickname", from.getString("nickname"));
        n.put("from_user_icon", from.getString("icon_url"));
        n.put("time", now());
        notices.add(n);
    }

    /** The feed, newest first, PAGE posts after last_id (0: from the newest). "follow" keeps the
     *  posts of those the user follows. */
    Object feed(BackendServer.Request r) {
        String viewer = r.get("wowo_id");
        Set<String> followed = store.following.getOrDefault(viewer, Set.of());
        boolean follow = "follow".equals(r.get("status"));
        int lastId = r.getInt("last_id", 0);
        List<JSONObject> page = new ArrayList<>();
        for (int i = store.posts.size() - 1; i >= 0 && page.size() < PAGE; i--) {
            JSONObject post = store.posts.getJSONObject(i);
            if (lastId > 0 && post.getIntValue("id") >= lastId) {
                continue;
            }
            if (follow && !followed.contains(post.getString("wowo_id"))) {
                continue;
            }
            page.add(postView(store, post, viewer));
        }
        return ok("", page);
    }

    /** wowo_id's own posts, newest first, PAGE a page (page from 1), as curr_user sees them. */
    Object userPosts(BackendServer.Request r) {
        String owner = r.get("wowo_id");
        if (store.userByWowoId(owner) == null) {
            return fail("User does not exist");
        }
        List<JSONObject> own = new ArrayList<>();
        for (int i = store.posts.size() - 1; i >= 0; i--) {
            JSONObject post = store.posts.getJSONObject(i);
            if (owner.equals(post.getString("wowo_id"))) {
                own.add(postView(store, post, r.get("curr_user")));
            }
        }
        int from = (Math.max(1, r.getInt("page", 1)) - 1) * PAGE;
        return ok("", own.subList(Math.min(from, own.size()), Math.min(from + PAGE, own.size())));
    }

    /** A new post: the text (msg) with images (files img_list_1...), a voice clip (file sound) or a
     *  video already stored in the bucket (its key in video); mentions in atString. */
    Object create(BackendServer.Request r) {
        JSONObject user = store.userByWowoId(r.get("wowo_id"));
        if (user == null) {
            return fail("User does not exist");
        }
        String text = r.get("msg") == null ? "" : r.get("msg").trim();
        List<String> images = new ArrayList<>();
        for (int i = 1; r.files.containsKey("img_list_" + i); i++) {
            String path = store.putFile(r.files.get("img_list_" + i));
            images.add(server.baseUrl() + path.substring(1));
        }
        BackendServer.Upload sound = r.files.get("sound");
        String videoKey = r.get("video");
        String videoPath = videoKey == null ? null : objects.get(videoKey);
        if (videoKey != null && videoPath == null) {
            return fail("The video was not uploaded");
        }
        if (text.isEmpty() && images.isEmpty() && sound == null && videoPath == null) {
            return fail("Please write something or add a picture");
        }
        JSONObject post = new JSONObject(true);
        post.put("id", nextPostId++);
        post.put("wowo_id", user.getString("wowo_id"));
        post.put("content", text);
        post.put("city", r.get("city"));
        post.put("add_time", now());
        if (!images.isEmpty()) {
            post.put("img_list", images);
            post.put("big_img", images.get(0));
            post.put("item_type", images.size() == 1 ? 0 : 1);
        } else if (sound != null) {
            post.put("sound_url", server.baseUrl() + store.putFile(sound).substring(1));
            post.put("sound_time", r.getInt("sound_time", 0));
            post.put("item_type", 2);
        } else if (videoPath != null) {
            post.put("video", server.baseUrl() + videoPath.substring(1));
            JSONObject info = new JSONObject(true);
            info.put("cover", "");
            info.put("width", 0);
            info.put("height", 0);
            post.put("video_info", info);
            post.put("item_type", 3);
        } else {
            post.put("item_type", 1);
        }
        JSONArray at = new JSONArray();
        String ids = r.get("atString");
        if (ids != null) {
            for (String id : ids.split(",")) {
                JSONObject mentioned = store.userByWowoId(id.trim());
                if (mentioned != null) {
                    JSONObject a = new JSONObject(true);
                    a.put("wowo_id", mentioned.getString("wowo_id"));
                    a.put("nickname", mentioned.getString("nickname"));
                    at.add(a);
                }
            }
        }
        post.put("at", at);
        post.put("comment_num", 0);
        likers(post);
        store.posts.add(post);
        for (Object o : at) {
            notice(((JSONObject) o).getString("wowo_id"), "at", user, post, text);
        }
        return ok("Posted", String.valueOf(post.getIntValue("id")));
    }

    Object onePost(BackendServer.Request r) {
        JSONObject post = post(r.getInt("post_id", 0));
        if (post == null) {
            return fail("This post does not exist");
        }
        return ok("", postView(store, post, r.get("wowo_id")));
    }

    /** Only the author deletes a post; its comments and notices go with it. */
    Object deletePost(BackendServer.Request r) {
        JSONObject post = post(r.getInt("post_id", 0));
        if (post == null) {
            return fail("This post does not exist");
        }
        if (!post.getString("wowo_id").equals(r.get("wowo_id"))) {
            return fail("You can only delete your own posts");
        }
        store.posts.remove(post);
        int id = post.getIntValue("id");
        comments.removeIf(c -> c.getIntValue("post_id") == id);
        notices.removeIf(n -> n.getIntValue("post_id") == id);
        return ok("Deleted", "");
    }

    /** status 1 likes the post, 0 takes the like back. */
    Object likePost(BackendServer.Request r) {
        JSONObject user = store.userByWowoId(r.get("wowo_id"));
        JSONObject post = post(r.getInt("post_id", 0));
        if (user == null || post == null) {
            return fail(user == null ? "User does not exist" : "This post does not exist");
        }
        List<String> likers = likers(post);
        String me = user.getString("wowo_id");
        if (r.getInt("status", 1) == 1) {
            if (!likers.contains(me)) {
                likers.add(me);
                notice(post.getString("wowo_id"), "like_post", user, post, "");
            }
            return ok("Liked", String.valueOf(likers.size()));
        }
        likers.remove(me);
        return ok("Like removed", String.valueOf(likers.size()));
    }

    /** Those who like the post, latest first; num limits them (0: all). */
    Object postLikes(BackendServer.Request r) {
        JSONObject post = post(r.getInt("post_id", 0));
        if (post == null) {
            return fail("This post does not exist");
        }
        int num = r.getInt("num", 0);
        List<String> likers = likers(post);
        List<JSONObject> list = new ArrayList<>();
        for (int i = likers.size() - 1; i >= 0 && (num <= 0 || list.size() < num); i--) {
            JSONObject user = store.userByWowoId(likers.get(i));
            if (user != null) {
                JSONObject like = new JSONObject(true);
                like.put("wowo_id", user.getString("wowo_id"));
                like.put("nickname", user.getString("nickname"));
                like.put("icon_url", user.getString("icon_url"));
                like.put("sex", user.getIntValue("sex"));
                list.add(like);
            }
        }
        return ok("", list);
    }

    /** A comment as CommentModel reads it for this viewer. */
    private JSONObject commentView(JSONObject c, String viewer) {
        JSONObject view = new JSONObject(true);
        view.putAll(c);
        view.remove("likers");
        JSONObject author = store.userByWowoId(c.getString("wowo_id"));
        if (author != null) {
            view.put("nickname", author.getString("nickname"));
            view.put("icon_url", author.getString("icon_url"));
            view.put("sex", author.getIntValue("sex"));
        }
        List<String> likers = likers(c);
        view.put("like_num", likers.size());
        view.put("is_like", viewer != null && likers.contains(viewer) ? 1 : 0);
        if (c.getIntValue("pid") == 0) {
            int replies = 0;
            JSONObject first = null;
            for (JSONObject reply : comments) {
                if (reply.getIntValue("pid") == c.getIntValue("id")) {
                    replies++;
                    if (first == null) {
                        first = reply;
                    }
                }
            }
            view.put("comment_num", replies);
            view.put("firstReply", first == null ? null : commentView(first, viewer));
        }
        return view;
    }

    /** root 0: the post's comments, hot (most liked first) when sort is "hot", else newest first;
     *  root n: the replies under comment n, newest first. */
    Object commentList(BackendServer.Request r) {
        int postId = r.getInt("post_id", 0);
        int root = r.getInt("root", 0);
        if (post(postId) == null) {
            return fail("This post does not exist");
        }
        if (root != 0 && comment(root) == null) {
            return fail("This comment does not exist");
        }
        String viewer = r.get("wowo_id");
        List<JSONObject> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JSONObject c = comments.get(i);
            if (c.getIntValue("post_id") == postId && c.getIntValue("pid") == root) {
                list.add(commentView(c, viewer));
            }
        }
        if (root == 0 && "hot".equals(r.get("sort"))) {
            list.sort(Comparator.comparingInt((JSONObject c) -> -c.getIntValue("like_num")));
        }
        return ok("", list);
    }

    private JSONObject newComment(JSONObject user, JSONObject post, String content) {
        JSONObject c = new JSONObject(true);
        c.put("id", nextCommentId++);
        c.put("post_id", post.getIntValue("id"));
        c.put("wowo_id", user.getString("wowo_id"));
        c.put("comment_content", content);
        c.put("comment_time", now());
        c.put("pid", 0);
        c.put("reply_to", 0);
        likers(c);
        comments.add(c);
        return c;
    }

    Object comment(BackendServer.Request r) {
        JSONObject user = store.userByWowoId(r.get("wowo_id"));
        JSONObject post = post(r.getInt("post_id", 0));
        String content = r.get("comment_content");
        if (user == null || post == null) {
            return fail(user == null ? "User does not exist" : "This post does not exist");
        }
        if (content == null || content.trim().isEmpty()) {
            return fail("Please enter a comment");
        }
        JSONObject c = newComment(user, post, content.trim());
        post.put("comment_num", post.getIntValue("comment_num") + 1);
        notice(post.getString("wowo_id"), "comment", user, post, c.getString("comment_content"));
        return ok("Sent", commentView(c, user.getString("wowo_id")));
    }

    /** A reply under the top-level comment root, answering reply_to (another reply) or, when that
     *  is 0, the top-level comment itself. */
    Object reply(BackendServer.Request r) {
        JSONObject user = store.userByWowoId(r.get("wowo_id"));
        JSONObject root = comment(r.getInt("root", 0));
        String content = r.get("comment_content");
        if (user == null || root == null || root.getIntValue("pid") != 0) {
            return fail(user == null ? "User does not exist" : "This comment does not exist");
        }
        if (content == null || content.trim().isEmpty()) {
            return fail("Please enter a reply");
        }
        JSONObject post = post(root.getIntValue("post_id"));
        JSONObject to = comment(r.getInt("reply_to", 0));
        if (to == null || to.getIntValue("pid") != root.getIntValue("id")) {
            to = root;
        }
        JSONObject c = newComment(user, post, content.trim());
        c.put("pid", root.getIntValue("id"));
        c.put("reply_to", to.getIntValue("id"));
        JSONObject toUser = store.userByWowoId(to.getString("wowo_id"));
        c.put("reply_wowo_id", to.getString("wowo_id"));
        c.put("reply_nickname", toUser == null ? "" : toUser.getString("nickname"));
        notice(to.getString("wowo_id"), "reply", user, post, c.getString("comment_content"));
        return ok("Replied", commentView(c, user.getString("wowo_id")));
    }

    /** Only the comment's author deletes it; a top-level comment takes its replies with it. */
    Object deleteComment(BackendServer.Request r) {
        JSONObject c = comment(r.getInt("comment_id", 0));
        if (c == null) {
            return fail("This comment does not exist");
        }
        if (!c.getString("wowo_id").equals(r.get("wowo_id"))) {
            return fail("You can only delete your own comments");
        }
        comments.remove(c);
        if (c.getIntValue("pid") == 0) {
            int id = c.getIntValue("id");
            comments.removeIf(reply -> reply.getIntValue("pid") == id);
            JSONObject post = post(c.getIntValue("post_id"));
            if (post != null) {
                post.put("comment_num", Math.max(0, post.getIntValue("comment_num") - 1));
            }
        }
        return ok("Deleted", "");
    }

    Object likeComment(BackendServer.Request r) {
        JSONObject user = store.userByWowoId(r.get("wowo_id"));
        JSONObject c = comment(r.getInt("comment_id", 0));
        if (user == null || c == null) {
            return fail(user == null ? "User does not exist" : "This comment does not exist");
        }
        List<String> likers = likers(c);
        String me = user.getString("wowo_id");
        if (r.getInt("status", 1) == 1) {
            if (!likers.contains(me)) {
                likers.add(me);
                JSONObject post = post(c.getIntValue("post_id"));
                if (post != null) {
                    notice(c.getString("wowo_id"), "like_comment", user, post, c.getString("comment_content"));
                }
            }
            return ok("Liked", String.valueOf(likers.size()));
        }
        likers.remove(me);
        return ok("Like removed", String.valueOf(likers.size()));
    }

    /** What others did to the user's posts and comments, newest first, NOTICE_PAGE a page. */
    Object aboutMe(BackendServer.Request r) {
        String me = r.get("wowo_id");
        int page = Math.max(1, r.getInt("page", 1));
        List<JSONObject> mine = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            if (notices.get(i).getString("to").equals(me)) {
                mine.add(notices.get(i));
            }
        }
        int from = (page - 1) * NOTICE_PAGE;
        return ok("", mine.subList(Math.min(from, mine.size()), Math.min(from + NOTICE_PAGE, mine.size())));
    }

    /** Short-lived credentials for one upload into the bucket. */
    Object stsSign(BackendServer.Request r) {
        String keyId = "STS." + store.hex(8);
        String token = store.hex(16);
        credentials.put(keyId, token);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject data = new JSONObject(true);
        data.put("StatusCode", 200);
        data.put("AccessKeyId", keyId);
        data.put("AccessKeySecret", store.hex(16));
        data.put("SecurityToken", token);
        data.put("Expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
        return ok("", data);
    }

    /** PUT of an object into the bucket, signed with issued credentials ("OSS keyId:signature" and
     *  the token in x-oss-security-token); the object is stored and later named by its key. */
    Object putObject(BackendServer.Request r) {
        String auth = r.headers.get("authorization");
        String keyId = auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 4
                ? auth.substring(4, auth.indexOf(':')) : null;
        String token = keyId == null ? null : credentials.get(keyId);
        if (!"PUT".equals(r.method) || token == null || !token.equals(r.headers.get("x-oss-security-token"))) {
            r.status = 403;
            return fail("Access denied");
        }
        String key = r.path.substring(BUCKET.length() + 2);
        String type = r.headers.get("content-type");
        String name = key.substring(key.lastIndexOf('/') + 1);
        objects.put(key, store.putFile(new BackendServer.Upload(name,
                type == null ? "application/octet-stream" : type, r.body)));
        return ok("", key);
    }
}

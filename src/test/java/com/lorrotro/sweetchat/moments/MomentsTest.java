package com.lorrotro.sweetchat.moments;

import static com.lorrotro.sweetchat.moments.MomentsApp.LINA;
import static com.lorrotro.sweetchat.moments.MomentsApp.OMAR;
import static com.lorrotro.sweetchat.moments.MomentsApp.call;
import static com.lorrotro.sweetchat.moments.MomentsApp.get;
import static com.lorrotro.sweetchat.moments.MomentsApp.later;
import static com.lorrotro.sweetchat.moments.MomentsApp.pick;
import static com.lorrotro.sweetchat.moments.MomentsApp.picture;
import static com.lorrotro.sweetchat.moments.MomentsApp.postAs;
import static com.lorrotro.sweetchat.moments.MomentsApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.friend.activity.HCommentListActivity;
import com.lorrotro.sweetchat.friend.activity.HCommentMineActivity;
import com.lorrotro.sweetchat.friend.activity.HFriendSelectActivity;
import com.lorrotro.sweetchat.friend.activity.HFriendItemDetailsActivity;
import com.lorrotro.sweetchat.friend.activity.HShareDynamicsActivity;
import com.lorrotro.sweetchat.friend.activity.HVideoPlayActivity;
import com.lorrotro.sweetchat.friend.entity.FriendItemModel;
import com.lorrotro.sweetchat.friend.views.JZMediaIjk;
import com.lorrotro.sweetchat.friend.views.JzvdStdVolumeAfterFullscreen;
import com.lorrotro.sweetchat.friend.views.MultiImageView;
import com.lorrotro.sweetchat.friend.views.MyExpandTextView;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import cn.jzvd.Jzvd;

/** The moments tab: posting with photos or a video, likes, comments, replies, the notices. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {

    /** Text and two photos from the picker: the post goes up with its photos and heads the feed. */
    @Test
    public void postWithTwoPhotosHeadsTheFeed() throws Exception {
        MomentsApp m = MomentsApp.openMoments();
        HShareDynamicsActivity share = m.openPostScreen();
        m.driver.type("et_comment", "Two shots from the beach");
        m.driver.click("share_image_id");
        pick(share, picture("beach1"), picture("beach2"));
        assertEquals(3, share.shareImages.size()); // the two photos and the add cell

        m.driver.click("default_share_iv");
        AppDriver.waitUntil(share::isFinishing, 10000);
        assertEquals(m.app.getString(R.string.fabuchenggong), ShadowToast.getTextOfLatestToast());

        // the feed reloads a second after the post screen has reported the new post
        later(1100);
        AppDriver.waitUntil(() -> "Two shots from the beach".equals(m.top().getContent()), 10000);
        FriendItemModel post = m.top();
        assertEquals(LINA, post.getWowoid());
        assertEquals(2, post.getImg_list().size());
        for (String url : post.getImg_list()) {
            assertTrue(url, url.startsWith(AppDriver.backend().baseUrl()));
            assertTrue(get(url).length > 0);
        }
        View row = m.row(0);
        assertEquals("Two shots from the beach", ((MyExpandTextView) row.findViewById(R.id.contentTv)).contentText.getText().toString());
        assertEquals(post.getImg_list(), ((MultiImageView) row.findViewById(R.id.multiImagView)).imageList);
    }

    /** Omar posts a web address; in Lina's feed a tap on it opens the page. */
    @Test
    public void linkInAPostOpensThePage() {
        postAs(OMAR, "http://sweetchat.example/news/today");
        MomentsApp m = MomentsApp.openMoments();
        m.tap(0, R.id.contentText);
        Intent opened = shadowOf(m.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://sweetchat.example/news/today", opened.getDataString());
    }

    /** Lina picks her friend Omar in the friend list: "@Omar " goes into the text, the post carries the
     *  mention and Omar's notices list it. */
    @Test
    public void mentionAFriend() {
        call("/api/user/setUserelation", "wowo_id", LINA, "to_wowo_id", OMAR, "status", "1", "msg", "hi");
        call("/api/user/setUserelation", "wowo_id", OMAR, "to_wowo_id", LINA, "status", "2");
        MomentsApp m = MomentsApp.openMoments();
        HShareDynamicsActivity share = m.openPostScreen();
        m.driver.click("tv_select_friend");
        HFriendSelectActivity friends = (HFriendSelectActivity) m.driver.follow();
        AppDriver.waitUntil(() -> m.driver.find("Omar") != null, 10000);
        m.tap(() -> m.rowOf("Omar").findViewById(R.id.rl_group_at));
        m.driver.click("give_friend_gift_tv_id");
        assertTrue(friends.isFinishing());
        AppDriver.idle();
        assertEquals("@Omar ", share.mCommentEdit.getText().toString());

        m.driver.current = share;
        share.mCommentEdit.append("look at this");
        m.driver.click("share_image_id");
        pick(share, picture("mention"));
        m.driver.click("default_share_iv");
        AppDriver.waitUntil(share::isFinishing, 10000);
        later(1100);
        AppDriver.waitUntil(() -> "@Omar look at this".equals(m.top().getContent()), 10000);
        assertEquals(OMAR, m.top().getAt().get(0).getWowo_id());
        JSONArray notices = call("/api/user_post/aboutme", "wowo_id", OMAR).getJSONArray("data");
        assertEquals("at", notices.getJSONObject(0).getString("type"));
        assertEquals(m.top().getId(), notices.getJSONObject(0).getIntValue("post_id"));
    }

    /** Omar likes and comments on Lina's post from his phone; Lina sees the counts in the feed, and
     *  the comment and the liker in the post's screen. */
    @Test
    public void likeAndCommentOfAnotherUserReachTheAuthor() {
        int id = postAs(LINA, "Sunset");
        call("/api/user_post/like", "wowo_id", OMAR, "post_id", "" + id, "status", "1");
        call("/api/user_post/comment", "wowo_id", OMAR, "post_id", "" + id, "comment_content", "Lovely colours");

        MomentsApp m = MomentsApp.openMoments();
        assertEquals("Sunset", m.top().getContent());
        View row = m.row(0);
        assertEquals("1", text(row, R.id.tv_like_num));
        assertEquals("1", text(row, R.id.tv_comment_num));

        m.tap(0, R.id.contentTv); // the post's text opens it
        HFriendItemDetailsActivity details = (HFriendItemDetailsActivity) m.driver.follow();
        AppDriver.waitUntil(() -> details.comments.size() == 1 && details.likeAdapter.getData().size() == 1, 10000);
        assertEquals("Lovely colours", details.comments.get(0).getComment_content());
        assertEquals(OMAR, details.comments.get(0).getWowo_id());
        assertEquals(OMAR, details.likeAdapter.getData().get(0).getWowo_id());
    }

    /** Lina comments on Omar's post in its screen: the comment is listed, both counts go up, and
     *  Omar's notices list it. */
    @Test
    public void commentOnAPost() {
        int id = postAs(OMAR, "New headphones");
        MomentsApp m = MomentsApp.openMoments();
        m.tap(0, R.id.contentTv); // the post's text opens it
        HFriendItemDetailsActivity details = (HFriendItemDetailsActivity) m.driver.follow();
        AppDriver.waitUntil(() -> details.headHolder.llNodate.getVisibility() == View.VISIBLE, 10000);

        m.driver.type("et_comment", "Which brand?");
        m.driver.click("send_comment_iv");
        AppDriver.waitUntil(() -> details.comments.size() == 1, 10000);
        assertEquals("Which brand?", details.comments.get(0).getComment_content());
        assertEquals(1, details.friendItem.getComment_num());
        assertEquals(1, m.top().getComment_num()); // the feed's row follows
        JSONArray notices = call("/api/user_post/aboutme", "wowo_id", OMAR).getJSONArray("data");
        assertEquals("comment", notices.getJSONObject(0).getString("type"));
        assertEquals(id, notices.getJSONObject(0).getIntValue("post_id"));
    }

    /** Lina answers Omar's comment in the comment's screen, then deletes her answer. */
    @Test
    public void replyThenDeleteIt() {
        int id = postAs(LINA, "Coffee time");
        call("/api/user_post/comment", "wowo_id", OMAR, "post_id", "" + id, "comment_content", "Where is this?");
        MomentsApp m = MomentsApp.openMoments();
        m.tap(0, R.id.contentTv); // the post's text opens it
        HFriendItemDetailsActivity details = (HFriendItemDetailsActivity) m.driver.follow();
        AppDriver.waitUntil(() -> details.comments.size() == 1, 10000);

        m.tapRow("Where is this?");
        HCommentListActivity thread = (HCommentListActivity) m.driver.follow();
        m.driver.type("et_comment", "Downtown, by the river");
        m.driver.click("send_comment_iv");
        AppDriver.waitUntil(() -> thread.adapter.getData().size() == 1, 10000);
        assertEquals("Downtown, by the river", thread.adapter.getData().get(0).getComment_content());
        assertEquals("1", thread.headHolder.mCommentNumTv.getText().toString());
        String root = "" + thread.comment.getId();
        assertEquals(1, call("/api/user_post/getComment", "wowo_id", OMAR, "post_id", "" + id, "root", root).getJSONArray("data").size());

        // the reply's menu offers Lina delete for her own reply
        thread.onCommentTextEvent(LINA, thread.adapter.getData().get(0).getId(), 0);
        m.driver.click(m.app.getString(R.string.del_info));
        AppDriver.waitUntil(() -> thread.adapter.getData().isEmpty(), 10000);
        assertEquals("0", thread.headHolder.mCommentNumTv.getText().toString());
        assertEquals(0, call("/api/user_post/getComment", "wowo_id", OMAR, "post_id", "" + id, "root", root).getJSONArray("data").size());
    }

    /** Lina taps Omar's reply to answer it; the keyboard opening for her answer leaves it aimed at that reply. */
    @Test
    public void answerStaysAimedAtTheReplyWhenTheKeyboardOpens() {
        int id = postAs(LINA, "Coffee time");
        int root = call("/api/user_post/comment", "wowo_id", OMAR, "post_id", "" + id, "comment_content", "Where is this?").getJSONObject("data").getIntValue("id");
        int reply = call("/api/user_post/reply", "wowo_id", OMAR, "root", "" + root, "comment_content", "Downtown?").getJSONObject("data").getIntValue("id");
        MomentsApp m = MomentsApp.openMoments();
        HCommentListActivity thread = openThread(m, 1);
        m.tapRow(m.app.getString(R.string.reply) + " @Omar:Downtown?");
        AppDriver.keyboard(thread.keyboardListener, 1280);
        AppDriver.keyboard(thread.keyboardListener, 700);
        assertEquals(thread.getStrRes(R.string.huifu_44100683a6861415158b83bac43905ad) + "Omar", thread.mCommentEt.getHint().toString());
        m.driver.type("et_comment", "By the river");
        m.driver.click("send_comment_iv");
        AppDriver.waitUntil(() -> thread.adapter.getData().size() == 2, 10000);
        JSONArray replies = call("/api/user_post/getComment", "wowo_id", OMAR, "post_id", "" + id, "root", "" + root).getJSONArray("data");
        assertEquals(reply, replies.getJSONObject(0).getIntValue("reply_to"));
    }

    /** Lina taps the edge of Omar's reply row to answer him and sends; once the keyboard has closed, her
     *  next comment goes as her own words, without the answered name in front. */
    @Test
    public void commentAfterAnAnswerLeavesTheAnsweredNameOut() {
        int id = postAs(LINA, "Coffee time");
        int root = call("/api/user_post/comment", "wowo_id", OMAR, "post_id", "" + id, "comment_content", "Where is this?").getJSONObject("data").getIntValue("id");
        call("/api/user_post/reply", "wowo_id", OMAR, "root", "" + root, "comment_content", "Downtown?");
        MomentsApp m = MomentsApp.openMoments();
        HCommentListActivity thread = openThread(m, 1);
        // the finger lands on the row's left edge, beside the avatar: the row itself takes the tap
        Rect row = new Rect();
        AppDriver.layout(thread.getWindow().getDecorView());
        m.rowOf(m.app.getString(R.string.reply) + " @Omar:Downtown?").getGlobalVisibleRect(row);
        long t = SystemClock.uptimeMillis();
        thread.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.left + 6, row.centerY(), 0));
        thread.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, row.left + 6, row.centerY(), 0));
        AppDriver.idle();
        assertEquals(thread.getStrRes(R.string.huifu_44100683a6861415158b83bac43905ad) + "Omar", thread.mCommentEt.getHint().toString());
        AppDriver.keyboard(thread.keyboardListener, 1280);
        AppDriver.keyboard(thread.keyboardListener, 700);
        m.driver.type("et_comment", "By the river");
        m.driver.click("send_comment_iv");
        AppDriver.waitUntil(() -> thread.adapter.getData().size() == 2, 10000);
        AppDriver.keyboard(thread.keyboardListener, 1280); // the sent answer closes the keyboard
        AppDriver.keyboard(thread.keyboardListener, 700);
        m.driver.type("et_comment", "Lovely place");
        m.driver.click("send_comment_iv");
        AppDriver.waitUntil(() -> thread.adapter.getData().size() == 3, 10000);
        JSONArray replies = call("/api/user_post/getComment", "wowo_id", OMAR, "post_id", "" + id, "root", "" + root).getJSONArray("data");
        assertEquals("Lovely place", replies.getJSONObject(0).getString("comment_content"));
    }

    /** Lina deletes her answer under her comment, then the comment itself from the screen's more menu:
     *  Omar's answer, which the first delete left alone, stays listed and the delete is confirmed. */
    @Test
    public void deletingTheCommentAfterAnAnswerKeepsTheOtherAnswers() {
        int id = postAs(OMAR, "Coffee time");
        int root = call("/api/user_post/comment", "wowo_id", LINA, "post_id", "" + id, "comment_content", "Where is this?").getJSONObject("data").getIntValue("id");
        call("/api/user_post/reply", "wowo_id", OMAR, "root", "" + root, "comment_content", "Downtown?");
        call("/api/user_post/reply", "wowo_id", LINA, "root", "" + root, "comment_content", "Thanks");
        MomentsApp m = MomentsApp.openMoments();
        HCommentListActivity thread = openThread(m, 2);
        m.tap(() -> m.rowOf(m.app.getString(R.string.reply) + " @Lina:Thanks").findViewById(R.id.more_rel_id));
        m.driver.click(m.app.getString(R.string.del_info));
        AppDriver.waitUntil(() -> thread.adapter.getData().size() == 1, 10000);

        m.driver.click("iv_more");
        m.driver.click(m.app.getString(R.string.del_info));
        AppDriver.repliesIn();
        assertEquals(m.app.getString(R.string.shanchupinglunchengg_8e2f662943d12a6e196c427f61dfcb49), ShadowToast.getTextOfLatestToast());
        assertEquals(1, thread.adapter.getData().size());
        assertEquals("Downtown?", thread.adapter.getData().get(0).getComment_content());
    }

    /** Lina's answer, already deleted from her other phone, is deleted again in the open comment screen:
     *  the server's refusal is shown as a failed delete. */
    @Test
    public void refusedDeleteIsShownAsFailed() {
        int id = postAs(OMAR, "Coffee time");
        int root = call("/api/user_post/comment", "wowo_id", OMAR, "post_id", "" + id, "comment_content", "Where is this?").getJSONObject("data").getIntValue("id");
        int answer = call("/api/user_post/reply", "wowo_id", LINA, "root", "" + root, "comment_content", "Thanks").getJSONObject("data").getIntValue("id");
        MomentsApp m = MomentsApp.openMoments();
        HCommentListActivity thread = openThread(m, 1);
        call("/api/user_post/deleteComment", "wowo_id", LINA, "comment_id", "" + answer);
        m.tap(() -> m.rowOf(m.app.getString(R.string.reply) + " @Omar:Thanks").findViewById(R.id.more_rel_id));
        m.driver.click(m.app.getString(R.string.del_info));
        AppDriver.repliesIn();
        assertEquals(m.app.getString(R.string.shanchushibai_acf0664a54dc58d9d0377bb56e162092), ShadowToast.getTextOfLatestToast());
    }

    /** Publishing with no text is refused on the spot: nothing is sent and the screen stays. */
    @Test
    public void emptyPostIsRefused() {
        MomentsApp m = MomentsApp.openMoments();
        HShareDynamicsActivity share = m.openPostScreen();
        int requests = AppDriver.backend().logLines().size();
        m.driver.click("default_share_iv");
        assertEquals(m.app.getString(R.string.qingbianjifabuneiron_8919dd8a1a80280e6e27e464e8c9d18b), ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());
        assertEquals(requests, AppDriver.backend().logLines().size());
    }

    /** A short clip confirmed in the video screen is uploaded to the object store and posted; the
     *  feed's player gets the stored video and starts preparing it when tapped. */
    @Test
    public void videoPostIsUploadedAndPlays() throws Exception {
        MomentsApp m = MomentsApp.openMoments();
        HShareDynamicsActivity share = m.openPostScreen();
        m.driver.type("et_comment", "Waves");
        m.driver.click("share_video_id");
        assertEquals(HImageGridActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());

        // in the picker the user taps a 10 s clip, which opens the video screen with it
        File clip = new File(m.app.getFilesDir(), "waves.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        HVideoPlayActivity player = m.driver.start(HVideoPlayActivity.class,
                new Intent(m.app, HVideoPlayActivity.class).putExtra("videoString", clip.getPath()));
        m.driver.click("ib_ok");
        AppDriver.waitUntil(player::isFinishing, 10000);
        AppDriver.waitUntil(() -> share.videoPath != null && !share.videoPath.isEmpty(), 10000);

        m.driver.current = share;
        m.driver.click("default_share_iv");
        AppDriver.waitUntil(share::isFinishing, 15000);
        later(1100);
        AppDriver.waitUntil(() -> "Waves".equals(m.top().getContent()), 10000);
        FriendItemModel post = m.top();
        assertEquals(FriendItemModel.VIDEO_PLAY, post.getItemType());
        assertEquals(Files.readAllBytes(clip.toPath()).length, get(post.getVideo()).length);

        JzvdStdVolumeAfterFullscreen videoplayer = m.row(0).findViewById(R.id.videoplayer);
        assertEquals(post.getVideo(), videoplayer.jzDataSource.getCurrentUrl().toString());
        AppDriver.tap(videoplayer.startButton);
        AppDriver.idle();
        if (AppDriver.dialog() instanceof AlertDialog) { // off Wi-Fi the player asks first
            AppDriver.tap(((AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            AppDriver.idle();
        }
        assertEquals(Jzvd.STATE_PREPARING, videoplayer.state);
        assertTrue(videoplayer.mediaInterface instanceof JZMediaIjk);
    }

    /** Nine photos are the most a post takes: a tenth picked afterwards is refused and the nine stay. */
    @Test
    public void tenthPhotoIsRefused() {
        MomentsApp m = MomentsApp.openMoments();
        HShareDynamicsActivity share = m.openPostScreen();
        m.driver.click("share_image_id");
        File[] nine = new File[9];
        for (int i = 0; i < nine.length; i++) {
            nine[i] = picture("nine" + i);
        }
        pick(share, nine);
        assertEquals(9, share.shareImages.size()); // no add cell at nine

        m.driver.click("share_image_id");
        pick(share, picture("tenth"));
        assertEquals(m.app.getString(R.string.zuiduokeyifenxiang9z), ShadowToast.getTextOfLatestToast());
        assertEquals(9, share.shareImages.size());
    }

    /** Confirming a clip that is no longer on the phone says so and leaves the video screen usable. */
    @Test
    public void confirmingAMissingClip() {
        MomentsApp m = MomentsApp.openMoments();
        File gone = new File(m.app.getFilesDir(), "gone.mp4");
        HVideoPlayActivity player = m.driver.start(HVideoPlayActivity.class,
                new Intent(m.app, HVideoPlayActivity.class).putExtra("videoString", gone.getPath()));
        m.driver.click("ib_ok");
        assertEquals(m.app.getString(R.string.weizhaodaocaijianhou_1701ab62a8f5fb005f4aedc28b6bae51), ShadowToast.getTextOfLatestToast());
        m.driver.click("rl_back");
        assertTrue(player.isFinishing());
    }

    /** Omar's like and comment on Lina's post show in her notices, opened from the messages tab. */
    @Test
    public void noticesListLikesAndComments() {
        int id = postAs(LINA, "Road trip");
        call("/api/user_post/like", "wowo_id", OMAR, "post_id", "" + id, "status", "1");
        call("/api/user_post/comment", "wowo_id", OMAR, "post_id", "" + id, "comment_content", "Take me along");
        MomentsApp m = MomentsApp.openMoments();
        m.driver.click(m.app.getString(R.string.main_tab_adapter_msg));
        m.driver.click("layout_recent_contact");
        HCommentMineActivity notices = (HCommentMineActivity) m.driver.follow();
        AppDriver.waitUntil(() -> notices.adapter.getData().size() >= 2, 10000);
        // newest first: the comment, then the like
        assertEquals(id, notices.adapter.getData().get(0).getPost_id());
        assertEquals("comment", notices.adapter.getData().get(0).getType());
        assertEquals(id, notices.adapter.getData().get(1).getPost_id());
        assertEquals("like_post", notices.adapter.getData().get(1).getType());
        assertEquals(OMAR, notices.adapter.getData().get(0).getFrom_user());
        assertTrue(AppDriver.texts(notices.getWindow().getDecorView()).contains("Take me along"));
    }

    /** From the feed, the first post's details, then the thread of its comment "Where is this?" once it lists its answers. */
    private static HCommentListActivity openThread(MomentsApp m, int answers) {
        m.tap(0, R.id.contentTv);
        HFriendItemDetailsActivity details = (HFriendItemDetailsActivity) m.driver.follow();
        AppDriver.waitUntil(() -> details.comments.size() == 1, 10000);
        m.tapRow("Where is this?");
        HCommentListActivity thread = (HCommentListActivity) m.driver.follow();
        AppDriver.waitUntil(() -> thread.adapter.getData().size() == answers, 10000);
        return thread;
    }
}

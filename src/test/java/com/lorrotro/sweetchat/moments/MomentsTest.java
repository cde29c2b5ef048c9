package com.lorrotro.sweetchat.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.friend.activity.HCommentListActivity;
import com.lorrotro.sweetchat.friend.activity.HFriendItemDetailsActivity;
import com.lorrotro.sweetchat.friend.activity.HShareDynamicsActivity;
import com.lorrotro.sweetchat.friend.activity.HVideoPlayActivity;
import com.lorrotro.sweetchat.friend.entity.FriendItemModel;
import com.lorrotro.sweetchat.friend.fragment.HDynamicsListFragment;
import com.lorrotro.sweetchat.friend.views.JZMediaIjk;
import com.lorrotro.sweetchat.friend.views.JzvdStdVolumeAfterFullscreen;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.dialog.HFirstGiftDialog;
import com.lorrotro.sweetchat.ui.fragment.tab.HTabDynamicsFragment;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/** J17: the moments tab: the feed, posting with images or a video, likes, comments and replies. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {

    /** The seeded accounts: Lina signs in on this device; Omar uses the app on another. */
    private static final String LINA = "100001";
    private static final String OMAR = "100002";
    /** MD5 of abc123, the seeded password, as the app sends it. */
    private static final String PSD = "e99a18c428cb38d5f260853678922e03";

    private Application app;
    private AppDriver driver;
    private HMainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BackendServer backend = AppDriver.backend();
        // the object store the post screen uploads videos into is the backend stand-in too
        System.setProperty("sweetchat.ossEndpoint", backend.baseUrl());
    }

    // ---------------------------------------------------------------- helpers

    /** A request as another device of the app sends it (plain form); the reply's JSON. */
    static JSONObject call(String path, String... keyValues) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < keyValues.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.backend().baseUrl() + path.substring(1)).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return JSON.parseObject(new String(read(c.getInputStream()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static byte[] get(String url) throws Exception {
        return read(new URL(url).openStream());
    }

    static byte[] read(InputStream in) throws Exception {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            i.transferTo(out);
            return out.toByteArray();
        }
    }

    /** A post by the user made on another device (setup for the steps that read posts). */
    static int postAs(String wowoId, String text) {
        File image = picture("setup");
        try {
            String boundary = "moments" + System.nanoTime();
            HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.backend().baseUrl() + "api/user_post/create").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = c.getOutputStream()) {
                String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"wowo_id\"\r\n\r\n" + wowoId + "\r\n"
                        + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"msg\"\r\n\r\n" + text + "\r\n"
                        + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"img_list_1\"; filename=\"a.png\"\r\n"
                        + "Content-Type: image/png\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.UTF_8));
                out.write(java.nio.file.Files.readAllBytes(image.toPath()));
                out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            JSONObject reply = JSON.parseObject(new String(read(c.getInputStream()), StandardCharsets.UTF_8));
            assertTrue(reply.toJSONString(), "ok".equals(reply.getString("status")));
            return reply.getIntValue("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A small PNG in the app's files, as a photo on the device. */
    static File picture(String name) {
        try {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3366cc);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lina is signed in; the app starts from its launcher and she opens the moments tab. */
    private void openMoments() {
        JSONObject lina = call("/api/user/login", "phone", "008613800000001", "psd", PSD);
        assertEquals("ok", lina.getString("status"));
        SharedPreferencesUtils.put(app, "IS_FIRST_COMING", false);
        HalanApplication.getInstance().setUser(JSON.parseObject(lina.getJSONObject("data").toJSONString(), UserModel.class));
        driver = new AppDriver();
        driver.start(HSplashActivity.class, null);
        AppDriver.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000);
        main = (HMainActivity) driver.follow();
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HFirstGiftDialog, 10000);
        driver.click("btn_close");
        driver.click(app.getString(R.string.main_tab_adapter_moments));
        AppDriver.waitUntil(() -> feed().adapter != null && feed().adapter.getData().size() > 0, 10000);
    }

    /** The "all" page of the moments tab. */
    private HDynamicsListFragment feed() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HTabDynamicsFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof HDynamicsListFragment && ((HDynamicsListFragment) page).categoryPosition == 0) {
                        return (HDynamicsListFragment) page;
                    }
                }
            }
        }
        throw new AssertionError("no feed page");
    }

    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private FriendItemModel top() {
        return feed().adapter.getData().get(0);
    }

    private View row(int position) {
        RecyclerView list = feed().mDynamicsRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the post screen from the tab's publish button. */
    private HShareDynamicsActivity openPostScreen() {
        driver.current = main;
        driver.click("rl_fabu");
        return (HShareDynamicsActivity) driver.follow();
    }

    /** The picker screen answers as it does when the user ticks these photos and confirms. */
    private static void pick(Activity screen, File... photos) {
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(HImageGridActivity.class.getName(), request.getComponent().getClassName());
        ArrayList<GLImage> picked = new ArrayList<>();
        for (File photo : photos) {
            picked.add(GLImage.Builder.newBuilder().setName(photo.getName()).setPath(photo.getPath())
                    .setMimeType("image/png").setSize(photo.length()).build());
        }
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", picked));
        AppDriver.idle();
    }

    // ---------------------------------------------------------------- the job's steps

    /** Text and two photos from the picker: the post goes up with its images and heads the feed. */
    @Test
    public void postWithTwoImagesHeadsTheFeed() throws Exception {
        openMoments();
        HShareDynamicsActivity share = openPostScreen();
        driver.type("et_comment", "Two shots from the beach");
        driver.click("share_image_id");
        File a = picture("beach1");
        File b = picture("beach2");
        pick(share, a, b);
        assertEquals(3, share.shareImages.size()); // two photos and the add cell

        driver.click("default_share_iv");
        AppDriver.waitUntil(share::isFinishing, 10000);
        assertEquals(app.getString(R.string.fabuchenggong), ShadowToast.getTextOfLatestToast());

        // the feed reloads a second after the post screen reports the new post
        later(1100);
        AppDriver.waitUntil(() -> "Two shots from the beach".equals(top().getContent()), 10000);
        FriendItemModel post = top();
        assertEquals(LINA, post.getWowoid());
        assertEquals(2, post.getImg_list().size());
        for (String url : post.getImg_list()) {
            assertTrue(url, url.startsWith(AppDriver.backend().baseUrl()));
            assertTrue(get(url).length > 0);
        }
        View row = row(0);
        assertEquals("Two shots from the beach", ((com.lorrotro.sweetchat.friend.views.MyExpandTextView) row.findViewById(R.id.contentTv)).contentText.getText().toString());
        assertEquals(2, ((com.lorrotro.sweetchat.friend.views.MultiImageView) row.findViewById(R.id.multiImagView)).imageList.size());
    }

    /** Omar likes and comments on Lina's post from his phone; Lina sees the count and the comment. */
    @Test
    public void likeAndCommentOfAnotherUserReachTheAuthor() {
        int id = postAs(LINA, "Sunset");
        assertEquals("ok", call("/api/user_post/like", "wowo_id", OMAR, "post_id", "" + id, "status", "1").getString("status"));
        assertEquals("ok", call("/api/user_post/comment", "wowo_id", OMAR, "post_id", "" + id, "comment_content", "Lovely colours").getString("status"));

        openMoments();
        assertEquals("Sunset", top().getContent());
        View row = row(0);
        assertEquals("1", text(row, R.id.tv_like_num));
        assertEquals("1", text(row, R.id.tv_comment_num));

        row.performClick();
        HFriendItemDetailsActivity details = (HFriendItemDetailsActivity) driver.follow();
        AppDriver.waitUntil(() -> details.comments.size() == 1 && details.likeRoles.size() + details.likeAdapter.getData().size() > 0, 10000);
        assertEquals("Lovely colours", details.comments.get(0).getComment_content());
        assertEquals(OMAR, details.comments.get(0).getWowo_id());
        assertEquals(OMAR, details.likeAdapter.getData().get(0).getWowo_id());
    }

    /** Lina answers Omar's comment in the comment's screen, then deletes her reply. */
    @Test
    public void replyThenDeleteIt() {
        int id = postAs(LINA, "Coffee time");
        call("/api/user_post/comment", "wowo_id", OMAR, "post_id", "" + id, "comment_content", "Where is this?");
        openMoments();
        row(0).performClick();
        HFriendItemDetailsActivity details = (HFriendItemDetailsActivity) driver.follow();
        AppDriver.waitUntil(() -> details.comments.size() == 1, 10000);

        details.commentAdapter.getOnItemClickListener().onItemClick(details.commentAdapter, null, 0);
        HCommentListActivity thread = (HCommentListActivity) driver.follow();
        driver.type("et_comment", "Downtown, by the river");
        driver.click("send_comment_iv");
        AppDriver.waitUntil(() -> thread.adapter.getData().size() == 1, 10000);
        assertEquals("Downtown, by the river", thread.adapter.getData().get(0).getComment_content());
        assertEquals("1", thread.headHolder.mCommentNumTv.getText().toString());
        JSONObject replies = call("/api/user_post/getComment", "wowo_id", OMAR, "post_id", "" + id, "root", "" + thread.comment.getId());
        assertEquals(1, replies.getJSONArray("data").size());

        // the reply's menu: Lina's own reply offers delete
        thread.onCommentTextEvent(LINA, thread.adapter.getData().get(0).getId(), 0);
        driver.click(app.getString(R.string.del_info));
        AppDriver.waitUntil(() -> thread.adapter.getData().isEmpty(), 10000);
        assertEquals("0", thread.headHolder.mCommentNumTv.getText().toString());
        replies = call("/api/user_post/getComment", "wowo_id", OMAR, "post_id", "" + id, "root", "" + thread.comment.getId());
        assertEquals(0, replies.getJSONArray("data").size());
    }

    /** Publishing with no text is refused on the spot: nothing is sent and the screen stays. */
    @Test
    public void emptyPostIsRefused() {
        openMoments();
        HShareDynamicsActivity share = openPostScreen();
        int requests = AppDriver.backend().logLines().size();
        driver.click("default_share_iv");
        assertEquals(app.getString(R.string.qingbianjifabuneiron_8919dd8a1a80280e6e27e464e8c9d18b), ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());
        assertEquals(requests, AppDriver.backend().logLines().size());
    }

    /** A short video, confirmed in the video screen, is uploaded to the object store and posted; the
     *  feed's player is set up with the stored video and starts it. */
    @Test
    public void videoPostIsUploadedAndPlays() throws Exception {
        openMoments();
        HShareDynamicsActivity share = openPostScreen();
        driver.type("et_comment", "Waves");
        driver.click("share_video_id");
        assertEquals(HImageGridActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());

        // in the picker the user taps a 10 s clip: the picker opens the video screen with it
        File clip = new File(app.getFilesDir(), "waves.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        HVideoPlayActivity player = driver.start(HVideoPlayActivity.class,
                new Intent(app, HVideoPlayActivity.class).putExtra("videoString", clip.getPath()));
        driver.click("ib_ok");
        AppDriver.waitUntil(player::isFinishing, 10000);
        AppDriver.waitUntil(() -> share.videoPath != null && !share.videoPath.isEmpty(), 10000);

        driver.current = share;
        driver.click("default_share_iv");
        AppDriver.waitUntil(share::isFinishing, 15000);
        later(1100);
        AppDriver.waitUntil(() -> "Waves".equals(top().getContent()), 10000);
        FriendItemModel post = top();
        assertEquals(FriendItemModel.VIDEO_PLAY, post.getItemType());
        assertEquals(java.nio.file.Files.readAllBytes(clip.toPath()).length, get(post.getVideo()).length);

        JzvdStdVolumeAfterFullscreen videoplayer = row(0).findViewById(R.id.videoplayer);
        assertEquals(post.getVideo(), videoplayer.jzDataSource.getCurrentUrl().toString());
        assertEquals(JZMediaIjk.class, videoplayer.mediaInterfaceClass);

        // the play button: off Wi-Fi the player asks first, then starts preparing the stored video
        videoplayer.startButton.performClick();
        AppDriver.idle();
        if (AppDriver.dialog() != null) {
            ((android.app.AlertDialog) AppDriver.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.idle();
        }
        assertEquals(cn.jzvd.Jzvd.STATE_PREPARING, videoplayer.state);
        assertTrue(videoplayer.mediaInterface instanceof JZMediaIjk);
    }
}

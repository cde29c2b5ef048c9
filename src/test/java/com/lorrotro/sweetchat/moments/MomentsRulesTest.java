package com.lorrotro.sweetchat.moments;

import static com.lorrotro.sweetchat.moments.MomentsApp.LINA;
import static com.lorrotro.sweetchat.moments.MomentsApp.OMAR;
import static com.lorrotro.sweetchat.moments.MomentsApp.call;
import static com.lorrotro.sweetchat.moments.MomentsApp.postAs;
import static com.lorrotro.sweetchat.moments.MomentsApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.friend.activity.HShareDynamicsActivity;
import com.lorrotro.sweetchat.friend.dialog.HExitMsgDialog;
import com.lorrotro.sweetchat.friend.entity.FriendItemModel;
import com.lorrotro.sweetchat.friend.fragment.HDynamicsListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the moments screens rest on: the following page, the like toggle, what a post needs,
 *  who may delete, leaving a draft. */
@RunWith(RobolectricTestRunner.class)
public class MomentsRulesTest {

    private static boolean listed(int postId, String viewer, String status) {
        for (Object o : call("/api/user_post/getUserPostList", "wowo_id", viewer, "status", status, "last_id", "0").getJSONArray("data")) {
            if (((JSONObject) o).getIntValue("id") == postId) {
                return true;
            }
        }
        return false;
    }

    /** With no one followed the following page stays empty; once Lina follows Omar, a refresh lists
     *  his posts and no one else's. */
    @Test
    public void followingPageListsFollowedUsersOnly() {
        call("/api/user/setUserelation", "wowo_id", LINA, "to_wowo_id", OMAR, "status", "5");
        MomentsApp m = MomentsApp.openMoments();
        HDynamicsListFragment following = m.page(1);
        AppDriver.waitUntil(() -> AppDriver.backend().logLines().stream()
                .anyMatch(l -> l.contains("/api/user_post/getUserPostList") && l.contains("status=follow")), 10000);
        assertTrue(following.adapter.getData().isEmpty());

        int omars = postAs(OMAR, "Rooftop view");
        postAs("100003", "Sara's lunch");
        assertEquals("ok", call("/api/user/setUserelation", "wowo_id", LINA, "to_wowo_id", OMAR, "status", "0").getString("status"));
        m.driver.click(m.app.getString(R.string.dynamic_following));
        following.mPtrClassicFrameLayout.autoRefresh();
        MomentsApp.later(300);
        AppDriver.waitUntil(() -> !following.adapter.getData().isEmpty(), 10000);
        assertEquals(omars, following.adapter.getData().get(0).getId());
        for (FriendItemModel post : following.adapter.getData()) {
            assertEquals(OMAR, post.getWowoid());
        }
        call("/api/user/setUserelation", "wowo_id", LINA, "to_wowo_id", OMAR, "status", "5");
    }

    /** The heart likes a post and a second tap takes the like back; the count and the server follow. */
    @Test
    public void heartLikesThenUnlikes() {
        int id = postAs(OMAR, "Guess the city");
        MomentsApp m = MomentsApp.openMoments();
        HDynamicsListFragment feed = m.feed();
        m.tap(0, R.id.iv_like);
        AppDriver.waitUntil(() -> m.top().getIs_like() == 1, 10000);
        assertEquals("1", text(m.row(0), R.id.tv_like_num));
        assertEquals(1, call("/api/user_post/getPostLike", "post_id", "" + id, "num", "0").getJSONArray("data").size());

        // taps closer than 700 ms apart count once
        AppDriver.waitUntil(() -> System.currentTimeMillis() - feed.lastClickTime >= 700, 2000);
        m.tap(0, R.id.iv_like);
        AppDriver.waitUntil(() -> m.top().getIs_like() == 0, 10000);
        assertEquals("0", text(m.row(0), R.id.tv_like_num));
        assertEquals(0, call("/api/user_post/getPostLike", "post_id", "" + id, "num", "0").getJSONArray("data").size());
    }

    /** A like the server refuses, as for a post its author took down meanwhile, leaves the heart
     *  and the count as they were. */
    @Test
    public void refusedLikeLeavesTheCount() {
        int id = postAs(OMAR, "Gone soon");
        MomentsApp m = MomentsApp.openMoments();
        assertEquals(id, m.top().getId());
        assertEquals("ok", call("/api/user_post/deletePost", "wowo_id", OMAR, "post_id", "" + id).getString("status"));
        int toasts = ShadowToast.shownToastCount();
        m.tap(0, R.id.iv_like);
        AppDriver.waitUntil(() -> ShadowToast.shownToastCount() > toasts, 10000);
        assertEquals(m.app.getString(R.string.dianzanshibai), ShadowToast.getTextOfLatestToast());
        assertEquals(0, m.top().getIs_like());
        assertEquals("0", text(m.row(0), R.id.tv_like_num));
    }

    /** Text alone is not a post: a photo, a voice clip or a video must come with it. */
    @Test
    public void textWithoutAttachmentIsRefused() {
        MomentsApp m = MomentsApp.openMoments();
        HShareDynamicsActivity share = m.openPostScreen();
        int requests = AppDriver.backend().logLines().size();
        m.driver.type("et_comment", "Just words");
        m.driver.click("default_share_iv");
        assertEquals(m.app.getString(R.string.qingxianxuanzetupian_62898405085c104d3e8ad410321e3199), ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());
        assertEquals(requests, AppDriver.backend().logLines().size());
    }

    /** The row's menu offers Lina delete for her own post, which takes it out of the feed and off the
     *  server; on Omar's post it offers a report instead. */
    @Test
    public void ownPostsCanBeDeletedOthersReported() {
        int omars = postAs(OMAR, "Not yours");
        int linas = postAs(LINA, "Mine to remove");
        MomentsApp m = MomentsApp.openMoments();
        assertEquals(linas, m.top().getId());
        m.tap(0, R.id.rl_more);
        assertNull(m.driver.find(m.app.getString(R.string.report_post)));
        m.driver.click(m.app.getString(R.string.delete));
        AppDriver.waitUntil(() -> m.top().getId() != linas, 10000);
        assertFalse(listed(linas, LINA, "all"));

        assertEquals(omars, m.top().getId());
        m.tap(0, R.id.rl_more);
        assertNotNull(m.driver.find(m.app.getString(R.string.report_post)));
        assertNull(m.driver.find(m.app.getString(R.string.delete)));
        assertTrue(listed(omars, LINA, "all"));
    }

    /** Leaving the post screen with text asks first; confirming drops the draft. */
    @Test
    public void leavingADraftAsksFirst() {
        MomentsApp m = MomentsApp.openMoments();
        HShareDynamicsActivity share = m.openPostScreen();
        m.driver.type("et_comment", "Half a thought");
        m.driver.click("rl_back");
        assertTrue(AppDriver.dialog() instanceof HExitMsgDialog);
        assertFalse(share.isFinishing());
        m.driver.click("delete_msg_ok");
        assertTrue(share.isFinishing());
    }
}

package com.lorrotro.sweetchat.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.ui.activity.GiftGroupActivity;
import com.lorrotro.sweetchat.ui.activity.GiftGroupDetailActivity;
import com.lorrotro.sweetchat.ui.activity.HSearchActivity;
import com.lorrotro.sweetchat.ui.activity.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.MedalActivity;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.activity.UserHeadActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HFollowListActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HFollowerListActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HGiftRecordActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HInviteActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HMineIntegralActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HSetNicknameAndSignActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HSetUserActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HTaskActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HVistListActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HGoldActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HSettingActivity;
import com.lorrotro.sweetchat.ui.dialog.HGoldTwoDialog;
import com.lorrotro.sweetchat.ui.dialog.HeadBigDialog;
import com.lorrotro.sweetchat.ui.fragment.tab.HTabMineFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The profile: edit one's nickname and signature, the photo wall. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** The signed-in user's own profile, from the "me" tab. */
    static HUserPageActivity ownProfile(AppDriver driver) {
        Me.meTab(driver);
        return (HUserPageActivity) Me.open(driver, "ll_edit", HUserPageActivity.class);
    }

    /** The image picker the app opened answers with one picture. */
    static void pick(Activity from, Intent picker) throws Exception {
        assertEquals(HImageGridActivity.class.getName(), picker.getComponent().getClassName());
        File png = new File(from.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<GLImage> picked = new ArrayList<>();
        picked.add(GLImage.Builder.newBuilder().setName(png.getName()).setPath(png.getPath()).build());
        shadowOf(from).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", picked));
    }

    /** Each entry the "me" tab shows opens its screen when Sara taps it where it shows; the views the tab only
     *  binds show no entry. */
    @Test
    public void everyEntryOfTheMeTabOpensItsScreen() throws Exception {
        AppDriver driver = Me.home(Me.SARA);
        Me.meTab(driver);
        Activity home = driver.current;
        AppDriver.waitUntil(() -> driver.find("iv_cp_more") != null, 10000);
        for (String bound : new String[] {"rl_zuanshi", "rl_jifen", "rl_pack", "rl_shop_list", "rl_task_list", "rl_statistics", "iv_xieyi"}) {
            assertNull(bound, driver.find(bound));
        }
        Object[][] entries = {{"iv_icon", HUserPageActivity.class}, {"rl_setting", HSettingActivity.class},
                {"ll_edit", HUserPageActivity.class}, {"rl_attent", HFollowListActivity.class}, {"rl_fan", HFollowerListActivity.class},
                {"rl_visit", HVistListActivity.class}, {"rl_gift", HGiftRecordActivity.class}, {"rl_diamond", HPayCoinActivity.class},
                {"rl_gold", HGoldActivity.class}, {"rl_integral", HMineIntegralActivity.class}, {"tv_store", StoreActivity.class},
                {"tv_backpack", HStoreMyActivity.class}, {"tv_task", HTaskActivity.class}, {"tv_statistical", HToWebActivity.class},
                {"iv_cp_more", HUserPageActivity.class}, {"rl_xunzhang", MedalActivity.class}, {"rl_lv_list", HToWebActivity.class},
                {"rl_callme", HToWebActivity.class}, {"rl_invite", HInviteActivity.class}, {"fl_task_hang", HTaskActivity.class}};
        for (Object[] entry : entries) {
            driver.current = home;
            Activity screen = Me.open(driver, (String) entry[0], (Class<? extends Activity>) entry[1]);
            if (Me.dialog() != null) {
                Me.dialog().onBackPressed(); // back: a web page still loading closes its loading first
            }
            screen.finish();
        }
    }

    /** Sara pulls the "me" tab down while the backend can't be reached: the refresh ends. */
    @Test
    public void meTabRefreshEndsWhenTheBackendFails() throws Exception {
        AppDriver driver = Me.home(Me.SARA);
        Me.meTab(driver);
        SmartRefreshLayout refresh = Me.fragment(driver, HTabMineFragment.class).getView().findViewById(R.id.srl_refresh_layout);
        AppDriver.backend().stop();
        refresh.autoRefresh();
        AppDriver.waitUntil(() -> !refresh.isRefreshing(), 10000);
    }

    /** Lina searches Omar's id from the room tab, taps him among the people found, and follows him on his
     *  profile: the follow button turns on, he has one fan more, and she follows him on the backend. */
    @Test
    public void anotherUsersProfileOpensFromSearchAndIsFollowed() throws Exception {
        AppDriver driver = Me.home(Me.LINA);
        int fans = Me.post("/api/user/getUserHomeInfoNew", "wowo_id", "100002", "my_wowo_id", "100001")
                .getJSONObject("data").getJSONObject("user_info").getInt("fan_num");
        HSearchActivity search = (HSearchActivity) Me.open(driver, "actionbar_search_left", HSearchActivity.class);
        driver.type("searchEditText", "100002");
        Me.tap(driver, "tv_search");
        Me.tap(driver, "search_users");
        Me.frames(driver, 600); // the pager slides to the page
        android.view.View people = search.searchTabAdapter.peopleFragment.rvUserRequest;
        AppDriver.waitUntil(() -> Me.find(people, "Omar") != null, 10000);
        shadowOf(driver.current).clearNextStartedActivities();
        Me.tapIn(people, "Omar");
        HUserPageActivity page = (HUserPageActivity) Me.follow(driver, HUserPageActivity.class);
        AppDriver.waitUntil(() -> "Omar".contentEquals(page.tvNickname.getText()), 10000);
        assertTrue(!page.ivAttent.isSelected());

        Me.tap(driver, "rl_attent");
        Me.waitToast("user_page_success_subscribed");
        assertTrue(page.ivAttent.isSelected());
        assertEquals(fans + 1, Me.post("/api/user/getUserHomeInfoNew", "wowo_id", "100002", "my_wowo_id", "100001")
                .getJSONObject("data").getJSONObject("user_info").getInt("fan_num"));
        assertEquals("1", Me.post("/api/user/getUserHomeInfoNew", "wowo_id", "100002", "my_wowo_id", "100001")
                .getJSONObject("data").getString("isFollow"));
    }

    /** Sara changes her nickname and signature on the edit screen; after the app starts again the "me" tab
     *  and her profile show them. */
    @Test
    public void nicknameAndSignatureShowAfterRestart() throws Exception {
        AppDriver driver = Me.home(Me.SARA);
        ownProfile(driver);
        HSetUserActivity edit = (HSetUserActivity) Me.open(driver, "iv_edit", HSetUserActivity.class);

        Me.open(driver, "rl_nickname", HSetNicknameAndSignActivity.class);
        driver.type("et_info", "Sara Lee");
        Me.tap(driver, "rl_save");
        Me.waitToast("user_edit_success_set");
        AppDriver.waitUntil(() -> driver.current.isFinishing(), 10000);

        driver.current = edit;
        Me.open(driver, "rl_sign", HSetNicknameAndSignActivity.class);
        driver.type("et_info", "Singing every night");
        Me.tap(driver, "rl_save");
        AppDriver.waitUntil(() -> driver.current.isFinishing(), 10000);
        assertEquals("Sara Lee", Me.server("10003").getString("nickname"));
        assertEquals("Singing every night", Me.server("10003").getString("user_sign"));

        AppDriver again = Me.start();
        Me.meTab(again);
        assertTrue(AppDriver.texts(again.screen()).contains("tv_nickname: Sara Lee"));
        HUserPageActivity page = (HUserPageActivity) Me.open(again, "ll_edit", HUserPageActivity.class);
        assertEquals("Sara Lee", page.tvNickname.getText().toString());
        assertEquals("Singing every night", page.tvSign.getText().toString());
    }

    /** Sara's signature, saved from another device, is longer than the editor's 100 characters: the editor
     *  opens with it cut to 100 and counts 100/100. */
    @Test
    public void longSignatureOpensCutAndCounted() throws Exception {
        StringBuilder sign = new StringBuilder();
        while (sign.length() < 150) {
            sign.append("Singing every night. ");
        }
        Me.post("/api/user/saveInfo", "user_id", "10003", "user_sign", sign.substring(0, 150));
        AppDriver driver = Me.home(Me.SARA);
        ownProfile(driver);
        Me.open(driver, "iv_edit", HSetUserActivity.class);
        HSetNicknameAndSignActivity edit = (HSetNicknameAndSignActivity) Me.open(driver, "rl_sign", HSetNicknameAndSignActivity.class);
        assertEquals(sign.substring(0, 100), edit.etInfo.getText().toString());
        assertEquals("100/100", edit.tvTextnum.getText().toString());
    }

    /** Lina sends Omar two Roses and a Heart: his profile and his gift wall show a row for each gift, and his
     *  gift suits the Sweet series (Rose, Heart) complete. */
    @Test
    public void receivedGiftsShowOnTheProfileAndTheGiftWall() throws Exception {
        RankTest.sendGift("10001", "1", "100002", 2);
        RankTest.sendGift("10001", "2", "100002", 1);
        AppDriver driver = Me.home(Me.OMAR);
        HUserPageActivity page = ownProfile(driver);
        AppDriver.waitUntil(() -> RelationTest.laidOut(page.infoFragment.rvList, "Rose") != null
                && RelationTest.laidOut(page.infoFragment.rvList, "Heart") != null, 10000);
        shadowOf(page).clearNextStartedActivities();
        AppDriver.tap(page.llGift);
        HGiftRecordActivity wall = (HGiftRecordActivity) Me.follow(driver, HGiftRecordActivity.class);
        AppDriver.waitUntil(() -> RelationTest.laidOut(wall.rvList, "Rose") != null
                && RelationTest.laidOut(wall.rvList, "Heart") != null, 10000);

        driver.current = page;
        GiftGroupActivity suits = (GiftGroupActivity) Me.open(driver, "tv_gift_more", GiftGroupActivity.class);
        AppDriver.waitUntil(() -> AppDriver.texts(AppDriver.layout(suits.vpList))
                .contains("tv_status: gift_group_together\ntv_name: Sweet series\ntv_num: 2\ntv_total: /2"), 10000);
        shadowOf(suits).clearNextStartedActivities();
        RelationTest.laidOut(suits.vpList, "Sweet series"); // the suits' page in its place on the screen
        Me.tapIn(suits.vpList, "Sweet series");
        GiftGroupDetailActivity detail = (GiftGroupDetailActivity) Me.follow(driver, GiftGroupDetailActivity.class);
        AppDriver.waitUntil(() -> AppDriver.texts(AppDriver.layout(detail.rvList))
                .contains("tv_name: Rose\ntv_num: 2\ntv_name: Heart\ntv_num: 1"), 10000);
    }

    /** An empty nickname is not sent. */
    @Test
    public void emptyNicknameIsRefused() throws Exception {
        AppDriver driver = Me.home(Me.OMAR);
        ownProfile(driver);
        Me.open(driver, "iv_edit", HSetUserActivity.class);
        Me.open(driver, "rl_nickname", HSetNicknameAndSignActivity.class);
        driver.type("et_info", "");
        Me.tap(driver, "rl_save");
        assertEquals("user_edit_input_no_empty", Me.toast());
        Me.settle();
        assertEquals("Omar", Me.server("10002").getString("nickname"));
    }

    /** Sara taps her picture on her profile (its address has no query): it opens large. */
    @Test
    public void profilePictureOpensLarge() throws Exception {
        AppDriver driver = Me.home(Me.SARA);
        HUserPageActivity page = ownProfile(driver);
        AppDriver.waitUntil(() -> page.ivIcon.hasOnClickListeners(), 10000);
        AppDriver.tap(page.ivIcon);
        AppDriver.idle();
        assertTrue(Me.dialog() instanceof HeadBigDialog);
    }

    /** Omar adds a photo to his wall from his profile's photo strip; it shows there. On the photo screen
     *  of the edit screen he deletes it, and the wall is empty again. */
    @Test
    public void photoAddedToTheWallShowsAndIsDeleted() throws Exception {
        AppDriver driver = Me.home(Me.OMAR);
        HUserPageActivity page = ownProfile(driver);
        shadowOf(page).clearNextStartedActivities();
        Me.tap(driver, "iv_add");
        pick(page, shadowOf(page).getNextStartedActivity());
        AppDriver.waitUntil(() -> page.photoAdapter.getData().size() == 2, 10000);
        String img = page.photoAdapter.getData().get(0).getImg();
        assertTrue(img.contains("/files/"));
        JSONArray wall = Me.post("/api/user/getPhotoWall", "wowo_id", "100002").getJSONArray("data");
        assertEquals(1, wall.length());
        assertEquals(img, wall.getJSONObject(0).getString("img"));

        Me.open(driver, "iv_edit", HSetUserActivity.class);
        UserHeadActivity photos = (UserHeadActivity) Me.open(driver, "tv_edit", UserHeadActivity.class);
        AppDriver.waitUntil(() -> Me.find(photos.findViewById(R.id.rv_head), "iv_photo") != null, 10000);
        Me.tapIn(photos.findViewById(R.id.rv_head), "iv_photo");
        Me.tap(driver, "delete");
        AppDriver.waitUntil(() -> {
            try {
                return Me.post("/api/user/getPhotoWall", "wowo_id", "100002").getJSONArray("data").length() == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10000);
    }

    /** Omar's wall is empty; on the photo screen he adds a photo, and going back he is asked about the new
     *  photo instead of the screen just closing. */
    @Test
    public void firstPhotoOnAnEmptyWallIsOfferedOnLeaving() throws Exception {
        AppDriver driver = Me.home(Me.OMAR);
        ownProfile(driver);
        Me.open(driver, "iv_edit", HSetUserActivity.class);
        UserHeadActivity photos = (UserHeadActivity) Me.open(driver, "tv_edit", UserHeadActivity.class);
        View grid = photos.findViewById(R.id.rv_head);
        AppDriver.waitUntil(() -> Me.find(grid, "iv_add") != null, 10000);
        shadowOf(photos).clearNextStartedActivities();
        Me.tapIn(grid, "iv_add");
        pick(photos, shadowOf(photos).getNextStartedActivity());
        AppDriver.waitUntil(() -> Me.find(grid, "iv_photo") != null, 10000);
        Me.tap(driver, "btn_back");
        assertTrue(Me.dialog() instanceof HGoldTwoDialog);
        assertTrue(!photos.isFinishing());
    }
}

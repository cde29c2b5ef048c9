/*
 * Signs in once through the login screen, then starts each screen in an ordered map of screen
 * class to intent, as a signed-in user and with the extras that screen reads. Each screen is
 * built, set up, given 200 ms of main-looper time, then finished and destroyed before the next one
 * starts. A throwable from any screen is recorded and the loop goes on, so one test run reports
 * every screen that fails. Screens that finish themselves are only printed, and the test fails
 * only if the failure list is not empty.
 */
package com.lorrotro.sweetchat.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.facebook.FacebookSdk;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.drift_bottle.activity.HBottleOwnActivity;
import com.lorrotro.sweetchat.drift_bottle.activity.HBottleSpliceActivity;
import com.lorrotro.sweetchat.drift_bottle.activity.HMyVoiceActivity;
import com.lorrotro.sweetchat.drift_bottle.model.DriftBottleItem;
import com.lorrotro.sweetchat.kotlin_test.KotilinTestActivity;
import com.lorrotro.sweetchat.login.LoginTest;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.activity.HFriendToShareActivity;
import com.lorrotro.sweetchat.msg.activity.HJumpActivity;
import com.lorrotro.sweetchat.ui.activity.HEggActivity;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HNoviceActivity;
import com.lorrotro.sweetchat.ui.activity.HUserelationActivity;
import com.lorrotro.sweetchat.ui.activity.HtestActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HBaoMicActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HScanMp3Activity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HShareRoomActivity;
import com.lorrotro.sweetchat.ui.activity.login.HLoginActivity;
import com.lorrotro.sweetchat.ui.activity.login.LoginFaceBookActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HAttentFanActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HCallMeNewActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HGiftRecordListActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HShimingActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HNoticeSettingActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HPasswordActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HReportActivity;
import com.lorrotro.sweetchat.ui.rank.HFJRankActivity;
import com.lorrotro.sweetchat.ui.rank.HRQRankActivity;
import com.lorrotro.sweetchat.ui.rank.HRoomRankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The screens nothing in the app opens (old tabs' and test screens) start from an intent, as a
 *  signed-in user, with the extras each reads. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {

    @Test
    public void eachOrphanScreenStarts() {
        // Signs in through the real login screen first, so the screens below see a signed-in user;
        // LoginTest.opens checks that the home screen was reached.
        AppDriver login = new AppDriver();
        login.start(HLoginActivity.class, null);
        login.type("et_username", "2025550103");
        login.type("et_password", "abc123");
        login.click("tv_login");
        LoginTest.opens(HMainActivity.class);
        // Drops the activity starts queued by the sign-in, so the queue holds only starts made by
        // the screens below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Context app = RuntimeEnvironment.getApplication();
        // One room model serves as the extra for both HFriendToShareActivity and HBaoMicActivity.
        RoomModel room = new RoomModel();
        room.setRoom_id("100001");
        room.setRoom_name("Evening Chat");
        room.setMasterid("10001");
        // The same bottle item is passed to both bottle screens under the key "mDriftBottleItem".
        DriftBottleItem bottle = new DriftBottleItem();
        bottle.setUser_id("10001");
        bottle.setType("free");
        bottle.setTitle("Hello");

        // LinkedHashMap keeps insertion order, so the screens start in the order listed. Because
        // the map is keyed by class, putting the same class twice would replace its earlier
        // intent.
        Map<Class<? extends Activity>, Intent> screens = new LinkedHashMap<>();
        screens.put(HBottleOwnActivity.class, new Intent().putExtra("mDriftBottleItem", bottle));
        screens.put(HBottleSpliceActivity.class, new Intent().putExtra("mDriftBottleItem", bottle));
        screens.put(HMyVoiceActivity.class, new Intent());
        screens.put(KotilinTestActivity.class, new Intent());
        screens.put(HScanMp3Activity.class, new Intent());
        screens.put(HFriendToShareActivity.class, new Intent().putExtra("roomData", room));
        // HJumpActivity gets an ACTION_VIEW intent with a data URI instead of extras.
        screens.put(HJumpActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("wowo_dp://decorate")));
        screens.put(HEggActivity.class, new Intent().putExtra("room_id", "100001"));
        screens.put(HNoviceActivity.class, new Intent());
        screens.put(HUserelationActivity.class, new Intent());
        screens.put(HtestActivity.class, new Intent());
        // HBaoMicActivity's list extras are JSON array strings, and each one is given as an empty
        // array.
        screens.put(HBaoMicActivity.class, new Intent().putExtra("roominfo", room).putExtra("mic_list_info", "[]")
                .putExtra("userid_list", "[]").putExtra("admin_ids", "[]").putExtra("lineup_list", "[]"));
        screens.put(HShareRoomActivity.class, new Intent());
        // the Facebook SDK's sign-in screen: started by no screen for a result, it closes itself; the
        // settings it fetches at start are asked of this machine, not of Facebook's servers
        FacebookSdk.setFacebookDomain("localhost");
        screens.put(LoginFaceBookActivity.class, new Intent());
        screens.put(HAttentFanActivity.class, new Intent().putExtra("position", 1));
        screens.put(HCallMeNewActivity.class, new Intent());
        screens.put(HReportActivity.class, new Intent());
        screens.put(HGiftRecordListActivity.class, new Intent().putExtra("wowo_id", "100003"));
        screens.put(HShimingActivity.class, new Intent());
        screens.put(HNoticeSettingActivity.class, new Intent());
        screens.put(HPasswordActivity.class, new Intent());
        screens.put(HFJRankActivity.class, new Intent().putExtra("roomid", "100001"));
        screens.put(HRQRankActivity.class, new Intent().putExtra("roomid", "100001"));
        screens.put(HRoomRankActivity.class, new Intent().putExtra("roomid", "100001"));

        // frames come only as time passes: a screen's endless animation (HEggActivity's hammer) then
        // does not keep the looper busy for ever
        ShadowChoreographer.setPaused(true);
        // failed holds "name: throwable" for each screen that threw. finished holds the screens
        // that called finish on their own; it is printed, never asserted.
        List<String> failed = new ArrayList<>();
        List<String> finished = new ArrayList<>();
        for (Map.Entry<Class<? extends Activity>, Intent> e : screens.entrySet()) {
            try {
                // setClass sets the target component on the intent taken from the map. setup()
                // then runs create, start and resume in one call.
                ActivityController<? extends Activity> c = Robolectric.buildActivity(e.getKey(), e.getValue().setClass(app, e.getKey())).setup();
                // the screen shows for a few frames
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                // A screen counts as finished by itself only if it is already finishing after its
                // 200 ms of looper time.
                if (c.get().isFinishing()) {
                    finished.add(e.getKey().getSimpleName());
                }
                // the person leaves the screen
                c.get().finish();
                // The full teardown runs here so that each screen's lifecycle ends before the next
                // screen is built.
                c.pause().stop().destroy();
            } catch (Throwable t) {
                t.printStackTrace();
                failed.add(e.getKey().getSimpleName() + ": " + t);
            }
        }
        System.out.println("== finished by themselves: " + finished);
        // The failures are joined with line breaks to form the assertion message, so a failing run
        // names every broken screen at once.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}

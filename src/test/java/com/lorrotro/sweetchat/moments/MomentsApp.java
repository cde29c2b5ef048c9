package com.lorrotro.sweetchat.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.lorrotro.sweetchat.friend.activity.HShareDynamicsActivity;
import com.lorrotro.sweetchat.friend.entity.FriendItemModel;
import com.lorrotro.sweetchat.friend.fragment.HDynamicsListFragment;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.dialog.HFirstGiftDialog;
import com.lorrotro.sweetchat.ui.fragment.tab.HTabDynamicsFragment;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Supplier;

/** Lina, signed in on this device, in the moments tab; other users reach the backend from their own devices. */
final class MomentsApp {
    /** Seed users (stubs/server/seed.json) by wowo id. */
    static final String LINA = "100001";
    static final String OMAR = "100002";
    /** MD5 of abc123, the seeded password, as the app sends it. */
    static final String PSD = "e99a18c428cb38d5f260853678922e03";

    final Application app = RuntimeEnvironment.getApplication();
    final AppDriver driver = new AppDriver();
    HMainActivity main;

    /** Lina signed in earlier; the app starts from its launcher, the first-recharge offer is closed and
     *  she opens the moments tab, whose "all" page loads. */
    static MomentsApp openMoments() {
        MomentsApp m = new MomentsApp();
        // the object store the post screen uploads videos into is the backend stand-in too
        System.setProperty("sweetchat.ossEndpoint", AppDriver.backend().baseUrl());
        JSONObject lina = call("/api/user/login", "phone", "008613800000001", "psd", PSD);
        assertEquals("ok", lina.getString("status"));
        SharedPreferencesUtils.put(m.app, "IS_FIRST_COMING", false);
        HalanApplication.getInstance().setUser(JSON.parseObject(lina.getJSONObject("data").toJSONString(), UserModel.class));
        m.driver.start(HSplashActivity.class, null);
        AppDriver.waitUntil(() -> shadowOf(m.app).peekNextStartedActivity() != null, 10000);
        m.main = (HMainActivity) m.driver.follow();
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HFirstGiftDialog, 10000);
        m.driver.click("btn_close");
        m.driver.click(m.app.getString(R.string.main_tab_adapter_moments));
        AppDriver.waitUntil(() -> m.page(0).adapter != null && m.page(0).adapter.getData().size() > 0, 10000);
        return m;
    }

    /** A page of the moments tab: 0 all, 1 following. */
    HDynamicsListFragment page(int position) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HTabDynamicsFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof HDynamicsListFragment && ((HDynamicsListFragment) page).categoryPosition == position) {
                        return (HDynamicsListFragment) page;
                    }
                }
            }
        }
        throw new AssertionError("no moments page " + position);
    }

    HDynamicsListFragment feed() {
        return page(0);
    }

    FriendItemModel top() {
        return feed().adapter.getData().get(0);
    }

    /** The feed's row at the position, laid out at a phone's size. */
    View row(int position) {
        RecyclerView list = feed().mDynamicsRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view of the id in the feed's row at the position. */
    void tap(int position, int id) {
        RecyclerView list = feed().mDynamicsRecyclerView;
        tap(() -> list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    /** Taps the list row that shows the text. */
    void tapRow(String shown) {
        tap(() -> rowOf(shown));
    }

    /** The list row on screen that shows the text. */
    View rowOf(String shown) {
        View v = driver.find(shown);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("no row shows '" + shown + "':\n" + AppDriver.texts(driver.screen()));
        }
        return v;
    }

    private long lastTap;

    /** Taps the view as a person does, not sooner than 550 ms after the previous tap (the app drops
     *  taps closer than 500 ms as double taps), looked up where it shows once the screen has settled (a list
     *  may redraw its rows meanwhile). */
    void tap(Supplier<View> v) {
        long due = lastTap + 550;
        AppDriver.waitUntil(() -> System.currentTimeMillis() >= due, 2000);
        AppDriver.tap(driver.screen(), v);
        lastTap = System.currentTimeMillis();
        AppDriver.idle();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the post screen with the tab's publish button. */
    HShareDynamicsActivity openPostScreen() {
        driver.current = main;
        driver.click("rl_fabu");
        return (HShareDynamicsActivity) driver.follow();
    }

    /** Lets the main looper's clock run on (the feed reloads a second after a post). */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The picker screen answers as it does when the user ticks these photos and confirms. */
    static void pick(Activity screen, File... photos) {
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

    /** A small PNG in the app's files, as a photo on the device. */
    static File picture(String name) {
        try {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3366cc);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A request as another device of the app sends it (plain form); the reply's JSON. */
    static JSONObject call(String path, String... keyValues) {
        return JSON.parseObject(AppDriver.post(path, keyValues));
    }

    /** A post with one photo, made by the user on another device; its id. */
    static int postAs(String wowoId, String text) {
        try {
            String boundary = "moments" + System.nanoTime();
            HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.backend().baseUrl() + "api/user_post/create").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Connection", "close");
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = c.getOutputStream()) {
                String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"wowo_id\"\r\n\r\n" + wowoId + "\r\n"
                        + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"msg\"\r\n\r\n" + text + "\r\n"
                        + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"img_list_1\"; filename=\"a.png\"\r\n"
                        + "Content-Type: image/png\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.UTF_8));
                out.write(Files.readAllBytes(picture("setup").toPath()));
                out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            JSONObject reply = JSON.parseObject(new String(read(c.getInputStream()), StandardCharsets.UTF_8));
            assertTrue(reply.toJSONString(), "ok".equals(reply.getString("status")));
            return reply.getIntValue("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static byte[] get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("Connection", "close");
        return read(c.getInputStream());
    }

    static byte[] read(InputStream in) throws Exception {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            i.transferTo(out);
            return out.toByteArray();
        }
    }
}

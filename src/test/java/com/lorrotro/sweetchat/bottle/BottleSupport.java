package com.lorrotro.sweetchat.bottle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HChatActivity;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.dialog.HFirstGiftDialog;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.msg_util.SharedPreferencesUtil;
import com.netease.nimlib.sdk.NIMClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;

/** What the bottle and match tests share: signing in a seed user, the backend as another user's app
 *  would call it, the MQTT broker, and touches a finger makes. */
final class BottleSupport {

    /** Seed users (stubs/server/seed.json): user id, wowo id, IM account, IM token, nickname. */
    static final String[] LINA = {"10001", "100001", "yx10001", "5d3f0c9a2b7e4a18", "Lina"};
    static final String[] OMAR = {"10002", "100002", "yx10002", "8a41e2c07f9b3d66", "Omar"};
    static final String[] SARA = {"10003", "100003", "yx10003", "c2b9f4e1a6d07358", "Sara"};
    static final String[] HANA = {"10005", "100005", "yx10005", "9b2e6d41f0a7c385", "Hana"};

    private static Process broker;
    private static java.nio.channels.FileLock brokerLock;

    private BottleSupport() {
    }

    /** Leaves the app as a sign-in of this user leaves it: the user and the IM login stored, the
     *  privacy dialog already agreed. The splash then routes to the home screen. */
    static void signIn(String[] user) {
        AppDriver.backend();
        Application app = RuntimeEnvironment.getApplication();
        // whoever used the phone before signed out once the replies their screens waited for came
        // in (the Me tab's user info reply would put them back as the user)
        AppDriver.repliesIn();
        YxLoginManager.getInstance().logout2(app);
        UserModel model = new UserModel();
        model.setUser_id(user[0]);
        model.setWowo_id(user[1]);
        model.setYunxin_accid(user[2]);
        model.setYunxin_token(user[3]);
        model.setNickname(user[4]);
        model.setIs_imperfect(1);
        HalanApplication.getInstance().setUser(model);
        SharedPreferencesUtil.setStringPref(app, "LOGIN_INFO", "USER_ACOUNT", user[2]);
        SharedPreferencesUtil.setStringPref(app, "LOGIN_INFO", "USER_TOKEN", user[3]);
        SharedPreferencesUtils.put(app, "IS_FIRST_COMING", false);
        // The IM SDK logs the stored account in when the app's process starts (HalanApplication);
        // this process started before the sign-in was stored.
        NIMClient.init(app, HalanApplication.getInstance().getLoginInfo(), null);
    }

    /** From the start as a signed-in user to the home screen. */
    static AppDriver home(String[] user) {
        signIn(user);
        AppDriver driver = new AppDriver();
        driver.start(HSplashActivity.class, null);
        AppDriver.waitUntil(() -> driver.follow() != null || driver.current instanceof HMainActivity, 15000);
        closeFirstPayOffer(driver);
        return driver;
    }

    /** From the home screen's messages tab, the chat with the named user: the texts its list shows. */
    static String chatWith(AppDriver driver, String name) {
        driver.click("main_tab_adapter_msg");
        AppDriver.waitUntil(() -> recentRow(AppDriver.layout(driver.screen()), name) != null, 10000);
        AppDriver.tap(driver.screen(), () -> recentRow(driver.screen(), name));
        AppDriver.waitUntil(() -> driver.follow() != null, 10000);
        HChatActivity chat = current(driver, HChatActivity.class);
        AppDriver.waitUntil(() -> !chat.messages.isEmpty(), 10000);
        return AppDriver.texts(AppDriver.layout(AppDriver.layout(driver.screen())));
    }

    /** The row of the messages tab whose name is the given one, or null. */
    private static View recentRow(View v, String name) {
        if (v instanceof TextView && v.getId() == R.id.tv_recent_name && name.contentEquals(((TextView) v).getText())) {
            View row = v;
            while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
                row = (View) row.getParent();
            }
            return row;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = recentRow(((ViewGroup) v).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A form POST to the backend stand-in, as another user's app sends it. */
    static JSONObject post(String path, String... keyValues) {
        return JSON.parseObject(AppDriver.post(path, keyValues));
    }

    /** A multipart POST with one file, as the app's upload sends it. */
    static JSONObject upload(String path, String fileName, byte[] bytes, String... keyValues) {
        String boundary = UUID.randomUUID().toString();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + keyValues[i] + "\"\r\n\r\n"
                        + keyValues[i + 1] + "\r\n").getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
                    + "\"\r\nContent-Type: audio/aac\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            return send(path, "multipart/form-data; boundary=" + boundary, out.toByteArray());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static JSONObject send(String path, String contentType, byte[] body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.backend().baseUrl() + path.replaceFirst("^/", "")).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", contentType);
        try (OutputStream o = c.getOutputStream()) {
            o.write(body);
        }
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static boolean ok(JSONObject reply) {
        return "ok".equals(reply.getString("status"));
    }

    /** A recorded voice's bytes: the shadow recorder captures no sound, so the tests stand for the
     *  microphone and put these in the file the recorder was given. */
    static byte[] voiceBytes() {
        byte[] bytes = new byte[2048];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31);
        }
        return bytes;
    }

    /** A bottle thrown the way the bottle screen throws it: voice upload, then the bottle. */
    static void throwBottle(String[] user, String topicId, int seconds) {
        JSONObject up = upload("/api/bottle/upload", "voice.aac", voiceBytes(), "wowo_id", user[1]);
        assertTrue(up.toString(), ok(up));
        JSONObject put = post("/api/bottle/putBottle", "wowo_id", user[1], "topic_id", topicId,
                "voice", up.getString("data"), "ts", String.valueOf(seconds));
        assertTrue(put.toString(), ok(put));
    }

    /** Lets the main looper's clock run on (delayed posts, the chronometer, animations). */
    static void pass(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** A finger holding the record button for the given time. Robolectric never shows a window, so
     *  a Chronometer (the take's clock) would never run; the one on the screen is told its window
     *  shows once the take has started. */
    static void record(Activity activity, View button, Duration held) {
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        AppDriver.idle();
        Chronometer clock = activity.findViewById(R.id.timer);
        ReflectionHelpers.callInstanceMethod(Chronometer.class, clock, "onWindowVisibilityChanged",
                ReflectionHelpers.ClassParameter.from(int.class, View.VISIBLE));
        pass(held);
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        AppDriver.idle();
    }

    /** The device's media player: any sound given to it plays for five seconds. */
    static void mediaPlays() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    /** A finger dragging the view sideways by dx pixels and lifting. */
    static void drag(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
        AppDriver.idle();
    }

    /** Taps the view with the given id that encloses the text (the tappable part of a list item). */
    static void tapParent(AppDriver driver, String text, int id) {
        AppDriver.tap(driver.screen(), () -> {
            View v = driver.find(text);
            while (v != null && v.getId() != id) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            assertTrue("no parent with the id", v != null);
            return v;
        });
        AppDriver.idle();
    }

    /** Taps a tab's or page's title with the screen drawing its frames before and after the tap, so the pagers'
     *  and the title strip's slides come to rest (a slide still moving would take the touch instead of the title). */
    static void openPage(AppDriver driver, String title) {
        driver.frames(960);
        driver.click(title);
        driver.frames(960);
    }

    /** A quick flick of the finger from right to left over the view. */
    static void fling(View view) {
        long t = SystemClock.uptimeMillis();
        float y = Math.max(1f, view.getHeight() / 2f);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, MotionEvent.ACTION_MOVE, 500f - i * 100f, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100f, y, 0));
        AppDriver.idle();
    }

    /** The MQTT broker on 127.0.0.1:1883 the call screen signals through: Debian's mosquitto, started
     *  here when none runs yet. Another build of this app on the machine uses the same port: a lock file
     *  lets one test JVM at a time use it, from its first call to its exit, when its broker has ended. */
    static synchronized void mqttBroker() {
        if (brokerLock == null) {
            try {
                brokerLock = java.nio.channels.FileChannel.open(new File(System.getProperty("java.io.tmpdir"), "sweetchat-mqtt-1883.lock").toPath(),
                        java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE).lock();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        if (listening(1883)) {
            return;
        }
        File mosquitto = new File("/usr/sbin/mosquitto");
        try {
            broker = new ProcessBuilder(mosquitto.exists() ? mosquitto.getPath() : "mosquitto", "-p", "1883")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        } catch (IOException e) {
            throw new AssertionError("no MQTT broker on 127.0.0.1:1883 and mosquitto can't start", e);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            broker.destroy();
            broker.onExit().join();
        }));
        long end = System.currentTimeMillis() + 5000;
        while (!listening(1883)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("mosquitto did not start");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean listening(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", port), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The home screen offers the first recharge in a dialog once the offer arrives; the user closes it. */
    static void closeFirstPayOffer(AppDriver driver) {
        try {
            AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HFirstGiftDialog, 5000);
            driver.click("btn_close");
        } catch (AssertionError noOffer) {
            // no offer came
        }
    }

    static <T extends Activity> T current(AppDriver driver, Class<T> type) {
        assertTrue("on " + driver.current.getClass().getSimpleName(), type.isInstance(driver.current));
        return type.cast(driver.current);
    }
}

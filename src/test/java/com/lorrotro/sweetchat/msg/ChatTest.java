package com.lorrotro.sweetchat.msg;

import static com.lorrotro.sweetchat.AppDriver.post;
import static com.lorrotro.sweetchat.msg.MsgDriver.next;
import static com.lorrotro.sweetchat.msg.MsgDriver.settle;
import static com.lorrotro.sweetchat.msg.MsgDriver.shows;
import static com.lorrotro.sweetchat.msg.MsgDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.activity.HChatActivity;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.msg.custom_msg.DriftBottleAttachment;
import com.lorrotro.sweetchat.msg.dialog.HMsgTipsDialog;
import com.lorrotro.sweetchat.msg.inter.AudioMessagePlayable;
import com.lorrotro.sweetchat.msg.view.DropFake;
import com.netease.nimlib.sdk.NimStore;
import com.velvaza.emoji.EmojiConstant;
import com.velvaza.emoji.StickerBean;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/** Private messages over the IM, from the messages tab of the signed-in user Lina. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** Another user's phone sends Lina a text. */
    static void sendToLina(String fromAccount, String text) {
        NimStore.sendAs(fromAccount, MessageBuilder.createTextMessage("yx10001", SessionTypeEnum.P2P, text));
        settle(300);
    }

    /** From the messages tab, the conversation with the named user, once the chat has that user's info. */
    static HChatActivity openChat(AppDriver driver, String name) {
        driver.click("main_tab_adapter_msg");
        tap(driver, "tv_recent_name", name);
        HChatActivity chat = (HChatActivity) next(driver, HChatActivity.class);
        settle(500);
        userInfoIn(chat);
        return chat;
    }

    /** Waits for the reply with the other user's info: until it is in, the chat sends nothing (it says it is
     *  still getting the user's info). */
    static void userInfoIn(HChatActivity chat) {
        AppDriver.waitUntil(() -> chat.user != null, 10000);
    }

    static IMMessage last(HChatActivity chat) {
        return chat.messages.get(chat.messages.size() - 1);
    }

    /** Sara's text shows on the messages tab with one unread; the chat shows it, Lina's reply goes
     *  out to Sara, and back on the tab the conversation is read. */
    @Test
    public void receivedTextIsReadAndAnswered() {
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        sendToLina("yx10003", "hello Lina");
        driver.click("main_tab_adapter_msg");
        assertTrue(shows(driver, "tv_recent_content", "hello Lina"));
        View row = (View) MsgDriver.find(driver.screen(), "tv_recent_name", "Sara").getParent();
        DropFake badge = row.findViewById(R.id.unread_number_tip);
        assertEquals("1", badge.getText());

        android.app.Activity main = driver.current;
        tap(driver, "tv_recent_name", "Sara");
        HChatActivity chat = (HChatActivity) next(driver, HChatActivity.class);
        settle(500);
        userInfoIn(chat);
        assertTrue(shows(driver, "tv_title", "Sara"));
        assertTrue(shows(driver, "tv_chat_msg", "hello Lina"));

        driver.type("et_chat_message", "hi Sara");
        driver.click("tv_btn_send");
        settle(300);
        assertTrue(shows(driver, "tv_chat_msg", "hi Sara"));
        IMMessage sent = last(chat);
        assertEquals("hi Sara", sent.getContent());
        assertEquals("yx10003", sent.getSessionId());
        assertEquals(MsgStatusEnum.success, sent.getStatus());

        // back on the messages tab the conversation counts as read
        chat.finish();
        driver.current = main;
        settle(300);
        MsgDriver.layout(driver);
        assertTrue(shows(driver, "tv_recent_content", "hi Sara"));
        View rowNow = (View) MsgDriver.find(driver.screen(), "tv_recent_name", "Sara").getParent();
        assertFalse(rowNow.findViewById(R.id.unread_number_tip).isShown());
    }

    /** Under a conversation longer than the screen the input row stays on it: Lina answers Sara's twelve texts. */
    @Test
    public void longConversationKeepsTheInputOnTheScreen() {
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        for (int i = 1; i <= 12; i++) {
            sendToLina("yx10003", "text " + i);
        }
        HChatActivity chat = openChat(driver, "Sara");
        driver.type("et_chat_message", "so many");
        driver.click("tv_btn_send");
        settle(200);
        assertEquals("so many", last(chat).getContent());
    }

    /** Only text with more than blanks shows the send button; blank text leaves the "more" button in its place. */
    @Test
    public void blankTextHasNoSendButton() {
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        sendToLina("yx10003", "say something");
        HChatActivity chat = openChat(driver, "Sara");
        driver.type("et_chat_message", "hi");
        assertTrue(chat.findViewById(R.id.tv_btn_send).isShown());
        driver.type("et_chat_message", "   ");
        assertFalse(chat.findViewById(R.id.tv_btn_send).isShown());
        assertTrue(chat.findViewById(R.id.iv_more).isShown());
    }

    /** Sara's phone sends Lina a bottle's voice: her chat shows it as one, with its length. */
    @Test
    public void bottleVoiceArrivesAsABottle() {
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        DriftBottleAttachment bottle = new DriftBottleAttachment();
        bottle.setUrl(AppDriver.backend().baseUrl() + "files/bottle.aac");
        bottle.setTime(12);
        NimStore.sendAs("yx10003", MessageBuilder.createCustomMessage("yx10001", SessionTypeEnum.P2P, "bottle", bottle, new CustomMessageConfig()));
        settle(300);
        HChatActivity chat = openChat(driver, "Sara");
        assertTrue(last(chat).getAttachment() instanceof DriftBottleAttachment);
        assertEquals(12, ((DriftBottleAttachment) last(chat).getAttachment()).getTime());
        assertTrue(chat.findViewById(R.id.my_play_music_id).isShown());
    }

    /** Sara sends two voice packages; Lina plays the first, pauses it, then plays the second: the second plays. */
    @Test
    public void secondVoicePackagePlaysAfterPausingTheFirst() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        for (int i = 0; i < 2; i++) {
            File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "package" + i + ".aac");
            try (FileOutputStream out = new FileOutputStream(clip)) {
                out.write(new byte[64]);
            }
            IMMessage voice = MessageBuilder.createAudioMessage("yx10001", SessionTypeEnum.P2P, clip, 3000);
            voice.setRemoteExtension(java.util.Collections.singletonMap("bottle_voice", "1"));
            NimStore.sendAs("yx10003", voice);
        }
        settle(300);
        HChatActivity chat = openChat(driver, "Sara");
        MsgDriver.layout(driver);
        java.util.List<View> plays = new java.util.ArrayList<>();
        for (int c = 0; c < chat.mRecyclerView.getChildCount(); c++) {
            View play = chat.mRecyclerView.getChildAt(c).findViewById(R.id.my_play_music_id);
            if (play != null) {
                plays.add(play);
            }
        }
        tap(plays.get(0));
        settle(500);
        tap(plays.get(0));
        settle(200);
        tap(plays.get(1));
        settle(500);
        assertTrue(new AudioMessagePlayable(last(chat)).isSame(chat.audioControl.playable));
    }

    /** Rania, who has just signed up, writes Lina: the messages tab and the chat show her name. */
    @Test
    public void newUsersNameShowsOnTheTabAndInTheChat() throws Exception {
        String accid = new org.json.JSONObject(post("api/user/registerNew", "google_id", "g-rania", "nickname", "Rania"))
                .getJSONObject("data").getString("yunxin_accid");
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        sendToLina(accid, "hi, I'm new");
        openChat(driver, "Rania");
        assertTrue(shows(driver, "tv_title", "Rania"));
    }

    /** A stranger gets three messages; the fourth is held back with the app's notice. */
    @Test
    public void strangerGetsThreeMessages() {
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        sendToLina("yx10004", "hi from Karim");
        HChatActivity chat = openChat(driver, "Karim");
        for (int i = 1; i <= 3; i++) {
            driver.type("et_chat_message", "reply " + i);
            driver.click("tv_btn_send");
            settle(200);
            assertEquals("reply " + i, last(chat).getContent());
        }
        driver.type("et_chat_message", "reply 4");
        driver.click("tv_btn_send");
        settle(200);
        assertTrue(AppDriver.dialog() instanceof HMsgTipsDialog);
        assertEquals("reply 3", last(chat).getContent());
    }

    /** The gallery of Lina's phone: its pictures, as MediaStore lists them. */
    public static class Gallery extends ContentProvider {
        static final java.util.List<File> pictures = new java.util.ArrayList<>();

        /** Puts n pictures (PNG files) in the gallery. */
        public static void fill(int n) throws Exception {
            pictures.clear();
            for (int i = 0; i < n; i++) {
                File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
                try (FileOutputStream out = new FileOutputStream(picture)) {
                    Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(0xFF2E86C1 + i * 0x300000);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                pictures.add(picture);
            }
            Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (projection == null) {
                projection = new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
            }
            // pictures only, no thumbnails (Glide then reads the picture itself)
            if (!uri.toString().contains("images/media")) {
                return new MatrixCursor(projection);
            }
            MatrixCursor c = new MatrixCursor(projection);
            for (int n = 0; n < pictures.size(); n++) {
            File picture = pictures.get(n);
            // a selection on _data ("_data=? ", a picture's path) asks for that picture's row only
            if (selection != null && selection.trim().startsWith(MediaStore.MediaColumns.DATA)
                    && !picture.getAbsolutePath().equals(args[0])) continue;
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.MediaColumns._ID: row[i] = (long) n + 1; break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = picture.getName(); break;
                    case MediaStore.MediaColumns.DATA: row[i] = picture.getAbsolutePath(); break;
                    case MediaStore.MediaColumns.SIZE: row[i] = picture.length(); break;
                    case MediaStore.MediaColumns.WIDTH: row[i] = 64; break;
                    case MediaStore.MediaColumns.HEIGHT: row[i] = 48; break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[i] = "image/png"; break;
                    case MediaStore.MediaColumns.DATE_ADDED: row[i] = System.currentTimeMillis() / 1000 - n; break;
                    default: row[i] = 0;
                }
            }
            c.addRow(row);
            }
            return c;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            File picture = pictures.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
            return android.os.ParcelFileDescriptor.open(picture, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Once Hana and Lina are friends, Lina sends her a text, two emoji picked from the panel, a sticker, a
     *  picture from her album and a voice message; then Hana signs in on the phone: her messages tab shows
     *  Lina with five unread, the chat shows all five, and back on the tab the conversation is read. */
    @Test
    public void friendGetsTextStickerPictureAndVoice() throws Exception {
        // Hana asks, Lina says yes (both through the backend; the request screens have their own test)
        post("api/user/setUserelation", "wowo_id", "100005", "to_wowo_id", "100001", "status", "1", "msg", "");
        post("api/user/setUserelation", "wowo_id", "100001", "to_wowo_id", "100005", "status", "2");
        Gallery.fill(1);

        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        android.app.Activity main = driver.current;
        sendToLina("yx10005", "send me the photo");
        HChatActivity chat = openChat(driver, "Hana");
        driver.type("et_chat_message", "here it comes");
        driver.click("tv_btn_send");
        // two emoji picked from the panel by finger, then sent
        driver.click("iv_expression");
        driver.click("\uD83D\uDE00");
        driver.frames(100); // a grid cell's click comes once its pressed look has shown
        driver.click("\uD83D\uDE01");
        driver.frames(100);
        driver.click("tv_btn_send");
        settle(200);
        assertEquals("\uD83D\uDE00\uD83D\uDE01", last(chat).getContent());
        // the emoji panel has no sticker pages (EmojiConstant.STICK_PAGE is 0, one tab, three pages), so
        // the sticker goes in through the listener the panel would call
        chat.onStickerSelected(new StickerBean(EmojiConstant.STICKER_FOLDER_NAME, "smile.png"));
        settle(200);

        driver.click("iv_more");
        tap(driver, "iv_btn_album");
        HImageGridActivity grid = (HImageGridActivity) next(driver, HImageGridActivity.class);
        settle(500);
        picturesIn(grid);
        MsgDriver.layout(driver);
        View check = driver.find("cb_check");
        assertNotNull("the album shows the picture", check);
        tap(check);
        driver.click("btn_ok");
        assertTrue(grid.isFinishing());
        driver.current = chat;
        AppDriver.waitUntil(() -> last(chat).getMsgType() == MsgTypeEnum.image, 10000);
        assertTrue(new File(((ImageAttachment) last(chat).getAttachment()).getPath()).exists());

        // voice: switch to the record button, hold it a moment, let go on it
        driver.click("iv_input_type");
        MsgDriver.layout(driver);
        View record = driver.find("msg_nim_audio_record");
        long down = android.os.SystemClock.uptimeMillis();
        record.dispatchTouchEvent(touch(record, down, MotionEvent.ACTION_DOWN));
        settle(1200);
        MsgDriver.layout(driver);
        record.dispatchTouchEvent(touch(record, down, MotionEvent.ACTION_UP));
        AppDriver.waitUntil(() -> last(chat).getMsgType() == MsgTypeEnum.audio, 10000);
        for (IMMessage sent : chat.messages.subList(chat.messages.size() - 5, chat.messages.size())) {
            assertEquals("yx10005", sent.getSessionId());
            assertEquals(MsgStatusEnum.success, sent.getStatus());
        }

        // Lina signs out in the settings; Hana signs in on the phone
        chat.finish();
        driver.current = main;
        com.lorrotro.sweetchat.profile.Me.meTab(driver);
        com.lorrotro.sweetchat.profile.Me.open(driver, "rl_setting", com.lorrotro.sweetchat.ui.activity.setting.HSettingActivity.class);
        com.lorrotro.sweetchat.profile.Me.tap(driver, "tv_exit");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver hana = MsgDriver.signIn("United Arab Emirates +971", "50000005");
        android.app.Activity hanaMain = hana.current;
        hana.click("main_tab_adapter_msg");
        assertTrue(shows(hana, "tv_recent_name", "Lina"));
        View row = (View) MsgDriver.find(hana.screen(), "tv_recent_name", "Lina").getParent();
        assertEquals("5", ((DropFake) row.findViewById(R.id.unread_number_tip)).getText());

        tap(hana, "tv_recent_name", "Lina");
        HChatActivity hanaChat = (HChatActivity) next(hana, HChatActivity.class);
        settle(500);
        assertTrue(shows(hana, "tv_chat_msg", "here it comes"));
        assertTrue(shows(hana, "tv_chat_msg", "\uD83D\uDE00\uD83D\uDE01"));
        assertNotNull(hana.find("sticker_iv_id"));
        assertNotNull(hana.find("iv_msg_img"));
        assertNotNull(hana.find("tv_audio_time"));
        hanaChat.finish();
        hana.current = hanaMain;
        settle(300);
        MsgDriver.layout(hana);
        View rowNow = (View) MsgDriver.find(hana.screen(), "tv_recent_name", "Lina").getParent();
        assertFalse(rowNow.findViewById(R.id.unread_number_tip).isShown());
    }

    /** The emoji panel's last page ends on its delete key, as the others do: Lina flicks to the third page,
     *  taps its last emoji, which goes into the input, then the page's delete key, which takes it out again. */
    @Test
    public void lastEmojiPageInsertsItsEmojiAndDeletes() {
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        sendToLina("yx10003", "emoji?");
        HChatActivity chat = openChat(driver, "Sara");
        driver.type("et_chat_message", "ok");
        driver.click("iv_expression");
        driver.frames(100);
        androidx.viewpager.widget.ViewPager pager = chat.findViewById(R.id.scrPlugin);
        for (int page = 1; page <= 2; page++) {
            flick(driver, pager);
            assertEquals(page, pager.getCurrentItem());
        }
        android.widget.GridView grid = shownGrid(pager);
        assertEquals(27, grid.getAdapter().getCount());
        android.widget.TextView lastEmoji = (android.widget.TextView) grid.getChildAt(25);
        android.widget.TextView deleteKey = (android.widget.TextView) grid.getChildAt(26);
        assertEquals(com.velvaza.emoji.EmojiUtils.DELETE, deleteKey.getText().toString());
        String emoji = lastEmoji.getText().toString();
        assertEquals(new String(Character.toChars(0x1F600 + 3 * 26 - 1)), emoji);

        android.widget.EditText input = chat.findViewById(R.id.et_chat_message);
        input.setSelection(input.length()); // the cursor after "ok", where typing leaves it
        tap(lastEmoji);
        driver.frames(100);
        assertEquals("ok" + emoji, input.getText().toString());
        tap(deleteKey);
        driver.frames(100);
        assertEquals("ok", input.getText().toString());
    }

    /** A finger's flick from right to left over the pager, then the page slides to rest. */
    static void flick(AppDriver driver, View pager) {
        driver.frames(50);
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        float y = at[1] + pager.getHeight() / 2f;
        View root = pager.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600f, y, 0));
        for (int i = 1; i <= 5; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, MotionEvent.ACTION_MOVE, 600f - i * 100f, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100f, y, 0));
        driver.frames(800);
    }

    /** The pager's page that shows on the screen. */
    static android.widget.GridView shownGrid(androidx.viewpager.widget.ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            android.graphics.Rect r = new android.graphics.Rect();
            if (page instanceof android.widget.GridView && page.getGlobalVisibleRect(r) && r.width() > pager.getWidth() / 2) {
                return (android.widget.GridView) page;
            }
        }
        throw new AssertionError("no emoji page shows");
    }

    /** A finger on the middle of the view, where it stands on the screen now. */
    static MotionEvent touch(View v, long down, int action) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action,
                at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
    }

    /** The chat's album takes at most five pictures: a sixth is refused with the picker's message. */
    @Test
    public void albumTakesAtMostFivePictures() throws Exception {
        post("api/user/setUserelation", "wowo_id", "100005", "to_wowo_id", "100001", "status", "1", "msg", "");
        post("api/user/setUserelation", "wowo_id", "100001", "to_wowo_id", "100005", "status", "2");
        Gallery.fill(6);
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        sendToLina("yx10005", "send me photos");
        openChat(driver, "Hana");
        driver.click("iv_more");
        tap(driver, "iv_btn_album");
        HImageGridActivity grid = (HImageGridActivity) next(driver, HImageGridActivity.class);
        settle(500);
        picturesIn(grid);
        assertEquals(6, checks(driver).size());
        // the person taps the check box of each picture in turn, as they stand on the screen
        for (int i = 0; i < 6; i++) {
            tap(checks(driver).get(i));
        }
        assertEquals(5, com.lorrotro.sweetchat.msg.share.ImagePicker.getInstance().getSelectedCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_choose_max_num, 5),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast().toString());
        assertFalse(checks(driver).get(5).isSelected());
    }

    /** Waits until the album has read the gallery's pictures (it reads them on a thread of its own). */
    static void picturesIn(HImageGridActivity grid) {
        AppDriver.waitUntil(() -> grid.folders != null, 10000);
    }

    /** The pictures' check boxes on the grid, in screen order. */
    static java.util.List<View> checks(AppDriver driver) {
        MsgDriver.layout(driver);
        java.util.List<View> checks = new java.util.ArrayList<>();
        collect(driver.screen(), R.id.cb_check, checks);
        checks.sort((a, b) -> {
            int[] pa = new int[2];
            int[] pb = new int[2];
            ((View) a.getParent()).getLocationOnScreen(pa);
            ((View) b.getParent()).getLocationOnScreen(pb);
            return pa[1] != pb[1] ? Integer.compare(pa[1], pb[1]) : Integer.compare(pa[0], pb[0]);
        });
        return checks;
    }

    static void collect(View v, int id, java.util.List<View> out) {
        if (v.getId() == id && v.isShown()) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** On a phone without a camera app, the chat's camera button leaves Lina in the chat, not on an empty screen. */
    @Test
    public void cameraButtonWithoutCameraAppReturnsToChat() {
        post("api/user/setUserelation", "wowo_id", "100005", "to_wowo_id", "100001", "status", "1", "msg", "");
        post("api/user/setUserelation", "wowo_id", "100001", "to_wowo_id", "100005", "status", "2");
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        sendToLina("yx10005", "take a photo");
        openChat(driver, "Hana");
        driver.click("iv_more");
        tap(driver, "iv_btn_photograph");
        android.app.Activity take = next(driver, com.lorrotro.sweetchat.msg.activity.HImageTakeActivity.class);
        assertTrue(take.isFinishing());
    }

    /** A stranger's album button only tells Lina to add the friend first. */
    @Test
    public void strangerCannotSendPictures() {
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        sendToLina("yx10002", "hello from Omar");
        openChat(driver, "Omar");
        driver.click("iv_more");
        tap(driver, "iv_btn_album");
        settle(200);
        assertEquals(null, MsgDriver.peek());
        assertTrue(AppDriver.dialog() instanceof HMsgTipsDialog);
    }
}

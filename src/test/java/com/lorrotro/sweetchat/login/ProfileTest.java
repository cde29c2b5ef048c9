/*
 * Takes a new phone number through SMS sign-in to the profile screen, fills every field, and
 * checks the user the app keeps once the home screen opens. profileScreen reuses LoginTest's
 * chooser and phone-screen steps, reading the code from the backend's log. pickCountry taps a row
 * in the country picker and points the driver back at the profile screen. The avatar comes from a
 * faked image-picker result carrying an 8x8 PNG written to the cache.
 */
package com.lorrotro.sweetchat.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.login.HPerfectUserInfoActivity;
import com.sahooz.library.PickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** A new user completes the profile (nickname, gender, birthday, country, avatar). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** A new number signed in with its SMS code: the app opens the profile screen. */
    public static HPerfectUserInfoActivity profileScreen(AppDriver driver, String number) {
        LoginTest.toPhoneScreen(driver, "United States +1");
        driver.type("view_bind_phone_num_et", number);
        driver.click("view_bind_phone_get_code_tv");
        // The code is sent asynchronously, so its log line is awaited. With "United States +1" the
        // number goes out as 001 plus the digits, e.g. 5550100 becomes 0015550100.
        AppDriver.waitUntil(() -> AppDriver.backend().logLines().stream().anyMatch(l -> l.contains("SMS code for 001" + number)), 10000);
        driver.type("view_bind_phone_verify_code_et", LoginTest.smsCode("001" + number));
        driver.click("view_bind_phone_btn");
        return (HPerfectUserInfoActivity) LoginTest.next(driver, HPerfectUserInfoActivity.class);
    }

    private static void pickCountry(AppDriver driver, Activity from, String country) {
        PickActivity pick = (PickActivity) LoginTest.next(driver, PickActivity.class);
        ListView list = (ListView) ((ViewGroup) pick.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (country.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // The row is clicked with no view; its adapter position serves as both position
                // and id.
                list.performItemClick(null, i, i);
            }
        }
        // The picker finishes on the tap, so driver.current is set back to the calling screen
        // before idle delivers the picked country to it.
        driver.current = from;
        AppDriver.idle();
    }

    @Test
    public void newUserCompletesProfileAndLandsHome() throws Exception {
        AppDriver driver = LoginTest.toLoginChooser();
        HPerfectUserInfoActivity profile = profileScreen(driver, "5550100");

        // an empty nickname is refused with the app's message
        driver.click("tv_ok");
        // The nickname is checked while every field is still empty.
        assertEquals("nichengbunengweikong", ShadowToast.getTextOfLatestToast().toString());

        driver.type("et_nickname", "Mona");
        driver.click("radio1");
        driver.click("ll_birthday");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (1996, 3, 9) is shown as 1996-04-09.
        date.updateDate(1996, 3, 9);
        AppDriver.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.idle();
        assertEquals("1996-04-09", profile.tvBirthday.getText().toString());

        driver.click("ll_country");
        pickCountry(driver, profile, "Egypt +20");

        // the avatar: the image picker answers with one picture, which the app uploads
        driver.click("iv_head");
        Intent picker = shadowOf(profile).getNextStartedActivity();
        assertEquals(HImageGridActivity.class.getName(), picker.getComponent().getClassName());
        // A real PNG file is written so that the upload has actual image bytes to read.
        File png = new File(profile.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<GLImage> picked = new ArrayList<>();
        picked.add(GLImage.Builder.newBuilder().setName("avatar.png").setPath(png.getPath()).build());
        // The picked list travels under "extra_result_items", the key MomentsApp.pick also answers
        // with.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", picked));
        // The test waits for iconFilled to turn true before confirming.
        AppDriver.waitUntil(() -> profile.iconFilled, 10000);

        driver.click("tv_ok");
        LoginTest.opens(HMainActivity.class);
        // the user the server saved, as the app keeps it
        UserModel saved = HalanApplication.getInstance().getUserInfo();
        assertEquals("Mona", saved.getNickname());
        assertEquals(2, saved.getSex());
        assertEquals("1996-04-09", saved.getBirthday());
        // Picking "Egypt +20" is saved as code EG, with a flag image under the backend's art path.
        assertEquals("EG", saved.getCountry());
        assertEquals(AppDriver.backend().baseUrl() + "art/fff9a825.png", saved.getCountry_img());
        assertTrue(saved.getIcon_url().contains("/files/"));
        assertEquals(1, saved.getIs_imperfect());
    }
}

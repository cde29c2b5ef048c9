package com.lorrotro.sweetchat.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.HBoxActivity;
import com.lorrotro.sweetchat.ui.dialog.HBoxOneDialog;
import com.lorrotro.sweetchat.ui.dialog.HBoxTenDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** The treasure box / egg lottery: a draw costs diamonds, gives prizes from the gift list,
 *  and the prizes show in the result, the records and the ranks. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    /** The seed gifts the boxes draw from. */
    private static final List<String> GIFTS = Arrays.asList("Rose", "Heart", "Crown", "Rocket");

    private final AppDriver app = new AppDriver();

    /** Hana (seed user 10005, 20000 diamonds on the backend) has signed in. */
    @Before
    public void signIn() {
        AppDriver.backend();
        signInAs("10005");
    }

    /** Signs the seed user in: the app keeps the account as the backend's user info gives it. */
    static void signInAs(String userId) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.backend().baseUrl() + "api/user/getUserinfo").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("user_id=" + userId).getBytes(StandardCharsets.UTF_8));
            String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            UserModel user = JSON.parseObject(reply).getObject("data", UserModel.class);
            ((HalanApplication) RuntimeEnvironment.getApplication()).setUser(user);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private int diamonds(HBoxActivity box) {
        return Integer.parseInt(box.tvDiamond.getText().toString());
    }

    @Test
    public void oneDrawTakesItsPriceAndShowsThePrize() {
        HBoxActivity box = app.start(HBoxActivity.class, null);
        // the prize list of the magic box, as the backend gives it: all four seed gifts
        AppDriver.waitUntil(() -> box.adapter.getData() != null && box.adapter.getData().size() == 4, 10000);

        app.click("tv_one_normal");
        app.click("rl_btn_one");
        int before = diamonds(box);
        app.click("iv_box");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HBoxOneDialog, 10000);

        assertEquals(before - 100, diamonds(box));
        assertEquals(before - 100, box.getUser_2().getDiamond_num());
        HBoxOneDialog result = (HBoxOneDialog) AppDriver.dialog();
        String prize = result.tvName.getText().toString();
        assertTrue(prize, GIFTS.contains(prize));

        // the draw is in the user's records
        result.dismiss();
        app.click("tv_record");
        AppDriver.waitUntil(() -> AppDriver.texts(app.screen()).contains(prize), 10000);
    }

    @Test
    public void tenDrawsListTenPrizesAndRankTheUser() {
        HBoxActivity box = app.start(HBoxActivity.class, null);
        int before = diamonds(box);
        app.click("tv_one_normal");
        app.click("rl_btn_ten");
        app.click("iv_box");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HBoxTenDialog, 10000);
        assertEquals(before - 1000, diamonds(box));
        HBoxTenDialog result = (HBoxTenDialog) AppDriver.dialog();
        assertEquals(10, result.eggs.size());
        int value = 0;
        for (EggModel egg : result.eggs) {
            assertTrue(GIFTS.contains(egg.getGift_name()));
            value += Integer.parseInt(egg.getPrice());
        }
        assertTrue(value > 0);

        // the ranks of the day list the user
        result.dismiss();
        app.click("ll_rank");
        AppDriver.waitUntil(() -> AppDriver.texts(app.screen()).contains("Hana"), 10000);
    }

    @Test
    public void theMagicToggleSwitchesBackToTheMagicBoxAndItsPrice() {
        HBoxActivity box = app.start(HBoxActivity.class, null);
        int before = diamonds(box);
        app.click("tv_one_normal");
        app.click("tv_one_magic");
        assertEquals("1000", box.tvDiamondOne.getText().toString());
        app.click("rl_btn_one");
        app.click("iv_box");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HBoxOneDialog, 10000);
        // one magic draw costs 1000
        assertEquals(before - 1000, diamonds(box));
    }

    @Test
    public void aDrawAboveTheBalanceIsRefused() {
        // Omar (seed user 10002) has 50 diamonds; one ordinary box costs 100
        signInAs("10002");
        HBoxActivity box = app.start(HBoxActivity.class, null);
        app.click("tv_one_normal");
        app.click("rl_btn_one");
        app.click("iv_box");
        AppDriver.waitUntil(() -> ShadowToast.getLatestToast() != null, 10000);
        assertEquals("Not enough diamonds", ShadowToast.getTextOfLatestToast());
        assertEquals(50, diamonds(box));
        assertTrue(!(AppDriver.dialog() instanceof HBoxOneDialog));
    }
}

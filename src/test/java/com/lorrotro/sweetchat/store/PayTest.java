package com.lorrotro.sweetchat.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.profile.Me;
import com.lorrotro.sweetchat.ui.activity.mine.HMineIntegralActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HMineIntegralDetailActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HGoldActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.dialog.HGoldOneDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import server.Store;

/** Recharge (Google Play billing, which takes no payment here), the diamonds to coins exchange and the points
 *  to diamonds exchange. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /** The recharge screen lists the backend's packages; buying one goes to billing, which ends unpaid:
     *  the app reports the unpaid result and Omar gets no diamonds. */
    @Test
    public void rechargeListsPackagesAndAPurchaseEndsUnpaid() throws Exception {
        AppDriver driver = Me.home(Me.OMAR);
        int diamonds = Me.server("10002").getInt("diamond_num");
        Me.meTab(driver);
        HPayCoinActivity pay = (HPayCoinActivity) Me.open(driver, "rl_diamond", HPayCoinActivity.class);
        AppDriver.waitUntil(() -> pay.coinList.size() == 3, 10000);
        String screen = AppDriver.texts(driver.screen());
        assertTrue(screen.contains("tv_coin: 60") && screen.contains("tv_coin: 300") && screen.contains("tv_coin: 980"));

        Me.tap(driver, "btn_pay");
        AppDriver.waitUntil(() -> AppDriver.backend().logLines().stream()
                .anyMatch(l -> l.matches("pay status from 100002 for order GP\\d+: 3")), 10000);
        Me.settle();
        assertEquals(diamonds, Me.server("10002").getInt("diamond_num"));
        assertEquals(String.valueOf(diamonds), pay.tvZuanshiNum.getText().toString());
        assertTrue(AppDriver.backend().logLines().stream().noneMatch(l -> l.startsWith("POST /api/Paynew/googlePayNotify")));
    }

    /** A purchase billing did not pay is refused by the backend's verification; no diamonds are granted. */
    @Test
    public void verificationRefusesAnUnpaidPurchase() throws Exception {
        int diamonds = Me.server("10002").getInt("diamond_num");
        JSONObject order = Me.post("/api/Paynew/googlePayMakeNew20210202", "wowo_id", "100002", "recharge_id", "diamond_300",
                "googleInfo", "%7B%22productId%22%3A%22diamond_300%22%7D").getJSONObject("data");
        JSONObject verify = Me.post("/api/Paynew/googlePayNotify", "wowo_id", "100002", "order_id", order.getString("order_id"),
                "order_info", "{\"productId\":\"diamond_300\",\"purchaseToken\":\"made-up\"}", "order_token", "made-up");
        assertEquals("error", verify.getString("status"));
        assertEquals(diamonds, Me.server("10002").getInt("diamond_num"));
    }

    /** Lina types 100 coins on the coins screen: 10 diamonds become 100 coins. */
    @Test
    public void diamondsAreExchangedForCoins() throws Exception {
        AppDriver driver = Me.home(Me.LINA);
        JSONObject before = Me.server("10001");
        Me.meTab(driver);
        HGoldActivity gold = (HGoldActivity) Me.open(driver, "rl_gold", HGoldActivity.class);
        driver.type("et_gold", "100");
        Me.tap(driver, "btn_pay");
        AppDriver.waitUntil(() -> Me.dialog() instanceof HGoldOneDialog, 10000);
        JSONObject after = Me.server("10001");
        assertEquals(before.getInt("coin_num") + 100, after.getInt("coin_num"));
        assertEquals(before.getInt("diamond_num") - 10, after.getInt("diamond_num"));
        assertEquals(String.valueOf(after.getInt("coin_num")), gold.tvZuanshiNum.getText().toString());
    }

    /** More coins than the diamonds pay for, or an amount off the exchange's steps, are refused. */
    @Test
    public void exchangeBeyondTheDiamondsIsRefused() throws Exception {
        JSONObject before = Me.server("10003");
        JSONObject tooMuch = Me.post("/api/user/buy_coin", "user_id", "10003", "coin_num", String.valueOf((before.getInt("diamond_num") + 1) * 10));
        assertEquals("Not enough diamonds", tooMuch.getString("msg"));
        assertEquals("error", Me.post("/api/user/buy_coin", "user_id", "10001", "coin_num", "105").getString("status"));
        assertEquals(before.getInt("coin_num"), Me.server("10003").getInt("coin_num"));
    }

    /** Sara has no points: on the points page she picks the 100 points tier and taps exchange; she is told her
     *  balance is short and taps the dialog's 'cancel': nothing is sent. She taps exchange again and the dialog's
     *  'try_again': the backend refuses it, so her points and diamonds stay. Her points record opens from the page. */
    @Test
    public void pointsShortOfATierAreNotExchanged() throws Exception {
        AppDriver driver = Me.home(Me.SARA);
        JSONObject before = Me.server("10003");
        Me.meTab(driver);
        HMineIntegralActivity points = (HMineIntegralActivity) Me.open(driver, "rl_integral", HMineIntegralActivity.class);
        AppDriver.waitUntil(() -> points.integralList.size() == 2, 10000);
        AppDriver.layout(driver.screen());
        Me.tapIn(points.rvList, "100 integral");
        assertEquals("p100", points.selectedModel.getKey());
        long sent = exchanges();
        Me.tap(driver, "btn_pay");
        assertTrue(AppDriver.texts(driver.screen()).contains("tv_notice: yu_e_bu_zu"));
        Me.tap(driver, "cancel");
        Me.settle();
        assertNull(AppDriver.dialog());
        assertEquals(sent, exchanges());

        Me.tap(driver, "btn_pay");
        Me.tap(driver, "try_again");
        AppDriver.waitUntil(() -> AppDriver.dialog() != null && driver.find("Not enough points") != null, 10000);
        JSONObject after = Me.server("10003");
        assertEquals(before.optInt("points_num"), after.optInt("points_num"));
        assertEquals(before.getInt("diamond_num"), after.getInt("diamond_num"));

        Me.tap(driver, "cancel");
        Me.open(driver, "tv_pay_record", HMineIntegralDetailActivity.class);
    }

    /** The points exchanges the backend has been asked for so far. */
    static long exchanges() {
        return AppDriver.backend().logLines().stream().filter(l -> l.startsWith("POST /app/userinfo/pointsToJewel")).count();
    }

    /** Sara earns 100 points while her points page is open (the app's stored balance still reads 0): exchange asks
     *  first; the dialog's 'cancel' leaves everything as it is, its 'try_again' exchanges 100 points for 10 diamonds
     *  and the success notice closes on its word. */
    @Test
    public void pointsAreExchangedOnTheDialogsWord() throws Exception {
        AppDriver driver = Me.home(Me.SARA);
        Me.meTab(driver);
        HMineIntegralActivity points = (HMineIntegralActivity) Me.open(driver, "rl_integral", HMineIntegralActivity.class);
        AppDriver.waitUntil(() -> points.integralList.size() == 2, 10000);
        AppDriver.layout(driver.screen());
        Field users = Store.class.getDeclaredField("users");
        users.setAccessible(true);
        ((Map<String, com.alibaba.fastjson.JSONObject>) users.get(AppDriver.backend().store())).get("10003").put("points_num", 100);
        JSONObject before = Me.server("10003");
        Me.tapIn(points.rvList, "100 integral");
        Me.tap(driver, "btn_pay");
        assertTrue(AppDriver.texts(driver.screen()).contains("tv_notice: yu_e_bu_zu"));

        Me.tap(driver, "cancel");
        Me.settle();
        assertNull(AppDriver.dialog());
        assertEquals(100, Me.server("10003").optInt("points_num"));
        assertEquals(before.getInt("diamond_num"), Me.server("10003").getInt("diamond_num"));

        Me.tap(driver, "btn_pay");
        Me.tap(driver, "try_again");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HOkDialog, 10000);
        JSONObject after = Me.server("10003");
        assertEquals(0, after.optInt("points_num"));
        assertEquals(before.getInt("diamond_num") + 10, after.getInt("diamond_num"));
        Me.tap(driver, "tv_ok");
        assertNull(AppDriver.dialog());
    }

    /** Sara, with 100 points, exchanges the 100 points tier: her points record then lists the exchange. */
    @Test
    public void anExchangeIsListedInThePointsRecord() throws Exception {
        AppDriver driver = Me.home(Me.SARA);
        Field users = Store.class.getDeclaredField("users");
        users.setAccessible(true);
        ((Map<String, com.alibaba.fastjson.JSONObject>) users.get(AppDriver.backend().store())).get("10003").put("points_num", 100);
        Me.meTab(driver);
        HMineIntegralActivity points = (HMineIntegralActivity) Me.open(driver, "rl_integral", HMineIntegralActivity.class);
        AppDriver.waitUntil(() -> points.integralList.size() == 2, 10000);
        AppDriver.layout(driver.screen());
        Me.tapIn(points.rvList, "100 integral");
        Me.tap(driver, "btn_pay");
        Me.tap(driver, "try_again");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HOkDialog, 10000);
        Me.tap(driver, "tv_ok");
        HMineIntegralDetailActivity record = (HMineIntegralDetailActivity) Me.open(driver, "tv_pay_record", HMineIntegralDetailActivity.class);
        AppDriver.waitUntil(() -> record.adapter.getData().stream().anyMatch(m -> "100 points".equals(m.getTitle())), 10000);
        assertEquals(-100, record.adapter.getData().get(0).getNum());
    }
}

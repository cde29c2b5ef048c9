package com.lorrotro.sweetchat.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.msg.activity.HFriendToGiveGiftActivity;
import com.lorrotro.sweetchat.profile.Me;
import com.lorrotro.sweetchat.ui.activity.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.ui.fragment.tab.HTabMineFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopHeadFragment;
import com.opensource.svgaplayer.SVGADrawable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store (buy a head-wear with coins) and my items (wear it). */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /** From the "me" tab: store, the coin tab, head-wear. */
    private static HShopHeadFragment coinHeadwear(AppDriver driver) {
        Me.meTab(driver);
        StoreActivity store = (StoreActivity) Me.open(driver, "tv_store", StoreActivity.class);
        Me.tap(driver, "shop_new_gold");
        Me.settle();
        driver.frames(700);
        Me.tapIn(store.adapter.twoFragment.getView(), "headwear");
        Me.settle();
        driver.frames(700);
        return store.adapter.twoFragment.tabAdapter.headFragment;
    }

    /** Lina buys the Silver Frame (200 coins): her coins go down by its price, it is listed under my items,
     *  and wearing it shows it on her profile (the "me" tab) after the app is started again. */
    @Test
    public void buyHeadwearWithCoinsThenWearIt() throws Exception {
        AppDriver driver = Me.home(Me.LINA);
        int coins = Me.server("10001").getInt("coin_num");
        HShopHeadFragment head = coinHeadwear(driver);
        assertEquals(String.valueOf(coins), head.tvZuanshiNum.getText().toString());

        Me.tapIn(head.getView(), "Silver Frame");
        Me.tap(driver, "iv_close_zj");
        Me.tapIn(head.getView(), "tv_buy");
        AppDriver.waitUntil(() -> Me.dialog() instanceof HOkAndCancelDialog, 10000);
        assertEquals(String.valueOf(coins - 200), head.tvZuanshiNum.getText().toString());
        assertEquals(coins - 200, Me.server("10001").getInt("coin_num"));
        assertEquals(coins - 200, HalanApplication.getInstance().getUserInfo().getCoin_num());

        // "use it now": my items open on the head-wear page, which lists it
        Me.tap(driver, "rl_ok");
        HStoreMyActivity mine = (HStoreMyActivity) Me.follow(driver, HStoreMyActivity.class);
        Me.tapIn(mine.tabAdapter.headFragment.getView(), "Silver Frame");
        Me.waitToast("shiyongchenggong");
        JSONObject lina = Me.server("10001");
        assertTrue(lina.getString("headwear_ids").startsWith("105###"));

        AppDriver again = Me.start();
        Me.meTab(again);
        ImageView headwear = Me.fragment(again, HTabMineFragment.class).getView().findViewById(R.id.svga_head);
        AppDriver.waitUntil(() -> headwear.getDrawable() instanceof SVGADrawable, 10000);
        assertEquals(lina.getString("headwear_ids").split("###")[1],
                ((SVGADrawable) headwear.getDrawable()).getVideoItem().getSource());
    }

    /** Sara (800 coins) picks the Gold Chariot (2000 coins): the store says her coins are short and offers the
     *  top-up, and nothing is bought; the backend refuses the same purchase too. */
    @Test
    public void buyingAboveTheCoinsIsRefused() throws Exception {
        AppDriver driver = Me.home(Me.SARA);
        int coins = Me.server("10003").getInt("coin_num");
        Me.meTab(driver);
        StoreActivity store = (StoreActivity) Me.open(driver, "tv_store", StoreActivity.class);
        Me.tap(driver, "shop_new_gold");
        Me.settle();
        driver.frames(700);
        android.view.View page = store.adapter.twoFragment.tabAdapter.driverFragment.getView();
        Me.tapIn(page, "Gold Chariot");
        if (Me.dialog() != null) {
            Me.dialog().dismiss();
        }
        Me.tapIn(page, "tv_buy");
        assertTrue(Me.dialog() instanceof HOkAndCancelDialog);
        assertTrue(AppDriver.texts(driver.screen()).contains("nidejinbibuzu"));
        Me.settle();
        assertEquals(coins, Me.server("10003").getInt("coin_num"));

        JSONObject refused = Me.post("/api/shop/buyDress", "wowo_id", "100003", "id", "115", "num_type", "1");
        assertEquals("Not enough coins", refused.getString("msg"));
        assertEquals(coins, Me.server("10003").getInt("coin_num"));
    }

    /** Lina, a friend of Omar's, picks the Blue Bubble (150 coins) by its name in the bubble store, gives it,
     *  and picks Omar by his name in the friend picker: he owns the bubble and she paid for it. */
    @Test
    public void bubbleGivenToAFriendPickedByName() throws Exception {
        Me.post("/api/user/setUserelation", "wowo_id", "100002", "to_wowo_id", "100001", "status", "1", "msg", "hi");
        Me.post("/api/user/setUserelation", "wowo_id", "100001", "to_wowo_id", "100002", "status", "2");
        int coins = Me.server("10001").getInt("coin_num");
        AppDriver driver = Me.home(Me.LINA);
        Me.meTab(driver);
        StoreActivity store = (StoreActivity) Me.open(driver, "tv_store", StoreActivity.class);
        Me.tap(driver, "shop_new_gold");
        Me.settle();
        driver.frames(700);
        Me.tapIn(store.adapter.twoFragment.getView(), "bubble");
        Me.settle();
        driver.frames(700);
        android.view.View page = store.adapter.twoFragment.tabAdapter.qpFragment.getView();
        AppDriver.waitUntil(() -> AppDriver.layout(driver.current.getWindow().getDecorView()) != null
                && Me.find(page, "Blue Bubble") != null, 10000);
        Me.tapIn(page, "Blue Bubble");
        Me.dialog().dismiss();
        Me.tapIn(page, "tv_zengsong");
        Me.follow(driver, HFriendToGiveGiftActivity.class);
        AppDriver.waitUntil(() -> Me.find(AppDriver.layout(driver.screen()), "Omar") != null, 10000);
        Me.tap(driver, "Omar");
        Me.tap(driver, "tv_right");
        Me.waitToast("zengsongchenggong");
        assertEquals(coins - 150, Me.server("10001").getInt("coin_num"));
        assertEquals("107", Me.post("/api/user/getUserBubble", "wowo_id", "100002").getJSONArray("data").getJSONObject(0).getString("id"));
    }

    /** Giving an item to a friend (what the friend picker sends): the giver pays, the friend owns it. */
    @Test
    public void headwearGivenToAFriend() throws Exception {
        int coins = Me.server("10001").getInt("coin_num");
        JSONObject given = Me.post("/api/shop/buyDress", "wowo_id", "100001", "id", "105", "to_wowo_id", "100002", "num_type", "1");
        assertEquals("Given", given.getString("msg"));
        assertEquals(coins - 200, Me.server("10001").getInt("coin_num"));
        assertEquals("105", Me.post("/api/user/getUserHeadwear", "wowo_id", "100002").getJSONArray("data").getJSONObject(0).getString("id"));
    }
}

package com.lorrotro.sweetchat.profile;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.ui.activity.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopHeadFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void explore() throws Exception {
        AppDriver d = Me.home(Me.LINA);
        Me.meTab(d);
        StoreActivity store = (StoreActivity) Me.open(d, "tv_store", StoreActivity.class);
        Me.tap(d, "shop_new_gold"); Me.settle();
        Me.tap(d, "headwear"); Me.settle();
        HShopHeadFragment head = store.adapter.twoFragment.tabAdapter.headFragment;
        Me.tapIn(head.getView(), "Silver Frame");
        System.out.println("DIALOG " + Me.dialog());
        Me.tap(d, "iv_close_zj");
        System.out.println("DIALOG " + Me.dialog());
        Me.tapIn(head.getView(), "tv_buy");
        Me.settle();
        System.out.println("DIALOG " + Me.dialog() + "\n" + AppDriver.texts(d.screen()));
        System.out.println(Me.server("10001"));
        Me.tap(d, "rl_ok");
        HStoreMyActivity mine = (HStoreMyActivity) Me.follow(d, HStoreMyActivity.class);
        System.out.println("=== MINE\n" + AppDriver.texts(d.screen()));
    }
}

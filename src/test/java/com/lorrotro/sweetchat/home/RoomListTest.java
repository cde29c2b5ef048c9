package com.lorrotro.sweetchat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.ui.activity.GameRankActivity;
import com.lorrotro.sweetchat.ui.activity.HAllPopularActivity;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.dialog.HCountryDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;
import com.lorrotro.sweetchat.ui.fragment.tab.HTabMainFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HExploreFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HRoomListFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HTabAllFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The room lists: the "all" page with pull to refresh, the explore categories and the country filter. */
@RunWith(RobolectricTestRunner.class)
public class RoomListTest {

    /** The room tab opens on "all", which lists the backend's rooms, hottest first; after another
     *  user creates a room, pulling the list down shows it, also in the new row, and reloads the
     *  banners. */
    @Test
    public void allPageListsRoomsAndPullReloads() throws Exception {
        AppDriver driver = HomeApp.signedIn("10001");
        HomeApp.closeFirstPayOffer(driver);
        HMainActivity main = HomeApp.main(driver);
        HTabMainFragment roomTab = HomeApp.fragment(main.getSupportFragmentManager(), HTabMainFragment.class);
        assertEquals(1, roomTab.idStickynavlayoutViewpager.getCurrentItem());
        HTabAllFragment all = HomeApp.fragment(main.getSupportFragmentManager(), HTabAllFragment.class);
        AppDriver.waitUntil(() -> HomeApp.roomNames(all.recommendAdapter.getData()).contains("Music Corner"), 10000);
        List<String> rooms = HomeApp.roomNames(all.recommendAdapter.getData());
        assertTrue(rooms.toString(), rooms.indexOf("Evening Chat") < rooms.indexOf("Music Corner")
                && rooms.indexOf("Music Corner") < rooms.indexOf("Private Lounge"));
        assertTrue(AppDriver.texts(all.rvList).contains("Evening Chat"));
        assertFalse(rooms.contains("Hana's Stage"));

        String reply = AppDriver.post("/api/room/createRoom", "room_id", "100005", "room_type", "0", "room_name", "Hana's Stage", "room_theme", "Chat");
        assertTrue(reply, reply.contains("\"status\":\"ok\""));
        HomeApp.pullDown(all.srlRefreshLayout, 400);
        AppDriver.waitUntil(() -> HomeApp.roomNames(all.recommendAdapter.getData()).contains("Hana's Stage"), 10000);
        assertTrue(HomeApp.roomNames(all.newAdapter.getData()).contains("Hana's Stage"));
        AppDriver.waitUntil(() -> all.bannerUrls.size() == 2, 10000);
        assertEquals("Weekly Stars", all.bannerList.get(0).getTitle());
        assertEquals(View.VISIBLE, all.headHolder.rvNew.getVisibility());
    }

    /** The popular row's more arrow opens the popular page, which lists the seed's rooms by heat; a tap on
     *  one of them enters that room. */
    @Test
    public void popularMoreListsRoomsByHeatAndEntersOne() {
        AppDriver driver = HomeApp.signedIn("10002");
        HomeApp.closeFirstPayOffer(driver);
        HomeApp.tap(driver, "tv_popular_more");
        assertTrue(driver.follow() instanceof HAllPopularActivity);
        HAllPopularActivity popular = (HAllPopularActivity) driver.current;
        AppDriver.waitUntil(() -> popular.adapter.getData().size() == 3, 10000);
        assertEquals(List.of("Evening Chat", "Music Corner", "Private Lounge"), HomeApp.roomNames(popular.adapter.getData()));
        HomeApp.tap(driver, "Evening Chat");
        AppDriver.waitUntil(() -> AppDriver.dialog() instanceof HChatRoomDialog, 10000);
        assertEquals("Evening Chat", ((HChatRoomDialog) AppDriver.dialog()).tvRoomname.getText().toString());
    }

    /** The game rank opens from the "all" page's header; after the charm tab, the consume tab shows none of
     *  the charm tab's dice. */
    @Test
    public void gameRankConsumeTabDropsTheCharmTabsDice() {
        AppDriver driver = HomeApp.signedIn("10002");
        HomeApp.closeFirstPayOffer(driver);
        HomeApp.tap(driver, "rl_rank_game");
        assertTrue(driver.follow() instanceof GameRankActivity);
        GameRankActivity rank = (GameRankActivity) driver.current;
        HomeApp.tap(driver, "ll_charm");
        assertEquals(View.VISIBLE, rank.ivBgDiceOne.getVisibility());
        HomeApp.tap(driver, "ll_consume");
        assertEquals(View.GONE, rank.ivBgDiceOne.getVisibility());
        assertEquals(View.GONE, rank.ivBgDiceTwo.getVisibility());
    }

    /** The explore page shows the categories, one page each with the rooms of that theme, and the
     *  countries; choosing a country (and confirming) narrows every page to that country, and
     *  removing the choice brings all rooms back. */
    @Test
    public void exploreListsByCategoryAndCountry() {
        AppDriver driver = HomeApp.signedIn("10002");
        HomeApp.closeFirstPayOffer(driver);
        HMainActivity main = HomeApp.main(driver);
        driver.click("main_explore");
        driver.frames(700);
        HExploreFragment explore = HomeApp.fragment(main.getSupportFragmentManager(), HExploreFragment.class);
        AppDriver.waitUntil(() -> explore.categories != null && explore.countriesAdapter.getData().size() == 5, 10000);
        List<String> categories = new ArrayList<>();
        for (CategoryModel c : explore.categories) {
            categories.add(c.getCate_name());
        }
        assertEquals(List.of("Chat", "Music", "Friends"), categories);
        AppDriver.waitUntil(() -> page(explore, 0) != null
                && HomeApp.roomNames(page(explore, 0).roomAdapter.getData()).contains("Evening Chat"), 10000);
        assertFalse(HomeApp.roomNames(page(explore, 0).roomAdapter.getData()).contains("Music Corner"));
        driver.click("Friends");
        driver.frames(700);
        AppDriver.waitUntil(() -> page(explore, 2) != null
                && HomeApp.roomNames(page(explore, 2).roomAdapter.getData()).contains("Private Lounge"), 10000);

        HomeApp.tap(driver, "United States");
        assertTrue(AppDriver.dialog() instanceof HCountryDialog);
        driver.click("tv_ok");
        assertEquals("United States", explore.tvCountrySelect.getText().toString());
        AppDriver.waitUntil(() -> page(explore, 0).roomAdapter.getData().isEmpty()
                && HomeApp.roomNames(page(explore, 2).roomAdapter.getData()).contains("Private Lounge"), 10000);

        driver.click("tv_country_select");
        driver.click("tv_ok");
        assertEquals(View.GONE, explore.tvCountrySelect.getVisibility());
        AppDriver.waitUntil(() -> HomeApp.roomNames(page(explore, 0).roomAdapter.getData()).contains("Evening Chat"), 10000);
    }

    private static HRoomListFragment page(HExploreFragment explore, int position) {
        java.lang.ref.SoftReference<com.lorrotro.sweetchat.base.BaseLazyFragment> ref =
                explore.categoryPagerAdapter.mFragmentMap.get(position);
        return ref == null ? null : (HRoomListFragment) ref.get();
    }
}

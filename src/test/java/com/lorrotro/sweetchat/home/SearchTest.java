/*
 * Robolectric tests for the search screen as reached from a signed-in home screen. Each test signs
 * in through HomeApp, closes the first pay offer, opens search with openSearch and then types and
 * submits keywords through search(). Results are read straight from the room and people fragments'
 * adapters and from the history adapter. Replies arrive asynchronously, so checks on them poll
 * with AppDriver.waitUntil for up to ten seconds. history and nicknames turn adapter data into
 * plain string lists so they can be compared with List.of.
 */
package com.lorrotro.sweetchat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.model.SearchRecordModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.HSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Searching rooms and people from the room tab. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static HSearchActivity openSearch(AppDriver driver) {
        driver.click("actionbar_search_left");
        // The started intent is checked before follow, so the cast below only ever meets the
        // search screen and never some other pending start.
        assertEquals(HSearchActivity.class.getName(), HomeApp.nextStarted().getComponent().getClassName());
        return (HSearchActivity) driver.follow();
    }

    private static void search(AppDriver driver, String keyword) {
        driver.type("searchEditText", keyword);
        driver.click("tv_search");
    }

    private static List<String> history(HSearchActivity search) {
        List<String> keys = new ArrayList<>();
        // Keys come out in adapter order, which the tests expect oldest first: "music" before
        // "SAR".
        for (SearchRecordModel r : search.historyAdapter.getData()) {
            keys.add(r.getSearch_key());
        }
        return keys;
    }

    private static List<String> nicknames(List<UserModel> users) {
        List<String> names = new ArrayList<>();
        // Null data gives an empty list, so a waitUntil condition can compare against
        // List.of("Sara") without throwing before the reply has filled the adapter.
        if (users != null) {
            for (UserModel u : users) {
                names.add(u.getNickname());
            }
        }
        return names;
    }

    /** The search page first offers the other users' rooms; a keyword lists the rooms whose name holds it and the
     *  people whose nickname holds it; the keywords stay in the history, also on the next visit,
     *  and tapping one searches it again. */
    @Test
    public void keywordFindsRoomsAndPeopleAndStaysInHistory() {
        AppDriver driver = HomeApp.signedIn("10001");
        HomeApp.closeFirstPayOffer(driver);
        android.app.Activity home = driver.current;
        HSearchActivity search = openSearch(driver);
        // The offered rooms load asynchronously; at least two must arrive before they are read.
        AppDriver.waitUntil(() -> search.searchTabAdapter.roomFragment.adapter.getData().size() >= 2, 10000);
        List<String> offered = new ArrayList<>(HomeApp.roomNames(search.searchTabAdapter.roomFragment.adapter.getData()));
        // Natural-order sorting makes the check independent of the order the server returns rooms
        // in.
        offered.sort(null);
        assertEquals(List.of("Music Corner", "Private Lounge"), offered);
        assertEquals(View.VISIBLE, search.searchTabAdapter.roomFragment.rlNewOpenRoom.getVisibility());

        search(driver, "music");
        // Both conditions are waited on together: "music" names a room, while no nickname holds
        // it, so the people page shows its no-data view.
        AppDriver.waitUntil(() -> HomeApp.roomNames(search.searchTabAdapter.roomFragment.adapter.getData()).equals(List.of("Music Corner"))
                && search.searchTabAdapter.peopleFragment.llNoData.getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.GONE, search.searchTabAdapter.roomFragment.rlNewOpenRoom.getVisibility());
        HomeApp.frame();
        assertTrue(AppDriver.texts(search.searchTabAdapter.roomFragment.rvRoomRequest).contains("Music Corner"));

        // Upper-case "SAR" still finds "Sara", so matching ignores case, while the history keeps
        // the keyword as typed.
        search(driver, "SAR");
        driver.click("search_users");
        AppDriver.waitUntil(() -> nicknames(search.searchTabAdapter.peopleFragment.adapter.getData()).equals(List.of("Sara")), 10000);
        // After search_users is tapped, the pager sits on page 1, the people page.
        assertEquals(1, search.idStickynavlayoutViewpager.getCurrentItem());
        assertEquals(List.of("music", "SAR"), history(search));

        driver.click("iv_close");
        assertTrue(search.isFinishing());
        // iv_close finishes the search screen, so driver.current goes back to the saved home
        // activity before its search button is clicked again.
        driver.current = home;
        HSearchActivity again = openSearch(driver);
        assertEquals(List.of("music", "SAR"), history(again));
        HomeApp.frame();
        HomeApp.tap(driver, "music");
        assertEquals("music", again.searchEditText.getText().toString());
        AppDriver.waitUntil(() -> HomeApp.roomNames(again.searchTabAdapter.roomFragment.adapter.getData()).equals(List.of("Music Corner")), 10000);
    }

    /** An empty keyword is refused with a note and nothing is searched. */
    @Test
    public void emptyKeywordIsRefused() {
        AppDriver driver = HomeApp.signedIn("10002");
        HomeApp.closeFirstPayOffer(driver);
        openSearch(driver);
        // Requests to the search path are counted before the tap; an equal count afterwards shows
        // the empty keyword sent none.
        long searches = HomeApp.requests("/api/room/search");
        driver.click("tv_search");
        assertEquals("search_key_no_empty", ShadowToast.getTextOfLatestToast());
        assertEquals(searches, HomeApp.requests("/api/room/search"));
    }

    /** The history keeps the five latest keywords, dropping the oldest. */
    @Test
    public void historyKeepsTheFiveLatestKeywords() {
        AppDriver driver = HomeApp.signedIn("10003");
        HomeApp.closeFirstPayOffer(driver);
        HSearchActivity search = openSearch(driver);
        // Six keywords against a five-entry history: a1 is dropped and the list reads a2 to a6.
        for (String key : new String[]{"a1", "a2", "a3", "a4", "a5", "a6"}) {
            search(driver, key);
        }
        assertEquals(List.of("a2", "a3", "a4", "a5", "a6"), history(search));
    }

    /** The history hides while the keyboard is up and shows again when it closes. */
    @Test
    public void historyHidesWhileTheKeyboardIsUp() {
        AppDriver driver = HomeApp.signedIn("10001");
        HomeApp.closeFirstPayOffer(driver);
        HSearchActivity search = openSearch(driver);
        search(driver, "music");
        // After 1280 then 700 the history is hidden, and back at 1280 it shows again, the keyboard
        // coming up and closing.
        AppDriver.keyboard(search.softKeyBoardListener, 1280);
        AppDriver.keyboard(search.softKeyBoardListener, 700);
        assertEquals(View.GONE, search.llHistory.getVisibility());
        AppDriver.keyboard(search.softKeyBoardListener, 1280);
        assertEquals(View.VISIBLE, search.llHistory.getVisibility());
    }
}

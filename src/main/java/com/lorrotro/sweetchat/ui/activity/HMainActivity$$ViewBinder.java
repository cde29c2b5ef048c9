/*
 * Copies the views of the main activity's layout into its fourteen public fields: tab indicator
 * and pager, room icon, name, id and close controls, drawer, a movable container, title bar views,
 * web view and a match entry. bind finds each id with findRequiredView, which throws if the view
 * is missing and names the field in the error, then castView converts it to the field's type.
 * unbind later sets every one of the same fields to null.
 */
package com.lorrotro.sweetchat.ui.activity;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HMainActivity$$ViewBinder<T extends HMainActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required, so a layout lacking any of these ids fails during binding
     * rather than leaving a null field for later code to trip on.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tabmainIndicator = finder.castView(finder.findRequiredView(source, R.id.tabmain_indicator, "field 'tabmainIndicator'"), R.id.tabmain_indicator, "field 'tabmainIndicator'");
        target.tabmainViewPager = finder.castView(finder.findRequiredView(source, R.id.tabmain_viewPager, "field 'tabmainViewPager'"), R.id.tabmain_viewPager, "field 'tabmainViewPager'");
        // Uses an R field. It must stay equal to the icon view's id in
        // the layout, or the required lookup fails.
        target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvRoomName = finder.castView(finder.findRequiredView(source, R.id.tv_room_name, "field 'tvRoomName'"), R.id.tv_room_name, "field 'tvRoomName'");
        target.tvRoomId = finder.castView(finder.findRequiredView(source, R.id.tv_room_id, "field 'tvRoomId'"), R.id.tv_room_id, "field 'tvRoomId'");
        target.ivCloseRoom = finder.castView(finder.findRequiredView(source, R.id.iv_close_room, "field 'ivCloseRoom'"), R.id.iv_close_room, "field 'ivCloseRoom'");
        target.rlCloseRoom = finder.castView(finder.findRequiredView(source, R.id.rl_close_room, "field 'rlCloseRoom'"), R.id.rl_close_room, "field 'rlCloseRoom'");
        target.rlSmallRoom = finder.castView(finder.findRequiredView(source, R.id.rl_small_room, "field 'rlSmallRoom'"), R.id.rl_small_room, "field 'rlSmallRoom'");
        target.drawerLayout = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
        target.rlMove = finder.castView(finder.findRequiredView(source, R.id.rl_move, "field 'rlMove'"), R.id.rl_move, "field 'rlMove'");
        // vTitleBar and vTitle are declared as plain View, so they skip castView.
        target.vTitleBar = finder.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        target.vTitle = finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.webview = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
        target.rlMatchNew = finder.castView(finder.findRequiredView(source, R.id.rl_match_new, "field 'rlMatchNew'"), R.id.rl_match_new, "field 'rlMatchNew'");
    }

    /**
     * After this, code that touches these fields, for example from a late callback, must check
     * them for null first.
     */
    @Override public void unbind(T target) {
        target.tabmainIndicator = null;
        target.tabmainViewPager = null;
        target.ivIcon = null;
        target.tvRoomName = null;
        target.tvRoomId = null;
        target.ivCloseRoom = null;
        target.rlCloseRoom = null;
        target.rlSmallRoom = null;
        target.drawerLayout = null;
        target.rlMove = null;
        target.vTitleBar = null;
        target.vTitle = null;
        target.webview = null;
        target.rlMatchNew = null;
    }
}

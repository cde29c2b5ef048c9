/*
 * Connects HTabMineFragment's view fields to the views of its inflated layout. ButterKnife.bind on
 * the fragment reaches bind, which finds each view by its R.id under source, casts it to the
 * field's declared type and assigns it straight to the target. ButterKnife.unbind in the
 * fragment's onDestroyView reaches unbind, which clears the same fields in the same order. The
 * fields are written directly from this class in the same package, so none of them can be private
 * while these assignments remain.
 */
package com.lorrotro.sweetchat.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * T is bounded by HTabMineFragment so both methods can write its package-visible view fields
 * directly. The binder keeps no state of its own, so one instance can serve any number of bind and
 * unbind calls.
 */
public class HTabMineFragment$$ViewBinder<T extends HTabMineFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup. Each pair of statements finds a view and then
		// casts it, and the pairs run top to bottom. If a lookup or cast throws, the fields above
		// it keep their new views and the fields below it stay as they were.
		View view;
		// findRequiredView throws an IllegalStateException when source holds no view with this id,
		// and the last argument is the text that names the field in that message. castView
		// likewise throws when the found view is not assignable to the field's type, which it
		// infers from the assignment. The header trio ivIcon, svgaHead and rlHead feeds loadImage,
		// the SVGA headwear animation and the header layout in the fragment.
		view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
		target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
		view = finder.findRequiredView(source, R.id.svga_head, "field 'svgaHead'");
		target.svgaHead = finder.castView(view, R.id.svga_head, "field 'svgaHead'");
		view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
		target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
		view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
		target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
		// tvUserId receives the "ID:"-prefixed text built in refreshUserViews. When tvFuzhi, bound
		// next, is clicked, the fragment copies that text to the clipboard.
		view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'");
		target.tvUserId = finder.castView(view, R.id.tv_user_id, "field 'tvUserId'");
		view = finder.findRequiredView(source, R.id.tv_fuzhi, "field 'tvFuzhi'");
		target.tvFuzhi = finder.castView(view, R.id.tv_fuzhi, "field 'tvFuzhi'");
		view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
		target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
		view = finder.findRequiredView(source, R.id.rl_edit_user_info, "field 'rlEditUserInfo'");
		target.rlEditUserInfo = finder.castView(view, R.id.rl_edit_user_info, "field 'rlEditUserInfo'");
		// The gift, follow, fan and visit rows each bind a total TextView, an inner container, a
		// badge TextView for new items and the clickable row layout. refreshUserViews fills the
		// totals and toggles the gift, fan and visit badges from stored counters.
		view = finder.findRequiredView(source, R.id.tv_gift_num, "field 'tvGiftNum'");
		target.tvGiftNum = finder.castView(view, R.id.tv_gift_num, "field 'tvGiftNum'");
		view = finder.findRequiredView(source, R.id.ll_1, "field 'll1'");
		target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
		view = finder.findRequiredView(source, R.id.tv_new_gift_num, "field 'tvNewGiftNum'");
		target.tvNewGiftNum = finder.castView(view, R.id.tv_new_gift_num, "field 'tvNewGiftNum'");
		view = finder.findRequiredView(source, R.id.rl_gift, "field 'rlGift'");
		target.rlGift = finder.castView(view, R.id.rl_gift, "field 'rlGift'");
		view = finder.findRequiredView(source, R.id.tv_attent_num, "field 'tvAttentNum'");
		target.tvAttentNum = finder.castView(view, R.id.tv_attent_num, "field 'tvAttentNum'");
		view = finder.findRequiredView(source, R.id.ll_2, "field 'll2'");
		target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
		view = finder.findRequiredView(source, R.id.tv_new_attent_num, "field 'tvNewAttentNum'");
		target.tvNewAttentNum = finder.castView(view, R.id.tv_new_attent_num, "field 'tvNewAttentNum'");
		view = finder.findRequiredView(source, R.id.rl_attent, "field 'rlAttent'");
		target.rlAttent = finder.castView(view, R.id.rl_attent, "field 'rlAttent'");
		// The fan and visit totals are paired with tvNewFanNum and tvNewVisitNum. refreshUserViews
		// sets the text and visibility of these badges from the NEW_FAN_NUM and NEW_VISIT_NUM
		// preferences.
		view = finder.findRequiredView(source, R.id.tv_fan_num, "field 'tvFanNum'");
		target.tvFanNum = finder.castView(view, R.id.tv_fan_num, "field 'tvFanNum'");
		view = finder.findRequiredView(source, R.id.ll_3, "field 'll3'");
		target.ll3 = finder.castView(view, R.id.ll_3, "field 'll3'");
		view = finder.findRequiredView(source, R.id.tv_new_fan_num, "field 'tvNewFanNum'");
		target.tvNewFanNum = finder.castView(view, R.id.tv_new_fan_num, "field 'tvNewFanNum'");
		view = finder.findRequiredView(source, R.id.rl_fan, "field 'rlFan'");
		target.rlFan = finder.castView(view, R.id.rl_fan, "field 'rlFan'");
		view = finder.findRequiredView(source, R.id.tv_visit_num, "field 'tvVisitNum'");
		target.tvVisitNum = finder.castView(view, R.id.tv_visit_num, "field 'tvVisitNum'");
		view = finder.findRequiredView(source, R.id.ll_4, "field 'll4'");
		target.ll4 = finder.castView(view, R.id.ll_4, "field 'll4'");
		view = finder.findRequiredView(source, R.id.tv_new_visit_num, "field 'tvNewVisitNum'");
		target.tvNewVisitNum = finder.castView(view, R.id.tv_new_visit_num, "field 'tvNewVisitNum'");
		view = finder.findRequiredView(source, R.id.rl_visit, "field 'rlVisit'");
		target.rlVisit = finder.castView(view, R.id.rl_visit, "field 'rlVisit'");
		// From here the rows for tasks, diamonds, points, level, shop, medals, feedback and
		// settings are bound, each as an icon, a trailing arrow and a row layout. Of these, the
		// fragment attaches click listeners to rlLvList, rlXunzhang, rlCallme and rlSetting.
		view = finder.findRequiredView(source, R.id.iv_task_list, "field 'ivTaskList'");
		target.ivTaskList = finder.castView(view, R.id.iv_task_list, "field 'ivTaskList'");
		view = finder.findRequiredView(source, R.id.iv_task_list_go, "field 'ivTaskListGo'");
		target.ivTaskListGo = finder.castView(view, R.id.iv_task_list_go, "field 'ivTaskListGo'");
		view = finder.findRequiredView(source, R.id.rl_task_list, "field 'rlTaskList'");
		target.rlTaskList = finder.castView(view, R.id.rl_task_list, "field 'rlTaskList'");
		view = finder.findRequiredView(source, R.id.iv_zuanshi, "field 'ivZuanshi'");
		target.ivZuanshi = finder.castView(view, R.id.iv_zuanshi, "field 'ivZuanshi'");
		view = finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
		target.tvZuanshiNum = finder.castView(view, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
		view = finder.findRequiredView(source, R.id.iv_zuanshi_go, "field 'ivZuanshiGo'");
		target.ivZuanshiGo = finder.castView(view, R.id.iv_zuanshi_go, "field 'ivZuanshiGo'");
		view = finder.findRequiredView(source, R.id.rl_zuanshi, "field 'rlZuanshi'");
		target.rlZuanshi = finder.castView(view, R.id.rl_zuanshi, "field 'rlZuanshi'");
		view = finder.findRequiredView(source, R.id.iv_jifen, "field 'ivJifen'");
		target.ivJifen = finder.castView(view, R.id.iv_jifen, "field 'ivJifen'");
		view = finder.findRequiredView(source, R.id.tv_jifen_num, "field 'tvJifenNum'");
		target.tvJifenNum = finder.castView(view, R.id.tv_jifen_num, "field 'tvJifenNum'");
		view = finder.findRequiredView(source, R.id.iv_jifen_go, "field 'ivJifenGo'");
		target.ivJifenGo = finder.castView(view, R.id.iv_jifen_go, "field 'ivJifenGo'");
		view = finder.findRequiredView(source, R.id.rl_jifen, "field 'rlJifen'");
		target.rlJifen = finder.castView(view, R.id.rl_jifen, "field 'rlJifen'");
		view = finder.findRequiredView(source, R.id.iv_lv_list, "field 'ivLvList'");
		target.ivLvList = finder.castView(view, R.id.iv_lv_list, "field 'ivLvList'");
		view = finder.findRequiredView(source, R.id.iv_lv_list_go, "field 'ivLvListGo'");
		target.ivLvListGo = finder.castView(view, R.id.iv_lv_list_go, "field 'ivLvListGo'");
		view = finder.findRequiredView(source, R.id.rl_lv_list, "field 'rlLvList'");
		target.rlLvList = finder.castView(view, R.id.rl_lv_list, "field 'rlLvList'");
		view = finder.findRequiredView(source, R.id.iv_shop_list, "field 'ivShopList'");
		target.ivShopList = finder.castView(view, R.id.iv_shop_list, "field 'ivShopList'");
		view = finder.findRequiredView(source, R.id.iv_shop_list_go, "field 'ivShopListGo'");
		target.ivShopListGo = finder.castView(view, R.id.iv_shop_list_go, "field 'ivShopListGo'");
		view = finder.findRequiredView(source, R.id.rl_shop_list, "field 'rlShopList'");
		target.rlShopList = finder.castView(view, R.id.rl_shop_list, "field 'rlShopList'");
		view = finder.findRequiredView(source, R.id.iv_xunzhang, "field 'ivXunzhang'");
		target.ivXunzhang = finder.castView(view, R.id.iv_xunzhang, "field 'ivXunzhang'");
		view = finder.findRequiredView(source, R.id.iv_xunzhang_go, "field 'ivXunzhangGo'");
		target.ivXunzhangGo = finder.castView(view, R.id.iv_xunzhang_go, "field 'ivXunzhangGo'");
		view = finder.findRequiredView(source, R.id.rl_xunzhang, "field 'rlXunzhang'");
		target.rlXunzhang = finder.castView(view, R.id.rl_xunzhang, "field 'rlXunzhang'");
		view = finder.findRequiredView(source, R.id.iv_callme, "field 'ivCallme'");
		target.ivCallme = finder.castView(view, R.id.iv_callme, "field 'ivCallme'");
		view = finder.findRequiredView(source, R.id.iv_callme_go, "field 'ivCallmeGo'");
		target.ivCallmeGo = finder.castView(view, R.id.iv_callme_go, "field 'ivCallmeGo'");
		view = finder.findRequiredView(source, R.id.rl_callme, "field 'rlCallme'");
		target.rlCallme = finder.castView(view, R.id.rl_callme, "field 'rlCallme'");
		view = finder.findRequiredView(source, R.id.iv_xieyi, "field 'ivXieyi'");
		target.ivXieyi = finder.castView(view, R.id.iv_xieyi, "field 'ivXieyi'");
		view = finder.findRequiredView(source, R.id.iv_xieyi_go, "field 'ivXieyiGo'");
		target.ivXieyiGo = finder.castView(view, R.id.iv_xieyi_go, "field 'ivXieyiGo'");
		view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting'");
		target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'");
		// srlRefreshLayout must be bound before initRefreshLayout runs. That method installs the
		// header and refresh listener on it, and every reply path in the fragment calls
		// finishRefresh on it.
		view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
		target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
		view = finder.findRequiredView(source, R.id.rl_invite, "field 'rlInvite'");
		target.rlInvite = finder.castView(view, R.id.rl_invite, "field 'rlInvite'");
		view = finder.findRequiredView(source, R.id.iv_statistics, "field 'ivStatistics'");
		target.ivStatistics = finder.castView(view, R.id.iv_statistics, "field 'ivStatistics'");
		view = finder.findRequiredView(source, R.id.iv_statistics_go, "field 'ivStatisticsGo'");
		target.ivStatisticsGo = finder.castView(view, R.id.iv_statistics_go, "field 'ivStatisticsGo'");
		view = finder.findRequiredView(source, R.id.rl_statistics, "field 'rlStatistics'");
		target.rlStatistics = finder.castView(view, R.id.rl_statistics, "field 'rlStatistics'");
		view = finder.findRequiredView(source, R.id.iv_pack, "field 'ivPack'");
		target.ivPack = finder.castView(view, R.id.iv_pack, "field 'ivPack'");
		view = finder.findRequiredView(source, R.id.iv_pack_go, "field 'ivPackGo'");
		target.ivPackGo = finder.castView(view, R.id.iv_pack_go, "field 'ivPackGo'");
		view = finder.findRequiredView(source, R.id.rl_pack, "field 'rlPack'");
		target.rlPack = finder.castView(view, R.id.rl_pack, "field 'rlPack'");
		view = finder.findRequiredView(source, R.id.iv_invite, "field 'ivInvite'");
		target.ivInvite = finder.castView(view, R.id.iv_invite, "field 'ivInvite'");
		view = finder.findRequiredView(source, R.id.iv_invite_go, "field 'ivInviteGo'");
		target.ivInviteGo = finder.castView(view, R.id.iv_invite_go, "field 'ivInviteGo'");
		// tvStatistical, tvTask, tvPack and tvStore are the text entries the fragment makes
		// clickable for the statistics page, the task screen, the backpack and the store.
		view = finder.findRequiredView(source, R.id.tv_statistical, "field 'tvStatistical'");
		target.tvStatistical = finder.castView(view, R.id.tv_statistical, "field 'tvStatistical'");
		view = finder.findRequiredView(source, R.id.tv_task, "field 'tvTask'");
		target.tvTask = finder.castView(view, R.id.tv_task, "field 'tvTask'");
		// The layout id tv_backpack is stored in the field named tvPack. The description string
		// uses the field name, so a missing view is reported as field 'tvPack'.
		view = finder.findRequiredView(source, R.id.tv_backpack, "field 'tvPack'");
		target.tvPack = finder.castView(view, R.id.tv_backpack, "field 'tvPack'");
		view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
		target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
		view = finder.findRequiredView(source, R.id.tv_diamond, "field 'tvDiamond'");
		target.tvDiamond = finder.castView(view, R.id.tv_diamond, "field 'tvDiamond'");
		view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
		target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
		view = finder.findRequiredView(source, R.id.rl_diamond, "field 'rlDiamond'");
		target.rlDiamond = finder.castView(view, R.id.rl_diamond, "field 'rlDiamond'");
		view = finder.findRequiredView(source, R.id.rl_integral, "field 'rlIntegral'");
		target.rlIntegral = finder.castView(view, R.id.rl_integral, "field 'rlIntegral'");
		// rvCp is the grid that initViews gives a four-column GridLayoutManager and the cp
		// adapter. flCp is its container, which the fragment makes visible after a relationship
		// reply. ivCpMore opens the user's own page.
		view = finder.findRequiredView(source, R.id.rv_cp, "field 'rvCp'");
		target.rvCp = finder.castView(view, R.id.rv_cp, "field 'rvCp'");
		view = finder.findRequiredView(source, R.id.iv_cp_more, "field 'ivCpMore'");
		target.ivCpMore = finder.castView(view, R.id.iv_cp_more, "field 'ivCpMore'");
		view = finder.findRequiredView(source, R.id.fl_cp, "field 'flCp'");
		target.flCp = finder.castView(view, R.id.fl_cp, "field 'flCp'");
		view = finder.findRequiredView(source, R.id.iv_integral, "field 'ivIntegral'");
		target.ivIntegral = finder.castView(view, R.id.iv_integral, "field 'ivIntegral'");
		view = finder.findRequiredView(source, R.id.tv_integral_title, "field 'tvIntegralTitle'");
		target.tvIntegralTitle = finder.castView(view, R.id.tv_integral_title, "field 'tvIntegralTitle'");
		view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
		target.llMoney = finder.castView(view, R.id.ll_money, "field 'llMoney'");
		view = finder.findRequiredView(source, R.id.ll_store, "field 'llStore'");
		target.llStore = finder.castView(view, R.id.ll_store, "field 'llStore'");
		view = finder.findRequiredView(source, R.id.iv_gold, "field 'ivGold'");
		target.ivGold = finder.castView(view, R.id.iv_gold, "field 'ivGold'");
		// tvGold shows coin_num in refreshUserViews, and rlGold, bound next, opens the gold
		// screen.
		view = finder.findRequiredView(source, R.id.tv_gold_title, "field 'tvGoldTitle'");
		target.tvGoldTitle = finder.castView(view, R.id.tv_gold_title, "field 'tvGoldTitle'");
		view = finder.findRequiredView(source, R.id.tv_gold, "field 'tvGold'");
		target.tvGold = finder.castView(view, R.id.tv_gold, "field 'tvGold'");
		view = finder.findRequiredView(source, R.id.rl_gold, "field 'rlGold'");
		target.rlGold = finder.castView(view, R.id.rl_gold, "field 'rlGold'");
		// ivLight and flTaskHang are the last lookups. showLightIcon checks ivLight for null
		// before using it, because unbind sets it back to null.
		view = finder.findRequiredView(source, R.id.iv_light, "field 'ivLight'");
		target.ivLight = finder.castView(view, R.id.iv_light, "field 'ivLight'");
		view = finder.findRequiredView(source, R.id.fl_task_hang, "field 'flTaskHang'");
		target.flTaskHang = finder.castView(view, R.id.fl_task_hang, "field 'flTaskHang'");
	}

	/**
	 * unbind clears every field that bind assigned, in the same order, so the fragment holds no
	 * references to the old view hierarchy after onDestroyView. Later access to these fields finds
	 * null: showLightIcon tests for it, and other fragment methods catch the resulting exceptions.
	 */
	@Override
	public void unbind(T target) {
		// Nulling touches only the target's fields. The view objects are not modified, so
		// listeners set on them in initListeners stay attached to those objects.
		target.ivIcon = null;
		target.svgaHead = null;
		target.rlHead = null;
		target.tvNickname = null;
		target.tvUserId = null;
		target.tvFuzhi = null;
		target.llEdit = null;
		target.rlEditUserInfo = null;
		target.tvGiftNum = null;
		target.ll1 = null;
		target.tvNewGiftNum = null;
		target.rlGift = null;
		target.tvAttentNum = null;
		target.ll2 = null;
		target.tvNewAttentNum = null;
		target.rlAttent = null;
		target.tvFanNum = null;
		target.ll3 = null;
		target.tvNewFanNum = null;
		target.rlFan = null;
		target.tvVisitNum = null;
		target.ll4 = null;
		target.tvNewVisitNum = null;
		target.rlVisit = null;
		target.ivTaskList = null;
		target.ivTaskListGo = null;
		target.rlTaskList = null;
		target.ivZuanshi = null;
		target.tvZuanshiNum = null;
		target.ivZuanshiGo = null;
		target.rlZuanshi = null;
		target.ivJifen = null;
		target.tvJifenNum = null;
		target.ivJifenGo = null;
		target.rlJifen = null;
		target.ivLvList = null;
		target.ivLvListGo = null;
		target.rlLvList = null;
		target.ivShopList = null;
		target.ivShopListGo = null;
		target.rlShopList = null;
		target.ivXunzhang = null;
		target.ivXunzhangGo = null;
		target.rlXunzhang = null;
		target.ivCallme = null;
		target.ivCallmeGo = null;
		target.rlCallme = null;
		target.ivXieyi = null;
		target.ivXieyiGo = null;
		target.rlSetting = null;
		target.srlRefreshLayout = null;
		target.rlInvite = null;
		target.ivStatistics = null;
		target.ivStatisticsGo = null;
		target.rlStatistics = null;
		target.ivPack = null;
		target.ivPackGo = null;
		target.rlPack = null;
		target.ivInvite = null;
		target.ivInviteGo = null;
		target.tvStatistical = null;
		target.tvTask = null;
		target.tvPack = null;
		target.tvStore = null;
		target.tvDiamond = null;
		target.tvIntegral = null;
		target.rlDiamond = null;
		target.rlIntegral = null;
		target.rvCp = null;
		target.ivCpMore = null;
		target.flCp = null;
		target.ivIntegral = null;
		target.tvIntegralTitle = null;
		target.llMoney = null;
		target.llStore = null;
		target.ivGold = null;
		target.tvGoldTitle = null;
		target.tvGold = null;
		target.rlGold = null;
		target.ivLight = null;
		// flTaskHang is the last field cleared, matching the last lookup in bind. A field added to
		// one method needs its matching line in the other.
		target.flTaskHang = null;
	}
}

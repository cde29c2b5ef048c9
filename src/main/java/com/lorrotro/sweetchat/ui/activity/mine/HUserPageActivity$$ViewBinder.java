/*
 * Connects each view field of HUserPageActivity to the view with the matching layout id when
 * ButterKnife binds the activity, and clears those fields again on unbind. Every lookup in bind is
 * required, so it must run after the layout is in place or it fails on the first missing id.
 * unbind sets the same fields back to null. Both methods write the fields directly, so those
 * fields cannot be private in HUserPageActivity.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HUserPageActivity$$ViewBinder<T extends HUserPageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up in source through finder, which hides whether source is an activity or
   * a view. The string argument names the field in the error raised when the id is absent or the
   * view has the wrong type.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails if R.id.iv_sex is not in the layout. castView then converts the found
    // view to the declared type of ivSex, so a layout that uses a different widget class for this
    // id fails here with the field named, rather than later where the field is used.
    target.ivSex = finder.castView(finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'"), R.id.iv_sex, "field 'ivSex'");
    target.ivOnline = finder.castView(finder.findRequiredView(source, R.id.iv_online, "field 'ivOnline'"), R.id.iv_online, "field 'ivOnline'");
    target.tvId = finder.castView(finder.findRequiredView(source, R.id.tv_id, "field 'tvId'"), R.id.tv_id, "field 'tvId'");
    target.tvCity = finder.castView(finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'"), R.id.tv_city, "field 'tvCity'");
    target.llCity = finder.castView(finder.findRequiredView(source, R.id.ll_city, "field 'llCity'"), R.id.ll_city, "field 'llCity'");
    target.tvNickname = finder.castView(finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
    target.ivBigCircle = finder.castView(finder.findRequiredView(source, R.id.iv_big_circle, "field 'ivBigCircle'"), R.id.iv_big_circle, "field 'ivBigCircle'");
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.rlHead = finder.castView(finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'"), R.id.rl_head, "field 'rlHead'");
    target.rlUserBaseInfo = finder.castView(finder.findRequiredView(source, R.id.rl_user_base_info, "field 'rlUserBaseInfo'"), R.id.rl_user_base_info, "field 'rlUserBaseInfo'");
    target.llTitle = finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
    // Lookups run one at a time in this order. If one fails, the fields above it are already set
    // and the ones below keep their old values.
    target.magicIndicator = finder.castView(finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'");
    target.alTop = finder.castView(finder.findRequiredView(source, R.id.al_top, "field 'alTop'"), R.id.al_top, "field 'alTop'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    target.clScroll = finder.castView(finder.findRequiredView(source, R.id.cl_scroll, "field 'clScroll'"), R.id.cl_scroll, "field 'clScroll'");
    target.srlRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'"), R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    // vTitleBar takes the result of findRequiredView directly, with no castView step, because the
    // field accepts any View; vCity and vTop below work the same way.
    target.vTitleBar = finder.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    target.rlBack = finder.castView(finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    target.ivExpandHim = finder.castView(finder.findRequiredView(source, R.id.iv_expand_him, "field 'ivExpandHim'"), R.id.iv_expand_him, "field 'ivExpandHim'");
    target.ivAttent = finder.castView(finder.findRequiredView(source, R.id.iv_attent, "field 'ivAttent'"), R.id.iv_attent, "field 'ivAttent'");
    target.rlAttent = finder.castView(finder.findRequiredView(source, R.id.rl_attent, "field 'rlAttent'"), R.id.rl_attent, "field 'rlAttent'");
    target.ivMore = finder.castView(finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");
    target.rlMore = finder.castView(finder.findRequiredView(source, R.id.rl_more, "field 'rlMore'"), R.id.rl_more, "field 'rlMore'");
    target.llOtheruser = finder.castView(finder.findRequiredView(source, R.id.ll_otheruser, "field 'llOtheruser'"), R.id.ll_otheruser, "field 'llOtheruser'");
    target.ivEdit = finder.castView(finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'"), R.id.iv_edit, "field 'ivEdit'");
    target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
    target.ivAddfriend = finder.castView(finder.findRequiredView(source, R.id.iv_addfriend, "field 'ivAddfriend'"), R.id.iv_addfriend, "field 'ivAddfriend'");
    target.ivGochat = finder.castView(finder.findRequiredView(source, R.id.iv_gochat, "field 'ivGochat'"), R.id.iv_gochat, "field 'ivGochat'");
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    // The id name iv_send_Gift must match the layout id exactly, including its capital letter, or
    // this lookup fails.
    target.ivSendGift = finder.castView(finder.findRequiredView(source, R.id.iv_send_Gift, "field 'ivSendGift'"), R.id.iv_send_Gift, "field 'ivSendGift'");
    target.llName = finder.castView(finder.findRequiredView(source, R.id.ll_name, "field 'llName'"), R.id.ll_name, "field 'llName'");
    target.llId = finder.castView(finder.findRequiredView(source, R.id.ll_id, "field 'llId'"), R.id.ll_id, "field 'llId'");
    target.ivOtherIcon = finder.castView(finder.findRequiredView(source, R.id.iv_other_icon, "field 'ivOtherIcon'"), R.id.iv_other_icon, "field 'ivOtherIcon'");
    target.tvOtherTab = finder.castView(finder.findRequiredView(source, R.id.tv_other_tab, "field 'tvOtherTab'"), R.id.tv_other_tab, "field 'tvOtherTab'");
    target.tvTab = finder.castView(finder.findRequiredView(source, R.id.tv_tab, "field 'tvTab'"), R.id.tv_tab, "field 'tvTab'");
    target.rlOtherHead = finder.castView(finder.findRequiredView(source, R.id.rl_other_head, "field 'rlOtherHead'"), R.id.rl_other_head, "field 'rlOtherHead'");
    target.tvNest = finder.castView(finder.findRequiredView(source, R.id.tv_nest, "field 'tvNest'"), R.id.tv_nest, "field 'tvNest'");
    target.rvLevel = finder.castView(finder.findRequiredView(source, R.id.rv_level, "field 'rvLevel'"), R.id.rv_level, "field 'rvLevel'");
    target.vCity = finder.findRequiredView(source, R.id.v_city, "field 'vCity'");
    target.vTop = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.rvPhoto = finder.castView(finder.findRequiredView(source, R.id.rv_photo, "field 'rvPhoto'"), R.id.rv_photo, "field 'rvPhoto'");
    target.tvSign = finder.castView(finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'"), R.id.tv_sign, "field 'tvSign'");
    target.tvGiftNum = finder.castView(finder.findRequiredView(source, R.id.tv_gift_num, "field 'tvGiftNum'"), R.id.tv_gift_num, "field 'tvGiftNum'");
    target.llGift = finder.castView(finder.findRequiredView(source, R.id.ll_gift, "field 'llGift'"), R.id.ll_gift, "field 'llGift'");
    target.tvAttentNum = finder.castView(finder.findRequiredView(source, R.id.tv_attent_num, "field 'tvAttentNum'"), R.id.tv_attent_num, "field 'tvAttentNum'");
    target.llAttent = finder.castView(finder.findRequiredView(source, R.id.ll_attent, "field 'llAttent'"), R.id.ll_attent, "field 'llAttent'");
    target.tvFanNum = finder.castView(finder.findRequiredView(source, R.id.tv_fan_num, "field 'tvFanNum'"), R.id.tv_fan_num, "field 'tvFanNum'");
    target.llFan = finder.castView(finder.findRequiredView(source, R.id.ll_fan, "field 'llFan'"), R.id.ll_fan, "field 'llFan'");
    target.tvVisitNum = finder.castView(finder.findRequiredView(source, R.id.tv_visit_num, "field 'tvVisitNum'"), R.id.tv_visit_num, "field 'tvVisitNum'");
    target.llVisit = finder.castView(finder.findRequiredView(source, R.id.ll_visit, "field 'llVisit'"), R.id.ll_visit, "field 'llVisit'");
    target.rvGrade = finder.castView(finder.findRequiredView(source, R.id.rv_grade, "field 'rvGrade'"), R.id.rv_grade, "field 'rvGrade'");
    // svZyp and vpTitleHead are the last two lookups. A field added to HUserPageActivity that
    // needs a view must also get a line here and a matching null in unbind, or it stays null.
    target.svZyp = finder.castView(finder.findRequiredView(source, R.id.sv_zyp, "field 'svZyp'"), R.id.sv_zyp, "field 'svZyp'");
    target.vpTitleHead = finder.castView(finder.findRequiredView(source, R.id.vp_title_head, "field 'vpTitleHead'"), R.id.vp_title_head, "field 'vpTitleHead'");
  }

  /**
   * After this returns, any code in HUserPageActivity that dereferences one of these fields throws
   * a NullPointerException, so callbacks that may fire later must check for null or be stopped
   * before unbind.
   */
  @Override
  public void unbind(T target) {
    // Nothing here consults finder or the layout, so unbind works even if some views were never
    // found, and calling it twice just writes null again.
    target.ivSex = null;
    target.ivOnline = null;
    target.tvId = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvNickname = null;
    target.ivBigCircle = null;
    target.ivIcon = null;
    target.rlHead = null;
    target.rlUserBaseInfo = null;
    target.llTitle = null;
    target.magicIndicator = null;
    target.alTop = null;
    target.viewPager = null;
    target.clScroll = null;
    target.srlRefreshLayout = null;
    // vTitleBar is cleared like the cast fields; the plain View fields need no different handling
    // on the way out.
    target.vTitleBar = null;
    target.rlBack = null;
    target.ivExpandHim = null;
    target.ivAttent = null;
    target.rlAttent = null;
    target.ivMore = null;
    target.rlMore = null;
    target.llOtheruser = null;
    target.ivEdit = null;
    target.rlTitle = null;
    target.ivAddfriend = null;
    target.ivGochat = null;
    target.llBottom = null;
    target.ivSendGift = null;
    target.llName = null;
    target.llId = null;
    target.ivOtherIcon = null;
    target.tvOtherTab = null;
    target.tvTab = null;
    target.rlOtherHead = null;
    target.tvNest = null;
    target.rvLevel = null;
    // vCity and vTop are cleared in the same order bind set them. Keeping both lists aligned makes
    // a field dropped from one of them easy to spot.
    target.vCity = null;
    target.vTop = null;
    target.rvPhoto = null;
    target.tvSign = null;
    target.tvGiftNum = null;
    target.llGift = null;
    target.tvAttentNum = null;
    target.llAttent = null;
    target.tvFanNum = null;
    target.llFan = null;
    target.tvVisitNum = null;
    target.llVisit = null;
    target.rvGrade = null;
    target.svZyp = null;
    // vpTitleHead is the last field cleared, matching the last lookup in bind.
    target.vpTitleHead = null;
  }
}

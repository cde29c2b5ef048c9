/*
 * Binds the ranking activity's views: bind looks up every view the activity declares, by resource
 * id in activity_popular_rank, and stores each in the matching field. unbind clears those same
 * fields. Between the two calls the activity can use its view fields directly. After unbind they
 * are null, so any callback that outlives the layout has to check them.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * The bound type is T rather than the activity itself, so the same binder also serves a subclass
 * of HPopularRankActivity, which inherits these fields.
 */
public class HPopularRankActivity$$ViewBinder<T extends HPopularRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so every id listed must exist in
    // activity_popular_rank. Every lookup uses an R.id reference, so it follows regenerated
    // resource ids.
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
    // castView returns the view typed to the field it is assigned to, so a layout element of the
    // wrong widget type fails here at bind time rather than later in the activity.
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    view = finder.findRequiredView(source, R.id.rl_help, "field 'rlHelp'");
    target.rlHelp = finder.castView(view, R.id.rl_help, "field 'rlHelp'");
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    // Fields declared as plain View take the found view without a cast.
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_wealth, "field 'tvWealth'");
    target.tvWealth = finder.castView(view, R.id.tv_wealth, "field 'tvWealth'");
    view = finder.findRequiredView(source, R.id.v_wealth, "field 'vWealth'");
    target.vWealth = view;
    view = finder.findRequiredView(source, R.id.ll_wealth, "field 'llWealth'");
    target.llWealth = finder.castView(view, R.id.ll_wealth, "field 'llWealth'");
    view = finder.findRequiredView(source, R.id.tv_charm, "field 'tvCharm'");
    target.tvCharm = finder.castView(view, R.id.tv_charm, "field 'tvCharm'");
    view = finder.findRequiredView(source, R.id.v_charm, "field 'vCharm'");
    target.vCharm = view;
    view = finder.findRequiredView(source, R.id.ll_charm, "field 'llCharm'");
    target.llCharm = finder.castView(view, R.id.ll_charm, "field 'llCharm'");
    view = finder.findRequiredView(source, R.id.tv_consume, "field 'tvConsume'");
    target.tvConsume = finder.castView(view, R.id.tv_consume, "field 'tvConsume'");
    view = finder.findRequiredView(source, R.id.v_consume, "field 'vConsume'");
    target.vConsume = view;
    view = finder.findRequiredView(source, R.id.ll_consume, "field 'llConsume'");
    target.llConsume = finder.castView(view, R.id.ll_consume, "field 'llConsume'");
    view = finder.findRequiredView(source, R.id.tv_room, "field 'tvRoom'");
    target.tvRoom = finder.castView(view, R.id.tv_room, "field 'tvRoom'");
    view = finder.findRequiredView(source, R.id.v_room, "field 'vRoom'");
    target.vRoom = view;
    view = finder.findRequiredView(source, R.id.ll_room, "field 'llRoom'");
    target.llRoom = finder.castView(view, R.id.ll_room, "field 'llRoom'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.fl_list, "field 'flList'");
    target.flList = finder.castView(view, R.id.fl_list, "field 'flList'");
    // Uses an R.id reference, like the lookups around it.
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
    view = finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
    target.ivTop = finder.castView(view, R.id.iv_top, "field 'ivTop'");
    view = finder.findRequiredView(source, R.id.sv_top, "field 'svTop'");
    target.svTop = finder.castView(view, R.id.sv_top, "field 'svTop'");
  }

  @Override
  public void unbind(T target) {
    target.rlClose = null;
    target.rlHelp = null;
    target.vTop = null;
    target.vBg = null;
    target.rlTitle = null;
    target.tvWealth = null;
    target.vWealth = null;
    target.llWealth = null;
    target.tvCharm = null;
    target.vCharm = null;
    target.llCharm = null;
    target.tvConsume = null;
    target.vConsume = null;
    target.llConsume = null;
    target.tvRoom = null;
    target.vRoom = null;
    target.llRoom = null;
    target.llTop = null;
    target.flList = null;
    target.rlAll = null;
    target.ivTop = null;
    target.svTop = null;
  }
}

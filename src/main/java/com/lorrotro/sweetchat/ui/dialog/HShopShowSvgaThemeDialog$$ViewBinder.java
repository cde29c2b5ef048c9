/*
 * Binds the three views of the shop theme preview dialog to the target's fields by id, and nulls
 * them again on unbind. Every lookup is required, so the source layout must hold all three ids.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HShopShowSvgaThemeDialog$$ViewBinder<T extends HShopShowSvgaThemeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // source, so binding stops here if the layout lacks iv_theme.
    view = finder.findRequiredView(source, R.id.iv_theme, "field 'ivTheme'");
    target.ivTheme = finder.castView(view, R.id.iv_theme, "field 'ivTheme'");
    view = finder.findRequiredView(source, R.id.iv_close_zj, "field 'ivCloseZj'");
    target.ivCloseZj = finder.castView(view, R.id.iv_close_zj, "field 'ivCloseZj'");
    view = finder.findRequiredView(source, R.id.rl_zj_animate, "field 'rlZjAnimate'");
    target.rlZjAnimate = finder.castView(view, R.id.rl_zj_animate, "field 'rlZjAnimate'");
  }

  /**
   * Clears each field set in bind, so the target keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivTheme = null;
    target.ivCloseZj = null;
    target.rlZjAnimate = null;
  }
}

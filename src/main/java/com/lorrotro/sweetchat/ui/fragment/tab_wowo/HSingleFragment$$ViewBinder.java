/*
 * Generated view binder for HSingleFragment: bind fills nine view fields from their layout ids,
 * and unbind sets each of them back to null.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSingleFragment$$ViewBinder<T extends HSingleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Each findRequiredView fails with the quoted field description when the id is absent, and
    // castView converts the found view to the field's declared type, so a layout whose view type
    // differs from the field also fails here.
    View view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.iv_bg_photo, "field 'ivBgPhoto'");
    target.ivBgPhoto = finder.castView(view, R.id.iv_bg_photo, "field 'ivBgPhoto'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.fl_name, "field 'flName'");
    target.flName = finder.castView(view, R.id.fl_name, "field 'flName'");
    view = finder.findRequiredView(source, R.id.tv_prompt, "field 'tvPrompt'");
    target.tvPrompt = finder.castView(view, R.id.tv_prompt, "field 'tvPrompt'");
    view = finder.findRequiredView(source, R.id.rl_single, "field 'rlSingle'");
    // rlSingle is the view whose touch listener in the fragment feeds the fling detector.
    target.rlSingle = finder.castView(view, R.id.rl_single, "field 'rlSingle'");
    view = finder.findRequiredView(source, R.id.fl_label, "field 'flLabel'");
    target.flLabel = finder.castView(view, R.id.fl_label, "field 'flLabel'");
    view = finder.findRequiredView(source, R.id.iv_hand, "field 'ivHand'");
    target.ivHand = finder.castView(view, R.id.iv_hand, "field 'ivHand'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the fragment's references to the views, so code running after
    // unbind sees null rather than stale views.
    target.tvLabel = null;
    target.ivBgPhoto = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.flName = null;
    target.tvPrompt = null;
    target.rlSingle = null;
    target.flLabel = null;
    target.ivHand = null;
  }
}

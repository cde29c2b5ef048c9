/*
 * Copies the views of an inflated HToastDialog layout into the dialog's public fields and clears
 * them again. bind looks up each id in source, checks the view's type and assigns it; unbind nulls
 * the same eight fields, so the dialog must not touch them afterwards.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.widget.MarqueeDrawView;
import com.opensource.svgaplayer.SVGAImageView;

public class HToastDialog$$ViewBinder<T extends HToastDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not of the field's type. The quoted field name only labels that error, so dropping or
    // retyping any of these eight views in the layout makes the HToastDialog constructor fail.
    view = finder.findRequiredView(source, R.id.iv_normal_bg, "field 'ivNormalBg'");
    target.ivNormalBg = finder.<ImageView>castView(view, R.id.iv_normal_bg, "field 'ivNormalBg'");
    view = finder.findRequiredView(source, R.id.svga_test, "field 'svgaTest'");
    target.svgaTest = finder.<SVGAImageView>castView(view, R.id.svga_test, "field 'svgaTest'");
    view = finder.findRequiredView(source, R.id.mv_main3, "field 'mvMain3'");
    target.mvMain3 = finder.<MarqueeDrawView>castView(view, R.id.mv_main3, "field 'mvMain3'");
    view = finder.findRequiredView(source, R.id.iv_gift_icon, "field 'ivGiftIcon'");
    target.ivGiftIcon = finder.<ImageView>castView(view, R.id.iv_gift_icon, "field 'ivGiftIcon'");
    view = finder.findRequiredView(source, R.id.goto_look_id, "field 'gotoLookId'");
    target.gotoLookId = finder.<TextView>castView(view, R.id.goto_look_id, "field 'gotoLookId'");
    view = finder.findRequiredView(source, R.id.rl_center, "field 'rlCenter'");
    target.rlCenter = finder.<RelativeLayout>castView(view, R.id.rl_center, "field 'rlCenter'");
    view = finder.findRequiredView(source, R.id.root_rel_id, "field 'rootRelId'");
    target.rootRelId = finder.<RelativeLayout>castView(view, R.id.root_rel_id, "field 'rootRelId'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.<LinearLayout>castView(view, R.id.rl_all, "field 'rlAll'");
  }

  /**
   * This runs through ButterKnife.unbind, which HToastDialog.dismiss calls; after it every field
   * below is null.
   */
  @Override
  public void unbind(T target) {
    target.ivNormalBg = null;
    target.svgaTest = null;
    target.mvMain3 = null;
    target.ivGiftIcon = null;
    target.gotoLookId = null;
    target.rlCenter = null;
    target.rootRelId = null;
    target.rlAll = null;
  }
}

/*
 * Binds the views of the test screen's layout into HtestActivity's public fields and clears them
 * again. bind looks up sixteen ids, requires each to exist, casts it to its field's type and
 * stores it. The types are one relative layout, eleven buttons, two water-wave progress views, an
 * SVGA image view and an image view. unbind nulls the same sixteen fields, so the fields hold
 * views only between the two calls.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.utils.waterwave.WaterWaveProgress;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The bound T lets this binder fill any subclass of HtestActivity, whose inherited public fields
 * it writes directly.
 */
public class HtestActivity$$ViewBinder<T extends HtestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws with the quoted field description if the id is absent from source,
   * so a successful bind leaves no field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish'");
    target.btnFinish = (Button) finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
    view = finder.findRequiredView(source, R.id.btn_jump, "field 'btnJump'");
    target.btnJump = (Button) finder.castView(view, R.id.btn_jump, "field 'btnJump'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
    target.btnAdd = (Button) finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view = finder.findRequiredView(source, R.id.btn_anim, "field 'btnAnim'");
    target.btnAnim = (Button) finder.castView(view, R.id.btn_anim, "field 'btnAnim'");
    view = finder.findRequiredView(source, R.id.btn_banner, "field 'btnBanner'");
    target.btnBanner = (Button) finder.castView(view, R.id.btn_banner, "field 'btnBanner'");
    view = finder.findRequiredView(source, R.id.btn_0, "field 'btn0'");
    target.btn0 = (Button) finder.castView(view, R.id.btn_0, "field 'btn0'");
    view = finder.findRequiredView(source, R.id.btn_1, "field 'btn1'");
    target.btn1 = (Button) finder.castView(view, R.id.btn_1, "field 'btn1'");
    view = finder.findRequiredView(source, R.id.btn_2, "field 'btn2'");
    target.btn2 = (Button) finder.castView(view, R.id.btn_2, "field 'btn2'");
    view = finder.findRequiredView(source, R.id.btn_3, "field 'btn3'");
    target.btn3 = (Button) finder.castView(view, R.id.btn_3, "field 'btn3'");
    view = finder.findRequiredView(source, R.id.btn_5, "field 'btn5'");
    target.btn5 = (Button) finder.castView(view, R.id.btn_5, "field 'btn5'");
    view = finder.findRequiredView(source, R.id.waterWaveProgress, "field 'wwp'");
    // The id waterWaveProgress fills the field wwp, so the id and the field name differ here; the
    // description string uses the field name.
    target.wwp = (WaterWaveProgress) finder.castView(view, R.id.waterWaveProgress, "field 'wwp'");
    view = finder.findRequiredView(source, R.id.waterWaveProgress2, "field 'wwp2'");
    target.wwp2 = (WaterWaveProgress) finder.castView(view, R.id.waterWaveProgress2, "field 'wwp2'");
    view = finder.findRequiredView(source, R.id.test_svga, "field 'testSvga'");
    // The view is cast to the SVGA player's image view, so a plain ImageView under this id would
    // fail the cast.
    target.testSvga = (SVGAImageView) finder.castView(view, R.id.test_svga, "field 'testSvga'");
    view = finder.findRequiredView(source, R.id.iv_test_img, "field 'ivTestImg'");
    target.ivTestImg = (ImageView) finder.castView(view, R.id.iv_test_img, "field 'ivTestImg'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order as bind, releasing the activity's hold on the views; any
    // later read of these fields yields null.
    target.rlBack = null;
    target.btnBack = null;
    target.btnFinish = null;
    target.btnJump = null;
    target.btnAdd = null;
    target.btnAnim = null;
    target.btnBanner = null;
    target.btn0 = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn5 = null;
    target.wwp = null;
    target.wwp2 = null;
    target.testSvga = null;
    target.ivTestImg = null;
  }
}

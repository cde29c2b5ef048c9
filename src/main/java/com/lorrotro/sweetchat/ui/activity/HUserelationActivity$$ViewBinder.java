/*
 * Binds the views of the user-relation screen's layout into the public fields of
 * HUserelationActivity and clears them again. bind looks up sixteen view ids in the given source,
 * requires each one to exist, casts it to its field's declared type and stores it on the target.
 * unbind sets the same sixteen fields back to null. ButterKnife runs bind when the activity binds
 * itself and unbind when it unbinds, so the fields hold views only between those two calls.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * The bound T lets the same binder fill any subclass of HUserelationActivity, since the fields it
 * writes are inherited.
 */
public class HUserelationActivity$$ViewBinder<T extends HUserelationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Resolves each id against source through finder, which knows how to search the given source.
   * Every view here is required, so a missing id makes findRequiredView throw with the quoted
   * field description rather than leave a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView converts the found view to ImageView and reports the same field description if the
    // layout declares another widget type for this id.
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_help, "field 'ivHelp'");
    target.ivHelp = (ImageView) finder.castView(view, R.id.iv_help, "field 'ivHelp'");
    view = finder.findRequiredView(source, R.id.iv_change, "field 'ivChange'");
    target.ivChange = (ImageView) finder.castView(view, R.id.iv_change, "field 'ivChange'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.iv_other_photo, "field 'ivOtherPhoto'");
    target.ivOtherPhoto = (ImageView) finder.castView(view, R.id.iv_other_photo, "field 'ivOtherPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_photo_sex, "field 'ivPhotoSex'");
    target.ivPhotoSex = (ImageView) finder.castView(view, R.id.iv_photo_sex, "field 'ivPhotoSex'");
    view = finder.findRequiredView(source, R.id.tv_other_name, "field 'tvOtherName'");
    target.tvOtherName = (TextView) finder.castView(view, R.id.tv_other_name, "field 'tvOtherName'");
    view = finder.findRequiredView(source, R.id.iv_other_photo_sex, "field 'ivOtherPhotoSex'");
    target.ivOtherPhotoSex = (ImageView) finder.castView(view, R.id.iv_other_photo_sex, "field 'ivOtherPhotoSex'");
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'tvTab'");
    target.tvTab = (TextView) finder.castView(view, R.id.tv_tab, "field 'tvTab'");
    view = finder.findRequiredView(source, R.id.tv_other_tab, "field 'tvOtherTab'");
    target.tvOtherTab = (TextView) finder.castView(view, R.id.tv_other_tab, "field 'tvOtherTab'");
    view = finder.findRequiredView(source, R.id.tv_heart, "field 'tvHeart'");
    target.tvHeart = (TextView) finder.castView(view, R.id.tv_heart, "field 'tvHeart'");
    view = finder.findRequiredView(source, R.id.et_heart, "field 'etHeart'");
    // et_heart is cast to EditText, so the layout must use an EditText or a subclass for this id.
    target.etHeart = (EditText) finder.castView(view, R.id.et_heart, "field 'etHeart'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = (TextView) finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.rl_tab, "field 'rlTab'");
    // rl_tab is cast to RecyclerView; the activity later sets its layout manager and adapter on
    // this reference.
    target.rlTab = (RecyclerView) finder.castView(view, R.id.rl_tab, "field 'rlTab'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
    target.tvChange = (TextView) finder.castView(view, R.id.tv_change, "field 'tvChange'");
  }

  /**
   * Drops the references in the same order as bind, so the activity no longer holds the views once
   * it unbinds, and any later read of these fields yields null.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.ivHelp = null;
    target.ivChange = null;
    target.ivPhoto = null;
    target.ivOtherPhoto = null;
    target.tvName = null;
    target.ivPhotoSex = null;
    target.tvOtherName = null;
    target.ivOtherPhotoSex = null;
    target.tvTab = null;
    target.tvOtherTab = null;
    target.tvHeart = null;
    target.etHeart = null;
    target.tvSend = null;
    target.rlTab = null;
    target.tvChange = null;
  }
}

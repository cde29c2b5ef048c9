/*
 * Binds the nine view fields of BoxResultAdapter.MyViewHolder to their views in a row layout. bind
 * finds each id in source with findRequiredView and casts the view to the field's type. unbind
 * sets the same fields to null so the holder no longer references the views.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.haozhang.lib.SlantedTextView;

public class BoxResultAdapter$MyViewHolder$$ViewBinder<T extends BoxResultAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from source; the field description is used in
    // that error message.
    view = (View) finder.findRequiredView(source, R.id.iv_item_bg_big, "field 'ivItemBgBig'");
    target.ivItemBgBig = (ImageView) finder.castView(view, R.id.iv_item_bg_big, "field 'ivItemBgBig'");
    view = (View) finder.findRequiredView(source, R.id.iv_item_bg, "field 'ivItemBg'");
    target.ivItemBg = (ImageView) finder.castView(view, R.id.iv_item_bg, "field 'ivItemBg'");
    view = (View) finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = (View) finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    // The tv_day view must really be a SlantedTextView, or castView fails while the holder is
    // being built.
    target.tvDay = (SlantedTextView) finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = (View) finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
    target.rlLeft = (RelativeLayout) finder.castView(view, R.id.rl_left, "field 'rlLeft'");
    view = (View) finder.findRequiredView(source, R.id.rl_gift, "field 'rlGift'");
    target.rlGift = (RelativeLayout) finder.castView(view, R.id.rl_gift, "field 'rlGift'");
    view = (View) finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = (RelativeLayout) finder.castView(view, R.id.rl_all, "field 'rlAll'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_diamond, "field 'tvDiamond'");
    target.tvDiamond = (TextView) finder.castView(view, R.id.tv_diamond, "field 'tvDiamond'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind.
    target.ivItemBgBig = null;
    target.ivItemBg = null;
    target.ivPhoto = null;
    target.tvDay = null;
    target.rlLeft = null;
    target.rlGift = null;
    target.rlAll = null;
    target.tvName = null;
    target.tvDiamond = null;
  }
}

/*
 * ButterKnife binder for HBoxOneDialog. bind looks up each of the dialog's sixteen annotated views
 * by id in source and assigns it to the matching public field; unbind sets the same sixteen fields
 * back to null. HBoxOneDialog reaches these through ButterKnife.bind in onCreate and onStart and
 * through ButterKnife.unbind in dismiss, so the fields are null between a dismiss and the next
 * bind.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.haozhang.lib.SlantedTextView;

public class HBoxOneDialog$$ViewBinder<T extends HBoxOneDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, so the dialog's layout must
    // contain every id listed here. castView then casts each view to its field's declared type.
    view = finder.findRequiredView(source, R.id.iv_bg_one, "field 'ivBgOne'");
    target.ivBgOne = finder.castView(view, R.id.iv_bg_one, "field 'ivBgOne'");
    view = finder.findRequiredView(source, R.id.iv_bg_two, "field 'ivBgTwo'");
    target.ivBgTwo = finder.castView(view, R.id.iv_bg_two, "field 'ivBgTwo'");
    view = finder.findRequiredView(source, R.id.iv_title_one, "field 'ivTitleOne'");
    target.ivTitleOne = finder.castView(view, R.id.iv_title_one, "field 'ivTitleOne'");
    view = finder.findRequiredView(source, R.id.iv_title_two, "field 'ivTitleTwo'");
    target.ivTitleTwo = finder.castView(view, R.id.iv_title_two, "field 'ivTitleTwo'");
    view = finder.findRequiredView(source, R.id.iv_item_bg_big, "field 'ivItemBgBig'");
    target.ivItemBgBig = finder.castView(view, R.id.iv_item_bg_big, "field 'ivItemBgBig'");
    view = finder.findRequiredView(source, R.id.iv_item_bg_normal, "field 'ivItemBgNormal'");
    target.ivItemBgNormal = finder.castView(view, R.id.iv_item_bg_normal, "field 'ivItemBgNormal'");
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
    target.ivGift = finder.castView(view, R.id.iv_gift, "field 'ivGift'");
    // The field type is SlantedTextView, so tv_day must be that kind of view in the layout or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, R.id.rl_left, "field 'rlLeft'");
    view = finder.findRequiredView(source, R.id.rl_gift, "field 'rlGift'");
    target.rlGift = finder.castView(view, R.id.rl_gift, "field 'rlGift'");
    view = finder.findRequiredView(source, R.id.rl_gift_all, "field 'rlGiftAll'");
    target.rlGiftAll = finder.castView(view, R.id.rl_gift_all, "field 'rlGiftAll'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_diamond, "field 'tvDiamond'");
    target.tvDiamond = finder.castView(view, R.id.tv_diamond, "field 'tvDiamond'");
    view = finder.findRequiredView(source, R.id.rl_one, "field 'rlOne'");
    target.rlOne = finder.castView(view, R.id.rl_one, "field 'rlOne'");
    // tv_define is assigned to an ImageView field, so that id must name an image view.
    view = finder.findRequiredView(source, R.id.tv_define, "field 'tvDefine'");
    target.tvDefine = finder.castView(view, R.id.tv_define, "field 'tvDefine'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
  }

  /**
   * The order matches bind. After this, calling a method through any of these fields in the dialog
   * throws a NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivBgOne = null;
    target.ivBgTwo = null;
    target.ivTitleOne = null;
    target.ivTitleTwo = null;
    target.ivItemBgBig = null;
    target.ivItemBgNormal = null;
    target.ivGift = null;
    target.tvDay = null;
    target.rlLeft = null;
    target.rlGift = null;
    target.rlGiftAll = null;
    target.tvName = null;
    target.tvDiamond = null;
    target.rlOne = null;
    target.tvDefine = null;
    target.tvOk = null;
  }
}

/*
 * Connects the views of HSingleLabelActivity's layout to the activity's public fields, and later
 * disconnects them. bind looks up each resource id through the ButterKnife Finder with
 * findRequiredView, then casts the view with castView to the field's declared type. unbind sets
 * the same eleven fields back to null. The quoted field description passed with each id only names
 * the field if the lookup or cast fails.
 */
package com.lorrotro.sweetchat.room.single.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.room.single.view.TagFlowLayout;

public class HSingleLabelActivity$$ViewBinder<T extends HSingleLabelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view in turn. vTop and vBg are assigned without a cast because
    // their fields are plain View.
    View view;
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView checks the found view against the field type, so a mismatched layout fails here
    // during binding rather than at first use.
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_over, "field 'tvOver'");
    target.tvOver = (TextView) finder.castView(view, R.id.tv_over, "field 'tvOver'");
    view = finder.findRequiredView(source, R.id.fl_title, "field 'flTitle'");
    target.flTitle = (FrameLayout) finder.castView(view, R.id.fl_title, "field 'flTitle'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_edit, "field 'etEdit'");
    target.etEdit = (EditText) finder.castView(view, R.id.et_edit, "field 'etEdit'");
    view = finder.findRequiredView(source, R.id.tf_tag, "field 'tfTag'");
    target.tfTag = (TagFlowLayout) finder.castView(view, R.id.tf_tag, "field 'tfTag'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the views be released once onDestroy calls ButterKnife.unbind, and
    // any later access to these fields in the activity meets null.
    target.vTop = null;
    target.vBg = null;
    target.ivBack = null;
    target.tvOver = null;
    target.flTitle = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.etEdit = null;
    target.tfTag = null;
    target.tvOk = null;
    target.rvList = null;
  }
}

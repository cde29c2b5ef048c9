/*
 * Copies views from the bound layout into five fields of a HLoginMainActivity. bind looks up each
 * required id in the source through the ButterKnife finder and casts it to the field's declared
 * type. unbind sets the same five fields back to null. The two methods must stay in step: a field
 * assigned in bind but not cleared in unbind keeps its view reachable after unbinding.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HLoginMainActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.login.HLoginMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'tvAppName'");
    target.tvAppName = finder.castView(view, R.id.tv_app_name, "field 'tvAppName'");
    // The phone-login id is stored in the field named tvLoginCode. The description string names
    // the field, not the id.
    view = finder.findRequiredView(source, R.id.iv_login_phone, "field 'tvLoginCode'");
    target.tvLoginCode = finder.castView(view, R.id.iv_login_phone, "field 'tvLoginCode'");
    view = finder.findRequiredView(source, R.id.iv_login_twitter, "field 'ivLoginTwitter'");
    target.ivLoginTwitter = finder.castView(view, R.id.iv_login_twitter, "field 'ivLoginTwitter'");
    view = finder.findRequiredView(source, R.id.tv_login_facebook, "field 'tvLoginFacebook'");
    target.tvLoginFacebook = finder.castView(view, R.id.tv_login_facebook, "field 'tvLoginFacebook'");
    view = finder.findRequiredView(source, R.id.iv_login_google, "field 'ivLoginGoogle'");
    target.ivLoginGoogle = finder.castView(view, R.id.iv_login_google, "field 'ivLoginGoogle'");
  }

  @Override public void unbind(T target) {
    target.tvAppName = null;
    target.tvLoginCode = null;
    target.ivLoginTwitter = null;
    target.tvLoginFacebook = null;
    target.ivLoginGoogle = null;
  }
}

/*
 * Binds the eight view fields of an HMySoundFragment to views found in a layout source through
 * ButterKnife, and clears the same eight fields again on unbind.
 */
package com.lorrotro.sweetchat.drift_bottle.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HMySoundFragment$$ViewBinder<T extends HMySoundFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks up a required view by resource id and casts it to the field's type. The quoted
   * field name goes into the failure message when the id cannot be found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg_bottle, "field 'ivBgBottle'");
    target.ivBgBottle = finder.castView(view, R.id.iv_bg_bottle, "field 'ivBgBottle'");
    view = finder.findRequiredView(source, R.id.music_name_id, "field 'mMusicTv'");
    target.mMusicTv = finder.castView(view, R.id.music_name_id, "field 'mMusicTv'");
    view = finder.findRequiredView(source, R.id.author_name_id, "field 'mAuthorTv'");
    target.mAuthorTv = finder.castView(view, R.id.author_name_id, "field 'mAuthorTv'");
    view = finder.findRequiredView(source, R.id.content_id, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.content_id, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.next_content_id, "field 'mNextContentTv'");
    target.mNextContentTv = finder.castView(view, R.id.next_content_id, "field 'mNextContentTv'");
    view = finder.findRequiredView(source, R.id.content_tv_id, "field 'mContentTv2'");
    target.mContentTv2 = finder.castView(view, R.id.content_tv_id, "field 'mContentTv2'");
    view = finder.findRequiredView(source, R.id.head_icon_id, "field 'mHeadIconIv'");
    target.mHeadIconIv = finder.castView(view, R.id.head_icon_id, "field 'mHeadIconIv'");
    view = finder.findRequiredView(source, R.id.head_circle_id, "field 'mHeadCircleIv'");
    target.mHeadCircleIv = finder.castView(view, R.id.head_circle_id, "field 'mHeadCircleIv'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the fragment stops holding views once the
   * layout is released.
   */
  @Override public void unbind(T target) {
    target.ivBgBottle = null;
    target.mMusicTv = null;
    target.mAuthorTv = null;
    target.mContentTv = null;
    target.mNextContentTv = null;
    target.mContentTv2 = null;
    target.mHeadIconIv = null;
    target.mHeadCircleIv = null;
  }
}

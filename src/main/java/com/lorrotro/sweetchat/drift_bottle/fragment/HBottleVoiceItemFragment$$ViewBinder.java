/*
 * Binds the eight views of HBottleVoiceItemFragment's layout to its public fields, and later
 * releases them. bind finds each id inside the source view through the finder, which fails if a
 * view is missing, and casts the view to the field's declared type. The layout therefore has to
 * contain every id, each with a compatible view class. unbind sets all eight fields back to null,
 * so the fragment holds no view references afterwards.
 */
package com.lorrotro.sweetchat.drift_bottle.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HBottleVoiceItemFragment$$ViewBinder<T extends HBottleVoiceItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.<ImageView>castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.<ImageView>castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.music_name_id, "field 'mMusicTv'");
    target.mMusicTv = finder.<TextView>castView(view, R.id.music_name_id, "field 'mMusicTv'");
    view = finder.findRequiredView(source, R.id.author_name_id, "field 'mAuthorTv'");
    target.mAuthorTv = finder.<TextView>castView(view, R.id.author_name_id, "field 'mAuthorTv'");
    view = finder.findRequiredView(source, R.id.content_id, "field 'mContentTv'");
    target.mContentTv = finder.<TextView>castView(view, R.id.content_id, "field 'mContentTv'");
    // content_tv_id fills mContentTv2, which is a different view from content_id above.
    view = finder.findRequiredView(source, R.id.content_tv_id, "field 'mContentTv2'");
    target.mContentTv2 = finder.<TextView>castView(view, R.id.content_tv_id, "field 'mContentTv2'");
    view = finder.findRequiredView(source, R.id.head_icon_id, "field 'mHeadIconIv'");
    target.mHeadIconIv = finder.<ImageView>castView(view, R.id.head_icon_id, "field 'mHeadIconIv'");
    view = finder.findRequiredView(source, R.id.head_circle_id, "field 'mHeadCircleIv'");
    target.mHeadCircleIv = finder.<ImageView>castView(view, R.id.head_circle_id, "field 'mHeadCircleIv'");
  }

  /**
   * Clears exactly the fields that bind assigned; any code that reads them afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.ivPhoto = null;
    target.ivBack = null;
    target.mMusicTv = null;
    target.mAuthorTv = null;
    target.mContentTv = null;
    target.mContentTv2 = null;
    target.mHeadIconIv = null;
    target.mHeadCircleIv = null;
  }
}

/*
 * Looks up every view the match fragment needs in an inflated hierarchy and stores each one in the
 * matching public field of the target, then clears those fields again on unbind. bind walks a
 * fixed list of resource ids: five header controls, a heart background image, six slots of seven
 * views each, and the heart animation view, 49 assignments in all. Each lookup goes through the
 * finder, which fails with the given field description if the view is missing, and castView
 * converts it to the field's declared type. unbind must mirror bind exactly, so a field added to
 * one has to be added to the other.
 */
package com.lorrotro.sweetchat.drift_bottle.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The target type is generic over subclasses of the fragment, so one binder serves any subtype. It
 * assigns the target's fields directly, which requires every bound field to be accessible from
 * this package.
 */
public class HMatchFragment$$ViewBinder<T extends HMatchFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the finder searches, here the fragment's inflated root view. The single
     * local view is reused for each lookup, so every pair of lines is a find followed by an
     * assignment.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // The string passed with each id is the description the finder uses when it reports a
      // missing or mistyped view, so it must name the field being assigned for the error to point
      // at the right place.
      view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
      target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
      view = finder.findRequiredView(source, R.id.tv_greet, "field 'tvGreet'");
      target.tvGreet = finder.castView(view, R.id.tv_greet, "field 'tvGreet'");
      view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
      target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
      // The recycler is only bound here; the fragment's initViews gives it its adapter and grid
      // layout manager afterwards.
      view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
      target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
      view = finder.findRequiredView(source, R.id.tv_match_status, "field 'tvMatchStatus'");
      target.tvMatchStatus = finder.castView(view, R.id.tv_match_status, "field 'tvMatchStatus'");
      view = finder.findRequiredView(source, R.id.bg_match_heart, "field 'bgMatchHeart'");
      target.bgMatchHeart = finder.castView(view, R.id.bg_match_heart, "field 'bgMatchHeart'");
      // First of six identical slot blocks. Each block binds, in the same order, the photo, its
      // selection background, the tap target, the name text, the sex icon, the name row and the
      // slot container. A change to one slot's ids or types must be repeated in the other five.
      view = finder.findRequiredView(source, R.id.iv_photo_one, "field 'ivPhotoOne'");
      target.ivPhotoOne = finder.castView(view, R.id.iv_photo_one, "field 'ivPhotoOne'");
      view = finder.findRequiredView(source, R.id.iv_bg_photo_one, "field 'ivBgPhotoOne'");
      target.ivBgPhotoOne = finder.castView(view, R.id.iv_bg_photo_one, "field 'ivBgPhotoOne'");
      view = finder.findRequiredView(source, R.id.v_select_one, "field 'vSelectOne'");
      // The selection view is declared as a plain View, so the found view is stored as is and
      // castView is not needed.
      target.vSelectOne = view;
      view = finder.findRequiredView(source, R.id.tv_name_one, "field 'tvNameOne'");
      target.tvNameOne = finder.castView(view, R.id.tv_name_one, "field 'tvNameOne'");
      view = finder.findRequiredView(source, R.id.iv_sex_one, "field 'ivSexOne'");
      target.ivSexOne = finder.castView(view, R.id.iv_sex_one, "field 'ivSexOne'");
      view = finder.findRequiredView(source, R.id.ll_name_one, "field 'llNameOne'");
      target.llNameOne = finder.castView(view, R.id.ll_name_one, "field 'llNameOne'");
      view = finder.findRequiredView(source, R.id.rl_match_one, "field 'rlMatchOne'");
      target.rlMatchOne = finder.castView(view, R.id.rl_match_one, "field 'rlMatchOne'");
      // Second slot, with the same seven lookups as the first; the ids and fields differ only by
      // the two suffix.
      view = finder.findRequiredView(source, R.id.iv_photo_two, "field 'ivPhotoTwo'");
      target.ivPhotoTwo = finder.castView(view, R.id.iv_photo_two, "field 'ivPhotoTwo'");
      view = finder.findRequiredView(source, R.id.iv_bg_photo_two, "field 'ivBgPhotoTwo'");
      target.ivBgPhotoTwo = finder.castView(view, R.id.iv_bg_photo_two, "field 'ivBgPhotoTwo'");
      view = finder.findRequiredView(source, R.id.v_select_two, "field 'vSelectTwo'");
      target.vSelectTwo = view;
      view = finder.findRequiredView(source, R.id.tv_name_two, "field 'tvNameTwo'");
      target.tvNameTwo = finder.castView(view, R.id.tv_name_two, "field 'tvNameTwo'");
      view = finder.findRequiredView(source, R.id.iv_sex_two, "field 'ivSexTwo'");
      target.ivSexTwo = finder.castView(view, R.id.iv_sex_two, "field 'ivSexTwo'");
      view = finder.findRequiredView(source, R.id.ll_name_two, "field 'llNameTwo'");
      target.llNameTwo = finder.castView(view, R.id.ll_name_two, "field 'llNameTwo'");
      view = finder.findRequiredView(source, R.id.rl_match_two, "field 'rlMatchTwo'");
      target.rlMatchTwo = finder.castView(view, R.id.rl_match_two, "field 'rlMatchTwo'");
      view = finder.findRequiredView(source, R.id.iv_photo_three, "field 'ivPhotoThree'");
      target.ivPhotoThree = finder.castView(view, R.id.iv_photo_three, "field 'ivPhotoThree'");
      view = finder.findRequiredView(source, R.id.iv_bg_photo_three, "field 'ivBgPhotoThree'");
      target.ivBgPhotoThree = finder.castView(view, R.id.iv_bg_photo_three, "field 'ivBgPhotoThree'");
      view = finder.findRequiredView(source, R.id.v_select_three, "field 'vSelectThree'");
      target.vSelectThree = view;
      view = finder.findRequiredView(source, R.id.tv_name_three, "field 'tvNameThree'");
      target.tvNameThree = finder.castView(view, R.id.tv_name_three, "field 'tvNameThree'");
      view = finder.findRequiredView(source, R.id.iv_sex_three, "field 'ivSexThree'");
      target.ivSexThree = finder.castView(view, R.id.iv_sex_three, "field 'ivSexThree'");
      view = finder.findRequiredView(source, R.id.ll_name_three, "field 'llNameThree'");
      target.llNameThree = finder.castView(view, R.id.ll_name_three, "field 'llNameThree'");
      view = finder.findRequiredView(source, R.id.rl_match_three, "field 'rlMatchThree'");
      target.rlMatchThree = finder.castView(view, R.id.rl_match_three, "field 'rlMatchThree'");
      view = finder.findRequiredView(source, R.id.iv_photo_four, "field 'ivPhotoFour'");
      target.ivPhotoFour = finder.castView(view, R.id.iv_photo_four, "field 'ivPhotoFour'");
      view = finder.findRequiredView(source, R.id.iv_bg_photo_four, "field 'ivBgPhotoFour'");
      target.ivBgPhotoFour = finder.castView(view, R.id.iv_bg_photo_four, "field 'ivBgPhotoFour'");
      view = finder.findRequiredView(source, R.id.v_select_four, "field 'vSelectFour'");
      target.vSelectFour = view;
      view = finder.findRequiredView(source, R.id.tv_name_four, "field 'tvNameFour'");
      target.tvNameFour = finder.castView(view, R.id.tv_name_four, "field 'tvNameFour'");
      view = finder.findRequiredView(source, R.id.iv_sex_four, "field 'ivSexFour'");
      target.ivSexFour = finder.castView(view, R.id.iv_sex_four, "field 'ivSexFour'");
      view = finder.findRequiredView(source, R.id.ll_name_four, "field 'llNameFour'");
      target.llNameFour = finder.castView(view, R.id.ll_name_four, "field 'llNameFour'");
      view = finder.findRequiredView(source, R.id.rl_match_four, "field 'rlMatchFour'");
      target.rlMatchFour = finder.castView(view, R.id.rl_match_four, "field 'rlMatchFour'");
      view = finder.findRequiredView(source, R.id.iv_photo_five, "field 'ivPhotoFive'");
      target.ivPhotoFive = finder.castView(view, R.id.iv_photo_five, "field 'ivPhotoFive'");
      view = finder.findRequiredView(source, R.id.iv_bg_photo_five, "field 'ivBgPhotoFive'");
      target.ivBgPhotoFive = finder.castView(view, R.id.iv_bg_photo_five, "field 'ivBgPhotoFive'");
      view = finder.findRequiredView(source, R.id.v_select_five, "field 'vSelectFive'");
      target.vSelectFive = view;
      view = finder.findRequiredView(source, R.id.tv_name_five, "field 'tvNameFive'");
      target.tvNameFive = finder.castView(view, R.id.tv_name_five, "field 'tvNameFive'");
      view = finder.findRequiredView(source, R.id.iv_sex_five, "field 'ivSexFive'");
      target.ivSexFive = finder.castView(view, R.id.iv_sex_five, "field 'ivSexFive'");
      view = finder.findRequiredView(source, R.id.ll_name_five, "field 'llNameFive'");
      target.llNameFive = finder.castView(view, R.id.ll_name_five, "field 'llNameFive'");
      view = finder.findRequiredView(source, R.id.rl_match_five, "field 'rlMatchFive'");
      target.rlMatchFive = finder.castView(view, R.id.rl_match_five, "field 'rlMatchFive'");
      // Sixth and last slot; the fragment's displayMatches fills at most these six slots.
      view = finder.findRequiredView(source, R.id.iv_photo_six, "field 'ivPhotoSix'");
      target.ivPhotoSix = finder.castView(view, R.id.iv_photo_six, "field 'ivPhotoSix'");
      view = finder.findRequiredView(source, R.id.iv_bg_photo_six, "field 'ivBgPhotoSix'");
      target.ivBgPhotoSix = finder.castView(view, R.id.iv_bg_photo_six, "field 'ivBgPhotoSix'");
      view = finder.findRequiredView(source, R.id.v_select_six, "field 'vSelectSix'");
      target.vSelectSix = view;
      view = finder.findRequiredView(source, R.id.tv_name_six, "field 'tvNameSix'");
      target.tvNameSix = finder.castView(view, R.id.tv_name_six, "field 'tvNameSix'");
      view = finder.findRequiredView(source, R.id.iv_sex_six, "field 'ivSexSix'");
      target.ivSexSix = finder.castView(view, R.id.iv_sex_six, "field 'ivSexSix'");
      view = finder.findRequiredView(source, R.id.ll_name_six, "field 'llNameSix'");
      target.llNameSix = finder.castView(view, R.id.ll_name_six, "field 'llNameSix'");
      view = finder.findRequiredView(source, R.id.rl_match_six, "field 'rlMatchSix'");
      target.rlMatchSix = finder.castView(view, R.id.rl_match_six, "field 'rlMatchSix'");
      // The animation view is bound last. The fragment stops its animation in onDestroyView before
      // unbinding, because after unbind this field is null.
      view = finder.findRequiredView(source, R.id.sv_match_heart, "field 'svMatchHeart'");
      target.svMatchHeart = finder.castView(view, R.id.sv_match_heart, "field 'svMatchHeart'");
    }

    /**
     * Sets every field bound above back to null, so the fragment no longer holds the views of a
     * destroyed layout. The fragment reaches this through ButterKnife.unbind in onDestroyView, and
     * any view access after that point would hit a null field.
     */
    @Override public void unbind(T target) {
      // The same 49 fields as bind, in the same order, which makes a missed field easy to spot
      // when the two lists are compared.
      target.tvChange = null;
      target.tvGreet = null;
      target.tvNum = null;
      target.rvList = null;
      target.tvMatchStatus = null;
      target.bgMatchHeart = null;
      target.ivPhotoOne = null;
      target.ivBgPhotoOne = null;
      target.vSelectOne = null;
      target.tvNameOne = null;
      target.ivSexOne = null;
      target.llNameOne = null;
      target.rlMatchOne = null;
      target.ivPhotoTwo = null;
      target.ivBgPhotoTwo = null;
      target.vSelectTwo = null;
      target.tvNameTwo = null;
      target.ivSexTwo = null;
      target.llNameTwo = null;
      target.rlMatchTwo = null;
      target.ivPhotoThree = null;
      target.ivBgPhotoThree = null;
      target.vSelectThree = null;
      target.tvNameThree = null;
      target.ivSexThree = null;
      target.llNameThree = null;
      target.rlMatchThree = null;
      target.ivPhotoFour = null;
      target.ivBgPhotoFour = null;
      target.vSelectFour = null;
      target.tvNameFour = null;
      target.ivSexFour = null;
      target.llNameFour = null;
      target.rlMatchFour = null;
      target.ivPhotoFive = null;
      target.ivBgPhotoFive = null;
      target.vSelectFive = null;
      target.tvNameFive = null;
      target.ivSexFive = null;
      target.llNameFive = null;
      target.rlMatchFive = null;
      target.ivPhotoSix = null;
      target.ivBgPhotoSix = null;
      target.vSelectSix = null;
      target.tvNameSix = null;
      target.ivSexSix = null;
      target.llNameSix = null;
      target.rlMatchSix = null;
      target.svMatchHeart = null;
    }
  }

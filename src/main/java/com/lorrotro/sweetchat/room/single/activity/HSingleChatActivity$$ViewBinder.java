/*
 * Wires the views of the single-chat activity's layout into that activity's fields, and releases
 * them again. bind walks a fixed list of resource ids, finds each one in source through the
 * ButterKnife finder, casts it to the field's declared type and stores it on target. unbind sets
 * the same 56 fields, in the same order, back to null. The layout must already be attached to
 * source when bind runs, because every lookup is required. The fields must also be visible from
 * this package, because they are written directly rather than through setters.
 */
package com.lorrotro.sweetchat.room.single.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.room.single.view.TagFlowLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * View binder that ButterKnife finds by this class name.
 */
public class HSingleChatActivity$$ViewBinder<T extends HSingleChatActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups one after another with no rollback. If, say, R.id.fl_match_two is absent
     * from the layout, findRequiredView throws at that line: vTop through ivPhotoSeven are already
     * set, while flMatchTwo and every field after it stay as they were. The third argument of each
     * call is only the description used in that failure message, so it should keep matching the
     * field it refers to.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The field is a plain View, so the found view is stored without a castView step; the same
        // holds for vBg on the next line.
        target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        // From here on, each result goes through castView with the same id and description. A
        // layout element whose class does not fit the field's type is then reported with that id
        // and field name, rather than surfacing as a bare ClassCastException.
        target.ivMatchBack = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_match_back, "field 'ivMatchBack'"), R.id.iv_match_back, "field 'ivMatchBack'");
        // The numbered photos are bound in triples: photo n, photo n + 5, then frame n. For
        // example, ivPhotoOne, ivPhotoSix and flMatchOne come first, and ivPhotoFive, ivPhotoTen
        // and flMatchFive come last. Each id is resolved on its own, so reordering these lines
        // only changes which fields are filled before a failing lookup.
        target.ivPhotoOne = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_photo_one, "field 'ivPhotoOne'"), R.id.iv_photo_one, "field 'ivPhotoOne'");
        target.ivPhotoSix = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_photo_six, "field 'ivPhotoSix'"), R.id.iv_photo_six, "field 'ivPhotoSix'");
        target.flMatchOne = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_match_one, "field 'flMatchOne'"), R.id.fl_match_one, "field 'flMatchOne'");
        target.ivPhotoTwo = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_photo_two, "field 'ivPhotoTwo'"), R.id.iv_photo_two, "field 'ivPhotoTwo'");
        target.ivPhotoSeven = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_photo_seven, "field 'ivPhotoSeven'"), R.id.iv_photo_seven, "field 'ivPhotoSeven'");
        target.flMatchTwo = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_match_two, "field 'flMatchTwo'"), R.id.fl_match_two, "field 'flMatchTwo'");
        target.ivPhotoThree = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_photo_three, "field 'ivPhotoThree'"), R.id.iv_photo_three, "field 'ivPhotoThree'");
        target.ivPhotoEight = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_photo_eight, "field 'ivPhotoEight'"), R.id.iv_photo_eight, "field 'ivPhotoEight'");
        target.flMatchThree = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_match_three, "field 'flMatchThree'"), R.id.fl_match_three, "field 'flMatchThree'");
        target.ivPhotoFour = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_photo_four, "field 'ivPhotoFour'"), R.id.iv_photo_four, "field 'ivPhotoFour'");
        target.ivPhotoNine = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_photo_nine, "field 'ivPhotoNine'"), R.id.iv_photo_nine, "field 'ivPhotoNine'");
        target.flMatchFour = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_match_four, "field 'flMatchFour'"), R.id.fl_match_four, "field 'flMatchFour'");
        target.ivPhotoFive = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_photo_five, "field 'ivPhotoFive'"), R.id.iv_photo_five, "field 'ivPhotoFive'");
        target.ivPhotoTen = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_photo_ten, "field 'ivPhotoTen'"), R.id.iv_photo_ten, "field 'ivPhotoTen'");
        target.flMatchFive = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_match_five, "field 'flMatchFive'"), R.id.fl_match_five, "field 'flMatchFive'");
        // flMatchPlate is looked up separately from the five numbered frames; nothing in this
        // binder ties it to them.
        target.flMatchPlate = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_match_plate, "field 'flMatchPlate'"), R.id.fl_match_plate, "field 'flMatchPlate'");
        // The element at sv_match_photo has to be an SVGAImageView from the svgaplayer library, or
        // a subclass of it, for the cast to succeed.
        target.svMatchPhoto = (SVGAImageView) finder.castView(finder.findRequiredView(source, R.id.sv_match_photo, "field 'svMatchPhoto'"), R.id.sv_match_photo, "field 'svMatchPhoto'");
        target.ivBgMatchPhoto = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_bg_match_photo, "field 'ivBgMatchPhoto'"), R.id.iv_bg_match_photo, "field 'ivBgMatchPhoto'");
        target.ivMatchPhoto = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_match_photo, "field 'ivMatchPhoto'"), R.id.iv_match_photo, "field 'ivMatchPhoto'");
        target.tvMatchName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_match_name, "field 'tvMatchName'"), R.id.tv_match_name, "field 'tvMatchName'");
        target.rlMatchName = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_match_name, "field 'rlMatchName'"), R.id.rl_match_name, "field 'rlMatchName'");
        target.rlMatch = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_match, "field 'rlMatch'"), R.id.rl_match, "field 'rlMatch'");
        target.tvTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.ivClose = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
        target.flChatTitle = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_chat_title, "field 'flChatTitle'"), R.id.fl_chat_title, "field 'flChatTitle'");
        target.ivHeat = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_heat, "field 'ivHeat'"), R.id.iv_heat, "field 'ivHeat'");
        // The left and right sides each get a background image and a photo, followed by a name
        // view for each side. The two sides use distinct ids, so swapping an id in the layout
        // swaps which side the activity updates.
        target.ivBgPhotoLeft = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_bg_photo_left, "field 'ivBgPhotoLeft'"), R.id.iv_bg_photo_left, "field 'ivBgPhotoLeft'");
        target.ivPhotoLeft = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_photo_left, "field 'ivPhotoLeft'"), R.id.iv_photo_left, "field 'ivPhotoLeft'");
        target.ivBgPhotoRight = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_bg_photo_right, "field 'ivBgPhotoRight'"), R.id.iv_bg_photo_right, "field 'ivBgPhotoRight'");
        target.ivPhotoRight = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_photo_right, "field 'ivPhotoRight'"), R.id.iv_photo_right, "field 'ivPhotoRight'");
        target.tvNameLeft = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name_left, "field 'tvNameLeft'"), R.id.tv_name_left, "field 'tvNameLeft'");
        target.tvNameRight = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name_right, "field 'tvNameRight'"), R.id.tv_name_right, "field 'tvNameRight'");
        target.rlPhoto = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto'"), R.id.rl_photo, "field 'rlPhoto'");
        target.ivMicrophone = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_microphone, "field 'ivMicrophone'"), R.id.iv_microphone, "field 'ivMicrophone'");
        target.flBottom = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_bottom, "field 'flBottom'"), R.id.fl_bottom, "field 'flBottom'");
        target.rlChat = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_chat, "field 'rlChat'"), R.id.rl_chat, "field 'rlChat'");
        target.tvMineEvaluate = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_mine_evaluate, "field 'tvMineEvaluate'"), R.id.tv_mine_evaluate, "field 'tvMineEvaluate'");
        // tfTag is the project's own TagFlowLayout, so the layout must declare that class, or a
        // subclass, at tf_tag.
        target.tfTag = (TagFlowLayout) finder.castView(finder.findRequiredView(source, R.id.tf_tag, "field 'tfTag'"), R.id.tf_tag, "field 'tfTag'");
        target.tvOtherEvaluate = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_other_evaluate, "field 'tvOtherEvaluate'"), R.id.tv_other_evaluate, "field 'tvOtherEvaluate'");
        // The cast expects androidx's RecyclerView, and an element of any other class at rv_list
        // fails here. rvEndList further down has the same requirement.
        target.rvList = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        target.llEvaluate = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate'"), R.id.ll_evaluate, "field 'llEvaluate'");
        target.tvStatus = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
        target.ivSound = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_sound, "field 'ivSound'"), R.id.iv_sound, "field 'ivSound'");
        target.ivMore = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");
        // The end-of-chat evaluation views use their own ids, separate from tv_other_evaluate,
        // rv_list and ll_evaluate above, so both groups must exist in the layout together.
        target.tvEndOtherEvaluate = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_end_other_evaluate, "field 'tvEndOtherEvaluate'"), R.id.tv_end_other_evaluate, "field 'tvEndOtherEvaluate'");
        target.rvEndList = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_end_list, "field 'rvEndList'"), R.id.rv_end_list, "field 'rvEndList'");
        target.llEndEvaluate = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_end_evaluate, "field 'llEndEvaluate'"), R.id.ll_end_evaluate, "field 'llEndEvaluate'");
        // Ring and microphone images come in left and right pairs, alongside the left and right
        // photo and name views bound earlier.
        target.ivBgRingLeft = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_bg_ring_left, "field 'ivBgRingLeft'"), R.id.iv_bg_ring_left, "field 'ivBgRingLeft'");
        target.ivMicLeft = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_mic_left, "field 'ivMicLeft'"), R.id.iv_mic_left, "field 'ivMicLeft'");
        target.ivBgRingRight = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_bg_ring_right, "field 'ivBgRingRight'"), R.id.iv_bg_ring_right, "field 'ivBgRingRight'");
        target.ivMicRight = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_mic_right, "field 'ivMicRight'"), R.id.iv_mic_right, "field 'ivMicRight'");
        // These are the last lookups; a missing tv_leave_right fails only after every other field
        // has already been set.
        target.tvLeaveLeft = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_leave_left, "field 'tvLeaveLeft'"), R.id.tv_leave_left, "field 'tvLeaveLeft'");
        target.tvLeaveRight = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_leave_right, "field 'tvLeaveRight'"), R.id.tv_leave_right, "field 'tvLeaveRight'");
    }

    /**
     * Drops the activity's references to the layout's views by nulling each field; it does not
     * detach, hide or otherwise change the views themselves. After this, activity code that still
     * reads these fields gets null, and a later bind call fills them again from whatever layout
     * source holds at that time.
     */
    @Override
    public void unbind(T target) {
        // Keep this list in step with bind: a field bound there but missing here would keep
        // pointing at the old view after unbind.
        target.vTop = null;
        target.vBg = null;
        target.ivMatchBack = null;
        target.ivPhotoOne = null;
        target.ivPhotoSix = null;
        target.flMatchOne = null;
        target.ivPhotoTwo = null;
        target.ivPhotoSeven = null;
        target.flMatchTwo = null;
        target.ivPhotoThree = null;
        target.ivPhotoEight = null;
        target.flMatchThree = null;
        target.ivPhotoFour = null;
        target.ivPhotoNine = null;
        target.flMatchFour = null;
        target.ivPhotoFive = null;
        target.ivPhotoTen = null;
        target.flMatchFive = null;
        target.flMatchPlate = null;
        target.svMatchPhoto = null;
        target.ivBgMatchPhoto = null;
        target.ivMatchPhoto = null;
        target.tvMatchName = null;
        target.rlMatchName = null;
        target.rlMatch = null;
        target.tvTime = null;
        target.ivClose = null;
        target.flChatTitle = null;
        target.ivHeat = null;
        target.ivBgPhotoLeft = null;
        target.ivPhotoLeft = null;
        target.ivBgPhotoRight = null;
        target.ivPhotoRight = null;
        target.tvNameLeft = null;
        target.tvNameRight = null;
        target.rlPhoto = null;
        target.ivMicrophone = null;
        target.flBottom = null;
        target.rlChat = null;
        target.tvMineEvaluate = null;
        target.tfTag = null;
        target.tvOtherEvaluate = null;
        target.rvList = null;
        target.llEvaluate = null;
        target.tvStatus = null;
        target.ivSound = null;
        target.ivMore = null;
        target.tvEndOtherEvaluate = null;
        target.rvEndList = null;
        target.llEndEvaluate = null;
        // The ring, microphone and leave views are cleared last, in the same order bind assigned
        // them.
        target.ivBgRingLeft = null;
        target.ivMicLeft = null;
        target.ivBgRingRight = null;
        target.ivMicRight = null;
        target.tvLeaveLeft = null;
        target.tvLeaveRight = null;
    }
}

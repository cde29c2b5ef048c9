/*
 * Connects each view field of HMicFaceDialog to the view with the matching id in the layout passed
 * as source, and clears those fields again. ButterKnife.bind in the dialog's onCreateView runs
 * bind, and ButterKnife.unbind in its onDestroyView runs unbind, so the fields hold views only
 * between those two calls. Each lookup is required: a missing id fails the bind instead of leaving
 * a null field, and the quoted field name in each call is the text used to describe that failure.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Typed on HMicFaceDialog and its subclasses, and it writes the dialog's fields directly from
 * another class, which is why those fields cannot be private.
 */
public class HMicFaceDialog$$ViewBinder<T extends HMicFaceDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each pair of lines first finds the view
        // in source and then casts it to the declared type of the target field.
        View view;
        // vpGift holds the ordinary face pages; its adapter is only set later, when the room face
        // list request succeeds.
        view = finder.findRequiredView(source, R.id.vp_gift, "field 'vpGift'");
        target.vpGift = finder.castView(view, R.id.vp_gift, "field 'vpGift'");
        view = finder.findRequiredView(source, R.id.rl_giftlist, "field 'rlGiftlist'");
        target.rlGiftlist = finder.castView(view, R.id.rl_giftlist, "field 'rlGiftlist'");
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.ll_zsq, "field 'llZsq'");
        target.llZsq = finder.castView(view, R.id.ll_zsq, "field 'llZsq'");
        view = finder.findRequiredView(source, R.id.ll_pt_face, "field 'llPtFace'");
        target.llPtFace = finder.castView(view, R.id.ll_pt_face, "field 'llPtFace'");
        view = finder.findRequiredView(source, R.id.vp_mf_gift, "field 'vpMfGift'");
        target.vpMfGift = finder.castView(view, R.id.vp_mf_gift, "field 'vpMfGift'");
        view = finder.findRequiredView(source, R.id.rl_mf_giftlist, "field 'rlMfGiftlist'");
        target.rlMfGiftlist = finder.castView(view, R.id.rl_mf_giftlist, "field 'rlMfGiftlist'");
        view = finder.findRequiredView(source, R.id.ll_mf_face, "field 'llMfFace'");
        target.llMfFace = finder.castView(view, R.id.ll_mf_face, "field 'llMfFace'");
        view = finder.findRequiredView(source, R.id.fl_all_face, "field 'flAllFace'");
        target.flAllFace = finder.castView(view, R.id.fl_all_face, "field 'flAllFace'");
        view = finder.findRequiredView(source, R.id.ll_all_face, "field 'llAllFace'");
        target.llAllFace = finder.castView(view, R.id.ll_all_face, "field 'llAllFace'");
        view = finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'");
        target.ivSelected = finder.castView(view, R.id.iv_selected, "field 'ivSelected'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
        target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
        view = finder.findRequiredView(source, R.id.rl_mic_click, "field 'rlMicClick'");
        target.rlMicClick = finder.castView(view, R.id.rl_mic_click, "field 'rlMicClick'");
        view = finder.findRequiredView(source, R.id.fl_ordinary, "field 'flOrdinary'");
        target.flOrdinary = finder.castView(view, R.id.fl_ordinary, "field 'flOrdinary'");
        // No cast here because the field is declared as plain View, so the found view is stored as
        // it is; the same holds for vMagicBottom below.
        view = finder.findRequiredView(source, R.id.v_ordinary_bottom, "field 'vOrdinaryBottom'");
        target.vOrdinaryBottom = view;
        view = finder.findRequiredView(source, R.id.fl_magic, "field 'flMagic'");
        target.flMagic = finder.castView(view, R.id.fl_magic, "field 'flMagic'");
        view = finder.findRequiredView(source, R.id.v_magic_bottom, "field 'vMagicBottom'");
        target.vMagicBottom = view;
        view = finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        target.tvZuanshiNum = finder.castView(view, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        view = finder.findRequiredView(source, R.id.ll_zuanshi, "field 'llZuanshi'");
        target.llZuanshi = finder.castView(view, R.id.ll_zuanshi, "field 'llZuanshi'");
        view = finder.findRequiredView(source, R.id.rl_num, "field 'rlNum'");
        target.rlNum = finder.castView(view, R.id.rl_num, "field 'rlNum'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.iv_selectnum, "field 'ivSelectNum'");
        target.ivSelectNum = finder.castView(view, R.id.iv_selectnum, "field 'ivSelectNum'");
        view = finder.findRequiredView(source, R.id.fl_mic_click, "field 'flMicClick'");
        target.flMicClick = finder.castView(view, R.id.fl_mic_click, "field 'flMicClick'");
        view = finder.findRequiredView(source, R.id.mi_magic_point, "field 'miMagicPoint'");
        target.miMagicPoint = finder.castView(view, R.id.mi_magic_point, "field 'miMagicPoint'");
        // Each field is set on its own, so the order of these pairs does not change the result; a
        // new bound field in the dialog needs a matching pair here and a matching null assignment
        // in unbind.
        view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
        target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    }

    /**
     * Nulls every field set in bind, in the same order, so the dialog keeps no references into the
     * destroyed view tree after onDestroyView; a field bound above but left out here would keep
     * its old view.
     */
    @Override
    public void unbind(T target) {
        target.vpGift = null;
        target.rlGiftlist = null;
        target.magicIndicator = null;
        target.llZsq = null;
        target.llPtFace = null;
        target.vpMfGift = null;
        target.rlMfGiftlist = null;
        target.llMfFace = null;
        target.flAllFace = null;
        target.llAllFace = null;
        target.ivSelected = null;
        target.rvList = null;
        target.rlAll = null;
        target.rlMicClick = null;
        target.flOrdinary = null;
        target.vOrdinaryBottom = null;
        target.flMagic = null;
        target.vMagicBottom = null;
        target.tvZuanshiNum = null;
        target.llZuanshi = null;
        target.rlNum = null;
        target.tvNum = null;
        target.ivSelectNum = null;
        target.flMicClick = null;
        target.miMagicPoint = null;
        target.tvSend = null;
    }
}

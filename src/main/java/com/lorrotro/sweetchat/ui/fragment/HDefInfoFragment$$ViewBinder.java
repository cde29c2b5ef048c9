/*
 * Connects each public view field of HDefInfoFragment to the view with the matching layout ID, and
 * later clears those fields. bind runs once the layout exists: for every field it uses the finder
 * to look the ID up in source and cast it to the field's type. unbind must run when the views are
 * torn down, so that the fragment stops referencing them. Both methods touch the same twenty
 * fields, so a field added to one must also be added to the other.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * T is bounded to HDefInfoFragment so the binder can assign its fields directly, which requires
 * those fields to stay non-private.
 */
public class HDefInfoFragment$$ViewBinder<T extends HDefInfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused as scratch for every lookup. Each pair of lines first requires the ID to
        // exist in source, then casts the view to the field's declared type. The quoted text names
        // the field in the exception that ButterKnife throws when the ID is absent or the type
        // differs. A missing R.id.tv_title therefore fails at bind time instead of showing up
        // later as a null field.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
        target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
        target.iv2 = finder.castView(view, R.id.iv_2, "field 'iv2'");
        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.iv_3, "field 'iv3'");
        target.iv3 = finder.castView(view, R.id.iv_3, "field 'iv3'");
        view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
        target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
        view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
        target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
        view = finder.findRequiredView(source, R.id.btn_update, "field 'btnUpdate'");
        target.btnUpdate = finder.castView(view, R.id.btn_update, "field 'btnUpdate'");
        view = finder.findRequiredView(source, R.id.rl_update, "field 'rlUpdate'");
        target.rlUpdate = finder.castView(view, R.id.rl_update, "field 'rlUpdate'");
        view = finder.findRequiredView(source, R.id.btn_open, "field 'btnOpen'");
        target.btnOpen = finder.castView(view, R.id.btn_open, "field 'btnOpen'");
        view = finder.findRequiredView(source, R.id.rl_open, "field 'rlOpen'");
        target.rlOpen = finder.castView(view, R.id.rl_open, "field 'rlOpen'");
        view = finder.findRequiredView(source, R.id.btn_cant_buy, "field 'btnCantBuy'");
        target.btnCantBuy = finder.castView(view, R.id.btn_cant_buy, "field 'btnCantBuy'");
        view = finder.findRequiredView(source, R.id.rl_cant_buy, "field 'rlCantBuy'");
        target.rlCantBuy = finder.castView(view, R.id.rl_cant_buy, "field 'rlCantBuy'");
        view = finder.findRequiredView(source, R.id.btn_mic_up, "field 'btnMicUp'");
        target.btnMicUp = finder.castView(view, R.id.btn_mic_up, "field 'btnMicUp'");
        view = finder.findRequiredView(source, R.id.btn_xufei, "field 'btnXufei'");
        target.btnXufei = finder.castView(view, R.id.btn_xufei, "field 'btnXufei'");
        view = finder.findRequiredView(source, R.id.rl_no_on_mic, "field 'rlNoOnMic'");
        target.rlNoOnMic = finder.castView(view, R.id.rl_no_on_mic, "field 'rlNoOnMic'");
        view = finder.findRequiredView(source, R.id.btn_xufei_2, "field 'btnXufei2'");
        target.btnXufei2 = finder.castView(view, R.id.btn_xufei_2, "field 'btnXufei2'");
        view = finder.findRequiredView(source, R.id.rl_on_mic, "field 'rlOnMic'");
        target.rlOnMic = finder.castView(view, R.id.rl_on_mic, "field 'rlOnMic'");
        view = finder.findRequiredView(source, R.id.rl_mic_up, "field 'rlMicUp'");
        target.rlMicUp = finder.castView(view, R.id.rl_mic_up, "field 'rlMicUp'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field releases the old layout's views once the fragment's view is
        // destroyed; any code that reads these fields after unbind sees null.
        target.tvTitle = null;
        target.iv1 = null;
        target.tv1 = null;
        target.iv2 = null;
        target.tv2 = null;
        target.iv3 = null;
        target.tv3 = null;
        target.tvDes = null;
        target.btnUpdate = null;
        target.rlUpdate = null;
        target.btnOpen = null;
        target.rlOpen = null;
        target.btnCantBuy = null;
        target.rlCantBuy = null;
        target.btnMicUp = null;
        target.btnXufei = null;
        target.rlNoOnMic = null;
        target.btnXufei2 = null;
        target.rlOnMic = null;
        target.rlMicUp = null;
    }
}

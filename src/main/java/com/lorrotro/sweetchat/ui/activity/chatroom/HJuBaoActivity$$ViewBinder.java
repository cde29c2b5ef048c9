/*
 * Binds eighteen views from the layout found through `source` into the matching public fields of
 * the target screen, and clears them again. `bind` looks each view up by its resource id and
 * stores it. `unbind` sets every one of those fields back to null, so it only makes sense after
 * `bind`.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HJuBaoActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses ButterKnife's `findRequiredView`, which fails with the quoted field
     * description if the id is absent. Later views are never reached after such a failure, so the
     * target may be left partly bound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The two fields typed as plain `View` need only a direct cast. The other fields go
        // through `castView` with the same id and description, so a view of the wrong widget type
        // is reported by field name rather than failing as an anonymous cast.
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vTop = (View) view;
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = (View) view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.tv_text_num, "field 'tvTextNum'");
        target.tvTextNum = finder.castView(view, R.id.tv_text_num, "field 'tvTextNum'");
        view = finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
        target.etInfo = finder.castView(view, R.id.et_info, "field 'etInfo'");
        view = finder.findRequiredView(source, R.id.iv_up_1, "field 'ivUp1'");
        target.ivUp1 = finder.castView(view, R.id.iv_up_1, "field 'ivUp1'");
        view = finder.findRequiredView(source, R.id.iv_clean_1, "field 'ivClean1'");
        target.ivClean1 = finder.castView(view, R.id.iv_clean_1, "field 'ivClean1'");
        view = finder.findRequiredView(source, R.id.ll_up_1, "field 'llUp1'");
        target.llUp1 = finder.castView(view, R.id.ll_up_1, "field 'llUp1'");
        view = finder.findRequiredView(source, R.id.iv_up_2, "field 'ivUp2'");
        target.ivUp2 = finder.castView(view, R.id.iv_up_2, "field 'ivUp2'");
        view = finder.findRequiredView(source, R.id.iv_clean_2, "field 'ivClean2'");
        target.ivClean2 = finder.castView(view, R.id.iv_clean_2, "field 'ivClean2'");
        view = finder.findRequiredView(source, R.id.ll_up2, "field 'llUp2'");
        target.llUp2 = finder.castView(view, R.id.ll_up2, "field 'llUp2'");
        view = finder.findRequiredView(source, R.id.iv_up_3, "field 'ivUp3'");
        target.ivUp3 = finder.castView(view, R.id.iv_up_3, "field 'ivUp3'");
        view = finder.findRequiredView(source, R.id.iv_clean_3, "field 'ivClean3'");
        target.ivClean3 = finder.castView(view, R.id.iv_clean_3, "field 'ivClean3'");
        view = finder.findRequiredView(source, R.id.ll_up3, "field 'llUp3'");
        target.llUp3 = finder.castView(view, R.id.ll_up3, "field 'llUp3'");
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
        target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        view = finder.findRequiredView(source, R.id.tv_img_num, "field 'tvImgNum'");
        target.tvImgNum = finder.castView(view, R.id.tv_img_num, "field 'tvImgNum'");
    }

    /**
     * Nulls exactly the fields that `bind` set, so the target holds no view references afterwards.
     * Any code that runs later must not touch these fields until `bind` is called again.
     */
    @Override
    public void unbind(T target) {
        target.vTop = null;
        target.vBg = null;
        target.rlBack = null;
        target.rlTitle = null;
        target.rvList = null;
        target.tvTextNum = null;
        target.etInfo = null;
        target.ivUp1 = null;
        target.ivClean1 = null;
        target.llUp1 = null;
        target.ivUp2 = null;
        target.ivClean2 = null;
        target.llUp2 = null;
        target.ivUp3 = null;
        target.ivClean3 = null;
        target.llUp3 = null;
        target.tvOk = null;
        target.tvImgNum = null;
    }
}

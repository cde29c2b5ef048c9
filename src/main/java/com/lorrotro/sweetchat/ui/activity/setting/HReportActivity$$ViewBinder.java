/*
 * Wires the eighteen widgets of the report screen onto the public fields of an HReportActivity and
 * later clears them. bind looks each view up by its resource id in source through the supplied
 * finder, casts it to the field's declared widget type and assigns it, and unbind sets the same
 * fields back to null. bind must run after the layout holding these ids is on the source, and
 * unbind releases the references when the screen is torn down.
 */
package com.lorrotro.sweetchat.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Generic over T so the same binder serves HReportActivity and any subclass, since it only touches
 * fields declared in HReportActivity.
 */
public class HReportActivity$$ViewBinder<T extends HReportActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls looks a view up by id and then casts it. findRequiredView fails instead
     * of returning null when the id is absent from source, and the quoted description names the
     * field in that failure or in the one castView raises for a wrong widget type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for every lookup; its value only matters between a find
        // and the cast right after it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
        target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        view = (View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_text_num, "field 'tvTextNum'");
        target.tvTextNum = (TextView) finder.castView(view, R.id.tv_text_num, "field 'tvTextNum'");
        view = (View) finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
        target.etInfo = (EditText) finder.castView(view, R.id.et_info, "field 'etInfo'");
        view = (View) finder.findRequiredView(source, R.id.iv_up_1, "field 'ivUp1'");
        target.ivUp1 = (ImageView) finder.castView(view, R.id.iv_up_1, "field 'ivUp1'");
        view = (View) finder.findRequiredView(source, R.id.iv_clean_1, "field 'ivClean1'");
        target.ivClean1 = (ImageView) finder.castView(view, R.id.iv_clean_1, "field 'ivClean1'");
        // The container ids do not share one naming pattern (ll_up_1 and ll_up_4 against ll_up2
        // and ll_up3), so each id here has to match the layout exactly.
        view = (View) finder.findRequiredView(source, R.id.ll_up_1, "field 'llUp1'");
        target.llUp1 = (LinearLayout) finder.castView(view, R.id.ll_up_1, "field 'llUp1'");
        view = (View) finder.findRequiredView(source, R.id.iv_up_2, "field 'ivUp2'");
        target.ivUp2 = (ImageView) finder.castView(view, R.id.iv_up_2, "field 'ivUp2'");
        view = (View) finder.findRequiredView(source, R.id.iv_clean_2, "field 'ivClean2'");
        target.ivClean2 = (ImageView) finder.castView(view, R.id.iv_clean_2, "field 'ivClean2'");
        view = (View) finder.findRequiredView(source, R.id.ll_up2, "field 'llUp2'");
        target.llUp2 = (LinearLayout) finder.castView(view, R.id.ll_up2, "field 'llUp2'");
        view = (View) finder.findRequiredView(source, R.id.iv_up_3, "field 'ivUp3'");
        target.ivUp3 = (ImageView) finder.castView(view, R.id.iv_up_3, "field 'ivUp3'");
        view = (View) finder.findRequiredView(source, R.id.iv_clean_3, "field 'ivClean3'");
        target.ivClean3 = (ImageView) finder.castView(view, R.id.iv_clean_3, "field 'ivClean3'");
        view = (View) finder.findRequiredView(source, R.id.ll_up3, "field 'llUp3'");
        target.llUp3 = (LinearLayout) finder.castView(view, R.id.ll_up3, "field 'llUp3'");
        view = (View) finder.findRequiredView(source, R.id.iv_up_4, "field 'ivUp4'");
        target.ivUp4 = (ImageView) finder.castView(view, R.id.iv_up_4, "field 'ivUp4'");
        view = (View) finder.findRequiredView(source, R.id.iv_clean_4, "field 'ivClean4'");
        target.ivClean4 = (ImageView) finder.castView(view, R.id.iv_clean_4, "field 'ivClean4'");
        view = (View) finder.findRequiredView(source, R.id.ll_up_4, "field 'llUp4'");
        target.llUp4 = (LinearLayout) finder.castView(view, R.id.ll_up_4, "field 'llUp4'");
        // etId is the contact field whose text submitReport sends as "contact".
        view = (View) finder.findRequiredView(source, R.id.et_id, "field 'etId'");
        target.etId = (EditText) finder.castView(view, R.id.et_id, "field 'etId'");
    }

    /**
     * Clears every field that bind assigned, in the same order, so the activity stops holding view
     * references; after this the fields read null.
     */
    @Override
    public void unbind(T target) {
        target.rlBack = null;
        target.tvOk = null;
        target.rlTitle = null;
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
        target.ivUp4 = null;
        target.ivClean4 = null;
        target.llUp4 = null;
        target.etId = null;
    }
}

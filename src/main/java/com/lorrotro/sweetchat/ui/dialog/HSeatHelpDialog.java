/*
 * Shows a bottom sheet that explains seat grades: three selectable tabs swap a seat image and an
 * info text taken from a SeatGradeModel. onCreate inflates the layout, binds the views, preselects
 * the first tab and wires the tab and close clicks, and onStart rebinds the views and pins the
 * window to the bottom at full width. The model has to be set through setSeatModel before the
 * first show, because onCreate reads it once for the initial text and the click handlers read it
 * later. dismiss unbinds the views and onStart binds them again, so the view fields hold views
 * only from binding until dismiss.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.SeatGradeModel;
import com.lorrotro.sweetchat.utils.LanguageUtil;

import org.jsoup.helper.StringUtil;

public class HSeatHelpDialog extends Dialog {

    /**
     * Kept as the concrete activity so that onCreate can inflate the layout with its context.
     */
    public BaseActivity activity;

    @Bind(R.id.fl_close)
    public FrameLayout flClose;

    @Bind(R.id.iv_seat)
    public ImageView ivSeat;
    @Bind(R.id.iv_title)
    public ImageView ivTitle;

    @Bind(R.id.iv_v2)
    public ImageView ivV2;

    @Bind(R.id.iv_v1)
    public ImageView ivV1;

    @Bind(R.id.iv_v3)
    public ImageView ivV3;

    @Bind(R.id.tv_info)
    public TextView tvInfo;

    public HSeatHelpDialog(@NonNull BaseActivity context) {
        super(context, R.style.dialog_style);
        this.activity = context;
    }

    /**
     * May stay null; every read checks it first, and then the info text keeps whatever the layout
     * shows.
     */
    public SeatGradeModel seatModel;

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinding sets every bound view field to null, so nothing may touch those fields after
        // dismiss until onStart binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // Window features must be requested before any content is set, which is why this runs
            // ahead of setContentView at the end of onCreate.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_seat_help, null);
        ButterKnife.bind(this, view);

        // Starts on the first tab so that the selected state, the image and the text all match
        // before any click.
        ivV1.setSelected(true);
        ivSeat.setImageResource(R.drawable.boss_zuowei1);

        // Aligns the info text with the reading direction that LanguageUtil reports.
        if (LanguageUtil.isRtl()) {
            tvInfo.setGravity(Gravity.RIGHT);
        } else {
            tvInfo.setGravity(Gravity.LEFT);
        }
        if (seatModel != null) {
            String v1 = seatModel.getV1();
            // A blank value leaves the text from the layout in place instead of clearing it.
            if (!StringUtil.isBlank(v1)) {
                tvInfo.setText(v1);
            }
        }
        // Each tab handler clears the other two tabs, selects its own, swaps the seat image and
        // shows its own text; for example, tapping ivV2 while getV2 is blank selects ivV2 and
        // shows its image but keeps the text from the previous tab.
        ivV1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivV2.setSelected(false);
                ivV3.setSelected(false);
                ivV1.setSelected(true);
                ivSeat.setImageResource(R.drawable.boss_zuowei1);
                if (seatModel != null) {
                    String v1 = seatModel.getV1();
                    if (!StringUtil.isBlank(v1)) {
                        tvInfo.setText(v1);
                    }
                }
            }
        });
        ivV2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivV3.setSelected(false);
                ivV1.setSelected(false);
                ivV2.setSelected(true);
                ivSeat.setImageResource(R.drawable.boss_zuowei2);
                if (seatModel != null) {
                    String v2 = seatModel.getV2();
                    if (!StringUtil.isBlank(v2)) {
                        tvInfo.setText(v2);

                    }
                }
            }
        });
        ivV3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivV1.setSelected(false);
                ivV2.setSelected(false);
                ivV3.setSelected(true);
                ivSeat.setImageResource(R.drawable.boss_zuowei3);
                if (seatModel != null) {
                    String v3 = seatModel.getV3();
                    if (!StringUtil.isBlank(v3)) {
                        tvInfo.setText(v3);
                    }
                }
            }
        });
        flClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The content is attached only after the views are bound and wired, and after the feature
        // request above, which must come first.
        setContentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinds the fields on every show, since dismiss unbinds them and onCreate runs only once.
        ButterKnife.bind(this, getWindow().getDecorView());
        // A failure while adjusting the window is printed and ignored, so the dialog still shows
        // with its default placement.
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams wlp = window.getAttributes();
                if (wlp != null) {
                    // Full width with wrapped height, anchored to the bottom edge, lays the dialog
                    // out as a bottom sheet.
                    wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    wlp.gravity = Gravity.BOTTOM;
                    window.setAttributes(wlp);
                }
                window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Affects the initial text only if called before the first show; after that, only the tab
     * clicks pick up the new model.
     */
    public void setSeatModel(SeatGradeModel seatModel) {
        this.seatModel = seatModel;
    }
}

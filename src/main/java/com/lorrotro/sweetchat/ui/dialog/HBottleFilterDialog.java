/*
 * Bottom-anchored filter sheet for drift bottles with two single-choice groups, gender and
 * category. onCreateView inflates the layout and wires each option so that a tap stores its code
 * in gender or category and moves the selected state within its group. onStart then sizes the
 * window. The two public fields are the state shared between these listeners and the confirm
 * button, which hands both values to callBack and closes the sheet.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.drift_bottle.inter.BottleFilterCallBack;

/**
 * 描述：漂流瓶筛选dialog
 **/

@SuppressLint("ValidFragment")
public class HBottleFilterDialog extends DialogFragment {
    /**
     * Receives the chosen pair on confirm; it may be left null, in which case confirming only
     * closes the sheet.
     */
    public BottleFilterCallBack callBack;
    /**
     * Gender code: "0" for unlimited, "1" for male, "2" for female, as set by the three gender
     * options below.
     */
    public String gender = "0";
    /**
     * Category code: "0" for all, otherwise "lyric", "line" or "free" from the matching option.
     */
    public String category = "0";

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
        super.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Tapping outside closes the sheet without calling callBack, so the chosen values are not
        // reported.
        dialog.setCanceledOnTouchOutside(true);

        if (window != null) {
            // The no-title request has to come before the dialog gets its content, which
            // DialogFragment sets after onCreateView returns. The transparent background lets the
            // layout's own shape show.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_bottle_filter, container, false);
        TextView tv_unlimited = view.findViewById(R.id.tv_unlimited);
        TextView tv_male = view.findViewById(R.id.tv_male);
        TextView tv_female = view.findViewById(R.id.tv_female);
        TextView tv_all = view.findViewById(R.id.tv_all);
        TextView tv_sing = view.findViewById(R.id.tv_sing);
        TextView tv_lines = view.findViewById(R.id.tv_lines);
        TextView tv_free = view.findViewById(R.id.tv_free);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        // Start with the two options that match the default "0" values of gender and category.
        tv_unlimited.setSelected(true);
        tv_all.setSelected(true);
        // Each listener below clears the other options in its group before selecting itself, so
        // exactly one option per group stays selected. For example, tapping male after female sets
        // gender to "1" and leaves only male selected.
        tv_unlimited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "0";
                tv_male.setSelected(false);
                tv_female.setSelected(false);
                tv_unlimited.setSelected(true);
            }
        });
        tv_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "1";
                tv_female.setSelected(false);
                tv_unlimited.setSelected(false);
                tv_male.setSelected(true);
            }
        });
        tv_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "2";
                tv_unlimited.setSelected(false);
                tv_male.setSelected(false);
                tv_female.setSelected(true);
            }
        });
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category = "0";
                tv_sing.setSelected(false);
                tv_lines.setSelected(false);
                tv_free.setSelected(false);
                tv_all.setSelected(true);
            }
        });
        tv_sing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category = "lyric";
                tv_lines.setSelected(false);
                tv_free.setSelected(false);
                tv_all.setSelected(false);
                tv_sing.setSelected(true);
            }
        });
        tv_lines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category = "line";
                tv_free.setSelected(false);
                tv_all.setSelected(false);
                tv_sing.setSelected(false);
                tv_lines.setSelected(true);
            }
        });
        tv_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category = "free";
                tv_all.setSelected(false);
                tv_sing.setSelected(false);
                tv_lines.setSelected(false);
                tv_free.setSelected(true);
            }
        });
        // Reports the current gender and category, then closes. For example, tapping female and
        // then lines reports ("2", "line").
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onFilterChanged(gender, category);
                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Attributes are applied in onStart because the dialog's window exists by then. The
            // sheet is 326dp tall, spans the full width and sits at the bottom edge.
            attributes.height = SizeUtils.dp2px(326);
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
    }
}

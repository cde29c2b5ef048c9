/*
 * Shows a one-button notice as a DialogFragment whose message comes from the "info" string
 * argument. onCreateView styles the dialog window and fills the text. onStart sizes the window to
 * full width and content height, centered. The only button just closes the dialog.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;

public class HInfokDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is not checked for null here; it is non-null only when the fragment is shown
        // as a dialog rather than embedded as a plain view.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_info_ok, container, false);

        TextView tvInfo = view.findViewById(R.id.tv_info);
        TextView tvOk = view.findViewById(R.id.tv_ok);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // isEmpty is true both for a missing key, which gives null, and for an empty string;
            // in either case the layout's default text stays.
            if (!StringUtils.isEmpty(arguments.getString("info"))) {
                tvInfo.setText(arguments.getString("info"));
            }
        }

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    @Override
    public void dismiss() {
        // Closes with state loss allowed, so dismissing after the host activity has saved its
        // state does not throw.
        dismissAllowingStateLoss();
        super.dismiss();
    }
}

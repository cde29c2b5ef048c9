/*
 * Shows an invitation reward prompt as a DialogFragment built from its arguments. "name" and
 * "diamond" fill the result sentence, "diamond" also fills the reward count, and "woId" is handed
 * to the InviteCallback when OK is tapped. onStart centers the window at full width with a fixed
 * height each time the dialog starts.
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

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.interfaces.InviteCallback;

public class HInviteReceiveDialog extends DialogFragment {
    /**
     * Read only at tap time, so setting it after show() still works; a null callback only skips
     * the report.
     */
    public InviteCallback callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_invite_receive, container, false);

        TextView tvResult = view.findViewById(R.id.tv_result);
        TextView tvDiamond = view.findViewById(R.id.tv_diamond);
        TextView tvOk = view.findViewById(R.id.tv_ok);


        final Bundle arguments = getArguments();

        // With no arguments the layout's default texts stay and OK gets no listener, so tapping it
        // does nothing; touching outside or pressing Back still closes the dialog.
        if (arguments != null) {
            // Example: with diamond "50", the name and "50" fill the format string's placeholders
            // in order, and tvDiamond shows "*50".
            tvResult.setText(String.format(getResources().getString(R.string.invite_dialog_result), arguments.getString("name") , arguments.getString("diamond")));
            tvDiamond.setText("*" + arguments.getString("diamond"));


            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onInvite(arguments.getString("woId"));
                    }
                    dismiss();
                }
            });

        }

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // dp2px converts 196 dp to pixels for the device's density, so the height is fixed
            // instead of wrapping the content.
            params.height = SizeUtils.dp2px(196);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    @Override
    public void dismiss() {
        // Allows state loss, so closing after the host has saved its state does not throw.
        dismissAllowingStateLoss();
        super.dismiss();
    }

    public void setCallback(InviteCallback callback) {
        this.callback = callback;
    }
}

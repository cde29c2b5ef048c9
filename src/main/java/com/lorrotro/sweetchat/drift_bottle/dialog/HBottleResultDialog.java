/*
 * Shows a small confirm dialog with cancel and OK areas. OK tells the BottleResultCallBack through
 * onResult and then closes; cancel or a touch outside only closes. The callback is a plain field
 * set by setCallBack, so it must be set before the user taps OK. An instance that the fragment
 * manager re-creates has no callback, and OK then just closes.
 */
package com.lorrotro.sweetchat.drift_bottle.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.drift_bottle.inter.BottleResultCallBack;

public class HBottleResultDialog extends DialogFragment {
    public BottleResultCallBack callback;
    public HBottleResultDialog() {
    }

    public void setCallBack(BottleResultCallBack callback) {
        this.callback = callback;
    }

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
        dialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            // requestFeature has to run before content is added to the window, and onCreateView
            // runs before the fragment places this view into the dialog, so this order holds.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        View inflate = inflater.inflate(R.layout.dialog_bottle_resutl, container, false);
        RelativeLayout cancelRl = inflate.findViewById(R.id.rl_cancel);
        RelativeLayout okRl = inflate.findViewById(R.id.rl_ok);

        cancelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        okRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, OK acts the same as cancel.
                if (callback != null) {
                    callback.onResult();
                }
                dismiss();
            }
        });
        return inflate;
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so the size set here applies to the live window; 130dp
        // becomes 390px at density 3.
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.height = SizeUtils.dp2px(130);
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
    }
}

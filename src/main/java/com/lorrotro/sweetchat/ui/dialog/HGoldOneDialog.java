/*
 * Shows a centered, full-width alert with one message and one button. The caller creates it with a
 * host activity, fills info, okText and optionally the public callBack field, then calls show().
 * onCreate reads those fields once to inflate and fill the layout, so values set after the dialog
 * has first been created do not reach the screen. onStart resizes the window each time it starts.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.GoldDialogCallBack;

public class HGoldOneDialog extends Dialog {
    public BaseActivity activity;
    public String info;
    public String okText;
    /**
     * Has no setter in this class; it is read only when the button is tapped, so assigning it any
     * time before the tap is enough.
     */
    public GoldDialogCallBack callBack;

    public HGoldOneDialog(@NonNull BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        if (window != null) {
            // Must run before setContentView below, because Android rejects window features that
            // are requested after content has been added.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_gold_one, null);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        TextView tvOk = view.findViewById(R.id.tv_ok);

        // Appending an empty string turns a field that was never set into the text "null" instead
        // of throwing.
        tvInfo.setText(info + "");
        tvOk.setText(okText + "");

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onGoldCancel();
                }
                dismiss();
            }
        });
        setContentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
    }
}

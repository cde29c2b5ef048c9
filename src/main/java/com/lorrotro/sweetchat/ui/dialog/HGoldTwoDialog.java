/*
 * Shows a centered, full-width prompt with a message and two buttons, each of which reports to an
 * optional GoldDialogCallBack and then closes the dialog. Callers set the three texts and the
 * callback through the setters before show(). onCreate copies the texts into the inflated layout
 * only once, while the callback is looked up only at tap time. onStart reapplies width, height and
 * centering every time the dialog comes to the front.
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

public class HGoldTwoDialog extends Dialog {
    public BaseActivity activity;
    public String info;
    public String cancelText;
    public String okText;
    /**
     * May stay null; both click handlers check it and still dismiss the dialog without it.
     */
    public GoldDialogCallBack callBack;

    public HGoldTwoDialog(@NonNull BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setCallBack(GoldDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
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
            // Requested before setContentView, which Android requires for window features. The
            // transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_gold_two, null);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);

        // A text that was never set shows as "null", because string concatenation does not throw
        // on null.
        tvInfo.setText(info + "");
        tvCancel.setText(cancelText + "");
        tvOk.setText(okText + "");

        // Touching outside also closes the dialog because of setCanceledOnTouchOutside, but that
        // path calls neither callback method.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onGoldConfirm();
                }
                dismiss();
            }
        });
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

/*
 * Shows a centered confirmation dialog with an info text and cancel and OK buttons. OK notifies a
 * CountryDialogCallBack and both buttons dismiss. The text from setInfo is applied in onStart on
 * each show. The callback is read at click time, so a later setCallBack still takes effect.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Activity;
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

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.CountryDialogCallBack;

public class HCountryDialog extends Dialog {
    public Activity activity;
    /**
     * Copied into infoView in onStart; when null, the layout's own text stays.
     */
    public String info;
    public CountryDialogCallBack callBack;
    public TextView infoView;

    public HCountryDialog(@NonNull Activity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Touching outside dismisses without calling the callback.
        setCanceledOnTouchOutside(true);
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_country, null);
        infoView = inflate.findViewById(R.id.tv_info);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss and is skipped when none is set.
                if (callBack != null) callBack.onCountrySelected();
                dismiss();
            }
        });
        setContentView(inflate);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Fixed height of 122 dp converted to pixels by SizeUtils, about 244 px on a density
            // 2.0 screen.
            attributes.height = SizeUtils.dp2px(122);
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
        // infoView is found in onCreate, which Android runs before onStart, so it exists by the
        // time the text is applied here.
        if (info != null) infoView.setText(info);
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setCallBack(CountryDialogCallBack callBack) {
        this.callBack = callBack;
    }
}

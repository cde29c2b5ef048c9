/*
 * Centered help popup that shows a block of text with a close icon. The text must be given through
 * setContent before the first show, because onCreate reads it once. Text alignment follows the
 * locale, and dismissing also clears the bound view fields.
 */
package com.lorrotro.sweetchat.room.turn.dialog;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.utils.LanguageUtil;

//帮助弹窗
public class TurnHelpDialog extends Dialog {

    public BaseActivity activity;

    @Bind(R.id.iv_close)
    public ImageView ivClose;

    @Bind(R.id.tv_info)
    public TextView tvInfo;

    public String content;

    public TurnHelpDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Closes first, then unbinds, which sets ivClose and tvInfo to null.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            ButterKnife.unbind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除黑色边角
        Window window = getWindow();
        // Touching outside the dialog cancels it, as does the close icon.
        setCanceledOnTouchOutside(true);
        if (null != window) {
            // The feature request must come before setContentView, which is called at the end.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_turn_help, null);
        ButterKnife.bind(this, rootView);

        try {

            // The Arabic locale aligns the text to the right and other locales to the left.
            // Appending an empty string makes a null content show as "null".
            if (LanguageUtil.isArabicLocale()) {
                tvInfo.setGravity(Gravity.RIGHT);
            } else {
                tvInfo.setGravity(Gravity.LEFT);
            }
            tvInfo.setText(content + "");

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(rootView);
    }

    /**
     * Each show sizes the window to full width and content height, centered.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            Window window = getWindow();
            if (null != window) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (null != params) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.gravity = Gravity.CENTER;
                    window.setAttributes(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Builds a title-less menu from dialog_single_more that closes on an outside touch; each of its
 * two rows hands the tap to the SingleMoreCallBack and then closes the dialog. setTagStatus must
 * run before the first show, because onCreate reads tagStatus once to pick the label row's text,
 * and a later change does not relabel a dialog that is already created.
 */
package com.lorrotro.sweetchat.room.single.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.SingleMoreCallBack;

/**
 * The call screen's "more" menu: switch the label panel (tagStatus "1" turns it on, "2" off) or
 * report the other user.
 */
public class SingleMoreDialog extends Dialog {

    public BaseActivity activity;
    public String tagStatus;
    public SingleMoreCallBack callback;

    public SingleMoreDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    public void setTagStatus(String tagStatus) {
        this.tagStatus = tagStatus;
    }

    public void setCallback(SingleMoreCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // A window feature has to be requested before setContentView installs the layout,
            // which is why this comes ahead of it.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_single_more, null);
        TextView tvLabel = view.findViewById(R.id.tv_label);
        TextView tvReport = view.findViewById(R.id.tv_report);
        tvLabel.setText("1".equals(tagStatus) ? R.string.single_more_label_on : R.string.single_more_label_off);
        tvLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The status passed back is the one the dialog was built with, so the callback
                    // decides what the switch turns it into.
                    callback.onMoreItemClick(tagStatus);
                }
                dismiss();
            }
        });
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onMoreClick();
                }
                dismiss();
            }
        });
        setContentView(view);
    }
}

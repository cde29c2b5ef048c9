/*
 * Centred dialog that shows an image and a condition text taken from a XunzhangModel, and closes
 * when its OK button is pressed. The constructor inflates, binds and fills the views, onCreate
 * installs the content, and show sizes the window to its content.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.model.tab_mine.XunzhangModel;

public class HXunzhangDialog extends BaseDialog {
    @Bind(R.id.iv_xunzhang)
    public ImageView ivXunzhang;
    @Bind(R.id.tv_xz_tj)
    public TextView tvXzTj;
    @Bind(R.id.v1)
    public View v1;
    @Bind(R.id.tv_ok)
    public TextView tvOk;
    public View contentView;

    /**
     * model must be non-null; its image is loaded into ivXunzhang through the activity's
     * loadImage.
     */
    public HXunzhangDialog(@NonNull BaseActivity activity,XunzhangModel model) {
        super(activity);
        contentView= LayoutInflater.from(activity).inflate(R.layout.dialog_xunzhang,null);
        ButterKnife.bind(this,contentView);
        this.activity.loadImage(model.getImg(),ivXunzhang);
        tvXzTj.setText(model.getCondition_text());
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initCallback() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before setting the content view when the activity has no window.
        if (activity.getWindow() == null) return;
        // Unlike HUserelationDialog, this dialog closes on a back press or an outside touch.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(contentView);
    }
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

}

/*
 * Shows a single prize from a RoomSignModel. It uses the prize at index sign_total when that index
 * exists in the prize list, and the first prize otherwise. The caller sets the model before
 * show(). onCreate inflates the layout, binds views through HNoviceOverDialog$$ViewBinder, fills
 * in the prize text and image, and makes both the close area and the sign button dismiss the
 * dialog. onStart sizes the window on each show, and dismiss unbinds the views.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.RoomSignItemModel;
import com.lorrotro.sweetchat.model.RoomSignModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

/**
 * 新手预览
 */
public class HNoviceOverDialog extends Dialog {

    public BaseActivity activity;

    @Bind(R.id.tv_title)
    public TextView tvTitle;

    @Bind(R.id.iv_over)
    public ImageView ivOver;

    @Bind(R.id.tv_over)
    public TextView tvOver;

    @Bind(R.id.fl_over)
    public FrameLayout flOver;

    @Bind(R.id.tv_sign)
    public TextView tvSign;

    @Bind(R.id.fl_close)
    public FrameLayout flClose;

    /**
     * Read only in onCreate, which runs once on the first show, so it must be set before show().
     */
    public RoomSignModel signModel;

    public void setSignModel(RoomSignModel model){
        this.signModel = model;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }

    public HNoviceOverDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置点击周围是否消失
        this.setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialog = inflater.inflate(R.layout.dialog_novice_over, null);
        ButterKnife.bind(this, dialog);

        if (signModel != null) {
            int sign_total = signModel.getSign_total();
            List<RoomSignItemModel> prizes = signModel.getPrizes();
            // sign_total is used as a zero-based index. With 7 prizes and sign_total 2,
            // prizes.get(2), the third prize, is shown. Once sign_total reaches the list size, for
            // example 7 of 7, the branch below shows the first prize instead.
            if (prizes != null && sign_total < prizes.size()) {
                RoomSignItemModel model = prizes.get(sign_total);
                if (model != null) {
                    tvOver.setText("" + model.getMsg());
                    GlideUtils.loadUrlDefault(activity, model.getIcon(), ivOver);
                }
            } else if (prizes != null && prizes.size() > 0) {
                RoomSignItemModel model = prizes.get(0);
                if (model != null) {
                    tvOver.setText("" + model.getMsg());
                    GlideUtils.loadUrlDefault(activity, model.getIcon(), ivOver);
                }
            }
        }

        flClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Unlike HNoviceDialog, this sign button has no callback and only closes the dialog.
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                if (lp != null) {
                    // Same window setup as HNoviceDialog: full width, content height and centred,
                    // reapplied on every show, with any exception printed.
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.gravity = Gravity.CENTER;
                    window.setAttributes(lp);
                }
                //设置dialog动画
                window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows a full-screen preview of a shop item's des_img picture, which cannot be cancelled by back
 * or an outside touch and is closed with the close button. The constructor does the inflation,
 * binding, close-button wiring and image load, so the views exist before onCreate, which only sets
 * the prepared root view as content. show adds centring, an animation style and the full-screen
 * size.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class PreviewBackgroundDialog extends BaseDialog {
    @Bind(R.id.iv_preview)
    ImageView ivPreview;
    @Bind(R.id.rl_dialog)
    RelativeLayout rlDialog;
    @Bind(R.id.iv_close)
    ImageView ivClose;

    private View rootView;


    public PreviewBackgroundDialog(@NonNull BaseActivity activity, ShopHeadModel shopHeadModel) {
        super(activity);
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_priview_qp, null);
        ButterKnife.bind(this, rootView);
        initCallback();

        // A null shopHeadModel or a failure to start the load is caught, leaving ivPreview empty.
        try {
            GlideUtils.loadUrlDefault(this.activity, shopHeadModel.getDes_img(), ivPreview);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Final, so the constructor's call cannot reach a subclass override that would run before that
     * subclass is set up.
     */
    public final void initCallback() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity has no window, the content view is never set and the cancel flags keep
        // their defaults.
        if(activity.getWindow()==null){
            return;
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(rootView);
    }

    /**
     * Skipped while the activity is finishing. The window's gravity, animation and size are set
     * only after super.show().
     */
    @Override
    public void show() {
        // 添加动画
        if (!activity.isFinishing()) {
            try {
                super.show();
                Window window = getWindow();
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.dialog_scale_anim);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Left empty; all data loading happens in the constructor.
     */
    @Override
    public void initData() {
    }
}

/*
 * Shows a shop item's preview image in a centered, full-screen dialog that only its close button
 * can close. The constructor inflates and binds the layout, wires ivClose and starts loading the
 * model's des_img URL into ivPreview. onCreate then installs the view, and show places the window.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

public class HPreviewQpDialog extends BaseDialog {

    @Bind(R.id.iv_preview)
    ImageView ivPreview;
    @Bind(R.id.rl_dialog)
    RelativeLayout rlDialog;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    private View rootView;

    public HPreviewQpDialog(@NonNull BaseActivity activity, ShopHeadModel shopHeadModel) {
        super(activity);
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_priview_qp, null);
        ButterKnife.bind(this, rootView);

        setupCloseListener();

        // A failure while starting the image load, such as a null model, is printed and not
        // rethrown, so the dialog is still built, just without an image.
        try {
            GlideUtils.loadUrlDefault(activity, shopHeadModel.getDes_img(), ivPreview);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupCloseListener() {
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

        // Without an activity window the content view is left unset.
        if (activity.getWindow() == null) {
            return;
        }
        // Back presses and outside taps are both ignored, so ivClose is the only way to close the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        setContentView(rootView);
    }

    @Override
    public void show() {
        // Showing is skipped for a finishing activity, and errors from showing or sizing the
        // window are printed rather than thrown to the caller.
        if (activity.isFinishing()) {
            return;
        }

        try {
            super.show();

            Window window = getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialog_scale_anim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initCallback() {

    }

}

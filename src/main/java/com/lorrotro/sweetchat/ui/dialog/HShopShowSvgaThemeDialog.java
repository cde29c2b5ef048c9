/*
 * Shows a full-screen dialog that previews one shop item's image and closes only through its close
 * button, because back presses and outside taps are turned off. The constructor inflates the
 * layout, binds the views, wires the close button and starts a rounded image load from the model's
 * img. The model must therefore be non-null when the dialog is built. onCreate then attaches the
 * inflated view, and show sizes the window once it is visible.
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

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class HShopShowSvgaThemeDialog extends BaseDialog {
    public View contentView;
    @Bind(R.id.iv_theme)
    public ImageView ivTheme;
    @Bind(R.id.iv_close_zj)
    public ImageView ivCloseZj;
    @Bind(R.id.rl_zj_animate)
    public RelativeLayout rlZjAnimate;
    /**
     * Item whose image is shown; it is read once, in the constructor.
     */
    public ShopHeadModel shopHead;


    public HShopShowSvgaThemeDialog(@NonNull BaseActivity baseActivity,ShopHeadModel shopHead) {
        super(baseActivity);
        this.shopHead = shopHead;
        contentView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_store_svga_theme, null);
        // Binding must come before initListeners and the image load, since both use the bound
        // fields.
        ButterKnife.bind(this, contentView);
        initListeners();
        // The corner radius is 10 dp converted to pixels for the screen density; at density 2.0
        // that is 20 pixels.
        GlideUtils.loadCircleUrlDefault(activity,this.shopHead.getImg(),ivTheme, SizeUtils.dp2px(10));
    }

    @Override
    public void initCallback() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void initListeners() {
        ivCloseZj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an activity window, the cancel flags and content view are never applied, so the
        // dialog would show empty.
        if (activity.getWindow() == null) return;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(contentView);
    }
    @Override
    public void show() {
        // Showing is skipped for a finishing activity, and any exception from showing or sizing is
        // printed and swallowed.
        if (!activity.isFinishing()) {
            try {
                super.show();
                // Sizing runs after super.show(), so onCreate has already run and the window holds
                // the content view.
                Window window = getWindow();
                window.setGravity(Gravity.CENTER);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Centered dialog that shows a single prize from an EggModel: gift name, price, image, an optional
 * tag ribbon, and one of two background and title sets. Callers set the model with setEgg and the
 * style with setType before showing, because onStart reads both each time the dialog becomes
 * visible. onCreate inflates and binds the views once and wires both buttons to dismiss. dismiss
 * unbinds them, and onStart rebinds when it finds the fields cleared.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.haozhang.lib.SlantedTextView;

public class HBoxOneDialog extends Dialog {

    public BaseActivity activity;
    public View rootView;
    @Bind(R.id.iv_bg_one)
    public ImageView ivBgOne;
    @Bind(R.id.iv_bg_two)
    public ImageView ivBgTwo;
    @Bind(R.id.iv_title_one)
    public ImageView ivTitleOne;
    @Bind(R.id.iv_title_two)
    public ImageView ivTitleTwo;
    @Bind(R.id.iv_item_bg_big)
    public ImageView ivItemBgBig;
    @Bind(R.id.iv_item_bg_normal)
    public ImageView ivItemBgNormal;
    @Bind(R.id.iv_gift)
    public ImageView ivGift;
    @Bind(R.id.tv_day)
    public SlantedTextView tvDay;
    @Bind(R.id.rl_left)
    public RelativeLayout rlLeft;
    @Bind(R.id.rl_gift)
    public RelativeLayout rlGift;
    @Bind(R.id.rl_gift_all)
    public RelativeLayout rlGiftAll;
    @Bind(R.id.tv_name)
    public TextView tvName;
    @Bind(R.id.tv_diamond)
    public TextView tvDiamond;
    @Bind(R.id.rl_one)
    public RelativeLayout rlOne;
    public EggModel egg;
    public String type;
    @Bind(R.id.tv_define)
    public ImageView tvDefine;
    @Bind(R.id.tv_ok)
    public TextView tvOk;

    /**
     * Keeps the activity for inflating the layout and for loading the image in onStart.
     */
    public HBoxOneDialog(@NonNull BaseActivity context) {
        super(context);
        this.activity = context;
    }


    public void setEgg(EggModel egg) {
        this.egg = egg;
    }

    @Override
    public void dismiss() {
        // Unbinding sets every bound field to null through the view binder. A later show relies on
        // onStart to bind again, since onCreate runs only once per dialog.
        super.dismiss();
        ButterKnife.unbind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        if (window != null) {
            // The title feature must be requested before setContentView below, or the window
            // rejects it.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Inflated without a parent; the window attributes set in onStart decide its size instead.
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_box_one, null);
        ButterKnife.bind(this, rootView);

        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(rootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            //动画
            params.windowAnimations = R.style.dialog_scale_anim_egg;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        // tvName stands in for all bound fields. Null here means dismiss unbound them, so the
        // views are bound again to the same root view.
        if (tvName == null && rootView != null) {
            ButterKnife.bind(this, rootView);
        }
        // Any exception while filling the views is printed and the remaining steps are skipped, so
        // the dialog still shows.
        try {
            if (egg != null) {
                // An empty name, price or image URL leaves that view as it was.
                if (!TextUtils.isEmpty(egg.getGift_name())) {
                    tvName.setText(egg.getGift_name());
                }
                if (!TextUtils.isEmpty(egg.getPrice())) {
                    tvDiamond.setText(egg.getPrice());
                }
                if (!TextUtils.isEmpty(egg.getGift_img())) {
                    GlideUtils.loadUrlDefault(activity, egg.getGift_img(), ivGift);
                }
                // A caidan value of "0" shows the normal item background; any other value,
                // including null, shows the big one.
                if ("0".equals(egg.getCaidan())) {
                    ivItemBgBig.setVisibility(View.INVISIBLE);
                    ivItemBgNormal.setVisibility(View.VISIBLE);

                } else {
                    ivItemBgBig.setVisibility(View.VISIBLE);
                    ivItemBgNormal.setVisibility(View.INVISIBLE);

                }

                // INVISIBLE rather than GONE keeps the tag area's space, so the layout does not
                // shift.
                if (!StringUtils.isEmpty(egg.getTag_str())) {
                    try {
                        tvDay.setText(egg.getTag_str());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    rlLeft.setVisibility(View.VISIBLE);
                } else {
                    rlLeft.setVisibility(View.INVISIBLE);
                }
                //如果是特效蛋
                if ("magic".equals(type)) {
                    // Reached when type is "magic": it shows the first background and title set.
                    // Any other type, including null, takes the else branch with the second set.
                    ivBgTwo.setVisibility(View.INVISIBLE);
                    ivTitleTwo.setVisibility(View.INVISIBLE);
                    ivBgOne.setVisibility(View.VISIBLE);
                    ivTitleOne.setVisibility(View.VISIBLE);

                } else {
                    ivBgOne.setVisibility(View.INVISIBLE);
                    ivTitleOne.setVisibility(View.INVISIBLE);
                    ivBgTwo.setVisibility(View.VISIBLE);
                    ivTitleTwo.setVisibility(View.VISIBLE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Read in onStart, so it must be set before showing.
     */
    public void setType(String type) {
        this.type = type;
    }
}

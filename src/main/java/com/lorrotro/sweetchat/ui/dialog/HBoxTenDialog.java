/*
 * Shows a centered dialog that presents a list of EggModel results in a two-column grid, under one
 * of two background-and-title pairs. Touching outside does not close it. Callers should set type
 * and eggs before show. onCreate only inflates and binds the layout, while onStart, which runs on
 * each show, picks the header pair and installs the adapter. Both buttons only dismiss.
 */
package com.lorrotro.sweetchat.ui.dialog;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.ui.adapter.BoxResultAdapter;

import java.util.List;

public class HBoxTenDialog extends Dialog {
    @Bind(R.id.iv_bg_one)
    public ImageView ivBgOne;
    @Bind(R.id.iv_bg_two)
    public ImageView ivBgTwo;
    @Bind(R.id.iv_title_one)
    public ImageView ivTitleOne;
    @Bind(R.id.iv_title_two)
    public ImageView ivTitleTwo;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.rl_ten)
    public RelativeLayout rlTen;
    @Bind(R.id.tv_define)
    public ImageView tvDefine;
    @Bind(R.id.tv_ok)
    public TextView tvOk;
    /**
     * Host activity, used as the context for inflating, for the grid layout manager and for the
     * adapter.
     */
    public BaseActivity activity;
    public View contentView;
    /**
     * Only "magic" selects the first background and title; any other value, including null,
     * selects the second pair.
     */
    public String type;
    /**
     * Items handed to BoxResultAdapter; when null or empty, no adapter is installed.
     */
    public List<EggModel> eggs;

    public HBoxTenDialog(@NonNull BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setEggs(List<EggModel> eggs) {
        this.eggs = eggs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        setCanceledOnTouchOutside(false);
        if (window != null) {
            // The no-title feature has to be requested before setContentView below, since Android
            // rejects feature requests once content is added.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_box_ten, null);
        // Binding fills the @Bind fields from contentView, so the listeners below must be attached
        // after it.
        ButterKnife.bind(this, contentView);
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
        setContentView(contentView);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // Applied on every start: scale animation, full width, height wrapping the content,
            // centered.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.windowAnimations = R.style.dialog_scale_anim_egg;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
        // Failures while switching headers or building the list are caught and only printed, so
        // the dialog still shows.
        try {
            if ("magic".equals(type)) {
                // INVISIBLE rather than GONE keeps the hidden pair's space in the layout.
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
            if (eggs != null && eggs.size() > 0) {
                // A fresh adapter is built on every onStart, so eggs changed between shows appear
                // on the next show.
                BoxResultAdapter boxAdapter = new BoxResultAdapter(eggs, activity);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
                rvList.setLayoutManager(gridLayoutManager);
                rvList.setHasFixedSize(true);
                rvList.setAdapter(boxAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setType(String type) {
        this.type = type;
    }
}

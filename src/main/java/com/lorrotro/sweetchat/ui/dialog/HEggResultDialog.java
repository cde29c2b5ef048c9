/*
 * Shows the EggModel results in eggs, which the caller must set before the view is created.
 * onCreateView picks the layout by count. More than one egg fills a two-column grid and hides the
 * single-result block; exactly one egg shows its gift name and price in that block instead.
 * Touching outside doesn't close the window; only the tvDefine button dismisses it, and onStart
 * fixes the window's height.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragmentDialog;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.ui.adapter.EggResultAdapter;

import java.util.List;

@SuppressLint("ValidFragment")
public class HEggResultDialog extends BaseFragmentDialog {


    @Bind(R.id.tv_name)
    public TextView tvName;
    @Bind(R.id.tv_diamond)
    public TextView tvDiamond;
    @Bind(R.id.rl_one)
    public RelativeLayout rlOne;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.fl_ten)
    public FrameLayout flTen;
    @Bind(R.id.tv_define)
    public ImageView tvDefine;

    /**
     * Must be set before onCreateView runs; if null or empty, both result blocks keep their layout
     * visibility and nothing from the list is shown.
     */
    public List<EggModel> eggs;

    public HEggResultDialog() {
        super(null);
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
        super.dismiss();
    }

    @Override
    public void initCallback() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_egg_result, container, false);
        ButterKnife.bind(this, view);

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Unlike the rank and record dialogs, outside touches don't close this one; tvDefine is
        // the on-screen way out.
        dialog.setCanceledOnTouchOutside(false);
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (eggs != null && eggs.size() > 0) {
            // Ten eggs, for example, fill five rows of two in the grid while the single block is
            // hidden.
            if(eggs.size()>1){
                rlOne.setVisibility(View.GONE);
                flTen.setVisibility(View.VISIBLE);
                EggResultAdapter adapter = new EggResultAdapter(eggs,activity);
                GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
                rvList.setLayoutManager(layoutManager);
                rvList.setHasFixedSize(true);
                rvList.setAdapter(adapter);
            }else{
                rlOne.setVisibility(View.VISIBLE);
                flTen.setVisibility(View.GONE);
                EggModel model = eggs.get(0);
                // An empty or null name or price leaves the layout's own text in place.
                if(!TextUtils.isEmpty(model.getGift_name())){
                    tvName.setText(model.getGift_name());
                }
                if(!TextUtils.isEmpty(model.getPrice())){
                    tvDiamond.setText(model.getPrice());
                }
            }
        }

        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 510 dp tall, full width, centred; set after super.onStart so it applies to the
            // window already showing.
            attributes.height = SizeUtils.dp2px(510);
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
    }


}

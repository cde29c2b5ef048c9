/*
 * Shows a sign-in progress dialog as a DialogFragment. The caller assigns taskSignModel and
 * activity before the dialog is shown. onCreateView inflates the layout, binds the views through
 * the ButterKnife binder, fills in the sign-count text and draws the progress. updateSignProgress
 * maps a sign count to a progress value and to how many of the five receive icons are visible, and
 * onStart sizes the window. The bound view fields are valid only between onCreateView and
 * onDestroyView, where unbind clears them.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Activity;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.TaskSignModel;

public class HTaskSignDialog extends DialogFragment {
    @Bind(R.id.iv_money)
    public ImageView ivMoney;
    @Bind(R.id.tv_money)
    public TextView tvMoney;
    @Bind(R.id.iv_gift)
    public ImageView ivGift;
    @Bind(R.id.tv_gift)
    public TextView tvGift;
    @Bind(R.id.tv_sign)
    public TextView tvSign;
    @Bind(R.id.iv_gift_one)
    public ImageView ivGiftOne;
    @Bind(R.id.iv_gift_two)
    public ImageView ivGiftTwo;
    @Bind(R.id.iv_gift_three)
    public ImageView ivGiftThree;
    @Bind(R.id.iv_gift_four)
    public ImageView ivGiftFour;
    @Bind(R.id.iv_gift_five)
    public ImageView ivGiftFive;
    @Bind(R.id.iv_receive_one)
    public ImageView ivReceiveOne;
    @Bind(R.id.iv_receive_two)
    public ImageView ivReceiveTwo;
    @Bind(R.id.iv_receive_three)
    public ImageView ivReceiveThree;
    @Bind(R.id.iv_receive_four)
    public ImageView ivReceiveFour;
    @Bind(R.id.iv_receive_five)
    public ImageView ivReceiveFive;
    @Bind(R.id.pb_progress)
    public ProgressBar pbProgress;
    @Bind(R.id.iv_close)
    public ImageView ivClose;
    /**
     * Both fields are set by the caller before the dialog is shown. activity is read only when
     * taskSignModel is non-null, to fetch the format string resource.
     */
    public TaskSignModel taskSignModel;
    public Activity activity;

    /**
     * Calls dismissAllowingStateLoss before the normal dismiss; the close button also goes through
     * this override.
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
        super.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        //去掉背景
        Dialog dialog = getDialog();
        // getDialog() is dereferenced without a check, so this relies on the fragment being shown
        // as a dialog. A touch outside the dialog closes it.
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            // requestFeature must run before the window receives content, which is why the title
            // removal and the transparent background are applied in onCreateView rather than in
            // onStart.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View view = inflater.inflate(R.layout.dialog_task_sign, container, false);
        // Fills the @Bind fields through HTaskSignDialog$$ViewBinder. They are null until this
        // line, so nothing above it may touch them.
        ButterKnife.bind(this, view);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Without a model, tvSign keeps the layout's own text and the progress is left untouched.
        // The count is turned into a String with + "" as the format argument, so a count of 5 is
        // passed as "5".
        if (taskSignModel != null) {
            tvSign.setText(
                    String.format(
                            activity.getResources().getString(R.string.tian_249aba763258bbe488af3e79a381d265),
                            taskSignModel.getSign() + ""
                    )
            );
            updateSignProgress(taskSignModel.getSign());
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // After super.onDestroyView the view tree is gone. unbind nulls every bound field, so
        // updateSignProgress must not be called after this point.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Milestones at 3, 7, 14, 21 and 30 each reveal one more receive icon and set a fixed value;
     * counts between milestones use a linear formula for that stretch. Worked values: 1→3, 2→6,
     * 3→9, 4→12, 6→22, 7→30, 8→31, 13→46, 14→52, 15→53, 20→68, 21→73, 22→77, 29→91, 30→100.
     */
    public final void updateSignProgress(int signCount) {
        // Counts of zero or less and counts above 30 fall through every branch and change nothing.
        // Icons are only ever made visible, never hidden, so a later call with a smaller count
        // leaves the earlier icons showing.
        if (0 < signCount) {
            if (1 == signCount) {
                pbProgress.setProgress(3 * signCount);
            } else if (2 == signCount) {
                pbProgress.setProgress(3 * signCount);
            } else if (3 == signCount) {
                ivReceiveOne.setVisibility(View.VISIBLE);
                pbProgress.setProgress(9);
            } else if (3 < signCount && 7 > signCount) {
                ivReceiveOne.setVisibility(View.VISIBLE);
                pbProgress.setProgress(7 + 5 * (signCount - 3));
            } else if (7 == signCount) {
                ivReceiveOne.setVisibility(View.VISIBLE);
                ivReceiveTwo.setVisibility(View.VISIBLE);
                pbProgress.setProgress(30);
            } else if (7 < signCount && 14 > signCount) {
                ivReceiveOne.setVisibility(View.VISIBLE);
                ivReceiveTwo.setVisibility(View.VISIBLE);
                pbProgress.setProgress(28 + 3 * (signCount - 7));
            } else if (14 == signCount) {
                ivReceiveOne.setVisibility(View.VISIBLE);
                ivReceiveTwo.setVisibility(View.VISIBLE);
                ivReceiveThree.setVisibility(View.VISIBLE);
                pbProgress.setProgress(52);
            } else if (14 < signCount && 21 > signCount) {
                ivReceiveOne.setVisibility(View.VISIBLE);
                ivReceiveTwo.setVisibility(View.VISIBLE);
                ivReceiveThree.setVisibility(View.VISIBLE);
                pbProgress.setProgress(50 + 3 * (signCount - 14));
            } else if (21 == signCount) {
                ivReceiveOne.setVisibility(View.VISIBLE);
                ivReceiveTwo.setVisibility(View.VISIBLE);
                ivReceiveThree.setVisibility(View.VISIBLE);
                ivReceiveFour.setVisibility(View.VISIBLE);
                pbProgress.setProgress(73);
            } else if (21 < signCount && 30 > signCount) {
                ivReceiveOne.setVisibility(View.VISIBLE);
                ivReceiveTwo.setVisibility(View.VISIBLE);
                ivReceiveThree.setVisibility(View.VISIBLE);
                ivReceiveFour.setVisibility(View.VISIBLE);
                pbProgress.setProgress(75 + 2 * (signCount - 21));
            } else if (30 == signCount) {
                ivReceiveOne.setVisibility(View.VISIBLE);
                ivReceiveTwo.setVisibility(View.VISIBLE);
                ivReceiveThree.setVisibility(View.VISIBLE);
                ivReceiveFour.setVisibility(View.VISIBLE);
                ivReceiveFive.setVisibility(View.VISIBLE);
                pbProgress.setProgress(100);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, when the dialog window exists. The height is 530 dp converted
        // to pixels, the width matches the parent, and the window is centered.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = SizeUtils.dp2px(530);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;// 中间位置
            window.setAttributes(params);
        }
    }


}

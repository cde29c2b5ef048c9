/*
 * Lets the user pick one of three gender filters for bottle matching and reports the choice to a
 * BottleFilterCallBack. The starting choice comes from filterType, so setFilterType must be called
 * before the view is created. Each tap stores the new code, selects only the tapped option and at
 * once calls onFilterSelected. OK then calls onFilterChanged with the current code and "0" and
 * closes; closing by a touch outside skips onFilterChanged.
 */
package com.lorrotro.sweetchat.drift_bottle.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.drift_bottle.inter.BottleFilterCallBack;

// 漂流瓶匹配设置界面
public class HMatchFilterDialog extends DialogFragment {

    /**
     * Set through setCallBack; with none, taps still change the selection and OK only closes.
     */
    public BottleFilterCallBack callback;
    /**
     * Kept as a string code, compared with equals, and passed unchanged to both callback methods.
     */
    public String filterType = "0"; // 0-不限；1-男；2-女

    public HMatchFilterDialog() {
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setCallBack(BottleFilterCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
        super.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        View inflate = inflater.inflate(R.layout.dialog_match_filter, container, false);
        TextView unlimitedTv = inflate.findViewById(R.id.tv_unlimited);
        TextView maleTv = inflate.findViewById(R.id.tv_male);
        TextView femaleTv = inflate.findViewById(R.id.tv_female);
        TextView okTv = inflate.findViewById(R.id.tv_ok);

        // Any value other than "1" or "2", null included, shows the no-limit option as selected.
        if ("1".equals(filterType)) {
            maleTv.setSelected(true);
        } else if ("2".equals(filterType)) {
            femaleTv.setSelected(true);
        } else {
            unlimitedTv.setSelected(true);
        }

        unlimitedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option handler clears the other two options, so exactly one stays selected;
                // the three handlers differ only in which code and view they set.
                filterType = "0";
                maleTv.setSelected(false);
                femaleTv.setSelected(false);
                unlimitedTv.setSelected(true);
                if (callback != null) {
                    callback.onFilterSelected(filterType);
                }
            }
        });

        maleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterType = "1";
                femaleTv.setSelected(false);
                unlimitedTv.setSelected(false);
                maleTv.setSelected(true);
                if (callback != null) {
                    callback.onFilterSelected(filterType);
                }
            }
        });

        femaleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterType = "2";
                unlimitedTv.setSelected(false);
                maleTv.setSelected(false);
                femaleTv.setSelected(true);
                if (callback != null) {
                    callback.onFilterSelected(filterType);
                }
            }
        });

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The second argument is always "0" here.
                    callback.onFilterChanged(filterType, "0");
                }
                dismiss();
            }
        });
        return inflate;
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so these attributes reach its window.
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 221dp tall, full width and pinned to the bottom; at density 3 dp2px gives 663px.
            attributes.height = SizeUtils.dp2px(221);
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
    }
}

/*
 * A fragment-hosted dialog that shows a result text from its arguments under the key "result" and
 * closes when the OK label is tapped. onCreateView removes the title bar, makes the window
 * background transparent and fills the text only when the argument is non-blank. Otherwise the
 * layout's own text stays. onStart then sets the window to full width, 111 dp high and centered,
 * each time the fragment starts.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;

import org.jsoup.helper.StringUtil;

public class HSpeedResultDialog extends DialogFragment {

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss lets the dismissal commit even after the host's state has been
        // saved.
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
            // A window feature has to be requested before content is added to the window, which is
            // why this runs here in onCreateView.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // Color 0 is fully transparent, so only the layout's own background is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = inflater.inflate(R.layout.dialog_speed_result, container, false);
        Bundle arguments = getArguments();
        // A missing arguments bundle, or a result that is null, empty or only whitespace, leaves
        // tv_result unchanged.
        if (arguments != null && !StringUtil.isBlank(arguments.getString("result"))) {
            TextView tv_result = view.findViewById(R.id.tv_result);
            tv_result.setText(arguments.getString("result"));
        }
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The height is a fixed 111 dp in pixels; at density 3.0 that is 333 pixels.
            params.height = SizeUtils.dp2px(111);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }
}

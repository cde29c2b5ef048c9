/*
 * Shows a bottom panel with a title row and a cancel row, sized in onStart to full width and 121
 * dp tall. The fragment arguments drive the title: "result" sets its text, and "resultType" picks
 * which DynamicBottomCallBack method a tap on it runs. callBack must be set through setCallBack
 * before the title is tapped.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.DynamicBottomCallBack;

public class HDynamicBottomDialog  extends DialogFragment {
    public DynamicBottomCallBack callBack;

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
        super.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull  LayoutInflater inflater, @Nullable ViewGroup container, @Nullable  Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        if(window!=null){
            // requestFeature only works before the dialog's content is set, which is why it runs
            // here in onCreateView. The transparent background removes the default window fill
            // around the inflated layout.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_dynamic_bottom,container,false);
        TextView  txtCancel;
        TextView titleView = view.findViewById(R.id.txt_title);
        Bundle args = getArguments();
        // Without arguments, the title keeps its layout text and gets no click listener, so
        // tapping it does nothing.
        if(args!=null){
            String result = args.getString("result");
            if(!StringUtils.isEmpty(result)){
                titleView.setText(result);
            }

            final String resultType = args.getString("resultType");

            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Putting the literal first makes these checks null-safe. A missing
                    // resultType, or any value other than "0" or "1", calls neither method and
                    // only dismisses.
                    if("0".equals(resultType)){
                        callBack.delete();
                    }else  if("1".equals(resultType)){
                        callBack.onBottomShow();
                    }
                    dismiss();
                }
            });
        }
        txtCancel = view.findViewById(R.id.txt_cancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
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
        if(window!=null){
            WindowManager.LayoutParams params = window.getAttributes();
            // dp2px converts for screen density; for example, 121 dp at density 2.0 is 242 px.
            params.height = SizeUtils.dp2px(121);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public void setCallBack(DynamicBottomCallBack  callBack) {
        this.callBack = callBack;
    }
}

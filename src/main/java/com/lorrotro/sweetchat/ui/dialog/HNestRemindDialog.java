/*
 * Lets the user choose how a day reminder repeats: no reminder, monthly or yearly. The constructor
 * marks the option matching the given type as selected. Each option's click records its type code
 * in remindType, moves the selection and reports the code with a label to the
 * NestDayRemindCallBack before closing. onCreate installs the inflated view as content, and show
 * centers, sizes and animates the window.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.interfaces.NestDayRemindCallBack;

public class HNestRemindDialog extends BaseDialog {
    @Bind(R.id.tv_remind_no)
    public TextView tvRemindNo;
    @Bind(R.id.tv_remind_month)
    public TextView tvRemindMonth;
    @Bind(R.id.tv_remind_year)
    public TextView tvRemindYear;

    public View dialogView;
    /**
     * Holds 1, 3 or 4 after a click; before any click it keeps whatever type the caller passed in.
     */
    public int remindType;

    public HNestRemindDialog(@NonNull BaseActivity context,int type, final NestDayRemindCallBack callBack) {
        super(context);
        remindType = type;
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_nest_remind, null);
        ButterKnife.bind(this,dialogView);

        // 3 selects the monthly option and 4 the yearly one; every other value, such as 1 or 0,
        // falls to default and selects the no-reminder option. Listing default first does not
        // change which case matches.
        switch (remindType){
            default:
                tvRemindMonth.setSelected(false);
                tvRemindYear.setSelected(false);
                tvRemindNo.setSelected(true);
                break;
            case 3:
                tvRemindNo.setSelected(false);
                tvRemindYear.setSelected(false);
                tvRemindMonth.setSelected(true);
                break;
            case 4:
                tvRemindNo.setSelected(false);
                tvRemindMonth.setSelected(false);
                tvRemindYear.setSelected(true);
                break;
        }

        tvRemindNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exactly one option stays selected, because each handler deselects the other two
                // before selecting its own.
                remindType = 1;
                tvRemindMonth.setSelected(false);
                tvRemindYear.setSelected(false);
                tvRemindNo.setSelected(true);
                // When the callback is null, the click only updates the selection and closes the
                // dialog.
                if (callBack!=null){
                    // The second argument is the localized label for the chosen option, read from
                    // the activity's string resources.
                    callBack.onRemind(remindType,activity.getStrRes(R.string.cp_click_no));
                }
                dismiss();
            }
        });

        tvRemindMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remindType = 3;
                tvRemindNo.setSelected(false);
                tvRemindYear.setSelected(false);
                tvRemindMonth.setSelected(true);
                if (callBack!=null){
                    callBack.onRemind(remindType,activity.getStrRes(R.string.cp_month_every));
                }
                dismiss();
            }
        });

        tvRemindYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remindType = 4;
                tvRemindNo.setSelected(false);
                tvRemindMonth.setSelected(false);
                tvRemindYear.setSelected(true);
                if (callBack!=null){
                    callBack.onRemind(remindType,activity.getStrRes(R.string.cp_year_every));
                }
                dismiss();
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = activity.getWindow();
        if(window ==null){return;}
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(dialogView);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // If the dialog has no window yet, the gravity, animation and layout settings are skipped.
        if(window==null){return;}
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initCallback() {

    }
}

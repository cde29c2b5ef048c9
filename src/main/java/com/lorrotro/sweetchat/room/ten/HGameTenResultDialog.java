/*
 * Shows a game result near the bottom of the screen, as a text line plus four digit images.
 * Callers set the text, the numeric value and, optionally, a callback before the first show.
 * onCreate binds the layout, writes the text and calls updateNumberImages once. updateNumberImages
 * splits the value into tens, units, tenths and hundredths and passes each one to setDigitImage,
 * which picks a digit drawable. The help button forwards to the callback. The close button and
 * both event subscribers dismiss the dialog, and dismiss unbinds the views and unsubscribes it.
 */
package com.lorrotro.sweetchat.room.ten;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.GameTenCallBack;
import com.lorrotro.sweetchat.event.GameInviteEvent;
import com.lorrotro.sweetchat.event.GameTenEndEvent;
import com.lorrotro.sweetchat.utils.EventUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HGameTenResultDialog extends Dialog {

    @Bind(R.id.iv_help)
    public ImageView ivHelp;
    @Bind(R.id.iv_close)
    public ImageView ivClose;
    @Bind(R.id.tv_top)
    public TextView tvTop;
    @Bind(R.id.iv_point)
    public ImageView ivPoint;
    @Bind(R.id.iv_num_two)
    public ImageView ivNumTwo;
    @Bind(R.id.iv_num_one)
    public ImageView ivNumOne;
    @Bind(R.id.iv_num_three)
    public ImageView ivNumThree;
    @Bind(R.id.iv_num_four)
    public ImageView ivNumFour;
    @Bind(R.id.rl_num)
    public RelativeLayout rlNum;
    @Bind(R.id.tv_center)
    public TextView tvCenter;
    @Bind(R.id.tv_num)
    public TextView tvNum;
    @Bind(R.id.ll_gold)
    public LinearLayout llGold;

    public BaseActivity activity;
    /**
     * Written to tvNum only when it is non-null. Otherwise the layout's own text stays.
     */
    public String numText;
    /**
     * Boxed, so it stays null until setValue is called. In that case updateNumberImages throws
     * when it unboxes the value, and its catch falls back to four zero images.
     */
    public Double value;
    public GameTenCallBack callBack;

    public HGameTenResultDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    public void setCallBack(GameTenCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The window closes first. Any exception from unbinding or unsubscribing is then printed and
     * ignored.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            ButterKnife.unbind(this);
            EventUtil.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Invite events and ten-game end events arrive on the main thread. They close the dialog only
     * while it is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameInviteEvent(GameInviteEvent event) {
        try {
            if (isShowing())
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameTenEndEvent(GameTenEndEvent event) {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.dialog_game_ten_result, null);
        // Unlike in the help dialog, these steps are not wrapped in a try. A missing view or a
        // failed registration therefore ends onCreate with an exception.
        ButterKnife.bind(this, contentView);
        EventUtil.register(this);
        if (numText != null)
            tvNum.setText(numText);
        // Runs only here. A later setValue does not redraw the digits unless updateNumberImages is
        // called again.
        updateNumberImages();

        // The help icon does not dismiss the dialog. It only calls onGameStart, and does nothing
        // when no callback has been set.
        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onGameStart();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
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
            WindowManager.LayoutParams layoutparams = window.getAttributes();
            if (layoutparams != null) {
                layoutparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT;
                // y raises the window 50dp above the bottom edge, converted to pixels for the
                // screen density.
                layoutparams.y = SizeUtils.dp2px(50);
                layoutparams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutparams);
            }
        }
    }

    /**
     * The four image slots show tens, units, tenths and hundredths, in that order, and any digits
     * above the tens place are dropped. For 25.07 the slots get 2, 5, 0 and 7. For 123.45 the tens
     * digit is 2, so the slots show 2, 3, 4 and 5.
     */
    public final void updateNumberImages() {
        try {
            // A value of exactly zero skips the digit arithmetic and sets four zero images.
            if ((value == 0)) {
                ivNumOne.setBackgroundResource(R.drawable.ten_0_xhdpi);
                ivNumTwo.setBackgroundResource(R.drawable.ten_0_xhdpi);
                ivNumThree.setBackgroundResource(R.drawable.ten_0_xhdpi);
                ivNumFour.setBackgroundResource(R.drawable.ten_0_xhdpi);
            } else {
                // Values below 10, including negatives, get a zero in the tens slot.
                if (value >= 10) {
                    int digit = (int) (value / 10) % 10; // Lấy chữ số hàng chục
                    setDigitImage(ivNumOne, digit);
                } else {
                    ivNumOne.setBackgroundResource(R.drawable.ten_0_xhdpi);
                }
                // The cast truncates toward zero, so 7.9 gives 7. For a negative value the result
                // is negative, and setDigitImage then draws zero.
                int digit0 = (int) (value % 10); // Lấy chữ số hàng đơn vị
                setDigitImage(ivNumTwo, digit0);
                // The decimal digits are read from value's decimal form and truncate rather than
                // round. For 3.456, tenths is 4 and hundredths is 5; the third decimal is dropped.
                int digit1 = BigDecimal.valueOf(value).movePointRight(1).remainder(BigDecimal.TEN).intValue(); // Lấy chữ số thứ nhất sau dấu phẩy
                setDigitImage(ivNumThree, digit1);
                int digit2 = BigDecimal.valueOf(value).movePointRight(2).remainder(BigDecimal.TEN).intValue(); // Lấy chữ số thứ hai sau dấu phẩy
                setDigitImage(ivNumFour, digit2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ivNumOne.setBackgroundResource(R.drawable.ten_0_xhdpi);
            ivNumTwo.setBackgroundResource(R.drawable.ten_0_xhdpi);
            ivNumThree.setBackgroundResource(R.drawable.ten_0_xhdpi);
            ivNumFour.setBackgroundResource(R.drawable.ten_0_xhdpi);
        }
    }

    public void setNumText(String numText) {
        this.numText = numText;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    /**
     * Maps 1 through 9 to their drawables. The default branch covers 0 and any value outside 0 to
     * 9, so a negative digit or one of 10 or more shows as zero.
     */
    public final void setDigitImage(ImageView imageView, int digit) {
        switch (digit) {
            default:
                imageView.setBackgroundResource(R.drawable.ten_0_xhdpi);
                break;
            case 1:
                imageView.setBackgroundResource(R.drawable.ten_1_xhdpi);
                break;
            case 2:
                imageView.setBackgroundResource(R.drawable.ten_2_xhdpi);
                break;
            case 3:
                imageView.setBackgroundResource(R.drawable.ten_3_xhdpi);
                break;
            case 4:
                imageView.setBackgroundResource(R.drawable.ten_4_xhdpi);
                break;
            case 5:
                imageView.setBackgroundResource(R.drawable.ten_5_xhdpi);
                break;
            case 6:
                imageView.setBackgroundResource(R.drawable.ten_6_xhdpi);
                break;
            case 7:
                imageView.setBackgroundResource(R.drawable.ten_7_xhdpi);
                break;
            case 8:
                imageView.setBackgroundResource(R.drawable.ten_8_xhdpi);
                break;
            case 9:
                imageView.setBackgroundResource(R.drawable.ten_9_xhdpi);
                break;
        }
    }
}

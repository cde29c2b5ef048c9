/*
 * Builds a centered pop-up that shows a banner image from a BannerModel and, optionally, a
 * day/hour/minute time row. The constructor inflates the layout, binds its views, copies the image
 * and target URLs into bannerUrl and h5Url, loads the image, installs click handlers, and fills
 * either the Ar or the En time row according to mIsAr. onCreate then attaches the inflated view,
 * and show sizes and animates the window. Tapping the image opens h5Url in HToWebActivity, or
 * shows a toast when that URL is empty, and both paths dismiss the dialog.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.model.BannerTimeModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import org.jsoup.helper.StringUtil;

public class HExerciseDialog extends BaseDialog {
    /**
     * Inflated and bound in the constructor but attached only in onCreate, so the setup done in
     * the constructor carries over.
     */
    public View contentView;
    /**
     * Both URLs start empty, so a failed getBannerUrl sends a tap on the image down the toast
     * path.
     */
    public String bannerUrl = "";
    public String h5Url = "";
    @Bind(R.id.exercise_thumb_iv_id)
    public ImageView exerciseThumbIv;
    @Bind(R.id.exercise_close_iv_id)
    public ImageView exerciseCloseIv;

    @Bind(R.id.tv_day_en)
    public TextView tvDayEn;
    @Bind(R.id.tv_hour_en)
    public TextView tvHourEn;
    @Bind(R.id.tv_minute_en)
    public TextView tvMinuteEn;
    @Bind(R.id.ll_en)
    public LinearLayout llEn;
    @Bind(R.id.tv_minute_ar)
    public TextView tvMinuteAr;
    @Bind(R.id.tv_hour_ar)
    public TextView tvHourAr;
    @Bind(R.id.tv_day_ar)
    public TextView tvDayAr;
    @Bind(R.id.ll_ar)
    public LinearLayout llAr;

    @SuppressLint("CheckResult")
    public HExerciseDialog(@NonNull BaseActivity activity, BannerModel bannerModel, boolean mIsAr) {
        super(activity);
        contentView = LayoutInflater.from(activity).inflate(R.layout.msg_exercise_dialog, null);
        ButterKnife.bind(this, contentView);
        // Setup exceptions are caught and printed so construction still completes. A null
        // bannerModel, for example, is first caught inside getBannerUrl, leaving both URLs empty.
        // It then fails again at getNew_user_day, so the time rows keep their layout visibility.
        try {
            getBannerUrl(bannerModel);
            GlideUtils.loadUrlDefault(this.activity, bannerUrl, exerciseThumbIv);
            exerciseThumbIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // h5Url is read at tap time, and TextUtils.isEmpty treats null as empty, so a
                    // null getH5_url also shows the toast.
                    if (TextUtils.isEmpty(h5Url)) {
                        ToastHelper.showToast(HExerciseDialog.this.activity, getResString(R.string.tiaozhuandizhiweikon));
                        dismiss();
                    }else {
                        Intent intent = new Intent(HExerciseDialog.this.activity, HToWebActivity.class);
                        intent.putExtra("url", h5Url);
                        intent.putExtra("need_title", false);
                        HExerciseDialog.this.activity.launchActivity(intent);
                        dismiss();
                    }

                }
            });

            exerciseCloseIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Only the row matching mIsAr is changed, and the other keeps its layout visibility.
            // The row is shown only when all three values are non-blank: day "2", hour "5" and
            // minutes null hides it.
            if (mIsAr) {
                BannerTimeModel bannerTimeModel = bannerModel.getNew_user_day();
                if (null != bannerTimeModel) {
                    String day = bannerTimeModel.getDay();
                    String hour = bannerTimeModel.getHour();
                    String minutes = bannerTimeModel.getMinutes();
                    if (StringUtil.isBlank(day) || StringUtil.isBlank(hour) || StringUtil.isBlank(minutes)) {
                        llAr.setVisibility(View.GONE);
                    } else {
                        tvDayAr.setText(day + "");
                        tvHourAr.setText(hour + "");
                        tvMinuteAr.setText(minutes + "");
                        llAr.setVisibility(View.VISIBLE);
                    }
                } else {
                    llAr.setVisibility(View.GONE);
                }
            } else {
                // Same checks as the Ar branch, applied to the En views.
                BannerTimeModel bannerTimeModel = bannerModel.getNew_user_day();
                if (null != bannerTimeModel) {
                    String day = bannerTimeModel.getDay();
                    String hour = bannerTimeModel.getHour();
                    String minutes = bannerTimeModel.getMinutes();
                    if (StringUtil.isBlank(day) || StringUtil.isBlank(hour) || StringUtil.isBlank(minutes)) {
                        llEn.setVisibility(View.GONE);
                    } else {
                        tvDayEn.setText(day + "");
                        tvHourEn.setText(hour + "");
                        tvMinuteEn.setText(minutes + "");
                        llEn.setVisibility(View.VISIBLE);
                    }
                } else {
                    llEn.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a host window the method returns before setContentView, so the inflated view is
        // not attached.
        if (activity.getWindow() == null) return;
        // Besides the close icon, a touch outside the dialog or the back key also closes it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(contentView);
    }

    @Override
    public void show() {
        super.show();
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setWindowAnimations(R.style.dialog_scale_anim);
        // Full screen width and content height, centered on screen.
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // let the dialog take focus and interact with the input method
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
    /**
     * Left empty, because all interaction goes through the listeners set in the constructor.
     */
    @Override
    public void initCallback() {

    }

    /**
     * Copies the image and target URLs from the model. If reading throws, the exception is printed
     * and both fields keep their earlier values, which are empty strings at construction.
     */
    public final void getBannerUrl(BannerModel bannerModel){

        try {
            bannerUrl = bannerModel.getBanner_url();
            h5Url = bannerModel.getH5_url();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

/*
 * Shows up to seven daily prize slots filled from the prize list of a RoomSignModel, and marks as
 * selected the slots whose index is below sign_total. The caller sets the model and an optional
 * callback, then shows the dialog. onCreate inflates the layout, binds views through
 * HNoviceDialog$$ViewBinder, fills the slots and wires the close and sign clicks. onStart sizes
 * the window on each show, and dismiss unbinds the views.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.RoomNoviceCallBack;
import com.lorrotro.sweetchat.model.RoomSignItemModel;
import com.lorrotro.sweetchat.model.RoomSignModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

/**
 * 新手签到
 */
public class HNoviceDialog extends Dialog {

    public BaseActivity activity;

    @Bind(R.id.tv_title)
    public TextView tvTitle;

    @Bind(R.id.tv_top)
    public TextView tvTop;

    @Bind(R.id.iv_one)
    public ImageView ivOne;

    @Bind(R.id.tv_one)
    public TextView tvOne;

    @Bind(R.id.tv_tag_one)
    public TextView tvTagOne;

    @Bind(R.id.rl_one)
    public RelativeLayout rlOne;

    @Bind(R.id.iv_two)
    public ImageView ivTwo;

    @Bind(R.id.tv_two)
    public TextView tvTwo;

    @Bind(R.id.tv_tag_two)
    public TextView tvTagTwo;

    @Bind(R.id.rl_two)
    public RelativeLayout rlTwo;

    @Bind(R.id.iv_three)
    public ImageView ivThree;

    @Bind(R.id.tv_three)
    public TextView tvThree;

    @Bind(R.id.tv_tag_three)
    public TextView tvTagThree;

    @Bind(R.id.rl_three)
    public RelativeLayout rlThree;

    @Bind(R.id.iv_four)
    public ImageView ivFour;

    @Bind(R.id.tv_four)
    public TextView tvFour;

    @Bind(R.id.tv_tag_four)
    public TextView tvTagFour;

    @Bind(R.id.rl_four)
    public RelativeLayout rlFour;

    @Bind(R.id.iv_five)
    public ImageView ivFive;

    @Bind(R.id.tv_five)
    public TextView tvFive;

    @Bind(R.id.tv_tag_five)
    public TextView tvTagFive;

    @Bind(R.id.rl_five)
    public RelativeLayout rlFive;

    @Bind(R.id.iv_six)
    public ImageView ivSix;

    @Bind(R.id.tv_six)
    public TextView tvSix;

    @Bind(R.id.tv_tag_six)
    public TextView tvTagSix;

    @Bind(R.id.rl_six)
    public RelativeLayout rlSix;

    @Bind(R.id.iv_seven)
    public ImageView ivSeven;

    @Bind(R.id.tv_seven)
    public TextView tvSeven;

    @Bind(R.id.tv_tag_seven)
    public TextView tvTagSeven;

    @Bind(R.id.rl_seven)
    public RelativeLayout rlSeven;

    @Bind(R.id.rl_day)
    public RelativeLayout rlDay;

    @Bind(R.id.tv_sign)
    public TextView tvSign;

    @Bind(R.id.fl_close)
    public FrameLayout flClose;

    /**
     * Read only in onCreate, which a Dialog runs once on its first show. setSignModel must
     * therefore come before show(), and later changes are not displayed.
     */
    public RoomSignModel signModel;

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the window is dismissed and nulls every view field through
        // HNoviceDialog$$ViewBinder, so the fields stay null from then on.
        ButterKnife.unbind(this);
    }

    public HNoviceDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置点击周围是否消失
        this.setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // requestFeature must run before any content is set, which is why setContentView waits
            // until the end of onCreate.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // A colour value of 0 is fully transparent, so only the inflated layout's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without a parent, so the root view's layout_ attributes are not applied; the
        // window size comes from onStart instead.
        View dialog = inflater.inflate(R.layout.dialog_novice, null);
        ButterKnife.bind(this, dialog);

        if (signModel != null) {
            int sign_total = signModel.getSign_total();
            List<RoomSignItemModel> prizes = signModel.getPrizes();
            if (prizes != null && prizes.size() > 0) {
                // The cases have no break, so execution falls through from the matching case down
                // to case 2. With 5 prizes, slots five, four, three and two are filled here, then
                // slot one below. A list of one prize, or of more than 7, matches no case and
                // fills only slot one.
                switch (prizes.size()) {
                    case 7:
                        // Each slot is selected when sign_total exceeds its zero-based index. For
                        // example, sign_total 3 selects slots one to three and leaves slots four
                        // to seven unselected.
                        bindPrize(sign_total > 6, prizes.get(6), rlSeven, ivSeven, tvSeven);
                    case 6:
                        bindPrize(sign_total > 5, prizes.get(5), rlSix, ivSix, tvSix);
                    case 5:
                        bindPrize(sign_total > 4, prizes.get(4), rlFive, ivFive, tvFive);
                    case 4:
                        bindPrize(sign_total > 3, prizes.get(3), rlFour, ivFour, tvFour);
                    case 3:
                        bindPrize(sign_total > 2, prizes.get(2), rlThree, ivThree, tvThree);
                    case 2:
                        bindPrize(sign_total > 1, prizes.get(1), rlTwo, ivTwo, tvTwo);
                }
                bindPrize(sign_total > 0, prizes.get(0), rlOne, ivOne, tvOne);
            }
        }

        flClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The callback is optional. It runs before dismiss, while the view fields are still bound.
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onNoviceTipClick();
                }
                dismiss();
            }
        });
        setContentView(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                if (lp != null) {
                    // Full width, content height and centred. This is applied on every show
                    // because onStart runs each time the dialog becomes visible. Any exception is
                    // printed, and the window keeps its current attributes.
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.gravity = Gravity.CENTER;
                    window.setAttributes(lp);
                }
                //设置dialog动画
                window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null model leaves the slot untouched, so it keeps whatever text, image and visibility the
     * layout gives it. Concatenating with "" turns the message into a string, so a null message
     * shows as the text null.
     */
    public final void bindPrize(boolean sign, RoomSignItemModel model, RelativeLayout r, ImageView image, TextView m) {
        if (model != null) {
            m.setText("" + model.getMsg());
            GlideUtils.loadUrlDefault(activity, model.getIcon(), image);
            r.setSelected(sign);
            r.setVisibility(View.VISIBLE);
        }
    }

    public void setSignModel(RoomSignModel signModel) {
        this.signModel = signModel;
    }

    public RoomNoviceCallBack callBack;

    /**
     * Read at click time rather than in onCreate, so it can be set before or after show().
     */
    public void setCallBack(RoomNoviceCallBack callBack) {
        this.callBack = callBack;
    }
}

/*
 * Shows one won gift full screen, centered and with a scale animation: its name, diamond price and
 * image, a background chosen by the caidan flag, and an optional tag label. The caller passes the
 * EggModel through setEggModel. onCreate inflates the layout, binds the views and makes the
 * confirm button dismiss. onStart fills the views from the model each time the dialog starts.
 * Touching outside is switched off, and the confirm button dismisses the dialog.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.haozhang.lib.SlantedTextView;

/*
 * 描述：显示单个中奖礼物的弹窗
 */
public class HEggPrizeDialog extends BaseDialog {

    /**
     * These fields are assigned by HEggPrizeDialog$$ViewBinder and must stay non-private for it to
     * reach them.
     */
    @Bind(R.id.iv_gift)
    ImageView ivGift;//礼物图片
    @Bind(R.id.tv_day)
    SlantedTextView tvDay;//标签文字
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.rl_gift)
    RelativeLayout rlGift;//内容区域
    @Bind(R.id.tv_name)
    TextView       tvName;    //礼物名字
    @Bind(R.id.tv_diamond)
    TextView        tvDiamond;  //礼物钻石数量
    @Bind(R.id.rl_one)
    RelativeLayout  rlOne;      //显示钻石数量
    @Bind(R.id.tv_define)
    ImageView  tvDefine;   //确定按钮
    @Bind(R.id.iv_item_bg_big)
    ImageView ivItemBgBig;
    @Bind(R.id.iv_item_bg_normal)
    ImageView ivItemBgNormal;
    @Bind(R.id.rl_gift_all)
    RelativeLayout rlGiftAll;

    //窗口视图
    private View contentView;
    //egg
    private EggModel eggModel;

    public HEggPrizeDialog(@NonNull BaseActivity activity) {
        super(activity);
    }

    /**
     * Call before show: onStart reads the model, so a model set after onStart only appears on the
     * next start.
     */
    public void setEggModel(EggModel eggModel) {
        this.eggModel = eggModel;
    }

    @Override
    public void initCallback() {

    }

    /**
     * 取消
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void showToast2(String message) {

    }

    /**
     * 创建
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        setCanceledOnTouchOutside(false);
        // requestFeature must run before setContentView at the end of this method, or Android
        // throws.
        if (window != null) {
            //去掉弹窗的默认样式
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Inflated without a parent and then bound, so the fields are set before the click
        // listener uses tvDefine.
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_egg_prize, null);
        //绑定
        ButterKnife.bind(this, contentView);

        //领取
        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });


        // The view becomes the dialog's content only after binding and listener setup.
        setContentView(contentView);
    }

    /**
     * 界面显示前
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();

            //样式动画
            params.windowAnimations = R.style.dialog_scale_anim_egg;
            //大小
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Full width and height, centered; R.style.dialog_scale_anim_egg supplies the enter
            // and exit animation.
            params.gravity = Gravity.CENTER;

            //加载新的样式
            window.setAttributes(params);
        }

        //页面赋初值
        if (eggModel != null) {
            //礼物名字
            if (!TextUtils.isEmpty(eggModel.getGift_name())) {
                // Empty or null values leave whatever the view already shows.
                tvName.setText(eggModel.getGift_name());
            }

            //礼物钻石数量
            if (!TextUtils.isEmpty(eggModel.getPrice())) {
                tvDiamond.setText(eggModel.getPrice());
            }

            //礼物图片
            if (!TextUtils.isEmpty(eggModel.getGift_img())) {
                // Loads the image from its URL through GlideUtils, with the activity as context.
                GlideUtils.loadUrlDefault(activity, eggModel.getGift_img(), ivGift);
            }

            //根据彩蛋标记切换背景

            if ("0".equals(eggModel.getCaidan())){
                //普通
                ivItemBgBig.setVisibility(View.INVISIBLE);
                // Only the exact string "0" selects the normal background; any other value, null
                // included, shows the big one.
                ivItemBgNormal.setVisibility(View.VISIBLE);
            }else {
                ivItemBgBig.setVisibility(View.VISIBLE);
                ivItemBgNormal.setVisibility(View.INVISIBLE);
            }


            // A non-empty tag shows the label; otherwise rlLeft goes INVISIBLE, which hides it but
            // keeps its space.
            if (!StringUtils.isEmpty(eggModel.getTag_str())) {
                try {
                    // An exception while setting the slanted label text is printed, and the label
                    // area is still shown.
                    tvDay.setText(eggModel.getTag_str());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rlLeft.setVisibility(View.VISIBLE);
            } else {
                rlLeft.setVisibility(View.INVISIBLE);
            }
        }

    }
}

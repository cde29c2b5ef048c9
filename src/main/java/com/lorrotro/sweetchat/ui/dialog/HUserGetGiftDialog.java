/*
 * Shows a received-gift dialog as a DialogFragment, filling its text and image from string
 * arguments and offering two buttons. The receive button only dismisses. The send button opens a
 * chat with the account named in the arguments through YxSendMsgManager, then dismisses. Both
 * loading the image and opening the chat need the activity set through setActivity, and each step
 * is skipped when that activity is null.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManager;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

/**
 * 用户得到礼物
 */
public class HUserGetGiftDialog extends DialogFragment {
    /**
     * Stays null unless setActivity is called before the view is created or before the send button
     * is pressed.
     */
    public BaseActivity activity;

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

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
        // getDialog() is used without a null check, so the fragment must be shown as a dialog.
        // requestFeature has to come before the window gets content, which is why it sits here.
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View view = inflater.inflate(R.layout.dialog_user_get_gift, container, false);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        ImageView ivGift = view.findViewById(R.id.iv_gift);
        TextView tvDetail = view.findViewById(R.id.tv_detail);
        TextView tvReceive = view.findViewById(R.id.tv_receive);
        TextView tvSend = view.findViewById(R.id.tv_send);

        // Every argument is optional: a missing bundle or an empty value leaves the layout's own
        // text or image in place.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String giftDetail = arguments.getString("gift_detail");
            if (!StringUtils.isEmpty(giftDetail)) {
                tvInfo.setText(MyCommonUtil.wrapLeftToRight(giftDetail));
            }
            String gift_img = arguments.getString("gift_img");
            // The image loads only when there is both an activity and a non-empty image URL.
            if (null != activity && !StringUtils.isEmpty(gift_img)) {
                GlideUtils.loadUrlDefault(activity, gift_img, ivGift);
            }
            String gift_num = arguments.getString("gift_num");
            if (!StringUtils.isEmpty(gift_num)) {
                tvDetail.setText(gift_num);
            }
        }

        tvReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no activity, no arguments or an empty account id, the click only dismisses.
                if (null != activity) {
                    if (null != arguments) {
                        String yunxin_accid = arguments.getString("yunxin_accid");
                        if (!StringUtils.isEmpty(yunxin_accid)) {
                            // A failure to open the chat is caught, its stack trace is printed,
                            // and a toast is shown from the activity's string resources; the
                            // dialog still dismisses afterwards.
                            try {
                                YxSendMsgManager.getInstance().openChatByAccount(
                                        activity, yunxin_accid
                                );
                            } catch (Exception e) {
                                e.printStackTrace();
                                activity.showToast(activity.getStrRes(R.string.user_page_im_error));
                            }
                        }
                    }
                }
                dismiss();
            }
        });

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Applied after super.onStart, when the window exists: the width matches the parent, the
        // height wraps the content, and the window is centered.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;// 中间位置
            window.setAttributes(params);
        }
    }


}

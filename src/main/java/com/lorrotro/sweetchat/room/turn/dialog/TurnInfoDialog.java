/*
 * Game-screen prompt with a message and up to two buttons whose labels and callbacks depend on
 * mode; each button wraps the optional PlateSendModel into a fresh PlateInfoModel for the
 * PlateInfoCallBack. It subscribes to the event bus in onCreate and unsubscribes in dismiss, and
 * it closes itself when any of four game-end or invite events arrives. Every setter must be called
 * before the first show, since onCreate reads the values once.
 */
package com.lorrotro.sweetchat.room.turn.dialog;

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

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PlateInfoCallBack;
import com.lorrotro.sweetchat.event.GameDiceEndEvent;
import com.lorrotro.sweetchat.event.GameInviteEvent;
import com.lorrotro.sweetchat.event.GamePlateEndEvent;
import com.lorrotro.sweetchat.event.GameTenEndEvent;
import com.lorrotro.sweetchat.model.PlateInfoModel;
import com.lorrotro.sweetchat.model.PlateSendModel;
import com.lorrotro.sweetchat.utils.EventUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TurnInfoDialog extends Dialog {

    public BaseActivity activity;

    public String content;

    public String cancelText;

    public String okText;

    /**
     * A value of 1 shows only OK, 2 shows only cancel, and any other value shows both.
     */
    public int mode;

    /**
     * Optional; when it is null, each button still sends a PlateInfoModel, just without setParams
     * being called.
     */
    public PlateSendModel sendModel;

    public PlateInfoCallBack callback;

    public TurnInfoDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSendModel(PlateSendModel sendModel) {
        this.sendModel = sendModel;
    }

    public void setCallback(PlateInfoCallBack callback) {
        this.callback = callback;
    }

    /**
     * Unregistering here pairs with the register call in onCreate, so bus events stop reaching a
     * closed dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            EventUtil.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is one of four main-thread subscribers that work the same way: each end or invite event
     * closes the dialog only while it is showing, so a hidden dialog ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameDiceEndEvent(GameDiceEndEvent event) {
        try {
            if (isShowing()) {
                dismiss();
            }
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gamePlateEndEvent(GamePlateEndEvent event) {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameInviteEvent(GameInviteEvent event) {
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
        //去除黑色边角
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        if (null != window) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_turn_info, null);
        // Subscribes the four handlers above; dismiss is where this is undone.
        EventUtil.register(this);

        TextView tvInfo = rootView.findViewById(R.id.tv_info);
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        TextView tvOk = rootView.findViewById(R.id.tv_ok);

        // Appending an empty string turns a null content or label into the text "null" instead of
        // failing.
        tvInfo.setText(content + "");

        // For example, mode 2 hides OK and wires only cancel, which calls onPlateInfoLoaded; mode
        // 0, or any value other than 1 and 2, shows both buttons.
        switch (mode) {
            case 1:
                tvCancel.setVisibility(View.GONE);
                tvOk.setText(okText + "");
                // OK maps to onPlateInfoUpdated in every mode that shows it, and the dialog
                // dismisses even when no callback is set.
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != callback) {
                            // A new model is built on each click, so each callback gets its own
                            // instance, with sendModel passed to setParams when present.
                            PlateInfoModel model = new PlateInfoModel();
                            if (null != sendModel) {
                                model.setParams(sendModel);
                            }
                            callback.onPlateInfoUpdated(model);
                        }
                        dismiss();
                    }
                });
                break;
            case 2:
                tvOk.setVisibility(View.GONE);
                tvCancel.setText(cancelText + "");
                // Cancel maps to onPlateInfoLoaded, in this mode and in the default branch alike.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != callback) {
                            PlateInfoModel model = new PlateInfoModel();
                            if (null != sendModel) {
                                model.setParams(sendModel);
                            }
                            callback.onPlateInfoLoaded(model);
                        }
                        dismiss();
                    }
                });
                break;
            // Both buttons are visible here, with the same callback mapping as modes 1 and 2.
            default:
                tvOk.setText(okText + "");
                tvCancel.setText(cancelText + "");
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != callback) {
                            PlateInfoModel model = new PlateInfoModel();
                            if (null != sendModel) {
                                model.setParams(sendModel);
                            }
                            callback.onPlateInfoUpdated(model);
                        }
                        dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != callback) {
                            PlateInfoModel model = new PlateInfoModel();
                            if (null != sendModel) {
                                model.setParams(sendModel);
                            }
                            callback.onPlateInfoLoaded(model);
                        }
                        dismiss();
                    }
                });
                break;
        }

        // The content view is set last because requestFeature above must come before it.
        setContentView(rootView);
    }

    /**
     * Every show sizes the window to full width and content height, centered on screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);

        }
    }
}

/*
 * Shows a modal prompt with a message and one or two buttons, configured through setters and built
 * once in onCreate from whatever those setters stored. The type field picks the layout: 1 keeps
 * only the OK button, 2 keeps only the cancel button, and any other value, including the default
 * 0, shows both. A click builds a PlateInfoModel, copies the stored PlateSendModel into it when
 * there is one, reports it to the callback (OK as onPlateInfoUpdated, cancel as onPlateInfoLoaded)
 * and then closes the dialog. From onCreate on it is also an event-bus subscriber that closes
 * itself when any of four game events arrives, and dismiss unsubscribes it.
 */
package com.lorrotro.sweetchat.room.plate.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * 显示一个静态的弹框
 */
public class HPlateInfoDialog extends Dialog {

    /**
     * Context used to inflate the layout; the constructor also passes it to the Dialog superclass
     * with the dialog_style theme.
     */
    private BaseActivity activity;

    /**
     * Message text, read only in onCreate, so setInfo has to be called before the dialog is first
     * shown.
     */
    private String info;

    /**
     * Button labels; each is applied only to the button the chosen type leaves visible.
     */
    private String cancelText;
    private String okText;

    /**
     * Only the values 1 and 2 are tested, so setType(3), for example, behaves like the default and
     * shows both buttons.
     */
    private int type;

    /**
     * Optional payload copied into each PlateInfoModel handed to the callback; when null the
     * callback gets a fresh model with nothing copied.
     */
    private PlateSendModel sendModel;
    /**
     * Receiver of button results; when null a click only closes the dialog.
     */
    private PlateInfoCallBack callBack;
    /**
     * Applied once to the OK button's selected state in onCreate.
     */
    private boolean selected;

    public HPlateInfoDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    /**
     * super.dismiss() runs first. Any exception from EventUtil.unregister is caught and printed, so dismiss
     * never throws because of it.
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
     * Delivered on the main thread because of ThreadMode.MAIN, so the dialog can be touched
     * directly; the isShowing check skips closing a dialog that is already closed. The three
     * handlers below follow the same pattern for their own events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameDiceEndEvent(GameDiceEndEvent gameDiceEndEvent) {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameInviteEvent(GameInviteEvent gameInviteEvent) {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gamePlateEndEvent(GamePlateEndEvent gamePlateEndEvent) {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameTenEndEvent(GameTenEndEvent gameTenEndEvent) {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // An outside tap cancels the dialog, and Dialog.cancel goes through dismiss, so the
        // unregister step still runs.
        setCanceledOnTouchOutside(true);
        if (window != null) {
            // requestFeature has to come before setContentView at the end of this method, or the
            // window rejects it; the transparent background lets the layout draw its own shape
            // instead of the default dialog frame.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_plate_info, null);
        // Subscribes once the dialog is created; the matching unregister is in dismiss.
        EventUtil.register(this);
        TextView tvInfo=rootView.findViewById(R.id.tv_info);
        TextView tvCancel=rootView.findViewById(R.id.tv_cancel);
        TextView tvOk=rootView.findViewById(R.id.tv_ok);
        tvInfo.setText(""+info);
        tvOk.setSelected(selected);
        if(type==1){
            tvCancel.setVisibility(View.GONE);
            tvOk.setText(""+okText);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(callBack!=null){
                        // A new model is built on every click, so the callback never receives the
                        // same instance twice.
                        PlateInfoModel infoModel=new PlateInfoModel();
                        if(sendModel!=null){
                            infoModel.setParams(sendModel);
                        }
                        callBack.onPlateInfoUpdated(infoModel);
                    }
                    // dismiss runs even when there is no callback, so every button click closes
                    // the dialog.
                    dismiss();
                }
            });
        }
        else{
            if(type==2){
                tvOk.setVisibility(View.GONE);
                tvCancel.setText(""+cancelText);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(callBack!=null){
                            PlateInfoModel infoModel=new PlateInfoModel();
                            if(sendModel!=null){
                                infoModel.setParams(sendModel);
                            }
                            callBack.onPlateInfoLoaded(infoModel);
                        }
                        dismiss();
                    }
                });
            }
            else{
                // Any other type: both buttons stay visible and each is wired exactly as in the
                // single-button branches above.
                tvOk.setText(""+okText);
                tvCancel.setText(""+cancelText);
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(callBack!=null){
                            PlateInfoModel infoModel=new PlateInfoModel();
                            if(sendModel!=null){
                                infoModel.setParams(sendModel);
                            }
                            callBack.onPlateInfoUpdated(infoModel);
                        }
                        dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(callBack!=null){
                            PlateInfoModel infoModel=new PlateInfoModel();
                            if(sendModel!=null){
                                infoModel.setParams(sendModel);
                            }
                            callBack.onPlateInfoLoaded(infoModel);
                        }
                        dismiss();
                    }
                });
            }
        }
        setContentView(rootView);
    }

    @Override
    public void onStart() {
        // Applied in onStart, after the window exists, so each show fills the available width,
        // wraps its content height and is centered.
        super.onStart();
        final Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            win.setAttributes(lp);
        }
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    /**
     * Like the other setters this only stores the value; a change made after the first show does
     * not rebuild the buttons.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setSendModel(PlateSendModel sendModel) {
        this.sendModel = sendModel;
    }

    public void setCallBack(PlateInfoCallBack callBack) {
        this.callBack = callBack;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Shows a centered dialog for sending a friend request from one id to another, with an optional
 * message. The constructor inflates the layout, binds views through ButterKnife, and wires the two
 * buttons. Cancel hides the keyboard and closes the dialog. Ok hides the keyboard and calls
 * applyFriend, which sends a POST with request code 1000. The network callback assigned in
 * initCallback parses that code's reply as ApiListResponse, closes the dialog, and shows a toast.
 * On success it also notifies callback2.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.inter.AddFriendCallBack;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ResponseMessage;

import java.io.IOException;
import java.util.HashMap;

public class HApplyFriendDialog
        extends BaseDialog {

    @Bind(R.id.tv_notice)
    public TextView tvNotice;
    @Bind(R.id.rl_cancel)
    public RelativeLayout rlCancel;
    @Bind(R.id.rl_ok)
    public RelativeLayout rlOk;

    @Bind(R.id.add_friend_msg_et_id)
    public EditText mInputAddFriendMsgEt;

    /**
     * Listener told about a successful request, kept apart from the inherited callback field that
     * initCallback assigns for network replies.
     */
    public AddFriendCallBack callback2;

    public View contentView;

    /**
     * The two ids are sent as wowo_id and to_wowo_id by applyFriend.
     */
    public String fromWowoId;
    public String toWowoId;

    @Override
    public void initCallback() {
        // Only request code 1000 is parsed, and any other code yields null, which onSuccess then
        // ignores.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int reqCode, String resString) throws IOException {
                if (reqCode == 1000) {
                    return JSON.parseObject(resString, new TypeReference<ApiListResponse>() {
                    });
                } else {
                    return null;
                }
            }

            @Override
            public void onSuccess(int reqCode, Object response) {
                // Closes the dialog for every reply, before the result is checked, so a failed
                // request also closes it.
                dismiss();
                if (reqCode == 1000) {
                    // The cast relies on parseResponse having returned an ApiListResponse for code
                    // 1000, and it is read through ResponseMessage for isSuccessed and getMsg.
                    ResponseMessage result = (ApiListResponse) response;
                    if (result != null && result.isSuccessed()) {
                        ToastHelper.showToast(activity, activity.getStrRes(R.string.haoyoushenqingyifaso));
                        // callback2 is not null-checked, so the constructor's caller must pass a
                        // listener.
                        callback2.onAddFriend();
                        dismiss();
                    } else if (result != null) {
                        showToast(result.getMsg());
                    }
                }
            }

            @Override
            public void onError(int reqCode, int errCode, Exception e) {
                // Errors only show a toast and do not close the dialog, so the user can press ok
                // again.
                ToastHelper.showToast(activity, activity.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));
            }
        };

    }

    public HApplyFriendDialog(@NonNull BaseActivity activity, String fromWowoId, String toWowoId, AddFriendCallBack callback) {
        super(activity);
        this.callback2 = callback;
        this.fromWowoId = fromWowoId;
        this.toWowoId = toWowoId;
        // Inflated without a parent so onCreate can set it as the content view. Binding must come
        // right after this, because the listeners below use the bound fields.
        contentView = LayoutInflater.from(activity).inflate(R.layout.msg_apply_friend_dialog, null);
        ButterKnife.bind(this, contentView);

        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first, because show forces the soft input to be visible.
                hideKeyboard();
                dismiss();
            }
        });

        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                applyFriend();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no activity window, onCreate returns before setContentView and the dialog stays
        // empty.
        if (activity.getWindow() == null) {
            return;
        }
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        this.setContentView(contentView);

    }

    /**
     * After the base show, the dialog is centered with a scale animation and made full width with
     * content height. Clearing both focus flags lets the text field take focus so the keyboard can
     * open by itself.
     */
    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialog_scale_anim);
        dialogWindow.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Uses the dialog's decor view token. Any exception is printed and swallowed, so a keyboard
     * failure never stops the dismiss or the send that follows.
     */
    public final void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null && getWindow() != null) {
                inputManager.hideSoftInputFromWindow(getWindow().getDecorView()
                        .getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parameters start from getCommonParams and add both ids and a fixed status of "1". Request
     * code 1000 matches the branch in the callback.
     */
    public void applyFriend() {
        HashMap map = getCommonParams();
        map.put("wowo_id", fromWowoId);
        map.put("to_wowo_id", toWowoId);
        map.put("status", "1");
        // Input "  hi  " is trimmed and sent as "hi". Blank input is sent as an empty msg rather
        // than left out.
        String addMsg = mInputAddFriendMsgEt.getText().toString().trim();
        if (!TextUtils.isEmpty(addMsg)) {
            map.put("msg", addMsg);
        } else {
            map.put("msg", "");
        }
        request("POST", InterfaceAddress.setUserRelationAltUrl, map, 1000);
    }
}

/*
 * Shows a reply box for a drift bottle passed in the arguments under "driftBottleItem". It loads
 * the sender's avatar and posts a request tagged with event 1000 to fetch suggested reply text,
 * then puts any returned text into the edit box. The send button hands the typed text plus the
 * bottle's account id, id, voice and ts to OnSendCallBack, and the dialog stays open. The network
 * reply goes through the callback built in initCallback, which writes to the et field, so et must
 * be found before requestLike runs.
 */
package com.lorrotro.sweetchat.drift_bottle.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragmentDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.drift_bottle.inter.OnSendCallBack;
import com.lorrotro.sweetchat.drift_bottle.model.DriftBottleItem;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.io.IOException;
import java.util.HashMap;

@SuppressLint("ValidFragment")
public class HBottleRightLikeDialog extends BaseFragmentDialog {

    /**
     * Filled from the arguments in onCreateView and null until then; requestLike reads it without
     * a check, so it may only be called once a bottle was found.
     */
    public DriftBottleItem bottleItem;
    public OnSendCallBack sendCallBack;
    public EditText et;

    /**
     * sendCallBack hears the reply when send is tapped. A dialog that the fragment manager
     * re-created has none, and its send button does nothing.
     */
    public HBottleRightLikeDialog(@NonNull BaseActivity activity, OnSendCallBack sendCallBack) {
        super(activity);
        this.sendCallBack = sendCallBack;
    }

    public HBottleRightLikeDialog() {
        super(null);
    }


    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
        super.dismiss();
    }


    /**
     * Sends the base's device params plus wowo_id, the bottle owner's user id, as a POST. 1000 is
     * the event number that parseResponse and onSuccess match to recognise this reply.
     */
    public final void requestLike() {
        HashMap<String, String> params = getDeviceParams();
        params.put("wowo_id", bottleItem.getUser_id());

        sendRequest("POST", InterfaceAddress.replyWordsUrl, params, 1000);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        View inflate = inflater.inflate(R.layout.dialog_bottle_right_like, container, false);

        ImageView close = inflate.findViewById(R.id.close_id);
        ImageView headIv = inflate.findViewById(R.id.icon_head_id);
        TextView sendIv = inflate.findViewById(R.id.send_iv_id);
        et = inflate.findViewById(R.id.default_et_id);

        // Without arguments or a bottle item, no click listeners are set and no request goes out.
        // The close and send buttons then do nothing, and only a touch outside closes the dialog.
        if (getArguments() != null) {
            bottleItem = (DriftBottleItem) getArguments().getSerializable("driftBottleItem");
            if (bottleItem != null) {
                GlideUtils.loadUrl(activity, bottleItem.getIcon_url(), headIv);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                sendIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Blank or whitespace-only input is sent as "", otherwise the trimmed
                        // text; for example "  hi " becomes "hi".
                        String contentStr = "";
                        if (!TextUtils.isEmpty(et.getText().toString().trim()))
                            contentStr = et.getText().toString().trim();
                        if (sendCallBack != null)
                            sendCallBack.onSend(contentStr, bottleItem.getYunxin_accid(), bottleItem.getId(), bottleItem.getVoice(), bottleItem.getTs());
                    }
                });
                // Runs after et is found, since onSuccess writes the reply into et.
                requestLike();
            }
        }

        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 360dp tall, full width and centred; dp2px scales by screen density, so at density 2
            // this is 720px.
            attributes.height = SizeUtils.dp2px(360);
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void initCallback() {
        callback = new NetAndParseCallback() {

            @Override
            public Object parseResponse(int event, String responseStr) throws IOException {
                Object result = null;
                // Only event 1000 is parsed into an ApiStringResponse; any other event yields
                // null.
                if (1000 == event) {
                    result = JSON.parseObject(responseStr, new TypeReference<ApiStringResponse>() {
                    });
                }
                return result;

            }

            @Override
            public void onSuccess(int event, Object result) {
                if (1000 == event) {
                    try {
                        ApiStringResponse apiStringResponse = (ApiStringResponse) result;
                        if (apiStringResponse != null && apiStringResponse.isSuccessed()) {
                            String str = apiStringResponse.getResult();
                            if (!TextUtils.isEmpty(str)) {

                                // The cursor goes to the end of the trimmed text; with a reply
                                // "hello " the index is 5, just before the trailing space.
                                et.setText(str);
                                int index = et.getText().toString().trim().length();
                                et.setSelection(index);

                            }
                        } else {
                            // A null response also lands here; its getMsg call throws, this inner
                            // catch prints it, and no toast is shown.
                            try {
                                showToast4(apiStringResponse.getMsg());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int event, int errorCode, Exception exception) {
                // The event number is appended to the message, so a failed like request shows the
                // network error string followed by 1000.
                ToastHelper.showToast(activity, getResString(R.string.user_page_error_net_again) + event);
            }
        };
    }
}

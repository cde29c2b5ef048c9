/*
 * Lets the user edit a space name in a dialog fragment and saves it to the server. onCreateView
 * reads the "ukey" and "title" arguments, prefills the text field and wires the buttons. OK posts
 * the name with request type 600020, and the callback built in initCallback parses and handles
 * that same type. A successful save posts a NestChangeEvent and closes the dialog; onStart fixes
 * the window at 174 dp high and full width whenever the fragment starts.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.lorrotro.sweetchat.event.NestChangeEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.io.IOException;
import java.util.HashMap;

import org.jsoup.helper.StringUtil;

@SuppressLint("ValidFragment")
public class HNestNameDialog extends BaseFragmentDialog {

    /**
     * Replaced by the "ukey" argument whenever arguments exist; Bundle.getString gives null if
     * that key is missing.
     */
    public String userKey = "";


    public HNestNameDialog(@NonNull BaseActivity activity) {
        super(activity);
    }

    /**
     * The framework re-creates a fragment through a public no-argument constructor; this one hands
     * null to the base class as the activity.
     */
    public HNestNameDialog() {
        super(null);
    }

    @Override
    public void dismiss() {
        this.dismissAllowingStateLoss();
        super.dismiss();
    }

    public final void hideSoftInput() {

        try {

            // Needs the dialog window's decor view token, so every link of that chain is
            // null-checked first; any exception is printed and swallowed, so the calling click
            // handler still goes on to dismiss.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && getDialog() != null && getDialog().getWindow() != null) {

                imm.hideSoftInputFromWindow(getDialog().getWindow().getDecorView()
                        .getWindowToken(), 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window dialogWindow = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        if (dialogWindow != null) {
            // requestFeature has to run before the window's content is set, which in a
            // DialogFragment happens after onCreateView returns; the transparent background lets
            // only the inflated layout's own drawing show.
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Paired with the EventUtil.unregister call in onDestroyView.
        EventUtil.register(activity);
        View v = inflater.inflate(R.layout.dialog_nest_name, container, false);
        final EditText editText = v.findViewById(R.id.et_num);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_ok = v.findViewById(R.id.tv_ok);

        Bundle arguments = this.getArguments();
        if (arguments != null) {

            userKey = arguments.getString("ukey");
            String title = arguments.getString("title");

            if (!StringUtil.isBlank(title)) {
                editText.setText(title);
                // The cursor goes to the end of the title but no further than position 25: a
                // 30-character title puts it at 25, a 10-character one at 10.
                int len = title.length();
                if (len > 25) {
                    editText.setSelection(25);
                } else {
                    editText.setSelection(len);
                }
            }
        }


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportPoint("own_cp_editName_cancel");
                hideSoftInput();
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftInput();
                // Appending "" turns the Editable into a String; TextUtils.isEmpty then rejects
                // only empty text, so a name made of spaces is still sent.
                String name = editText.getText() + "";

                if (!TextUtils.isEmpty(name)) {

                    HashMap<String, String> params = activity.getBaseParams();
                    params.put("ukey", userKey);
                    params.put("space_name", name);
                    // 600020 is the request type that parseResponse and onSuccess below match on;
                    // with any other number the response would be neither parsed nor handled.
                    sendRequest("POST", InterfaceAddress.saveSpaceNameUrl, params, 600020);

                } else {
                    activity.showToast(HNestNameDialog.this.getResString(R.string.qingshurucpkongjianm));
                }


                reportPoint("own_cp_editName_secuss");
            }
        });

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPoint("own_cp_editName_input");
            }
        });

        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtil.unregister(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // dp2px converts 174 dp to pixels for the current screen density, giving a fixed
            // height rather than one that wraps the content.
            lp.height = SizeUtils.dp2px(174);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    public void initCallback() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int _requestType, String response) throws IOException {
                // Only this request type is parsed into an ApiStringResponse; for any other the
                // parser returns null.
                if (_requestType == 600020) {
                    return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                    });
                }
                return null;
            }

            @Override
            public void onSuccess(int _requestType, Object obj) {
                if (_requestType == 600020) {
                    ApiStringResponse response = (ApiStringResponse) obj;
                    if (response != null) {
                        // On success the result text is toasted, listeners are told to refresh and
                        // the dialog closes; a failure toasts the server message and leaves the
                        // dialog open so the name can be edited again.
                        if (response.isSuccessed()) {
                            showToast4(response.getResult());
                            //返回界面刷新
                            EventUtil.post(new NestChangeEvent());
                            dismiss();

                        } else {
                            showToast4(response.getMsg());
                        }
                    } else {
                        // A null parse result shows the retry message followed by the request
                        // type, for example the message with "600020" appended.
                        showToast4(HNestNameDialog.this.getResString(R.string.user_page_error_net_again) + _requestType);
                    }
                }
            }

            @Override
            public void onError(int netWorkCode, int _requestType, Exception e) {
                // Network failures append netWorkCode instead of the request type to the same
                // message.
                showToast4(HNestNameDialog.this.getResString(R.string.user_page_error_net_again) + netWorkCode);
            }
        };
    }
}

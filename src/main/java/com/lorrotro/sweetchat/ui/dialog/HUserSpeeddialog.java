/*
 * Shows a fragment dialog in one of two modes, chosen by the isBuy argument, and fills its texts
 * from the arguments bundle. On confirm it sends a POST whose request code ties it to a parser and
 * a success branch in initCallback. The activity is registered with EventUtil while the view
 * exists. A good response opens HSpeedResultDialog with a result line, posts EventRefreshGX and
 * closes this dialog. A failed or missing response only shows a toast and leaves the dialog open.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.annotation.SuppressLint;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragmentDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserItemModel;
import com.lorrotro.sweetchat.msg.module.EventRefreshGX;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.io.IOException;
import java.util.HashMap;

import org.jsoup.helper.StringUtil;

@SuppressLint("ValidFragment")
public class HUserSpeeddialog extends BaseFragmentDialog {
    /**
     * Keeps the given activity in the base class; onCreateView and the callback built in
     * initCallback both read it through activity.
     */
    public HUserSpeeddialog(@NonNull BaseActivity activity) {
        super(activity);
    }

    /**
     * No-argument form, which passes null to the base constructor in place of an activity.
     */
    public HUserSpeeddialog() {
        super(null);
    }

    /**
     * Set from the arguments in onCreateView and read again by both click listeners, so the mode
     * shown and the request sent agree as long as nothing else writes it.
     */
    public boolean buy = false;
    /**
     * userId goes into both requests; rid goes only into the one sent with code 600011.
     */
    public String userId;
    public String rid;

    @Override
    public void dismiss() {
        // The cancel button and both success branches of the callback close the dialog through
        // this method.
        dismissAllowingStateLoss();
        super.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Title removal and the transparent background are set here because a window feature has
        // to be requested before the content view is added.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Paired with the unregister in onDestroyView, so the activity stays registered only while
        // this dialog's view exists.
        EventUtil.register(activity);
        View view = inflater.inflate(R.layout.dialog_user_speed, container, false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_info = view.findViewById(R.id.tv_info);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_num = view.findViewById(R.id.tv_num);
        ImageView iv_speed = view.findViewById(R.id.iv_speed);
        TextView tv_time = view.findViewById(R.id.tv_time);
        String number = "";
        String time = "";
        String title = "";
        String content = "";
        // A missing key makes its string null; the isBlank checks below treat null and blank alike
        // and keep the layout's own text in that case.
        Bundle bundle = getArguments();
        if (bundle != null) {
            buy = bundle.getBoolean("isBuy", false);
            number = bundle.getString("num");
            userId = bundle.getString("user_id");
            rid = bundle.getString("rid");
            title = bundle.getString("title");
            content = bundle.getString("content");
            time = bundle.getString("day");
        }
        // In buy mode the title, info and button texts come from fixed resources, the title,
        // content and day arguments are ignored, and tv_time is hidden.
        if (buy) {
            tv_title.setText(activity.getStrRes(R.string.kuoguanxiwei_fd6bb0c7265332f650abbd95485133e6));
            tv_info.setText(R.string.kuoweihoukeyongjiuze);
            tv_ok.setText(activity.getStrRes(R.string.lijigoumai_5fd2f9b1e50e043d2982307e186d88e6));
            tv_ok.setSelected(true);
            iv_speed.setSelected(true);
            tv_time.setVisibility(View.GONE);
        } else {
            if (!StringUtil.isBlank(title)) {
                tv_title.setText(title);
            }
            if (!StringUtil.isBlank(content)) {
                tv_info.setText(content);
            }
            // For a day argument of "7" the label reads "7", a space, then the cp_days string.
            if (!StringUtil.isBlank(time)) {
                tv_time.setText(time + " " + activity.getStrRes(R.string.cp_days));
            }
        }
        // The count is shown in both modes.
        if (!StringUtil.isBlank(number)) {
            tv_num.setText(number);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buy) {
                    reportPoint("own_click_gxp_clickKuoGXW_cancel");
                } else {
                    reportPoint("own_click_gxp_jiasu_cancel");
                }
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map from getDeviceParams is extended for the current mode; the request code
                // given to sendRequest is what initCallback switches on to parse and handle the
                // reply.
                HashMap<String, String> params = getDeviceParams();
                if (buy) {
                    //购买
                    params.put("user_id", userId);
                    // Code 600012 is parsed as ApiObjResponse<UserItemModel> and 600011 as
                    // ApiStringResponse; changing a code here means changing it in both switches
                    // of initCallback.
                    sendRequest("POST", InterfaceAddress.BUY_RELATION_SLOT, params, 600012);
                    reportPoint("own_click_gxp_clickKuoGXW_buy");
                } else {
                    //加速
                    params.put("user_id",userId);
                    params.put("rid",rid);
                    sendRequest("POST", InterfaceAddress.RELATION_SPEED_UP, params, 600011);
                    reportPoint("own_click_gxp_jiasu_fanbei");
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onCreateView.
        EventUtil.unregister(activity);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Size is applied in onStart, once the dialog's window exists: a fixed height of 372 dp
        // converted to pixels, full width, centred.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = SizeUtils.dp2px(372);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    @Override
    public void initCallback() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String data) throws IOException {
                // Any other request code yields null here, and onSuccess then does nothing because
                // neither of its cases matches.
                switch (requestCode) {
                    case 600011:
                        return JSON.parseObject(data, new TypeReference<ApiStringResponse>() {});
                    case 600012:
                        return JSON.parseObject(data, new TypeReference<ApiObjResponse<UserItemModel>>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object obj) {
                switch (requestCode) {
                    case 600011:
                        // A null object means parsing returned nothing; that case shows the retry
                        // text with the request code appended, for example the message followed by
                        // 600011.
                        ApiStringResponse response = (ApiStringResponse) obj;
                        if (response != null) {
                            if (response.isSuccessed()) {
                                final HSpeedResultDialog resultdialog = new HSpeedResultDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("result", activity.getStrRes(R.string.fanbeichenggong_3222578a00208fc2718e7d438152950f));
                                resultdialog.setArguments(bundle);
                                // The result dialog is added through the activity's fragment
                                // manager, not this dialog's, so it outlives the dismiss below;
                                // commitAllowingStateLoss lets the add go through even after the
                                // activity state is saved.
                                activity.getSupportFragmentManager().beginTransaction().add(resultdialog, "speedResultDialog").commitAllowingStateLoss();
                                EventUtil.post(new EventRefreshGX());
                                dismiss();
                            } else {
                                showToast4(response.getMsg());
                            }
                        } else {
                            showToast4(getResString(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                    case 600012:
                        ApiObjResponse<UserItemModel> responseObj = (ApiObjResponse<UserItemModel>) obj;
                        if (responseObj != null) {
                            // Success also needs a non-null result, because its all_num count goes
                            // into the message; a successful reply with no result falls to the
                            // toast with its msg.
                            if (responseObj.isSuccessed() && responseObj.getResult() != null) {
                                final UserItemModel entity = responseObj.getResult();
                                final HSpeedResultDialog resultdialog = new HSpeedResultDialog();
                                Bundle bundle = new Bundle();
                                // all_num is turned into a string by concatenation and substituted
                                // into the format resource, so a count of 5 appears as "5" in the
                                // text.
                                bundle.putString("result", String.format(activity.getResources().getString(R.string.goumaichenggongguanx_fff3e0d6bbe69e2f53ea1dc16aa59efe), entity.getAll_num() + ""));
                                resultdialog.setArguments(bundle);
                                activity.getSupportFragmentManager().beginTransaction().add(resultdialog, "speedResultDialog").commitAllowingStateLoss();
                                EventUtil.post(new EventRefreshGX());
                                dismiss();
                            } else {
                                showToast4(responseObj.getMsg());
                            }
                        } else {
                            showToast4(getResString(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int statusCode, Exception e) {
                // Network errors show the same retry text and request code as a null parse result,
                // and the dialog stays open so the button can be pressed again.
                showToast4(getResString(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }
}

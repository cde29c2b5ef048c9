/*
 * Confirms converting the user's points into diamonds. onCreateView reads integral, inc_diamond,
 * key and info from the arguments, and the OK button posts them with the user id and the type
 * points_num under request code 600021. The callback from initCallback parses that reply as an
 * ApiObjResponse of MineIntegralModel. On success it posts a ChangeMineIntegralEvent with the new
 * points, opens an HSpeedResultDialog that carries the server message, and closes itself;
 * otherwise it shows a toast.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragmentDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.ChangeMineIntegralEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.MineIntegralModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.io.IOException;
import java.util.HashMap;

import org.jsoup.helper.StringUtil;

@SuppressLint("ValidFragment")
public class HMineIntegralDialog extends BaseFragmentDialog {
    /**
     * Read only in the OK handler, for the user id, and in the success handler, for the fragment
     * manager that shows the result dialog, so it must be set before the OK button is tapped.
     */
    public BaseActivity activity7;
    /**
     * These three are filled from the arguments in onCreateView; without arguments integral stays
     * 0 and incDiamond and key stay null, and they are sent as they are.
     */
    public int integral;
    public String incDiamond;
    public String key;
    /**
     * Passes null to the base constructor, which takes the activity when the dialog is attached.
     * activity7 must be assigned before OK is tapped.
     */
    public HMineIntegralDialog(){
        super(null);
    }
    @Override
    public void dismiss() {
        // Allows the dismissal to be committed even after the host has saved its instance state,
        // so closing from a late network callback does not throw.
        dismissAllowingStateLoss();
        super.dismiss();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //去除边框
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A tap outside the dialog closes it, the same as Cancel.
        dialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            //去除Title
            window.requestFeature(Window.FEATURE_NO_TITLE);
            //去除边框
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        EventUtil.register(activity);
        View inflate = inflater.inflate(R.layout.dialog_mine_integral, container, false);
        TextView tvInfo = inflate.findViewById(R.id.tv_info);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvOk = inflate.findViewById(R.id.tv_ok);
        Bundle arguments = getArguments();
        if(arguments != null){
            integral = arguments.getInt("integral");
            incDiamond = arguments.getString("inc_diamond");
            key = arguments.getString("key");
            String info = arguments.getString("info");
            // A blank or missing info keeps the text defined in the layout.
            if(!StringUtil.isBlank(info)){
                tvInfo.setText(info);
            }
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap params = getDeviceParams();
                params.put("user_id",activity7.getUser_2().getUser_id());
                // The server takes the amount as text, so an integral of 500 is sent as "500".
                params.put("num",integral+"");
                params.put("inc_diamond",incDiamond);
                params.put("key",key);
                params.put("type","points_num");
                // Code 600021 routes the reply to the matching cases in parseResponse and
                // onSuccess below.
                sendRequest("POST_NO_JM", InterfaceAddress.pointsToJewelUrl,params,600021);

            }
        });
        return inflate;
    }
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        if(window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The height is fixed at 134dp, converted to pixels for the screen density, and the
            // width spans the screen.
            attributes.height = SizeUtils.dp2px(134);
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
    }
    @Override
    public void initCallback() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String data) throws IOException {
                switch (requestCode){
                    case 600021 :
                        return JSON.parseObject(data,new TypeReference<ApiObjResponse<MineIntegralModel>>(){});
                    default:
                        // Any other code parses to null.
                        return null;
                }
            }
            @Override
            public void onSuccess(int requestCode, Object result) {
                switch (requestCode){
                    case 600021:
                        ApiObjResponse<MineIntegralModel> obj = (ApiObjResponse<MineIntegralModel>) result;
                        if(obj != null){
                            // Both the success flag and a non-null result are required; a success
                            // with no result falls to the toast with the server message.
                            if(obj.isSuccessed() && obj.getResult() != null){
                                MineIntegralModel result1 = obj.getResult();
                                EventUtil.post(new ChangeMineIntegralEvent(result1.getPoints()));
                                HSpeedResultDialog speedResultDialog = new HSpeedResultDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("result",obj.getMsg());
                                speedResultDialog.setArguments(bundle);
                                // Shown through activity7's fragment manager rather than this
                                // dialog's, because this dialog is dismissed on the next line.
                                speedResultDialog.show(activity7.getSupportFragmentManager(),"speedResultDialog");
                                dismiss();
                            }else{
                                showToast4(obj.getMsg());
                            }
                        }else{
                            // A null parse result shows the retry text with the request code
                            // appended, for example the text followed by 600021.
                            showToast4(getResString(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int errorType, Exception e) {
                showToast4(getResString(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }
}

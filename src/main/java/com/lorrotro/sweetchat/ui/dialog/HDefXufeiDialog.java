/*
 * Shows a DefInfoModel for a named target in a room: three images with texts, a title, and a
 * button labelled with price and days. Clicking the button posts a BuyDefEvent and closes the
 * dialog. The constructor inflates and binds the layout, fills the views from the model it is
 * given, and then calls requestDefInfo to post the user, def type and room to renewDefInfoUrl. On
 * a successful reply, the callback from initCallback replaces defInfo and refills every view,
 * including the description, which only that path sets.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.BuyDefEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.DefInfoModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.io.IOException;
import java.util.HashMap;

public class HDefXufeiDialog extends BaseDialog {

    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_des)
    public TextView tvDes;
    @Bind(R.id.iv_1)
    public ImageView iv1;
    @Bind(R.id.tv_1)
    public TextView tv1;
    @Bind(R.id.iv_2)
    public ImageView iv2;
    @Bind(R.id.tv_2)
    public TextView tv2;
    @Bind(R.id.iv_3)
    public ImageView iv3;
    @Bind(R.id.tv_3)
    public TextView tv3;
    @Bind(R.id.btn_xufei)
    public TextView btnXufei;
    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;

    public View rootView;
    public DefInfoModel defInfo;   //防护服信息
    public String roomId;
    public String targetName;

    public HDefXufeiDialog(@NonNull BaseActivity activity, DefInfoModel defInfo, String roomId, String targetName) {
        super(activity);
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_def_xufei, null);
        ButterKnife.bind(this, rootView);

        this.defInfo = defInfo;
        this.roomId = roomId;
        this.targetName = targetName;

        // Any exception while filling the views is printed and swallowed, and the views after the
        // failing line stay unset.
        try {
            this.activity.loadImage(defInfo.getImg_1(), iv1);
            this.activity.loadImage(this.defInfo.getImg_2(), iv2);
            this.activity.loadImage(this.defInfo.getImg_3(), iv3);
            tv1.setText(this.defInfo.getTxt_1());
            tv2.setText(this.defInfo.getTxt_2());
            tv3.setText(this.defInfo.getTxt_3());
            // The title joins four parts. For targetName "Amy" and def name "Cape", it reads the
            // xufei7 string, then "Amy", then the de string, then "Cape".
            tvTitle.setText(getResString(R.string.xufei7) + targetName + getResString(R.string.de)+ this.defInfo.getDef_name());
            // For price 50 and day 7, the text is "50", the zuan string, "7", then the
            // tianjixushouhu string.
            btnXufei.setText(this.defInfo.getPrice() + this.activity.getStrRes(R.string.zuan_48073bb8c7308bc79161c18afeaa9ad6) + this.defInfo.getDay() + this.activity.getStrRes(R.string.tianjixushouhu_a63c2b7dc7d5eb323a93edbe4cc09e90));
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnXufei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads defInfo at click time, so after a successful reply it posts the server
                // copy's def type. The dialog closes right after posting, and any further work is
                // left to whatever receives the event.
                EventUtil.post(new BuyDefEvent(HDefXufeiDialog.this.defInfo.getDef_type(), 1));
                HDefXufeiDialog.this.dismiss();
            }
        });

        //更多防护信息
        requestDefInfo();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(rootView);
    }

    @Override
    public void show() {
        if (!activity.isFinishing()) {
            try {
                super.show();
                Window dialogWindow = getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setWindowAnimations(R.style.dialog_scale_anim);
                dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initCallback() {
        // parseResponse and onSuccess work as a pair. parseResponse returns the fastjson parse of
        // the reply as ApiObjResponse<DefInfoModel>, and onSuccess casts data back to that type.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int respondCode, String response) throws IOException {
                return JSON.parseObject(response, new TypeReference<ApiObjResponse<DefInfoModel>>() {
                });
            }

            @Override
            public void onSuccess(int respondCode, Object data) {
                ApiObjResponse<DefInfoModel> apiObjResponse = (ApiObjResponse<DefInfoModel>) data;
                // A null or unsuccessful reply leaves defInfo and the views as the constructor set
                // them. onError below does nothing, so failed requests change nothing either.
                if (apiObjResponse != null && apiObjResponse.isSuccessed()) {
                    defInfo = apiObjResponse.getResult();
                    tvDes.setText(apiObjResponse.getResult().getDes());
                    activity.loadImage(defInfo.getImg_1(), iv1);
                    activity.loadImage(defInfo.getImg_2(), iv2);
                    activity.loadImage(defInfo.getImg_3(), iv3);
                    tv1.setText(defInfo.getTxt_1());
                    tv2.setText(defInfo.getTxt_2());
                    tv3.setText(defInfo.getTxt_3());
                    tvTitle.setText(getResString(R.string.xufei7) + targetName + getResString(R.string.de)+ defInfo.getDef_name());
                    btnXufei.setText(defInfo.getPrice() + activity.getStrRes(R.string.zuan_48073bb8c7308bc79161c18afeaa9ad6) + defInfo.getDay() + activity.getStrRes(R.string.tianjixushouhu_a63c2b7dc7d5eb323a93edbe4cc09e90));
                }

            }

            @Override
            public void onError(int respondCode, int errorCode, Exception e) {

            }
        };
    }

    public final void requestDefInfo() {
        // Starts from the common parameters and adds the user id, the def type as text (type 2
        // becomes "2") and the room id. The request code 1000664 is passed to request unchanged.
        HashMap<String, String> map = getCommonParams();
        map.put("user_id", activity.getUser_2().getUser_id());
        map.put("def_type", defInfo.getDef_type() + "");
        map.put("room_id", roomId);
        request("POST", InterfaceAddress.renewDefInfoUrl, map, 1000664);
    }

}

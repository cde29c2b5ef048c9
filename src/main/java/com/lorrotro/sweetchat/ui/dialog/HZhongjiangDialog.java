/*
 * Dialog that reads an image URL, a description and a title out of a JSON string and shows them,
 * with an OK button that closes it. All parsing and view setup happen in the constructor. onCreate
 * installs the bound layout, and show centres the window at the size of its content. Back presses
 * and outside touches also close it.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class HZhongjiangDialog extends BaseDialog {
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.iv_gift_icon)
    public ImageView ivGiftIcon;
    @Bind(R.id.tv_des)
    public TextView tvDes;
    @Bind(R.id.v1)
    public View v1;
    @Bind(R.id.tv_ok)
    public TextView tvOk;
    public View contentView;
    /**
     * The raw JSON is kept as given; the three fields below hold the values read from it and start
     * out empty.
     */
    public String jsonData;
    public String imgUrl = "";
    public String giftDes = "";
    public String titleText = "";
    public HZhongjiangDialog(@NonNull BaseActivity activity, String jsonData) {
        super(activity);
        contentView= LayoutInflater.from(activity).inflate(R.layout.dialog_zhongjiang,null);
        ButterKnife.bind(this,contentView);
        this.jsonData = jsonData;
        // A missing key keeps its empty default, and later keys are still read. For example,
        // {"img_url":"a","title":"t"} gives imgUrl "a" and titleText "t" while giftDes stays "".
        try {
            // If the string is not a valid JSON object, this line throws before any key is read,
            // the trace is printed and all three values stay empty, so the dialog still opens with
            // a blank title and description.
            JSONObject jsonObject = new JSONObject(this.jsonData);
            imgUrl = jsonObject.optString("img_url", imgUrl);
            giftDes = jsonObject.optString("gift_des", giftDes);
            titleText = jsonObject.optString("title", titleText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // loadImage receives imgUrl even when it is still the empty default.
        this.activity.loadImage(imgUrl,ivGiftIcon);
        tvDes.setText(giftDes);
        tvTitle.setText(titleText);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initCallback() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no activity window the content view is not set.
        if (activity.getWindow() == null) return;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(contentView);
    }
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

}

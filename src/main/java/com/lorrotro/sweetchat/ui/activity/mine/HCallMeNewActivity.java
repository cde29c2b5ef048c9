/*
 * Shows a contact value and a title taken from config. The user can copy that value to the system
 * clipboard, open HReportActivity from tv_jishu, or close the screen from the back row.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HReportActivity;

public class HCallMeNewActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.tv_jishu)
    public TextView tvJishu;
    @Bind(R.id.tv_title_name)
    public TextView tvTitleName;
    @Bind(R.id.tv_qq_data)
    public TextView tvQqData;
    @Bind(R.id.tv_copy_qq)
    public TextView tvCopyQq;
    public ClipboardManager clipboardManager;
    public ClipData clipData;

    @Override
    public void initParam() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initListener() {
        tvCopyQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard service and the clip are fetched fresh on every click; the fields
                // only keep the last ones used.
                clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                //创建一个类似于粘贴板的东西 ，将其属性设置为Label
                clipData = ClipData.newPlainText("Label", config.getQq_callme());
                //将clipData这个对象存放在我们创建的clipboardManager中
                clipboardManager.setPrimaryClip(clipData);
                // The copied text is config.getQq_callme() read again at click time, so it matches
                // what initView displayed only if config has not changed since then.
                showToast(getString(R.string.copy_success));
            }
        });

        tvJishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(HReportActivity.class);
            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_call_me_new);
        ButterKnife.bind(this);
        // Both texts come from config, so they show its values at the time the view is built.
        tvQqData.setText(config.getQq_callme());
        tvTitleName.setText(config.getCallme_title());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding again after super.onCreate reassigns the fields from the current content view.
        ButterKnife.bind(this);
    }
}

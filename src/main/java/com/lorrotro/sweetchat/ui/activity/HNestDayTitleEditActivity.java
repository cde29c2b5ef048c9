/*
 * Lets the user edit a single title and hands it back to the caller. The starting text comes from
 * the nestDayTitle extra and fills the input, and a text watcher keeps a length counter in step.
 * Save returns the input text under the same extra with result 200 and finishes. Back finishes
 * with no data, so the caller keeps its old title.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;

import org.jsoup.helper.StringUtil;

/**
 * 我的虔巢-纪念日标题编辑
 */

public class HNestDayTitleEditActivity extends BaseActivity {


    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_save)
    TextView rlSave;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.et_info)
    EditText etInfo;
    @Bind(R.id.tv_textnum)
    TextView tvTextnum;
    @Bind(R.id.v_top)
    View vTop;
    @Bind(R.id.v_bg)
    View vBg;

    /**
     * Starts as the incoming title, null when the extra is absent, and becomes the text returned
     * on save.
     */
    private String nestDayTitle;


    @Override
    public void initParam() {
        if (getIntent() != null) {
            nestDayTitle = getIntent().getStringExtra("nestDayTitle");
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_nest_day_title_edit);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        // The counter is set here only for a non-blank title; otherwise it keeps the layout's text
        // until the first edit.
        if (!StringUtil.isBlank(nestDayTitle)){
            etInfo.setText(nestDayTitle);
            // Shows the length over 20, e.g. a seven-character title shows 7/20.
            tvTextnum.setText(nestDayTitle.length()+"/20");
        }
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //提交
        rlSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is refused with a prompt; whitespace-only text passes this check and
                // is returned as it is.
                if (!StringUtils.isEmpty(etInfo.getText())){
                    nestDayTitle = etInfo.getText()+"";
                    Intent data = new Intent();
                    data.putExtra("nestDayTitle", nestDayTitle);
                    // The extra key must match the one HNestDayEditActivity reads in
                    // onActivityResult.
                    setResult(200, data);
                    finish();
                }else {
                    showToast(getStrRes(R.string.cp_fail_edit_info_no));
                }
            }
        });
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the counter after every change to the input, so typing, deleting and
                // pasting all update it.
                tvTextnum.setText(s.length()+"/20");
            }
        });
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


}

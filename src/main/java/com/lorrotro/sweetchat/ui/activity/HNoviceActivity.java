/*
 * Shows the activity_novice layout and closes when the rl_all view is tapped. It loads no data, so
 * its parameter, value, adapter and network hooks do nothing.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;

public class HNoviceActivity extends BaseActivity{

    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_novice);
        // Binding must come after setContentView so that rl_all can be found in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {

    }


}

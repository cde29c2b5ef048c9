/*
 * Shows a screen that pairs the user's and another user's photos, names and tab labels, and lets
 * the user swap or pick those labels. initView binds the views through ButterKnife; initListener
 * and initAdapter then use the bound fields, so both must run after initView. The grid's adapter
 * reports a picked item through UserelatonCallback, which writes both tab texts, and the swap icon
 * exchanges them. onDestroy unbinds the views.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.friend.views.DefaultItemAnimator;
import com.lorrotro.sweetchat.interfaces.UserelatonCallback;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.UserelationAdapter;
import com.lorrotro.sweetchat.ui.dialog.HSendRedPaperHelpDialog;

/**
 * 用户关系交换
 */
public class HUserelationActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    public ImageView ivBack;
    @Bind(R.id.iv_help)
    public ImageView ivHelp;
    @Bind(R.id.iv_change)
    public ImageView ivChange;
    @Bind(R.id.iv_photo)
    public ImageView ivPhoto;
    @Bind(R.id.iv_other_photo)
    public ImageView ivOtherPhoto;
    @Bind(R.id.tv_name)
    public TextView tvName;
    @Bind(R.id.iv_photo_sex)
    public ImageView ivPhotoSex;
    @Bind(R.id.tv_other_name)
    public TextView tvOtherName;
    @Bind(R.id.iv_other_photo_sex)
    public ImageView ivOtherPhotoSex;
    @Bind(R.id.tv_tab)
    public TextView tvTab;
    @Bind(R.id.tv_other_tab)
    public TextView tvOtherTab;
    @Bind(R.id.tv_heart)
    public TextView tvHeart;
    @Bind(R.id.et_heart)
    public EditText etHeart;
    @Bind(R.id.tv_send)
    public TextView tvSend;
    @Bind(R.id.rl_tab)
    public RecyclerView rlTab;
    @Bind(R.id.tv_change)
    public TextView tvChange;
    /**
     * Created in initAdapter and null until then.
     */
    public UserelationAdapter adapter;

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        // The layout must be set before binding, because binding searches this activity's view
        // tree for every bound id.
        setContentView(R.layout.activity_userelation);
        ButterKnife.bind(this);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates and shows a new help dialog with this activity as its context.
                new HSendRedPaperHelpDialog(HUserelationActivity.this).show();
            }
        });
        ivChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // keep the old text so both sides can be swapped
                String tab = "" + tvTab.getText();
                tvTab.setText(""+tvOtherTab.getText());
                tvOtherTab.setText(tab);
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public void initAdapter() {
        // With four columns, items fill rows left to right, so ten items take three rows of four,
        // four and two.
        rlTab.setLayoutManager(new GridLayoutManager(this, 4));
        // Declares that the list's own size does not depend on the adapter's contents, so item
        // changes need not re-measure it.
        rlTab.setHasFixedSize(true);
        // Keeps the list out of nested scrolling, so a scrolling parent handles the gestures.
        rlTab.setNestedScrollingEnabled(false);
        rlTab.setItemAnimator(new DefaultItemAnimator());
        adapter = new UserelationAdapter(this);
        adapter.setUserelatonCallback(new UserelatonCallback() {
            @Override
            public void onUserRelation(int position, String tabs, String otherTabs) {
                tvTab.setText(tabs);
                tvOtherTab.setText(otherTabs);

            }
        });
        rlTab.setAdapter(adapter);
    }

    @Override
    public void initNetCallback() {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy sets every bound view field to null, so nothing should
        // read them afterwards.
        ButterKnife.unbind(this);
    }
}

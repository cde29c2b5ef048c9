/*
 * Shows a centred dialog that cannot be cancelled, listing first-recharge rewards in a
 * three-column grid with one action button and a close icon. The constructor binds views from an
 * inflated layout, fills in the title and button text, builds the adapter and wires the clicks.
 * onCreate later sets that view as the content. The isPurchase flag picks both the button label
 * and the button's target: HPayCoinActivity when true, HStoreMyActivity otherwise.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.model.FirstPayModel;
import com.lorrotro.sweetchat.ui.activity.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.adapter.FistGiftAdapter;

public class HFirstGiftDialog extends BaseDialog {
    @Bind(R.id.tv_title_des)
    public TextView tvTitleDes;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.btn_go_pay)
    public TextView btnGoPay;
    @Bind(R.id.btn_close)
    public ImageView btnClose;

    public FirstPayModel firstPayModel;
    public FistGiftAdapter giftAdapter;
    public View contentView;
    public boolean isPurchase;

    public HFirstGiftDialog(@NonNull BaseActivity activity, FirstPayModel payModel, boolean isPurchase) {
        super(activity);
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_first_gift, null);
        ButterKnife.bind(this, contentView);
        this.firstPayModel = payModel;
        this.isPurchase = isPurchase;

        if (isPurchase) {
            btnGoPay.setText(getResString(R.string.now_purchase));
        } else {
            btnGoPay.setText(getResString(R.string.to_use));
        }

        // payModel must be non-null, because its description is read here before initAdapter's
        // null test. An empty or null description falls back to the default reward text.
        if (!StringUtils.isEmpty(this.firstPayModel.getFirstPayDes())) {
            tvTitleDes.setText(this.firstPayModel.getFirstPayDes() + "");
        } else {
            tvTitleDes.setText(getResString(R.string.now_recharge_and_you_will_receive_the_following_rewards));
        }
        // 初始化适配器
        initAdapter();
        bindClickListeners();
    }

    @Override
    public void initCallback() {

    }

    /**
     * 初始化适配器
     */
    public final void initAdapter() {
        // With no gift list, the RecyclerView gets no layout manager or adapter and stays empty.
        if (firstPayModel == null || firstPayModel.getGiftModels() == null) return;
        giftAdapter = new FistGiftAdapter(activity, firstPayModel.getGiftModels());
        // Three columns, so seven gifts, for example, fill two full rows and put one item on a
        // third.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(giftAdapter);
    }

    public final void bindClickListeners() {
        btnGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPurchase is read when the button is clicked, from the field set in the
                // constructor.
                if (isPurchase) {
                    activity.launchActivity(HPayCoinActivity.class);
                } else {
                    activity.launchActivity(HStoreMyActivity.class);
                }
                // The dialog closes after launching the next screen in either branch.
                dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a host window the dialog gets neither its content view nor its cancel settings.
        if (activity.getWindow() == null) {
            return;
        }
        // 点击空白处，dialog不消失
        setCanceledOnTouchOutside(false);
        // 点击返回键，dialog不消失
        setCancelable(false);
        // 设置dialog的view
        setContentView(contentView);
    }


    @Override
    public void show() {
        // Nothing is shown while the host activity is finishing. Any exception from showing or
        // from the window setup is only printed.
        if (!activity.isFinishing()) {
            try {
                super.show();
                Window window = getWindow();
                //设置弹窗的显示位置，居中
                window.setGravity(Gravity.CENTER);
                //设置弹窗进入和退出的动画
                window.setWindowAnimations(R.style.dialog_scale_anim);
                //宽度铺满，高度为内容显示的高度
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

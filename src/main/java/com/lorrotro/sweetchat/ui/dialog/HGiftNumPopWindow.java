/*
 * Shows a popup column of fixed gift quantities that reports the tapped quantity to a
 * GiftNumSelectCallBack and then closes. The constructor inflates and binds the layout, sizes the
 * popup at 67 by 280 dp, and gives each text view a listener with its own number. Only the top
 * entry depends on type, which can turn it into an "ALL" choice. Every call to dismiss, whether
 * from a choice, from toggle or from elsewhere, posts a GiftNumDismissEvent through EventUtil.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.GiftNumDismissEvent;
import com.lorrotro.sweetchat.interfaces.GiftNumSelectCallBack;
import com.lorrotro.sweetchat.utils.EventUtil;

public class HGiftNumPopWindow extends PopupWindow {

    @Bind(R.id.tv_1000)
    public TextView tv1000;
    @Bind(R.id.tv_999)
    public TextView tv999;
    @Bind(R.id.tv_399)
    public TextView tv399;
    @Bind(R.id.tv_177)
    public TextView tv177;
    @Bind(R.id.tv_99)
    public TextView tv99;
    @Bind(R.id.tv_70)
    public TextView tv70;
    @Bind(R.id.tv_30)
    public TextView tv30;
    @Bind(R.id.tv_10)
    public TextView tv10;
    @Bind(R.id.tv_5)
    public TextView tv5;
    @Bind(R.id.tv_1)
    public TextView tv1;

    public HGiftNumPopWindow(BaseActivity activity, int type, GiftNumSelectCallBack callBack) {
        // Inflated with no parent. The view becomes the popup's content and is also the source
        // ButterKnife searches for the ten ids.
        View contentView = View.inflate(activity, R.layout.dialog_gift_num, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setupAppearance();
        //设置弹窗宽和高
        setHeight(SizeUtils.dp2px(280));
        setWidth(SizeUtils.dp2px(67));
        // Type 1 relabels the top entry "ALL" and makes it report 99999. Type 0, and any value
        // other than 1, gives a plain 1000 that reports 1000.
        if (type == 0) {
            tv1000.setText("1000");
            tv1000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onSelectNum(1000);
                    dismiss();
                }
            });
        } else if (type == 1) {
            tv1000.setText("ALL");
            tv1000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onSelectNum(99999);
                    dismiss();
                }
            });
        } else {
            tv1000.setText("1000");
            tv1000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onSelectNum(1000);
                    dismiss();
                }
            });
        }
        // The remaining nine entries report fixed values, 999, 399, 177, 99, 70, 30, 10, 5 and 1,
        // and each one then dismisses the popup.
        tv999.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSelectNum(999);
                dismiss();
            }
        });
        tv399.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSelectNum(399);
                dismiss();
            }
        });
        tv177.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSelectNum(177);
                dismiss();
            }
        });
        tv99.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSelectNum(99);
                dismiss();
            }
        });
        tv70.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSelectNum(70);
                dismiss();
            }
        });
        tv30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSelectNum(30);
                dismiss();
            }
        });
        tv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSelectNum(10);
                dismiss();
            }
        });
        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSelectNum(5);
                dismiss();
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSelectNum(1);
                dismiss();
            }
        });
    }

    public final void setupAppearance() {
        // Being focusable lets the popup receive key events such as the back key while it is
        // showing.
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void dismiss() {
        // The event is posted after super.dismiss() returns, on every call, even when the popup
        // was not showing.
        super.dismiss();
        EventUtil.post(new GiftNumDismissEvent());
    }

    /**
     * 切换弹窗
     */
    public void toggle(View anchor) {
        // Shows the popup when hidden and dismisses it when shown, so one button can open and
        // close it. The -305 dp offset is 25 dp more than the 280 dp height, so when the platform
        // does not shift the popup to fit, its bottom edge sits 25 dp above the anchor's bottom
        // edge.
        if (!isShowing()) {
            this.showAsDropDown(anchor, 0, -SizeUtils.dp2px(305));
        } else {
            this.dismiss();
        }
    }
}

/*
 * Shows several won gifts at once as a two-column grid, in a centered, full-width dialog sized to
 * its content. The caller sets the list with setEggList. onCreate inflates and binds the layout
 * and makes the confirm button dismiss. onStart builds the grid adapter from the list when the
 * list holds at least one item.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.ui.adapter.EggResultAdapter;

import java.util.List;

/*
 * 描述：以列表显示多个中奖礼物的弹窗
 */
public class HEggPrizeListDialog extends BaseDialog {

    /**
     * These fields are assigned by HEggPrizeListDialog$$ViewBinder, so they stay non-private.
     */
    @Bind(R.id.rv_list)
    RecyclerView rvList;//显示礼物的列表
    @Bind(R.id.tv_define)
    ImageView tvDefine;//领取按钮
    @Bind(R.id.fl_ten)
    RelativeLayout flTen;//整个的区域

    //窗口视图
    private View contentView;
    //egg
    private List<EggModel> eggList;

    public HEggPrizeListDialog(@NonNull BaseActivity activity) {
        super(activity);
    }

    /**
     * Call before show; onStart reads the list and builds a new adapter from it on each start.
     */
    public void setEggList(List<EggModel> eggList) {
        this.eggList = eggList;
    }

    @Override
    public void initCallback() {

    }

    public void showToast2(String message) {

    }

    /**
     * 创建
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        setCanceledOnTouchOutside(false);
        // requestFeature must come before setContentView below, or Android throws.
        if (window != null) {
            //去掉弹窗的默认样式
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_egg_prize_list, null);
        //绑定
        ButterKnife.bind(this, contentView);

        //领取
        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(contentView);
    }

    /**
     * 界面显示前
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();

            //样式动画
            params.windowAnimations = R.style.dialog_scale_anim_egg;
            //大小
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The height follows the content, unlike the single-gift dialog, which fills the
            // screen.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;

            //加载新的样式
            window.setAttributes(params);
        }

        //页面赋初值
        if (eggList != null && eggList.size() > 0) {
            // A null or empty list sets no adapter, leaving the grid blank.
            EggResultAdapter adapter = new EggResultAdapter(eggList,activity);
            // Two columns, so e.g. 10 gifts fill 5 rows, and 3 gifts fill 2 rows with the last one
            // half empty.
            GridLayoutManager manager = new GridLayoutManager(activity, 2);
            rvList.setLayoutManager(manager);
            rvList.setHasFixedSize(true);
            rvList.setAdapter(adapter);
        }

    }
}

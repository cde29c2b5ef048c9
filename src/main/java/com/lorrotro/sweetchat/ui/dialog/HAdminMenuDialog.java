/*
 * Shows admin action buttons as a four-column grid in a bottom sheet. The constructor inflates
 * dialog_admin_menu, binds rvBtn and hands the button list and the dialog itself to
 * BtnAdminMenuAdapter. onCreate installs that prebuilt view as content and lets back or an outside
 * touch cancel the dialog. show then pins the window to the bottom at full width with the sheet
 * animation.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.model.chatroom.BtnInfoModel;
import com.lorrotro.sweetchat.ui.adapter.chatroom.BtnAdminMenuAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.util.List;

/**
 * 管理员操作菜单弹窗
 * **/
public class HAdminMenuDialog extends BaseDialog {

    @Bind(R.id.rv_btn)
    public RecyclerView rvBtn;

    public View contentView;
    public BtnAdminMenuAdapter adapter;

    public HAdminMenuDialog(@NonNull BaseActivity context, List<BtnInfoModel> list) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_admin_menu, null);
        ButterKnife.bind(this, contentView);
        // activity comes from BaseDialog; the dialog passes itself so the adapter holds a
        // reference to it.
        adapter = new BtnAdminMenuAdapter(activity, list, this);
        GridLayoutManager manager = new GridLayoutManager(activity, 4);
        rvBtn.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(10)));
        // 设置recyclerview布局网格样式
        rvBtn.setLayoutManager(manager);
        // 设置给recyclerview添加适配器
        rvBtn.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity has no window, this returns early and the content view is never set.
        if (activity.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(contentView);
    }


    @Override
    public void show() {
        super.show();
        // Window styling runs after super.show(), once the dialog's window exists. MATCH_PARENT
        // width with WRAP_CONTENT height makes the sheet span the screen and grow with the grid.
        Window window = getWindow();

       window.setGravity(Gravity.BOTTOM | Gravity.LEFT);//位于底部
       window.setWindowAnimations(R.style.ActionSheetDialogAnimation);//动画
       window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);


    }

    @Override
    public void initCallback() {

    }
}

/*
 * Shows a bottom sheet of game choices in a three-column grid and reports the picked game to a
 * listener the caller supplies. The caller sets the list with setModels and the listener with
 * setCallBack before the dialog is first shown, because onCreate reads both fields only once, when
 * it builds the adapter. Each pick from the adapter passes through the dialog's own relay, which
 * hands on the game code and info and then closes the sheet.
 */
package com.lorrotro.sweetchat.room.flag.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.BottomGameCallBack;
import com.lorrotro.sweetchat.model.BottomGameModel;
import com.lorrotro.sweetchat.room.flag.adapter.BottomGameAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.util.List;

public class HBottomGameDialog extends Dialog {

    public BaseActivity activity;
    public BottomGameCallBack callBack;
    public List<BottomGameModel> models;


    public HBottomGameDialog(@NonNull BaseActivity mActivity) {
        super(mActivity, R.style.dialog_style);
        activity = mActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping the area outside the sheet cancels it.
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background means only the inflated layout draws, not a default
            // window frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_game, null);
        RecyclerView rvBtn = contentView.findViewById(R.id.rv_btn);

        // Three columns; each model becomes one cell of the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);

        rvBtn.addItemDecoration(new SpaceItemDecoration(0,0,0,SizeUtils.dp2px(10)));
        rvBtn.setLayoutManager(gridLayoutManager);

        BottomGameAdapter bottomGameAdapter = new BottomGameAdapter(activity);

        // The relay dismisses only when a listener is set; with callBack null a tap does nothing
        // and the sheet stays open.
        bottomGameAdapter.setCallBack(new BottomGameCallBack() {
            @Override
            public void onGameSelected(String game_code, String info) {
                if (callBack != null) {
                    callBack.onGameSelected(game_code,info);

                    HBottomGameDialog.this.dismiss();
                }
            }
        });

        // Changing models after onCreate does not change the grid, since the adapter only receives
        // this one list.
        bottomGameAdapter.setNewData(models);

        rvBtn.setAdapter(bottomGameAdapter);

        setContentView(contentView);
    }

    @Override
    public void onStart() {
        // Runs on each show: the window spans the full width, its height follows the content, it
        // is pinned to the bottom edge and it uses the action-sheet animation style.
        super.onStart();
        try {
            Window window = this.getWindow();
            if (window != null) {

                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams != null) {
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.BOTTOM;
                    window.setAttributes(layoutParams);
                }
                window.setWindowAnimations(R.style.ActionSheetDialogAnimation);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    public void setCallBack(BottomGameCallBack callBack) {
        this.callBack = callBack;
    }

    public void setModels(List<BottomGameModel> models) {
        this.models = models;
    }
}

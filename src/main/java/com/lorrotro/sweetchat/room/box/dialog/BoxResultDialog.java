/*
 * Shows a list of DiceUserModel users in a bottom-anchored dialog, spread over one or two
 * horizontal rows, and closes itself after four seconds, on the close button or on a touch
 * outside. The list must be passed through setUserList before the dialog is first shown, because
 * onCreate inflates the layout, binds the views, sets up both RecyclerViews and fills them through
 * populateAdapters. A Handler created in onCreate drives the timed close, and dismiss removes its
 * pending runnable and unbinds the views.
 */
package com.lorrotro.sweetchat.room.box.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.room.box.adapter.BoxGameResultAdapter;

import java.util.List;

/**
 * 骰子宝 中奖结果
 */
public class BoxResultDialog extends Dialog {

    @Bind(R.id.iv_close)
    public ImageView ivClose;
    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;
    @Bind(R.id.iv_title)
    public ImageView ivTitle;
    @Bind(R.id.tv_result)
    public TextView tvResult;

    @Bind(R.id.rv_one)
    public RecyclerView rvOne;
    @Bind(R.id.rv_two)
    public RecyclerView rvTwo;

    /**
     * Serves as the context for inflating the layout, for both layout managers and for both
     * adapters.
     */
    public BaseActivity activity;
    /**
     * Read only by populateAdapters; null or empty leaves both rows without adapters.
     */
    public List<DiceUserModel> userList;

    public Handler handler;

    /**
     * The dialog_style theme is applied here; the window is adjusted further in onCreate and
     * onStart.
     */
    public BoxResultDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        // The dialog is closed first; removing the pending callbacks then stops the four-second
        // runnable from calling dismiss again, and unbind nulls the view fields. Any exception is
        // only printed.
        super.dismiss();
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            ButterKnife.unbind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        if (window != null) {
            // requestFeature has to run before content is added to the window, which happens only
            // at the end of onCreate.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            //去掉dialog默认的padding
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        LayoutInflater inflate = LayoutInflater.from(activity);
        View view = inflate.inflate(R.layout.dialog_box_result, null);
        // Binding works before setContentView because lookups search the freshly inflated tree,
        // not the window.
        ButterKnife.bind(this, view);

        try {
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
            layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvOne.setLayoutManager(layoutManager1);
            // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
            // some layout passes.
            rvOne.setHasFixedSize(true);

            LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
            layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvTwo.setLayoutManager(layoutManager2);
            rvTwo.setHasFixedSize(true);

            //关闭对话框
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the overridden dismiss, so the close button also clears the handler
                    // and unbinds the views.
                    dismiss();
                }
            });

            //赋值adapter
            populateAdapters();

            // new Handler() uses the looper of the thread running onCreate, so the close runnable
            // runs on that same thread 4 * 1000 = 4000 ms later.
            handler = new Handler();
            //定时关闭dialog
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Keeps an exception from dismiss inside the runnable instead of letting it
                    // escape into the looper.
                    try {
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 4 * 1000);
        } catch (Exception e) {
            // A failure anywhere in setup is only printed, and the view is still set as content,
            // so the dialog can appear with some parts not wired.
            e.printStackTrace();
        }

        // Content is set last, after requestFeature and after every view in the tree has been set
        // up.
        setContentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getWindow();
        if (window != null) {
            // Applied in onStart, when the window already exists: full width, height fitted to the
            // content.
            WindowManager.LayoutParams metrics = window.getAttributes();
            metrics.height = WindowManager.LayoutParams.WRAP_CONTENT;
            metrics.width = WindowManager.LayoutParams.MATCH_PARENT;

            //向上移动50dp
            metrics.y = SizeUtils.dp2px(50);
            //底部
            metrics.gravity = Gravity.BOTTOM;
            // With bottom gravity the y offset counts up from the bottom edge, so the dp value
            // lifts the dialog off the bottom of the screen.
            window.setAttributes(metrics);
        }
    }

    /**
     * Stores the reference only; the rows are filled from it the next time populateAdapters runs,
     * which onCreate does once.
     */
    public void setUserList(List<DiceUserModel> userList) {
        this.userList = userList;
    }

    //赋值adapter
    public final void populateAdapters() {
        // Each call builds two fresh BoxGameResultAdapter instances and binds them to the rows,
        // replacing any adapters set earlier.
        try {
            //获奖用户是否有数据
            if (userList != null && userList.size() > 0) {
                //初始化adapter
                BaseQuickAdapter<DiceUserModel, BaseViewHolder> adapterOne = new BoxGameResultAdapter(this.activity);
                adapterOne.bindToRecyclerView(rvOne);

                BaseQuickAdapter<DiceUserModel, BaseViewHolder> adapterTwo = new BoxGameResultAdapter(this.activity);
                // The second adapter is bound even when its row ends up hidden.
                adapterTwo.bindToRecyclerView(rvTwo);

                //根据中奖人数展示数据
                switch (userList.size()) {
                    // Row one takes the first 3, 4 or 5 users for 5–6, 7–8 or 9–10 users, and row
                    // two takes the rest; for example 7 users give indices 0–3 and 4–6. More than
                    // 10 users match no case, so both adapters stay empty.
                    case 1:
                    case 2:
                    case 3:
                    // GONE rather than INVISIBLE frees the row's space; the two-row cases set it
                    // VISIBLE again explicitly.
                    case 4:
                        //1/2/3/4人只展示一排
                        adapterOne.setNewData(userList);
                        //隐藏第二排
                        rvTwo.setVisibility(View.GONE);
                        break;
                    case 5:
                    case 6:
                        //5/6人展示2排
                        List<DiceUserModel> diceUserModels1 = userList.subList(0, 3);
                        // subList returns views backed by userList, not copies.
                        List<DiceUserModel> diceUserModels2 = userList.subList(3, userList.size());

                        adapterOne.setNewData(diceUserModels1);
                        adapterTwo.setNewData(diceUserModels2);

                        //展示第二排
                        rvTwo.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                    case 8:
                        //7/8人展示2排
                        List<DiceUserModel> diceUserModels3 = userList.subList(0, 4);
                        List<DiceUserModel> diceUserModels4 = userList.subList(4, userList.size());

                        adapterOne.setNewData(diceUserModels3);
                        adapterTwo.setNewData(diceUserModels4);

                        //展示第二排
                        rvTwo.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                    case 10:
                        //9/10人展示2排
                        List<DiceUserModel> diceUserModels5 = userList.subList(0, 5);
                        List<DiceUserModel> diceUserModels6 = userList.subList(5, userList.size());

                        adapterOne.setNewData(diceUserModels5);
                        adapterTwo.setNewData(diceUserModels6);

                        //展示第二排
                        rvTwo.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } catch (Exception e) {
            // Exceptions are only printed, so a failure leaves the rows partly filled.
            e.printStackTrace();
        }
    }
}

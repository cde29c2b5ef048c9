/*
 * Shows a list of players as a centered popup, in one or two horizontal rows, and closes itself on
 * a timer. The caller passes the players with setUsers before the dialog is first shown. onCreate
 * then inflates the layout, binds the views, prepares both lists, fills them through
 * bindResultLists and schedules the automatic close. dismiss can be reached from the close icon, a
 * touch outside or that timer; it cancels any pending timer and releases the bound views.
 */
package com.lorrotro.sweetchat.room.turn.dialog;

import android.annotation.SuppressLint;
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

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.room.box.adapter.BoxGameResultAdapter;

import java.util.List;

public class TurnResultDialog extends Dialog {
    public BaseActivity activity;
    /**
     * Set through setUsers and read once, from onCreate via bindResultLists. For five or more
     * players the rows hold subList views backed by this list, so it should not be structurally
     * changed while the dialog is shown.
     */
    public List<DiceUserModel> users;
    /**
     * Holds the auto-close timer. It is null before onCreate and after dismiss, which is how
     * dismiss tells whether there is anything to cancel.
     */
    public Handler handler;
    @Bind(R.id.iv_title)
    public ImageView ivTitle;
    @Bind(R.id.tv_result)
    public TextView tvResult;
    @Bind(R.id.rv_one)
    public RecyclerView rvOne;
    @Bind(R.id.rv_two)
    public RecyclerView rvTwo;
    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;
    @Bind(R.id.iv_close)
    public ImageView ivClose;


    public TurnResultDialog(@NonNull BaseActivity context) {
        super(context, R.style.dialog_style);
        // The activity is kept for inflating the layout and for building the adapters and layout
        // managers.
        this.activity = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The window is closed first. Clearing the handler's queue then stops the timer from
        // firing a second dismiss. unbind nulls every view field, so none of them may be used
        // afterwards. Any exception here is only printed.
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
            // requestFeature has to run before any content is added, which is why setContentView
            // comes last in onCreate.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Inflated without a parent and bound from this detached tree, so the fields are usable
        // before setContentView attaches it.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.dialog_turn_result, null);
        ButterKnife.bind(this, view);
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvOne.setLayoutManager(layoutManager);
            rvOne.setHasFixedSize(true);

            // Each RecyclerView needs its own layout manager, because one instance cannot be
            // attached to two lists.
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
            layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvTwo.setLayoutManager(layoutManager1);
            rvTwo.setHasFixedSize(true);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Relies on setUsers having been called already; with users still null, both rows stay
            // empty.
            bindResultLists();
            // Closes the dialog by itself after four seconds.
            handler = new Handler();
            // A Handler created here posts to the looper of the thread running onCreate, so the
            // delayed dismiss runs on that thread. If the user closes first, dismiss removes this
            // callback.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 4000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the setup above threw, so the dialog still appears with whatever was
        // configured.
        setContentView(view);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start: full screen width, height of the content, centered.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }


    /**
     * Only takes effect if called before the dialog is first shown, because onCreate, and with it
     * bindResultLists, runs once per instance.
     */
    public void setUsers(List<DiceUserModel> users) {
        this.users = users;
    }

    // Up to four users fill one row; five to ten are split across two rows.
    public final void bindResultLists() {
        try {
            if (users != null && users.size() > 0) {
                // Both adapters are created and attached on each call, so rvTwo has an adapter
                // even when it ends up hidden.
                BoxGameResultAdapter adapter = new BoxGameResultAdapter(activity);
                adapter.bindToRecyclerView(rvOne);

                BoxGameResultAdapter adapter2 = new BoxGameResultAdapter(activity);
                adapter2.bindToRecyclerView(rvTwo);
                // Row one takes half the players, rounded up: 5 gives 3 and 2, 6 gives 3 and 3, 7
                // gives 4 and 3, 8 gives 4 and 4, 9 gives 5 and 4, 10 gives 5 and 5. A size above
                // ten matches no case, so neither adapter gets data and rvTwo keeps its layout
                // visibility.
                switch (users.size()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        adapter.setNewData(users);
                        rvTwo.setVisibility(View.GONE);
                        break;
                    case 5:
                    case 6:
                        // subList returns views backed by users rather than copies, so both rows
                        // show the caller's own elements.
                        List<DiceUserModel> users_one_5 = users.subList(0, 3);
                        List<DiceUserModel> users_two_5 = users.subList(3, users.size());
                        adapter.setNewData(users_one_5);
                        adapter2.setNewData(users_two_5);
                        rvTwo.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                    case 8:
                        List<DiceUserModel> users_one_7_8 = users.subList(0, 4);
                        List<DiceUserModel> users_two_7_8 = users.subList(4, users.size());
                        adapter.setNewData(users_one_7_8);
                        adapter2.setNewData(users_two_7_8);
                        rvTwo.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                    case 10:
                        List<DiceUserModel> users_one_9_10 = users.subList(0, 5);
                        List<DiceUserModel> users_two_9_10 = users.subList(5, users.size());
                        adapter.setNewData(users_one_9_10);
                        adapter2.setNewData(users_two_9_10);
                        rvTwo.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

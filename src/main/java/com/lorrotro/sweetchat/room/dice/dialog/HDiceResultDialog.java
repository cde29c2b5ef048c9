/*
 * Bottom-anchored dialog that shows a dice round's outcome: a text built from the dice result and
 * the winner name, and the players' avatars spread over one or two horizontal rows. The caller
 * sets users, winnerName and diceResult before showing it, because onCreate reads them once to
 * fill the text and the rows. After setup a Handler closes the dialog after four seconds; the
 * close button, an outside touch or either game event closes it sooner. Every dismiss cancels the
 * pending timer, unbinds the views and unregisters from the event bus.
 */
package com.lorrotro.sweetchat.room.dice.dialog;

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
import android.widget.FrameLayout;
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
import com.lorrotro.sweetchat.event.GameDiceEndEvent;
import com.lorrotro.sweetchat.event.GameInviteEvent;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.room.dice.adapter.DiceResultAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HDiceResultDialog extends Dialog {

    @Bind(R.id.iv_close)
    public ImageView ivClose;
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

    /**
     * This and diceResult must both be non-null for the result text to be set; otherwise the
     * layout's own text stays.
     */
    public String winnerName;
    public String diceResult;
    /**
     * Created in onCreate for the auto-close timer and set to null on dismiss, so a later dismiss
     * skips the timer cleanup.
     */
    public Handler handler;
    public BaseActivity activity;
    /**
     * Players to display, read only in showUsers. The rows receive subList views backed by this
     * list.
     */
    public List<DiceUserModel> users;

    public HDiceResultDialog(@NonNull BaseActivity context) {
        super(context, R.style.dialog_style);
        this.activity = context;
    }

    /**
     * Either game event closes a visible result; dismiss does the cleanup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameDiceEndEvent(GameDiceEndEvent event) {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameInviteEvent(GameInviteEvent event) {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * removeCallbacksAndMessages(null) clears every pending message of this handler, so the timer
     * cannot call dismiss again after the dialog is gone.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            ButterKnife.unbind(this);
            EventUtil.unregister(this);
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
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_dice_result, null);
        // Binding and registering sit outside the try block, so a failure there propagates. Errors
        // in the row and text setup below are only printed.
        ButterKnife.bind(this, layout);
        EventUtil.register(this);
        try {
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvOne.setLayoutManager(manager);
            rvOne.setHasFixedSize(true);
            LinearLayoutManager manager2 = new LinearLayoutManager(activity);
            manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvTwo.setLayoutManager(manager2);
            rvTwo.setHasFixedSize(true);
            if (winnerName != null && diceResult != null) {
                // The first string is formatted with diceResult and then winnerName as its two
                // arguments, and the second string follows on a new line.
                String result = activity.getString(R.string.dice_result_one, diceResult, winnerName)+"\n"+activity.getString(R.string.dice_result_two);
                tvResult.setText(result);
            }
            showUsers();
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // The handler is created on the thread running onCreate, the main thread, so the
            // delayed dismiss runs there 4000 ms later unless dismiss has already cleared it.
            handler = new Handler();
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
        // The content is set last because requestFeature above must precede setContentView.
        setContentView(layout);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = this.getWindow();
        if (win != null) {
            // Makes the window full width with content height and bottom gravity, raised 50dp
            // above the bottom edge.
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lp.y = SizeUtils.dp2px(50);
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }
    }

    /**
     * Each call creates two adapters and binds them to rvOne and rvTwo. One to four players all go
     * in the first row and the second row is hidden. From five on, the list is split and the first
     * row takes the extra player when the count is odd: 5 gives 3 and 2, 6 gives 3 and 3, 7 gives
     * 4 and 3, 8 gives 4 and 4, 9 gives 5 and 4, 10 gives 5 and 5. A null or empty list leaves
     * both rows empty.
     */
    public final void showUsers() {
        try {
            if (users != null && users.size() > 0) {
                BaseQuickAdapter<DiceUserModel, BaseViewHolder> adapterOne = new DiceResultAdapter(activity);
                adapterOne.bindToRecyclerView(rvOne);
                BaseQuickAdapter<DiceUserModel, BaseViewHolder> adapterTwo = new DiceResultAdapter(activity);
                adapterTwo.bindToRecyclerView(rvTwo);
                switch (users.size()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        adapterOne.setNewData(users);
                        rvTwo.setVisibility(View.GONE);
                        break;
                    case 5:
                    case 6:
                        List<DiceUserModel> listOne5 = users.subList(0, 3);
                        List<DiceUserModel> listTwo5 = users.subList(3, users.size());
                        adapterOne.setNewData(listOne5);
                        adapterTwo.setNewData(listTwo5);
                        rvTwo.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                    case 8:
                        List<DiceUserModel> listOne7 = users.subList(0, 4);
                        List<DiceUserModel> listTwo7 = users.subList(4, users.size());
                        adapterOne.setNewData(listOne7);
                        adapterTwo.setNewData(listTwo7);
                        rvTwo.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                    case 10:
                        List<DiceUserModel> listOne9 = users.subList(0, 5);
                        List<DiceUserModel> listTwo9 = users.subList(5, users.size());
                        adapterOne.setNewData(listOne9);
                        adapterTwo.setNewData(listTwo9);
                        rvTwo.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before the dialog is shown, since the list is read in onCreate; calling it
     * afterwards does not refresh the rows.
     */
    public void setUsers(List<DiceUserModel> users) {
        this.users = users;
    }

    public void setWinnerName(String winnerName) {
        this.winnerName = winnerName;
    }

    public void setDiceResult(String diceResult) {
        this.diceResult = diceResult;
    }
}

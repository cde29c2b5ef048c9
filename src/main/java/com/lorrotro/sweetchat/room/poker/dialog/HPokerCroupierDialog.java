/*
 * Shows a full-screen dialog where the user steps a number between 0 and 5 and then submits or
 * declines it, above a five-column grid of mic places whose statuses come from the agree models.
 * Callers set the callback, lists and countdown before the dialog is first shown, because onCreate
 * reads them once to build the grid and the timer. A Timer ticks each second and posts to the UI
 * thread to count down, and it submits the current number when time runs out. A game-end event or
 * a type 1 select-end event closes the dialog. dismiss unregisters from the event bus and stops
 * the timer.
 */
package com.lorrotro.sweetchat.room.poker.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PokerSelectCallBack;
import com.lorrotro.sweetchat.event.EndPokerGameEvent;
import com.lorrotro.sweetchat.event.EndPokerSelectEvent;
import com.lorrotro.sweetchat.model.PokerAgreeModel;
import com.lorrotro.sweetchat.model.PokerSelectModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.room.poker.adapter.PokerStartAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 抢庄弹框
 */
public class HPokerCroupierDialog extends Dialog {

    @Bind(R.id.iv_poker_start_num_left)
    public ImageView ivPokerStartNumLeft;
    @Bind(R.id.tv_poker_start_num)
    public TextView tvPokerStartNum;
    @Bind(R.id.iv_poker_start_num_right)
    public ImageView ivPokerStartNumRight;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.tv_cancel)
    public TextView tvCancel; //不抢
    @Bind(R.id.tv_ok)
    public TextView tvOk; //确定

    /**
     * This is the number picked with the arrows. It wraps so it stays between 0 and 5, and it is
     * copied into selectModel only on the submit paths.
     */
    public int selectedNum = 0;

    public PokerSelectCallBack callBack;

    public List<MicPlaceModel> micPlaces;

    public List<PokerAgreeModel> agreeModels;

    /**
     * Seconds left before the number is submitted automatically. A value of 0 or less means no
     * timer is created and the label has no seconds suffix.
     */
    public int countdown;

    /**
     * Both are created in onCreate only when countdown is positive, and are cancelled and nulled
     * in dismiss, so either may be null.
     */
    public Timer timer;
    public TimerTask timerTask;

    public BaseActivity activity;

    /**
     * Created fresh in onCreate and handed to both callbacks.
     */
    public PokerSelectModel selectModel;

    public HPokerCroupierDialog(@NonNull BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering here pairs with the register in onCreate. Nulling the task and timer means
        // a second dismiss skips them.
        try {
            EventUtil.unregister(this);
            if(timerTask != null){
                timerTask.cancel(); // 先取消定时任务
                timerTask = null;
            }
            if(timer != null){
                timer.cancel(); // 关闭定时器
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endPokerGameEvent(EndPokerGameEvent event){
        try {
            // The guard keeps an event that arrives after the activity starts finishing, or after
            // the dialog has closed, from dismissing again.
            if(!activity.isFinishing() && isShowing()){
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endPokerSelectEvent(EndPokerSelectEvent event){
        try {
            // Only type 1 select-end events close this dialog. Null events and other types are
            // ignored.
            if(!activity.isFinishing() && isShowing() && event != null && event.getType() == 1) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);// 去掉dialog默认的title
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The layout is inflated with no parent, bound to the fields here, and attached with
        // setContentView only after all the setup below.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_poker_croupier, null);
        ButterKnife.bind(this, view);
        EventUtil.register(this);

        try {
            selectModel = new PokerSelectModel();
            rvList.setLayoutManager(new GridLayoutManager(activity, 5));
            rvList.setHasFixedSize(true);
            PokerStartAdapter adapter = new PokerStartAdapter(activity);
            // Maps each sender id, as a string, to its status. For example, send_wowoid 42 with
            // status 1 becomes "42" -> 1. A later model with the same id overwrites the earlier
            // one. Without agree models, no map is passed to the adapter.
            if(agreeModels != null && agreeModels.size() > 0){
                Map<String, Integer> mapList = new HashMap<>();
                for(PokerAgreeModel model : agreeModels){
                    mapList.put("" + model.getSend_wowoid(), model.getStatus());
                }
                adapter.setMicStatusMap(mapList);
            }
            adapter.setSelectable(false);
            adapter.setNewData(micPlaces);
            adapter.bindToRecyclerView(rvList);

            // The label starts with the full count, for example "(3s)".
            if(countdown > 0){
                tvOk.setText(activity.getString(R.string.poker_game_start) + "(" + countdown + "s)");
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // This runs on the Timer's own thread, so UI changes are posted to
                            // tvOk. Once the activity is finishing or the dialog is hidden, the
                            // task cancels itself and the timer.
                            if (!activity.isFinishing() && HPokerCroupierDialog.this.isShowing()) {
                                tvOk.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Trace with countdown 3: the ticks at 1s and 2s show
                                            // "(2s)" and "(1s)". The tick at 3s finds 1 < 2,
                                            // submits selectedNum through onPokerDrop and closes.
                                            // The label never shows 0s, and a countdown of 1
                                            // submits on the first tick.
                                            if (2 > countdown) {
                                                if (callBack != null) {
                                                    selectModel.setNum(selectedNum);
                                                    callBack.onPokerDrop(1, selectModel);
                                                }
                                                HPokerCroupierDialog.this.dismiss();
                                            } else {
                                                countdown--;
                                                tvOk.setText(activity.getString(R.string.poker_game_start) + "(" + countdown + "s)");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                timerTask.cancel();
                                if (timer != null) {
                                    timer.cancel();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                };
                timer = new Timer();
                // The first tick comes after one second, then one every second.
                timer.schedule(timerTask, 1000, 1000);
            }else{
                tvOk.setText(activity.getString(R.string.poker_game_start));
            }

            ivPokerStartNumLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The left arrow steps down, wrapping from 0 to 5.
                    int num = selectedNum - 1;
                    if (num < 0){
                        selectedNum = 5;
                    } else {
                        selectedNum = num;
                    }
                    tvPokerStartNum.setText(selectedNum + "");
                }
            });

            ivPokerStartNumRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The right arrow steps up, wrapping from 5 to 0.
                    int num = selectedNum + 1;
                    if (num > 5){
                        selectedNum = 0;
                    }else {
                        selectedNum = num;
                    }
                    tvPokerStartNum.setText(selectedNum + "");
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining reports onPokerConfirm with type 1 without writing selectedNum
                    // into selectModel. With no callback set, the dialog stays open.
                    if (callBack != null){
                        callBack.onPokerConfirm(1, selectModel);
                        HPokerCroupierDialog.this.dismiss();
                    }
                }
            });

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Same submit as when the countdown runs out: copy selectedNum into
                        // selectModel, report onPokerDrop with type 1, then close.
                        if (callBack != null){
                            selectModel.setNum(selectedNum);
                            callBack.onPokerDrop(1, selectModel);
                            HPokerCroupierDialog.this.dismiss();
                        }
                    } catch(Exception e){
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs even if the setup above threw, so the layout is still shown.
        setContentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (params == null) {
            return;
        }
        // The window size is set in onStart, once the window exists, so the dialog fills the
        // screen over the transparent background set in onCreate.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * With no callback, both buttons do nothing. The countdown still closes the dialog when it
     * runs out, but it reports nothing.
     */
    public void setCallBack(PokerSelectCallBack callBack){
        this.callBack = callBack;
    }

    /**
     * Read only in onCreate, so lists or a countdown passed after the first show do not change the
     * grid or the timer.
     */
    public void setMicPlaces(List<MicPlaceModel> micPlaces){
        this.micPlaces = micPlaces;
    }

    public void setAgreeModels(List<PokerAgreeModel> agreeModels) {
        this.agreeModels = agreeModels;
    }

    public void setCountdown(int countdown){
        this.countdown = countdown;
    }

    public void onNumSelected(int num){}

}

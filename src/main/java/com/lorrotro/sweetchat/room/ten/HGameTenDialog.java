/*
 * Shows a dialog docked to the bottom of the screen where the player picks one of three coin
 * stakes, pays for a round through a server request, and then stops a running four-digit counter.
 * The caller hands in the stake models and a callback before the first show, and onCreate reads
 * them to fill the stake buttons and the gift list and to wire the click handlers. The int state
 * drives the flow: 0 is idle, 1 means the request is pending, and 2 means the counter is running.
 * A successful request starts three Timers whose tasks post digit updates to the main thread.
 * Stopping reports the formatted number and the link id through the callback, then dismisses.
 */
package com.lorrotro.sweetchat.room.ten;

import android.os.Bundle;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.callback.GameTenCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.GameInviteEvent;
import com.lorrotro.sweetchat.event.GameTenEndEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.GameTenAllModel;
import com.lorrotro.sweetchat.model.GameTenResultModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.adapter.GameTenGiftAdapter;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

public class HGameTenDialog extends BaseDialog {
    @Bind(R.id.iv_point)
    ImageView ivPoint;
    @Bind(R.id.iv_num_two)
    ImageView ivNumTwo;
    @Bind(R.id.iv_num_one)
    ImageView ivNumOne;
    @Bind(R.id.iv_num_three)
    ImageView ivNumThree;
    @Bind(R.id.iv_num_four)
    ImageView ivNumFour;
    @Bind(R.id.rl_num)
    RelativeLayout rlNum;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.fl_two)
    FrameLayout flTwo;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.fl_one)
    FrameLayout flOne;
    @Bind(R.id.tv_three)
    TextView tvThree;
    @Bind(R.id.fl_three)
    FrameLayout flThree;
    @Bind(R.id.tv_go)
    TextView tvGo;
    @Bind(R.id.iv_two)
    ImageView ivTwo;
    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.iv_three)
    ImageView ivThree;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.iv_help)
    ImageView ivHelp;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    /**
     * onCreate expects exactly three entries, where index 0, 1 and 2 map to stake slots one, two
     * and three. A null list, or a list of any other size, leaves every click handler unwired.
     */
    private List<GameTenAllModel> models;
    private GameTenGiftAdapter giftAdapter;
    /**
     * Starts empty and holds the link id from the last successful play request. It is passed to
     * onGameResult and onGameJoin, so closing before any round has been played reports "".
     */
    private String linkId = "";
    private GameTenCallBack callBack;
    /**
     * Keeps the activity passed to the constructor. It is used to inflate the layout, build the
     * layout manager and adapter, read strings and fetch the user id for the request.
     */
    private BaseActivity activity4;

    public HGameTenDialog(@NonNull BaseActivity context) {
        super(context);
        activity4 = context;
    }

    /**
     * The window is closed first, then the timers stop, the views are released and the event
     * subscription ends, all inside one try. If an earlier step throws, the later steps are
     * skipped. Tasks that already posted a digit update can still run afterwards on the main
     * thread.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            clearTimers();
            ButterKnife.unbind(this);
            EventUtil.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread through EventBus. Any game invite closes this dialog if it is
     * showing, and the isShowing check keeps a hidden dialog from being dismissed a second time.
     */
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
     * A GameTenEndEvent closes the dialog the same way, without calling the callback, so no result
     * is reported for a round ended this way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameTenEndEvent(GameTenEndEvent event) {
        try {
            if (isShowing()) {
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
            // requestFeature must come before content is set, which is why setContentView is the
            // last step of this method.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // FLAG_NOT_TOUCH_MODAL sends touches outside the dialog's bounds to the windows behind
            // it, so the screen underneath stays usable while the dialog is open.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        // Inflated without a parent so the views can be bound and wired before the view becomes
        // the dialog content.
        View view = LayoutInflater.from(activity4).inflate(R.layout.dialog_game_ten, null);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in dismiss, so the two event handlers above fire only
        // while the dialog is alive.
        EventUtil.register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity4);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setHasFixedSize(true);
        giftAdapter = new GameTenGiftAdapter(activity4);
        // The adapter attaches itself to rvList. Later setNewData calls then swap the gift list
        // shown for the selected stake.
        giftAdapter.bindToRecyclerView(rvList);
        try {
            // All stake, go, help and close listeners sit inside this check. With anything other
            // than three models, the dialog shows but no button responds.
            if (models != null && models.size() == 3) {
                GameTenAllModel model0 = models.get(0);
                GameTenAllModel model1 = models.get(1);
                GameTenAllModel model2 = models.get(2);
                if (model0 != null) {
                    // Slot one is selected by default: needCoin takes its cost, its gifts are
                    // shown, and its frame and icon are marked selected.
                    needCoin = model0.getNeed_coid();
                    giftAdapter.setNewData(model0.getList());
                    // When the gift list has more than one item, it scrolls to the last one. For
                    // example, with five gifts it scrolls to position 4. A list of zero or one
                    // item is left as is.
                    if (model0.getList() != null && model0.getList().size() > 1) {
                        rvList.scrollToPosition(model0.getList().size() - 1);
                    }
                    flOne.setSelected(true);
                    ivOne.setSelected(true);
                    tvOne.setText(needCoin + "");
                    flOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Stakes can be changed only while idle. During a pending request
                            // (state 1) or a running counter (state 2), the tap is ignored, so
                            // needCoin cannot change under a round.
                            if (state == 0) {
                                try {
                                    GameTenAllModel model = models.get(0);
                                    needCoin = model.getNeed_coid();
                                    // Each slot handler clears the other two frames and icons
                                    // before selecting its own, so exactly one slot looks selected
                                    // at a time.
                                    flTwo.setSelected(false);
                                    flThree.setSelected(false);
                                    flOne.setSelected(true);
                                    ivTwo.setSelected(false);
                                    ivThree.setSelected(false);
                                    ivOne.setSelected(true);
                                    giftAdapter.setNewData(model.getList());
                                    if (model.getList() != null && model.getList().size() > 1) {
                                        rvList.scrollToPosition(model.getList().size() - 1);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
                if (model1 != null) {
                    // Slot two only shows its cost here. needCoin takes slot two's value only when
                    // that slot is tapped.
                    int coinTwo = model1.getNeed_coid();
                    tvTwo.setText(coinTwo + "");
                    flTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (state == 0) {
                                try {
                                    GameTenAllModel model = models.get(1);
                                    needCoin = model.getNeed_coid();
                                    flThree.setSelected(false);
                                    flOne.setSelected(false);
                                    flTwo.setSelected(true);
                                    ivThree.setSelected(false);
                                    ivOne.setSelected(false);
                                    ivTwo.setSelected(true);
                                    giftAdapter.setNewData(model.getList());
                                    if (model.getList() != null && model.getList().size() > 1) {
                                        rvList.scrollToPosition(model.getList().size() - 1);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
                if (model2 != null) {
                    int coinThree = model2.getNeed_coid();
                    tvThree.setText(coinThree + "");
                    flThree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (state == 0) {
                                try {
                                    GameTenAllModel model = models.get(2);
                                    needCoin = model.getNeed_coid();
                                    flOne.setSelected(false);
                                    flTwo.setSelected(false);
                                    flThree.setSelected(true);
                                    ivOne.setSelected(false);
                                    ivTwo.setSelected(false);
                                    ivThree.setSelected(true);
                                    giftAdapter.setNewData(model.getList());
                                    if (model.getList() != null && model.getList().size() > 1) {
                                        rvList.scrollToPosition(model.getList().size() - 1);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
                // One button does two jobs, chosen by state. At 0 it tries to start a paid round,
                // at 2 it stops the counter, and at 1 it does nothing, which blocks a second
                // request while one is pending.
                tvGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (state == 0) {
                                // If coins alone cover the stake, the request goes straight out.
                                // Otherwise a confirm dialog asks whether to go on.
                                if (activity.getSafeUser().getCoin_num() >= needCoin) {
                                    requestPlay();
                                } else {
                                    new HOkAndCancelDialog(activity, activity4.getString(R.string.gold_diamond_no), getResString(R.string.plate_yes), new DialogOKCallBack() {
                                        @Override
                                        public void onClickOK() {
                                            // The ratio defaults to 1 when there is no config or
                                            // its exchange ratio is not positive. For example,
                                            // with 30 coins, 5 diamonds, a ratio of 10 and a stake
                                            // of 60, the total is 30 + 5 * 10 = 80, which is at
                                            // least 60, so the round is requested.
                                            int ratio = 1;
                                            if (activity.getConfig() != null && activity.getConfig().getExchange_ratio() > 0) {
                                                ratio = activity.getConfig().getExchange_ratio();
                                            }
                                            if (activity.getSafeUser().getCoin_num() + activity.getSafeUser().getDiamond_num() * ratio >= needCoin) {
                                                requestPlay();
                                            } else {
                                                // When even coins plus converted diamonds fall
                                                // short, a second dialog offers the pay screen.
                                                // Choosing it opens HPayCoinActivity and closes this
                                                // dialog.
                                                new HOkAndCancelDialog(activity, getResString(R.string.nidezuanshiyuebuzu7), getResString(R.string.quchongzhis), new DialogOKCallBack() {
                                                    @Override
                                                    public void onClickOK() {
                                                        activity.launchActivity(HPayCoinActivity.class);
                                                        dismiss();
                                                    }

                                                    @Override
                                                    public void onClickCancel() {
                                                    }
                                                }).show();
                                            }
                                        }

                                        @Override
                                        public void onClickCancel() {
                                        }
                                    }).show();
                                }
                            } else if (state == 2) {
                                // Same finish as the automatic stop in the digit-two tick. Setting
                                // running to true makes any digit-three or digit-four tick still
                                // queued on the main thread cancel its own timer.
                                state = 0;
                                running = true;
                                clearTimers();
                                if (callBack != null) {
                                    String resultString;
                                    // A leading zero is dropped. For example, digits 0, 7, 4, 2
                                    // give "7.42", and digits 1, 0, 0, 5 give "10.05".
                                    if (digitOne > 0) {
                                        resultString = digitOne + "" + digitTwo + "." + digitThree + "" + digitFour;
                                    } else {
                                        resultString = digitTwo + "." + digitThree + "" + digitFour;
                                    }
                                    callBack.onGameResult(linkId, resultString);
                                }
                                // Runs even when callBack is null, so the dialog always closes
                                // after a stop.
                                dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                ivHelp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null) {
                            // The help button only forwards onGameStart to the callback and leaves
                            // the dialog open.
                            callBack.onGameStart();
                        }
                    }
                });
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null) {
                            // Closing reports the current linkId through onGameJoin before
                            // dismissing. This works in any state, and a running counter is
                            // stopped through dismiss without a result being reported.
                            callBack.onGameJoin(linkId);
                        }
                        dismiss();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The content is set last, after binding and wiring, which also keeps the earlier
        // requestFeature call valid.
        setContentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // These attributes are applied in onStart, on each show, to keep the dialog full
            // width, only as tall as its content, and docked to the bottom of the screen.
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // With bottom gravity, y is measured up from the bottom edge, so this lifts the
                // dialog 50 dp above it.
                params.y = SizeUtils.dp2px(50);
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
            }
        }
    }

    //网络和解析相关
    @Override
    public void initCallback() {
        // Handles only request 700070, which is sent by requestPlay. Any other id parses to null
        // and is ignored in onSuccess.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestID, String response) throws IOException {
                if (requestID == 700070) {
                    // The TypeReference keeps the generic result type, so getResult() below yields
                    // a GameTenResultModel.
                    return JSON.parseObject(response, new TypeReference<ApiObjResponse<GameTenResultModel>>() {
                    });
                } else {
                    return null;
                }
            }

            @Override
            public void onSuccess(int requestID, Object obj) {
                // The loading indicator is hidden first for every request id, before the result is
                // checked.
                dismissLoading();
                if (requestID == 700070) {
                    ApiObjResponse response = (ApiObjResponse) obj;
                    if (response != null && response.isSuccessed()) {
                        GameTenResultModel model = (GameTenResultModel) response.getResult();
                        // A missing model or a blank link id clears linkId to "", so a stale id
                        // from an earlier round is never reported.
                        if (model != null && !StringUtil.isBlank(model.getLinkid())) {
                            linkId = model.getLinkid();
                        } else {
                            linkId = "";
                        }
                        // Moving to state 2 before the counter starts lets the go button act as a
                        // stop button from the first tick.
                        state = 2;
                        tvGo.setText(R.string.game_stop);
                        prepareSpin();
                    } else {
                        // A refused play returns to idle so the player can retry. The server
                        // message is shown, or a generic failure text with the request id when the
                        // response is null.
                        state = 0;
                        if (response != null) {
                            showToast(response.getMsg());
                        } else {
                            showToast(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestID);
                        }
                    }
                }
            }

            @Override
            public void onError(int requestID, int httpStatusCode, Exception e) {
                // Network or parse failures also return to idle, which re-enables stake changes
                // and the go button.
                state = 0;
                dismissLoading();
                showToast(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestID);
            }
        };
    }

    /**
     * 0 means idle, 1 means the play request is in flight, and 2 means the counter is running. It
     * is written only on the main thread: in click handlers, network callbacks and posted tick
     * runnables.
     */
    private int state;

    /**
     * Moves to state 1 before sending, so taps that arrive while the request is pending are
     * ignored. The stake goes out as need_coid, with the current user's id, to the buy-coin
     * endpoint.
     */
    private void requestPlay() {
        state = 1;
        HashMap<String, String> paramMap = getCommonParams();
        paramMap.put("need_coid", needCoin + "");
        paramMap.put("user_id", activity4.getSafeUser().getUser_id());
        request("POST", InterfaceAddress.buyCoinUrl, paramMap, 700070);
    }

    /**
     * The four counter digits, from tens to hundredths: digitOne is the tens digit, digitTwo the
     * units digit, and digitThree and digitFour the two places after the point.
     */
    private int digitOne;
    private int digitTwo;
    private int digitThree;
    private int digitFour;
    private int needCoin;

    /**
     * Indexed by digit value, so digitImages[7] is the image for 7. Every digit stays between 0
     * and 9, which keeps lookups in range.
     */
    private int[] digitImages;
    /**
     * False while the counter spins and true once a stop has happened. The digit-three and
     * digit-four ticks read it to stop their own timers.
     */
    private boolean running;
    /**
     * Each digit from two to four has its own Timer and task so that each can tick at its own rate
     * and be cancelled on its own.
     */
    private TimerTask taskTwo;
    private Timer timerTwo;
    private TimerTask taskThree;
    private Timer timerThree;
    private TimerTask taskFour;
    private Timer timerFour;

    //数字初始化
    private void prepareSpin() {
        // All digits are reset to zero and the running flag cleared before any timer starts, so
        // the first tick of each timer counts up from 0.
        try {
            digitImages = new int[]{R.drawable.ten_0_xhdpi,
                    R.drawable.ten_1_xhdpi,
                    R.drawable.ten_2_xhdpi,
                    R.drawable.ten_3_xhdpi,
                    R.drawable.ten_4_xhdpi,
                    R.drawable.ten_5_xhdpi,
                    R.drawable.ten_6_xhdpi,
                    R.drawable.ten_7_xhdpi,
                    R.drawable.ten_8_xhdpi,
                    R.drawable.ten_9_xhdpi};
            running = false;
            digitOne = 0;
            digitTwo = 0;
            digitThree = 0;
            digitFour = 0;
            // Digit two ticks every 1000 ms, digit three every 100 ms and digit four every 10 ms,
            // so together they count seconds, tenths and hundredths.
            startTwoSpin();
            startThreeSpin();
            startFourSpin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startTwoSpin() {
        try {
            // Any earlier timer is cancelled before a new one is made, so a second call never
            // leaves two timers driving the same digit.
            if (null != timerTwo) {
                timerTwo.cancel();
                timerTwo.purge();
                timerTwo = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Scheduling happens in finally, so a new timer starts even if cancelling the old
                // one threw.
                taskTwo = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // The task runs on the Timer's background thread. It only checks
                            // isShowing there and posts the digit change to the view, so the digit
                            // update and setBackgroundResource run on the main thread.
                            if (isShowing()) {
                                ivNumTwo.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Carry to the tens digit: after 9 comes 0, and
                                            // digitOne goes up by one. For example, tens 2 with
                                            // units 9 becomes 3 and 0.
                                            if (digitTwo > 8) {
                                                digitTwo = 0;
                                                digitOne++;
                                                ivNumTwo.setBackgroundResource(digitImages[digitTwo]);
                                                ivNumOne.setBackgroundResource(digitImages[digitOne]);
                                            } else {
                                                digitTwo++;
                                                ivNumTwo.setBackgroundResource(digitImages[digitTwo]);
                                            }
                                            // Stops when a stop has already been flagged, or when
                                            // the count reaches 59. Starting from 00, the tens
                                            // digit becomes 5 on tick 50 and the units digit
                                            // reaches 9 on tick 59, so the counter ends after
                                            // about 59 seconds and digitOne never passes 5.
                                            if (running || (digitOne > 4 && digitTwo == 9)) {
                                                state = 0;
                                                running = true;
                                                clearTimers();
                                                if (callBack != null) {
                                                    String resultString;
                                                    if (digitOne > 0) {
                                                        resultString = digitOne + "" + digitTwo + "." + digitThree + "" + digitFour;
                                                    } else {
                                                        resultString = digitTwo + "." + digitThree + "" + digitFour;
                                                    }
                                                    callBack.onGameResult(linkId, resultString);
                                                }
                                                dismiss();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            try {
                                                // On any failure in the tick, only this digit's
                                                // timer is cancelled. The other two keep running
                                                // until clearTimers or their own running check stops
                                                // them.
                                                if (null != timerTwo) {
                                                    timerTwo.cancel();
                                                    timerTwo.purge();
                                                    timerTwo = null;
                                                }
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                        }

                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                if (null != timerTwo) {
                                    timerTwo.cancel();
                                    timerTwo.purge();
                                    timerTwo = null;
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                };
                timerTwo = new Timer();
                // First tick after 1000 ms, then every 1000 ms at a fixed rate.
                timerTwo.scheduleAtFixedRate(taskTwo, 1000, 1000);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (null != timerTwo) {
                        timerTwo.cancel();
                        timerTwo.purge();
                        timerTwo = null;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Spins the first decimal place from 0 to 9 and round again, with no carry into other digits.
     */
    private void startThreeSpin() {
        try {
            if (null != timerThree) {
                timerThree.cancel();
                timerThree.purge();
                timerThree = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                taskThree = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            if (isShowing()) {
                                ivNumThree.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (digitThree > 8) {
                                                digitThree = 0;
                                            } else {
                                                digitThree++;
                                            }
                                            ivNumThree.setBackgroundResource(digitImages[digitThree]);
                                            // Once running is true, the next tick after the stop
                                            // cancels this timer. This covers ticks already posted
                                            // before clearTimers ran.
                                            if (running && null != timerThree) {
                                                timerThree.cancel();
                                                timerThree.purge();
                                                timerThree = null;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            try {
                                                if (null != timerThree) {
                                                    timerThree.cancel();
                                                    timerThree.purge();
                                                    timerThree = null;
                                                }
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                if (null != timerThree) {
                                    timerThree.cancel();
                                    timerThree.purge();
                                    timerThree = null;
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                };
                timerThree = new Timer();
                // Ticks every 100 ms, ten steps per second, so this digit wraps round once for
                // each step of digit two.
                timerThree.scheduleAtFixedRate(taskThree, 100, 100);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (null != timerThree) {
                        timerThree.cancel();
                        timerThree.purge();
                        timerThree = null;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Spins the second decimal place from 0 to 9 and round again, with no carry into digit three.
     */
    private void startFourSpin() {
        try {
            if (null != timerFour) {
                timerFour.cancel();
                timerFour.purge();
                timerFour = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                taskFour = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            if (isShowing()) {
                                ivNumFour.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (digitFour > 8) {
                                                digitFour = 0;
                                            } else {
                                                digitFour++;
                                            }
                                            ivNumFour.setBackgroundResource(digitImages[digitFour]);
                                            if (running && null != timerFour) {
                                                timerFour.cancel();
                                                timerFour.purge();
                                                timerFour = null;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            try {
                                                if (null != timerFour) {
                                                    timerFour.cancel();
                                                    timerFour.purge();
                                                    timerFour = null;
                                                }
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                if (null != timerFour) {
                                    timerFour.cancel();
                                    timerFour.purge();
                                    timerFour = null;
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                };
                timerFour = new Timer();
                // Ticks every 10 ms. Each tick posts a runnable to the main thread, so the digit
                // moves only as fast as the main thread runs those posts.
                timerFour.scheduleAtFixedRate(taskFour, 10, 10);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (null != timerFour) {
                        timerFour.cancel();
                        timerFour.purge();
                        timerFour = null;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Cancels all three timers and drops the tasks, so no new ticks are scheduled. Runnables
     * already posted to the views still run. Calling it again, or before any timer exists, does
     * nothing because of the null checks.
     */
    public void clearTimers() {
        try {
            if (null != timerFour) {
                timerFour.cancel();
                timerFour.purge();
                timerFour = null;
            }
            if (null != timerThree) {
                timerThree.cancel();
                timerThree.purge();
                timerThree = null;
            }
            if (null != timerTwo) {
                timerTwo.cancel();
                timerTwo.purge();
                timerTwo = null;
            }
            // The task references are cleared as well, so nothing keeps the cancelled tasks
            // reachable through this dialog.
            if (null != taskFour) {
                taskFour = null;
            }
            if (null != taskThree) {
                taskThree = null;
            }
            if (null != taskTwo) {
                taskTwo = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before the first show, because onCreate reads the list once. The stake
     * handlers later read the same list by index 0, 1 and 2.
     */
    public void setModels(List<GameTenAllModel> models) {
        this.models = models;
    }

    /**
     * May be null: every call site checks it, and in that case a stop only closes the dialog
     * without reporting a result.
     */
    public void setCallBack(GameTenCallBack callBack) {
        this.callBack = callBack;
    }
}

/*
 * A FrameLayout overlay for a box game: a five-column grid of choices, up to two horizontal rows
 * of users who agreed, a countdown text and a close button. Callers set the model, callback,
 * countdown seconds and close delay, then drive it with refreshByStep. Step 1 creates the adapters
 * and fills the info text, agree rows, grid and countdown; step 2 rebinds the grid; step 3 applies
 * a flag image and dismisses three seconds later; any other step clears state. The model,
 * callback, Handler and Timer are fields shared by these methods, and resetState clears them all,
 * so a later round must start again with step 1.
 */
package com.lorrotro.sweetchat.room.box.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.BoxGameCallBack;
import com.lorrotro.sweetchat.callback.FlagGameCallBack;
import com.lorrotro.sweetchat.model.BoxGameModel;
import com.lorrotro.sweetchat.model.BoxUserModel;
import com.lorrotro.sweetchat.model.FlagGameModel;
import com.lorrotro.sweetchat.room.box.adapter.BoxAgreeAdapter;
import com.lorrotro.sweetchat.room.box.adapter.BoxGameAdapter;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Panel view whose fields are public and read or replaced by the refresh methods below, all of
 * which catch and print their own exceptions.
 */
public class BoxLayout extends FrameLayout {

    /**
     * Grid adapter; created lazily in initAdapters and set back to null by resetState.
     */
    public BoxGameAdapter gameAdapter;

    /**
     * Adapter for the first row of agreed users, which holds up to five of them.
     */
    public BoxAgreeAdapter agreeOneAdapter;

    /**
     * Adapter for the second row, filled only when the agree list has 5 to 10 users.
     */
    public BoxAgreeAdapter agreeTwoAdapter;

    // 游戏列表
    public RecyclerView gameList;

    // 获取同意列表
    public RecyclerView agreeOneList;

    // 获取同意列表
    public RecyclerView agreeTwoList;

    // 弹框时间
    public TextView timeText;

    // 弹框信息
    public TextView infoText;

    // layout所有布局
    public FrameLayout allLayout;

    /**
     * Hidden while the countdown runs and shown flagShowClose seconds after it reaches zero;
     * tapping it hides the panel and resets state.
     */
    public ImageView closeImage;

    // 弹框数据对象
    public BoxGameModel model;

    /**
     * Receives the user's choice and the final result; cleared by resetState.
     */
    public BoxGameCallBack callBack;

    // 当前用户是否在同意列表中
    public boolean selfInAgree;

    /**
     * Seconds left on the countdown; it must be set before refreshByStep(1) reads it, and each
     * tick lowers it by one on the UI thread.
     */
    public int pkInviteTime = 0;

    // 倒计时结束后显示关闭按钮的延迟秒数
    public int flagShowClose;

    /**
     * Shared by the delayed close-button reveal and the delayed dismissal, so one
     * removeCallbacksAndMessages in resetState cancels both.
     */
    public Handler handler;

    /**
     * Fires once a second to drive the countdown; replaced each time a new countdown starts.
     */
    public Timer countdownTimer;

    /**
     * Every constructor inflates the layout and wires the views through initViews.
     */
    public BoxLayout(@NonNull Context context) {
        super(context);

        initViews();
    }

    public BoxLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public BoxLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    public BoxLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initViews();
    }

    public BoxGameCallBack getCallBack() {
        return callBack;
    }

    public BoxGameModel getModel() {
        return model;
    }

    public int getPk_invite_time() {
        return pkInviteTime;
    }

    public void setCallBack(BoxGameCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Delay in seconds; zero or less means the close button is not shown again when the countdown
     * ends.
     */
    public void setFlag_show_close(int flag_show_close) {
        this.flagShowClose = flag_show_close;
    }

    public void setModel(BoxGameModel model) {
        this.model = model;
    }

    public void setPk_invite_time(int pk_invite_time) {
        this.pkInviteTime = pk_invite_time;
    }

    /**
     * Inflating with this as the root attaches the layout to the panel, so the lookups run against
     * the panel itself; if a lookup throws, later fields stay null and the remaining setup is
     * skipped.
     */
    public final void initViews() {

        try {

            LayoutInflater inflate = LayoutInflater.from(getContext());
            View view = inflate.inflate(R.layout.layout_box, this);

            gameList = view.findViewById(R.id.rv_game);
            agreeOneList = view.findViewById(R.id.rv_agree_one);
            agreeTwoList = view.findViewById(R.id.rv_agree_two);
            timeText = view.findViewById(R.id.tv_time);
            infoText = view.findViewById(R.id.tv_info);
            allLayout = view.findViewById(R.id.fl_all);
            closeImage = view.findViewById(R.id.iv_close);

            bindListeners();

            setupLayoutManagers();

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    public final void bindListeners() {

        try {

            // An empty click listener still makes the panel clickable, so taps on it do not fall
            // through to the views beneath.
            allLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            closeImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // The panel is hidden before the reset, and because the adapters are
                        // nulled, showing it again needs refreshByStep(1).
                        setVisibility(View.GONE);

                        resetState();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    public final void setupLayoutManagers() {

        try {

            gameList.setLayoutManager(new GridLayoutManager(getContext(), 5));

            // The grid uses five columns, so ten choices fill two rows.
            gameList.setHasFixedSize(true);

            LinearLayoutManager managerOne = new LinearLayoutManager(getContext());
            managerOne.setOrientation(LinearLayoutManager.HORIZONTAL);

            agreeOneList.setLayoutManager(managerOne);

            agreeOneList.setHasFixedSize(true);

            LinearLayoutManager managerTwo = new LinearLayoutManager(getContext());
            managerTwo.setOrientation(LinearLayoutManager.HORIZONTAL);

            agreeTwoList.setLayoutManager(managerTwo);

            agreeTwoList.setHasFixedSize(true);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Step 1 builds a round, 2 rebinds the choices, 3 shows the result and closes; any other value
     * only clears state and leaves visibility unchanged.
     */
    public void refreshByStep(int step) {

        switch (step) {

            // Adapters come first because the update methods return early while they are null, and
            // the agree lists run before the grid so the choice texts and selfInAgree are set
            // before the grid data is rebound.
            case 1: { // 初始化

                initAdapters();

                updateFlagInfo();

                updateAgreeLists();

                updateGameList();

                break;

            }

            case 2: {

                updateGameList();

                break;

            }

            // Shows the result with the flag image, then dismisses itself after a fixed delay.
            case 3: {

                updateGameByCountry();

                dismissAfterDelay();

                break;

            }

            default: {

                resetState();

                break;

            }

        }

    }

    /**
     * Each adapter is built only when null, so repeated step-1 calls reuse the existing ones;
     * after resetState they are built fresh.
     */
    public final void initAdapters() {

        if (gameAdapter == null) {

            gameAdapter = new BoxGameAdapter(getContext());
            gameAdapter.bindToRecyclerView(gameList);

            gameAdapter.setCallBack(new FlagGameCallBack() {
                @Override
                public void onFlagResult(FlagGameModel data, String woId) {

                    // A choice is forwarded only when the current user is among the agreed users;
                    // the model's linkid is copied onto it and start_num is passed alongside.
                    if (callBack != null && data != null && model != null && selfInAgree) {

                        data.setLinkid(model.getLinkid());

                        callBack.onBoxOpenedWithResult(data, model.getStart_num());

                    }

                }
            });

        }

        if (agreeOneAdapter == null) {

            agreeOneAdapter = new BoxAgreeAdapter(getContext());
            agreeOneAdapter.bindToRecyclerView(agreeOneList);

        }

        if (agreeTwoAdapter == null) {

            agreeTwoAdapter = new BoxAgreeAdapter(getContext());
            agreeTwoAdapter.bindToRecyclerView(agreeTwoList);

        }

    }

    // 更新同意列表
    public final void updateAgreeLists() {

        try {

            // Cleared first so that every early return below leaves the user treated as not
            // agreed.
            selfInAgree = false;

            if (agreeOneAdapter == null || agreeTwoAdapter == null) {

                return;

            }

            if (model == null) {

                return;

            }

            if (model.getAgreeList() == null) {

                return;

            }

            if (model.getAgreeList().size() <= 0) {

                return;

            }

            List<BoxUserModel> allData = model.getAgreeList();

            // Maps each agreed user's ID, as a string, to their 1-based position; for agreed users
            // A, B, C it yields {A: "1", B: "2", C: "3"}, and a match with the model's woId marks
            // the current user as agreed.
            if (gameAdapter != null) {

                // 可选项数字
                HashMap<String, String> map = new HashMap<>();

                for (int i = 0; i < allData.size(); i++) {
                    // 用户ID
                    String woId = allData.get(i).getWowo_id() + "";
                    // 可选项数字
                    String num = (i + 1) + "";

                    map.put(woId, num);

                    if (woId.equals(model.getWoId())) {

                        selfInAgree = true;

                    }

                }

                gameAdapter.setChoiceTexts(map);

            }

            // Splits users over two rows: 1 to 4 fit one row, 5 to 6 split after 3, 7 to 8 after 4
            // and 9 to 10 after 5, so 7 users give rows of 4 and 3; more than 10 hides the second
            // row and leaves the first row's data unchanged.
            switch (allData.size()) {

                case 1:

                case 2:

                case 3:

                case 4: {

                    agreeOneAdapter.setNewData(allData);

                    // The second adapter keeps whatever data it had before; only its row is
                    // hidden.
                    agreeTwoList.setVisibility(View.GONE);

                    break;

                }

                case 5:

                case 6: {

                    // subList returns views backed by the agree list, not copies.
                    List<BoxUserModel> models1 = allData.subList(0, 3);
                    List<BoxUserModel> models2 = allData.subList(3, allData.size());

                    agreeOneAdapter.setNewData(models1);
                    agreeTwoAdapter.setNewData(models2);

                    agreeTwoList.setVisibility(View.VISIBLE);

                    break;

                }

                case 7:

                case 8: {

                    List<BoxUserModel> models1 = allData.subList(0, 4);
                    List<BoxUserModel> models2 = allData.subList(4, allData.size());

                    agreeOneAdapter.setNewData(models1);
                    agreeTwoAdapter.setNewData(models2);

                    agreeTwoList.setVisibility(View.VISIBLE);

                    break;

                }

                case 9:

                case 10: {

                    List<BoxUserModel> models1 = allData.subList(0, 5);
                    List<BoxUserModel> models2 = allData.subList(5, allData.size());

                    agreeOneAdapter.setNewData(models1);
                    agreeTwoAdapter.setNewData(models2);

                    agreeTwoList.setVisibility(View.VISIBLE);

                    break;

                }

                default: {

                    agreeTwoList.setVisibility(View.GONE);

                    break;

                }

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    public final void updateGameList() {

        try {

            if (model == null) {

                return;

            }

            if (gameAdapter == null) {

                return;

            }

            // Clears any flag image from an earlier result before the choices are rebound.
            gameAdapter.setFlagImageUrl(null);
            gameAdapter.setCurrentUserId(model.getWoId());
            gameAdapter.setNewData(model.getModels());

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Only type "kui" gets a flag: the model's country_image if set, otherwise the first agreed
     * user's; other types keep the flag URL the adapter already holds.
     */
    public final void updateGameByCountry() {

        try {

            if (model == null) {

                return;

            }

            if (gameAdapter == null) {

                return;

            }

            if ("kui".equals(model.getType())) {

                if (!StringUtils.isEmpty(model.getCountry_image())) {

                    gameAdapter.setFlagImageUrl(model.getCountry_image());

                } else {

                    List<BoxUserModel> models = model.getAgreeList();

                    if (models != null && models.size() > 0) {

                        BoxUserModel userModel = models.get(0);

                        gameAdapter.setFlagImageUrl(userModel.getCountry_image());

                    }

                }

            }

            gameAdapter.setCurrentUserId(model.getWoId());

            gameAdapter.setNewData(model.getModels());

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    public final void updateFlagInfo() {

        try {

            if (model == null) {

                return;

            }

            // The close button stays hidden while the countdown runs.
            closeImage.setVisibility(GONE);

            String num = model.getFlag_num();

            LogUtil.logTrace("flag_num" + num);

            if (!StringUtils.isEmpty(num)) {

                // A count of "1" uses its own string resource; other counts use the general one.
                if ("1".equals(num)) {

                    infoText.setText(getContext().getString(R.string.box_select_num_one, num));

                } else {

                    infoText.setText(getContext().getString(R.string.box_select_num, num));

                }

            }

            // With pkInviteTime 3 the text reads "3s", then "2s", "1s" and "0s" at one-second
            // intervals, after which the timer stops and the close button appears flagShowClose
            // seconds later.
            if (pkInviteTime > 0) {

                timeText.setText(pkInviteTime + "s");

                TimerTask countdownTask = new TimerTask() {
                    @Override
                    public void run() {

                        try {

                            // TimerTask runs on the Timer's own thread, so each tick posts to the
                            // view to change the counter and text on the UI thread.
                            timeText.post(new Runnable() {
                                @Override
                                public void run() {

                                    try {

                                        // A tick posted after resetState finds no model and does
                                        // nothing.
                                        if (model == null) {

                                            return;

                                        }

                                        pkInviteTime--;

                                        if (pkInviteTime > 0) {

                                            timeText.setText(pkInviteTime + "s");

                                        } else {

                                            pkInviteTime = 0;
                                            timeText.setText(pkInviteTime + "s");

                                            if (flagShowClose > 0) {

                                                if (handler == null) {

                                                    // Created inside a runnable posted to the view, so
                                                    // the no-argument Handler binds to the UI thread's
                                                    // looper.
                                                    handler = new Handler();

                                                }

                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {

                                                            closeImage.setVisibility(VISIBLE);

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }, flagShowClose * 1000);

                                            }

                                            // Cancelling stops further ticks, and purge drops the
                                            // cancelled task from the timer's queue.
                                            if (countdownTimer != null) {

                                                countdownTimer.cancel();
                                                countdownTimer.purge();

                                            }

                                        }

                                    } catch (Exception e) {

                                        e.printStackTrace();

                                    }

                                }
                            });

                        } catch (Exception e) {

                            e.printStackTrace();

                        }

                    }
                };

                // Any previous countdown is stopped first so two timers never lower the same
                // counter.
                if (countdownTimer != null) {

                    countdownTimer.cancel();
                    countdownTimer.purge();

                }

                countdownTimer = new Timer();

                // First tick one second after start, then every second.
                countdownTimer.scheduleAtFixedRate(countdownTask, 1000, 1000);

            } else {

                // With no countdown the text shows "0s" and any running timer is stopped.
                timeText.setText("0s");

                if (countdownTimer != null) {

                    countdownTimer.cancel();
                    countdownTimer.purge();

                }

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Clears every field a round depends on; it changes no visibility, so callers hide the panel
     * themselves.
     */
    public final void resetState() {

        try {

            gameAdapter = null;
            agreeOneAdapter = null;
            agreeTwoAdapter = null;
            model = null;
            callBack = null;
            selfInAgree = false;
            pkInviteTime = 0;
            flagShowClose = 0;

            if (infoText != null) {

                infoText.setText("");

            }

            if (timeText != null) {

                timeText.setText("");

            }

            if (handler != null) {

                // A null token removes every pending runnable, covering both the close-button
                // reveal and the delayed dismissal.
                handler.removeCallbacksAndMessages(null);
                handler = null;

            }

            if (countdownTimer != null) {

                countdownTimer.cancel();
                countdownTimer.purge();
                countdownTimer = null;

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * After three seconds, reports the ranking to the callback, then resets and hides the panel.
     */
    public final void dismissAfterDelay() {

        try {

            // Kept in the shared field, so resetState cancels this pending dismissal.
            if (handler == null) {

                handler = new Handler();

            }

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {

                        if (callBack != null) {

                            // This local variable shadows the field, so the field is reached
                            // through BoxLayout.this.
                            FlagGameModel model = new FlagGameModel();
                            model.setRank_user(BoxLayout.this.model.getRank_user());

                            callBack.onBoxOpened(model);

                        }

                        // The callback runs before this point because resetState sets it to null.
                        resetState();

                        setVisibility(GONE);

                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
            }, 3000);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

}

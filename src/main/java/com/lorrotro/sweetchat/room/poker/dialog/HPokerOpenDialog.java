/*
 * Lets the player open one of the common cards from a bottom sheet, or decline, and reports the
 * choice to a PokerSelectCallBack. The caller sets openCards and the callback before showing the
 * dialog. onCreate lays out one grid column per card and passes the adapter a position derived
 * from which cards are already open. Picking a card sends action 4 with a type 2 model carrying
 * just that card, while the confirm button sends a pick with no model; both close the dialog. The
 * dialog also closes itself on the game-end event, which it listens for from creation until
 * dismiss.
 */
package com.lorrotro.sweetchat.room.poker.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PokerOpenCallBack;
import com.lorrotro.sweetchat.callback.PokerSelectCallBack;
import com.lorrotro.sweetchat.event.EndPokerGameEvent;
import com.lorrotro.sweetchat.model.PokerItemModel;
import com.lorrotro.sweetchat.model.PokerSelectModel;
import com.lorrotro.sweetchat.room.poker.adapter.PokerOpenAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开一张牌界面
 */
public class HPokerOpenDialog extends Dialog {


    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.tv_ok)
    public TextView tvOk;
    @Bind(R.id.tv_no)
    public TextView tvNo;

    public BaseActivity activity;
    public PokerSelectCallBack callBack;
    /**
     * Cards offered for opening; when null or empty, only the no-cards text is shown.
     */
    public List<PokerItemModel> openCards;

    public HPokerOpenDialog(@NonNull BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        // Stops event delivery once the dialog is closed; registration happens in each onCreate.
        super.dismiss();
        EventUtil.unregister(this);
    }

    /**
     * Closes on game end unless the activity is finishing or the dialog is hidden; exceptions are
     * only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endPokerGameEvent(EndPokerGameEvent event) {
        try {
            if (!activity.isFinishing()) {
                if (this.isShowing()) {
                    dismiss();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        // Window features must be requested before setContentView, which runs last in this method.
        Window win = this.getWindow();
        if (win != null) {
            win.requestFeature(Window.FEATURE_NO_TITLE);
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = LayoutInflater.from(this.activity).inflate(R.layout.dialog_poker_open, null);
        ButterKnife.bind(this, view);
        EventUtil.register(this);
        if (openCards != null && openCards.size() > 0) {
            // Ends as one past the index of the last card with open 2, e.g. open values 2, 2, 1, 1
            // give 2, and none open gives 0. Cards after a gap still count, so 1, 2 gives 2.
            int openCount = 0;
            for (int i = 0; i < openCards.size(); i++) {
                PokerItemModel model = openCards.get(i);
                if (model.getOpen() == 2) {
                    openCount = i + 1;
                }
            }

            GridLayoutManager manager = new GridLayoutManager(activity, openCards.size());
            rvList.setLayoutManager(manager);
            rvList.setHasFixedSize(true);
            PokerOpenAdapter adapter = new PokerOpenAdapter(activity);
            adapter.setOpenPosition(openCount);
            // Tapping a card builds the result here: a type 2 model with that one card as the
            // dealer card and no own cards, sent as action 4. Nothing happens without a callback.
            adapter.setCallBack(new PokerOpenCallBack() {
                @Override
                public void onPokerOpen(PokerItemModel item) {
                    if (callBack != null) {
                        PokerSelectModel selectModel = new PokerSelectModel();
                        List<PokerItemModel> dealCardList = new ArrayList<>();
                        dealCardList.add(item);
                        selectModel.setType(2);
                        selectModel.setDealer_card(dealCardList);
                        selectModel.setSend_cards(new ArrayList<PokerItemModel>());
                        callBack.onPokerDrop(4, selectModel);
                        HPokerOpenDialog.this.dismiss();
                    }
                }
            });
            adapter.setNewData(openCards);
            adapter.bindToRecyclerView(rvList);
            tvNo.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        } else {
            rvList.setVisibility(View.GONE);
            tvNo.setVisibility(View.VISIBLE);
        }

        // Sends action 4 with no model and closes, whether or not the card list was empty; the tap
        // is ignored without a callback.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onPokerPick(4, null);
                    HPokerOpenDialog.this.dismiss();
                }
            }
        });

        this.setContentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = this.getWindow();
        if (win != null) {
            WindowManager.LayoutParams wlp = win.getAttributes();
            if (wlp != null) {
                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.gravity = Gravity.BOTTOM;
                win.setAttributes(wlp);
            }
        }
    }

    /**
     * openCards is read only in onCreate, so it must be set before the first show; later changes
     * do not reach the grid.
     */
    public void setOpenCards(List<PokerItemModel> openCards) {
        this.openCards = openCards;
    }

    public void setCallBack(PokerSelectCallBack callBack) {
        this.callBack = callBack;
    }
}

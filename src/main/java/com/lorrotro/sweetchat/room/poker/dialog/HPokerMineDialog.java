/*
 * Shows the player's own cards, and for deal type 1 the common cards, in a bottom sheet, and turns
 * taps on its buttons into calls on a PokerSelectCallBack. The caller sets the poker data, deal
 * type, common cards and callback, then shows the dialog. onCreate reads these once to lay out two
 * grids, to work out whether the player has discarded or shown, and to count the open common
 * cards. That count, openCount, decides which rule validateSelection applies when the player shows
 * cards. From creation until dismiss, the dialog listens on the event bus so it can close at game
 * end and reload the common cards.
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
import com.lorrotro.sweetchat.callback.PokerSelectCallBack;
import com.lorrotro.sweetchat.event.EndPokerGameEvent;
import com.lorrotro.sweetchat.event.RefreshPokerMineEvent;
import com.lorrotro.sweetchat.model.PokerItemModel;
import com.lorrotro.sweetchat.model.PokerListModel;
import com.lorrotro.sweetchat.model.PokerSelectModel;
import com.lorrotro.sweetchat.room.poker.adapter.PokerMineAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 亮牌界面
 */
public class HPokerMineDialog extends Dialog {


    @Bind(R.id.rv_mine)
    public RecyclerView rvMine;
    @Bind(R.id.tv_common)
    public TextView tvCommon;
    @Bind(R.id.rv_common)
    public RecyclerView rvCommon;
    @Bind(R.id.tv_cancel)
    public TextView tvCancel;
    @Bind(R.id.tv_ok)
    public TextView tvOk;
    @Bind(R.id.tv_common_no)
    public TextView tvCommonNo;
    @Bind(R.id.tv_end)
    public TextView tvEnd;

    /**
     * Host activity, used to inflate the layout, show toasts and read strings; each event handler
     * checks that it is not finishing before touching the dialog.
     */
    public BaseActivity activity;

    /**
     * Receives the player's choice; when it is null, every button handler does nothing and the
     * dialog stays open.
     */
    public PokerSelectCallBack callBack;

    public PokerMineAdapter mineAdapter;
    public PokerMineAdapter commonAdapter;
    /**
     * Common cards supplied by setCommonCards. onCreate writes the dealer's show value onto these
     * card objects, so the caller's items change too, and refreshPokerMineEvent replaces the whole
     * list.
     */
    public List<PokerItemModel> commonCards;
    public PokerListModel pokerData;

    /**
     * Set in onCreate when a scanned own card has dis_card 1; cancel then gets no listener.
     */
    public boolean userDiscarded;
    /**
     * Set when an own card has show 2; confirm then gets no listener, and both adapters get
     * show-result turned on.
     */
    public boolean userShown;
    /**
     * True only when dealType is 1 and common cards exist; it makes own cards selectable and sends
     * confirm through validateSelection.
     */
    public boolean hasCommon;

    /**
     * Only the value 1 shows the common-card section; any other value hides it, and the end button
     * may appear instead.
     */
    public int dealType;

    /**
     * Number of common cards whose open value is 2; with 0, validateSelection asks only for own
     * cards.
     */
    public int openCount = 0;


    public HPokerMineDialog(@NonNull BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Unregisters from the event bus after closing, so game-end and refresh events stop reaching a
     * closed dialog; every button that completes an action closes through here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventUtil.unregister(this);
    }

    /**
     * Closes the dialog when the game ends, unless the activity is finishing or the dialog is
     * already hidden; any exception is only printed.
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
        // The title feature has to be requested before setContentView, which is why the window is
        // set up first and the content view is set at the very end.
        Window win = this.getWindow();
        if (win != null) {
            win.requestFeature(Window.FEATURE_NO_TITLE);
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = LayoutInflater.from(this.activity).inflate(R.layout.dialog_poker_mine, null);
        // Fields are bound here, before any of them is used below; register runs on each creation
        // and is undone in dismiss.
        ButterKnife.bind(this, view);
        EventUtil.register(this);
        // pokerData is read without a null check, so setPokerData must be called before the dialog
        // is first shown.
        List<PokerItemModel> mineList = pokerData.getUser_cards();
        int mineSize = 2;
        if (mineList != null) {
            // The scan stops at the first card with show 2, so dis_card is only checked up to and
            // including that card.
            for (PokerItemModel item : mineList) {
                if (item.getDis_card() == 1) {
                    userDiscarded = true;
                }
                if (item.getShow() == 2) {
                    userShown = true;
                    break;
                }
            }
            // One grid column per own card, e.g. 3 cards give 3 columns; a null or empty list
            // keeps the default of 2.
            mineSize = mineList.size() > 0 ? mineList.size() : mineSize;
        }
        GridLayoutManager mineManager = new GridLayoutManager(activity, mineSize);
        rvMine.setLayoutManager(mineManager);
        rvMine.setHasFixedSize(true);
        mineAdapter = new PokerMineAdapter(activity);
        mineAdapter.setMode(0);

        if (dealType == 1) {
            if (commonCards != null && commonCards.size() > 0) {
                GridLayoutManager commonManager = new GridLayoutManager(activity, commonCards.size());
                rvCommon.setLayoutManager(commonManager);
                rvCommon.setHasFixedSize(true);
                hasCommon = true;
                commonAdapter = new PokerMineAdapter(activity);
                // Cards the dealer already has. A common card matches one when both color and num
                // are equal, and on a match the dealer's show value is copied onto the common
                // card.
                List<PokerItemModel> commonList = pokerData.getSend_dealer_card();
                if (commonList != null && commonList.size() > 0) {
                    for (int i = 0; i < commonCards.size(); i++) {
                        PokerItemModel common = commonCards.get(i);
                        if (common != null) {
                            if (common.getOpen() == 2) {
                                // e.g. common cards with open values 2, 2 and 1 give openCount 2.
                                openCount++;
                            }
                            for (PokerItemModel dealer : commonList) {
                                if (common.getColor() == dealer.getColor() && common.getNum() == dealer.getNum()) {
                                    common.setShow(dealer.getShow());
                                    commonCards.set(i, common);
                                }
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < commonCards.size(); i++) {
                        PokerItemModel common = commonCards.get(i);
                        if (common.getOpen() == 2) {
                            openCount++;
                        }
                    }
                }
                // hasCommon is true at this point, so common cards are selectable; remainCount
                // passes the open-card total to the adapter.
                commonAdapter.setShowResult(userShown);
                commonAdapter.setSelectable(hasCommon);
                commonAdapter.setRemainCount(openCount);
                commonAdapter.setMode(1);
                commonAdapter.setNewData(commonCards);
                commonAdapter.bindToRecyclerView(rvCommon);

                tvCommonNo.setVisibility(View.GONE);
                rvCommon.setVisibility(View.VISIBLE);
            } else {
                // With no common cards, the no-common text replaces the grid and own cards stay
                // unselectable.
                hasCommon = false;
                rvCommon.setVisibility(View.GONE);
                tvCommonNo.setVisibility(View.VISIBLE);
            }
            tvCommon.setVisibility(View.VISIBLE);
            tvEnd.setVisibility(View.GONE);
        } else {
            hasCommon = false;
            tvCommon.setVisibility(View.GONE);
            rvCommon.setVisibility(View.GONE);
            tvCommonNo.setVisibility(View.GONE);
            // The end button appears only for poker data of type 3 when the deal type is not 1.
            if(pokerData.getType() == 3){
                tvEnd.setVisibility(View.VISIBLE);
            }else {
                tvEnd.setVisibility(View.GONE);
            }
        }

        mineAdapter.setShowResult(userShown);
        // Own cards can be picked only when a common section is shown; otherwise confirm sends all
        // own cards.
        mineAdapter.setSelectable(hasCommon);
        mineAdapter.setNewData(pokerData.getUser_cards());
        mineAdapter.bindToRecyclerView(rvMine);

        // After a discard, cancel is marked selected and gets no listener, so tapping it does
        // nothing.
        if(userDiscarded){
            tvCancel.setSelected(true);
        }else{
            tvCancel.setSelected(false);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        // Sends action 3 with no model, then closes; with no callback the tap is
                        // ignored and the dialog stays open.
                        callBack.onPokerConfirm(3, null);
                        HPokerMineDialog.this.dismiss();
                    }
                }
            });
        }

        if(userShown){
            tvOk.setSelected(true);
        }else{
            tvOk.setSelected(false);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs a callback and at least one own card; otherwise the tap does nothing.
                    if (callBack != null && pokerData.getUser_cards() != null && pokerData.getUser_cards().size() > 0) {
                        PokerSelectModel model = new PokerSelectModel();
                        if (hasCommon) {
                            List<PokerItemModel> sendCards = mineAdapter.getSelectedItems();
                            List<PokerItemModel> dealerCards = commonAdapter.getSelectedItems();
                            // When the check fails, the dialog stays open for another try; in most
                            // failing cases validateSelection has already shown a toast.
                            if (validateSelection(pokerData.getUser_cards().size(), sendCards.size(), dealerCards.size())) {
                                model.setType(3);
                                model.setSend_cards(sendCards);
                                model.setDealer_card(dealerCards);
                                callBack.onPokerDrop(3, model);
                                HPokerMineDialog.this.dismiss();
                            }
                        } else {
                            // Without common cards, type 1 sends every own card and an empty
                            // dealer list, with no count check.
                            model.setType(1);
                            model.setSend_cards(pokerData.getUser_cards());
                            model.setDealer_card(new ArrayList<PokerItemModel>());
                            callBack.onPokerDrop(3, model);
                            HPokerMineDialog.this.dismiss();
                        }

                    }
                }
            });
        }

        // The listener is set in every case, but the button is visible only in the type 3 branch.
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onPokerPick(3, null);
                    HPokerMineDialog.this.dismiss();
                }
            }
        });

        this.setContentView(view);
    }

    /**
     * Sizes the window each time it starts: full width, wrapped height, anchored to the bottom of
     * the screen.
     */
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
     * Reloads common cards pushed while the dialog is open. It is ignored when the activity is
     * finishing, when the dialog is hidden, when onCreate found no common cards and so made no
     * common adapter, or when the new list is null or empty. Unlike onCreate, it copies no dealer
     * show values onto the new cards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPokerMineEvent(RefreshPokerMineEvent event) {
        try {
            if (!activity.isFinishing()) {
                if (this.isShowing() && commonAdapter != null && event != null && event.getCommonList() != null && event.getCommonList().size() > 0) {
                    commonCards = event.getCommonList();
                    openCount = 0;
                    for (int i = 0; i < commonCards.size(); i++) {
                        PokerItemModel model = commonCards.get(i);
                        if (model.getOpen() == 2) {
                            openCount++;
                        }
                    }
                    // Counts open cards in the new list, replacing the previous value of
                    // openCount.
                    commonAdapter.setRemainCount(openCount);
                    commonAdapter.setNewData(commonCards);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks the number of own and common cards selected; shows a toast when it is not allowed.
     */
    public final boolean validateSelection(int originalSize, int mySelectCount, int dealerSelectCount) {
        // With no cards open, at least 2 own cards are needed; with some open, 2 to 5 cards in
        // total, at least one from each side. E.g. with openCount 1: own 2 and common 0 fails with
        // the first toast; own 2 and common 1 passes; own 4 and common 2 fails with the second
        // toast.
        try {
            if (openCount == 0) {
                if (mySelectCount >= 2) {
                    return true;
                }
            } else if (openCount > 0) {
                if (mySelectCount + dealerSelectCount >= 2) {
                    if (mySelectCount <= 0 || dealerSelectCount <= 0) {
                        activity.showToast(activity.getString(R.string.poker_need_show_number_one));
                        return false;
                    } else {
                        if (mySelectCount + dealerSelectCount <= 5) {
                            return true;
                        } else {
                            activity.showToast(activity.getString(R.string.poker_need_show_number_two));
                            return false;
                        }
                    }
                }
            }
            // Reached when too few cards are picked for either rule, e.g. openCount 0 with only 1
            // own card.
            activity.showToast(activity.getStrRes(R.string.poker_need_show_number));
            return false;
        } catch (Exception e) {
            // An exception returns false without showing any toast.
            e.printStackTrace();
        }
        return false;
    }


    /**
     * These setters only store values, and onCreate reads them when the dialog is first shown, so
     * they belong before show.
     */
    public void setDealType(int dealType) {
        this.dealType = dealType;
    }

    public void setCommonCards(List<PokerItemModel> commonCards) {
        this.commonCards = commonCards;
    }

    public void setCallBack(PokerSelectCallBack callBack) {
        this.callBack = callBack;
    }

    public void setPokerData(PokerListModel pokerData) {
        this.pokerData = pokerData;
    }
}

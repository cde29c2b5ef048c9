/*
 * Draws a fanned hand of cards: position 0 uses its own layout and every other position uses a
 * second layout. For each card, convert first picks the image from the mode, the reveal flag and
 * the card's flags, then sets the rotation and the divider line from its position and the total
 * item count. Mode 2 shows a face only for opened cards. Other modes show the face when revealAll
 * is set or show == 2, and use the "ph_" image set for cards whose dis_card is 1. The caller sets
 * mode and revealAll and then refreshes.
 */
package com.lorrotro.sweetchat.room.poker.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.PokerItemModel;

import java.util.ArrayList;

public class PokerShowAdapter extends BaseQuickAdapter<PokerItemModel, BaseViewHolder> {

    public BaseActivity activity;
    public boolean mRevealAll;
    public int mMode;

    public PokerShowAdapter(BaseActivity baseActivity) {
        // Starts with an empty list and no single layout, because the layout is chosen per view
        // type in onCreateDefViewHolder.
        super(new ArrayList<>());
        activity = baseActivity;
    }

    public void setRevealAll(boolean revealAll) {
        this.mRevealAll = revealAll;
    }

    public void setMode(int mode) {
        this.mMode = mode;
    }

    @Override
    public int getDefItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 uses item_poker_show and type 0 uses item_poker_show_one; case 0 below never
        // looks up v_line.
        if(viewType == 1){
            return createBaseViewHolder(viewGroup, R.layout.item_poker_show);
        }else{
            return createBaseViewHolder(viewGroup, R.layout.item_poker_show_one);
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PokerItemModel item) {
        // The total count picks the fan shape, so adding or removing a card needs every row
        // rebound, not just the changed one.
        int itemCnt = getItemCount();
        int position = baseViewHolder.getAdapterPosition();
        ImageView ivPoker = baseViewHolder.getView(R.id.iv_poker);
        int color = item.getColor();
        int num = item.getNum();
        int open = item.getOpen();
        int show = item.getShow();
        int disCard = item.getDis_card();
        try {
            // Mode 2 ignores show and mRevealAll and goes only by open.
            if (mMode == 2) {
                if (open == 2 && color > 0 && num > 0) {
                    String name = "p_" + color + "_" + num;
                    Resources resources = activity.getResources();
                    int resId = resources.getIdentifier(name, "drawable", activity.getPackageName());
                    ivPoker.setImageResource(resId);
                } else {
                    ivPoker.setImageResource(R.drawable.p_b);
                }
            } else {
                // Discarded cards use the "ph_" names, so color 2 and num 5 load "ph_2_5" instead
                // of "p_2_5", and a hidden discard uses ph_b.
                if (disCard == 1) {
                    if ((mRevealAll || show == 2) && (color > 0 && num > 0)) {
                        String name = "ph_" + color + "_" + num;
                        Resources resources = activity.getResources();
                        int resId = resources.getIdentifier(name, "drawable", activity.getPackageName());
                        ivPoker.setImageResource(resId);
                    } else {
                        ivPoker.setImageResource(R.drawable.ph_b);
                    }
                } else {
                    if ((mRevealAll || show == 2) && (color > 0 && num > 0)) {
                        String name = "p_" + color + "_" + num;
                        Resources resources = activity.getResources();
                        int resId = resources.getIdentifier(name, "drawable", activity.getPackageName());
                        ivPoker.setImageResource(resId);
                    } else {
                        ivPoker.setImageResource(R.drawable.p_b);
                    }
                }
            }
            // Rotations in degrees by count: 2 cards give -8, 9; 3 give -8, 0, 9; 4 give -16, -8,
            // 9, 19; 5 give -16, -8, 0, 9, 19. Every branch sets the rotation and line again,
            // because recycled holders keep the old values.
            switch (position) {
                case 0:
                    if (itemCnt == 2 || itemCnt == 3) {
                        ivPoker.setRotation(-8);
                    } else if (itemCnt == 4 || itemCnt == 5) {
                        ivPoker.setRotation(-16);
                    } else {
                        ivPoker.setRotation(0);
                    }
                    break;
                case 1:
                    View vshap1 = baseViewHolder.getView(R.id.v_line);
                    if (itemCnt == 2) {
                        ivPoker.setRotation(9);
                        vshap1.setVisibility(View.GONE);
                    } else if (itemCnt == 3) {
                        ivPoker.setRotation(0);
                        // The cast needs v_line's parent to be a RelativeLayout; if it fails, the
                        // catch below logs it and the rest of this bind is skipped.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vshap1.getLayoutParams();
                        layoutParams.height = SizeUtils.dp2px(2);
                        vshap1.setVisibility(View.VISIBLE);
                    } else if (itemCnt == 4 || itemCnt == 5) {
                        ivPoker.setRotation(-8);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vshap1.getLayoutParams();
                        layoutParams.height = SizeUtils.dp2px(2);
                        vshap1.setVisibility(View.VISIBLE);
                    } else {
                        ivPoker.setRotation(0);
                        vshap1.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    View vshap2 = baseViewHolder.getView(R.id.v_line);
                    if (itemCnt == 3) {
                        ivPoker.setRotation(9);
                        vshap2.setVisibility(View.GONE);
                    } else if (itemCnt == 4) {
                        ivPoker.setRotation(9);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vshap2.getLayoutParams();
                        layoutParams.height = SizeUtils.dp2px(2);
                        vshap2.setVisibility(View.VISIBLE);
                    } else if (itemCnt == 5) {
                        ivPoker.setRotation(0);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vshap2.getLayoutParams();
                        // The middle card of five gets a 4dp line, and the other visible lines are
                        // 2dp.
                        layoutParams.height = SizeUtils.dp2px(4);
                        vshap2.setVisibility(View.VISIBLE);
                    } else {
                        ivPoker.setRotation(0);
                        vshap2.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    View vshap3 = baseViewHolder.getView(R.id.v_line);
                    if (itemCnt == 4) {
                        ivPoker.setRotation(19);
                        vshap3.setVisibility(View.GONE);
                    } else if (itemCnt == 5) {
                        ivPoker.setRotation(9);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vshap3.getLayoutParams();
                        layoutParams.height = SizeUtils.dp2px(2);
                        vshap3.setVisibility(View.VISIBLE);
                    } else {
                        ivPoker.setRotation(0);
                        vshap3.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    View vshap4 = baseViewHolder.getView(R.id.v_line);
                    if (itemCnt == 5) {
                        ivPoker.setRotation(19);
                    } else {
                        ivPoker.setRotation(0);
                    }
                    vshap4.setVisibility(View.GONE);
                    break;
                // Positions beyond 4 lie flat with no line.
                default:
                    View vshap0 = baseViewHolder.getView(R.id.v_line);
                    ivPoker.setRotation(0);
                    vshap0.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            // Any failure during the bind is only logged, and the view keeps whatever was set
            // before the failure.
            e.printStackTrace();
        }
    }
}

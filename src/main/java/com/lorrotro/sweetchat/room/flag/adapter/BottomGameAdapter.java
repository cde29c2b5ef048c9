/*
 * Turns a list of game entries into a grid of buttons. Each bound row gets a localized label
 * chosen from the entry's game key, an icon loaded through the host activity, and a click handler
 * that passes the key and the face file URL to the registered callback. The callback is optional
 * and can be set after construction; a click while no callback is set does nothing.
 */
package com.lorrotro.sweetchat.room.flag.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.BottomGameCallBack;
import com.lorrotro.sweetchat.model.BottomGameModel;

public class BottomGameAdapter extends BaseQuickAdapter<BottomGameModel, BaseViewHolder> {

    public BaseActivity activity;
    /**
     * Read when a click happens rather than at bind time, so a callback set after rows are bound
     * still receives their clicks.
     */
    public BottomGameCallBack callBack;

    public void setCallBack(BottomGameCallBack callBack) {
        this.callBack = callBack;
    }

    public BottomGameAdapter(BaseActivity activity) {
        // Every row inflates this one layout, which must contain tv_btn, iv_icon and fl_bg for
        // convert to bind it.
        super(R.layout.item_userdialog_btn);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, BottomGameModel bottomGameModel) {
        // Any exception while binding is printed and swallowed, so one bad entry leaves its row
        // partly bound instead of stopping the list.
        try {
            // Game keys match exactly and are case-sensitive. An unknown key clears the label text.
            // A null key is treated as an unknown key.
            switch (bottomGameModel.getGame() == null ? "" : bottomGameModel.getGame()) {
                case "TurnNew1_9":
                    holder.setText(R.id.tv_btn, R.string.game_bottom_rotate);
                    break;
                case "InsertFlag":
                    holder.setText(R.id.tv_btn, R.string.game_bottom_flag);
                    break;
                case "poker":
                    holder.setText(R.id.tv_btn, R.string.game_bottom_poker);
                    break;


                case "dice":
                    holder.setText(R.id.tv_btn, R.string.game_dice_title);
                    break;
                case "ten":
                    holder.setText(R.id.tv_btn, R.string.game_ten_title);
                    break;
                case "TurnNew":
                    holder.setText(R.id.tv_btn, R.string.game_turn_title);
                    break;
                case "Lucky777":
                    holder.setText(R.id.tv_btn, R.string.game_lucky);
                    break;
                case "box":
                    holder.setText(R.id.tv_btn, R.string.game_bottom_box);
                    break;
                case "turn":
                    holder.setText(R.id.tv_btn, R.string.game_bottom_turn);
                    break;
                default:
                    holder.setText(R.id.tv_btn, "");
                    break;

            }
            activity.loadImage(bottomGameModel.getImgName(), (ImageView) holder.getView(R.id.iv_icon));
            // The listener is replaced on each bind, so a recycled view reports the entry it
            // currently shows, not one it showed earlier.
            holder.getView(R.id.fl_bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.onGameSelected(bottomGameModel.getGame(),bottomGameModel.getFace_file_url());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

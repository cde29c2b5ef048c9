/*
 * Fills the mic queue rows of HLineUpMicDialog from LineUpModel entries. Each row shows three
 * level images, a 1-based position, avatar, nickname and gender icon, and the current user's own
 * row is highlighted. A "to top" button appears only for users whose identity is "master" or
 * "admin". Tapping it posts a LineToTopEvent for that entry and dismisses the dialog. The dialog's
 * loaded flag, read at bind time, decides whether the button is enabled.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.chatroom.LineToTopEvent;
import com.lorrotro.sweetchat.model.chatroom.LineUpModel;
import com.lorrotro.sweetchat.ui.dialog.HLineUpMicDialog;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

public class LineUpAdapter extends BaseMyQuickAdapter<LineUpModel, BaseViewHolder> {
    public BaseActivity mActivity;
    public HLineUpMicDialog dialog;

    public LineUpAdapter(BaseActivity context, @Nullable List<LineUpModel> data, HLineUpMicDialog dialog) {
        super(context, R.layout.item_lineup, data);
        this.mActivity = context;
        this.dialog = dialog;
    }

    @Override
    public void convert(final BaseViewHolder helper,final LineUpModel item) {
        // Any exception during binding is caught and printed. The row is then left partly bound,
        // and the list does not crash.
        try {
            if(item!=null){
                ImageView iv_cf_level =  helper.getView(R.id.iv_cf_level);
                ImageView iv_ml_level =  helper.getView(R.id.iv_ml_level);
                ImageView iv_online_level =  helper.getView(R.id.iv_online_level);
                final TextView tv_totop =  helper.getView(R.id.tv_totop);


                loadImage(item.getCharm_level_img(), iv_ml_level);
                loadImage(item.getOnline_level_img(), iv_online_level);
                loadImage(item.getWealth_level_img(), iv_cf_level);


                // int addition happens before string concatenation, so adapter position 0 shows
                // "1".
                helper.setText(R.id.tv_position, helper.getAdapterPosition() + 1 + "");

                loadCircleImage(item.getIcon_url(), (ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_nickname, item.getNickname());

                // Calls equals on the current user's wowo_id, so that id must not be null. Only
                // the row whose id matches shows iv_my_bg.
                if (mActivity.getUser_2().getWowo_id().equals(item.getWowo_id())) {
                    helper.getView(R.id.iv_my_bg).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_my_bg).setVisibility(View.GONE);
                }

                if (item.getSex() == 1) {
                    helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
                } else {
                    helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
                }
                // The identity must be exactly "master" or "admin". Any other value hides the
                // button.
                if(mActivity.getUser_2().getIdentity().equals("master")||mActivity.getUser_2().getIdentity().equals("admin")){
                    tv_totop.setVisibility(View.VISIBLE);
                }else {
                    tv_totop.setVisibility(View.GONE);
                }

                // A new listener is set on each bind, replacing the recycled one. The final item
                // ties it to this row's model.
                tv_totop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This adapter only posts the event and closes the dialog. Moving the
                        // entry is left to whoever subscribes to LineToTopEvent.
                        EventUtil.post(new LineToTopEvent(item));
                        dialog.dismiss();
                    }
                });
                // While dialog.loaded is true the button is disabled and uses the pressed-disabled
                // drawable. Rows pick up a change in the flag only when they are rebound.
                if(dialog.loaded){
                    tv_totop.setBackgroundResource(R.drawable.disabledbtn_pascement_pressed);
                    tv_totop.setEnabled(false);
                }else {
                    tv_totop.setBackgroundResource(R.drawable.btn_chatroom_sereve_wheat);
                    tv_totop.setEnabled(true);
                }
            }else {
                // A null entry is not bound. A toast with the R.string.itemshikong text is shown
                // instead.
                showToast(mContext.getResources().getString(R.string.itemshikong));
            }

        }catch (Exception e){
            e.printStackTrace();
        }


    }
}

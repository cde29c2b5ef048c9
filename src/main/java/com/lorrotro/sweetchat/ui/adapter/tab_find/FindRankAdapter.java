/*
 * Shows ranking entries as rows of three user avatars and opens a ranking page when a row is
 * tapped. convert alternates the row background by adapter position, loads the three avatars as
 * circles, and sets a click listener on the row. The listener limits taps using a Click_Time
 * timestamp kept in shared preferences. Position 0 opens HRQRankActivity and every other position
 * opens HFJRankActivity.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_find;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.tab_find.FindRankModel;
import com.lorrotro.sweetchat.ui.rank.HFJRankActivity;
import com.lorrotro.sweetchat.ui.rank.HRQRankActivity;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;

import java.util.List;

public class FindRankAdapter extends BaseMyQuickAdapter<FindRankModel,BaseViewHolder> {

    public FindRankAdapter(BaseActivity context,@Nullable List<FindRankModel> data) {
        super(context,R.layout.item_find_rank,data);
    }

    @Override
    public void convert(final BaseViewHolder helper, final FindRankModel item) {
        ImageView iv_user_icon_1 = (ImageView) helper.getView(R.id.iv_user_icon_1);
        ImageView iv_user_icon_2 = (ImageView) helper.getView(R.id.iv_user_icon_2);
        ImageView iv_user_icon_3 = (ImageView) helper.getView(R.id.iv_user_icon_3);
        RelativeLayout ll_all = (RelativeLayout) helper.getView(R.id.ll_all);

        // Even positions (0, 2, …) get new_popularity_bg_default, and odd positions get
        // new_room_bg_default.
        if(helper.getAdapterPosition()%2 == 0){
            ll_all.setBackgroundResource(R.drawable.new_popularity_bg_default);
        }
        else{
            ll_all.setBackgroundResource(R.drawable.new_room_bg_default);
        }

        loadCircleImage(item.getUser_icon_1(), iv_user_icon_1);
        loadCircleImage(item.getUser_icon_2(), iv_user_icon_2);
        loadCircleImage(item.getUser_icon_3(), iv_user_icon_3);

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When nothing is stored yet, the default is 600 ms in the past, so the first tap
                // passes the 500 ms check below.
                long time = (Long) SharedPreferencesUtils.get(mContext, "Click_Time", (System.currentTimeMillis() - 600L));
                if (System.currentTimeMillis() - time > 500L) {
                    // The position is read at click time, not bind time, so the choice of page
                    // follows the row's current place in the adapter.
                    if(helper.getAdapterPosition() == 0){
                        //人气榜
                        Intent intent = new Intent(mContext, HRQRankActivity.class);
                        launchActivity(intent);
                    }
                    else{
                        //财富榜
                        Intent intent = new Intent(mContext, HFJRankActivity.class);
                        launchActivity(intent);
                    }
                    // The timestamp is saved only after a launch. A tap within 500 ms of the last
                    // launch shows the dianjiguokuai toast instead and does not reset the window.
                    SharedPreferencesUtils.put(mContext, "Click_Time",System.currentTimeMillis());
                } else {
                    showToast(mContext.getString(R.string.dianjiguokuai));
                }

            }
        });

    }
}

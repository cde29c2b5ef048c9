/*
 * Binds each visiting user's row: three level badges, a round avatar, the nickname, a gender icon
 * and the last visit time. Tapping the row opens HUserPageActivity with the user's wowo_id under
 * the extra "wowoid". The whole bind runs inside a try block that only prints the stack trace, so
 * any step that throws leaves the rest of that row unbound.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.util.List;

/*
 * 来访用户列表
 */
public class VisitListAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {
    /**
     * Typed as BaseActivity so the click handler can call launchActivity.
     */
    public BaseActivity mContext;

    public VisitListAdapter(BaseActivity context, @Nullable List<UserModel> data) {
        super(context,R.layout.item_visit_list, data);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final UserModel item) {
        try {

            ImageView ivCfLevel = helper.getView(R.id.iv_cf_level);
            ImageView ivMlLevel = helper.getView(R.id.iv_ml_level);
            ImageView ivOnlineLevel = helper.getView(R.id.iv_online_level);

            // The charm image goes to iv_ml_level, the online image to iv_online_level and the
            // wealth image to iv_cf_level.
            loadImage(item.getCharm_level_img(),ivMlLevel);
            loadImage(item.getOnline_level_img(),ivOnlineLevel);
            loadImage(item.getWealth_level_img(),ivCfLevel);

            ImageView ivIcon = helper.getView(R.id.iv_icon);
            TextView tvNickname = helper.getView(R.id.tv_nickname);
            ImageView ivSex = helper.getView(R.id.iv_sex);
            LinearLayout llAll = helper.getView(R.id.ll_all);
            TextView tvVisitTime = helper.getView(R.id.tv_visit_time);

            loadCircleImage(item.getIcon_url(), ivIcon);
            tvNickname.setText(item.getNickname());

            LogUtil.logLongTagged("xxx","Vist性别====="+item.getSex());
            // A sex of 1 gets the boy icon; any other value, including 0, gets the girl icon, set
            // as the view's background.
            if(item.getSex()==1){
                ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            }else{
                ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }

            tvVisitTime.setText(item.getLast_time());

            // The listener is replaced on every bind and captures this row's item, so a recycled
            // row opens the right user.
            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    intent.putExtra("wowoid", item.getWowo_id());
                    mContext.launchActivity(intent);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }
}

/*
 * Turns each rank record into a "TOP n" label whose background, left icon and tap target depend on
 * the rank kind. convert picks one of four styles from rank_index. It also sets a click listener
 * that opens HPopularRankActivity with a jumpPosition extra. Index "1" maps to jumpPosition 1, "2"
 * to 2 and "3" to 3; any other value, including "0", takes the default style with jumpPosition 0.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.UserRankInfoModel;
import com.lorrotro.sweetchat.ui.activity.HPopularRankActivity;

/**
 * 用户排行
 */

public class UserGradeAdapter extends BaseQuickAdapter<UserRankInfoModel, BaseViewHolder> {

    public BaseActivity mActivity;

    public UserGradeAdapter(BaseActivity activity) {
        super(R.layout.item_user_grade);
        mActivity = activity;

    }

    @Override
    public void convert(BaseViewHolder helper, UserRankInfoModel item) {
        final TextView tv_info = helper.getView(R.id.tv_info);
        // rank_own_num is appended as given, so 12 shows as "TOP 12".
        tv_info.setText("TOP " + item.getRank_own_num());
        // A switch on a String throws NullPointerException when rank_index is null, so every model
        // must carry a value.
        switch (item.getRank_index()) {
            case "1":
                //魅力
                tv_info.setBackgroundResource(R.drawable.my_bangdan2);
                // The icon goes on the left at its intrinsic size and the other three sides are
                // cleared, so a recycled row never shows another kind's drawable.
                tv_info.setCompoundDrawablesWithIntrinsicBounds(mActivity.getDrawable(R.drawable.zhuye_meili), null, null, null);
                // Each branch installs a new listener that replaces the one from the view's
                // previous item. For example, index "1" opens the ranking screen with jumpPosition
                // 1.
                tv_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(mActivity, HPopularRankActivity.class);
                        i.putExtra("jumpPosition", 1);
                        mActivity.launchActivity(i);
                    }
                });
                break;
            case "2":
                //消费
                tv_info.setBackgroundResource(R.drawable.my_bangdan3);
                tv_info.setCompoundDrawablesWithIntrinsicBounds(mActivity.getDrawable(R.drawable.zhuye_xiaofei), null, null, null);
                tv_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(mActivity, HPopularRankActivity.class);
                        i.putExtra("jumpPosition", 2);
                        mActivity.launchActivity(i);
                    }
                });
                break;
            case "3":
                //房间
                tv_info.setBackgroundResource(R.drawable.my_bangdan4);
                tv_info.setCompoundDrawablesWithIntrinsicBounds(mActivity.getDrawable(R.drawable.zhuye_fangjian), null, null, null);
                tv_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(mActivity, HPopularRankActivity.class);
                        i.putExtra("jumpPosition", 3);
                        mActivity.launchActivity(i);
                    }
                });
                break;
            // Catches "0" and any unexpected string; it uses my_bangdan1, the zhuye_caifu icon and
            // jumpPosition 0.
            default:
                //财富
                tv_info.setBackgroundResource(R.drawable.my_bangdan1);
                tv_info.setCompoundDrawablesWithIntrinsicBounds(mActivity.getDrawable(R.drawable.zhuye_caifu), null, null, null);
                tv_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(mActivity, HPopularRankActivity.class);
                        i.putExtra("jumpPosition", 0);
                        mActivity.launchActivity(i);
                    }
                });
                break;
        }


    }
}

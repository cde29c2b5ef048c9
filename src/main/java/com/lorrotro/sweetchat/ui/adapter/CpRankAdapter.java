/*
 * Shows a ranked list of LoveWallModel pairs, with a left user and a right user in each
 * item_cp_rank row. convert fills one MyViewHolder from one model and attaches click listeners.
 * Those listeners open the profile page of either user, or a nest screen keyed by the left user.
 * Views come from the holder's ButterKnife fields, which are looked up once in the holder's
 * constructor and not on every convert.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.LoveWallModel;
import com.lorrotro.sweetchat.ui.activity.HNestActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.util.List;

public class CpRankAdapter extends BaseMyQuickAdapter<LoveWallModel, CpRankAdapter.MyViewHolder> {




    public CpRankAdapter(BaseActivity context, @Nullable List<LoveWallModel> data) {
        super(context, R.layout.item_cp_rank, data);
    }

    @Override
    public void convert(MyViewHolder helper, final LoveWallModel item) {
        // Logs the adapter position under the tag test_fy every time a row is bound.
        LogUtil.logLongTagged("test_fy","复用==="+helper.getAdapterPosition());
        // The rank is one-based: position 0 shows "1" and position 9 shows "10".
        helper.tvIndex.setText(""+(helper.getAdapterPosition() + 1));
        loadCircleImage(item.getLeft_icon(), helper.ivIconLeft,R.drawable.ic_defalt_head);
        loadCircleImage(item.getRight_icon(), helper.ivIconRight,R.drawable.ic_defalt_head);
        loadImage(item.getQm_level_icon(), helper.ivGxLevelIcon);



        // Concatenating with "" turns a null field into the text "null" instead of passing null to
        // setText.
        helper.tvLeftNickname.setText(""+item.getLeft_nickname());
        helper.tvRightNickname.setText(""+item.getRight_nickname());
        helper.tvTagLeft.setText(""+item.getLeft_tag());
        helper.tvTagRight.setText(""+item.getRight_tag());
        // Builds a space, the string resource, a space, the qm_num value and a trailing space. For
        // a qm_num of 520, the 520 sits between single spaces after the label.
        helper.tvQinmiNum.setText(" "+mContext.getString(R.string.peibanzhi_beb65ef57779e22117b40a6d5b4a101d)+" "+item.getQm_num()+" ");

        // Listeners are set on every convert, so a recycled holder's old listener is replaced and
        // each click uses the item captured for the current row.
        helper.ivIconLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HUserPageActivity.class);
                intent.putExtra("wowoid", item.getLeft_wowoid());
                launchActivity(intent);
            }
        });
        helper.ivIconRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HUserPageActivity.class);
                intent.putExtra("wowoid", item.getRight_wowoid());
                launchActivity(intent);
            }
        });



        // Opens HNestActivity for the left user only, under the key wowo_id rather than the wowoid
        // key used by the avatar clicks.
        helper.tvSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HNestActivity.class);
                intent.putExtra("wowo_id", item.getLeft_wowoid());
                launchActivity(intent);
            }
        });



    }

    public class MyViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_index)
        public TextView tvIndex;
        @Bind(R.id.iv_icon_left)
        public ImageView ivIconLeft;
        @Bind(R.id.tv_tag_left)
        public TextView tvTagLeft;
        @Bind(R.id.tv_left_nickname)
        public TextView tvLeftNickname;
        @Bind(R.id.ll_top)
        public LinearLayout llTop;
        @Bind(R.id.rl_left)
        public RelativeLayout rlLeft;
        @Bind(R.id.iv_gx_level_icon)
        public ImageView ivGxLevelIcon;
        @Bind(R.id.iv_icon_right)
        public ImageView ivIconRight;
        @Bind(R.id.tv_tag_right)
        public TextView tvTagRight;
        @Bind(R.id.tv_right_nickname)
        public TextView tvRightNickname;
        @Bind(R.id.ll_top_right)
        public LinearLayout llTopRight;
        @Bind(R.id.rl_right)
        public RelativeLayout rlRight;
        @Bind(R.id.tv_qinmi_num)
        public TextView tvQinmiNum;
        @Bind(R.id.rl_all)
        public RelativeLayout rlAll;
        @Bind(R.id.tv_space)
        public TextView tvSpace;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

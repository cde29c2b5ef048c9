/*
 * Binds LoveWallModel pairs into item_qm_rank rows. Each row shows a one-based rank, both
 * partners' avatars, nicknames and tags, a level icon and a qm count. convert reads views through
 * the MyViewHolder fields that ButterKnife fills when the holder is built, and loads images
 * through the base adapter's helpers. It wires three taps: each avatar opens that partner's user
 * page, and tvSpace opens HNestActivity for the left partner.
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

public class QmRankAdapter extends BaseMyQuickAdapter<LoveWallModel, QmRankAdapter.MyViewHolder> {
    public BaseActivity mActivity;

    /**
     * Passes item_qm_rank as the row layout; the initial data may be null.
     */
    public QmRankAdapter(BaseActivity baseActivity, @Nullable List<LoveWallModel> data) {
        super(baseActivity, R.layout.item_qm_rank, data);
        this.mActivity = baseActivity;
    }

    @Override
    public void convert(QmRankAdapter.MyViewHolder helper, LoveWallModel item) {

        // Logs every bind with its adapter position under the test_fy tag.
        LogUtil.logLongTagged("test_fy", "复用===" + helper.getAdapterPosition());

            // The rank text is the adapter position plus one, so position 0 shows 1.
            helper.tvIndex.setText((helper.getAdapterPosition() + 1) + "");

            loadCircleImage(item.getLeft_icon(), helper.ivIconLeft, R.drawable.ic_defalt_head);

            loadCircleImage(item.getRight_icon(), helper.ivIconRight, R.drawable.ic_defalt_head);


            loadImage(item.getQm_level_icon(), helper.ivGxLevelIcon);
            helper.tvLeftNickname.setText(item.getLeft_nickname() + "");
            helper.tvRightNickname.setText(item.getRight_nickname() + "");

            String leftTag = item.getLeft_tag();
            helper.tvTagLeft.setText(leftTag + "");
            String rightTag = item.getRight_tag();
            helper.tvTagRight.setText(rightTag + "");


            // Only the exact tags cp and CP set the selected state, so Cp stays unselected; the
            // else branches reset the state left by a recycled row.
            if ("cp".equals(leftTag) || "CP".equals(leftTag)) {
                helper.tvTagLeft.setSelected(true);
            } else {
                helper.tvTagLeft.setSelected(false);
            }

            if ("cp".equals(rightTag) || "CP".equals(rightTag)) {
                helper.tvTagRight.setSelected(true);
            } else {
                helper.tvTagRight.setSelected(false);
            }


            // The count text is the string resource label, a space, then the qm number.
            helper.tvQinmiNum.setText(mContext.getString(R.string.qinmizhi_c388689cbb9b598a8b45ec01b815ce33) + " " + item.getQm_num());



            // Each avatar tap opens HUserPageActivity with that side's id under the wowoid key.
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
            helper.tvSpace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens HNestActivity for the left partner only, with the id under the key
                    // wowo_id rather than wowoid.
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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

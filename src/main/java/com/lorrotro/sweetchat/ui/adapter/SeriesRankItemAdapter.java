/*
 * Fills one ranking row that pairs two users: both round avatars, their nicknames and tags, a
 * level icon, and a number shown after a string-resource label. convert first points the adapter's
 * own @Bind fields at the row being drawn, then hands those views to setRankItem. setRankItem
 * writes the model into the views and attaches click handlers. Tapping either avatar opens that
 * user's page, and tapping the space label opens HNestActivity for the left user.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.LoveWallModel;
import com.lorrotro.sweetchat.ui.activity.HNestActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class SeriesRankItemAdapter extends BaseQuickAdapter<LoveWallModel, BaseViewHolder> {
    @Bind(R.id.tv_index_one)
    public TextView tvIndexOne;
    @Bind(R.id.iv_icon_left_one)
    public ImageView ivIconLeftOne;
    @Bind(R.id.tv_tag_left_one)
    public TextView tvTagLeftOne;
    @Bind(R.id.tv_left_nickname_one)
    public TextView tvLeftNicknameOne;
    @Bind(R.id.ll_top_one)
    public LinearLayout llTopOne;
    @Bind(R.id.rl_left_one)
    public RelativeLayout rlLeftOne;
    @Bind(R.id.iv_gx_level_icon_one)
    public ImageView ivGxLevelIconOne;
    @Bind(R.id.iv_icon_right_one)
    public ImageView ivIconRightOne;
    @Bind(R.id.tv_tag_right_one)
    public TextView tvTagRightOne;
    @Bind(R.id.tv_right_nickname_one)
    public TextView tvRightNicknameOne;
    @Bind(R.id.ll_top_right_one)
    public LinearLayout llTopRightOne;
    @Bind(R.id.rl_right_one)
    public RelativeLayout rlRightOne;
    @Bind(R.id.tv_space_one)
    public TextView tvSpaceOne;
    @Bind(R.id.tv_qinmi_num_one)
    public TextView tvQinmiNumOne;
    @Bind(R.id.rl_all_one)
    public RelativeLayout rlAllOne;
    /**
     * Used for image loading, string lookup and launchActivity; every click handler launches
     * through it.
     */
    public BaseActivity mActivity;

    public SeriesRankItemAdapter(BaseActivity activity) {
        super(R.layout.item_serices_rank_item);
        this.mActivity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, LoveWallModel loveWallModel) {
        // Binding runs on every call because rows are reused. Each call repoints all fifteen
        // fields at this row's children, so the fields describe only the row currently being
        // converted.
        ButterKnife.bind(this, helper.itemView);
        setRankItem(loveWallModel, ivIconLeftOne, ivIconRightOne, ivGxLevelIconOne, tvLeftNicknameOne, tvRightNicknameOne, tvTagLeftOne, tvTagRightOne, tvQinmiNumOne, tvSpaceOne);


    }



    /**
     * For a null model nothing is written, and the views keep whatever they last showed.
     */
    private void setRankItem(LoveWallModel model, ImageView iv_left, ImageView iv_right, ImageView iv_quin, TextView tv_left, TextView tv_right, TextView tv_tag_left, TextView tv_tag_right, TextView tv_qinmi, TextView tv_space) {
        if (model != null) {
            GlideUtils.loadCircleUrl(mActivity, model.getLeft_icon(), iv_left, R.drawable.ic_defalt_head);
            GlideUtils.loadCircleUrl(mActivity, model.getRight_icon(), iv_right, R.drawable.ic_defalt_head);
            GlideUtils.loadUrlGifAware(mActivity, model.getQm_level_icon(), iv_quin);
            // Appending "" converts the value to a String, so a null nickname or tag shows as the
            // text null.
            tv_left.setText(model.getLeft_nickname() + "");
            tv_right.setText(model.getRight_nickname() + "");

            tv_tag_left.setText(model.getLeft_tag() + "");
            tv_tag_right.setText(model.getRight_tag() + "");

            // Wraps the label and the number in spaces; for example, a qm_num of 520 ends the text
            // with " 520 ".
            tv_qinmi.setText(" " + mActivity.getString(R.string.peibanzhi_beb65ef57779e22117b40a6d5b4a101d) + " " + model.getQm_num() + " ");

            iv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mActivity, HUserPageActivity.class);
                    // The user-page launches use the key "wowoid", but the nest launch below uses
                    // "wowo_id"; each key must match what its target activity reads.
                    i.putExtra("wowoid", model.getLeft_wowoid());
                    mActivity.launchActivity(i);
                }
            });

            iv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mActivity, HUserPageActivity.class);
                    i.putExtra("wowoid", model.getRight_wowoid());
                    mActivity.launchActivity(i);
                }
            });
            tv_space.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mActivity, HNestActivity.class);
                    i.putExtra("wowo_id", model.getLeft_wowoid());
                    mActivity.launchActivity(i);
                }
            });


        }
    }
}

/*
 * Fills each row of a queue list with the member's rank, name, age group, avatar and badge images.
 * It also highlights the current user's own row and shows a move-to-top button that only master or
 * admin users see. Rows are drawn with the item_guard_list layout into MyAdapterViewHolder, whose
 * widget fields are filled by ButterKnife. Tapping the avatar opens that member's user page.
 * Tapping the move-to-top button posts a LineToTopEvent carrying the row's model; the adapter does
 * not reorder anything itself.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.chatroom.LineToTopEvent;
import com.lorrotro.sweetchat.model.chatroom.LineUpModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

public class DefLineupAdapter extends BaseMyQuickAdapter<LineUpModel, DefLineupAdapter.MyAdapterViewHolder> {

    /**
     * Kept as a BaseActivity so convert can read the logged-in user through getUser_2 and start
     * activities.
     */
    public BaseActivity mContext;

    public DefLineupAdapter(BaseActivity context,@Nullable List<LineUpModel> data) {
        super(context, R.layout.item_guard_list, data);
        mContext = context;
    }


    @Override
    public void convert(MyAdapterViewHolder holder, LineUpModel item) {
        // The first row is already at the top, so it never gets the button. For any other row, the
        // button appears only when the current user's identity is exactly "master" or "admin".
        if (holder.getAdapterPosition() != 0) {
            if( mContext.getUser_2().getIdentity().equals("master")||mContext.getUser_2().getIdentity().equals("admin")){
                holder.tvTotop.setVisibility(View.VISIBLE);
            } else {
                holder.tvTotop.setVisibility(View.GONE);
            }
        } else {
            holder.tvTotop.setVisibility(View.GONE);
        }
        holder.tvNum.setVisibility(View.VISIBLE);
        // The rank is one-based. Adapter position 2 shows "3".
        holder.tvNum.setText(""+(holder.getAdapterPosition()+1));
        holder.tvName.setText(item.getNickname());
        holder.tvTime.setVisibility(View.GONE);
        holder.ivPhotoLabel.setText(item.getAge_group());

        // The guard icon is shown only when def_b_icon is non-empty. The same URL is then loaded
        // into that icon below.
        if(StringUtils.isEmpty(item.getDef_b_icon())){
            holder.ivPhotoGuard.setVisibility(View.GONE);
        } else {
            holder.ivPhotoGuard.setVisibility(View.VISIBLE);
        }

        loadCircleImage(item.getIcon_url(),holder.ivPhoto);

        loadImage(item.getDef_b_icon(),holder.ivPhotoGuard);
        loadImage(item.getWealth_level_img(),holder.ivPhotoStar);
        loadImage(item.getCharm_level_img(),holder.ivPhotoLevel);
        loadImage(item.getOnline_level_img(),holder.ivPhotoOnline);

        // A sex value of 1 picks the boy drawable. Any other value, including 0, picks the girl
        // drawable.
        if (item.getSex() == 1) {
            holder.ivPhotoSex.setBackgroundResource(R.drawable.msg_ic_chatroom_gender_boy);
        } else {
            holder.ivPhotoSex.setBackgroundResource(R.drawable.msg_ic_chatroom_gender_gril);
        }

        // Compares the logged-in user's wowo id with the row's id. Only a match shows the
        // highlight background.
        if (mContext.getUser_2().getWowo_id().equals(item.getWowo_id())) {
            holder.ivMyBg.setVisibility(View.VISIBLE);
        } else {
            holder.ivMyBg.setVisibility(View.GONE);
        }

        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HUserPageActivity.class);
                // The user page reads the member to show from the "wowoid" extra.
                intent.putExtra("wowoid", item.getWowo_id());
                mContext.startActivity(intent);
            }
        });

        holder.tvTotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries the whole row model, so a subscriber knows which entry to move.
                EventUtil.post(new LineToTopEvent(item));
            }
        });


    }


    /**
     * Non-static inner class. Its twelve public fields are assigned by the ViewBinder when
     * ButterKnife.bind runs in the constructor.
     */
    public class MyAdapterViewHolder extends BaseViewHolder {

        @Bind(R.id.iv_my_bg)
        public ImageView ivMyBg;
        @Bind(R.id.tv_num)
        public TextView tvNum;
        @Bind(R.id.iv_photo)
        public ImageView ivPhoto;
        @Bind(R.id.tv_name)
        public TextView tvName;
        @Bind(R.id.iv_photo_sex)
        public ImageView ivPhotoSex;
        @Bind(R.id.iv_photo_label)
        public TextView ivPhotoLabel;
        @Bind(R.id.iv_photo_guard)
        public ImageView ivPhotoGuard;
        @Bind(R.id.iv_photo_star)
        public ImageView ivPhotoStar;
        @Bind(R.id.iv_photo_level)
        public ImageView ivPhotoLevel;
        @Bind(R.id.iv_photo_online)
        public ImageView ivPhotoOnline;
        @Bind(R.id.tv_time)
        public TextView tvTime;
        @Bind(R.id.tv_totop)
        public TextView tvTotop;


        public MyAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

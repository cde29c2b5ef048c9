/*
 * Binds CommentMineModel notifications into the item_dt_msg_my row. Each row shows the sender's
 * avatar, a rounded preview image, a message chosen by notification type, the nickname, the time
 * and a play badge for videos. View fields come from MyViewHodler, which ButterKnife fills when
 * the holder is created. Tapping the avatar opens the sender's user page.
 */
package com.lorrotro.sweetchat.friend.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.friend.entity.CommentMineModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.Util;

import java.util.List;

public class CommentItemMineAdapter extends BaseMyQuickAdapter<CommentMineModel, CommentItemMineAdapter.MyViewHodler> {
    public BaseActivity mContext;

    public CommentItemMineAdapter(BaseActivity mContext, @Nullable List<CommentMineModel> data) {
        super(mContext, R.layout.item_dt_msg_my, data);
        this.mContext = mContext;
    }

    @Override
    public void convert(MyViewHodler helper, CommentMineModel item) {
        // ic_defalt_head is passed as the fallback image for the sender avatar.
        loadCircleImage(item.getFrom_user_icon(), helper.ivIcon, R.drawable.ic_defalt_head);

        // The preview thumbnail is drawn with a corner radius argument of 10.
        loadRoundImage(item.getPreview(), helper.ivToIcon, 10);

        // Comparing from the literal means a null type never throws and falls to the final branch.
        // The comment and reply types prefix their label to the content; like and at show only a
        // fixed label, and unknown types show the raw content.
        if ("like_post".equals(item.getType())) {
            helper.tvMsg.setText(mContext.getStrRes(R.string.jinidongtaidianzanle));
        } else if ("like_comment".equals(item.getType())) {
            helper.tvMsg.setText(mContext.getStrRes(R.string.jinipinglundianzanle_caec28b3a3ba9362da95e355874b7ce6));
        } else if ("at".equals(item.getType())) {
            helper.tvMsg.setText(mContext.getStrRes(R.string.tidaoleni));
        } else if ("comment".equals(item.getType())) {
            helper.tvMsg.setText(mContext.getStrRes(R.string.pinglunleni_9ebb005b622cd6113312c77fe2220f7d) + item.getContent());
        } else if ("reply".equals(item.getType())) {
            helper.tvMsg.setText(mContext.getStrRes(R.string.huifuleni) + item.getContent());
        } else {
            helper.tvMsg.setText(item.getContent());
        }
        helper.tvNickname.setText(item.getFrom_nickname());
        helper.tvTime.setText(item.getTime());

        // Only the exact string "1" shows the play badge; null or any other value hides it.
        if ("1".equals(item.getIs_video())) {
            helper.ivPlay.setVisibility(View.VISIBLE);
        } else {
            helper.ivPlay.setVisibility(View.GONE);
        }

        // This fetches the same chat_heard_img view that is bound to ivIcon.
        ImageView ivAvatar = (ImageView) helper.getView(R.id.chat_heard_img);
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page opens only when Util.isFastClick returns false, so repeated taps it
                // flags are dropped.
                if (!Util.isFastClick()) {
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    // The user page receives the sender id under "wowoid" and fromChat set to 0.
                    intent.putExtra("wowoid", item.getFrom_user());
                    intent.putExtra("fromChat", 0);
                    mContext.launchActivity(intent);
                }
            }
        });
    }

    public class MyViewHodler extends BaseViewHolder {
        @Bind(R.id.chat_heard_img)
        public ImageView ivIcon;

        @Bind(R.id.tv_nickname)
        public TextView tvNickname;

        @Bind(R.id.tv_msg)
        public TextView tvMsg;

        @Bind(R.id.tv_time)
        public TextView tvTime;

        @Bind(R.id.iv_to_icon)
        public ImageView ivToIcon;

        @Bind(R.id.iv_play)
        public ImageView ivPlay;

        public MyViewHodler(View view) {
            super(view);
            // Binding in the constructor fills every @Bind field before convert can use the
            // holder.
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Binds each CommentModel into the dynamics_item_comment row. The row shows the avatar, nickname,
 * time and gender icon, the expandable comment text with links, an optional first reply preview,
 * the comment count and the like state. Taps are forwarded to the CommentItemCallBack supplied at
 * construction. Row positions go through changePosition before they reach the callback. Expanded
 * state lives in an identity set owned by the adapter, so it survives view recycling across
 * rebinds.
 */
package com.lorrotro.sweetchat.friend.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velvaza.emoji.EmojiUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.friend.entity.CommentModel;
import com.lorrotro.sweetchat.friend.inter.CommentItemCallBack;
import com.lorrotro.sweetchat.friend.util.UrlUtils;
import com.lorrotro.sweetchat.friend.views.ExpandTextView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class CommentAdapter extends BaseMyQuickAdapter<CommentModel, BaseViewHolder> {

    public BaseActivity mContext;

    public CommentItemCallBack mCommentItemCallBack;

    /**
     * Keyed by object identity, not equals(): two equal but distinct CommentModel instances are
     * tracked separately, and an item replaced by a new instance binds collapsed again.
     */
    private final Set<CommentModel> mExpandedItems =
            Collections.newSetFromMap(new IdentityHashMap<CommentModel, Boolean>());

    public CommentAdapter(BaseActivity mContext, List<CommentModel> data, CommentItemCallBack mCommentItemCallBack) {
        super(mContext, R.layout.dynamics_item_comment, data);
        this.mContext = mContext;
        this.mCommentItemCallBack = mCommentItemCallBack;
    }

    @Override
    public void convert(final BaseViewHolder helper, final CommentModel item) {
        // Every click handler below reads the adapter position at the moment of the click.
        ImageView ivAvatar = (ImageView) helper.getView(R.id.chat_heard_img);
        // The avatar is loaded through the hosting activity's loadCircleImage helper rather than
        // the adapter's own loader.
        mContext.loadCircleImage(item.getIcon_url(), ivAvatar);

        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An avatar tap reports only the author's wowo_id through onCommentTextClick.
                mCommentItemCallBack.onCommentTextClick(item.getWowo_id());
            }
        });

        TextView tvNickName = helper.getView(R.id.tv_nickname);
        tvNickName.setText(item.getNickname());

        TextView time = helper.getView(R.id.tv_time);
        time.setText(item.getComment_time());

        ImageView sex = (ImageView) helper.getView(R.id.iv_sex);
        // Only sex == 1 selects the boy icon; every other value, including 0, shows the girl icon.
        if (item.getSex() == 1) {
            sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        } else {
            sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
        }

        final ExpandTextView tvEtv = helper.getView(R.id.commentEtv);
        // CommentModel stores no expand flag, so the adapter keeps the expanded items itself.
        tvEtv.setExpand(mExpandedItems.contains(item));
        tvEtv.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
            @Override
            public void statusChange(boolean isExpand) {
                if (isExpand) {
                    mExpandedItems.add(item);
                } else {
                    mExpandedItems.remove(item);
                }
                tvEtv.setExpand(isExpand);
            }
        });
        // The content goes through UrlUtils.linkify before display, so the ExpandTextView receives
        // the linkified text rather than the raw string.
        tvEtv.setText(UrlUtils.linkify(item.getComment_content()));
        RelativeLayout more_rel_id = helper.getView(R.id.more_rel_id);
        more_rel_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends author id, comment id and the shifted position, e.g. adapter position 3
                // arrives as 2.
                mCommentItemCallBack.onCommentTextEvent(item.getWowo_id(), item.getId(), changePosition(helper.getAdapterPosition()));
            }
        });

        RelativeLayout digCommentBody = helper.getView(R.id.digCommentBody);
        // With no first reply the preview block is hidden, though its click listener below is
        // still attached.
        CommentModel oneReplyModel = item.getFirstReply();
        if (oneReplyModel != null) {
            digCommentBody.setVisibility(View.VISIBLE);
            TextView tvOnetComment = helper.getView(R.id.one_comment_tv);
            // The nickname plus colon forms a prefix; for nickname "Ann" this is "Ann:" of length
            // 4, so characters 0 to 3 get the grey colour and the reply content keeps the default
            // colour.
            String replyLeft = oneReplyModel.getNickname() + ":";
            SpannableString fullString = EmojiUtils.text2Emoji(mContext, replyLeft + oneReplyModel.getComment_content(),
                    tvOnetComment.getTextSize());
            // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start of the prefix take the grey
            // colour, while text inserted at its end does not.
            fullString.setSpan(new ForegroundColorSpan(Color.parseColor("#747474")), 0, replyLeft.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tvOnetComment.setText(fullString);
        } else {
            digCommentBody.setVisibility(View.GONE);
        }

        digCommentBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentItemCallBack.onCommentItemEvent(item, changePosition(helper.getAdapterPosition()), 0);
            }
        });

        ImageView iv_comment = helper.getView(R.id.iv_comment);
        iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentItemCallBack.onCommentItemEvent(item, changePosition(helper.getAdapterPosition()), 0);
            }
        });

        TextView tvComentNum = helper.getView(R.id.tv_comment_num);
        // Appending "" makes the count a String, so setText does not pick the overload that treats
        // an int as a string resource id.
        tvComentNum.setText(item.getComment_num() + "");

        ImageView iv_like = helper.getView(R.id.iv_like);
        // Only is_like == 1 shows the filled heart; any other value shows the default icon.
        if (item.getIs_like() == 1) {
            iv_like.setBackgroundResource(R.drawable.new_dynamic_icn_xihuan);
        } else {
            iv_like.setBackgroundResource(R.drawable.new_dynamic_icn_moren_xihuan);
        }
        iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view itself is passed along so the callback can act on that icon.
                mCommentItemCallBack.onCommentItemAction(v, item, changePosition(helper.getAdapterPosition()));
            }
        });
        TextView tvLikeNum = helper.getView(R.id.tv_like_num);
        tvLikeNum.setText(item.getLike_num() + "");
    }

    /**
     * Turns an adapter position into an index one lower, leaving 0 and negatives unchanged: 3
     * becomes 2, 0 stays 0, and -1 stays -1.
     */
    private int changePosition(int position) {
        if (position > 0)
            return position - 1;
        else
            return position;
    }

    public static final int REFRESH_LIKE = 1001;
}

/*
 * Binds CommentModel rows into the dynamics_item_list_comment layout with the avatar, gender icon,
 * nickname, time and comment text. Tapping the row body or the text posts a ReMsgEvent carrying
 * the nickname, wowo_id and comment id. A comment that replies to someone is prefixed with a reply
 * label and a clickable "@name" that opens that user's page. The more button goes to the
 * CommentItemCallBack, and item taps go to the optional CommentListItemListener. Positions
 * reported outward pass through changePosition.
 */
package com.lorrotro.sweetchat.friend.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velvaza.emoji.EmojiUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.ReMsgEvent;
import com.lorrotro.sweetchat.friend.entity.CommentModel;
import com.lorrotro.sweetchat.friend.inter.CommentItemCallBack;
import com.lorrotro.sweetchat.friend.inter.CommentListItemListener;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.util.List;

public class CommentListAdapter extends BaseMyQuickAdapter<CommentModel, BaseViewHolder> {
    public BaseActivity mContext;
    public CommentItemCallBack mCommentItemCallBack;

    public CommentListAdapter(BaseActivity mContext, @Nullable List<CommentModel> data, CommentItemCallBack commentItemCallBack) {
        super(mContext, R.layout.dynamics_item_list_comment, data);
        this.mContext = mContext;
        this.mCommentItemCallBack = commentItemCallBack;
    }

    /**
     * It may be null; it is read at click time, so setListener can be called after rows are bound.
     */
    public CommentListItemListener listener;

    public void setListener(CommentListItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, CommentModel item) {
        ImageView ivAvatar = helper.getView(R.id.chat_heard_img);
        mContext.loadCircleImage(item.getIcon_url(), ivAvatar);
        // An avatar tap reports only the author's wowo_id through onCommentTextClick.
        ivAvatar.setOnClickListener(v -> mCommentItemCallBack.onCommentTextClick(item.getWowo_id()));

        ImageView sex = helper.getView(R.id.iv_sex);
        // Only sex == 1 selects the boy icon; every other value shows the girl icon.
        if (item.getSex() == 1) {
            sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        } else {
            sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
        }
        TextView tvNickName = helper.getView(R.id.tv_nickname);
        tvNickName.setText(item.getNickname());

        TextView time = helper.getView(R.id.tv_time);
        time.setText(item.getComment_time());

        TextView commentTv = helper.getView(R.id.commentEtv);
        LinearLayout allLL = helper.getView(R.id.ll_all);
        // The ll_all container and the text view post identical events. The numeric id is turned
        // into a String for the event.
        allLL.setOnClickListener(v -> EventUtil.post(new ReMsgEvent(item.getNickname(), item.getWowo_id(), item.getId() + "")));
        commentTv.setOnClickListener(v -> EventUtil.post(new ReMsgEvent(item.getNickname(), item.getWowo_id(), item.getId() + "")));
        String commentStr = item.getComment_content();
        // A null or empty reply nickname selects the plain branch with only emoji conversion.
        if (!TextUtils.isEmpty(item.getReply_nickname())) {
            String toNickName = "@" + item.getReply_nickname();
            String place = mContext.getString(R.string.reply);
            // With a reply string of "Reply", nickname "Ann" and content "hi", this gives "Reply
            // @Ann:hi". The span then covers index 6 up to 10, the first occurrence of "@Ann".
            String fullString = place + " " + toNickName + ":" + commentStr;
            SpannableString ss = EmojiUtils.text2Emoji(mContext, fullString, commentTv.getTextSize());
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    LogUtil.logLongTagged("test_click", "接收到点击事件");
                    Intent it = new Intent(mContext, HUserPageActivity.class);
                    it.putExtra("wowoid", item.getReply_wowo_id());
                    // launchActivity is called on the adapter itself, not on mContext.
                    launchActivity(it);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    // Drops the link underline and paints the name in the opaque ARGB colour
                    // 0xFF5F53FF.
                    ds.setColor(0xFF5F53FF);
                }
            }, fullString.indexOf(toNickName), fullString.indexOf(toNickName) + toNickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentTv.setText(ss);
            // ClickableSpan receives taps only when the TextView has a movement method such as
            // LinkMovementMethod.
            commentTv.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            commentTv.setText(EmojiUtils.text2Emoji(mContext, commentStr, commentTv.getTextSize()));
        }

        RelativeLayout more_rel_id = helper.getView(R.id.more_rel_id);
        // Sends author id, comment id and the shifted position, e.g. adapter position 2 arrives as
        // 1.
        more_rel_id.setOnClickListener(v -> mCommentItemCallBack.onCommentTextEvent(item.getWowo_id(), item.getId(), changePosition(helper.getAdapterPosition())));

        LinearLayout llItem = helper.getView(R.id.ll_item);
        llItem.setOnClickListener(v -> {
            // The item tap does nothing until a listener has been set.
            if (listener != null) {
                listener.onCommentListItemClick(changePosition(helper.getAdapterPosition()), item.getWowo_id(), item.getNickname());
            }
        });
    }

    /**
     * Turns an adapter position into an index one lower, leaving 0 and negatives unchanged: 5
     * becomes 4, 0 stays 0, -1 stays -1.
     */
    private int changePosition(int position) {
        if (position > 0)
            return position - 1;
        else
            return position;
    }
}

/*
 * Multi-choice friend picker with the same row types as the single-choice list: two header rows
 * showing counts over their total, and friend rows with avatar, signature, nickname, gender icon
 * and check mark. The check mark follows each FriendBean's own isSelect flag, so selection state
 * lives in the data list rather than in the adapter. Taps on the row container are only registered
 * as child clicks here and reach whoever listens to the adapter's child clicks. Avatar taps open
 * the user's page.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyMultiRecyclerAdapter;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;

import java.util.List;

public class FriendGiveMutiListAdapter extends BaseMyMultiRecyclerAdapter<FriendBean, com.chad.library.adapter.base.BaseViewHolder> {
    public BaseActivity mActivity;
    public int mSelectPosition = -1;

    public int mOnLineNum, mOffLineNum;
    public void setOnLineFriendNum(int mOnLineNum){
        this.mOnLineNum=mOnLineNum;
    }
    public void setOffLineFriendNum(int mOffLineNum){
        this.mOffLineNum=mOffLineNum;
    }
    private int getToTal(){
        return mOnLineNum+mOffLineNum;
    }
    public FriendGiveMutiListAdapter(BaseActivity activity, List<FriendBean> data) {
        super(activity, data);
        this.mActivity = activity;
        mSelectPosition = -1;
        addItemType(0, R.layout.msg_item_give_gift_friend);
        addItemType(1, R.layout.msg_item_friend_list_new);
        addItemType(2, R.layout.msg_item_friend_list_new);

    }

    @Override
    public void convert(com.chad.library.adapter.base.BaseViewHolder helper, final FriendBean item) {
        try {
            // Header text has no parentheses: 3 online of 8 gives the label, a space, then 3/8.
            // The type 2 header uses the all_friends label with the offline count.
            if (item.getItemType() == 1) {
                TextView textView = (TextView) helper.getView(R.id.ins_txt_id);
                textView.setText(mmContext.getStrRes(R.string.online_contacts)+" "+mOnLineNum+"/"+getToTal());
            } else if (item.getItemType() == 2) {
                TextView textView = (TextView) helper.getView(R.id.ins_txt_id);
                textView.setText(mmContext.getStrRes(R.string.all_friends)+" "+mOffLineNum+"/"+getToTal());
            } else {
                // Registers the container with the base adapter's child-click handling. This class
                // sets no click handler of its own on the container and never changes isSelect.
                helper.addOnClickListener(R.id.relay_gift_id);
                ImageView ivIcon = (ImageView) helper.getView(R.id.iv_user_icon);
                loadCircleImage(item.getIcon_url(), ivIcon);

                // A null signature is shown as empty text.
                helper.setText(R.id.tv_sign, item.getUser_sign() == null ? "" : "" + item.getUser_sign());

                ivIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HUserPageActivity.class);
                        intent.putExtra("wowoid", item.getWowo_id());
                        mActivity.launchActivity(intent);
                    }
                });

                helper.setText(R.id.tv_nickname, item.getNickname());
                if (item.getSex() == 1) {
                    helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_boy);
                } else {
                    helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_gril);
                }
                ImageView cbCheck = (ImageView) helper.getView(R.id.cb_check);
                // Only isSelect equal to 1 shows the check; any other value, including 0, clears
                // it, so recycled rows are reset.
                if (item.getIsSelect() == 1) {
                    cbCheck.setSelected(true);
                } else {
                    cbCheck.setSelected(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAgeThumb(String constellation, ImageView imgSexAge, ImageView imgSign) {
    }
}

/*
 * Single-choice friend picker in a list with two header rows. Type 1 and 2 rows show online and
 * offline counts against their total; type 0 rows show a friend with avatar, nickname, signature,
 * gender icon and check mark. Tapping a friend row toggles it as the one selected position through
 * selectPos and redraws the list, while tapping the avatar opens that user's page. Counts are
 * pushed in through the setters and read on the next bind, and an mSelectPosition of -1 means
 * nothing is selected.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyMultiRecyclerAdapter;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;

import java.util.List;

public class FriendGiveListAdapter extends BaseMyMultiRecyclerAdapter<FriendBean, com.chad.library.adapter.base.BaseViewHolder> {
    public BaseActivity mActivity;
    /**
     * Adapter position of the selected friend row, or -1 for none; compared with
     * helper.getAdapterPosition() on every bind.
     */
    public int mSelectPosition = -1;

    public void clearSelectPosition(){
        mSelectPosition=-1;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    /**
     * If the row at the current selection has the same wowo_id as bean, selection clears;
     * otherwise helperPos becomes selected. For example, with 3 selected, a tap on row 3 gives -1
     * and a tap on row 5 gives 5. If getItem returns null for the old position, helperPos is
     * selected.
     */
    public void selectPos(FriendBean bean, int helperPos){
        if (mSelectPosition != -1){
            FriendBean data = getItem(mSelectPosition);
            if (data != null && data.getWowo_id().equals(bean.getWowo_id())) {
                mSelectPosition=-1;
            } else {
                mSelectPosition=helperPos;
            }
        }else {
            mSelectPosition=helperPos;
        }

        // A full refresh rebinds every row, so the old row's check mark clears while the new one
        // is set.
        notifyDataSetChanged();
    }

    public int mOnLineNum, mOffLineNum;

    public void setOnLineFriendNum(int mOnLineNum) {
        this.mOnLineNum = mOnLineNum;
    }

    public void setOffLineFriendNum(int mOffLineNum) {
        this.mOffLineNum = mOffLineNum;
    }

    private int getToTal() {
        return mOnLineNum + mOffLineNum;
    }

    public FriendGiveListAdapter(BaseActivity activity, List<FriendBean> data) {
        super(activity, data);
        this.mActivity = activity;
        mSelectPosition=-1;
        // Header types 1 and 2 share one layout and differ only in the text set in convert.
        addItemType(0, R.layout.msg_item_give_gift_friend);
        addItemType(1, R.layout.msg_item_friend_list_new);
        addItemType(2, R.layout.msg_item_friend_list_new);
    }

    @Override
    public void convert(final com.chad.library.adapter.base.BaseViewHolder helper, final FriendBean item) {
        try {
            if (item.getItemType() == 1) {
                TextView textView = (TextView) helper.getView(R.id.ins_txt_id);
                // With 3 online and 5 offline, the header reads the online label followed by
                // (3/8).
                textView.setText(mActivity.getStrRes(R.string.online_contacts) + "(" + mOnLineNum + "/" + getToTal()+")");

            } else if (item.getItemType() == 2) {
                TextView textView = (TextView) helper.getView(R.id.ins_txt_id);
                textView.setText(mActivity.getStrRes(R.string.offline_contacts) + "(" + mOffLineNum + "/" + getToTal()+")");
            } else {
                ImageView ivIcon = (ImageView) helper.getView(R.id.iv_user_icon);
                loadCircleImage(item.getIcon_url(), ivIcon);
                ivIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HUserPageActivity.class);
                        intent.putExtra("wowoid", item.getWowo_id());
                        mActivity.launchActivity(intent);
                        try {
                            mActivity.goPoint("own_click_gxp_kuoTa_selectFriend_head");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Empty or null signatures set empty text, so a recycled row does not keep an
                // earlier signature.
                if (!StringUtils.isEmpty(item.getUser_sign())){
                    helper.setText(R.id.tv_sign, item.getUser_sign());
                }else {
                    helper.setText(R.id.tv_sign, "");
                }

                helper.setText(R.id.tv_nickname, item.getNickname());
                // Sex 1 shows the boy icon; every other value, including unknown ones, shows the
                // girl icon.
                if (item.getSex() == 1) {
                    helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_boy);
                } else {
                    helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_gril);
                }
                ImageView cbCheck = (ImageView) helper.getView(R.id.cb_check);
                if (helper.getAdapterPosition() == mSelectPosition) {
                    cbCheck.setSelected(true);
                } else {
                    cbCheck.setSelected(false);
                }

                RelativeLayout relay_top=(RelativeLayout) helper.getView(R.id.relay_gift_id);
                relay_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time rather than captured at bind time,
                        // since rows may have moved after binding.
                        selectPos(item,helper.getAdapterPosition());
                        try {
                            mActivity.goPoint("own_click_gxp_kuoTa_selectFriend_checkFriend");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Binds a friend picker list with two kinds of rows: header rows that show online or offline
 * counts, and friend rows that the user can tick. Selections are kept in a map keyed by wowo_id
 * and capped at 10. Each change reports the new size to FriendSelectListener. The header counts
 * come from the setters, not from the list, so callers must set them before the headers are bound.
 */
package com.lorrotro.sweetchat.friend.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyMultiRecyclerAdapter;
import com.lorrotro.sweetchat.friend.inter.FriendSelectListener;
import com.lorrotro.sweetchat.model.FriendSelectModel;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;

import java.util.HashMap;
import java.util.List;

public class FriendSelectAdapter extends BaseMyMultiRecyclerAdapter<FriendBean, BaseViewHolder> {
    public BaseActivity mActivity;
    /**
     * Current selection, keyed by wowo_id. It is read on every bind to set the check mark, and
     * changed only by row clicks or setFriendBeans.
     */
    public HashMap<String, FriendSelectModel> friendBeans;
    public FriendSelectListener listener;
    /**
     * Header counts supplied from outside through the setters. Their sum is the total shown in
     * both headers.
     */
    public int mOnLineNum;
    public int mOffLineNum;


    /**
     * Type 0 is a friend row; types 1 and 2 are the online and offline headers, which share one
     * layout and differ only in text.
     */
    public FriendSelectAdapter(BaseActivity activity, List<FriendBean> lists) {
        super(activity, lists);
        mActivity = activity;
        friendBeans = new HashMap<>();
        addItemType(0, R.layout.msg_item_give_gift_friend);
        addItemType(1, R.layout.msg_item_friend_list_new);
        addItemType(2, R.layout.msg_item_friend_list_new);
    }

    private int getToTal() {
        return mOnLineNum + mOffLineNum;
    }

    public HashMap<String, FriendSelectModel> getFriendBeans() {
        return friendBeans;
    }

    /**
     * Replaces the selection with the caller's map object itself, so later row clicks change that
     * same map. Call notifyDataSetChanged so the check marks are redrawn.
     */
    public void setFriendBeans(HashMap<String, FriendSelectModel> friendBeans) {
        this.friendBeans = friendBeans;
    }

    public void setListener(FriendSelectListener listener) {
        this.listener = listener;
    }

    public void setOffLineFriendNum(int offLineNum) {
        mOffLineNum = offLineNum;
    }

    public void setOnLineFriendNum(int onLineNum) {
        mOnLineNum = onLineNum;
    }

    /**
     * Shows one of two badge views from the age label. A null or empty label leaves both views as
     * they were. One label shows ivOld; any other shows ivAgeYoung, and an unmatched label keeps
     * ivAgeYoung's previous background.
     */
    public void showAgeThumb(String thumb, ImageView ivOld, ImageView ivAgeYoung) {
        if (!TextUtils.isEmpty(thumb)) {
            if ("老年人".equals(thumb)) {
                ivOld.setVisibility(View.VISIBLE);
                ivAgeYoung.setVisibility(View.GONE);
                ivOld.setBackgroundResource(R.drawable.msg_ic_chatroom_age_aged);
            } else {
                ivOld.setVisibility(View.GONE);
                ivAgeYoung.setVisibility(View.VISIBLE);
                if ("90后".equals(thumb)) {
                    ivAgeYoung.setBackgroundResource(R.drawable.msg_ic_chatroom_age_after90);
                } else if ("00后".equals(thumb)) {
                    ivAgeYoung.setBackgroundResource(R.drawable.msg_ic_chatroom_age_after00);
                } else if ("80后".equals(thumb)) {
                    ivAgeYoung.setBackgroundResource(R.drawable.msg_ic_chatroom_age_after80);
                } else if ("85后".equals(thumb)) {
                    ivAgeYoung.setBackgroundResource(R.drawable.msg_ic_chatroom_age_after85);
                } else if ("90后".equals(thumb)) {
                    ivAgeYoung.setBackgroundResource(R.drawable.msg_ic_chatroom_age_after90);
                } else if ("95后".equals(thumb)) {
                    ivAgeYoung.setBackgroundResource(R.drawable.msg_ic_chatroom_age_after95);
                } else if ("保密".equals(thumb)) {
                    ivAgeYoung.setBackgroundResource(R.drawable.msg_ic_chatroom_age_secrecy);
                }

            }
        }
    }

    @Override
    public void convert(BaseViewHolder holder, final FriendBean item) {

        // The whole bind is guarded; any exception is printed and the row may stay partly bound.
        try {
            if (item.getItemType() == 1) {
                TextView textView = holder.getView(R.id.ins_txt_id);
                // Header text is label + "(online/total)"; e.g. 3 online and 5 offline gives
                // "(3/8)".
                textView.setText(mActivity.getStrRes(R.string.online_contacts) + "(" + mOnLineNum + "/" + getToTal() + ")");
            } else if (item.getItemType() == 2) {
                TextView textView = holder.getView(R.id.ins_txt_id);
                textView.setText(mActivity.getStrRes(R.string.offline_contacts) + "(" + mOffLineNum + "/" + getToTal() + ")");
            } else {

                ImageView avtarImg = holder.getView(R.id.iv_user_icon);
                // loadCircleImage is the base adapter's helper, not the activity's.
                loadCircleImage(item.getIcon_url(), avtarImg);

                avtarImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HUserPageActivity.class);
                        intent.putExtra("wowoid", item.getWowo_id());
                        mActivity.launchActivity(intent);
                        try {//打点
                            // Records a tracking point after opening the profile. Its failure is
                            // swallowed so it cannot undo the navigation.
                            mActivity.goPoint("home_dt_at_head");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                if (!StringUtils.isEmpty(item.getUser_sign())) {
                    holder.setText(R.id.tv_sign, item.getUser_sign());
                } else {
                    // Cleared explicitly so a reused row does not show the previous friend's
                    // signature.
                    holder.setText(R.id.tv_sign, "");
                }

                holder.setText(R.id.tv_nickname, item.getNickname());
                if (item.getSex() == 1) {
                    View bg = holder.getView(R.id.iv_sex);
                    bg.setBackgroundResource(R.drawable.msg_ic_chatroom_gender_boy);
                } else {
                    View bg = holder.getView(R.id.iv_sex);
                    bg.setBackgroundResource(R.drawable.msg_ic_chatroom_gender_gril);
                }

                ImageView selectIv = holder.getView(R.id.cb_check);
                RelativeLayout rl_group_at = holder.getView(R.id.rl_group_at);
                // Each bind sets the check mark from the selection map.
                selectIv.setSelected(friendBeans.containsKey(item.getWowo_id()));
                rl_group_at.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unselecting is always allowed. Selecting only happens while the map
                        // holds fewer than 10 entries; otherwise the limit toast is shown.
                        if (selectIv.isSelected() || friendBeans.size() < 10) {
                            if (selectIv.isSelected()) {
                                friendBeans.remove(item.getWowo_id());
                                selectIv.setSelected(false);
                            } else {
                                // The selected model stores nickname and wowo_id. Putting a key
                                // that is already present would just overwrite it, so the count is
                                // not inflated.
                                friendBeans.put(item.getWowo_id(), new FriendSelectModel(item.getNickname(), item.getWowo_id()));
                                selectIv.setSelected(true);
                            }
                            if (listener != null) {
                                // Reports the new selection size after every toggle, e.g. 1 after
                                // the first tick, 0 after unticking it.
                                listener.onFriendSelected(friendBeans.size());
                            }
                            try {//打点
                                mActivity.goPoint("home_dt_at_check");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Reached only when ticking a new friend while 10 are already
                            // selected.
                            showToast(mContext.getResources().getString(R.string.zuiduokexuanze10weih_75ebbb9b9f71c95643c57af7bd3c2d12));
                        }


                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}

/*
 * Binds a grid of matched users in which each row can be chosen or unchosen; the chosen wowo ids
 * live in the ids set and getIdString joins them for the caller. convert preselects each id the
 * first time it is bound, toggles it when v_select is tapped, and opens the user's page when the
 * photo is tapped. setNewIds resets both id sets, so the next round of bindings preselects again.
 * Taps are logged through the activity's goPoint.
 */
package com.lorrotro.sweetchat.drift_bottle.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.drift_bottle.model.MatchModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jsoup.helper.StringUtil;

/**
 * 匹配到的
 */
public class MatchAdapter extends BaseMultiItemQuickAdapter<MatchModel, BaseViewHolder> {

    /**
     * Ids currently chosen; callers share it through getIds and setIds, and each row's tap edits
     * it.
     */
    public Set<String> ids = new HashSet<>();
    public BaseActivity mActivity;
    /**
     * Ids bound at least once, so the preselection in convert happens only on the first binding of
     * each id.
     */
    private Set<String> boundIds = new HashSet<>();

    public MatchAdapter(BaseActivity activity, List<MatchModel> data) {
        super(data);
        mActivity = activity;
        // Types 0 and 1 share one layout; each registered type maps to the layout for rows of that
        // type.
        addItemType(0, R.layout.item_match_one);
        addItemType(1, R.layout.item_match_one);
        addItemType(2, R.layout.item_match_two);
        addItemType(3, R.layout.item_match_three);
    }

    @Override
    public int getDefItemViewType(int position) {
        // Positions 0 to 2 get type 2, positions 3 and 4 get type 1, and every later position gets
        // type 0; this method returns no other value.
        int itemType = 0;
        switch (position) {
            case 0:
            case 1:
            case 2:
                itemType = 2;
                break;
            case 3:
            case 4:
                itemType = 1;
                break;
            default:
                break;
        }
        return itemType;
    }

    /**
     * Joins the chosen ids with commas in the set's iteration order and adds no trailing comma;
     * for ids a and b it gives "a,b" or "b,a", and an empty set gives an empty string.
     */
    public String getIdString() {
        StringBuilder temp = new StringBuilder();
        if (ids != null && ids.size() > 0) {
            int i = 0;
            for (String wowoId : ids) {
                // The counter i finds the last element so that no comma follows it.
                if (i == ids.size() - 1) {
                    temp.append(wowoId);
                } else {
                    temp.append(wowoId).append(",");
                }
                i++;
            }
        }
        return temp.toString();
    }

    public Set<String> getIds() {
        return ids;
    }

    public void setIds(Set<String> ids) {
        this.ids = ids;
    }

    public void setNewIds() {
        // Assigns new sets instead of calling clear(), so a set handed out earlier by getIds keeps
        // its contents.
        ids = new HashSet<>();
        boundIds = new HashSet<>();
    }

    @Override
    public void convert(BaseViewHolder helper, final MatchModel item) {

        RelativeLayout rl_match = (RelativeLayout) helper.getView(R.id.rl_match);
        final ImageView iv_photo = (ImageView) helper.getView(R.id.iv_photo);
        final ImageView iv_bg_photo = (ImageView) helper.getView(R.id.iv_bg_photo);
        ImageView iv_sex = (ImageView) helper.getView(R.id.iv_sex);
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        TextView tv_city = (TextView) helper.getView(R.id.tv_city);

        View v_select = helper.getView(R.id.v_select);

        tv_name.setText(item.getNickname() + "");
        // Sex 1 sets the icon's selected state and any other value clears it, so a recycled view
        // does not carry the previous row's state.
        if (item.getSex() == 1) {
            iv_sex.setSelected(true);
        } else {
            iv_sex.setSelected(false);
        }
        String city = item.getCity();
        if (!StringUtil.isBlank(city)) {
            tv_city.setText(city);
            tv_city.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the city's space in the layout when the city is blank.
            tv_city.setVisibility(View.INVISIBLE);
        }
        if (!StringUtil.isBlank(item.getIcon_url())) {
            GlideUtils.loadUrl(mActivity, "" + item.getIcon_url(), iv_photo);
        }
        // The first binding marks the row as chosen; later bindings keep whatever earlier taps did.
        if (boundIds.add(item.getWowo_id())) {
            ids.add(item.getWowo_id());
        }
        // The highlight follows the set rather than the view, so a recycled view shows the state
        // of its current id.
        iv_bg_photo.setSelected(ids.contains(item.getWowo_id()));
        v_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's selected state decides the direction of the toggle, and ids is kept
                // in step with it.
                if (iv_bg_photo.isSelected()) {
                    iv_bg_photo.setSelected(false);
                    ids.remove(item.getWowo_id());
                } else {
                    iv_bg_photo.setSelected(true);
                    ids.add(item.getWowo_id());
                }

                point("home_pp_click_head_chose");


            }
        });
        iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, HUserPageActivity.class);
                // Passes the user's wowo id to the profile page under the wowoid extra.
                intent.putExtra("wowoid", item.getWowo_id());
                mActivity.launchActivity(intent);

                // 点击个人头像时事件
                point("home_pp_click_head_userHome");
            }
        });

        // Only positions 3 and 4 adjust the side spacers: position 3 shows v_left and position 4
        // shows v_right. Any exception here is only logged.
        try {
            if (helper.getAdapterPosition() == 3) {
                View v_left = helper.getView(R.id.v_left);
                View View_right = helper.getView(R.id.v_right);
                View_right.setVisibility(View.GONE);
                v_left.setVisibility(View.VISIBLE);
            } else if (helper.getAdapterPosition() == 4) {
                View v_left = helper.getView(R.id.v_left);
                View View_right = helper.getView(R.id.v_right);
                v_left.setVisibility(View.GONE);
                View_right.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Logs an event only while the activity exists and is not finishing; a failure is printed and
     * otherwise ignored.
     */
    private void point(String event) {
        try {
            if (mActivity != null && !mActivity.isFinishing()) {
                mActivity.goPoint(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}

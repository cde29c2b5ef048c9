/*
 * Shows a user's CP slots. A waiting slot (is_wait "1") shows a selected "CP" tab, a placeholder
 * head image, a wait marker and an empty name. Any other slot shows its tag, nickname and avatar.
 * Tapping a waiting slot opens the page of the user that the activity's getSafeUser returns.
 * Tapping any other slot opens the page of the slot's wowo_id. Either tap then records the
 * "own_gxwshow_head" point event.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.user.UserItemModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import org.jsoup.helper.StringUtil;

public class MainCpAdapter extends BaseQuickAdapter<UserItemModel, BaseViewHolder> {

    public BaseActivity mActivity;

    public MainCpAdapter(BaseActivity mActivity) {
        super(R.layout.item_main_cp);
        this.mActivity = mActivity;
    }

    @Override
    public void convert(BaseViewHolder helper, final UserItemModel item) {

        ImageView    ivCpHead = helper.getView(R.id.iv_cp_head);
        TextView     tvCpTab  = helper.getView(R.id.tv_cp_tab);
        TextView     tvName   = helper.getView(R.id.tv_name);
        LinearLayout llAll    = helper.getView(R.id.ll_all);
        TextView     tvCpWait = helper.getView(R.id.tv_cp_wait);

        // These are captured as finals so the click listener uses the values from this bind.
        final String tag_right     = item.getTag_right();
        final String nickname      = item.getNickname();
        final String icon_url      = item.getIcon_url();
        final String wowo_id       = item.getWowo_id();
        // Only the exact string "1" means waiting. Null or any other value takes the normal path.
        final String is_wait       = item.getIs_wait();//是否等待上cp

        // When is_wait is "1", the CP tab and placeholder image are shown, the nickname is
        // cleared, and tag and icon are not applied.
        if ("1".equals(is_wait)) {
            tvCpTab.setSelected(true);
            tvCpTab.setText("CP");
            tvName.setText("");

            ivCpHead.setImageResource(R.drawable.ic_cp_wait);
            tvCpWait.setVisibility(View.VISIBLE);
        } else {
            // The wait marker is hidden explicitly because a recycled row may have shown it for a
            // waiting slot.
            tvCpWait.setVisibility(View.GONE);
            // Tag, nickname and icon are written when non-blank and cleared otherwise.
            if (!StringUtil.isBlank(tag_right)) {
                // Only the two exact spellings "cp" and "CP" select the tab. The tag text is shown
                // either way.
                if ("cp".equals(tag_right) || "CP".equals(tag_right)) {
                    tvCpTab.setSelected(true);
                } else {
                    tvCpTab.setSelected(false);
                }
                tvCpTab.setText(tag_right);
            } else {
                tvCpTab.setSelected(false);
                tvCpTab.setText("");
            }

            if (!StringUtil.isBlank(nickname)) {
                tvName.setText(nickname);
            } else {
                tvName.setText("");
            }

            // jsoup's isBlank treats null, empty and whitespace-only strings alike, so each of
            // them clears the avatar.
            if (!StringUtil.isBlank(icon_url)) {
                GlideUtils.loadUrl(mActivity, icon_url, ivCpHead);
            } else {
                // Clearing the drawable keeps a recycled row from showing an earlier user's
                // avatar.
                ivCpHead.setImageDrawable(null);
            }
        }

        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent user = new Intent(mActivity, HUserPageActivity.class);
                // is_wait is the value captured at bind time, so the target of the tap matches
                // what the row shows.
                if ("1".equals(is_wait)) {
                    user.putExtra("wowoid", mActivity.getSafeUser().getWowo_id());
                } else {
                    user.putExtra("wowoid", wowo_id);
                }
                mActivity.launchActivity(user);
                // goPoint runs after the navigation has started. Any exception it throws is
                // printed and does not affect the page that was opened.
                try {
                    mActivity.goPoint("own_gxwshow_head");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

/*
 * Shows a centred, full-width dialog with a title and up to two reward entries, each with text and
 * an optional icon, all read from a JSON string. The constructor parses the JSON into title and
 * rewards before it inflates and binds the layout. It then copies the first reward into the left
 * slot and the second, if there is one, into the right slot, which otherwise stays hidden. The get
 * button only dismisses the dialog.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//升级dialog
public class HUpgradeDialog extends BaseDialog {


    @Bind(R.id.get_tv_id)
    public TextView mGetTv;
    @Bind(R.id.upgrade_tv_notice)
    public TextView mUpgradeTitleTv;
    @Bind(R.id.reward_tv_id)
    public TextView mRewardTv;
    @Bind(R.id.icon_iv_id)
    public ImageView mIconIv;

    @Bind(R.id.right_icon_iv_id)
    public ImageView mRightIconIv;
    @Bind(R.id.right_reward_tv_id)
    public TextView mRightRewardTv;
    @Bind(R.id.right_icoin_bg_id)
    public LinearLayout mRightLinear;
    public View contentView;

    public String title = "";
    public List<RewardItem> rewards;


    public HUpgradeDialog(@NonNull BaseActivity activity, String rewardJson) {
        super(activity);

        // The list is created before any JSON is read, so rewards is never null here. Bad JSON
        // gives a shorter list, and title stays "" if it could not be read.
        parseRewards(rewardJson);

        contentView = LayoutInflater.from(activity)
                .inflate(R.layout.msg_upgrade_dialog, null);
        ButterKnife.bind(this, contentView);
        mUpgradeTitleTv.setText(title);
        mRightLinear.setVisibility(View.GONE);
        // Only indexes 0 and 1 are shown, so with three rewards the third is parsed but never
        // displayed. With an empty list the left text keeps its layout value and the right slot
        // stays hidden.
        for (int i = 0; i < rewards.size(); i++) {
            RewardItem rewardItem = rewards.get(i);
            if (i == 0) {
                mRewardTv.setText(rewardItem.getReward());
                if (!TextUtils.isEmpty(rewardItem.getImg())) {
                    loadIcon(rewardItem.getImg(), mIconIv, 0);
                }
            }
            if (i == 1) {
                mRightLinear.setVisibility(View.VISIBLE);
                mRightRewardTv.setText(rewardItem.getReward());
                if (!TextUtils.isEmpty(rewardItem.getImg())) {
                    loadIcon(rewardItem.getImg(), mRightIconIv, 0);
                }
            }

        }

        mGetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Loads url into imageView through GlideUtils with the activity held by BaseDialog; both
     * callers pass 0 as the placeholder.
     */
    public final void loadIcon(String url, ImageView imageView, int placeHolder) {
        GlideUtils.loadImageWithPlaceholder(activity, url, imageView, placeHolder);
    }

    @Override
    public void initCallback() {
    }

    /**
     * Reads title first, then each entry of list. A missing key or a bad entry throws and ends
     * parsing, but the title and the entries already added are kept. For example, if the second of
     * three entries lacks reward, rewards holds one item.
     */
    public final void parseRewards(String rewardJson) {
        try {
            rewards = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(rewardJson);

            title = jsonObject.getString("title");

            JSONArray jsonArray = jsonObject.getJSONArray("list");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String img = jsonObject1.getString("img");
                    String reward = jsonObject1.getString("reward");
                    RewardItem rewardItem = new RewardItem();
                    rewardItem.setImg(img);
                    rewardItem.setReward(reward);
                    rewards.add(rewardItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an activity window, setContentView is skipped and the dialog stays empty.
        if (activity.getWindow() == null) {
            return;
        }

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        setContentView(contentView);
    }

    @Override
    public void show() {
        super.show();
        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the dialog take focus and
        // work with the input method. SOFT_INPUT_STATE_VISIBLE asks for the keyboard to be shown.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialog_scale_anim);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }

    /**
     * Holds one parsed reward. Both fields start as "" and are replaced by the entry's img and
     * reward strings.
     */
    public class RewardItem {
        //奖品图标
        public String img = "";
        //奖品标题
        public String reward = "";

        public String getReward() {
            return reward;
        }

        public String getImg() {
            return img;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}

/*
 * Notification settings screen with five toggles and two links to the system notification
 * settings. initView binds the views and sets each switch from stored values: sound, shake, friend
 * and stranger flags come from SettingManager, and the sign-in reminder comes from the cached user
 * mUser. Switch changes are written back as 1 or 0. The four local flags go straight to
 * SettingManager, while the sign-in reminder is posted to the server and copied into the cached
 * user only after a successful reply. The notification row picks a system settings intent by API
 * level, and a fallback covers launch failures.
 */
package com.lorrotro.sweetchat.ui.activity.setting;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.manager.SettingManager;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.Util;
import com.suke.widget.SwitchButton;

import java.io.IOException;
import java.util.HashMap;

/**
 * 设置
 */

public class HNoticeSettingActivity extends BaseActivity {
    @Bind(R.id.switch_sound)
    public SwitchButton mSwitchSoundBtn;
    @Bind(R.id.switch_shake)
    public SwitchButton mSwitchShakeBtn;

    @Bind(R.id.switch_friend)
    public SwitchButton mSwitchFriend;

    @Bind(R.id.switch_stranger)
    public SwitchButton mSwitchStranger;

    @Bind(R.id.switch_sign)
    public SwitchButton mSwitchSign;

    @Bind(R.id.btn_back)
    public ImageView mBackIv;

    @Bind(R.id.goto_setting_id)
    public TextView mGoToTv;

    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.rl_get_new_msg_notice)
    public RelativeLayout rlGetNewMsgNotice;




    @Override
    public void initView() {
        setContentView(R.layout.actrivity_notice_setting);
        ButterKnife.bind(this);
        initSwitchStates();
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        rlGetNewMsgNotice.setOnClickListener(v -> {
            // The package name and uid are read once and reused as extras in the API 21+ branch.
            ApplicationInfo ai = mContext.getApplicationInfo();
            String pkg = mContext.getApplicationContext().getPackageName();
            int uid = ai.uid;

            try {
                // Branch choice by API level: 21 and above use the app notification page, exactly
                // 19 uses the app details page, and any other level, for example 18, opens the
                // general settings page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");

                    // 同时传入两套包名与 uid 参数，兼容不同系统版本的通知设置页
                    intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
                    intent.putExtra("android.provider.extra.CHANNEL_ID", uid);

                    intent.putExtra("app_package", pkg);
                    intent.putExtra("app_uid", uid);

                    mContext.startActivityForResult(intent, 0);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The app details page is addressed with a package: URI built from this app's
                    // package name.
                    intent.setData(Uri.parse("package:" + Util.getPackageName(mContext)));
                    mContext.startActivityForResult(intent, 0);
                } else {
                    // 其余版本跳转到系统设置页面
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    mContext.startActivityForResult(intent, 0);
                }

            } catch (Exception e) {
                // Reached when building or launching any intent above throws, for example
                // ActivityNotFoundException when no app handles it. The general settings page is
                // opened instead, and a failure here is not caught.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                mContext.startActivityForResult(intent, 0);
            }

        });
        mBackIv.setOnClickListener(v -> {
            mContext.finish();
        });

        mSwitchSoundBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Sound and shake changes are followed by updateNotification, so the new flag
                // takes effect in the notification setup at once.
                SettingManager.getInstance().setSound(mContext, isChecked ? 1 : 0);
                SettingManager.getInstance().updateNotification(mContext);
            }
        });

        mSwitchShakeBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SettingManager.getInstance().setShake(mContext, isChecked ? 1 : 0);
                SettingManager.getInstance().updateNotification(mContext);
            }
        });

        mSwitchFriend.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The friend and stranger flags are only stored; no updateNotification call
                // follows them.
                SettingManager.getInstance().setFriendNotice(mContext, isChecked ? 1 : 0);
            }
        });

        mSwitchStranger.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SettingManager.getInstance().setStrangerNotice(mContext, isChecked ? 1 : 0);
            }
        });

        mSwitchSign.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Nothing is saved locally here. The value goes to the server, and mUser is
                // updated only in onSuccess.
                saveSignRemind(HNoticeSettingActivity.this, isChecked ? 1 : 0);
            }
        });

    }

    @Override
    public void initParam() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String response) throws IOException {
                // Only code 100001, from postSignRemind, is parsed. Any other code yields null.
                switch (requestCode) {
                    case 100001:
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                closeLoadingDialog();
                switch (requestCode) {
                    case 100001:
                        ApiStringResponse response = (ApiStringResponse) result;
                        if (response != null && response.isSuccessed()) {
                            // The value stored is read from the switch at reply time, not from the
                            // request. For example, a switch left on stores 1 in mUser, and
                            // setUser persists it so the next initSwitchStates shows it checked.
                            int remind = mSwitchSign.isChecked() ? 1 : 0;
                            mUser = getUser2();
                            mUser.setSignin_remind(remind);
                            setUser(mUser);
                        } else {
                            // On a null or unsuccessful reply nothing is shown, and the cached
                            // user keeps its previous reminder value.
                            return;
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int code, Exception e) {
                // This handler covers any request code and shows the network-failure text.
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_8295fffceea9eba2a652ab001b44c9aa));
            }
        };
    }

    @Override
    public void initAdapter() {

    }

    /**
     * Sends the user id and the reminder as a string, "1" or "0", to the user-info save endpoint
     * under code 100001. mUser must already be set.
     */
    public final void postSignRemind(int remind) {
        showLoadingDialog(false);
        HashMap baseParams = getBaseParams();
        baseParams.put("user_id", mUser.getUser_id());
        baseParams.put("signin_remind", "" + remind);
        startHttp("POST", InterfaceAddress.saveUserInfoUrl, baseParams, 100001);
    }

    /**
     * A static forwarder called from the sign switch's anonymous listener.
     */
    public static void saveSignRemind(HNoticeSettingActivity self, int remind) {
        self.postSignRemind(remind);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public final void initSwitchStates() {
        // Each switch is checked only when its stored value is exactly 1. Any other value, such as
        // 0, leaves it unchecked.
        int switchState = SettingManager.getInstance().getSound(this);
        if (switchState == 1) {
            mSwitchSoundBtn.setChecked(true);
        } else {
            mSwitchSoundBtn.setChecked(false);
        }

        switchState = SettingManager.getInstance().getShake(this);

        if (switchState == 1) {
            mSwitchShakeBtn.setChecked(true);
        } else {
            mSwitchShakeBtn.setChecked(false);
        }

        switchState = SettingManager.getInstance().getFriendNotice(this);

        if (switchState == 1) {
            mSwitchFriend.setChecked(true);
        } else {
            mSwitchFriend.setChecked(false);
        }

        switchState = SettingManager.getInstance().getStrangerNotice(this);

        if (switchState == 1) {
            mSwitchStranger.setChecked(true);
        } else {
            mSwitchStranger.setChecked(false);
        }

        // Unlike the flags above, the reminder comes from the cached mUser, so mUser must be
        // non-null before initView runs.
        switchState = mUser.getSignin_remind();
        if (switchState == 1) {
            mSwitchSign.setChecked(true);
        } else {
            mSwitchSign.setChecked(false);
        }

        // mGoToTv opens notification settings through SettingManager, separately from the
        // version-dependent intents in the row handler in initListener.
        mGoToTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingManager.openNotificationSettings(mContext);
            }
        });
    }

}

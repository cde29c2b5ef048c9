package com.lorrotro.sweetchat.msg.activity;

import android.text.TextUtils;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.msg.share.ImLog;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;

public class HJumpActivity extends BaseActivity {
	@Override
	public void initParam() {

	}

	@Override
	public void initAdapter() {

	}

	@Override
	public void initView() {

	}

	@Override
	public void initValue() {
		try {
			String content = getIntent().getDataString();
			if (!TextUtils.isEmpty(content)) {
				if (content.startsWith("wowo_dp://")) {
					String[] splits = content.split("wowo_dp://");
					if (splits != null && splits.length > 1) {
						String headStr = splits[1];
						ImLog.log("headStr=" + headStr);

						if (headStr.contains("decorate")) {
							launchActivity(StoreActivity.class);
						} else {
							ToastHelper.showToast(this, mContext.getStrRes(R.string.tiaozhuancanshumeiyo_40706b1d4c994460e0696ea5a58544e6));
						}
					} else {
						ToastHelper.showToast(this, mContext.getStrRes(R.string.canshubudui_47c0113d0eab68896e3a30098b4b1ab3));
					}
				}
			} else {
				ToastHelper.showToast(this, mContext.getStrRes(R.string.canshuweikong_8bf6d5abb1b26cdf40acbe39ca945700));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Every path reaches this call, including after StoreActivity is launched, so this screen
		// never stays in the back stack.
		finish();
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initNetCallback() {

	}
}

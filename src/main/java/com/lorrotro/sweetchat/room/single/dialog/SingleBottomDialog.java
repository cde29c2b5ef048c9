/*
 * Bottom-docked dialog that lists, in a four-column grid, the users returned for one label.
 * Callers set labelId and topLabel before the dialog is created, since onCreate reads them there:
 * topLabel fills the heading, and a non-null labelId sends a POST to userLabelInfoUrl tagged with
 * request code 700083. The callback parses the reply for that code into an ApiListResponse of
 * SingleUserModel and, on success, hands the result list to the adapter; failures show a toast.
 * dismiss also unbinds the ButterKnife views.
 */
package com.lorrotro.sweetchat.room.single.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.SingleUserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.room.single.adapter.SingleBottomAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class SingleBottomDialog extends BaseDialog {

	@Bind(R.id.tv_top)
	public TextView tvTop;
	@Bind(R.id.rv_list)
	public RecyclerView rvList;

	public SingleBottomAdapter adapter;
	public String topLabel;
	public String labelId;

	public SingleBottomDialog(@NonNull BaseActivity activity) {
		super(activity);
	}

	public void setLabelId(String labelId) {
		this.labelId = labelId;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Unbinding runs after super.dismiss and nulls tvTop and rvList.
		ButterKnife.unbind(this);
	}

	public void setTopLabel(String topLabel) {
		this.topLabel = topLabel;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = this.getWindow();
		this.setCanceledOnTouchOutside(true);
		if (window != null) {
			// Window features must be requested before setContentView, which is why that call
			// comes last in this method.
			window.requestFeature(Window.FEATURE_NO_TITLE);
			// ColorDrawable(0) is fully transparent, so only the layout's own background shows.
			window.setBackgroundDrawable(new ColorDrawable(0));
		}
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_single_bottom, null);
		ButterKnife.bind(this, view);

		rvList.setLayoutManager(new GridLayoutManager(activity, 4));
		rvList.setHasFixedSize(true);
		adapter = new SingleBottomAdapter(activity);
		// bindToRecyclerView attaches the adapter to rvList.
		adapter.bindToRecyclerView(rvList);

		if (topLabel != null) {
			// The string resource is formatted with topLabel as its argument.
			tvTop.setText(activity.getString(R.string.single_top_set_label, topLabel));
		}

		// Without a labelId no request is sent and the grid stays empty.
		if (labelId != null) {
			HashMap extraParams = getCommonParams();
			extraParams.put("user_id", activity.getSafeUser().getUser_id());
			extraParams.put("label_id", labelId);
			// 700083 is the request code that parseResponse and onSuccess switch on to recognise
			// this reply.
			request("POST", InterfaceAddress.userLabelInfoUrl, extraParams, 700083);
		}

		setContentView(view);
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = this.getWindow();
		if (window != null) {
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
			wl.width = WindowManager.LayoutParams.MATCH_PARENT;
			// Full width, content height and bottom gravity dock the dialog along the bottom edge
			// of the screen.
			wl.gravity = Gravity.BOTTOM;// 设置对话框大小
			window.setAttributes(wl);
		}
	}

	@Override
	public void initCallback() {
		callback = new NetAndParseCallback() {
			@Override
			public Object parseResponse(int whichApi, String resultStr) throws IOException {
				switch (whichApi) {
					case 700083:
						return JSON.parseObject(resultStr, new TypeReference<ApiListResponse<SingleUserModel>>() {
						});
				}
				// Any other request code parses to null.
				return null;
			}

			@Override
			public void onSuccess(int whichApi, Object resultData) {
				switch (whichApi) {
					case 700083:
						ApiListResponse<SingleUserModel> response = (ApiListResponse<SingleUserModel>) resultData;
						// A null response, or one not flagged as successful, leaves the list
						// unchanged; the server message is shown when there is a response, else a
						// generic failure text with the request code appended.
						if (response != null && response.isSuccessed()) {
							List<SingleUserModel> result = response.getResult();
							// setNewData replaces the adapter's whole list with the result.
							adapter.setNewData(result);
						} else {
							if (response != null) {
								showToast(response.getMsg());
							} else {
								showToast(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + whichApi);
							}
						}
						break;
				}
			}

			@Override
			public void onError(int whichApi, int status, Exception e) {
				// Network or parse errors show the same generic failure text with the request code
				// appended.
				showToast(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + whichApi);
			}
		};
	}

}

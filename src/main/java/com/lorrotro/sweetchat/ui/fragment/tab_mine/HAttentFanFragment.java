/*
 * Shows one list of users loaded from the user-relation endpoint, and the "type" argument picks
 * which list by sending status "0" or "1". initView binds the views, registers for events, reads
 * the type, sends the first request and sets up pull-to-refresh. requestList also runs on each
 * pull and on each ActivityOnResumeEvent. Every request carries code 100003, and the callback from
 * initData parses that code into an ApiListResponse of users, passes it to the adapter and shows
 * or hides the empty-list view.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.chatroom.ActivityOnResumeEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.AttentFanListAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注和粉丝
 */
public class HAttentFanFragment extends BaseFragment {

	@Bind(R.id.rv_list)
	public RecyclerView rvList;
	@Bind(R.id.srl_refresh_layout)
	public SmartRefreshLayout srlRefreshLayout;
	@Bind(R.id.ll_no_data)
	public LinearLayout llNoData;

	/**
	 * Holds the latest result list; each successful response replaces it rather than adding to it,
	 * and it is null before the first one.
	 */
	public List<UserModel> users;
	public AttentFanListAdapter adapter;

	/**
	 * 列表类型，决定请求中的 status 参数
	 */
	public int listType = 0;

	@Override
	public void initListeners() {

	}

	@Override
	public void initObservers() {

	}

	/**
	 * Reloads the list on the main thread whenever this event is posted while the fragment is
	 * registered, which is from initView until onDestroyView.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void ActivityOnResumeEvent(ActivityOnResumeEvent resumeEvent) {
		requestList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_attent_fan, null);
		ButterKnife.bind(this, rootView);
		EventUtil.register(this);
		// Without a "type" argument the list type falls back to 0; the fragment must have
		// arguments, or getArguments() returns null and this line throws.
		listType = getArguments().getInt("type", 0);

		requestList();
		initRefreshLayout();
	}

	@Override
	public void initViews() {
		// The adapter starts with whatever users holds at this point, and later results reach it
		// through setNewData.
		adapter = new AttentFanListAdapter(activity, users);
		MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(activity);
		rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(0)));
		rvList.setLayoutManager(linearLayoutManager);
		rvList.setAdapter(adapter);
	}

	@Override
	public void initData() {
		callback = new NetAndParseCallback() {
			@Override
			public Object parseResponse(int code, String response) throws IOException {
				// Only code 100003 is parsed; any other code gives null data, which onSuccess then
				// ignores.
				switch (code) {
					case 100003:
						return JSON.parseObject(response, new TypeReference<ApiListResponse<UserModel>>() {
						});
				}
				return null;
			}

			@Override
			public void onSuccess(int code, Object data) {
				if (code == 100003) {
					try {
						ApiListResponse<UserModel> response = (ApiListResponse<UserModel>) data;
						// The refresh spinner stops whatever the response contains.
						srlRefreshLayout.finishRefresh();
						// A null response does nothing more; a failed one shows the server message
						// after the load-failed text.
						if (response != null && response.isSuccessed()) {
							users = response.getResult();
							// A null or empty result shows the no-data view; for example, zero
							// users makes llNoData visible.
							if (users != null && users.size() > 0) {
								llNoData.setVisibility(View.GONE);
							} else {
								llNoData.setVisibility(View.VISIBLE);

							}
							adapter.setNewData(users);
						} else if (response != null) {
							showToast5(getResString(R.string.jiazaishibai) + response.getMsg());
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}

			@Override
			public void onError(int code, int errorType, Exception ex) {
				try {
					// On any failure the loading dialog and the refresh spinner close before the
					// generic load-failed toast, so a pull does not keep spinning.
					dismissLoadingDialogs();
					srlRefreshLayout.finishRefresh();
					showToast5(getResString(R.string.jiazaishibaiqingshao));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}

	public final void requestList() {
		try {
			HashMap params = getDeviceParams();
			params.put("wowo_id", activity.getUser_2().getWowo_id());
			// Maps the list type to the request status: 0 sends "0", and any other value, such as
			// 1 or 2, sends "1".
			if (listType == 0)
				params.put("status", "0");
			else
				params.put("status", "1");

			// parseResponse and onSuccess match on code 100003, so a change here needs the same
			// change in the callback.
			sendRequest("POST", InterfaceAddress.getUserRelationUrl, params, 100003);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	 public final void initRefreshLayout() {
		 //初始化刷新头部
		 MaterialHeader myHeader = new MaterialHeader(activity);
		 srlRefreshLayout.setRefreshHeader(myHeader);
		 // The list stays in place while the Material header is pulled down instead of moving with
		 // it.
		 srlRefreshLayout.setEnableHeaderTranslationContent(false);
		 srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			 @Override
			 public void onRefresh(RefreshLayout refreshlayout) {
				 requestList();
			 }
		 });
	 }

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the bound views and the event subscription together, so a later resume event
		// cannot reach a fragment whose view fields are null.
		ButterKnife.unbind(this);
		EventUtil.unregister(this);
	}
}

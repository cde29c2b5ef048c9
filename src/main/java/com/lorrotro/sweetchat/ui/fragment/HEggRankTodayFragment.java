/*
 * Shows one of two ranking lists, yesterday's or today's, both taken from the same reply to
 * request code 600020. The "mPosition" argument read in initView picks the list: 1 selects
 * yesterday, and any other value selects today. initObservers sends the first request, and
 * pull-to-refresh sends the same one with the current user's id. The callback from initData parses
 * the reply and replaces the adapter's whole list, so there is no paging.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.model.EggRankModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.EggRankTodayAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class HEggRankTodayFragment extends BaseFragment {

	@Bind(R.id.rv_rank_list)
	RecyclerView rvRankList;
	@Bind(R.id.srl_refresh)
	SmartRefreshLayout srlRefresh;

	/**
	 * Holds the "mPosition" argument, not a page number; it stays 0 when there are no arguments,
	 * which selects today's list.
	 */
	private int page;
	private EggRankTodayAdapter adapter;

	@Override
	public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_egg_rank_today, container, false);
		ButterKnife.bind(this, rootView);
		if (getArguments() != null) {
			page = getArguments().getInt("mPosition", 0);
		}
	}

	@Override
	public void initViews() {
		adapter = new EggRankTodayAdapter(activity);
		RecyclerView.LayoutManager manager = new LinearLayoutManager(activity);
		rvRankList.setLayoutManager(manager);
		rvRankList.setHasFixedSize(true);
		rvRankList.setAdapter(adapter);
		srlRefresh.setRefreshHeader(new MaterialHeader(activity));
		srlRefresh.setEnableHeaderTranslationContent(false);
		srlRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				HashMap params = getDeviceParams();
				params.put("user_id", getCurrentUser().getUser_id());
				sendRequest("POST", InterfaceAddress.eggRankUrl, params, 600020);
				// Closes the refresh header immediately rather than waiting for the reply.
				srlRefresh.finishRefresh(true);
			}
		});
	}

	@Override
	public void initObservers() {
		HashMap params = getDeviceParams();
		params.put("user_id", getCurrentUser().getUser_id());
		sendRequest("POST", InterfaceAddress.eggRankUrl, params, 600020);
	}

	@Override
	public void initData() {
		callback = new NetAndParseCallback() {
			@Override
			public Object parseResponse(int requestCode, String response) throws IOException {
				switch (requestCode) {
					case 600020:// 彩蛋榜
						return JSON.parseObject(response, new TypeReference<ApiObjResponse<EggRankModel>>() {
						});
				}
				return null;
			}

			@Override
			public void onSuccess(int requestCode, Object resultObj) {
				switch (requestCode) {
					case 600020:
						ApiObjResponse<EggRankModel> apiResponse = (ApiObjResponse<EggRankModel>) resultObj;
						if (apiResponse != null) {
							// A successful reply whose result is null is handled like a failure
							// and shows the server's message.
							if (apiResponse.isSuccessed() && apiResponse.getResult() != null) {
								EggRankModel rankModel = apiResponse.getResult();
								// Example: mPosition 1 shows getYesterday(), while 0 or 2 shows
								// getToday().
								if (1 == page) {
									List<EggModel> userList = rankModel.getYesterday();
									adapter.setNewData(userList);
								} else {
									List<EggModel> userList = rankModel.getToday();
									adapter.setNewData(userList);
								}
								adapter.notifyDataSetChanged();
							} else {
								showToast5(apiResponse.getMsg());
							}
						} else {
							// A null parse result shows the generic retry text with the request
							// code appended, e.g. the text followed by 600020.
							showToast5(getResString(R.string.user_page_error_net_again) + requestCode);
						}
						break;
				}
			}

			@Override
			public void onError(int requestCode, int errCode, Exception exception) {
				// Runs for any request code; the list keeps whatever it showed before.
				hideLoadingDialog();
				showToast5(getResString(R.string.user_page_error_net_again) + requestCode);
			}
		};
	}

	@Override
	public void initListeners() {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

}

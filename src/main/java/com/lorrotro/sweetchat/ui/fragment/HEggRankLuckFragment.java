/*
 * Shows a paged ranking list with pull-to-refresh and scroll-to-load-more, treating 20 rows as a
 * full page. initView inflates and binds the views, initViews sets up the adapter and both
 * listeners, initObservers asks for page 1, and initData installs the callback that parses and
 * applies each 600020 reply. The page, requesting and refreshPending fields are shared by the
 * listeners and the callback, so neither listener starts a second request while one is in flight.
 * A refresh made meanwhile is queued, and the stale reply is dropped.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.EggRankLuckAdapter;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 星云榜
 */

public class HEggRankLuckFragment extends BaseFragment {

	@Bind(R.id.rv_rank_list)
	RecyclerView rvRankList;
	@Bind(R.id.srl_refresh)
	SmartRefreshLayout srlRefresh;

	/**
	 * The 1-based page to ask for next, and the page the pending reply is applied as; refresh
	 * resets it to 1 and load-more raises it.
	 */
	private int page;
	private EggRankLuckAdapter adapter;
	/** True while a rank list request is waiting for its response. */
	private boolean requesting;
	/** A refresh asked for while another request was in flight; sent once that one returns. */
	private boolean refreshPending;

	@Override
	public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_egg_rank_luck, container, false);
		ButterKnife.bind(this, rootView);
	}

	@Override
	public void initViews() {
		adapter = new EggRankLuckAdapter(activity);
		RecyclerView.LayoutManager manager = new LinearLayoutManager(activity);
		rvRankList.setLayoutManager(manager);
		rvRankList.setHasFixedSize(true);
		adapter.bindToRecyclerView(rvRankList);
		adapter.setLoadMoreView(new MyLoadMoreView());
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// A first page still on its way resets the list, and load-more with it.
				if (requesting) {
					return;
				}
				// Raised only when no request is pending, so an ignored trigger never skips a
				// page; e.g. page 2 becomes 3 and page 3 is asked for.
				page++;
				requestRankList();
			}
		}, rvRankList);
		srlRefresh.setRefreshHeader(new MaterialHeader(activity));
		srlRefresh.setEnableHeaderTranslationContent(false);
		srlRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Reset before the check so the queued request, sent later by sendPendingRefresh,
				// also asks for page 1.
				page = 1;
				if (requesting) {
					refreshPending = true;
				} else {
					requestRankList();
				}
				// Closes the refresh header at once; the list itself changes only when the reply
				// arrives.
				srlRefresh.finishRefresh(true);
			}
		});
	}

	@Override
	public void initListeners() {

	}

	@Override
	public void initObservers() {
		page = 1;
		requestRankList();
	}

	/**
	 * Marks a request in flight before sending; sendPendingRefresh clears the flag on every 600020
	 * reply or error. The page is sent as a string, e.g. 3 becomes "3".
	 */
	private void requestRankList() {
		requesting = true;
		HashMap params = getDeviceParams();
		params.put("page", page + "");
		sendRequest("POST", InterfaceAddress.eggXingYunUrl, params, 600020);
	}

	/**
	 * Called first on every 600020 reply or error. If a refresh was queued, it sends page 1 and
	 * returns true so the caller drops the reply for the older page. Example: page 3 is in flight,
	 * the user refreshes and page becomes 1; the page-3 reply is discarded and page 1 is
	 * requested.
	 */
	private boolean sendPendingRefresh() {
		requesting = false;
		if (!refreshPending) {
			return false;
		}
		refreshPending = false;
		requestRankList();
		return true;
	}

	@Override
	public void initData() {
		callback = new NetAndParseCallback() {
			@Override
			public Object parseResponse(int requestCode, String response) throws IOException {
				switch (requestCode) {
					case 600020:// 星云榜
						return JSON.parseObject(response, new TypeReference<ApiListResponse<EggModel>>() {
						});
				}
				return null;
			}

			@Override
			public void onSuccess(int requestCode,  Object resultObj) {
				switch (requestCode) {
					case 600020:
						if (sendPendingRefresh()) {
							break;
						}
						ApiListResponse<EggModel> apiResponse = (ApiListResponse<EggModel>) resultObj;
						if (apiResponse != null) {
							if (apiResponse.isSuccessed()) {
								List<EggModel> userList = apiResponse.getResult();
								// Page 1 replaces the list and later pages append to it; a null
								// result on a later page adds nothing.
								if (page == 1) {
									adapter.setNewData(userList);
								} else if (userList != null) {
									adapter.addData(userList);
								}
								// Exactly 20 rows keeps load-more open; 13 rows, or a null list,
								// ends it.
								if (userList != null && userList.size() == 20) {
									adapter.loadMoreComplete();
								} else {
									adapter.loadMoreEnd();
								}
							} else {
								adapter.loadMoreEnd();
								showToast5(apiResponse.getMsg());
							}
						} else {
							adapter.loadMoreEnd();
							showToast5(getResString(R.string.user_page_error_net_again) + requestCode);
						}
						break;
				}
			}

			@Override
			public void onError(int requestCode,  int errCode, Exception exception) {
				switch (requestCode) {
					case 600020:
						if (sendPendingRefresh()) {
							break;
						}
						adapter.loadMoreEnd();
						break;
				}
				// Shown for any request code, including when a queued refresh was just sent.
				showToast5(getResString(R.string.user_page_error_net_again) + requestCode);
			}
		};
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

}

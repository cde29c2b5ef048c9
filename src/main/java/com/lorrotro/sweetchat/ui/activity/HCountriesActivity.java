/*
 * Lists countries in a three-column grid, fetched from the server with scene "search_room", and
 * lets the user pick one. Tapping a country opens a confirmation dialog, and confirming posts a
 * RoomCountryEvent with that country, records the "home_ts_country_check" point and closes the
 * screen. The country from the intent's "countryModel" extra is handed to the adapter through
 * setModel, so initParam must run before initAdapter. initView binds the views, so it must run
 * before initListener, initAdapter and initRefreshLayout.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.CountryDialogCallBack;
import com.lorrotro.sweetchat.callback.RoomCountryCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.RoomCountryEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.tab_wowo.CountryModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.CountriesAdapter;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 国家列表
 */
public class HCountriesActivity extends BaseActivity {

    public CountriesAdapter adapter;
    /**
     * This field stays null without the extra, and a pull-to-refresh clears the adapter's model
     * but leaves this field unchanged.
     */
    public CountryModel country;

    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.tv_empty)
    public TextView tvEmpty;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh)
    public SmartRefreshLayout srlRefresh;

    @Override
    public void initView() {
        setContentView(R.layout.activity_countries);
        ButterKnife.bind(this);
        EventUtil.register(this);
        setStatusBarColor(vBg, vTop);
        initRefreshLayout();
    }

    @Override
    public void initValue() {
        loadCountries();
    }

    @Override
    public void initParam() {
        // The null check keeps country null when the extra is absent, and the cast throws if the
        // extra holds another Serializable type.
        if (getIntent() != null && getIntent().getSerializableExtra("countryModel") != null) {
            country = (CountryModel) getIntent().getSerializableExtra("countryModel");
        }
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initAdapter() {
        adapter = new CountriesAdapter(mContext);
        rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvList.setHasFixedSize(true);
        adapter.setModel(country);
        adapter.setCallBack(new RoomCountryCallBack() {
            @Override
            public void onRoomCountryChosen(final CountryModel country) {
                // The parameter shadows the country field, so the event carries the tapped
                // country, not the one from the intent, and a null choice opens no dialog.
                if (country != null) {
                    DialogManagerUtil.getInstance().showCountryDialog(mContext, new CountryDialogCallBack() {
                        @Override
                        public void onCountrySelected() {
                            EventUtil.post(new RoomCountryEvent(country));
                            goPoint("home_ts_country_check");
                            finish();
                        }
                    }, getString(R.string.dialog_country_choose) + " " + country.getName());
                }
            }
        });
        adapter.bindToRecyclerView(rvList);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int action, String responseString) throws IOException {
                switch (action) {
                    // 600070 is the action used in loadCountries, and any other action parses to
                    // null.
                    case 600070:
                        return JSON.parseObject(responseString, new TypeReference<ApiListResponse<CountryModel>>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccess(int action, Object result) {
                switch (action) {
                    case 600070:
                        ApiListResponse response = (ApiListResponse) result;
                        // An empty but successful list leaves the grid as it was and shows no
                        // toast. A null result falls to the error branch.
                        if (response != null && response.isSuccessed() && response.getResult() != null) {
                            List<CountryModel> countries = response.getResult();
                            if (countries.size() > 0) {

                                adapter.setNewData(countries);
                            }
                        } else {
                            if (response != null) {
                                showToast(response.getMsg());
                            } else {
                                // This fallback uses user_page_error_net, while onError uses
                                // user_page_error_net_again.
                                showToast(getStrRes(R.string.user_page_error_net) + action);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(int action, int errCode, Exception e) {
                // The refresh header is not touched here, because the refresh listener already
                // ends it as soon as the request starts.
                closeLoadingDialog();
                showToast(getStrRes(R.string.user_page_error_net_again) + action);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The country dialog is dismissed so that an open dialog does not stay attached to a
        // finished activity.
        DialogManagerUtil.getInstance().dismissCountryDialog();
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    /**
     * 国家列表
     */
    public final void loadCountries() {
        HashMap params = getBaseParams();
        params.put("scene", "search_room");
        startHttp("POST", InterfaceAddress.countryListUrl, params, 600070);
    }

    public final void initRefreshLayout() {
        srlRefresh.setRefreshHeader(new MaterialHeader(mContext));
        srlRefresh.setEnableHeaderTranslationContent(false);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the adapter's model before reloading drops the preselected country for
                // the refreshed grid.
                adapter.setModel(null);
                loadCountries();
                // This is called right after the request starts, so the spinner stops before the
                // response arrives and the grid updates later in onSuccess.
                srlRefresh.finishRefresh(true);
            }
        });
    }
}

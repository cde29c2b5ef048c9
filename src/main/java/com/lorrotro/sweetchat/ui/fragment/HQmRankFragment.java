/*
 * Shows a ranking of user pairs: the first entry of the server's answer fills a header with two
 * avatars, nicknames, tags, a level icon and a number, and the remaining entries fill the
 * QmRankAdapter rows below it. initView inflates and binds the layout, builds the header and its
 * holder, creates the empty model and list, and sends the first request. initViews depends on
 * those objects to build the adapter and set up pull-to-refresh. initData installs the callback
 * that parses and applies answers to request code 30001, and each pull sends the same request
 * again.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.LoveWallModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.QmRankAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//亲密榜
public class HQmRankFragment extends BaseFragment{
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;

    /**
     * Inflated from head_qm in initView, wrapped by headHolder, and added to the adapter as its
     * header in initViews.
     */
    public View headView;
    public QmRankAdapter adapter;
    public HeadViewHolder headHolder;
    public List<LoveWallModel> rankList;
    /**
     * Replaced on each successful non-empty answer. The avatar click listeners read this field
     * when tapped, so they always open the pair from the latest answer.
     */
    public LoveWallModel headModel;//仅取第一个返回值为头部

    @Override
    public void initViews() {
        // rankList must already exist here, because initView creates it. The header is added
        // before the adapter is attached, so it appears above the first row.
        adapter = new QmRankAdapter(activity, rankList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);

        // Every argument passed is zero, dp2px(0.0f) included.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(0.0f)));
        rvList.setLayoutManager(layoutManager);
        adapter.addHeaderView(headView);
        rvList.setAdapter(adapter);

        initRefreshLayout();
    }
    @Override
    public void initData() {
        // Request code 30001 links requestRankData, parseResponse and onSuccess. Any other code
        // parses to null and falls through onSuccess untouched.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String result) throws IOException {
                switch (requestCode){
                    case 30001:
                        // The anonymous TypeReference subclass keeps the generic element type, so
                        // fastjson builds LoveWallModel items rather than plain maps.
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<LoveWallModel>>(){});
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object data) {
                switch (requestCode){
                    case 30001:
                        ApiListResponse<LoveWallModel> response = (ApiListResponse<LoveWallModel>) data;
                        if (response != null && response.isSuccessed()) {
                            // An empty result list leaves headModel, the header views and the rows
                            // as they were and only ends the refresh below.
                            if (response.getResult().size() > 0){
                                // The first result is always the header pair, not a row of the
                                // list.
                                headModel = response.getResult().get(0);
                                //封装想要传递的参数
                                headHolder.ivIconLeft.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(activity, HUserPageActivity.class);
                                        // Reads getLeft_wowoid when tapped, not when the listener
                                        // is set, and passes it to HUserPageActivity under the
                                        // extra key "wowoid".
                                        intent.putExtra("wowoid", headModel.getLeft_wowoid());
                                        launchIntent(intent);
                                    }
                                });

                                headHolder.ivIconRight.setOnClickListener((new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(activity, HUserPageActivity.class);
                                        // Same as the left avatar but with getRight_wowoid, again
                                        // read at tap time.
                                        intent.putExtra("wowoid", headModel.getRight_wowoid());
                                        launchIntent(intent);
                                    }
                                }));

                                // Removing the header entry leaves only the rows. For example, 5
                                // results give 1 header and 4 rows.
                                response.getResult().remove(0);
                                // With exactly one result, rankList becomes empty, so only the
                                // new header is shown.
                                if (response.getResult().size() > 0){
                                    rankList = response.getResult();
                                } else {
                                    rankList = new ArrayList<>();
                                }

                                // Passes the avatar URL, the target view and ic_defalt_head as the
                                // default image.
                                loadImage(headModel.getLeft_icon(), headHolder.ivIconLeft, R.drawable.ic_defalt_head);//头像url，img，头像默认值
                                loadImage(headModel.getRight_icon(), headHolder.ivIconRight, R.drawable.ic_defalt_head);//头像url，img，头像默认值
                                loadImagePlaceholder(headModel.getQm_level_icon(), headHolder.ivGxLevelIcon);//亲密等级图标url，img

                                //昵称
                                headHolder.tvLeftNickname.setText(headModel.getLeft_nickname()+"");
                                // Appending "" turns a null nickname into the text "null" instead
                                // of passing null to setText. The same holds for the tags below.
                                headHolder.tvRightNickname.setText(headModel.getRight_nickname()+"");

                                //tag左CP,右CP,tage亮显
                                String left_tag = headModel.getLeft_tag();
                                headHolder.tvTagLeft.setText(left_tag+"");
                                String right_tag = headModel.getRight_tag();
                                headHolder.tvTagRight.setText(right_tag+"");
                                // Only the exact strings "cp" and "CP" select the tag, so "Cp"
                                // stays unselected. Both branches set the state, so the header
                                // never keeps the selection from an earlier answer.
                                if("cp".equals(left_tag) || "CP".equals(left_tag)){
                                    headHolder.tvTagLeft.setSelected(true);
                                }else{
                                    headHolder.tvTagLeft.setSelected(false);
                                }
                                if("cp".equals(right_tag) || "CP".equals(right_tag)){
                                    headHolder.tvTagRight.setSelected(true);
                                }else{
                                    headHolder.tvTagRight.setSelected(false);
                                }

                                //亲蜜值
                                headHolder.tvQinmiNum.setText(" " + activity.getStrRes(R.string.peibanzhi_beb65ef57779e22117b40a6d5b4a101d) + " " + headModel.getQm_num() + " ");

                                // Only this non-empty branch replaces the rows. Rows from an
                                // earlier answer stay if a later answer is empty.
                                adapter.setNewData(rankList);//榜单数据

                            }
                            // Runs for every successful answer, empty or not. The null check
                            // covers answers that arrive after onDestroyView has unbound
                            // srlRefreshLayout.
                            if (srlRefreshLayout != null){
                                srlRefreshLayout.finishRefresh();
                            }
                        }else{
                            // A null response, for example when parseResponse returned null, shows
                            // no toast but still ends the refresh.
                            if(response != null){
                                showToast5(response.getMsg());
                            }
                            if (srlRefreshLayout != null){
                                srlRefreshLayout.finishRefresh();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int error, Exception e) {
                // The message is the network-error string with the request code appended, for
                // example the string followed by 30001.
                showToast5(activity.getStrRes(R.string.user_page_error_net) + requestCode);
                if (srlRefreshLayout != null){
                    srlRefreshLayout.finishRefresh();
                }
            }
        };
    }
    @Override
    public void initListeners() {

    }
    @Override
    public void initObservers() {

    }

    /**
     * 请求亲密榜数据
     */
    public final void requestRankData(){
        HashMap<String, String> params = getDeviceParams();
        // 30001 is the code the callback switches on. Changing it here requires changing both
        // cases in initData.
        sendRequest("POST", InterfaceAddress.RANK_QM, params, 30001);
    }

    public final void initRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        // Keeps the list in place while the MaterialHeader indicator is pulled down.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestRankData();//获取数据
            }
        });
    }

    public HQmRankFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super sets rvList and srlRefreshLayout to null. This is why every
        // callback path checks srlRefreshLayout before calling finishRefresh.
        ButterKnife.unbind(this);
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root of fragment_qm gets no layout params from a
        // container.
        rootView = inflater.inflate(R.layout.fragment_qm, null);
        ButterKnife.bind(this, rootView);
        // Inflated against container with attachToRoot false, so it gets layout params but is only
        // added to the list later through addHeaderView.
        headView = inflater.inflate(R.layout.head_qm, container, false);
        headHolder = new HeadViewHolder(headView);
        // An empty placeholder until the first non-empty answer replaces it. The avatar listeners
        // are not set before that answer arrives.
        headModel = new LoveWallModel();
        rankList = new ArrayList<>();


        // The first load starts here without a pull. Its answer is handled by the callback that
        // initData assigns to callback.
        requestRankData();//请求榜单数据
    }

    //上半部分头部
    public class HeadViewHolder{
        @Bind(R.id.iv_icon_left)
        public ImageView ivIconLeft;
        @Bind(R.id.tv_tag_left)
        public TextView tvTagLeft;
        @Bind(R.id.tv_left_nickname)
        public TextView tvLeftNickname;
        @Bind(R.id.ll_top)
        public LinearLayout llTop;
        @Bind(R.id.rl_left)
        public RelativeLayout rlLeft;
        @Bind(R.id.iv_icon_right)
        public ImageView ivIconRight;
        @Bind(R.id.tv_tag_right)
        public TextView tvTagRight;
        @Bind(R.id.tv_right_nickname)
        public TextView tvRightNickname;
        @Bind(R.id.ll_top_right)
        public LinearLayout llTopRight;
        @Bind(R.id.rl_right)
        public RelativeLayout rlRight;
        @Bind(R.id.iv_gx_level_icon)
        public ImageView ivGxLevelIcon;
        @Bind(R.id.iv_no1)
        public ImageView ivNo1;
        @Bind(R.id.tv_qinmi_num)
        public TextView tvQinmiNum;

        /**
         * Binds all thirteen annotated fields from the header view through the holder's own
         * ViewBinder.
         */
        public HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}

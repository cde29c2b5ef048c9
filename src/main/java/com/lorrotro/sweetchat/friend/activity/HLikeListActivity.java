/*
 * Shows the users who liked one post. initParam reads the post id from the launching Intent, and
 * initView requests the likes list for that post with code 1001. The callback built in
 * initNetCallback parses only that code and hands a non-empty result to likeAdapter; an empty,
 * missing or failed result only raises a toast. Tapping the back area finishes the screen.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.friend.adapter.LikeDetailAdapter;
import com.lorrotro.sweetchat.friend.entity.LikeRoleModel;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//点赞列表
public class HLikeListActivity extends BaseActivity {
    /**
     * These fields are filled by HLikeListActivity$$ViewBinder, and they are null before binding
     * and after unbinding.
     */
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.rl_toprl)
    public RelativeLayout rlToprl;
    @Bind(R.id.rv_one)
    public RecyclerView rvOne;
    /**
     * This is the post whose likes are listed; it is 0 when the extras hold no "posId" int.
     */
    public int postId;

    public List<LikeRoleModel> likeRoles;
    public LikeDetailAdapter likeAdapter;

    @Override
    public void initParam() {
        // The launching Intent must carry an extras bundle; inside it the id is read from the
        // "posId" key, not "postId", and defaults to 0.
        postId = getIntent().getExtras().getInt("posId", 0);

    }

    @Override
    public void initView() {
        setContentView(R.layout.dynamics_activity_like_list);
        ButterKnife.bind(this);

        // The request is sent here rather than in initValue, and it uses postId as read by
        // initParam.
        initStatusBar4();

        //查询点赞数据
        loadLikeList(postId);
    }

    @Override
    public void initAdapter() {
        // likeRoles is only the starting list for the adapter; loaded data is passed in through
        // setNewData, not added to this list.
        likeRoles = new ArrayList<>();

        likeAdapter = new LikeDetailAdapter(mContext, likeRoles);
        MyLinearLayoutManager mLayoutmanager = new MyLinearLayoutManager(mContext);
        rvOne.setLayoutManager(mLayoutmanager);
        rvOne.setAdapter(likeAdapter);
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contextForFinish(HLikeListActivity.this).finish();
            }
        });
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public void onError(int serviceCode, int errorType, Exception error) {
                closeLoadingDialog();
                // A network or parse failure closes the dialog and shows a fixed string resource;
                // any rows already shown stay in place.
                ToastHelper.show(contextForErrorToast(HLikeListActivity.this),contextForErrorText(HLikeListActivity.this).getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));

            }

            @Override
            public Object parseResponse(int serviceCode, String result) throws IOException {
                // Only the code-1001 likes request is parsed, as a list response of LikeRoleModel;
                // any other code gives null, which onSuccess ignores.
                if (serviceCode != 1001) {
                    return null;
                }
                return JSON.parseObject(result,
                        new TypeReference<ApiListResponse<LikeRoleModel>>() {
                        });
            }

            @Override
            public void onSuccess(int serviceCode, Object returnObject) {
                closeLoadingDialog();
                //点赞数据获取
                if (serviceCode == 1001) {
                    ApiListResponse<LikeRoleModel> likeRoleModelApiResponse = (ApiListResponse<LikeRoleModel>) returnObject;

                    if (likeRoleModelApiResponse != null) {
                        //喜欢此条动态的用户
                        List<LikeRoleModel> list = likeRoleModelApiResponse.getResult();

                        // An empty or missing list keeps whatever the adapter showed before and
                        // shows the same string resource as the failure paths.
                        if (list != null && list.size() > 0) {
                            likeAdapterOf(HLikeListActivity.this).setNewData(list);

                        } else {
                            //没有用户喜欢
                            ToastHelper.show(contextForEmptyToast(HLikeListActivity.this), contextForEmptyText(HLikeListActivity.this).getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));

                        }
                    } else {
                        // A parsed response that came back null takes this path.
                        ToastHelper.show(contextForFailToast(HLikeListActivity.this), contextForFailText(HLikeListActivity.this).getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));
                    }
                }
            }
        };

    }

    /**
     * 查找点赞数据
     */
    public final void loadLikeList(int posId) {
        // The request sends the base parameters plus the post id as a string and num "0", and the
        // id is also logged at error level under the tag "xxx".
        HashMap<String, String> map = getBaseParams();
        map.put("post_id", posId + "");
        map.put("num", "0");
        Log.e("xxx", "post_idpost_id=" + posId);
        startHttp("POST", InterfaceAddress.POST_LIKE_LIST, map, 1001);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    //===================================immersionBar=============================================

    public void initStatusBar4() {
        try {
            // Sets a white status bar with dark text and fits the content below it; 0.2f is the
            // alpha ImmersionBar applies when the device cannot switch to dark text. Any exception
            // is printed and ignored, so the screen still opens.
            ImmersionBar.with(mContext)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These static accessors serve the inner listeners; each one returns either mContext or
     * likeAdapter.
     */
    public static BaseActivity contextForFinish(HLikeListActivity hLikeListActivity) {
        return hLikeListActivity.mContext;
    }

    public static LikeDetailAdapter likeAdapterOf(HLikeListActivity hLikeListActivity) {
        return hLikeListActivity.likeAdapter;
    }

    public static BaseActivity contextForEmptyToast(HLikeListActivity hLikeListActivity) {
        return hLikeListActivity.mContext;
    }

    public static BaseActivity contextForEmptyText(HLikeListActivity hLikeListActivity) {
        return hLikeListActivity.mContext;
    }

    public static BaseActivity contextForFailToast(HLikeListActivity hLikeListActivity) {
        return hLikeListActivity.mContext;
    }

    public static BaseActivity contextForFailText(HLikeListActivity hLikeListActivity) {
        return hLikeListActivity.mContext;
    }

    public static BaseActivity contextForErrorToast(HLikeListActivity hLikeListActivity) {
        return hLikeListActivity.mContext;
    }

    public static BaseActivity contextForErrorText(HLikeListActivity hLikeListActivity) {
        return hLikeListActivity.mContext;
    }
}

/*
 * Displays one avatar image at a resized size. setAvatarUrl has to be called before initView,
 * because initView reads avatarUrl once while inflating and loads it into ivHead. A later call
 * changes the field but loads nothing. onDestroy releases the view binding.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import org.jsoup.helper.StringUtil;

public class UserHeadFragment extends BaseFragment {

    @Bind(R.id.iv_head)
    public ImageView ivHead;
    public String avatarUrl;

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initObservers() {

    }


    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_head, null);
        ButterKnife.bind(this, rootView);
        try {
            // A null or empty URL skips loading and leaves the image view as the layout defines
            // it.
            if (!StringUtils.isEmpty(avatarUrl)) {

                // drop any existing query before appending the resize parameter
                String avatar = !StringUtil.isBlank(avatarUrl) && avatarUrl.contains("?") ? avatarUrl.substring(0, avatarUrl.indexOf("?")) : avatarUrl;
                // Example: "a/b.jpg?v=2" is cut to "a/b.jpg" and becomes
                // "a/b.jpg?x-oss-process=image/resize,w_500".
                avatar += "?x-oss-process=image/resize,w_500";
                GlideUtils.loadUrlDefault(activity, avatar, ivHead);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setAvatarUrl(String url){
        avatarUrl = url;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}

/*
 * Displays one theme item inside a pull-to-refresh fragment: either its title, author and lyric or
 * line text, or, for the free type, the user's icon with a pulsing ring. newInstance stores the
 * item in the arguments, and onCreate reads it back into themeItem. initView inflates the layout,
 * binds it and subscribes to EventBus, then initObservers picks the layout by item type. The
 * network callback built in initData copies fresher fields into the same themeItem and redraws
 * through refreshContent. EventBus events hide the photo button or replace the back image, and
 * onDestroy stops the pulse and unsubscribes.
 */
package com.lorrotro.sweetchat.drift_bottle.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.drift_bottle.model.EventShow;
import com.lorrotro.sweetchat.drift_bottle.model.ThemeItem;
import com.lorrotro.sweetchat.event.BottleImageEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.fragment.BaseHasPullToRefreshFragment;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HBottleVoiceItemFragment extends BaseHasPullToRefreshFragment {

    @Bind(R.id.iv_photo)
    public ImageView ivPhoto;//相册
    @Bind(R.id.iv_back)
    public ImageView ivBack;


    /**
     * 音乐名
     */
    @Bind(R.id.music_name_id)
    public TextView mMusicTv;

    /**
     * 作者名
     */
    @Bind(R.id.author_name_id)
    public TextView mAuthorTv;

    /**
     * 内容
     */
    @Bind(R.id.content_id)
    public TextView mContentTv;

    /**
     * 内容2，只有free类型的效果文字
     */
    @Bind(R.id.content_tv_id)
    public TextView mContentTv2;

    /**
     * 效果图标
     */
    @Bind(R.id.head_icon_id)
    public ImageView mHeadIconIv;

    /**
     * 效果背景循环
     */
    @Bind(R.id.head_circle_id)
    public ImageView mHeadCircleIv;

    /**
     * Holds the pulse started by startAnimation; it stays null for items that are not the free
     * type, and stopAnimation allows for that.
     */
    public AnimatorSet animatorSet;

    public final void stopAnimation() {
        try {
            // A running set is ended first, then cancel() runs whether or not it was running; any
            // exception is printed and swallowed so teardown continues.
            if (animatorSet != null) {
                if (animatorSet != null && animatorSet.isRunning()) {
                    animatorSet.end();
                }
                animatorSet.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startAnimation() {
        // 心跳渐变动画
        final ObjectAnimator itemZoomInAnimator1 = ObjectAnimator
                .ofFloat(mHeadCircleIv, "scaleY", 0.9f, 1.12f, 0.9f);
        final ObjectAnimator itemZoomInAnimator2 = ObjectAnimator
                .ofFloat(mHeadCircleIv, "scaleX", 0.9f, 1.12f, 0.9f);
        final ObjectAnimator itemZoomInAnimator3 = ObjectAnimator
                .ofFloat(mHeadCircleIv, "alpha", 0f, 1f, 0f);
        // The pulse loops until stopAnimation.
        itemZoomInAnimator3.setRepeatCount(ValueAnimator.INFINITE);
        itemZoomInAnimator1.setRepeatCount(ValueAnimator.INFINITE);
        itemZoomInAnimator2.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet = new AnimatorSet();
        // setDuration on the set gives each child animator 2400 ms, so one grow-and-fade cycle
        // takes 2.4 seconds before it repeats.
        animatorSet.setDuration(2400);
        animatorSet.play(itemZoomInAnimator1).with(itemZoomInAnimator3).with(itemZoomInAnimator2);
        animatorSet.start();
    }



    /**
     * Comes from the "data" argument and is updated in place by the network callback, so every
     * refresh reads this same object.
     */
    public ThemeItem themeItem;

    /**
     * Redraws after new data arrives: the title and author are always set, and the default image
     * goes into ivBack with 13dp when it is present. The text depends on type: lyric and line show
     * the first paragraph, free shows the title in mContentTv2, and any other type leaves the
     * content text unchanged.
     */
    public void refreshContent() {
        mMusicTv.setText(themeItem.getTitle());
        mAuthorTv.setText(themeItem.getAuthor());
        if (!TextUtils.isEmpty(themeItem.getDefault_image())) {
            GlideUtils.loadCircleUrlDefault(activity,themeItem.getDefault_image(),ivBack, SizeUtils.dp2px(13));
        }
        if ("lyric".equals(themeItem.getType()) || "line".equals(themeItem.getType())) {
            setContentText(mContentTv, themeItem.getContent());

        } else if ("free".equals(themeItem.getType())) {
            mContentTv2.setText(themeItem.getTitle());

        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created through newInstance or otherwise given a "data" argument,
        // because getArguments() is used without a check and themeItem is later read without null
        // checks.
        themeItem = (ThemeItem) getArguments().getSerializable("data");


    }

    @Override
    public void onDestroy() {
        // Stops the endless pulse before teardown; the unregister call pairs with the register in
        // initView.
        stopAnimation();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void refreshData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChange(EventShow eventShow) {
        // Either flag hides the photo button, and nothing in this class makes it visible again.
        if (eventShow != null) {
            if (eventShow.ismShow()) {
                ivPhoto.setVisibility(View.GONE);
            } else {
                if (eventShow.ismShowPhoto()) {
                    ivPhoto.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshImage(BottleImageEvent event) {
        // Acts only while the photo button is visible, and only for events flagged for fragments
        // that carry a non-empty url and an id equal to this item's, so fragments for other items
        // ignore the update.
        if (ivPhoto.getVisibility() == View.VISIBLE) {
            if (event.isFragment()) {
                //刷新fragment图片
                if (!TextUtils.isEmpty(event.getUrl()) && event.getId().equals(themeItem.getId())) {
                    GlideUtils.loadCircleUrlDefault(activity,event.getUrl(),ivBack,SizeUtils.dp2px(13));
                }
            }
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bottle_voice_item, null);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initObservers() {
        // Nothing is set up when the item id is empty. Otherwise the user's icon goes into ivBack
        // with 12dp, and the type picks one of two layouts.
        if (!TextUtils.isEmpty(themeItem.getId())) {
            GlideUtils.loadCircleUrlDefault(activity,user.getIcon_url(),ivBack,SizeUtils.dp2px(12));

            if ("free".equals(themeItem.getType())) {
                //自由类型，只添加显示头像和文字，形成一个效果图
                mContentTv2.setVisibility(View.VISIBLE);
                mContentTv2.setText(themeItem.getTitle());
                mHeadIconIv.setVisibility(View.VISIBLE);

                mAuthorTv.setVisibility(View.GONE);
                mMusicTv.setVisibility(View.GONE);
                mContentTv.setVisibility(View.GONE);
                loadImage(user.getIcon_url(), mHeadIconIv);
                mHeadCircleIv.setVisibility(View.VISIBLE);

                // Only the free layout starts the pulse, so animatorSet stays null for every other
                // type.
                startAnimation();
            } else {
                mContentTv2.setVisibility(View.GONE);
                mHeadIconIv.setVisibility(View.GONE);
                mMusicTv.setText(themeItem.getTitle());
                mAuthorTv.setText(themeItem.getAuthor());
                mHeadCircleIv.setVisibility(View.GONE);
                // Every type that is not free gets its first paragraph here, not only lyric and
                // line.
                setContentText(mContentTv, themeItem.getContent());
            }
        }
    }

    @Override
    public void initListeners() {
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click acts only while the button is visible; it posts a BottleImageEvent
                // built from false, this item's id and an empty string.
                if (ivPhoto.getVisibility() == View.VISIBLE) {
                    EventUtil.post(new BottleImageEvent(false,themeItem.getId(),""));
                }
            }
        });
        mHeadIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The head icon is visible only in the free layout, so only that layout opens the
                // profile page, passing the inherited user's id under "wowoid".
                if (mHeadIconIv.getVisibility() == View.VISIBLE) {

                    Intent intent = new Intent(activity, HUserPageActivity.class);
                    intent.putExtra("wowoid",user.getWowo_id());
                    activity.launchActivity(intent);
                }
            }
        });
    }

    // 内容含空行时只显示第一段
    public final void setContentText(TextView textView, String content) {
        // Null or empty content leaves the view's previous text as it was.
        if (!TextUtils.isEmpty(content)) {
            try {
                // "Verse one\n\nVerse two" splits into two parts and shows "Verse one". "abc\n\n"
                // gives only ["abc"], because split drops trailing empty strings, so the full text
                // is shown with its blank line. "\n\nabc" gives ["", "abc"] and shows an empty
                // string.
                String[] datas = content.split("\n\n");
                if (datas.length >= 2) {
                    textView.setText(datas[0]);
                } else {
                    textView.setText(content);
                }
            } catch (Exception e) {
                e.printStackTrace();
                textView.setText(content);
            }
        }
    }


    @Override
    public void initData() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int resultCode, String response) throws IOException {
                // Only result code 1000 is parsed, into an ApiObjResponse of ThemeItem; every
                // other code returns null.
                switch (resultCode) {
                    case 1000:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<ThemeItem>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int resultCode, Object obj) {
                dismissLoadingDialogs();
                switch (resultCode) {
                    case 1000:
                        ApiObjResponse<ThemeItem> response = (ApiObjResponse<ThemeItem>) obj;
                        if (response != null && response.isSuccessed()) {
                            ThemeItem data = response.getResult();
                            if (data != null) {
                                // Fields are copied into the existing themeItem instead of
                                // replacing it, so it keeps its original type and the layout
                                // chosen in initObservers still matches.
                                themeItem.setId(data.getId());
                                themeItem.setAuthor(data.getAuthor());
                                themeItem.setTitle(data.getTitle());
                                themeItem.setContent(data.getContent());
                                themeItem.setDefault_image(data.getDefault_image());
                                refreshContent();
                            }
                        } else {
                            ToastHelper.showToast(activity, getResString(R.string.huoqushujushibai));
                        }
                        break;
                }
            }

            @Override
            public void onError(int resultCode, int type, Exception e) {
                dismissLoadingDialogs();
                // Any network or parse error closes the loading dialog and shows a generic failure
                // toast.
                ToastHelper.showToast(activity, activity.getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));
            }
        };
    }


    public HBottleVoiceItemFragment() {
    }

    /**
     * Stores the item as a Serializable under "data", which onCreate reads back, and stores
     * pageType under "top_type".
     */
    public static HBottleVoiceItemFragment newInstance(ThemeItem themeItem,String pageType) {
        HBottleVoiceItemFragment fragment = new HBottleVoiceItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("top_type",pageType);
        bundle.putSerializable("data", themeItem);
        fragment.setArguments(bundle);
        return fragment;
    }
}

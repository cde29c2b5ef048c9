/*
 * Shows one ThemeItem, passed in through the fragment arguments, in one of two layouts. Items
 * whose type is "free" show their title in mContentTv2 and the user's icon, with a ring behind it
 * that pulses without end. Other items show title, author and a content text split into two parts.
 * initData sets up a network callback that copies fetched fields into the same themeItem and
 * redraws the texts. The views bound in initView and the themeItem read in onCreate must both
 * exist before initObservers or refreshContent run. onDestroy stops the animation and undoes the
 * EventBus registration made in initView.
 */
package com.lorrotro.sweetchat.drift_bottle.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.fragment.BaseHasPullToRefreshFragment;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HMySoundFragment extends BaseHasPullToRefreshFragment {
    @Bind(R.id.head_circle_id)
    public ImageView mHeadCircleIv;
    @Bind(R.id.head_icon_id)
    public ImageView mHeadIconIv;
    @Bind(R.id.iv_bg_bottle)
    public ImageView ivBgBottle;
    @Bind(R.id.music_name_id)
    public TextView mMusicTv;
    @Bind(R.id.author_name_id)
    public TextView mAuthorTv;
    @Bind(R.id.content_id)
    public TextView mContentTv;
    @Bind(R.id.content_tv_id)
    public TextView mContentTv2;
    @Bind(R.id.next_content_id)
    public TextView mNextContentTv;
    /**
     * Assigned only by startHeadCircleAnimation, so it stays null for items that are not "free".
     * stopAnimator checks it for null before stopping it.
     */
    public AnimatorSet animatorSet;
    /**
     * Read from the arguments in onCreate. A successful fetch changes it in place instead of
     * replacing it.
     */
    public ThemeItem themeItem;

    /**
     * Only the "data" entry is read back in this class, in onCreate. keyType is stored under
     * "top_type".
     */
    public static HMySoundFragment newInstance(ThemeItem themeItem, String keyType) {
        HMySoundFragment f = new HMySoundFragment();
        Bundle arg = new Bundle();
        arg.putString("top_type", keyType);
        arg.putSerializable("data", themeItem);
        f.setArguments(arg);
        return f;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // parseResponse handles only code 1000, and any other code parses to null. For any other
        // code, onSuccess just hides the loading indicator.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int responseCode, String resString) throws IOException {
                switch (responseCode) {

                    case 1000:
                        return JSON.parseObject(resString, new TypeReference<ApiObjResponse<ThemeItem>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int responseCode, Object object) {
                hideLoading();
                switch (responseCode) {

                    case 1000:
                        ApiObjResponse<ThemeItem> response = (ApiObjResponse<ThemeItem>) object;
                        // A null or unsuccessful response shows a toast. A successful response
                        // with a null result changes nothing and shows no message.
                        if (response != null && response.isSuccessed()) {
                            ThemeItem data = response.getResult();
                            if (data != null) {
                                // Only id, author, title and content are copied. The item's type
                                // and any other fields keep the values that came from the
                                // arguments, so the chosen layout does not switch.
                                themeItem.setId(data.getId());
                                themeItem.setAuthor(data.getAuthor());
                                themeItem.setTitle(data.getTitle());
                                themeItem.setContent(data.getContent());
                                refreshContent();
                            }
                        } else {
                            ToastHelper.showToast(activity, getResString(R.string.huoqushujushibai));
                        }
                        break;
                }

            }

            @Override
            public void onError(int responseCode, int errorCode, Exception error) {
                // Any failure hides the loading indicator and shows a toast. themeItem and the
                // views keep their previous content.
                hideLoading();
                ToastHelper.showToast(activity, activity.getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));

            }
        };
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initObservers() {
        // With an empty id neither branch runs, and the views keep whatever the layout gives them.
        if (!TextUtils.isEmpty(themeItem.getId())) {
            if ("free".equals(themeItem.getType())) {// 自由的
                mContentTv2.setVisibility(View.VISIBLE);
                mContentTv2.setText(themeItem.getTitle());
                // Both the background and the head icon load the user's icon URL. The background
                // is also given 12 dp, converted to pixels, as a third argument.
                loadImageWithPlaceholder(user.getIcon_url(), ivBgBottle, SizeUtils.dp2px(12));
                mHeadIconIv.setVisibility(View.VISIBLE);
                mAuthorTv.setVisibility(View.GONE);
                mMusicTv.setVisibility(View.GONE);
                mContentTv.setVisibility(View.GONE);

                loadImage(user.getIcon_url(), mHeadIconIv);
                mHeadCircleIv.setVisibility(View.VISIBLE);
                startHeadCircleAnimation();
            } else {
                // Hides the free-layout views and shows the title, author and split content.
                mContentTv2.setVisibility(View.GONE);
                mHeadIconIv.setVisibility(View.GONE);
                mMusicTv.setText(themeItem.getTitle());
                mAuthorTv.setText(themeItem.getAuthor());
                mHeadCircleIv.setVisibility(View.GONE);
                updateContentText();
            }
        }
    }

    //停止动画
    public final void stopAnimator() {
        try {
            if (null != animatorSet) {
                if (animatorSet.isRunning()) {
                    animatorSet.end();
                }
                animatorSet.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three animators run together on the ring: scale 0.9 → 1.12 → 0.9 on both axes, and alpha 0 →
     * 1 → 0. Each repeats without end. The 2400 ms set duration applies to every child, so one
     * pulse takes 2.4 s.
     */
    public final void startHeadCircleAnimation() {
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mHeadCircleIv, "scaleY", 0.9f, 1.12f, 0.9f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mHeadCircleIv, "scaleX", 0.9f, 1.12f, 0.9f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mHeadCircleIv, "alpha", 0f, 1f, 0f);
        alpha.setRepeatCount(Animation.INFINITE);
        scaleY.setRepeatCount(Animation.INFINITE);
        scaleX.setRepeatCount(Animation.INFINITE);
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(2400);
        animatorSet.play(scaleY).with(alpha).with(scaleX);
        animatorSet.start();
    }

    /**
     * Splits the content at "\n\n". With at least two pieces, the first goes to mContentTv,
     * limited to 2 lines, and the second to mNextContentTv; further pieces are not shown. For
     * example "A\n\nB\n\nC" shows A and B. Java drops trailing empty pieces, so "A\n\n" yields one
     * piece and the whole content is shown in mContentTv with the second view hidden. The 2-line
     * limit is not reset by the other branches.
     */
    public final void updateContentText() {
        if (!TextUtils.isEmpty(themeItem.getContent())) {
            String[] items = themeItem.getContent().split("\n\n");
            if (items != null) {
                if (items.length >= 2) {
                    mNextContentTv.setVisibility(View.VISIBLE);
                    mContentTv.setText(items[0]);
                    mNextContentTv.setText(items[1]);
                    mContentTv.setMaxLines(2);
                } else {
                    mNextContentTv.setText("");
                    mNextContentTv.setVisibility(View.GONE);
                    mContentTv.setText(themeItem.getContent());
                }
            } else {
                mNextContentTv.setText("");
                mNextContentTv.setVisibility(View.GONE);
                mContentTv.setText(themeItem.getContent());
            }
        } else {
            mNextContentTv.setText("");
            mNextContentTv.setVisibility(View.GONE);
            mContentTv.setText(themeItem.getContent());
        }
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects creation through newInstance. Without a "data" argument themeItem stays null,
        // and initObservers dereferences it.
        themeItem = (ThemeItem) getArguments().getSerializable("data");
    }

    @Override
    public void onDestroy() {
        // Stops the endless ring animation and undoes the registration made in initView.
        stopAnimator();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sets the texts of both layouts without changing visibility. The views a branch of
     * initObservers hid stay hidden.
     */
    public void refreshContent() {
        updateContentText();
        mMusicTv.setText(themeItem.getTitle());
        mAuthorTv.setText(themeItem.getAuthor());
        if ("free".equals(themeItem.getType())) {// 自由的
            mContentTv2.setText(themeItem.getTitle());
        }
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent. ButterKnife then fills the @Bind fields, and every other
        // method touches those fields.
        rootView = inflater.inflate(R.layout.drift_bottle_fragment_song, null);
        ButterKnife.bind(this, rootView);
        // EventBus rejects registering a class that has no @Subscribe method, so the empty
        // onRefreshChange handler is what lets this call succeed.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread for each posted EventShow, and currently does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChange(EventShow event) {

    }
}

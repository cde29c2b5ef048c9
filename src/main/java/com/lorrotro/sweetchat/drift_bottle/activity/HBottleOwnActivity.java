/*
 * Shows the user's own drift bottle passed in the intent, plays its voice clip and lets the user
 * delete it. initParam reads the DriftBottleItem; initView binds the views, creates the
 * PlayerControl, fills the layout in bindBottleData and, for lyric and line bottles, builds the
 * head-icon rotation that playback calls receive. onStart plays once, taps on the bottle toggle
 * playback and onStop stops it, all sharing voiceUrl, rotateAnimator and firstStart. Deletion goes
 * through a confirmation dialog and a POST tagged 600040, whose success opens HBottleVoiceActivity
 * and closes this screen.
 */
package com.lorrotro.sweetchat.drift_bottle.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.drift_bottle.dialog.HBottleResultDialog;
import com.lorrotro.sweetchat.drift_bottle.inter.BottleResultCallBack;
import com.lorrotro.sweetchat.drift_bottle.manager.MediaManager;
import com.lorrotro.sweetchat.drift_bottle.manager.PlayerControl;
import com.lorrotro.sweetchat.drift_bottle.model.DriftBottleItem;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.HashMap;

/**
 * 我的瓶子
 */
public class HBottleOwnActivity extends BaseActivity {
    /**
     * Assigned by HBottleOwnActivity$$ViewBinder, which sits in the same package, so these fields
     * must not be made private.
     */
    @Bind(R.id.press_voice_id)
    public ImageView mPressVoice;
    @Bind(R.id.iv_back_btn)
    public ImageView mBackLiear;
    @Bind(R.id.top_bar)
    public View mTopBar;
    @Bind(R.id.music_name_id)
    public TextView mMusicName;
    @Bind(R.id.user_name_id)
    public TextView mUserNameTv;
    @Bind(R.id.match_words_id)
    public TextView mMatchTv;
    @Bind(R.id.iv_sex)
    public ImageView mSexIv;
    @Bind(R.id.my_time_tv)
    public TextView mMyVoiceTimeTv;
    @Bind(R.id.head_icon_id)
    public ImageView mHeadIconIv;
    @Bind(R.id.content_id)
    public TextView mContentTv;
    @Bind(R.id.music_author_id)
    public TextView mAuthorTv;
    @Bind(R.id.my_head_icon_id)
    public ImageView mMyHeadIv;
    @Bind(R.id.circle_head_circle_id)
    public ImageView mCircleHeadIv;
    @Bind(R.id.iv_delete)
    public ImageView ivDelete;
    @Bind(R.id.iv_play)
    public ImageView ivPlay;
    @Bind(R.id.rl_bottle)
    public RelativeLayout rlBottle;
    @Bind(R.id.free_name_id)
    public TextView freeNameId;
    @Bind(R.id.iv_free_sex)
    public ImageView ivFreeSex;
    @Bind(R.id.v_head_icon_id)
    public View vHeadIconId;
    @Bind(R.id.iv_back)
    public ImageView ivBack;

    /**
     * Set only in initParam from the "mDriftBottleItem" extra; it stays null when the intent has
     * no extras or that key is absent.
     */
    public DriftBottleItem bottleItem;
    /**
     * Copied from the item in bindBottleData; while it is empty a bottle tap does nothing.
     */
    public String voiceUrl;
    public AnimatorSet animatorSet;
    /**
     * Built only for lyric and line bottles and stays null for free bottles.
     */
    public ObjectAnimator rotateAnimator;
    /**
     * True until the first onStart clears it, so automatic playback happens once per activity
     * instance; by the time a tap can happen it is already false.
     */
    public boolean firstStart = true;
    /**
     * Created in initView before bindBottleData, which calls setPlayPosition on it, so that order
     * must be kept.
     */
    public PlayerControl playerControl;

    /**
     * Relies on bottleItem from initParam; views must be bound before PlayerControl receives
     * mMyVoiceTimeTv and before the status bar and bottle data are applied.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_bottle_own);
        ButterKnife.bind(this);
        MediaManager.getInstance().stop();
        playerControl = new PlayerControl(this, mMyVoiceTimeTv);
        playerControl.setAutoResume(false);
        initStatusBar2();
        bindBottleData();
        // 歌词/台词瓶子设置头像旋转动画
        try {
            // The try block also covers a null bottleItem; for free or unknown types no rotation
            // is built and rotateAnimator stays null.
            if ("lyric".equals(bottleItem.getType()) ||
                    "line".equals(bottleItem.getType())) {
                setupRotateAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void releasePlayer() {
        if (playerControl != null) {
            playerControl.release();
        }
    }

    @Override
    public void initParam() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                bottleItem = (DriftBottleItem) bundle.getSerializable("mDriftBottleItem");
            }
        }
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        mBackLiear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Finishing right after the launch removes this screen from the back stack, so Back does
        // not return here.
        mPressVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.launchActivity(HBottleVoiceActivity.class);
                mContext.finish();
            }
        });

        /**
         * 删除瓶子
         */
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottleItem == null || !MyCommonUtil.isTimeToRefresh()) {
                    return;
                }
                HBottleResultDialog bottleResultDialog = new HBottleResultDialog();
                // The POST is sent only when the dialog calls onResult; the body is
                // getBaseParams() plus the current user's wowo_id, and the request code 600040 is
                // what parseResponse and onSuccess switch on.
                bottleResultDialog.setCallBack(new BottleResultCallBack() {
                    @Override
                    public void onResult() {
                        HashMap params = getBaseParams();
                        params.put("wowo_id", getUser_2().getWowo_id());
                        startHttp("POST", InterfaceAddress.deleteBottleUrl, params, 600040);
                    }
                });
                bottleResultDialog.show(getSupportFragmentManager(), "bottleResultDialog");
            }
        });

        /**
         * 播放声音
         */
        rlBottle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing plays without a voice URL or when MyCommonUtil.isIntervalElapsed(300L)
                // returns false; for a type other than lyric, line or free the tap is ignored.
                if (TextUtils.isEmpty(voiceUrl) || !MyCommonUtil.isIntervalElapsed(300L)) {
                    return;
                }
                // 对于歌词瓶子和台词瓶子，使用播放器控制工具类
                if ("lyric".equals(bottleItem.getType()) ||
                        "line".equals(bottleItem.getType())) {
                    // Lyric and line bottles hand rotateAnimator to PlayerControl together with
                    // firstStart, which is false here because onStart has already cleared it.
                    playerControl.toggleVisibilityAnimated(
                            voiceUrl,
                            ivPlay,
                            rotateAnimator,
                            true,
                            firstStart
                    );
                }

                // 对于自由发挥瓶子，播放音频
                else if ("free".equals(bottleItem.getType())) {
                    // Free bottles take no animator; their pulse from startPulseAnimation runs
                    // apart from playback.
                    playerControl.toggleVisibilityPlay(
                            voiceUrl,
                            ivPlay,
                            true
                    );
                }
            }
        });

        /**
         * 进入用户主页
         */
        vHeadIconId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visibility check matters because bindBottleData hides vHeadIconId for free
                // bottles and mMyHeadIv for lyric and line ones, so for those types only one of
                // the two avatar listeners can fire; both open HUserPageActivity with the current
                // user's wowo_id.
                if (vHeadIconId.getVisibility() != View.VISIBLE || bottleItem == null) {
                    return;
                }
                Intent intent = new Intent(mContext, HUserPageActivity.class);
                intent.putExtra("wowoid", getUser_2().getWowo_id());
                mContext.launchActivity(intent);
            }
        });

        /**
         * 自由发挥瓶子
         */
        mMyHeadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMyHeadIv.getVisibility() != View.VISIBLE || bottleItem == null) {
                    return;
                }
                Intent intent = new Intent(mContext, HUserPageActivity.class);
                intent.putExtra("wowoid", getUser_2().getWowo_id());
                mContext.launchActivity(intent);
            }
        });
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {
        // Both callbacks switch on the request code; any code other than 600040 parses to null and
        // is ignored in onSuccess.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int backCode, String jsonContent) throws IOException {
                switch (backCode) {
                    case 600040:
                        ApiStringResponse response = JSON.parseObject(jsonContent, new TypeReference<ApiStringResponse>() {
                        });
                        return response;
                }
                return null;
            }

            @Override
            public void onSuccess(int backCode, Object response) {
                switch (backCode) {
                    case 600040:
                        ApiStringResponse response1 = (ApiStringResponse) response;
                        // A null parse result, which fastjson returns for empty content, shows a
                        // failure message with backCode appended.
                        if(response1!=null){
                            // On success the server's result text is shown and the user moves to
                            // HBottleVoiceActivity; otherwise the server's msg is shown and this
                            // screen stays.
                            if(response1.isSuccessed()){
                                showToast(response1.getResult());
                                mContext.launchActivity(HBottleVoiceActivity.class);
                                mContext.finish();
                            }else{
                                showToast(response1.getMsg());
                            }

                        }else{
                            showToast(getStrRes(R.string.huoqushujushibai) + backCode);
                        }
                        break;
                }
            }

            @Override
            public void onError(int backCode, int code, Exception error) {
                // Every request error shows the same message with backCode appended; code and
                // error are not used.
                showToast(mContext.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694) + backCode);
            }
        };
    }

    @Override
    public void onDestroy() {
        // Animations and the player are stopped first; ButterKnife.unbind comes last and sets
        // every bound view field to null, so nothing after it may use them.
        stopAnimations();
        releasePlayer();
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 自动播放第一次
        if (firstStart) {
            if ("lyric".equals(bottleItem.getType()) ||
                    "line".equals(bottleItem.getType())) {
                playerControl.toggleVisibilityAnimated(
                        voiceUrl,
                        ivPlay,
                        rotateAnimator,
                        true,
                        firstStart
                );
            } else if ("free".equals(bottleItem.getType())) {
                playerControl.toggleVisibilityPlay(
                        voiceUrl,
                        ivPlay,
                        true
                );
            }
            firstStart = false;
        }
    }

    /**
     * Runs each time the screen leaves the foreground; free bottles pass null because they have no
     * rotation animator.
     */
    @Override
    public void onStop() {
        super.onStop();
        // 页面切换到后台时停止播放
        if ("lyric".equals(bottleItem.getType()) ||
                "line".equals(bottleItem.getType())) {
            playerControl.stopPlaybackWithLabel(ivPlay, mMyVoiceTimeTv, rotateAnimator);
        } else if ("free".equals(bottleItem.getType())) {
            // 对于自由发挥瓶子，停止播放
            playerControl.stopPlaybackWithLabel(ivPlay, mMyVoiceTimeTv, null);
        }
    }

    /**
     * Either field can be null, since lyric and line bottles build only rotateAnimator and free
     * bottles only animatorSet; the try block keeps an animator exception from interrupting
     * onDestroy.
     */
    public final void stopAnimations() {
        try {
            if (animatorSet != null) {
                if (animatorSet.isRunning()) {
                    animatorSet.end();
                }
                animatorSet.cancel();
            }

            if (rotateAnimator != null) {
                rotateAnimator.end();
                rotateAnimator.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only configures the animator and never starts it; it reaches PlayerControl in onStart and on
     * taps. 0 to 359 degrees over 20000 ms with a linear interpolator is about 18 degrees per
     * second, restarting from 0 on each repeat.
     */
    public final void setupRotateAnimation() {
        rotateAnimator = ObjectAnimator.ofFloat(mHeadIconIv, "rotation", 0f, 359f);
        rotateAnimator.setDuration(20000); // 20秒一圈
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setInterpolator(new LinearInterpolator()); // 确保匀速旋转
    }

    public final void initStatusBar2() {
        // 顶部占位高度设为状态栏高度
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext));
        mTopBar.setLayoutParams(params);

        ImmersionBar.with(mContext)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2F)//深色字体，不支持时使用状态栏透明度
                .init();
    }

    /**
     * Started only for free bottles, from bindBottleData. The set's 2300 ms duration applies to
     * each child, so every cycle scales from 0.9 to 1.0 and back while alpha goes 0 to 1 to 0,
     * fully visible at full size mid-cycle; each child repeats on its own, so the pulse runs until
     * stopAnimations ends it.
     */
    public final void startPulseAnimation() {
        mCircleHeadIv.setVisibility(View.VISIBLE);
        // 1. 缩放 Y 轴
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mCircleHeadIv, "scaleY", 0.9f, 1.0f, 0.9f);
        // 2. 缩放 X 轴
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mCircleHeadIv, "scaleX", 0.9f, 1.0f, 0.9f);
        // 3. 透明度变化
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mCircleHeadIv, "alpha", 0f, 1.0f, 0f);
        // 设置动画无限重复
        alpha.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet = new AnimatorSet();
        // 设置总时长为2.3秒
        animatorSet.setDuration(2300);
        // 播放同步动画
        animatorSet.play(scaleY).with(alpha).with(scaleX);
        animatorSet.start();
    }

    /**
     * Returns early for an empty type, leaving the layout's defaults. Shared fields are set first:
     * voiceUrl, and ts, which goes to setPlayPosition and to the label, for example ts 15 shows
     * "15s"; the background uses bg_image, or default_image when that is empty.
     */
    public void bindBottleData() {
        try {
            // 校验核心字段（type为空则无法适配，直接返回）
            String type = bottleItem.getType();
            if (TextUtils.isEmpty(type)) {
                return;
            }

            String bottleTitle = bottleItem.getTitle();
            String bottleContent = bottleItem.getContent();
            String bottleAuthor = bottleItem.getAuthor();
            voiceUrl = bottleItem.getVoice();
            int ts = bottleItem.getTs();
            playerControl.setPlayPosition(ts);
            mMyVoiceTimeTv.setText(ts + "s");
            if (!TextUtils.isEmpty(bottleItem.getBg_image())) {
                GlideUtils.loadCircleUrlDefault(mContext, bottleItem.getBg_image(), ivBack, SizeUtils.dp2px(13));
            } else {
                if (!TextUtils.isEmpty(bottleItem.getDefault_image())) {
                    GlideUtils.loadCircleUrlDefault(mContext, bottleItem.getDefault_image(), ivBack, SizeUtils.dp2px(13));
                }
            }
            // 然后按type做差异化适配
            if (!TextUtils.isEmpty(type)) {
                // Lyric and line differ only in the mMatchTv text; both show the title, author and
                // first lyric paragraph, with avatar, nickname and sex taken from mUser rather
                // than bottleItem. Free hides the song fields and vHeadIconId, shows the name and
                // sex beside mMyHeadIv and starts the pulse. An unknown type matches no case, so
                // only the shared fields are set.
                switch (type) {
                    case "lyric":
                        mMatchTv.setText(mContext.getStrRes(R.string.changyiju_935da07dfe0c145e0a89ee62031d99bd));
                        loadCircleImage(mUser.getIcon_url(), mHeadIconIv);
                        mMusicName.setText(bottleTitle);
                        mUserNameTv.setText(mUser.getNickname());
                        mAuthorTv.setText(bottleAuthor);
                        // Sex 1 picks the boy icon; any other value, such as 0 or 2, picks the
                        // girl icon.
                        if (mUser.getSex() == 1) {
                            mSexIv.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
                        } else {
                            mSexIv.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
                        }
                        setFirstParagraph(mContentTv, bottleContent);
                        mMyHeadIv.setVisibility(View.GONE);
                        vHeadIconId.setVisibility(View.VISIBLE);
                        break;
                    case "line":
                        mMatchTv.setText(mContext.getStrRes(R.string.peitaici));
                        loadCircleImage(mUser.getIcon_url(), mHeadIconIv);
                        mMusicName.setText(bottleTitle);
                        mUserNameTv.setText(mUser.getNickname());
                        mAuthorTv.setText(bottleAuthor);
                        if (mUser.getSex() == 1) {
                            mSexIv.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
                        } else {
                            mSexIv.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
                        }
                        setFirstParagraph(mContentTv, bottleContent);
                        mMyHeadIv.setVisibility(View.GONE);
                        vHeadIconId.setVisibility(View.VISIBLE);
                        break;
                    case "free":
                        loadCircleImage(mUser.getIcon_url(), mMyHeadIv);
                        mMyHeadIv.setVisibility(View.VISIBLE);
                        mMatchTv.setText(R.string.ziyoufahui);
                        freeNameId.setText(mUser.getNickname());
                        if (mUser.getSex() == 1) {
                            ivFreeSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
                        } else {
                            ivFreeSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
                        }
                        mAuthorTv.setVisibility(View.GONE);
                        mContentTv.setVisibility(View.GONE);
                        mMusicName.setVisibility(View.GONE);
                        freeNameId.setVisibility(View.VISIBLE);
                        ivFreeSex.setVisibility(View.VISIBLE);
                        vHeadIconId.setVisibility(View.GONE);
                        startPulseAnimation();
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置歌词展示
     */
    public final void setFirstParagraph(TextView mContenTv, String bottleContent) {
        if (!TextUtils.isEmpty(bottleContent)) {
            try {
                // 按两个换行符分割（空行格式）
                String[] paragraphs = bottleContent.split("\n\n");
                if (paragraphs.length >= 2) {
                    // 只展示第一段
                    mContenTv.setText(paragraphs[0]);
                } else {
                    // 无分隔则直接展示原文本
                    mContenTv.setText(bottleContent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mContenTv.setText(bottleContent); // 异常时展示原文本
            }
        }
    }
}

/*
 * Shows a drift bottle passed in the launching intent: its title, author and voice length.
 * Depending on its type, it also shows either lyric or line text split into two paragraphs, or a
 * free layout with mUser's nickname, a gender icon and a pulsing avatar. initParam reads the
 * bottle, and initView inflates the layout, binds views, builds the PlayerControl and fills the
 * views from that bottle, so it needs the bottle already read. onStart plays the voice once
 * automatically. The delete icon confirms through HBottleResultDialog and posts a request under
 * code 600040, whose reply the initNetCallback callback parses and handles.
 */
package com.lorrotro.sweetchat.drift_bottle.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.lorrotro.sweetchat.drift_bottle.manager.PlayerControl;
import com.lorrotro.sweetchat.drift_bottle.model.DriftBottleItem;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

import java.io.IOException;
import java.util.HashMap;

/**
 * @describe: 展示音色瓶
 */
public class HMyBottleActivity extends BaseActivity {
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.rel_id)
    RelativeLayout relId;
    @Bind(R.id.play_music_ani_id)
    ImageView playMusicAniId;
    @Bind(R.id.player_rel_id)
    RelativeLayout playerRelId;
    @Bind(R.id.music_name_id)
    TextView mMusicName;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back_btn)
    ImageView mBackLiear;
    @Bind(R.id.my_play_music_id)
    ImageView mMyPlayMusic;
    @Bind(R.id.my_time_tv)
    TextView mMyVoiceTimeTv;
    @Bind(R.id.press_voice_id)
    ImageView mPressVoice;
    @Bind(R.id.content_id)
    TextView mContentTv;
    @Bind(R.id.music_author_id)
    TextView mAuthorTv;
    @Bind(R.id.next_content_id)
    TextView mNextContentTv;
    @Bind(R.id.top_bar)
    View mTopBar;
    @Bind(R.id.v1)
    View v1;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.my_head_icon_id)
    ImageView mMyHeadIv;
    @Bind(R.id.circle_head_circle_id)
    ImageView mCircleHeadIv;
    @Bind(R.id.iv_bg_bottle)
    ImageView ivBgBottle;
    @Bind(R.id.free_name_id)
    TextView freeNameId;
    @Bind(R.id.iv_free_sex)
    ImageView ivFreeSex;
    /**
     * Created in initView. bindBottleData, the play listener, onStart and onStop all call it, so
     * they depend on initView having run.
     */
    private PlayerControl playerControl;
    /**
     * Frame animation taken from playMusicAniId's background. It is handed to PlayerControl with
     * each toggle and reset in stopAnimations.
     */
    private AnimationDrawable musicAnimDrawable;
    /**
     * Stays null when the bottle has no type, which leaves both the play button and auto play
     * doing nothing.
     */
    private String voiceUrl;
    /**
     * Cleared after the first automatic play, so later onStart calls, such as on returning from
     * another screen, do not replay the voice.
     */
    private boolean needAutoPlay = true;
    private DriftBottleItem bottleItem;
    /**
     * Built in startCircleAnimation. Its animators repeat forever, so stopAnimations has to end
     * it.
     */
    private AnimatorSet headAnimatorSet;

    @Override

    protected void initListener() {
        mBackLiear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mMyPlayMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(voiceUrl)) {
                    return;
                }
                playerControl.togglePlayWithAnimation(voiceUrl, mMyPlayMusic, musicAnimDrawable, true);
            }
        });
        mPressVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this screen before opening HBottleVoiceActivity, so going back from
                // there does not return here.
                mContext.finish();
                mContext.launchActivity(HBottleVoiceActivity.class);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog opens only when a bottle is loaded and
                // MyCommonUtil.isTimeToRefresh() returns true. The delete request is sent only
                // from the dialog's onResult callback.
                if (bottleItem != null && MyCommonUtil.isTimeToRefresh()) {
                    HBottleResultDialog hBottleResultDialog = new HBottleResultDialog();
                    hBottleResultDialog.setCallBack(new BottleResultCallBack() {
                        @Override
                        public void onResult() {
                            HashMap baseParams = getBaseParams();
                            // The bottle to delete is identified by getUser_2's wowo_id, not by a
                            // field of bottleItem.
                            baseParams.put("wowo_id", getUser_2().getWowo_id());
                            // 600040: request code of the delete bottle request
                            startHttp("POST", InterfaceAddress.deleteBottleUrl, baseParams, 600040);
                        }
                    });
                    hBottleResultDialog.show(getSupportFragmentManager(), "bottleResultDialog");
                }
            }
        });
        mMyHeadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMyHeadIv.getVisibility() == View.VISIBLE) {
                    if (bottleItem != null) {
                        Intent intent = new Intent(mContext, HUserPageActivity.class);
                        // Opens HUserPageActivity for getUser_2's wowo_id under the extra key
                        // wowoid.
                        intent.putExtra("wowoid", getUser_2().getWowo_id());
                        mContext.launchActivity(intent);
                    }
                }
            }
        });

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String result) throws IOException {
                // Only code 600040 is parsed, into an ApiStringResponse. Any other code yields
                // null, which onSuccess's default branch ignores.
                switch (requestCode) {
                    case 600040:
                        return JSON.parseObject(result, new TypeReference<ApiStringResponse>() {
                        });
                }
                return null;
            }


            @Override
            public void onSuccess(int requestCode, Object result) {
                switch (requestCode) {
                    case 600040:
                        ApiStringResponse apiStringResponse = (ApiStringResponse) result;
                        if (apiStringResponse != null) {
                            // On success it shows the server's result text, opens
                            // HBottleVoiceActivity and closes this screen. On failure only the
                            // message is shown and the screen stays open.
                            if (apiStringResponse.isSuccessed()) {
                                showToast(apiStringResponse.getResult());
                                mContext.launchActivity(HBottleVoiceActivity.class);
                                mContext.finish();
                            } else {
                                showToast(apiStringResponse.getMsg());
                            }
                        } else {
                            // A null parse result shows the network error text with the request
                            // code appended, for example the text followed by 600040.
                            showToast(getStrRes(R.string.user_page_error_net) + requestCode);
                        }
                        break;


                    default:
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, Exception e) {
                // Transport errors show the retry text plus the request code; the screen stays as
                // it was.
                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
            }
        };

    }

    @Override
    protected void initParam() {
        // Assumes the intent carries extras; without them getExtras() returns null and this line
        // throws. A missing key leaves bottleItem null, which makes bindBottleData fail inside its
        // try and leaves the delete and avatar clicks inert.
        bottleItem = (DriftBottleItem) getIntent().getExtras().getSerializable("mDriftBottleItem");

    }

    @Override
    protected void initView() {
        setContentView(R.layout.drift_bottle_activity_my_bottle);
        // Has to follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        setStatusBarColor(mTopBar, v1);

        // The cast assumes the layout gives this view an AnimationDrawable background.
        musicAnimDrawable = (AnimationDrawable) playMusicAniId.getBackground();
        // Has to exist before bindBottleData, which sets its play position.
        playerControl = new PlayerControl(this, mMyVoiceTimeTv);
        bindBottleData();
    }

    @Override
    protected void initValue() {

    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the animations and releases the player before the base class teardown runs.
        stopAnimations();
        releasePlayer();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (needAutoPlay && !TextUtils.isEmpty(voiceUrl)) {
            playerControl.togglePlayWithAnimation(voiceUrl, mMyPlayMusic, musicAnimDrawable, true);
            needAutoPlay = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Passes the play button and frame animation to stopAnimationView each time the screen
        // stops. Releasing the player waits for onDestroy.
        playerControl.stopAnimationView(mMyPlayMusic, musicAnimDrawable);
    }

    /**
     * @description: 停止动画
     */
    private void stopAnimations() {
        try {
            if (headAnimatorSet != null) {
                // end() jumps a running set to its final values before cancel(). The try keeps a
                // failure here from stopping releasePlayer in onDestroy.
                if (headAnimatorSet.isRunning()) {
                    headAnimatorSet.end();
                }
                headAnimatorSet.cancel();
            }
            if (musicAnimDrawable != null) {
                musicAnimDrawable.stop();
                PlayerControl.resetDrawable(musicAnimDrawable);
                playMusicAniId.clearAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @description: 释放资源
     */
    private void releasePlayer() {
        if (playerControl != null) {
            playerControl.release();
        }
    }


    private void startCircleAnimation() {
        mCircleHeadIv.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = null, scaleY = null, scaleX = null;
        // Each cycle scales from 0.9 to 1 and back to 0.9 while alpha goes from 0 to 1 and back to
        // 0, so the view grows and fades in, then shrinks and fades out.
        scaleY = ObjectAnimator.ofFloat(mCircleHeadIv, "scaleY", 0.9f, 1f, 0.9f);
        scaleX = ObjectAnimator.ofFloat(mCircleHeadIv, "scaleX", 0.9f, 1f, 0.9f);
        alpha = ObjectAnimator.ofFloat(mCircleHeadIv, "alpha", 0f, 1f, .0f);
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        headAnimatorSet = new AnimatorSet();
        // The set's 2300 ms duration applies to each child, so one pulse lasts 2.3 s.
        // play().with() starts all three animators together.
        headAnimatorSet.setDuration(2300);
        headAnimatorSet.play(scaleY).with(alpha).with(scaleX);
        headAnimatorSet.start();

    }

    /**
     * @description: 绑定数据
     */
    public void bindBottleData() {
        // Everything runs inside a try. A null bottleItem, or a failure partway through, leaves
        // the remaining views unset and only prints the stack trace.
        try {
            String type = bottleItem.getType();
            if (TextUtils.isEmpty(type)) {
                // An empty type returns before voiceUrl is set, so nothing can be played.
                return;
            }
            String title = bottleItem.getTitle();
            String content = bottleItem.getContent();
            String author = bottleItem.getAuthor();
            voiceUrl = bottleItem.getVoice();
            int time = bottleItem.getTs();
            playerControl.setPlayPosition(time);
            mMusicName.setText(title);
            mAuthorTv.setText(author);
            // The voice length is shown in seconds; for example, a ts of 15 is shown as 15s.
            mMyVoiceTimeTv.setText(time + "s");
            loadRoundImage(mUser.getIcon_url(), ivBgBottle, SizeUtils.dp2px(12));

            // lyric and line are handled the same way. Any type other than these and free gets
            // only the title, author and time.
            if (type.equals("lyric")) {
                bindContent(content);
            } else if (type.equals("line")) {
                bindContent(content);
            } else if (type.equals("free")) {
                freeNameId.setText(mUser.getNickname());

                // A sex of 1 selects the boy icon; any other value shows the girl icon.
                if (mUser.getSex() == 1) {
                    ivFreeSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
                } else {
                    ivFreeSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
                }
                loadCircleImage(mUser.getIcon_url(), mMyHeadIv);
                mMyHeadIv.setVisibility(View.VISIBLE);
                mAuthorTv.setVisibility(View.GONE);
                mContentTv.setVisibility(View.GONE);
                mMusicName.setVisibility(View.GONE);
                // Starts the looping pulse on mCircleHeadIv, which only stopAnimations ends.
                startCircleAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @description: 绑定内容
     */
    private void bindContent(String result) {
        if (!TextUtils.isEmpty(result)) {
            // Paragraphs are separated by a blank line. For text a, blank line, b, blank line, c,
            // the split gives three parts: a goes to mContentTv capped at two lines, b goes to
            // mNextContentTv, and c is not shown.
            String[] split = result.split("\n\n");
            if (split != null) {
                if (split.length >= 2) {
                    mNextContentTv.setVisibility(View.VISIBLE);
                    mContentTv.setText(split[0]);
                    mNextContentTv.setText(split[1]);
                    mContentTv.setMaxLines(2);
                } else {
                    // Text without a blank line is shown whole in mContentTv, and the second view
                    // is hidden.
                    mNextContentTv.setText("");
                    mNextContentTv.setVisibility(View.GONE);
                    mContentTv.setText(result);
                }
            } else {
                mNextContentTv.setText("");
                mNextContentTv.setVisibility(View.GONE);
                mContentTv.setText(result);
            }
        } else {
            // Empty or null text also hides the second view.
            mNextContentTv.setText("");
            mNextContentTv.setVisibility(View.GONE);
            mContentTv.setText(result);
        }
    }

}

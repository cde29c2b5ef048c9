/*
 * Composes and publishes a feed post made of text up to 300 characters, @-mentions of chosen
 * friends, an optional city, and one kind of media: picked images, a held-to-record voice clip, or
 * a trimmed video. Results from the picker, the recorder and the video editor arrive through
 * onActivityResult, the recorder callbacks and an EventBus event. Each of these paths changes the
 * enabled state of the three media buttons, so choosing one kind of media locks out the others. On
 * send, a video is first put to object storage and then posted by its key, while images
 * (compressed on a worker thread) or the voice file go to the base class's upload helpers. Every
 * post uses request code 1000, and a successful response broadcasts a list refresh and closes the
 * screen. selectedFriends and selectedFriendNames are parallel lists kept in the order their
 * mentions appear in the text, and the mention helpers rely on that order to turn a text offset
 * into a list index.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.tasks.OnSuccessListener;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.drift_bottle.view.RoundProgressBarWidthNumber;
import com.lorrotro.sweetchat.event.VideoCropEvent;
import com.lorrotro.sweetchat.friend.adapter.ShareGridAdapter;
import com.lorrotro.sweetchat.friend.control.MyOSSCredentialProvider;
import com.lorrotro.sweetchat.friend.control.NormalAudioControl;
import com.lorrotro.sweetchat.friend.dialog.HExitMsgDialog;
import com.lorrotro.sweetchat.friend.entity.ShareImgModel;
import com.lorrotro.sweetchat.friend.entity.SoundModel;
import com.lorrotro.sweetchat.friend.event.EventRefreshList;
import com.lorrotro.sweetchat.friend.inter.ExitMsgCallBack;
import com.lorrotro.sweetchat.friend.inter.ShareImgCallBack;
import com.lorrotro.sweetchat.friend.views.JZMediaIjk;
import com.lorrotro.sweetchat.friend.views.JzvdStdAfterFullscreen;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.FriendSelectModel;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.msg.base.BaseAudioControl;
import com.lorrotro.sweetchat.msg.inter.Playable;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.option.DefaultImagePickerOption;
import com.lorrotro.sweetchat.msg.option.ImagePickerOption;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.msg.share.FileUtil;
import com.lorrotro.sweetchat.msg.share.ImagePicker;
import com.lorrotro.sweetchat.msg.share.ImageUtil;
import com.lorrotro.sweetchat.msg.share.TimeUtil;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.parse.parse.ResponseMessage;
import com.lorrotro.sweetchat.ui.activity.mine.HLookPhotoActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.lorrotro.sweetchat.utils.msg_util.SystemUtils;
import com.kui.wxvideoeditt.EsayVideoEditActivity;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

public class HShareDynamicsActivity extends BaseActivity implements IAudioRecordCallback, ShareImgCallBack {

    @Bind(R.id.root_rel_id)
    public RelativeLayout mRootRel; //根布局
    @Bind(R.id.close_id)
    public ImageView mCloseIv; //关闭语音按钮
    @Bind(R.id.share_image_id)
    public ImageView mShareImgIv; //分享图片选择
    @Bind(R.id.rl_toprl)
    public RelativeLayout rlToprl;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.et_comment)
    public EditText mCommentEdit; //输入框
    @Bind(R.id.limit_num_tv)
    public TextView mLimitTv; //输入长度
    @Bind(R.id.rl_back)
    public RelativeLayout mBackRel; //返回按钮
    @Bind(R.id.timer)
    public Chronometer mTimer; //录音时间
    @Bind(R.id.press_voice_id)
    public ImageView mPressVoiceIv; //录音按钮
    @Bind(R.id.voice_rel_id)
    public LinearLayout voiceRelId;
    @Bind(R.id.share_voice_id)
    public ImageView mShareVoice; //进去录音选择
    @Bind(R.id.share_video_id)
    public ImageView shareVideoId;
    @Bind(R.id.default_share_iv)
    public TextView mDefaultShareIv; //发布按钮
    @Bind(R.id.voice_botttom_linear)
    public LinearLayout mVoiceBottomLinear; //录音布局
    @Bind(R.id.tv_title)
    public TextView mSendTv;
    @Bind(R.id.circle_progress)
    public RoundProgressBarWidthNumber circleProgress;
    @Bind(R.id.total_rel)
    public RelativeLayout totalRel;
    @Bind(R.id.finish_sound_rel)
    public RelativeLayout mFinishSoundRel; //录音完成布局
    @Bind(R.id.iv_sound_anim)
    public ImageView ivSoundAnim; //音频动画
    @Bind(R.id.tv_sound_time)
    public TextView mSoundTime; //音频时间
    @Bind(R.id.iv_sound_play)
    public ImageView ivSoundPlay; //播放
    @Bind(R.id.iv_sound_back)
    public ImageView ivSoundBack; //音频背景
    @Bind(R.id.iv_sound_photo)
    public ImageView ivSoundPhoto; //音频头像
    @Bind(R.id.rv_one)
    public RecyclerView mRecyclerView;

    @Bind(R.id.fl_video)
    public FrameLayout flVideo; //视频预览
    @Bind(R.id.videoplayer)
    public JzvdStdAfterFullscreen videoplayer; //视频预览
    @Bind(R.id.iv_video_close)
    public ImageView ivVideoClose; //关闭预览视频
    @Bind(R.id.v_top)
    public View vTop; //顶部填充
    @Bind(R.id.v_bg)
    public View vBg; //背景色

    @Bind(R.id.tv_select_friend)
    public TextView ivSelectFriend;//选择好友

    @Bind(R.id.ll_location)
    public LinearLayout llLocation; //地理位置
    @Bind(R.id.tv_city)
    public TextView tvCity;
    @Bind(R.id.tv_city_select)
    public TextView tvCitySelect;
    @Bind(R.id.rl_sound)
    public View mSoundRel;
    @Bind(R.id.rl_action)
    public View rlAction;

    //录音类型
    public RecordType recordType = RecordType.AAC;
    //最大录音时间
    public int maxRecordSeconds = 120;
    //是否正在录音
    public boolean recording = false;
    /**
     * Set on each press from ChatUtils.canRecord. The release branch of the touch listener checks
     * it, so a press that was refused does not lead to stopRecording.
     */
    public boolean voiceHeld;
    //当前按下
    public boolean pressingRecord;
    //录音文件路径
    public String recordPath;
    //音频时长(毫秒)
    public long recordDuration;
    //录音已开始的秒数
    public int recordSeconds;
    //录音机对象
    public AudioRecorder audioRecorder;

    //视频选择的文件路径
    public String videoPath;

    /**
     * Grid contents are the picked image paths in order, plus one trailing entry with an empty
     * path whenever fewer than nine entries exist; onActivityResult and onShareImgChosen add that
     * entry. Because of the placeholder, the exit checks read size() > 1 as at least one real
     * image. For example, two images plus the placeholder give size 3.
     */
    public List<ShareImgModel> shareImages; //动态选择图片
    public ShareGridAdapter shareAdapter; //动态第一排图片

    /**
     * Parallel to selectedFriendNames: entry i of both lists belongs to the i-th recognised
     * mention in the text, counted left to right. The text watcher removes by that index and
     * attachFriendMentions inserts by it, so both lists must change together.
     */
    public List<FriendSelectModel> selectedFriends; // 当前选择用户列表
    public List<String> selectedFriendNames; // 当前选择用户名列表

    //音频动画
    public AnimationDrawable soundAnimation;
    //音频播放控制
    public NormalAudioControl audioControl;
    //定位
    public boolean locationPending;

    /**
     * When false, the video button is hidden and the send checks leave the video button out of
     * their test.
     */
    public boolean showVideo = true; //判断视频是否显示

    /**
     * Time of the last accepted tap on the send button, used by its 1500 ms guard.
     */
    public long lastClickTime = 0L;

    /**
     * Runs a media action once the keyboard has had 100 ms to close. Message 1 shows the voice
     * panel, 2 opens the image picker and 3 opens the video picker. onDestroy clears its queue and
     * sets it to null.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                showVoicePanel();
            } else if (msg.what == 2) {
                openImagePicker();
            } else if (msg.what == 3) {
                openVideoPicker();
            }
        }
    };

    /**
     * Builds two location callbacks that fill the city label from a location fix; their logic is
     * described below.
     */
    public HShareDynamicsActivity() {
        // 定位回调（创建后未注册）
        new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // This runs only while the chosen-city label is hidden and a lookup is pending.
                // The order of preference is a successful fix (error code 0) with a city, then the
                // profile's country name, then a permission message for error code 12, then a
                // failure message with the error code appended. Both error branches clear
                // locationPending, so later callbacks do nothing.
                if (tvCitySelect.getVisibility() == View.GONE && locationPending) {
                    if (location != null && location.getErrorCode() == 0 && !StringUtil.isBlank(location.getCity())) {
                        tvCitySelect.setText(location.getCity());
                        tvCity.setVisibility(View.GONE);
                        tvCitySelect.setVisibility(View.VISIBLE);
                    } else if (!StringUtil.isBlank(getSafeUser().getCountry_name())) {
                        tvCitySelect.setText(getSafeUser().getCountry_name());
                        tvCity.setVisibility(View.GONE);
                        tvCitySelect.setVisibility(View.VISIBLE);
                    } else if (location != null && location.getErrorCode() == 12) {
                        showToast(mContext.getStrRes(R.string.appdedingweiquanxian_94b3446779325f45b49e793b0b3ceb51));
                        locationPending = false;
                    } else {
                        if (location != null) {
                            showToast(getStrRes(R.string.dingweishibaiqingnin) + location.getErrorCode());
                        } else {
                            showToast(mContext.getStrRes(R.string.dingweishibaiqingnin_9d498f83b05670c223effc097ff6b99f));
                        }
                        locationPending = false;
                    }
                }
            }
        };
        // 系统定位结果回调（创建后未注册）
        new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // The fix is reverse-geocoded to at most one address. Its locality is shown,
                // falling back to its admin area. If both are empty or no address is returned, the
                // labels stay as they are. A geocoder IOException is only logged.
                if (location != null) {
                    Geocoder geocoder = new Geocoder(HShareDynamicsActivity.this, Locale.getDefault());
                    try {
                        List<Address> addresses = geocoder.getFromLocation(location.getLatitude(),
                                location.getLongitude(), 1);
                        if (addresses.size() > 0) {
                            Address address = addresses.get(0);
                            if (!StringUtils.isEmpty(address.getLocality())) {
                                tvCitySelect.setText(address.getLocality());
                                tvCity.setVisibility(View.GONE);
                                tvCitySelect.setVisibility(View.VISIBLE);
                            } else if (!StringUtils.isEmpty(address.getAdminArea())) {
                                tvCitySelect.setText(address.getAdminArea());
                                tvCity.setVisibility(View.GONE);
                                tvCitySelect.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    @Override
    public void initParam() {
        shareImages = new ArrayList<>();
        selectedFriends = new ArrayList<>();
        selectedFriendNames = new ArrayList<>();
        // showVideo keeps its default of true when getConfig() returns null. Otherwise it is true
        // only when show_video equals 1.
        if (getConfig() != null) {
            showVideo = (1 == getConfig().getShow_video());
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.dynamics_activity_share);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // The animation comes from the view's background, so that background must be an
        // AnimationDrawable or this cast throws. The play button and onDestroy use this field.
        soundAnimation = (AnimationDrawable) ivSoundAnim.getBackground();
        if (showVideo) {
            shareVideoId.setVisibility(View.VISIBLE);
        } else {
            shareVideoId.setVisibility(View.GONE);
        }
        // The recorder and the playback control must exist before the touch handler and the play
        // button use them. The OSS client must exist before uploadVideo runs.
        initRecorder();
        initOssClient();
        initViewHooks();
        // An empty string, not null, marks that no video or recording is attached. Later checks
        // test these fields with isBlank and isEmpty.
        videoPath = "";
        recordPath = "";
        recordDuration = 0;
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {

            @Override
            public Object parseResponse(int code, String result) throws IOException {
                Object rtObject = null;
                // Only request code 1000, post creation, is parsed, into an ApiStringResponse. Any
                // other code returns null.
                switch (code) {
                    case 1000:
                        rtObject = JSON.parseObject(result, new TypeReference<ApiStringResponse>() {
                        });
                        break;
                }
                return rtObject;
            }

            @Override
            public void onSuccess(int code, Object object) {
                // The loading dialog closes first in every case. A successful response shows a
                // toast, posts EventRefreshList for any subscribed list, and finishes the screen.
                // An unsuccessful response shows the server's message, and a null response shows a
                // generic error.
                closeLoadingDialog();
                switch (code) {
                    case 1000:
                        try {
                            ResponseMessage response = (ApiStringResponse) object;
                            if (response != null && response.isSuccessed()) {
                                showToast(getStrRes(R.string.fabuchenggong));
                                EventUtil.post(new EventRefreshList());
                                finish();
                            } else {
                                if (response != null) {
                                    showToast(response.getMsg());
                                } else {
                                    showToast(mContext.getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));
                                }
                            }

                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e2) {
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(int code, int errorCode, Exception e) {
                // Every network or parse failure closes the dialog and shows the same generic
                // message, whatever the request code.
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));
            }
        };
    }

    @Override
    public void initAdapter() {
        // The adapter gets this activity twice: as its context and as the ShareImgCallBack that
        // receives taps on items and removals. Both the adapter and the rest of this class work on
        // the list held in shareImages. The grid has three columns and a 12 dp spacing value.
        shareAdapter = new ShareGridAdapter(this, shareImages, this);
        GridLayoutManager mManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(12)));
        mRecyclerView.setAdapter(shareAdapter);
    }

    @Override
    public void initListener() {

        shareVideoId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the keyboard is up, the picker opens through handler message 3, 100 ms
                // after the keyboard is hidden. Otherwise it opens at once. The image and voice
                // buttons below follow the same pattern with messages 2 and 1.
                if (isKeyboardVisible()) {
                    SoftKeyBoardListener.hideKeyboard(mCommentEdit);
                    handler.sendEmptyMessageDelayed(3, 100);
                } else {
                    openVideoPicker();
                }
                goPoint("home_dt_click_video");
            }
        });
        mShareImgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isKeyboardVisible()) {
                    SoftKeyBoardListener.hideKeyboard(mCommentEdit);
                    handler.sendEmptyMessageDelayed(2, 100);
                } else {
                    openImagePicker();
                }
                goPoint("home_dt_create_img");
            }
        });


        mShareVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isKeyboardVisible()) {
                    SoftKeyBoardListener.hideKeyboard(mCommentEdit);
                    handler.sendEmptyMessageDelayed(1, 100);
                } else {
                    // If a finished recording is showing, resetSoundState discards it before the
                    // panel opens, so the next recording replaces it.
                    if (mFinishSoundRel.isShown()) {
                        resetSoundState();
                        showVoicePanel();
                    } else {
                        showVoicePanel();
                    }
                }
                goPoint("home_ht_click_audio");
            }
        });
        mBackRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation when something would be lost: non-blank text, a finished
                // recording, at least one picked image (size above 1 because of the placeholder),
                // or a video path. Otherwise the screen finishes directly. onKeyDown applies the
                // same checks to the hardware back key.
                if (!TextUtils.isEmpty(mCommentEdit.getText().toString().trim())) {
                    showExitDialog();
                } else {
                    if (mFinishSoundRel.isShown()) {
                        showExitDialog();
                    } else {
                        if (shareImages != null && shareImages.size() > 1) {
                            showExitDialog();
                            return;
                        }
                        if (!StringUtil.isBlank(videoPath)) {
                            showExitDialog();
                            return;
                        }
                        finish();
                    }
                }
            }
        });
        mDefaultShareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 1500 ms of the last accepted tap are dropped. For example, taps at 0
                // ms and 900 ms send once, and a third tap at 1600 ms is accepted again.
                if (System.currentTimeMillis() - lastClickTime < 1500) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                if (TextUtils.isEmpty(mCommentEdit.getText().toString().trim())) {
                    showToast(mContext.getStrRes(R.string.qingbianjifabuneiron_8919dd8a1a80280e6e27e464e8c9d18b));
                    return;
                }

                // When no finished recording is showing, the enabled states of the media buttons
                // stand in for the attachment. A picked image disables voice and video, a
                // recording disables image and video, and a video preview disables voice and
                // image. If all buttons are still enabled, no media is attached and text-only
                // posts are refused.
                if (!mFinishSoundRel.isShown()) {
                    if (showVideo) {
                        if (mShareImgIv.isEnabled() && mShareVoice.isEnabled() && shareVideoId.isEnabled()) {
                            showToast(mContext.getStrRes(R.string.qingxianxuanzetupian_62898405085c104d3e8ad410321e3199));
                            return;
                        }
                        if (shareImages == null && shareImages.size() <= 0) {
                            showToast(mContext.getStrRes(R.string.qingxianxuanzetupian_e9d78788995973ca9a77bdd38b71c48b));
                            return;
                        }
                    } else {
                        if (mShareImgIv.isEnabled() && mShareVoice.isEnabled()) {
                            showToast(mContext.getStrRes(R.string.qingxianxuanzetupian));
                            return;
                        }
                        if (shareImages == null && shareImages.size() <= 0) {
                            showToast(mContext.getStrRes(R.string.qingxianxuanzetupian_e9d78788995973ca9a77bdd38b71c48b));
                            return;
                        }
                    }
                }
                if (isKeyboardVisible()) {
                    SoftKeyBoardListener.hideKeyboard(mCommentEdit);
                }
                // A video is uploaded to object storage first, and its callback sends the post.
                // Images and sound go through submitPost. The video route is taken only while
                // showVideo is on.
                if (showVideo && !StringUtil.isBlank(videoPath)) {
                    showLoadingDialog(false);
                    uploadVideo(videoPath);
                } else {
                    showLoadingDialog(false);
                    submitPost();
                }
                jointPoint("home_dt_click_send");
            }
        });
        mCommentEdit.addTextChangedListener(new TextWatcher() {
            // Snapshot of the text taken in beforeTextChanged. onTextChanged uses it to find which
            // mention was being deleted.
            private String previousText; // 编辑框内容

            // mentionStart is the offset of the '@' of a mention whose trailing space is being
            // removed, or -1 when there is none. mentionLength is the length of '@name' without
            // that space.
            private int mentionLength = 0;
            private int mentionStart = -1;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                try {
                    // Fires when one character that is a space is about to change, and checks
                    // whether it ends a selected mention. For example, in "hi @Ann " with Ann
                    // selected, deleting index 7 gives lastIndexOf("@", 7) = 3 and the substring
                    // "@Ann". Ann is in the list, so mentionStart becomes 3 and mentionLength
                    // becomes 4.
                    if (count == 1 && " ".equals((previousText = s + "")
                            .substring(start, start + 1))) {
                        mentionStart = previousText.lastIndexOf("@", start);
                        String selectUserName = previousText.substring(mentionStart, start).replace("@", "");
                        if (selectedFriendNames.contains(selectUserName)) {
                            mentionLength = start - mentionStart;
                        } else {
                            mentionStart = -1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                try {
                    // Continuing the example, indexOfMention finds the mention at offset 3 to be
                    // match 0 in the old text. Entry 0 is removed from both lists, and "@Ann" is
                    // cut out, leaving "hi " with the cursor at 3. One backspace therefore deletes
                    // the whole mention.
                    if (mentionStart != -1 && mentionLength > 1) {
                        int indexMention = indexOfMention(previousText,
                                mentionStart);
                        if (indexMention >= 0) {
                            selectedFriendNames.remove(indexMention);
                            selectedFriends.remove(indexMention);
                            int prevStart = mentionStart;
                            int prevLength = mentionLength;
                            // mentionStart is reset before the replace, because the replace fires
                            // this watcher again and must not match the same mention twice.
                            mentionStart = -1;
                            mCommentEdit.getText().replace(prevStart,
                                    prevStart + prevLength, "");
                            mCommentEdit.setSelection(prevStart);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    // Over 300 characters, a toast appears and the counter keeps its previous
                    // value; the text itself is not cut here. Both sides of the image-count test
                    // enable the send button.
                    if (s.length() > 300) {
                        showToast(mContext.getStrRes(R.string.zuiduoshuru200zi_69891e29bb25a33ec08d770ef4c31697));
                        return;
                    }
                    mLimitTv.setText(s.length() + "/300");
                    if (shareImages.size() > 1) {
                        mDefaultShareIv.setEnabled(true);
                    } else {
                        mDefaultShareIv.setEnabled(true);
                    }
                } else {
                    mLimitTv.setText("0/300");
                }
            }
        });
        mCommentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text box closes the voice panel if it is open. It then moves the
                // cursor out of any mention it landed in.
                if (mVoiceBottomLinear.isShown()) {
                    mShareVoice.setBackgroundResource(R.drawable.new_dynamic_btn_yuyin);
                    mVoiceBottomLinear.setVisibility(View.GONE);
                }
                moveCursorPastMention();
                goPoint("home_dt_click_text");
            }
        });
        mTimer.setText("0:00");
        mTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Runs roughly once a second while the chronometer runs. Elapsed seconds are
                // counted from the base set in startRecording. For example, 61500 ms after the
                // base gives 61, which is over the 60-second limit and ends the recording through
                // cancelRecording. The ring uses a maximum of 60, separate from maxRecordSeconds.
                recordSeconds = (int) ((SystemClock.elapsedRealtime() - mTimer.getBase()) / 1000);
                circleProgress.setProgress(recordSeconds);
                circleProgress.setMax(60);
                updateTimerText();
                if (recordSeconds > 60) {
                    cancelRecording();
                }
            }
        });

        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSoundState();
                goPoint("home_ht_click_audio_del");
            }
        });

        mRootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVoiceBottomLinear.getVisibility() == View.VISIBLE) {
                    mShareVoice.setBackgroundResource(R.drawable.new_dynamic_btn_yuyin);
                    mVoiceBottomLinear.setVisibility(View.GONE);
                }
            }
        });

        // Plays or stops the finished recording, and refuses when there is no path or no positive
        // duration. Each tap pulses the play button from 1 to 1.1 and back to 1 over 500 ms.
        ivSoundPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(recordPath)) {
                    showToast(mContext.getStrRes(R.string.wufabofangdizhiweiko_90f5e8964362fdfa3c1045513dbda29d));
                    return;
                }
                if (recordDuration <= 0) {
                    showToast(mContext.getStrRes(R.string.wufabofangshengyinwe_a2d132e734d2bd7670329d76d61a5730));
                    return;
                }
                try {
                    ivSoundPlay.setSelected(true);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivSoundPlay, "scaleY", 1f, 1.1f, 1f);
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivSoundPlay, "scaleX", 1f, 1.1f, 1f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(500);
                    animatorSet.play(scaleY).with(scaleX);
                    animatorSet.start();
                    // An active controller means a tap stops playback and resets the animation to
                    // its first frame. Otherwise a SoundModel built from recordPath and
                    // recordDuration is played. During playback the label counts down the
                    // remaining time, and when playback ends it shows the full duration again and
                    // deselects the button.
                    if (audioControl.isActive()) {
                        soundAnimation.selectDrawable(0);
                        soundAnimation.stop();
                        audioControl.stop();
                    } else {
                        SoundModel model = new SoundModel();
                        model.setUrl(recordPath);
                        model.setDuration(recordDuration);
                        soundAnimation.start();
                        audioControl.setPlayMode(false);
                        // Any earlier playback is stopped before the new item starts.
                        audioControl.stop();
                        audioControl.playItem(model, new BaseAudioControl.AudioControlListener() {
                            @Override
                            public void onPlayProgress(Playable item, long currentPos) {
                                showSoundRemaining(mSoundTime, item, currentPos);
                            }

                            @Override
                            public void onPlayStart(Playable item) {

                            }

                            @Override
                            public void onPlayEnd(Playable item) {
                                try {
                                    soundAnimation.selectDrawable(0);
                                    soundAnimation.stop();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                showSoundDuration(mSoundTime, item);

                                ivSoundPlay.setSelected(false);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mPressVoiceIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        mPressVoiceIv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press starts recording, and a release or cancel stops it. When
                // ChatUtils.canRecord refuses on ACTION_DOWN, nothing else happens. initRecorder
                // runs on every press: it reuses the recorder but creates a new NormalAudioControl
                // each time. Returning false leaves the event to the view's own handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    voiceHeld = ChatUtils.canRecord(mContext);
                    if (!voiceHeld) {
                        return false;
                    }
                    if (voiceHeld) {
                        pressingRecord = true;
                        initRecorder();
                        startRecording();
                    }
                    goPoint("home_ht_click_audio_luzhi");
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_UP) {
                    // voiceHeld is still the value from the matching press, so a refused press
                    // skips stopRecording.
                    if (voiceHeld) {
                        pressingRecord = false;
                        stopRecording();
                    }
                }
                return false;
            }
        });
        ivVideoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the preview goes through resetSoundState, which clears the video path
                // and hides the player views. The players are then released.
                resetSoundState();
                try {
                    Jzvd.releaseAllVideos();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        ivSelectFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The friend picker's result arrives as request code 24581 in onActivityResult.
                launchActivityForResult(HFriendSelectActivity.class, 24581);
            }
        });

        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills in the country name from the user's profile when there is one. With a
                // blank country name, the tap does nothing.
                if (!StringUtil.isBlank(getSafeUser().getCountry_name())) {
                    tvCitySelect.setText(getSafeUser().getCountry_name());
                    tvCity.setVisibility(View.GONE);
                    tvCitySelect.setVisibility(View.VISIBLE);
                    goPoint("home_dt_create_address");
                }
            }
        });

        tvCitySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chosen city swaps back to the placeholder label. Both post builders
                // send "city" only while tvCitySelect is visible.
                if (tvCity.getVisibility() == View.GONE) {
                    tvCitySelect.setVisibility(View.GONE);
                    tvCity.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Drops the current voice or video attachment and returns the media buttons to their enabled
     * look. The paths go back to empty strings and playback stops, so the send and exit checks see
     * no media. Picked images are not touched here.
     */
    public final void resetSoundState() {
        mFinishSoundRel.setVisibility(View.GONE);
        mShareImgIv.setEnabled(true);
        mShareImgIv.setBackgroundResource(R.drawable.new_dynamic_btn_zhaopian);
        mShareVoice.setBackgroundResource(R.drawable.new_dynamic_btn_yuyin);
        mShareVoice.setEnabled(true);
        shareVideoId.setEnabled(true);
        if (TextUtils.isEmpty(mCommentEdit.getText().toString().trim())) {
        }
        videoPath = "";
        recordPath = "";
        recordDuration = 0;
        if (audioControl != null) {
            audioControl.stop();
        }
        flVideo.setVisibility(View.GONE);
        videoplayer.setVisibility(View.GONE);
        ivVideoClose.setVisibility(View.GONE);
    }

    public final void showVoicePanel() {
        mVoiceBottomLinear.setVisibility(View.VISIBLE);
        mShareVoice.setEnabled(true);
        mShareVoice.setBackgroundResource(R.drawable.new_dynamic_icn_selectedbtn_yuyin);
        // hideRecyclerView also empties the picked images, so opening the voice panel discards any
        // selection.
        hideRecyclerView();
    }

    public final void openImagePicker() {
        // The voice icon looks disabled while images are picked. The picker result then sets the
        // real enabled state of the buttons.
        if (shareImages != null && shareImages.size() > 0) {
            mShareVoice.setBackgroundResource(R.drawable.new_dynamic_disabledbtn_yuyin);
        } else {
            mShareVoice.setBackgroundResource(R.drawable.new_dynamic_btn_yuyin);
        }
        mVoiceBottomLinear.setVisibility(View.GONE);
        showRecyclerView();
        startImagePicker(mContext, SELECT_PHOTO);
    }

    public final void openVideoPicker() {
        if (!StringUtil.isBlank(videoPath)) {
            mShareVoice.setBackgroundResource(R.drawable.new_dynamic_disabledbtn_yuyin);
        } else {
            mShareVoice.setBackgroundResource(R.drawable.new_dynamic_btn_yuyin);
        }
        mVoiceBottomLinear.setVisibility(View.GONE);
        // Picked images are cleared through hideRecyclerView before the single-video picker opens.
        hideRecyclerView();
        startVideoPicker(mContext, 24579);
    }

    public void showRecyclerView() {
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    // 隐藏图片列表并清空已选图片
    public void hideRecyclerView() {
        try {
            mRecyclerView.setVisibility(View.GONE);
            if (shareImages.size() > 0) {
                shareImages.clear();
                shareAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetTimer() {
        // Releases the keep-screen-on flag set in startRecording, then stops the clock and sets
        // its text back to 0:00.
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (mTimer != null) {
            mTimer.stop();
            mTimer.setText("0:00");
        }
    }

    public final void initViewHooks() {

    }

    public final void cancelRecording() {
        // Called by the tick once 60 seconds have passed. It completes the record with false, the
        // same value stopRecording passes for recordings of five seconds or more, so the
        // recorder's own callbacks report the result.
        audioRecorder.completeRecord(false);
        onRecordingStopped();
        pressingRecord = false;
        resetTimer();
    }

    public void updateTimerText() {
        // The shown value is capped at 60 and padded to two digits. For example, 7 shows "0:07"
        // and 42 shows "0:42".
        int displaySeconds = recordSeconds > 60 ? 60 : recordSeconds;
        if (displaySeconds < 10) {
            mTimer.setText("0:0" + displaySeconds);
        } else {
            mTimer.setText("0:" + displaySeconds);
        }
    }

    public OSS ossClient;

    public final void uploadVideo(final String path) {
        // The object key is "video", then the current date as yyyyMMdd, then the current time in
        // milliseconds with ".mp4", joined with File.separator. The same key is posted as "video"
        // once the upload succeeds.
        String fileName = "video" + File.separator + TimeUtil.getCurrentTime("yyyyMMdd") + File.separator + System.currentTimeMillis() + ".mp4";
        PutObjectRequest put = new PutObjectRequest("wowo-foreign", fileName, path);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                String msg = "currentSize: " + currentSize + " totalSize: " + totalSize;
            }
        });
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The parameters match submitPost, except that nicknames are joined with "###" and
                // the object key is sent in place of a file. The request goes through startHttp
                // with code 1000, which initNetCallback handles. The text is read when this
                // callback runs, not when send was tapped.
                HashMap t_map = getBaseParams();
                t_map.put("wowo_id", getUser_2().getWowo_id());
                t_map.put("msg", mCommentEdit.getText().toString().trim());
                if (selectedFriends != null && selectedFriends.size() > 0) {
                    StringBuilder user_ids = new StringBuilder();
                    StringBuilder nicknames = new StringBuilder();
                    // For friends A (id 1) and B (id 2), this gives atString "1,2" and
                    // at_user_nickname "A###B". The last item gets no separator.
                    for (int i = 0; i < selectedFriends.size(); i++) {
                        if (i == (selectedFriends.size() - 1)) {
                            user_ids.append(selectedFriends.get(i).getWowo_id());
                            nicknames.append(selectedFriends.get(i).getNickname());
                        } else {
                            user_ids.append(selectedFriends.get(i).getWowo_id() + ",");
                            nicknames.append(selectedFriends.get(i).getNickname() + "###");
                        }
                    }
                    t_map.put("atString", user_ids + "");
                    t_map.put("at_user_nickname", nicknames + "");
                }
                if (tvCitySelect.getVisibility() == View.VISIBLE && !StringUtil.isBlank(tvCitySelect.getText() + "")) {
                    t_map.put("city", tvCitySelect.getText() + "");
                }
                t_map.put("video", fileName);
                startHttp("POST_NO_JM", InterfaceAddress.createPostUrl, t_map, 1000);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                closeLoadingDialog();
                // A failed put closes the loading dialog and only logs the details. A service
                // error logs its code, request id, host id and raw message. No toast is shown.
                if (clientException != null) {
                    clientException.printStackTrace();
                }

                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
        showLoadingDialog(false);
    }

    /**
     * 初始化OSS客户端
     */
    public final void initOssClient() {
        // Credentials come from a provider that uses the STS URL. The client allows 15-second
        // connection and socket timeouts, five concurrent requests and one retry. The endpoint is
        // read from the sweetchat.ossEndpoint system property, with a built-in default.
        String stsServer = InterfaceAddress.ossUploadStsSignUrl;
        MyOSSCredentialProvider credentialProvider = new MyOSSCredentialProvider(stsServer);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(1);
        ossClient = new OSSClient(getApplicationContext(), System.getProperty("sweetchat.ossEndpoint", "oss-cn-hongkong.aliyuncs.com"), credentialProvider, conf);
    }

    @Override
    public void onShareImgSelected(int position) {
        // A tap on a grid item opens the full-screen preview at that position.
        openPhotoPreview(position);
    }

    @Override
    public void onShareImgChosen(ShareImgModel model) {
        // Removes one image. If the list holds two entries or fewer before removal (one image plus
        // its placeholder, or less), everything is cleared and the voice and video buttons are
        // enabled again. For example, [a, placeholder] becomes empty, and [a, b, placeholder]
        // becomes [a, placeholder].
        if (shareImages.size() <= 2) {
            shareImages.clear();
            mShareVoice.setBackgroundResource(R.drawable.new_dynamic_btn_yuyin);
            mShareVoice.setEnabled(true);
            shareVideoId.setEnabled(true);
            if (TextUtils.isEmpty(mCommentEdit.getText().toString().trim())) {
            }
        } else {
            shareImages.remove(model);
        }
        // When a full list of nine images loses one, eight real paths remain with no empty entry,
        // so a placeholder is appended to bring the list back to nine entries.
        if (shareImages.size() == 8) {
            boolean has_empty = false;
            for (int i = 0; i < shareImages.size(); i++) {
                if (TextUtils.isEmpty(shareImages.get(i).getPath())) {
                    has_empty = true;
                    break;
                }
            }
            if (!has_empty) {
                ShareImgModel shareImg = new ShareImgModel();
                shareImages.add(shareImg);
            }
        }
        shareAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShareCancelled() {
        // Reopens the image picker with SELECT_PHOTO, the same call openImagePicker makes.
        startImagePicker(mContext, SELECT_PHOTO);
    }

    public static void startImagePicker(Activity activity, int request_code) {
        // The option is set on the shared ImagePicker singleton, so each launch sets it again.
        // startVideoPicker overwrites it with video settings. This launch allows up to nine images
        // with multiple selection, a camera tile and no crop.
        ImagePickerOption imagePickerOption = DefaultImagePickerOption.getInstance().setCrop(false);
        imagePickerOption.setPickType(ImagePickerOption.PickType.Image).setMultiMode(true).setSelectMax(9).setShowCamera(true);
        ImagePicker.getInstance().setOption(imagePickerOption);
        Intent intent = new Intent(activity, HImageGridActivity.class);
        intent.putExtra("show_gif", false);
        intent.putExtra("share_img", true);
        intent.putExtra("isDynamic", true);
        activity.startActivityForResult(intent, request_code);
    }

    public final void startVideoPicker(Activity activity, int request_code) {
        ImagePickerOption imagePickerOption = DefaultImagePickerOption.getInstance().setCrop(false);
        // The same singleton is switched to a single video with a camera tile. Unlike
        // startImagePicker, it starts with startActivity instead of startActivityForResult.
        imagePickerOption.setPickType(ImagePickerOption.PickType.Video).setMultiMode(false).setSelectMax(1).setShowCamera(true);
        ImagePicker.getInstance().setOption(imagePickerOption);
        LogUtil.logLongTagged("test_video", "111getPickType===" + ImagePicker.getInstance().getOption().getPickType());
        Intent intent = new Intent(activity, HImageGridActivity.class);
        intent.putExtra("show_gif", false);
        intent.putExtra("share_img", false);
        activity.startActivity(intent);
    }

    public final void moveCursorPastMention() {
        try {
            // If the cursor sits inside a recognised mention, it jumps just past that mention's
            // trailing space. For example, with "@Ann hi" and the cursor at 2, the mention starts
            // at 0, and 2 falls within 0 < 2 ≤ 4, so the cursor moves to 0 + 3 + 2 = 5.
            if (TextUtils.isEmpty(mCommentEdit.getText())) {
                return;
            }
            int beforeCursorPosition = mCommentEdit.getSelectionStart();// 光标前位置
            if (beforeCursorPosition > 0) {
                String text_all = "" + mCommentEdit.getText();
                int mentionStart = text_all.lastIndexOf("@", beforeCursorPosition);
                List<Integer> mentionIndex = mentionPositions();
                if (mentionIndex.contains(mentionStart)) {
                    int index = mentionIndex.indexOf(mentionStart);
                    if (index < selectedFriendNames.size()) {//兼容部分手机执行触发
                        String userName = selectedFriendNames.get(index);
                        if (beforeCursorPosition > mentionStart && beforeCursorPosition <= (userName.length() + mentionStart + 1)) {
                            int afterBeforeCursorPosition = (mentionStart + userName.length() + 2);
                            mCommentEdit.setSelection(afterBeforeCursorPosition);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showExitDialog() {
        // The keyboard is hidden before the dialog shows. Confirming in the dialog finishes the
        // activity; otherwise the screen stays as it is.
        hideKeyboard();
        HExitMsgDialog hExitMsgDialog = new HExitMsgDialog(this, getStrRes(R.string.tuichuhouneirongjian), new ExitMsgCallBack() {
            @Override
            public void onExit() {
                finish();
            }
        });
        hExitMsgDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gets the same unsaved-content checks as the title-bar back button.
        // Returning true consumes the key so that the dialog decides. Other keys, and the case
        // where nothing would be lost, fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(mCommentEdit.getText().toString().trim())) {
                showExitDialog();
                return true;
            } else {
                if (mFinishSoundRel.isShown()) {
                    showExitDialog();
                    return true;
                } else {
                    if (shareImages != null && shareImages.size() > 1) {
                        showExitDialog();
                        return true;
                    }
                    if (!StringUtil.isBlank(videoPath)) {
                        showExitDialog();
                        return true;
                    }
                    return super.onKeyDown(keyCode, event);
                }
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // When the video player consumes the back press, the activity stays open.
            if (Jzvd.backPress()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Releases every Jzvd player when the screen pauses, which stops the preview.
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Playback, queued handler messages, the animation and the recorder are released before
        // the base onDestroy. Views are unbound after it.
        if (audioControl != null) {
            audioControl.stop();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (soundAnimation != null) {
            soundAnimation.stop();
        }
        if (audioRecorder != null) {
            audioRecorder.destroyAudioRecorder();
            audioRecorder = null;
        }
        super.onDestroy();
        ButterKnife.unbind(this);
        try {
            // Deletes the lorrotro_wowo directory under external storage each time the screen is
            // destroyed. Failures are only logged.
            FileUtil.deleteDir(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "lorrotro_wowo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void hideKeyboard() {
        try {
            // Hides the keyboard using the decor view's window token. Any exception is caught and
            // logged.
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && getWindow() != null) {
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final List<Integer> mentionPositions() {
        List<Integer> mentionPositions = new ArrayList<>();
        String text_all = "" + mCommentEdit.getText();
        if (!StringUtil.isBlank(text_all) && selectedFriendNames.size() > 0) {
            // The pattern matches '@', then a run of characters other than '@' and whitespace,
            // then one whitespace character. Only matches whose name is in selectedFriendNames are
            // kept, in text order. For "@Ann hello @Bob x" with both selected, the result is [0,
            // 11]. A mention at the very end with no trailing space does not match.
            Pattern filePattern = Pattern.compile("@([^@\\s]*)\\s",
                    Pattern.CASE_INSENSITIVE);
            Matcher matcher = filePattern.matcher(text_all);
            while (matcher.find()) {
                String text = matcher.group();
                String name = text.replace("@", "");
                name = name.replace(" ", "");
                if (selectedFriendNames.contains(name)) {
                    int start = matcher.start();
                    mentionPositions.add(start);
                }
            }
        }
        return mentionPositions;
    }

    public final int indexOfMention(String text, int start) {
        List<Integer> mentionPositionLists = new ArrayList<>();
        // Returns the position of the selected-name mention that starts at start among all
        // selected-name mentions in text, or -1. The result lines up with both friend lists. For
        // "@Ann x @Bob y" with both selected, start 7 returns 1.
        if (!StringUtil.isBlank(text) && selectedFriendNames.size() > 0) {
            Pattern filePattern = Pattern.compile("@([^@\\s]*)\\s",
                    Pattern.CASE_INSENSITIVE);
            Matcher matcher = filePattern.matcher(text);
            int mentionIndex = 0;
            while (matcher.find()) {
                String text_match = matcher.group();
                String name = text_match.replace("@", "");
                name = name.replace(" ", "");
                if (selectedFriendNames.contains(name)) {
                    int match_start = matcher.start();
                    if (start == match_start) {
                        return mentionIndex;
                    }
                    mentionIndex++;
                }
            }
        }
        return -1;
    }

    public final int findMentionInsertIndex(int start) {
        List<Integer> mentionPositionList = mentionPositions();
        if (mentionPositionList.size() > 0) {
            // Chooses where new mentions go in the friend lists. With positions [2, 10]: a cursor
            // at 0 gives 0, 6 gives 1, and 10 gives 1. A cursor at 12, past the last mention,
            // gives -1, and the caller appends. No mentions at all also gives -1.
            if (start <= mentionPositionList.get(0)) {
                return 0;
            } else if (start == mentionPositionList.get(mentionPositionList.size() - 1)) {
                return mentionPositionList.size() - 1;
            } else if (start < mentionPositionList.get(mentionPositionList.size() - 1)) {
                for (int i = 0; i < mentionPositionList.size(); i++) {
                    if (start > mentionPositionList.get(i) && start <= mentionPositionList.get(i + 1)) {
                        return i + 1;
                    }
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    public final void initRecorder() {
        // The recorder is created once and reused, with this activity as its callback. The
        // playback control is replaced on every call, including every press of the record button.
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(mContext, recordType, maxRecordSeconds, this);
        }
        audioControl = new NormalAudioControl(mContext);
    }

    public final void startRecording() {
        recordPath = "";
        recordDuration = 0;
        // The path and duration of any earlier clip are cleared first. The screen is kept on while
        // recording, and resetTimer releases this flag. The chronometer base is set to now, so the
        // tick counts from zero.
        mContext.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioRecorder.startRecord();
        circleProgress.setVisibility(View.VISIBLE);
        mPressVoiceIv.setVisibility(View.GONE);
        mTimer.setBase(SystemClock.elapsedRealtime());
        mTimer.start();
    }

    public final void stopRecording() {
        try {
            circleProgress.setProgress(0);
            circleProgress.setMax(60);
            circleProgress.setVisibility(View.GONE);
            mPressVoiceIv.setVisibility(View.VISIBLE);
            // recordSeconds comes from the last tick. A release before five seconds shows a toast
            // and completes the record with true. Otherwise it completes with false, and the
            // recorder's success callback then shows the finished panel.
            if (recordSeconds < 5) {
                showToast(getStrRes(R.string.luyinshijianbunengxi));
                if (audioRecorder != null) {
                    audioRecorder.completeRecord(true);
                }
            } else {
                if (audioRecorder != null) {
                    audioRecorder.completeRecord((false));
                }
                onRecordingStopped();
            }
            mTimer.setBase(SystemClock.elapsedRealtime());
            resetTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onRecordingStopped() {

    }

    public boolean isKeyboardVisible() {
        int keyboardHeight;
        keyboardHeight = SystemUtils.getKeyboardHeight(this);
        // The keyboard counts as open when SystemUtils reports any non-zero height.
        return keyboardHeight != 0;
    }

    public final void showSoundDuration(TextView textView, Playable item) {
        try {
            // The duration is in milliseconds and shown as whole seconds. For example, 12500
            // becomes 12.
            textView.setText(MyCommonUtil.formatMinutesSeconds((int) (item.getDuration() / 1000L)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showSoundRemaining(TextView textView, Playable item, long currentPos) {
        try {
            // Remaining time is clamped to between zero and the full duration. For example, a
            // duration of 12500 at position 4000 leaves 8500, shown as 8 seconds.
            long remaining = item.getDuration() - currentPos;
            if (remaining <= 0L) {
                remaining = 0L;
            }
            textView.setText(MyCommonUtil.formatMinutesSeconds((int) ((remaining >= item.getDuration() ? item.getDuration() : remaining) / 1000L)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRecordReady() {

    }

    @Override
    public void onRecordStart(File file, RecordType recordType) {
        recording = true;
        // The recording flag lets onRecordFail tell a real failure apart. If the finger has
        // already lifted, the progress views are left alone.
        if (!pressingRecord) {
            return;
        }
        circleProgress.setVisibility(View.VISIBLE);
        mPressVoiceIv.setVisibility(View.GONE);
    }

    @Override
    public void onRecordSuccess(File file, long duration, RecordType recordType) {
        // Stores the clip and switches to the finished panel, with the image and video buttons
        // disabled and the voice button enabled again for re-recording. The duration is in
        // milliseconds, so 12500 shows 12 seconds. The user's avatar is loaded twice, with 27 dp
        // and 6 dp rounding.
        recordPath = file.toString();
        recordDuration = duration;
        mFinishSoundRel.setVisibility(View.VISIBLE);
        mShareImgIv.setBackgroundResource(R.drawable.new_dynamic_disabledbtn_tupian);
        mShareImgIv.setEnabled(false);
        shareVideoId.setEnabled(false);
        mVoiceBottomLinear.setVisibility(View.GONE);
        int time = (int) duration / 1000;
        mSoundTime.setText(MyCommonUtil.formatMinutesSeconds(time));
        GlideUtils.loadCroppedRoundedUrl(mContext, getUser_2().getIcon_url(), ivSoundBack, SizeUtils.dp2px(27), R.drawable.touming);
        GlideUtils.loadCroppedRoundedUrl(mContext, getUser_2().getIcon_url(), ivSoundPhoto, SizeUtils.dp2px(6), R.drawable.touming);
        mShareVoice.setBackgroundResource(R.drawable.new_dynamic_btn_yuyin);
        mShareVoice.setEnabled(true);
    }

    @Override
    public void onRecordFail() {
        // A failure before any recording has started shows nothing.
        if (!recording) {
            return;
        }
        showToast(mContext.getStrRes(R.string.luyinshibaiqingzhong_811bdc1008b49209f5316ee996bd1bc8));
    }

    @Override
    public void onRecordCancel() {

    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {

    }

    public final void submitPost() {
        // Sends images when any entry exists, otherwise the voice clip; if neither is present, no
        // request is made. Nicknames are joined with "," here. Both uploads use request code 1000.
        final HashMap map = getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());
        map.put("msg", mCommentEdit.getText().toString().trim());
        if (selectedFriends != null && selectedFriends.size() > 0) {
            StringBuilder user_ids = new StringBuilder();
            StringBuilder nicknames = new StringBuilder();
            for (int i = 0; i < selectedFriends.size(); i++) {
                if (i == (selectedFriends.size() - 1)) {
                    user_ids.append(selectedFriends.get(i).getWowo_id());
                    nicknames.append(selectedFriends.get(i).getNickname());
                } else {
                    user_ids.append(selectedFriends.get(i).getWowo_id() + ",");
                    nicknames.append(selectedFriends.get(i).getNickname() + ",");
                }
            }
            map.put("atString", user_ids + "");
            map.put("at_user_nickname", nicknames + "");
        }
        if (tvCitySelect.getVisibility() == View.VISIBLE && !StringUtil.isBlank(tvCitySelect.getText() + "")) {
            map.put("city", tvCitySelect.getText() + "");
        }
        // Each image is compressed before upload, so this branch runs on a new thread. Sound
        // fields are sent as empty strings.
        if (shareImages.size() > 0) { //上传图片
            map.put("sound", "");
            map.put("sound_time", "");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<File> files = new ArrayList<>();
                        for (int i = 0; i < shareImages.size(); i++) {
                            ShareImgModel shareImg = shareImages.get(i);
                            if (shareImg == null || TextUtils.isEmpty(shareImg.getPath())) {
                                continue;
                            }
                            File file = new File(shareImg.getPath());
                            // The compressed file is used unless its path string is empty, in
                            // which case the original file goes up. The placeholder and any null
                            // entries are skipped.
                            if (!TextUtils.isEmpty(file.toString())) {
                                String imgPath = file.toString();
                                File imgPathFile = new File(imgPath);
                                LogUtil.logLongTagged("test_file", "原图大小为：" + com.lorrotro.sweetchat.utils.FileUtil.formatFileSize(imgPathFile.length()));
                                String compressimg_path = FileUtil.buildCompressPath(imgPath);
                                File compressed_file = ImageUtil.compressImageToDp(mContext, imgPathFile, compressimg_path, mContext);
                                LogUtil.logLongTagged("test_file", "压缩后大小为：" + com.lorrotro.sweetchat.utils.FileUtil.formatFileSize(compressed_file.length()));
                                if (!TextUtils.isEmpty(compressed_file.toString())) {
                                    files.add(compressed_file);
                                } else {
                                    files.add(imgPathFile);
                                }
                            }
                        }
                        // If only the placeholder was present, no file remains, so a toast asks
                        // for an image and the dialog closes.
                        if (files.size() > 0) {
                            startMutilImgUploadPic(InterfaceAddress.createPostUrl, map, files, 1000);
                        } else {
                            ToastUtils.showShort(mContext.getStrRes(R.string.qingxianxuanzetupian_86b4e7d47bb774deef606cbe947714b7));
                            closeLoadingDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort(mContext.getStrRes(R.string.shangchuanshibai_54e5de428ca9d59119d4624706215a4d));
                        closeLoadingDialog();
                    }

                }
            }
            ).start();
        } else if (!TextUtils.isEmpty(recordPath)) { //上传音频
            // sound_time is in whole seconds. For example, 12500 ms is sent as 12. The clip goes
            // up as the "sound" part.
            map.put("sound_time", "" + (int) recordDuration / 1000);
            startUploadPic(InterfaceAddress.createPostUrl, map, new File(recordPath), 1000, "sound");
        }
    }

    /**
     * 图片预览
     *
     * @param index 预览起始位置
     */
    public final void openPhotoPreview(int index) {
        // Only entries with a path are sent, which drops the trailing placeholder. The index is
        // passed unchanged, and it still lines up because the placeholder is the last entry.
        Intent intent = new Intent(mContext, HLookPhotoActivity.class);
        List<PhotoModel> photoModelList = new ArrayList<>();
        for (int i = 0; i < shareImages.size(); i++) {
            PhotoModel model = new PhotoModel();
            model.setImg(shareImages.get(i).getPath());
            if (!StringUtils.isEmpty(shareImages.get(i).getPath())) {
                photoModelList.add(model);
            }
        }
        if (photoModelList.size() > 0) {
            intent.putExtra("img_json", BaseJson.toJson(photoModelList));
            intent.putExtra("index", index);
            intent.putExtra("who_wowoid", "");
            mContext.launchActivity(intent);
        }
    }

    public final void showVideoPreview(String videoPath, int height, int width) {
        try {
            ivVideoClose.setVisibility(View.VISIBLE);
            mShareVoice.setBackgroundResource(R.drawable.new_dynamic_disabledbtn_yuyin);
            mShareVoice.setEnabled(false);
            mShareImgIv.setBackgroundResource(R.drawable.new_dynamic_disabledbtn_tupian);
            mShareImgIv.setEnabled(false);
            ViewGroup.LayoutParams layoutParams_view = flVideo.getLayoutParams();

            ViewGroup.LayoutParams layoutParams = videoplayer.getLayoutParams();
            // A landscape video (width greater than height) gets a 250×165 dp frame. Square and
            // portrait videos get 170×258 dp. The container and the player get the same size.
            if (width > height) {
                layoutParams_view.width = SizeUtils.dp2px(250);
                layoutParams_view.height = SizeUtils.dp2px(165);
                flVideo.setLayoutParams(layoutParams_view);
                layoutParams.width = SizeUtils.dp2px(250);
                layoutParams.height = SizeUtils.dp2px(165);
                videoplayer.setLayoutParams(layoutParams);
            } else {
                layoutParams_view.width = SizeUtils.dp2px(170);
                layoutParams_view.height = SizeUtils.dp2px(258);
                flVideo.setLayoutParams(layoutParams_view);
                layoutParams.width = SizeUtils.dp2px(170);
                layoutParams.height = SizeUtils.dp2px(258);
                videoplayer.setLayoutParams(layoutParams);
            }
            // The poster frame is loaded from the video file itself, and only while the activity
            // is alive.
            if (!mContext.isDestroyed()) {
                ((RequestBuilder) Glide.with(mContext).load(videoPath).centerCrop()).into(videoplayer.posterImageView);
            }
            // Storing the path here is what the send and exit checks look at. The player is set up
            // to use the JZMediaIjk engine.
            this.videoPath = videoPath;
            String SDPath = videoPath;
            String message = "setVideoParameter: " + SDPath;
            Jzvd.FULLSCREEN_ORIENTATION = 1;
            videoplayer.setUp(SDPath, "", 0, JZMediaIjk.class);
            flVideo.setVisibility(View.VISIBLE);
            videoplayer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the friend picker (24581), the image picker (SELECT_PHOTO), the video picker
        // (24579) and the crop result (24580).
        switch (requestCode) {
            case 24581:
                if (resultCode == RESULT_OK && data != null) {
                    // The selected friends, their names and the selectResult text are passed to
                    // attachFriendMentions. Nothing happens on cancel or when the list is missing.
                    ArrayList<FriendSelectModel> userSelectList = data.getParcelableArrayListExtra("selectList");
                    if (userSelectList != null) {
                        String result = data.getStringExtra("selectResult");
                        List<String> nameList = data.getStringArrayListExtra("nameList");
                        attachFriendMentions(result, userSelectList, nameList);
                    }
                }

                break;
            case SELECT_PHOTO:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                    if (images == null) {
                        showToast(mContext.getStrRes(R.string.msg_picker_image_error), 1L);
                        return;
                    }
                    // The new total counts existing real images and ignores a trailing
                    // placeholder. For example, [a, b, c, placeholder] plus five new images gives
                    // 5 + 4 - 1 = 8, which is accepted. Seven new images would give 10, which is
                    // refused with no change to the list.
                    int totalListSize = images.size();
                    if (shareImages.size() > 1) {
                        totalListSize = totalListSize + shareImages.size() - (TextUtils.isEmpty(shareImages.get(shareImages.size() - 1).getPath()) ? 1 : 0);
                    }
                    if (totalListSize > 9) {
                        showToast(mContext.getStrRes(R.string.zuiduokeyifenxiang9z));
                        return;
                    }

                    // The old placeholder is removed before appending, so that the new images
                    // follow the existing ones directly.
                    if (shareImages.size() > 1 && totalListSize <= 9) {
                        if (TextUtils.isEmpty(shareImages.get(shareImages.size() - 1).getPath())) {
                            shareImages.remove(shareImages.size() - 1);
                        }
                    }
                    for (GLImage imageItem : images) {
                        if (!TextUtils.isEmpty(imageItem.getPath())) {
                            ShareImgModel shareImg = new ShareImgModel();
                            shareImg.setPath(imageItem.getPath());
                            shareImages.add(shareImg);
                        }
                    }
                    // A fresh placeholder is added while the list is below nine entries. In the
                    // example, 3 + 5 = 8 entries, plus the placeholder, gives 9.
                    if (shareImages.size() < 9) {
                        ShareImgModel shareImg = new ShareImgModel();
                        shareImages.add(shareImg);
                    }
                    shareAdapter.setNewData(shareImages);
                    // Voice and video are locked while any real image is picked. Otherwise they
                    // are unlocked again.
                    if (shareImages.size() > 1) {
                        if (TextUtils.isEmpty(mCommentEdit.getText().toString().trim())) {
                        }
                        mShareVoice.setBackgroundResource(R.drawable.new_dynamic_disabledbtn_yuyin);
                        mShareVoice.setEnabled(false);
                        shareVideoId.setEnabled(false);
                    } else {
                        mShareVoice.setBackgroundResource(R.drawable.new_dynamic_btn_yuyin);
                        mShareVoice.setEnabled(true);
                        shareVideoId.setEnabled(true);
                    }
                }
                break;
            case 24579: //选择视频文件回调
                if (resultCode == RESULT_OK) {
                    LogUtil.logLongTagged("test_video", "选择视频文件回调");
                    if (data != null) {
                        ArrayList<GLImage> selectMedias = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                        if (selectMedias != null && selectMedias.size() > 0 && !StringUtil.isBlank(selectMedias.get(0).getPath())) {
                            LogUtil.logLongTagged("test_video", "选择视频文件PATH===" + selectMedias.get(0).getPath());
                            // A clip longer than 15000 ms goes to the editor for trimming, and a
                            // shorter one goes to the preview screen. The final path comes back
                            // later through the crop result or VideoCropEvent.
                            if (selectMedias.get(0).getDuration() > 15000) {
                                Intent intent = new Intent(mContext, EsayVideoEditActivity.class);
                                intent.putExtra("path", selectMedias.get(0).getPath());
                                launchActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, HVideoPlayActivity.class);  //预览视频
                                intent.putExtra("videoString", selectMedias.get(0).getPath());
                                launchActivity(intent);
                            }
                        }
                    }
                }
                break;
            case 24580: //剪裁视频回调
                if (data != null) {
                    String path = null;
                    int video_height = 0;
                    int video_wdith = 0;
                    try {
                        path = data.getStringExtra("video_path");
                        data.getIntExtra("video_time", 0);
                        video_height = data.getIntExtra("video_height", 0);
                        video_wdith = data.getIntExtra("video_width", 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The literal value "erro" marks a failed crop and shows a toast. Any other
                    // non-empty path is previewed. The height and width extras default to 0 when
                    // missing.
                    if (!StringUtils.isEmpty(path) && !path.equals("erro")) {
                        LogUtil.logLongTagged("test_video", "视频剪裁成功，路径====" + path);
                        LogUtil.logLongTagged("test_video", "视频剪裁成功，高度====" + video_height);
                        LogUtil.logLongTagged("test_video", "视频剪裁成功，宽度====" + video_wdith);
                        showVideoPreview(path, video_height, video_wdith);
                    } else if (!StringUtils.isEmpty(path) && path.equals("erro")) {
                        showToast(mContext.getStrRes(R.string.shipinjiancaichucuo_76ba05a24967f63308fdfa580fe7c5a9));
                    }
                }
                break;
        }
    }

    public void attachFriendMentions(String result, List<FriendSelectModel> userSelectList, List<String> nameList) {
        try {
            // The insert index comes from findMentionInsertIndex, so the new names sit in the
            // lists at the same rank as their text in the comment. For example, with "hi " and the
            // cursor at 3 and no mentions, both lists append, and "@Ann " is inserted in colour at
            // offset 3.
            int selectionStart = mCommentEdit.getSelectionStart();
            int mentionPosition = findMentionInsertIndex(selectionStart);
            if (mentionPosition > -1) {
                selectedFriendNames.addAll(mentionPosition, nameList);
                selectedFriends.addAll(mentionPosition, userSelectList);
            } else {
                selectedFriendNames.addAll(nameList);
                selectedFriends.addAll(userSelectList);
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(mCommentEdit.getText());
            int insertPosition = selectionStart;
            // Each name becomes "@name " with its trailing space, which lets the pattern in
            // mentionPositions recognise it. insertPosition moves forward by each piece's length,
            // so several names come out in order.
            for (String userName : nameList) {
                String pre = "@";
                String post = " ";
                String finalName = pre + userName + post;
                CharSequence current = Html.fromHtml(String.format(
                        "<font color='%s'>" + finalName + "</font>", "#" + "919DD2"));
                builder.insert(insertPosition, current);
                insertPosition += finalName.length();
            }
            mCommentEdit.setText(builder);
            // The cursor moves forward by the length of the selectResult string, not by the length
            // of the inserted text.
            mCommentEdit.setSelection(selectionStart + result.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoCropResult(VideoCropEvent event) {
        // Runs on the main thread. A non-blank path from the event is previewed with the event's
        // height and width; otherwise a compression error toast is shown.
        if (event != null && !StringUtil.isBlank(event.getVideoString())) {
            showVideoPreview(event.getVideoString(), event.getVideoHeight(), event.getVideoWdith());
        } else {
            showToast(getStrRes(R.string.shipinyasuochucuoqin));
        }
    }
}

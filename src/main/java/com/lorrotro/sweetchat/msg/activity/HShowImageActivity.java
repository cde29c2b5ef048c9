/*
 * Full-screen viewer for the image attached to the IM message passed in the intent extra
 * "IMMessage". startLoading registers a status observer, picks still or GIF mode from the
 * attachment extension, and starts loading. Still images go through loadMessage, which shows a
 * local thumbnail and, if the original is not yet on disk, asks the message service to download
 * it. GIFs are loaded with Glide. Download results come back through msgStatusObserver, which
 * shows the original or an error, and onDestroy unregisters the observer, aborts the download and
 * clears queued handler tasks.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.msg.inter.ImageGestureListener;
import com.lorrotro.sweetchat.msg.share.BitmapDecoder;
import com.lorrotro.sweetchat.msg.share.ImageUtil;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.msg.view.MultiTouchZoomableImageView;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class HShowImageActivity extends BaseActivity {
    @Bind(R.id.loading_layout_id)
    LinearLayout mLoadingLayout;
    @Bind(R.id.zoom_image_view_id)
    MultiTouchZoomableImageView mMultiTouchZoomableIv;
    @Bind(R.id.gif_image_view_id)
    ImageView mGifIv;
    /**
     * Set in onDestroy and read by isActivityDestroyedCompat on API levels below 17, where
     * Activity.isDestroyed is unavailable.
     */
    private boolean destroyed = false;
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_GIF = 2;

    /**
     * Set to TYPE_IMAGE or TYPE_GIF by updateDisplayType; it stays 0 before that, and no display
     * branch acts on 0.
     */
    private int displayType;
    /**
     * Kept so onDestroy can abort the download started in loadMessage; it stays null when no
     * download was needed.
     */
    private AbortableFuture downloadFuture;

    /**
     * Created in startLoading on the calling thread's looper; onAttachmentReady posts the
     * full-image decode through it.
     */
    private Handler handler;
    /**
     * The observer drops status events for any message other than this one.
     */
    private IMMessage currentMessage;

    @Override
    public void initParam() {

    }


    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initListener() {
        // Single and double taps both close the viewer; long press does nothing.
        mMultiTouchZoomableIv.setImageGestureListener(new ImageGestureListener() {
            @Override
            public void onSingleTap() {
                finish();
            }

            @Override
            public void onDoubleTap() {
                finish();
            }

            @Override
            public void onLongPress() {

            }
        });
        mGifIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initValue() {
        startLoading();
    }

    @Override
    public void initView() {
        setContentView(R.layout.msg_activity_show_image);
        ButterKnife.bind(this);
        currentMessage = (IMMessage) getIntent().getSerializableExtra("IMMessage");
        if (currentMessage == null) {
            ToastUtils.showShort(mContext.getStrRes(R.string.tupianwufaxianshiqin_656b823deaba5ef23c9a2feace809443));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        observeMessageStatus(false);
        // 终止下载
        if (this.downloadFuture != null) {
            this.downloadFuture.abort();
            this.downloadFuture = null;
        }

        // 移除尚未执行的任务
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Loads the GIF into mGifIv from the original file if its path is set, otherwise from the
     * thumbnail file. Glide is skipped when the context is destroyed. With the original present,
     * the method returns at once. Otherwise, an incoming message is also passed to loadMessage,
     * and once it is transferred onAttachmentReady comes back here to replace the thumbnail with
     * the original.
     */
    private void loadWithGlide() {
        String path = ((ImageAttachment) currentMessage.getAttachment()).getPath();
        String thumbPath = ((ImageAttachment) currentMessage.getAttachment()).getThumbPath();
        if (!TextUtils.isEmpty(path)) {
            if (!mContext.isDestroyed()) {
                RequestBuilder glideRequest = Glide.with(this).asGif();
                ((RequestBuilder) glideRequest.load(new File(path)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(mGifIv);
            }
            return;
        } else if (!TextUtils.isEmpty(thumbPath)) {
            if (!mContext.isDestroyed()) {
                RequestBuilder glideRequest = Glide.with(this).asGif();
                ((RequestBuilder) glideRequest.load(new File(thumbPath)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(mGifIv);
            }
        }
        // An outgoing GIF with no local original shows at most its thumbnail.
        if (currentMessage.getDirect() == MsgDirectionEnum.In){ // 仅接收消息下载原图。
            loadMessage(currentMessage);
        }
    }

    /**
     * A transferred attachment with a local path is shown at once. Otherwise the thumbnail or
     * loading picture is shown and a download is started, whose outcome arrives through
     * msgStatusObserver.
     */
    private void loadMessage(IMMessage message) {
        if (isMessageReady(message)) {
            onAttachmentReady(message);
        } else {
            prepareImage(message);
            // Stored before the download starts, so the observer's isTheSame check matches events
            // for this message.
            this.currentMessage = message;

            // 下载附件，结果由消息状态观察者回调
            this.downloadFuture = NIMClient.getService(MsgService.class).downloadAttachment(message, false);
        }
    }

    /**
     * An empty path shows the loading picture; a null bitmap after decoding and rotation shows a
     * toast and the error picture.
     */
    private void showImageFromPath(IMMessage message) {
        String path = ((ImageAttachment) message.getAttachment()).getPath();
        if (TextUtils.isEmpty(path)) {
            // 显示下载时的loading图
            mMultiTouchZoomableIv.setImageBitmap(ImageUtil.getBitmapFromResId(getLoadingImageRes()));
        } else {
            // 显示下载好的原图
            Bitmap bitmap = BitmapDecoder.decodeBitmap(path, false);
            bitmap = ImageUtil.rotateBitmap(path, bitmap);
            if (bitmap == null) {
                // 解码失败，显示错误图
                ToastHelper.showToast(this, mContext.getStrRes(R.string.husoqutupianchucuo_b6d9a59fc4c55c2c335d6c681780178a));
                mMultiTouchZoomableIv.setImageBitmap(ImageUtil.getBitmapFromResId(getErrorImageRes()));
            } else {
                mMultiTouchZoomableIv.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Shows a downsampled preview from the thumbnail file, else from the original file, else the
     * loading picture. Any exception is printed and leaves the view as it was.
     */
    private void showThumbnail(IMMessage message) {
        try {
            // 显示本地缩略图
            String thumbPath = ((ImageAttachment) message.getAttachment()).getThumbPath();
            String largeImagePath = ((ImageAttachment) message.getAttachment()).getPath();
            Bitmap bm = null;
            if (!TextUtils.isEmpty(thumbPath)) {
                bm = BitmapDecoder.decodeSampledBitmap(thumbPath);
                bm = ImageUtil.rotateBitmap(thumbPath, bm);
            } else if (!TextUtils.isEmpty(largeImagePath)) {
                // 准备缩略图
                bm = BitmapDecoder.decodeSampledBitmap(largeImagePath);
                bm = ImageUtil.rotateBitmap(largeImagePath, bm);
            }
            if (bm != null) {
                mMultiTouchZoomableIv.setImageBitmap(bm);
            } else {
                mMultiTouchZoomableIv.setImageBitmap(ImageUtil.getBitmapFromResId(getLoadingImageRes()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the view matching the chosen mode is visible; the other is GONE, so it takes no space.
     */
    private void updateDisplayType() {
        displayType = ImageUtil.isGif(((ImageAttachment) currentMessage.getAttachment()).getExtension()) ? TYPE_GIF : TYPE_IMAGE;
        if (displayType == TYPE_IMAGE) {
            mMultiTouchZoomableIv.setVisibility(View.VISIBLE);
            mGifIv.setVisibility(View.GONE);
        } else if (displayType == TYPE_GIF) {
            mGifIv.setVisibility(View.VISIBLE);
            mMultiTouchZoomableIv.setVisibility(View.GONE);
        }
    }

    /**
     * The observer is registered before any download begins, so no status change is missed.
     * updateDisplayType must run before loading, because both load paths and the callbacks branch
     * on displayType.
     */
    private void startLoading() {
        handler = new Handler();
        observeMessageStatus(true);
        updateDisplayType();
        if (displayType == TYPE_IMAGE) {
            loadMessage(currentMessage);
        } else if (displayType == TYPE_GIF) {
            loadWithGlide();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isActivityDestroyed() {
        return super.isDestroyed();
    }

    private boolean isActivityDestroyedCompat() { // 兼容版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isActivityDestroyed();
        }
        // Below API 17 the flag is only set in onDestroy, so isFinishing also counts as destroyed,
        // covering the time between finish and onDestroy.
        return this.destroyed || super.isFinishing();
    }


    /**
     * A transferred attachment with a path is displayed, and a fail status shows the error state.
     * Other statuses, such as an ongoing transfer, change nothing.
     */
    private Observer<IMMessage> msgStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage msg) {

            if (!msg.isTheSame(currentMessage)) {
                return;
            }
            if (isActivityDestroyedCompat()) {
                return;
            }

            if (isMessageReady(msg)) {
                onAttachmentReady(msg);
            } else {
                if (msg.getAttachStatus() == AttachStatusEnum.fail) {
                    showLoadFailure();
                }
            }
        }
    };

    private void showLoadFailure() {
        mLoadingLayout.setVisibility(View.GONE);
        if (displayType == TYPE_IMAGE) {
            mMultiTouchZoomableIv.setImageBitmap(ImageUtil.getBitmapFromResId(getErrorImageRes()));
        } else if (displayType == TYPE_GIF) {
            mGifIv.setImageBitmap(ImageUtil.getBitmapFromResId(getErrorImageRes()));
        }
        ToastHelper.showToast(this, getStrRes(R.string.tupianxiazaishiba));
    }

    /**
     * The still-image decode is posted rather than run inline; since onDestroy empties the
     * handler's queue, a decode still pending at destruction never runs.
     */
    private void onAttachmentReady(final IMMessage message) {
        mLoadingLayout.setVisibility(View.GONE);
        if (displayType == TYPE_IMAGE) {
            handler.post(new Runnable() {
                @Override
                public void run() {     // 显示大图
                    showImageFromPath(message);
                }
            });
        } else if (displayType == TYPE_GIF) {
            loadWithGlide();
        }
    }

    /**
     * The same field instance is passed for true and false, so unregistering removes exactly what
     * startLoading registered.
     */
    private void observeMessageStatus(boolean observe) {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(msgStatusObserver, observe);
    }

    /**
     * The loading layout is shown only while the original has no local path. Only still images get
     * a thumbnail here, because loadWithGlide has already drawn the GIF thumbnail.
     */
    private void prepareImage(IMMessage message) {
        if (TextUtils.isEmpty(((ImageAttachment) message.getAttachment()).getPath())) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        } else {
            mLoadingLayout.setVisibility(View.GONE);
        }
        if (displayType == TYPE_IMAGE) {
            showThumbnail(message);
        }
    }

    /**
     * Either condition alone counts as not ready, which sends loadMessage down the download
     * branch.
     */
    private boolean isMessageReady(IMMessage message) {
        return message.getAttachStatus() == AttachStatusEnum.transferred && !TextUtils.isEmpty(((ImageAttachment) message.getAttachment()).getPath());
    }

    private int getErrorImageRes() {
        return R.drawable.msg_nim_image_download_failed;
    }

    private int getLoadingImageRes() {
        return R.drawable.msg_loading;
    }
}

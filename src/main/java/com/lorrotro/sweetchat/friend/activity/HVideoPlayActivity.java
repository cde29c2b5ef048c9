/*
 * Plays a chosen video in a looping VideoView and lets the user either open it in
 * EsayVideoEditActivity or compress it and pass the result back. initParam reads the paths from
 * intent extras, onStart starts playback from videoPath, and onPrepared records the video's width
 * and height. Pressing ok sets isCropping, pauses playback, shows a blocking dialog and runs
 * FfmpegTool on a pool thread, using the cropped path when one was passed. The tool's callback
 * clears isCropping, closes the dialog, posts a VideoCropEvent with the new path and the recorded
 * size, and finishes the activity.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.VideoCropEvent;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.kui.wxvideoeditt.EsayVideoEditActivity;
import com.kui.wxvideoeditt.FfmpegTool;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jsoup.helper.StringUtil;

public class HVideoPlayActivity extends BaseActivity {

    @Bind(R.id.vv_video)
    public VideoView vvVideo;
    @Bind(R.id.ib_crop)
    public TextView ibCrop;
    @Bind(R.id.ib_ok)
    public TextView ibOk;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;

    /**
     * Set from the ok press until compression reports back or the source file turns out to be
     * missing. While it is set, onStart neither reloads nor restarts the video.
     */
    public boolean isCropping;

    /**
     * videoPath is the original clip and is what onStart plays. videoCropPath, when not blank, is
     * compressed instead of videoPath.
     */
    public String videoPath, videoCropPath;
    public LoadingDailog loadingDialog;

    /**
     * Runs the compression jobs off the main thread. onDestroy shuts it down, which refuses new
     * jobs but lets one already queued run on to its callback.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Both fields stay 0 until onPrepared runs, so pressing ok before the player is prepared posts
     * an event with zero dimensions.
     */
    public int videoHeight = 0;
    public int videoWidth = 0;
    public String compressDir;

    @Override
    public void initView() {
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        ImmersionBar.with(mContext)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false,0.2f)
                .statusBarColor(R.color.black).init();
    }

    @Override
    public void initParam() {
        // Output folder on shared external storage. compressVideo2 creates it when it is missing,
        // before each job.
        compressDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "examplecorp_wowo" + File.separator + "compress";
        if (getIntent() != null) {
            videoPath = getIntent().getStringExtra("videoString");
            videoCropPath = getIntent().getStringExtra("videoCropString");
        }
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initListener() {

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only the original videoPath is handed to the editor, and this screen closes, so any
        // videoCropPath from this launch is dropped.
        ibCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EsayVideoEditActivity.class);
                intent.putExtra("path", videoPath);
                launchActivity(intent);
                finish();
            }
        });

        ibOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCropping = true;
                if (vvVideo != null) {
                    vvVideo.pause();
                }
                showVideoLoadingDialog();
                // A non-blank crop path takes priority; otherwise the original is compressed. A
                // null or missing file is handled inside compressVideo2.
                if (!StringUtil.isBlank(videoCropPath)) {
                    compressVideo2(videoCropPath);
                } else {
                    compressVideo2(videoPath);
                }
            }
        });

        vvVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                try {
                    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            // The view turns transparent only once the first video frame renders,
                            // so its background shows until then.
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                vvVideo.setBackgroundColor(Color.TRANSPARENT);
                            }
                            return true;
                        }
                    });
                    videoHeight = mp.getVideoHeight();
                    videoWidth = mp.getVideoWidth();
                    mp.setLooping(true);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Playback stops and the pool stops taking work before the dialog is dropped. The finally
        // block ensures super.onDestroy and unbind run even if one of these steps throws.
        try {
            if (vvVideo != null) {
                vvVideo.stopPlayback();
            }
            executor.shutdown();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
            ButterKnife.unbind(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // For example, returning to the screen with a valid path and no compression running
        // reloads videoPath and plays it from the start. While compressing, the video stays paused
        // and the view is painted black instead.
        if (vvVideo != null && (!vvVideo.isPlaying()) && !StringUtil.isBlank(videoPath) && !isCropping) {
            vvVideo.setVideoPath(videoPath);
            vvVideo.start();
        } else {
            if (vvVideo != null && isCropping) {
                vvVideo.setBackgroundColor(Color.BLACK);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (vvVideo != null && vvVideo.isPlaying()) {
            vvVideo.pause();
        }
    }

    /**
     * 显示视频压缩加载动画
     */

    public void showVideoLoadingDialog() {
        // The dialog is built once and reused. It cannot be cancelled by back or by an outside
        // touch, so only closeVideoLoadingDialog or onDestroy removes it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDailog.Builder(this)
                    .setMessage(mContext.getStrRes(R.string.shipinyasuozhongqing_e726c4de1f996389773bc7953d4e602a))
                    .setCancelable(false).setCancelOutside(false).create();
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭视频压缩加载动画
     */
    public void closeVideoLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void compressVideo2(String videoPathtemp) {
        // A null path yields no file and takes the same not-found branch as a path that does not
        // exist.
        File file = videoPathtemp == null ? null : new File(videoPathtemp);
        if (file != null && file.exists()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    File desFile = new File(compressDir);
                    if (!desFile.exists()) {
                        desFile.mkdirs();
                    }
                    // Every job passes this same destination path to FfmpegTool.
                    String desPath = compressDir + File.separator + "compress";
                    FfmpegTool.getInstance(mContext).compressVideo(
                            videoPathtemp, desPath, 3, new FfmpegTool.VideoResult() {
                                @Override
                                public void clipResult(int errCode, String toDeleteMedia, String newMedia, boolean isSuccess, int toDeleteMediaWidth) {
                                    // Runs when FfmpegTool reports back. It posts newMedia, or no
                                    // path when the tool reports an error code, with the
                                    // dimensions captured in onPrepared, then closes the screen.
                                    isCropping = false;
                                    closeVideoLoadingDialog();
                                    EventUtil.post(new VideoCropEvent(errCode == 0 ? newMedia : null, videoHeight, videoWidth));
                                    finish();
                                }
                            });
                }
            });
        } else {
            // No job was started, so the flag and dialog are reset here, and the activity stays
            // open so the user can try again.
            isCropping = false;
            closeVideoLoadingDialog();
            Toast.makeText(this, mContext.getStrRes(R.string.weizhaodaocaijianhou_1701ab62a8f5fb005f4aedc28b6bae51),
                    Toast.LENGTH_SHORT).show();
        }
    }

}

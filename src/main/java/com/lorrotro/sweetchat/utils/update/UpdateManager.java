/*
 * Runs the in-app update flow: checkUpdate or checkLatestVersion stores the server's UpdateModel
 * and shows an update dialog when its versionCode is higher than the installed one. The dialog's
 * button leads to startDownload, which saves the APK through FileDownloader or DownloadUtil
 * depending on the activity config. Both listeners drive the shared progress bar, hash the file in
 * the background and install it, or report the problem and rebuild the dialog. progressBar and
 * updateButton are created by showUpdateDialog, so it must run before startDownload.
 */
package com.lorrotro.sweetchat.utils.update;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.ShowActiveDialogEvent;
import com.lorrotro.sweetchat.utils.DownloadUtil;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.FileUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.concurrent.Callable;

public class UpdateManager {
    /**
     * Set by checkUpdate or checkLatestVersion and read by the dialog and by every download
     * callback, which all need it non-null.
     */
    public UpdateModel updateModel; //最新版本信息
    public BaseActivity activity;
    public ImageView closeButton; //关闭按钮
    /**
     * Rebuilt on each showUpdateDialog call; closeButton, updateButton and progressBar always
     * belong to the most recently built dialog.
     */
    public Dialog dialog; //更新版本弹窗
    public TextView updateButton; //更新按钮
    public NumberProgressBar progressBar; //更新进度
    /**
     * Callbacks for the DownloadUtil path, used when update_down_type is not 0; they follow the
     * same steps as fileDownloadListener.
     */
    public DownloadUtil.OnDownloadListener downloadListener;


    public UpdateManager(BaseActivity activity) {
        this.activity = activity;
        downloadListener = new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String filePath) {
                final File file = new File(filePath);
                LogUtil.logLongTagged("xxx", "file的真实路径为：" + file.getAbsolutePath());
                // Verification runs only when the server sent an MD5 that passes the isMd5 check
                // on its lower-cased form; otherwise the file is left in place, not installed, and
                // a toast is shown.
                if (!TextUtils.isEmpty(updateModel.getMd5()) && UtilsHelper.isMd5(updateModel.getMd5().toLowerCase())) {
                    // Hashing the whole APK runs on a Bolts background thread; the continuation
                    // runs on UI_THREAD_EXECUTOR because it touches views, toasts and the dialog.
                    Task.callInBackground(new Callable<String>() {
                        @Override
                        public String call() throws Exception {
                            return EncryptUtils.encryptMD5File2String(file);
                        }
                    }).continueWith(new Continuation<String, Void>() {
                        @Override
                        public Void then(Task<String> task) throws Exception {
                            // Case-insensitive, so an upper-case server hash still matches the hex
                            // string computed from the file.
                            if (StringUtils.equalsIgnoreCase(updateModel.getMd5(), task.getResult())) {
                                // A match schedules installation on the progress bar's UI thread
                                // one second later.
                                progressBar.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        UtilsHelper.installApk(activity, file);
                                    }
                                }, 1000);
                            } else {
                                // A mismatched file is deleted and the dialog rebuilt so the user
                                // can start the download again.
                                FileUtils.delete(file);
                                Toast.makeText(activity, activity.getStrRes(R.string.wenjianxiazaibuwanzh), Toast.LENGTH_LONG).show();
                                showUpdateDialog();
                            }
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                } else {
                    Toast.makeText(activity, activity.getStrRes(R.string.wenjianxiazaimd5yanz), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onDownloading(int progress) {
                // Progress from this path is treated as a percentage, so the maximum is fixed at
                // 100 and the value is set unscaled.
                progressBar.setMax(100);
                progressBar.setProgress(progress);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDownloadFailed() {
                // Picks the message by whether the device has a connection; in both cases the
                // dialog is shown again for a retry.
                if (NetworkUtils.isConnected()) {
                    Toast.makeText(activity, activity.getStrRes(R.string.wenjianxiazaishibaiq_65d4cf7765bee92a9c42357b2b2ff3f7), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, activity.getStrRes(R.string.meiyoujiancedaowangl), Toast.LENGTH_LONG).show();
                }
                showUpdateDialog();
            }
        };
    }

    /**
     * 检查更新
     *
     * @param updateModel
     */
    public void checkUpdate(UpdateModel updateModel) {
        // A null model does nothing, not even posting the event; a missing URL or no newer version
        // posts ShowActiveDialogEvent so listeners waiting on it can go on.
        if (updateModel == null) {
            return;
        }
        this.updateModel = updateModel;
        if (!TextUtils.isEmpty(updateModel.getApk_url())) {
            int versionNew = this.updateModel.getVersionCode();
            int versionNow = UtilsHelper.getAppVersionCode(activity);
            Log.e("ddd", "当前版本：" + versionNow);
            Log.e("ddd", "最新版本：" + versionNew);
            // Only a strictly greater server versionCode counts as an update; e.g. server 42
            // against installed 42 posts the event instead.
            if (versionNew > versionNow) {
                showUpdateDialog();
            } else {
                EventUtil.post(new ShowActiveDialogEvent());
            }
        } else {
            EventUtil.post(new ShowActiveDialogEvent());
        }
    }

    /**
     * 手动检查更新
     *
     * @param model
     */
    public void checkLatestVersion(UpdateModel model) {
        // Manual check: same comparison as checkUpdate, but an up-to-date app gets a toast instead
        // of the event, and an empty apk_url produces no feedback at all.
        if (model == null) {
            return;
        }
        this.updateModel = model;
        if (!TextUtils.isEmpty(updateModel.getApk_url())) {
            int versionNew = this.updateModel.getVersionCode();
            int versionNow = UtilsHelper.getAppVersionCode(activity);
            Log.e("ddd", "当前版本：" + versionNow);
            Log.e("ddd", "最新版本：" + versionNew);
            if (versionNew > versionNow) {
                showUpdateDialog();
            } else {
                activity.showToast(activity.getStrRes(R.string.yishizuixinbanbe));
            }
        }
    }

    /**
     * Resets the bar to 0 of 100 and disables the update button so a second tap cannot start
     * another download; only a rebuilt dialog enables it again.
     */
    public final void startDownload() {
        //执行下载
        ToastUtils.showShort(activity.getStrRes(R.string.kaishixiazai_d7f0d336e039d4ba8dd167d0f070b5a3));
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.setVisibility(View.VISIBLE);
        updateButton.setEnabled(false);
        LogUtil.logLongTagged("xxx", "filename===" + updateModel.getUploadApkName());
        LogUtil.logLongTagged("xxx", "downloadURL===" + updateModel.getApk_url());
        // Target is the APK download directory plus getUploadApkName() plus ".apk", e.g.
        // app-release_42.apk for a URL ending in app-release.apk with versionCode 42; createDir
        // ensures the directory exists first.
        String path = UtilsHelper.getApkDownloadDir(activity);
        FileUtil.createDir(path);
        // update_down_type 0 selects FileDownloader with progress callbacks at least 20 ms apart;
        // any other value uses DownloadUtil with downloadListener.
        if (activity.getConfig().getUpdate_down_type() == 0) {
            BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(updateModel.getApk_url())
                    .setPath(path + File.separator + updateModel.getUploadApkName() + ".apk")
                    .setCallbackProgressMinInterval(20)
                    .setListener(fileDownloadListener);
            // Pauses whatever task is already registered under this task's id before starting this
            // one.
            FileDownloader.getImpl().pause(baseDownloadTask.getId());
            baseDownloadTask.start();
        } else {
            DownloadUtil.get().download(updateModel.getApk_url(), path + File.separator + updateModel.getUploadApkName() + ".apk", downloadListener);
        }
    }

    /**
     * Callbacks for the FileDownloader path; completed and error follow the same
     * verify-and-install or report-and-reopen steps as downloadListener, but show messages through
     * ToastUtils.
     */
    public FileDownloadListener fileDownloadListener = new FileDownloadSampleListener() {
        @Override
        public void completed(BaseDownloadTask task) {
            super.completed(task);
            final File file = new File(task.getPath());
            LogUtil.logLongTagged("xxx", "file的真实路径为：" + file.getAbsolutePath());
            if (!TextUtils.isEmpty(updateModel.getMd5()) && UtilsHelper.isMd5(updateModel.getMd5().toLowerCase())) {
                Task.callInBackground(new Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        return EncryptUtils.encryptMD5File2String(file);
                    }
                }).continueWith(new Continuation<String, Void>() {
                    @Override
                    public Void then(Task<String> task) throws Exception {
                        if (StringUtils.equalsIgnoreCase(updateModel.getMd5(), task.getResult())) {
                            progressBar.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UtilsHelper.installApk(activity, file);
                                }
                            }, 1000);
                        } else {
                            FileUtils.delete(file);
                            ToastUtils.showLong(activity.getStrRes(R.string.wenjianxiazaibuwanzh));
                            showUpdateDialog();
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
            } else {
                ToastUtils.showLong(activity.getStrRes(R.string.wenjianxiazaimd5yanz));
            }
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            if (NetworkUtils.isConnected()) {
                ToastUtils.showLong(activity.getStrRes(R.string.wenjianxiazaishibaiq_65d4cf7765bee92a9c42357b2b2ff3f7));
            } else {
                ToastUtils.showLong(activity.getStrRes(R.string.meiyoujiancedaowangl));
            }
            showUpdateDialog();
        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            progressBar.setMax(100);
            // Scales bytes to a percentage, e.g. 512 of 2048 bytes gives 25; a non-positive total,
            // meaning the size is unknown, leaves the bar where it was.
            if (totalBytes > 0) {
                progressBar.setProgress((int) ((float) soFarBytes / totalBytes * 100));
            }
            progressBar.setVisibility(View.VISIBLE);
        }
    };

    //显示更新弹窗
    public final void showUpdateDialog() {
        if (dialog != null) {
            // The old dialog's dismiss listener is cleared first so replacing the dialog does not
            // post ShowActiveDialogEvent.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        dialog = null;
        dialog = new Dialog(activity, R.style.dialog_base_cms);
        View rootView = View.inflate(activity, R.layout.dialog_update, null);
        dialog.setContentView(rootView);
        closeButton = (ImageView) rootView.findViewById(R.id.iv_close);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.update_dialog_text_message);
        updateButton = (TextView) rootView.findViewById(R.id.update_dialog_text_button);
        // Enabled on every rebuild, since startDownload disables it.
        updateButton.setEnabled(true);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Android 8.0+ with target SDK 8.0+, the download starts only if the app may
                // request package installs; otherwise a hint is shown and the install-permission
                // settings screen opens, and the user has to tap again afterwards.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
                        boolean b = activity.getPackageManager().canRequestPackageInstalls();
                        if (!b) {
                            try {
                                activity.showToast(activity.getStrRes(R.string.update_eight_info));
                            } catch (Exception e) {
                            }
                            UtilsHelper.openInstallPermissionSetting(activity);
                        } else {
                            startDownload();
                        }
                    }
                } else {
                    startDownload();
                }
            }
        });
        progressBar = (NumberProgressBar) rootView.findViewById(R.id.view_update_progress_bar);
        // Stays hidden until a download starts or reports progress.
        progressBar.setVisibility(View.INVISIBLE);
        tvTitle.setText(updateModel.getMsg());

        //强制更新
        if (updateModel.getForced() == 1) {
            // forced == 1 hides the close button and, below, makes the dialog non-cancelable, so
            // neither the button nor back dismisses it; any other value allows both.
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
        dialog.setCancelable((updateModel.getForced() == 1) ? false : true);
        // Every dismissal, including the close button, posts ShowActiveDialogEvent, the same event
        // checkUpdate posts when there is no update.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                EventUtil.post(new ShowActiveDialogEvent());
            }
        });
        try {
            // Nothing is shown for a destroyed activity; the window is set to full width and
            // centred before showing, and any exception while showing is only printed.
            if (!activity.isDestroyed()) {
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.gravity = Gravity.CENTER;
                    window.setAttributes(lp);
                }
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

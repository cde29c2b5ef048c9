package com.lorrotro.sweetchat.friend.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.friend.control.JzViewOutlineProvider;
import com.lorrotro.sweetchat.friend.util.AutoPlayUtils;

/**
 * 全屏幕切换的
 */


public class JzvdStdAfterFullscreen  extends JzvdStd {

    /**
     * Both constructors set the static Jzvd.WIFI_TIP_DIALOG_SHOWED, so the value is shared by every instance, not kept
     * per view.
     */
    public JzvdStdAfterFullscreen(Context context) {
        super(context);
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
    }

    public JzvdStdAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
    }

    /**
     * Each state override below calls the parent first and then reapplies the same settings, so
     * they win over whatever the parent set. When screen is 1, clarity is emptied, shown and disabled,
     * and fullscreenButton is hidden; when screen is 0, bottomContainer is hidden.
     */
    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();

        if (screen == 1) {
            clarity.setText("");
            clarity.setVisibility(View.VISIBLE);
            clarity.setEnabled(false);
            fullscreenButton.setVisibility(GONE);
        } else if (screen == 0) {
            bottomContainer.setVisibility(View.GONE);
        }
        // Only changeUiToComplete() and changeUiToPreparing() also hide posterImageView, whatever screen is.
        posterImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        if (screen == 1) {
            clarity.setText("");
            clarity.setVisibility(VISIBLE);
            clarity.setEnabled(false);
            fullscreenButton.setVisibility(GONE);
        } else if (screen == 0) {
            bottomContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        if (screen == 1) {
            clarity.setText("");
            clarity.setVisibility(VISIBLE);
            clarity.setEnabled(false);
            fullscreenButton.setVisibility(GONE);
        } else if (screen == 0) {
            bottomContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        if (screen == 1) {
            clarity.setText("");
            clarity.setVisibility(VISIBLE);
            clarity.setEnabled(false);
            fullscreenButton.setVisibility(GONE);
        } else if (screen == 0) {
            bottomContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (screen == 1) {
            clarity.setText("");
            clarity.setVisibility(VISIBLE);
            clarity.setEnabled(false);
            fullscreenButton.setVisibility(GONE);
        } else if (screen == 0) {
            bottomContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        if (screen == 1) {
            clarity.setText("");
            clarity.setVisibility(VISIBLE);
            clarity.setEnabled(false);
            fullscreenButton.setVisibility(GONE);
        } else if (screen == 0) {
            bottomContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (screen == 1) {
            clarity.setText("");
            clarity.setVisibility(VISIBLE);
            clarity.setEnabled(false);
            fullscreenButton.setVisibility(GONE);
        } else if (screen == 0) {
            bottomContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
        if (screen == 1) {
            clarity.setText("");
            clarity.setVisibility(VISIBLE);
            clarity.setEnabled(false);
            fullscreenButton.setVisibility(GONE);
        } else if (screen == 0) {
            bottomContainer.setVisibility(View.GONE);
        }
        posterImageView.setVisibility(View.INVISIBLE);
        // Stores positionInList in the static AutoPlayUtils.playingIndex, which is shared with everything else
        // that reads it.
        AutoPlayUtils.playingIndex = positionInList;
    }

    @Override
    public void startDismissControlViewTimer() {
        // When screen is 0, setScreenFullscreen() and gotoFullscreen() run before the parent's
        // startDismissControlViewTimer(); the same order is used in startVideo().
        if (screen == 0) {
            setScreenFullscreen();
            gotoFullscreen();
        }
        super.startDismissControlViewTimer();
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        // setOutlineProvider and setClipToOutline exist only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new JzViewOutlineProvider(SizeUtils.dp2px(0)));
            setClipToOutline(true);
        }
        // The listener is replaced each time setScreenFullscreen() runs. A click acts only when
        // Jzvd.backPress() is false and screen is 1, and then calls setScreenNormal() before gotoNormalScreen().
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Jzvd.backPress()
                        && JzvdStdAfterFullscreen.this.screen == 1) {
                    JzvdStdAfterFullscreen.this.setScreenNormal();
                    JzvdStdAfterFullscreen.this.gotoNormalScreen();
                }
            }
        });
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Same outline provider as in setScreenFullscreen(), but built from 5dp instead of 0dp.
            setOutlineProvider(new JzViewOutlineProvider(SizeUtils.dp2px(5)));
            setClipToOutline(true);
        }
        bottomContainer.setVisibility(View.GONE);
        Jzvd.releaseAllVideos();
    }

    @Override
    public void startVideo() {
        if (screen == 0) {
            setScreenFullscreen();
            gotoFullscreen();
            super.startVideo();
        } else {
            super.startVideo();
        }
    }
}

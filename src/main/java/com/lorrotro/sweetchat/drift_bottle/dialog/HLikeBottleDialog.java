/*
 * Shows a drift-bottle reply dialog whose views are bound with ButterKnife annotations and whose
 * layout comes from contentView. A network reply tagged with event 1000 is parsed into an
 * ApiStringResponse, and its text is placed into mDefaultEt with the cursor at the end. Dismissing
 * hides the soft keyboard from mDefaultEt, closes the dialog and then releases playerControl, so
 * playback stops together with the dialog.
 */
package com.lorrotro.sweetchat.drift_bottle.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.drift_bottle.manager.PlayerControl;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;

import java.io.IOException;

public class HLikeBottleDialog extends BaseDialog {

    @Override
    public void initCallback() {
        callback = new NetAndParseCallback() {

            @Override
            public Object parseResponse(int event, String responseStr) throws IOException {
                Object result = null;
                // Only event 1000 is parsed; other events return null and are ignored in
                // onSuccess.
                if (1000 == event) {
                    result = JSON.parseObject(responseStr, new TypeReference<ApiStringResponse>() {
                    });
                }
                return result;

            }

            @Override
            public void onSuccess(int event, Object result) {
                if (1000 == event) {
                    try {
                        ApiStringResponse apiStringResponse = (ApiStringResponse) result;
                        if (apiStringResponse != null && apiStringResponse.isSuccessed()) {
                            String str = apiStringResponse.getResult();


                            if (!TextUtils.isEmpty(str)) {

                                mDefaultEt.setText(str);
                                // The cursor index is the trimmed length, so for "ok  " it is 2
                                // and lands before the trailing spaces.
                                int index = mDefaultEt.getText().toString().trim().length();
                                mDefaultEt.setSelection(index);
                            }
                        } else {
                            // A null response also reaches this branch; getMsg then throws, the
                            // inner catch prints it, and no toast appears.
                            try {
                                showToast(apiStringResponse.getMsg());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int event, int errorCode, Exception exception) {
                // Every failed event shows the same connection-failure string, whatever its event
                // or error code.
                ToastHelper.showToast(activity, activity.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));
            }
        };
    }

    /**
     * Released by stopPlayer on dismiss; it may stay null, which stopPlayer allows.
     */
    public PlayerControl playerControl;

    /**
     * Must be assigned before onCreate runs, since it is passed to setContentView there.
     */
    public View contentView;
    @Bind(R.id.close_id)
    public RelativeLayout closeId;
    @Bind(R.id.icon_head_id)
    public ImageView iconHeadId;
    @Bind(R.id.name_id)
    public TextView nameId;
    @Bind(R.id.iv_sex)
    public ImageView ivSex;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.my_play_music_id)
    public ImageView myPlayMusicId;
    @Bind(R.id.play_music_ani_id)
    public ImageView playMusicAniId;
    @Bind(R.id.my_time_tv)
    public TextView myTimeTv;
    @Bind(R.id.player_rel_id)
    public RelativeLayout playerRelId;
    @Bind(R.id.default_et_id)
    public EditText mDefaultEt;
    @Bind(R.id.view_search_bar_container_rl)
    public RelativeLayout viewSearchBarContainerRl;
    @Bind(R.id.send_iv_id)
    public ImageView mSendIv;
    @Bind(R.id.ll_allbg)
    public LinearLayout llAllbg;


    @Override
    public void dismiss() {
        // The keyboard is hidden while the dialog is still open; the player is released only after
        // the dialog closes.
        SoftKeyBoardListener.hideKeyboard(mDefaultEt);
        super.dismiss();
        stopPlayer();
    }

    public final void stopPlayer() {
        if (null != playerControl) {
            playerControl.release();
        }
    }

    /**
     * Protected, so instances come from subclasses or this package; the base receives a null
     * argument.
     */
    protected HLikeBottleDialog() {
        super(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity's window is null, no content view and no cancel settings are applied.
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(contentView);
    }


    @Override
    public void show() {
        // Window settings follow super.show so they apply to the created window: centred, scale
        // animation, full width, with height wrapping the content.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
        // Clearing these flags lets the window take focus and the input method, and STATE_VISIBLE
        // asks for the soft keyboard on show, so the user can type straight into mDefaultEt.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        );
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}

/*
 * Bottom sheet offering three ways to share an activity invite: an in-app screen that receives the
 * activity details, a Facebook share dialog, and a tweet composer. The constructor inflates the
 * layout, binds the views and attaches the three click listeners, which capture the constructor's
 * strings. onCreate later installs the inflated view as content. show registers the dialog on the
 * event bus so that a CloseShareInviteDialogEvent closes it, and dismiss unregisters it, so each
 * show should be paired with a dismiss.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.event.CloseShareInviteDialogEvent;
import com.lorrotro.sweetchat.msg.activity.HFriendToJumpH5ActiveActivity;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HShareInviteActiveDialog extends BaseDialog {

    @Bind(R.id.ll_share_wowo)
    public LinearLayout llShareWowo;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.ll_share_facebook)
    public LinearLayout llShareFacebook;
    @Bind(R.id.ll_share_twitter)
    public LinearLayout llShareTwitter;

    /**
     * Inflated once in the constructor with no parent and installed as content in onCreate; the
     * bound fields are looked up inside it.
     */
    public View dialogView;


    public HShareInviteActiveDialog(@NonNull BaseActivity activity,String active_img,String active_des,String active_title,String active_bottom,String active_url,String token,String active_id) {
        super(activity);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        // Binding has to come before the listener setup below, because the fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this, dialogView);
        // The shared layout's title row is hidden in this dialog.
        tvTitle.setVisibility(View.GONE);
        AppUtils.getAppPackageName();
        llShareWowo.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each captured constructor string goes to the next screen as a string extra under
                // its own name; a null argument is stored as a null extra.
                Intent intent = new Intent(HShareInviteActiveDialog.this.activity, HFriendToJumpH5ActiveActivity.class);
                intent.putExtra("active_img", active_img);
                intent.putExtra("active_des", active_des);
                intent.putExtra("active_title", active_title);
                intent.putExtra("active_bottom", active_bottom);
                intent.putExtra("active_url", active_url);
                intent.putExtra("token", token);
                HShareInviteActiveDialog.this.activity.launchActivity(intent);
            }
        });
        // The link content is built once with a fixed address and reused by every Facebook click.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://developers.facebook.com"))
                .build();
        llShareFacebook.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.show(HShareInviteActiveDialog.this.activity, content);
            }
        });
        llShareTwitter.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If building the URL throws MalformedURLException, the trace is printed and no
                // composer is shown.
                TweetComposer.Builder builder = null;
                try {
                    builder = new TweetComposer.Builder(HShareInviteActiveDialog.this.activity)
                            .url(new URL("https://www.google.com/"));
                    builder.show();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Delivered on the main thread because it dismisses the dialog. It arrives only while the
     * dialog is registered, that is, between show and dismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseShareInviteDialogEvent(CloseShareInviteDialogEvent event) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering on every dismiss keeps the bus from delivering to a closed dialog. Cancel
        // by touch or back also ends here, because Dialog.cancel calls dismiss.
        EventUtil.unregister(this);
    }

    @Override
    public void initCallback() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the owning activity has no window, setContentView is skipped and the dialog has no
        // content.
        if (activity.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(dialogView);
    }

    @Override
    public void show() {
        // super.show must run first: on the first show it triggers onCreate, so the window
        // attributes below are set after the content is in place.
        super.show();
        EventUtil.register(this);
        Window window = this.getWindow();
        // Anchored bottom-left, full screen width, with the height following the content, so the
        // sheet sits along the bottom edge.
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }
}

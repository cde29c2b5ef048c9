/*
 * Shows a bottom share sheet with entries for an in-app friend share, Facebook and Twitter. Either
 * constructor inflates and binds the layout, fills the description, url and icon fields and sets
 * the click handlers; onCreate attaches the layout and show places it at the bottom. The first
 * constructor takes explicit share values and hides the friend entry, while the second takes them
 * from a RoomModel and can send the room to friends. Every handler dismisses the sheet after its
 * share attempt, whether that attempt succeeded or threw.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.activity.HFriendToShareMutiActivity;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.MalformedURLException;
import java.net.URL;

public class HShareDialog extends BaseDialog {
    public View rootView;
    /**
     * Start empty and are overwritten by the constructors; the room constructor leaves them empty
     * when no room is given.
     */
    public String shareDesc = "";
    public String shareUrl = "";
    public String shareIcon = "";

    @Bind(R.id.ll_share_wowo)
    public LinearLayout llShareWowo;
    @Bind(R.id.ll_share_facebook)
    public LinearLayout llShareFacebook;
    @Bind(R.id.ll_share_twitter)
    public LinearLayout llShareTwitter;

    public HShareDialog(@NonNull BaseActivity context, String shareTitle, String shareDesc, String shareIcon,
                        String shareUrl) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        ButterKnife.bind(this, rootView);
        // Any exception while wiring is printed and swallowed, so later listeners may be left
        // unset while the dialog is still created.
        try {
            this.shareDesc = shareDesc;
            this.shareUrl = shareUrl;
            this.shareIcon = shareIcon;
            llShareWowo.setVisibility(View.GONE);
            // Built once here, so later changes to the share fields do not reach the Facebook
            // share; prefixing an empty string turns a null description or url into the text null.
            final ShareLinkContent content = new ShareLinkContent.Builder().setQuote("" + this.shareDesc)
                    .setContentUrl(Uri.parse("" + this.shareUrl)).build();
            llShareFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Exceptions from the share call are printed, and the sheet is dismissed
                        // either way.
                        ShareDialog.show(activity, content);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            });
            llShareTwitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A url that java.net.URL cannot parse throws MalformedURLException, which
                        // lands in the catch, so no composer appears and the sheet still closes.
                        TweetComposer.Builder builder =
                                new TweetComposer.Builder(activity)
                                        .image(Uri.parse(HShareDialog.this.shareIcon))
                                        .text(HShareDialog.this.shareDesc)
                                        .url(new URL("" + HShareDialog.this.shareUrl));
                        builder.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the friend entry unless showWowo is true; with a null room the share fields stay empty
     * and the friend entry only shows a toast.
     */
    public HShareDialog(@NonNull BaseActivity context, boolean showWowo, RoomModel roomModel) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        ButterKnife.bind(this, rootView);
        try {
            if (!showWowo) {
                llShareWowo.setVisibility(View.GONE);
            }
            if (roomModel != null) {
                roomModel.getShare_title();
                shareDesc = roomModel.getShare_desc();
                shareUrl = roomModel.getShare_url();
                shareIcon = roomModel.getShare_icon();
            }
            // Unlike the first constructor, this passes the description without the empty-string
            // prefix, so a null share_desc reaches the quote as null.
            final ShareLinkContent content = new ShareLinkContent.Builder().setQuote(shareDesc)
                    .setContentUrl(Uri.parse("" + shareUrl)).build();
            llShareWowo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The room goes to the friend-share activity as the roomData extra, and
                        // goToPoint is called with its tag only if the launch did not throw.
                        if (roomModel != null) {
                            Intent intent =
                                    new Intent(activity, HFriendToShareMutiActivity.class);
                            intent.putExtra("roomData", roomModel);
                            activity.launchActivity(intent);
                            goToPoint("room_share_friend");
                        } else {
                            showToast(activity.getStrRes(R.string.fangjianxinxiweikong_01e35af87364ee44cfa58fb384afd243));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            });
            llShareFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ShareDialog.show(activity, content);
                        goToPoint("room_share_fb");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            });
            llShareTwitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With a room, the image uri is the share url followed by the room id, for
                        // example a url ending in room/ and id 42 give room/42; without a room it
                        // falls back to shareIcon.
                        if (roomModel != null) {
                            TweetComposer.Builder builder =
                                    new TweetComposer.Builder(activity)
                                            .image(Uri.parse(shareUrl + roomModel.getRoom_id()))
                                            .text(shareDesc)
                                            .url(new URL("" + shareUrl));
                            builder.show();
                        } else {
                            TweetComposer.Builder builder =
                                    new TweetComposer.Builder(activity)
                                            .image(Uri.parse(shareIcon))
                                            .text(shareDesc)
                                            .url(new URL("" + shareUrl));
                            builder.show();
                        }
                        // Reached only when building and showing the composer did not throw.
                        goToPoint("room_share_tw");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initCallback() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity.getWindow() == null)
            return;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // The constructors already bound rootView, so onCreate only attaches it.
        setContentView(rootView);
    }

    @Override
    public void show() {
        super.show();
        Window w = getWindow();
        // Full width and wrapped height at the bottom-left edge make the sheet span the bottom of
        // the screen.
        w.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        w.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        w.setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
    }
}

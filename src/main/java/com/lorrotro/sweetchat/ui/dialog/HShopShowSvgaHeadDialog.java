/*
 * Full-screen modal dialog that shows the current user's avatar and plays a shop item's SVGA
 * animation over it. The constructor inflates and binds the layout, loads the avatar, hooks the
 * close icon to dismiss, and starts an asynchronous parse. Ids starting with "http" load from the
 * network; other ids try a bundled asset named after the id plus ".svga", then fall back to the id
 * as a URL. Successful loads show the overlay and start playback. dismiss stops playback, drops
 * the parser and unbinds the views, after which the view fields are null.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

import org.jetbrains.annotations.NotNull;

public class HShopShowSvgaHeadDialog extends BaseDialog {
    /**
     * Supplies the gif id and is set before the parse begins.
     */
    public ShopHeadModel shopHead = null;
    @Bind(R.id.svg_show)
    public SVGAImageView svgShow;
    @Bind(R.id.iv_close_zj)
    public ImageView ivCloseZj;
    @Bind(R.id.rl_zj_animate)
    public RelativeLayout rlZjAnimate;
    /**
     * Shows the current user's avatar, which is loaded once in the constructor.
     */
    @Bind(R.id.iv_icon)
    public ImageView ivIcon;

    /**
     * The local-asset fallback reads this field again when its error arrives. Because dismiss sets
     * it to null, a fallback after dismiss throws inside its own try, and the exception is only
     * printed.
     */
    public SVGAParser svgaParser;

    public View dialogView;

    public HShopShowSvgaHeadDialog(@NonNull BaseActivity activity, ShopHeadModel shopHeadmodel) {
        super(activity);
        this.shopHead = shopHeadmodel;
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_store_svga_head, null);
        ButterKnife.bind(this, dialogView);
        // This call sits outside the try below, so an exception from it propagates out of the
        // constructor. The avatar is requested before the animation, so it can appear while the
        // parse runs.
        GlideUtils.loadUrl(this.activity, this.activity.getSafeUser().getIcon_url(), ivIcon);
        bindCloseListener();

        //加载资源
        try {
            // The parser is created before the gif id is read, so it exists even when a null model
            // makes the id lookup throw into the final catch.
            svgaParser = new SVGAParser(this.activity);
            // Captured by the anonymous callbacks, including the URL fallback inside the asset
            // branch.
            final String gifId = this.shopHead.getGif_id();

            // Example: an id beginning with http or https is parsed as a URL, while an id such as
            // "crown" is looked up as the asset "crown.svga".
            if (gifId.startsWith("http") || gifId.startsWith("https")) {
                try {
                    svgaParser.parse(new URL(gifId), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull final SVGAVideoEntity videoItem) {
                            // Exceptions here, including from view fields already cleared by
                            // dismiss, are printed and playback is skipped.
                            try {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                svgShow.setImageDrawable(drawable);
                                svgShow.startAnimation();
                                rlZjAnimate.setVisibility(View.VISIBLE);
                                svgShow.setCallback(new SVGACallback() {
                                    // Whenever the player invokes onFinished(), the overlay is hidden
                                    // again, and the dialog stays open.
                                    @Override
                                    public void onFinished() {

                                        try {
                                            rlZjAnimate.setVisibility(View.INVISIBLE);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onStep(int i, double v) {

                                    }

                                    @Override
                                    public void onRepeat() {

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // A failed network parse ends loading, and the overlay keeps the
                        // visibility its layout gives it.
                        @Override
                        public void onError() {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The bundled asset is tried first, named after the id with the .svga extension
                // appended.
                svgaParser.parse(gifId + ".svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        try {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            svgShow.setImageDrawable(drawable);
                            svgShow.startAnimation();
                            rlZjAnimate.setVisibility(View.VISIBLE);
                            svgShow.setCallback(new SVGACallback() {
                                @Override
                                public void onFinished() {

                                    try {
                                        rlZjAnimate.setVisibility(View.INVISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onStep(int i, double v) {

                                }

                                @Override
                                public void onRepeat() {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Fallback that retries the same id as a URL. For a plain name, new URL throws
                    // MalformedURLException, which the catch below prints, so no animation
                    // appears.
                    @Override
                    public void onError() {
                        try {
                            svgaParser.parse(new URL(gifId), new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(@NotNull final SVGAVideoEntity videoItem) {
                                    try {
                                        SVGADrawable drawable = new SVGADrawable(videoItem);
                                        svgShow.setImageDrawable(drawable);
                                        svgShow.startAnimation();
                                        rlZjAnimate.setVisibility(View.VISIBLE);
                                        svgShow.setCallback(new SVGACallback() {
                                            @Override
                                            public void onFinished() {

                                                try {
                                                    rlZjAnimate.setVisibility(View.INVISIBLE);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onStep(int i, double v) {

                                            }

                                            @Override
                                            public void onRepeat() {

                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // After this second failure, nothing more is tried.
                                @Override
                                public void onError() {

                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // The window closes first. The player cleanup is wrapped in a try, so an exception there
        // still lets the unbind below run.
        super.dismiss();
        try {
            svgShow.stopAnimation(true);
            svgShow.clearAnimation();
            svgaParser = null;
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Unbinding last sets every bound view field to null, so parse callbacks that arrive after
        // dismiss hit null views and land in their own catch blocks. A second dismiss meets a null
        // svgShow inside the try and still reaches this call.
        ButterKnife.unbind(this);
    }

    /**
     * Sends the close click through dismiss, so playback stops and the views are unbound.
     */
    public final void bindCloseListener() {
        ivCloseZj.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initCallback() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the owning activity has no window, the content view is never set.
        if (activity.getWindow() == null) {
            return;
        }
        // Outside touches and back are both disabled, so closing goes through the close icon's
        // dismiss, which also runs the player cleanup and the unbind.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(dialogView);
    }

    @Override
    public void show() {
        // Skipped while the activity is finishing. Exceptions from show or from the window setup
        // are printed rather than thrown.
        if (!activity.isFinishing()) {
            try {
                super.show();
                Window window = this.getWindow();
                // Centered and sized to fill the screen in both directions, after super.show has
                // created the content.
                window.setGravity(Gravity.CENTER);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


}

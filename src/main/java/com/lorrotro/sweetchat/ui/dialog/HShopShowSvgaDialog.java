/*
 * Full-screen modal dialog that plays a shop item's SVGA animation once the file has loaded. The
 * constructor inflates and binds the layout, hooks the close icon to dismiss, and starts an
 * asynchronous parse of the item's gif id. Ids starting with "http" are loaded from the network.
 * Any other id first tries a bundled asset named after the id plus ".svga", then falls back to
 * treating the id as a URL. Each successful load shows the overlay and starts playback, and
 * dismiss stops playback and drops the parser. Back and outside touches are disabled, so the
 * dialog closes through the close icon or a direct dismiss call.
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
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

import org.jetbrains.annotations.NotNull;

public class HShopShowSvgaDialog extends BaseDialog {
    /**
     * Set in the constructor before the parse; its gif id chooses the animation source.
     */
    public ShopHeadModel shopHead = null;
    @Bind(R.id.svg_show)
    public SVGAImageView svgShow;
    @Bind(R.id.iv_close_zj)
    public ImageView ivCloseZj;
    @Bind(R.id.rl_zj_animate)
    public RelativeLayout rlZjAnimate;

    /**
     * Created in the constructor before any parse and set to null in dismiss. The local-asset
     * fallback reads this field when its error arrives, so after dismiss that read meets null, and
     * the surrounding catch prints the exception instead of loading.
     */
    public SVGAParser svgaParser;

    public View dialogView;

    public HShopShowSvgaDialog(@NonNull BaseActivity activity, ShopHeadModel shopHeadmodel) {
        super(activity);
        this.shopHead = shopHeadmodel;
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_store_svga, null);
        ButterKnife.bind(this, dialogView);
        // Must follow the binding, because the listener is attached to ivCloseZj.
        bindCloseListener();


        // The outer catch handles a null model or null gif id, which throws at getGif_id or
        // startsWith, and any synchronous failure while starting a parse. In those cases the
        // dialog shows its layout with no animation.
        try {
            String gifId = this.shopHead.getGif_id();

            svgaParser = new SVGAParser(this.activity);
            // Example: an id beginning with http or https is parsed as a URL, while an id such as
            // "crown" is looked up as the asset "crown.svga".
            if (gifId.startsWith("http") || gifId.startsWith("https")) {
                try {
                    // new URL throws for a malformed address, and the inner catch prints it.
                    // Otherwise the result arrives later through this callback.
                    svgaParser.parse(new URL(gifId), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull final SVGAVideoEntity videoItem) {
                            try {
                                // Wrapping the parsed entity in a drawable, setting it on the view
                                // and starting playback makes the animation appear, and the
                                // overlay is shown at the same moment. Any exception, for example
                                // from cleared views, is printed and playback is skipped.
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                svgShow.setImageDrawable(drawable);
                                svgShow.startAnimation();
                                rlZjAnimate.setVisibility(View.VISIBLE);
                                svgShow.setCallback(new SVGACallback() {
                                    // Whenever the player invokes onFinished(), the overlay is hidden
                                    // again. The dialog itself stays open.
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

                        // A failed network parse does nothing more, so the overlay keeps the
                        // visibility its layout gives it.
                        @Override
                        public void onError() {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //加载本地资源
                svgaParser.parse(gifId + ".svga", new SVGAParser.ParseCompletion() {
                    // Handled the same way as the network branch: set the drawable, start
                    // playback, show the overlay, and hide it again on finish.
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

                    // When no bundled asset of that name loads, the raw id is retried as a URL.
                    // For a plain name such as "crown", new URL throws MalformedURLException,
                    // which is printed, so nothing plays.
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

                                // If this second attempt fails, loading ends with no animation.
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
        // The window closes first. Playback is then stopped, with true asking the player to clear
        // the frame, and the parser reference is dropped.
        super.dismiss();
        svgShow.stopAnimation(true);
        svgShow.clearAnimation();
        svgaParser = null;
    }

    /**
     * Declared final so the constructor's call to it cannot be overridden. The click goes through
     * dismiss, so playback stops as well.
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
        // Neither an outside touch nor back closes the dialog, so a close goes through the close
        // icon's dismiss and stops playback.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(dialogView);
    }

    @Override
    public void show() {
        // Showing is skipped while the activity is finishing. Exceptions from show or from the
        // window setup are printed rather than thrown, so a failed show leaves the dialog hidden.
        if (!activity.isFinishing()) {
            try {
                super.show();
                Window window = this.getWindow();
                // Centered and sized to fill the screen in both directions.
                window.setGravity(Gravity.CENTER);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


}

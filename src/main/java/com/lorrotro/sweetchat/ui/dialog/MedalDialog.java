/*
 * Shows a full-screen dialog with up to three medals from a list, giving the name, description,
 * time and an SVGA animation of the selected one. The caller passes the list through setMedalList
 * before the dialog is first created, because onCreate reads it once to fill the three slots, wire
 * their click handlers and start the first medal's animation. A click on a slot goes through
 * showInfo and loadSvga, which share the bound views, and toggles the three indicator views so
 * that only that slot's indicator is visible. dismiss stops the animation and unbinds the views,
 * after which the fields are null.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.MedalItemModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class MedalDialog extends Dialog {
    @Bind(R.id.sv_medal)
    SVGAImageView svMedal;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.fl_one)
    FrameLayout flOne;
    @Bind(R.id.iv_one_interval)
    ImageView ivOneInterval;
    @Bind(R.id.iv_two)
    ImageView ivTwo;
    @Bind(R.id.fl_two)
    FrameLayout flTwo;
    @Bind(R.id.iv_two_interval)
    ImageView ivTwoInterval;
    @Bind(R.id.iv_three)
    ImageView ivThree;
    @Bind(R.id.fl_three)
    FrameLayout flThree;
    @Bind(R.id.ll_photo)
    LinearLayout llPhoto;
    @Bind(R.id.tv_go)
    TextView tvGo;
    @Bind(R.id.v_one)
    View vOne;
    @Bind(R.id.v_two)
    View vTwo;
    @Bind(R.id.v_three)
    View vThree;
    @Bind(R.id.fl_all)
    FrameLayout flAll;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_medal)
    ImageView ivMedal;
    /**
     * Used both as the Dialog context and for the goPoint and finish calls in the click handlers.
     */
    private BaseActivity activity;
    /**
     * Read only in onCreate and the slot click handlers; indices 0 to 2 are used, and any later
     * items are ignored.
     */
    private List<MedalItemModel> medalList;

    /**
     * Created in onCreate, so loadSvga must not run before onCreate has happened.
     */
    private SVGAParser svgaParser;

    public MedalDialog(@NonNull BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * The dialog is dismissed first; then the animation is stopped with its clear flag and the
     * views are unbound. The inner catch lets a failure in stopping the animation still reach the
     * unbind. A parse still in flight then finds svMedal null in its completion and skips drawing.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            if (svMedal != null) {
                try {
                    svMedal.stopAnimation(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ButterKnife.unbind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before content is set, which is why this comes before
        // the setContentView at the end of onCreate. The black drawable replaces the default
        // dialog background.
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        }
        // Inflated without a parent and bound before any field is used below; it becomes the
        // content view only at the end.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_medal, null);
        ButterKnife.bind(this, view);

        flAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        svgaParser = new SVGAParser(activity);
        // With a null list, an empty list or a null first item, nothing below runs: no slot is
        // shown, tvGo gets no listener and no animation starts, so the layout's defaults remain.
        if (medalList != null && medalList.size() > 0 && medalList.get(0) != null) {
            // tvGo is visible only for medals not yet earned (see showInfo); tapping it passes an
            // event key to goPoint and finishes the host activity.
            tvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.goPoint("own_click_more_xunzhang_more_shoudao");
                    activity.finish();
                }
            });
            MedalItemModel medalItemModel = medalList.get(0);
            showInfo(medalItemModel);
            // Earned medals show their img and unearned ones their default_img; all three slots
            // follow this rule.
            if (medalItemModel.isIs_get()) {
                GlideUtils.loadUrlDefault(activity, medalItemModel.getImg(), ivOne);
            } else {
                GlideUtils.loadUrlDefault(activity, medalItemModel.getDefault_img(), ivOne);
            }
            // Each slot's handler rereads medalList by index instead of capturing the model, so it
            // sees the list as it is at click time. The try catches failures such as an index past
            // the end of a shortened list.
            flOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MedalItemModel itemModel = (medalList.get(0));
                        showInfo(itemModel);
                        // Shows this slot's indicator and hides the other two, so after the click
                        // only this slot's indicator is visible.
                        vOne.setVisibility(View.VISIBLE);
                        if (vTwo.getVisibility() == View.VISIBLE) {
                            vTwo.setVisibility(View.GONE);
                        }
                        if (vThree.getVisibility() == View.VISIBLE) {
                            vThree.setVisibility(View.GONE);
                        }
                        loadSvga(itemModel.getGif_id());
                        activity.goPoint("own_click_more_xunzhang_more_look");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The first slot is selected when the dialog opens: its info is already shown and its
            // animation starts, but vOne keeps the visibility the layout gives it.
            flOne.setVisibility(View.VISIBLE);
            loadSvga(medalItemModel.getGif_id());
            // Slots fill in order: slot two needs a non-null item at index 1, and slot three is
            // checked only inside this branch. For example, a list [a, null, c] shows only slot
            // one, while [a, b] shows slots one and two plus ivOneInterval.
            if (medalList.size() > 1 && medalList.get(1) != null) {
                MedalItemModel subModel = medalList.get(1);
                if (subModel.isIs_get()) {
                    GlideUtils.loadUrlDefault(activity, subModel.getImg(), ivTwo);
                } else {
                    GlideUtils.loadUrlDefault(activity, subModel.getDefault_img(), ivTwo);
                }
                ivOneInterval.setVisibility(View.VISIBLE);
                flTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MedalItemModel itemModel = (medalList.get(1));
                            showInfo(itemModel);
                            vTwo.setVisibility(View.VISIBLE);
                            if (vOne.getVisibility() == View.VISIBLE) {
                                vOne.setVisibility(View.GONE);
                            }
                            if (vThree.getVisibility() == View.VISIBLE) {
                                vThree.setVisibility(View.GONE);
                            }
                            loadSvga(itemModel.getGif_id());
                            activity.goPoint("own_click_more_xunzhang_more_look2");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                flTwo.setVisibility(View.VISIBLE);
                if (medalList.size() > 2 && medalList.get(2) != null) {
                    MedalItemModel thirdModel = medalList.get(2);
                    if (thirdModel.isIs_get()) {
                        GlideUtils.loadUrlDefault(activity, thirdModel.getImg(), ivThree);
                    } else {
                        GlideUtils.loadUrlDefault(activity, thirdModel.getDefault_img(), ivThree);
                    }
                    // Like ivOneInterval, ivTwoInterval is made visible only when the slot after
                    // it exists.
                    ivTwoInterval.setVisibility(View.VISIBLE);
                    flThree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                MedalItemModel itemModel = (medalList.get(2));
                                showInfo(itemModel);
                                vThree.setVisibility(View.VISIBLE);
                                if (vOne.getVisibility() == View.VISIBLE) {
                                    vOne.setVisibility(View.GONE);
                                }
                                if (vTwo.getVisibility() == View.VISIBLE) {
                                    vTwo.setVisibility(View.GONE);
                                }
                                loadSvga(itemModel.getGif_id());

                                activity.goPoint("own_click_more_xunzhang_more_look3");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    flThree.setVisibility(View.VISIBLE);
                }
            }
        }
        setContentView(view);
    }

    /**
     * Runs on every show. Setting both dimensions to MATCH_PARENT here, after the window exists,
     * makes the dialog fill the screen over the black background.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    /**
     * The "" + concatenation turns each value into text, null values become empty strings, and
     * blank ones are skipped, so a field a medal lacks keeps the text of the previously shown
     * medal. For earned medals tvGo is hidden with INVISIBLE, which keeps its space in the layout;
     * otherwise it is shown.
     */
    private void showInfo(MedalItemModel medalItemModel) {
        String tempName = medalItemModel.getName() == null ? "" : "" + medalItemModel.getName();
        if (!StringUtil.isBlank(tempName)) {
            tvName.setText(tempName);
        }
        String tempInfo = medalItemModel.getInfo() == null ? "" : "" + medalItemModel.getInfo();
        if (!StringUtil.isBlank(tempInfo)) {
            tvInfo.setText(tempInfo);
        }
        String tempTime = medalItemModel.getAdd_time() == null ? "" : "" + medalItemModel.getAdd_time();
        if (!StringUtil.isBlank(tempTime)) {
            tvTime.setText(tempTime);
        }
        if (medalItemModel.isIs_get()) {
            tvGo.setVisibility(View.INVISIBLE);
        } else {
            tvGo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be called before the dialog is first shown. A later call changes only the items the
     * click handlers read by index, not which slots exist.
     */
    public void setMedalList(List<MedalItemModel> medalList) {
        this.medalList = medalList;
    }


    /**
     * A null URL is ignored; a malformed one throws from new URL and is caught below, as is any
     * failure starting the parse. On completion, the parsed entity replaces svMedal's drawable and
     * starts playing. When playback finishes, onFinished stops it with the clear flag and drops
     * the drawing cache.
     */
    private void loadSvga(String loadUrl) {
        if (loadUrl == null) {
            return;
        }
        try {
            svgaParser.parse(new URL(loadUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        // svMedal is null once dismiss has unbound the views, so a parse that
                        // completes after the dialog closes does nothing.
                        if (svMedal != null) {
                            svMedal.setImageDrawable(drawable);
                            svMedal.setCallback(new SVGACallback() {
                                @Override
                                public void onFinished() {
                                    try {
                                        svMedal.stopAnimation(true);
                                        svMedal.destroyDrawingCache();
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
                            svMedal.startAnimation();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // A failed parse leaves svMedal as it was.
                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

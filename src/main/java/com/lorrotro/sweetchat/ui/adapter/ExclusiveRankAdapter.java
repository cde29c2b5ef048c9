/*
 * Fills each row of a ranking of pairs. convert binds the row's views onto the adapter fields and
 * hands them to setRankItem. setRankItem loads both avatars and the level icon through Glide,
 * writes the nicknames and a labelled number, and starts an SVGA head animation on each side that
 * has a source string. It also wires taps to the user pages and to the nest page. Each SVGA view
 * is tagged with its source string, so a parse that completes after the row was rebound to another
 * model is discarded. seriesName should be set through setSeriesName before taps happen, since it
 * feeds the goPoint key.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.LoveWallModel;
import com.lorrotro.sweetchat.ui.activity.HNestActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

public class ExclusiveRankAdapter extends BaseQuickAdapter<LoveWallModel, BaseViewHolder> {
    @Bind(R.id.iv_icon_left_one)
    public ImageView ivIconLeftOne;
    @Bind(R.id.svga_head_left)
    public SVGAImageView svgaHeadLeft;
    @Bind(R.id.tv_tag_left_one)
    public TextView tvTagLeftOne;
    @Bind(R.id.tv_left_nickname_one)
    public TextView tvLeftNicknameOne;
    @Bind(R.id.ll_top_one)
    public LinearLayout llTopOne;
    @Bind(R.id.rl_left_one)
    public RelativeLayout rlLeftOne;
    @Bind(R.id.iv_gx_level_icon_one)
    public ImageView ivGxLevelIconOne;
    @Bind(R.id.iv_icon_right_one)
    public ImageView ivIconRightOne;
    @Bind(R.id.svga_head_right)
    public SVGAImageView svgaHeadRight;
    @Bind(R.id.tv_tag_right_one)
    public TextView tvTagRightOne;
    @Bind(R.id.tv_right_nickname_one)
    public TextView tvRightNicknameOne;
    @Bind(R.id.ll_top_right_one)
    public LinearLayout llTopRightOne;
    @Bind(R.id.rl_right_one)
    public RelativeLayout rlRightOne;
    @Bind(R.id.tv_space_one)
    public TextView tvSpaceOne;
    @Bind(R.id.tv_qinmi_num_one)
    public TextView tvQinmiNumOne;

    public BaseActivity mActivity;
    /**
     * Only read when building the goPoint key on a tap on the space view. It stays null until
     * setSeriesName is called.
     */
    public String seriesName;

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * The activity serves as the Glide context, the source of string resources, the SVGA parser
     * context and the launcher for every screen opened from a row.
     */
    public ExclusiveRankAdapter(BaseActivity mActivity) {
        super(R.layout.item_exclusive_rank);
        this.mActivity = mActivity;
    }

    @Override
    public void convert(BaseViewHolder helper, LoveWallModel model) {
        // This must come before setRankItem, since it replaces the shared fields with this row's
        // views.
        ButterKnife.bind(this, helper.itemView);
        setRankItem(model, ivIconLeftOne, ivIconRightOne, ivGxLevelIconOne, tvLeftNicknameOne, tvRightNicknameOne, tvTagLeftOne, tvTagRightOne, tvQinmiNumOne, tvSpaceOne, svgaHeadLeft, svgaHeadRight);
    }

    /**
     * A null model updates nothing and replaces no listener, so the row keeps whatever it showed
     * before.
     */
    private void setRankItem(LoveWallModel model, ImageView ivHeadLeft, ImageView ivHeadRight, ImageView ivGxLevel, TextView tvLeftName, TextView tvRightName, TextView tvLeftAge, TextView tvRightAge, TextView tvCpNum, TextView tvSpace, SVGAImageView svgaHeadLeft, SVGAImageView svgaHeadRight) {
        if (model != null) {
            GlideUtils.loadImageWithDefault(mActivity, model.getLeft_icon(), ivHeadLeft, R.drawable.ic_defalt_head);
            GlideUtils.loadImageWithDefault(mActivity, model.getRight_icon(), ivHeadRight, R.drawable.ic_defalt_head);
            GlideUtils.loadImage(mActivity, model.getQm_level_icon(), ivGxLevel);
            // Concatenating with "" turns a null nickname into the visible text "null" rather than
            // an empty view.
            tvLeftName.setText(model.getLeft_nickname() + "");
            tvRightName.setText(model.getRight_nickname() + "");
            // Adds a space on each side of the label and the value. For example, label "X" and
            // qm_num 520 give " X 520 ".
            tvCpNum.setText(" " + mActivity.getString(R.string.peibanzhi) + " " + model.getQm_num() + " ");
            String left_head_svga = model.getLeft_head_svga();
            String right_head_svga = model.getRight_head_svga();
            // The tag is set before parsing starts so each completion can compare against it.
            // Rebinding the view to another model changes the tag, and the older result is then
            // dropped. An empty source also sets the tag, which invalidates any parse still
            // running for the previous value.
            svgaHeadLeft.setTag(left_head_svga);
            svgaHeadRight.setTag(right_head_svga);
            // the svga fields hold "<prefix>###<url>"
            if (!StringUtils.isEmpty(left_head_svga)) {
                try {
                    SVGAParser svgaParser = new SVGAParser(mActivity);
                    // Index 1 is the part after the first "###". A value without "###" yields a
                    // one-element array, so split[1] throws, and a malformed URL makes new URL
                    // throw. Both are caught below and only stop the animation.
                    String[] split = left_head_svga.split("###");
                    // The callbacks run when loading ends, possibly after this row has been
                    // rebound, hence the tag check before touching the view.
                    svgaParser.parse(new URL(split[1]), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            // If the tag no longer holds this source, the view now shows a
                            // different model, so the result is discarded.
                            if (!left_head_svga.equals(svgaHeadLeft.getTag())) {
                                return;
                            }
                            try {
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                svgaHeadLeft.setImageDrawable(drawable);
                                svgaHeadLeft.startAnimation();
                            } catch (Exception e) {
                                // A failure while building or setting the drawable stops any
                                // animation on that view instead of propagating from the callback.
                                endAnim(svgaHeadLeft);
                            }
                        }

                        @Override
                        public void onError() {
                            endAnim(svgaHeadLeft);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    endAnim(svgaHeadLeft);
                }
            } else {
                // With no source, any animation left from the view's previous model is stopped, so
                // a recycled row does not keep animating an old head.
                endAnim(svgaHeadLeft);

            }
            // The right side repeats the same steps independently, so one side can animate while
            // the other has no source or fails.
            if (!StringUtils.isEmpty(right_head_svga)) {
                try {
                    SVGAParser svgaParser = new SVGAParser(mActivity);
                    String[] split = right_head_svga.split("###");
                    svgaParser.parse(new URL(split[1]), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            if (!right_head_svga.equals(svgaHeadRight.getTag())) {
                                return;
                            }
                            try {
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                svgaHeadRight.setImageDrawable(drawable);
                                svgaHeadRight.startAnimation();
                            } catch (Exception e) {
                                endAnim(svgaHeadRight);
                            }
                        }

                        @Override
                        public void onError() {
                            endAnim(svgaHeadRight);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    endAnim(svgaHeadRight);
                }
            } else {
                endAnim(svgaHeadRight);

            }
            // The listener captures this row's model, so a tap opens the user page for the left id
            // under the extra "wowoid".
            ivHeadLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, HUserPageActivity.class);
                    intent.putExtra("wowoid", model.getLeft_wowoid());
                    mActivity.launchActivity(intent);
                }
            });

            ivHeadRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, HUserPageActivity.class);
                    intent.putExtra("wowoid", model.getRight_wowoid());
                    mActivity.launchActivity(intent);
                }
            });
            // The nest screen is opened with the left user's id only, under the extra "wowo_id".
            tvSpace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, HNestActivity.class);
                    intent.putExtra("wowo_id", model.getLeft_wowoid());
                    mActivity.launchActivity(intent);
                    try {
                        // The key embeds seriesName as set through setSeriesName, and reads "null"
                        // if it was never set. goPoint runs after the launch and its exceptions
                        // are caught.
                        mActivity.goPoint(" own_cp_giftWall_xilie_" + seriesName + "_cphome");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * Null-tolerant and swallows exceptions from stopAnimation, so stopping can be called from
     * binding and from parse callbacks without breaking either.
     */
    private void endAnim(SVGAImageView svgaImageView) {
        if (svgaImageView != null) {
            try {
                svgaImageView.stopAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Shows rows of game results, each with a win-coin value and a message. Rows whose specially_type
 * is "1" get their container selected and play the game_miao.svga animation, while every other row
 * hides the animation view. showSv makes the view visible only after a drawable is set and
 * started, and hides it when parsing, building or any step throws.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.GameTenItemModel;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;

public class GameTenGiftAdapter extends BaseQuickAdapter<GameTenItemModel, BaseViewHolder> {

    public BaseActivity mActivity;

    public GameTenGiftAdapter(BaseActivity mActivity) {
        super(R.layout.item_game_ten_gift);
        this.mActivity = mActivity;
    }

    /**
     * Visibility stays unchanged until parsing finishes, so the view keeps whatever state it had
     * until onComplete or onError runs.
     */
    private void showSv(SVGAImageView svAll, String svName) {
        try {
            SVGAParser svgaParser = new SVGAParser(mActivity);
            // The animation is parsed by name rather than from a URL, and the result arrives in a
            // callback.
            svgaParser.parse(svName, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svAll.setImageDrawable(drawable);
                        svAll.startAnimation();
                        // The view is shown only after the drawable is set and the animation
                        // started, so a failure earlier in this block leaves it hidden via the
                        // catch.
                        svAll.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            svAll.setVisibility(View.GONE);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                }

                @Override
                public void onError() {
                    try {
                        // A parse error hides the view, and any exception from hiding is swallowed
                        // so the callback never throws.
                        svAll.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            try {
                svAll.setVisibility(View.GONE);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, GameTenItemModel model) {
        FrameLayout flContainer = helper.getView(R.id.fl_container);
        SVGAImageView svAll = helper.getView(R.id.sv_all);
        helper.setText(R.id.tv_one, model.getWin_coin());
        helper.setText(R.id.tv_time, model.getMsg());
        String specially_type = model.getSpecially_type();
        // The constant is compared first, so a null specially_type safely falls to the else
        // branch.
        if ("1".equals(specially_type)) {
            // Marking the container selected lets any selected-state drawables in the layout apply
            // to special rows.
            flContainer.setSelected(true);
            showSv(svAll, "game_miao.svga");
        } else {
            flContainer.setSelected(false);
            // Hiding it explicitly stops a recycled row from showing the animation left by a
            // previous special row.
            svAll.setVisibility(View.GONE);
        }
    }
}

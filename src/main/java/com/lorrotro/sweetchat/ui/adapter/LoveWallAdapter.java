/*
 * Shows gift-wall rows that each pair two users with a gift. Each row has a rank badge, circular
 * avatars, nicknames, the gift icon and description, and optional animated head frames. The frames
 * are SVGA files parsed asynchronously from URLs. The view tag on each frame view ties a finished
 * parse to the item that started it. Results arriving after the row was rebound are dropped.
 * Tapping either avatar opens HUserPageActivity with that side's wowoid. Views come from the
 * ButterKnife-bound fields of MyViewHolder, not from getView lookups.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.LoveWallModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * 礼物墙
 */
public class LoveWallAdapter extends BaseMyQuickAdapter<LoveWallModel, LoveWallAdapter.MyViewHolder> {

    public LoveWallAdapter(BaseActivity context, @Nullable List<LoveWallModel> list) {
        super(context, R.layout.item_love_wall, list);
    }

    @Override
    public void convert(MyViewHolder helper, final LoveWallModel item) {
        // Types 1, 2 and 3 get crown badges. Any other value falls into the default branch and
        // shows a number.
        int type = item.getType();//1.排行第一 2.排行第二 3.排行第三 其余

        //皇冠类型数字
        switch (type) {
            // Every branch sets the visibility of both badge views, so a recycled row never shows
            // a crown and a number together.
            case 1:
                helper.rlAll.setBackgroundResource(R.drawable.love_btn_frame_one);
                helper.ivNum.setBackgroundResource(R.drawable.love_btn_ic_crown_one);
                helper.tvNum.setVisibility(View.GONE);
                helper.ivNum.setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.rlAll.setBackgroundResource(R.drawable.love_btn_frame_two);
                helper.ivNum.setBackgroundResource(R.drawable.love_btn_ic_crown_two);
                helper.tvNum.setVisibility(View.GONE);
                helper.ivNum.setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.rlAll.setBackgroundResource(R.drawable.love_btn_frame_three);
                helper.ivNum.setBackgroundResource(R.drawable.love_btn_ic_crown_three);
                helper.tvNum.setVisibility(View.GONE);
                helper.ivNum.setVisibility(View.VISIBLE);
                break;
            default:
                helper.rlAll.setBackgroundResource(R.drawable.love_btn_frame_ordinary);
                // The number comes from the adapter position, not the type. The row at position 4
                // shows "5".
                helper.tvNum.setText(helper.getAdapterPosition() + 1 + "");
                helper.ivNum.setVisibility(View.GONE);
                helper.tvNum.setVisibility(View.VISIBLE);
                break;
        }

        //头像和礼物
        loadCircleImage(item.getLeft_icon(), helper.ivLeftIcon, R.drawable.ic_defalt_head);
        loadCircleImage(item.getRight_icon(), helper.ivRightIcon, R.drawable.ic_defalt_head);
        loadImage(item.getGift_icon(), helper.ivGiftIcon);
        // A null nickname is shown as the text "null", since it is concatenated with "".
        helper.tvLeftNickname.setText(item.getLeft_nickname() + "");
        helper.tvRightNickname.setText(item.getRight_nickname() + "");

        //头像框
        if (!StringUtils.isEmpty(item.getLeft_head_svga())) {
            try {
                SVGAParser svgaParser = new SVGAParser(mContext);
                // The tag is set before the asynchronous parse starts. onComplete compares against
                // it later.
                helper.svgaLeftHead.setTag(item);
                String[]   splitMountSvga = item.getLeft_head_svga().split("###");
                // Any running animation is stopped and the view is hidden until the new frame is
                // ready. Without this, the previous item's frame would keep playing on a recycled
                // row.
                if (helper.svgaLeftHead.isAnimating()) {
                    helper.svgaLeftHead.stopAnimation();
                }
                helper.svgaLeftHead.setVisibility(View.INVISIBLE);
                // new URL throws MalformedURLException for a string that is not a URL. The catch
                // below handles it.
                svgaParser.parse(new URL(splitMountSvga[1]), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        // The comparison is by identity. If the holder was rebound to another
                        // item, or its tag was cleared because the new item has no frame, the
                        // stale result is ignored.
                        if (helper.svgaLeftHead.getTag() != item) {
                            return;
                        }
                        try {
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            helper.svgaLeftHead.setImageDrawable(drawable);
                            helper.svgaLeftHead.startAnimation();
                            // The view becomes visible only after the drawable is set and playing,
                            // so an empty frame never flashes.
                            helper.svgaLeftHead.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Clearing the tag makes any parse still running for the previous item drop its result
            // when it finishes.
            helper.svgaLeftHead.setTag(null);
            try {
                if (helper.svgaLeftHead.isAnimating()) {
                    helper.svgaLeftHead.stopAnimation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            helper.svgaLeftHead.setVisibility(View.INVISIBLE);
        }
        // The same flow as the left frame, applied to the right frame view with its own tag.
        if (!StringUtils.isEmpty(item.getRight_head_svga())) {
            try {
                SVGAParser svgaParser = new SVGAParser(mContext);
                helper.svgaRightHead.setTag(item);
                String[]   splitMountSvga = item.getRight_head_svga().split("###");
                if (helper.svgaRightHead.isAnimating()) {
                    helper.svgaRightHead.stopAnimation();
                }
                helper.svgaRightHead.setVisibility(View.INVISIBLE);
                svgaParser.parse(new URL(splitMountSvga[1]), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        // Same identity check as the left frame, against the right view's tag.
                        if (helper.svgaRightHead.getTag() != item) {
                            return;
                        }
                        try {
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            helper.svgaRightHead.setImageDrawable(drawable);
                            helper.svgaRightHead.startAnimation();
                            helper.svgaRightHead.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Clearing the tag stops any pending right-frame parse from applying an earlier item's
            // frame.
            helper.svgaRightHead.setTag(null);
            try {
                if (helper.svgaRightHead.isAnimating()) {
                    helper.svgaRightHead.stopAnimation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            helper.svgaRightHead.setVisibility(View.INVISIBLE);
        }
        helper.tvGiftNum.setText(item.getGift_des());

        // Listeners are set on every bind and capture the current item, so a recycled row opens
        // the right user.
        helper.ivLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent user = new Intent(mContext, HUserPageActivity.class);
                user.putExtra("wowoid", item.getLeft_wowoid());
                launchActivity(user);
            }
        });

        helper.ivRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent user = new Intent(mContext, HUserPageActivity.class);
                user.putExtra("wowoid", item.getRight_wowoid());
                launchActivity(user);
            }
        });
    }

    /**
     * Holder whose public view fields are filled by ButterKnife from the row layout. convert reads
     * them directly.
     */
    public class MyViewHolder extends BaseViewHolder {

        @Bind(R.id.iv_left_icon)
        public ImageView    ivLeftIcon;
        @Bind(R.id.tv_left_nickname)
        public TextView     tvLeftNickname;
        @Bind(R.id.iv_gift_icon)
        public ImageView    ivGiftIcon;
        @Bind(R.id.iv_right_icon)
        public ImageView    ivRightIcon;
        @Bind(R.id.tv_right_nickname)
        public TextView     tvRightNickname;
        @Bind(R.id.rl_all)
        public RelativeLayout rlAll;
        @Bind(R.id.svga_left_head)
        public SVGAImageView  svgaLeftHead;
        @Bind(R.id.svga_right_head)
        public SVGAImageView  svgaRightHead;
        @Bind(R.id.iv_num)
        public ImageView      ivNum;
        @Bind(R.id.tv_num)
        public TextView       tvNum;
        @Bind(R.id.tv_gift_num)
        public TextView       tvGiftNum;

        public MyViewHolder(View view) {
            super(view);
            // Binding happens in the constructor, so every field is set before convert first runs.
            ButterKnife.bind(this, view);
        }
    }
}

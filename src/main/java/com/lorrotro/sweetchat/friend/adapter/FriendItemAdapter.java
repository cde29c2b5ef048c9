/*
 * Binds feed posts to recycler rows and chooses one of five layouts from each post's item type: a
 * single image, an image grid, a voice clip, a video, or an empty default row. convert fills the
 * shared header, text and action views, then fills the part for that type. User actions are passed
 * to FriendItemCallBack, or open the user-page and photo-viewer screens directly. The adapter also
 * keeps the set of expanded posts, because row views are reused. The payload overload of
 * onBindViewHolder redraws only the like or comment counters when notified with REFRESH_LIKE or
 * REFRESH_COMMENT_NUM.
 */
package com.lorrotro.sweetchat.friend.adapter;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvaza.emoji.EmojiUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyMultiRecyclerAdapter;
import com.lorrotro.sweetchat.friend.activity.HFriendItemDetailsActivity;
import com.lorrotro.sweetchat.friend.entity.FriendItemModel;
import com.lorrotro.sweetchat.friend.entity.VideoInfoModel;
import com.lorrotro.sweetchat.friend.inter.FriendItemCallBack;
import com.lorrotro.sweetchat.friend.inter.SpanAtUserCallBack;
import com.lorrotro.sweetchat.friend.util.TimeUtil;
import com.lorrotro.sweetchat.friend.util.UrlUtils;
import com.lorrotro.sweetchat.friend.views.JZMediaIjk;
import com.lorrotro.sweetchat.friend.views.JzvdStdVolumeAfterFullscreen;
import com.lorrotro.sweetchat.friend.views.MultiImageView;
import com.lorrotro.sweetchat.friend.views.MyExpandTextView;
import com.lorrotro.sweetchat.model.FriendAtModel;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.msg.share.ImageUtils;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HLookPhotoActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.jsoup.helper.StringUtil;

public class FriendItemAdapter extends BaseMyMultiRecyclerAdapter<FriendItemModel, BaseViewHolder> {

    /**
     * Host screen for the adapter. convert checks its concrete type to decide whether to pin the
     * text to ten lines or to toggle the top marker.
     */
    public BaseActivity mContext;

    /**
     * Receives avatar, option, comment, like and voice-play actions, each with the row position
     * read at click time.
     */
    public FriendItemCallBack mFriendItemCallBack;

    /**
     * Identity-based set, so expand state follows the exact model object and not equals(). If the
     * list is reloaded with new objects, every post starts collapsed again.
     */
    private final Set<FriendItemModel> expandedItems = Collections.newSetFromMap(new IdentityHashMap<FriendItemModel, Boolean>());
    /**
     * Payload codes for notifyItemChanged(position, payload). The payload overload of
     * onBindViewHolder redraws only the views these codes name.
     */
    public static final int REFRESH_LIKE = 1000;

    public static final int REFRESH_COMMENT_NUM = 1001;

    /**
     * Maps each FriendItemModel type constant to its row layout, so the item's type chooses which
     * layout convert receives.
     */
    public FriendItemAdapter(BaseActivity mContext, List<FriendItemModel> data, FriendItemCallBack mFriendItemCallBack) {
        super(mContext, data);
        this.mContext = mContext;
        this.mFriendItemCallBack = mFriendItemCallBack;
        addItemType(FriendItemModel.ONE_PIC_ITEM, R.layout.item_friend_one_pic);
        addItemType(FriendItemModel.MUTI_PIC_ITEM, R.layout.item_friend_muti_pic);
        addItemType(FriendItemModel.SOUND_ITEM, R.layout.item_friend_sound);
        addItemType(FriendItemModel.VIDEO_PLAY, R.layout.item_friend_video);
        addItemType(FriendItemModel.DEFAUT_ITEM, R.layout.item_muti_default);
    }


    @Override
    public void convert(BaseViewHolder helper, FriendItemModel item) {
        // Default rows bind nothing; none of the shared views below are looked up for them.
        if (helper.getItemViewType() == FriendItemModel.DEFAUT_ITEM) {
            return;
        }
        LogUtil.logLongTagged("eee", "复用控件===" + helper.getAdapterPosition());
        final MyExpandTextView msgExpandTv = helper.getView(R.id.contentTv);
        // Applies the expand flag kept by the adapter for this item, so recycled views do not
        // carry it over.
        msgExpandTv.setExpand(expandedItems.contains(item));

        // Keeps expandedItems in step with user toggles so the state is restored when this item is
        // bound again.
        msgExpandTv.setExpandStatusListener(new MyExpandTextView.ExpandStatusListener() {
            @Override
            public void statusChange(boolean isExpand) {
                if (isExpand) {
                    expandedItems.add(item);
                } else {
                    expandedItems.remove(item);
                }
                msgExpandTv.setExpand(isExpand);
            }
        });
        // The content is linkified first, then emoji-converted. When there are @ mentions, a
        // trailing space is appended and the mentioned users are highlighted as clickable spans.
        SpannableStringBuilder linkBody = UrlUtils.linkify(item.getContent());
        List<FriendAtModel> at = item.getAt();
        if (at != null && at.size() > 0) {
            CharSequence text = linkBody;

            CharSequence emojiText = EmojiUtils.text2Emoji(mContext, text, msgExpandTv.getContentTextSize());
            msgExpandTv.setText(UrlUtils.highlightAtUsers(mContext, at, TextUtils.concat(emojiText, " "),// 高亮内容
                    new SpanAtUserCallBack() {
                        @Override
                        public void onClick(View widget, FriendAtModel atInfoModel) {
                            try {
                                if (atInfoModel != null) {
                                    // A mention with a blank id is not clickable. Exceptions from
                                    // launching are printed and swallowed so a tap cannot crash
                                    // the list.
                                    if (StringUtil.isBlank(atInfoModel.getWowo_id())) {
                                        return;
                                    }
                                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                                    intent.putExtra("wowoid", atInfoModel.getWowo_id());
                                    launchActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
            ));
        } else {
            msgExpandTv.setText(EmojiUtils.text2Emoji(mContext, linkBody, msgExpandTv.getContentTextSize()));
        }


        //设置行数
        if (mContext != null && mContext instanceof HFriendItemDetailsActivity) {
            // Only the details screen sets the line limit here. In other hosts the view keeps
            // whatever limit it already had.
            msgExpandTv.setShowLines(10);
        }

        ImageView sex = helper.getView(R.id.iv_sex);
        // Only sex 1 gets the boy icon; every other value, including 0, gets the girl icon.
        if (item.getSex() == 1) {
            sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        } else {
            sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
        }

        ImageView ivTop = helper.getView(R.id.iv_top);
        // The top marker is toggled only when hosted in HMainActivity. Elsewhere its visibility is
        // never set here and stays as the layout or the reused view left it.
        if (mContext != null && mContext instanceof HMainActivity) {
            if (1 == item.getTop()) {
                ivTop.setVisibility(View.VISIBLE);
            } else {
                ivTop.setVisibility(View.GONE);
            }
        }


        ImageView imageView = helper.getView(R.id.iv_avatar);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFriendItemCallBack.onFriendTextClick(item.getWowoid());
            }
        });

        ImageUtils.loadImage(mContext,item.getIcon_url(), imageView);


        TextView tv_nickname = helper.getView(R.id.tv_nickname);
        tv_nickname.setText(item.getNickname());

        TextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(TimeUtil.formatTimeString(mContext, item.getAdd_time()));
        TextView tv_city = helper.getView(R.id.tv_city);

        if (!StringUtil.isBlank(item.getCity())) {
            tv_city.setText(item.getCity());
            tv_city.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the city slot still takes up space when there is no
            // city.
            tv_city.setVisibility(View.INVISIBLE);
        }


        TextView tv_comment_num = helper.getView(R.id.tv_comment_num);
        tv_comment_num.setText("" + item.getComment_num());
        TextView tv_like_num = helper.getView(R.id.tv_like_num);
        RelativeLayout rl_more = helper.getView(R.id.rl_more);
        tv_like_num.setText("" + item.getLike_num());
        rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read when clicked, not when bound, so the callback gets
                // the row's current position even after inserts or removals above it.
                mFriendItemCallBack.onFriendItemOption(item, helper.getAdapterPosition());
            }
        });


        ImageView iv_comment = helper.getView(R.id.iv_comment);
        iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFriendItemCallBack.onFriendItemLongPress(item, helper.getAdapterPosition());

            }
        });

        ImageView iv_like = helper.getView(R.id.iv_like);
        // Only is_like 1 shows the liked icon; the same rule is repeated in the REFRESH_LIKE
        // payload branch.
        if (item.getIs_like() == 1) {
            iv_like.setBackgroundResource(R.drawable.new_dynamic_icn_xihuan);
        } else {
            iv_like.setBackgroundResource(R.drawable.new_dynamic_icn_moren_xihuan);
        }
        iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFriendItemCallBack.onFriendItemClick(item, helper.getAdapterPosition());

            }
        });

        try {
            final SVGAImageView svga_head = helper.getView(R.id.svga_head);
            SVGAParser parser = new SVGAParser(mContext);

            // mic_head_id is split on "###" and the second part is parsed as an SVGA animation
            // URL. A missing second part or a malformed URL throws inside the inner try, which
            // hides the view.
            if(!StringUtils.isEmpty(item.getMic_head_id())){
                try {
                    svga_head.setVisibility(View.VISIBLE);
                    String[] split = item.getMic_head_id().split("###");
                    // The URL is stored as a tag before the async parse starts. onComplete
                    // compares it again, so a reused view that was rebound to another post ignores
                    // the stale result.
                    svga_head.setTag(R.id.svga_head, split[1]);

                    parser.parse(new URL(split[1]), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            SVGADrawable drawable = null;
                            if (!split[1].equals(svga_head.getTag(R.id.svga_head))) {
                                return;
                            }
                            try {
                                drawable = new SVGADrawable(svgaVideoEntity);
                                svga_head.setImageDrawable(drawable);
                                svga_head.startAnimation();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    svga_head.setVisibility(View.GONE);
                }
            }else {
                // Clearing the tag makes any parse still in flight for this view fail the check in
                // onComplete.
                svga_head.setTag(R.id.svga_head, null);
                svga_head.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        switch (helper.getItemViewType()) {
            case FriendItemModel.ONE_PIC_ITEM://item_friend_one_pic
                ImageView iv_big_img = helper.getView(R.id.iv_big_img);

                final List<String> imgList = item.getImg_list();
                if (imgList != null && imgList.size() > 0) {
                    // Only the first image is shown, with corner radius 10 and a placeholder
                    // drawable. An empty list leaves whatever image the reused view held.
                    GlideUtils.loadRoundedUrl(mContext, imgList.get(0), iv_big_img, 10, R.drawable.bg_amallzhanweitu);

                }
                iv_big_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imgList != null && imgList.size() > 0) {
                            List<String> list = new ArrayList<>();
                            list.add(imgList.get(0));
                            // The viewer gets a one-element list, so index 0 always points at the
                            // shown image.
                            lookImage(list, 0);
                        }
                    }
                });
                break;
            case FriendItemModel.MUTI_PIC_ITEM://item_friend_muti_pic
                try {
                    List<String> secondList = item.getImg_list();
                    if (secondList != null && secondList.size() > 0) {
                        // The grid is set up only when there are images; otherwise it keeps its
                        // previous visibility and content.
                        MultiImageView multiImagView = helper.getView(R.id.multiImagView);
                        multiImagView.setVisibility(View.VISIBLE);
                        multiImagView.setList(item.getImg_list());
                        multiImagView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                lookImage(item.getImg_list(), position);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case FriendItemModel.SOUND_ITEM://item_friend_sound

                TextView tv_sound_time = helper.getView(R.id.tv_sound_time);
                // sound_time is in seconds, shown as e.g. "15s". The callback gets it in
                // milliseconds, e.g. 15 * 1000 = 15000.
                tv_sound_time.setText(item.getSound_time() + "s");
                ImageView soundImg = helper.getView(R.id.iv_sound_anim);
                // The layout must give iv_sound_anim an AnimationDrawable background, or this cast
                // throws. It is outside any try, so the throw leaves convert.
                final AnimationDrawable animationDrawable = (AnimationDrawable) soundImg
                        .getBackground();
                RelativeLayout rl_sound = helper.getView(R.id.rl_sound);
                rl_sound.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The animation and the duration text view are handed to the callback, so
                        // the player can animate this row while the clip plays.
                        mFriendItemCallBack.onFriendVoicePlay(v, animationDrawable, tv_sound_time, item.getSound_url(), item.getSound_time() * 1000, helper.getAdapterPosition());
                    }
                });

                break;
            case FriendItemModel.VIDEO_PLAY:  //item_friend_video
                try {
                    final VideoInfoModel oos = item.getVideo_info();
                    if (oos != null) {

                        final FrameLayout fl_video = helper.getView(R.id.fl_video);
                        final JzvdStdVolumeAfterFullscreen jzvdStd = (JzvdStdVolumeAfterFullscreen) helper.getView(R.id.videoplayer);
                        final ViewGroup.LayoutParams fl_video_lp = fl_video.getLayoutParams();
                        final ViewGroup.LayoutParams jzvdStd_lp = jzvdStd.getLayoutParams();
                        if (!StringUtil.isBlank(item.getVideo())) {
                            // Width greater than height uses the 250x165 dp box, otherwise 170x258
                            // dp. A square video, e.g. 480x480, gets the tall box. The container
                            // and the player are resized together so they match.
                            if (oos.getWidth() > oos.getHeight()) {//视频宽大于高度 横屏
                                fl_video_lp.width = SizeUtils.dp2px(250);
                                fl_video_lp.height = SizeUtils.dp2px(165);
                                fl_video.setLayoutParams(fl_video_lp);
                                jzvdStd_lp.width = SizeUtils.dp2px(250);
                                jzvdStd_lp.height = SizeUtils.dp2px(165);
                                jzvdStd.setLayoutParams(jzvdStd_lp);
                            } else {
                                fl_video_lp.width = SizeUtils.dp2px(170);
                                fl_video_lp.height = SizeUtils.dp2px(258);
                                fl_video.setLayoutParams(fl_video_lp);
                                jzvdStd_lp.width = SizeUtils.dp2px(170);
                                jzvdStd_lp.height = SizeUtils.dp2px(258);
                                jzvdStd.setLayoutParams(jzvdStd_lp);
                            }

                            // FULLSCREEN_ORIENTATION is a static Jzvd field, so this assignment
                            // applies to every player, not just this row.
                            Jzvd.FULLSCREEN_ORIENTATION = 1;
                            // The player is given the URL from the app's proxy cache server
                            // instead of the raw video URL. The data source loops, and the IJK
                            // media class does the playback.
                            String proxyUrl = HalanApplication.getProxyCacheServer(mContext).getProxyUrl(item.getVideo());

                            JZDataSource jzDataSource = new JZDataSource(proxyUrl, "");
                            jzDataSource.looping = true;

                            jzvdStd.setUp(jzDataSource, 0, JZMediaIjk.class);
                            // Records which list row owns this player instance.
                            jzvdStd.positionInList = helper.getAdapterPosition();
                            if (!StringUtil.isBlank(oos.getCover())) {
                                // Glide is not started for a destroyed activity; the poster is
                                // skipped in that case.
                                if (!mContext.isDestroyed()) {
                                    GlideUtils.loadUrlDefault(mContext, oos.getCover(), jzvdStd.posterImageView);
                                }

                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

        }

    }

    /**
     * Builds PhotoModel entries for the non-empty URLs and opens the photo viewer with them as
     * JSON, the given index and an empty who_wowoid. Nothing is launched if every URL is empty.
     */
    private void lookImage(final List<String> imgList, int position) {
        Intent intent = new Intent(mContext, HLookPhotoActivity.class);
        List<PhotoModel> photoList = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            PhotoModel model = new PhotoModel();
            model.setImg(imgList.get(i));
            if (!StringUtils.isEmpty(imgList.get(i))) {
                photoList.add(model);
            }
        }
        if (photoList.size() > 0) {
            intent.putExtra("img_json", BaseJson.toJson(photoList));
            intent.putExtra("index", position);
            intent.putExtra("who_wowoid", "");
            mContext.launchActivity(intent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A partial refresh applies each Integer payload in turn and redraws only the views its
        // code names. Other payload types are ignored. With no payloads the full bind runs, which
        // ends in convert.
        if (payloads != null && payloads.size() > 0) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    // The item is read again from the adapter here, so the redrawn counters show
                    // the model's current values.
                    FriendItemModel item = getItem(position);
                    if (item != null) {
                        int type = (int) payload;
                        if (type == REFRESH_LIKE) {
                            ImageView iv_like = holder.getView(R.id.iv_like);
                            if (item.getIs_like() == 1) {
                                iv_like.setBackgroundResource(R.drawable.new_dynamic_icn_xihuan);
                            } else {
                                iv_like.setBackgroundResource(R.drawable.new_dynamic_icn_moren_xihuan);
                            }
                            TextView tv_like_num = holder.getView(R.id.tv_like_num);
                            tv_like_num.setText("" + item.getLike_num());
                        } else if (type == REFRESH_COMMENT_NUM) {
                            TextView tv_comment_num = holder.getView(R.id.tv_comment_num);
                            tv_comment_num.setText("" + item.getComment_num());
                        }
                    }
                }
            }
        } else {
            onBindViewHolder(holder, position);
        }

    }

    /**
     * Delegates to the base adapter, which looks up the item and calls convert.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

}

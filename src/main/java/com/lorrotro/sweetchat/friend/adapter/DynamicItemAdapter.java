/*
 * Binds feed posts into a multi-type RecyclerView list, choosing a layout from each item's view
 * type: one image, several images, voice, video, or a default layout that receives no data. The
 * convert method first fills the header and footer that the four content layouts share: text with
 * links, @mentions and emoji, avatar, gender, pinned tag, city, counts, room icon, like state, an
 * SVGA frame around the avatar and a badge image. It then fills the body for the item's type.
 * Every click is passed to the DynamicItemCallBack, or opens a user page or image viewer. A
 * payload bind refreshes only the like or comment widgets, without a full rebind.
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
import android.widget.LinearLayout;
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
import com.lorrotro.sweetchat.friend.inter.DynamicItemCallBack;
import com.lorrotro.sweetchat.friend.inter.DynamicVideoPlayCallBack;
import com.lorrotro.sweetchat.friend.inter.SpanAtUserCallBack;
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
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.UmengEventUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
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

public class DynamicItemAdapter extends BaseMyMultiRecyclerAdapter<FriendItemModel, BaseViewHolder> {

    /**
     * Host screen used for launching activities, loading images and checking the screen type;
     * being a HFriendItemDetailsActivity or HMainActivity changes how text folds and whether the
     * pinned tag is updated.
     */
    public BaseActivity mContext;
    /**
     * When false, the more button and the line beside it are hidden, so onDynamicItemOption can't
     * be reached from the list.
     */
    public boolean      need_jubao = true;
    public DynamicItemCallBack mFriendItemCallBack;
    /**
     * Keyed by object identity, not equals, so two models with equal fields still keep separate
     * expand states. An entry stays until the user collapses that item.
     */
    private final Set<FriendItemModel> mExpandedItems = Collections.newSetFromMap(new IdentityHashMap<FriendItemModel, Boolean>());

    /**
     * 刷新点赞状态
     */
    public static final int REFRESH_LIKE = 1000;
    /**
     * 刷新评论数
     */
    public static final int REFRESH_COMMENT_NUM = 1001;


    /**
     * @param need_jubao 是否需要举报操作，true需要，false不需要
     */
    public DynamicItemAdapter(BaseActivity context, List<FriendItemModel> dataList, DynamicItemCallBack dynamicItemCallBack, boolean need_jubao) {
        super(context, dataList);
        mContext = context;
        this.need_jubao = need_jubao;
        this.mFriendItemCallBack = dynamicItemCallBack;
        addItemType(FriendItemModel.ONE_PIC_ITEM, R.layout.item_dynamic_one_pic);
        addItemType(FriendItemModel.MUTI_PIC_ITEM, R.layout.item_dynamic_muti_pic);
        addItemType(FriendItemModel.SOUND_ITEM, R.layout.item_dynamic_sound);
        addItemType(FriendItemModel.VIDEO_PLAY, R.layout.item_dynamic_video);
        addItemType(FriendItemModel.DEFAUT_ITEM, R.layout.item_muti_default);
    }

    @Override
    public void convert(final BaseViewHolder helper, final FriendItemModel item) {

        // The default layout has none of the shared views, so the whole body is skipped for it.
        // Every other layout must contain contentTv, iv_head, iv_like and the other ids used
        // below.
        if (helper.getItemViewType() != FriendItemModel.DEFAUT_ITEM) {
            LogUtil.logLongTagged("eee", "复用控件===" + helper.getAdapterPosition());
            final MyExpandTextView msgExpandTv = helper.getView(R.id.contentTv);
            // The expanded state is kept per item, so it does not carry over when a recycled view
            // is bound to another item.
            msgExpandTv.setExpand(mExpandedItems.contains(item));
            msgExpandTv.setExpandStatusListener(new MyExpandTextView.ExpandStatusListener() {
                @Override
                public void statusChange(boolean isExpand) {
                    if (isExpand) {
                        mExpandedItems.add(item);
                    } else {
                        mExpandedItems.remove(item);
                    }
                    msgExpandTv.setExpand(isExpand);
                }
            });
            // Both branches keep the link spans attached by UrlUtils.linkify through emoji
            // conversion, so the links in the text reach the view.
            SpannableStringBuilder spannable = UrlUtils.linkify(item.getContent());
            // With mentions present, emoji are converted first and a trailing space is added. Then
            // UrlUtils.highlightAtUsers marks the mentioned users in the result and gives each one
            // a click handler.
            List<FriendAtModel> atList = item.getAt();
            if (atList != null && atList.size() > 0) {
                CharSequence content = spannable;
                CharSequence temp = EmojiUtils.text2Emoji(mContext, content, msgExpandTv.getContentTextSize());
                msgExpandTv.setText(UrlUtils.highlightAtUsers(mContext, atList, TextUtils.concat(temp, " "), new SpanAtUserCallBack() {
                    @Override
                    public void onClick(View view, FriendAtModel friendAtModel) {
                        try {
                            if (friendAtModel != null) {
                                // Only a mention with a non-blank wowo id opens the user page; any
                                // exception in the handler is printed and ignored.
                                if (!StringUtil.isBlank(friendAtModel.getWowo_id())) {
                                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                                    intent.putExtra("wowoid", friendAtModel.getWowo_id());
                                    launchActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }));
            } else {
                msgExpandTv.setText(EmojiUtils.text2Emoji(mContext, spannable, msgExpandTv.getContentTextSize()));
            }

            //动态详情不折叠
            if (mContext != null && mContext instanceof HFriendItemDetailsActivity) {
                // On the detail screen up to 10 lines show before folding; other screens keep the
                // view's own line count.
                msgExpandTv.setShowLines(10);
            }
            // 用户性别
            ImageView iv_sex = helper.getView(R.id.iv_sex);
            if (item.getSex() == 1) {
                iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            ImageView iv_top = helper.getView(R.id.iv_top);
            // 首页显示置顶标签
            if (mContext != null && mContext instanceof HMainActivity) {
                if (1 == item.getTop()) {
                    iv_top.setVisibility(View.VISIBLE);
                } else {
                    iv_top.setVisibility(View.GONE);
                }
            }
            ImageView avatarIv = helper.getView(R.id.iv_head);
            avatarIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the avatar sends the poster's wowoid to the callback's
                    // onCommentTextClick.
                    mFriendItemCallBack.onCommentTextClick(item.getWowoid());
                }
            });
            ImageUtils.loadImage(mContext, item.getIcon_url(), avatarIv);
            helper.<TextView>getView(R.id.tv_nickname).setText(item.getNickname());
            helper.<TextView>getView(R.id.tv_time).setText(item.getAdd_time());
            TextView tvCity = helper.getView(R.id.tv_city);
            if (!StringUtil.isBlank(item.getCity())) {
                tvCity.setText(item.getCity());
                tvCity.setVisibility(View.VISIBLE);
            } else {
                tvCity.setVisibility(View.GONE);
            }
            helper.<TextView>getView(R.id.tv_comment_num).setText("" + UtilsHelper.formatCount(item.getComment_num()));
            helper.<TextView>getView(R.id.tv_like_num).setText("" + UtilsHelper.formatCount(item.getLike_num()));
            final ImageView iv_room = helper.getView(R.id.iv_room);
            if (TextUtils.isEmpty(item.getIn_room_id())) {
                iv_room.setVisibility(View.GONE); //不显示房间
            } else {//跳转到房间
                // A room id that starts with "w" puts the icon in its selected state, so a
                // selector drawable can show a different room kind. Any other non-empty id shows
                // the unselected icon.
                if (item.getIn_room_id().startsWith("w")) {
                    iv_room.setSelected(true);
                } else {
                    iv_room.setSelected(false);
                }
                iv_room.setVisibility(View.VISIBLE);
                iv_room.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFriendItemCallBack.onDynamicUrlClick(item.getIn_room_id());
                    }
                });
            }
            RelativeLayout rl_more = helper.getView(R.id.rl_more);
            rl_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not at bind time, so it stays
                    // correct after earlier rows are inserted or removed.
                    mFriendItemCallBack.onDynamicItemOption(item, helper.getAdapterPosition());
                }
            });
            LinearLayout ll_v_line = helper.getView(R.id.ll_v_line);
            if (need_jubao) {
                rl_more.setVisibility(View.VISIBLE);
                ll_v_line.setVisibility(View.VISIBLE);
            } else {
                rl_more.setVisibility(View.GONE);
                ll_v_line.setVisibility(View.GONE);
            }
            helper.<ImageView>getView(R.id.iv_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the comment icon reports onDynamicItemLongPress with the current
                    // position and logs the comment-entry analytics event.
                    mFriendItemCallBack.onDynamicItemLongPress(item, helper.getAdapterPosition());
                    UmengEventUtils.trackEvent(mContext, "tj_comein_comment");//进入到动态评论界面事件
                }
            });

            //喜欢点击
            final ImageView iv_like = helper.getView(R.id.iv_like);
            if (item.getIs_like() == 1) {
                iv_like.setBackgroundResource(R.drawable.new_dynamic_icn_xihuan);
            } else {
                iv_like.setBackgroundResource(R.drawable.new_dynamic_icn_moren_xihuan);
            }
            // The like button and the like icon both call onDynamicItemClick. The icon and count
            // change later, through the REFRESH_LIKE payload.
            helper.getView(R.id.btn_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mFriendItemCallBack.onDynamicItemClick(item, helper.getAdapterPosition());
                }
            });
            iv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFriendItemCallBack.onDynamicItemClick(item, helper.getAdapterPosition());
                }
            });

            //头像有svga背景
            try {
                final SVGAImageView svga_head = helper.getView(R.id.svga_head);
                SVGAParser parser = new SVGAParser(mContext);
                // The tag holds the URL this view expects to show. Parsing finishes
                // asynchronously, and onComplete applies its result only if the tag still equals
                // that URL. Example: a row bound to URL A, then recycled for URL B, ignores A's
                // late result. Clearing the tag here also drops results for items with no frame.
                svga_head.setTag(R.id.svga_head, null);
                if (!StringUtils.isEmpty(item.getMic_head_id())) {
                    try {
                        svga_head.setVisibility(View.VISIBLE);
                        String str[] = item.getMic_head_id().split("###");
                        final String headUrl = str[1];
                        svga_head.setTag(R.id.svga_head, headUrl);
                        // Clearing the old drawable stops the previous item's animation from
                        // showing while the new one loads.
                        svga_head.setImageDrawable(null);
                        parser.parse(new URL(headUrl), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                if (!headUrl.equals(svga_head.getTag(R.id.svga_head))) {
                                    return;
                                }
                                try {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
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
                } else {
                    svga_head.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ImageView iv_light = helper.getView(R.id.iv_light);
                LogUtil.logTrace(item.getWd_ids());
                // Any exception from the badge lookup is caught, so the body below is still bound.
                showLight(iv_light, item.getWd_ids());
            } catch (Exception e) {
                e.printStackTrace();
            }

            switch (helper.getItemViewType()) {
                case FriendItemModel.ONE_PIC_ITEM: {
                    //动态一张大图
                    ImageView iv_big_img = helper.getView(R.id.iv_big_img);
                    // Only the first image is loaded, with corner radius 10 and a placeholder.
                    // Tapping opens the viewer with just that image at index 0.
                    final List<String> imgList = item.getImg_list();
                    if (imgList != null && imgList.size() > 0) {
                        GlideUtils.loadRoundedUrl(mContext, imgList.get(0), iv_big_img, 10, R.drawable.bg_amallzhanweitu);
                    }
                    iv_big_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (imgList != null && imgList.size() > 0) {
                                List<String> imgs = new ArrayList<>();
                                imgs.add(imgList.get(0));
                                lookImage(imgs, 0);
                            }
                        }
                    });
                    break;
                }
                //多张图模式
                case FriendItemModel.MUTI_PIC_ITEM: {
                    try {
                        // An empty or null list leaves the grid untouched. A recycled row can then
                        // keep the previous item's visibility and images.
                        if (item.getImg_list() != null && item.getImg_list().size() > 0) {
                            MultiImageView multiImagView = (MultiImageView) helper.getView(R.id.multiImagView);
                            multiImagView.setVisibility(View.VISIBLE);
                            multiImagView.setList(item.getImg_list());
                            multiImagView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The item's full list is passed with the tapped position, so
                                    // the viewer opens on that image.
                                    lookImage(item.getImg_list(), position);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
                }
                //语音动态
                case FriendItemModel.SOUND_ITEM: {
                    TextView tv_sound_time = helper.getView(R.id.tv_sound_time);
                    final ImageView iv_sound_anim = helper.getView(R.id.iv_sound_anim);
                    ImageView iv_sound_photo = helper.getView(R.id.iv_sound_photo);
                    final ImageView iv_sound_play = helper.getView(R.id.iv_sound_play);
                    ImageView iv_sound_back = helper.getView(R.id.iv_sound_back);
                    // Sound time is in seconds: it is formatted for display and multiplied by 1000
                    // for the callback. For example, 15 becomes 15000 ms.
                    final int time = item.getSound_time();
                    tv_sound_time.setText(MyCommonUtil.formatMinutesSeconds(time));
                    // The cast requires the iv_sound_anim background in the layout to be an
                    // animation-list. The same drawable is passed to the callback so the callback
                    // can start or stop it.
                    final AnimationDrawable animationDrawable = (AnimationDrawable) iv_sound_anim.getBackground();

                    GlideUtils.loadCroppedRoundedUrl(mContext, item.getIcon_url(), iv_sound_back, SizeUtils.dp2px(27), R.drawable.touming);
                    GlideUtils.loadCroppedRoundedUrl(mContext, item.getIcon_url(), iv_sound_photo, SizeUtils.dp2px(6), R.drawable.touming);
                    iv_sound_photo.setOnClickListener(new View.OnClickListener() {
                        //播放语音动态
                        @Override
                        public void onClick(View view) {
                            // The play button is marked selected before the callback starts
                            // playback; resetting it is left to the callback.
                            iv_sound_play.setSelected(true);
                            mFriendItemCallBack.onDynamicVoicePlay(view, animationDrawable, iv_sound_play, tv_sound_time, item.getSound_url(), time * 1000, helper.getAdapterPosition());
                        }
                    });

                    break;
                }
                //视频动态
                case FriendItemModel.VIDEO_PLAY: {
                    try {

                        VideoInfoModel info = item.getVideo_info();
                        // Size, source and cover are set only when both the video info and the
                        // video URL exist. Otherwise the player keeps whatever a recycled view
                        // held before.
                        if (info != null) {
                            FrameLayout fl_video = helper.getView(R.id.fl_video);
                            JzvdStdVolumeAfterFullscreen videoplayer = helper.getView(R.id.videoplayer);
                            videoplayer.setDynamicVideoPlayCallBack(new DynamicVideoPlayCallBack() {
                                @Override
                                public void onStartPlay() {
                                    mFriendItemCallBack.onDynamicItemToggle(item, true);
                                }
                            });
                            ViewGroup.LayoutParams flvideo_lt = fl_video.getLayoutParams();
                            ViewGroup.LayoutParams videoplayer_lt = videoplayer.getLayoutParams();
                            if (!StringUtil.isBlank(item.getVideo())) {
                                // Wider-than-tall videos get a 226×150 dp box. Taller or square
                                // ones get 154×234 dp. The frame and the player are both given the
                                // same size.
                                if (info.getWidth() > info.getHeight()) {//横屏视频
                                    flvideo_lt.width = SizeUtils.dp2px(226);
                                    flvideo_lt.height = SizeUtils.dp2px(150);
                                    fl_video.setLayoutParams(flvideo_lt);
                                    videoplayer_lt.width = SizeUtils.dp2px(226);
                                    videoplayer_lt.height = SizeUtils.dp2px(150);
                                    videoplayer.setLayoutParams(videoplayer_lt);
                                } else {//竖屏视频
                                    flvideo_lt.width = SizeUtils.dp2px(154);
                                    flvideo_lt.height = SizeUtils.dp2px(234);
                                    fl_video.setLayoutParams(flvideo_lt);
                                    videoplayer_lt.width = SizeUtils.dp2px(154);
                                    videoplayer_lt.height = SizeUtils.dp2px(234);
                                    videoplayer.setLayoutParams(videoplayer_lt);
                                }

                                // This is a static field on Jzvd, so setting it here affects the
                                // fullscreen orientation of every Jzvd player in the app.
                                Jzvd.FULLSCREEN_ORIENTATION = 1;
                                // The URL passes through the app's proxy cache server, so playback
                                // reads through a local cache. The source loops and is played with
                                // the IJK media engine.
                                String cacheUrl = HalanApplication.getProxyCacheServer(mContext).getProxyUrl(item.getVideo());
                                JZDataSource jzDataSource = new JZDataSource(cacheUrl, "");
                                jzDataSource.looping = true;
                                videoplayer.setUp(jzDataSource, 0, JZMediaIjk.class);
                                // The current adapter position is stored on the player so other
                                // code can match a playing video to its row.
                                videoplayer.positionInList = helper.getAdapterPosition();
                                // The cover is loaded only while the host activity is alive, since
                                // loading into a destroyed activity's context can fail.
                                if (!StringUtil.isBlank(info.getCover()) && !mContext.isDestroyed()) {
                                    GlideUtils.loadUrl(mContext, info.getCover(), videoplayer.posterImageView);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only Integer payloads are handled: REFRESH_LIKE redraws the like icon and count,
        // REFRESH_COMMENT_NUM redraws the comment count, and other values or types do nothing. An
        // empty payload list falls through to a full bind.
        if (payloads != null && payloads.size() > 0) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    // The model is read again at bind time, so the refresh shows values changed in
                    // the list after notifyItemChanged was called.
                    FriendItemModel item = getItem(position);
                    if (item != null) {
                        int type = ((Integer) payload).intValue();
                        if (type == REFRESH_LIKE) {
                            final ImageView iv_like = holder.getView(R.id.iv_like);
                            if (item.getIs_like() == 1) {
                                iv_like.setBackgroundResource(R.drawable.new_dynamic_icn_xihuan);
                            } else {
                                iv_like.setBackgroundResource(R.drawable.new_dynamic_icn_moren_xihuan);
                            }
                            ((TextView) holder.getView(R.id.tv_like_num)).setText("" + UtilsHelper.formatCount(item.getLike_num()));
                        } else if (type == REFRESH_COMMENT_NUM) {
                            ((TextView) holder.getView(R.id.tv_comment_num)).setText("" + UtilsHelper.formatCount(item.getComment_num()));
                        }
                    }
                }
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public void showLight(ImageView iv_light, String wd_ids) {
        try {
            if (iv_light == null) {
                return;
            }
            if (!StringUtils.isEmpty(wd_ids)) {
                String str[] = wd_ids.split("###");
                if (str.length > 1) {
                    String wdUrl = str[1];
                    GlideUtils.loadUrlWithPlaceholder(mContext, wdUrl, iv_light, R.drawable.touming);
                    iv_light.setVisibility(View.VISIBLE);
                } else {
                    iv_light.setVisibility(View.GONE);
                }

            } else {
                iv_light.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds PhotoModel entries and skips blank URLs. They are serialized to JSON under "img_json"
     * along with the start index and an empty "who_wowoid". If every URL is blank, no activity is
     * launched.
     */
    private void lookImage(List<String> iconList, int index) {
        Intent intent = new Intent(mContext, HLookPhotoActivity.class);
        List<PhotoModel> photoList = new ArrayList<>();
        for (int i = 0; i < iconList.size(); i++) {
            PhotoModel model = new PhotoModel();
            model.setImg(iconList.get(i));
            if (!StringUtils.isEmpty(iconList.get(i))) {
                photoList.add(model);
            }
        }
        if (photoList.size() > 0) {
            intent.putExtra("img_json", BaseJson.toJson(photoList));
            intent.putExtra("index", index);
            intent.putExtra("who_wowoid", "");
            mContext.launchActivity(intent);
        }

    }
}

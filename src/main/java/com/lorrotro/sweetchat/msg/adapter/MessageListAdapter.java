/*
 * Renders a chat conversation, held as a list of IM messages, into RecyclerView rows, choosing one
 * layout per message from its direction and its message type or custom attachment class.
 * getItemViewType maps each entry through getMsgViewType to an internal code, then through
 * getViewLayoutId to a layout id; that id is both the view type and what onCreateViewHolder
 * inflates. onBindViewHolder adds a time header and calls bindMsgView, which recomputes the code
 * and switches on it to fill the row. Text and voice rows may take a custom bubble from a user's
 * JSON extension parsed into UserQpModel, with backgrounds shared through AllQpCacheManager.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.velvaza.emoji.EmojiUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.IMReSendEvent;
import com.lorrotro.sweetchat.event.JsCallBackEvent;
import com.lorrotro.sweetchat.interfaces.BitmapCacheCallBack;
import com.lorrotro.sweetchat.model.JsModel;
import com.lorrotro.sweetchat.model.JumpGameEvent;
import com.lorrotro.sweetchat.model.UserQpModel;
import com.lorrotro.sweetchat.model.config.ConfigModel;
import com.lorrotro.sweetchat.msg.custom_msg.AddFriendAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.AddGxAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.CreateRoomAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.DecorateAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.DriftBottleAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.JumpH5Attachment;
import com.lorrotro.sweetchat.msg.custom_msg.SendGiftAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.StickerAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.TipsAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.UnionAttachment;
import com.lorrotro.sweetchat.msg.holder.RViewHolder;
import com.lorrotro.sweetchat.msg.inter.ChatEventCallBack;
import com.lorrotro.sweetchat.msg.inter.OnItemClickListener;
import com.lorrotro.sweetchat.msg.module.ChatSession;
import com.lorrotro.sweetchat.msg.nim.NimUserHandler;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.msg.share.ImageUtil;
import com.lorrotro.sweetchat.msg.share.ImageUtils;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.msg.view.ExpandImageView;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.AllQpCacheManager;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jsoup.helper.StringUtil;

/**
 * Row p is bound from entry p - 1 in both getItemViewType and onBindViewHolder, so row 3, for
 * example, shows mMessageList.get(2), while getItemCount reports the full list size. Taps are not
 * handled here: they go to ChatEventCallBack or OnItemClickListener, or are posted as events
 * through EventUtil.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RViewHolder> {
    /**
     * Typed as BaseActivity rather than a plain Context because binding uses its getStrRes,
     * getConfig, getSafeUser and launchActivity helpers; it is also the context handed to every
     * image loader and cache lookup.
     */
    public BaseActivity mContext;
    /**
     * The caller's list is stored by reference, not copied, so changes the caller makes show up
     * here; RecyclerView only learns of them through the usual notify calls on this adapter.
     */
    public List<IMMessage> mMessageList;
    /**
     * Supplies both parties: getChatInfo is the peer whose avatar and extension decorate incoming
     * rows, getMyInfo is the local user for every other direction, and getChatAccount is passed to
     * the friend and Gx answer callbacks.
     */
    public ChatSession mChatSession;
    public ChatUtils mChatUtils;
    /**
     * Formats a message time to minute precision for the header row; Locale.US keeps the digits
     * and separators the same whatever the device language is.
     */
    public SimpleDateFormat mDateFormat;
    /**
     * Stays null until setOnItemClickListener is called; each click handler reads this field at
     * click time and checks it for null, so a listener set later also reaches rows that are
     * already bound.
     */
    public OnItemClickListener mItemClickListener;
    public LayoutInflater mInflater;
    /**
     * Decoded once in the constructor and shared by every default text bubble, which wraps them in
     * a new NinePatchDrawable on each bind. CleanBitmapCache recycles and nulls both, so it must
     * only run once no more text rows will be bound.
     */
    public Bitmap bitmap_left, bitmap_right;
    /**
     * Receives the actions a row cannot finish itself: avatar taps, room entry, friend, union and
     * Gx answers, decorate buttons, activity links and gift playback.
     */
    public ChatEventCallBack mChatEventCallBack;
    /**
     * When true, binding an incoming AddFriendAttachment overwrites its state with "2", so the row
     * shows the agreed result instead of the accept and refuse buttons.
     */
    public boolean mIsFriend;

    /**
     * Sets every field the binders rely on except mItemClickListener; the two default bubble
     * bitmaps are decoded here once per adapter rather than on each bind.
     */
    public MessageListAdapter(BaseActivity context, List<IMMessage> messagesList, ChatSession chatSession, ChatEventCallBack chatEventCallBack, boolean isFriend) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mChatUtils = new ChatUtils(context);
        this.mMessageList = messagesList;
        this.mChatSession = chatSession;
        this.mChatEventCallBack = chatEventCallBack;

        this.mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        this.mIsFriend = isFriend;

        // Keeping these nine-patch resources as decoded bitmaps lets getNinePatchChunk read their
        // stretch data later, when the default text bubble builds its NinePatchDrawable.
        bitmap_left = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.message_bth_ic_bubble_default);
        bitmap_right = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.message_btn_ic_bubble_default_right);
    }

    /**
     * viewType is already a layout resource id produced by getItemViewType through
     * getViewLayoutId, so it is inflated directly. Passing false defers attaching to RecyclerView,
     * while the parent still supplies the layout params that setLayoutParams later edits.
     */
    @Override
    public RViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(viewType, parent, false);
        return new RViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(final RViewHolder holder, int position) {
        // Any exception during binding is caught and printed, so a failing row keeps whatever the
        // recycled view showed before instead of stopping the list.
        try {
            // Only message entries are bound; a header entry with a null uuid keeps its inflated
            // time layout untouched.
            if (mMessageList.get(position - 1).getUuid() != null) {
                long time = 0;
                long lastTime = 0;
                try {
                    // The first message row has no earlier entry to compare with, so lastTime
                    // stays 0 for it.
                    if (position > 1) {
                        lastTime = mMessageList.get(position - 2).getTime();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    time = mMessageList.get(position - 1).getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Logs the previous and current entries' content under the test_msg tag; this has
                // its own catch, so a logging failure cannot skip the header logic below.
                try {
                    if (position > 1) {
                        LogUtil.logLongTagged("test_msg", "index-2的信息===" + mMessageList.get(position - 2).getContent());
                    }
                    LogUtil.logLongTagged("test_msg", "index-1的信息===" + mMessageList.get(position - 1).getContent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long interval;
                interval = time - lastTime;
                // The header shows only when at least one minute separates this message from the
                // previous entry. A previous time of 100000 ms and a current time of 150000 ms
                // give 50000, which hides it; a current time of 170000 gives 70000 and shows the
                // formatted current time. For row 1, lastTime is 0, so the interval equals the
                // message's own timestamp.
                if (interval < 1000 * 60) {
                    holder.findTextView(R.id.tv_msg_time).setVisibility(View.GONE);
                } else {
                    holder.setText2(R.id.tv_msg_time, mDateFormat.format(new Date(time)));
                    holder.findTextView(R.id.tv_msg_time).setVisibility(View.VISIBLE);
                }

                bindMsgView(holder, mMessageList.get(position - 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    /**
     * Returns a layout resource id rather than a small type code, so onCreateViewHolder can
     * inflate it directly and rows that end in the same layout share recycled views. For example,
     * a violation-marked incoming text and a violation-marked incoming image both yield
     * msg_item_text_warn and therefore one view type.
     */
    @Override
    public int getItemViewType(int position) {
        // entries without a uuid are shown as a time row
        if (mMessageList.get(position - 1).getUuid() == null) {
            return R.layout.msg_item_msg_list_time;
        }
        return getViewLayoutId(getMsgViewType(mMessageList.get(position - 1).getDirect(),
                mMessageList.get(position - 1).getMsgType(), mMessageList.get(position - 1)), mMessageList.get(position - 1));
    }

    /**
     * Fills one message row in four steps: the avatar and its tap action, the sender's UserQpModel
     * from their user extension, the sending progress indicator, and then a switch on the same
     * internal code getItemViewType used. That switch is what lets each branch cast the attachment
     * to the class its code was chosen for.
     */
    private void bindMsgView(RViewHolder holder, IMMessage message) {
        // 绑定头像
        ImageView ivHead = holder.findImageView(R.id.iv_head_picture);
        // Layouts without iv_head_picture skip the avatar step entirely.
        if (ivHead != null) {
            // 动态绑定头像
            if (message.getDirect() == MsgDirectionEnum.In) {
                // 接收方头像
                String imagUrl = getHeadIcon(mChatSession.getChatInfo().getAvatar(), mChatSession.getChatInfo().getAccount());
                // getHeadIcon prefers a non-empty avatar cached in NimUserHandler for the account
                // over the avatar held in the chat session.
                ImageUtils.loadImage(mContext, imagUrl, ivHead);
                // Tapping an incoming avatar calls onRetryClick and tapping an outgoing one calls
                // onReEditClick; what those do is up to the ChatEventCallBack implementation.
                ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mChatEventCallBack.onRetryClick();
                    }
                });
            } else {
                // 发送方头像
                String headIconUrl = getHeadIcon(mChatSession.getMyInfo().getAvatar(),
                        mChatSession.getMyInfo().getAccount());

                ImageUtils.loadImage(mContext, headIconUrl, ivHead);
                ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mChatEventCallBack.onReEditClick();
                    }
                });
            }

        }
        // Stays null when the sender has no extension or it fails to parse; the text and voice
        // branches treat null as the plain default bubble.
        UserQpModel userQpModel = null;
        if (message.getDirect() == MsgDirectionEnum.In) {
            // The extension read belongs to the row's sender: the peer for incoming rows and the
            // local user otherwise. The empty string passed as the default means there is no
            // bubble model.
            String im_qp_card_extension = getExtJosn("", mChatSession.getChatInfo().getAccount());
            LogUtil.logLongTagged("test_im_qp", "IM中接收到的云信名片====" + im_qp_card_extension);
            if (!StringUtils.isEmpty(im_qp_card_extension)) {
                try {
                    userQpModel = BaseJson.parseObject(UserQpModel.class, im_qp_card_extension);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            String im_qp_card_extension = getExtJosn("", mChatSession.getMyInfo().getAccount());
            LogUtil.logLongTagged("test_im_qp", "IM中接收到的云信名片====" + im_qp_card_extension);
            if (!StringUtils.isEmpty(im_qp_card_extension)) {
                try {
                    userQpModel = BaseJson.parseObject(UserQpModel.class, im_qp_card_extension);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs for every message kind and shows progress_status while ChatUtils reports the
        // message as still sending.
        updateMsgState(holder, message);
        final UserQpModel finalUserQpModel = userQpModel;
        // The code is recomputed from the message rather than taken from the holder, so it must
        // keep matching getItemViewType's choice; if the two disagreed, a branch would look up
        // view ids its inflated layout does not have.
        switch (getMsgViewType(message.getDirect(), message.getMsgType(), message)) {
            case MSG_TEXT_L:
            case MSG_TEXT_R: {
                // Retry visibility and the retry tap are set only for text, image, voice and
                // sticker rows; the icon appears when the send status is fail.
                updateRetryState(holder, message);
                setRetryListener(holder, message);
                TextView tvChatMsg = holder.findTextView(R.id.tv_chat_msg);
                // A remote extension whose ext value is "ViolationMsg" marks a warning: the text
                // is grey on the warn background and the custom bubble is skipped. Incoming ones
                // also get the msg_item_text_warn layout from getViewLayoutId; outgoing ones keep
                // the right text layout but are still styled here.
                if ("ViolationMsg".equals(getWarnType(message))) {
                    tvChatMsg.setTextColor(0xFF666666);
                    tvChatMsg.setBackgroundResource(R.drawable.msg_bg_warn_round);
                } else {
                    try {
                        RelativeLayout rlSmall = holder.findRelativeLayout(R.id.rl_small);
                        RelativeLayout rlBig = holder.findRelativeLayout(R.id.rl_big);
                        ImageView iv_right_top_icon = holder.findImageView(R.id.iv_right_top_icon);
                        ImageView iv_left_bottom_icon = holder.findImageView(R.id.iv_left_bottom_icon);
                        ImageView iv_right_bottom_icon = holder.findImageView(R.id.iv_right_bottom_icon);
                        ImageView iv_left_top_icon = holder.findImageView(R.id.iv_left_top_icon);

                        // A custom bubble applies only when the sender's model has a non-empty
                        // msg_bg. A qp_type of "1" swaps every view reference to its _big
                        // counterpart and shows rl_big instead of rl_small; any other qp_type
                        // keeps the small set. Either way, the views styled below belong to the
                        // group that is visible.
                        if (finalUserQpModel != null && !StringUtils.isEmpty(finalUserQpModel.getMsg_bg())) {
                            if ("1".equals(finalUserQpModel.getQp_type())) {
                                tvChatMsg = holder.findTextView(R.id.tv_chat_msg_big);
                                iv_right_top_icon = holder.findImageView(R.id.iv_right_top_icon_big);
                                iv_right_bottom_icon = holder.findImageView(R.id.iv_right_bottom_icon_big);
                                iv_left_top_icon = holder.findImageView(R.id.iv_left_top_icon_big);
                                iv_left_bottom_icon = holder.findImageView(R.id.iv_left_bottom_icon_big);
                                rlSmall.setVisibility(View.GONE);
                                rlBig.setVisibility(View.VISIBLE);
                            } else {
                                rlBig.setVisibility(View.GONE);
                                rlSmall.setVisibility(View.VISIBLE);
                            }
                            String qp_bj = finalUserQpModel.getMsg_bg();
                            // An empty msg_color falls back to msg_name_color. Color.parseColor
                            // throws IllegalArgumentException on an unparseable value; the
                            // enclosing catch absorbs it and skips the rest of the bubble styling,
                            // while the text at the end of this case is still set.
                            if (!StringUtils.isEmpty(finalUserQpModel.getMsg_color())) {
                                tvChatMsg.setTextColor(Color.parseColor(finalUserQpModel.getMsg_color()));
                            } else {
                                tvChatMsg.setTextColor(mContext.getResources().getColor(R.color.msg_name_color));
                            }

                            // Bubble backgrounds are cached under their msg_bg URL. On a hit, the
                            // bitmap is applied at once; on a miss, loadBackgroundUrl fetches it
                            // and the callback stores the result under the file_url it reports, so
                            // later rows with the same background can take the cached path.
                            Bitmap msg_bg = AllQpCacheManager.getInstance(mContext).getBitmapCache().get(finalUserQpModel.getMsg_bg());
                            if (getMsgViewType(message.getDirect(), message.getMsgType(), message) == MSG_TEXT_L) {
                                if (msg_bg != null) {
                                    LogUtil.logLongTagged("test_msg", "手撸缓存生效！！！");
                                    try {
                                        UtilsHelper.setBackgroundBitmap(mContext, tvChatMsg, msg_bg);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    LogUtil.logLongTagged("test_msg", "当前URL图片无缓存，开始加载！！！");
                                    try {
                                        UtilsHelper.loadBackgroundUrl(mContext, tvChatMsg, qp_bj, new BitmapCacheCallBack() {
                                            @Override
                                            public void onBitmapCallBack(String file_url, Bitmap bm) {
                                                //回调以后，把当前的图片放到缓存中
                                                try {
                                                    AllQpCacheManager.getInstance(mContext).putBitmap(file_url, bm);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Outgoing rows use the WithFlag variants with the flag set to
                                // true, for both the cached and the downloaded background, while
                                // incoming rows use the plain calls.
                                boolean mNeedMirror = true;
                                if (msg_bg != null) {
                                    LogUtil.logLongTagged("test_msg", "手撸缓存生效！！！");
                                    try {
                                        UtilsHelper.setBackgroundBitmapWithFlag(mContext, tvChatMsg, msg_bg, mNeedMirror);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    LogUtil.logLongTagged("test_msg", "当前URL图片无缓存，开始加载！！！");
                                    try {
                                        UtilsHelper.loadBackgroundUrlWithFlag(mContext, tvChatMsg, qp_bj, new BitmapCacheCallBack() {
                                            @Override
                                            public void onBitmapCallBack(String file_url, Bitmap bm) {
                                                //回调以后，把当前的图片放到缓存中
                                                try {
                                                    AllQpCacheManager.getInstance(mContext).putBitmap(file_url, bm);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }, mNeedMirror);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // Each of the four corner icons gets its URL when one is set and the
                            // touming drawable otherwise, so a recycled row does not keep a corner
                            // icon from the message it showed before.
                            if (!StringUtils.isEmpty(finalUserQpModel.getMsg_r_t())) {
                                GlideUtils.loadUrlGifAware(mContext, finalUserQpModel.getMsg_r_t(), iv_right_top_icon);
                            } else {
                                GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_right_top_icon);
                            }
                            if (!StringUtils.isEmpty(finalUserQpModel.getMsg_l_b())) {
                                GlideUtils.loadUrlGifAware(mContext, finalUserQpModel.getMsg_l_b(), iv_left_bottom_icon);
                            } else {
                                GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_left_bottom_icon);
                            }
                            if (!StringUtils.isEmpty(finalUserQpModel.getMsg_r_b())) {
                                GlideUtils.loadUrlGifAware(mContext, finalUserQpModel.getMsg_r_b(), iv_right_bottom_icon);
                            } else {
                                GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_right_bottom_icon);
                            }
                            if (!StringUtils.isEmpty(finalUserQpModel.getMsg_l_t())) {
                                GlideUtils.loadUrlGifAware(mContext, finalUserQpModel.getMsg_l_t(), iv_left_top_icon);
                            } else {
                                GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_left_top_icon);
                            }
                        } else {
                            // Without a custom bubble, the small layout is shown and the shared
                            // default bitmap is wrapped in a new NinePatchDrawable with an empty
                            // padding Rect: left for incoming, right for outgoing. The text turns
                            // white and all four corner icon backgrounds are reset to touming.
                            LogUtil.logDebug("shfhsjaghajksg");
                            rlBig.setVisibility(View.GONE);
                            rlSmall.setVisibility(View.VISIBLE);

                            if (getMsgViewType(message.getDirect(), message.getMsgType(), message) == MSG_TEXT_L) {
                                byte[] chunk_left = bitmap_left.getNinePatchChunk();
                                NinePatchDrawable np_drawable_left = new NinePatchDrawable(mContext.getResources(), bitmap_left, chunk_left,
                                        new Rect(), null);
                                tvChatMsg.setBackground(np_drawable_left);

                            } else {
                                byte[] chunk_right = bitmap_right.getNinePatchChunk();
                                NinePatchDrawable np_drawable_right = new NinePatchDrawable(mContext.getResources(), bitmap_right, chunk_right,
                                        new Rect(), null);
                                tvChatMsg.setBackground(np_drawable_right);
                            }
                            tvChatMsg.setTextColor(mContext.getResources().getColor(R.color.white));
                            iv_left_top_icon.setBackgroundResource(R.drawable.touming);
                            iv_left_bottom_icon.setBackgroundResource(R.drawable.touming);
                            iv_right_top_icon.setBackgroundResource(R.drawable.touming);
                            iv_right_bottom_icon.setBackgroundResource(R.drawable.touming);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Set after the styling try block, so the content still appears when bubble
                // styling fails; EmojiUtils converts the content into emoji-aware text at the
                // view's current text size.
                tvChatMsg.setText(EmojiUtils.text2Emoji(mContext, message.getContent(), tvChatMsg.getTextSize()));
                // Because tvChatMsg may have been switched to tv_chat_msg_big above, the text and
                // this tap listener land on whichever bubble is visible; the text row passes an
                // empty extra string to the item listener.
                tvChatMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(holder, message, "");
                        }
                    }
                });

                break;
            }
            case MSG_IMG_L:
            case MSG_IMG_R: {
                updateRetryState(holder, message);
                setRetryListener(holder, message);
                // The cast relies on image messages carrying an ImageAttachment, since MSG_IMG
                // codes come only from MsgTypeEnum.image.
                ImageAttachment imgAttachment = (ImageAttachment) message.getAttachment();
                ExpandImageView ivMsgImg = (ExpandImageView) holder.findImageView(R.id.iv_msg_img);

                String path = imgAttachment.getPath();
                String thumbPath = imgAttachment.getThumbPath();
                String url = imgAttachment.getUrl();
                String thumbUrl = imgAttachment.getThumbUrl();
                String ext = imgAttachment.getExtension();

                // The remote url is passed as the image to show; when it is null,
                // loadThumbnailImage shows the default placeholder instead, after sizing the view
                // from the attachment's dimensions.
                loadThumbnailImage(message, url, ivMsgImg, imgAttachment);

                ivMsgImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(holder, message, "");
                        }
                    }
                });

                break;
            }

            case MSG_CREATE_ROOM_L:
            case MSG_CREATE_ROOM_R: {
                final CreateRoomAttachment creatRoomAttachment = (CreateRoomAttachment) message.getAttachment();
                ImageView ivRoomIcon = holder.findImageView(R.id.room_icon_iv_id);
                ImageUtils.loadImageWithPlaceholder(mContext, creatRoomAttachment.getRoomIcon(), ivRoomIcon, 5);

                RelativeLayout btnEnter = holder.findRelativeLayout(R.id.enter_room_rl_id);
                final String roomInfo = creatRoomAttachment.getRoomInfo();
                // A game invitation carries the game's roomInfo and no room id. A shared room
                // carries its id (and its notice as roomInfo) and is entered through onTeamClick.
                if (StringUtils.isEmpty(creatRoomAttachment.getRoomId()) && !StringUtils.isEmpty(roomInfo)) {
                    // Game invitations show the join_game title in place of a room name.
                    holder.setText2(R.id.room_title_tv_id, mContext.getStrRes(R.string.join_game));
                    btnEnter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap does nothing unless the app config has a non-empty
                            // h5_room_url. When the OPEN_GAME preference is null or "0", the room
                            // info is first saved under OPEN_GAME_INFO and a JumpGameEvent
                            // carrying the URL is posted. Whenever the config check passes, a
                            // JsCallBackEvent then follows, holding a JsModel of type "10" with
                            // the room info, serialised to JSON.
                            ConfigModel configModel = mContext.getConfig();
                            if (configModel != null && !StringUtils.isEmpty(configModel.getH5_room_url())) {
                                Object isNew = SharedPreferencesUtils.getPreference(mContext, "OPEN_GAME", "0");
                                if (isNew == null || "0".equals(isNew)) {
                                    SharedPreferencesUtils.putPreference(mContext, "OPEN_GAME_INFO", roomInfo);

                                    JumpGameEvent jumpGameEvent = new JumpGameEvent();
                                    jumpGameEvent.setH5_room_url(configModel.getH5_room_url());
                                    EventUtil.postEvent(jumpGameEvent);

                                }
                                JsModel jsModel = new JsModel();
                                jsModel.setType("10");
                                jsModel.setRoom_info(roomInfo);
                                String data = BaseJson.toJson(jsModel);
                                JsCallBackEvent jsCallBackEvent = new JsCallBackEvent();
                                jsCallBackEvent.setData(data);
                                EventUtil.postEvent(jsCallBackEvent);

                            }
                        }
                    });
                } else {
                    // A shared room shows its name; the tap shows a toast and then hands the room
                    // id to onTeamClick.
                    holder.setText2(R.id.room_title_tv_id, creatRoomAttachment.getRoomName());
                    btnEnter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.jinrufangjian_e4d272234f70f37e4803209841e96e2e));
                            mChatEventCallBack.onTeamClick(creatRoomAttachment.getRoomId());
                        }
                    });
                }

                break;
            }

            case MSG_AUDIO_L:
            case MSG_AUDIO_R: {
                // A bottle_voice value of "1" in the remote extension selects the drift bottle
                // layout in getViewLayoutId and driftVoice here. Any other value, a null one, or
                // no extension at all selects the regular voice layout and baseVoice, which also
                // receives the sender's bubble model.
                updateRetryState(holder, message);
                setRetryListener(holder, message);
                final AudioAttachment audioAttachment = (AudioAttachment) message.getAttachment();
                String voiceType = getVoiceType(message);
                if ("1".equals(voiceType)) {
                    driftVoice(holder, message, audioAttachment);
                } else {
                    baseVoice(holder, message, audioAttachment, getMsgViewType(message.getDirect(), message.getMsgType(), message), finalUserQpModel);
                }
                break;
            }

            // Video and location rows inflate their layouts but get nothing beyond the avatar and
            // the progress indicator.
            case MSG_VIDEO_L:
            case MSG_VIDEO_R:
                break;

            case MSG_LOC_L:
            case MSG_LOC_R:
                break;

            case ADD_FRIEND_L:
                // Accept passes 2 and refuse passes 3 to onAddFriendClick, the same codes the
                // state check below reads: "2" shows the agree result, "3" the refuse result, and
                // any other state shows both buttons.
                final AddFriendAttachment addFriendAttachment = (AddFriendAttachment) message.getAttachment();


                LogUtil.logLongTagged("test_msg", "mIsFriend=============" + mIsFriend);
                // setState changes the attachment object this message holds in memory; this
                // adapter does not persist the change.
                if (mIsFriend) {
                    addFriendAttachment.setState("2");
                }
                RelativeLayout addFriendRl = holder.findRelativeLayout(R.id.add_friend_rl_id);
                RelativeLayout cancelFriendRl = holder.findRelativeLayout(R.id.cancel_friend_rl_id);
                RelativeLayout resultRl = holder.findRelativeLayout(R.id.result_rl_id);
                LinearLayout addFriendLiear = holder.findLinearLayout(R.id.add_friend_liear_id);
                TextView resultTv = holder.findTextView(R.id.result_tv_id);
                if (addFriendAttachment != null) {
                    if ("2".equals(addFriendAttachment.getState())) {
                        resultRl.setVisibility(View.VISIBLE);
                        addFriendLiear.setVisibility(View.GONE);
                        resultTv.setText(R.string.agree);
                    } else if ("3".equals(addFriendAttachment.getState())) {
                        resultRl.setVisibility(View.VISIBLE);
                        addFriendLiear.setVisibility(View.GONE);
                        resultTv.setText(R.string.refuse);
                    } else {
                        resultRl.setVisibility(View.GONE);
                        addFriendLiear.setVisibility(View.VISIBLE);
                    }

                    addFriendRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mChatEventCallBack.onAddFriendClick(addFriendAttachment, message, mChatSession.getChatAccount(), 2);
                        }
                    });
                    cancelFriendRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mChatEventCallBack.onAddFriendClick(addFriendAttachment, message, mChatSession.getChatAccount(), 3);
                        }
                    });

                }

                break;
            // Outgoing friend requests have a layout but no bound content or actions.
            case ADD_FRIEND_R:

                break;
            case DECORATE_L:
                // The cancel button reports onBlankClick, and the preview button reports
                // onLinkClick with the decorate id, animation name and gift type; the outgoing
                // variant below shows only the icon.
                final DecorateAttachment decorateAttachment = (DecorateAttachment) message.getAttachment();
                ImageView decorateIconIv = holder.findImageView(R.id.decorate_icon_iv_id);
                GlideUtils.loadUrlDefault(mContext, decorateAttachment.getDecorateIcon(), decorateIconIv);

                RelativeLayout decorateRl = holder.findRelativeLayout(R.id.cancel_decorate_rl_id);
                decorateRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mChatEventCallBack.onBlankClick();
                    }
                });

                RelativeLayout previewRl = holder.findRelativeLayout(R.id.add_decorate_rl_id);
                previewRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mChatEventCallBack.onLinkClick(decorateAttachment.getDecorateId(), decorateAttachment.getAnimationName(), decorateAttachment.getGift_type());
                    }
                });

                break;
            case DECORATE_R:
                DecorateAttachment decorateAttachment2 = (DecorateAttachment) message.getAttachment();
                ImageView decorateIconIv2 = holder.findImageView(R.id.decorate_icon_iv_id);
                GlideUtils.loadUrlDefault(mContext, decorateAttachment2.getDecorateIcon(), decorateIconIv2);
                break;

            case STICKER_L:
            case STICKER_R:
                // Stickers load from app assets through getStickerUri; when either the category or
                // the name is empty, the image view is left as it was.
                updateRetryState(holder, message);
                setRetryListener(holder, message);
                StickerAttachment stickerAttachment = (StickerAttachment) message.getAttachment();
                ImageView ivSticker = holder.findImageView(R.id.sticker_iv_id);
                String category = stickerAttachment.getStickerCategory();
                String item = stickerAttachment.getStickerName();
                if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(item)) {
                    String uri = getStickerUri(category, item);
                    GlideUtils.loadUrlDefault(mContext, uri, ivSticker);
                }
                break;

            case UNION_L:
                // Union invitations use codes 1 and 2. States "1" and "2" each show a result text
                // and any other state shows the buttons; the add and cancel buttons pass 1 and 2,
                // with the union id, to onUnionClick.
                final UnionAttachment unionAttachment = (UnionAttachment) message.getAttachment();
                RelativeLayout addUnionRl = holder.findRelativeLayout(R.id.add_union_rl_id);
                RelativeLayout cancelUnionRl = holder.findRelativeLayout(R.id.cancel_union_rl_id);
                RelativeLayout resultUnionRl = holder.findRelativeLayout(R.id.result_rl_id);
                LinearLayout unionLiear = holder.findLinearLayout(R.id.add_union_liear_id);
                TextView unionResultTv = holder.findTextView(R.id.result_tv_id);
                if (unionAttachment != null) {
                    if ("1".equals(unionAttachment.getUnionState())) {
                        resultUnionRl.setVisibility(View.VISIBLE);
                        unionLiear.setVisibility(View.GONE);
                        unionResultTv.setText(mContext.getStrRes(R.string.yijiaru_7117857b793a57067aa3cfc66008afbf));
                    } else if ("2".equals(unionAttachment.getUnionState())) {
                        resultUnionRl.setVisibility(View.VISIBLE);
                        unionLiear.setVisibility(View.GONE);
                        unionResultTv.setText(mContext.getStrRes(R.string.weijiaru_ae17005c0c8e3242edb863bae01100d9));
                    } else {
                        resultUnionRl.setVisibility(View.GONE);
                        unionLiear.setVisibility(View.VISIBLE);
                    }
                    addUnionRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mChatEventCallBack.onUnionClick(unionAttachment, message, unionAttachment.getUnionId(), 1);
                        }
                    });
                    cancelUnionRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mChatEventCallBack.onUnionClick(unionAttachment, message, unionAttachment.getUnionId(), 2);
                        }
                    });

                }

                break;
            case UNION_R:

                break;

            // Tips and drift bottle custom messages rely on their layouts alone; no fields are
            // filled here.
            case TIPS_L:
            case TIPS_R:

                break;

            case DRIFT_BOTTLE_L:
            case DRIFT_BOTTLE_R:

                break;

            case MSG_JUMP_H5_L:
            case MSG_JUMP_H5_R:
                // Activity messages log each attachment field and then fill the card. The title
                // and button text are concatenated with an empty string, so a null value shows as
                // the text "null" rather than an empty view. The button passes the activity URL to
                // onAccountClick.
                LogUtil.logLongTagged("test_msg", "有一条活动消息！！！！");
                final JumpH5Attachment jumpH5Attachment = (JumpH5Attachment) message.getAttachment();
                LogUtil.logLongTagged("test_msg", "jumpH5Attachment.getActive_title()===" + jumpH5Attachment.getActive_title());
                LogUtil.logLongTagged("test_msg", "jumpH5Attachment.getActive_img()===" + jumpH5Attachment.getActive_img());
                LogUtil.logLongTagged("test_msg", "jumpH5Attachment.getActive_bottom()===" + jumpH5Attachment.getActive_bottom());
                LogUtil.logLongTagged("test_msg", "jumpH5Attachment.getActive_url()===" + jumpH5Attachment.getActive_url());
                LogUtil.logLongTagged("test_msg", "jumpH5Attachment.getWowoid()===" + jumpH5Attachment.getWowoid());
                LogUtil.logLongTagged("test_msg", "jumpH5Attachment.getTo_wowoid()===" + jumpH5Attachment.getTo_wowoid());
                holder.setText2(R.id.room_content_tv_id, jumpH5Attachment.getActive_des());
                holder.setText2(R.id.room_title_tv_id, "" + jumpH5Attachment.getActive_title());
                ImageView ivRoomIcon2 = holder.findImageView(R.id.room_icon_iv_id);
                ImageUtils.loadImageWithPlaceholder(mContext, jumpH5Attachment.getActive_img(), ivRoomIcon2, 5);
                holder.setText2(R.id.enter_room_tv_id, "" + jumpH5Attachment.getActive_bottom());
                RelativeLayout jumpH5Rl = holder.findRelativeLayout(R.id.enter_room_rl_id);
                jumpH5Rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mChatEventCallBack.onAccountClick(jumpH5Attachment.getActive_url());
                    }
                });
                break;

            case ADD_GX_L:
                // An incoming Gx request shows two user cards, each with an icon, nickname and
                // tag. A tag of exactly "cp" or "CP" marks its view selected, so "Cp" does not.
                // States and buttons follow the friend request: "2" agreed, "3" refused, and the
                // buttons pass 2 and 3 to onAddGxClick with the chat account.
                final AddGxAttachment addGxAttachment = (AddGxAttachment) message.getAttachment();
                RelativeLayout addGxRl = holder.findRelativeLayout(R.id.add_friend_rl_id);
                RelativeLayout cancelGxRl = holder.findRelativeLayout(R.id.cancel_friend_rl_id);
                RelativeLayout gxRl = holder.findRelativeLayout(R.id.result_rl_id);
                LinearLayout gxLiear = holder.findLinearLayout(R.id.add_friend_liear_id);
                TextView gxResultTv = holder.findTextView(R.id.result_tv_id);


                ImageView iv_left_icon = holder.findImageView(R.id.iv_left_icon);
                TextView tv_left_nickname = holder.findTextView(R.id.tv_left_nickname);
                TextView tv_left_gx = holder.findTextView(R.id.tv_left_gx);
                ImageView iv_right_icon = holder.findImageView(R.id.iv_right_icon);
                TextView tv_right_nickname = holder.findTextView(R.id.tv_right_nickname);
                TextView tv_right_gx = holder.findTextView(R.id.tv_right_gx);
                TextView tv_desc = holder.findTextView(R.id.app_name_id);

                GlideUtils.loadUrl(mContext, addGxAttachment.getM_user_icon(), iv_left_icon);
                GlideUtils.loadUrl(mContext, addGxAttachment.getTo_user_icon(), iv_right_icon);
                tv_left_nickname.setText(addGxAttachment.getM_user_nickname());
                tv_right_nickname.setText(addGxAttachment.getTo_user_nickname());

                String left_tag = addGxAttachment.getLeft_tag();
                tv_left_gx.setText(left_tag);
                String right_tag = addGxAttachment.getRight_tag();
                tv_right_gx.setText(right_tag);
                if ("cp".equals(left_tag) || "CP".equals(left_tag)) {
                    tv_left_gx.setSelected(true);
                } else {
                    tv_left_gx.setSelected(false);
                }
                if ("cp".equals(right_tag) || "CP".equals(right_tag)) {
                    tv_right_gx.setSelected(true);
                } else {
                    tv_right_gx.setSelected(false);
                }
                tv_desc.setText(addGxAttachment.getMsg());

                if (addGxAttachment != null) {
                    // Tapping either icon builds its own Intent for HUserPageActivity with that
                    // user's wowoid extra; a failure while launching is caught and printed inside
                    // the handler.
                    iv_left_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent = new Intent(mContext, HUserPageActivity.class);
                                intent.putExtra("wowoid", addGxAttachment.getM_user_wowoid());
                                mContext.launchActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    iv_right_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent = new Intent(mContext, HUserPageActivity.class);
                                intent.putExtra("wowoid", addGxAttachment.getTo_user_wowoid());
                                mContext.launchActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    if ("2".equals(addGxAttachment.getState())) {
                        gxRl.setVisibility(View.VISIBLE);
                        gxLiear.setVisibility(View.GONE);
                        gxResultTv.setText(mContext.getStrRes(R.string.yitongyi_3b8eb3c941f0d86eb059f3e78a65cc77));
                    } else if ("3".equals(addGxAttachment.getState())) {
                        gxRl.setVisibility(View.VISIBLE);
                        gxLiear.setVisibility(View.GONE);
                        gxResultTv.setText(mContext.getStrRes(R.string.yijujue_81233d755c7d3674e3776fe56b39ef83));
                    } else {
                        gxRl.setVisibility(View.GONE);
                        gxLiear.setVisibility(View.VISIBLE);
                    }
                    addGxRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mChatEventCallBack.onAddGxClick(addGxAttachment, message, mChatSession.getChatAccount(), 2);
                        }
                    });
                    cancelGxRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mChatEventCallBack.onAddGxClick(addGxAttachment, message, mChatSession.getChatAccount(), 3);
                        }
                    });
                }

                break;
            case ADD_GX_R:
                // The outgoing Gx card repeats the display and the icon taps but binds no state or
                // answer buttons.
                final AddGxAttachment addGxAttachment2 = (AddGxAttachment) message.getAttachment();
                ImageView iv_left_icon2 = holder.findImageView(R.id.iv_left_icon);
                TextView tv_left_nickname2 = holder.findTextView(R.id.tv_left_nickname);
                TextView tv_left_gx2 = holder.findTextView(R.id.tv_left_gx);
                ImageView iv_right_icon2 = holder.findImageView(R.id.iv_right_icon);
                TextView tv_right_nickname2 = holder.findTextView(R.id.tv_right_nickname);
                TextView tv_right_gx2 = holder.findTextView(R.id.tv_right_gx);
                TextView tv_desc2 = holder.findTextView(R.id.app_name_id);

                GlideUtils.loadUrl(mContext, addGxAttachment2.getM_user_icon(), iv_left_icon2);
                GlideUtils.loadUrl(mContext, addGxAttachment2.getTo_user_icon(), iv_right_icon2);
                tv_left_nickname2.setText(addGxAttachment2.getM_user_nickname());
                tv_right_nickname2.setText(addGxAttachment2.getTo_user_nickname());

                String left_tag2 = addGxAttachment2.getLeft_tag();
                tv_left_gx2.setText(left_tag2);
                String right_tag2 = addGxAttachment2.getRight_tag();
                tv_right_gx2.setText(right_tag2);
                if ("cp".equals(left_tag2) || "CP".equals(left_tag2)) {
                    tv_left_gx2.setSelected(true);
                } else {
                    tv_left_gx2.setSelected(false);
                }
                if ("cp".equals(right_tag2) || "CP".equals(right_tag2)) {
                    tv_right_gx2.setSelected(true);
                } else {
                    tv_right_gx2.setSelected(false);
                }
                tv_desc2.setText(addGxAttachment2.getMsg());

                iv_left_icon2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(mContext, HUserPageActivity.class);
                            intent.putExtra("wowoid", addGxAttachment2.getM_user_wowoid());
                            mContext.launchActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                iv_right_icon2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(mContext, HUserPageActivity.class);
                            intent.putExtra("wowoid", addGxAttachment2.getTo_user_wowoid());
                            mContext.launchActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

            case SEND_GIFT_L:
                // An incoming gift shows its image and, when not blank, its info text; jsoup's
                // isBlank also treats whitespace-only text as blank.
                final SendGiftAttachment sendGiftAttachment = (SendGiftAttachment) message.getAttachment();
                ImageView iv_gift = holder.findImageView(R.id.iv_gift);
                TextView tv_gift = holder.findTextView(R.id.tv_gift);
                if (sendGiftAttachment != null) {
                    GlideUtils.loadUrlDefault(mContext, sendGiftAttachment.getGiftImg(), iv_gift);
                    String giftInfo = sendGiftAttachment.getGiftInfo();
                    if (!StringUtil.isBlank(giftInfo)) {
                        tv_gift.setText(giftInfo);
                    }
                    final String gifId = sendGiftAttachment.getGifId();
                    String getGiftWoId = sendGiftAttachment.getGetGiftWoId();
                    String gif_play = sendGiftAttachment.getGifPlay();
                    // Playback starts from binding, not from a tap. onGiftClick is called when the
                    // callback exists, the local user's wowo id equals the attachment's receiver
                    // id, the gift id is not blank and gif_play is "1". This repeats on every bind
                    // of the row, such as when it scrolls back into view.
                    if (mChatEventCallBack != null && mContext.getSafeUser().getWowo_id().equals(getGiftWoId) && !StringUtil.isBlank(gifId) && ("1".equals(gif_play))) {
                        mChatEventCallBack.onGiftClick(sendGiftAttachment, message, gifId);
                    }
                }
                break;
            case SEND_GIFT_R:
                // Outgoing gifts are display-only and do not call onGiftClick.
                SendGiftAttachment sendGiftAttachment2 = (SendGiftAttachment) message.getAttachment();
                ImageView iv_gift2 = holder.findImageView(R.id.iv_gift);
                TextView tv_gift2 = holder.findTextView(R.id.tv_gift);
                if (sendGiftAttachment2 != null) {
                    GlideUtils.loadUrlDefault(mContext, sendGiftAttachment2.getGiftImg(), iv_gift2);
                    String giftInfo2 = sendGiftAttachment2.getGiftInfo();
                    if (!StringUtil.isBlank(giftInfo2)) {
                        tv_gift2.setText(giftInfo2);
                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * Drift bottle voices show the duration with an "s" suffix, for example 7s, and forward taps
     * on the play icon to the item listener with an empty extra.
     */
    private void driftVoice(RViewHolder holder, IMMessage message,
                            final AudioAttachment audioAttachment) {
        try {
            // getDurationSeconds converts the attachment's duration to the seconds shown; the
            // whole method sits in a try, so a failure here leaves the rest of the row as bound.
            long duration = ChatUtils.getDurationSeconds(audioAttachment.getDuration());
            // 音频长度

            holder.setText2(R.id.my_time_tv, duration + "s");
            ImageView ivMyPlay = holder.findImageView(R.id.my_play_music_id);
            ivMyPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(holder, message, "");
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Regular voice rows start from the small view set and the left sound icon, then switch to the
     * _big views, as the text case does, when the bubble model has a msg_bg and qp_type is "1".
     * The click handler reports "1" as its extra when rl_big is visible and "" otherwise, so the
     * listener learns which bubble group was tapped.
     */
    private void baseVoice(RViewHolder holder, IMMessage message, final AudioAttachment audioAttachment,
                           int viewType, UserQpModel userQpModel) {
        long duration = ChatUtils.getDurationSeconds(audioAttachment.getDuration());
        // 音频长度

        RelativeLayout rblayout_audio = holder.findRelativeLayout(R.id.layout_audio_msg);
        TextView tvAudioTime = holder.findTextView(R.id.tv_audio_time);

        try {
            ImageView iv_right_top_icon = holder.findImageView(R.id.iv_right_top_icon);
            ImageView iv_left_bottom_icon = holder.findImageView(R.id.iv_left_bottom_icon);
            ImageView iv_right_bottom_icon = holder.findImageView(R.id.iv_right_bottom_icon);
            ImageView iv_left_top_icon = holder.findImageView(R.id.iv_left_top_icon);
            ImageView ivAudioSound = holder.findImageView(R.id.iv_audio_sound_left);
            RelativeLayout rlSmall = holder.findRelativeLayout(R.id.rl_small);
            RelativeLayout rlBig = holder.findRelativeLayout(R.id.rl_big);
            if (userQpModel != null && !StringUtils.isEmpty(userQpModel.getMsg_bg())) {
                if ("1".equals(userQpModel.getQp_type())) {
                    if (viewType == MSG_AUDIO_L) {
                        ivAudioSound = holder.findImageView(R.id.iv_audio_sound_left_big);
                    } else if (viewType == MSG_AUDIO_R) {
                        ivAudioSound = holder.findImageView(R.id.iv_audio_sound_right_big);
                    }

                    rblayout_audio = holder.findRelativeLayout(R.id.layout_audio_msg_big);
                    tvAudioTime = holder.findTextView(R.id.tv_audio_time_big);
                    iv_right_top_icon = holder.findImageView(R.id.iv_right_top_icon_big);
                    iv_left_bottom_icon = holder.findImageView(R.id.iv_left_bottom_icon_big);
                    iv_right_bottom_icon = holder.findImageView(R.id.iv_right_bottom_icon_big);
                    iv_left_top_icon = holder.findImageView(R.id.iv_left_top_icon_big);
                    rlSmall.setVisibility(View.GONE);
                    rlBig.setVisibility(View.VISIBLE);
                } else {
                    // In the small custom case the outgoing row needs iv_audio_sound_right,
                    // because ivAudioSound starts on the left id.
                    if (viewType == MSG_AUDIO_R) {
                        ivAudioSound = holder.findImageView(R.id.iv_audio_sound_right);
                    }
                    rlBig.setVisibility(View.GONE);
                    rlSmall.setVisibility(View.VISIBLE);
                }
                if ("1".equals(userQpModel.getQp_type()) && viewType == MSG_AUDIO_L) {
                    ivAudioSound = holder.findImageView(R.id.iv_audio_sound_left_big);
                } else if ("1".equals(userQpModel.getQp_type()) && viewType == MSG_AUDIO_R) {
                    ivAudioSound = holder.findImageView(R.id.iv_audio_sound_right_big);
                }
                String msg_bg_url = userQpModel.getMsg_bg();
                // a_c picks the sound animation and the time colour: "0" gives the w animations
                // with white text, while "1", any other value or an empty a_c gives the b
                // animations with black text.
                if (!StringUtils.isEmpty(userQpModel.getA_c())) {
                    String a_c = userQpModel.getA_c();
                    switch (a_c) {
                        case "0":
                            if (viewType == MSG_AUDIO_L) {
                                ivAudioSound.setBackgroundResource(R.drawable.msg_audio_w_ani_left);
                            } else if (viewType == MSG_AUDIO_R) {
                                ivAudioSound.setBackgroundResource(R.drawable.msg_audio_w_ani_right);
                            }
                            tvAudioTime.setTextColor(Color.WHITE);
                            break;
                        case "1":
                            if (viewType == MSG_AUDIO_L) {
                                ivAudioSound.setBackgroundResource(R.drawable.msg_audio_b_ani_left);
                            } else if (viewType == MSG_AUDIO_R) {
                                ivAudioSound.setBackgroundResource(R.drawable.msg_audio_b_ani_right);
                            }
                            tvAudioTime.setTextColor(Color.BLACK);
                            break;
                        default:
                            if (viewType == MSG_AUDIO_L) {
                                ivAudioSound.setBackgroundResource(R.drawable.msg_audio_b_ani_left);
                            } else if (viewType == MSG_AUDIO_R) {
                                ivAudioSound.setBackgroundResource(R.drawable.msg_audio_b_ani_right);
                            }
                            tvAudioTime.setTextColor(Color.BLACK);
                            break;
                    }
                } else {
                    if (viewType == MSG_AUDIO_L) {
                        ivAudioSound.setBackgroundResource(R.drawable.msg_audio_b_ani_left);
                    } else if (viewType == MSG_AUDIO_R) {
                        ivAudioSound.setBackgroundResource(R.drawable.msg_audio_b_ani_right);
                    }
                    tvAudioTime.setTextColor(Color.BLACK);
                }

                // The background cache works as in the text case: a hit is applied immediately,
                // and a miss is downloaded and then stored by the callback under the reported
                // file_url.
                Bitmap msg_bg = AllQpCacheManager.getInstance(mContext).getBitmapCache().get(userQpModel.getMsg_bg());
                if (viewType == MSG_AUDIO_L) {
                    if (msg_bg != null) {
                        LogUtil.logLongTagged("test_msg", "手撸缓存生效！！！");
                        try {
                            UtilsHelper.setBackgroundBitmap(mContext, rblayout_audio, msg_bg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        LogUtil.logLongTagged("test_msg", "当前URL图片无缓存，开始加载！！！");
                        try {
                            UtilsHelper.loadBackgroundUrl(mContext, rblayout_audio, msg_bg_url, new BitmapCacheCallBack() {
                                @Override
                                public void onBitmapCallBack(String file_url, Bitmap bm) {
                                    //回调以后，把当前的图片放到缓存中
                                    try {
                                        AllQpCacheManager.getInstance(mContext).putBitmap(file_url, bm);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (viewType == MSG_AUDIO_R) {
                    // Outgoing voice backgrounds use the WithFlag calls with the flag set to true,
                    // matching the outgoing text bubble.
                    boolean mNeedMirror = true;
                    if (msg_bg != null) {
                        LogUtil.logLongTagged("test_msg", "手撸缓存生效！！！");
                        try {
                            UtilsHelper.setBackgroundBitmapWithFlag(mContext, rblayout_audio, msg_bg, mNeedMirror);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        LogUtil.logLongTagged("test_msg", "当前URL图片无缓存，开始加载！！！");
                        try {
                            UtilsHelper.loadBackgroundUrlWithFlag(mContext, rblayout_audio, msg_bg_url, new BitmapCacheCallBack() {
                                @Override
                                public void onBitmapCallBack(String file_url, Bitmap bm) {
                                    //回调以后，把当前的图片放到缓存中
                                    try {
                                        AllQpCacheManager.getInstance(mContext).putBitmap(file_url, bm);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, mNeedMirror);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Empty corner fields reset their icons to touming, so a recycled row drops
                // earlier decorations.
                if (!StringUtils.isEmpty(userQpModel.getMsg_r_t())) {
                    GlideUtils.loadUrlGifAware(mContext, userQpModel.getMsg_r_t(), iv_right_top_icon);
                } else {
                    GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_right_top_icon);
                }
                if (!StringUtils.isEmpty(userQpModel.getMsg_l_b())) {
                    GlideUtils.loadUrlGifAware(mContext, userQpModel.getMsg_l_b(), iv_left_bottom_icon);
                } else {
                    GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_left_bottom_icon);
                }
                if (!StringUtils.isEmpty(userQpModel.getMsg_r_b())) {
                    GlideUtils.loadUrlGifAware(mContext, userQpModel.getMsg_r_b(), iv_right_bottom_icon);
                } else {
                    GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_right_bottom_icon);
                }
                if (!StringUtils.isEmpty(userQpModel.getMsg_l_t())) {
                    GlideUtils.loadUrlGifAware(mContext, userQpModel.getMsg_l_t(), iv_left_top_icon);
                } else {
                    GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_left_top_icon);
                }
            } else {
                // The default voice bubble sets the plain bubble drawables as resources rather
                // than the decoded nine-patch bitmaps, and clears all four corner icons.
                rlBig.setVisibility(View.GONE);
                rlSmall.setVisibility(View.VISIBLE);

                if (viewType == MSG_AUDIO_L) {
                    rblayout_audio.setBackgroundResource(R.drawable.message_bth_ic_bubble_default);
                    ivAudioSound.setBackgroundResource(R.drawable.msg_audio_b_ani_left);
                } else if (viewType == MSG_AUDIO_R) {
                    // The outgoing sound icon is looked up by id here because ivAudioSound still
                    // points at the left icon in this branch.
                    holder.findImageView(R.id.iv_audio_sound_right).setBackgroundResource(R.drawable.msg_audio_b_ani_right);
                    rblayout_audio.setBackgroundResource(R.drawable.message_btn_ic_bubble_default_right);
                }
                tvAudioTime.setTextColor(Color.BLACK);
                //清空动态气泡状态
                iv_left_top_icon.setBackgroundResource(R.drawable.touming);
                iv_left_bottom_icon.setBackgroundResource(R.drawable.touming);
                iv_right_top_icon.setBackgroundResource(R.drawable.touming);
                iv_right_bottom_icon.setBackgroundResource(R.drawable.touming);
            }

            // Shown with an apostrophe suffix, for example 12' for twelve seconds.
            tvAudioTime.setText(duration + "'");

            final RelativeLayout layoutAudio = rblayout_audio;
            final TextView unread_point_id = holder.findTextView(R.id.unread_point_id);
            // The unread dot is hidden only for incoming messages that ChatUtils reports as read;
            // outgoing rows take the VISIBLE branch.
            if (viewType == MSG_AUDIO_L && mChatUtils.isMessageRead(message)) {
                unread_point_id.setVisibility(View.GONE);
            } else {
                unread_point_id.setVisibility(View.VISIBLE);
            }

            // On tap, an incoming message not yet in read status hides its dot locally. The
            // message status itself is not changed here, so the next bind decides again from
            // isMessageRead.
            layoutAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (viewType == MSG_AUDIO_L) {
                        if (message.getStatus() != MsgStatusEnum.read) {
                            unread_point_id.setVisibility(View.GONE);
                        }
                    }

                    if (mItemClickListener != null) {
                        if (rlBig.getVisibility() == View.VISIBLE) {
                            mItemClickListener.onItemClick(holder, message, "1");
                        } else {
                            mItemClickListener.onItemClick(holder, message, "");
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Incoming messages map to 1xx codes and every other direction to the matching 2xx code. For
     * custom messages, attachment classes are tested in a fixed order and the first instanceof
     * match wins. A custom message matching none of them, or any other message type, yields
     * DEFAULT_LAYOUT; getViewLayoutId turns that into the time layout and bindMsgView leaves it
     * unbound. An incoming custom message with a StickerAttachment yields 108.
     */
    private int getMsgViewType(MsgDirectionEnum direct, MsgTypeEnum type, IMMessage message) {

        if (direct == MsgDirectionEnum.In) {
            if (type == MsgTypeEnum.text) {
                return MSG_TEXT_L;
            } else if (type == MsgTypeEnum.image) {
                return MSG_IMG_L;
            } else if (type == MsgTypeEnum.audio) {
                return MSG_AUDIO_L;
            } else if (type == MsgTypeEnum.video) {
                return MSG_VIDEO_L;
            } else if (type == MsgTypeEnum.location) {
                return MSG_LOC_L;
            } else if (type == MsgTypeEnum.custom) {
                if (message.getAttachment() instanceof CreateRoomAttachment) {
                    return MSG_CREATE_ROOM_L;
                } else if (message.getAttachment() instanceof AddFriendAttachment) {
                    return ADD_FRIEND_L;
                } else if (message.getAttachment() instanceof DecorateAttachment) {
                    return DECORATE_L;
                } else if (message.getAttachment() instanceof StickerAttachment) {
                    return STICKER_L;
                } else if (message.getAttachment() instanceof UnionAttachment) {
                    return UNION_L;
                } else if (message.getAttachment() instanceof TipsAttachment) {
                    return TIPS_L;
                } else if (message.getAttachment() instanceof DriftBottleAttachment) {
                    return DRIFT_BOTTLE_L;
                } else if (message.getAttachment() instanceof JumpH5Attachment) {
                    return MSG_JUMP_H5_L;
                } else if (message.getAttachment() instanceof AddGxAttachment) {
                    return ADD_GX_L;
                } else if (message.getAttachment() instanceof SendGiftAttachment) {
                    return SEND_GIFT_L;
                }
            }


            // An incoming message of any unlisted type or attachment ends here with code 0.
            return DEFAULT_LAYOUT;
        } else {
            if (type == MsgTypeEnum.text) {
                return MSG_TEXT_R;
            } else if (type == MsgTypeEnum.image) {
                return MSG_IMG_R;
            } else if (type == MsgTypeEnum.audio) {
                return MSG_AUDIO_R;
            } else if (type == MsgTypeEnum.video) {
                return MSG_VIDEO_R;
            } else if (type == MsgTypeEnum.location) {
                return MSG_LOC_R;

            } else if (type == MsgTypeEnum.custom) {
                if (message.getAttachment() instanceof CreateRoomAttachment) {
                    return MSG_CREATE_ROOM_R;
                } else if (message.getAttachment() instanceof AddFriendAttachment) {
                    return ADD_FRIEND_R;
                } else if (message.getAttachment() instanceof DecorateAttachment) {
                    return DECORATE_R;
                } else if (message.getAttachment() instanceof StickerAttachment) {
                    return STICKER_R;
                } else if (message.getAttachment() instanceof UnionAttachment) {
                    return UNION_R;
                } else if (message.getAttachment() instanceof TipsAttachment) {
                    return TIPS_R;
                } else if (message.getAttachment() instanceof DriftBottleAttachment) {
                    return DRIFT_BOTTLE_R;
                } else if (message.getAttachment() instanceof JumpH5Attachment) {
                    return MSG_JUMP_H5_R;
                } else if (message.getAttachment() instanceof AddGxAttachment) {
                    return ADD_GX_R;
                } else if (message.getAttachment() instanceof SendGiftAttachment) {
                    return SEND_GIFT_R;
                }
            }


            return DEFAULT_LAYOUT;
        }
    }

    private String getStickerUri(String category, String name) {
        String path = "collect/" + category + "/" + (!name.contains(".png") && !name.endsWith(".gif") ? name + ".png" : name);
        return "file:///android_asset/" + path;
    }

    /**
     * Maps an internal code to a layout id, with three cases that depend on the message. Incoming
     * text or image marked ViolationMsg gets the warn layout, and voices whose bottle_voice is "1"
     * get the drift bottle layouts on either side.
     */
    private int getViewLayoutId(int viewType, IMMessage message) {
        int resId;
        switch (viewType) {

            case MSG_TEXT_L:
                if ("ViolationMsg".equals(getWarnType(message))) {
                    resId = R.layout.msg_item_text_warn;
                } else {
                    resId = R.layout.msg_item_msg_text_left;
                }
                break;
            case MSG_TEXT_R:
                resId = R.layout.msg_item_msg_text_right;
                break;

            case MSG_IMG_L:
                if ("ViolationMsg".equals(getWarnType(message))) {
                    resId = R.layout.msg_item_text_warn;
                } else {
                    resId = R.layout.msg_item_msg_img_left;
                }
                break;
            case MSG_IMG_R:
                resId = R.layout.msg_item_msg_img_right;
                break;

            case MSG_AUDIO_L: {
                String voiceType = getVoiceType(message);
                if ("1".equals(voiceType)) {
                    resId = R.layout.msg_item_msg_drift_bottle_left;
                } else {
                    resId = R.layout.msg_item_msg_audio_left;
                }
                break;
            }
            case MSG_AUDIO_R: {
                String voiceType = getVoiceType(message);
                if ("1".equals(voiceType)) {
                    resId = R.layout.msg_item_msg_drift_bottle_right;
                } else {
                    resId = R.layout.msg_item_msg_audio_right;
                }
                break;
            }

            case MSG_VIDEO_L:
                resId = R.layout.msg_item_msg_video_left;
                break;
            case MSG_VIDEO_R:
                resId = R.layout.msg_item_msg_video_right;
                break;

            case MSG_LOC_L:
                resId = R.layout.msg_item_msg_loc_left;
                break;
            case MSG_LOC_R:
                resId = R.layout.msg_item_msg_loc_right;
                break;

            case MSG_CREATE_ROOM_L:
                resId = R.layout.msg_item_msg_create_room_left;
                break;
            case MSG_CREATE_ROOM_R:
                resId = R.layout.msg_item_msg_create_room_right;
                break;

            case ADD_FRIEND_L:
                resId = R.layout.msg_item_add_friend_left;
                break;
            case ADD_FRIEND_R:
                resId = R.layout.msg_item_add_friend_right;
                break;

            case DECORATE_L:
                resId = R.layout.msg_item_decorate_left;
                break;
            case DECORATE_R:
                resId = R.layout.msg_item_decorate_right;
                break;

            case STICKER_L:
                resId = R.layout.msg_item_sticker_left;
                break;
            case STICKER_R:
                resId = R.layout.msg_item_sticker_right;
                break;

            case UNION_L:
                resId = R.layout.msg_item_add_union_left;
                break;
            case UNION_R:
                resId = R.layout.msg_item_add_union_right;
                break;

            case TIPS_L:
                resId = R.layout.msg_item_tips_left;
                break;
            case TIPS_R:
                resId = R.layout.msg_item_tips;
                break;

            case DRIFT_BOTTLE_L:
                resId = R.layout.msg_item_msg_drift_bottle_left;
                break;
            case DRIFT_BOTTLE_R:
                resId = R.layout.msg_item_msg_drift_bottle_right;
                break;

            case MSG_JUMP_H5_L:
                resId = R.layout.msg_item_msg_jump_h5_left;
                break;
            case MSG_JUMP_H5_R:
                resId = R.layout.msg_item_msg_jump_h5_right;
                break;

            case ADD_GX_L:
                resId = R.layout.msg_item_add_gx_left;
                break;
            case ADD_GX_R:
                resId = R.layout.msg_item_add_gx_right;
                break;

            case SEND_GIFT_L:
                resId = R.layout.msg_item_send_gift_left;
                break;
            case SEND_GIFT_R:
                resId = R.layout.msg_item_send_gift_right;
                break;

            // DEFAULT_LAYOUT and any unlisted code land here, so an unmapped message shows as a
            // header-style row.
            default:
                resId = R.layout.msg_item_msg_list_time;
                break;
        }
        return resId;
    }

    /**
     * Starts from the session's avatar and replaces it with the non-empty avatar NimUserHandler
     * has cached for the account; an empty account or a null map leaves the session value.
     */
    private String getHeadIcon(String headIcon, String account) {
        String back = headIcon;
        if (NimUserHandler.getInstance().getUserInfoMap() != null && !TextUtils.isEmpty(account)) {
            UserInfo userInfo = NimUserHandler.getInstance().getUserInfoMap().get(account);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
                back = userInfo.getAvatar();
            }
        }

        return back;
    }

    /**
     * Returns the account's user extension from the SDK's UserService. It returns the given
     * default instead when the account is empty, the NimUserHandler map is null, no user info
     * comes back, or its extension is empty. bindMsgView passes "" as the default and treats an
     * empty result as having no bubble model.
     */
    private String getExtJosn(String extJosn, String account) {
        String back = extJosn;
        if (NimUserHandler.getInstance().getUserInfoMap() != null && !TextUtils.isEmpty(account)) {
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getExtension())) {
                back = userInfo.getExtension();
            }
        }

        return back;
    }

    /**
     * Reads bottle_voice from the remote extension: no extension gives "", an absent key gives
     * null, and a non-String value throws ClassCastException to the caller. Callers compare with
     * "1".equals, so both "" and null mean a regular voice.
     */
    private String getVoiceType(IMMessage message) {
        String type = "";
        Map<String, Object> map = message.getRemoteExtension();
        if (map != null) {
            type = (String) map.get("bottle_voice");
        }
        return type;
    }

    /**
     * Recycles and drops both default bubble bitmaps. A second call finds them null, and the
     * resulting exception is caught and printed.
     */
    public void CleanBitmapCache() {
        try {
            bitmap_left.recycle();
            bitmap_right.recycle();
            bitmap_left = null;
            bitmap_right = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same lookup as getVoiceType but for the ext key, whose "ViolationMsg" value marks a warning
     * message in both layout choice and text styling.
     */
    private String getWarnType(IMMessage message) {
        String type = "";
        Map<String, Object> map = message.getRemoteExtension();
        if (map != null) {
            type = (String) map.get("ext");
        }
        return type;
    }

    /**
     * Starts an attachment download through the SDK's MsgService, passing true as the second
     * argument, only when the attachment is a FileAttachment. The callbacks are empty, so this
     * method reports neither success nor failure to its caller.
     */
    public void downloadAttachment(IMMessage message) {
        try {
            if (message.getAttachment() != null && message.getAttachment() instanceof FileAttachment) {
                NIMClient.getService(MsgService.class).downloadAttachment(message, true).setCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(Object param) {
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the view first so the image or placeholder is shown in the final bounds, then shows
     * the image at the preview width for both dimensions, over the round mask background.
     */
    private void loadThumbnailImage(final IMMessage message, String path, final ExpandImageView imageView, ImageAttachment imgAttachment) {

        setImageSize(message, path, imageView);
        if (path != null) {
            imageView.showImage(message, path, ImageUtil.getPreviewWidth(mContext), ImageUtil.getPreviewWidth(mContext), maskBg(), imgAttachment);
        } else {
            imageView.showPlaceholder(R.drawable.msg_nim_image_default, maskBg());
        }
    }

    /**
     * Resending is delegated: an IMReSendEvent carrying the message is posted through EventUtil
     * for whichever subscriber handles it.
     */
    private void resendMessage(IMMessage message) {
        IMReSendEvent event = new IMReSendEvent(message);
        EventUtil.postEvent(event);
    }

    /**
     * Binds the retry icon's tap to resendMessage; the icon's visibility is set separately by
     * updateRetryState.
     */
    private void setRetryListener(final RViewHolder holder, final IMMessage message) {
        ImageView ivRetry = holder.findImageView(R.id.retry_iv_id);
        ivRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resendMessage(message);
            }
        });
    }

    /**
     * Mask background shared by image previews and their placeholder.
     */
    private int maskBg() {
        return R.drawable.msg_nim_item_round_bg;
    }

    /**
     * Takes width and height from image or video attachments and lets ImageUtil.calculateImageSize
     * fit them against the preview and thumb widths; for other message types the view keeps its
     * current size.
     */
    private void setImageSize(IMMessage message, String path, ImageView view) {
        int[] bounds = null;
        if (message.getMsgType() == MsgTypeEnum.image) {
            ImageAttachment msgAttachment = (ImageAttachment) message.getAttachment();
            LogUtil.logLongTagged("test_img", "图片的宽===" + msgAttachment.getWidth());
            LogUtil.logLongTagged("test_img", "图片的高===" + msgAttachment.getHeight());
            bounds = new int[]{msgAttachment.getWidth(), msgAttachment.getHeight()};
        } else if (message.getMsgType() == MsgTypeEnum.video) {
            VideoAttachment msgAttachment = (VideoAttachment) message.getAttachment();
            bounds = new int[]{msgAttachment.getWidth(), msgAttachment.getHeight()};
        }

        if (bounds != null) {
            int previewWidth = ImageUtil.getPreviewWidth(mContext);
            int thumbWidth = ImageUtil.getThumbWidth(mContext);
            ImageUtil.ImageSize size = ImageUtil.calculateImageSize(bounds[0], bounds[1], previewWidth, thumbWidth);
            setLayoutParams(size.width, size.height, view);
        }
    }


    /**
     * Overwrites width and height on each view's existing layout params and reapplies them. Every
     * view must already have params, which inflated rows get from their parent.
     */
    public void setLayoutParams(int width, int height, View... views) {
        for (View view : views) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * Replaces the single item listener; because handlers read the field at click time, rows bound
     * earlier also use the new listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Shows retry_iv_id only while the message status is fail and hides it for every other status,
     * so a recycled row does not keep an old failure icon.
     */
    private void updateRetryState(RViewHolder holder, IMMessage imMessage) {
        if (imMessage.getStatus() == MsgStatusEnum.fail) {
            //显示发送失败图标
            holder.setVisible(R.id.retry_iv_id, true);
        } else {
            holder.setVisible(R.id.retry_iv_id, false);
        }
    }

    /**
     * Toggles progress_status from ChatUtils.isMessageSending; bindMsgView calls it for every
     * message kind before the type switch.
     */
    public void updateMsgState(RViewHolder holder, IMMessage imMessage) {
        if (mChatUtils.isMessageSending(imMessage)) {
            holder.setVisible(R.id.progress_status, true);
        } else {
            holder.setVisible(R.id.progress_status, false);
        }
    }

    /**
     * Internal codes used by getMsgViewType: incoming kinds use 100 to 114, and each outgoing kind
     * uses the same value plus 100, so MSG_TEXT_L is 100 and MSG_TEXT_R is 200. They are not
     * RecyclerView view types, which are layout ids; DEFAULT_LAYOUT 0 marks an unmapped message.
     */
    public static final int DEFAULT_LAYOUT = 0;
    public static final int MSG_TEXT_L = 100;
    public static final int MSG_IMG_L = 101;
    public static final int MSG_AUDIO_L = 102;
    public static final int MSG_VIDEO_L = 103;
    public static final int MSG_LOC_L = 104;

    public static final int MSG_TEXT_R = 200;
    public static final int MSG_IMG_R = 201;
    public static final int MSG_AUDIO_R = 202;
    public static final int MSG_VIDEO_R = 203;
    public static final int MSG_LOC_R = 204;

    public static final int MSG_CREATE_ROOM_L = 105;
    public static final int MSG_CREATE_ROOM_R = 205;

    public static final int ADD_FRIEND_L = 106;
    public static final int ADD_FRIEND_R = 206;

    public static final int DECORATE_L = 107;
    public static final int DECORATE_R = 207;

    public static final int STICKER_L = 108;
    public static final int STICKER_R = 208;

    public static final int UNION_L = 109;
    public static final int UNION_R = 209;

    public static final int TIPS_L = 110;
    public static final int TIPS_R = 210;

    public static final int DRIFT_BOTTLE_L = 111;
    public static final int DRIFT_BOTTLE_R = 211;

    public static final int MSG_JUMP_H5_L = 112;
    public static final int MSG_JUMP_H5_R = 212;

    public static final int ADD_GX_L = 113;
    public static final int ADD_GX_R = 213;

    public static final int SEND_GIFT_L = 114;
    public static final int SEND_GIFT_R = 214;


}

/*
 * Helper bound to one room activity and its room dialog. It keeps the most valuable gift in fields
 * of the dialog, fills the gift-message banner, and sets up the danmaku view. It also starts each
 * danmaku through an asynchronous chain: Glide loads the avatar into HeadBitmapTarget, then the
 * icon into IconBitmapTarget, then DanmakuShowTask adds the item on the UI thread. initDanmaku
 * must run before sendDanmaku, because sending uses the context's danmaku factory.
 */
package com.lorrotro.sweetchat.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.danmaku.MyCacheStuffer;
import com.lorrotro.sweetchat.model.DanmakuModel;
import com.lorrotro.sweetchat.model.chatroom.OneGiftMsgModel;
import com.lorrotro.sweetchat.model.chatroom.SendGiftToUserModel;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class RoomSomeUtil {
    public BaseActivity activity;
    public BaseRoomDialog roomDialog;

    // 弹幕
    public DanmakuContext danmakuContext;

    // 填充 Danmakus
    public static BaseDanmakuParser createDanmakuParser() {
        // The parser returns an empty Danmakus, so the view starts empty and gets items only
        // through addDanmaku.
        return new BaseDanmakuParser() {
            @Override
            public IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    public RoomSomeUtil(BaseActivity activity, BaseRoomDialog roomDialog) {
        this.activity = activity;
        this.roomDialog = roomDialog;
    }


    public void updateBestGift(SendGiftToUserModel msgModel) {
        // An empty lastMessage means no gift is recorded yet, so the first gift is taken without
        // comparing.
        if (!StringUtils.isEmpty(roomDialog.lastMessage)) {
            // Value is price plus use_account times 10000, and the stored best is curPage plus
            // retryCount times 10000; e.g. stored 500 and 0 make 500, while a gift of price 100
            // and use_account 1 makes 10100 and replaces it. A tie keeps the earlier gift.
            if (roomDialog.curPage + roomDialog.retryCount * 10000 < msgModel.getGiftModel().getPrice() + msgModel.getGiftModel().getUse_account() * 10000) {
                roomDialog.lastMessage = msgModel.getGiftModel().getGift_small_img();
                roomDialog.curPage = msgModel.getGiftModel().getPrice();
                roomDialog.retryCount = msgModel.getGiftModel().getUse_account();
            }
        } else {
            roomDialog.lastMessage = msgModel.getGiftModel().getGift_small_img();
            roomDialog.curPage = msgModel.getGiftModel().getPrice();
            roomDialog.retryCount = msgModel.getGiftModel().getUse_account();
        }
    }

    public void showGiftMessage(OneGiftMsgModel oneGift) {
        // A null gift hides the banner with INVISIBLE, which keeps its layout space. Any exception
        // while filling is caught and printed, and the banner is left as far as it got.
        try {
            if (oneGift != null) {
                roomDialog.tvNewGiftmsgMNickname.setText(oneGift.getM_nickname());
                // Type 0 shows an icon loaded from a URL and a recipient; type 1 shows a fixed
                // drawable and hides the recipient. Any other type only sets the nickname before
                // the banner is shown.
                switch (oneGift.getMsg_type()) {
                    case 0:
                        GlideUtils.loadUrlDefault(activity, oneGift.getGift_small_icon(), roomDialog.ivNewGiftIcon);
                        roomDialog.tvNewGiftmsgToNickname.setVisibility(View.VISIBLE);
                        roomDialog.tvExt.setText(activity.getStrRes(R.string.send));
                        // With more than one recipient, the count plus a string resource replaces
                        // the nickname.
                        if (oneGift.getTo_num() > 1) {
                            roomDialog.tvNewGiftmsgToNickname.setText(oneGift.getTo_num() + activity.getStrRes(R.string.ren_465afe3c118589de357745a709c0441f));
                        } else {
                            roomDialog.tvNewGiftmsgToNickname.setText(oneGift.getTo_nickname());
                        }
                        // The " xN" suffix is added only for quantities above one, e.g. name x3.
                        if (oneGift.getGift_num() > 1) {
                            roomDialog.tvNewGiftMsg.setText(oneGift.getGift_name() + " x" + oneGift.getGift_num());
                        } else {
                            roomDialog.tvNewGiftMsg.setText(oneGift.getGift_name());
                        }
                        break;
                    case 1:
                        GlideUtils.loadResIdDefault(activity, R.drawable.icon_zhibojian_hongbao, roomDialog.ivNewGiftIcon);
                        roomDialog.tvNewGiftmsgToNickname.setVisibility(View.GONE);
                        roomDialog.tvExt.setText(activity.getStrRes(R.string.fachu));
                        roomDialog.tvNewGiftMsg.setText(oneGift.getGift_num() + activity.getStrRes(R.string.zuanshihongbao_24be3063ba1f0b4839c2eed95533a295));
                        break;
                }
                roomDialog.llGiftMsg.setVisibility(View.VISIBLE);
            } else {
                roomDialog.llGiftMsg.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化弹幕
     */
    public void initDanmaku() {
        // 设置最大行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>(16);
        // Right-to-left scrolling danmaku are limited to three lines; no other type is given a
        // limit here.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3);
        // 滚动弹幕最大显示3行

        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>(16);
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        // 配置弹幕
        danmakuContext = DanmakuContext.create();
        // Duplicate merging is off, so identical messages each show. The proxy passed with the
        // cache stuffer clears tags when items are released.
        danmakuContext.setDuplicateMergingEnabled(false)
                // 滚动速度
                .setScrollSpeedFactor(1.2f)
                // 设置缩放
                .setScaleTextSize(1.2f)
                // 设置缓存样式
                .setCacheStuffer(new MyCacheStuffer(activity), cacheStufferProxy)
                // 设置最大显示行数
                .setMaximumLines(maxLinesPair)
                // 设置防弹幕重叠
                .preventOverlapping(overlappingEnablePair);
        // The context is built even without a view, so sendDanmaku can still create items;
        // DanmakuShowTask then drops them.
        if (roomDialog.dvDanmaku != null) {
            BaseDanmakuParser parser = createDanmakuParser();
            roomDialog.dvDanmaku.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    // Playback starts from this callback, once prepare with the empty parser has
                    // finished.
                    roomDialog.dvDanmaku.start();
                }
            });
            roomDialog.dvDanmaku.prepare(parser, danmakuContext);
            roomDialog.dvDanmaku.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * 发送弹幕
     *
     * @param danmakuModel
     */
    public void sendDanmaku(DanmakuModel danmakuModel) {
        // Throws if initDanmaku has not run, since danmakuContext is then still null.
        final BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);

        // The map travels through the Glide chain: content now, then bitmap_head and bitmap_icon
        // added by the targets, and finally it becomes the danmaku's tag.
        Map<String, Object> dataMap = new HashMap<>(16);
        dataMap.put("content", danmakuModel.getContent());

        // With a destroyed activity no load starts, and the danmaku made above is discarded.
        if (!activity.isDestroyed()) {
            RequestBuilder<Bitmap> builder = Glide.with(activity).asBitmap();
            builder.load(danmakuModel.getHead_url());
            builder.into(new HeadBitmapTarget(this, dataMap, danmakuModel, danmaku));
        }
    }

    /**
     * prepareDrawing does nothing; releaseResource drops the tag, so a released danmaku no longer
     * holds the map and its bitmaps.
     */
    public BaseCacheStuffer.Proxy cacheStufferProxy = new BaseCacheStuffer.Proxy() {

        @Override
        public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {

        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            danmaku.tag = null;
        }
    };
}

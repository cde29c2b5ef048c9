/*
 * Shows one post with its likers and comments, and handles likes, new comments with emoji,
 * deleting or reporting, and the post's voice clip. Each server call goes through startHttp with a
 * request code. The callback built in initNetCallback parses and applies each reply by that code,
 * changing the shared lists in place and notifying their adapters. The init hooks need initParam,
 * initView, initAdapter and initListener in that order, since each uses what the one before
 * creates. Like, comment count and delete changes are posted on EventUtil, tagged with
 * selectPosition.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvaza.emoji.EmojiBean;
import com.velvaza.emoji.EmojiExpressLayout;
import com.velvaza.emoji.EmojiUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.OnDoubleClickListener;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.friend.adapter.CommentAdapter;
import com.lorrotro.sweetchat.friend.adapter.DynamicItemAdapter;
import com.lorrotro.sweetchat.friend.adapter.LikeAdapter;
import com.lorrotro.sweetchat.friend.control.NormalAudioControl;
import com.lorrotro.sweetchat.friend.entity.CommentModel;
import com.lorrotro.sweetchat.friend.entity.FriendItemModel;
import com.lorrotro.sweetchat.friend.entity.LikeRoleModel;
import com.lorrotro.sweetchat.friend.entity.SoundModel;
import com.lorrotro.sweetchat.friend.event.EventCommentLike;
import com.lorrotro.sweetchat.friend.event.EventCommentNum;
import com.lorrotro.sweetchat.friend.event.EventDeleteDynamics;
import com.lorrotro.sweetchat.friend.event.EventDynamicsCommentNum;
import com.lorrotro.sweetchat.friend.event.EventRefreshComment;
import com.lorrotro.sweetchat.friend.event.EventRefreshLike;
import com.lorrotro.sweetchat.friend.inter.CommentItemCallBack;
import com.lorrotro.sweetchat.friend.inter.DynamicItemCallBack;
import com.lorrotro.sweetchat.friend.views.DefaultItemAnimator;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.base.BaseAudioControl;
import com.lorrotro.sweetchat.msg.inter.Playable;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.dialog.HBottomDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.utils.UmengEventUtils;
import com.lorrotro.sweetchat.utils.Util;
import com.lorrotro.sweetchat.utils.msg_util.SystemUtils;
import com.lorrotro.sweetchat.widget.FastScrollLinearLayoutManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both item callback interfaces, and the adapters created in initAdapter receive this
 * activity as their callback, so taps on the post and on comments land in the methods below.
 */
public class HFriendItemDetailsActivity extends BaseActivity implements DynamicItemCallBack, CommentItemCallBack {
    /**
     * These fields come from the activity layout and are filled by ButterKnife.bind(this); they
     * are null until that has run.
     */
    @Bind(R.id.rv_two)
    public RecyclerView mCommentRecyclerView;
    @Bind(R.id.rl_back)
    public RelativeLayout mBackRel;
    @Bind(R.id.et_comment)
    public EditText mCommentEt;
    @Bind(R.id.send_comment_iv)
    public TextView mSendCommentIv;
    @Bind(R.id.layout_express)
    public EmojiExpressLayout mExpressLayout;
    @Bind(R.id.emoji_comment_iv)
    public ImageView mEmojiIv;
    @Bind(R.id.dynamics_ptr_frame)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;

    @Bind(R.id.rl_toprl)
    public RelativeLayout rlToprl;
    @Bind(R.id.iv_more)
    public ImageView ivMore;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.chat_bar_container_rl)
    public RelativeLayout chatBarContainerRl;
    @Bind(R.id.input_comment_rel)
    public RelativeLayout inputCommentRel;
    @Bind(R.id.bottom_rel_id)
    public RelativeLayout bottomRelId;

    /**
     * Post id from the pos_id extra, with -1 meaning none was given. initView loads by id only
     * when no post model was passed and this is not -1.
     */
    public int postId=-1;

    /**
     * Backs dynamicAdapter. This class keeps at most one entry here, the post being shown: it
     * clears the list before adding the fetched detail and empties it when the post is deleted.
     */
    public List<FriendItemModel> friendItems;
    public DynamicItemAdapter dynamicAdapter;
    /**
     * The post being shown. When the screen is opened by id it stays null until the detail reply
     * (1009) arrives, yet the like, comment and refresh code reads its id and counters.
     */
    public FriendItemModel friendItem;
    /**
     * Shared debounce clock for post likes and comment likes. A post like within 1000 ms of the
     * last accepted tap of either kind is dropped, and a comment like within 700 ms. For example,
     * a post like at 0 ms blocks a comment like at 500 ms but not one at 800 ms.
     */
    public long lastClickTime;

    /**
     * Data list behind commentAdapter. Replies clear it, refill it and hand the same list back
     * with setNewData, so the adapter never holds a different list.
     */
    public List<CommentModel> comments;
    public CommentAdapter commentAdapter;
    /**
     * Comment whose like request is in flight, together with its data index. updateCommentLike
     * applies the reply to this model and redraws adapter row index + 1, because the header takes
     * row 0.
     */
    public CommentModel selectedComment;
    public int selectedCommentPosition;

    public List<LikeRoleModel> likeRoles;
    public LikeAdapter likeAdapter;
    /**
     * Data index into comments of the entry picked for delete or report. The delete reply (1008)
     * reads it to remove that entry; -1 means nothing has been picked.
     */
    public int pendingCommentPosition = -1;

    /**
     * Set when the target lay below the visible rows, so a second scroll pass is still owed. The
     * scroll listener clears it once scrolling goes idle and calls scrollToComment again with
     * scrollTarget.
     */
    public boolean pendingScroll;
    public int scrollTarget;// 滑动的位置
    /**
     * Brings layout position pos to the top of the comment list, with the header counted as
     * position 0. With rows 3 to 8 visible: pos 1 is reached by smoothScrollToPosition, and pos 5
     * by scrolling the height of child 2's top. Pos 12 is first scrolled into view, then aligned
     * by the idle callback. Any exception is swallowed and no scroll happens.
     */
    public final void scrollToComment(int pos) {
        try {
            int firstItem = mCommentRecyclerView.getChildLayoutPosition(mCommentRecyclerView.getChildAt(0));    // 第一个可见位置
            int lastItem = mCommentRecyclerView.getChildLayoutPosition(mCommentRecyclerView.getChildAt(mCommentRecyclerView.getChildCount() - 1));    // 最后一个可见位置
            if (pos < firstItem) {    // 如果跳转位置在第一个可见项之前，则smoothScrollToPosition可以直接跳转
                mCommentRecyclerView.smoothScrollToPosition(pos);
            } else if (pos <= lastItem) {    // 跳转位置在第一个可见位置之后
                // Attached children are in layout order, so pos - firstItem is the child index of
                // pos. Its getTop is the distance from the list top, which is exactly the scroll
                // needed to put that row at the top.
                int movePosition = pos - firstItem;
                if (movePosition >= 0 && movePosition < mCommentRecyclerView.getChildCount()) {
                    int top = mCommentRecyclerView.getChildAt(movePosition).getTop();
                    mCommentRecyclerView.smoothScrollBy(0, top);
                }
            } else {    // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
                // 再通过onScrollStateChanged控制再次调用当前函数，移动到指定位置
                mCommentRecyclerView.smoothScrollToPosition(pos);
                pendingScroll=true;
                scrollTarget=pos;
            }
        }catch (Exception e2){
        }
    }

    /**
     * Opens HCommentListActivity with the comment, its level and its data index; Util.isFastClick
     * drops repeated taps.
     */
    @Override
    public void onCommentItemEvent(final CommentModel comment, final int position, final int level) {
        if(!Util.isFastClick()) {
            final Bundle bundle = new Bundle();
            bundle.putSerializable("comment", comment);
            bundle.putInt("level", level);
            bundle.putInt("select_position", position);
            launchActivity(HCommentListActivity.class, bundle);
        }
    }

    /**
     * For the user's own post, offers delete with the post id; for anyone else's, offers report
     * with 0. showActionSheet picks the action by comparing the label text, not by the id.
     */
    @Override
    public void onDynamicItemOption(FriendItemModel model, int position) {
        if(model.getWowoid().equals(mUser.getWowo_id())){
            showActionSheet(model.getWowoid(),mContext.getStrRes(R.string.shanchudongtai_942d6218a91d7587d9f98a0abc71cfbe),model.getId());
        }else{
            showActionSheet(model.getWowoid(),mContext.getStrRes(R.string.jubao_bff74409a0b370361a03e4c48ce3a3ca),0);
        }
    }

    /**
     * Both branches leave the emoji panel hidden and give the input focus and the keyboard, so a
     * long press on the post starts a comment.
     */
    @Override
    public void onDynamicItemLongPress(FriendItemModel model, int position) {
        if (mExpressLayout.isShown()) {
            mExpressLayout.setVisibility(View.GONE);
            focusInput();
        }else{
            focusInput();
        }
    }

    /**
     * The clicked link text is used as a chat room id and sent, as the JSON of a RoomModel, in a
     * ReadyJoinRoomEvent for whatever subscribes to it.
     */
    @Override
    public void onDynamicUrlClick(String url) {
        RoomModel mRoomListBean = new RoomModel();
        mRoomListBean.setRoom_id(url);
        EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(mRoomListBean)));
    }

    /**
     * Toggles the post like: is_like 0 sends status 1 (code 1003), and anything else sends status
     * 0 (code 1004). Local state changes only when the reply arrives, so a repeat tap more than
     * 1000 ms later but before that reply sends the same status again.
     */
    @Override
    public void onDynamicItemClick(FriendItemModel model, int position) {
        final long current = System.currentTimeMillis();
        final long last = lastClickTime;
        if(current - last < 1000){
            return;
        }
        lastClickTime = current;

        if (model.getIs_like() == 0) {
            likeDynamic(model.getId(), 1);
        } else {
            likeDynamic(model.getId(), 0);
        }
    }

    /**
     * Records the comment and its data index before the request goes out, so updateCommentLike can
     * apply the result; a newer accepted tap overwrites them.
     */
    @Override
    public void onCommentItemAction(View itemView, CommentModel comment, int position) {
        final long current = System.currentTimeMillis();
        final long last = lastClickTime;
        if(current - last < 700){
            return;
        }
        lastClickTime = current;
        selectedComment = comment;
        selectedCommentPosition = position;

        if (comment.getIs_like() == 0) {
            likeComment(comment.getId(), 1);
        } else {
            likeComment(comment.getId(), 0);
        }
    }

    /**
     * Opens the profile for the user id carried by the tapped text, with fromChat set to 0.
     */
    @Override
    public void onCommentTextClick(String wtite) {
       if(!Util.isFastClick()){
            Intent intent = new Intent(mContext, HUserPageActivity.class);
            intent.putExtra("wowoid",wtite);
            intent.putExtra("fromChat",0);
            mContext.launchActivity(intent);
        }
    }

    /**
     * Row of this post in the list that opened the screen, from the select_position extra with a
     * default of 0. Every EventUtil post in this class carries it so that list can update the
     * matching row.
     */
    public int selectPosition;
    /**
     * The comment's author decides the sheet: the current user gets delete with commentId, and
     * others get report. position is stored so the delete reply can remove that entry.
     */
    @Override
    public void onCommentTextEvent(String write, int commentId, int position) {
        pendingCommentPosition = position;
        if(mUser.getWowo_id().equals(write)){
            showActionSheet(write,mContext.getStrRes(R.string.del_info),commentId);
        }else{
            showActionSheet(write,mContext.getStrRes(R.string.jubao_bff74409a0b370361a03e4c48ce3a3ca),commentId);
        }
    }

    /**
     * Needs headerView and headHolder from initView and the lists from initParam. The comment list
     * hosts the header, so adapter row 0 is the header and comment i sits at row i + 1. The post
     * and its likers are nested lists inside that header.
     */
    @Override
    public void initAdapter() {
        commentAdapter = new CommentAdapter(mContext, comments, this);
        commentAdapter.addHeaderView(headerView);
        FastScrollLinearLayoutManager mLinearLayoutManager = new FastScrollLinearLayoutManager(mContext);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCommentRecyclerView.setLayoutManager(mLinearLayoutManager);
        mCommentRecyclerView.setHasFixedSize(true);
        mCommentRecyclerView.setNestedScrollingEnabled(false);
        mCommentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mCommentRecyclerView.setAdapter(commentAdapter);
        // Finishes a two-pass scroll from scrollToComment. Once the first smooth scroll stops, the
        // target is on screen, and the second call aligns it to the top.
        mCommentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(pendingScroll && newState==RecyclerView.SCROLL_STATE_IDLE){
                    pendingScroll = false;
                    HFriendItemDetailsActivity.this.scrollToComment(scrollTarget);
                }
            }
        });

        // The post list renders friendItems directly, so any code that changes that list notifies
        // dynamicAdapter afterwards.
        dynamicAdapter = new DynamicItemAdapter(mContext, friendItems, this,false);
        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(mContext);
        mLinearLayoutManager2.setSmoothScrollbarEnabled(true);
        mLinearLayoutManager2.setAutoMeasureEnabled(true);
        mLinearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        headHolder.mDynamicsRecyclerView.setLayoutManager(mLinearLayoutManager2);
        headHolder.mDynamicsRecyclerView.setHasFixedSize(true);
        headHolder.mDynamicsRecyclerView.setNestedScrollingEnabled(false);
        headHolder.mDynamicsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        headHolder.mDynamicsRecyclerView.setAdapter(dynamicAdapter);

        // Likers run horizontally. The row shows at most six, because the like reply drops the
        // seventh entry when seven come back.
        likeAdapter = new LikeAdapter(this,likeRoles);
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        headHolder.mLikeRecyclerView.setLayoutManager(ms);
        headHolder.mLikeRecyclerView.addItemDecoration(new SpaceItemDecoration(0,0,0, SizeUtils.dp2px(0)));
        headHolder.mLikeRecyclerView.setAdapter(likeAdapter);
    }

    /**
     * Dereferences commentAdapter and headHolder, so it must run after initAdapter.
     */
    @Override
    public void initListener() {
        //双击事件
        rlToprl.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                // Scrolls the comment list back to layout position 0, the header holding the post.
                scrollToComment(0);
            }
        }));

        mBackRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mEmojiIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the keyboard closed, the panel toggles at once. With it open, the toggle
                // goes through handler message 1 after 200 ms.
                if (isKeyboardShowing()) {
                    SoftKeyBoardListener.hideKeyboard(mEmojiIv);
                    // show the emoji panel once the keyboard has been hidden
                    handler.sendEmptyMessageDelayed(1,200);
                } else {
                    toggleExpressPanel();
                }
                goPoint("home_click_comment_bq");
            }
        });

        headHolder.mHotLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap asks for the other sort order, but sortByHot and the label change only
                // when that list reply succeeds. With no comments loaded, a toast is shown
                // instead.
                if (comments != null && comments.size() > 0) {
                    if (sortByHot) {
                        loadNewComments(friendItem.getId());
                    } else {
                        loadHotComments(friendItem.getId());
                    }
                } else {
                    ToastHelper.showToast(mContext,getStrRes(R.string.dangqianmeiyoupinglu));
                }
            }
        });

        //评论列表点击空白处
        mCommentRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is acted on. Returning false lets the list still scroll and its
                // rows still receive the touch.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isKeyboardShowing()) {
                        SoftKeyBoardListener.hideKeyboard(mEmojiIv);
                    }
                    if (mExpressLayout.getVisibility() == View.VISIBLE) {
                        mExpressLayout.setVisibility(View.GONE);
                    }
                }
                return false;
            }
        });

        //动态列表点击空白处
        headHolder.mDynamicsRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same dismissal as on the comment list, applied to touches on the post.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isKeyboardShowing()) {
                        SoftKeyBoardListener.hideKeyboard(mEmojiIv);
                    }
                    if (mExpressLayout.getVisibility() == View.VISIBLE) {
                        mExpressLayout.setVisibility(View.GONE);
                    }
                }
                return false;
            }
        });

        //focus输入框
        mCommentEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mExpressLayout.isShown()) {
                    mExpressLayout.setVisibility(View.GONE);
                    focusInput();
                }else{
                    focusInput();
                }
                goPoint("home_click_comment_input");
            }
        });

        //发送评论
        mSendCommentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is kept in commentText. Input made only of whitespace counts as
                // empty, and no request is sent.
                commentText = mCommentEt.getText().toString().trim();
                if (!TextUtils.isEmpty(commentText)) {
                    postComment(friendItem.getId(), commentText);
                } else {
                    ToastHelper.showToast(mContext,mContext.getStrRes(R.string.qingshurupinglun_24617321f53cb1c67021a1504b7f7642));
                }
                goPoint("home_click_comment_send");
            }
        });

        headHolder.mLookLikeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mBundle = new Bundle();
                // The full like list screen receives the post id under the posId key.
                mBundle.putInt("posId", friendItem.getId());
                launchActivity(HLikeListActivity.class, mBundle);
                goPoint("home_dt_xin_list");
            }
        });

        mExpressLayout.setOnExpressSelListener(new EmojiExpressLayout.OnExpressSelListener() {
            @Override
            public void onEmojiSelect(EmojiBean emojiBean) {
                try {
                    // Inserts the emoji's name at the cursor, re-renders the whole text through
                    // EmojiUtils.text2Emoji, and places the cursor after the inserted name. For
                    // example, a cursor at 2 and a 4-character name leave the cursor at 6. Any
                    // exception is logged rather than thrown.
                    int index = mCommentEt.getSelectionStart();
                    StringBuilder builder = new StringBuilder(mCommentEt.getText().toString());
                    builder.insert(index, emojiBean.getEmojiName());
                    SpannableString spanStr = EmojiUtils.text2Emoji(mContext, builder.toString(), mCommentEt.getTextSize());
                    mCommentEt.setText(spanStr);
                    mCommentEt.setSelection(index + emojiBean.getEmojiName().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEmojiDelete() {
                // A synthetic Delete key press lets the EditText remove what sits before the
                // cursor, as a keyboard Delete would.
                mCommentEt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });

        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if(!Util.isFastClick()) {
                    // A null item opens nothing; otherwise the comment and the index the adapter
                    // reported go to HCommentListActivity.
                    final CommentModel comment = (CommentModel) adapter.getItem(position);
                    if (comment != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("comment", comment);
                        bundle.putInt("select_position", position);
                        launchActivity(HCommentListActivity.class, bundle);
                        goPoint("home_click_comment");
                    }
                }
            }
        });

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post is entry 0 of friendItems, and with no post loaded the button does
                // nothing. Own posts offer delete with the post id, and others get report with 0.
                if (friendItems != null && friendItems.size() > 0) {
                    FriendItemModel mFriendItem = friendItems.get(0);
                    if(mFriendItem == null || mFriendItem.getWowo_id() == null){
                        return;
                    }
                    if(mFriendItem.getWowoid().equals(mUser.getWowo_id())){
                        showActionSheet(mFriendItem.getWowoid(),mContext.getStrRes(R.string.shanchudongtai_942d6218a91d7587d9f98a0abc71cfbe),mFriendItem.getId());
                    }else{
                        showActionSheet(mFriendItem.getWowoid(),getString(R.string.report_post),0);
                    }
                }
            }
        });
    }

    /**
     * Builds the one callback that every startHttp call in this class reports to. parseResponse
     * picks the JSON shape by request code and returns null for an unknown code, and onSuccess and
     * onError then act by the same code. Both first close the loading dialog and end any
     * pull-to-refresh, so every reply, good or bad, releases them.
     */
    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int what, String response) throws IOException {
                Object obj = null;
                switch (what) {
                    case 1009: // post detail
                        obj = JSON.parseObject(response, new TypeReference<ApiObjResponse<FriendItemModel>>() {
                        });
                        break;
                    case 1002: // newest comments
                    case 1005: // hot comments
                        obj = JSON.parseObject(response, new TypeReference<ApiListResponse<CommentModel>>() {
                        });
                        break;
                    case 1003: // like post
                    case 1004: // cancel post like
                        obj = JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                        break;
                    case 1000: // send comment
                        obj = JSON.parseObject(response, new TypeReference<ApiObjResponse<CommentModel>>() {
                        });
                        break;
                    case 1008: // delete comment
                        obj = JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                        break;
                    case 1006: // like comment
                    case 1007: // cancel comment like
                        obj = JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                        break;

                    case 1001: // like list
                        obj = JSON.parseObject(response, new TypeReference<ApiListResponse<LikeRoleModel>>() {
                        });
                        break;
                    case 1010: // delete post
                        obj = JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                        break;
                }
                return obj;
            }

            @Override
            public void onSuccess(int what, Object result) {
                closeLoadingDialog();
                refreshComplete();
                switch (what) {
                    case 1009:
                        // A successful reply replaces the shown post and redraws it. A failed one
                        // shows the server message and keeps the current post.
                        ApiObjResponse<FriendItemModel> res = (ApiObjResponse<FriendItemModel>) result;
                        if (res != null && res.isSuccessed()) {
                            friendItem = res.getResult();
                            if(friendItem!=null){
                                if(friendItems!=null && friendItems.size()>0){
                                    friendItems.clear();
                                }
                                friendItems.add(friendItem);
                                dynamicAdapter.notifyDataSetChanged();
                            }
                        }else{
                            if (res != null) {
                                ToastHelper.showToast(mContext, res.getMsg());
                            }
                        }
                        break;
                    case 1005:
                        // A successful hot list switches sortByHot and the label to hot even when
                        // the list is empty. An empty list only shows the no-data view and leaves
                        // the previous comments in place.
                        ApiListResponse<CommentModel> res1 = (ApiListResponse<CommentModel>) result;
                        if (res1 != null && res1.isSuccessed()) {
                            sortByHot = true;
                            headHolder.tv_sort_type.setText(R.string.hot);
                            List<CommentModel> commentModelList = res1.getResult();
                            if (commentModelList != null && commentModelList.size() > 0) {
                                if(comments!=null) {
                                    comments.clear();
                                }
                                comments.addAll(commentModelList);
                                commentAdapter.setNewData(comments);
                                headHolder.llNodate.setVisibility(View.GONE);
                            }else{
                                headHolder.llNodate.setVisibility(View.VISIBLE);
                            }
                        } else if (res1 != null) {
                            showToast(res1.getMsg());
                        }
                        break;
                    case 1001:
                        // The like request asks for 7 likers. Seven or more back means there are
                        // more than the row shows, so the more button appears and the last entry
                        // is dropped, leaving six. Fewer than seven is the full set, so its size
                        // becomes the post's like count: three likers set like_num to 3. Errors
                        // while applying the list are logged.
                        ApiListResponse<LikeRoleModel> res8 = (ApiListResponse<LikeRoleModel>) result;
                        if (res8 != null) {
                            try {
                                List<LikeRoleModel> likeRoleModelList = res8.getResult();
                                if (likeRoleModelList != null && likeRoleModelList.size() > 0) {
                                    if (likeRoleModelList.size() >= 7) {
                                        headHolder.mLookLikeIv.setVisibility(View.VISIBLE);
                                        likeRoleModelList.remove(likeRoleModelList.size() - 1);
                                    }else{
                                        headHolder.mLookLikeIv.setVisibility(View.GONE);
                                        // friendItem is still null when the screen was opened by
                                        // id and the detail has not arrived; the count is then
                                        // left to the detail response.
                                        if (friendItem != null) {
                                            friendItem.setLike_num(likeRoleModelList.size());
                                            dynamicAdapter.notifyItemChanged(0,DynamicItemAdapter.REFRESH_LIKE);
                                        }
                                    }
                                    likeAdapter.setNewData(likeRoleModelList);
                                    headHolder.mLikeRel.setVisibility(View.VISIBLE);
                                } else {
                                    headHolder.mLikeRel.setVisibility(View.GONE);
                                }
                            } catch (Exception e2){
                                e2.printStackTrace();
                            }
                        }else{
                            headHolder.mLikeRel.setVisibility(View.GONE);
                        }
                        break;
                    case 1003:
                        ApiStringResponse res2 = (ApiStringResponse) result;
                        if (res2 != null && res2.isSuccessed()) {
                            ToastHelper.showToast(mContext,res2.getMsg());
                            // Only a successful response updates the like state locally.
                            updateDynamicLike(true);
                            UmengEventUtils.trackEvent(mContext,"tj_comein_like");
                        } else {
                            ToastHelper.showToast(mContext,getStrRes(R.string.dianzanshibai));
                        }
                        break;
                    case 1004:
                        // Cancelling a post like follows the same rule as liking: only a
                        // successful reply lowers the count by one.
                        ApiStringResponse res3 = (ApiStringResponse) result;
                        if (res3 != null && res3.isSuccessed()) {
                            updateDynamicLike(false);
                            UmengEventUtils.trackEvent(mContext,"tj_comein_cancel_like");
                        } else {
                            ToastHelper.showToast(mContext,mContext.getStrRes(R.string.quxiaoshibai_482e8539da4cbe1103fe2c05f85f9b50));
                        }
                        break;
                    case 1002:
                        // Mirrors the hot case with sortByHot false and the newest label. A null
                        // reply changes nothing and shows no toast.
                        ApiListResponse<CommentModel> res4 = (ApiListResponse<CommentModel>) result;
                        if (res4 != null) {
                            if (res4.isSuccessed()) {
                                sortByHot = false;
                                headHolder.tv_sort_type.setText(R.string.new_room);
                                List<CommentModel> commentModelList = res4.getResult();
                                if (commentModelList != null && commentModelList.size() > 0) {
                                    if(comments!=null) {
                                        comments.clear();
                                    }
                                    comments.addAll(commentModelList);
                                    commentAdapter.setNewData(comments);
                                    headHolder.llNodate.setVisibility(View.GONE);
                                }else{
                                    headHolder.llNodate.setVisibility(View.VISIBLE);
                                }
                            } else {
                                showToast(res4.getMsg());
                            }
                        }
                        break;
                    case 1000:
                        // After a sent comment, the input is cleared and the count rises by one at
                        // once. The newest-first list is then reloaded, which switches the sort to
                        // newest when it arrives.
                        ApiObjResponse<CommentModel> res5 = (ApiObjResponse<CommentModel>) result;
                        if (res5 != null && res5.isSuccessed()) {
                            mCommentEt.setText("");
                            if (isKeyboardShowing()) {
                                SoftKeyBoardListener.hideKeyboard(mEmojiIv);
                            }
                            updateCommentCount(true);
                            loadNewComments(friendItem.getId());
                            ToastHelper.showToast(mContext,getStrRes(R.string.fasongchenggong));
                        }else{
                            if (res5 != null) {
                                ToastHelper.showToast(mContext, res5.getMsg());
                            }
                        }
                        break;
                    case 1006:
                        // The result is applied to selectedComment and selectedCommentPosition,
                        // which were set when the tap was accepted, not looked up again by id.
                        ApiStringResponse res6 = (ApiStringResponse) result;
                        if (res6 != null) {
                            ToastHelper.showToast(mContext,res6.getMsg());
                            updateCommentLike(true);
                            UmengEventUtils.trackEvent(mContext,"tj_comein_comment_ok");
                        } else {
                            ToastHelper.showToast(mContext,getStrRes(R.string.dianzanshibai));
                        }
                        break;
                    case 1007:
                        ApiStringResponse res7 = (ApiStringResponse) result;
                        if (res7 != null) {
                            ToastHelper.showToast(mContext,res7.getMsg());
                            updateCommentLike(false);
                        } else {
                            ToastHelper.showToast(mContext,mContext.getStrRes(R.string.quxiaodianzanshibai_e966a6ca45646e550891d5e3341b95a6));
                        }
                        break;
                    case 1008:
                        // The bounds check skips removal when comments has shrunk since the sheet
                        // was opened, for example after a reload to fewer entries. On removal, the
                        // post's comment count drops by one, never below 0.
                        ApiStringResponse res9 = (ApiStringResponse) result;
                        if (res9 != null) {
                            ToastHelper.showToast(mContext,mContext.getStrRes(R.string.shanchuchenggong_0007d170de017dafc266aa03926d7f00));
                            if(pendingCommentPosition != -1 && pendingCommentPosition < comments.size()){
                                CommentModel mComment = comments.get(pendingCommentPosition);
                                if(mComment != null){
                                    comments.remove(mComment);
                                    commentAdapter.notifyDataSetChanged();
                                    updateCommentCount(false);
                                }
                            }
                        } else {
                            ToastHelper.showToast(mContext,getStrRes(R.string.shanchupinglunshibai));
                        }
                        break;
                    case 1010:
                        // The list is emptied and notified before finish, so the post disappears
                        // from this screen at once, and the launching list gets
                        // EventDeleteDynamics for its row.
                        ApiStringResponse mDeleteResponse = (ApiStringResponse) result;
                        if (mDeleteResponse != null && mDeleteResponse.isSuccessed()) {
                            if(friendItems!=null){
                                friendItems.clear();
                            }
                            dynamicAdapter.notifyDataSetChanged();
                            //通知列表删除该位置item
                            EventUtil.post(new EventDeleteDynamics(selectPosition));
                            ToastHelper.showToast(mContext,mContext.getStrRes(R.string.shanchudongtaichengg_17fce0d9deab2df9371d8bcd97cbc6f1));
                            mContext.finish();
                        } else {
                            ToastHelper.showToast(mContext,mContext.getStrRes(R.string.shanchudongtaishibai_712fdc3695c78a06bdf0ea1ed3f87be1));
                        }
                        break;
                }
            }

            // One generic toast covers every failed request. No state needs rolling back, because
            // likes, counts and lists change only on a successful reply.
            @Override
            public void onError(int what, int code, Exception error) {
                closeLoadingDialog();
                refreshComplete();
                ToastHelper.showToast(mContext,mContext.getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));
            }
        };
    }

    /**
     * Reads the launch extras: a post model under friendModel, a post id under pos_id and the list
     * row under select_position. getExtras is used directly, so the screen must be started with
     * extras. A passed model becomes the single entry of friendItems.
     */
    @Override
    public void initParam() {
        friendItems = new ArrayList<>();
        comments = new ArrayList<>();
        likeRoles = new ArrayList<>();
        audioControl = new NormalAudioControl(mContext);
        Bundle extras = getIntent().getExtras();
        postId = extras.getInt("pos_id", -1);
        friendItem = (FriendItemModel) extras.getSerializable("friendModel");
        selectPosition = extras.getInt("select_position", 0);
        if (friendItem != null) {
            friendItems.add(friendItem);
        }
    }

    //删除动态
    public final void deleteDynamic(int post_id) {
        // Sends the current user and the post id; the reply is handled under code 1010.
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());
        map.put("post_id", post_id + "");
        startHttp("POST", InterfaceAddress.DELETE_POST, map, 1010);
    }

    //删除评论
    public final void deleteComment(int commend_id) {
        // commend_id is a comment id, not a list position; the reply is handled under code 1008.
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());
        map.put("comment_id", commend_id + "");
        startHttp("POST", InterfaceAddress.DELETE_COMMENT, map, 1008);
    }

    /**
     * Inflates the header with no parent, because commentAdapter adds it as its header view in
     * initAdapter. With a passed model, only likers and hot comments are fetched; opened by id,
     * the detail is fetched too. With neither, nothing loads.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_friend_details);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        headerView = getLayoutInflater().inflate(R.layout.activity_friend_details_head, null);
        headHolder = new HeadViewHolder(headerView);
        setupPtrFrame();
        if (friendItem != null) {
            loadLikeList(friendItem.getId());
            loadHotComments(friendItem.getId());
        } else if(postId!=-1){
            loadPostDetail(postId);
            loadLikeList(postId);
            loadHotComments(postId);
        }
    }

    /**
     * Lets the video player take Back first. Only when Jzvd.backPress returns false, or throws,
     * does the activity handle it.
     */
    @Override
    public void onBackPressed() {
        try {
            if (Jzvd.backPress()) {
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The single player for post voice clips. onDynamicVoicePlay starts and stops it, and
     * onDestroy stops it so no clip outlives the screen.
     */
    public NormalAudioControl audioControl;
    /**
     * Pending handler messages, such as a deferred panel toggle, are removed so none runs after
     * the screen is gone; handler is then null.
     */
    @Override
    public void onDestroy() {
        if(audioControl != null){
            audioControl.stop();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
        super.onDestroy();
    }

    /**
     * A chat room close event makes this screen start HMainActivity; a failure to start it is only
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
        LogUtil.log("test", "SearchActivity接收到关闭事件");
        try {
            Intent intent=new Intent(mContext,HMainActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any nonzero keyboard height reported by SystemUtils counts as the keyboard being shown.
     */
    public boolean isKeyboardShowing() {
        int height = SystemUtils.getKeyboardHeight(this);
        if (height == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stops and releases all videos whenever the screen leaves the foreground; errors are logged.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            Jzvd.releaseAllVideos();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Applies a confirmed post like or unlike. It sets is_like and moves like_num by one, so 12
     * becomes 13 on a like. It then redraws row 0 with the REFRESH_LIKE payload, refetches the
     * likers and posts the new state for the launching list. friendItem must be set.
     */
    public final void updateDynamicLike(boolean isLIked) {
        friendItem.setIs_like(isLIked ? 1 : 0);
        int likeCount = friendItem.getLike_num();
        if (isLIked) {
            likeCount++;
        } else {
            likeCount--;
        }
        friendItem.setLike_num(likeCount);
        dynamicAdapter.notifyItemChanged(0,DynamicItemAdapter.REFRESH_LIKE);
        //进行网络请求获取点赞列表
        loadLikeList(friendItem.getId());
        //动态点赞刷新
        EventUtil.post(new EventRefreshLike(selectPosition,friendItem.getIs_like(), friendItem.getLike_num()));
    }

    /**
     * Reads the post from the adapter, adds or removes one comment and clamps at 0, so a count of
     * 0 after a delete stays 0. The row is redrawn with the REFRESH_COMMENT_NUM payload, and the
     * new count is posted for the launching list. Any exception is logged and skips the update.
     */
    public final void updateCommentCount(boolean isSuccess) {
        try {
            FriendItemModel mFriendItem = dynamicAdapter.getItem(0);
            if (mFriendItem != null) {
                int commentnum = mFriendItem.getComment_num();
                if (isSuccess) {
                    commentnum++;
                } else {
                    commentnum--;
                }
                mFriendItem.setComment_num(commentnum <= 0 ? 0 : commentnum);
                dynamicAdapter.notifyItemChanged(0,DynamicItemAdapter.REFRESH_COMMENT_NUM);
                //评论数量刷新
                EventUtil.post(new EventDynamicsCommentNum(selectPosition, mFriendItem.getComment_num()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Applies a comment like result to selectedComment: like_num 4 with isSuccess true becomes 5,
     * with is_like 1. Row selectedCommentPosition + 1 is redrawn because the header takes adapter
     * row 0.
     */
    public final void updateCommentLike(boolean isSuccess) {
        selectedComment.setIs_like(isSuccess ? 1 : 0);
        int likeCount = selectedComment.getLike_num();
        if (isSuccess) {
            likeCount++;
        } else {
            likeCount--;
        }
        selectedComment.setLike_num(likeCount);
        commentAdapter.notifyItemChanged(selectedCommentPosition+1,CommentAdapter.REFRESH_LIKE);
    }

    /**
     * A pull past 1.2 times the header height, against a resistance of 2.7, reloads the likers and
     * the comments in the current sort order. With pull-to-refresh off, the reload starts on
     * release rather than while pulling. The header stays while loading for at least 1500 ms and
     * closes when refreshComplete is called from the network callback.
     */
    public final void setupPtrFrame() {
        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(mPtrClassicFrameLayout);
        mPtrClassicFrameLayout.setHeaderView(header);
        mPtrClassicFrameLayout.setResistance(2.7f);
        mPtrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrClassicFrameLayout.setDurationToClose(200);
        mPtrClassicFrameLayout.setDurationToCloseHeader(1000);
        mPtrClassicFrameLayout.setPullToRefresh(false);
        mPtrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        mPtrClassicFrameLayout.disableWhenHorizontalMove(true);
        mPtrClassicFrameLayout.addPtrUIHandler(header);
        mPtrClassicFrameLayout.setLoadingMinTime(1500);
        // With pinned content, the list stays in place and only the header moves during the pull.
        mPtrClassicFrameLayout.setPinContent(true);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload starts 200 ms after the refresh begins, and sortByHot decides which
                // comment list is fetched.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新数据
                        if (friendItem != null) {
                            loadLikeList(friendItem.getId());
                            if (sortByHot) {
                                loadHotComments(friendItem.getId());
                            } else {
                                loadNewComments(friendItem.getId());
                            }
                        }
                    }
                }, 200);
            }
        });
    }

    //显示表情列表
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the deferred panel toggle that the emoji button sends after hiding the
            // keyboard.
            switch (msg.what) {
                case 1:
                    toggleExpressPanel();
                    break;
            }
        }
    };
    /**
     * Only GONE counts as hidden, so a panel that is INVISIBLE is set to GONE rather than shown.
     */
    public final void toggleExpressPanel() {
        if (mExpressLayout.getVisibility() == View.GONE) {
            mExpressLayout.setVisibility(View.VISIBLE);
        } else {
            mExpressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns quietly while the frame layout field is null.
     */
    public final void refreshComplete() {
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.refreshComplete();
        }
    }

    public final void focusInput() {
        mCommentEt.setFocusable(true);  //设置输入框可聚集
        mCommentEt.requestFocus(); //请求焦点
        SoftKeyBoardListener.showKeyboard(mCommentEt); //弹出键盘
    }

    /**
     * Like and unlike share one endpoint and differ only in status. The request code, 1006 for
     * status 1 and 1007 otherwise, tells the callback which one returned.
     */
    public final void likeComment(int commentId, int status) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        params.put("comment_id", commentId + "");
        params.put("status", status + "");
        if (status == 1) {
            startHttp("POST", InterfaceAddress.LIKE_COMMENT, params, 1006);
        } else {
            startHttp("POST", InterfaceAddress.LIKE_COMMENT, params, 1007);
        }
    }

    /**
     * Asks for 7 likers, one more than the row shows, so the reply can reveal whether a more
     * button is needed.
     */
    public final void loadLikeList(int posId) {
        HashMap<String, String> params = getBaseParams();
        params.put("post_id", posId + "");
        params.put("num", "7");
        startHttp("POST", InterfaceAddress.LIKE_LIST, params, 1001);
    }

    /**
     * Inflated in initView, then added as adapter row 0 of the comment list.
     */
    public View headerView;
    public HeadViewHolder headHolder;

    /**
     * Order the comments were last loaded in. It starts true to match the first hot load, and only
     * successful list replies change it; the sort button and pull-to-refresh read it.
     */
    public boolean sortByHot = true;
    /**
     * Differs from loadNewComments only by sort=hot, and both send root 0. The reply is handled
     * under code 1005, and the newest-first list under 1002.
     */
    public final void loadHotComments(int dynamicId) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        params.put("post_id", dynamicId + "");
        params.put("root", "0");
        params.put("sort", "hot");
        startHttp("POST", InterfaceAddress.COMMENT_LIST, params, 1005);
    }

    public final void loadNewComments(int dynamicId) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        params.put("post_id", dynamicId + "");
        params.put("root", "0");
        startHttp("POST", InterfaceAddress.COMMENT_LIST, params, 1002);
    }

    /**
     * Same shape as likeComment: one endpoint, with the status choosing between codes 1003 and
     * 1004 for the reply.
     */
    public final void likeDynamic(int dynamicId, int status) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        params.put("post_id", dynamicId + "");
        params.put("status", status + "");
        if (status == 1) {
            startHttp("POST", InterfaceAddress.LIKE_POST, params, 1003);
        } else {
            startHttp("POST", InterfaceAddress.LIKE_POST, params, 1004);
        }
    }

    public String commentText;
    /**
     * Sends the text as given; the send button has already trimmed it and rejected empty input.
     * The reply arrives under code 1000.
     */
    public final void postComment(int dynamicId, String comment) {
        HashMap<String, String> params = getBaseParams();
        params.put("post_id", dynamicId + "");
        params.put("wowo_id", mUser.getWowo_id());
        params.put("comment_content", comment);
        startHttp("POST", InterfaceAddress.ADD_COMMENT, params, 1000);
    }

    /**
     * The reply arrives under code 1009 and replaces the shown post.
     */
    public final void loadPostDetail(int postId) {
        HashMap<String, String> params = getBaseParams();
        params.put("post_id", postId + "");
        params.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.POST_DETAIL, params, 1009);
    }

    @Override
    public void initValue() {

    }

    /**
     * The constructor binds the fields from the inflated header, so they can be used as soon as
     * the holder exists.
     */
    public class HeadViewHolder{
        @Bind(R.id.rv_one)
        public RecyclerView mDynamicsRecyclerView;

        @Bind(R.id.ll_sort)
        public LinearLayout mHotLinear;
        @Bind(R.id.tv_sort_type)
        public TextView tv_sort_type;

        @Bind(R.id.like_rel_id)
        public RelativeLayout mLikeRel;
        @Bind(R.id.rv_like_one)
        public RecyclerView mLikeRecyclerView;
        @Bind(R.id.look_iv_id)
        public ImageView mLookLikeIv;

        @Bind(R.id.ll_nodate)
        public LinearLayout llNodate;

        public HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Applies a like change to the comment at data index position. Level 0 updates that comment
     * and redraws row position + 1. Other levels update only its first reply, with no redraw, so
     * the change shows the next time that row is bound. Errors are logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCommentLike(EventCommentLike eventCommentLike) {
        if(eventCommentLike != null){
            try {
                int position = eventCommentLike.getmPosition();
                CommentModel mComment = commentAdapter.getItem(position);
                if (mComment != null) {
                    if (eventCommentLike.getmLeve() == 0) {//父评论
                        mComment.setLike_num(eventCommentLike.getmLikeNum());
                        mComment.setIs_like(eventCommentLike.getmIslike());
                        commentAdapter.notifyItemChanged(position+1);
                    }else{//子论
                        CommentModel mZiComment = mComment.getFirstReply();
                        if(mZiComment != null){
                            mZiComment.setLike_num(eventCommentLike.getmLikeNum());
                            mZiComment.setIs_like(eventCommentLike.getmIslike());
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills in the first reply of the comment at position only when it has none. A comment that
     * already has a first reply is left untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshComment(EventRefreshComment eventRefreshComment) {
        if(eventRefreshComment != null){
            try {
                int position = eventRefreshComment.getPosition();
                CommentModel mComment = commentAdapter.getItem(position);
                if(mComment == null || mComment.getFirstReply() != null){
                    return;
                }
                if(mComment != null && eventRefreshComment.getCm() != null){
                    mComment.setFirstReply(eventRefreshComment.getCm());
                    commentAdapter.notifyItemChanged(position+1);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same level rule as the like event, applied to comment counts: level 0 redraws the
     * row, and other levels change only the first reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCommentNum(EventCommentNum eventCommentNum) {
        if(eventCommentNum != null){
            try {
                int position = eventCommentNum.getmPosition();
                CommentModel mComment = commentAdapter.getItem(position);
                if (mComment != null) {
                    if (eventCommentNum.getmLevel() == 0){//父评论
                        mComment.setComment_num(eventCommentNum.getmCommentNum());
                        commentAdapter.notifyItemChanged(position+1);
                    }else{//子论
                        CommentModel mZiComment = mComment.getFirstReply();
                        if(mZiComment != null){
                            mZiComment.setComment_num(eventCommentNum.getmCommentNum());
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Only a true isVisibleToUser closes the keyboard and the emoji panel; false does nothing.
     */
    @Override
    public void onDynamicItemToggle(FriendItemModel mFriendItem, boolean isVisibleToUser) {
        if(isVisibleToUser){
            if (isKeyboardShowing()) {
                SoftKeyBoardListener.hideKeyboard(mEmojiIv);
            }
            if (mExpressLayout.getVisibility() == View.VISIBLE) {
                mExpressLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the full clip length in whole seconds, so 15800 ms becomes 15 before MyCommonUtil
     * formats it.
     */
    public final void showDuration(TextView tvDuration, Playable playable) {
        try {
            tvDuration.setText(MyCommonUtil.formatMinutesSeconds((int) (playable.getDuration() / 1000)));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Shows the time left, clamped between 0 and the full length. With 15000 ms in total and 4200
     * ms played, 10800 remains, and dividing by 1000 truncates that to 10 seconds.
     */
    public final void showProgress(TextView tvDuration, Playable playable, long currentTime) {
        try {
            long remaining = playable.getDuration() - currentTime;
            if (remaining <= 0) {
                remaining = 0;
            }
            if (remaining >= playable.getDuration()) {
                remaining = playable.getDuration();
            }
            tvDuration.setText(MyCommonUtil.formatMinutesSeconds((int) (remaining / 1000)));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Plays or stops a post's voice clip
    @Override
    public void onDynamicVoicePlay(View v, final AnimationDrawable voiceAnim, ImageView imgVoice, final TextView tvDuration, String url, long length, int position) {
        // Every tap pulses the voice icon to 110 percent and back over 500 ms, whether it starts
        // or stops playback.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(imgVoice, "scaleY", 1.0f, 1.1f, 1.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(imgVoice, "scaleX", 1.0f, 1.1f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.play(animator1).with(animator2);
        animatorSet.start();

        // A tap while any clip is active only stops it and resets the animation to its first
        // frame; it does not start this clip. Otherwise any earlier clip is stopped before this
        // one plays.
        if (audioControl.isActive()) {
            voiceAnim.selectDrawable(0);
            voiceAnim.stop();
            audioControl.stop();
        } else {
            SoundModel soundItem = new SoundModel();
            soundItem.setUrl(url);
            soundItem.setDuration(length);
            audioControl.setPlayMode(false);
            audioControl.stop();
            voiceAnim.start();
            audioControl.playItem(soundItem, new BaseAudioControl.AudioControlListener() {
                @Override
                public void onPlayStart(Playable playable) {
                }

                // When a clip ends, the animation returns to frame 0, the full length is shown
                // again and the icon is deselected.
                @Override
                public void onPlayEnd(Playable playable) {
                    try {
                        voiceAnim.selectDrawable(0);
                        voiceAnim.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showDuration(tvDuration, playable);
                    imgVoice.setSelected(false);
                }

                @Override
                public void onPlayProgress(Playable playable, long currentPosition) {
                    showProgress(tvDuration, playable, currentPosition);
                }
            });
        }
    }

    /**
     * Builds a one-item bottom sheet labelled dell, and a tap on it chooses its action by
     * comparing that label to two string resources. One match deletes the comment whose id is
     * position, the other deletes the post whose id is position, and any other label opens the
     * report screen for user wirte. Callers pass an id as position, not a list index.
     */
    public void showActionSheet(final String wirte,final String dell, final int position) {
        final HBottomDialog mDialog = new HBottomDialog(mContext);
        mDialog.buildDialog();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouch(true);
        mDialog.addItem(dell, HBottomDialog.SheetItemColor.Blue, new HBottomDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                if(mContext.getStrRes(R.string.del_info).equals(dell)){
                    deleteComment(position);
                }else if(mContext.getStrRes(R.string.shanchudongtai_942d6218a91d7587d9f98a0abc71cfbe).equals(dell)){
                    deleteDynamic(position);
                }else{
                    Intent mIntent = new Intent(mContext,HJuBaoActivity.class);
                    mIntent.putExtra("towowoid",wirte);
                    mContext.launchActivity(mIntent);
                }
            }
        });
        mDialog.show();
    }
}

/*
 * Shows one comment as a header with its replies listed below it, loads those replies, and lets
 * the user reply, like, follow, delete or report. Each server call goes through startHttp with a
 * numeric request code. parseResponse turns the JSON into a typed response by that code, and
 * onSuccess updates the list, the header views and the header CommentModel in place. Changes to
 * like and reply counts are posted through EventUtil with selectPosition and level. The reply
 * target is shared state: reply taps and ReMsgEvent set it, postComment reads it, and resetHint
 * clears it.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.content.Intent;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.velvaza.emoji.EmojiBean;
import com.velvaza.emoji.EmojiExpressLayout;
import com.velvaza.emoji.EmojiUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.OnSheetItemCancelCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.ReMsgEvent;
import com.lorrotro.sweetchat.friend.adapter.CommentListAdapter;
import com.lorrotro.sweetchat.friend.entity.CommentModel;
import com.lorrotro.sweetchat.friend.event.EventCommentLike;
import com.lorrotro.sweetchat.friend.event.EventCommentNum;
import com.lorrotro.sweetchat.friend.event.EventRefreshComment;
import com.lorrotro.sweetchat.friend.inter.CommentItemCallBack;
import com.lorrotro.sweetchat.friend.inter.CommentListItemListener;
import com.lorrotro.sweetchat.friend.util.TimeUtil;
import com.lorrotro.sweetchat.friend.util.UrlUtils;
import com.lorrotro.sweetchat.friend.views.DefaultItemAnimator;
import com.lorrotro.sweetchat.friend.views.ExpandTextView;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.dialog.HBottomDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;
import com.lorrotro.sweetchat.utils.UmengEventUtils;
import com.lorrotro.sweetchat.utils.msg_util.SystemUtils;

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
 * Implements CommentItemCallBack so the adapter can hand reply-row actions back to the activity.
 * Of these callbacks, only onCommentTextEvent records deletePosition.
 */
public class HCommentListActivity extends BaseActivity implements CommentItemCallBack {

    /**
     * These view fields are filled by the generated binder when ButterKnife.bind runs, and nulled
     * by its unbind.
     */
    @Bind(R.id.rl_back)
    public RelativeLayout mBackRel;

    @Bind(R.id.rv_one)
    public RecyclerView mCommentRecyclerView;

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
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.rl_toprl)
    public RelativeLayout rlToprl;
    @Bind(R.id.chat_bar_container_rl)
    public RelativeLayout chatBarContainerRl;
    @Bind(R.id.input_comment_rel)
    public RelativeLayout inputCommentRel;
    @Bind(R.id.bottom_rel_id)
    public RelativeLayout bottomRelId;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;
    @Bind(R.id.iv_more)
    public ImageView ivMore;

    /**
     * Set together with replyWowoId when a reply row is tapped. When both are non-empty,
     * postComment prefixes the sent text with the reply label and this nickname. resetHint
     * clears both.
     */
    public String replyNickname;

    /**
     * postComment only checks whether this is empty; the id itself is never put into the request.
     */
    public String replyWowoId;



    /**
     * The header comment, read from the intent. Its post id and id serve as post_id and root for
     * both loading and posting. Its like and reply counts are changed in place by the update
     * methods.
     */
    public CommentModel comment = null;

    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;

    /**
     * Inflated with no parent in initView, then added to the adapter as its header in initAdapter.
     */
    public View headView;

    /**
     * Listeners and network results reach the header's views through this holder.
     */
    public HeadViewHolder headHolder;

    /**
     * Inner class, so its views are reachable from the activity's callbacks through headHolder.
     */
    public class HeadViewHolder {
        @Bind(R.id.top_linear_id)
        public LinearLayout mTopLinear;
        @Bind(R.id.iv_icon)
        public ImageView mIconIv;
        @Bind(R.id.tv_nickname)
        public TextView mNickNameTv;
        @Bind(R.id.tv_time)
        public TextView mTimeTv;
        @Bind(R.id.iv_follow)
        public ImageView mFollowIv;
        @Bind(R.id.comment_tv)
        public ExpandTextView mExpandTextView;
        @Bind(R.id.iv_comment)
        public ImageView mCommentIv;
        @Bind(R.id.tv_comment_num)
        public TextView mCommentNumTv;
        @Bind(R.id.tv_like_num)
        public TextView mLikeNumTv;
        @Bind(R.id.iv_sex)
        public ImageView sexIv;
        @Bind(R.id.iv_like)
        public ImageView mLikeIv;

        /**
         * Binds through the generated HeadViewHolder binder, using view as the search root.
         */
        public HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Built in initAdapter. The 1000, 1003 and 1006 results change its data.
     */
    public CommentListAdapter adapter;

    /**
     * Starts empty in initParam and is the list the adapter is built on. Loaded replies arrive
     * through setNewData.
     */
    public List<CommentModel> comments;


    /**
     * Empty means postComment sends the header comment's own reply_to. ReMsgEvent sets it, and
     * resetHint clears it back to empty.
     */
    public String replyToId = "";

    /**
     * Not used for lookups here. It is only echoed in EventRefreshComment, EventCommentLike and
     * EventCommentNum so listeners can find their own entry.
     */
    public int selectPosition;


    /**
     * Adapter data index of the reply a delete was requested for, or -1 for none. onCommentTextEvent
     * sets it; the header's more menu sets it back to -1, so deleting the header removes no row.
     */
    public int deletePosition = -1;
    // 点赞状态变化时间
    public long lastLikeTime;

    /**
     * Echoed unchanged in the like and comment-count events, next to selectPosition.
     */
    public int level = 0;

    @Override
    public void initParam() {
        // Expects extras that carry a serializable "comment". select_position and level fall back
        // to 0 when absent.
        Bundle bundle = getIntent().getExtras();

        comment = (CommentModel) bundle.getSerializable("comment");
        selectPosition = bundle.getInt("select_position", 0);
        level=bundle.getInt("level",0);
        comments = new ArrayList();


    }

    /**
     * 切换表情面板状态
     */
    public final void toggleExpressPanel() {
        // Any visibility other than GONE, including INVISIBLE, switches the panel to GONE.
        if (mExpressLayout.getVisibility() == View.GONE) {
            mExpressLayout.setVisibility(View.VISIBLE);
        } else {
            mExpressLayout.setVisibility(View.GONE);
        }
        // Re-enables the hint reset that the emoji button turns off while the keyboard closes. The
        // delayed handler message 2 reaches this point about 200 ms later.
        allowHintReset = true;
    }




    /**
     * Follows the last show or hide callback from keyboardListener. While it is true, resetHint
     * leaves the reply target alone.
     */
    public boolean keyboardVisible = false;
    // 表情键盘切换时，不改变输入框提示
    public boolean allowHintReset = true;

    /**
     * EventBus delivers this on the main thread. It makes the next reply go to the event's comment
     * and opens the keyboard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReMsgEvent(ReMsgEvent event) {
        event.getTo_wowoid();
        // With replyToId set, the next postComment sends this id as reply_to instead of the
        // header's value.
        replyToId = event.getId();
        if (mExpressLayout.isShown()){
            mExpressLayout.setVisibility(View.GONE);
        }
        mCommentEt.setFocusable(true);
        mCommentEt.requestFocus();
        // The hint is the string resource followed directly by the nickname, with no separator.
        mCommentEt.setHint(mContext.getStrRes(R.string.huifu_44100683a6861415158b83bac43905ad)+event.getTo_nickname());
        SoftKeyBoardListener.showKeyboard(mCommentEt);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, isShouldHideKeyboard checks the focused view against the touch, and
        // the keyboard is hidden when it says so. An exception is printed, and the touch still
        // goes on to super, so a failure here never drops input.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, ev)) {
                    SoftKeyBoardListener.hideKeyboard(mCommentEt);
                }
            } catch (Exception all){
                all.printStackTrace();
            }

        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same binding also runs in initView, right after setContentView.
        ButterKnife.bind(this);
    }

    @Override
    public void initAdapter() {
        // Built on the shared comments list, with this activity as its CommentItemCallBack.
        // headView is inflated in initView, so initView must run before this method for the header
        // to exist.
        adapter = new CommentListAdapter(mContext, comments, this);
        adapter.addHeaderView(headView);

        // A row tap stores the target's id and nickname and changes the hint. replyToId is left
        // untouched, so postComment still chooses reply_to by its own rule.
        adapter.setListener(new CommentListItemListener() {
            @Override
            public void onCommentListItemClick(int level, String wowoId, String nickName) {
                replyWowoId = wowoId;
                replyNickname = nickName;
                mCommentEt.setHint(mContext.getStrRes(R.string.huifu_44100683a6861415158b83bac43905ad) + nickName);
            goPoint("home_click_comment_other");
            }
        });
        // A vertical linear list with nested scrolling turned off, so the RecyclerView scrolls on
        // its own inside the pull-to-refresh frame.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mCommentRecyclerView.setLayoutManager(manager);
        mCommentRecyclerView.setHasFixedSize(true);
        mCommentRecyclerView.setNestedScrollingEnabled(false);
        mCommentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Attaches the adapter only after the layout manager and item animator are set.
        adapter.bindToRecyclerView(mCommentRecyclerView);
    }


    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String jsonString) throws IOException {
                // Picks the fastjson target type by request code. 1000 and 100002 parse as lists,
                // 1003 as a single CommentModel, and 1001, 1002, 1004, 1005 and 1006 as plain
                // string responses. Any other code yields null.
                switch (requestCode) {
                    case 100002: //关注状态
                        return JSON.parseObject(jsonString, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                    case 1000:    //动态评论列表
                        return JSON.parseObject(jsonString, new TypeReference<ApiListResponse<CommentModel>>() {
                        });
                    case 1003: //回复评论
                        return JSON.parseObject(jsonString, new TypeReference<ApiObjResponse<CommentModel>>() {
                        });
                    case 1001:
                        return JSON.parseObject(jsonString, new TypeReference<ApiStringResponse>() {
                        });
                    case 1002:
                        return JSON.parseObject(jsonString, new TypeReference<ApiStringResponse>() {
                        });
                    case 1005:
                        return JSON.parseObject(jsonString, new TypeReference<ApiStringResponse>() {
                        });
                    case 1004:
                        return JSON.parseObject(jsonString, new TypeReference<ApiStringResponse>() {
                        });
                    case 1006:
                        return JSON.parseObject(jsonString, new TypeReference<ApiStringResponse>() {
                        });
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccess(int requestCode, Object data) {
                // Each onSuccess call first closes the loading dialog and ends any pull refresh,
                // then runs the handling for its code.
                closeLoadingDialog();
                refreshComplete();
                switch (requestCode) {
                    case 100002: //关注状态
                        ApiListResponse<UserModel> response2 = (ApiListResponse<UserModel>) data;
                        // A non-empty result list hides the follow button; an empty or null list
                        // shows it. A refused response shows the network-error text followed by
                        // the server message. A null response shows the connection-failure toast.
                        if (data != null) {
                            if (response2.isSuccessed()) {
                                List<UserModel> models = response2.getResult();
                                if (models != null && models.size() > 0) {
                                    headHolder.mFollowIv.setVisibility(View.GONE);
                                } else {
                                    headHolder.mFollowIv.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (response2 != null) {
                                    showToast(getStrRes(R.string.user_page_error_net) + response2.getMsg());
                                }
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_421120fb6b046b38e49327160b4a6692));
                        }
                        break;
                    case 1000: //评论列表
                        ApiListResponse<CommentModel> response = (ApiListResponse<CommentModel>) data;
                        // Success hides the no-data view. A null or empty list leaves the rows
                        // already shown, because setNewData is skipped.
                        if (response != null && response.isSuccessed()) {
                            llNoData.setVisibility(View.GONE);
                            List<CommentModel> list = response.getResult();
                            if (list != null && list.size() > 0) {
                                adapter.setNewData(list);
                            }
                        } else {
                            if (response != null) {
                                if (response != null) {
                                    ToastHelper.showToast(mContext,response.getMsg());
                                }
                                // The no-data view appears only when the server message contains
                                // the text of this string resource. Any other error message hides
                                // it.
                                if(response.getMsg().indexOf(mContext.getStrRes(R.string.bucunzai_d7d11654a707d7e7b661c90295e58b20))!=-1){
                                    llNoData.setVisibility(View.VISIBLE);
                                }else {
                                    llNoData.setVisibility(View.GONE);
                                }

                            }

                        }
                        break;
                    case 1003: //回复评论
                        ApiObjResponse<CommentModel> response1 = (ApiObjResponse<CommentModel>) data;
                        if (response1 != null) {
                            CommentModel model = response1.getResult();
                            if (model != null) {
                                // The returned reply is given the current user's icon, nickname
                                // and sex before it is shown, so the new row displays its poster.
                                model.setIcon_url(mUser.getIcon_url());
                                model.setNickname(mUser.getNickname());
                                model.setSex(mUser.getSex());
                                // The new reply goes to data index 0, the top of the replies under
                                // the header. Handler message 1 then redraws the whole list about
                                // 100 ms later.
                                adapter.addData(0, model);
                                handler.sendEmptyMessageDelayed(1, 100);
                                resetInput();
                                // After the insert, the input has already been cleared. Listeners
                                // then get the new reply with selectPosition, the header count
                                // goes up by one, and a success toast follows. A null result shows
                                // the server message instead.
                                EventUtil.post(new EventRefreshComment(selectPosition, model));
                                updateCommentCountState(true);
                                ToastHelper.showToast(mContext,mContext.getStrRes(R.string.huifuchenggong_ac9f457a57b121512c0cebc126b77b9e));
                            } else {
                                if (response1 != null) {
                                    ToastHelper.showToast(mContext,response1.getMsg());
                                }
                            }
                        } else {
                            ToastHelper.showToast(mContext,getStrRes(R.string.huifushibai));
                        }

                        break;
                    case 1001: //点赞
                        ApiStringResponse response3 = (ApiStringResponse) data;
                        // Any non-null response shows its message and marks the header as liked
                        // through updateLikeState(true). That call can still skip the change under
                        // its 700 ms rule.
                        if (response3 != null) {
                            ToastHelper.showToast(mContext,response3.getMsg());
                            updateLikeState(true);
                            UmengEventUtils.trackEvent(mContext, "tj_comein_like");
                        } else {
                            ToastHelper.showToast(mContext,getStrRes(R.string.dianzanshibai));
                        }
                        break;
                    case 1002: //取消点赞
                        ApiStringResponse response4 = (ApiStringResponse) data;
                        // Mirrors the like case: any non-null response lowers the count through
                        // updateLikeState(false).
                        if (response4 != null) {
                            updateLikeState(false);
                            ToastHelper.showToast(mContext,response4.getMsg());
                            UmengEventUtils.trackEvent(mContext, "tj_comein_cancel_like");
                        } else {
                            ToastHelper.showToast(mContext,mContext.getStrRes(R.string.quxiaoshibai_482e8539da4cbe1103fe2c05f85f9b50));
                        }
                        break;
                    case 1005: //关注
                        ApiStringResponse response5 = (ApiStringResponse) data;
                        // Only a successful follow hides the follow button. The success toast here
                        // uses a literal string rather than a resource.
                        if (response5 != null && response5.isSuccessed()) {
                            ToastHelper.showToast(mContext,"关注成功" );
                            headHolder.mFollowIv.setVisibility(View.GONE);
                        } else {
                            ToastHelper.showToast(mContext,mContext.getStrRes(R.string.guanzhushibai_7aadc68fef7b467934919c2fd5f741ac));
                        }

                        break;
                    case 1004:
                        ApiStringResponse response6 = (ApiStringResponse) data;
                        // Only toasts are shown for this code; no view or count changes.
                        if (response6 != null && response6.isSuccessed()) {
                            ToastHelper.showToast(mContext,response6.getMsg());

                        } else {
                            ToastHelper.showToast(mContext,mContext.getStrRes(R.string.guanzhushibai_7aadc68fef7b467934919c2fd5f741ac));
                        }

                        break;

                    // On the server's success, removes the row at deletePosition when it is a row
                    // of the data, refreshes the list and lowers the count by one; a refusal shows
                    // the failure toast. Exceptions are printed, and the list and count are then
                    // left as they were.
                    case 1006: //删除评论
                        try {
                            ApiStringResponse response7 = (ApiStringResponse) data;
                            if (response7 != null && response7.isSuccessed()) {
                                List<CommentModel> models = adapter.getData();
                                if (models != null && deletePosition >= 0 && deletePosition < models.size()) {
                                    CommentModel model = models.get(deletePosition);
                                    if (model != null) {
                                        models.remove(model);
                                        adapter.notifyDataSetChanged();
                                        //评论-1
                                        updateCommentCountState(false);
                                    }
                                }
                                ToastHelper.showToast(mContext,mContext.getStrRes(R.string.shanchupinglunchengg_8e2f662943d12a6e196c427f61dfcb49));
                            }
                            else {
                            ToastHelper.showToast(mContext,mContext.getStrRes(R.string.shanchushibai_acf0664a54dc58d9d0377bb56e162092));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        break;
                }
            }

            @Override
            public void onError(int requestCode, int state, Exception e) {
                // For every request code, a failure closes the dialog, ends the refresh and shows
                // one generic toast. No list row, view or count is changed.
                closeLoadingDialog();
                refreshComplete();
                ToastHelper.showToast(mContext,mContext.getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));
            }
        };
    }

    @Override
    public void initView() {
        // Sets the layout, binds views, registers for EventBus events and colours the status bar.
        // It then builds the header, the keyboard listener and the refresh frame before the first
        // load.
        setContentView(R.layout.dynamics_activity_comment_list);
        ButterKnife.bind(this);
        EventUtil.register(this);
        setStatusBarColor(vBg, vTop);

        // Inflated with no parent; initAdapter adds it to the adapter as the header.
        headView = getLayoutInflater().inflate(R.layout.dynamics_activity_comment_list_head, null);
        headHolder = new HeadViewHolder(headView);

        //判断键盘状态
        keyboardListener = new SoftKeyBoardListener(mContext);

        setupPtrFrame();
        // bindHeader reads comment and mUser, so both must already be set when it runs.
        bindHeader();

        // First load of replies, with the post id and the header comment's id as root. The result
        // arrives in onSuccess under code 1000.
        requestComments(comment.getPost_id(), comment.getId());
    }

    /**
     * Copies the header comment into the header views. When comment is null, it does nothing.
     */
    public void bindHeader() {

        if (comment != null) {
            loadCircleImage(comment.getIcon_url(), headHolder.mIconIv);
            headHolder.mNickNameTv.setText(comment.getNickname());
            // 设置时间
            String timeStr = TimeUtil.formatTimeString(mContext, comment.getComment_time());
            headHolder.mTimeTv.setText(timeStr);
            // The counts are shown as plain numbers. updateLikeState and updateCommentCountState
            // later rewrite these same views.
            headHolder.mCommentNumTv.setText(comment.getComment_num() + "");
            headHolder.mLikeNumTv.setText(comment.getLike_num() + "");

            // Sex 1 picks the boy icon; any other value, including 0, picks the girl icon.
            // Likewise, is_like 1 below picks the liked icon and any other value the default icon.
            if (comment.getSex() == 1) {
                headHolder.sexIv.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                headHolder.sexIv.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }

            // The text starts collapsed. The listener keeps the view's expand flag in step with
            // what the user toggles.
            headHolder.mExpandTextView.setExpand(false);
            headHolder.mExpandTextView.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                @Override
                public void statusChange(boolean isExpand) {
                    headHolder.mExpandTextView.setExpand(isExpand);
                }
            });

            // 是否喜欢
            if (comment.getIs_like() == 1) {
                headHolder.mLikeIv.setBackgroundResource(R.drawable.new_dynamic_icn_xihuan);
            } else {
                headHolder.mLikeIv.setBackgroundResource(R.drawable.new_dynamic_icn_moren_xihuan);
            }


            headHolder.mExpandTextView.setText(UrlUtils.linkify(comment.getComment_content()));
            // On the user's own comment the follow button is hidden. For anyone else handleNoOp is
            // called and the button keeps whatever visibility it had.
            if (mUser.getWowo_id() != null && mUser.getWowo_id().equals(comment.getWowo_id())) {
                headHolder.mFollowIv.setVisibility(View.GONE);
            } else {
                handleNoOp(comment.getWowo_id());
            }
        }
    }

    public boolean isKeyboardShowing() {
        // Any non-zero soft input height reported by SystemUtils counts as an open keyboard.
        return SystemUtils.getSoftInputHeight(this) != 0 ? true : false;
    }


    @Override
    public void initValue() {

    }


    public SoftKeyBoardListener keyboardListener;

    @Override
    public void initListener() {
        mBackRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                finish();

            }
        });
        // Opens the profile of the header comment's author when comment is set.
        headHolder.mIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(comment!=null) {
                    openUserPage(comment.getWowo_id());
                }
            }
        });

        headHolder.mFollowIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follows the header comment's author. The result arrives as code 1005.
                requestFollow(comment.getWowo_id());
            }
        });
        mSendCommentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This local variable named comment shadows the field. Only the trimmed text is
                // sent, and blank text shows a toast instead. The tracking point is sent in both
                // cases.
                String comment = mCommentEt.getText().toString().trim();
                if (!TextUtils.isEmpty(comment)) {
                    //评论
                    postComment(comment);

                } else {
                    ToastHelper.showToast(mContext, mContext.getStrRes(R.string.qingshurupinglun_24617321f53cb1c67021a1504b7f7642));
                }


                goPoint("home_click_comment_other_send");
            }
        });
        mEmojiIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the keyboard open, hint reset is blocked so that onKeyboardHide keeps the
                // reply target. The keyboard is then hidden, and message 2 toggles the panel after
                // 200 ms so the keyboard closes first. With the keyboard already closed, the panel
                // toggles at once.
                if (isKeyboardShowing()) {
                    allowHintReset = false;
                    SoftKeyBoardListener.hideKeyboard(mEmojiIv);
                    handler.sendEmptyMessageDelayed(2, 200);

                } else {
                    toggleExpressPanel();
                }
                goPoint("home_click_comment_other_bq");
            }
        });

        headHolder.mCommentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focuses the input with the generic hint, but leaves replyToId and the reply
                // nickname as they are. Only resetHint clears them.
                mCommentEt.setFocusable(true);
                mCommentEt.requestFocus();
                mCommentEt.setHint(getStrRes(R.string.fabiaopinglun));
                SoftKeyBoardListener.showKeyboard(mCommentEt);
            }
        });

        // 点赞评论
        headHolder.mLikeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses from the header's is_like: 0 requests a like, and any other value
                // requests an unlike. The icon and count change only later, in onSuccess.
                if (comment.getIs_like() == 0) {
                    requestLike(comment.getId(), 1);
                    goPoint("home_click_comment_other_xin");
                } else {
                    requestLike(comment.getId(), 0);
                    goPoint("home_click_comment_other_noxin");
                }
            }
        });
        headHolder.mTopLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header hides the keyboard and closes the panel. resetHint runs only
                // when the panel was open, and even then it needs keyboardVisible to be false.
                if (isKeyboardShowing()) {
                    SoftKeyBoardListener.hideKeyboard(mCommentEt);
                }
                if (mExpressLayout.getVisibility() == View.VISIBLE) {
                    mExpressLayout.setVisibility(View.GONE);
                    resetHint();
                }
            }
        });
        mCommentEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden first if shown; the keyboard opens in either case.
                if (mExpressLayout.isShown()) {
                    mExpressLayout.setVisibility(View.GONE);
                    focusInput();
                } else {
                    focusInput();
                }
                goPoint("home_click_comment_other_input");
            }
        });

        mExpressLayout.setOnExpressSelListener(new EmojiExpressLayout.OnExpressSelListener() {
            @Override
            public void onEmojiSelect(EmojiBean emojiBean) {
                try {
                    // Inserts the emoji name at the cursor in the plain text, then converts the
                    // whole text back to emoji spans at the input's text size. Example: text "ab",
                    // cursor 1 and a name of length 4 place the name between "a" and "b" and move
                    // the cursor to 5. Exceptions are printed.
                    int curIndex = mCommentEt.getSelectionStart();
                    StringBuilder emotionName = new StringBuilder(mCommentEt.getText().toString());
                    emotionName.insert(curIndex, emojiBean.getEmojiName());
                    SpannableString spannableString = EmojiUtils.text2Emoji(mContext, emotionName.toString(),
                            mCommentEt.getTextSize());

                    mCommentEt.setText(spannableString);
                    mCommentEt.setSelection(curIndex + emojiBean.getEmojiName().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEmojiDelete() {
                // Sends a single DEL key-down to the input, so one emoji delete acts like one
                // backspace.
                mCommentEt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        keyboardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardHide(int dH) {
                // keyboardVisible is cleared before resetHint runs, so the hide itself does not
                // block the reset.
                keyboardVisible = false;
                try {
                    resetHint();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onKeyboardShow(int dH) {
                keyboardVisible = true;
            }
        });

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's author gets the delete item, and anyone else the report item, each
                // carrying the header comment's id. mUser's wowo id must be non-null here, since
                // equals is called on it.
                if (comment != null) {
                    deletePosition = -1;
                    if (mUser.getWowo_id().equals(comment.getWowo_id())) {
                        showActionSheet(comment.getWowo_id(), getString(R.string.del_info), comment.getId());
                    } else {
                        showActionSheet(comment.getWowo_id(), getStrRes(R.string.report), comment.getId());
                    }
                    goPoint("home_click_comment_other_more");
                }
            }
        });
    }

    /**
     * Focuses the input and opens the keyboard without touching the hint or the reply target.
     */
    public final void focusInput() {
        mCommentEt.setFocusable(true);
        mCommentEt.requestFocus();
        SoftKeyBoardListener.showKeyboard(mCommentEt);
    }

    /**
     * 清空输入框并隐藏键盘
     */
    public final void resetInput() {
        // Clears the typed text and hides the keyboard if it is open. The hint and reply target
        // are kept.
        mCommentEt.setText("");
        if (isKeyboardShowing()) {
            SoftKeyBoardListener.hideKeyboard(mEmojiIv);
        }

    }

    /**
     * 重置输入框提示
     */
    public final void resetHint() {
        // Resets only when the panel is hidden, keyboardVisible is false and reset is allowed.
        // Clearing replyToId makes the next post use the header's reply_to, and clearing the
        // reply nickname drops the reply prefix.
        if (!mExpressLayout.isShown() && !keyboardVisible && allowHintReset) {
            mCommentEt.setHint(getStrRes(R.string.fabiaopinglun));
            replyToId = "";
            replyWowoId = null;
            replyNickname = null;
        }
    }



    public final void refreshComplete() {
        // Ends the pull-to-refresh state. Every network result calls this, even when no refresh
        // was started.
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.refreshComplete();
        }
    }

    /**
     * Created with the looper of the thread that constructs the activity. Message 1 redraws the
     * list after a new reply, and message 2 toggles the emoji panel once the keyboard has hidden.
     * onDestroy drops both if still pending.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    toggleExpressPanel();
                    break;

            }
        }
    };


    /**
     * With pull-to-refresh off, refresh
     * starts on release past 1.2 times the header height. Loading shows for at least 1500 ms, and
     * pinned content keeps the list still under the header.
     */
    public final void setupPtrFrame() {
        MaterialHeader mPtrMaterialHeader = new MaterialHeader(mContext);
        mPtrMaterialHeader.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        mPtrMaterialHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        mPtrMaterialHeader.setPadding(0, 30, 0, 30);
        mPtrMaterialHeader.setPtrFrameLayout(mPtrClassicFrameLayout);
        mPtrClassicFrameLayout.setHeaderView(mPtrMaterialHeader);
        // Resistance 2.7 makes the pull move less than the finger. The two closing durations are
        // 200 ms and 1000 ms.
        mPtrClassicFrameLayout.setResistance(2.7f);
        mPtrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrClassicFrameLayout.setDurationToClose(200);
        mPtrClassicFrameLayout.setDurationToCloseHeader(1000);
        mPtrClassicFrameLayout.setPullToRefresh(false);
        mPtrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        // Horizontal drags do not start a pull.
        mPtrClassicFrameLayout.disableWhenHorizontalMove(true);
        mPtrClassicFrameLayout.addPtrUIHandler(mPtrMaterialHeader);
        mPtrClassicFrameLayout.setLoadingMinTime(1500);
        mPtrClassicFrameLayout.setPinContent(true);

        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After 200 ms, reloads the replies with the same post id and root as the first
                // load. The spinner stops in refreshComplete when the 1000 result or an error
                // arrives.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 请求评论
                        requestComments(comment.getPost_id(), comment.getId());
                        handleNoOp(comment.getWowo_id());

                    }
                }, 200);
            }
        });
    }

    public final void handleNoOp(String towowoid){
    }

    public final void requestFollow(String followWowoId) {
        // Sends the current user, the target user and status "0" to the relation endpoint under
        // code 1005.
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());
        map.put("to_wowo_id", followWowoId);
        map.put("status", "0");
        startHttp("POST",
                InterfaceAddress.setUserRelationUrl, map,
                1005);
    }



    /**
     * 请求评论
     */
    public final void requestComments(int post_id, int root) {
        // root is the header comment's id, so the server returns the replies under that comment.
        // The result arrives under code 1000.
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());
        map.put("post_id", post_id + "");
        map.put("root", root + "");
        startHttp("POST", InterfaceAddress.getCommentUrl, map,
                1000);
    }


    /**
     * 请求点赞，status为1时点赞，否则取消点赞
     */
    public final void requestLike(int commentId, int status) {
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());
        map.put("comment_id", commentId + "");
        map.put("status", status + "");
        // Both branches use the same URL. The status field goes to the server, and the request
        // code, 1001 for status 1 or 1002 otherwise, tells the two results apart.
        if (status == 1) {
            startHttp("POST", InterfaceAddress.likeCommentUrl, map,
                    1001);
        } else {
            startHttp("POST", InterfaceAddress.likeCommentUrl, map,
                    1002);
        }
    }

    public final void requestDeleteComment(int commentId) {
        // The result arrives under code 1006. That handler finds the row to remove by
        // deletePosition, not by this id.
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());
        map.put("comment_id", commentId + "");
        startHttp("POST", InterfaceAddress.deleteCommentUrl, map,
                1006);
    }


    /**
     * 更新点赞状态
     */
    public final void updateLikeState(boolean status) {
        // A call within 700 ms of the last accepted one returns with no change at all, so a quick
        // second result is dropped.
        if (System.currentTimeMillis() - lastLikeTime < 700) {
            return;
        }
        lastLikeTime = System.currentTimeMillis();

        // Example: like_num 5 with status true gives is_like 1 and like_num 6. From 5, status
        // false gives is_like 0 and 4; there is no lower bound here.
        comment.setIs_like(status ? 1 : 0);
        int num = comment.getLike_num();
        if (status) {
            num = num + 1;
        } else {
            num = num - 1;
        }
        comment.setLike_num(num);
        if (status) {
            headHolder.mLikeIv.setBackgroundResource(R.drawable.new_dynamic_icn_xihuan);
        } else {
            headHolder.mLikeIv.setBackgroundResource(R.drawable.new_dynamic_icn_moren_xihuan);
        }
        headHolder.mLikeNumTv.setText(comment.getLike_num() + "");
        // Listeners receive the new like state with selectPosition and level, so they can update
        // their own copy of this comment.
        EventUtil.post(new EventCommentLike(selectPosition, comment.getIs_like(), comment.getLike_num(),level));
    }

    /**
     * 更新评论数
     */
    public final void updateCommentCountState(boolean status) {
        try {
            // The count is clamped at 0. For example, 3 with status true becomes 4, while 0 with
            // status false becomes -1 and is then set to 0. Exceptions are printed.
            if (comment != null) {
                int num = comment.getComment_num();
                if (status) {
                    num = num + 1;
                } else {
                    num = num - 1;
                }
                num = num <= 0 ? 0 : num;
                comment.setComment_num(num);
                headHolder.mCommentNumTv.setText(comment.getComment_num() + "");
                EventUtil.post(new EventCommentNum(selectPosition, comment.getComment_num(),level));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCommentItemAction(View view, CommentModel model, int position) {

    }

    @Override
    public void onCommentItemEvent(CommentModel model, int eventType, int position) {
        // Any item event, whatever its type or position, only focuses the input and opens the
        // keyboard.
        focusInput();
    }

    @Override
    public void onCommentTextClick(String wowoId) {
        // A tap on a name in the reply text opens that user's profile.
        openUserPage(wowoId);
    }

    @Override
    public void onCommentTextEvent(final String wowoId, final int commentId, int position) {
        // Stores position for the 1006 result before the sheet opens. The sheet shows delete for
        // the user's own reply and the other option for anyone else, both carrying the reply's
        // commentId.
        deletePosition = position;
        if (mUser.getWowo_id().equals(wowoId)) {
            showActionSheet(wowoId, mContext.getStrRes(R.string.del_info), commentId);
        } else {
            showActionSheet(wowoId, mContext.getStrRes(R.string.jubao_bff74409a0b370361a03e4c48ce3a3ca),commentId);
        }
    }


    /**
     * 举报，删除
     */
    public void showActionSheet(final String wowoId, final String title, final int position) {
        // Shows a single item, and a cancel sends a tracking point. The choice rests on the label
        // text: a title equal to the del_info string sends a delete with the third argument as the
        // comment id. Any other title opens HJuBaoActivity with the author's id under "towowoid".
        HBottomDialog bottomDialog = new HBottomDialog(mContext);
        bottomDialog.buildDialog();
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouch(true);
        bottomDialog.setCancelCallBack(new OnSheetItemCancelCallBack() {
            @Override
            public void onCancel() {
                goPoint("home_click_comment_other_quxiao");
            }
        });
        bottomDialog.addItem(title, HBottomDialog.SheetItemColor.Blue, new HBottomDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int index) {
                if (getStrRes(R.string.del_info).equals(title)) {
                    requestDeleteComment(position);
                } else {
                    Intent intent = new Intent(mContext, HJuBaoActivity.class);
                    intent.putExtra("towowoid", wowoId);
                    mContext.launchActivity(intent);
                    goPoint("home_click_comment_other_jubao");
                }
            }
        });
        bottomDialog.show();
    }

    public final void openUserPage(String wowoId) {
        // The profile opens with the user id under "wowoid" and fromChat set to 0.
        Intent intent = new Intent(mContext, HUserPageActivity.class);
        intent.putExtra("wowoid", wowoId);
        intent.putExtra("fromChat", 0);
        mContext.launchActivity(intent);
    }

    public final void postComment(String comment) {
        // The parameter named comment shadows the field, so the header is reached as this.comment.
        // post_id and root come from the header in every case.
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mUser.getWowo_id() + "");
        map.put("post_id", this.comment.getPost_id() + "");
        map.put("root", this.comment.getId() + "");
        // When both replyWowoId and replyNickname are non-empty, the string resource and the
        // nickname go in front of the text with no spaces added. For example, nickname "nick" and
        // text "hi" give the resource text followed by "nickhi".
        if (!TextUtils.isEmpty(replyWowoId) && !TextUtils.isEmpty(replyNickname)) {
            map.put("comment_content",mContext.getStrRes( R.string.huifu_44100683a6861415158b83bac43905ad)+ replyNickname + comment);
        } else {
            map.put("comment_content", comment);
        }
        // reply_to is replyToId when it is set, otherwise the header comment's own reply_to value.
        // The result arrives under code 1003.
        if (!StringUtils.isEmpty(replyToId)) {
            map.put("reply_to", this.replyToId + "");
        } else {
            map.put("reply_to", this.comment.getReply_to() + "");
        }


        startHttp("POST", InterfaceAddress.replyCommentUrl, map,
                1003);
    }

    @Override
    public void onDestroy() {
        // Pending redraw and panel messages are dropped and the handler is nulled. Unregistering
        // then stops ReMsgEvent from arriving after the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        EventUtil.unregister(this);
        super.onDestroy();
    }
}

/*
 * Runs an egg-smashing screen as a bottom dialog. It fetches a list of notices and cycles them
 * through tvNotice with a fade animation, and it keeps a hammer image swinging. On an egg tap it
 * posts a smash request with the chosen hammer type and count. Both requests share one callback
 * keyed by request code: 600030 for notices and 600031 for a smash. A smash result updates the
 * stored diamond balance and, after 700 ms, opens a single-prize or prize-list dialog. activity
 * must be set before onCreate, and dismiss tears down the child dialogs, animators, view bindings
 * and event subscription.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.CloseEggHomeEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.model.EggNoticeModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class HEggHomeDialog extends BaseDialog {

    @Bind(R.id.tv_diamond)
    public TextView tvDiamond;
    @Bind(R.id.iv_portrait)
    public ImageView ivPortrait;
    @Bind(R.id.tv_rule)
    public TextView tvRule;
    @Bind(R.id.tv_record)
    public TextView tvRecord;
    @Bind(R.id.tv_notice)
    public TextView tvNotice;
    @Bind(R.id.iv_ordinary)
    public ImageView ivOrdinary;
    @Bind(R.id.iv_magic)
    public ImageView ivMagic;
    @Bind(R.id.v_egg)
    public View vEgg;
    @Bind(R.id.iv_hammer)
    public ImageView ivHammer;
    @Bind(R.id.iv_hammer_right)
    public ImageView ivHammerRight;
    @Bind(R.id.iv_smash_bottom)
    public ImageView ivSmashBottom;
    @Bind(R.id.iv_smash)
    public ImageView ivSmash;
    @Bind(R.id.v_smash_ten)
    public View vSmashTen;
    @Bind(R.id.v_smash_one)
    public View vSmashOne;
    @Bind(R.id.tv_rank)
    public TextView tvRank;

    /**
     * Notice strings from the latest non-empty 600030 response. The list is replaced whole, never
     * appended to, and is walked in order by noticeIndex.
     */
    public List<String> noticeList = new ArrayList<>();
    /**
     * Position of the notice currently on tvNotice. It is reset to 0 on each new list and advanced
     * when a fade cycle ends; reaching noticeList.size() triggers a new notice request.
     */
    public int noticeIndex;
    /**
     * Shared by the rule, record, egg, diamond, portrait and rank clicks, so an accepted tap on
     * any one of them blocks all six for 500 ms.
     */
    public long lastClickTime;
    /**
     * Hammer kind sent as type with a smash: "ordinary" or "magic", switched by ivOrdinary and
     * ivMagic.
     */
    public String eggType = "ordinary";
    /**
     * Count sent as number with a smash, kept as a string: "1" or "10", set from vSmashOne and
     * vSmashTen.
     */
    public String eggNumber = "1";
    /**
     * Copy of eggType taken when a smash is sent and passed to the prize dialog. Switching hammers
     * while the request is pending does not change the tag shown with its result.
     */
    public String resultTag;
    /**
     * Swings up then back. It is created only after ivHammer is laid out and restarts itself from
     * its end listener, so it loops until dismiss removes that listener.
     */
    public AnimatorSet hammerAnimatorSet;
    public ObjectAnimator hammerSwingUp;
    public ObjectAnimator hammerSwingBack;
    /**
     * Host activity used for inflation, user data, launching screens and child dialogs. onCreate
     * dereferences it at once, so it has to be assigned before the dialog is shown.
     */
    public BaseActivity activity;
    /**
     * One fade cycle for tvNotice: 1000 ms in, 3000 ms held, 1000 ms out, 5 s in total per notice.
     */
    public AnimatorSet noticeAnimatorSet;
    /**
     * Kept so dismiss can close the record dialog if it is still open.
     */
    public HEggDetailDialog detailDialog;
    /**
     * Kept so dismiss can close the rank dialog if it is still open.
     */
    public HEggRankDialog rankDialog;

    /**
     * Passes null to BaseDialog; the host activity is carried separately in the activity field.
     */
    protected HEggHomeDialog() {
        super(null);
    }

    @Override
    public void initCallback() {
        callback = new
                 NetAndParseCallback() {
                    @Override
                    public Object parseResponse(int requestCode, String result) throws IOException {
                        // Each code is parsed into its own response type. Any other code yields
                        // null, which onSuccess does not act on.
                        switch (requestCode) {
                            case 600030:
                                return JSON.parseObject(result,
                                        new TypeReference<ApiObjResponse<EggNoticeModel>>() {
                                        });
                            case 600031:
                                return JSON.parseObject(result,
                                        new TypeReference<ApiListResponse<EggModel>>() {
                                        });
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(int requestCode, Object response) {
                        switch (requestCode) {
                            case 600030:
                                LogUtil.d("test_egg", "调用砸蛋通知接口。。。");
                                // A null response leads to the retry message with the request code
                                // appended, for example the message followed by 600030.
                                ApiObjResponse<EggNoticeModel> apiObjResponse = (ApiObjResponse) response;
                                if (apiObjResponse != null) {
                                    if (apiObjResponse.isSuccessed()) {
                                        List<String> list = apiObjResponse.getResult().getList();
                                        // An empty or missing list keeps the old notices and does
                                        // not start the animation. Since only the animation's end
                                        // listener sends further notice requests, the ticker stays
                                        // stopped after such a response.
                                        if (list != null && list.size() > 0) {
                                            noticeList.clear();
                                            noticeList.addAll(list);
                                            // Restart from the first notice; the end listener
                                            // advances noticeIndex from here.
                                            noticeIndex = 0;
                                            tvNotice.setText(noticeList.get(noticeIndex));
                                            noticeAnimatorSet.start();
                                        }
                                    } else {
                                        showToast(apiObjResponse.getMsg());
                                    }
                                } else {
                                    showToast(getResString(R.string.user_page_error_net_again) + requestCode);
                                }
                                break;
                            case 600031:
                                ApiListResponse<EggModel> apiListResponse = (ApiListResponse<EggModel>) response;
                                if (apiListResponse != null) {
                                    if (apiListResponse.isSuccessed()) {
                                        final List<EggModel> result = apiListResponse.getResult();
                                        if (result != null && result.size() > 0) {
                                            // Only the last model is read for the balance. For
                                            // example, with ten results from a ten-smash, the
                                            // tenth model's user_diamond becomes the new diamond
                                            // count.
                                            EggModel eggModel = result.get(result.size() - 1);
                                            if (eggModel != null && !TextUtils.isEmpty(eggModel.getUser_diamond())) {
                                                // The same string is stored as an int on the user
                                                // record, saved back through setUser, and shown
                                                // as-is on tvDiamond.
                                                int newDiamondNum = Integer.parseInt(eggModel.getUser_diamond());
                                                activity.getUser_2().setDiamond_num(newDiamondNum);
                                                activity.setUser(activity.getUser_2());
                                                tvDiamond.setText(eggModel.getUser_diamond());
                                            }
                                            // The prize display waits 700 ms, and the hammer swaps
                                            // back only then. Until ivHammer is visible again, egg
                                            // taps do nothing.
                                            tvDiamond.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Exactly one result opens the single-prize dialog;
                                                    // two or more open the list dialog, both tagged with
                                                    // resultTag.
                                                    if (result.size() == 1) {
                                                        //个人
                                                        DialogManagerUtil.getInstance().showEggPrizeDialog(activity, result.get(0), resultTag);
                                                    } else {
                                                        //列表
                                                        DialogManagerUtil.getInstance().showEggPrizeListDialog(activity, result, resultTag);
                                                    }
                                                    // dismiss may have unbound the views during the 700
                                                    // ms delay, which leaves these fields null, hence
                                                    // the checks.
                                                    try {
                                                        //恢复锤子UI
                                                        if (ivHammerRight != null) {
                                                            ivHammerRight.setVisibility(View.GONE);
                                                        }
                                                        if (ivHammer != null) {
                                                            ivHammer.setVisibility(View.VISIBLE);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }, 700);
                                        } else {
                                            // A successful response with an empty result list
                                            // shows the message and restores the hammer without
                                            // any prize dialog.
                                            showToast(apiListResponse.getMsg());
                                            //恢复锤子UI
                                            ivHammerRight.setVisibility(View.GONE);
                                            ivHammer.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        showToast(apiListResponse.getMsg());
                                        //恢复锤子UI
                                        ivHammerRight.setVisibility(View.GONE);
                                        ivHammer.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    showToast(getResString(R.string.user_page_error_net_again) + requestCode);
                                    //恢复锤子UI
                                    ivHammerRight.setVisibility(View.GONE);
                                    ivHammer.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(int requestCode, int errorEvent, Exception e) {
                        // Only a failed smash needs the hammer restored; a failed notice request
                        // just shows the message.
                        if (requestCode == 600031) {
                            //恢复锤子UI
                            ivHammerRight.setVisibility(View.GONE);
                            ivHammer.setVisibility(View.VISIBLE);
                        }
                        showToast(getResString(R.string.user_page_error_net_again) + requestCode);
                    }
                };
    }

    public String roomId;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        setCanceledOnTouchOutside(true);
        // requestFeature is accepted only before content is set, which is one reason
        // setContentView comes at the very end of this method.
        if (window != null) {
            /** 去掉Dialog默认标题 */
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // 透明背景
            window.setBackgroundDrawable(new ColorDrawable(0));
        }


        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_egg_home, null);
        // Fills the @Bind fields through HEggHomeDialog$$ViewBinder; every later step in this
        // method reads them.
        ButterKnife.bind(this, rootView);

        // Lets a CloseEggHomeEvent posted elsewhere close this dialog through closeEgg. dismiss
        // unregisters it.
        EventUtil.register(this);

        GlideUtils.loadImage(activity, activity.getUser_2().getIcon_url(), ivPortrait);

        //默认普通锤
        ivOrdinary.setSelected(true);

        // Setup is deferred until ivHammer has been laid out, because getWidth and getHeight
        // return 0 before that. With the pivot at the bottom-right corner, the hammer tilts about
        // that corner to -25 degrees over 800 ms and back, giving 1.6 s per swing.
        ivHammer.post(new Runnable() {
            @Override
            public void run() {
                ivHammer.setPivotX(ivHammer.getWidth());
                ivHammer.setPivotY(ivHammer.getHeight());
                hammerSwingUp = ObjectAnimator.ofFloat(ivHammer, "rotation", 0, -25).setDuration(800);
                hammerSwingUp.setInterpolator(new LinearInterpolator());
                hammerSwingBack = ObjectAnimator.ofFloat(ivHammer, "rotation", -25, 0).setDuration(800);
                hammerSwingBack.setInterpolator(new LinearInterpolator());

                hammerAnimatorSet = new AnimatorSet();
                hammerAnimatorSet.setInterpolator(new LinearInterpolator());
                hammerAnimatorSet.playSequentially(hammerSwingUp, hammerSwingBack);
                hammerAnimatorSet.start();
                // The listener is added right after start, which is still before the first end.
                // Restarting from onAnimationEnd makes the swing loop while the activity is not
                // finishing.
                hammerAnimatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            if (!activity.isFinishing()) {
                                if (hammerAnimatorSet != null)
                                    hammerAnimatorSet.start();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        });

        // The middle animator runs alpha from 1 to 1, so it only holds the notice fully visible
        // for 3000 ms between the fade in and fade out.
        ObjectAnimator scalePre = ObjectAnimator.ofFloat(tvNotice, "alpha", 0.0f, 1f).setDuration(1000);
        scalePre.setInterpolator(new LinearInterpolator());

        ObjectAnimator scale = ObjectAnimator.ofFloat(tvNotice, "alpha", 1f, 1f).setDuration(3000);
        scale.setInterpolator(new LinearInterpolator());

        ObjectAnimator scaleNext = ObjectAnimator.ofFloat(tvNotice, "alpha", 1f, 0f).setDuration(1000);
        scaleNext.setInterpolator(new LinearInterpolator());

        noticeAnimatorSet = new AnimatorSet();
        noticeAnimatorSet.setInterpolator(new LinearInterpolator());

        noticeAnimatorSet.playSequentially(scalePre, scale, scaleNext);
        noticeAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The notice is made visible at the start of each cycle because the end of the
                // previous cycle hid it.
                try {
                    if (!activity.isFinishing()) {
                        if (tvNotice != null) {
                            tvNotice.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    if (!activity.isFinishing()) {
                        if (noticeAnimatorSet != null && tvNotice != null) {
                            // After each cycle the view is hidden and the next notice is shown.
                            // Example with three notices: the index goes 0, 1, 2, then 3 equals
                            // the size, so a new notice request is sent and its success resets the
                            // index to 0.
                            tvNotice.setVisibility(View.GONE);
                            noticeIndex++;
                            if (noticeList != null && noticeIndex < noticeList.size()) {
                                tvNotice.setText(noticeList.get(noticeIndex));
                                noticeAnimatorSet.start();
                            } else if (noticeList != null && noticeList.size() > 0 && noticeIndex == noticeList.size()) {
                                //重新获取通知
                                HashMap<String, Object> map = getCommonParams();
                                request("POST_NO_JM", InterfaceAddress.EGG_NOTICE, map, 600030);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 500 ms of the last accepted tap on any throttled control are
                // dropped.
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis();
                    DialogManagerUtil.getInstance().showEggHelpDialog(activity);
                }
            }
        });
        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis();
                    // A new record dialog is created on each accepted tap; the field keeps the
                    // newest one so dismiss can close it.
                    detailDialog = new HEggDetailDialog(activity);
                    detailDialog.show(activity.getSupportFragmentManager(), "eggDetailDialog");
                }
            }
        });

        vEgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis();
                    // A visible ivHammer marks that no smash is pending. It is hidden here and
                    // shown again only when the smash response or error is handled, so a second
                    // smash is refused until then.
                    if (ivHammer.getVisibility() == View.VISIBLE) {
                        ivHammer.setVisibility(View.GONE);
                        ivHammerRight.setVisibility(View.VISIBLE);
                        HashMap<String, Object> map = getCommonParams();
                        map.put("user_id", activity.getUser_2().getUser_id());
                        map.put("type", eggType);
                        map.put("number", eggNumber);
                        map.put("room_id", roomId);
                        // The request sends the current eggType and eggNumber. resultTag is set
                        // just after, from the same eggType.
                        request("POST", InterfaceAddress.SMASH_EGG, map, 600031);
                        //记录结果中类型
                        resultTag = eggType;
                    }
                }
            }
        });

        ivMagic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing magic also marks both hammer images as selected, so their look follows
                // eggType; ivOrdinary does the reverse.
                eggType = "magic";
                ivHammer.setSelected(true);
                ivHammerRight.setSelected(true);
                ivMagic.setSelected(true);
                ivOrdinary.setSelected(false);
            }
        });

        ivOrdinary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eggType = "ordinary";
                ivHammer.setSelected(false);
                ivHammerRight.setSelected(false);
                ivMagic.setSelected(false);
                ivOrdinary.setSelected(true);
            }
        });

        tvDiamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis();
                    activity.launchActivity(HPayCoinActivity.class);
                }
            }
        });
        ivPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis();
                    activity.launchActivity(HPayCoinActivity.class);
                }
            }
        });

        ivSmash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the count chooser, made of ivSmashBottom and its two options. When it
                // opens, the chooser copies ivSmash's selected state, which is true only while ten
                // is chosen.
                if (ivSmashBottom.getVisibility() == View.VISIBLE) {
                    vSmashOne.setVisibility(View.GONE);
                    vSmashTen.setVisibility(View.GONE);
                    ivSmashBottom.setVisibility(View.GONE);
                } else {
                    ivSmashBottom.setSelected(ivSmash.isSelected());
                    vSmashOne.setVisibility(View.VISIBLE);
                    vSmashTen.setVisibility(View.VISIBLE);
                    ivSmashBottom.setVisibility(View.VISIBLE);
                }
            }
        });

        vSmashOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option taps count only while ivSmashBottom is visible. Choosing one sets
                // eggNumber to "1", clears ivSmash's selected state and hides ivSmashBottom, which
                // makes later option taps no-ops.
                if (ivSmashBottom.getVisibility() == View.VISIBLE) {
                    eggNumber = "1";
                    ivSmash.setSelected(false);
                    ivSmashBottom.setVisibility(View.GONE);
                }
            }
        });

        vSmashTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivSmashBottom.getVisibility() == View.VISIBLE) {
                    // Same as the one-option handler, but sets eggNumber to "10" and marks ivSmash
                    // as selected.
                    eggNumber = "10";
                    ivSmash.setSelected(true);
                    ivSmashBottom.setVisibility(View.GONE);
                }
            }
        });

        tvRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis();
                    //排行榜
                    rankDialog = new HEggRankDialog(activity);
                    rankDialog.show(activity.getSupportFragmentManager(), "eggRankDialog");
                }
            }
        });

        //第一次请求
        HashMap<String, Object> map = getCommonParams();
        // First notice request. Later ones come only from the notice animation's end listener,
        // once the list has been shown through.
        request("POST_NO_JM", InterfaceAddress.EGG_NOTICE, map, 600030);
        setContentView(rootView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        DialogManagerUtil.getInstance().dismissEggPrizeDialog();
        DialogManagerUtil.getInstance().dismissEggPrizeListDialog();
        DialogManagerUtil.getInstance().dismissEggHelpDialog();
        hammerAnimatorSet.removeAllListeners();
        hammerAnimatorSet.cancel();
        noticeAnimatorSet.removeAllListeners();
        noticeAnimatorSet.cancel();
        if (detailDialog != null) {
            detailDialog.dismiss();
            detailDialog = null;
        }
        if (rankDialog != null) {
            rankDialog.dismiss();
            rankDialog = null;
        }
        // After unbind the view fields are null. Only the delayed prize Runnable checks for that;
        // the other handlers read these fields without checks.
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeEgg(CloseEggHomeEvent event) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The window is 528 dp high and MATCH_PARENT wide, and sits at the bottom of the
            // screen.
            params.height = SizeUtils.dp2px(528);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        // The empty string turns the int into text; passing the bare int to setText would be read
        // as a string resource id.
        tvDiamond.setText(activity.getUser_2().getDiamond_num() + "");
    }
}

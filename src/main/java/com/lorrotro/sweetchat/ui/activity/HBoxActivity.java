/*
 * Runs a box-drawing screen where the user picks a box type and a draw count, taps the box, and
 * sees animated results. initView binds the views, builds a fade-in, hold and fade-out animator
 * for the notice text, and starts the idle box and lottery SVGA animations. initValue then
 * requests the notice list with code 600024 and the prize lists with code 700060. A tap on the box
 * posts a draw with code 600023; its success updates the stored diamond balance and plays a result
 * animation, whose finish opens a one-result or multi-result dialog and reloads the idle box. The
 * request codes link each startHttp call to its parse and success branches in initNetCallback.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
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
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.BoxGiftModel;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.model.EggNoticeModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.adapter.BoxGiftAdapter;
import com.lorrotro.sweetchat.ui.dialog.HEggRankDialog;
import com.lorrotro.sweetchat.ui.dialog.HEggRecordDialog;
import com.lorrotro.sweetchat.ui.dialog.HEggRuleDialog;
import com.lorrotro.sweetchat.utils.AdjustPointUtil;
import com.lorrotro.sweetchat.utils.DataReportUtils;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;
import com.lorrotro.sweetchat.utils.FacebookPointUtil;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 开宝箱
 */
public class HBoxActivity extends BaseActivity {

    /**
     * Filled by the generated ViewBinder during initView and set back to null in onDestroy, so
     * these views are usable only between those two points.
     */
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.iv_back)
    public ImageView ivBack;
    @Bind(R.id.tv_rule)
    public TextView tvRule;
    @Bind(R.id.fl_title)
    public FrameLayout flTitle;
    @Bind(R.id.tv_notice)
    public TextView tvNotice;
    @Bind(R.id.tv_rank)
    public TextView tvRank;
    @Bind(R.id.ll_rank)
    public LinearLayout llRank;
    @Bind(R.id.tv_record)
    public TextView tvRecord;
    @Bind(R.id.iv_bg_box)
    public ImageView ivBgBox;
    @Bind(R.id.iv_top)
    public ImageView ivTop;
    @Bind(R.id.iv_box)
    public View ivBox;
    @Bind(R.id.iv_light_box)
    public ImageView ivLightBox;
    @Bind(R.id.tv_one_magic)
    public TextView tvOneMagic;
    @Bind(R.id.tv_one_normal)
    public TextView tvOneNormal;
    @Bind(R.id.ll_one)
    public LinearLayout llOne;
    @Bind(R.id.tv_btn_ten)
    public TextView tvBtnTen;
    @Bind(R.id.tv_diamond_ten)
    public TextView tvDiamondTen;
    @Bind(R.id.rl_btn_ten)
    public RelativeLayout rlBtnTen;
    @Bind(R.id.tv_btn_one)
    public TextView tvBtnOne;
    @Bind(R.id.tv_diamond_one)
    public TextView tvDiamondOne;
    @Bind(R.id.rl_btn_one)
    public RelativeLayout rlBtnOne;
    @Bind(R.id.ll_two)
    public LinearLayout llTwo;
    @Bind(R.id.tv_diamond)
    public TextView tvDiamond;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.tv_bottom)
    public TextView tvBottom;
    @Bind(R.id.sv_box)
    public SVGAImageView svBox;
    @Bind(R.id.sv_box_result)
    public SVGAImageView svBoxResult;
    @Bind(R.id.sv_one_magic)
    public SVGAImageView svOneMagic;

    /**
     * Comes from the "room_id" intent extra and is sent with every draw. It stays null when the
     * extra is absent.
     */
    public String roomId;
    public BoxGiftAdapter adapter;
    /**
     * Both lists are set only by the 700060 response, so tapping a type tab before that arrives
     * passes null to the adapter.
     */
    public List<String> magicGifts;
    public List<String> ordinaryGifts;
    /**
     * Holds the notice strings currently cycling. It is replaced wholesale by each 600024
     * response, and noticeIndex points at the entry shown in tvNotice.
     */
    public List<String> noticeList = new ArrayList<>();
    public int noticeIndex = 0;
    /**
     * Played in sequence by animatorSet; each run shows one notice for 1000 + 3000 + 1000 = 5000
     * ms.
     */
    public ObjectAnimator fadeInAnimator;
    public ObjectAnimator holdAnimator;
    public ObjectAnimator fadeOutAnimator;
    public AnimatorSet animatorSet;

    /**
     * One parser is shared by the idle loop and the result animation, and both write into svBox
     * and svBoxResult.
     */
    public SVGAParser boxParser;
    public SVGAParser lotteryParser;
    //1秒内只能点击一次，防止重复抽取
    public long lastClickTime = 0;
    //抽取的次数
    public String drawCount = "10";
    //宝箱类型
    public String boxType = "magic";
    //抽取结果最终展示类型
    public String resultType = "magic";


    /**
     * A horizontal list showing the prize names of the selected box type; its data is swapped by
     * the tab listeners and by the 700060 response.
     */
    @Override
    public void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(manager);
        rvList.setHasFixedSize(true);
        adapter = new BoxGiftAdapter(mContext);
        adapter.bindToRecyclerView(rvList);
    }

    /**
     * Wires all taps. The type tabs and count buttons only change local state and what is
     * displayed; only the box tap sends a draw.
     */
    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The rank and record screens open as dialog fragments under fixed tags, while the rule
        // dialog is shown directly.
        llRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HEggRankDialog rankDialog = new HEggRankDialog(HBoxActivity.this);
                rankDialog.show(getSupportFragmentManager(), "eggRank");
            }
        });

        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HEggRuleDialog ruleDialog = new HEggRuleDialog(HBoxActivity.this);
                ruleDialog.show();
            }
        });

        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HEggRecordDialog recordDialog = new HEggRecordDialog(HBoxActivity.this);
                recordDialog.show(getSupportFragmentManager(), "eggRecord");
            }
        });


        // A tap starts a draw only if it passes the one-second gate below and the idle box view
        // svBox is visible. playResultAnimation hides svBox until a new idle loop is loaded, so
        // taps during a result animation do nothing.
        ivBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止重复点击
                if (System.currentTimeMillis() - lastClickTime > 1000) {
                    // Example: taps at 5000 ms and 5800 ms give a gap of 800, so the second tap
                    // returns; a tap at 6100 ms passes and resets the mark. The first tap always
                    // passes because lastClickTime starts at 0.
                    lastClickTime = System.currentTimeMillis();
                } else {
                    return;
                }

                //正在播放动画中，不能重复抽取
                if (svBox.getVisibility() == View.VISIBLE) {
                    /**参数说明:
                     * user_id     用户id
                     * type     ordinary 普通宝箱/magic 魔法宝箱
                     * number     次数
                     * room_id    房间号
                     * */
                    HashMap map = getBaseParams();
                    // The draw request sends the user, the selected type ("magic" or "ordinary"),
                    // the count ("1" or "10") and the room id.
                    map.put("user_id", getUser_2().getUser_id());
                    map.put("type", boxType);
                    map.put("number", drawCount);
                    map.put("room_id", roomId);
                    startHttp("POST", InterfaceAddress.darkJmUrl, map, 600023);

                    // The type is copied when the tap happens, so switching tabs while the request
                    // is in flight does not change which result animation or dialog is used.
                    resultType = boxType;

                    Bundle bundle = new Bundle();
                    bundle.putString("type", boxType);
                    // The analytics events record only which box type was tapped.
                    DataReportUtils.getInstance().logEvent("tapEgg", bundle);

                    Bundle bundleFb = new Bundle();
                    bundleFb.putString("type", boxType);
                    FacebookPointUtil.logEvent(mContext, "tapEgg", bundle);
                    goPoint("tapEgg");

                    AdjustPointUtil.trackEventWithCallback("0", "bqh0xu", "cp4nc0", "1b347x", "2skdwp", "type", boxType);

                }
            }
        });

        // Tapping the diamond balance opens the coin purchase screen; onStart refreshes the
        // balance on return.
        tvDiamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(HPayCoinActivity.class);
            }
        });

        // Only one count button is selected at a time, and drawCount holds the value that the next
        // draw sends.
        rlBtnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawCount = "1";
                rlBtnOne.setSelected(true);
                rlBtnTen.setSelected(false);
            }
        });

        rlBtnTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawCount = "10";
                rlBtnTen.setSelected(true);
                rlBtnOne.setSelected(false);
            }
        });

        // Switching to the magic tab sets the displayed prices to 1000 and 10000, shows the magic
        // prize list and reloads the idle loop with the gold box asset.
        tvOneMagic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boxType = "magic";
                tvOneMagic.setSelected(true);
                tvOneNormal.setSelected(false);
                tvDiamondOne.setText("1000");
                tvDiamondTen.setText("10000");
                adapter.setNewData(magicGifts);

                /**加载宝箱svga动画*/
                loadBoxAnimation();
            }
        });

        // The ordinary tab shows prices of 100 and 1000 and loads the silver box loop.
        tvOneNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boxType = "ordinary";
                tvOneNormal.setSelected(true);
                tvOneMagic.setSelected(false);
                tvDiamondOne.setText("100");
                tvDiamondTen.setText("1000");
                adapter.setNewData(ordinaryGifts);

                /**加载宝箱svga动画*/
                loadBoxAnimation();
            }
        });


    }

    /**
     * parseResponse chooses the response type from the request code: a list of EggModel for draws,
     * single objects for notices and prizes. Any other code yields null, which onSuccess ignores.
     */
    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String result) throws IOException {
                Object o = null;
                switch (requestCode) {
                    case 600023:  //抽取宝箱
                        o = JSON.parseObject(result, new TypeReference<ApiListResponse<EggModel>>() {
                        });
                        break;
                    case 600024:  //公告滚动文字
                        o = JSON.parseObject(result, new TypeReference<ApiObjResponse<EggNoticeModel>>() {
                        });
                        break;
                    case 700060:  //宝箱奖品
                        o = JSON.parseObject(result, new TypeReference<ApiObjResponse<BoxGiftModel>>() {
                        });
                        break;
                }
                return o;
            }

            @Override
            public void onError(int requestCode, int ex, Exception e) {
                // Every failed request shows the same localized message with the request code
                // appended.
                showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
            }


            @Override
            public void onSuccess(int requestCode, Object o) {
                switch (requestCode) {
                    // A null result falls back to the generic error toast, and a result that
                    // reports failure shows the server's message.
                    case 600023: {
                        ApiListResponse result = (ApiListResponse) o;
                        if (result != null) {
                            if (result.isSuccessed()) {
                                List<EggModel> list = result.getResult();
                                // An empty or null list leaves the balance unchanged and plays no
                                // animation, so the idle box stays visible and tappable.
                                if (list != null && list.size() > 0) {
                                    //更新钻石数量
                                    EggModel maxEgg = list.get(list.size() - 1);
                                    // The last entry carries the balance after the draw. That
                                    // balance is written to the stored user and to tvDiamond, and
                                    // Integer.parseInt throws NumberFormatException if it is not
                                    // numeric.
                                    if (maxEgg != null && !TextUtils.isEmpty(maxEgg.getUser_diamond())) {
                                        UserModel userModel = getUser_2();
                                        userModel.setEggDrop(maxEgg.getEggDrop());
                                        userModel.setDiamond_num(Integer.parseInt(maxEgg.getUser_diamond()));
                                        setUser(userModel);

                                        tvDiamond.setText(maxEgg.getUser_diamond() + "");
                                    }

                                    /**播放抽取开宝箱动画*/
                                    boolean isShowHigh = false;
                                    // The high-tier animation is chosen when any entry has a
                                    // caidan value other than null or "0". For example, the values
                                    // "0", "0", "3" give true at the third entry.
                                    for (EggModel eggModel : list) {
                                        if (eggModel.getCaidan() != null && !"0".equals(eggModel.getCaidan())) {
                                            isShowHigh = true;
                                            break;
                                        }
                                    }
                                    // eggs is passed on so the dialog that opens after the
                                    // animation shows the same results.
                                    playResultAnimation(isShowHigh, list);

                                }
                            } else {
                                showToast(result.getMsg());
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
                        }
                    }
                    break;

                    case 600024: {
                        ApiObjResponse result = (ApiObjResponse) o;
                        if (result != null) {
                            if (result.isSuccessed()) {
                                EggNoticeModel eggNoticeModel = (EggNoticeModel) result.getResult();
                                List<String> list = eggNoticeModel.getList();
                                // A non-empty list replaces the old one, restarts at index 0 and
                                // starts the animator. An empty list leaves the previous list in
                                // place and the animator stopped.
                                if (list != null && list.size() > 0) {
                                    noticeList.clear();
                                    noticeList.addAll(list);
                                    noticeIndex = 0;
                                    tvNotice.setText(noticeList.get(noticeIndex));
                                    animatorSet.start();
                                }
                            } else {
                                showToast(result.getMsg());
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
                        }
                    }
                    break;

                    case 700060: {
                        ApiObjResponse result = (ApiObjResponse) o;
                        if (result != null) {
                            // The silver list comes from putong and the gold list from mafa.
                            // Showing the gold list first matches the magic tab that initView
                            // selects.
                            if (result.isSuccessed() && result.getResult() != null) {
                                BoxGiftModel boxGiftModel = (BoxGiftModel) result.getResult();
                                ordinaryGifts = boxGiftModel.getPutong();
                                magicGifts = boxGiftModel.getMafa();
                                adapter.setNewData(magicGifts);
                            } else {
                                showToast(result.getMsg());
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
                        }
                    }
                    break;
                }
            }
        };
    }

    /**
     * roomId is set only when the extra is present, so it keeps its previous value otherwise.
     */
    @Override
    public void initParam() {
        if (getIntent() != null && getIntent().getStringExtra("room_id") != null) {
            roomId = getIntent().getStringExtra("room_id");
        }
    }

    /**
     * Both requests run at the same time. Their results arrive independently through onSuccess.
     */
    @Override
    public void initValue() {
        requestNotices();
        requestBoxGifts();
    }

    /**
     * setContentView must run before ButterKnife.bind, because the binder looks up views in the
     * layout just set. Every later line depends on those bound fields.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_box);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);

        // These selections match the field defaults boxType "magic" and drawCount "10", so the
        // screen agrees with the state the first tap sends.
        tvOneMagic.setSelected(true);
        rlBtnTen.setSelected(true);

        jointPoint("open_EggsVC");
        AdjustPointUtil.trackEventByType("0", "yc1pzc", "a2mndq", "threfn", "v7l89l");


        try {
            //公告文字淡入淡出效果
            fadeInAnimator = ObjectAnimator.ofFloat(tvNotice, "alpha", 0f, 1f);
            fadeInAnimator.setDuration(1000);
            fadeInAnimator.setInterpolator(new LinearInterpolator());

            holdAnimator = ObjectAnimator.ofFloat(tvNotice, "alpha", 1f, 1f);
            holdAnimator.setDuration(3000);
            holdAnimator.setInterpolator(new LinearInterpolator());

            fadeOutAnimator = ObjectAnimator.ofFloat(tvNotice, "alpha", 1f, 0f);
            fadeOutAnimator.setDuration(1000);
            fadeOutAnimator.setInterpolator(new LinearInterpolator());

            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playSequentially(fadeInAnimator, holdAnimator, fadeOutAnimator);

            // The listener drives the notice cycle: each end of the set advances to the next
            // notice and restarts, so a single start plays the whole list.
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    try {
                        if (!isFinishing() && tvNotice != null) {
                            tvNotice.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        // The isFinishing and null checks stop the cycle from touching the view or
                        // restarting once the activity is closing or onDestroy has cleared
                        // animatorSet.
                        if (!isFinishing() && animatorSet != null && tvNotice != null) {
                            tvNotice.setVisibility(View.INVISIBLE);
                            // Example: with 3 notices, the ends after index 0 and 1 show entries 1
                            // and 2. After the third end the index becomes 3, which equals the
                            // size, so a refetch is sent; its 600024 response resets the index and
                            // starts again.
                            noticeIndex++;
                            if (noticeList != null && noticeIndex < noticeList.size()) {
                                tvNotice.setText(noticeList.get(noticeIndex));
                                animatorSet.start();
                            } else {
                                //公告全部播放完后重新获取
                                if (noticeList != null && noticeList.size() > 0 && noticeIndex == noticeList.size()) {
                                    HashMap map = getBaseParams();
                                    startHttp("POST_NO_JM", InterfaceAddress.eggAwardTitleUrl, map, 600024);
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

            /**宝箱和单抽开宝箱动画*/
            boxParser = new SVGAParser(mContext);
            loadBoxAnimation();

            lotteryParser = new SVGAParser(mContext);
            startLotteryAnimation();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Open result dialogs are dismissed and animations stopped before the views are unbound,
     * because those steps still use the bound fields.
     */
    @Override
    public void onDestroy() {
        try {
            // 清除从该Activity创建的中所有的Dialog
            DialogManagerUtil.getInstance().dismissBoxOneDialog();
            DialogManagerUtil.getInstance().dismissBoxTenDialog();
            // Setting the field to null after cancel makes any later end callback skip its restart
            // through the null check in the listener.
            animatorSet.cancel();
            animatorSet = null;

            //释放svga动画相关资源
            try {
                svOneMagic.stopAnimation();
                svBox.stopAnimation();
                svBoxResult.stopAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ButterKnife.unbind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // the base screen unbinds the views too, so it closes after they are released
        super.onDestroy();
    }

    /**
     * The balance is re-read from the stored user on each start, so changes made on the purchase
     * screen or by a draw appear when the user returns.
     */
    @Override
    public void onStart() {
        super.onStart();
        UserModel user = getSafeUser();
        tvDiamond.setText(user.getDiamond_num() + "");
    }


    /**
     * 开始播放抽奖动画
     */
    public final void startLotteryAnimation() {
        // Plays the lottery asset in svOneMagic once parsing finishes. Parse errors and exceptions
        // are ignored, so the view simply stays empty.
        try {
            lotteryParser.parse("choujiang.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svOneMagic.setImageDrawable(drawable);
                        svOneMagic.startAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * 获取宝箱奖品列表
     */
    public final void requestBoxGifts() {
        // The 700060 response fills both prize lists and shows the gold one.
        HashMap map = getBaseParams();
        startHttp("POST", InterfaceAddress.bossRuleUrl, map, 700060);
    }

    /**
     * 获取公告滚动文字
     */
    public final void requestNotices() {
        // Uses "POST", while the refetch in the notice listener uses "POST_NO_JM"; both are routed
        // through code 600024.
        HashMap map = getBaseParams();
        startHttp("POST", InterfaceAddress.eggAwardTitleUrl, map, 600024);
    }


    /**
     * 加载宝箱动画
     */
    public final void loadBoxAnimation() {
        // Picks the silver loop for "ordinary" and the gold loop for any other boxType. On
        // completion it hides the result view and shows svBox, which brings back the idle state
        // that the box tap checks.
        try {
            String boxName;
            if ("ordinary".equals(boxType)) {
                boxName = "yinbaoxiangxunhuan.svga";
            } else {
                boxName = "jinbaoxiangxunhuan.svga";
            }
            boxParser.parse(boxName, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svBox.setImageDrawable(drawable);

                        // The result animation is stopped and hidden before the loop starts, so
                        // only one of the two box views is visible at a time.
                        svBoxResult.stopAnimation();
                        svBoxResult.setVisibility(View.GONE);

                        svBox.stopAnimation();
                        svBox.startAnimation();
                        svBox.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * 播放抽取结果对应宝箱动画
     */
    public final void playResultAnimation(boolean isShowHigh, final List<EggModel> eggs) {
        // Chooses the result asset from resultType and isShowHigh: ordinary gives gaojiyinbaoxiang
        // or dijiyinbaoxiang, and anything else gives gaojijinbaoxiang or dijijinbaoxiang. Every
        // error path calls loadBoxAnimation, so the box becomes tappable again even if the result
        // cannot play.
        try {
            String boxName = "dijijinbaoxiang.svga";
            if ("ordinary".equals(resultType)) {
                boxName = isShowHigh ? "gaojiyinbaoxiang.svga" : "dijiyinbaoxiang.svga";
            } else {
                boxName = isShowHigh ? "gaojijinbaoxiang.svga" : "dijijinbaoxiang.svga";
            }
            boxParser.parse(boxName, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        // When the callback's onFinished() runs, it opens the result dialog and then
                        // reloads the idle box.
                        svBoxResult.setCallback(new SVGACallback() {
                            @Override
                            public void onFinished() {
                                try {
                                    // A single result opens the one-item dialog; any other size,
                                    // for example ten, opens the multi-item dialog with the whole
                                    // list.
                                    if (eggs.size() == 1) {
                                        DialogManagerUtil.getInstance().showBoxOneDialog(HBoxActivity.this, eggs.get(0), resultType);
                                    } else {
                                        DialogManagerUtil.getInstance().showBoxTenDialog(HBoxActivity.this, eggs, resultType);
                                    }
                                    loadBoxAnimation();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    loadBoxAnimation();
                                }
                            }

                            @Override
                            public void onStep(int i, double v) {
                            }

                            @Override
                            public void onRepeat() {
                            }
                        });
                        // The callback is set before the drawable is assigned and the animation
                        // started, so a finish is never missed.
                        svBoxResult.setImageDrawable(drawable);

                        // Hiding svBox here is what blocks further draw taps until
                        // loadBoxAnimation makes it visible again.
                        svBox.stopAnimation();
                        svBox.setVisibility(View.GONE);

                        svBoxResult.startAnimation();
                        svBoxResult.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadBoxAnimation();
                    }
                }

                @Override
                public void onError() {
                    // If parsing fails, no result animation or dialog is shown, and only the idle
                    // loop is restored.
                    loadBoxAnimation();
                }
            });
        } catch (Exception e) {
            loadBoxAnimation();
        }
    }
}

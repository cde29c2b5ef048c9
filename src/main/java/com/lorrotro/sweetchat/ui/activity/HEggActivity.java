/*
 * Runs an egg-smashing screen. The user picks an egg type (magic, ordinary or vouchers) and a
 * count (1 or 10), then taps the egg to send a smash request. Its answer updates the stored user's
 * diamond and egg-drop counts and opens a single-prize or prize-list dialog. initValue also
 * fetches a notice list, which is shown one entry at a time by a fade-in, hold and fade-out
 * sequence that refetches after the last entry. It also fetches a topic path that decides whether
 * the coupon label opens a web page. Each request is sent through startHttp with one of the ids
 * 600023, 600024 or 600025, and all three callback methods switch on that same id.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.EggJModel;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.model.EggNoticeModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.dialog.HEggRankDialog;
import com.lorrotro.sweetchat.ui.dialog.HEggRecordDialog;
import com.lorrotro.sweetchat.ui.dialog.HEggRuleDialog;
import com.lorrotro.sweetchat.utils.DataReportUtils;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HEggActivity extends BaseActivity {

    /**
     * These fields are public because HEggActivity$$ViewBinder assigns and clears them directly.
     */
    @Bind(R.id.iv_back)
    public ImageView ivBack;
    @Bind(R.id.tv_notice)
    public TextView tvNotice;
    @Bind(R.id.tv_rank)
    public TextView tvRank;
    @Bind(R.id.tv_rule)
    public TextView tvRule;
    @Bind(R.id.tv_record)
    public TextView tvRecord;
    @Bind(R.id.v_egg)
    public View vEgg;
    @Bind(R.id.iv_hammer)
    public ImageView ivHammer;
    @Bind(R.id.tv_diamond)
    public TextView tvDiamond;
    @Bind(R.id.iv_magic)
    public ImageView ivMagic;
    @Bind(R.id.iv_ordinary)
    public ImageView ivOrdinary;
    @Bind(R.id.iv_hammer_right)
    public ImageView ivHammerRight;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.fl_rank)
    public FrameLayout flRank;
    @Bind(R.id.tv_coupon)
    public TextView tvCoupon;
    @Bind(R.id.rl_one)
    public RelativeLayout rlOne;
    @Bind(R.id.rl_ten)
    public RelativeLayout rlTen;
    @Bind(R.id.tv_diamond_one)
    public TextView tvDiamondOne;
    @Bind(R.id.tv_diamond_ten)
    public TextView tvDiamondTen;
    @Bind(R.id.iv_vouchers)
    public ImageView ivVouchers;
    @Bind(R.id.iv_top)
    public ImageView ivTop;

    /**
     * Built only inside the Runnable posted in initView, after ivHammer has been laid out, so all
     * three stay null until then. hammerAnimSet is also set back to null in onDestroy.
     */
    public ObjectAnimator hammerSwingDown;
    public ObjectAnimator hammerSwingUp;
    public AnimatorSet hammerAnimSet;     //锤子动画

    /**
     * Built in initView. noticeAnimSet plays fade-in (1000 ms), hold (3000 ms) and fade-out (1000
     * ms), so each notice entry takes 5000 ms on screen.
     */
    public ObjectAnimator noticeFadeIn;
    public ObjectAnimator noticeFadeOut;
    public ObjectAnimator noticeHold;
    public AnimatorSet noticeAnimSet;     //公告跑马灯动画

    /**
     * Stays null unless the launching intent carries a room_id extra. It is sent as given with
     * every smash request.
     */
    private String roomId;
    /**
     * Kept as a String because it goes straight into the request parameters. Only rlOne and rlTen
     * change it, to "1" or "10".
     */
    private String eggNumber = "1";
    /**
     * One of magic, ordinary or vouchers. The default magic matches ivMagic being selected in
     * initView.
     */
    private String eggType = "magic";

    /**
     * Holds the latest fetched notices. noticeIndex is the entry now on screen, and it reaches
     * noticeList.size() when a round ends.
     */
    private List<String> noticeList = new ArrayList<String>();
    private int noticeIndex = 0;
    /**
     * Time of the last accepted egg tap, used for the 500 ms tap filter.
     */
    private long lastClickTime = 0;

    /**
     * eggType as it was when the smash was sent. The prize dialog then uses the smashed type even
     * if the user picks another type before the answer arrives.
     */
    private String eggDialogType = "magic";
    /**
     * Path appended to InterfaceAddress.webBaseUrl. Null means the coupon page cannot be opened,
     * and a toast is shown instead.
     */
    private String couponUrl;

    @Override
    public void initAdapter() {

    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        flRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HEggRankDialog eggRankDialog = new HEggRankDialog(HEggActivity.this);
                eggRankDialog.show(getSupportFragmentManager(), "eggRank");
            }
        });
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HEggRuleDialog(HEggActivity.this).show();
            }
        });
        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HEggRecordDialog eggRecordDialog = new HEggRecordDialog(HEggActivity.this);
                eggRecordDialog.show(getSupportFragmentManager(), "eggRecord");
            }
        });
        // A tap counts only if more than 500 ms have passed since the last accepted tap and
        // ivHammer is visible. Example: taps at 1000 ms and 1400 ms differ by 400, so the second
        // is ignored. ivHammer stays hidden from sending until the answer or error, which allows
        // one smash request at a time.
        vEgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止重复点击
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis();
                    if (ivHammer.getVisibility() == View.VISIBLE) {

                        // A voucher smash is refused locally when the stored user has no egg drops
                        // left. The other types reach the server with no local balance check.
                        if("vouchers".equals(eggType)&&getUser_2().getEggDrop()<1){
                            showToast("no Vouchers");
                        }else {
                            // Swapping to the right-hand hammer marks a request as outstanding.
                            // The 600023 branches of onSuccess and onError swap back, which lets
                            // the egg be tapped again.
                            ivHammer.setVisibility(View.GONE);
                            ivHammerRight.setVisibility(View.VISIBLE);

                            HashMap<String, String> params = getBaseParams();
                            params.put("user_id", getUser_2().getUser_id());
                            params.put("type", eggType);
                            params.put("number", eggNumber);
                            params.put("room_id", roomId);
                            // Request id 600023 sends the answer to the smash branches of
                            // mCallback.
                            startHttp("POST", InterfaceAddress.smashEggUrl, params, 600023);
                            eggDialogType = eggType;
                            Bundle params1 = new Bundle();
                            params1.putString("type", eggType);
                            DataReportUtils.getInstance().logEvent("tapEgg", params1);
                        }
                    }
                }
            }
        });
        // rlOne and rlTen work as a two-way toggle. Each one sets eggNumber, gives itself the
        // "yes" background and gives the other the "no" background.
        rlOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eggNumber = "1";
                rlOne.setBackgroundResource(R.drawable.bg_egg_btn_bottom_yes);
                rlTen.setBackgroundResource(R.drawable.bg_egg_btn_bottom_no);
            }
        });
        rlTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eggNumber = "10";
                rlOne.setBackgroundResource(R.drawable.bg_egg_btn_bottom_no);
                rlTen.setBackgroundResource(R.drawable.bg_egg_btn_bottom_yes);
            }
        });
        // The three type buttons form a single choice. Each selects itself, clears the other two
        // and rewrites the price labels for one and ten eggs: magic 1000/10000, ordinary 100/1000,
        // vouchers 1/10.
        ivMagic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eggType = "magic";
                ivMagic.setSelected(true);
                ivOrdinary.setSelected(false);
                ivVouchers.setSelected(false);
                tvDiamondOne.setSelected(false);
                tvDiamondTen.setSelected(false);
                tvDiamondOne.setText("1000");
                tvDiamondTen.setText("10000");
            }
        });
        ivOrdinary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eggType = "ordinary";
                ivMagic.setSelected(false);
                ivOrdinary.setSelected(true);
                ivVouchers.setSelected(false);
                tvDiamondOne.setSelected(false);
                tvDiamondTen.setSelected(false);
                tvDiamondOne.setText("100");
                tvDiamondTen.setText("1000");
            }
        });
        ivVouchers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eggType = "vouchers";
                ivMagic.setSelected(false);
                ivOrdinary.setSelected(false);
                ivVouchers.setSelected(true);
                tvDiamondOne.setSelected(true);
                tvDiamondTen.setSelected(true);
                tvDiamondOne.setText("1");
                tvDiamondTen.setText("10");
            }
        });
        tvDiamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(HPayCoinActivity.class);
            }
        });
        // couponUrl is set only by a successful 600025 answer with a topic_url. Before that
        // answer, or after any failure, the toast is shown instead of the page.
        tvCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(couponUrl!=null){
                    Intent intent  = new Intent(mContext,HToWebActivity.class);
                    intent.putExtra("url", InterfaceAddress.webBaseUrl+couponUrl);
                    intent.putExtra("need_title",false);
                    launchActivity(intent);
                }else{
                    showToast("No access，The event will be launched soon");
                }
            }
        });
    }

    /**
     * parseResponse turns the JSON into a typed response per request id, and onSuccess casts obj
     * back to that same type. The id-to-type pairs in the two switches must therefore match.
     */
    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public void onSuccess(int reqId, Object obj) {
                switch (reqId) {
                    case 600023:
                        ApiListResponse<EggModel> listResponse = (ApiListResponse<EggModel>) obj;
                        if (listResponse != null) {
                            if (listResponse.isSuccessed()) {
                                List<EggModel> list = listResponse.getResult();
                                // An empty list on success changes nothing, so no dialog opens,
                                // but the hammer is still restored below.
                                if (list != null && list.size() > 0) {
                                    // Only the last item's balance values are stored. For example,
                                    // with ten results, list.get(9) supplies the diamond and
                                    // egg-drop counts shown.
                                    EggModel eggModel = list.get(list.size() - 1);
                                    // An empty user_diamond skips the balance update, but the
                                    // prize dialog below still opens.
                                    if(eggModel!=null && !TextUtils.isEmpty(eggModel.getUser_diamond())){
                                        UserModel user = getUser_2();
                                        user.setEggDrop(eggModel.getEggDrop());
                                        user.setDiamond_num(Integer.parseInt(eggModel.getUser_diamond()));
                                        setUser(user);
                                        tvDiamond.setText(""+eggModel.getUser_diamond());
                                        tvCoupon.setText(""+eggModel.getEggDrop());
                                    }
                                    // One result opens the single-prize dialog and more open the
                                    // list dialog. Both receive eggDialogType, the type captured
                                    // when the smash was sent.
                                    if (list.size() == 1) {
                                        DialogManagerUtil.getInstance().showEggPrizeDialog(HEggActivity.this, list.get(0), eggDialogType);
                                    } else {
                                        DialogManagerUtil.getInstance().showEggPrizeListDialog(HEggActivity.this, list, eggDialogType);
                                    }
                                }
                            } else {
                                showToast(listResponse.getMsg());
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + reqId);
                        }
                        // Runs after every 600023 outcome, including an unsuccessful or null
                        // response. It restores the idle hammer, which is the condition the egg
                        // listener checks.
                        ivHammerRight.setVisibility(View.GONE);
                        ivHammer.setVisibility(View.VISIBLE);
                        break;
                    case 600024:
                        ApiObjResponse<EggNoticeModel> response = (ApiObjResponse<EggNoticeModel>) obj;
                        if (response != null) {
                            if (response.isSuccessed()) {
                                // A non-empty list replaces the old one and restarts from its
                                // first entry. A null or empty list keeps the old list and starts
                                // nothing, so after a refetch with nothing new the notice stays
                                // hidden.
                                List<String> list = response.getResult().getList();
                                if (list != null && list.size() > 0) {
                                    noticeList.clear();
                                    noticeList.addAll(list);
                                    noticeIndex = 0;
                                    tvNotice.setText(noticeList.get(noticeIndex));
                                    // Starting the set here begins each round. onAnimationEnd in
                                    // initView then steps through the remaining entries.
                                    noticeAnimSet.start();
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + reqId);
                        }
                        break;
                    case 600025:
                        // Every outcome except a success whose topic_url is non-empty clears
                        // couponUrl. The coupon label therefore opens a page only on the latest
                        // usable answer.
                        ApiObjResponse<EggJModel> mResponse = (ApiObjResponse<EggJModel>) obj;
                        if (mResponse != null) {
                            if (mResponse.isSuccessed()) {
                                if(mResponse.getResult()!=null){
                                    EggJModel m_eggjModel = mResponse.getResult();
                                    if(!StringUtils.isEmpty(m_eggjModel.getTopic_url())){
                                        couponUrl = m_eggjModel.getTopic_url();
                                    }else{
                                        couponUrl = null;
                                    }
                                }else{
                                    couponUrl = null;
                                }
                            } else {
                                couponUrl = null;
                            }
                        } else {
                            couponUrl = null;
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(int reqId, int errorId, Exception e) {
                // Mirrors the failure paths of onSuccess: 600023 restores the hammer so the egg
                // can be tapped again, and 600025 clears couponUrl. For 600024 only the toast
                // runs, so the notice loop stays stopped until another notice request is made.
                switch (reqId) {
                    case 600023:
                        ivHammerRight.setVisibility(View.GONE);
                        ivHammer.setVisibility(View.VISIBLE);
                        break;
                    case 600025:
                        couponUrl = null;
                        break;
                    default:
                        break;
                }
                showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + reqId);
            }

            @Override
            public Object parseResponse(int reqId, String json) throws IOException {
                switch (reqId) {
                    case 600023:
                        // The anonymous TypeReference subclass keeps the full generic type at
                        // runtime, so fastjson can build the list of EggModel inside the response.
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<EggModel>>() {
                        });
                    case 600024:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<EggNoticeModel>>() {
                        });
                    case 600025:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<EggJModel>>() {
                        });
                    default:
                        break;
                }
                return null;
            }
        };
    }

    /**
     * Leaves roomId null when there is no intent or no room_id extra.
     */
    @Override
    public void initParam() {
        if (getIntent() != null && getIntent().getStringExtra("room_id") != null) {
            roomId = getIntent().getStringExtra("room_id");
        }
    }

    /**
     * The notice area stays empty until the 600024 answer starts its animation. The coupon label
     * stays inactive until the 600025 answer sets couponUrl.
     */
    @Override
    public void initValue() {
        requestNotices();
        requestTopic();
    }

    /**
     * The layout is set and views are bound before any view is used. The hammer loop is deferred
     * until layout, while the notice set is only built here and waits for data to start.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_egg);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);

        ivMagic.setSelected(true);
        // Posted so it runs after layout, when getWidth and getHeight return real sizes. The pivot
        // at the bottom-right corner makes the hammer swing about that corner. It rotates from 0
        // to -25 degrees and back, 800 ms each way, so one swing lasts 1600 ms.
        ivHammer.post(new Runnable() {
            @Override
            public void run() {
                ivHammer.setPivotX(ivHammer.getWidth());
                ivHammer.setPivotY(ivHammer.getHeight());
                hammerSwingDown = ObjectAnimator.ofFloat(ivHammer, "rotation", 0f, -25f).setDuration(800);
                hammerSwingDown.setInterpolator(new LinearInterpolator());
                hammerSwingUp = ObjectAnimator.ofFloat(ivHammer, "rotation", -25f, 0f).setDuration(800);
                hammerSwingUp.setInterpolator(new LinearInterpolator());

                hammerAnimSet = new AnimatorSet();
                hammerAnimSet.setInterpolator(new LinearInterpolator());
                hammerAnimSet.playSequentially(hammerSwingDown, hammerSwingUp);
                hammerAnimSet.start();
                hammerAnimSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        try {
                            if (isFinishing()) return;
                            if (hammerAnimSet != null) {
                                hammerAnimSet.start();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
        });

        noticeFadeIn = ObjectAnimator.ofFloat(tvNotice, "alpha", 0f, 1f).setDuration(1000);
        noticeFadeIn.setInterpolator(new LinearInterpolator());
        // Animating alpha from 1 to 1 gives a 3000 ms pause with the text fully visible, which
        // keeps the whole fade-in, hold and fade-out timing inside one set.
        noticeHold = ObjectAnimator.ofFloat(tvNotice, "alpha", 1f, 1f).setDuration(3000);
        noticeHold.setInterpolator(new LinearInterpolator());
        noticeFadeOut = ObjectAnimator.ofFloat(tvNotice, "alpha", 1f, 0f).setDuration(1000);
        noticeFadeOut.setInterpolator(new LinearInterpolator());

        noticeAnimSet = new AnimatorSet();
        noticeAnimSet.setInterpolator(new LinearInterpolator());
        noticeAnimSet.playSequentially(noticeFadeIn, noticeHold, noticeFadeOut);
        noticeAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                try {
                    if (isFinishing()) return;
                    if (tvNotice != null) {
                        tvNotice.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                try {
                    if (isFinishing()) return;
                    if (noticeAnimSet == null) return;
                    if (tvNotice != null) {
                        tvNotice.setVisibility(View.GONE);
                        noticeIndex++;
                        if (noticeList != null && noticeIndex < noticeList.size()) {
                            tvNotice.setText(noticeList.get(noticeIndex));
                            noticeAnimSet.start();
                        } else if (noticeList != null && noticeList.size() > 0 && noticeIndex == noticeList.size()) {
                            //跑马灯一轮结束后，再次拉取公告列表
                            HashMap<String, String> params = getBaseParams();
                            // Sent with "POST_NO_JM" rather than the "POST" used by
                            // requestNotices, but its answer takes the same 600024 branch.
                            startHttp("POST_NO_JM", InterfaceAddress.eggNoticeUrl, params, 600024);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        DataReportUtils.getInstance().logEvent("open_EggsVC");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Cancels both animation sets and drops the references, so their end listeners stop restarting
     * them. Then the bound views are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hammerAnimSet != null) {
            hammerAnimSet.cancel();
            hammerAnimSet = null;
        }
        noticeAnimSet.cancel();
        noticeAnimSet = null;
        ButterKnife.unbind(this);
    }

    /**
     * Reloads the diamond and egg-drop labels from the stored user each time the screen becomes
     * visible, for example after returning from HPayCoinActivity.
     */
    @Override
    public void onStart() {
        super.onStart();
        UserModel user = getUser_2();
        tvDiamond.setText(""+user.getDiamond_num());
        tvCoupon.setText(""+user.getEggDrop());
    }

    /**
     * The answer arrives as request 600025, which sets or clears couponUrl.
     */
    public final void requestTopic() {
        HashMap<String, String> params = getBaseParams();
        startHttp("POST", InterfaceAddress.isFirstPayUrl, params, 600025);
    }

    /**
     * The answer arrives as request 600024, which fills noticeList and starts the notice
     * animation.
     */
    public final void requestNotices() {
        HashMap<String, String> params = getBaseParams();
        startHttp("POST", InterfaceAddress.eggNoticeUrl, params, 600024);
    }
}

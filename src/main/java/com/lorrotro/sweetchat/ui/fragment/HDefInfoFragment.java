/*
 * Shows one offered def tier from defInfo (three images with captions, a title and a description)
 * and compares its def type with the one held in defModel to choose which single action panel to
 * show. newInstance packs the models, master nickname and room ID into arguments, and onCreate
 * unpacks them into fields. initView then inflates the layout, binds the views, fills in the
 * content and calls refreshButtons. The buttons do not act directly: they post events through
 * EventUtil, usually a request followed by DefCloseDialogEvent, or they open a recharge or renew
 * dialog.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.event.BuyDefEvent;
import com.lorrotro.sweetchat.event.CheckAutoUpMicEvent;
import com.lorrotro.sweetchat.event.DefCloseDialogEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.model.DefInfoModel;
import com.lorrotro.sweetchat.model.chatroom.DefModel;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.dialog.HDefXufeiDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.utils.EventUtil;

public class HDefInfoFragment extends BaseFragment {

    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.iv_1)
    public ImageView iv1;
    @Bind(R.id.tv_1)
    public TextView tv1;
    @Bind(R.id.iv_2)
    public ImageView iv2;
    @Bind(R.id.tv_2)
    public TextView tv2;
    @Bind(R.id.iv_3)
    public ImageView iv3;
    @Bind(R.id.tv_3)
    public TextView tv3;
    @Bind(R.id.tv_des)
    public TextView tvDes;
    @Bind(R.id.btn_update)
    public TextView btnUpdate;
    @Bind(R.id.rl_update)
    public RelativeLayout rlUpdate;
    @Bind(R.id.btn_open)
    public TextView btnOpen;
    @Bind(R.id.rl_open)
    public RelativeLayout rlOpen;
    @Bind(R.id.btn_cant_buy)
    public TextView btnCantBuy;
    @Bind(R.id.rl_cant_buy)
    public RelativeLayout rlCantBuy;
    @Bind(R.id.btn_mic_up)
    public TextView btnMicUp;
    @Bind(R.id.btn_xufei)
    public TextView btnXufei;
    @Bind(R.id.rl_no_on_mic)
    public RelativeLayout rlNoOnMic;
    @Bind(R.id.btn_xufei_2)
    public TextView btnXufei2;
    @Bind(R.id.rl_on_mic)
    public RelativeLayout rlOnMic;
    @Bind(R.id.rl_mic_up)
    public RelativeLayout rlMicUp;

    /**
     * Set in onCreate; initView and refreshButtons dereference defInfo and defModel without null
     * checks, so newInstance must be given both.
     */
    public DefInfoModel defInfo;
    public DefModel defModel;
    public String masterNickname;
    public String roomId;

    /**
     * Values go into the argument Bundle so they survive fragment re-creation. Both models go
     * through putSerializable, so their classes must be Serializable for the casts in onCreate to
     * work.
     */
    public static HDefInfoFragment newInstance(DefInfoModel defInfo, DefModel defModel,
                                               String master_nickname, String roomid, int position) {
        HDefInfoFragment fragment = new HDefInfoFragment();

        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("defInfoModel", defInfo);
        args.putSerializable("defModel", defModel);
        args.putString("master_nickname", master_nickname);
        args.putString("roomid", roomid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments, and the reads below would then
        // throw.
        Bundle arguments = getArguments();
        arguments.getInt("position");
        defInfo = (DefInfoModel) arguments.getSerializable("defInfoModel");
        defModel = (DefModel) arguments.getSerializable("defModel");
        masterNickname = arguments.getString("master_nickname");
        roomId = arguments.getString("roomid");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field through the ViewBinder's unbind, so refreshButtons must not run
        // after the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated without a parent and bound before any field is used;
        // loadImagePlaceholder and refreshButtons below would hit null views if binding came
        // later.
        rootView = inflater.inflate(R.layout.fragment_definfo, null);
        ButterKnife.bind(this, rootView);
        loadImagePlaceholder(defInfo.getImg_1(), iv1);
        loadImagePlaceholder(defInfo.getImg_2(), iv2);
        loadImagePlaceholder(defInfo.getImg_3(), iv3);
        refreshButtons();
        tv1.setText(defInfo.getTxt_1());
        tv2.setText(defInfo.getTxt_2());
        tv3.setText(defInfo.getTxt_3());
        tvTitle.setText(defInfo.getTitle());
        tvDes.setText(defInfo.getDes());
    }

    /**
     * Public and final so it can be run again. Each branch sets the visibility of all four panels,
     * rlOpen, rlCantBuy, rlMicUp and rlUpdate, and for an int the tests 0, equal, greater and less
     * always reach a branch, so exactly one panel ends up visible. setOnClickListener replaces any
     * listener left by an earlier run. The tests go in order, so a defModel type of 0 wins before
     * equality: with both types 0, the open panel shows.
     */
    public final void refreshButtons() {
        if (defModel.getDef_type() == 0) {
            //没有护盾
            rlOpen.setVisibility(View.VISIBLE);
            rlCantBuy.setVisibility(View.GONE);
            rlMicUp.setVisibility(View.GONE);
            rlUpdate.setVisibility(View.GONE);
            // The label is concatenated as price, a string resource, day, a literal, another
            // resource, then def_name; with price 100 and day 30, "100" comes first and "30"
            // follows the resource.
            btnOpen.setText(defInfo.getPrice() + activity.getStrRes(R.string.zuan_48073bb8c7308bc79161c18afeaa9ad6) + defInfo.getDay() + "天" + getResString(R.string.lijikaitong) + defInfo.getDef_name());
            btnOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The test is >=, so a balance equal to the price buys: 100 against price 100
                    // posts the events, while 99 opens the recharge prompt. OK on that prompt
                    // launches HPayCoinActivity, and cancel does nothing.
                    if (activity.getUser_2().getDiamond_num() >= defInfo.getPrice()) {
                        // The purchase event is posted before the close event; its second argument
                        // is 0 here and 2 in the upgrade branch.
                        EventUtil.post(new BuyDefEvent(defInfo.getDef_type(), 0));
                        EventUtil.post(new DefCloseDialogEvent());
                    } else {
                        new HOkAndCancelDialog(activity,
                                getResString(R.string.nindezuanshiyuebuzu),
                                getResString(R.string.quchongzhis),
                                new DialogOKCallBack() {
                                    @Override
                                    public void onClickOK() {
                                        activity.launchActivity(HPayCoinActivity.class);
                                    }

                                    @Override
                                    public void onClickCancel() {
                                    }
                                }).show();
                    }
                }
            });
        } else if (defModel.getDef_type() == defInfo.getDef_type()) {
            //有同等级的护盾
            rlOpen.setVisibility(View.GONE);
            rlCantBuy.setVisibility(View.GONE);
            rlMicUp.setVisibility(View.VISIBLE);
            rlUpdate.setVisibility(View.GONE);

            btnMicUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mic request is posted before DefCloseDialogEvent.
                    EventUtil.post(new CheckAutoUpMicEvent());
                    EventUtil.post(new DefCloseDialogEvent());
                }
            });
            // btnXufei and btnXufei2 behave the same: each shows HDefXufeiDialog with defInfo,
            // roomId and masterNickname, then posts DefCloseDialogEvent.
            btnXufei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new HDefXufeiDialog(activity, defInfo, roomId, masterNickname).show();
                    EventUtil.post(new DefCloseDialogEvent());
                }
            });
            btnXufei2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new HDefXufeiDialog(activity, defInfo, roomId, masterNickname).show();
                    EventUtil.post(new DefCloseDialogEvent());
                }
            });
            // A mic_identity of -1 selects rlNoOnMic, and any other value, 0 included, selects
            // rlOnMic. Only this branch sets these two panels.
            if (activity.getUser_2().getMic_identity() != -1) {
                rlOnMic.setVisibility(View.VISIBLE);
                rlNoOnMic.setVisibility(View.GONE);
            } else {
                rlOnMic.setVisibility(View.GONE);
                rlNoOnMic.setVisibility(View.VISIBLE);
            }
        } else if (defModel.getDef_type() > defInfo.getDef_type()) {
            //高级护盾
            rlOpen.setVisibility(View.GONE);
            // Only rlCantBuy is shown. No listener is set on btnCantBuy anywhere in this class.
            rlCantBuy.setVisibility(View.VISIBLE);
            rlMicUp.setVisibility(View.GONE);
            rlUpdate.setVisibility(View.GONE);
        } else if (defModel.getDef_type() < defInfo.getDef_type()) {
            //低级护盾
            rlOpen.setVisibility(View.GONE);
            rlCantBuy.setVisibility(View.GONE);
            rlMicUp.setVisibility(View.GONE);
            // Reached when the offered tier is above the held one, for example defModel type 1 and
            // defInfo type 2.
            rlUpdate.setVisibility(View.VISIBLE);
            // Unlike btnOpen, the text between price and day is a literal here, not a string
            // resource.
            btnUpdate.setText(defInfo.getPrice() + "钻/" + defInfo.getDay() + "天" + activity.getStrRes(R.string.lijishengji_1dd5d67387e41bfc820ae6a351679aca) + defInfo.getDef_name());
            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same balance rule as the open branch, but BuyDefEvent carries 2 as its
                    // second argument.
                    if (activity.getUser_2().getDiamond_num() >= defInfo.getPrice()) {
                        EventUtil.post(new BuyDefEvent(defInfo.getDef_type(), 2));
                        EventUtil.post(new DefCloseDialogEvent());
                    } else {
                        new HOkAndCancelDialog(activity,
                                getResString(R.string.nindezuanshiyuebuzu),
                                getResString(R.string.quchongzhis),
                                new DialogOKCallBack() {
                                    @Override
                                    public void onClickOK() {
                                        activity.launchActivity(HPayCoinActivity.class);
                                    }

                                    @Override
                                    public void onClickCancel() {
                                    }
                                }).show();
                    }
                }
            });
        }
    }
}

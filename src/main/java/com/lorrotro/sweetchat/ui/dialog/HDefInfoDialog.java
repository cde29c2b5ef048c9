/*
 * A bottom-anchored fragment dialog that shows three tabs of DefInfoFragmentPagerAdapter pages
 * under a MagicIndicator title strip that follows the pager. onCreate sets the frameless style and
 * the tab titles. onCreateView inflates the layout, binds the views, builds the pager and
 * indicator, and wires the clicks. onStart then sizes and places the window. infoList, defModel,
 * userId, roomId and startPage are read in initPager, so they must be set before the view is
 * created; a DefCloseDialogEvent closes the dialog while it is registered.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragmentDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.DefCloseDialogEvent;
import com.lorrotro.sweetchat.model.DefInfoModel;
import com.lorrotro.sweetchat.model.chatroom.DefModel;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.adapter.chatroom.DefInfoFragmentPagerAdapter;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.ui.view.MyViewPager;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lint's fragment-constructor check is silenced here; the only constructor passes null to the base
 * class, which takes the activity when the dialog is attached.
 */
@SuppressLint("ValidFragment")
public class HDefInfoDialog extends BaseFragmentDialog {
    /**
     * Handed to the pager adapter through setData, once, when initPager runs.
     */
    public List<DefInfoModel> infoList;
    public DefModel defModel;
    public String userId;
    public String roomId;
    /**
     * Tab index passed to setCurrentItem as the last step of initPager.
     */
    public int startPage;

    public CommonNavigator navigator;
    /**
     * getTitleView indexes this by position, so it needs at least as many entries as getCount
     * returns.
     */
    public String[] tabTitles;


    /**
     * A public no-argument constructor lets the fragment framework recreate the dialog.
     */
    public HDefInfoDialog() {
        super(null);
    }

    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;

    @Bind(R.id.rl_question)
    public RelativeLayout rlQuestion;

    @Bind(R.id.id_stickynavlayout_viewpager)
    public MyViewPager idStickynavlayoutViewpager;

    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;


    public DefInfoFragmentPagerAdapter pagerAdapter;

    /**
     * Runs on the main thread because it touches the dialog; HDefLineUpMicDialog subscribes to the
     * same event, so one post can close both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DefCloseDialogEvent(DefCloseDialogEvent event) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering after super.dismiss stops a closed dialog from reacting to later bus
        // events.
        EventUtil.unregister(this);
    }

    @Override
    public void initCallback() {

    }

    // 初始化ViewPager
    public void initPager() {
        // The child fragment manager ties the page fragments to this dialog's lifecycle rather
        // than the activity's.
        pagerAdapter = new DefInfoFragmentPagerAdapter(getChildFragmentManager(), defModel, roomId, userId);
        pagerAdapter.setData(infoList);
        idStickynavlayoutViewpager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so with three tabs
        // switching does not recreate them.
        idStickynavlayoutViewpager.setOffscreenPageLimit(3);
        navigator = new CommonNavigator(activity);
        // Adjust mode shares the strip width evenly among the titles instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 65dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(SizeUtils.dp2px(7));
                // The 13dp Y offset raises the 7dp-high line from the bottom edge of the strip.
                indicator.setYOffset(SizeUtils.dp2px(13));

                indicator.setRoundRadius(99);
                indicator.setColors(0xffffe900);
                indicator.setLineWidth(SizeUtils.dp2px(65));
                return indicator;
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorAndClipPagerTitleView titleView = new ColorAndClipPagerTitleView(context);
                titleView.setScale(1);
                titleView.setMTextSize(15);
                titleView.setNormalColor(0xff666666);
                titleView.setSelectedColor(0xff333333);
                titleView.setText(tabTitles[position]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        idStickynavlayoutViewpager.setCurrentItem(position);
                    }
                });
                return titleView;

            }

            @Override
            public int getCount() {
                // Hard-coded rather than read from pagerAdapter, so it must stay equal to the
                // length of tabTitles.
                return 3;

            }
        });
        magicIndicator.setNavigator(navigator);

        // ViewPagerHelper forwards the pager's scroll and selection callbacks, which keeps the
        // strip in step when the user swipes.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        // Done after the bind so the indicator also moves to the starting tab.
        idStickynavlayoutViewpager.setCurrentItem(startPage);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so that it applies before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.Translucent_NoTitle);
        // Filled here because onCreate runs before onCreateView, where initPager reads it; the
        // third title is a literal, not a resource.
        tabTitles = new String[]{getResString(R.string.huangjinshouhu), activity.getStrRes(R.string.baiyinshouhu_74a8bcff0e359a3743a9b8a91a57b7c4), "青铜守护"};


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_definfo, container, false);
        // Views must be bound before initPager, which dereferences the pager and indicator fields.
        ButterKnife.bind(this, view);
        initPager();
        bindClickListeners();
        return view;
    }

    public void bindClickListeners() {
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rlQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the remark page in HToWebActivity, with need_title passed as false.
                Intent intent = new Intent(activity, HToWebActivity.class);
                intent.putExtra("url", InterfaceAddress.defRemarkPageUrl);
                intent.putExtra("need_title", false);
                activity.launchActivity(intent);

            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated ViewBinder once the view tree is
        // gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // An exception while fetching the window is logged and leaves window null, so the layout
        // steps below are skipped.
        Window window = null;
        try {
            window = getDialog().getWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (window != null) {
            //去掉dialog默认的padding
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Full width, height that follows the content and bottom gravity together make the
            // dialog a sheet along the bottom edge.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            //设置动画
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            //设置宽度和高度
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

}

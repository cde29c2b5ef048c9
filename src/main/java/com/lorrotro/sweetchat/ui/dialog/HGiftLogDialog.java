/*
 * Builds a bottom sheet whose ViewPager pages come from GiftRBLogPagerAdapter and whose tab title
 * is drawn by a MagicIndicator navigator. The constructor and onCreate share the work of filling
 * logType, startIndex and tabTitles. The constructor sets them directly, while onCreate restores
 * them from the arguments when tabTitles is still null, as it is after the no-argument
 * constructor. onCreateView builds the pager and the navigator, links them, and jumps to
 * startIndex. onStart styles the dialog window each time the fragment starts.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragmentDialog;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftRBLogPagerAdapter;
import com.lorrotro.sweetchat.utils.LogUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Dialog fragment that slides up from the bottom with a tab bar over a ViewPager of gift logs. Its
 * values come through the constructor, which keeps them in the fragment arguments too, so that a
 * dialog the fragment manager re-creates reads them back.
 */
@SuppressLint("ValidFragment")
public class HGiftLogDialog extends BaseFragmentDialog {
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.vp_data)
    public ViewPager vpData;
    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;
    public CommonNavigator commonNavigator;
    public GiftRBLogPagerAdapter pagerAdapter;
    public String[] tabTitles;
    /**
     * The page the pager opens on. It is also stored in the arguments, so a re-created dialog
     * opens on the same page.
     */
    public int startIndex = 0;
    public BaseActivity hostActivity;
    public String logType;

    public HGiftLogDialog(@NonNull BaseActivity activity, String type, int startIndex) {
        super(activity);
        hostActivity = activity;
        this.logType = type;
        this.startIndex = startIndex;
        // Exactly one tab, so the navigator shows one title and the offscreen page limit below
        // becomes 1.
        tabTitles = new String[]{activity.getStrRes(R.string.gift_list)};
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("startIndex", startIndex);
        setArguments(args);
    }

    /**
     * Passes null to the base class and leaves tabTitles null, so onCreate knows to restore the
     * values from the arguments.
     */
    public HGiftLogDialog() {
        super(null);
    }

    @Override
    public void initCallback() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tabTitles is null only after the no-argument constructor. In that case getArguments()
        // must hold the bundle the other constructor stored, and the base class's activity must
        // already be set for the string lookup.
        if (tabTitles == null) {
            hostActivity = activity;
            logType = getArguments().getString("type");
            startIndex = getArguments().getInt("startIndex");
            tabTitles = new String[]{activity.getStrRes(R.string.gift_list)};
        }
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // in onCreate rather than later.
        setStyle(STYLE_NO_FRAME, R.style.Translucent_NoTitle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching to it, then bound so the fields below
        // are set before they are used.
        final View view = inflater.inflate(R.layout.dialog_gift_log, container, false);
        ButterKnife.bind(this, view);
        // A tap on rlAll that no child view consumes dismisses the dialog.
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 首先绑定fragment
        pagerAdapter = new GiftRBLogPagerAdapter(getChildFragmentManager(), logType, tabTitles);
        // The page fragments are managed by getChildFragmentManager(), so they are nested in this
        // dialog fragment rather than in the activity.
        vpData.setAdapter(pagerAdapter);
        // 创建navigator
        commonNavigator = new CommonNavigator(activity);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        // With one tab, that tab fills the bar.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {// 设置navigator的adapter，这个adapter和ListView的Adapter如出一辙，都是数据量+适配器模式
            @Override
            public int getCount() {// 设置item的数量
                return tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {// 设置指示器
                // 此处指示器使用的是LinePagerIndicator指示器
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 1 dp width set below. setColors(0) uses
                // colour 0, which is fully transparent in ARGB, so no underline is visible.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(99f);//圆角半径
                indicator.setColors(0);
                indicator.setLineWidth(SizeUtils.dp2px(1));
                indicator.setLineHeight(SizeUtils.dp2px(1));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {// 设置title
                // 这里和ListView的getView极为相似
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setTextSize(13);
                titleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));//设置未选中title的颜色
                titleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));//设置选中title的颜色
                titleView.setText(tabTitles[index]);//设置每个item的文字
                // 设置点击事件
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so the listener for each title jumps to that title's own
                        // page.
                        vpData.setCurrentItem(index);//viewpager切换
                    }
                });
                return titleView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // The helper makes page swipes update the indicator, while title clicks go the other way
        // through the listener above.
        ViewPagerHelper.bind(magicIndicator, vpData);//关联指示器和ViewPager
        // Keeps every tab's page alive, one page per title.
        vpData.setOffscreenPageLimit(tabTitles.length);
        LogUtil.logLongTagged("eee", "index====" + startIndex);
        try {
            // ViewPager clamps an index past the last page, so with one tab a startIndex of 3
            // lands on page 0. If the call does throw, the catch falls back to page 0.
            vpData.setCurrentItem(startIndex);//viewpager切换
        } catch (Exception e) {
            e.printStackTrace();
            vpData.setCurrentItem(0);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view is destroyed. A later onCreateView binds them
        // again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = null;
        try {
            // getDialog() can return null, for example when the fragment is not shown as a dialog.
            // The catch then leaves window null and the styling is skipped.
            window = getDialog().getWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (window != null) {
            //消除背景
            window.setBackgroundDrawableResource(android.R.color.transparent);
            //设置弹窗的显示位置，底部靠左
            window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            //设置弹窗进入和退出的动画
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            //宽度铺满，高度为内容显示的高度
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getActivity();
        }
    }
}

/*
 * Shows a two-tab ranking dialog: a MagicIndicator title strip above a ViewPager that holds a
 * today fragment and a luck fragment. onCreateView builds both and links them through
 * ViewPagerHelper and a page-change listener. Title clicks and page selections both call
 * setBoldTitle, so the bold title follows the current page. titleViews is the state they share:
 * the navigator adapter fills it and setBoldTitle reads it. onStart then sizes the dialog window
 * to full width and a fixed height.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.base.BaseFragmentDialog;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GuardDialogAdapter;
import com.lorrotro.sweetchat.ui.fragment.HEggRankLuckFragment;
import com.lorrotro.sweetchat.ui.fragment.HEggRankTodayFragment;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

@SuppressLint("ValidFragment")
public class HEggRankDialog extends BaseFragmentDialog {


    /**
     * Filled by getTitleView as the navigator creates each title, so entries are in creation
     * order; null before onCreateView runs.
     */
    public List<ColorAndClipPagerTitleView> titleViews;

    public HEggRankDialog(@NonNull BaseActivity activity) {
        super(activity);
    }

    /**
     * Gives the system a no-argument constructor for recreating the fragment; it hands null to the
     * base class instead of an activity.
     */
    public HEggRankDialog() {
        super(null);
    }

    /**
     * Makes the title at mPosition bold and clears bold on every other entry, skipping null
     * entries. The loop stops after index 2, so at most the first three entries are touched; with
     * the two tabs here it visits both. An mPosition outside the list leaves every title non-bold.
     */
    public final void setBoldTitle(int mPosition) {
        if (titleViews != null) {
            for (int i = 0; i < titleViews.size(); i++) {
                ColorAndClipPagerTitleView titleView = titleViews.get(i);
                if (titleView != null) {
                    if (i == mPosition) {
                        titleView.getPaint().setFakeBoldText(true);
                    } else {
                        titleView.getPaint().setFakeBoldText(false);
                    }
                }
                if (i >= 2) {
                    break;
                }
            }
        }
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
        // where a plain fragment dismiss would throw; the base class's dismiss then runs as well.
        dismissAllowingStateLoss();
        super.dismiss();
    }

    @Override
    public void initCallback() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_egg_rank, container, false);
        MagicIndicator magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);

       // The two string resources set getCount, so the strip has two tabs to match the two
       // fragments added below.
       final String[] titles = {getString(R.string.egg_rank_title_today), getString(R.string.egg_rank_title_luchy)};
        titleViews = new ArrayList<>();
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(true);//是否标题均分
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A zero-height line means no underline is drawn; the selected tab shows only
                // through its title's color and boldness.
                indicator.setLineHeight(0f);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorAndClipPagerTitleView title = new ColorAndClipPagerTitleView(context);
                title.setMTextSize(15);
                title.setHaveBold(true);
                title.setScale(1f);
                // ARGB colors: opaque grey for unselected titles, opaque purple for the selected
                // one.
                title.setNormalColor(0xff989898);
                title.setSelectedColor(0xffa55fff);
                title.setText(titles[index]);
                titleViews.add(title);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setCurrentItem on the page already shown fires no onPageSelected, so
                        // setBoldTitle is also called here directly.
                        viewPager.setCurrentItem(index);
                        setBoldTitle(index);
                    }
                });
                return title;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        List<BaseFragment> fragmentList = new ArrayList<>();
        HEggRankTodayFragment todayFragment = new HEggRankTodayFragment();
        Bundle b1 = new Bundle();
        // Only the today fragment gets arguments, an int under "mPosition" set to 0; the luck
        // fragment is created without any.
        b1.putInt("mPosition", 0);
        todayFragment.setArguments(b1);
        fragmentList.add(todayFragment);
        fragmentList.add(new HEggRankLuckFragment());
        // The child fragment manager ties both page fragments to this dialog's lifecycle.
        GuardDialogAdapter guardDialogAdapter = new GuardDialogAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(guardDialogAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setBoldTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With two pages, a limit of 2 keeps both loaded, so switching tabs doesn't rebuild either
        // fragment.
        viewPager.setOffscreenPageLimit(2);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });
        // Forwards the pager's scroll and selection events to the indicator so title colors follow
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // The dialog already exists while onCreateView runs. requestFeature must come before the
        // dialog's content is set, which the fragment does after this method returns. The
        // transparent background lets the layout's own background show.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return view;
    }


    @Override
    public void onStart() {
        // Runs after super.onStart, when the dialog is already showing, so these attributes
        // override the window size; 500 dp becomes 1500 px on a screen of density 3.
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.height = SizeUtils.dp2px(500);
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
    }
}

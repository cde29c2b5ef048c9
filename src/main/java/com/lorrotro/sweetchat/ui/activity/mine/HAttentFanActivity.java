/*
 * Shows two switchable pages in a ViewPager under a MagicIndicator tab strip, and opens on the tab
 * given by the intent's "position" extra. initView sets the layout, binds the views, registers for
 * events and builds the two titles. initAdapter depends on those titles and views, because
 * getTitleView reads titles once the navigator is attached. The screen closes from the close
 * button or when a ChatRoomIsCloseEvent arrives on the main thread, and it unregisters from events
 * in onDestroy.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.AttentFanTabAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HAttentFanActivity extends BaseActivity {

    @Bind(R.id.rl_close)
    public RelativeLayout rlClose;
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.id_stickynavlayout_viewpager)
    public ViewPager idStickynavlayoutViewpager;
    public int position = 0;
    public AttentFanTabAdapter tabAdapter;
    public String[] titles;
    public CommonNavigator commonNavigator;

    /**
     * Any ChatRoomIsCloseEvent posted while this screen is registered finishes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
        LogUtil.logLongTagged("test", "SearchActivity接收到关闭事件");
        finish();
    }

    @Override
    public void initParam() {
        // Defaults to 0, the first tab, when the extra is absent; initAdapter applies it last.
        position = getIntent().getIntExtra("position",0);
    }

    @Override
    public void initAdapter() {

        tabAdapter = new AttentFanTabAdapter(getSupportFragmentManager());
        idStickynavlayoutViewpager.setAdapter(tabAdapter);
        // Starts at the first page; the saved position is applied only after the indicator is
        // bound, so the pager and indicator move together.
        idStickynavlayoutViewpager.setCurrentItem(0);

        commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at two tabs to match the two entries in titles; a larger count would index
                // past the array.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Text fades from grey to black as its page becomes selected.
                commonPagerTitleView.setTextSize(18);
                commonPagerTitleView.setNormalColor(0xff737373);
                commonPagerTitleView.setSelectedColor(0xff000000);
                // Reads titles built in initView, so initView must run before the navigator is
                // attached.
                commonPagerTitleView.setText(titles[position]);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击TAB切换
                        idStickynavlayoutViewpager.setCurrentItem(position);
                    }
                });
                return commonPagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 17dp width set below rather than at the
                // title's width, and the large radius rounds its ends as far as the line height
                // allows.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(99);
                indicator.setColors(0xfffabe00);
                indicator.setLineWidth(SizeUtils.dp2px(17));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Forwards page scroll and selection from the ViewPager to the indicator, so the line and
        // title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        // With only two pages, a limit of 2 keeps both pages alive once they are created.
        idStickynavlayoutViewpager.setOffscreenPageLimit(2);

        // ViewPager clamps a position outside 0..1 to the nearest valid page.
        idStickynavlayoutViewpager.setCurrentItem(position);
    }


    @Override
    public void initListener() {
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_attent_fan);
        ButterKnife.bind(this);

        // This registration is paired with the unregister in onDestroy.
        EventUtil.register(this);

        // Index 0 and index 1 label the first and second pages of tabAdapter.
        titles = new String[]{
                mContext.getStrRes(R.string.wodeguanzhu_0abb144779efeef6ede97412aa57c277),
                mContext.getStrRes(R.string.wodefensi_7da083ea43ab30c8dc9a10cc81d964a7)
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding again after super.onCreate reassigns the fields from whatever content view is
        // set at that point.
        ButterKnife.bind(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }
}

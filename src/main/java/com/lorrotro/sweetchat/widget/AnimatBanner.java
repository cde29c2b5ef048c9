/*
 * Shows a horizontal banner of user cards: one NoViewPager holds a page per UserItemModel, with
 * strips on each side where the scaled neighbouring pages are drawn because clipping is turned
 * off. setImagesToBanner must run first, because it creates the pager that onMeasure, onLayout and
 * onTouchEvent read. A tap on the left strip moves one page back, a tap further right moves one
 * page forward, and drags go on to the pager. selectIndex is shared by touch handling, the page
 * listener and the data setters, and it is clamped to the last item when the list shrinks.
 */
package com.lorrotro.sweetchat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.BannerSelectCallBack;
import com.lorrotro.sweetchat.interfaces.UserelatonChangeCallback;
import com.lorrotro.sweetchat.model.user.UserItemModel;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class AnimatBanner extends ViewGroup {
    public List<UserItemModel> items = new ArrayList<>();
    public NoViewPager pager;
    public BannerAdapter adapter;
    /**
     * The dp values are converted when the field is initialised. At density 2.0 the card is 320 by
     * 420 px and the margin is 60 px.
     */
    public int itemWidth = dpToPx(160);
    public int itemHeight = dpToPx(210);
    public int pageMargin = dpToPx(30);
    public BannerSelectCallBack selectCallback;
    public float touchX;
    /**
     * The share of itemWidth kept free on each side for a neighbour page. With 320 px cards, 0.75
     * gives a 240 px strip.
     */
    public float scalingRatio = 0.75f;
    public int selectIndex = 0;//默认选择第一个item
    public boolean clickPending = false;//触发点击

    public boolean me;
    public int clickPosition = -1;

    public AnimatBanner(Context context) {
        this(context, null);
    }

    public AnimatBanner(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int dpToPx(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // The 0.5 rounds to the nearest pixel instead of truncating. For example, 30 dp at density
        // 1.75 gives 52.5 + 0.5, which becomes 53.
        return (int) (dp * scale + 0.5f);
    }

    public AnimatBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        adapter = new BannerAdapter();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Expects the pager to be the only child, at index 0.
        View v = getChildAt(0);
        // The pager starts after the left strip plus one margin. With the numbers above that is
        // 240 + 60 = 300 px. Its height is fixed to itemHeight whatever it measured.
        v.layout((int) (itemWidth * scalingRatio + pageMargin),
                0, (int) (itemWidth * scalingRatio + pageMargin + v.getMeasuredWidth()),
                itemHeight);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The width is the pager's width plus a strip and a margin on each side. With 320 px
        // cards, a 0.75 ratio and a 60 px margin, that adds 2 × (240 + 60) = 600 px.
        setMeasuredDimension((int) (pager.getMeasuredWidth() + itemWidth * scalingRatio * 2 + pageMargin * 2), itemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickPending = true;
                // Anything strictly right of the pager's left edge counts as forward, which
                // includes taps on the centred page itself.
                if (event.getX() > pager.getX()) {
                    clickPosition = 1;
                } else {
                    clickPosition = 0;
                }
                touchX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger that moves more than 5 dp from the down point turns the gesture into a
                // drag, so UP will not change the page.
                if (Math.abs(event.getX() - touchX) > SizeUtils.dp2px(5)) {
                    clickPending = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (clickPending && clickPosition != -1) {
                    if (clickPosition == 0) {
                        pager.setCurrentItem(pager.getCurrentItem() - 1);
                    } else {
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                    }
                    // Read back from the pager after the move rather than computed, so it holds
                    // whatever page the pager actually settled on.
                    selectIndex = pager.getCurrentItem();
                    LogUtil.logLongTagged("test_gx","点击事件触发：clickPosition=="+clickPosition);
                }

                clickPending = false;
                break;
        }
        // Every event, taps included, is passed on to the pager. On ACTION_DOWN the returned value
        // decides whether the later MOVE and UP events reach this view at all.
        return pager.onTouchEvent(event);
    }

    public void setImagesToBanner(List<UserItemModel> newItems) {
        // Each call throws away the old pager and its listener and builds a new one, so any
        // previous page views are lost.
        pager = null;
        removeAllViews();
        this.items = newItems;
        pager = new NoViewPager(getContext());
        pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        pager.setPageMargin(pageMargin);
        // A limit this large keeps pages out of view alive instead of sending them through
        // destroyItem, so the listener below can still reach their views.
        pager.setOffscreenPageLimit(9999);
        pager.setPageTransformer(true, new ScaleInTransformer(scalingRatio));
        // The shared adapter reads items when it counts pages, so the list has to be assigned
        // before this call.
        pager.setAdapter(adapter);
        // Clipping is off on both this view and the pager, so scaled neighbour pages can draw
        // outside the pager's bounds.
        pager.setClipChildren(false);
        addView(pager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.logLongTagged("test_gx", "list长度====" + items.size());

                // Nothing is updated when no callback is set or the list is empty.
                if (selectCallback != null && items.size() > 0) {
                    // Clamps a stale position. With 3 items and position 5, selectIndex becomes 2.
                    if (position < items.size()) {
                        selectIndex = position;
                    } else {
                        selectIndex = items.size() - 1;
                    }
                    // The callback runs before the highlight moves, with the clamped index.
                    selectCallback.onGift(items.get(selectIndex), selectIndex);

                    // Each update has its own try block, so a failure on one page still lets the
                    // other pages be cleared. Every page other than the selected one is unselected.
                    for (int i = 0; i < items.size(); i++) {
                        if (i == selectIndex) continue;
                        try {
                            // A page the pager has no view registered for returns null and is
                            // skipped.
                            View otherView = pager.getItemView(i);
                            if (otherView != null) {
                                otherView.findViewById(R.id.v_bg).setSelected(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        View smallView = pager.getItemView(selectIndex);
                        if (smallView != null) {
                            smallView.findViewById(R.id.v_bg).setSelected(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setMe(boolean me) {
        this.me = me;
    }

    public void setNewData(List<UserItemModel> items) {
        // Setting the adapter again, together with POSITION_NONE, rebuilds every page from the new
        // list.
        this.items = items;
        if (pager != null) {
            pager.setAdapter(adapter);
        }
        if (pager != null && items.size() > 0) {
            LogUtil.logLongTagged("eee", "selectIndex===" + selectIndex);
            // Keeps the previous selection when it still fits. If selectIndex was 4 and only 2
            // items arrive, it drops to 1.
            if (selectIndex < items.size()) {
                pager.setCurrentItem(selectIndex);
            } else {
                selectIndex = items.size() - 1;
                pager.setCurrentItem(selectIndex);
            }
        }


    }

    public void setPageMargin(int pageMargin) {
        // The argument is in dp. The pager only picks up the new margin when setImagesToBanner
        // runs, while measure and layout use it on their next pass.
        this.pageMargin = dpToPx(pageMargin);
    }

    public void setPagerItem(int index) {
        if (pager != null && items.size() > index) {
            pager.setCurrentItem(index);
            selectIndex = index;
        }
    }

    public void setScalingRatio(float scalingRatio) {
        // ScaleInTransformer receives the ratio only in setImagesToBanner. onMeasure and onLayout
        // read it directly.
        this.scalingRatio = scalingRatio;
    }

    public void setScrollSelectListener(BannerSelectCallBack selectListener) {
        this.selectCallback = selectListener;
    }

    public class BannerAdapter extends PagerAdapter {
        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone makes each adapter reset destroy and reinflate all
            // pages, so no page view ever shows stale data.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Replaces the pager's own layout params with the card size on every page created.
            // measureChildren in onMeasure then sizes the pager to exactly itemWidth by
            // itemHeight.
            container.setLayoutParams(params);
            // Inflating with no root drops the root layout params of the item layout, so the pager
            // supplies its own.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_gx_banner, null);
            try {
                FrameLayout flOne = view.findViewById(R.id.fl_one);
                FrameLayout flTwo = view.findViewById(R.id.fl_two);
                FrameLayout flThree = view.findViewById(R.id.fl_three);
                // Because getCount equals the list size, positions run from 0 to size − 1 and the
                // modulo leaves them unchanged.
                UserItemModel item = items.get(position%items.size());

                // A card shows one of three frames: fl_two when it is locked, fl_three when the id
                // or icon is blank, and fl_one for a full profile.
                if ("1".equals(item.getIsLock())) {//不展示cp  展示加锁
                    String price = item.getUnlock_price();
                    ImageView ivGold = view.findViewById(R.id.iv_num);
                    TextView tvGold = view.findViewById(R.id.tv_num);
                    // A blank price or "-1" shows the "not open" text without the coin icon, and
                    // no click listener is attached.
                    if (!StringUtil.isBlank(price)&&!"-1".equals(price)) {
                        tvGold.setText("" + price);
                        ivGold.setVisibility(View.VISIBLE);

                        flTwo.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectCallback.onBlock(item, position);
                            }
                        });
                    } else {
                        tvGold.setText(R.string.cp_relation_open_no);
                        ivGold.setVisibility(View.GONE);
                    }

                    flOne.setVisibility(View.GONE);
                    flThree.setVisibility(View.GONE);
                    flTwo.setVisibility(View.VISIBLE);

                } else if ((StringUtil.isBlank(item.getWowo_id()) || StringUtil.isBlank(item.getIcon_url()))) {
                    flOne.setVisibility(View.GONE);
                    flTwo.setVisibility(View.GONE);
                    flThree.setVisibility(View.VISIBLE);

                    flThree.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectCallback.onMessage(item, position);
                        }
                    });
                } else {
                    TextView tv_tab = view.findViewById(R.id.tv_tab);
                    String relation = item.getTag_right();
                    tv_tab.setText("" + relation);
                    // Only "cp" or "CP" highlights the tag. Any other casing does not.
                    if ("cp".equals(relation) || "CP".equals(relation)) {
                        tv_tab.setSelected(true);
                    } else {
                        tv_tab.setSelected(false);
                    }

                    TextView tv_name = view.findViewById(R.id.tv_name);
                    tv_name.setText("" + item.getNickname());
                    ImageView ivSex = view.findViewById(R.id.iv_photo_sex);
                    ivSex.setSelected(item.getSex() == 1);
                    TextView tv_go = view.findViewById(R.id.tv_go);

                    View v_bg = view.findViewById(R.id.v_bg);
                    // Only page 0 is highlighted when it is inflated. Every later highlight change
                    // comes from onPageSelected.
                    if (position == 0) {
                        v_bg.setSelected(true);
                    }
                    // me is read when each page is inflated, so setMe has to be called before
                    // pages are created to affect them.
                    if (me) {
                        // A non-blank remaining time shows the first action text in its selected
                        // style. Otherwise the second text is shown unselected.
                        if (!StringUtil.isBlank(item.getRemain_time())) {
                            tv_go.setText(R.string.banner_go_one);
                            tv_go.setSelected(true);
                        } else {
                            tv_go.setText(R.string.banner_go_two);
                            tv_go.setSelected(false);
                        }

                        tv_go.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectCallback.onFollow(item, position);
                            }
                        });
                        tv_go.setVisibility(View.VISIBLE);
                    } else {
                        tv_go.setVisibility(View.GONE);
                    }
                    //头像
                    ImageView ivHead = view.findViewById(R.id.iv_photo_head);
                    // If starting the image load throws, the default head drawable is loaded
                    // instead.
                    try {
                        GlideUtils.loadUrl(getContext(), item.getIcon_url(), ivHead);
                    } catch (Exception e) {
                        GlideUtils.loadResId(getContext(), R.drawable.ic_defalt_head, ivHead);
                        e.printStackTrace();
                    }

                    ivHead.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectCallback.onReport(item, position);
                        }
                    });
                    tv_tab.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectCallback.onReport(item, position);
                        }
                    });
                    flTwo.setVisibility(View.GONE);
                    flThree.setVisibility(View.GONE);
                    flOne.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // If binding fails partway, the half-bound view is still added and returned, so
                // the pager keeps a page for this position.
                e.printStackTrace();
            }

            container.addView(view);
            // Registers the view under its position, so onPageSelected can look it up through
            // getItemView.
            pager.setItemView(view, position);//把当前位置的View传给pager
            return view;
        }
    }

    /**
     * Works like setNewData, and also reports the clamped selectIndex to the callback. The
     * callback is not called when the pager is null or the list is empty.
     */
    public void setItemsWithCallback(List<UserItemModel> items, UserelatonChangeCallback callback) {
        this.items = items;
        if (pager != null) {
            pager.setAdapter(adapter);
        }
        if (pager != null && items.size() > 0) {
            LogUtil.logLongTagged("eee", "selectIndex===" + selectIndex);
            if (selectIndex < items.size()) {
                pager.setCurrentItem(selectIndex);
            } else {
                selectIndex = items.size() - 1;
                pager.setCurrentItem(selectIndex);
            }
            callback.onRelationChange(selectIndex);
        }

    }

    public void refreshData(List<UserItemModel> items, UserelatonChangeCallback callback) {
        // Calls setItemsWithCallback with the same arguments and nothing else.
        setItemsWithCallback(items, callback);
    }
}

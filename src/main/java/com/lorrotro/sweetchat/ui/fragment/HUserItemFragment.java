/*
 * Lazily built page that renders one user item as a card, choosing one of three frames. fl_two is
 * used when the item is locked, fl_one when it has an icon URL, and fl_three otherwise. The item,
 * its position and isMe come from the arguments. Every tap is forwarded to bannerCallback together
 * with the item and its position. bannerCallback is not read from the arguments and must be
 * assigned on the instance before any click.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.BannerSelectCallBack;
import com.lorrotro.sweetchat.model.user.UserItemModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.shizhefei.fragment.LazyFragment;

import org.jsoup.helper.StringUtil;

public class HUserItemFragment extends LazyFragment {

    public UserItemModel userItem;
    public BannerSelectCallBack bannerCallback;
    public int position;

    public boolean isMe;

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_user_item);

        // Without arguments userItem stays null, the whole block below is skipped and all three
        // frames keep their layout defaults.
        if (getArguments() != null) {
            userItem = (UserItemModel) getArguments().getSerializable("userItemModel");
            position = getArguments().getInt("position");
            isMe = getArguments().getBoolean("isMe");
        }

        if (userItem != null) {
            try {
                FrameLayout flOne = (FrameLayout) findViewById(R.id.fl_one);
                FrameLayout flTwo = (FrameLayout) findViewById(R.id.fl_two);
                FrameLayout flThree = (FrameLayout) findViewById(R.id.fl_three);

                // Only the exact string "1" counts as locked. Any other value, including null,
                // goes to the unlocked branches.
                if ("1".equals(userItem.getIsLock())) {
                    String price = userItem.getUnlock_price();

                    ImageView iv_num = (ImageView) findViewById(R.id.iv_num);
                    TextView tv_num = (TextView) findViewById(R.id.tv_num);

                    // A blank price or "-1" shows a fixed resource text and hides iv_num, and
                    // flTwo gets no click listener. Otherwise the price text is shown. For
                    // example, "30" shows "30" with the icon visible, and a tap calls onBlock.
                    if (StringUtil.isBlank(price) || "-1".equals(price)) {
                        tv_num.setText(getResources().getString(R.string.zanweikaifang_6941b11bfe4050811b337c66302f0e13));
                        iv_num.setVisibility(View.GONE);
                    } else {
                        tv_num.setText("" + price);
                        iv_num.setVisibility(View.VISIBLE);

                        flTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bannerCallback.onBlock(userItem, position);
                            }
                        });
                    }
                    flOne.setVisibility(View.GONE);
                    flThree.setVisibility(View.GONE);
                    flTwo.setVisibility(View.VISIBLE);
                } else {
                    // A blank or null icon URL sends the item to the fl_three message card instead
                    // of the profile card.
                    if (!StringUtil.isBlank(userItem.getIcon_url())) {
                        /****标签**/
                        TextView tvTab = (TextView) findViewById(R.id.tv_tab);
                        // String concatenation turns a null tag or nickname into the text "null"
                        // rather than throwing.
                        tvTab.setText("" + userItem.getTag_right());
                        /***昵称**/
                        TextView tvNickname = (TextView) findViewById(R.id.tv_name);
                        tvNickname.setText("" + userItem.getNickname());
                        /***性别***/
                        ImageView ivSex = (ImageView) findViewById(R.id.iv_photo_sex);
                        // The sex icon is in its selected state only when sex equals 1.
                        ivSex.setSelected(1 == userItem.getSex());
                        ImageView ivGo = (ImageView) findViewById(R.id.iv_go);
                        // ivGo is shown only when isMe is true. A non-blank remain_time marks it
                        // selected with no listener. A blank remain_time leaves it unselected, and
                        // a tap calls onFollow.
                        if (isMe) {
                            if (!StringUtil.isBlank(userItem.getRemain_time())) {
                                ivGo.setSelected(true);
                            } else {
                                ivGo.setSelected(false);
                                ivGo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        bannerCallback.onFollow(userItem, position);
                                    }
                                });
                            }
                            ivGo.setVisibility(View.VISIBLE);
                        } else {
                            ivGo.setVisibility(View.GONE);
                        }

                        ImageView iv_photo = (ImageView) findViewById(R.id.iv_photo);
                        // If GlideUtils.loadUrl throws, the default head drawable is loaded
                        // instead and the error is logged.
                        try {
                            GlideUtils.loadUrl(getContext(), userItem.getIcon_url(), iv_photo);
                        } catch (Exception e) {
                            GlideUtils.loadResId(getContext(), R.drawable.ic_defalt_head, iv_photo);
                            e.printStackTrace();
                        }
                        // The photo and the tag both report the same item through onReport.
                        iv_photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bannerCallback.onReport(userItem, position);
                            }
                        });

                        tvTab.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bannerCallback.onReport(userItem, position);
                            }
                        });


                        flTwo.setVisibility(View.GONE);
                        flThree.setVisibility(View.GONE);
                        flOne.setVisibility(View.VISIBLE);
                    } else {
                        flOne.setVisibility(View.GONE);
                        flTwo.setVisibility(View.GONE);
                        flThree.setVisibility(View.VISIBLE);

                        // In this card only the whole fl_three frame is tappable, and a tap calls
                        // onMessage.
                        flThree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bannerCallback.onMessage(userItem, position);
                            }
                        });
                    }
                }

            } catch (Exception e) {
                // Any exception while building the card, such as a missing or mistyped view, is
                // only logged. Visibility changes made before it stay in place.
                e.printStackTrace();
            }
        }
    }
}

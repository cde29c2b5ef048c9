/*
 * Shows a four-tab ranking screen with one GameFragment per tab inside the fl_list container, and
 * switches decoration and tab highlighting as tabs are tapped. ButterKnife fills the view fields
 * in initView, and initParam reads the room id that every fragment receives. initAdapter clears
 * fragments left from a restored state and shows the tab held in tabIndex. Tab clicks update the
 * header views, set tabIndex and call showTab, which hides every created fragment and adds or
 * shows the chosen one in a single transaction. The help button opens a tips page chosen by
 * tabIndex, and a room-closed event ends the screen.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.ui.fragment.GameFragment;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameRankActivity extends BaseActivity {

    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.rl_close)
    public RelativeLayout rlClose;
    @Bind(R.id.rl_help)
    public RelativeLayout rlHelp;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.tv_wealth)
    public TextView tvWealth;
    @Bind(R.id.v_wealth)
    public View vWealth;
    @Bind(R.id.ll_wealth)
    public RelativeLayout llWealth;
    @Bind(R.id.tv_charm)
    public TextView tvCharm;
    @Bind(R.id.v_charm)
    public View vCharm;
    @Bind(R.id.ll_charm)
    public RelativeLayout llCharm;
    @Bind(R.id.tv_consume)
    public TextView tvConsume;
    @Bind(R.id.v_consume)
    public View vConsume;
    @Bind(R.id.ll_consume)
    public RelativeLayout llConsume;
    @Bind(R.id.tv_room)
    public TextView tvRoom;
    @Bind(R.id.v_room)
    public View vRoom;
    @Bind(R.id.ll_room)
    public RelativeLayout llRoom;
    @Bind(R.id.ll_top)
    public LinearLayout llTop;
    @Bind(R.id.fl_list)
    public FrameLayout flList;
    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;
    @Bind(R.id.iv_bg_plate)
    public ImageView ivBgPlate;
    @Bind(R.id.iv_bg_dice_one)
    public ImageView ivBgDiceOne;
    @Bind(R.id.iv_bg_dice_two)
    public ImageView ivBgDiceTwo;
    @Bind(R.id.iv_bg_flag_one)
    public ImageView ivBgFlagOne;
    @Bind(R.id.iv_bg_flag_two)
    public ImageView ivBgFlagTwo;
    /**
     * There is one lazily created fragment per tab: wealthFragment for tab 0, charmFragment for 1,
     * consumeFragment for 2 and roomFragment for 3. Each stays null until its tab is first shown,
     * and after that it is kept and only hidden or shown.
     */
    public GameFragment charmFragment;
    public GameFragment consumeFragment;
    /**
     * Set in initAdapter and used by showTab and hideAllFragments, so neither of them may run
     * before initAdapter.
     */
    public FragmentManager fragmentManager;
    public GameFragment roomFragment;
    /**
     * Holds the selected tab, 0 to 3, written by the tab listeners and read by the help button. It
     * starts at 0, so the wealth tab opens first.
     */
    public int tabIndex = 0;
    public GameFragment wealthFragment;
    /**
     * Taken from the "roomid" extra in initParam and stays null if that extra is absent. It is
     * read only when a fragment is created, so a later change reaches no existing fragment.
     */
    public String roomId = null;

    /**
     * 直播间关闭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
        // Runs on the main thread because of the MAIN thread mode, and only while registered
        // between initView and onDestroy. Any such event ends this screen, whatever roomId holds.
        finish();
    }

    @Override
    public void initAdapter() {
        fragmentManager = getSupportFragmentManager();
        // Fragments restored by the manager are not held in the fields, so drop them before
        // showing the first tab.
        FragmentTransaction restored = fragmentManager.beginTransaction();
        // The four fields start null after a rebuild, so without this removal showTab would add a
        // second fragment on top of each restored one in fl_list.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof GameFragment) {
                restored.remove(fragment);
            }
        }
        // Committed before showTab builds its own transaction. The manager runs commits in order,
        // so the removals happen before the first add.
        restored.commit();
        // Marks the wealth label as selected to match the starting tabIndex of 0.
        tvWealth.setSelected(true);
        showTab(tabIndex);
    }

    @Override
    public void initListener() {
        rlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "";
                // A tabIndex outside 0 to 3 leaves url empty, and the empty string is still passed
                // on.
                switch (tabIndex) {
                    case 0:
                        url = InterfaceAddress.baseUrl + "h5/sweetchat.html#/tips/TurnNew";
                        break;
                    case 1:
                        url = InterfaceAddress.baseUrl + "h5/sweetchat.html#/tips/dice";
                        break;
                    case 2:
                        url = InterfaceAddress.baseUrl + "h5/sweetchat.html#/tips/ten";
                        break;
                    case 3:
                        url = InterfaceAddress.baseUrl + "h5/sweetchat.html#/tips/insertFlag";
                        break;
                }
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", url);
                // The keys "url" and "need_title" must match what HToWebActivity reads from its
                // intent.
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each tab listener follows the same steps. It sets the rl_all background for its tab and
        // chooses which decoration images show: the plate for wealth, the dice for charm, the
        // flags for room. It then selects only its own label, shows only its own underline view,
        // stores its index and calls showTab. tabIndex must be set here because the help button
        // reads it later.
        llWealth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlAll.setBackgroundResource(R.drawable.paihangbang_bg1);
                ivBgDiceOne.setVisibility(View.GONE);
                ivBgDiceTwo.setVisibility(View.GONE);
                ivBgFlagOne.setVisibility(View.GONE);
                ivBgFlagTwo.setVisibility(View.GONE);
                ivBgPlate.setVisibility(View.VISIBLE);
                tvCharm.setSelected(false);
                tvConsume.setSelected(false);
                tvRoom.setSelected(false);
                tvWealth.setSelected(true);
                // INVISIBLE rather than GONE keeps each underline's space, so the tab row does not
                // shift when the selection moves.
                vCharm.setVisibility(View.INVISIBLE);
                vConsume.setVisibility(View.INVISIBLE);
                vRoom.setVisibility(View.INVISIBLE);
                vWealth.setVisibility(View.VISIBLE);
                tabIndex = 0;
                showTab(tabIndex);
            }
        });

        llCharm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlAll.setBackgroundResource(R.drawable.paihangbang_bg2);
                ivBgDiceOne.setVisibility(View.VISIBLE);
                ivBgDiceTwo.setVisibility(View.VISIBLE);
                ivBgFlagOne.setVisibility(View.GONE);
                ivBgFlagTwo.setVisibility(View.GONE);
                ivBgPlate.setVisibility(View.GONE);
                tvConsume.setSelected(false);
                tvRoom.setSelected(false);
                tvWealth.setSelected(false);
                tvCharm.setSelected(true);
                vConsume.setVisibility(View.INVISIBLE);
                vRoom.setVisibility(View.INVISIBLE);
                vWealth.setVisibility(View.INVISIBLE);
                vCharm.setVisibility(View.VISIBLE);
                tabIndex = 1;
                showTab(tabIndex);
            }
        });

        llConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlAll.setBackgroundResource(R.drawable.paihangbang_bg3);
                ivBgDiceOne.setVisibility(View.GONE);
                ivBgDiceTwo.setVisibility(View.GONE);
                ivBgFlagOne.setVisibility(View.GONE);
                ivBgFlagTwo.setVisibility(View.GONE);
                tvRoom.setSelected(false);
                tvWealth.setSelected(false);
                tvCharm.setSelected(false);
                tvConsume.setSelected(true);
                vCharm.setVisibility(View.INVISIBLE);
                vRoom.setVisibility(View.INVISIBLE);
                vWealth.setVisibility(View.INVISIBLE);
                vConsume.setVisibility(View.VISIBLE);
                tabIndex = 2;
                showTab(tabIndex);
            }
        });

        llRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlAll.setBackgroundResource(R.drawable.paihangbang_bg4);
                ivBgDiceOne.setVisibility(View.GONE);
                ivBgDiceTwo.setVisibility(View.GONE);
                ivBgFlagOne.setVisibility(View.VISIBLE);
                ivBgFlagTwo.setVisibility(View.VISIBLE);
                ivBgPlate.setVisibility(View.GONE);
                tvWealth.setSelected(false);
                tvCharm.setSelected(false);
                tvConsume.setSelected(false);
                tvRoom.setSelected(true);
                vCharm.setVisibility(View.INVISIBLE);
                vConsume.setVisibility(View.INVISIBLE);
                vWealth.setVisibility(View.INVISIBLE);
                vRoom.setVisibility(View.VISIBLE);
                tabIndex = 3;
                showTab(tabIndex);
            }
        });
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initParam() {
        Intent intent = getIntent();
        // getStringExtra returns null when "roomid" is missing.
        roomId = intent.getStringExtra("roomid");
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_game_rank);
        // Must follow setContentView so that the views exist. It fills every @Bind field through
        // GameRankActivity$$ViewBinder.
        ButterKnife.bind(this);
        // Registration is what lets ChatRoomIsCloseEvent be delivered to this activity.
        EventUtil.register(this);
        // vBg is resized to the status bar height, and vTop is handed to ImmersionBar as the
        // status bar view.
        adjustStatusBar(vBg, vTop);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind sets every view field to null, so nothing may touch them after this point.
        ButterKnife.unbind(this);
        // Unregistering stops further close events from calling finish on a destroyed activity.
        EventUtil.unregister(this);
    }

    /**
     * Resizes view to full width and the status bar's height, keeping the parent's LayoutParams
     * type (LinearLayout or RelativeLayout) so that the parent accepts it. Other parent types keep
     * the old size and only log. The new params replace the old ones, so margins or rules set on
     * view in the layout are dropped. Any exception is printed and swallowed, leaving the screen
     * without the immersive setup.
     */
    public void adjustStatusBar(View view, View topView) {
        try {
            if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext)));
            } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext)));
            } else {
                LogUtil.logLongTagged("test_title", "沉浸式错误：非线性布局与相对布局！！！");
            }
            // Makes the spacer transparent, then has ImmersionBar draw the status bar without
            // fitting system windows, using topView as the bar's view.
            view.setBackgroundResource(R.color.transparent);
            ImmersionBar.with(mContext).fitsSystemWindows(false).statusBarView(topView).init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showTab(int position) {
        // All steps go into one transaction, so hiding the old tab and showing the new one take
        // effect together at commit.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        // Example with tabs 0, 2, then 0: the first call adds wealthFragment, and the second hides
        // wealthFragment and adds consumeFragment. The third hides both and shows wealthFragment
        // again, so only one created fragment is visible at a time. A position outside 0 to 3
        // hides all fragments and shows none.
        switch (position) {
            case 0:
                if (wealthFragment == null) {
                    // Each tab passes its position plus one, then its position, then roomId; here
                    // that is 1, 0 and roomId.
                    wealthFragment = GameFragment.newInstance(1, 0, roomId);
                    transaction.add(R.id.fl_list, wealthFragment);
                } else {
                    transaction.show(wealthFragment);
                }
                break;
            case 1:
                if (charmFragment == null) {
                    charmFragment = GameFragment.newInstance(2, 1, roomId);
                    transaction.add(R.id.fl_list, charmFragment);
                } else {
                    transaction.show(charmFragment);
                }
                break;
            case 2:
                if (consumeFragment == null) {
                    consumeFragment = GameFragment.newInstance(3, 2, roomId);
                    transaction.add(R.id.fl_list, consumeFragment);
                } else {
                    transaction.show(consumeFragment);
                }
                break;
            case 3:
                if (roomFragment == null) {
                    roomFragment = GameFragment.newInstance(4, 3, roomId);
                    transaction.add(R.id.fl_list, roomFragment);
                } else {
                    transaction.show(roomFragment);
                }
                break;
            default:
                break;
        }
        // commit is asynchronous, so the change applies when the manager next runs its pending
        // transactions.
        transaction.commit();
    }

    /**
     * Adds a hide for each fragment created so far. Null fields are skipped because their tab was
     * never shown.
     */
    public final void hideAllFragments(FragmentTransaction transaction) {
        if (wealthFragment != null) {
            transaction.hide(wealthFragment);
        }
        if (charmFragment != null) {
            transaction.hide(charmFragment);
        }
        if (consumeFragment != null) {
            transaction.hide(consumeFragment);
        }
        if (roomFragment != null) {
            transaction.hide(roomFragment);
        }
    }
}

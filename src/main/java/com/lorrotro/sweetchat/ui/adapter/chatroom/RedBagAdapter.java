/*
 * Lists red packets with sender avatar, nickname and diamond amount, and turns each row's button
 * into a live countdown. For each item there is one TimeDownBean, built from its surplus time and
 * kept in the same order as the data; it holds the remaining time in milliseconds and a flag. A
 * Timer ticks once a second, moves the countdowns forward on the UI thread and asks for changed
 * rows to be rebound. convert then shows either the remaining time or a grab label. Row taps reach
 * the callback only while the row's flag is false, and the timer keeps ticking until Destory is
 * called.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.interfaces.RedbagClickCallback;
import com.lorrotro.sweetchat.model.RedBagModel;
import com.lorrotro.sweetchat.model.TimeDownBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RedBagAdapter extends BaseMyQuickAdapter<RedBagModel, RedBagAdapter.MyAdapterViewHolder> {
    public BaseActivity mContext;
    public RedbagClickCallback callback;
    /**
     * This only changes the label of rows with grab_type 1 once their countdown ends; setting it
     * does not refresh rows.
     */
    public boolean isAttent;//是否关注当前房间
    /**
     * Null until a non-empty list is supplied, and null again after Destory.
     */
    public Timer timer;

    public RedBagAdapter(BaseActivity mContext, @Nullable List<RedBagModel> data, RedbagClickCallback callback) {
        super(mContext, R.layout.item_redbag, data);
        this.mContext = mContext;
        this.callback = callback;
        mTimeDownBeanList = new ArrayList<>();
        // Null or empty data starts no timer.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                mTimeDownBeanList.add(new TimeDownBean(data.get(i).getSurplus_time()));
            }
            startTime();
        }
    }

    /**
     * Cancelling stops further ticks; a second call finds timer null and does nothing.
     */
    public void Destory() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAttent(boolean attent) {
        isAttent = attent;
    }

    @Override
    public void setNewData(@Nullable List<RedBagModel> data) {
        super.setNewData(data);
        // With null or empty data, the old timer and countdown list are kept as they were.
        if (data != null && data.size() > 0) {
            Destory();//停止之前的定时任务，并重置timer
            // A fresh list is built so the beans line up index by index with the new data.
            mTimeDownBeanList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                mTimeDownBeanList.add(new TimeDownBean(data.get(i).getSurplus_time()));
            }
            startTime();
        }
    }

    @Override
    public void convert(final MyAdapterViewHolder helper, final RedBagModel item) {
        loadCircleImage(item.getIcon_url(), helper.ivIcon);
        helper.tvDes.setText(item.getRedbag_price() + mContext.getStrRes(R.string.zuanshi));
        helper.tvNickname.setText(item.getNickname());
        helper.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time and is -1 when the row is detached, which the
                // check below excludes.
                int position = helper.getAdapterPosition();
                if (position >= 0 && !mTimeDownBeanList.get(position).isTimeFlag()) {
                    callback.onRedBagClick(item);
                }

            }
        });
        try {
            // The bind-time position picks this row's countdown bean, so the bean list must be at
            // least as long as the data.
            setTime(helper, helper.getAdapterPosition(), item.getGrab_type());
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTime(MyAdapterViewHolder helper, int position) throws ParseException {
        TimeDownBean timeDownBean = mTimeDownBeanList.get(position);
        if (timeDownBean.getUseTime() > 1000) {
            setTimeShow(timeDownBean.getUseTime() / 1000, helper);
        } else {
            helper.btnGetRb.setText(mContext.getStrRes(R.string.qianghongbao_614bc6f0eefc1947cb73804639bfacd0));
        }
    }

    private void setTime(MyAdapterViewHolder helper, int position, int grab_type) throws ParseException {
        TimeDownBean timeDownBean = mTimeDownBeanList.get(position);
        // Above 1000 a countdown is shown; for example, 65000 passes 65 seconds to setTimeShow.
        if (timeDownBean.getUseTime() > 1000) {
            setTimeShow(timeDownBean.getUseTime() / 1000, helper);
        } else {
            // Once the countdown ends, only a packet with grab_type 1 in a followed room gets the
            // alternate label.
            if (1 == grab_type && isAttent) {
                helper.btnGetRb.setText(mContext.getStrRes(R.string.guanzhufangjianbingl_f98961df4a0658dbd54759dfe5298d8c));
            } else {
                helper.btnGetRb.setText(mContext.getStrRes(R.string.qianghongbao_614bc6f0eefc1947cb73804639bfacd0));
            }
        }
    }

    //秒转换 00:00
    private void setTimeShow(long time, MyAdapterViewHolder helper) {
        // Example: 3725 seconds gives hour 1, minute 2 (62 % 60) and second 5; after the decrement
        // below the text is "01:02:04". Hours are not wrapped at 24.
        long totalHours = time / 3600;
        int hour = (int) totalHours;
        long totalMinutes = time / 60;
        int minute = (int) (totalMinutes % 60);
        int second = (int) (time % 60);
        long date = totalHours / 24;
        // 手动减一秒
        second--;
        // 这里是判断秒为负数时,分要变,分除除60得,也要--
        if (second < 0) {
            // Borrowing example: 60 seconds gives minute 1 and second 0, which becomes minute 0
            // and second 59, shown as "00:59".
            second = 59;
            minute--;
            if (minute < 0) {
                minute = 59;
                hour--;
            }
        }
        String mHourz;
        if (hour < 10) {
            mHourz = "0" + hour;
        } else {
            mHourz = hour + "";
        }
        String mMinutez;
        if (minute < 10) {
            mMinutez = "0" + minute;
        } else {
            mMinutez = minute + "";
        }
        String mSecondz;
        if (second < 10) {
            mSecondz = "0" + second;
        } else {
            mSecondz = second + "";
        }
        // The hour part appears only when at least one full hour remains.
        String strTime = (1 > hour) ? "" : mHourz + ":";
        strTime = strTime + mMinutez + ":" + mSecondz;
        helper.btnGetRb.setText(strTime);
    }


    public class MyAdapterViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_icon)
        public ImageView ivIcon;
        @Bind(R.id.tv_nickname)
        public TextView tvNickname;
        @Bind(R.id.tv_des)
        public TextView tvDes;
        @Bind(R.id.btn_get_rb)
        public TextView btnGetRb;
        @Bind(R.id.rl_all)
        public RelativeLayout rlAll;

        public MyAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public List<TimeDownBean> mTimeDownBeanList;

    /**
     * The first run fires at once (delay 0), then every 1000 ms on the Timer's background thread.
     */
    private void startTime() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The work moves to the UI thread, so the bean list and notifyItemChanged are
                // touched only there.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < mTimeDownBeanList.size(); i++) {
                            long timeDownModels = mTimeDownBeanList.get(i).getUseTime();
                            // Beans at 1000 or less are skipped, so a finished countdown stops
                            // changing and its row is no longer refreshed.
                            if (timeDownModels > 1000) {
                                timeDownModels = timeDownModels - 1000;
                                mTimeDownBeanList.get(i).setUseTime(timeDownModels);
                                // On the tick that brings the time to 1000 or below, a flag that
                                // earlier ticks set to true is cleared, which re-enables taps;
                                // every other decrement sets the flag true. Example: 3000 becomes
                                // 2000 with the flag set true, then 1000 with the flag set false.
                                if (timeDownModels <= 1000 && mTimeDownBeanList.get(i).isTimeFlag()) {
                                    mTimeDownBeanList.get(i).setTimeFlag(false);
                                    notifyItemChanged(i);
                                } else {
                                    mTimeDownBeanList.get(i).setTimeFlag(true);
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }
}

/*
 * Binds each TaskModel to an item_task row. The row shows a name with optional grey progress text,
 * a reward description, and one action button whose label, state and click handler depend on
 * task_status. For a task still to do, a click dispatches on task_type. Depending on the type, it
 * opens an activity, posts an EventUtil event for another screen to act on, or opens task_url in a
 * web page. For a task awaiting its reward, a click posts GetTaskMoneyEvent. Tracking calls
 * through the activity's goPoint run during binding, each time a row in status 0 or 1 is bound,
 * not when it is tapped.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.ShowDintingListEvent;
import com.lorrotro.sweetchat.event.mine.GetTaskMoneyEvent;
import com.lorrotro.sweetchat.event.mine.MainPageChangeEvent;
import com.lorrotro.sweetchat.event.mine.TASK_TYPE_LOOK_GZH_Event;
import com.lorrotro.sweetchat.event.mine.TASK_TYPE_SEND_MSG_Event;
import com.lorrotro.sweetchat.event.mine.TASK_TYPE_SHARE_Event;
import com.lorrotro.sweetchat.friend.activity.HShareDynamicsActivity;
import com.lorrotro.sweetchat.model.tab_mine.TaskModel;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HBindPhoneActivity;
import com.lorrotro.sweetchat.ui.view.GifTextView;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

public class TaskAdapter extends BaseMyQuickAdapter<TaskModel, BaseViewHolder> {
    /**
     * This is held as BaseActivity rather than a plain Context because binding calls goPoint on it
     * and the web intent is built from it.
     */
    public BaseActivity mContext;

    public TaskAdapter(BaseActivity mContext, @Nullable List<TaskModel> data) {
        super(mContext, R.layout.item_task, data);
        this.mContext = mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, final TaskModel item) {
        TextView tv_task_name = helper.getView(R.id.tv_task_name);
        GifTextView gtv_give_money = helper.getView(R.id.gtv_give_money);
        TextView tv_btn = helper.getView(R.id.tv_btn);
        String task_name = item.getTask_name();
        String task_process = item.getTask_process();
        // An empty task_name clears tv_task_name, so a recycled row does not keep its earlier
        // text.
        if (!StringUtils.isEmpty(task_name)) {
            // When progress text is present, name and progress are joined by two spaces and only
            // the progress part is styled.
            if (!StringUtils.isEmpty(task_process)) {
                Spannable span = new SpannableString(task_name + "  " + task_process);
                // i is the start of the progress text: the name length plus the two spaces. For
                // the name "Sign in" (7 chars) and progress "1/3", i is 9 and both spans cover 9
                // to 12, exactly "1/3".
                int i = task_name.length() + 2;
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#C0C0C0")), i, i + task_process.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ////设置字号大小为：用像素表示的多少
                span.setSpan(new AbsoluteSizeSpan(34), i, i + task_process.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_task_name.setText(span);
            } else {
                tv_task_name.setText(task_name);
            }
        } else {
            tv_task_name.setText("");
        }
        String money_desc = item.getMoney_desc();
        // Any exception while setting the reward text is caught and printed, so the button below
        // is still bound.
        try {
            gtv_give_money.setSpanText(new Handler(), money_desc, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int task_status = item.getTask_status();
        // Each handled status sets the label, enabled flag and selected flag together, so a
        // recycled row cannot show another task's button state.
        switch (task_status) {
            case 0:
                tv_btn.setText(R.string.task_center_go);
                tv_btn.setEnabled(true);
                tv_btn.setSelected(false);
                tv_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // task_type is read at click time from the item captured when the row was
                        // bound. Types 1, 3, 4, 6, 7, 11, 13, 14, 15 and 16 all post
                        // MainPageChangeEvent(0), and type 9 posts page 1. Types 2, 5, 8 and 12
                        // each post their own event.
                        switch (item.getTask_type()) {
                            case 0:
                                launchActivity(HBindPhoneActivity.class);
                                break;
                            case 1:
                            case 14:
                            case 16:
                            case 7:
                            case 15:
                                EventUtil.post(new MainPageChangeEvent(0));
                                break;
                            case 2:
                                EventUtil.post(new TASK_TYPE_LOOK_GZH_Event());
                                break;
                            case 5:
                                EventUtil.post(new TASK_TYPE_SEND_MSG_Event());
                                break;
                            case 8:
                                EventUtil.post(new TASK_TYPE_SHARE_Event(item.getShare_url(), item.getShare_title(), item.getShare_desc(), item.getShare_icon()));
                                break;
                            case 3:
                                EventUtil.post(new MainPageChangeEvent(0));
                                break;
                            case 6:
                                EventUtil.post(new MainPageChangeEvent(0));
                                break;
                            case 9:
                                EventUtil.post(new MainPageChangeEvent(1));
                                break;
                            case 10:
                                // The page change is posted first and then HShareDynamicsActivity
                                // is started, so one tap does both.
                                EventUtil.post(new MainPageChangeEvent(2));
                                launchActivity(HShareDynamicsActivity.class);
                                break;
                            case 4:
                                EventUtil.post(new MainPageChangeEvent(0));
                                break;
                            case 11:
                                EventUtil.post(new MainPageChangeEvent(0));
                                break;
                            case 12:
                                EventUtil.post(new ShowDintingListEvent());
                                break;
                            case 13:
                                EventUtil.post(new MainPageChangeEvent(0));
                                break;
                            default:
                                // Any type not listed falls back to the task's own URL, opened
                                // with need_title false. A null or empty task_url makes the tap do
                                // nothing, and any exception is printed rather than thrown.
                                try {
                                    if (!StringUtils.isEmpty(item.getTask_url())) {
                                        Intent intent = new Intent(mContext, HToWebActivity.class);
                                        intent.putExtra("url", item.getTask_url());
                                        intent.putExtra("need_title", false);
                                        launchActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                });
                try {
                    // This runs on every bind of a status-0 row. The key is built from the task
                    // name, so "Share" gives "own_task_Share_sucess", and a null name gives
                    // "own_task_null_sucess".
                    mContext.goPoint("own_task_" + task_name + "_sucess");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                tv_btn.setText(R.string.task_center_get);
                tv_btn.setEnabled(true);
                tv_btn.setSelected(true);
                tv_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The task type is sent as a string, so type 8 becomes "8".
                        EventUtil.post(new GetTaskMoneyEvent(item.getTask_type() + ""));
                    }
                });
                try {
                    mContext.goPoint("own_task_" + task_name + "_lingqu");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                tv_btn.setText(R.string.task_center_complete);
                tv_btn.setSelected(false);
                // Disabling the button, rather than clearing the listener, is what stops a
                // completed task's button, and any listener left from an earlier bind, from
                // firing.
                tv_btn.setEnabled(false);
                break;
        }
    }
}

package com.lorrotro.sweetchat.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.event.mine.GetTaskMoneyEvent;
import com.lorrotro.sweetchat.profile.Me;
import com.lorrotro.sweetchat.ui.activity.mine.HTaskActivity;
import com.lorrotro.sweetchat.utils.EventUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The task centre: the daily sign-in and a task's reward, each paid once. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    static HTaskActivity taskCentre(AppDriver driver) {
        Me.meTab(driver);
        HTaskActivity tasks = (HTaskActivity) Me.open(driver, "tv_task", HTaskActivity.class);
        AppDriver.waitUntil(() -> tasks.taskList != null && !tasks.taskList.isEmpty(), 10000);
        return tasks;
    }

    /** Sara signs in: 5 diamonds, the button reads signed in; signing in again the same day is refused. */
    @Test
    public void dailySignInPaysOnceThenIsRefused() throws Exception {
        AppDriver driver = Me.home(Me.SARA);
        HTaskActivity tasks = taskCentre(driver);
        int diamonds = Me.server("10003").getInt("diamond_num");
        Me.tap(driver, "tv_sign");
        Me.waitToast("Signed in: +5 diamonds");
        assertEquals(diamonds + 5, Me.server("10003").getInt("diamond_num"));
        assertEquals("task_center_checked_in", tasks.tvSign.getText().toString());

        Me.tap(driver, "tv_sign");
        Me.waitToast("You have already signed in today");
        assertEquals(diamonds + 5, Me.server("10003").getInt("diamond_num"));
    }

    /** Sara's phone is bound, so that task's reward (50 coins) is there to take: it is paid, the task shows
     *  done, and claiming it again is refused. */
    @Test
    public void taskRewardIsPaidOnceThenRefused() throws Exception {
        AppDriver driver = Me.home(Me.SARA);
        HTaskActivity tasks = taskCentre(driver);
        int coins = Me.server("10003").getInt("coin_num");
        View row = Me.find(tasks.rvList, "Bind your phone");
        while (Me.find(row, "tv_btn") == null) {
            row = (View) row.getParent();
        }
        assertEquals("task_center_get", ((android.widget.TextView) Me.find(row, "tv_btn")).getText().toString());
        Me.tapIn(row, "tv_btn");
        Me.waitToast("lingquchenggong");
        assertEquals(coins + 50, Me.server("10003").getInt("coin_num"));
        AppDriver.waitUntil(() -> tasks.taskList.get(0).getTask_list().get(0).getTask_status() == 2, 10000);

        EventUtil.post(new GetTaskMoneyEvent("0"));
        Me.waitToast("The reward has already been claimed");
        assertEquals(coins + 50, Me.server("10003").getInt("coin_num"));
    }

    /** A task not done yet pays nothing. */
    @Test
    public void unfinishedTaskIsRefused() throws Exception {
        assertEquals("The task is not finished yet",
                Me.post("/api/task_info/updateTask", "user_id", "10003", "task_type", "1", "update_type", "2").getString("msg"));
    }
}

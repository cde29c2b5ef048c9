/*
 * Shows one row per task group: the group title above a nested vertical list of its tasks, built
 * with MyLinearLayoutManager and a TaskAdapter.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.tab_mine.TaskListModel;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;

import java.util.List;

public class TaskListAdapter extends BaseMyQuickAdapter<TaskListModel, BaseViewHolder> {
    public BaseActivity activity;
    public TaskListAdapter(BaseActivity activity,@Nullable List<TaskListModel> data) {
        super(activity,R.layout.item_task_type_view, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, TaskListModel item) {
        TextView tv = helper.getView(R.id.view_task_type_tv);
        tv.setText(item.getTask_list_title());

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Keeps the nested list from taking focus when the row is laid out inside the outer list.
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        // A new layout manager and adapter are set on every bind because a recycled row may hold
        // another group's tasks.
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        TaskAdapter taskAdapter=new TaskAdapter(activity,item.getTask_list());
        recyclerView.setAdapter(taskAdapter);
    }
}

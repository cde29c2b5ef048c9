/*
 * Shows a task-center list in which row 0 uses the header layout and every later row shows one
 * task group: a title above a nested vertical list of that group's tasks. getItemViewType gives
 * row 0 type 0 and every other row type 1, and onCreateViewHolder inflates the group layout for
 * type 1 and the header layout for anything else. Rows are counted from mList, so the list's first
 * element sits under the header row and is not bound as a group. Data arrives through setmList
 * after construction.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.tab_mine.TaskListModel;

import java.util.List;

import org.jsoup.helper.StringUtil;

public class TaskCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context used to inflate both layouts and to build each nested layout manager and task
     * adapter.
     */
    public BaseActivity mActivity;
    /**
     * Null until setmList is called, and getItemCount reports zero rows while it is null.
     */
    public List<TaskListModel> mList;

    /**
     * Holds the title and the nested task list of one group row inflated from item_task_center.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public RecyclerView rvList;


        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title);
            rvList = itemView.findViewById(R.id.rv_list);
        }
    }

    /**
     * Holds the header views from item_task_center_top: three text views, a progress bar, and five
     * gift icons paired with five receive icons.
     */
    public class TaskTopViewHolder extends RecyclerView.ViewHolder {

        public TextView tvMoney;
        public TextView tvSign;
        public TextView tvDay;

        public ProgressBar pbProgress;

        public ImageView ivGiftOne;
        public ImageView ivGiftTwo;
        public ImageView ivGiftThree;
        public ImageView ivGiftFour;
        public ImageView ivGiftFive;

        public ImageView ivReceiveOne;
        public ImageView ivReceiveTwo;
        public ImageView ivReceiveThree;
        public ImageView ivReceiveFour;
        public ImageView ivReceiveFive;


        public TaskTopViewHolder(@NonNull View itemView) {
            super(itemView);

            tvMoney = itemView.findViewById(R.id.tv_money);
            tvSign = itemView.findViewById(R.id.tv_sign);
            tvDay = itemView.findViewById(R.id.tv_day);

            pbProgress = itemView.findViewById(R.id.pb_progress);

            ivGiftOne = itemView.findViewById(R.id.iv_gift_one);
            ivGiftTwo = itemView.findViewById(R.id.iv_gift_two);
            ivGiftThree = itemView.findViewById(R.id.iv_gift_three);
            ivGiftFour = itemView.findViewById(R.id.iv_gift_four);
            ivGiftFive = itemView.findViewById(R.id.iv_gift_five);

            ivReceiveOne = itemView.findViewById(R.id.iv_receive_one);
            ivReceiveTwo = itemView.findViewById(R.id.iv_receive_two);
            ivReceiveThree = itemView.findViewById(R.id.iv_receive_three);
            ivReceiveFour = itemView.findViewById(R.id.iv_receive_four);
            ivReceiveFive = itemView.findViewById(R.id.iv_receive_five);
        }
    }

    public TaskCenterAdapter(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }


    @Override
    public int getItemCount() {
        // Treating a null list as empty lets the RecyclerView lay out before setmList has been
        // called.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, which matches the view type chosen in
        // onCreateViewHolder.
        if (holder instanceof TaskViewHolder) {
            TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
            // The adapter position indexes mList directly, so position 1 binds element 1, position
            // 2 binds element 2, and so on.
            TaskListModel item = mList.get(position);

            // A fresh layout manager and task adapter are built on every bind because a recycled
            // row may still show another group's tasks.
            taskViewHolder.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
            taskViewHolder.rvList.setHasFixedSize(true);
            TaskAdapter taskAdapter = new TaskAdapter(mActivity, item.getTask_list());
            taskAdapter.bindToRecyclerView(taskViewHolder.rvList);

            // A blank title clears the text the view already held, which on a recycled row is the
            // previous group's title.
            if (!StringUtil.isBlank(item.getTask_list_title())) {
                taskViewHolder.tvTitle.setText(item.getTask_list_title());
            } else {
                taskViewHolder.tvTitle.setText("");
            }

        } else if (holder instanceof TaskTopViewHolder) {
            TaskTopViewHolder taskTopViewHolder = (TaskTopViewHolder) holder;

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 1 covers every row after the first, and the else branch takes type 0, the header.
        if (viewType == 1) {
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_task_center, parent, false);
            return new TaskViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_task_center_top, parent, false);
            return new TaskTopViewHolder(inflate);
        }

    }

    /**
     * Only swaps the reference, so the caller must refresh the adapter for the new rows to appear.
     */
    public void setmList(List<TaskListModel> mList) {
        this.mList = mList;
    }

    @Override
    public int getItemViewType(int position) {

        // Example: positions 0, 1 and 2 give types 0, 1 and 1.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }

    }
}

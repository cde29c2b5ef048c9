/*
 * Drives long-press drag reordering in a RecyclerView and forwards each drag step to a
 * UserPhotoDragAdapter. Items whose view type is 1 get no movement flags and cannot be dragged.
 * All other items may be dragged up, down, left or right, and swiping is off. The adapter receives
 * onItemMove for each move, onItemSelect when a drag starts, and onItemClear when the drag ends.
 */
package com.lorrotro.sweetchat.callback;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.ui.adapter.UserPhotoDragAdapter;

/**
 * 重写ItemTouchHelper的静态内部类
 * 设置拖拽响应范围
 * 主要用的是getMovementFlags"方法"和onSelectedChanged方法"
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    public UserPhotoDragAdapter adapter;
    public SimpleItemTouchHelperCallback(UserPhotoDragAdapter adapter){
        this.adapter = adapter;
    }

    //是否处理滑动事件 以及拖拽和滑动的方向 如果是列表类型的RecyclerView的只存在UP和DOWN，如果是网格类型的则已存在LEFT，RIGHT
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returning zero drag and swipe flags keeps view type 1 items from ever starting a drag.
        if (viewHolder.getItemViewType() == 1) {
            return makeMovementFlags(0, 0);
        }else{
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        // Returning true reports the move as done, which lets ItemTouchHelper go on to call
        // onMoved for this step.
        adapter.onItemMove(source,target);
        return true;
    }
    //侧滑删除可以使用它
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        super.onSelectedChanged(viewHolder, i);
        // Both drag and swipe states would reach here, but with swiping disabled only a drag start
        // triggers the selection hook.
        if (i != ItemTouchHelper.ACTION_STATE_IDLE)  {
            // 拖拽或者滑动的时候，咱们需要对选中的 item 做什么呢
            adapter.onItemSelect(viewHolder);
        }
    }
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // 拖拽或者滑动结束后，咱们需要对选中的 item 做什么呢
        if (!recyclerView.isComputingLayout()) {
            adapter.onItemClear(viewHolder);
        }
    }
}

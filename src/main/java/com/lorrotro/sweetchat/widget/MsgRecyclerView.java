package com.lorrotro.sweetchat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 聊天消息列表：滑到顶部时回调加载更早的消息，加载完调用 loadingComplete 后才会再次回调
 */
public class MsgRecyclerView extends RecyclerView {

    private OnLoadingListener loadingListener;
    private boolean isLoading;

    public MsgRecyclerView(Context context) {
        super(context);
    }

    public MsgRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(OnLoadingListener listener) {
        this.loadingListener = listener;
    }

    public void loadingComplete() {
        isLoading = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadingListener != null && !isLoading && !canScrollVertically(-1)) {
            isLoading = true;
            loadingListener.onLoadMore();
        }
    }

    public interface OnLoadingListener {
        void onLoadMore();
    }
}

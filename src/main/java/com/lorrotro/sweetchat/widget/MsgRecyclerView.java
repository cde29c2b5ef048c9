/*
 * A RecyclerView for chat messages that asks for older messages when a scroll stops at the very
 * top, showing a spinner row while it waits. setAdapter wraps the given adapter in HeaderAdapter,
 * which adds row 0 and passes the other rows on. onScrollStateChanged sets the loading flag and
 * calls the listener; loadingComplete clears it, so only one request is out until the caller
 * reports completion. The spinner view is shared: the wrapper creates it, and both the request and
 * completion paths show or hide it.
 */
package com.lorrotro.sweetchat.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 聊天消息列表：滑到顶部时回调加载更早的消息，加载完调用 loadingComplete 后才会再次回调。
 * 列表第 0 行是加载中的提示头，消息从第 1 行起：适配器拿到的 position 含这一行（数据下标为 position - 1），
 * 它的 getItemCount 是消息条数，通知里的位置也按含提示头的行号给出。
 */
public class MsgRecyclerView extends RecyclerView {

    private OnLoadingListener loadingListener;
    /**
     * True from a load request until loadingComplete; blocks further requests meanwhile and
     * decides the spinner's visibility when its row is created.
     */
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
        // The spinner may not exist yet if row 0 has not been created; its visibility is then
        // taken from the flag on creation.
        if (loadingHeader != null) {
            loadingHeader.setVisibility(GONE);
        }
    }

    /**
     * Set each time the wrapper creates the header row, so it points at the latest spinner; null
     * until then.
     */
    private ProgressBar loadingHeader;

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Callers pass their own adapter and get the header added here; null clears the list with
        // no wrapper.
        super.setAdapter(adapter == null ? null : new HeaderAdapter(adapter));
    }

    /** Puts the loading header at row 0 and hands the other rows to the wrapped adapter as they are. */
    private class HeaderAdapter extends Adapter<ViewHolder> {
        /**
         * View type reserved for row 0; the wrapped adapter must not use -1 for its own rows, or
         * they would be built as spinners.
         */
        private static final int TYPE_HEADER = -1;
        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        HeaderAdapter(Adapter<?> inner) {
            this.inner = (Adapter<ViewHolder>) inner;
            // Passes the inner adapter's notifications on unchanged, since its positions already
            // count row 0; a move becomes a full refresh.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                loadingHeader = new ProgressBar(parent.getContext());
                loadingHeader.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                loadingHeader.setVisibility(isLoading ? VISIBLE : GONE);
                return new ViewHolder(loadingHeader) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Row 0 is the spinner and needs no binding; other positions go to the inner adapter
            // as they are, header row counted.
            if (position > 0) {
                inner.onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : inner.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            // One more than the message count for the header row: 20 messages give 21 rows.
            return inner.getItemCount() + 1;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Fires only once the scroll has settled, a listener is set, no load is pending and the
        // list cannot scroll further up, that is, it rests at the top.
        if (state == SCROLL_STATE_IDLE && loadingListener != null && !isLoading && !canScrollVertically(-1)) {
            isLoading = true;
            if (loadingHeader != null) {
                loadingHeader.setVisibility(VISIBLE);
            }
            loadingListener.onLoadMore();
        }
    }

    public interface OnLoadingListener {
        void onLoadMore();
    }
}

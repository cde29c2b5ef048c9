package com.lorrotro.sweetchat.msg.inter;

import com.lorrotro.sweetchat.msg.holder.TViewHolder;

/**
 * 支持多类型的载体.
 */
public interface TAdapterDelegate {

    /**
     * 根据类型取得ViewHolder的字节码.
     *
     * @param viewType
     * @return
     */
    Class<? extends TViewHolder> getViewHolderClass(int viewType);

    /**
     * 是否支持这样的类型.
     *
     * @param viewType
     * @return
     */
    boolean isSupportedType(int viewType);

    /**
     * 获取viewType类型的数量.
     *
     * @return
     */
    int getViewTypeCount();
}

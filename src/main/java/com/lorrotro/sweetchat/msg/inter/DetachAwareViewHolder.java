package com.lorrotro.sweetchat.msg.inter;

/**
 * 捕捉附加状态变化.
 */
public interface DetachAwareViewHolder {

  /* 分离. */
    void onDetached();

    /* 回收. */
    void onRecycled();

}
